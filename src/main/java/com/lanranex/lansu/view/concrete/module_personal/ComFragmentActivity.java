/*
 * Hosts one full-screen fragment, chosen by the "pager" int extra of the starting intent, inside
 * R.id.container of activity_container. getMainFragment reads that index and builds the matching
 * fragment. No presenter is supplied, and system bar adaptation is off. Callers pick a screen by
 * putting its index, from 0 to 20, in the intent.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.os.Bundle;

import com.lanranex.lansu.R;
import com.lanranex.lansu.basemvp.BaseVPresenter;
import com.lanranex.lansu.view.base.BaseFragment;
import com.lanranex.lansu.view.base.BaseFragmentActivity;
import com.lanranex.lansu.view.concrete.module_devices.IncreasedFragment;
import com.lanranex.lansu.view.concrete.module_devices.ScanFragment;
import com.lanranex.lansu.view.concrete.module_found.ActivitiesListsFragment;
import com.lanranex.lansu.view.concrete.module_found.FoundAddressFragment;
import com.lanranex.lansu.view.concrete.module_health.HealthMainFragment;
import com.lanranex.lansu.view.concrete.module_integral.CheckInsFragments;
import com.lanranex.lansu.view.concrete.module_member.ForgetFragment;

/**
 * 存放 Fragment 的 Activity
 */


public class ComFragmentActivity extends BaseFragmentActivity {

    /**
     * Screen index read from the intent; it is -1 when the extra is absent.
     */
    private int mPagerIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * No presenter backs this container.
     */
    @Override
    public BaseVPresenter getPresenter() {
        return null;
    }

    @Override
    protected int getContainId() {
        return R.id.container;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Indices 10 to 17 and 20 forward the intent's extras, which are non-null there because they
     * hold the pager extra itself; the other indices pass null or a new Bundle. Indices 13 and 20
     * both give AddressFragment. For example, pager 14 returns AccountFragment.getInstance with
     * the intent's extras, while pager 3 returns ModifyPasswordFragment with null.
     */
    @Override
    protected BaseFragment getMainFragment() {
        // A missing extra gives -1, which, like any index outside 0 to 20, falls to the final
        // default: OpinionFragment with an empty bundle.
        mPagerIndex = getIntent().getIntExtra("pager", -1);

        // 根据页面索引选择要显示的 Fragment
        return mPagerIndex == 0 ? OpinionFragment.getFragmentInstance(new Bundle())
                : mPagerIndex == 1 ? SettingFragement.getFragmentInstance(null)
                : mPagerIndex == 2 ? ForgetFragment.getInstance(null)
                : mPagerIndex == 3 ? ModifyPasswordFragment.getInstance(null)
                : mPagerIndex == 4?PersonalFragment.getInstance(null)
                : mPagerIndex == 5 ? FoundAddressFragment.getInstance(null)
                : mPagerIndex == 6 ? EditorFragment.getInstance(null)
                : mPagerIndex == 7 ? HealthMainFragment.getInstance(null)
                : mPagerIndex == 8 ? ActivitiesListsFragment.getInstance(null)
                : mPagerIndex == 9 ? CheckInsFragments.getInstance(null)
                : mPagerIndex == 10 ? OrderFragment.getInstance(getIntent().getExtras())
                : mPagerIndex == 11?PersonaleMessageFragment.getInstance(getIntent().getExtras())
                : mPagerIndex == 12?CouponFragment.getInstance(getIntent().getExtras())
                : mPagerIndex == 13?AddressFragment.getInstance(getIntent().getExtras())
                : mPagerIndex == 14?AccountFragment.getInstance(getIntent().getExtras())
                : mPagerIndex == 15?AppSettingFragment.getInstance(getIntent().getExtras())
                : mPagerIndex == 16?MessageFragment.getInstance(getIntent().getExtras())
                : mPagerIndex == 17?TeamFragment.getInstance(getIntent().getExtras())
                : mPagerIndex == 18?IncreasedFragment.getInstance(null)
                : mPagerIndex == 19?ScanFragment.getInstance(null)
                : mPagerIndex == 20?AddressFragment.getInstance(getIntent().getExtras())
                : OpinionFragment.getFragmentInstance(new Bundle());
    }

    @Override
    protected boolean isAdaptSystemBar() {
        return false;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_container;
    }
}
