/*
 * Lists devices that can be connected, without duplicates, and passes a tapped device to the
 * hosting BonovActivity. Devices come in through addDevices and are appended to mDevices, the list
 * the adapter was built over in init, and then the adapter is notified. ButterKnife fills
 * mCanConnectRecyclerview in onCreateView and clears it in onDestroyView, and the recycler setup
 * in init relies on that binding.
 */
package com.lanranex.lansu.view.concrete.control_panel;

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

public class CanConnFragment extends BaseCommFragment implements DevicesManager {

    @Bind(R.id.device_show_recyclerview)
    RecyclerView mCanConnectRecyclerview;

    /**
     * Stays null when the host is not a BonovActivity, and taps are then ignored.
     */
    private BonovActivity mBonovActivity;
    private CommAdapter mCommAdapter;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // MainActivity hosts this copy too, in its locked drawer, where there is no BonovActivity to hand rows to.
        if (activity instanceof BonovActivity) mBonovActivity = (BonovActivity) activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_can_conn;
    }

    @Override
    protected void findViews(View view, Bundle savedInstanceState) {

    }

    @Override
    public void init(View v, Bundle state) {
        mCanConnectRecyclerview.setItemAnimator(new DefaultItemAnimator());
        mCanConnectRecyclerview.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is built over mDevices, the same list that addDevices appends to.
        mCanConnectRecyclerview.setAdapter(mCommAdapter = new CommAdapter(mDevices, LayoutInflater.from(App.getContext())));
        mCanConnectRecyclerview.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));


        mCanConnectRecyclerview.addOnItemTouchListener(new RecyclerItemListener(mCanConnectRecyclerview) {
            @Override
            public void OnItemClickListener(RecyclerView.ViewHolder vh, MotionEvent e) {
                // A null holder, a non-Bonov host, or NO_POSITION (-1, a row with no known adapter
                // position) skips the tap; otherwise get would be called with -1.
                if (vh != null && mBonovActivity != null && vh.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    LoggerUtils.i("position:" + vh.getAdapterPosition() + "   oldPosition:" + vh.getOldPosition());
                    mBonovActivity.toConnectEntity(mDevices.get(vh.getAdapterPosition()));
                }
            }
        });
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
        // Clears the bound field, so mCanConnectRecyclerview is null between onDestroyView and the
        // next bind.
        ButterKnife.unbind(this);
    }

    /**
     * It is initialized with the instance, so it is never null, even though it is declared below
     * the methods that use it.
     */
    ArrayList<DeviceEntity> mDevices = new ArrayList<>();

    @Override
    public void addDevices(DeviceEntity deviceEntity) {
        // Duplicates are decided by DeviceEntity.equals. A repeat is ignored and causes no
        // refresh. mCommAdapter must already exist, so init has to run before the first call.
        if (!mDevices.contains(deviceEntity)) {
            mDevices.add(deviceEntity);
            mCommAdapter.notifyDataSetChanged();
        }
    }
}
