/*
 * Shows a checkout screen for the cart items passed in the launching Intent and takes the user
 * through paying for them. Shipping and payment names are fetched from the server and offered in
 * pickers. When the user taps Pay, onClick checks the address and, for overseas shipping, that the
 * address is verified. getPaymentMethods and getShippingMethods then map the shown labels back to
 * server ids. Next, either createOrder posts a new order (when a "token" extra exists) or toPayfor
 * pays the existing order "sn". toPayfor routes to WeChat, Alipay or RemainderActivity; Alipay
 * results return through mHandler. An RxBus subscription closes the screen when a matching
 * MessengerBean reports success.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.qqtheme.framework.picker.OptionPicker;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.lanranex.lansu.R;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.AddressBean;
import com.lanranex.lansu.bean.MessengerBean;
import com.lanranex.lansu.bean.MsgBean_;
import com.lanranex.lansu.bean.PayResult;
import com.lanranex.lansu.bean.PaymentMethods;
import com.lanranex.lansu.bean.RechargeBean;
import com.lanranex.lansu.bean.ShippingMethodsBean;
import com.lanranex.lansu.bean.ShoppingGoodsBean;
import com.lanranex.lansu.bean.WXRechargeBean;
import com.lanranex.lansu.imageloader.LoaderManager;
import com.lanranex.lansu.manager.OkHttpClientManager;
import com.lanranex.lansu.model.httpRetrofit.ApiService;
import com.lanranex.lansu.model.httpRetrofit.HttpRetrofit;
import com.lanranex.lansu.model.main.ComSubscriber;
import com.lanranex.lansu.model.other.DataBlock;
import com.lanranex.lansu.model.other.RxBus;
import com.lanranex.lansu.utils.JsonUtils;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.utils.NetCallback;
import com.lanranex.lansu.utils.NetRequest;
import com.lanranex.lansu.utils.SPUtils;
import com.lanranex.lansu.utils.ToastUtils;
import com.lanranex.lansu.utils.TransformerThreadSchedulers;
import com.lanranex.lansu.view.base.BaseActivity;
import com.lanranex.lansu.widget.NoSlippageListView;
import com.lanranex.lansu.widget.WheelDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class OrderFormActivity extends BaseActivity implements View.OnClickListener {
    // goods
    private List<ShoppingGoodsBean.DataEntity.CartEntity.CartItemsEntity> mData;
    /**
     * Filled by dataPayMode's response in server order, so its indexes line up with payData;
     * getPaymentMethods searches it by name to find the id.
     */
    private List<PaymentMethods.DataEntity.PaymentMethodsEntity> mPayMethodsEntity;
    /**
     * Filled by dataShippingMode in server order, parallel to takeGoodsData; getShippingMethods
     * searches it by name to get the shipping id.
     */
    private List<ShippingMethodsBean.DataEntity.ShippingMethodsEntity> mShippingMethodEntity;

    // money
    private TextView mTv_money;
    /**
     * Shows allMoney, the amount actually charged after any coupon.
     */
    private TextView mTv_realMoney;

    private ImageView mIv_back;
    // notice
    private TextView mTv_title;
    private TextView mTv_preferential;
    private NoSlippageListView mListView;

    // AddressBean
    private TextView mTv_name;
    private TextView mTv_address;
    /**
     * Re-read from SPUtils in getAddress on every resume; null means no address was chosen, which
     * blocks payment, and createOrder reads its id.
     */
    private AddressBean.DataEntity mRess;
    // pay
    private TextView mTv_payMethod;
    private TextView mTv_shippingMethod;
    private TextView mTv_authentication;
    private RelativeLayout address;

    /**
     * Built lazily on the first shipping tap and reused afterwards, so the title, list and target
     * view from that first call stay in effect.
     */
    private OptionPicker pvTakeGoods;
    private RelativeLayout show;
    private RelativeLayout show_paymode;

    /**
     * Shipping names appended by dataShippingMode; the picker shows these and the chosen text is
     * matched back by name.
     */
    private ArrayList<String> takeGoodsData = new ArrayList<>();
    private ArrayList<String> payData = new ArrayList<>();
    /**
     * Trimmed "money" extra, the base total; onResume subtracts a coupon from this value, not from
     * allMoney.
     */
    private String mMoney;
    /**
     * Amount sent to payment. It starts as mMoney parsed and is reduced by a coupon in onResume;
     * for example, money "120.5" with coupon "20" gives 100.5.
     */
    private double allMoney;
    /**
     * Copied from the stored address; overseas shipping labels require it to be true before
     * paying.
     */
    private boolean mIsVerify;
    /**
     * Identifies this screen in MessengerBean.getWhois so the RxBus subscriber only reacts to
     * events addressed here.
     */
    public static final int OrderForActivityCode = OrderFormActivity.class.hashCode();
    /**
     * Holds the RxBus subscription so onDestroy can unsubscribe it.
     */
    private CompositeSubscription mCompositeSubscription;
    private OptionPicker mPayOptionPicker = null;
    /**
     * Empty until onResume takes a coupon id from SPUtils; createOrder sends it as "code".
     */
    private String mCoupoID = "";
    /**
     * Progress dialog shown while beforeSDK_IDL's payment request runs and dismissed in both of
     * its callbacks.
     */
    WheelDialog mWheelDialog;
    private EditText mEt_words;

    @Override
    protected boolean isAdaptSystemBar() {
        return false;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.orderform_activity;
    }

    @Override
    protected void findViews() {
        show = (RelativeLayout) findViewById(R.id.show_popup);
        show_paymode = (RelativeLayout) findViewById(R.id.show_paymode);
        mListView = (NoSlippageListView) findViewById(R.id.orderForm_lv);
        mTv_name = (TextView) findViewById(R.id.orderForm_tv_name);
        mTv_address = (TextView) findViewById(R.id.orderForm_tv_address);
        mTv_money = (TextView) findViewById(R.id.orderForm_tv_money);
        mTv_realMoney = (TextView) findViewById(R.id.orderForm_tv_realMoney);
        address = (RelativeLayout) findViewById(R.id.orderform_address);
        mTv_authentication = (TextView) findViewById(R.id.order_tv_authentication);
        mEt_words = (EditText) findViewById(R.id.order_et_words);
        mTv_payMethod = (TextView) findViewById(R.id.tv_payMethod);
        mTv_preferential = (TextView) findViewById(R.id.orderForm_tv_preferential);
        mTv_title = (TextView) findViewById(R.id.tv_base_title);
        mIv_back = (ImageView) findViewById(R.id.iv_base_back);
        mTv_shippingMethod = (TextView) findViewById(R.id.tv_shippingMethod);
        // The pay button is only held locally; onClick recognises it by its id.
        View mView = findViewById(R.id.payment_bt_goPay);
        mView.setOnClickListener(this);
        // Must come after the lookups above because initEvent attaches listeners to these fields.
        initEvent();

    }

    @Override
    protected void initData() {
        // Both requests are asynchronous; their callbacks fill the picker lists and default labels
        // later. setShippingPay ignores taps while payData is still empty.
        dataShippingMode();
        dataPayMode();
        mTv_title.setText("订单结算");
        mData = new ArrayList<>();
        mData.clear();
        // Replaces the list created just above; it is null when no "orderForm" extra was given,
        // and then the list, totals and mMoney stay unset.
        mData = (List<ShoppingGoodsBean.DataEntity.CartEntity.CartItemsEntity>) getIntent().getSerializableExtra("orderForm");
        if (mData != null) {
            // "money" must parse as a double; for example, " 99.00 " is trimmed to "99.00" and
            // gives allMoney 99.0, shown as "￥ 99.0".
            mMoney = getIntent().getStringExtra("money").trim();
            mListView.setAdapter(new MyAdapter(mData));
            mTv_money.setText("￥ " + mMoney);
            allMoney = Double.parseDouble(mMoney);
            mTv_realMoney.setText("￥ " + allMoney);
        }

        // The stored "isHaveCoupon" flag decides whether the coupon label is enabled and which
        // text it shows.
        boolean coupon = (boolean) SPUtils.get(App.getContext(), "isHaveCoupon", false);
        if (coupon) {
            mTv_preferential.setEnabled(true);
            mTv_preferential.setText(App.getInstance().getResources().getString(R.string.orderForm_preferential_yes));

        } else {
            mTv_preferential.setEnabled(false);
            mTv_preferential.setText(App.getInstance().getResources().getString(R.string.orderForm_preferential_no));
        }
        mWheelDialog = new WheelDialog.Builder(this).onCreate();
        mCompositeSubscription = new CompositeSubscription();
        // Bus events pass through TransformerThreadSchedulers. Only a MessengerBean whose whois
        // equals OrderForActivityCode, with type 0 and content "sucess", closes the screen; every
        // other event is ignored.
        Subscription mSubscription = RxBus.getInstance().getSerializedSubject()
                .compose(TransformerThreadSchedulers.get())
                .subscribe(new Action1() {
                               @Override
                               public void call(Object o) {
                                   if (o instanceof MessengerBean) {
                                       MessengerBean mMessengerBean = (MessengerBean) o;
                                       int mWhois = mMessengerBean.getWhois();
                                       if (mWhois == OrderForActivityCode) {
                                           if (mMessengerBean.getType() == 0 && mMessengerBean.getContent().equals("sucess")) {
                                               finish();
                                           }
                                       }

                                   }
                               }
                           }
                );
        // Registered here so onDestroy can release it along with anything else in the composite.
        mCompositeSubscription.add(mSubscription);
    }

    /**
     * Shows the shipping picker. The picked item is written into tv, and getShippingMethods later
     * matches that text against the server names.
     */
    private void setShippingMethods(TextView tv, String methods, final ArrayList<String> data) {
        LoggerUtils.i("data:" + data.toString());

        if (data != null && pvTakeGoods == null) {
            pvTakeGoods = new OptionPicker(this, data);
            pvTakeGoods.setTitleText(methods);
            pvTakeGoods.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    // Only writes the item when the index lies inside the list.
                    if (data.size() > index) {
                        tv.setText(item);
                    }
                }
            });
        }
        pvTakeGoods.show();

    }

    /**
     * Same pattern as setShippingMethods but for payment names, and it shows nothing while data is
     * null or empty, for example before dataPayMode's response arrives.
     */
    private void setShippingPay(TextView tv, String methods, final ArrayList<String> data) {
        if (data == null || data.isEmpty()) return;
        LoggerUtils.i("data:" + data.toString());

        if (data != null && mPayOptionPicker == null) {
            mPayOptionPicker = new OptionPicker(this, data);
            mPayOptionPicker.setTitleText(methods);
            mPayOptionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    if (data.size() > index) {
                        tv.setText(item);
                    }
                }
            });
        }
        mPayOptionPicker.show();

    }

    /**
     * Posts a single blank parameter. On a non-null response it stores the entities, shows the
     * first name as the default choice and appends each name to takeGoodsData.
     */
    private void dataShippingMode() {
        // 请求服务器返回配送方式
        OkHttpClientManager.postAsyn(
                "http://203.0.113.10//app/member/order/getShippingMethods.jhtml",
                new OkHttpClientManager.ResultCallback<ShippingMethodsBean>() {

                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showShort("出错");
                    }

                    @Override
                    public void onResponse(ShippingMethodsBean response) {
                        if (response != null) {
                            mShippingMethodEntity = response.getData().getShippingMethods();
                            // The first server entry becomes the default label, so paying without
                            // opening the picker uses it; a null name shows as empty.
                            mTv_shippingMethod.setText(mShippingMethodEntity.get(0).getName() == null ? "" : mShippingMethodEntity.get(0).getName());
                            for (int i = 0; i < mShippingMethodEntity.size(); i++) {
                                takeGoodsData.add(mShippingMethodEntity.get(i).getName());
                            }
                        }
                    }
                },
                new OkHttpClientManager.Param("", ""));
    }

    /**
     * Mirrors dataShippingMode for payment methods. It fills mPayMethodsEntity and payData and
     * shows the first name as the default payment label.
     */
    private void dataPayMode() {
        OkHttpClientManager.postAsyn(
                "http://203.0.113.10//app/member/order/getPaymentMethods.jhtml",
                new OkHttpClientManager.ResultCallback<PaymentMethods>() {

                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showShort("出错");
                    }

                    @Override
                    public void onResponse(PaymentMethods response) {
                        if (response != null) {
                            mPayMethodsEntity = response.getData().getPaymentMethods();
                            mTv_payMethod.setText(mPayMethodsEntity.get(0).getName() == null ? "" : mPayMethodsEntity.get(0).getName());
                            for (int i = 0; i < mPayMethodsEntity.size(); i++) {
                                payData.add(mPayMethodsEntity.get(i).getName());
                            }
                        }
                    }
                },
                new OkHttpClientManager.Param("", ""));
    }

    // 优惠券
    @Override
    protected void onResume() {
        // Reloaded on every resume, so an address chosen on the page opened from onClick appears
        // on return.
        getAddress();
        // The coupon value and id are handed over through SPUtils. Both must be non-empty, and
        // both are cleared right after so the same coupon is applied only once.
        String coupo = (String) SPUtils.get(this, "COUPONSTR", "");
        String coupoID = (String) SPUtils.get(this, "couponid", "");
        if (!TextUtils.isEmpty(coupo) && !TextUtils.isEmpty(coupoID)) {
            mCoupoID = coupoID;
            mTv_preferential.setText(coupo + "元优惠券");
            SPUtils.put(this, "COUPONSTR", "");
            SPUtils.put(this, "couponid", "");
            // Subtracts from the base mMoney, so a later coupon replaces an earlier one instead of
            // stacking; for example, mMoney "100" with coupon "15" shows "￥ 85.0".
            allMoney = Double.parseDouble(mMoney) - Double.parseDouble(coupo);
            mTv_realMoney.setText("￥ " + allMoney);
        }
        super.onResume();
    }

    /**
     * Reads the stored "address" object and builds the labels. Missing province, city or area
     * parts become empty strings, so the address line still renders.
     */
    private void getAddress() {
        mRess = (AddressBean.DataEntity) SPUtils.readProduct(this, "address");


        if (mRess != null) {
            String mProvince;
            AddressBean.DataEntity.ProvinceAreaEntity provinceArea = mRess.getProvinceArea();
            if (provinceArea != null) {
                mProvince = provinceArea.getName();
            } else {
                mProvince = "";
            }
            String mCity;
            AddressBean.DataEntity.CityAreaEntity cityArea = mRess.getCityArea();
            if (cityArea != null) {
                mCity = cityArea.getName();
            } else {
                mCity = "";
            }
            String mNeighborhood;
            AddressBean.DataEntity.AreaEntity area = mRess.getArea();
            if (area != null) {
                mNeighborhood = area.getName();
            } else {
                mNeighborhood = "";
            }
            String mDoorplate = mRess.getAddress();
            mTv_name.setText(mRess.getConsignee() + "      " + mRess.getPhone());
            mTv_address.setText(mProvince + "  " + mCity + "  " + mNeighborhood + "  " + mDoorplate);
            // Kept for the overseas-shipping check in onClick; the badge below mirrors it.
            mIsVerify = mRess.getIsVerify();
            if (mIsVerify) {
                mTv_authentication.setVisibility(View.VISIBLE);
            } else {
                mTv_authentication.setVisibility(View.GONE);
            }
        } else {
            // With no stored address the field shows a prompt rather than staying empty, which is
            // why the pay check also tests mRess.
            mTv_authentication.setVisibility(View.GONE);
            mTv_address.setText("请选择收货地址");
        }
    }


    /**
     * Called from findViews once the views exist; the pay button gets its listener there
     * separately.
     */
    protected void initEvent() {
        mIv_back.setOnClickListener(this);
        address.setOnClickListener(this);
        mTv_preferential.setOnClickListener(this);
        show.setOnClickListener(this);
        show_paymode.setOnClickListener(this);
    }

    /**
     * Opens MyOrderActivity with "index" 3 and closes this screen, so Back does not return to
     * checkout.
     */
    private void finishAndStartToMyOrder() {
        Intent intent = new Intent(this, MyOrderActivity.class);
        intent.putExtra("index", 3);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens ComFragmentActivity page 20 with "isClickItem" true; getAddress reads the
            // stored address again when this screen resumes.
            case R.id.orderform_address:
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("isClickItem", true);
                Intent mIntent = new Intent(this, ComFragmentActivity.class);
                mIntent.putExtras(mBundle);
                mIntent.putExtra("pager", 20);
                startActivity(mIntent);
                break;

            case R.id.show_popup:
                setShippingMethods(mTv_shippingMethod, "选择收货方式", takeGoodsData);
                break;

            case R.id.show_paymode:
                setShippingPay(mTv_payMethod, "选择支付方式", payData);
                break;

            // Checks run in order: address present, then verification for overseas shipping, then
            // a non-empty payment label.
            case R.id.payment_bt_goPay: // pay
                // 未选择地址时文本框显示提示语而非空，需同时判断地址对象
                if (mRess == null || TextUtils.isEmpty(mTv_address.getText().toString())) {
                    ToastUtils.showShort("请选择收货地址");
                } else {
                    // Exact matches against the two overseas labels; when unverified, the same
                    // address page is opened instead of paying.
                    if (("海外直邮".equals(mTv_shippingMethod.getText().toString())
                            || "海外".equals(mTv_shippingMethod.getText().toString()))
                            && !mIsVerify) {
                        ToastUtils.showShort("海外直邮需要进行实名认证，请先进行实名认证");
                        Bundle mBundle_ = new Bundle();
                        mBundle_.putBoolean("isClickItem", true);
                        Intent mIntents = new Intent(this, ComFragmentActivity.class);
                        mIntents.putExtras(mBundle_);
                        mIntents.putExtra("pager", 20);
                        startActivity(mIntents);
                    } else {
                        // 点击支付
                        String pay = mTv_payMethod.getText().toString();
                        if (TextUtils.isEmpty(pay)) {
                            ToastUtils.showShort("请选择一种支付方式");
                        } else {
                            getPaymentMethods(pay);
                        }
                    }
                }
                break;
            case R.id.iv_base_back:
                finish();
                break;
        }
    }

    // 微信支付
    public void pay(Context context, WXRechargeBean mWXRechargeBean) {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        // Copies each field of the server-signed prepay data into the request; the app is
        // registered with the same server-provided appid before sendReq.
        PayReq req = new PayReq();
        WXRechargeBean.DataEntity data = mWXRechargeBean.getData();
        msgApi.registerApp(data.getAppid());
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackageX();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();
        msgApi.sendReq(req);
    }

    // 根据支付方式 来调用 的哪个接口
    private void toPayfor(String pay, String sn, int paymentMethodId) {
        // Routes by substring of the payment name: WeChat, then Alipay, then account balance. A
        // name matching none of them does nothing, and a name containing several goes to the first
        // one checked.
        if (pay.contains("微信")) {
            LoggerUtils.i("Infoss微信 支付  开始");
            //通过WXAPIFactory工厂，获取IWXAPI的实例
            IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
            // 检查微信客户端是否支持支付
            boolean isPaySupported;
            // Compares the installed client's supported API level with a fixed threshold; below
            // it, the user is asked to install the client and no request is sent.
            if (msgApi.getWXAppSupportAPI() >= 570425345) {
                isPaySupported = true;
            } else {
                isPaySupported = false;
            }
            if (!isPaySupported) {
                ToastUtils.showShort("请先安装微信客户端");
            } else {
                beforeSDK_IDL(sn, "weiXinMobilePayPlugin", allMoney, paymentMethodId);
            }

        } else if (pay.contains("支付宝")) {
            Log.i("Infoss", "支付宝 支付  开始");
            // 请求返回之后  调用三方SDK
            beforeSDK_IDL(sn, "alipayNativePlugin", allMoney, paymentMethodId);
        } else if (pay.contains("账户")) {
            Log.i("Infoss", "账户 支付  开始");
            // Balance payment hands the order number, method id, amount and the launching "id"
            // extra to RemainderActivity; a missing "id" becomes the text "null".
            Intent gold = new Intent(this, RemainderActivity.class);
            gold.putExtra("sn", sn);
            gold.putExtra("paymentMethodId", paymentMethodId);
            gold.putExtra("remainderMoney", "" + allMoney);
            gold.putExtra("remainderID", "" +getIntent().getStringExtra("id"));
            startActivity(gold);
        }
    }

    // before
    private void beforeSDK_IDL(final String sn, final String paymentMethodPlagin, double allMoney, int paymentMethodId) {
        // Posts the order number, method id, plugin id and amount to the payment endpoint while
        // the dialog shows. The plugin id picks both the dialog text and how the response is
        // parsed. The allMoney parameter shadows the field, and couponId is always sent empty.
        Map<String, String> map = new HashMap<>();
        if ("alipayNativePlugin".equals(paymentMethodPlagin)) {
            mWheelDialog.setMessage("支付宝支付 ... ");
        } else {
            mWheelDialog.setMessage("微信支付 ... ");
        }
        mWheelDialog.onShow();
        LoggerUtils.i("正在调用三方支付,");
        map.put("sn", sn);  // 订单号
        map.put("couponId", "");  // 未使用优惠券
        map.put("paymentMethodId", paymentMethodId + ""); // 支付方式
        map.put("paymentPluginId", paymentMethodPlagin); // 支付的插件
        map.put("amount", allMoney + "");  // 支付值
        String url = "http://203.0.113.10//app/payment/payment.jhtml";
        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                mWheelDialog.onDismiss();
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                // Dismissed on both success and error so the dialog never stays up.
                mWheelDialog.onDismiss();
                LoggerUtils.i("调三方支付SDK前需要调用的接口返回来的成功信息:  " + response);
                Gson gson = new Gson();

                switch (paymentMethodPlagin) {
                    case "alipayNativePlugin":
                        try {
                            LoggerUtils.i("parse  Json");
                            // Two-step parse: the message part is turned back into JSON and parsed
                            // again into Message. Only Type.success calls callAlipay with the data
                            // as the order string; parse exceptions are only logged.
                            DataBlock mDataBlock = JsonUtils.parserJson(response, DataBlock.class);
                            mDataBlock.setMessage(JsonUtils.parserJson(JsonUtils.translateToJson(
                                    mDataBlock.getMessage()), com.lanranex.lansu.model.other.Message.class));
                            // 获取”type“的值 进行判断 请求是否成功
                            LoggerUtils.i("type:" + mDataBlock.getMessage().getType());
                            if (com.lanranex.lansu.model.other.Message.Type.success == mDataBlock.getMessage().getType()) {
                                // 请求成功
                                LoggerUtils.i("response sucess");
                                callAlipay(mDataBlock.getData() + "");
                            } else {
                                ToastUtils.showShort("出错:" + mDataBlock.getMessage().getContent());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LoggerUtils.i("exception:" + e.getMessage());
                        }
                        break;
                    case "weiXinMobilePayPlugin":
                        try {
                            // The WeChat reply is parsed with Gson. Message type "success"
                            // launches pay; otherwise the server's content is shown through
                            // mHandler, which belongs to the thread the activity was created on.
                            WXRechargeBean mWXRechargeBean = gson.fromJson(response, WXRechargeBean.class);
                            // 判断
                            if ("success".equals(mWXRechargeBean.getMessage().getType())) {
                                pay(OrderFormActivity.this, mWXRechargeBean);
                            } else {
                                LoggerUtils.i("微信支付返回来的失败信息  " + mWXRechargeBean.getMessage().getContent());
                                mHandler.post(() -> {
                                    ToastUtils.showShort(mWXRechargeBean.getMessage().getContent());
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        }, map);
    }

    // 支付宝 调用
    private void toAlipay(RechargeBean bean) {

        // Another Alipay path: sends the bean as JSON through the Retrofit service and passes the
        // returned data to callAlipay as the order string.
        LoggerUtils.i("url:http://203.0.113.10/Alipay/paymentForAlipay.jhtml     start");
        HttpRetrofit.configService(ApiService.class, "http://203.0.113.10/")
                .getOrderInfoForAlipay(JsonUtils.toJson(bean))
                .compose(TransformerThreadSchedulers.get())
                .subscribe(new ComSubscriber<DataBlock>() {
                    @Override
                    public void onNext(DataBlock dataBlock) {
                        LoggerUtils.i("Object:" + dataBlock.getData());
                        callAlipay(dataBlock.getData() + "");
                    }
                });
    }

    /**
     * The what code that carries an Alipay result map from callAlipay's thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Handles SDK_PAY_FLAG messages by wrapping the result map in PayResult and checking its
     * status; success shows a toast and finishes, any other status shows a failure toast. Other
     * codes are ignored.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(App.getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                        OrderFormActivity.this.finish();
                    } else {
                        Toast.makeText(OrderFormActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * payV2 blocks until the payment ends, so it runs on a new thread. The result map is sent to
     * mHandler, so the toast and finish happen on the handler's thread.
     */
    final void callAlipay(final String orderInfo) {
        LoggerUtils.i("call alipay ");
        Thread thread = new Thread(() -> {
            LoggerUtils.i("Thread start ");
            PayTask alipay = new PayTask(OrderFormActivity.this);
            LoggerUtils.i("Thread start  to  payV2 payV2 ");
            Map<String, String> result = alipay.payV2(orderInfo, true);
            LoggerUtils.i("pay  result:" + result);
            mHandler.obtainMessage(SDK_PAY_FLAG, result).sendToTarget();
        });
        // 必须异步调用
        thread.start();
    }

    /**
     * Maps the shown payment label back to its server id by exact name. The first match wins and
     * stops the loop; if the list was never loaded, nothing happens and no message is shown.
     */
    private void getPaymentMethods(String pay) {
        if (mPayMethodsEntity != null) {
            // Shown before matching, so it appears even when no name matches.
            ToastUtils.show(App.getContext(), "正在跳转支付...", Toast.LENGTH_SHORT);
            Log.i("Infoss", "mPayMethodsEntitySize:" + mPayMethodsEntity.size());
            for (int i = 0; i < mPayMethodsEntity.size(); i++) {

                Log.i("Infoss", "mPay:" + mPayMethodsEntity.get(i).getName() + "    name:" + mTv_payMethod.getText().toString() + "  id:" + mPayMethodsEntity.get(i).getId());
                if (mTv_payMethod.getText().toString().equals(mPayMethodsEntity.get(i).getName())) {
                    // 支付方式ID
                    getShippingMethods(pay, mPayMethodsEntity.get(i).getId());
                    break;
                }
            }
        }
    }

    // 配送方式
    private void getShippingMethods(String pay, int payMethodId) {
        // For the entity whose name equals the shipping label, an empty "token" extra means the
        // order already exists under "sn" and is paid directly. Otherwise a new order is created
        // with this shipping id.
        if (mShippingMethodEntity != null) {
            Log.i("Infoss", "getShippingMethods:" + payMethodId + "   payString:" + pay + "  size:" + mShippingMethodEntity.size());
            for (int i = 0; i < mShippingMethodEntity.size(); i++) {
                if (mTv_shippingMethod.getText().toString().equals(mShippingMethodEntity.get(i).getName())) {
                    if (TextUtils.isEmpty(getIntent().getStringExtra("token"))) {

                        Log.i("Infoss", "toPayfor:" + pay);
                        toPayfor(pay, getIntent().getStringExtra("sn"), payMethodId);

                    } else {
                        Log.i("Infoss", "create order");
                        createOrder(payMethodId, mShippingMethodEntity.get(i).getId());
                    }
                }
            }
        }

    }

    // 创建订单   并取得订单号进行支付
    private void createOrder(int payMethodId, int shippingID) {
        // Builds the order form from the token, the receiver id and the two method ids, plus the
        // coupon code and memo. mRess is non-null here because onClick checked it before reaching
        // this path.
        Map<String, String> map = new HashMap<>();
        String token = getIntent().getStringExtra("token");
        map.put("cartToken", token); // token
        map.put("receiverId", mRess.getId() + "");  // 收货人
        map.put("paymentMethodId", payMethodId + "");  // 支付方式
        map.put("shippingMethodId", shippingID + ""); // 配送方式
        map.put("isInvoice", "false");  // 是否发票
        map.put("useBalance", "false");  // 使用余额
        map.put("code", mCoupoID);
        map.put("invoiceTitle", "");

        String memoString = mEt_words.getText().toString();
        map.put("memo", memoString);
        Log.i("Infoss", "map:" + map.toString());

        String pay = mTv_payMethod.getText().toString();

        // Non-balance payment: posts the order, and on "success" with a non-empty data field that
        // field is the new order number passed to toPayfor. An "error" shows its content, and an
        // empty body shows a toast.
        if (!pay.contains("账户")) {


            OkHttpClientManager client = OkHttpClientManager.getInstance();
            NetRequest.getTemplet(client.getClient(), map, "http://203.0.113.10//app/member/order/create.jhtml", new NetCallback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    Log.i("Infoss", "e   fail    :" + e.getMessage());
                    e.printStackTrace();
                }

                @Override
                public void onResponse(String response) throws IOException {
                    Log.i("Infoss:", "   response:" + response);
                    if (TextUtils.isEmpty(response)) {
                        ToastUtils.show(App.getContext(), "创建订单异常", Toast.LENGTH_SHORT);
                    } else {
                        MsgBean_ mMsgBean = JsonUtils.parserJson(response, MsgBean_.class);
                        if ("error".equals(mMsgBean.getMessage().getType())) {
                            ToastUtils.showShort(mMsgBean.getMessage().getContent());
                        } else if ("success".equals(mMsgBean.getMessage().getType())) {
                            if (!TextUtils.isEmpty(pay) && !TextUtils.isEmpty(mMsgBean.getData())) {
                                toPayfor(pay, mMsgBean.getData(), payMethodId);
                            }
                        }
                    }

                }
            });
        } else {
            // 余额支付: RemainderActivity creates the order with the payment password
            Intent gold = new Intent(this, RemainderActivity.class);
            // Balance payment: the unsent form goes to RemainderActivity, and the registered
            // listener finishes this screen when that one reports back.
            gold.putExtra("createOrder", (HashMap<String, String>) map);
            gold.putExtra("remainderMoney", "" + allMoney);
            RemainderActivity.onFinishChangeListener(isFinish -> finish());
            startActivity(gold);
        }


    }

    @Override
    protected void onStop() {
        // Only defers to the base class.
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets result code 1 and puts "isStartOnce" true on the launching Intent.
        setResult(1, getIntent().putExtra("isStartOnce", true));
        // Stops RxBus events reaching a destroyed activity; the null check covers an initData that
        // never ran.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * Lists the cart items. getView inflates a row only when no recycled view is given and caches
     * its sub-views in a ViewHolder tag. getItem returns null and getItemId returns 0.
     */
    private class MyAdapter extends BaseAdapter {
        List<ShoppingGoodsBean.DataEntity.CartEntity.CartItemsEntity> goodsData = new ArrayList<>();

        public MyAdapter(List<ShoppingGoodsBean.DataEntity.CartEntity.CartItemsEntity> data) {
            goodsData.clear();
            // The field becomes the caller's list itself, so the adapter shows whatever that list
            // holds.
            goodsData = data;
        }

        @Override
        public int getCount() {
            return goodsData.size();
        }

        @Override
        public Object getItem(int positon) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // A null view means a new row is needed; otherwise the holder is taken from the
            // recycled view's tag.
            if (view == null) {
                holder = new ViewHolder();
                view = View.inflate(OrderFormActivity.this, R.layout.orderform_lv_item, null);
                holder.of_iv_icon = (ImageView) view.findViewById(R.id.orderForm_lv_icon);
                holder.of_tv_money = (TextView) view.findViewById(R.id.orderForm_tv_money);
                holder.of_tv_name = (TextView) view.findViewById(R.id.orderForm_tv_name);
                holder.of_tv_number = (TextView) view.findViewById(R.id.orderForm_tv_number);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            ShoppingGoodsBean.DataEntity.CartEntity.CartItemsEntity goodsInfo = goodsData.get(i);
            // Loads the thumbnail asynchronously through LoaderManager into the possibly recycled
            // image view.
            LoaderManager.load(holder.of_iv_icon, goodsInfo.getThumbnail(), App.getContext());
            holder.of_tv_money.setText("￥ " + goodsInfo.getSubTotal());
            holder.of_tv_name.setText(goodsInfo.getFullName());
            holder.of_tv_number.setText("x" + goodsInfo.getQuantity());
            return view;
        }
    }

    /**
     * Caches a row's four sub-views on its tag so recycled rows skip the findViewById lookups.
     */
    private class ViewHolder {
        ImageView of_iv_icon;
        TextView of_tv_money;
        TextView of_tv_name;
        TextView of_tv_number;
    }

}
