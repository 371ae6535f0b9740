/*
 * Lists a TeamBean's data in a ListView through MyMemberBaseAdapter, passing 1 as the adapter's
 * second argument. onCreateView inflates the layout and keeps the list, and onViewCreated then
 * calls initData, which fills it from the bean given to the constructor.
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

public class SecondMemberFragment extends Fragment {
    private View view;
    private ListView mListView;
    private TeamBean mTeamBean;

    public SecondMemberFragment() {
        super();
    }

    /**
     * The bean is held only in this field, not in the arguments bundle, so an instance built with
     * the no-argument constructor has no data to show.
     */
    public SecondMemberFragment(TeamBean bean) {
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
        // With no bean, the list is left without an adapter and stays empty.
        if (mTeamBean == null) {
            return;
        }
        mListView.setAdapter(new MyMemberBaseAdapter(getActivity(), 1, mTeamBean.getData()));
    }
}
