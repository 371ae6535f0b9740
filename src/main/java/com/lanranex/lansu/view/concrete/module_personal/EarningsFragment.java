/*
 * Shows an income summary screen whose layout, fragment_m_earning, is named to the base class
 * through resourceRootViewId. onCreateView binds the views, and init sets the title, registers
 * this fragment as the click listener of three section headers and requests the summary over HTTP.
 * The JSON reply is parsed into an EarningBean, and bindDataToView writes counts and amounts into
 * three groups (money, wait and finished) of three label pairs each. Clicking a header toggles its
 * detail LinearLayout between visible and gone, with one flag per group. onDestroyView unbinds the
 * views, and the data path checks for that before writing.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.lanranex.lansu.R;
import com.lanranex.lansu.bean.EarningBean;
import com.lanranex.lansu.manager.OkHttpClientManager;
import com.lanranex.lansu.utils.ToastUtils;
import com.lanranex.lansu.view.base.BaseFragment;

public class EarningsFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.tv_maxEarn_earning)
    TextView mTvMaxEarnEarning;
    @Bind(R.id.tiaozhuan1)
    ImageView mTiaozhuan1;
    @Bind(R.id.rl_my_member)
    RelativeLayout mRlMyMember;
    @Bind(R.id.tv_maxMoney_earning)
    TextView mTvMaxMoneyEarning;
    @Bind(R.id.rl_ordersMoney_earning)
    RelativeLayout mRlOrdersMoneyEarning;

    @Bind(R.id.tv_ordersMoney1_earning)
    TextView mTvOrdersMoney1Earning;
    @Bind(R.id.tv_ordersMoney1_earning_count)
    TextView mTvOrdersMoney1EarningCount;

    @Bind(R.id.tv_ordersMoney2_earning)
    TextView mTvOrdersMoney2Earning;
    @Bind(R.id.tv_ordersMoney2_earning_count)
    TextView mTvOrdersMoney2EarningCount;

    @Bind(R.id.tv_ordersMoney3_earning)
    TextView mTvOrdersMoney3Earning;
    @Bind(R.id.tv_ordersMoney3_earning_count)
    TextView mTvOrdersMoney3EarningCount;

    @Bind(R.id.ll_ordersMoney_earning)
    LinearLayout mLlOrdersMoneyEarning;
    @Bind(R.id.tv_ordersWait_earning)
    TextView mTvOrdersWaitEarning;
    @Bind(R.id.rl_ordersWait_earning)
    RelativeLayout mRlOrdersWaitEarning;
    @Bind(R.id.tv_ordersWait1_earning)
    TextView mTvOrdersWait1Earning;
    @Bind(R.id.tv_ordersWait1_earning_count)
    TextView mTvOrdersWait1EarningCount;
    @Bind(R.id.tv_ordersWait2_earning)
    TextView mTvOrdersWait2Earning;
    @Bind(R.id.tv_ordersWait2_earning_count)
    TextView mTvOrdersWait2EarningCount;

    @Bind(R.id.tv_ordersWait3_earning)
    TextView mTvOrdersWait3Earning;
    @Bind(R.id.tv_ordersWait3_earning_count)
    TextView mTvOrdersWait3EarningCount;

    @Bind(R.id.ll_ordersWait_earning)
    LinearLayout mLlOrdersWaitEarning;
    @Bind(R.id.tv_ordersFinsh_earning)
    TextView mTvOrdersFinshEarning;

    @Bind(R.id.rl_ordersFinsh_earning)
    RelativeLayout mRlOrdersFinshEarning;
    @Bind(R.id.tv_ordersFinsh1_earning)
    TextView mTvOrdersFinsh1Earning;
    @Bind(R.id.tv_ordersFinsh1_earning_count)
    TextView mTvOrdersFinsh1EarningCount;

    @Bind(R.id.tv_ordersFinsh2_earning)
    TextView mTvOrdersFinsh2Earning;
    @Bind(R.id.tv_ordersFinsh2_earning_count)
    TextView mTvOrdersFinsh2EarningCount;

    @Bind(R.id.tv_ordersFinsh3_earning)
    TextView mTvOrdersFinsh3Earning;
    @Bind(R.id.tv_ordersFinsh3_earning_count)
    TextView mTvOrdersFinsh3EarningCount;

    @Bind(R.id.ll_ordersFinsh_earning)
    LinearLayout mLlOrdersFinshEarning;
    @Bind(R.id.title_toolbar_text)
    TextView mTvBaseTitle;

    // true while the matching detail section is collapsed and will be shown on the next click
    boolean isOpen1=true;
    boolean isOpen2=true;
    boolean isOpen3=true;

    /**
     * Calls setArguments only for a non-null bundle, so a null args leaves getArguments returning
     * null instead of an empty bundle.
     */
    public static EarningsFragment getInstance(Bundle args) {
        EarningsFragment mEarningsFragment = new EarningsFragment();
        if (args != null) {
            mEarningsFragment.setArguments(args);
        }
        return mEarningsFragment;
    }

    @Override
    protected int resourceRootViewId() {
        return R.layout.fragment_m_earning;
    }

    @Override
    protected void onFindView(View view) {


    }

    /**
     * The title write and initEvent dereference bound fields without null checks, so this relies
     * on ButterKnife.bind having already filled them for the current view.
     */
    @Override
    protected void init(View view) {
        initEvent();

        mTvBaseTitle.setText("我的收益");

        getDataForNet();

    }

    /**
     * Sends an asynchronous GET and returns at once. The reply arrives later in the callback,
     * possibly after the view has been destroyed, which is why bindDataToView checks its fields
     * first.
     */
    public void getDataForNet(){

        String url="http://203.0.113.10//app/member/profit/myIncome.jhtml";
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // A non-null body goes straight to Gson. Only a null body shows the no-data toast.
                // An empty body parses to a null bean in Gson and still reaches bindDataToView,
                // which treats it like missing data.
                if (response != null) {
                    EarningBean earningBean = new Gson().fromJson(response, EarningBean.class);
                    bindDataToView(earningBean);
                } else {
                    ToastUtils.showShort("暂无数据");
                }
            }
        });
    }

    private void bindDataToView(EarningBean response) {

        // Folds a null bean and a bean without data into the same null, so one check below covers
        // both cases.
        EarningBean.DataEntity data = response == null ? null : response.getData();

        // Bound fields are null once the view is destroyed, so nothing is written then.
        if(data!=null && mTvOrdersMoney1Earning!=null){

            // This view is also checked for null before being written.
            if(mTvMaxEarnEarning!=null){
                mTvMaxEarnEarning.setText("￥"+data.getSumMoney());
            }

            // Each count label is the entry's attributeValue0 followed by this suffix. For
            // example, a value of 3 shows "3单", and a null value falls back to "0单".
            String order="单";

            // In the money group, a null entry leaves both of its labels untouched. The wait and
            // finished groups below behave differently: they still write "0单" into the count label
            // when the entry is null.
            if(data.getOneOrder()!=null){
                mTvOrdersMoney1Earning.setText(data.getOneOrder().getAttributeValue0()==null?("0" + order):(data.getOneOrder().getAttributeValue0()+order));
                // The amount label wraps memo as "(￥" + memo + ")", so a memo of 12.50 reads
                // "(￥12.50)".
                mTvOrdersMoney1EarningCount.setText("(￥"+data.getOneOrder().getMemo()+")");
            }

            if(data.getTwoOrder()!=null){
                mTvOrdersMoney2Earning.setText(data.getTwoOrder().getAttributeValue0()==null?("0" + order):(data.getTwoOrder().getAttributeValue0() + order));
                mTvOrdersMoney2EarningCount.setText("(￥"+data.getTwoOrder().getMemo()+")");

            }

            if(data.getThreeOrder()!=null){
                mTvOrdersMoney3Earning.setText(data.getThreeOrder().getAttributeValue0()==null?("0" + order):(data.getThreeOrder().getAttributeValue0() + order));
                mTvOrdersMoney3EarningCount.setText("(￥"+data.getThreeOrder().getMemo()+")");

            }


            // Each nested conditional checks the entry first and then its attributeValue0. A null
            // getOneProfit and a getOneProfit whose value is null therefore both produce "0单".
            mTvOrdersWait1Earning.setText(data.getOneProfit() == null ? ("0" + order) : (data.getOneProfit().getAttributeValue0()==null?("0" + order):(data.getOneProfit().getAttributeValue0() + order)));
            mTvOrdersWait2Earning.setText(data.getTwoProfit() == null ? ("0" + order) : (data.getTwoProfit().getAttributeValue0()==null?("0" + order):(data.getTwoProfit().getAttributeValue0() + order)));
            mTvOrdersWait3Earning.setText(data.getThreeProfit() == null ? ("0" + order) : (data.getThreeProfit().getAttributeValue0()==null?("0" + order):(data.getThreeProfit().getAttributeValue0() + order)));

            // Amount labels in the wait group are written only when the entry exists. Otherwise
            // they keep whatever text they already had.
            if(data.getOneProfit() != null){
                mTvOrdersWait1EarningCount.setText("(￥"+data.getOneProfit().getMemo()+")");
            }

            if(data.getTwoProfit() != null){
                mTvOrdersWait2EarningCount.setText("(￥"+data.getTwoProfit().getMemo()+")");

            }

            if(data.getThreeProfit() != null){
                mTvOrdersWait3EarningCount.setText("(￥"+data.getThreeProfit().getMemo()+")");

            }

            // Finished rows show "0单" when either the entry or its count is null.
            mTvOrdersFinsh1Earning.setText(data.getOneRefundProfit() == null ? ("0" + order) : (data.getOneRefundProfit().getAttributeValue0()==null?("0" + order):(data.getOneRefundProfit().getAttributeValue0() + order)));
            mTvOrdersFinsh2Earning.setText(data.getTwoRefundProfit() == null ? ("0" + order) : (data.getTwoRefundProfit().getAttributeValue0()==null?("0" + order):(data.getTwoRefundProfit().getAttributeValue0() + order)));
            mTvOrdersFinsh3Earning.setText(data.getThreeRefundProfit() == null ? ("0" + order) : (data.getThreeRefundProfit().getAttributeValue0()==null?("0" + order):(data.getThreeRefundProfit().getAttributeValue0() + order)));

            if(data.getOneRefundProfit() != null){
                mTvOrdersFinsh1EarningCount.setText("(￥"+data.getOneRefundProfit().getMemo()+")");
            }

            if(data.getTwoRefundProfit() != null){
                mTvOrdersFinsh2EarningCount.setText("(￥"+data.getTwoRefundProfit().getMemo()+")");
            }

            if(data.getThreeRefundProfit() != null){
                mTvOrdersFinsh3EarningCount.setText("(￥"+data.getThreeRefundProfit().getMemo()+")");
            }

        }

    }

    /**
     * Registers this fragment, through its onClick(View), as the listener of all three headers.
     * The switch in that method tells them apart by view id.
     */
    public void initEvent() {
        mRlOrdersMoneyEarning.setOnClickListener(this);
        mRlOrdersWaitEarning.setOnClickListener(this);
        mRlOrdersFinshEarning.setOnClickListener(this);
    }
    /**
     * ButterKnife.unbind reaches the binder's unbind, which sets every bound field to null for the
     * view being torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Each header toggles its section and then flips its flag. Starting from true, the first click
     * makes the section VISIBLE and sets the flag to false; the second click makes it GONE and
     * sets the flag back to true. Ids other than the three headers fall through the switch with no
     * effect.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.rl_ordersMoney_earning:
                if(isOpen1){
                    mLlOrdersMoneyEarning.setVisibility(View.VISIBLE);
                }else{
                    mLlOrdersMoneyEarning.setVisibility(View.GONE);
                }

                isOpen1=!isOpen1;
                break;
            case R.id.rl_ordersWait_earning:
                if(isOpen2){
                    mLlOrdersWaitEarning.setVisibility(View.VISIBLE);
                }else{
                    mLlOrdersWaitEarning.setVisibility(View.GONE);
                }
                isOpen2=!isOpen2;
                break;
            case R.id.rl_ordersFinsh_earning:
                if(isOpen3){
                    mLlOrdersFinshEarning.setVisibility(View.VISIBLE);
                }else{
                    mLlOrdersFinshEarning.setVisibility(View.GONE);
                }
                isOpen3=!isOpen3;
                break;

        }
    }

    /**
     * bind searches the view that super returned before that view is handed back, so the fields
     * are set before the view is used. A layout lacking any bound id fails here with ButterKnife's
     * required-view error.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Reached through the binder's debounced listener on the toolbar back button. This no-argument
     * overload is separate from onClick(View), which handles only the section headers.
     */
    @OnClick(R.id.back_toolbar)
    public void onClick() {
        pop();

    }
}
