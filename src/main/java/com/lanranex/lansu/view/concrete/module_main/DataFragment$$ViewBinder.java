/*
 * Binds and releases the five view fields of a DataFragment. bind looks up each id in the source
 * through the finder, which requires the view to be present, and casts it to the field's type.
 * unbind sets the same fields back to null, so the fragment keeps no views after teardown.
 */
package com.lanranex.lansu.view.concrete.module_main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.andexert.library.RippleView;
import com.lanranex.lansu.R;

public class DataFragment$$ViewBinder<T extends DataFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.connect_window_imageview, "field 'mConnectWindowImageview'");
    target.mConnectWindowImageview = finder.castView(view, R.id.connect_window_imageview, "field 'mConnectWindowImageview'");
    view = finder.findRequiredView(source, R.id.title_TextView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.title_TextView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.volum_imageView, "field 'mVolumImageView'");
    target.mVolumImageView = finder.castView(view, R.id.volum_imageView, "field 'mVolumImageView'");
    // mBar is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.bar, "field 'mBar'");
    target.mBar = view;
    view = finder.findRequiredView(source, R.id.ripple_left_pipple, "field 'mRippleLeftPipple'");
    target.mRippleLeftPipple = finder.castView(view, R.id.ripple_left_pipple, "field 'mRippleLeftPipple'");
  }

  @Override
  public void unbind(T target) {
    target.mConnectWindowImageview = null;
    target.mTitleTextView = null;
    target.mVolumImageView = null;
    target.mBar = null;
    target.mRippleLeftPipple = null;
  }
}
