/*
 * Binds the true-name approval activity's layout views to its fields, and clears those fields
 * again. bind finds each view by resource id in the given source, casts it to the field's type and
 * stores it on the target. unbind sets the same nine fields to null. bind has to run before the
 * activity reads any of these fields, and unbind is its counterpart.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanranex.lansu.R;

public class TrueNameApproveActivity$$ViewBinder<T extends TrueNameApproveActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two Finder steps: findRequiredView looks up the id, and castView converts the
   * view to the field's type. The quoted field name is the text ButterKnife uses in its error when
   * a required view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back arrow and title come from ids shared with other screens, while the remaining seven
    // ids belong to this activity's layout.
    view = (View) finder.findRequiredView(source, R.id.iv_base_back, "field 'mIv_back'");
    target.mIv_back = (ImageView) finder.castView(view, R.id.iv_base_back, "field 'mIv_back'");
    view = (View) finder.findRequiredView(source, R.id.tv_base_title, "field 'mTv_title'");
    target.mTv_title = (TextView) finder.castView(view, R.id.tv_base_title, "field 'mTv_title'");
    view = (View) finder.findRequiredView(source, R.id.iv_shenfenlogo_zheng_approve, "field 'mIv_logo_zheng'");
    target.mIv_logo_zheng = (ImageView) finder.castView(view, R.id.iv_shenfenlogo_zheng_approve, "field 'mIv_logo_zheng'");
    view = (View) finder.findRequiredView(source, R.id.bt_shenfenlogo_zheng_approve, "field 'mBt_logo_zheng'");
    target.mBt_logo_zheng = (Button) finder.castView(view, R.id.bt_shenfenlogo_zheng_approve, "field 'mBt_logo_zheng'");
    view = (View) finder.findRequiredView(source, R.id.iv_shenfenlogo_fan_approve, "field 'mIv_logo_fan'");
    target.mIv_logo_fan = (ImageView) finder.castView(view, R.id.iv_shenfenlogo_fan_approve, "field 'mIv_logo_fan'");
    view = (View) finder.findRequiredView(source, R.id.bt_shenfenlogo_fan_approve, "field 'mBt_logo_fan'");
    target.mBt_logo_fan = (Button) finder.castView(view, R.id.bt_shenfenlogo_fan_approve, "field 'mBt_logo_fan'");
    view = (View) finder.findRequiredView(source, R.id.et_name_approve, "field 'mEt_name'");
    target.mEt_name = (EditText) finder.castView(view, R.id.et_name_approve, "field 'mEt_name'");
    view = (View) finder.findRequiredView(source, R.id.et_shenfen_approve, "field 'mEt_shenfen'");
    target.mEt_shenfen = (EditText) finder.castView(view, R.id.et_shenfen_approve, "field 'mEt_shenfen'");
    view = (View) finder.findRequiredView(source, R.id.bt_keep_approve, "field 'mBt_keep'");
    target.mBt_keep = (Button) finder.castView(view, R.id.bt_keep_approve, "field 'mBt_keep'");
  }

  /**
   * Clearing every bound field stops the activity from holding its views after it is destroyed,
   * and any later read of these fields gets null.
   */
  @Override public void unbind(T target) {
    target.mIv_back = null;
    target.mTv_title = null;
    target.mIv_logo_zheng = null;
    target.mBt_logo_zheng = null;
    target.mIv_logo_fan = null;
    target.mBt_logo_fan = null;
    target.mEt_name = null;
    target.mEt_shenfen = null;
    target.mBt_keep = null;
  }
}
