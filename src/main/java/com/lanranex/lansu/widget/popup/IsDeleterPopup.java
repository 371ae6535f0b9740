/*
 * Confirmation popup that inflates a layout, shows the given message and sends both of its buttons
 * to one listener supplied by the caller. That listener must tell the buttons apart by view id and
 * dismiss the popup itself, because nothing here closes it. The window spans the full width, takes
 * focus, starts its inner panel's entry animation and sits on a dimmed background.
 */
package com.lanranex.lansu.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanranex.lansu.R;

public class IsDeleterPopup extends PopupWindow {

	private View mView;

	public IsDeleterPopup(Activity context, View.OnClickListener itemsOnclick, String content) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		mView=inflater.inflate(R.layout.popup_isdeleter, null);
		LinearLayout bt_man = (LinearLayout) mView.findViewById(R.id.positiveButton_isdeleter);
		LinearLayout bt_women = (LinearLayout)mView.findViewById(R.id.negativeButton_isdeleter);

		TextView message_lack = (TextView) mView.findViewById(R.id.message_lack);
		// A null message leaves the text defined in the layout.
		if (content!=null){
			message_lack.setText(content);
		}

		// Neither click dismisses the popup here.
		bt_man.setOnClickListener(itemsOnclick);
		bt_women.setOnClickListener(itemsOnclick);

		// 设置弹出窗体的View
		this.setContentView(mView);
		// 设置弹出窗体的宽和高
		this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);

		View ll_popup =  mView.findViewById(R.id.ll_sexselect_isdeleter);
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.popup_center_center);
		ll_popup.startAnimation(animation);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xB0000000);


		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
	}
}
