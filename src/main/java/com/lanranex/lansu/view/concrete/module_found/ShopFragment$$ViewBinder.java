/*
 * Binds the nine view fields of a ShopFragment to views found by id in the given source, and hooks
 * the back button and the location icon to the fragment's onClick(View). unbind clears the same
 * fields, so the fragment stops holding its views. bind must run before the fragment reads any of
 * these fields. Every lookup is required, so a layout missing one of these ids fails during bind.
 */
package com.lanranex.lansu.view.concrete.module_found;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanranex.lansu.R;

public class ShopFragment$$ViewBinder<T extends ShopFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text passed with each lookup names the field and method it serves; ButterKnife uses it
    // in the error raised when the id is absent.
    view = finder.findRequiredView(source, R.id.back_toolbar, "field 'mBackToolbar' and method 'onClick'");
    target.mBackToolbar = finder.castView(view, R.id.back_toolbar, "field 'mBackToolbar'");
    // A debouncing listener drops a second click that arrives before it re-enables itself, so one
    // quick double tap yields a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
    target.mTitleToolbarText = finder.castView(view, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
    // Same wiring as the back button: both listeners call the one onClick, which tells them apart
    // by view id.
    view = finder.findRequiredView(source, R.id.address_point_imageView, "field 'mAddressPointImageView' and method 'onClick'");
    target.mAddressPointImageView = finder.castView(view, R.id.address_point_imageView, "field 'mAddressPointImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.address_point_shop_textView, "field 'mAddressPointShopTextView'");
    target.mAddressPointShopTextView = finder.castView(view, R.id.address_point_shop_textView, "field 'mAddressPointShopTextView'");
    view = finder.findRequiredView(source, R.id.address_adress_textView, "field 'mAddressAdressTextView'");
    target.mAddressAdressTextView = finder.castView(view, R.id.address_adress_textView, "field 'mAddressAdressTextView'");
    view = finder.findRequiredView(source, R.id.address_mobile_textView, "field 'mAddressMobileTextView'");
    target.mAddressMobileTextView = finder.castView(view, R.id.address_mobile_textView, "field 'mAddressMobileTextView'");
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mBmapView'");
    target.mBmapView = finder.castView(view, R.id.bmapView, "field 'mBmapView'");
    view = finder.findRequiredView(source, R.id.address_detail_relativelayout, "field 'mAddressDetailRelativeLayout'");
    target.mAddressDetailRelativeLayout = finder.castView(view, R.id.address_detail_relativelayout, "field 'mAddressDetailRelativeLayout'");
    view = finder.findRequiredView(source, R.id.toolbar_comm, "field 'mToolbarComm'");
    target.mToolbarComm = finder.castView(view, R.id.toolbar_comm, "field 'mToolbarComm'");
  }

  /**
   * Nulls exactly the nine fields bind set; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mBackToolbar = null;
    target.mTitleToolbarText = null;
    target.mAddressPointImageView = null;
    target.mAddressPointShopTextView = null;
    target.mAddressAdressTextView = null;
    target.mAddressMobileTextView = null;
    target.mBmapView = null;
    target.mAddressDetailRelativeLayout = null;
    target.mToolbarComm = null;
  }
}
