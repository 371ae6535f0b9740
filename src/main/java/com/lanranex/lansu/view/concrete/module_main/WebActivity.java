/*
 * Shows a web page in a swipe-back activity, taking the URL and toolbar title from Intent extras.
 * A thin progress bar and a WebView are built in code and added to the container from the layout.
 * A chrome client drives the bar from load progress, the back button finishes the activity, and
 * onDestroy tears down the WebView. Nothing is built or loaded when the URL extra is missing or
 * empty.
 */
package com.lanranex.lansu.view.concrete.module_main;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import butterknife.OnClick;

import com.lanranex.lansu.R;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.utils.DisplayUtil;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.utils.WebViewUtils;

import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

public class WebActivity extends SwipeBackActivity {
    @Bind(R.id.back_toolbar)
    FrameLayout mBackToolbar;
    @Bind(R.id.title_toolbar_text)
    TextView mTitleToolbarText;
    @Bind(R.id.contain_web)
    LinearLayout mContainWeb;

    /**
     * This and the WebView exist only when onCreate received a non-empty URL; otherwise both stay
     * null, which onDestroy checks.
     */
    private ProgressBar mProgressBar;
    WebView mDataWebView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        // Binding must follow setContentView so the ids resolve against the inflated layout.
        ButterKnife.bind(this);
        Intent mIntent = getIntent();
        if (mIntent != null) {
            final String webUrl = mIntent.getStringExtra("weburl");
            if (!TextUtils.isEmpty(webUrl)) {
                // A missing title extra becomes an empty string, so the toolbar shows no title
                // text.
                String title = mIntent.getStringExtra("titl_name");
                if (TextUtils.isEmpty(title)) {
                    title = "";
                }
                mTitleToolbarText.setText(title);
                mProgressBar = new ProgressBar(mContainWeb.getContext(), null, 0, R.style.StyleProgressBarMini);
                Drawable mDrawable = mContainWeb.getContext().getResources().getDrawable(R.drawable.progressbar_custom);
                mProgressBar.setProgressDrawable(mDrawable);
                mProgressBar.setVisibility(View.GONE);
                // Added before the WebView, so the 3dp bar sits ahead of the page in the
                // container. It stays hidden until progress is reported.
                mContainWeb.addView(mProgressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DisplayUtil.dp2px(App.getContext(), 3.0F)));

                // Built from the application context and added with default layout params.
                mDataWebView = new WebView(App.getContext());
                mContainWeb.addView(mDataWebView);
                // The suffix is appended with no separator, so the default agent simply ends in
                // "lansu".
                mDataWebView.getSettings().setUserAgentString(mDataWebView.getSettings().getUserAgentString() + "lansu");
                WebSettings settings = mDataWebView.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setSupportZoom(true);
                settings.setBuiltInZoomControls(true);
                settings.setTextZoom(100);
                settings.setUseWideViewPort(true);
                settings.setDisplayZoomControls(false);
                settings.setUseWideViewPort(true);
                settings.setAllowFileAccess(true);
                settings.setDisplayZoomControls(false);
                settings.setLoadsImagesAutomatically(true);
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                settings.setTextSize(WebSettings.TextSize.LARGER);

                mDataWebView.setWebViewClient(new WebViewClient() {

                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        super.onReceivedError(view, request, error);

                    }

                    // Key events routed here get the default handling.
                    @Override
                    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                        return super.shouldOverrideKeyEvent(view, event);
                    }
                });
                mDataWebView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                        // Progress runs from 0 to 100. At 100 the bar hides; any lower value shows
                        // it at that level, so 40 shows a bar 40% full.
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
                //加载url
                mDataWebView.loadUrl(webUrl);
                LoggerUtils.i("url:" + webUrl);
            }
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // WebViewUtils clears the view before the reference is dropped. A null here means onCreate
        // got no URL and built no WebView.
        if (mDataWebView != null) {
            WebViewUtils.clearWebView(mDataWebView);
            mDataWebView = null;
        }
    }

    /**
     * Wired to the back toolbar by the view binder; it closes this activity.
     */
    @OnClick(R.id.back_toolbar)
    public void onClick() {
        finish();
    }
}
