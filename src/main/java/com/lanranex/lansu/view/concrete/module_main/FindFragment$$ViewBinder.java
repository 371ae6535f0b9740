/*
 * Looks up the four views of a FindFragment by id, casts each to its field type and stores it in
 * bind; unbind sets the same four fields back to null.
 */
package com.lanranex.lansu.view.concrete.module_main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanranex.lansu.R;

public class FindFragment$$ViewBinder<T extends FindFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.connect_window_imageview, "field 'mConnectWindowImageview'");
    target.mConnectWindowImageview = finder.castView(view, R.id.connect_window_imageview, "field 'mConnectWindowImageview'");
    view = finder.findRequiredView(source, R.id.title_TextView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.title_TextView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.volum_imageView, "field 'mVolumImageView'");
    target.mVolumImageView = finder.castView(view, R.id.volum_imageView, "field 'mVolumImageView'");
    // The RecyclerView is required like the others: if find_recyclerView is missing from source,
    // findRequiredView fails with an error naming mFindRecyclerView.
    view = finder.findRequiredView(source, R.id.find_recyclerView, "field 'mFindRecyclerView'");
    target.mFindRecyclerView = finder.castView(view, R.id.find_recyclerView, "field 'mFindRecyclerView'");
  }

  /**
   * Run at teardown so the fragment keeps no views of a destroyed layout.
   */
  @Override public void unbind(T target) {
    target.mConnectWindowImageview = null;
    target.mTitleTextView = null;
    target.mVolumImageView = null;
    target.mFindRecyclerView = null;
  }
}
