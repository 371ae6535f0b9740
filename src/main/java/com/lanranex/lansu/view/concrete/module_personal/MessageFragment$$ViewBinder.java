/*
 * Connects a MessageFragment to the views of its inflated layout, and later releases them. bind
 * looks up each required view by id in the source through the Finder. It casts the view to the
 * field's widget type and stores it on the target. The quoted description names the field in the
 * error raised when a lookup or cast fails. unbind nulls the same five fields.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanranex.lansu.R;

public class MessageFragment$$ViewBinder <T extends MessageFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.back_toolbar, "field 'mBackToolbar' and method 'onClick'");
        target.mBackToolbar = (FrameLayout) finder.castView(view, R.id.back_toolbar, "field 'mBackToolbar'");
        // The `view` still holds back_toolbar here. The debouncing listener drops repeat clicks
        // that arrive in quick succession before it calls onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
        target.mTitleToolbarText = (TextView) finder.castView(view, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
        view = (View) finder.findRequiredView(source, R.id.submit_textView, "field 'mSubmitTextView'");
        target.mSubmitTextView = (TextView) finder.castView(view, R.id.submit_textView, "field 'mSubmitTextView'");
        view = (View) finder.findRequiredView(source, R.id.message_tv_no, "field 'mMessageTvNo'");
        target.mMessageTvNo = (TextView) finder.castView(view, R.id.message_tv_no, "field 'mMessageTvNo'");
        view = (View) finder.findRequiredView(source, R.id.lv_my_message, "field 'mLvMyMessage'");
        target.mLvMyMessage = (ListView) finder.castView(view, R.id.lv_my_message, "field 'mLvMyMessage'");
    }

    @Override
    public void unbind(T target) {
        // The fragment checks these fields for null in its delayed and network callbacks, so
        // clearing them marks the views as gone.
        target.mBackToolbar = null;
        target.mTitleToolbarText = null;
        target.mSubmitTextView = null;
        target.mMessageTvNo = null;
        target.mLvMyMessage = null;
    }

}
