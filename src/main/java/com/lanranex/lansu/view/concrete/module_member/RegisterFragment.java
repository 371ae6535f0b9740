/*
 * Runs a phone-number registration screen. The user requests an SMS code, and the code is either
 * typed or filled in from an incoming SMS. A register click first checks the code with the server,
 * and only a success reply leads to posting phone, password and code to create the account. init
 * builds the 60-second resend timer, the SMS catcher and the progress dialog. Replies arrive
 * through OkHttpClientManager callbacks, are parsed into CheckLogin by gsonData, and have their UI
 * changes posted to the main-thread handler mDeliver. The catcher is started in onStart, stopped
 * in onStop and also receives the fragment's permission results.
 */
package com.lanranex.lansu.view.concrete.module_member;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;
import com.squareup.okhttp.Request;
import com.stfalcon.smsverifycatcher.OnSmsCatchListener;
import com.stfalcon.smsverifycatcher.SmsVerifyCatcher;
import com.lanranex.lansu.R;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.CheckLogin;
import com.lanranex.lansu.manager.OkHttpClientManager;
import com.lanranex.lansu.utils.JsonUtils;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.utils.StringUtils;
import com.lanranex.lansu.utils.ToastUtils;
import com.lanranex.lansu.view.base.BaseFragment;
import com.lanranex.lansu.widget.ClearEditText;
import com.lanranex.lansu.widget.WheelDialog;

public class RegisterFragment extends BaseFragment {

    @Bind(R.id.back_toolbar)
    FrameLayout mBackToolbar;
    @Bind(R.id.title_toolbar_text)
    TextView    mTitleToolbarText;
    @Bind(R.id.toolbar_comm)
    Toolbar     mToolbar;
    @Bind(R.id.phone_mine_editText)
    ClearEditText mPhoneMineEditText;
    @Bind(R.id.password_member_editText)
    ShowHidePasswordEditText mPasswordMemberEditText;
    @Bind(R.id.vertifyCode_editText)
    EditText mVertifyCodeEditText;
    @Bind(R.id.fetchVertify_Button)
    Button   mFetchVertifyButton;
    @Bind(R.id.isCheckBox_mine_checkbox)
    CheckBox mIsCheckBoxMineCheckbox;
    @Bind(R.id.register_mine_button)
    Button   mRegisterMineButton;
    @Bind(R.id.login_button)
    TextView mLoginButton;
    private boolean isTagInflated = false;

    /**
     * Arguments are attached only when non-null, so a fragment made with getInstance(null) has no
     * arguments bundle.
     */
    public static RegisterFragment getInstance(Bundle args) {
        RegisterFragment mRegisterFragment = new RegisterFragment();
        if (args != null) {
            mRegisterFragment.setArguments(args);
        }
        return mRegisterFragment;
    }

    @Override
    protected int resourceRootViewId() {
        // This layout must contain every id bound above, because each binding is required and
        // fails when its id is missing.
        return R.layout.fragment_member_register;
    }

    @Override
    protected void onFindView(View mRoot) {
    }

    /**
     * Resend timer created in init. onDestroyView cancels and clears it, so code reached
     * afterwards checks it for null.
     */
    CountDownTime mCountDownTime;

    @Override
    protected void init(View savedInstanceState) {
        mTitleToolbarText.setText("注册");
        // Runs for 60000 ms and ticks every 500 ms. The button shows whole seconds left, e.g.
        // 59500 ms left is shown as "59 s".
        mCountDownTime = new CountDownTime(60000, 500);
        // The listener pulls the code out of the caught SMS text with
        // StringUtils.verification_code6 and writes it into the code field.
        mSmsVerifyCatcher = new SmsVerifyCatcher(getActivity(), this, new OnSmsCatchListener<String>() {
            @Override
            public void onSmsCatch(String message) {
                String code = StringUtils.verification_code6(message);
                mVertifyCodeEditText.setText(""+code);
            }
        });
        // A single dialog is built here and reused for every register attempt. statRegister shows
        // it, and both callbacks of the code-check request dismiss it.
        mWheelDialog = new WheelDialog.Builder(activity).setMessage("请求中 ... ")
                                                        .onCreate();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starting and stopping with the fragment keeps the catcher listening only between onStart
        // and onStop.
        mSmsVerifyCatcher.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mSmsVerifyCatcher.onStop();
    }

    /**
     * Forwards permission results to the SMS catcher.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mSmsVerifyCatcher.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the ten view fields and the four click listeners against the root view that the
        // base class returns.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields. The timer is then cancelled so onTick and onFinish stop
        // running, and set to null so late network callbacks skip it.
        ButterKnife.unbind(this);
        if (mCountDownTime != null) {
            mCountDownTime.cancel();
            mCountDownTime = null;
        }
    }


    @OnClick({R.id.fetchVertify_Button, R.id.register_mine_button, R.id.login_button, R.id.back_toolbar})
    public void onClick(View view) {
        // All four click targets share this handler. The login text and the back toolbar both pop
        // this fragment.
        switch (view.getId()) {
            case R.id.fetchVertify_Button:
                LoggerUtils.i("onClick  fetchVertify_Button");
                // Disabling first blocks repeat requests. Each early return in toFetchVeritifyCode
                // re-enables the button; otherwise the countdown's onFinish or an error reply
                // re-enables it.
                mFetchVertifyButton.setEnabled(false);
                toFetchVeritifyCode();
                break;
            case R.id.register_mine_button:
                statRegister();
                break;
            case R.id.login_button:
                pop();
                break;
            case R.id.back_toolbar:
                pop();
                break;
        }

    }

    private SmsVerifyCatcher mSmsVerifyCatcher;

    /**
     * Validates the phone, starts the countdown, then posts the phone as "mobile" to the send-code
     * endpoint and reacts to the reply.
     */
    private void toFetchVeritifyCode() {
        LoggerUtils.i("toFetchVeritifyCode");
        String phone = mPhoneMineEditText.getText()
                                         .toString();
        // An empty phone only re-enables the button, with no toast.
        if (TextUtils.isEmpty(phone)) {
            mFetchVertifyButton.setEnabled(true);
            LoggerUtils.i("isEmpty");
            return;
        }
        // Only the regex check is applied here. The 11-character minimum is enforced only by
        // wrapperValidLogin.
        boolean validPhone = WrapperValidLogic.wrapperValidPhone(phone);
        if (!validPhone) {
            Toast.makeText(App.getContext(), "请输入正确手机号码", Toast.LENGTH_SHORT)
                 .show();
            mFetchVertifyButton.setEnabled(true);
            return;
        }
        //倒计时 60S
        startCountDown();
        OkHttpClientManager.postAsyn("http://203.0.113.10/app/register/send_mobile.jhtml", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showShort(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(String response) {
                if (response == null) {
                    ToastUtils.showShort("数据为空");
                } else {
                    LoggerUtils.i("注册时发送验证码返回的JSON" + response);
                    CheckLogin mCheckLogin = gsonData(response);
                    // A reply that cannot be parsed is shown raw. The countdown is cancelled and
                    // onFinish is called directly, so the button gets its idle text and becomes
                    // enabled at once.
                    if (mCheckLogin == null) {
                        ToastUtils.showShort("" + response);
                        if (mCountDownTime != null) {
                            mCountDownTime.cancel();
                            mCountDownTime.onFinish();
                        }

                    } else {
                        // Only an explicit type of "error" stops the countdown, so any other reply
                        // lets the 60 seconds run out. The button reset goes through mDeliver so
                        // it runs on the main thread, whichever thread delivered the reply.
                        if (mCheckLogin.message != null && mCheckLogin.message.type != null && mCheckLogin.message.type.equals("error")) {
                            show(mCheckLogin.message.content);
                            if (mCountDownTime != null) {
                                mCountDownTime.cancel();
                            }
                            mDeliver.post(() -> {
                                if (mFetchVertifyButton != null) {
                                    mFetchVertifyButton.setEnabled(true);
                                    mFetchVertifyButton.setText("获取验证码");
                                }
                            });
                        }
                    }
                }
            }
        }, new OkHttpClientManager.Param("mobile", phone));

    }

    /**
     * Main-thread handler shared by show and every network callback that touches views or the
     * dialog.
     */
    Handler mDeliver = new Handler(Looper.getMainLooper());

    private void wrapperMain(final String text) {
        mDeliver.post(new Runnable() {
            @Override
            public void run() {
                show(text);
            }
        });
    }

    /**
     * Ignores empty text. Called off the main thread, it re-posts itself through wrapperMain, so
     * the toast is always shown from the main thread.
     */
    final void show(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                wrapperMain(text);
                return;
            }
            ToastUtils.showShort(text);
        }

    }

    WheelDialog mWheelDialog;

    /**
     * Only PASSWORD_ERROR_LENGTH stops registration here, and other results of wrapperValidLogin
     * pass on. Because the phone is checked first, a 10-character phone with a 3-character
     * password returns PHONE_ERROR_LENGTH, so the short password is not caught at this point.
     */
    private void statRegister() {
        String phone = mPhoneMineEditText.getText()
                                         .toString();
        String password = mPasswordMemberEditText.getText()
                                                 .toString();
        String valid = WrapperValidLogic.wrapperValidLogin(phone, password);
        if (valid.equals(WrapperValidLogic.PASSWORD_ERROR_LENGTH)) {
            ToastUtils.showShort("密码长度有误");
            return;
        }

        String code = mVertifyCodeEditText.getText()
                                          .toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("验证码有误");
            return;
        }
        // The guard keeps a second click during a pending check from showing the dialog again,
        // though that click still sends another check request.
        if (!mWheelDialog.isShowing()) {
            mWheelDialog.onShow();
        }

        //验证验证码
        OkHttpClientManager.postAsyn("http://203.0.113.10/app/register/check_captcha.jhtml", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showShort(e.getLocalizedMessage());
                mDeliver.post(() -> {
                    mWheelDialog.onDismiss();
                });

            }

            @Override
            public void onResponse(String response) {
                // The dialog closes as soon as the code check answers, so the register request
                // that may follow runs without it.
                mDeliver.post(() -> {
                    mWheelDialog.onDismiss();
                });
                if (response == null) {
                    ToastUtils.showShort("检查验证码url没数据");
                    return;
                } else {
                    CheckLogin mCheckLogin = gsonData(response);
                    if (mCheckLogin == null || mCheckLogin.message == null) {
                        show("服务器出错");
                        return;
                    }
                    // Any type other than "success", including a missing one, shows the server's
                    // content and stops. On success the register request posts mobile, password
                    // and captcha.
                    if (!"success".equals(mCheckLogin.message.type)) {
                        show(mCheckLogin.message.content);
                        return;
                    } else {
                        //注册

                        OkHttpClientManager.postAsyn("http://203.0.113.10/app/register/register.jhtml", new OkHttpClientManager.ResultCallback<String>() {
                            @Override
                            public void onError(Request request, Exception e) {
                                ToastUtils.showShort(e.getLocalizedMessage());
                            }

                            @Override
                            public void onResponse(String response) {
                                if (TextUtils.isEmpty(response)) {
                                    ToastUtils.showShort("注册url没数据");
                                    return;
                                } else {
                                    CheckLogin mCheckLogin = gsonData(response);
                                    if (mCheckLogin == null) {
                                        show("服务器出错");
                                        return;
                                    } else {
                                        if (mCheckLogin.message != null && mCheckLogin.message.content != null) {
                                            ToastUtils.showShort(mCheckLogin.message.content);
                                        }
                                        CheckLogin mLogin = gsonData(response);
                                        // The server's message is toasted whatever its type. Only
                                        // a "success" type then pops this screen, 100 ms later,
                                        // via mDeliver.
                                        if (mLogin.message != null && "success".equals(mLogin.message.type)) {
                                            mDeliver.postDelayed(() -> {
                                                pop();
                                            }, 100);
                                        }
                                    }
                                }
                            }
                        }, new OkHttpClientManager.Param("mobile", phone), new OkHttpClientManager.Param("password", password), new OkHttpClientManager.Param("captcha", code));
                    }
                }
            }
        }, new OkHttpClientManager.Param("captcha", code));

    }

    /**
     * Returns null when parsing throws, after logging the raw content. Gson also yields null for
     * empty input, so callers check for null before reading message.
     */
    final CheckLogin gsonData(String content) {
        CheckLogin mCheckLogin = null;
        try {
            Gson mGson = JsonUtils.getGson();
            mCheckLogin = mGson.fromJson(content, CheckLogin.class);
        } catch (Exception e) {
            e.printStackTrace();
            LoggerUtils.i("content:" + content + "    ::  " + e.getMessage());
        }
        return mCheckLogin;
    }

    private void startCountDown() {
        mCountDownTime.start();
    }

    /**
     * Drives the fetch-code button's label. onTick writes the whole seconds left and onFinish
     * restores the idle text and re-enables the button. Both skip the work once the view fields
     * have been unbound.
     */
    class CountDownTime extends CountDownTimer {
        public CountDownTime(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (mFetchVertifyButton != null) {
                mFetchVertifyButton.setText("获取验证码");
                mFetchVertifyButton.setEnabled(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (mFetchVertifyButton != null) {
                // Integer division truncates, e.g. 59500 ms gives "59 s" and 999 ms gives "0 s".
                mFetchVertifyButton.setText(millisUntilFinished / 1000 + " s");
            }
        }

    }
}
