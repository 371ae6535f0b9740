/*
 * Shows a feedback screen with a text box and a submit action on the toolbar. Back and submit both
 * hide the keyboard for the text box and finish the hosting activity, and submit also shows a
 * thank-you toast. Views are usable between ButterKnife.bind in onCreateView and unbind in
 * onDestroyView.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanranex.lansu.R;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.utils.KeyBoardUtil;
import com.lanranex.lansu.utils.ToastUtils;
import com.lanranex.lansu.view.base.BaseFragment;

public class OpinionFragment extends BaseFragment{
    @Bind(R.id.back_toolbar)
    FrameLayout mBackToolbar;
    @Bind(R.id.title_toolbar_text)
    TextView mTitleToolbarText;
    @Bind(R.id.submit_textView)
    TextView mSubmitTextView;
    @Bind(R.id.number)
    TextView mNumber;
    @Bind(R.id.content_editText)
    EditText mContentEditText;
    /**
     * Arguments are attached only when a non-null bundle is passed.
     */
    public static OpinionFragment getFragmentInstance(Bundle bundle) {
        OpinionFragment mOpinionFragment = new OpinionFragment();
        if (bundle != null) {
            mOpinionFragment.setArguments(bundle);
        }
        return mOpinionFragment;
    }
    //    布局id
    @Override
    protected int resourceRootViewId() {
        return R.layout.opinion_fragment;
    }

    //是否适配系统栏
    @Override
    protected boolean isAdapterSystemBar() {
        return false;
    }

    @Override
    protected void onFindView(View view) {

    }

    @Override
    protected void init(View view) {
        // Disables the swipe-back gesture for this screen.
        getSwipeBackLayout().setEnableGesture(false);
        mTitleToolbarText.setText("意见");
        // Makes the toolbar submit view visible, which is the view that onClick handles as submit.
        mSubmitTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // 绑定,需要在super.onCreateView执行之后执行
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.back_toolbar, R.id.submit_textView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_toolbar:
                // With no attached activity the click does nothing. Otherwise the keyboard is
                // closed for the text box before the activity finishes.
                if (activity!=null){
                  KeyBoardUtil.closeKeybord(mContentEditText, App.getContext());
                    activity.finish();
                }

                break;
            case R.id.submit_textView://这里实现点击提交
                // Submit follows the same guard and keyboard step as back, then shows the
                // thank-you toast after calling finish.
                if (activity!=null){
                    KeyBoardUtil.closeKeybord(mContentEditText, App.getContext());
                    activity.finish();
                    //这里还未实现提交部分的内容
                    ToastUtils.showShort("感谢您宝贵的意见");
                }
                break;
        }
    }
}
