package com.lanranex.lansu.view.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the tab and pager fragments. The layout of getLayoutResId is inflated and returned as
 * it is, then findViews and init run in that order once the subclass has bound its views.
 */
public abstract class BaseCommFragment extends Fragment {
    protected AppCompatActivity activity;

    protected abstract int getLayoutResId();

    protected abstract void findViews(View view, Bundle savedInstanceState);

    protected abstract void init(View view, Bundle savedInstanceState);

    @Override
    public void onAttach(Context context) {
        // Set before super, which hands on to onAttach(Activity) of the subclasses.
        activity = (AppCompatActivity) context;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews(view, savedInstanceState);
        init(view, savedInstanceState);
    }
}
