/*
 * Shows a month calendar that marks today's date inside the check-in container. Views are bound in
 * onCreateView and released in onDestroyView. init sets up the calendar for display, with clicks
 * off, custom arrow images and the app's main color.
 */
package com.lanranex.lansu.view.concrete.module_integral;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.lanranex.lansu.R;
import com.lanranex.lansu.view.base.BaseFragment;

import java.sql.Date;

public class CheckInsSubFragment extends BaseFragment{



    @Bind(R.id.calendarView)
    MaterialCalendarView mCalendarView;
    @Bind(R.id.checkin_linearlayout)
    LinearLayout mCheckinLinearlayout;

    /*指定了调用方式用来实例化本类。*/
    public   static final CheckInsSubFragment getInstance(Bundle bundle){
        CheckInsSubFragment mCheckInsSubFragment=new CheckInsSubFragment();
        if (bundle!=null){
            mCheckInsSubFragment.setArguments(bundle);
        }
        return  mCheckInsSubFragment;
    }

    @Override
    protected boolean isAdapterSystemBar() {
        return false;
    }

    @Override
    protected int resourceRootViewId() {
        return R.layout.fragment_check_ins_sub;
    }

    @Override
    protected void onFindView(View v) {

    }

    @Override
    protected void init(View v) {
        // Turns off the inherited swipe-back gesture for this child.
        getSwipeBackLayout().setEnableGesture(false);
        mCalendarView.setClickable(false);
        // Selection mode is given as a raw int rather than a named constant.
        mCalendarView.setSelectionMode(0);
        mCalendarView.setLeftArrowMask(getResources().getDrawable(R.mipmap.jt2));
        mCalendarView.setRightArrowMask(getResources().getDrawable(R.mipmap.jt1));
        mCalendarView.setArrowColor(getResources().getColor(R.color.main_color));
        // java.sql.Date extends java.util.Date, so the current time is accepted here and today is
        // shown as selected.
        mCalendarView.setSelectedDate(new Date(System.currentTimeMillis()));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
