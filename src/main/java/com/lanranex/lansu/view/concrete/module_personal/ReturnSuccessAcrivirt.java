/*
 * Shows a return-success screen with a back icon that closes the activity, and reveals one of two
 * layout sections chosen by an int extra. The base activity drives the screen through
 * getContentViewResId, findViews and initData. initData wires the click listener, so it relies on
 * findViews having already set mBack.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanranex.lansu.R;
import com.lanranex.lansu.view.base.BaseActivity;

//退货成功
public class ReturnSuccessAcrivirt extends BaseActivity {
    private ImageView mBack;

    protected void initEvent() {

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_retunr_success;
    }

    @Override
    protected void findViews() {
        mBack = (ImageView) findViewById(R.id.iv_base_back);
        TextView Title = (TextView) findViewById(R.id.tv_base_title);
        Title.setText("退货成功");

        LinearLayout out_all = (LinearLayout) findViewById(R.id.ok_out_all);
        LinearLayout out_money = (LinearLayout) findViewById(R.id.ok_out_money);

        Intent mReturnSuccessIntent = getIntent();
        // A missing extra defaults to 0, so the all section shows. A value of 1 shows the money
        // section, and any other value leaves both sections at the visibility set in the layout.
        int returnMoneyType = mReturnSuccessIntent.getIntExtra("ReturnSuccessMoney", 0);
        if (returnMoneyType == 0){
            out_all.setVisibility(View.VISIBLE);
            out_money.setVisibility(View.GONE);
        }else if (returnMoneyType == 1){
            out_money.setVisibility(View.VISIBLE);
            out_all.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        initEvent();
    }
}
