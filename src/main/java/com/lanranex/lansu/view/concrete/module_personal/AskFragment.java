/*
 * Withdrawal screen: it collects the holder name, card number, bank, amount and pay password,
 * checks them and posts a cash-out request. init builds the picker's bank names from the
 * "bank_list" argument, and the index picked there later chooses the bankId that askCash sends. A
 * submit tap first runs isEditTextEmpty, which copies the trimmed inputs into the fields askCash
 * reads, so those two calls must run in that order. If the server refuses, its reply text can open
 * a real-name verification popup or a low balance popup; on success the fragment pops.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.squareup.okhttp.Request;
import com.lanranex.lansu.R;
import com.lanranex.lansu.bean.BankListBean;
import com.lanranex.lansu.bean.CommonBean;
import com.lanranex.lansu.manager.OkHttpClientManager;
import com.lanranex.lansu.utils.ToastUtils;
import com.lanranex.lansu.utils.UiUtils;
import com.lanranex.lansu.view.base.BaseFragment;
import com.lanranex.lansu.widget.popup.IsDeleterPopup;
import com.lanranex.lansu.widget.popup.LackOfBalacePopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**申请提现
 */
public class AskFragment extends BaseFragment implements View.OnClickListener{
    @Bind(R.id.back_toolbar)
    FrameLayout mBackToolbar;
    @Bind(R.id.title_toolbar_text)
    TextView mTitleToolbarText;
    Button mBt_askCash;//申请提现的按钮
    //会员姓名，卡号，银行，金额，支付密码
    private EditText mEt_memberName,mEt_blockNumber,mEt_askMoney,mEt_payPassword;
    private TextView mEt_bankName,mTv_canAskMoney;
    private IsDeleterPopup isTrueNamePopup;
    /**
     * Trimmed input snapshots written by isEditTextEmpty and read by askCash; mString holds the
     * card number.
     */
    private String mMemberName,mString,mBankName,mAskMoney,mPayPassword;
    private LackOfBalacePopup	 mLackOfBalacePopup;
    protected static final int FINISH = 2;
    protected static final int LOADING = 1;
    private OptionPicker pvTakeGoods;
    /**
     * Index into both bankInfo_list and bankName_list, which share the same order; it stays 0
     * until the picker reports a choice.
     */
    private int selectBankID;
    private ArrayList<BankListBean.DataEntitys.DataEntity> bankInfo_list;
    private ArrayList<String> bankName_list;
    private String trueName;
    private Object bankName;

    @Override
    protected int resourceRootViewId() {
        return R.layout.fragment_ask_cash;
    }
    @Override
    protected void onFindView(View view) {
        mBt_askCash = (Button) view.findViewById(R.id.bt_ask_cash);
        mEt_memberName = (EditText) view.findViewById(R.id.et_memberName_ask);
        mEt_blockNumber = (EditText) view.findViewById(R.id.et_blockNumber_ask);
        mEt_bankName = (TextView) view.findViewById(R.id.et_bankName_ask);
        mEt_askMoney = (EditText) view.findViewById(R.id.et_askMoney_ask);
        mEt_payPassword = (EditText) view.findViewById(R.id.et_payPassword_ask);
        mTv_canAskMoney = (TextView) view.findViewById(R.id.tv_canAskMoney_askCash);


        // Listeners are attached right after the views are found, since initEvent uses them.
        initEvent();
    }

    /**
     * Arguments are set only for a non-null bundle, yet init reads "canAskMoney" and "bank_list"
     * from getArguments(), so callers need to pass a bundle.
     */
    public static final AskFragment getInstance(Bundle bundle){
        AskFragment mAskFragment = new AskFragment();
        if (bundle != null ) {
            mAskFragment.setArguments(bundle);
        }
        return mAskFragment;
    }

    @Override
    protected void init(View view) {
        mTitleToolbarText.setText("提现");
        // The withdrawable amount arrives as a ready-made string and the banks as a serializable
        // ArrayList; mTitleToolbarText must already be bound by onCreateView.
        mTv_canAskMoney.setText(getArguments().getString("canAskMoney"));
        bankInfo_list = (ArrayList<BankListBean.DataEntitys.DataEntity>) getArguments().getSerializable("bank_list");
        //银行名称列表，供选择器使用
        bankName_list = new ArrayList<String>();

        // When no banks were passed, bankName_list stays empty but not null, and setBankData then
        // shows a toast instead of a picker.
        if (bankInfo_list != null && bankInfo_list.size() != 0) {
            for (int i = 0; i < bankInfo_list.size(); i++) {
                //获取bankName
                bankName_list.add(bankInfo_list.get(i).getDepositBank());
            }
        }
    }

    @Override
    protected boolean isAdapterSystemBar() {
        return false;
    }
    protected void initEvent(){
        mBt_askCash.setOnClickListener(this);//申请提现
        mEt_bankName.setOnClickListener(this);//选择银行
    }

    @Override
    public void onClick(View v) {
        // Handles taps from the two views registered in initEvent; the back toolbar goes through
        // the no-argument onClick instead.
        switch (v.getId()) {
            case R.id.et_bankName_ask://选择银行
                setBankData();
                break;
            case R.id.bt_ask_cash:
                // isEditTextEmpty returns true only when every check passes, so the request goes
                // out only for complete input.
                if(isEditTextEmpty()){
                    askCash();
                }

                break;

        }
    }



    public void askCash(){
        Map<String, String> map = new HashMap<>();
        // If the picker chose index 2, bankId is the id of bankInfo_list.get(2), the same entry
        // whose bank name was shown.
        map.put("bankId", "" + bankInfo_list.get(selectBankID).getId());
        map.put("payer", mMemberName);
        map.put("account", mString);
        map.put("method", "immediately");
        map.put("amount", mAskMoney);
        map.put("password", mPayPassword);

        String url = "http://203.0.113.10//app/member/cash/save.jhtml";
        // Posts the form fields asynchronously; the callback handles both a transport error and
        // the server's result message.
        OkHttpClientManager.postAsyn(url,
                new OkHttpClientManager.ResultCallback<CommonBean>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(CommonBean response) {
                        // Only a "success" type counts as done; any other type shows the server's
                        // content text and may open a follow-up popup.
                        if ("success".equals(response.getMessage().getType())) {
                            ToastUtils.showShort(response.getMessage().getContent());
                            pop();
                        } else {

                            ToastUtils.showShort(response.getMessage()
                                    .getContent());
                            // Follow-ups match the exact message text: refusal for lack of
                            // real-name verification opens the verification prompt, refusal for
                            // too little withdrawable balance opens the balance popup, and any
                            // other failure only shows the toast.
                            if ("没有通过实名认证的账户不能提现".equals(response.getMessage().getContent())) {
                                isTrueNameApprove();//进行实名验证
                            }
                            else if("账户可提现余额不足".equals(response.getMessage().getContent())){
                                startLackOfBalanceDialog();//余额不足
                            }
                        }
                    }
                },
                map
        );
    }

    /**
     * 余额不足
     */
    public void startLackOfBalanceDialog (){
        // Returns when the view is gone, because the popup is anchored to a view found through
        // getView().
        if (getView() == null) {
            return;
        }
        mLackOfBalacePopup = new LackOfBalacePopup(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.positiveButton_lack:
                        mLackOfBalacePopup.dismiss();
                        break;
                    case R.id.negativeButton_lack:
                        mLackOfBalacePopup.dismiss();
                        break;
                }
            }
        });
        // Shown at the bottom, anchored to the iv_lack_succesd view in this fragment's layout.
        mLackOfBalacePopup.showAtLocation((View) getView().findViewById(R.id.iv_lack_succesd), Gravity.BOTTOM, 0, 0);
    }
    /**
     * 实名认证
     */
    public void isTrueNameApprove(){
        // The last argument is the prompt text asking the user to pass real-name verification
        // first.
        isTrueNamePopup = new IsDeleterPopup(getActivity(), new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.positiveButton_isdeleter://取消认证
                        isTrueNamePopup.dismiss();
                        break;
                    case R.id.negativeButton_isdeleter://去认证
                        // If starting the activity throws, the exception is printed and the popup
                        // stays open, because dismiss comes after startActivity.
                        try{
                            startActivity(new Intent(getActivity(),TrueNameApproveActivity.class));//跳转到实名认证
                            isTrueNamePopup.dismiss();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                }
            }
        }, "请先通过实名认证...");
        isTrueNamePopup.showAtLocation((View) getView().findViewById(R.id.iv_lack_succesd), Gravity.BOTTOM, 0, 0);
    }
    /**
     * 是否为空判断
     */
    public boolean isEditTextEmpty(){
        // Trimming makes whitespace-only input count as blank.
        mMemberName = mEt_memberName.getText().toString().trim();
        mString = mEt_blockNumber.getText().toString().trim();
        mBankName = mEt_bankName.getText().toString().trim();
        mAskMoney = mEt_askMoney.getText().toString().trim();
        mPayPassword = mEt_payPassword.getText().toString().trim();

        // The && chain stops at the first failing check, so the checks run in field order and the
        // 10 yuan minimum is only tested once the amount is non-empty.
        return UiUtils.editTextIsNull(mMemberName,"亲,开户名称不能为空!")&&
                UiUtils.editTextIsNull(mString,"亲,提现卡号不能为空!")&&
                UiUtils.editTextIsNull(mBankName,"亲,开户银行不能为空!")&&
                UiUtils.editTextIsNull(mAskMoney,"亲,提现金额不能为空!")&&
                UiUtils.lowestTenYuan(mAskMoney,"亲,提现金额不能少于10元!")&&
                UiUtils.editTextIsNull(mPayPassword,"亲,支付密码不能为空!");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super has inflated the layout fills the @Bind fields and wires the
        // back-button listener.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);

    }

    @OnClick(R.id.back_toolbar)
    public void onClick() {
        pop();
    }

    private void setBankData() {

        // The picker is built on the first tap that finds a non-empty list and is reused on later
        // taps; its listener stores the index and shows the chosen name.
        if (pvTakeGoods == null&&bankName_list!= null && !bankName_list.isEmpty()) {
            // 初始化银行选择器
            pvTakeGoods = new OptionPicker(getActivity(), bankName_list);
            pvTakeGoods.setTitleText("选择银行");
            pvTakeGoods.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {

                @Override
                public void onOptionPicked(int index, String item) {
                    selectBankID = index;
                    mEt_bankName.setText(item);
                }
            });
        } else if (bankName_list == null || bankName_list.isEmpty()) {

            ToastUtils.showShort("暂无银行可选");
        }

        if (pvTakeGoods != null) {
            pvTakeGoods.show();
        }
    }
}
