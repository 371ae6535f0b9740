/*
 * Binds ConversationActivity's toolbar views to its fields and sends back-button clicks to its
 * onClick. ButterKnife.bind on the activity reaches bind here, and unbind clears the same two
 * fields.
 */
package com.lanranex.lansu.view.concrete.module_comm;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanranex.lansu.R;

public class ConversationActivity$$ViewBinder<T extends ConversationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the view is missing, so this id
        // must exist in the layout the activity inflates.
        view = finder.findRequiredView(source, R.id.back_toolbar, "field 'mBackToolbar' and method 'onClick'");
        target.mBackToolbar = finder.castView(view, R.id.back_toolbar, "field 'mBackToolbar'");
        // The debouncing listener drops a repeat click that comes right after another, so a double
        // tap finishes the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
        target.mTitleToolbarText = finder.castView(view, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
    }

    @Override
    public void unbind(T target) {
        // Nulling both fields releases the view references after unbinding.
        target.mBackToolbar = null;
        target.mTitleToolbarText = null;
    }
}
