/*
 * Shows a shop web page inside the fragment. init builds a WebView and a thin progress bar in
 * code, appends both to the root view and loads the home page. The toolbar back button shows only
 * while a page other than the home page is loading. onResume reads a saved token on every resume
 * and passes it on when one parses. onDestroyView unbinds the toolbar views and clears and drops
 * the WebView, so the page exists again only after init runs for a new view.
 */
package com.lanranex.lansu.view.concrete.module_main;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanranex.lansu.R;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.TokenBean;
import com.lanranex.lansu.utils.DisplayUtil;
import com.lanranex.lansu.utils.JsonUtils;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.utils.SPUtils;
import com.lanranex.lansu.utils.SignUtils;
import com.lanranex.lansu.utils.WebViewUtils;
import com.lanranex.lansu.view.base.BaseCommFragment;

/**
 * 生活
 */
public class LiveMainFragment extends BaseCommFragment {

    /**
     * Created in init and set to null in onDestroyView. The back click checks for null because the
     * view may already be gone.
     */
    private WebView liveStoreWebView;
    ProgressBar mProgressBar;
    @Bind(R.id.back_toolbar)
    FrameLayout mBackToolbar;
    @Bind(R.id.title_toolbar_text)
    TextView mTitleToolbarText;

    /**
     * Home page address. init and onPageStarted repeat the same address as literals, so all three
     * must change together.
     */
    public static final String url = "http://203.0.113.10/wap/index.jhtml";

    public static LiveMainFragment getInstance(Bundle bundle) {
        LiveMainFragment mLiveMainFragment = new LiveMainFragment();
        if (bundle != null) {
            mLiveMainFragment.setArguments(bundle);
        }
        return mLiveMainFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main_live;
    }

    @Override
    protected void findViews(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the stored token JSON, with "-1" as the default when nothing is saved. Only a
        // non-null parse result is passed to fetchToken.
        TokenBean mTokenBean = JsonUtils.parserJson((String) SPUtils.get(App.getContext(), "token_bean", "-1"), TokenBean.class);
        LoggerUtils.i("mToken" + JsonUtils.toJson(mTokenBean));
        if (mTokenBean != null) {
            SignUtils.fetchToken(mTokenBean);
        }

    }

    @Override
    public void init(View v, Bundle state) {
        mBackToolbar.setVisibility(View.GONE);

        mBackToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (liveStoreWebView != null && liveStoreWebView.canGoBack()) {
                    liveStoreWebView.goBack();
                }
            }
        });
        // Built with the application context and added in code rather than declared in the layout.
        liveStoreWebView = new WebView(App.getContext());
        // The root view must be a ViewGroup. LinearLayout params are used and the bar is added
        // before the WebView, so the bar sits above the page in a vertical linear root.
        ViewGroup mViewGroup = (ViewGroup) v;
        mProgressBar = new ProgressBar(v.getContext(), null, 0, R.style.StyleProgressBarMini);
        Drawable mDrawable = v.getContext().getResources().getDrawable(R.drawable.progressbar_custom);
        mProgressBar.setProgressDrawable(mDrawable);
        // The bar is 3dp tall, converted to pixels for the current screen.
        mViewGroup.addView(mProgressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(App.getContext(), 3)));
        mViewGroup.addView(liveStoreWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mTitleToolbarText.setText("兰素商城");
        mTitleToolbarText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // JavaScript is on. Pinch zoom is allowed with no on-screen controls, and text scale is
        // fixed at 100%.
        liveStoreWebView.getSettings().setJavaScriptEnabled(true);
        liveStoreWebView.getSettings().setSupportZoom(true);
        liveStoreWebView.getSettings().setBuiltInZoomControls(false);
        liveStoreWebView.getSettings().setTextZoom(100);
        liveStoreWebView.getSettings().setDisplayZoomControls(false);
        liveStoreWebView.getSettings().setUseWideViewPort(true);
        liveStoreWebView.getSettings().setAllowFileAccess(true);// 设置允许访问文件数据
        liveStoreWebView.getSettings().setLoadsImagesAutomatically(true);
        liveStoreWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The suffix is appended directly to the default agent string, with no space before it.
        String userAgent = liveStoreWebView.getSettings().getUserAgentString() + "lansu";
        liveStoreWebView.getSettings().setUserAgentString(userAgent);
        liveStoreWebView.getSettings().setLoadWithOverviewMode(true);
        liveStoreWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LoggerUtils.i("url:" + url);
                // Compares the whole address string. The same page with a query or a trailing
                // slash counts as another page and shows the back button.
                if(!url.equals("http://203.0.113.10/wap/index.jhtml")){
                    mBackToolbar.setVisibility(View.VISIBLE);
                }else{
                    mBackToolbar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return super.shouldOverrideKeyEvent(view, event);
            }


        });
        liveStoreWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar hides. Any lower value shows it again and sets its progress, so
                // each new page load brings the bar back.
                if (newProgress == 100) {
                    if (mProgressBar != null) {
                        mProgressBar.setVisibility(View.GONE);
                    }
                } else {
                    if (mProgressBar != null) {
                        mProgressBar.setVisibility(View.VISIBLE);
                        mProgressBar.setProgress(newProgress);
                    }
                }
            }
        });
        // Loaded last so both clients are attached before the first callbacks fire.
        liveStoreWebView.loadUrl("http://203.0.113.10/wap/index.jhtml");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (liveStoreWebView != null) {
            WebViewUtils.clearWebView(liveStoreWebView);
            liveStoreWebView = null;
        }

    }
}
