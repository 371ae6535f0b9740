/*
 * Wires the address fragment's layout views and click handlers to its fields. bind looks up each
 * required view by resource id in the source, casts it into the matching field on the target, and
 * attaches debouncing click listeners to the back and submit views. unbind sets those same six
 * fields back to null, so the fields are valid only between the two calls.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanranex.lansu.R;

/**
 * ButterKnife自动生成的ViewBinder类
 *
 * @param <T> 绑定的类
 */

public class AddressFragment$$ViewBinder<T extends com.lanranex.lansu.view.concrete.module_personal.AddressFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // One local is reused for every lookup; each cast result is stored in the target before
        // the next lookup replaces it.
        View view;
        // 替代 findViewById和setOnClickListener相应方法
        view = (View) finder.findRequiredView(source, R.id.back_toolbar, "field 'mBackToolbar', method 'onClick', and method 'onClick'");
        target.mBackToolbar = finder.castView(view, R.id.back_toolbar, "field 'mBackToolbar'");
        // Each tap on the back toolbar runs both onClick overloads in order: onClick(View) first,
        // then the no-argument onClick().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
                target.onClick();
            }
        });
        // 替代 findViewById方法
        view = (View) finder.findRequiredView(source, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
        target.mTitleToolbarText = finder.castView(view, R.id.title_toolbar_text, "field 'mTitleToolbarText'");

        // 替代 findViewById和setOnClickListener相应方法
        view = (View) finder.findRequiredView(source, R.id.submit_textView, "field 'mSubmitTextView' and method 'onClick'");
        target.mSubmitTextView = finder.castView(view, R.id.submit_textView, "field 'mSubmitTextView'");
        // The submit view gets a single listener that forwards to onClick(View).
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // 替代 findViewById方法
        view = (View) finder.findRequiredView(source, R.id.address_tv_no, "field 'mAddressTvNo'");
        target.mAddressTvNo = finder.castView(view, R.id.address_tv_no, "field 'mAddressTvNo'");
        // 替代 findViewById方法
        view = (View) finder.findRequiredView(source, R.id.iv_color_thread, "field 'mIvColorThread'");
        target.mIvColorThread = finder.castView(view, R.id.iv_color_thread, "field 'mIvColorThread'");
        // 替代 findViewById方法
        view = (View) finder.findRequiredView(source, R.id.address_lv, "field 'mAddressLv'");
        target.mAddressLv = finder.castView(view, R.id.address_lv, "field 'mAddressLv'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields means the fragment stops holding the views of a destroyed layout
        // until bind runs again.
        target.mBackToolbar = null;
        target.mTitleToolbarText = null;
        target.mSubmitTextView = null;
        target.mAddressTvNo = null;
        target.mIvColorThread = null;
        target.mAddressLv = null;
    }
}
