/*
 * Binds rows whose UniversalBean type is 1 to the item_delagate_ layout by starting the NoticeView
 * found there with a fixed two-entry text list.
 */
package com.lanranex.lansu.adapter.delegate;

import com.lanranex.lansu.R;
import com.lanranex.lansu.adapter.base.ItemViewDelegate;
import com.lanranex.lansu.adapter.base.ViewHolder;
import com.lanranex.lansu.bean.UniversalBean;
import com.lanranex.lansu.widget.NoticeView;

import java.util.Arrays;

public class AdverItemDelagate implements ItemViewDelegate<UniversalBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_delagate_;
    }

    @Override
    public boolean isForViewType(UniversalBean item, int position) {
        return item.getType() == 1;
    }

    @Override
    public void convert(ViewHolder holder, UniversalBean universalBean, int position) {


        NoticeView mNoticeView = (NoticeView) holder.get(R.id.noticeView);

        // start is called again on every bind, each time with a new list holding the same two
        // strings.
        mNoticeView.start(Arrays.asList("美丽从头开始","美丽从头开始"));
    }
}
