/*
 * Declares a centered-text layout for PersonalMessageItem rows. isForViewType returns false for
 * every item and position, so type matching never selects this delegate, and its convert binds
 * nothing.
 */
package com.lanranex.lansu.adapter.delegate;

import com.lanranex.lansu.R;
import com.lanranex.lansu.adapter.base.ItemViewDelegate;
import com.lanranex.lansu.adapter.base.ViewHolder;
import com.lanranex.lansu.bean.PersonalMessageItem;

public class TextCenterDelegate implements ItemViewDelegate<PersonalMessageItem> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.recyclerview_delegate_center_textview;
    }

    @Override
    public boolean isForViewType(PersonalMessageItem item, int position) {

        return false;
    }

    @Override
    public void convert(ViewHolder holder, PersonalMessageItem personalMessageItem, int position) {

    }
}
