/*
 * Shows previously seen devices in a vertical list and hands a tapped entry to
 * MainActivity.toConnectEntity. One ArrayList is filled from App.historyDevices in init, given to
 * a CommAdapter and extended later through the DevicesManager method addDevices. ButterKnife binds
 * the RecyclerView in onCreateView and unbinds it in onDestroyView. addDevices relies on init
 * having created mCommAdapter.
 */
package com.lanranex.lansu.view.concrete.module_main;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanranex.lansu.R;
import com.lanranex.lansu.adapter.CommAdapter;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.DeviceEntity;
import com.lanranex.lansu.listener.RecyclerItemListener;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.utils.TransiformUtils;
import com.lanranex.lansu.view.base.BaseCommFragment;
import com.lanranex.lansu.view.base.DevicesManager;
import com.lanranex.lansu.widget.DividerItemDecoration;

import java.util.ArrayList;

public class HistoryFragment extends BaseCommFragment implements DevicesManager
{

    @Bind(R.id.history_recyclerview)
    RecyclerView mHistoryRecyclerview;
    /**
     * The adapter reads this same list instance, so adding to it and notifying the adapter is
     * enough to show new rows.
     */
    ArrayList<DeviceEntity> mArrayList = new ArrayList<>();
    private MainActivity mMainActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast means this fragment can only be attached to a MainActivity; any other host
        // throws ClassCastException here.
        this.mMainActivity = (MainActivity) activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_history;
    }

    @Override
    protected void findViews(View inflate, Bundle savedInstanceState) {

    }

    @Override
    public void init(View v, Bundle state) {
        // Clearing first keeps a repeated init from listing the history twice.
        mArrayList.clear();
        mArrayList.addAll(TransiformUtils.transiformToDevicesEntities(null, App.historyDevices));
        mHistoryRecyclerview.setItemAnimator(new DefaultItemAnimator());
        mHistoryRecyclerview.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is stored in mCommAdapter here, so addDevices must not run before init.
        mHistoryRecyclerview.setAdapter(mCommAdapter = new CommAdapter(mArrayList,LayoutInflater.from(App.getContext())));
        mHistoryRecyclerview.addItemDecoration(new DividerItemDecoration(activity, 1));
        mHistoryRecyclerview.addOnItemTouchListener(new RecyclerItemListener(mHistoryRecyclerview) {
            @Override
            public void OnItemClickListener(RecyclerView.ViewHolder vh, MotionEvent e) {
                // A holder whose adapter position is NO_POSITION (-1) is skipped, because get(-1)
                // would throw IndexOutOfBoundsException.
                if (null != vh && vh.getAdapterPosition() != RecyclerView.NO_POSITION)
                    mMainActivity.toConnectEntity(mArrayList.get(vh.getAdapterPosition()));
            }
        });

    }

    CommAdapter mCommAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding fills mHistoryRecyclerview from the root view produced by the base class.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void addDevices(DeviceEntity deviceEntity) {
        LoggerUtils.i("addDevices:"+deviceEntity.toString());
        // Duplicates are detected with DeviceEntity's equals, so a device is listed once;
        // notifyDataSetChanged then redraws the whole list.
        if (!mArrayList.contains(deviceEntity) )
        {
            boolean b=mArrayList.contains(deviceEntity);
            mArrayList.add(deviceEntity);
            mCommAdapter.notifyDataSetChanged();
        }
    }
}
