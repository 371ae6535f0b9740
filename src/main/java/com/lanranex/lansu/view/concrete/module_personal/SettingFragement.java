/*
 * Settings screen with a toolbar and rows for changing the password and logging out. ButterKnife
 * binds the annotated fields in onCreateView and releases them in onDestroyView. init titles the
 * screen and hides the logout row for a logged-out user. onClick routes each tap, and the logout
 * row opens a confirmation dialog that writes a logged-out state before closing the activity.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanranex.lansu.R;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.MessengerBean;
import com.lanranex.lansu.model.other.RxBus;
import com.lanranex.lansu.utils.SPUtils;
import com.lanranex.lansu.view.base.BaseFragment;
import com.lanranex.lansu.view.concrete.module_member.ForgetFragment;

import me.drakeet.materialdialog.MaterialDialog;

public class SettingFragement extends BaseFragment {
    @Bind(R.id.back_toolbar)
    FrameLayout mBackToolbar;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.changePassword_Framelayout)
    FrameLayout mChangePasswordFramelayout;
    @Bind(R.id.sign_up_framelayout)
    FrameLayout mSignUpFramelayout;
    @Bind(R.id.clear_up_framelayout)
    FrameLayout mClearUpFramelayout;
    /**
     * Built on first use by showSignUp and reused for every later logout prompt.
     */
    private MaterialDialog mMaterialDialog;
    @Bind(R.id.title_toolbar_text)
    TextView mTitleToolbarText;

    /**
     * A null bundle leaves the fragment with no arguments set.
     */
    public static SettingFragement getFragmentInstance(Bundle bundle) {
        SettingFragement mSettingFragement = new SettingFragement();
        if (bundle != null) {
            mSettingFragement.setArguments(bundle);
        }
        return mSettingFragement;
    }


    @Override
    protected boolean isAdapterSystemBar() {
        return false;
    }

    @Override
    protected int resourceRootViewId() {
        return R.layout.fragment_base_setting;
    }

    @Override
    protected void onFindView(View view) {

    }

    @Override
    protected void init(View view) {
        // The swipe-back gesture is turned off, so a swipe does not dismiss this screen.
        getSwipeBackLayout().setEnableGesture(false);
        mTitleToolbarText.setText("设置");
        // Asks the user manager for the login state. When the user is logged out, the logout row
        // is hidden so it cannot be tapped.
        boolean tag = App.getInstance().getUserManager(this.activity).isLogin();
        if (!tag) {
            mSignUpFramelayout.setVisibility(View.GONE);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView because the views are looked up in the root it
        // returns. onDestroyView unbinds to drop those references when the view goes away.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.back_toolbar, R.id.changePassword_Framelayout, R.id.clear_up_framelayout, R.id.sign_up_framelayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.changePassword_Framelayout:
                // Opens ForgetFragment with no arguments through the host activity.
                activity.start(ForgetFragment.getInstance(null));
                break;
            case R.id.sign_up_framelayout:
                showSignUp();
                break;
            case R.id.back_toolbar:
                // Back finishes the whole host activity.
                activity.finish();
                break;
            case R.id.clear_up_framelayout:
                break;
        }
    }


    private void showSignUp() {
        // The dialog and its two listeners are created once. Later calls go straight to show, so
        // the message and buttons are not rebuilt.
        if (mMaterialDialog == null) {
            mMaterialDialog = new MaterialDialog(this.activity);
            mMaterialDialog.setMessage("确定退出登录吗?");
            mMaterialDialog.setPositiveButton("退出", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logout runs in this order: post the RxBus message, store is_login false,
                    // store username "-1", restart the user manager, dismiss the dialog, then finish
                    // the activity. The username is overwritten with "-1", not removed.
                    RxBus.getInstance().postMessage(new MessengerBean().setWhois(559240).setType(34833));
                    SPUtils.put(App.getContext(), "is_login", false);
                    SPUtils.put(App.getContext(), "username", "-1");
                    App.getInstance().getUserManager(activity).restart();
                    mMaterialDialog.dismiss();
                    activity.finish();
                }
            });
            mMaterialDialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only dismisses the dialog; no stored login state changes.
                    mMaterialDialog.dismiss();
                }
            });
        }
        mMaterialDialog.show();
    }


}
