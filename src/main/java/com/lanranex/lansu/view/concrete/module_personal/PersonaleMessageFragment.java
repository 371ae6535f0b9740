/*
 * Shows the personal information screen. The base fragment inflates fragment_personal_message,
 * ButterKnife fills the annotated view fields, and onFindView sets the toolbar title. The only
 * behaviour wired up is the back toolbar, which finishes the hosting activity. The view fields are
 * valid only between the bind in onCreateView and the unbind in onDestroyView.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanranex.lansu.R;
import com.lanranex.lansu.view.base.BaseFragment;
import com.lanranex.lansu.widget.CircleImageView;

/*
 * 实现功能：个人信息
 */
public class PersonaleMessageFragment extends BaseFragment {


    @Bind(R.id.back_toolbar)
    FrameLayout mBackToolbar;
    @Bind(R.id.title_toolbar_text)
    TextView mTitleToolbarText;
    @Bind(R.id.submit_textView)
    TextView mSubmitTextView;
    @Bind(R.id.toolbar_comm)
    Toolbar mToolbarComm;
    @Bind(R.id.appBar_layout)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.parsona_iv_headImg)
    CircleImageView mParsonaIvHeadImg;
    @Bind(R.id.parsona_rl_headImg)
    RelativeLayout mParsonaRlHeadImg;
    @Bind(R.id.parsona_tv_nickname)
    TextView mParsonaTvNickname;
    @Bind(R.id.parsona_rl_nickname)
    RelativeLayout mParsonaRlNickname;
    @Bind(R.id.parsona_tv_gender)
    TextView mParsonaTvGender;
    @Bind(R.id.parsona_rl_gender)
    RelativeLayout mParsonaRlGender;
    @Bind(R.id.tv_area_province)
    TextView mTvAreaProvince;
    @Bind(R.id.tv_area_city)
    TextView mTvAreaCity;
    @Bind(R.id.parsona_rl_location)
    RelativeLayout mParsonaRlLocation;
    @Bind(R.id.parsona_tv_grade)
    TextView mParsonaTvGrade;
    @Bind(R.id.parsona_rl_grade)
    RelativeLayout mParsonaRlGrade;
    @Bind(R.id.parsona_tv_approve)
    TextView mParsonaTvApprove;
    @Bind(R.id.parsona_iv_approve)
    ImageView mParsonaIvApprove;
    @Bind(R.id.parsona_rl_approve)
    RelativeLayout mParsonaRlApprove;
    @Bind(R.id.parsona_tv_phoneNumber)
    TextView mParsonaTvPhoneNumber;
    @Bind(R.id.parsona_rl_phoneNumber)
    RelativeLayout mParsonaRlPhoneNumber;
    @Bind(R.id.parsona_tv_email)
    TextView mParsonaTvEmail;
    @Bind(R.id.parsona_iv_email)
    ImageView mParsonaIvEmail;
    @Bind(R.id.parsona_rl_email)
    RelativeLayout mParsonaRlEmail;
    @Bind(R.id.parsona_rl_updatePassword)
    RelativeLayout mParsonaRlUpdatePassword;
    @Bind(R.id.parsona_rl_payword)
    RelativeLayout mParsonaRlPayword;
    @Bind(R.id.center_personal_rootView)
    LinearLayout mCenterPersonalRootView;

    /**
     * Attaches bundle as the arguments only when it is non-null, so passing null leaves
     * getArguments returning null on the new instance.
     */
    public static final PersonaleMessageFragment getInstance(Bundle bundle) {
        PersonaleMessageFragment mPersonaleMessageFragment = new PersonaleMessageFragment();
        if (bundle != null)
            mPersonaleMessageFragment.setArguments(bundle);
        return mPersonaleMessageFragment;
    }

    @Override
    protected int resourceRootViewId() {
        // This is the layout the base class inflates, and its ids must match the @Bind annotations
        // above.
        return R.layout.fragment_personal_message;
    }

    @Override
    protected boolean isAdapterSystemBar() {
        return false;
    }

    @Override
    protected void onFindView(View view) {
        // Writes through a bound field, so it relies on the fields already being bound by the time
        // the base class calls onFindView.
        mTitleToolbarText.setText("修改个人信息");
    }

    @Override
    protected void init(View view) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base implementation produces the root view. Binding has to come after it so the
        // lookups have a view to search.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the base teardown nulls every view field, so any code that touches them
        // afterwards gets null.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.back_toolbar)
    public void onClick() {
       // Closes the whole hosting activity rather than popping back within it, unlike the back
       // handler of the team fragment.
       activity.finish();
    }
}
