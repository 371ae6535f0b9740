/*
 * Hosts the member screens in R.id.member_container, opening on a MemberLoginFragment created with
 * no arguments. It supplies no presenter and turns off the swipe-back gesture.
 */
package com.lanranex.lansu.view.concrete.module_member;

import com.lanranex.lansu.R;
import com.lanranex.lansu.basemvp.BaseVPresenter;
import com.lanranex.lansu.view.base.BaseFragment;
import com.lanranex.lansu.view.base.BaseFragmentActivity;

public class MemberFragmentActivity extends BaseFragmentActivity {
    @Override
    public BaseVPresenter getPresenter() {
        return null;
    }

    @Override
    protected int getContainId() {
        return R.id.member_container;
    }

    @Override
    protected BaseFragment getMainFragment() {
        return MemberLoginFragment.getInstance(null);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_fragment_member_manage;
    }

    @Override
    protected void initData() {
        // Turned off so a horizontal swipe cannot close the activity while a member form is being
        // filled in.
        getSwipeBackLayout().setEnableGesture(false);
    }
}
