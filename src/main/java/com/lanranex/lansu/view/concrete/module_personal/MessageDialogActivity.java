/*
 * A small text-entry screen that returns what was typed to the screen that opened it. ButterKnife
 * binds the views in onCreate. Pressing OK puts the text under the key "editor_message" into the
 * launching intent, sets that intent as the result with RESULT_CODE, closes the keyboard and
 * finishes.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanranex.lansu.R;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.utils.KeyBoardUtil;
import com.lanranex.lansu.view.base.BaseActivity;

public class MessageDialogActivity extends BaseActivity {


    @Bind(R.id.content_dialog_activity_editTxt)
    EditText mContentDialogActivityEditTxt;
    @Bind(R.id.ok_dialog_activity_button)
    Button mOkDialogActivityButton;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_dialog_editor;
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bind runs after super.onCreate, and the annotated fields stay null until this line has
        // run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }



    /**
     * The caller has to compare the resultCode in onActivityResult against this value, not against
     * RESULT_OK.
     */
    public static final int RESULT_CODE = 132;

    @OnClick(R.id.ok_dialog_activity_button)
    public void onClick() {
        //回调通讯
        setResult(RESULT_CODE,getIntent().putExtra("editor_message",mContentDialogActivityEditTxt.getText().toString() ));
        KeyBoardUtil.closeKeybord(mContentDialogActivityEditTxt, App.getContext());
        finish();
    }
}
