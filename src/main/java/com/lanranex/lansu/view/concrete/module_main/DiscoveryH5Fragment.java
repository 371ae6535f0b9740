/*
 * Shows a web page inside a fragment whose title bar carries a back button and a popup list. init
 * creates a WebView, puts it in the layout's container and configures it. It also hooks page-start
 * and progress callbacks that toggle the back button and a progress bar. Nothing loads until
 * doClick runs: it checks login, then either hides the WebView and starts login, or shows it and
 * loads the start page. Views are bound in onCreateView and released, along with the WebView, in
 * onDestroyView, which nulls dataWebView so later back clicks do nothing.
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.library.RippleView;
import com.lanranex.lansu.R;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.DataItemBean;
import com.lanranex.lansu.utils.DisplayUtil;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.utils.SPUtils;
import com.lanranex.lansu.utils.WebViewUtils;
import com.lanranex.lansu.view.base.BaseCommFragment;
import com.lanranex.lansu.widget.WheelDialog;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryH5Fragment extends BaseCommFragment implements FragmentOnClick {
    private static final String url = "http://203.0.113.10/wap/discover/index.jhtml?app=1";
    @Bind(R.id.connect_window_imageview)
    ImageView mConnectWindowImageview;
    @Bind(R.id.title_TextView)
    TextView mTitleTextView;               //标题
    @Bind(R.id.volum_imageView)
    ImageView mVolumImageView;
    @Bind(R.id.bar)
    View mBar;
    /**
     * Built lazily on the first title tap and reused afterwards; null until then.
     */
    private PopupWindow mPopupWindow = null;
    /**
     * Backing data for ListAdapter; only its size matters, since rows bind no item data.
     */
    private List<DataItemBean> mList = new ArrayList<>();
    /**
     * Created in init and set to null in onDestroyView; onClick checks it for null.
     */
    private WebView dataWebView;
    @Bind(R.id.ripple_left_pipple)
    RippleView mRippleLeftPipple;
    @Bind(R.id.volum_rippleView)
    RippleView mRippleView;
    private ViewGroup mViewGroup;
    private ProgressBar mProgressBar;
    private WheelDialog wheelDialog;

    /**
     * Returns a new fragment; arguments are set only for a non-null bundle, so getArguments stays
     * null otherwise.
     */
    public static DiscoveryH5Fragment getInstance(Bundle bundle) {
        DiscoveryH5Fragment mDataFragment = new DiscoveryH5Fragment();
        if (bundle != null) {
            mDataFragment.setArguments(bundle);
        }
        return mDataFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main_data;
    }

    @Override
    protected void findViews(View view, Bundle savedInstanceState) {

    }

    @Override
    public void init(View view, Bundle savedInstanceState) {
        // The progress bar starts hidden and appears only once onProgressChanged reports a value
        // below 100.
        mProgressBar = (ProgressBar) view.findViewById(R.id.mProgressBar);
        Drawable mDrawable = view.getContext().getResources().getDrawable(R.drawable.progressbar_custom);
        mProgressBar.setProgressDrawable(mDrawable);
        mProgressBar.setVisibility(View.GONE);
        // The back ripple stays hidden until a page other than the start page begins loading;
        // mRippleView and mVolumImageView stay hidden in this code.
        mRippleLeftPipple.setVisibility(View.GONE);
        mRippleView.setVisibility(View.GONE);
        mVolumImageView.setVisibility(View.GONE);
        // The WebView is built on the application context, not the activity, and fills
        // webViewContainer in both directions.
        dataWebView = new WebView(App.getContext());
        mViewGroup = (ViewGroup) view.findViewById(R.id.webViewContainer);
        mViewGroup.addView(dataWebView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The dialog is only built here; doClick dismisses it three seconds after loading if it is
        // showing then.
        wheelDialog = new WheelDialog.Builder(getActivity()).setMessage("获取数据中 ...  ").onCreate();
        mTitleTextView.setText("发现");
        // Width is set to WRAP_CONTENT and height copied from it, so both wrap. The cast below
        // requires the image's parent to be a RelativeLayout or it throws ClassCastException. The
        // left margin is 10 dp converted to pixels.
        ViewGroup.LayoutParams mLayoutParams = mConnectWindowImageview.getLayoutParams();
        mLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mLayoutParams.height = mLayoutParams.width;
        RelativeLayout.LayoutParams mToolLp = (RelativeLayout.LayoutParams) mLayoutParams;
        mToolLp.leftMargin = DisplayUtil.dp2px(App.getContext(), 10);
        mConnectWindowImageview.setLayoutParams(mToolLp);
        // Clearing image and background first leaves only the back_left drawable visible.
        mConnectWindowImageview.setImageDrawable(null);
        mConnectWindowImageview.setBackground(null);
        mConnectWindowImageview.setImageResource(R.mipmap.back_left);
        // Tapping the title opens the popup list anchored under mBar.
        mTitleTextView.setOnClickListener(v -> {
            LoggerUtils.i("click  ---  vv");
            showPopupwindow();
        });
        dataWebView.getSettings().setJavaScriptEnabled(true);
        dataWebView.getSettings().setSupportZoom(true);
        dataWebView.getSettings().setBuiltInZoomControls(false);
        // Page text renders at 70 percent of its normal size.
        dataWebView.getSettings().setTextZoom(70);
        dataWebView.getSettings().setDisplayZoomControls(false);
        dataWebView.getSettings().setUseWideViewPort(true);
        dataWebView.getSettings().setAllowFileAccess(true);

        dataWebView.getSettings().setLoadsImagesAutomatically(true);


        // Appends lansu directly to the default user-agent string, with no separator.
        dataWebView.getSettings().setUserAgentString(dataWebView.getSettings().getUserAgentString() + "lansu");
        dataWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        dataWebView.getSettings().setLoadWithOverviewMode(true);
        dataWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LoggerUtils.i("url:" + url);
                // This literal is the same address as the url field. Exact string match: only that
                // address hides the back ripple; any other, including the start page with a
                // different query, shows it.
                if (!url.equals("http://203.0.113.10/wap/discover/index.jhtml?app=1")) {
                    mRippleLeftPipple.setVisibility(View.VISIBLE);
                } else {
                    mRippleLeftPipple.setVisibility(View.GONE);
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
        dataWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                view.getUrl();
                super.onProgressChanged(view, newProgress);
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
    }

    /**
     * Builds the popup only once: the four placeholder items are added inside the null check, so
     * repeated taps don't grow the list. The ListView is inflated with mViewGroup for layout
     * params but not attached to it, since the PopupWindow holds it.
     */
    private void showPopupwindow() {
        if (mPopupWindow == null) {
            mList.add(new DataItemBean());
            mList.add(new DataItemBean());
            mList.add(new DataItemBean());
            mList.add(new DataItemBean());
            ListView mListView = (ListView) LayoutInflater.from(activity).inflate(R.layout.listview_xml, mViewGroup, false);
            mListView.setAdapter(new ListAdapter());
            // Full width, wrap-content height and focusable, so the popup takes key and touch
            // input while shown.
            mPopupWindow = new PopupWindow(mListView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    LoggerUtils.i("dismiss:" + mPopupWindow + "   positoin:" + position);
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                }
            });
            mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.popupwindow_background_));
        }
        mPopupWindow.setFocusable(true);
        // Anchors the popup directly below mBar.
        mPopupWindow.showAsDropDown(mBar);
    }

    /**
     * Back button handler: steps the WebView one page back in its history. Does nothing at the
     * first entry or after onDestroyView has nulled the WebView.
     */
    @OnClick(R.id.ripple_left_pipple)
    public void onClick() {
        if (dataWebView != null && dataWebView.canGoBack()) {
            dataWebView.goBack();
        }
    }


    /**
     * Requires init to have created dataWebView.
     */
    public void loadWebView(String url) {
        dataWebView.loadUrl(url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Bound fields stay null until ButterKnife.bind runs on the root view returned by super.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound views. The WebView is cleared through WebViewUtils and dropped,
        // so onClick's null check sees it gone.
        ButterKnife.unbind(this);
        if (dataWebView != null) {
            WebViewUtils.clearWebView(dataWebView);
            dataWebView = null;
        }
    }

    /**
     * Does nothing without an attached activity. When logged out, it hides the WebView and starts
     * login, so no page loads. When logged in, it shows the WebView and loads the start page again
     * on every call.
     */
    @Override
    public void doClick() {
        if (activity != null) {
            boolean tag = App.getInstance().getUserManager(getActivity()).isLogin();
            if (!tag) {
                dataWebView.setVisibility(View.GONE);
                App.getInstance().getUserManager(activity).toLogin(null);
            } else {
                dataWebView.setVisibility(View.VISIBLE);
                loadWebView(url);
                // The stored username must parse as a long, or Long.valueOf throws
                // NumberFormatException; -1 is passed as the default.
                LoggerUtils.i("data:/wap/mydata/getCurrent.jhtml?mobile=" + Long.valueOf((String) SPUtils.get(App.getContext(), "username", "-1")));
                // Posting on the title view runs the dismissal 3000 ms later on the main thread; a
                // dialog that is not showing by then is left alone.
                mTitleTextView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (wheelDialog != null && wheelDialog.isShowing()) {
                            wheelDialog.dismiss();
                        }
                    }
                }, 3000);
            }
        }

    }

    /**
     * Serves rows for the popup list: one per mList entry, with the id equal to the position.
     */
    class ListAdapter extends BaseAdapter {
        private LayoutInflater mLayoutInflater;

        public ListAdapter() {
            mLayoutInflater = LayoutInflater.from(App.getContext());
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View itemView = mLayoutInflater.inflate(R.layout.listview_item_data_show, parent, false);
            return itemView;
        }
    }
}
