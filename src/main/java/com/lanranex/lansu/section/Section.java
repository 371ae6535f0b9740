/*
 * Base for list sections: a subclass reports the view type at a position within the section and
 * its own item count, and binds a holder at a position. The constructor keeps the body data and
 * layout id in private fields.
 */
package com.lanranex.lansu.section;

import android.support.v7.widget.RecyclerView;

import java.util.List;

public abstract class Section<T> {

    private List<T> bodyDatas;
    private int bodyResId;

    public Section(List<T> bodyDatas, int bodyResId) {
        this.bodyDatas = bodyDatas;
        this.bodyResId = bodyResId;
    }

    /**
     * 获取当前的view类型
     */
    public abstract int getViewType(int position);

    //获取条目数
    public abstract int getItemCount();

    //绑定数据
    public abstract void toBindData(RecyclerView.ViewHolder holder, int position);

}
