/*
 * Shows a list of DeviceEntity items as a section whose position 0 is a title row and whose later
 * positions are one body row per entity, each showing the Bluetooth device name and address.
 * getViewType picks title or body, the static createHolder inflates the matching holder, and
 * toBindData fills it. The layout ids and the inflater are static, so createHolder uses whatever
 * the most recent full constructor stored, shared by every instance.
 */
package com.lanranex.lansu.section;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanranex.lansu.R;
import com.lanranex.lansu.bean.DeviceEntity;

import java.util.List;

public class MainSection extends Section<DeviceEntity> {

    public static final int TYPE_TITLE = 1;

    public static final int TYPE_BODY = 2;

    /**
     * Static: each full constructor overwrites these for the whole class.
     */
    private static int titleResId;
    private static int bodyResId;
    private String title;
    private static LayoutInflater mLayoutInflater;
    private List<DeviceEntity> bodyDatas;
    private int sectionId;

    /**
     * This constructor leaves title and the static inflater unset. createHolder relies on the
     * other constructor.
     */
    public MainSection(List<DeviceEntity> bodyDatas, int bodyResId) {
        super(bodyDatas, bodyResId);
        this.bodyDatas = bodyDatas;
    }

    public MainSection(Context context, List<DeviceEntity> bodyDatas, int bodyResId, String title, int titleResId, int sectionId) {
        super(bodyDatas, bodyResId);
        this.title = title;
        // Assigned through this, but the field is static, so the value applies to every
        // MainSection.
        this.titleResId = titleResId;
        this.bodyDatas = bodyDatas;
        this.bodyResId = bodyResId;
        // The inflater is built from the application context and shared by the class.
        mLayoutInflater = LayoutInflater.from(context.getApplicationContext());
        this.sectionId = sectionId;
    }

    @Override
    public int getViewType(int position) {
        return position == 0 ? TYPE_TITLE : TYPE_BODY;
    }

    /**
     * Needs a full constructor to have run first; otherwise mLayoutInflater is still null.
     */
    public static RecyclerView.ViewHolder createHolder(int viewType, ViewGroup viewGroup) {
        return viewType == TYPE_TITLE ? new TitleHolder(mLayoutInflater.inflate(titleResId, viewGroup, false)) : new BodyHolder(mLayoutInflater.inflate(bodyResId, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // One extra row for the title, so three devices give four rows.
        return bodyDatas.size() + 1;
    }

    public DeviceEntity getDataEntity(int position) {
        if (getViewType(position) == TYPE_TITLE) {
            // The title position has no entity, so a new DeviceEntity built with 0 is returned.
            return new DeviceEntity(0);
        }
        // position 0 is the title, so body items start at index position - 1
        return bodyDatas.get(position - 1);
    }

    @Override
    public void toBindData(RecyclerView.ViewHolder holder, int position) {
        int type = getViewType(position);
        if (type == TYPE_TITLE) {
            TitleHolder tHolder = (TitleHolder) holder;
            tHolder.title.setText(title);
        } else if (type == TYPE_BODY) {
            BodyHolder bHolder = (BodyHolder) holder;
            // A body position past the end of the list leaves that row's text unchanged.
            if ((position - 1) < bodyDatas.size()) {
                // A null name shows as an empty string; any other name gets a trailing colon, so
                // "Sensor" becomes "Sensor:".
                bHolder.mNameTextView.setText(bodyDatas.get(position - 1).getBluetoothDevice().getName()==null?"": bodyDatas.get(position - 1).getBluetoothDevice().getName()+":");
                bHolder.mMacTextView.setText(bodyDatas.get(position - 1).getBluetoothDevice().getAddress());
            }
        }
    }

    public static class BodyHolder extends RecyclerView.ViewHolder {
        public final TextView mNameTextView;
        public final TextView mMacTextView;

        public BodyHolder(View itemView) {
            super(itemView);
            mNameTextView = (TextView) itemView.findViewById(R.id.name_listItem);
            mMacTextView = (TextView) itemView.findViewById(R.id.mac_listItem);
        }
    }

    public static class TitleHolder extends RecyclerView.ViewHolder {
        TextView title;

        public TitleHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title_listItem);
        }
    }

}
