/*
 * Holds a single menu row: it always reports one item of view type 1 and binds nothing. getHolder
 * inflates the menu layout with the application context, whatever type it is given.
 */
package com.lanranex.lansu.section;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanranex.lansu.R;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.ProductMenuBean;

import java.util.List;

public class MenuSection extends Section<ProductMenuBean> {

    public MenuSection(List<ProductMenuBean> bodyDatas, int bodyResId) {
        super(bodyDatas, bodyResId);
    }

    @Override
    public int getViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void toBindData(RecyclerView.ViewHolder holder, int position) {

    }

    public static RecyclerView.ViewHolder getHolder(ViewGroup parent, int type) {
        return new MenuHolder(LayoutInflater.from(App.getContext()).inflate(R.layout.recyclerview_menu, parent, false));
    }

    public static class MenuHolder extends RecyclerView.ViewHolder {

        public MenuHolder(View itemView) {
            super(itemView);
        }
    }
}
