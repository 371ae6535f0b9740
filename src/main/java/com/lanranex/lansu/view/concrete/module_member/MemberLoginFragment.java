/*
 * Runs a member sign-in screen whose views are bound by ButterKnife in onCreateView and released
 * in onDestroyView. A login tap with both fields filled is checked by WrapperValidLogic, then
 * shows a progress dialog and starts a chain of requests. getCode fetches a code, then login sends
 * the username with a password hash mixed with that code. On a "success" reply it stores the login
 * state, restarts the user manager, leaves the activity, fetches and stores a token and posts a
 * bus message. The forget and register links push their own fragments instead.
 */
package com.lanranex.lansu.view.concrete.module_member;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;
import com.lanranex.lansu.R;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.CheckLogin;
import com.lanranex.lansu.bean.LoginBean;
import com.lanranex.lansu.bean.MessengerBean;
import com.lanranex.lansu.bean.TokenBean;
import com.lanranex.lansu.model.httpRetrofit.ApiService;
import com.lanranex.lansu.model.httpRetrofit.HttpRetrofit;
import com.lanranex.lansu.model.main.ComSubscriber;
import com.lanranex.lansu.model.other.RxBus;
import com.lanranex.lansu.utils.JsonUtils;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.utils.SPUtils;
import com.lanranex.lansu.utils.SignUtils;
import com.lanranex.lansu.utils.StringUtils;
import com.lanranex.lansu.utils.ToastUtils;
import com.lanranex.lansu.utils.TransformerThreadSchedulers;
import com.lanranex.lansu.view.base.BaseFragment;
import com.lanranex.lansu.view.concrete.module_main.MainActivity;
import com.lanranex.lansu.widget.ClearEditText;
import com.lanranex.lansu.widget.WheelDialog;

import rx.Observable;
import rx.functions.Action1;

/**
 * 会员登陆界面
 */

public class MemberLoginFragment extends BaseFragment {


    @Bind(R.id.phone_member_edit)
    ClearEditText mPhoneMemberEdit;
    @Bind(R.id.password_member_edit)
    ShowHidePasswordEditText mPasswordMemberEdit;
    @Bind(R.id.login_member_button)
    Button mLoginMemberButton;
    @Bind(R.id.forget_memeber_text)
    TextView mForgetMemeberText;
    @Bind(R.id.register_member_Text)
    TextView mRegisterMemberText;
    /**
     * Created in init and shown before getCode, then dismissed by the request callbacks, so init
     * must have run before any login tap.
     */
    private WheelDialog mWheelDialog;
    private volatile boolean isLogining = false;
    private Handler deliver = new Handler(Looper.getMainLooper());               // 消息传递到主线程

    /**
     * With a null bundle no arguments are set on the new fragment.
     */
    public static MemberLoginFragment getInstance(Bundle bundle) {
        MemberLoginFragment mMemberLoginFragment = new MemberLoginFragment();
        if (bundle != null) {
            mMemberLoginFragment.setArguments(bundle);
        }
        return mMemberLoginFragment;
    }

    @Override
    protected int resourceRootViewId() {
        return R.layout.fragment_member_login;
    }

    @Override
    protected void onFindView(View fragmentRoot) {

    }

    @Override
    protected void init(View fragmentRootView) {
        // Turns off the swipe-back gesture on this screen.
        getSwipeBackLayout().setEnableGesture(false);
        mWheelDialog = new WheelDialog.Builder(activity)
                .setMessage("登陆中...")
                .onCreate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If super.onCreateView or the bind throws, the exception is only printed. The method then
        // returns null or a root whose fields may be unbound.
        View rootView = null;
        try {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
            ButterKnife.bind(this, rootView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the base class has torn the view down.
        ButterKnife.unbind(this);
    }

    private void loginSucess() {

        // When activitySize() reports 1, MainActivity is started before this activity finishes;
        // otherwise the activity only finishes.
        if (activity.activitySize() == 1) {
            Intent mIntent = new Intent(activity, MainActivity.class);
            activity.startActivity(mIntent);
        }

        activity.finish();
    }

    @OnClick({R.id.login_member_button, R.id.forget_memeber_text, R.id.register_member_Text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_member_button:
                // An empty phone or password makes the tap do nothing, without any message.
                if (!TextUtils.isEmpty(mPhoneMemberEdit.getText().toString()) && !TextUtils.isEmpty(mPasswordMemberEdit.getText().toString())) {
                    validInformation();
                }
                break;
            case R.id.forget_memeber_text:
                ForgetFragment mForgetFragment = ForgetFragment.getInstance(null);
                start(mForgetFragment);
                break;
            case R.id.register_member_Text:
                RegisterFragment mRegisterFragment = RegisterFragment.getInstance(null);
                start(mRegisterFragment);
                break;
        }
    }

    /**
     * 验证输入信息是不是合理的
     */
    private void validInformation() {
        String phone = mPhoneMemberEdit.getText().toString();
        String password = mPasswordMemberEdit.getText().toString();
        // The result is matched against four fixed strings, and any other value leaves the screen
        // unchanged with no dialog.
        String result = WrapperValidLogic.wrapperValidLogin(phone, password);

        if (result.equals("phone_error_error")) {
            Toast.makeText(App.getContext(), "手机号码不正确", Toast.LENGTH_SHORT).show();
        } else if (result.equals("phone_length_error")) {
            Toast.makeText(App.getContext(), "手机号码长度不正确", Toast.LENGTH_SHORT).show();
        } else if (result.equals("password_error_length")) {
            Toast.makeText(App.getContext(), "密码长度要在6~16之间哦!", Toast.LENGTH_SHORT).show();
        } else if (result.equals("sucess")) {
            // The guard keeps a second tap from showing the dialog again while it is already up.
            if (!mWheelDialog.isShowing()) {
                mWheelDialog.show();
            }

            getCode(phone, password);
        }
    }

    private void getCode(final String phone, final String password) {
        // A service is configured on each request against the same base address.
        final ApiService service = HttpRetrofit.configService(ApiService.class, "http://203.0.113.10/");
        Observable<CheckLogin> observable = service.fetchAuthCode()
                .compose(TransformerThreadSchedulers.<CheckLogin>get());

        observable.subscribe(new ComSubscriber<CheckLogin>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mWheelDialog.isShowing()) {
                    mWheelDialog.dismiss();
                }
            }

            @Override
            public void onNext(CheckLogin checkLogin) {
                // A null reply closes the dialog and ends the chain; otherwise checkLogin.data
                // becomes the code passed to login.
                if (checkLogin == null) {
                    mWheelDialog.onDismiss();
                } else {
                    login(checkLogin.data, phone, password);
                }
            }
        });
    }

    private void login(String code, final String username, final String password) {

        final ApiService service = HttpRetrofit.configService(ApiService.class, "http://203.0.113.10/");
        // The password is hashed as Md5(Md5(password) + code + a fixed suffix), so the hash
        // changes with each fetched code. For example, password "abc123" and code "7f2e" send
        // Md5(Md5("abc123") + "7f2e" + suffix).
        Observable<LoginBean> observable = service.loginToServer(username, StringUtils.Md5(StringUtils.Md5(password) + code + "SALT_PLACEHOLDER"))
                .compose(TransformerThreadSchedulers.<LoginBean>get());

        observable.subscribe(new ComSubscriber<LoginBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mWheelDialog.isShowing()) {
                    mWheelDialog.dismiss();
                }
            }

            @Override
            public void onNext(LoginBean loginBean) {
                // The dialog is closed before the reply is read, so it is gone whichever way the
                // login turns out.
                if (mWheelDialog.isShowing()) {
                    mWheelDialog.dismiss();
                }
                if (mWheelDialog.isShowing()) {
                    mWheelDialog.onDismiss();
                }

                // Only the "success" and "error" message types lead to an action, and any other
                // type gives no feedback.
                if ("success".equals(loginBean.getMessage().getType())) {
                    // The login flag and username are stored through SPUtils before the user
                    // manager is restarted.
                    SPUtils.put(App.getContext(), "is_login", true);
                    SPUtils.put(App.getContext(), "username", username);
                    LoggerUtils.i("登陆成功时准备储存的登陆密码");
                    App.getInstance().getUserManager(activity).restart();
                    // loginSucess finishes the activity, and the token request is still started
                    // from this same callback afterwards.
                    loginSucess();
                    fetchToken();
                    // Subscribers on RxBus receive a MessengerBean carrying these fixed whois and
                    // type values.
                    RxBus.getInstance().postMessage(new MessengerBean().setWhois(559240).setType(624769));
                } else if ("error".equals(loginBean.getMessage().getType())) {
                    LoggerUtils.i("登陆失败 ....");
                    ToastUtils.showShort("登录失败:" + loginBean.getMessage().getContent());
                }
            }
        });
    }

    private void fetchToken() {
        final ApiService service = HttpRetrofit.configService(ApiService.class, "http://203.0.113.10/");
        service.getToken().compose(TransformerThreadSchedulers.<TokenBean>get()).subscribe(
                new Action1<TokenBean>() {
                    @Override
                    public void call(TokenBean tokenBean) {
                        // The token is kept as JSON under "token_bean" and is also handed to
                        // SignUtils.
                        SPUtils.put(App.getContext(), "token_bean", JsonUtils.toJson(tokenBean));
                        SignUtils.fetchToken(tokenBean);
                        LoggerUtils.i("save token bean sucess");
                    }
                });
    }
}
