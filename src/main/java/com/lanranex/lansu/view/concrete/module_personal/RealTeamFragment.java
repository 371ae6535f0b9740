/*
 * Shows the "my team" screen as a tab strip over a view pager whose pages come from
 * TeamFragmentFactory. init first installs an adapter holding an empty TeamBean so the tabs appear
 * at once, then requests the team data. When a response arrives, Gson parses it into a TeamBean
 * and a fresh adapter replaces the first one. Page count and tab titles both come from
 * Constants.MyTeamTitle, and each page's fragment is built from the adapter's TeamBean.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.lanranex.lansu.R;
import com.lanranex.lansu.bean.TeamBean;
import com.lanranex.lansu.comm.Constants;
import com.lanranex.lansu.factory.TeamFragmentFactory;
import com.lanranex.lansu.manager.OkHttpClientManager;
import com.lanranex.lansu.view.base.BaseFragment;
import com.lanranex.lansu.widget.openTabStrip.PagerSlidingTabStrip;

public class RealTeamFragment extends BaseFragment {


    @Bind(R.id.back_toolbar)
    FrameLayout mBackToolbar;
    @Bind(R.id.title_toolbar_text)
    TextView mTitleToolbarText;
    @Bind(R.id.submit_textView)
    TextView mSubmitTextView;
    @Bind(R.id.tabs_myTeam)
    PagerSlidingTabStrip mTabsMyTeam;
    @Bind(R.id.pager_myTeam)
    ViewPager mPagerMyTeam;

    public static final RealTeamFragment getInstance(Bundle bundle) {
        RealTeamFragment mRealTeamFragment = new RealTeamFragment();
        if (bundle != null)
            mRealTeamFragment.setArguments(bundle);
        return mRealTeamFragment;
    }

    @Override
    protected int resourceRootViewId() {
        return R.layout.fragment_pc_real_team;
    }

    @Override
    protected void onFindView(View view) {

    }

    @Override
    protected void init(View view) {
        mTitleToolbarText.setText("我的团队");
        // This placeholder adapter lives only in a local variable; the myPagerAdapter field is set
        // only when the network response arrives.
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), new TeamBean());
        mPagerMyTeam.setAdapter(myPagerAdapter);
        // setViewPager comes after setAdapter so the tab strip can read titles and page count from
        // the adapter.
        mTabsMyTeam.setViewPager(mPagerMyTeam);
        getDataForNet();
    }


    public void getDataForNet(){
        String url = "http://203.0.113.10//app/member/profit/team.jhtml";
        // The request is asynchronous and the error callback does nothing, so on failure the
        // placeholder pages stay in place.
        OkHttpClientManager.getAsyn(url,new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }
            @Override
            public void onResponse(String response) {
                // Only a non-null body is parsed, and the whole body is mapped onto TeamBean.
                if (response != null){
                    Gson gson = new Gson();
                    TeamBean teamBean = gson.fromJson(response,TeamBean.class);
                    // A new adapter carrying the parsed bean replaces the old one. The tab strip
                    // is then linked to the pager again so it follows the new adapter.
                    myPagerAdapter = new MyPagerAdapter(getChildFragmentManager(),teamBean);
                    mPagerMyTeam.setAdapter(myPagerAdapter);
                    mTabsMyTeam.setViewPager(mPagerMyTeam);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow the base inflation, and it has to be complete before init touches
        // mTitleToolbarText, mPagerMyTeam and mTabsMyTeam.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected boolean isAdapterSystemBar() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.back_toolbar)
    public void onClick() {
        // Pops this fragment through the base class instead of finishing the activity.
        pop();
    }

    /**
     * 适配器
     */

    class MyPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * The data every page fragment is created from. It is set only in the constructor, so new
         * data means building a new adapter.
         */
        private TeamBean mTeamBean;

        public MyPagerAdapter(android.support.v4.app.FragmentManager fm,TeamBean teamBean) {
            super(fm);
            mTeamBean = teamBean;

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The pager asks only for positions from 0 to getCount() - 1, so the index always
            // stays within Constants.MyTeamTitle.
            return Constants.MyTeamTitle[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Called when the pager needs a fragment for a page; the factory builds it from the
            // position and this adapter's TeamBean.
            return TeamFragmentFactory.getFragment(position, mTeamBean);
        }

        @Override
        public int getCount() {
            // Tab titles and page count share one array, so three titles, for example, give three
            // pages at positions 0 to 2.
            return Constants.MyTeamTitle.length;
        }
    }

    private MyPagerAdapter myPagerAdapter;
}
