/*
 * Recharges an account in one of two ways: it pays an entered amount through Alipay or WeChat, or
 * it redeems a card number and password. Two checkboxes, their rows and focus changes in the input
 * fields all lead to straight() or card(), which record the chosen mode in nowRecharge. In direct
 * mode the recharge button checks the amount, stores it in mBlockRechargeMoney and opens a
 * payment-method picker; picking a method calls recharge(). In card mode the button posts the card
 * number and password through rechargeCardRecharge(). recharge hands the server reply either to
 * the Alipay SDK on a worker thread, whose result comes back through mHandler, or to WechatPay.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.alipay.sdk.app.PayTask;
import com.squareup.okhttp.Request;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.lanranex.lansu.R;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.CommonBean;
import com.lanranex.lansu.bean.PayResult;
import com.lanranex.lansu.bean.WXRechargeBean;
import com.lanranex.lansu.manager.OkHttpClientManager;
import com.lanranex.lansu.model.other.DataBlock;
import com.lanranex.lansu.utils.JsonUtils;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.utils.SPUtils;
import com.lanranex.lansu.utils.ToastUtils;
import com.lanranex.lansu.utils.UiUtils;
import com.lanranex.lansu.utils.WechatPay;
import com.lanranex.lansu.view.base.BaseFragment;
import com.lanranex.lansu.widget.WheelDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The fragment itself listens for clicks on the recharge button and the five option rows. The back
 * button reaches the no-argument onClick through the generated binder instead.
 */
public class RechargeFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.appBar_layout)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.back_toolbar)
    FrameLayout mBackToolbar;
    @Bind(R.id.bt_recharge_recharge)
    Button mBtRechargeRecharge;
    @Bind(R.id.cb_cardRecharge_recharge)
    CheckBox mCbCardRechargeRecharge;
    @Bind(R.id.cb_straightRecharge_recharge)
    CheckBox mCbStraightRechargeRecharge;
    @Bind(R.id.et_cardNumber_recharge)
    EditText mEtCardNumberRecharge;
    @Bind(R.id.et_cardPassword_recharge)
    EditText mEtCardPasswordRecharge;
    @Bind(R.id.et_straightRecharge_recharge)
    EditText mEtStraightRechargeRecharge;
    @Bind(R.id.ll_cardRecharge_cbTrue1)
    LinearLayout mLlCardRechargeCbTrue1;
    @Bind(R.id.ll_cardRecharge_cbTrue2)
    LinearLayout mLlCardRechargeCbTrue2;
    @Bind(R.id.ll_cardRecharge_cbTrue3)
    LinearLayout mLlCardRechargeCbTrue3;
    @Bind(R.id.ll_straightRecharge_cbTrue1)
    LinearLayout mLlStraightRechargeCbTrue1;
    @Bind(R.id.ll_straightRecharge_cbTrue2)
    LinearLayout mLlStraightRechargeCbTrue2;
    @Bind(R.id.submit_textView)
    TextView mSubmitTextView;
    @Bind(R.id.title_toolbar_text)
    TextView mTitleToolbarText;
    @Bind(R.id.toolbar_comm)
    Toolbar mToolbarComm;

    /**
     * One progress dialog is shared by recharge and rechargeCardRecharge. It is created in
     * onFindView, so neither request may start before that method has run.
     */
    private WheelDialog progressInstance;

    // 充值
    private int nowRecharge;//记录用户当前选框
    private String out_trade_no;

    private OptionPicker pvTakeGoods;
    /**
     * Tags the Message that carries the Alipay result, so mHandler can tell it apart from other
     * messages.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Set from the amount field when the button is pressed and read later in the picker callback,
     * so the method picked always uses the amount entered at the moment of that press.
     */
    private String mBlockRechargeMoney;
    private String outTradeNo;
    private ArrayList<String> payMethods;
    private String memberName;
    private String mSelectedPayMethod;

    /**
     * A null bundle leaves the fragment without arguments.
     */
    public static final RechargeFragment getInstance(final Bundle bundle) {
        RechargeFragment mRechargeFragment = new RechargeFragment();
        if (bundle != null) {
            mRechargeFragment.setArguments(bundle);
        }
        return mRechargeFragment;
    }


    @Override
    protected int resourceRootViewId() {
        return R.layout.fragment_recharge;
    }

    @Override
    protected void onFindView(View view) {
        // Built once per view and reused for every request made from this screen.
        progressInstance = new WheelDialog.Builder(getActivity()).setMessage("请求中 ... ").onCreate();
    }

    @Override
    protected void init(View view) {
        //处理标题
        mTitleToolbarText.setText("充值");

        // setShippingMethods compares these labels by their exact text. If "支付宝支付" were changed
        // here and not there, Alipay picks would go down the WeChat branch.
        payMethods = new ArrayList<String>();
        payMethods.add("支付宝支付");
        payMethods.add("微信支付");

        mBtRechargeRecharge.setOnClickListener(this);
        // Focusing the amount field switches the screen to direct mode, and focusing the card
        // number field switches it to card mode.
        mEtStraightRechargeRecharge.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    straight();
                }
            }
        });
        mEtCardNumberRecharge.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    card();
                }
            }
        });
        // This repeats card() inline instead of calling it, because card() moves focus to the card
        // number field and would pull it away from the password field the user just focused.
        mEtCardPasswordRecharge.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mCbCardRechargeRecharge.setChecked(true);
                    mCbStraightRechargeRecharge.setChecked(false);
                    nowRecharge = 2;
                    mEtCardPasswordRecharge.requestFocus();
                }
            }
        });
        mLlStraightRechargeCbTrue1.setOnClickListener(this);
        mLlStraightRechargeCbTrue2.setOnClickListener(this);
        mLlCardRechargeCbTrue1.setOnClickListener(this);
        mLlCardRechargeCbTrue2.setOnClickListener(this);
        mLlCardRechargeCbTrue3.setOnClickListener(this);

        // Unchecking either box switches to the other mode, so once the user has chosen, exactly
        // one box is checked. This re-entry ends because setChecked only notifies listeners when
        // the state actually changes. For example, checking the direct box calls straight(), which
        // unchecks the card box; that box's listener calls straight() again, and the second pass
        // changes nothing.
        mCbStraightRechargeRecharge.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    straight();
                } else {
                    card();
                }
            }
        });

        mCbCardRechargeRecharge.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    card();
                } else {
                    straight();
                }
            }
        });
    }

    /**
     * Mode 2 is card recharge. nowRecharge starts at 0 and only straight() and card() change it,
     * so the recharge button does nothing until one of them has run.
     */
    private void card() {
        mCbCardRechargeRecharge.setChecked(true);
        mCbStraightRechargeRecharge.setChecked(false);
        nowRecharge = 2;
        mEtCardNumberRecharge.requestFocus();
    }

    /**
     * Mode 1 is direct payment of an entered amount.
     */
    private void straight() {
        mCbStraightRechargeRecharge.setChecked(true);
        mCbCardRechargeRecharge.setChecked(false);
        nowRecharge = 1;
        mEtStraightRechargeRecharge.requestFocus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The binding is done on the root view returned by the base class, and onDestroyView
        // undoes it after super returns.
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

    @Override
    public void onClick(View v) {
        // Clicks on the second direct row and on the second and third card rows match no case and
        // do nothing.
        switch (v.getId()) {
            //充值
            case R.id.ll_straightRecharge_cbTrue1:
                straight();
                break;
            case R.id.ll_cardRecharge_cbTrue1:
                card();
                break;
            //点击充值请求网络
            case R.id.bt_recharge_recharge:
                // When nowRecharge is still 0, neither branch runs and the press is ignored.
                if (nowRecharge == 1) {
                    // The picker opens only when both UiUtils checks return true. Until a method
                    // is picked, the amount stays as trimmed text.
                    mBlockRechargeMoney = mEtStraightRechargeRecharge.getText().toString().trim();
                    //数据编辑是否输入
                    if (UiUtils.editTextIsNull(mBlockRechargeMoney, "请输入充值金额")) {
                        //数据是否不少于10元
                        if (UiUtils.lowestTenYuan(mBlockRechargeMoney, "亲,充值金额不能少于10元噢")) {
                            // 选择支付方式
                            setShippingMethods();
                        }
                    }
                } else if (nowRecharge == 2) {
                    String mCardNumber = mEtCardNumberRecharge.getText().toString().trim();
                    String mCardPassword = mEtCardPasswordRecharge.getText().toString().trim();
                    // Both fields are trimmed first, so input made only of spaces counts as empty
                    // and shows the prompt.
                    if (!TextUtils.isEmpty(mCardNumber) && !TextUtils.isEmpty(mCardPassword)) {
                        // OKHTTP充值卡充值
                        rechargeCardRecharge(mCardNumber, mCardPassword);
                    } else {
                        ToastUtils.showShort("请输入充值卡号及密码");
                    }
                }
                break;
        }
    }

    /**
     * 设置支付方式
     */
    private void setShippingMethods() {
        // A new picker is built on each press, with the first method, Alipay, preselected.
        pvTakeGoods = new OptionPicker(getActivity(), payMethods);
        pvTakeGoods.setTitleText("选择支付方式");
        pvTakeGoods.setSelectedIndex(0);
        pvTakeGoods.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                pvTakeGoods.dismiss();
                try {
                    // An input such as "10" becomes 10.0. Text that cannot be parsed throws
                    // NumberFormatException, which the catch below prints, and no request is sent.
                    double money = Double.parseDouble(mBlockRechargeMoney);
                    if ("支付宝支付".equals(item)) {
                        recharge(money, "alipayNativePlugin");
                        return;
                    } else {
                        // The API object is created with a null app id only to read the WeChat API
                        // level the installed client supports. If that level is below the fixed
                        // minimum, the install prompt is shown instead of a request.
                        IWXAPI msgApi = WXAPIFactory.createWXAPI(getContext(), null);
                        boolean isPaySupported = msgApi.getWXAppSupportAPI() >= 0x22000001;
                        if (isPaySupported) {
                            recharge(money, "weiXinMobilePayPlugin");
                        } else {
                            ToastUtils.showShort("请先安装微信客户端");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        pvTakeGoods.show();
    }

    // 调起支付宝
    private void callAlipay(final String orderInfo) {
        // payV2 blocks until the payment finishes, so it runs on a new thread. The result is
        // posted to mHandler because the toast that reports it has to be shown from the handler's
        // thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(getActivity());
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);

                // The result map travels as obj, and SDK_PAY_FLAG tells handleMessage to cast it
                // back.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    // 支付宝
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // A Handler built without a Looper argument runs handleMessage on the thread that created
        // the fragment.
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The unchecked cast holds because only callAlipay sends SDK_PAY_FLAG, and it
                    // always attaches the map from payV2.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    // Only the exact status "9000" shows the success toast. Any other status,
                    // including null, shows the failure toast, since TextUtils.equals accepts
                    // null.
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为"9000"代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        }
    };


    /**
     * The amount is sent as the double's text, so an input of "10" goes out as "10.0". The
     * paymentPluginId also decides how onResponse parses the reply.
     */
    private void recharge(double money, final String paymentPluginId) {
        Map<String, String> map = new HashMap<>();
        // The dialog is shown before posting; onError and onResponse each dismiss it.
        progressInstance.show();

        map.put("paymentPluginId", paymentPluginId);
        map.put("amount", "" + money);

        String url = "http://203.0.113.10//app/member/cashier/submit.jhtml";
        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                progressInstance.dismiss();
                LoggerUtils.i("充值接口返回来的Exception" + e.toString());
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                LoggerUtils.i("获取充值接口需要的参数:  " + response);
                progressInstance.dismiss();
                // The same id that was sent to the server chooses which bean type the reply is
                // parsed into.
                switch (paymentPluginId) {
                    case "alipayNativePlugin":
                        try {
                            DataBlock mDataBlock = JsonUtils.parserJson(response, DataBlock.class);
                            // Alipay replies are checked against a Message.Type enum constant. On
                            // success, the data is turned into a string and passed to callAlipay
                            // as the order info; any other type returns without telling the user.
                            if (com.lanranex.lansu.model.other.Message.Type.success == mDataBlock.getMessage().getType()) {
                                //此处为支付宝接口
                                callAlipay(mDataBlock.getData() + "");
                            } else {
                                progressInstance.dismiss();
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "weiXinMobilePayPlugin":
                        WXRechargeBean mWXRechargeBean = JsonUtils.parserJson(response, WXRechargeBean.class);
                        // WeChat replies compare the type as a string. On success, "recharge" is
                        // written under isRecharge through SPUtils before WechatPay starts with
                        // the parsed bean.
                        if ("success".equals(mWXRechargeBean.getMessage().getType())) {
                            //设置在进入微信支付的状态
                            SPUtils.put(App.getContext(), "isRecharge", "recharge");
                            // 微信支付
                            new WechatPay().pay(getContext(), mWXRechargeBean);
                        } else {
                            progressInstance.dismiss();
                            return;
                        }
                        break;
                }
            }
        }, map);
    }

    /**
     * 充值卡充值
     */
    private void rechargeCardRecharge(String mCardNumber, String mCardPassword) {
        // The dialog is dismissed in both callbacks, whatever the outcome.
        progressInstance.show();
        String url = "http://203.0.113.10//app/cardCoupons/recharge.jhtml";
        HashMap<String, String> map = new HashMap<>();
        map.put("cardNo", mCardNumber);
        map.put("password", mCardPassword);
        // Because the callback is typed CommonBean, the reply arrives already parsed. A null bean
        // only dismisses the dialog.
        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<CommonBean>() {
            @Override
            public void onError(Request request, Exception e) {
                progressInstance.dismiss();
                ToastUtils.showShort("充值失败,请检查网络");
            }

            @Override
            public void onResponse(CommonBean mCommonBean) {
                progressInstance.dismiss();
                if (mCommonBean != null) {
                    // On success the screen is popped after the toast. Otherwise the content of
                    // the server's message is shown as the toast.
                    if ("success".equals(mCommonBean.getMessage().getType())) {
                        ToastUtils.showShort("充值成功");
                        pop();
                    } else {
                        ToastUtils.showShort(mCommonBean.getMessage().getContent());
                    }
                }
            }
        }, map);
    }
}
