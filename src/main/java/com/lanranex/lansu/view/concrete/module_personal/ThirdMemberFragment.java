/*
 * Lists a TeamBean's data the same way as SecondMemberFragment and reuses its layout and list id,
 * but passes 2 as the adapter's second argument. onViewCreated calls initData once the view
 * exists, so mListView is set before the adapter is attached.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lanranex.lansu.R;
import com.lanranex.lansu.adapter.MyMemberBaseAdapter;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.TeamBean;

public class ThirdMemberFragment extends Fragment {
    private View view;
    private ListView mListView;
    private TeamBean mTeamBean;

    public ThirdMemberFragment() {
        super();
    }

    /**
     * The bean lives only in this field, so an instance made with the no-argument constructor
     * leaves the list without an adapter.
     */
    public ThirdMemberFragment(TeamBean bean) {
        super();
        mTeamBean = bean;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = View.inflate(App.getContext(), R.layout.fragment_second_member, null);
        mListView = (ListView) view.findViewById(R.id.lv_member_secondMember);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    protected void initData() {
        if (mTeamBean == null) {
            return;
        }
        mListView.setAdapter(new MyMemberBaseAdapter(getActivity(), 2, mTeamBean.getData()));
    }
}
