/*
 * Shows a member's account screen: init sets the toolbar title and starts two asynchronous GET
 * requests, one filling the balance labels and one caching the bank list. View fields are bound in
 * onCreateView and cleared in onDestroyView, and the request callbacks and click handlers write to
 * or read those fields. Taps open other fragments with arguments built from current state.
 * Withdraw carries the displayed withdrawable amount and the cached bank list. The three record
 * rows carry a title string and a type code of 1, 2 or 3.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.lanranex.lansu.R;
import com.lanranex.lansu.bean.BankListBean;
import com.lanranex.lansu.bean.RemainderBean;
import com.lanranex.lansu.manager.OkHttpClientManager;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.view.base.BaseFragment;

import java.util.ArrayList;

public class AccountFragment extends BaseFragment {

    @Bind(R.id.back_toolbar)
    FrameLayout mBackToolbar;
    @Bind(R.id.title_toolbar_text)
    TextView mTitleToolbarText;
    @Bind(R.id.submit_textView)
    TextView mSubmitTextView;
    @Bind(R.id.toolbar_comm)
    Toolbar mToolbarComm;
    @Bind(R.id.appBar_layout)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.tv_canAskMoney_member)
    TextView mTvCanAskMoneyMember;
    @Bind(R.id.bt_member_withdraw)
    Button mBtMemberWithdraw;
    @Bind(R.id.bt_member_recharge)
    Button mBtMemberRecharge;
    @Bind(R.id.tv_balance_member)
    TextView mTvBalanceMember;
    @Bind(R.id.tv_canUseMoney_member)
    TextView mTvCanUseMoneyMember;
    @Bind(R.id.rl_rechargeRecord_member)
    RelativeLayout mRlRechargeRecordMember;
    @Bind(R.id.rl_askRecord_member)
    RelativeLayout mRlAskRecordMember;
    @Bind(R.id.rl_consumeRecord_member)
    RelativeLayout mRlConsumeRecordMember;
    private Intent mRecordIntent;

    /**
     * A null args leaves the new fragment with no arguments set at all, instead of an empty
     * Bundle.
     */
    public static final AccountFragment getInstance(Bundle args) {

        AccountFragment mAccountFragment = new AccountFragment();
        if (args != null) {
            mAccountFragment.setArguments(args);
        }
        return mAccountFragment;

    }

    /**
     * Stays null until getBankName receives a success response; the withdraw click passes whatever
     * value is here at that moment.
     */
    private ArrayList<BankListBean.DataEntitys.DataEntity> bank_list;

    @Override
    protected boolean isAdapterSystemBar() {
        return false;
    }

    @Override
    protected int resourceRootViewId() {
        return R.layout.fragment_account_;
    }

    @Override
    protected void onFindView(View rootView) {

    }

    /**
     * Both requests are started back to back and finish asynchronously in either order, so the
     * labels and bank_list fill independently.
     */
    @Override
    protected void init(View rootView) {
        mTitleToolbarText.setText("我的账户");
        getData();
        getBankName();
    }

    /**
     * The raw string is parsed into RemainderBean, and the labels change only when the message
     * type is "success". Each amount is prefixed with a yen sign, so a balance of 12.5 shows as
     * "￥12.5".
     */
    public void getData() {
        OkHttpClientManager.getAsyn("http://203.0.113.1//app/member/cash/gold.jhtml", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {

                try {
                    RemainderBean remainderBean = new Gson().fromJson(response, RemainderBean.class);
                    if (response != null) {
                        // Calling equals on the literal keeps a null type from throwing here.
                        if("success".equals(remainderBean.getMessage().getType())){
                            mTvBalanceMember.setText("￥" + remainderBean.getData().getBalance());
                            mTvCanAskMoneyMember.setText("￥" + remainderBean.getData().getClearBalance());
                            // The usable-amount label shows the same clear balance as the
                            // withdrawable label.
                            mTvCanUseMoneyMember.setText("￥" + remainderBean.getData().getClearBalance());
                        }
                    }

                } catch (Exception e) {
                    // Any parse or access failure is caught and printed, so the labels keep their
                    // previous text.
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Binding runs on the view returned by super, so the annotated fields are non-null from
        // here until onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears every bound field, so code that runs after this point finds
        // them null.
        ButterKnife.unbind(this);

    }

    @OnClick({R.id.back_toolbar})
    public void onClick() {
        // Finishes the whole host activity through the base class's activity field rather than
        // stepping back one fragment.
        activity.finish();
    }

    public void getBankName() {
        String url = "http://203.0.113.1//app/member/cash/bank_list.jhtml";
        // The callback is typed to BankListBean, so the response arrives already parsed, unlike
        // the String callback in getData.
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<BankListBean>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(BankListBean response) {
                if ("success".equals(response.getMessage().getType())) {
                    // Only the inner data list is kept; a non-success reply leaves bank_list at
                    // its previous value.
                    bank_list = response.getData().getData();
                }
            }
        });
    }


    @OnClick({R.id.bt_member_withdraw, R.id.bt_member_recharge, R.id.rl_rechargeRecord_member, R.id.rl_askRecord_member, R.id.rl_consumeRecord_member})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_member_withdraw:
                Bundle bundle = new Bundle();
                // Sends the label text as shown, including the yen prefix, so a value of "￥100.00"
                // reaches AskFragment as that string.
                bundle.putString("canAskMoney", mTvCanAskMoneyMember.getText().toString().trim());
                LoggerUtils.i("bankList:" + bank_list);
                // The ArrayList is Serializable, so the cached list, or null if no success reply
                // has come yet, goes into the bundle as is.
                bundle.putSerializable("bank_list", bank_list);
                start(AskFragment.getInstance(bundle));
                break;
            case R.id.bt_member_recharge:
                start(RechargeFragment.getInstance(null));
                break;
            case R.id.rl_rechargeRecord_member:
                Bundle rechargeBundle = new Bundle();
                rechargeBundle.putString("Record", "充值记录");
                // The type code is stored as a Serializable Integer: 1 for this row, 2 for the
                // withdraw-record row and 3 for the consume-record row, each with its own title
                // string.
                rechargeBundle.putSerializable("type", 1);
                start(RecordFragment.getInstance(rechargeBundle));
                break;
            case R.id.rl_askRecord_member:
                Bundle askRecordBundle = new Bundle();
                askRecordBundle.putString("Record", "提现记录");
                askRecordBundle.putSerializable("type", 2);
                start(RecordFragment.getInstance(askRecordBundle));
                break;
            case R.id.rl_consumeRecord_member:
                Bundle consumeBundle = new Bundle();
                consumeBundle.putString("Record", "消费记录");
                consumeBundle.putSerializable("type", 3);
                start(RecordFragment.getInstance(consumeBundle));
                break;
            // Only the five ids in the annotation are wired to this method, so any other id falls
            // through here and does nothing.
            default:
                break;

        }
    }
}
