/*
 * Centred, untitled, cancelable dialog with the add and cancel buttons of
 * dialog_layout_add_devices. Cancel dismisses the dialog, and the add button forwards clicks to
 * the listener given to setConfirmClickListener.
 */
package com.lanranex.lansu.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanranex.lansu.R;

public class DevicesDialog extends Dialog {
    @Bind(R.id.addDevice_Button)
    Button mAddDeviceButton;
    @Bind(R.id.cancel_device_button)
    Button mCancelDeviceButton;
    private View mContentView=null;

    public DevicesDialog(@NonNull Context context) {
        super(context, R.style.DevicesDialog);
         init(context);
    }

    private void init(Context context) {

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        // Android requires the no-title feature to be requested before setContentView below;
        // requesting it afterwards throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_layout_add_devices, null);
        setContentView(mContentView);
        ButterKnife.bind(this,mContentView);
        mContentView.findViewById(R.id.cancel_device_button).setOnClickListener(v-> dismiss());
    }


    public void setConfirmClickListener(View.OnClickListener click){
        // The given listener is wrapped, so a null one fails only when the button is pressed; each
        // call replaces the previous listener.
        mContentView.findViewById(R.id.addDevice_Button).setOnClickListener(v->click.onClick(v));
    }
}
