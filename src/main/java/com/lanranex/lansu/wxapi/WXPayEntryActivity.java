/*
 * Receives WeChat payment results. onCreate and onNewIntent pass the delivered intent to the
 * WeChat API, which calls back onReq or onResp. For a payment response, success is posted over
 * RxBus to the order screen with a toast, and the activity finishes. A shared-preferences
 * isRecharge flag decides whether success is reported as a recharge or a payment, and it is
 * cleared once a recharge succeeds.
 */
package com.lanranex.lansu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.lanranex.lansu.R;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.MessengerBean;
import com.lanranex.lansu.model.other.RxBus;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.utils.SPUtils;
import com.lanranex.lansu.utils.ToastUtils;
import com.lanranex.lansu.view.concrete.module_personal.OrderFormActivity;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private IWXAPI api;
	public  static  finishChangeListener mFinishChangeListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the latest delivery before the API handles it.
		setIntent(intent);
		api.handleIntent(intent, this);
		LoggerUtils.i("onNewIntent");
	}

	@Override
	public void onReq(BaseReq req) {
		LoggerUtils.i("onReq");
	}

	@Override
	public void onResp(BaseResp resp) {
		// Read before the type check so every branch sees the same value; an empty value means an
		// ordinary payment.
		String recharge= (String) SPUtils.get(App.getContext(),"isRecharge","");
		// 5: 微信支付回调
		if(resp.getType()==5){

                LoggerUtils.i( "微信回调相应码:"+resp.errCode);
                // Any errCode other than 0, -1 or -2 falls through without finish(), which leaves
                // this activity open.
                switch (resp.errCode) {
                    case 0:
						// Targets OrderFormActivity's code with type 0 as the success marker, and
						// is posted for both recharges and payments.
						RxBus.getInstance().postMessage(new MessengerBean().setWhois(OrderFormActivity.OrderForActivityCode).setType(0).setContent("sucess"));
                        if (!TextUtils.isEmpty(recharge)){
                            // Clearing the flag keeps the next payment from being reported as a
                            // recharge.
                            SPUtils.put(App.getContext(),"isRecharge","");
                            LoggerUtils.i("充值成功");
                            ToastUtils.showShort("充值成功");
                        }else {
                            LoggerUtils.i("支付成功");
                            ToastUtils.showShort("支付成功");
                        }
                        finish();
                        break;
                    case -1:
                        // The amount and order number saved before paying are read here only for
                        // logging.
                        String wxPayMoney = (String) SPUtils.get(App.getContext(),"wxPayMoney", "");
                        String sn = (String) SPUtils.get(App.getContext(),"wxPaySn", "");
                        LoggerUtils.i("wxPayMoney" + wxPayMoney);
                        LoggerUtils.i( "sn" + sn);
                        LoggerUtils.i( "可能的原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。");
                        if (!recharge.isEmpty()) {
                        }
                        finish();
                        break;
                    case -2:
                        // Shows a toast through the application context and then closes the
                        // activity.
                        Toast.makeText(App.getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                }
		}
		

	}
	public interface finishChangeListener{
		void changeListener(boolean isFinish, boolean isFinishOne);
	}


	public static void setOnFinishChangeListener(finishChangeListener f1){
		mFinishChangeListener = f1;
	}
}
