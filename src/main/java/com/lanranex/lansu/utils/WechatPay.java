/*
 * Launches a WeChat payment: the prepay fields of the server reply are copied into a PayReq, the
 * app id is registered with the WeChat API, and the request is sent.
 */
package com.lanranex.lansu.utils;

import android.content.Context;

import com.lanranex.lansu.bean.WXRechargeBean;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付: 用服务器返回的预支付参数调起微信, 结果由 wxapi.WXPayEntryActivity 接收.
 */
public class WechatPay {

    public void pay(Context context, WXRechargeBean mWXRechargeBean) {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        PayReq req = new PayReq();
        WXRechargeBean.DataEntity data = mWXRechargeBean.getData();
        // The app is registered under the id the server returned, which is the same id placed in
        // req.appId.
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
}
