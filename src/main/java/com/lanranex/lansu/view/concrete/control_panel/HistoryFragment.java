/*
 * Shows previously used devices, seeded from App.historyDevices, and passes a tapped one to the
 * hosting BonovActivity. init converts the stored history into mArrayList and builds the adapter
 * over that list. addDevices later appends entries not already present and notifies the adapter.
 * ButterKnife binds the recycler field in onCreateView and clears it in onDestroyView.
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
import com.lanranex.lansu.utils.TransiformUtils;
import com.lanranex.lansu.view.base.BaseCommFragment;
import com.lanranex.lansu.view.base.DevicesManager;
import com.lanranex.lansu.widget.DividerItemDecoration;

import java.util.ArrayList;

public class HistoryFragment extends BaseCommFragment implements DevicesManager {


    @Bind(R.id.history_recyclerview)
    RecyclerView mHistoryRecyclerview;

    /**
     * Null when another activity hosts this fragment, and clicks then do nothing.
     */
    private BonovActivity mBonovActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // MainActivity hosts this copy too, in its locked drawer, where there is no BonovActivity to hand rows to.
        if (activity instanceof BonovActivity) mBonovActivity = (BonovActivity) activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_history;
    }

    @Override
    protected void findViews(View view, Bundle savedInstanceState) {

    }


    CommAdapter mCommAdapter;
    /**
     * The one list that both the adapter and addDevices work on. It is created with the instance,
     * so it is never null.
     */
    ArrayList<DeviceEntity> mArrayList = new ArrayList<>();

    @Override
    public void init(View v, Bundle state) {
        // The null first argument and App.historyDevices go straight to the converter. Unlike
        // addDevices, this bulk load has no contains check, so entries are taken exactly as the
        // converter returns them.
        mArrayList.addAll(TransiformUtils.transiformToDevicesEntities(null, App.historyDevices));
        mHistoryRecyclerview.setItemAnimator(new DefaultItemAnimator());
        mHistoryRecyclerview.setLayoutManager(new LinearLayoutManager(activity));
        mHistoryRecyclerview.setAdapter(mCommAdapter = new CommAdapter(mArrayList, LayoutInflater.from(App.getContext())));
        mHistoryRecyclerview.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
        mHistoryRecyclerview.addOnItemTouchListener(new RecyclerItemListener(mHistoryRecyclerview) {
            @Override
            public void OnItemClickListener(RecyclerView.ViewHolder vh, MotionEvent e) {
                if (vh != null) {
                    // The position is read once and used for both the NO_POSITION (-1) check and
                    // the lookup, so the two cannot disagree.
                    int position = vh.getAdapterPosition();
                    if (mBonovActivity != null && position != RecyclerView.NO_POSITION) {
                        mBonovActivity.toConnectEntity(mArrayList.get(position));
                    }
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
        ButterKnife.unbind(this);
    }

    @Override
    public void addDevices(DeviceEntity mBTPMessage) {
        // A null entity throws here, on toString, before the list is touched.
        LoggerUtils.i("addDevices:" + mBTPMessage.toString());
        // Equality comes from DeviceEntity.equals, and a repeat leaves the list and adapter
        // untouched. mCommAdapter is only set in init, so adds must come after it.
        if(!mArrayList.contains(mBTPMessage) ){
            mArrayList.add(mBTPMessage);
            mCommAdapter.notifyDataSetChanged();
        }


    }
}
