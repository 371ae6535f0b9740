/*
 * Non-cancelable, centred dialog that shows dialog_bluetooth_turn_on with its progress bar.
 * Instances come only from Builder, which applies the WheelDialog style and either shows the
 * dialog at once or leaves showing to onShow. Back presses and outside touches do not close it, so
 * onDismiss is how it is closed.
 */
package com.lanranex.lansu.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanranex.lansu.R;

public class EnableBluetoothDialog extends Dialog {
    private TextView message;
    private EnableProgressBar mEnableProgressBar;

    private EnableBluetoothDialog(@NonNull Context context, @StyleRes int res) {
        super(context, res);
        init(context);
    }

    private EnableBluetoothDialog(@NonNull Context context, @StyleRes int res, Builder builder) {
        super(context, res);
        init(context);
    }

    private void init(Context context) {

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        setCancelable(false);
        View mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_bluetooth_turn_on, null);
        setContentView(mContentView);
        mEnableProgressBar= (EnableProgressBar) mContentView.findViewById(R.id.enable_bluetooth);
    }


    /**
     * Dismisses only while showing, so calling it on a hidden dialog does nothing.
     */
    public void onDismiss() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Returns this so the Builder can create, show and return the dialog in one expression.
     */
    public EnableBluetoothDialog onShow() {
        show();
        return this;
    }

    public static class Builder {
        Context context;
        Integer speed;

        public Builder(Context context) {
            this.context = context;
        }
        public EnableBluetoothDialog onShow() {

            return new EnableBluetoothDialog(context, R.style.WheelDialog, this).onShow();
        }

        /**
         * Creates the dialog without showing it; the caller shows it later with onShow.
         */
        public EnableBluetoothDialog onCreate() {
            return new EnableBluetoothDialog(context, R.style.WheelDialog, this);
        }
    }
}
