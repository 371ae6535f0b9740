/*
 * Lists the members of one of three team levels from a TeamBean.DataEntity in a ListView; index 0,
 * 1 or 2 selects the one, two or three member and deposit lists. Each row shows the member's name
 * or mobile, the creation date, an avatar loaded through LoaderManager, and a money value found by
 * member id in the same level's deposit list. Rows are inflated only when no view is recycled, and
 * their child views are cached in a Viewholder stored as the row's tag.
 */
package com.lanranex.lansu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanranex.lansu.R;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.TeamBean;
import com.lanranex.lansu.imageloader.LoaderManager;
import com.lanranex.lansu.utils.DateUtils;

import java.util.List;

public class MyMemberBaseAdapter extends BaseAdapter {
    private Context context;
    private int index;
    private TeamBean.DataEntity mTeamBean;

    public MyMemberBaseAdapter(Context context, int index, TeamBean.DataEntity teamBean) {
        this.context = context;
        this.index = index;
        mTeamBean = teamBean;
    }

    @Override
    public int getCount() {
        // A null bean or an index outside 0 to 2 gives zero rows, so the ListView asks getView for
        // no row.
        int s = 0;
        if (mTeamBean != null) {
            switch (index) {
                case 0:
                    s = mTeamBean.getOneMemList().size();
                    break;
                case 1:
                    s = mTeamBean.getTwoMemList().size();
                    break;
                case 2:
                    s = mTeamBean.getThreeMemList().size();
                    break;
            }
        }
        return s;
    }

    @Override
    public Object getItem(int position) {
        // No item objects are exposed; rows are built directly from the bean's lists in getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Viewholder holder = null;
        // A null convertView means a new row: inflate it and cache its children in the tag.
        // Otherwise reuse the cached holder, so findViewById runs once per row view.
        if (convertView == null) {
            holder = new Viewholder();
            convertView=View.inflate(context, R.layout.itemt_member_lv,null);
            holder.tv_name_lvMember = (TextView) convertView.findViewById(R.id.tv_name_lvMember);
            holder.tv_date_lvMember = (TextView) convertView.findViewById(R.id.tv_date_lvMember);
            holder.tv_money_lvMember = (TextView) convertView.findViewById(R.id.tv_money_lvMember);
            holder.iv_icon_lvMember = (ImageView) convertView.findViewById(R.id.iv_icon_member);
            holder.tv_getMoney_lvMember = (TextView) convertView.findViewById(R.id.tv_getMoney_lvMember);
            convertView.setTag(holder);
        } else {
            holder = (Viewholder) convertView.getTag();
        }
        // Reached only when getCount was positive, so mTeamBean is non-null and index is 0 to 2
        // here.
        TeamBean.DataEntity.MenListEntity menListEntity = null;
        switch (index) {
            case 0:
                menListEntity = mTeamBean.getOneMemList().get(position);
                break;
            case 1:
                menListEntity = mTeamBean.getTwoMemList().get(position);
                break;
            case 2:
                menListEntity = mTeamBean.getThreeMemList().get(position);
                break;
        }
        // Falls back from name to mobile to an empty string; a member with an empty name but a
        // mobile shows the mobile.
        holder.tv_name_lvMember.setText(TextUtils.isEmpty(menListEntity.getName()) ? TextUtils.isEmpty(menListEntity.getMobile()) ? "" : (menListEntity.getMobile() + "") : (menListEntity.getName()));
        // The creation date, a long, is formatted as year-month-day.
        holder.tv_date_lvMember.setText(DateUtils.longToString(menListEntity.getCreateDate(), "yyyy-MM-dd"));
        int oneMeMid = menListEntity.getId();
        // The amount comes from the same level's deposit list, matched on this member's id.
        setMemo(holder, mTeamBean, oneMeMid, index);
        LoaderManager.load(holder.iv_icon_lvMember, menListEntity.getWxHeadImg(), App.getContext());
        return convertView;
    }

    /**
     * Sets the money text from each deposit whose buying member id equals oneMeMid, so with
     * several matches the last one wins. With no match the text goes back to ￥0.00.
     */
    private void setMemo(Viewholder holder, TeamBean.DataEntity mTeamBean, int oneMeMid, int index2) {
        holder.tv_money_lvMember.setText("￥0.00");

        switch (index2) {
            case 0:
                List<TeamBean.DataEntity.OneDepListEntity> oneDepList = mTeamBean.getOneDepList();
                if (oneDepList != null) {
                    for (int x = 0; x < oneDepList.size(); x++) {
                        // Null deposits, and deposits without a buying member, map to -1, so they
                        // match only a member whose id is -1.
                        int DepId = oneDepList.get(x) == null ? -1 : (oneDepList.get(x).getBuyMember() == null ? -1 : oneDepList.get(x).getBuyMember().getId());
                        if (oneMeMid == DepId) {
                            // The memo is appended after the yuan sign as is. The null branch is
                            // reached only for a member with id -1, which matches a null entry's
                            // -1.
                            holder.tv_money_lvMember.setText(oneDepList.get(x)==null?"￥0.00":"￥"+oneDepList.get(x).getMemo());
                        }
                    }
                }
                break;
            case 1:
                List<TeamBean.DataEntity.TwoDepListEntity> twoDepList = mTeamBean.getTwoDepList();
                if (twoDepList != null) {
                    for (int x = 0; x < twoDepList.size(); x++) {
                        // Same matching as the first level, over the second-level deposits.
                        int DepId = twoDepList.get(x) == null ? -1 : (twoDepList.get(x).getBuyMember() == null ? -1 : twoDepList.get(x).getBuyMember().getId());
                        if (oneMeMid == DepId) {
                            holder.tv_money_lvMember.setText(twoDepList.get(x)==null?"￥0.00":"￥"+twoDepList.get(x).getMemo());
                        }
                    }
                }
                break;
            case 2:
                List<TeamBean.DataEntity.ThreeDepListEntity> threeDepList = mTeamBean.getThreeDepList();
                if (threeDepList != null) {
                    for (int x = 0; x < threeDepList.size(); x++) {
                        // Same matching over the third-level deposits, whose entries have their
                        // own entity class.
                        int DepId = threeDepList.get(x) == null ? -1 : (threeDepList.get(x).getBuyMember() == null ? -1 : threeDepList.get(x).getBuyMember().getId());
                        if (oneMeMid == DepId) {
                            holder.tv_money_lvMember.setText(threeDepList.get(x)==null?"￥0.00":"￥"+threeDepList.get(x).getMemo());
                        }
                    }
                }
                break;
        }
    }


    /**
     * Holds a row's child views so they are found once per inflated row.
     */
    private class Viewholder {
        TextView tv_date_lvMember, tv_name_lvMember, tv_money_lvMember, tv_getMoney_lvMember;
        ImageView iv_icon_lvMember;
    }
}
