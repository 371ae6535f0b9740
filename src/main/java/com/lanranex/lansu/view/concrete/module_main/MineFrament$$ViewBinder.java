/*
 * Binds the four view fields of MineFrament by looking up each id in the source and casting it to
 * the field's type, then clears them again on unbind.
 */
package com.lanranex.lansu.view.concrete.module_main;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dinuscxj.pullzoom.PullZoomRecyclerView;
import com.lanranex.lansu.R;

// Generated code from Butter Knife. Do not modify!
public class MineFrament$$ViewBinder<T extends com.lanranex.lansu.view.concrete.module_main.MineFrament> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these four ids fails at bind time. The
   * quoted text only names the field in that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_toolbar, "field 'backToolbar'");
    target.backToolbar = finder.castView(view, R.id.back_toolbar, "field 'backToolbar'");
    view = finder.findRequiredView(source, R.id.mine_content_recyclerview, "field 'mineContentRecyclerview'");
    target.mineContentRecyclerview = finder.castView(view, R.id.mine_content_recyclerview, "field 'mineContentRecyclerview'");
    view = finder.findRequiredView(source, R.id.toolbar_comm, "field 'mToolbarComm'");
    target.mToolbarComm = finder.castView(view, R.id.toolbar_comm, "field 'mToolbarComm'");
    view = finder.findRequiredView(source, R.id.title_toolbar_text, "field 'titleToolbarText'");
    target.titleToolbarText = finder.castView(view, R.id.title_toolbar_text, "field 'titleToolbarText'");
  }

  /**
   * Drops the view references so the fragment keeps no views once its view is destroyed. No
   * listeners are attached in bind, so there is nothing else to undo here.
   */
  @Override public void unbind(T target) {
    target.backToolbar = null;
    target.mineContentRecyclerview = null;
    target.mToolbarComm = null;
    target.titleToolbarText = null;
  }
}
