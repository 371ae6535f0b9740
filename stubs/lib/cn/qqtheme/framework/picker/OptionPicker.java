// Stand-in for AndroidPicker's OptionPicker: a single-choice list dialog; "确定" reports the chosen option.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

public class OptionPicker {
    private final Activity mActivity;
    private final List<String> mOptions;
    private String mTitle;
    private int mSelectedIndex;
    private int mTextSize = 16;
    // Rows shown above and below the selection on a wheel; a list shows them all.
    private int mOffset = 3;
    private WheelView.LineConfig mLineConfig;
    private OnOptionPickListener mListener;
    private AlertDialog mDialog;

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    public OptionPicker(Activity activity, List<String> options) {
        mActivity = activity;
        mOptions = new ArrayList<>(options);
    }

    public OptionPicker(Activity activity, String[] options) {
        this(activity, Arrays.asList(options));
    }

    public void setTitleText(String title) {
        mTitle = title;
    }

    /** The option checked when the dialog opens. */
    public void setSelectedIndex(int index) {
        mSelectedIndex = index;
    }

    public void setOffset(int offset) {
        mOffset = offset;
    }

    /** Text size of the options, in sp. */
    public void setTextSize(int size) {
        mTextSize = size;
    }

    public void setLineConfig(WheelView.LineConfig config) {
        mLineConfig = config;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        mListener = listener;
    }

    public void show() {
        final int[] picked = {mSelectedIndex >= 0 && mSelectedIndex < mOptions.size() ? mSelectedIndex : 0};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mActivity,
                android.R.layout.simple_list_item_single_choice, mOptions) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
                return view;
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setSingleChoiceItems(adapter, picked[0], (dialog, which) -> picked[0] = which)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (picked[0] >= mOptions.size()) return;
                    mSelectedIndex = picked[0];
                    if (mListener != null) mListener.onOptionPicked(picked[0], mOptions.get(picked[0]));
                });
        if (mTitle != null) builder.setTitle(mTitle);
        mDialog = builder.show();
        if (mLineConfig != null) {
            ListView list = mDialog.getListView();
            int inset = (int) (mActivity.getResources().getDisplayMetrics().widthPixels * mLineConfig.getRatio() / 2);
            // The divider colour is always this fixed light grey, whereas AndroidPicker's
            // LineConfig carries a colour of its own that the divider takes.
            list.setDivider(new InsetDrawable(new ColorDrawable(0xFFDDDDDD), inset, 0, inset, 0));
            list.setDividerHeight(1);
        }
    }

    public void dismiss() {
        if (mDialog != null) mDialog.dismiss();
    }
}
