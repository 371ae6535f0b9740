/*
 * Wires ScanFragment's views from its layout: bind looks up the scanner view and the back toolbar
 * by id, stores them in the fragment's fields, and gives the toolbar a click listener that calls
 * onClick. unbind sets both fields back to null, so the fragment's later code sees them as gone.
 */
package com.lanranex.lansu.view.concrete.module_devices;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.lanranex.lansu.R;

public class ScanFragment$$ViewBinder<T extends ScanFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zxingview, "field 'mQRCodeView'");
    target.mQRCodeView = finder.castView(view, R.id.zxingview, "field 'mQRCodeView'");
    view = finder.findRequiredView(source, R.id.back_toolbar, "field 'mBackToolbar' and method 'onClick'");
    target.mBackToolbar = finder.castView(view, R.id.back_toolbar, "field 'mBackToolbar'");
    // Debounced, so taps that arrive in quick succession call onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mQRCodeView = null;
    target.mBackToolbar = null;
  }
}
