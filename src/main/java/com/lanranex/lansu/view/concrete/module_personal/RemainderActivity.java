/*
 * Takes payment for an order from the member's account balance. On load it fetches the current
 * clear balance from the server and shows it next to the amount due, which arrives as the
 * "remainderMoney" intent extra. The pay button goes ahead only once the balance has loaded, the
 * balance covers the amount and a password is typed. It then either pays an existing order through
 * the wallet endpoint when a "remainderID" extra is present, or creates the order with balance
 * payment from a serialized parameter map. One wait dialog is shown around these requests, and a
 * successful payment closes this screen and opens MyOrderActivity.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.lanranex.lansu.R;
import com.lanranex.lansu.bean.CommonBean;
import com.lanranex.lansu.bean.RemainderBean;
import com.lanranex.lansu.bean.WalletBean;
import com.lanranex.lansu.manager.OkHttpClientManager;
import com.lanranex.lansu.utils.ToastUtils;
import com.lanranex.lansu.utils.UiUtils;
import com.lanranex.lansu.view.base.BaseActivity;
import com.lanranex.lansu.widget.WheelDialog;

import java.util.HashMap;
import java.util.Map;

public class RemainderActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mBack;
    /**
     * Amount due as the raw string from the intent; it is shown as-is and also parsed as a double
     * when compared with the balance, so it must be numeric text.
     */
    private String mRemainderMoney;
    /**
     * Clear balance from the last successful balance query; meaningful only while mMoneyLoaded is
     * true.
     */
    double mMoney;
    /**
     * Set only after a successful balance response, so the pay button can tell a zero balance
     * apart from a balance not fetched yet.
     */
    private boolean mMoneyLoaded;
    TextView mTv_remainderMoney;
    WheelDialog mWheelDialog;
    private EditText mEt_password;
    /**
     * Held in a static field, so a listener registered through onFinishChangeListener applies to
     * every instance of this screen and stays set after it finishes; createOrder calls it with
     * true after a successful payment.
     */
    public static finishChangeListener mFinishChangeListener;

    public static void onFinishChangeListener(finishChangeListener finishChangeListener) {
        mFinishChangeListener = finishChangeListener;
    }

    public interface finishChangeListener{
        void changeListener(boolean isFinish);
    }


    @Override
    protected int getContentViewResId() {
        return R.layout.activity_remainder;
    }

    @Override
    protected boolean isAdaptSystemBar() {
        return false;
    }

    @Override
    protected void findViews() {
        mBack = (ImageView) findViewById(R.id.iv_base_back);
        TextView title = (TextView) findViewById(R.id.tv_base_title);
        title.setText("我的订单");
        TextView tv_payMoney = (TextView) findViewById(R.id.remainder_tv_payMoney);
        mTv_remainderMoney = (TextView) findViewById(R.id.remainder_tv_remainderMoney);
        mEt_password = (EditText) findViewById(R.id.remainder_et_password);//密码
        mRemainderMoney = getIntent().getStringExtra("remainderMoney");
        tv_payMoney.setText("￥ " + mRemainderMoney);
        // This one dialog instance is reused for the balance query and both payment requests.
        mWheelDialog = new WheelDialog.Builder(this).setMessage("请稍等 ... ").onCreate();
        View bt_goPay = findViewById(R.id.remainder_bt_goPay);

        bt_goPay.setOnClickListener(this);
        initEvent();
    }

    @Override
    protected void initData() {

        // Each callback dismisses the dialog by posting to the main thread with no delay; the
        // balance text itself is set directly in the callback.
        mWheelDialog.show();
        // 查询账户余额
        OkHttpClientManager.getAsyn("http://203.0.113.10//app/member/cash/gold.jhtml", new OkHttpClientManager.ResultCallback<RemainderBean>() {

            @Override
            public void onError(Request request, Exception e) {
                UiUtils.deliverToMainThread(() -> {
                    if (mWheelDialog != null)
                        mWheelDialog.dismiss();
                }, 0);

            }

            @Override
            public void onResponse(RemainderBean response) {
                UiUtils.deliverToMainThread(() -> {
                    if (mWheelDialog != null)
                        mWheelDialog.dismiss();
                }, 0);
                if (response != null) {
                    // Only a message type of "success" counts; any other type shows the server's
                    // message content and leaves mMoneyLoaded false, so the next tap on pay
                    // queries again.
                    if ("success".equals((response).getMessage().getType())) {
                        mMoney = response.getData().getClearBalance();
                        mMoneyLoaded = true;
                        mTv_remainderMoney.setText("￥ " + mMoney);
                    } else {
                        ToastUtils.showShort((response.getMessage().getContent()));
                    }

                }
            }
        });
    }

    //余额支付
    private void RemainderPay(String id, String password) {

        // couponId is always sent empty, and paymentMethodId falls back to 0 when the extra is
        // missing, so the server then receives "0".
        Map<String, String> map = new HashMap<>();
        map.put("sn", getIntent().getStringExtra("sn"));
        map.put("couponId", "");
        map.put("password", password);
        map.put("paymentMethodId", getIntent().getIntExtra("paymentMethodId", 0) + "");
        map.put("amount", mRemainderMoney + "");
        OkHttpClientManager.postAsyn("http://203.0.113.10//app/payment/wallet.jhtml", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                UiUtils.deliverToMainThread(() -> {
                    if (mWheelDialog != null)
                        mWheelDialog.dismiss();
                }, 0);
            }

            @Override
            public void onResponse(String response) {
                UiUtils.deliverToMainThread(() -> {
                    if (mWheelDialog != null)
                        mWheelDialog.dismiss();
                }, 0);
                if (response != null) {

                    // The callback is typed String, so the body is parsed into WalletBean here
                    // rather than by the client manager.
                    WalletBean walletBean = new Gson().fromJson(response, WalletBean.class);
                    if ("success".equals(walletBean.getMessage().getType())) {
                        ToastUtils.showShort("支付成功");
                        // finish() only marks this screen to close, so the order list below is
                        // still started.
                        finish();
                        Intent intent = new Intent(RemainderActivity.this, MyOrderActivity.class);
                        // The order list is opened with index 3, the same value createOrder
                        // passes.
                        intent.putExtra("index", 3);
                        startActivity(intent);
                    } else {
                        ToastUtils.showShort((walletBean.getMessage().getContent()));
                    }
                }

            }
        }, map);
    }

    //余额支付
    private void createOrder(String password) {
        mWheelDialog.show();
        // Reuses the order parameters built by the calling screen and adds the balance flag plus
        // the password under "enPassword".
        Map<String, String> map = (Map<String, String>) getIntent().getExtras().getSerializable("createOrder");
        if (map != null) {
            map.put("useBalance", "true");
            map.put("enPassword", password);
            OkHttpClientManager.postAsyn("http://203.0.113.10//app/member/order/create.jhtml", new OkHttpClientManager.ResultCallback<CommonBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    UiUtils.deliverToMainThread(() -> {
                        if (mWheelDialog != null)
                            mWheelDialog.dismiss();
                    }, 0);
                }

                @Override
                public void onResponse(CommonBean response) {
                    UiUtils.deliverToMainThread(() -> {
                        if (mWheelDialog != null)
                            mWheelDialog.dismiss();
                    }, 0);
                    if ("success".equals(response.getMessage().getType())) {
                        ToastUtils.showShort("支付成功");
                        // The listener is told before this screen finishes and the order list
                        // opens.
                        mFinishChangeListener.changeListener(true);
                        finish();
                        Intent intent = new Intent(RemainderActivity.this, MyOrderActivity.class);
                        intent.putExtra("index", 3);
                        startActivity(intent);
                    } else {
                        ToastUtils.showShort(response.getMessage().getContent());
                    }
                }
            }, map);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_base_back:
                finish();
                break;
            case R.id.remainder_bt_goPay://前往支付
                // Tapping before the balance has arrived starts another balance query instead of
                // paying.
                if (!mMoneyLoaded) {
                    ToastUtils.showShort("请稍等 ... ");
                    initData();
                } else if (mMoney - Double.parseDouble(mRemainderMoney) < 0) {
                    ToastUtils.showShort("余额不足请充值");
                } else {
                    String password = mEt_password.getText().toString();
                    if (TextUtils.isEmpty(password)) {
                        ToastUtils.showShort("支付密码不能为空");
                    } else {
                        // A non-empty "remainderID" sends the payment to the wallet endpoint;
                        // otherwise the order is created and paid in one request.
                        String id = getIntent().getStringExtra("remainderID");
                        if (!TextUtils.isEmpty(id)) {
                            RemainderPay(id, password);
                        } else {
                            createOrder(password);

                        }
                    }
                }
                break;
        }
    }

    /**
     * Only the back arrow is wired here; the pay button gets its listener in findViews, which
     * calls this method.
     */
    protected void initEvent() {
        mBack.setOnClickListener(this);
    }

}
