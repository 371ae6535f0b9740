/*
 * Binds the views of a CheckInsFragments instance by resource id and wires its clicks. bind looks
 * up each required view in source, casts it to the field's type and stores it. Four of the views
 * (back, submit and the two tab buttons) forward clicks to target.onClick through debouncing
 * listeners. unbind clears all seven fields, but the listeners stay on the views.
 */
package com.lanranex.lansu.view.concrete.module_integral;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanranex.lansu.R;

public class CheckInsFragments$$ViewBinder<T extends CheckInsFragments> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string appears in the error thrown when the id is not found in the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.back_toolbar, "field 'mBackToolbar' and method 'onClick'");
    target.mBackToolbar = finder.castView(view, R.id.back_toolbar, "field 'mBackToolbar'");
    // ButterKnife's debouncing listener suppresses rapid repeated clicks, so onClick sees one
    // click per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
    target.mTitleToolbarText = finder.castView(view, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
    view = finder.findRequiredView(source, R.id.submit_textView, "field 'mSubmitTextView' and method 'onClick'");
    target.mSubmitTextView = finder.castView(view, R.id.submit_textView, "field 'mSubmitTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_comm, "field 'mToolbarComm'");
    target.mToolbarComm = finder.castView(view, R.id.toolbar_comm, "field 'mToolbarComm'");
    view = finder.findRequiredView(source, R.id.appBar_layout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.appBar_layout, "field 'mAppBarLayout'");
    // The field mCheckInsClassButton is bound to health_class_button, so onClick must switch on
    // the health ids rather than the field names.
    view = finder.findRequiredView(source, R.id.health_class_button, "field 'mCheckInsClassButton' and method 'onClick'");
    target.mCheckInsClassButton = finder.castView(view, R.id.health_class_button, "field 'mCheckInsClassButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.health_knowegle_button, "field 'mCheckInsButton' and method 'onClick'");
    target.mCheckInsButton = finder.castView(view, R.id.health_knowegle_button, "field 'mCheckInsButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the fields stops the fragment from holding destroyed views; CheckInsFragments reaches
   * this through ButterKnife.unbind in onDestroyView.
   */
  @Override public void unbind(T target) {
    target.mBackToolbar = null;
    target.mTitleToolbarText = null;
    target.mSubmitTextView = null;
    target.mToolbarComm = null;
    target.mAppBarLayout = null;
    target.mCheckInsClassButton = null;
    target.mCheckInsButton = null;
  }
}
