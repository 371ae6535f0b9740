/*
 * Lets a user change the password for a phone number by reading the phone, old password and new
 * password fields, checking them, and posting them to a server on a background thread. The back
 * view finishes the hosting activity, the forget-password link opens ForgetFragment, and the
 * finish button starts the change. Results return to the main thread through a Handler on the main
 * looper, which hides the wait dialog and shows a toast. On success the stored login is cleared
 * and MemberFragmentActivity is started.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;
import com.lanranex.lansu.R;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.CheckLogin;
import com.lanranex.lansu.bean.MessengerBean;
import com.lanranex.lansu.manager.OkHttpClientManager;
import com.lanranex.lansu.model.other.RxBus;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.utils.SPUtils;
import com.lanranex.lansu.utils.ToastUtils;
import com.lanranex.lansu.view.base.BaseFragment;
import com.lanranex.lansu.view.concrete.module_member.ForgetFragment;
import com.lanranex.lansu.view.concrete.module_member.MemberFragmentActivity;
import com.lanranex.lansu.view.concrete.module_member.WrapperValidLogic;
import com.lanranex.lansu.widget.ClearEditText;
import com.lanranex.lansu.widget.WheelDialog;

import java.io.IOException;

public class ModifyPasswordFragment extends BaseFragment {
    @Bind(R.id.back_toolbar)
    FrameLayout mBackToolbar;
    @Bind(R.id.title_toolbar_text)
    TextView mTitleToolbarText;
    @Bind(R.id.phone_forget_edit)
    ClearEditText mPhoneForgetEdit;
    @Bind(R.id.ipassword_member_edit)
    ShowHidePasswordEditText mIPasswordMemberEdit;
    @Bind(R.id.finish_button)
    Button mFinishButton;
    @Bind(R.id.forget_password_tool)
    TextView mForgetPasswordTool;
    @Bind(R.id.new_password_member_edit)
    ShowHidePasswordEditText mNewPasswordMemberEdit;
    private WheelDialog mWheelDialog;
    /**
     * This handler posts to the main looper, so the worker thread in toChange can hand dialog and
     * toast work back to the UI thread. Runnables posted through it run in the order they are
     * posted.
     */
    private Handler deliver = new Handler(Looper.getMainLooper());
    /**
     * Arguments are set only for a non-null bundle. A null bundle leaves getArguments returning
     * null.
     */
    public static final ModifyPasswordFragment getInstance(Bundle bundle) {
        ModifyPasswordFragment mModifyPasswordFragment = new ModifyPasswordFragment();
        if (bundle != null) {
            mModifyPasswordFragment.setArguments(bundle);
        }
        return mModifyPasswordFragment;
    }

    @Override
    protected boolean isAdapterSystemBar() {
        return false;
    }

    @Override
    protected int resourceRootViewId() {
        return R.layout.fragment_modify;
    }


    @Override
    protected void onFindView(View view) {

    }

    @Override
    protected void init(View view) {
        mTitleToolbarText.setText("修改密码");
        // The wait dialog is built once here and reused by every change attempt. toChangepassowrd
        // shows it, and the worker's callbacks hide it.
        mWheelDialog = new WheelDialog.Builder(activity).setMessage("请稍等 ... ").onCreate();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // 绑定,需要在super.onCreateView执行之后执行
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.back_toolbar, R.id.finish_button, R.id.forget_password_tool})
    public void onClick(View view) {
        // The ids match those listed in @OnClick, and the binder routes clicks from those three
        // views to this method.
        switch (view.getId()) {
            case R.id.back_toolbar:
                activity.finish();
                break;
            case R.id.forget_password_tool:
                start(ForgetFragment.getInstance(null));
                break;
            case R.id.finish_button:
                toChangepassowrd();
                break;
        }
    }

    /**
     * Checks run in a fixed order: phone, then new password, then old password. Only the first
     * failing check shows a toast, and nothing is sent when any check fails.
     */
    private void toChangepassowrd() {
        String iPassoword = mIPasswordMemberEdit.getText().toString().trim();
        String nPassword = mNewPasswordMemberEdit.getText().toString().trim();
        String phone=mPhoneForgetEdit.getText().toString().trim();
        LoggerUtils.i("mobile:"+phone);
        // The number must be exactly 11 characters after trimming, so a 10-character entry is
        // rejected. Whether the characters are digits is not checked here.
        if (phone.trim().length()!=11){
            ToastUtils.showShort("手机号码有误");
            return;
        }
        // WrapperValidLogic is given the phone with each password in turn. Only the
        // "password_error_length" result blocks the request; any other result lets it through.
        if (WrapperValidLogic.wrapperValidLogin(phone,nPassword).equals("password_error_length")) {
            ToastUtils.showShort("新密码长度有误");
        } else if (WrapperValidLogic.wrapperValidLogin(phone,iPassoword).equals("password_error_length")) {
            ToastUtils.showShort("久密码长度有误");
        } else {
            // The dialog is shown on the main thread before the worker starts, so it is already
            // visible while the request runs.
            mWheelDialog.onShow();
            toChange(phone,iPassoword,nPassword);
        }
        }

    private void toChange(String phone,String mOldPassword, String mNewAgainPassword) {

        // postAsString returns the response body directly, so the call runs on a new thread rather
        // than the main thread. Every UI step inside goes back through deliverToMain or a
        // main-looper Handler.
        new Thread(()->{
            try{
                String mJson= OkHttpClientManager.postAsString("http://203.0.113.10/app/password/updatePassword.jhtml?",
                        new OkHttpClientManager.Param("phone",phone),
                        new OkHttpClientManager.Param("oldPass",mOldPassword),
                        new OkHttpClientManager.Param("newPass",mNewAgainPassword));
                // On an empty or null body, the worker hides the dialog, toasts failure, and stops
                // before parsing.
                if (TextUtils.isEmpty(mJson)){
                    deliverToMain(()->{
                        if(mWheelDialog!=null&&mWheelDialog.isShowing()){
                            mWheelDialog.dismiss();
                        }
                        ToastUtils.showShort("失败");
                    });
                    return;
                }
                Gson gson=new Gson();
                LoggerUtils.i("change password:"+mJson);
                // A body that is not valid JSON makes Gson throw a JsonParseException subtype,
                // which the catch below turns into the network-error toast.
                CheckLogin check=gson.fromJson(mJson,CheckLogin.class);
                // The dialog is hidden as soon as a parsed reply exists, before its type is
                // inspected.
                deliverToMain(()->{
                    if (mWheelDialog!=null&&mWheelDialog.isShowing()){
                        mWheelDialog.onDismiss();
                    }
                });

                // Only the "success" and "error" types give feedback. A null message or any other
                // type leaves the screen with the dialog hidden and no toast.
                if (check.message!=null){
                    if ("success".equals(check.message.type)){
                        // Overwrites the stored password and username with "-1" and sets is_login
                        // to false, then restarts the user manager. All of this runs on the worker
                        // thread.
                        SPUtils.put(App.getContext(), "password", "-1");
                        SPUtils.put(App.getContext(), "username", "-1");
                        SPUtils.put(App.getContext(), "is_login", false);
                        App.getInstance().getUserManager(App.getContext()).restart();
                            // The activity switch and the bus message are posted to the main
                            // looper. The new activity is started before this one finishes, and
                            // the message is posted last.
                            new Handler(Looper.getMainLooper()).post(() -> {
                                startActivity(new Intent(activity, MemberFragmentActivity.class));
                                activity.finish();
                                RxBus.getInstance().postMessage(new MessengerBean().setWhois(559240).setType(563));
                            });
                    }else if("error".equals(check.message.type)){
                         deliverToMain(()->{
                             ToastUtils.showShort("失败");
                         });
                    }
                }
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
                deliverToMain(()->{
                    ToastUtils.showShort("网络异常");
                    if (mWheelDialog!=null&&mWheelDialog.isShowing()){
                        mWheelDialog.dismiss();
                    }
                });

            }
        }).start();
    }

    private void deliverToMain(Runnable r){
        deliver.post(r);
    }
}
