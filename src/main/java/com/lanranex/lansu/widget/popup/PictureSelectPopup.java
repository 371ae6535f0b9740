package com.lanranex.lansu.widget.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.lanranex.lansu.R;

/**
 * Bottom panel to get a picture: 拍照, 从相册选择, 取消. All three buttons go to the caller's
 * listener, which dismisses; a touch outside the panel dismisses too.
 */
public class PictureSelectPopup extends PopupWindow {

    public PictureSelectPopup(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        View view = context.getLayoutInflater().inflate(R.layout.popup_picture_select, null);
        view.findViewById(R.id.bt_select_takephoto).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.bt_select_photo).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.bt_select_cancel).setOnClickListener(itemsOnClick);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xFFF1F1F1));
    }
}
