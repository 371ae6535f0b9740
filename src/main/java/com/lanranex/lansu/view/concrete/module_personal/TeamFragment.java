/*
 * Shows the user's team page: a toolbar, member details loaded from the network, and rows that
 * open earnings, team and card screens. ButterKnife binds the fields in onCreateView. init sets
 * the title and starts an asynchronous GET, whose callback parses the JSON with Gson. Only when
 * the message type is "success" does bindDateToView copy the member's codes and username into text
 * views and keep the visit code in mVisitCode. Network and parse failures are printed and leave
 * the views as laid out.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.lanranex.lansu.R;
import com.lanranex.lansu.bean.PrentMemberBean;
import com.lanranex.lansu.manager.OkHttpClientManager;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.view.base.BaseFragment;
import com.lanranex.lansu.widget.CircleImageView;

public class TeamFragment extends BaseFragment {

    @Bind(R.id.back_toolbar)
    FrameLayout mBackToolbar;
    @Bind(R.id.title_toolbar_text)
    TextView mTitleToolbarText;
    @Bind(R.id.submit_textView)
    TextView mSubmitTextView;
    @Bind(R.id.my_iv_headImg)
    CircleImageView mMyIvHeadImg;
    @Bind(R.id.tv_disribution_id)
    TextView mTvDisributionId;
    @Bind(R.id.my_iv_memberRank)
    ImageView mMyIvMemberRank;
    @Bind(R.id.tv_vip_disributions)
    TextView mTvVipDisributions;
    @Bind(R.id.tv_parentMember_disributions)
    TextView mTvParentMemberDisributions;
    @Bind(R.id.tv_disribution_turnover)
    TextView mTvDisributionTurnover;
    @Bind(R.id.rl_my_extend)
    RelativeLayout mRlMyExtend;
    @Bind(R.id.tiaozhuan1)
    ImageView mTiaozhuan1;
    @Bind(R.id.rl_my_member)
    RelativeLayout mRlMyMember;
    @Bind(R.id.rl_my_commission)
    RelativeLayout mRlMyCommission;
    /**
     * Null until a successful response is bound. It then holds the member's visitCode, or "" when
     * the response has no member.
     */
    String mVisitCode;


    /**
     * A null bundle leaves arguments unset; otherwise the bundle becomes the fragment's arguments.
     */
    public static final TeamFragment getInstance(Bundle bundle) {
        TeamFragment mTeamFragment = new TeamFragment();
        if (bundle != null) {
            mTeamFragment.setArguments(bundle);
        }
        return mTeamFragment;
    }
    @Override
    protected int resourceRootViewId() {
        return R.layout.fragment_pc_team;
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
        mTitleToolbarText.setText("我的团队");
        getDataForNet();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.back_toolbar, R.id.rl_my_extend, R.id.rl_my_member, R.id.rl_my_commission})
    public void onClick(View view) {
        // Each row passes a new fragment, built with no arguments, to start, while back finishes
        // the host activity.
        switch (view.getId()) {
            case R.id.rl_my_member:
                    start(EarningsFragment.getInstance(null));
                break;
            case R.id.back_toolbar:
                activity.finish();
                break;
            case R.id.rl_my_extend:
                start(RealTeamFragment.getInstance(null));
                break;
            case R.id.rl_my_commission:
                start(CardFragment.getInstance(null));
                break;

        }
    }

    public void getDataForNet() {
        String url = "http://203.0.113.10//app/member/profit/parentMember.jhtml";
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed request only prints the stack trace; no view changes and no retry is
                // made.
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {

                try {
                    LoggerUtils.i("分享推广:" + response);
                    // A null body is skipped. A body that Gson cannot parse, or one that parses
                    // without a message, throws inside the try and is only printed.
                    if (response != null) {
                        PrentMemberBean prentMemberBean = new Gson().fromJson(response, PrentMemberBean.class);
                        // Putting the literal first makes this false, rather than throwing, when
                        // type is null.
                        if ("success".equals(prentMemberBean.message.type)) {
                            bindDateToView(prentMemberBean);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void bindDateToView(PrentMemberBean response) {
        PrentMemberBean.DataEntity dt = response.data;
        if (dt != null) {
            String prentId;
            // Each value falls back to "" when member is absent. A present member can still have
            // null fields, which setText shows as empty text.
            String id = dt.member == null ? "" : dt.member.visitCode;
            String turnover = dt.member == null ? "" : dt.member.superiorCode;
            mTvParentMemberDisributions.setText(id);
            mVisitCode = id;
            prentId = dt.member == null ? "" : dt.member.username;
            mTvDisributionId.setText(prentId);
            // Shows "系统推荐" when superiorCode equals the member's own visitCode, e.g. both "A1".
            // Otherwise it shows superiorCode. A null visitCode never matches, so superiorCode is shown.
            mTvDisributionTurnover.setText(id != null && id.equals(turnover)?"系统推荐":turnover);
        }
    }
}
