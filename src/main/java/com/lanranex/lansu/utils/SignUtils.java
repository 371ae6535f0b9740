/*
 * Makes two fire-and-forget network calls whose responses are only logged. fetchToken posts the
 * bean's id, sign, timestamp and username as form fields from a new background thread.
 * fetchAutoGet requests an auth code through the Retrofit service and logs the CheckLogin it gets
 * back.
 */
package com.lanranex.lansu.utils;

import com.lanranex.lansu.bean.CheckLogin;
import com.lanranex.lansu.bean.TokenBean;
import com.lanranex.lansu.manager.OkHttpClientManager;
import com.lanranex.lansu.model.httpRetrofit.ApiService;
import com.lanranex.lansu.model.httpRetrofit.HttpRetrofit;
import com.lanranex.lansu.model.main.ComSubscriber;

import java.util.HashMap;
import java.util.Map;

public class SignUtils {
    public static void fetchToken(TokenBean mTokenBean) {
        new Thread(() -> {
            try {
                Map<String, String> map = new HashMap<>();
                // Concatenating with "" turns the id into its string form, e.g. 42 becomes "42".
                map.put("id", "" + mTokenBean.getId());
                map.put("sign", mTokenBean.getSign());
                map.put("timestamp", mTokenBean.getTimestamp());
                map.put("username", mTokenBean.getUsername());
                String json = OkHttpClientManager.postAsString("http://203.0.113.10/app/token-login.jhtml", map);
                LoggerUtils.i("Json:" + json);
            } catch (Exception e) {
                // Failures are only printed, so the caller gets no signal of success or failure.
                e.printStackTrace();
            }
        }).start();
    }

    public static void fetchAutoGet() {
        LoggerUtils.i("调一下auto get");
        // The shared thread transformer is applied before subscribing, and the returned
        // subscription is not kept.
        HttpRetrofit.configService(ApiService.class, "http://203.0.113.10/").fetchAuthCode()
                .compose(TransformerThreadSchedulers.get())
                .subscribe(new ComSubscriber<CheckLogin>() {
                    @Override
                    public void onError(Throwable e) {
                        // Error handling is left entirely to ComSubscriber.
                        super.onError(e);
                    }

                    @Override
                    public void onNext(CheckLogin checkLogin) {
                        LoggerUtils.i("check:" + JsonUtils.toJson(checkLogin));
                    }
                });
    }
}
