/*
 * Shows a splash screen for one second, then opens MainActivity and closes itself, swallowing
 * every key meanwhile. If the user manager reports a login, it also checks the stored token. A
 * missing token logs the user out; otherwise the token is sent to the server for checking and also
 * passed to SignUtils.fetchToken.
 */
package com.lanranex.lansu.view.concrete.module_comm;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.TokenBean;
import com.lanranex.lansu.model.httpRetrofit.ApiService;
import com.lanranex.lansu.model.httpRetrofit.HttpRetrofit;
import com.lanranex.lansu.utils.JsonUtils;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.utils.SPUtils;
import com.lanranex.lansu.utils.SignUtils;
import com.lanranex.lansu.utils.TransformerThreadSchedulers;
import com.lanranex.lansu.view.concrete.module_main.MainActivity;

import java.util.List;

import okhttp3.Cookie;

/**
 * Description : 欢迎页面
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Handler mHandler = new Handler(Looper.getMainLooper());
        // The delayed switch does not wait for the token check, so the check's response may arrive
        // after this activity has finished.
        mHandler.postDelayed(() -> {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }, 1000);
        if (App.getInstance().getUserManager(App.getContext()).isLogin()) {
            initSignInState();
        }
    }

    private void initSignInState() {
      LoggerUtils.i("initSignInState:" + App.getInstance().getUserManager(App.getContext()).isLogin());
        // "-1" is the default returned when no token_bean entry is saved, and serves as the marker
        // for a missing token.
        String token = (String) SPUtils.get(App.getContext(), "token_bean", "-1");
      if("-1".equals(token)) {
        LoggerUtils.i("找不到令牌");
        App.getInstance().getUserManager(App.getContext()).toLogout();
      }else {
        LoggerUtils.i("验证令牌");
        // The saved value is the JSON of a TokenBean. Its id, sign, timestamp and username become
        // the arguments of the check request.
        TokenBean mTokenBean = JsonUtils.parserJson(token, TokenBean.class);
        HttpRetrofit.configService(ApiService.class, "http://203.0.113.10/")
        .checkTokenBean(mTokenBean.getId()+"",mTokenBean.getSign(),mTokenBean.getTimestamp(),mTokenBean.getUsername())
        .compose(TransformerThreadSchedulers.get())
        .subscribe(commonBean -> {
          String Json = JsonUtils.toJson(commonBean);
          if(commonBean.getType().equals("sucess")){

          }
          // The response is only logged here.
          LoggerUtils.i("check Json:" + Json);
        }, throwable -> {
          LoggerUtils.i("异常:" + throwable.getMessage());
          throwable.printStackTrace();
        });
        // Runs right after subscribing, without waiting for the check's response.
        SignUtils.fetchToken(mTokenBean);
      }
    }



    /**
     * Returning true consumes every key, so the back key cannot leave the splash before the
     * one-second switch.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽所有按键，包括返回键
        return true;
    }

    /**
     * Returns the first cookie whose trimmed name exactly equals name, or null when none matches
     * or the list is empty.
     */
    public Cookie findCookie(String name, List<Cookie> cookies) {
        Cookie mCookie = null;
        for (Cookie cookie : cookies) {
            if (name.equals(cookie.name().trim())) {
                mCookie = cookie;
                return mCookie;
            }
        }
        return mCookie;
    }

}
