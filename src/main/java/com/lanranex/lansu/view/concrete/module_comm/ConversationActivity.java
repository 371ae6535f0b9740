/*
 * Shows a customer-service screen whose toolbar reads 客服 and has a back button that closes the
 * activity. The layout, view binding and data setup are handed to BaseActivity through its hook
 * methods.
 */
package com.lanranex.lansu.view.concrete.module_comm;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanranex.lansu.R;
import com.lanranex.lansu.view.base.BaseActivity;

/**
 * Description : 客服界面
 */
public class ConversationActivity extends BaseActivity {

    @Bind(R.id.back_toolbar)
    FrameLayout mBackToolbar;
    @Bind(R.id.title_toolbar_text)
    TextView mTitleToolbarText;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_conversation;
    }

    @Override
    protected void findViews() {
        // Fills the @Bind fields through the ViewBinder. Until this runs, mTitleToolbarText is
        // null, so initData works only after this binding.
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isAdaptSystemBar() {
        return false;
    }

    @Override
    protected void initData() {
        mTitleToolbarText.setText("客服");
    }

    @OnClick(R.id.back_toolbar)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
