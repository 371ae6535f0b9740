/*
 * Shows a list of DeviceEntity items in a RecyclerView, one row per entity, with the Bluetooth
 * device's address and name. The adapter keeps the caller's list and inflater. Rows come from
 * recycler_textview, and CommViewHolder finds the two TextViews once per inflated row, so binding
 * only sets text.
 */
package com.lanranex.lansu.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanranex.lansu.R;
import com.lanranex.lansu.bean.DeviceEntity;

import java.util.List;

public class CommAdapter extends RecyclerView.Adapter<CommAdapter.CommViewHolder>{

    private List<DeviceEntity> datas;

    private LayoutInflater mLayoutInflater;

    /**
     * Keeps the passed list itself, so later changes to it show only after the RecyclerView is
     * told to refresh.
     */
    public CommAdapter(List<DeviceEntity> datas,LayoutInflater layoutInflater){
        this.datas=datas;
        mLayoutInflater=layoutInflater;
    }

    @Override
    public CommViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommViewHolder(mLayoutInflater.inflate(R.layout.recycler_textview,parent,false));
    }

    @Override
    public void onBindViewHolder(CommViewHolder holder, int position) {
        holder.mMac.setText(datas.get(position).getBluetoothDevice().getAddress());
        // A null name gives an empty string; otherwise " : " is appended, so "Tracker" becomes
        // "Tracker : ".
        holder.mName.setText(datas.get(position).getBluetoothDevice().getName()==null ? "" : datas.get(position).getBluetoothDevice().getName()+" : ");
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class CommViewHolder extends RecyclerView.ViewHolder{
        TextView mName;
        TextView mMac;
        public CommViewHolder(View itemView) {
            super(itemView);
            mMac= (TextView) itemView.findViewById(R.id.mac_recycler_textview);
            mName= (TextView) itemView.findViewById(R.id.name_recycler_textview);
        }
    }
}
