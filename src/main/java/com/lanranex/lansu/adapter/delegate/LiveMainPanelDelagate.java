/*
 * Matches UniversalBean rows of type 2 to the recyclerview_item_live_main layout. Its convert is
 * empty, so nothing is bound per item and the row shows only what its layout holds.
 */
package com.lanranex.lansu.adapter.delegate;

import com.lanranex.lansu.R;
import com.lanranex.lansu.adapter.base.ItemViewDelegate;
import com.lanranex.lansu.adapter.base.ViewHolder;
import com.lanranex.lansu.bean.UniversalBean;

public class LiveMainPanelDelagate implements ItemViewDelegate<UniversalBean> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.recyclerview_item_live_main;
    }

    @Override
    public boolean isForViewType(UniversalBean item, int position) {
        return item.getType() == 2;
    }

    @Override
    public void convert(ViewHolder holder, UniversalBean universalBean, int position) {
    }
}
