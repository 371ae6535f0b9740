/*
 * Selection popup with two choice buttons and a cancel button. Choices go to the caller's
 * listener, while cancel dismisses directly. Lifting a finger on the dimmed area above the panel
 * also dismisses. The panel plays its own entry animation, and the window fills the screen width.
 */
package com.lanranex.lansu.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.PopupWindow;

import com.lanranex.lansu.R;

public class SexPopup extends PopupWindow {

    private Button bt_man, bt_women,bt_cancel;
    private View mView;

	public SexPopup(Activity context, View.OnClickListener itemsOnclick) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		mView=inflater.inflate(R.layout.popup_sex, null);
		bt_man = (Button) mView.findViewById(R.id.bt_select_man);
		bt_women = (Button)mView.findViewById(R.id.bt_select_women);
		bt_cancel = (Button) mView.findViewById(R.id.bt_select_giveup);
		
		// 取消按钮
		bt_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 销毁弹出框
				dismiss();
			}
		});
		// 设置按钮监听
		bt_man.setOnClickListener(itemsOnclick);
		// These two do not dismiss the popup; the caller's listener must do that after reading the
		// choice.
		bt_women.setOnClickListener(itemsOnclick);
		// 设置弹出窗体的View
		this.setContentView(mView);
		// 设置弹出窗体的宽
		this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);

        View ll_popup =  mView.findViewById(R.id.ll_sexselect_pop);
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.popup_photo_enter);
		ll_popup.startAnimation(animation);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xB0000000);


		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		mView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Takes the panel's top in root coordinates on each touch, so it matches the
				// current layout.
				int height = mView.findViewById(R.id.ll_sexselect_pop).getTop();
				int y = (int) event.getY();
				// Only finger-up is checked. For example, with the panel top at 1400 px, a release
				// at y 600 dismisses and a release at y 1500 does not.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				// Returning true consumes the whole gesture, which the listener needs in order to
				// receive its ACTION_UP.
				return true;
			}
		});
	}

}
