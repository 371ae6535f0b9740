/*
 * Shows the members of the TeamBean handed to the constructor in a single list. onCreateView
 * inflates the layout and keeps the ListView, and onViewCreated then calls initData, which
 * attaches the adapter. This order matters because initData needs mListView to be set already. An
 * instance made with the no-argument constructor has no TeamBean, so its list stays empty.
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

/**
 * Fragment that keeps the TeamBean passed to its constructor and lists its level-one members.
 */
public class FirstMemberFragment extends Fragment {

    private View view;
    private TeamBean mTeamBean;
    private ListView mListView;

    public FirstMemberFragment() {
    }

    /**
     * The TeamBean lives only in this field and is not put into the fragment's arguments, so a
     * fragment recreated through the no-argument constructor starts with it null.
     */
    public FirstMemberFragment(TeamBean mTeamBean) {
        this.mTeamBean = mTeamBean;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        view = View.inflate(App.getContext(), R.layout.fragment_first_member,null);

        mListView = (ListView) view.findViewById(R.id.lv_member_secondMember);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    protected void initData() {
        // With no TeamBean the list gets no adapter and shows nothing.
        if (mTeamBean == null) {
            return;
        }
        // The adapter receives the activity, the fixed value 0 and the bean's data list.
        mListView.setAdapter(new MyMemberBaseAdapter(getActivity(), 0, mTeamBean.getData()));
    }


}
