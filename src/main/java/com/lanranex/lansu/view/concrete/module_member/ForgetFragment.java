/*
 * Drives a password reset screen: the user enters a phone number, asks for an SMS code, types or
 * auto-fills the code and a new password, then submits. getCode validates the number, disables the
 * fetch button and calls sendMessage, which starts a 60-second countdown on the button and posts
 * the request on a worker thread; failures reset the button through showFailure. submitPassword
 * validates the inputs, shows a wait dialog and checks the code on a worker thread, and only a
 * "success" reply leads to setPassword, which pops the fragment when the update succeeds. The
 * views, countdown, dialog and SMS catcher are fields shared across these steps.
 */
package com.lanranex.lansu.view.concrete.module_member;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.utils.StringUtils;
import com.lanranex.lansu.utils.ToastUtils;
import com.lanranex.lansu.view.base.BaseFragment;
import com.lanranex.lansu.widget.ClearEditText;
import com.lanranex.lansu.widget.WheelDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 找回密码
 */
public class ForgetFragment extends BaseFragment {
    @Bind(R.id.title_toolbar_text)
    TextView mTitleToolbarText;

    @Bind(R.id.toolbar_comm)
    Toolbar mToolbar;

    @Bind(R.id.back_toolbar)
    FrameLayout mBackToolbar;

    @Bind(R.id.phone_forget_edit)
    ClearEditText mPhoneForgetEdit;

    @Bind(R.id.password_member_edit)
    ShowHidePasswordEditText mPasswordMemberEdit;

    @Bind(R.id.vertifyCode_editText_)
    EditText mVertifyCodeEditText;

    @Bind(R.id.fetchVertify_Button_)
    Button mFetchVertifyButton;

    @Bind(R.id.finish_button)
    Button mFinishButton;
    /**
     * Started by sendMessage and cancelled by showFailure; when it ends it re-enables the fetch
     * button.
     */
    private CountDownTime mCountDownTime;
    /**
     * Wait dialog shown during submission and dismissed by the error and reply paths of the check
     * and update requests.
     */
    private WheelDialog mWheelDialog;
    private SmsVerifyCatcher mSmsVerifyCatcher;

    /**
     * A null bundle leaves the arguments unset.
     */
    public static ForgetFragment getInstance(Bundle bundle) {
        ForgetFragment mForgetFragment = new ForgetFragment();
        if (null != bundle) {
            mForgetFragment.setArguments(bundle);
        }

        return mForgetFragment;
    }


    @Override
    protected int resourceRootViewId() {
        return R.layout.fragment_member_forget;

    }

    @Override
    protected void onFindView(View rootView) {

    }

    @Override
    protected void init(View rootView) {
        mTitleToolbarText.setText("忘记密码");
        mTitleToolbarText.setTextSize(18);
        // 60,000 ms in total with a 500 ms interval, so each whole-second label appears about
        // twice; with 45,300 ms left, onTick shows "45 s".
        mCountDownTime = new CountDownTime(60 * 1000, 500);
        mWheelDialog = new WheelDialog.Builder(activity).setMessage("请稍等 ... ").onCreate();
        // A caught SMS goes through StringUtils.verification_code6, and the result fills the code
        // field so the user need not type it.
        mSmsVerifyCatcher = new SmsVerifyCatcher(getActivity(), this, new OnSmsCatchListener<String>() {
            @Override
            public void onSmsCatch(String message) {
                String code = StringUtils.verification_code6(message);
                ForgetFragment.this.mVertifyCodeEditText.setText("" + code);
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // Started here and stopped in onStop, so the catcher listens only while the fragment is
        // started.
        mSmsVerifyCatcher.onStart();
    }


    @Override
    public void onStop() {
        super.onStop();
        mSmsVerifyCatcher.onStop();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the catcher receives the outcome of any permission request it made through
        // this fragment.
        mSmsVerifyCatcher.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View  rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields and attaches the click listeners to the root the base class just
        // inflated.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; CountDownTime checks for this because its ticks can outlive the
        // view.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.fetchVertify_Button_, R.id.finish_button, R.id.back_toolbar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fetchVertify_Button_:
                getCode();
                break;
            case R.id.finish_button:
                submitPassword();
                break;
            case R.id.back_toolbar:
                // When activitySize reports more than one, the host activity is finished;
                // otherwise only this fragment is popped.
                if (activity.activitySize() > 1) {
                    activity.finish();
                } else {
                    pop();
                }
                break;
        }
    }

    @Override
    protected boolean isAdapterSystemBar() {
        return false;
    }

    /**
     * 校验验证码，成功后设置新密码
     */
    private void submitPassword() {
        String phone = mPhoneForgetEdit.getText().toString();
        String password = mPasswordMemberEdit.getText().toString();
        String code = mVertifyCodeEditText.getText().toString();

        // Only these three tags block submission; any other returned tag lets the flow continue to
        // the code check.
        String tag = WrapperValidLogic.wrapperValidLogin(phone, password);
        if (tag.equals("phone_length_error")) {
            ToastUtils.showShort("手机号码有误");
            return;
        } else if (tag.equals("password_error_length")) {
            ToastUtils.showShort("密码长度有误");
            return;
        } else if (tag.equals("phone_error_error")) {
            ToastUtils.showShort("有误");
            return;
        }
        // For example, "123" is rejected for being under 4 characters, while "1234" or longer
        // passes; the code's content is left for the server to judge.
        if (TextUtils.isEmpty(code) || code.length() < 4) {
            ToastUtils.showShort("验证码有误");
            return;
        }

        // Checked first so a second tap during a request does not show the dialog again.
        if (!mWheelDialog.isShowing())
            mWheelDialog.onShow();

        // postAsString returns its result directly, so the call runs off the main thread; phone
        // and code are the values read above.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String result = OkHttpClientManager.postAsString("http://203.0.113.10//app/password/send_captcha.jhtml", new OkHttpClientManager.Param("username", phone),
                            new OkHttpClientManager.Param("captcha", code));

                    LoggerUtils.i("GetPasswordActivity_发送找回密码返回的JSON" + result);
                    // The reply is parsed again for each comparison; an "error" type only logs and
                    // closes the dialog.
                    if ("error".equals(gsonData(result).message.type)) {
                        LoggerUtils.i("有误");
                        if (mWheelDialog.isShowing())
                            mWheelDialog.dismiss();
                    } else if ("success".equals(gsonData(result).message.type))
                        setPassword();
                } catch (Exception e) {
                    e.printStackTrace();
                    LoggerUtils.i("异常:" + e);
                    // codeNotSent is false, so the countdown on the fetch button keeps running;
                    // only the dialog closes and the toast appears.
                    showFailure("验证失败，请重试", false);
                }

            }
        }).start();


    }

    /**
     * 直接设置密码
     */
    private void setPassword() {
        Map<String, String> map = new HashMap<>();
        // A null text becomes an empty phone value; "iphone" and "newPass" are the form keys the
        // update request sends.
        map.put("iphone", mPhoneForgetEdit.getText() == null ? "" : mPhoneForgetEdit.getText().toString().trim().toString());
        map.put("newPass", mPasswordMemberEdit.getText().toString());
        OkHttpClientManager.postAsyn("http://203.0.113.10//app/password/update.jhtml", new OkHttpClientManager.ResultCallback<CheckLogin>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.i("Infoss", "onError");
                ToastUtils.showShort("Error");
                if (mWheelDialog.isShowing())
                    mWheelDialog.dismiss();
            }

            @Override
            public void onResponse(CheckLogin response) throws JSONException, IOException {
                Log.i("Infoss", "onResponse");

                if (mWheelDialog.isShowing())
                    mWheelDialog.dismiss();
                if (null != response) {
                    // A null response or any type other than "success" leaves the user on this
                    // screen; only success pops back.
                    if ("success".equals(response.message.type)) {
                        LoggerUtils.i("修改密码成功");
                        pop();
                    } else if ("error".equals(response.message.type)) {
                        LoggerUtils.i("修改密码失败");
                    }
                }

            }
        }, map);


    }

    /**
     * 点击获取验证码的按钮之后的操作
     */
    public void getCode() {

        // Trimmed so that surrounding spaces neither count as a number nor fail the format check.
        String number = mPhoneForgetEdit.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            ToastUtils.showShort("手机号码不能为空");
            return;
        } else if (!WrapperValidLogic.wrapperValidPhone(number)) {
            Toast.makeText(App.getContext(), "请输入正确手机号码", Toast.LENGTH_SHORT).show();
            // The button is disabled only on the accepted path, so a rejected number leaves it
            // usable for another try.
            mFetchVertifyButton.setEnabled(true);
            return;
        } else {
            mFetchVertifyButton.setEnabled(false);
            sendMessage(number);
        }
    }

    /**
     * gson deserializer for receive message
     * @param result result
     * @return CheckLogin
     */
    private CheckLogin gsonData(String result) {
        // JSON that cannot be read as CheckLogin throws here, and the callers' catch blocks turn
        // that into a failure toast.
        Gson gson = new Gson();
        CheckLogin checkLogin = gson.fromJson(result, CheckLogin.class);
        return checkLogin;

    }

    private void showFailure(final String text, final boolean codeNotSent) {
        final Activity host = getActivity();
        // A detached fragment has no activity, and the failure is then dropped rather than posted.
        if (host == null) return;
        host.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mWheelDialog.isShowing())
                    mWheelDialog.dismiss();
                if (codeNotSent) {
                    // Cancelling stops further ticks, and calling onFinish directly restores the
                    // button label and enables it at once rather than after the full 60 seconds.
                    mCountDownTime.cancel();
                    mCountDownTime.onFinish();
                }
                ToastUtils.showShort(text);
            }
        });
    }

    /**
     * 请求服务器向该手机号发送验证码
     * @param phone phone
     */
    private void sendMessage(final String phone) {
        // The countdown starts before the request, so the button stays locked while the request is
        // in flight; only an "error" reply or an exception unlocks it early.
        mCountDownTime.start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String result = OkHttpClientManager.postAsString("http://203.0.113.10//app/password/send_mobile.jhtml", new OkHttpClientManager.Param("username", phone));

                    LoggerUtils.i("GetPasswordActivity_发送验证码返回结果" + result);
                    // An empty reply is treated as sent: the countdown keeps running and no
                    // message is shown.
                    if (!result.isEmpty()) {

                        if ("error".equals(gsonData(result).message.type)) {
                            LoggerUtils.i("失败");
                            showFailure("验证码发送失败", true);
                        }
                    }
                } catch (Exception e) {
                    LoggerUtils.e("发送验证码异常" + e.getLocalizedMessage());
                    showFailure("验证码发送失败", true);
                }

            }
        }).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * An inner class, so its callbacks can reach mFetchVertifyButton; both callbacks null-check it
     * because the timer can keep running after onDestroyView unbinds the views.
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
                mFetchVertifyButton.setText(millisUntilFinished / 1000 + " s");
            }
        }

    }

}
