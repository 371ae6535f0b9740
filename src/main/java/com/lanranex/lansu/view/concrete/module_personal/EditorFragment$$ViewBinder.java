/*
 * Binds the editor fragment's toolbar title, back button, submit text and list by id, and sends
 * back and submit clicks to the fragment's onClick. unbind clears those four fields again.
 * findRequiredView fails with the given description when an id is absent, so bind needs the
 * inflated layout as its source.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanranex.lansu.R;

public class EditorFragment$$ViewBinder<T extends EditorFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back_toolbar, "field 'mBackToolbar' and method 'onClick'");
        target.mBackToolbar = finder.castView(view, R.id.back_toolbar, "field 'mBackToolbar'");
        ((android.view.View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
        target.mTitleToolbarText = finder.castView(view, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
        view = finder.findRequiredView(source, R.id.submit_textView, "field 'mSubmitTextView' and method 'onClick'");
        target.mSubmitTextView = finder.castView(view, R.id.submit_textView, "field 'mSubmitTextView'");
        ((android.view.View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.message_editor_recyclerView, "field 'mMessageEditorRecyclerView'");
        target.mMessageEditorRecyclerView = finder.castView(view, R.id.message_editor_recyclerView, "field 'mMessageEditorRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the references after the view is gone lets the old hierarchy be collected. The
        // fields stay null until the next bind.
        target.mBackToolbar = null;
        target.mTitleToolbarText = null;
        target.mSubmitTextView = null;
        target.mMessageEditorRecyclerView = null;
    }
}
