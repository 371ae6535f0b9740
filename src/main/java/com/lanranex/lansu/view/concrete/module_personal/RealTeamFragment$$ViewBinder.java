/*
 * Binds the team fragment's toolbar views, tab strip and view pager from its layout, and nulls
 * them again on unbind. Each lookup is required, so a missing id or a view of the wrong class
 * makes binding fail. Only the back toolbar gets a click listener, and it calls the fragment's
 * onClick.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanranex.lansu.R;
import com.lanranex.lansu.widget.openTabStrip.PagerSlidingTabStrip;

public class RealTeamFragment$$ViewBinder<T extends RealTeamFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_toolbar, "field 'mBackToolbar' and method 'onClick'");
    target.mBackToolbar = finder.castView(view, R.id.back_toolbar, "field 'mBackToolbar'");
    // Debouncing drops rapid repeat taps, so a double tap on back pops the fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
    target.mTitleToolbarText = finder.castView(view, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
    view = finder.findRequiredView(source, R.id.submit_textView, "field 'mSubmitTextView'");
    target.mSubmitTextView = finder.castView(view, R.id.submit_textView, "field 'mSubmitTextView'");
    // The tab strip and pager are bound as separate fields; the fragment links them itself after
    // giving the pager an adapter.
    view = finder.findRequiredView(source, R.id.tabs_myTeam, "field 'mTabsMyTeam'");
    target.mTabsMyTeam = finder.castView(view, R.id.tabs_myTeam, "field 'mTabsMyTeam'");
    view = finder.findRequiredView(source, R.id.pager_myTeam, "field 'mPagerMyTeam'");
    target.mPagerMyTeam = finder.castView(view, R.id.pager_myTeam, "field 'mPagerMyTeam'");
  }

  /**
   * Nulls the five fields that bind set. The back listener stays on the view until the view itself
   * is discarded.
   */
  @Override public void unbind(T target) {
    target.mBackToolbar = null;
    target.mTitleToolbarText = null;
    target.mSubmitTextView = null;
    target.mTabsMyTeam = null;
    target.mPagerMyTeam = null;
  }
}
