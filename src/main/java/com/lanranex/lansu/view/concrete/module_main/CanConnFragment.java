/*
 * Lists discovered devices in a RecyclerView and hands a tapped device to
 * MainActivity.toConnectEntity. Devices arrive through addDevices, which skips any device already
 * in mDevices and refreshes the adapter. ButterKnife binds the list view in onCreateView and
 * unbinds it in onDestroyView. init sets up the layout manager, the adapter, the dividers and the
 * tap listener.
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
import com.lanranex.lansu.view.base.BaseCommFragment;
import com.lanranex.lansu.view.base.DevicesManager;
import com.lanranex.lansu.widget.DividerItemDecoration;

import java.util.ArrayList;

public class CanConnFragment extends BaseCommFragment
        implements DevicesManager {

    @Bind(R.id.device_show_recyclerview)
    RecyclerView       mCanConnectRecyclerview;
    /**
     * Handed to CommAdapter in init, and indexed by adapter position when a row is tapped.
     */
    ArrayList<DeviceEntity> mDevices = new ArrayList<>();
    private CommAdapter  mCommAdapter;
    private MainActivity mMainActivity;

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast ties this fragment to MainActivity; any other host activity throws
        // ClassCastException here.
        mMainActivity = (MainActivity) activity;
    }


    @Override public int getLayoutResId() {
        return R.layout.fragment_can_conn;
    }

    @Override
    protected void findViews(View v, Bundle savedInstanceState) {
    }

    @Override public void init(View v, Bundle b) {
        mCanConnectRecyclerview.setItemAnimator(new DefaultItemAnimator());
        mCanConnectRecyclerview.setLayoutManager(new LinearLayoutManager(activity));

        mCanConnectRecyclerview.setAdapter(mCommAdapter = new CommAdapter(mDevices, LayoutInflater.from(App.getContext())));
        mCanConnectRecyclerview.addItemDecoration(new DividerItemDecoration(activity, 1));
        mCanConnectRecyclerview.addOnItemTouchListener(new RecyclerItemListener(mCanConnectRecyclerview) {
            @Override
            public void OnItemClickListener(RecyclerView.ViewHolder vh, MotionEvent e) {
                // A null holder or NO_POSITION, as during a pending layout change, is ignored.
                // Otherwise the adapter position is used directly as the index into mDevices.
                if (vh != null && vh.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    LoggerUtils.i("position:"+vh.getAdapterPosition()+"   oldPosition:"+vh.getOldPosition());
                    mMainActivity.toConnectEntity(mDevices.get(vh.getAdapterPosition()));
                }
            }
        });
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        View v = super.onCreateView(inflater, container, b);
        // Fills mCanConnectRecyclerview from the view returned by the base class.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void addDevices(DeviceEntity deviceEntity) {
        // Duplicates are found with contains, that is, with DeviceEntity.equals. mCommAdapter is
        // created in init, so init must have run before this is called.
        if (!mDevices.contains(deviceEntity)) {
            mDevices.add(deviceEntity);
            mCommAdapter.notifyDataSetChanged();
        }
    }
}
