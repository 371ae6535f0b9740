/*
 * Wires the views of a DiscoveryH5Fragment to its fields and clears them again. bind looks up each
 * view by id in source, casts it to the field's type and stores it. The back ripple also gets a
 * click listener that calls the fragment's onClick. unbind nulls the same six fields so the
 * fragment keeps no views after teardown.
 */
package com.lanranex.lansu.view.concrete.module_main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andexert.library.RippleView;
import com.lanranex.lansu.R;

public class DiscoveryH5Fragment$$ViewBinder<T extends DiscoveryH5Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the id is absent from source, so
    // every bound view must exist in the layout.
    view = finder.findRequiredView(source, R.id.connect_window_imageview, "field 'mConnectWindowImageview'");
    target.mConnectWindowImageview = finder.castView(view, R.id.connect_window_imageview, "field 'mConnectWindowImageview'");
    view = finder.findRequiredView(source, R.id.title_TextView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.title_TextView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.volum_imageView, "field 'mVolumImageView'");
    target.mVolumImageView = finder.castView(view, R.id.volum_imageView, "field 'mVolumImageView'");
    view = finder.findRequiredView(source, R.id.bar, "field 'mBar'");
    // mBar is declared as a plain View, so the found view is stored without a cast.
    target.mBar = view;
    view = finder.findRequiredView(source, R.id.ripple_left_pipple, "field 'mRippleLeftPipple' and method 'onClick'");
    target.mRippleLeftPipple = finder.castView(view, R.id.ripple_left_pipple, "field 'mRippleLeftPipple'");
    // Clicks go through ButterKnife's debouncing listener, which drops repeat clicks that arrive
    // before it re-enables itself, and then call target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.volum_rippleView, "field 'mRippleView'");
    target.mRippleView = finder.castView(view, R.id.volum_rippleView, "field 'mRippleView'");
  }

  /**
   * Run at teardown so the fragment holds no views of a destroyed layout.
   */
  @Override public void unbind(T target) {
    target.mConnectWindowImageview = null;
    target.mTitleTextView = null;
    target.mVolumImageView = null;
    target.mBar = null;
    target.mRippleLeftPipple = null;
    target.mRippleView = null;
  }
}
