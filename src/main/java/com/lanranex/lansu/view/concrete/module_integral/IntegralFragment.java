/*
 * Provides the layout for the second check-in tab and nothing else; onFindView and init are empty,
 * so what the tab shows comes only from fragment_check_ins_integral.
 */
package com.lanranex.lansu.view.concrete.module_integral;

import android.os.Bundle;
import android.view.View;

import com.lanranex.lansu.R;
import com.lanranex.lansu.view.base.BaseFragment;

public class IntegralFragment extends BaseFragment {

    /*指定了调用方式用来实例化本类。*/
    public static final IntegralFragment getInstance(Bundle bundle) {
        // CheckInsFragments calls this with null, so no arguments are set.
        IntegralFragment mIntegralFragment = new IntegralFragment();
        if (bundle != null) {
            mIntegralFragment.setArguments(bundle);
        }
        return mIntegralFragment;
    }

    @Override
    protected int resourceRootViewId() {
        return R.layout.fragment_check_ins_integral;
    }

    @Override
    protected void onFindView(View v) {

    }

    @Override
    protected void init(View v) {

    }
}
