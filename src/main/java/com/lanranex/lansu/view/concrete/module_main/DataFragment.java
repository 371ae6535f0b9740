/*
 * Shows the user's data page in a WebView inside a fragment, with a title that opens a dropdown
 * list and a progress bar that follows page loading. init builds and configures the WebView, its
 * clients and the title click handler. doClick loads the page through loadWebView only when the
 * user manager reports a login, and otherwise hides the page and asks for login. The static url
 * holds the start page, which onPageStarted compares against to show or hide the ripple view.
 * Views bound in onCreateView are released in onDestroyView, where the WebView is also cleared and
 * dropped.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.andexert.library.RippleView;
import com.lanranex.lansu.R;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.DataItemBean;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.utils.SPUtils;
import com.lanranex.lansu.utils.WebViewUtils;
import com.lanranex.lansu.view.base.BaseCommFragment;
import com.lanranex.lansu.widget.WheelDialog;

import java.util.ArrayList;
import java.util.List;

public class DataFragment extends BaseCommFragment implements FragmentOnClick {
    private ViewGroup mViewGroup;
    private WebView dataWebView;
    private ProgressBar mProgressBar;
    /**
     * Static, so every instance shares the last start address written by init or doClick.
     */
    private static String url = "";
    /**
     * Built on the first title click and reused after that.
     */
    private PopupWindow mPopupWindow = null;
    private List<DataItemBean> mList = new ArrayList<>();
    private WheelDialog wheelDialog;

    /**
     * A null bundle leaves the fragment without arguments rather than setting an empty set.
     */
    public static DataFragment getInstance(Bundle bundle) {
        DataFragment mDataFragment = new DataFragment();
        if (bundle != null) {
            mDataFragment.setArguments(bundle);
        }
        return mDataFragment;
    }

    @Bind(R.id.connect_window_imageview)
    ImageView mConnectWindowImageview;
    @Bind(R.id.title_TextView)
    TextView mTitleTextView;
    @Bind(R.id.volum_imageView)
    ImageView mVolumImageView;
    @Bind(R.id.bar)
    View mBar;
    @Bind(R.id.ripple_left_pipple)
    RippleView mRippleLeftPipple;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main_data;
    }

    /**
     * Left empty because the view fields are filled by ButterKnife in onCreateView.
     */
    @Override
    protected void findViews(View v, Bundle savedInstanceState) {
    }

    @Override
    public void init(View v, Bundle savedInstanceState) {
        // The saved username is parsed as a long, so a value that is not a decimal number throws
        // NumberFormatException, and leading zeros are dropped: a stored "0138" becomes
        // mobile=138. With nothing stored, the default gives mobile=-1.
        url = "http://data.example/wap/mydata/getCurrent.jhtml?mobile=" + Long.valueOf((String) SPUtils.get(App.getContext(), "username", "-1"));
        mProgressBar = (ProgressBar) v.findViewById(R.id.mProgressBar);
        Drawable drawable = v.getContext().getResources().getDrawable(R.drawable.progressbar_custom);
        mProgressBar.setProgressDrawable(drawable);
        mProgressBar.setVisibility(View.GONE);
        mVolumImageView.setVisibility(View.GONE);
        // Created in code from the application context rather than taken from the layout, so
        // onDestroyView can clear it and drop the reference.
        dataWebView = new WebView(App.getContext());
        mViewGroup = (ViewGroup) v.findViewById(R.id.webViewContainer);
        // -1 for both width and height is MATCH_PARENT, so the page fills its container.
        mViewGroup.addView(dataWebView, new LinearLayout.LayoutParams(-1, -1));
        wheelDialog = new WheelDialog.Builder(getActivity()).setMessage("获取数据中 ...  ").onCreate();
        mTitleTextView.setText("数据");
        mConnectWindowImageview.setImageDrawable(null);
        mConnectWindowImageview.setBackground(null);
        // Appends a suffix to the default user agent, so requests from this WebView carry it.
        dataWebView.getSettings().setUserAgentString(dataWebView.getSettings().getUserAgentString() + "lansu");
        dataWebView.getSettings().setJavaScriptEnabled(true);
        dataWebView.getSettings().setSupportZoom(true);
        dataWebView.getSettings().setBuiltInZoomControls(false);
        dataWebView.getSettings().setTextZoom(100);
        dataWebView.getSettings().setDisplayZoomControls(false);
        dataWebView.getSettings().setUseWideViewPort(true);
        dataWebView.getSettings().setAllowFileAccess(true);
        dataWebView.getSettings().setLoadsImagesAutomatically(true);
        dataWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        dataWebView.getSettings().setLoadWithOverviewMode(true);
        mTitleTextView.setOnClickListener(view -> {
            LoggerUtils.i("click  ---  vv");
            showPopupwindow();
        });
        dataWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                LoggerUtils.i("url:" + url);
                // The parameter hides the static field, hence the qualified name. Any page other
                // than the exact start address shows the ripple view, and returning to the start
                // address hides it.
                if (!url.equals(DataFragment.url)) {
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
                // 100 means the load is finished and the bar is hidden; any other value shows the
                // bar at that value. The null checks cover callbacks that arrive after the bar is
                // gone.
                if (newProgress == 100) {
                    if (mProgressBar != null)
                        mProgressBar.setVisibility(View.GONE);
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
     * The first call fills mList with four empty items, inflates the list, and wraps it in a
     * focusable popup that is full width (-1) and wraps its content in height (-2). Later calls
     * skip all of that and only show the same popup again, anchored below mBar.
     */
    private void showPopupwindow() {
        if (mPopupWindow == null) {
            mList.add(new DataItemBean());
            mList.add(new DataItemBean());
            mList.add(new DataItemBean());
            mList.add(new DataItemBean());
            final ListView mListView = (ListView) LayoutInflater.from(activity).inflate(R.layout.listview_xml, mViewGroup, false);
            mListView.setAdapter(new ListAdapter());
            mPopupWindow = new PopupWindow(mListView, -1, -2, true);
            // Choosing any row only closes the popup; the position is logged and nothing else acts
            // on it.
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    LoggerUtils.i("dismiss:" + String.valueOf(mPopupWindow) + "   positoin:" + position);
                    if (mPopupWindow != null)
                        mPopupWindow.dismiss();
                }
            });
            mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.popupwindow_background_));
        }
        mPopupWindow.setFocusable(true);
        mPopupWindow.showAsDropDown(mBar);
    }

    /**
     * Works only between init and onDestroyView, while dataWebView is not null.
     */
    public void loadWebView(String stUrl) {
        dataWebView.loadUrl(stUrl);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to follow super.onCreateView, because it needs the inflated view to look up
        // the ids.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so they must not be used after this point.
        ButterKnife.unbind(this);

        if (dataWebView != null) {
            // The field is cleared and then nulled, so a later destroy skips this block.
            WebViewUtils.clearWebView(dataWebView);
            dataWebView = null;
        }
    }

    @Override
    public void doClick() {
        if (activity != null) {
            boolean tag = App.getInstance().getUserManager(getActivity()).isLogin();
            if (!tag) {
                dataWebView.setVisibility(View.GONE);
                App.getInstance().getUserManager(activity).toLogin(null);
            } else {
                dataWebView.setVisibility(View.VISIBLE);
                // the member may have logged in since init: the page is the current member's
                url = "http://data.example/wap/mydata/getCurrent.jhtml?mobile=" + Long.valueOf((String) SPUtils.get(App.getContext(), "username", "-1"));
                loadWebView(url);
                LoggerUtils.i("data:/wap/mydata/getCurrent.jhtml?mobile=" + Long.valueOf((String) SPUtils.get(App.getContext(), "username", "-1")));

                // After 3000 ms, the title view's queue closes the wait dialog if it is showing,
                // whatever the state of the page load.
                mTitleTextView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (wheelDialog != null) {
                            if (wheelDialog.isShowing())
                                wheelDialog.dismiss();
                        }
                    }
                }, 3000);
            }
        }
    }


    /**
     * Rows come from mList, so the list shows one row per placeholder item: four after the first
     * popup is built.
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
            // A new row is inflated on every call and convertView is not reused; the row gets no
            // data from its item.
            View v = mLayoutInflater.inflate(R.layout.listview_item_data_show, parent, false);
            return v;
        }
    }
}
