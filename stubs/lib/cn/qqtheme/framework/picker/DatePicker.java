// Stand-in for AndroidPicker's DatePicker (year-month-day mode): a date dialog within a range; "确定" reports the date.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker {
    private final Activity mActivity;
    private final Calendar mStart = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    private Calendar mSelected;
    private OnYearMonthDayPickListener mListener;

    public interface OnYearMonthDayPickListener {
        /** A 4-digit year, and month and day as 2 digits. */
        void onDatePicked(String year, String month, String day);
    }

    /** Only mode 0, year-month-day, is offered. */
    public DatePicker(Activity activity, int mode) {
        mActivity = activity;
        mStart.clear();
        mStart.set(1900, 0, 1);
        mEnd.clear();
        mEnd.set(2100, 11, 31);
    }

    /** First date that can be picked; month is 1-based. */
    public void setRangeStart(int year, int month, int day) {
        mStart.clear();
        mStart.set(year, month - 1, day);
    }

    /** Last date that can be picked; month is 1-based. */
    public void setRangeEnd(int year, int month, int day) {
        mEnd.clear();
        mEnd.set(year, month - 1, day);
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        mListener = listener;
    }

    /** Opens on the last picked date, else today, kept inside the range. */
    public void show() {
        Calendar initial = mSelected != null ? (Calendar) mSelected.clone() : Calendar.getInstance();
        if (initial.before(mStart)) initial = (Calendar) mStart.clone();
        if (initial.after(mEnd)) initial = (Calendar) mEnd.clone();
        DatePickerDialog dialog = new DatePickerDialog(mActivity, (view, year, month, day) -> {
            mSelected = Calendar.getInstance();
            mSelected.clear();
            mSelected.set(year, month, day);
            if (mListener != null) {
                mListener.onDatePicked(String.format(Locale.US, "%04d", year),
                        String.format(Locale.US, "%02d", month + 1), String.format(Locale.US, "%02d", day));
            }
        }, initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(mStart.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(mEnd.getTimeInMillis());
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", dialog);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", dialog);
        dialog.show();
    }
}
