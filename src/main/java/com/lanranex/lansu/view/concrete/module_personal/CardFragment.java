/*
 * Business card screen: it shows a title and, once a GET request returns, draws a QR code of the
 * share url into the expand-code image. All views come from the ButterKnife binder, so onFindView
 * does nothing. init starts the request, and the response callback checks whether the view was
 * unbound before touching it.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.lanranex.lansu.R;
import com.lanranex.lansu.bean.ShareBean;
import com.lanranex.lansu.manager.OkHttpClientManager;
import com.lanranex.lansu.utils.ToastUtils;
import com.lanranex.lansu.utils.UiUtils;
import com.lanranex.lansu.view.base.BaseFragment;

public class CardFragment extends BaseFragment {

    @Bind(R.id.icon_myBusiness)
    ImageView mIconMyBusiness;
    @Bind(R.id.tv_visitCode_cards)
    TextView mTvVisitCodeCards;
    @Bind(R.id.iv_expandCode_cards)
    ImageView mIvExpandCodeCards;
    @Bind(R.id.title_toolbar_text)
    TextView mTitleToolbarText;
    @Bind(R.id.back_toolbar)
    FrameLayout mBackToolbar;
    @Bind(R.id.submit_textView)
    TextView mSubmitTextView;




    /**我的名片
     * @param bundle
     */
    public static final CardFragment getInstance(Bundle bundle){
        CardFragment mCardFragment = new CardFragment();
        // Arguments are attached only when a bundle is given; the code here reads none.
        if (bundle!= null) {
            mCardFragment.setArguments(bundle);
        }
        return mCardFragment;
    }
    @Override
    protected int resourceRootViewId() {
        return R.layout.fragment_card_;
    }
    /**初始化view对象*/
    @Override
    protected void onFindView(View view) {
    }
    /**初始化资源文件*/
    @Override
    protected void init(View view) {
        mTitleToolbarText.setText("我的名片");
        // The request starts as soon as the views are initialised, and the result arrives later in
        // the callback.
        getImage();

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
    @OnClick(R.id.back_toolbar)
    public void onClick() {
        pop();
    }

    public void getImage() {
        OkHttpClientManager.getAsyn("http://203.0.113.10//app/member/profit/expand.jhtml",
                new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showShort("网络请求失败");
                    }
                    @Override
                    public void onResponse(String response) {
                        // onDestroyView may have unbound the fragment before the reply came, which
                        // leaves this field null.
                        if (mIvExpandCodeCards == null) {
                            return;
                        }
                        if (response != null) {
                            // Replies containing that marker text are dropped without parsing and
                            // without a toast.
                            if (!response.contains("应用模式")) {
                                ShareBean shareBean = new Gson().fromJson(response, ShareBean.class);
                                // Non-success types are ignored without any message.
                                if ("success".equals(shareBean.getMessage().getType())) {

                                    String mSharedUrl = shareBean.getData().getUrl();//获取分享推广url
                                    // The QR size comes from the image view's width and height at
                                    // the moment the reply arrives, and the bitmap goes straight
                                    // into that view.
                                    UiUtils.createQRImage(mSharedUrl, mIvExpandCodeCards.getWidth(), mIvExpandCodeCards.getHeight(), mIvExpandCodeCards);
                                }
                            }
                        } else {
                            // A null body gets a no-data toast; failed requests get a
                            // network-failure toast in onError instead.
                            ToastUtils.showShort("后台暂无数据");
                        }
                    }
                }
        );

    }
}
