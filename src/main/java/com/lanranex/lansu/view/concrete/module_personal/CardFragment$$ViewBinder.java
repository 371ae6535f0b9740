/*
 * Generated ButterKnife binder for CardFragment. bind looks up six views in the inflated layout
 * and stores them on the fragment, and unbind clears them again. CardFragment calls these through
 * ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanranex.lansu.R;

public class CardFragment$$ViewBinder<T extends CardFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing, so every one
    // of these ids must exist in the card layout.
    view = finder.findRequiredView(source, R.id.back_toolbar, "field 'mBackToolbar' and method 'onClick'");
    target.mBackToolbar = finder.castView(view, R.id.back_toolbar, "field 'mBackToolbar'");
    // Only the back toolbar gets a listener; its debounced click calls target.onClick(), which
    // pops the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
    target.mTitleToolbarText = finder.castView(view, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
    view = finder.findRequiredView(source, R.id.submit_textView, "field 'mSubmitTextView'");
    target.mSubmitTextView = finder.castView(view, R.id.submit_textView, "field 'mSubmitTextView'");
    view = finder.findRequiredView(source, R.id.icon_myBusiness, "field 'mIconMyBusiness'");
    target.mIconMyBusiness = finder.castView(view, R.id.icon_myBusiness, "field 'mIconMyBusiness'");
    view = finder.findRequiredView(source, R.id.tv_visitCode_cards, "field 'mTvVisitCodeCards'");
    target.mTvVisitCodeCards = finder.castView(view, R.id.tv_visitCode_cards, "field 'mTvVisitCodeCards'");
    view = finder.findRequiredView(source, R.id.iv_expandCode_cards, "field 'mIvExpandCodeCards'");
    target.mIvExpandCodeCards = finder.castView(view, R.id.iv_expandCode_cards, "field 'mIvExpandCodeCards'");
  }

  /**
   * After this runs, CardFragment's pending QR callback sees mIvExpandCodeCards as null and
   * returns early.
   */
  @Override public void unbind(T target) {
    target.mBackToolbar = null;
    target.mTitleToolbarText = null;
    target.mSubmitTextView = null;
    target.mIconMyBusiness = null;
    target.mTvVisitCodeCards = null;
    target.mIvExpandCodeCards = null;
  }
}
