/*
 * Popup with two buttons whose clicks both go to the caller's listener. The popup never dismisses
 * itself, so that listener must close it. It spans the full width, takes focus, animates its inner
 * panel in and sits on a dimmed background.
 */
package com.lanranex.lansu.widget.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.PopupWindow;

import com.lanranex.lansu.R;

public class LackOfBalacePopup extends PopupWindow {

    private Button bt_man, bt_women;
    private View mView;

	public LackOfBalacePopup(Context context, View.OnClickListener itemsOnclick) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated without a parent, so the root layout params in the XML are ignored. The popup's
		// size comes from the setWidth and setHeight calls below.
		mView=inflater.inflate(R.layout.lackbalace_activity, null);
		bt_man = (Button) mView.findViewById(R.id.positiveButton_lack);
		bt_women = (Button)mView.findViewById(R.id.negativeButton_lack);
		
		// 设置按钮监听
		bt_man.setOnClickListener(itemsOnclick);
		// The listener has to check the clicked view's id to tell confirm from cancel.
		bt_women.setOnClickListener(itemsOnclick);
		// 设置弹出窗体的View
		this.setContentView(mView);
		// 设置弹出窗体的宽
		this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);

        View ll_popup =  mView.findViewById(R.id.ll_sexselect_lack);
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.popup_center_center);
		ll_popup.startAnimation(animation);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xB0000000);


		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
	}

}
