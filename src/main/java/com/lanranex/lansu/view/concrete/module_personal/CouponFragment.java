/*
 * Shows the user's coupons in a list. The layout comes from resourceRootViewId, ButterKnife binds
 * the view fields in onCreateView and unbinds them in onDestroyView, and init sets the toolbar
 * title. The inner adapter draws each entry of mCouponDatas into a recycled row through
 * ViewHolder, and shows the empty-state label when there are no entries. Checking a coupon is
 * allowed only when mCanBeUserdAmount reaches that coupon's minimum price. The choice is kept in
 * mSelectedPosition, and the position-to-CheckBox map is used to uncheck the other boxes.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanranex.lansu.R;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.CouponBean;
import com.lanranex.lansu.utils.DateUtils;
import com.lanranex.lansu.utils.ToastUtils;
import com.lanranex.lansu.view.base.BaseFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponFragment extends BaseFragment {
    @Bind(R.id.title_toolbar_text)
    TextView mTitleToolbarText;
    @Bind(R.id.submit_textView)
    TextView mSubmitTextView;
    @Bind(R.id.toolbar_comm)
    Toolbar mToolbarComm;
    @Bind(R.id.coupon_tv_no)
    TextView mCouponTvNo;
    @Bind(R.id.coupon_my_conpon)
    ListView mCouponMyConpon;

    /**
     * The adapter reads this list for its count and its rows, so it must be non-null before the
     * adapter is queried.
     */
    private List<CouponBean.DataEntity> mCouponDatas;
    @Bind(R.id.back_toolbar)
    FrameLayout mBackToolbar;
    @Bind(R.id.appBar_layout)
    AppBarLayout mAppBarLayout;
    /**
     * This is compared against each coupon's minimum price. Starting at 0 means any coupon with a
     * positive minimum can't be checked until the value is raised.
     */
    private Double mCanBeUserdAmount = 0d;
    /**
     * Holds the CheckBox last bound at each row position. getView refreshes it, and the selection
     * listener walks it to uncheck the other boxes.
     */
    private Map<Integer, CheckBox> list = new HashMap<Integer, CheckBox>();
    /**
     * A value of -1 means no coupon is selected.
     */
    private int mSelectedPosition = -1;
    /**
     * When true, the selection checkboxes are shown on each row.
     */
    private boolean isIntentToShooping;


    /**
     * A null bundle leaves the arguments unset.
     */
    public static final CouponFragment getInstance(Bundle bundle) {
        CouponFragment mCouponFragment = new CouponFragment();
        if (bundle != null) {
            mCouponFragment.setArguments(bundle);
        }
        return mCouponFragment;
    }

    @Override
    protected int resourceRootViewId() {
        return R.layout.fragment_coupon;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // This binds against the root that super returns, because the @Bind ids live in that view
        // tree.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void onFindView(View rootView) {

    }

    @Override
    protected boolean isAdapterSystemBar() {
        return false;
    }

    @Override
    protected void init(View root) {
        mTitleToolbarText.setText("优惠券");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls the @Bind fields, so they must not be read after this point.
        ButterKnife.unbind(this);
    }


    /**
     * 优惠券适配器类
     */
    private class MyBaseAdapter extends BaseAdapter {

        /**
         * Counting also toggles the empty label. An empty list shows the label and returns 0;
         * three entries hide it and return 3.
         */
        @Override
        public int getCount() {

            int count = 0;
            if (mCouponDatas.size() == 0) {
                mCouponTvNo.setVisibility(View.VISIBLE);
            } else {
                mCouponTvNo.setVisibility(View.GONE);
                count = mCouponDatas.size();
            }
            return count;
        }

        /**
         * This returns the coupon model, not the DataEntity that getView reads.
         */
        @Override
        public CouponBean.DataEntity.CouponModelEntity getItem(int position) {

            return mCouponDatas.get(position).getCouponModel();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when there is no view to recycle. Its ViewHolder is
            // stored as the tag so later reuse skips the findViewById calls.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(App.getContext(), R.layout.item_coupon_descript, null);
                holder.mTv_couponMoney = (TextView) convertView.findViewById(R.id.tv_coupon_money);
                holder.mSelect_coupon = (CheckBox) convertView.findViewById(R.id.cb_select_coupon);
                holder.mRl_userd_bg = (RelativeLayout) convertView.findViewById(R.id.rl_used_bg);
                holder.mIv_userd_bg = (ImageView) convertView.findViewById(R.id.iv_used_bg);
                holder.mTv_userd_bg = (TextView) convertView.findViewById(R.id.tv_used_bg);
                holder.tv_startDate = (TextView) convertView.findViewById(R.id.tv_startDate_coupon);
                holder.tv_endDate = (TextView) convertView.findViewById(R.id.tv_endDate_coupon);
                holder.tv_minimumPrice = (TextView) convertView.findViewById(R.id.tv_minimumPrice_coupon);
                holder.tv_couponName = (TextView) convertView.findViewById(R.id.tv_couponName_coupon);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();

            }
            final CouponBean.DataEntity dataEntity = mCouponDatas.get(position);
            final CouponBean.DataEntity.CouponModelEntity mCouponModelEntity = dataEntity.getCouponModel();
            bindDateToView(holder, dataEntity);

            //记录下
            holder.mSelect_coupon.setOnCheckedChangeListener(null);
            // The old listener was detached just before this. Without that, a box recycled from
            // row 2 and now unchecked for row 5 would fire row 2's listener, which would clear
            // mSelectedPosition if it was 2.
            holder.mSelect_coupon.setChecked(position == mSelectedPosition);
            // Overwrites the box recorded for this position with the view now showing it.
            list.put(position, holder.mSelect_coupon);

            final double couponAmount = mCouponModelEntity.getAmount();
            final int select = position;
            final String couponUserID = dataEntity.getId();
            holder.mSelect_coupon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // Checking is gated on this coupon's minimum price. A box that is checked
                    // below the minimum is unchecked again and shows the toast.
                    if (mCanBeUserdAmount >= mCouponModelEntity.getMinimumPrice()) {
                        // Checking stores this position, then walks map keys 0 to size-1 and
                        // unchecks every other box. Example: row 0 is selected and row 1 is
                        // tapped. mSelectedPosition becomes 1, box 0 is unchecked, and box 0's own
                        // listener leaves the selection alone because 1 is not 0.
                        if (isChecked) {
                            mSelectedPosition = select;
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i) == buttonView) {
                                    list.get(i).setChecked(isChecked);
                                } else {
                                    list.get(i).setChecked(false);
                                }
                            }
                        } else if (mSelectedPosition == select) {
                            mSelectedPosition = -1;
                        }

                    } else if (isChecked) {
                        buttonView.setChecked(false);
                        ToastUtils.showShort("亲,暂未能使用优惠券...");
                    }

                }
            });


            return convertView;
        }

        /**
         * Dates are formatted with the given pattern. The minimum price is shown as "满X元可用".
         */
        private void bindDateToView(ViewHolder holder, CouponBean.DataEntity dataEntity) {

            CouponBean.DataEntity.CouponModelEntity couponModel = dataEntity.getCouponModel();
            holder.mTv_couponMoney.setText(couponModel.getAmount() + "");
            holder.tv_startDate.setText(DateUtils.longToString(couponModel.getStartDate(), "yyyy-MM-dd HH:mm:ss"));
            holder.tv_endDate.setText(DateUtils.longToString(couponModel.getEndDate(), "yyyy-MM-dd HH:mm:ss"));
            holder.tv_minimumPrice.setText("满" + couponModel.getMinimumPrice() + "元可用");
            holder. tv_couponName.setText(couponModel.getName());

            holder.mSelect_coupon.setVisibility(isIntentToShooping?View.VISIBLE:View.GONE);
            // Order matters here. isUsed runs last and overwrites the background and label that
            // isExpired set, so the used or unused state is what gets shown, except on an unused
            // coupon that has expired, which keeps its expired look.
            isExpired(couponModel.getStatus(), holder);
            isEnabled(couponModel.isIsEnabled(), holder);
            if (dataEntity.isIsUsed() || !"Expired".equals(couponModel.getStatus())) {
                isUsed(dataEntity.isIsUsed(), holder);
            } else {
                // An expired, unused coupon hides the used stamp, which a recycled row may still
                // show from a used coupon drawn before.
                holder.mIv_userd_bg.setVisibility(View.GONE);
            }
        }

        /**
         * A used coupon gets the same background as an expired one, plus the visible stamp image.
         */
        private void isUsed(boolean isIsUsed, ViewHolder holder) {

            holder.mRl_userd_bg.setBackgroundResource(isIsUsed ? R.mipmap.quan_yiguoqi : R.mipmap.quan_weiguoqi);
            holder.mIv_userd_bg.setVisibility(isIsUsed ? View.VISIBLE : View.GONE);
            holder.mTv_userd_bg.setText(isIsUsed ? "已使用" : "未使用");
        }

        private void isEnabled(boolean isEnabled, ViewHolder holder) {


        }

        /**
         * Calling equals on the constant means a null status counts as not expired. TargetApi only
         * affects lint checks.
         */
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        private void isExpired(String status, ViewHolder holder) {

            if ("Expired".equals(status)) {
                holder.mRl_userd_bg.setBackgroundResource(R.mipmap.quan_yiguoqi);
                holder.mTv_userd_bg.setText("已过期");
            } else {
                holder.mRl_userd_bg.setBackgroundResource(R.mipmap.quan_weiguoqi);
                holder.mTv_userd_bg.setText("未过期");
            }
        }
    }

    /**
     * Holds the child views of one inflated row, so they are looked up once per row rather than on
     * every bind.
     */
    private class ViewHolder {

        public ImageView mIv_userd_bg;
        public TextView mTv_userd_bg;
        private RelativeLayout mRl_userd_bg;
        private TextView mTv_couponMoney;
        private CheckBox mSelect_coupon;
        public TextView tv_startDate;
        public TextView tv_endDate;
        public TextView tv_minimumPrice;
        public TextView tv_couponName;

    }

    /**
     * Finishes the host activity held in activity, which closes the whole screen.
     */
    @OnClick(R.id.back_toolbar)
    public void onClick() {
        activity.finish();
    }
}
