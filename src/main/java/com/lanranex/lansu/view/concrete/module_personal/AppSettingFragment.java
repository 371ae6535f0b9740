/*
 * Drives the app settings screen: a toolbar given its title in init, and a set of rows that each
 * react to a tap. onCreateView takes the root view from the base class and then binds the
 * annotated fields, and onDestroyView unbinds them, so the fields are usable only between those
 * two calls. The back button finishes the host activity. The other rows are handled in one switch
 * that shows a toast, opens WebActivity, starts a share, or asks for logout confirmation through a
 * reused dialog.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanranex.lansu.R;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.MessengerBean;
import com.lanranex.lansu.model.other.RxBus;
import com.lanranex.lansu.utils.SPUtils;
import com.lanranex.lansu.utils.ShareCenter;
import com.lanranex.lansu.utils.ToastUtils;
import com.lanranex.lansu.view.base.BaseFragment;
import com.lanranex.lansu.view.concrete.module_main.WebActivity;

import me.drakeet.materialdialog.MaterialDialog;

public class AppSettingFragment extends BaseFragment {
    @Bind(R.id.back_toolbar)
    FrameLayout mBackToolbar;
    @Bind(R.id.title_toolbar_text)
    TextView mTitleToolbarText;
    @Bind(R.id.submit_textView)
    TextView mSubmitTextView;
    @Bind(R.id.rl_share_appset)
    RelativeLayout mRlShareAppset;
    @Bind(R.id.appSet_bt_login)
    RelativeLayout mAppSetBtLogin;
    @Bind(R.id.rl_grade_appset)
    RelativeLayout mRlGradeAppset;
    @Bind(R.id.rl_clear_appset)
    RelativeLayout mRlClearAppset;
    @Bind(R.id.rl_checkUpdate_appset)
    RelativeLayout mRlCheckUpdateAppset;
    @Bind(R.id.rl_about_appset)
    RelativeLayout mRlAboutAppset;
    private MaterialDialog mMaterialDialog;

    /**
     * When bundle is null, no arguments are set and the fragment is returned without them.
     */
    public static final AppSettingFragment getInstance(Bundle bundle) {
        AppSettingFragment mAppSettingFragment = new AppSettingFragment();
        if (bundle != null)
            mAppSettingFragment.setArguments(bundle);
        return mAppSettingFragment;
    }

    @Override
    protected int resourceRootViewId() {
        return R.layout.fragment_appset;
    }

    @Override
    protected boolean isAdapterSystemBar() {
        return false;
    }

    @Override
    protected void onFindView(View view) {

    }

    @Override
    protected void init(View view) {
        mTitleToolbarText.setText("应用设置");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to follow the super call because the root view it searches comes from that
        // call.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so no code may touch them after this point.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.back_toolbar)
    public void onClick() {
        // activity is inherited from BaseFragment; finishing it closes the whole settings screen,
        // not only this fragment.
        activity.finish();
    }

    @OnClick({R.id.rl_grade_appset, R.id.rl_clear_appset, R.id.rl_checkUpdate_appset, R.id.rl_about_appset, R.id.rl_share_appset, R.id.appSet_bt_login})
    public void onClick(View view) {
        // Every id listed in the annotation has a case here; an id outside the list falls through
        // to default and does nothing.
        switch (view.getId()) {
            case R.id.rl_grade_appset:
                //评分
                break;
            case R.id.rl_clear_appset:
                ToastUtils.showShort("已清除");
                break;
            case R.id.rl_checkUpdate_appset:
                ToastUtils.showShort("当前是最新版本");
                break;
            case R.id.rl_about_appset:
                // The keys "weburl" and "titl_name" are the names WebActivity is given for the
                // page address and its title, so they must match what that activity reads.
                Intent mShareIntent = new Intent(activity, WebActivity.class);
                mShareIntent.putExtra("weburl", "http://203.0.113.10//wap/common/about.jhtml?app=1");
                mShareIntent.putExtra("titl_name", "关于兰素");
                startActivity(mShareIntent);
                break;
            case R.id.rl_share_appset:
                // Any exception from building the share is printed and swallowed, so a failed
                // share leaves the screen as it was with no message to the user.
                try {
                    new ShareCenter.ShareBuilder(getActivity())
                            .setContent("兰素生活邀请你:http://203.0.113.10//wap/common/about.jhtml?app=1")
                            .setTitle("兰素生活")
                            .setUrl("http://203.0.113.10//wap/common/about.jhtml?app=1")
                            .build();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.appSet_bt_login:
                toSignUp();
                break;
            default:
                break;
        }
    }

    /**
     * The dialog is built only on the first call and kept in mMaterialDialog, so later calls just
     * show it again with the same two listeners.
     */
    private void toSignUp() {
        if (mMaterialDialog == null) {
            mMaterialDialog = new MaterialDialog(activity);
            mMaterialDialog.setMessage("确定退出登录吗?");
            mMaterialDialog.setPositiveButton("退出", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logout first writes the logged-out values to preferences, then restarts the
                    // user manager, closes the dialog, notifies RxBus subscribers and finally
                    // finishes the activity.
                    SPUtils.put(App.getContext(), "is_login", false);
                    SPUtils.put(App.getContext(), "username", "-1");
                    App.getInstance().getUserManager(activity).restart();
                    mMaterialDialog.dismiss();
                    // The whois and type numbers are how this message is tagged on the bus;
                    // changing them changes which subscribers receive it.
                    RxBus.getInstance().postMessage(new MessengerBean().setWhois(559240).setType(34833));
                    activity.finish();
                }
            });
            mMaterialDialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Cancel only hides the dialog; because the instance is kept, the next tap on
                    // logout shows it again.
                    mMaterialDialog.dismiss();
                }
            });
        }
        mMaterialDialog.show();
    }
}
