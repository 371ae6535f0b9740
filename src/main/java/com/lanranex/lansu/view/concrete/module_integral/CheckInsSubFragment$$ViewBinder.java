/*
 * Binds the calendar and the check-in layout of a CheckInsSubFragment by id, failing if either is
 * missing, and clears both fields on unbind; it sets no click handlers.
 */
package com.lanranex.lansu.view.concrete.module_integral;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.lanranex.lansu.R;

public class CheckInsSubFragment$$ViewBinder<T extends CheckInsSubFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.calendarView, "field 'mCalendarView'");
    target.mCalendarView = finder.castView(view, R.id.calendarView, "field 'mCalendarView'");
    view = finder.findRequiredView(source, R.id.checkin_linearlayout, "field 'mCheckinLinearlayout'");
    target.mCheckinLinearlayout = finder.castView(view, R.id.checkin_linearlayout, "field 'mCheckinLinearlayout'");
  }

  /**
   * Called through ButterKnife.unbind in onDestroyView so the fragment drops its destroyed views.
   */
  @Override public void unbind(T target) {
    target.mCalendarView = null;
    target.mCheckinLinearlayout = null;
  }
}
