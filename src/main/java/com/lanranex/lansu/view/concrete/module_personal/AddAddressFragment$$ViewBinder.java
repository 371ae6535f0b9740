/*
 * Connects AddAddressFragment's view fields to the views in its inflated layout and sends their
 * clicks to its onClick. bind looks up each view by resource id in the given source, casts it to
 * the field's declared type and stores it on the target. Four of those views also get a debouncing
 * click listener that forwards to target.onClick(v). unbind sets the same 27 fields back to null.
 * The fragment calls ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView, so
 * the fields are non-null only between those two calls.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanranex.lansu.R;

/**
 * Generic over AddAddressFragment and its subclasses, so one binder can fill the fields declared
 * there. The fields are package-private, which works because binder and fragment share a package.
 */
public class AddAddressFragment$$ViewBinder<T extends AddAddressFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails if the id is absent from the layout, and the quoted description
   * names the field in the error. A layout that lacks any of these ids therefore breaks at bind
   * time instead of surfacing later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached right after its lookup,
    // before the next assignment replaces the view.
    View view;
    view = finder.findRequiredView(source, R.id.back_toolbar, "field 'mBackToolbar' and method 'onClick'");
    target.mBackToolbar = finder.castView(view, R.id.back_toolbar, "field 'mBackToolbar'");
    // All four listeners call the same onClick, which tells the views apart by v.getId().
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending
    // on the main thread, so a double tap on back pops only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
    target.mTitleToolbarText = finder.castView(view, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
    view = finder.findRequiredView(source, R.id.submit_textView, "field 'mSubmitTextView'");
    target.mSubmitTextView = finder.castView(view, R.id.submit_textView, "field 'mSubmitTextView'");
    view = finder.findRequiredView(source, R.id.toolbar_comm, "field 'mToolbarComm'");
    target.mToolbarComm = finder.castView(view, R.id.toolbar_comm, "field 'mToolbarComm'");
    view = finder.findRequiredView(source, R.id.appBar_layout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.appBar_layout, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.tv_dingwei, "field 'mTvDingwei'");
    target.mTvDingwei = finder.castView(view, R.id.tv_dingwei, "field 'mTvDingwei'");
    view = finder.findRequiredView(source, R.id.iv_address_getlocation, "field 'mIvAddressGetlocation'");
    target.mIvAddressGetlocation = finder.castView(view, R.id.iv_address_getlocation, "field 'mIvAddressGetlocation'");
    // The location row is clickable; through onClick it starts a location lookup that fills in the
    // region.
    view = finder.findRequiredView(source, R.id.address_getlocation, "field 'mAddressGetlocation' and method 'onClick'");
    target.mAddressGetlocation = finder.castView(view, R.id.address_getlocation, "field 'mAddressGetlocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_address_province, "field 'mEtAddressProvince'");
    target.mEtAddressProvince = finder.castView(view, R.id.et_address_province, "field 'mEtAddressProvince'");
    view = finder.findRequiredView(source, R.id.rl_address_province, "field 'mRlAddressProvince'");
    target.mRlAddressProvince = finder.castView(view, R.id.rl_address_province, "field 'mRlAddressProvince'");
    view = finder.findRequiredView(source, R.id.et_address_city, "field 'mEtAddressCity'");
    target.mEtAddressCity = finder.castView(view, R.id.et_address_city, "field 'mEtAddressCity'");
    view = finder.findRequiredView(source, R.id.rl_address_ascriptionRegion, "field 'mRlAddressAscriptionRegion'");
    target.mRlAddressAscriptionRegion = finder.castView(view, R.id.rl_address_ascriptionRegion, "field 'mRlAddressAscriptionRegion'");
    view = finder.findRequiredView(source, R.id.et_address_neighborhood, "field 'mEtAddressNeighborhood'");
    target.mEtAddressNeighborhood = finder.castView(view, R.id.et_address_neighborhood, "field 'mEtAddressNeighborhood'");
    view = finder.findRequiredView(source, R.id.rl_address_neighborhood, "field 'mRlAddressNeighborhood'");
    target.mRlAddressNeighborhood = finder.castView(view, R.id.rl_address_neighborhood, "field 'mRlAddressNeighborhood'");
    view = finder.findRequiredView(source, R.id.et_address_doorplate, "field 'mEtAddressDoorplate'");
    target.mEtAddressDoorplate = finder.castView(view, R.id.et_address_doorplate, "field 'mEtAddressDoorplate'");
    view = finder.findRequiredView(source, R.id.address_detailAddress, "field 'mAddressDetailAddress'");
    target.mAddressDetailAddress = finder.castView(view, R.id.address_detailAddress, "field 'mAddressDetailAddress'");
    view = finder.findRequiredView(source, R.id.et_address_postcode, "field 'mEtAddressPostcode'");
    target.mEtAddressPostcode = finder.castView(view, R.id.et_address_postcode, "field 'mEtAddressPostcode'");
    view = finder.findRequiredView(source, R.id.et_address_name, "field 'mEtAddressName'");
    target.mEtAddressName = finder.castView(view, R.id.et_address_name, "field 'mEtAddressName'");
    view = finder.findRequiredView(source, R.id.address_name, "field 'mAddressName'");
    target.mAddressName = finder.castView(view, R.id.address_name, "field 'mAddressName'");
    view = finder.findRequiredView(source, R.id.et_address_IdentityNumber, "field 'mEtAddressIdentityNumber'");
    target.mEtAddressIdentityNumber = finder.castView(view, R.id.et_address_IdentityNumber, "field 'mEtAddressIdentityNumber'");
    view = finder.findRequiredView(source, R.id.et_address_number, "field 'mEtAddressNumber'");
    target.mEtAddressNumber = finder.castView(view, R.id.et_address_number, "field 'mEtAddressNumber'");
    view = finder.findRequiredView(source, R.id.address_phoneNumber, "field 'mAddressPhoneNumber'");
    target.mAddressPhoneNumber = finder.castView(view, R.id.address_phoneNumber, "field 'mAddressPhoneNumber'");
    view = finder.findRequiredView(source, R.id.cb_address_setDefault, "field 'mCbAddressSetDefault'");
    target.mCbAddressSetDefault = finder.castView(view, R.id.cb_address_setDefault, "field 'mCbAddressSetDefault'");
    view = finder.findRequiredView(source, R.id.address_setDefault, "field 'mAddressSetDefault'");
    target.mAddressSetDefault = finder.castView(view, R.id.address_setDefault, "field 'mAddressSetDefault'");
    // The save button gets debouncing too, which matters because each accepted click would post
    // another save request.
    view = finder.findRequiredView(source, R.id.bt_address_keep, "field 'mBtAddressKeep' and method 'onClick'");
    target.mBtAddressKeep = finder.castView(view, R.id.bt_address_keep, "field 'mBtAddressKeep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_address_neighborhood, "field 'mText_address_neighborhood'");
    target.mText_address_neighborhood = finder.castView(view, R.id.text_address_neighborhood, "field 'mText_address_neighborhood'");
    // The region row opens the province/city/district picker via onClick.
    view = finder.findRequiredView(source, R.id.rl_address_neighborhood_relativelayout, "field 'mRl_address_neighborhood_relativelayout' and method 'onClick'");
    target.mRl_address_neighborhood_relativelayout = finder.castView(view, R.id.rl_address_neighborhood_relativelayout, "field 'mRl_address_neighborhood_relativelayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls every field that bind set, so the fragment stops holding views after its view is
   * destroyed. Code that runs later, such as a network callback, sees null here, which is why the
   * fragment checks some views before touching them.
   */
  @Override public void unbind(T target) {
    target.mBackToolbar = null;
    target.mTitleToolbarText = null;
    target.mSubmitTextView = null;
    target.mToolbarComm = null;
    target.mAppBarLayout = null;
    target.mTvDingwei = null;
    target.mIvAddressGetlocation = null;
    target.mAddressGetlocation = null;
    target.mEtAddressProvince = null;
    target.mRlAddressProvince = null;
    target.mEtAddressCity = null;
    target.mRlAddressAscriptionRegion = null;
    target.mEtAddressNeighborhood = null;
    target.mRlAddressNeighborhood = null;
    target.mEtAddressDoorplate = null;
    target.mAddressDetailAddress = null;
    target.mEtAddressPostcode = null;
    target.mEtAddressName = null;
    target.mAddressName = null;
    target.mEtAddressIdentityNumber = null;
    target.mEtAddressNumber = null;
    target.mAddressPhoneNumber = null;
    target.mCbAddressSetDefault = null;
    target.mAddressSetDefault = null;
    target.mBtAddressKeep = null;
    target.mText_address_neighborhood = null;
    target.mRl_address_neighborhood_relativelayout = null;
  }
}
