/*
 * Shows a vertical list of three items in a pull-zoom list, and turns taps on the third item into
 * navigation by hit-testing the touch against cards inside it. It also listens on a shared event
 * bus to show or hide a web view. findViews takes the inner RecyclerView, and init then sets up
 * the adapter, touch listener, bus subscription, dialog and back button on it. The bus
 * subscription lives in one composite that onDestroyView clears and onDestroy ends for good.
 * onDestroyView also releases the bound views.
 */
package com.lanranex.lansu.view.concrete.module_main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dinuscxj.pullzoom.PullZoomRecyclerView;
import com.lanranex.lansu.R;
import com.lanranex.lansu.adapter.MultiItemTypeAdapter;
import com.lanranex.lansu.adapter.delegate.AdverItemDelagate;
import com.lanranex.lansu.adapter.delegate.BannerItemDelagate;
import com.lanranex.lansu.adapter.delegate.LiveMainPanelDelagate;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.MessengerBean;
import com.lanranex.lansu.bean.UniversalBean;
import com.lanranex.lansu.listener.RecyclerItemListener;
import com.lanranex.lansu.model.other.RxBus;
import com.lanranex.lansu.model.other.TopBean;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.view.base.BaseCommFragment;
import com.lanranex.lansu.view.concrete.module_personal.ComFragmentActivity;
import com.lanranex.lansu.widget.LiveDecoration;
import com.lanranex.lansu.widget.WheelDialog;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 生活
 */
public class LiveFragment extends BaseCommFragment implements FragmentOnClick {

    /**
     * clear() in onDestroyView unsubscribes current entries but keeps the container usable for a
     * recreated view. unsubscribe() in onDestroy is final: anything added afterwards is
     * unsubscribed at once.
     */
    CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    /**
     * Backing list handed to the adapter in init. It is cleared there first, so a repeated init
     * does not stack duplicate items.
     */
    private List<TopBean> mData = new ArrayList<>();
    private RecyclerView mRecyclerView;
    /**
     * The bundle is attached only when non-null, so a null bundle leaves getArguments() null.
     */
    public static LiveFragment getInstance(Bundle bundle) {
        LiveFragment mLiveFragment = new LiveFragment();
        if (bundle != null) {
            mLiveFragment.setArguments(bundle);
        }
        return mLiveFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main_helpe;
    }

    @Override
    protected void findViews(View view, Bundle savedInstanceState) {
        // Must run before init, which sets the adapter, layout manager, decoration and touch
        // listener on this inner list.
        mRecyclerView=mLiveRecyclerview.getRecyclerView();
    }

    /**
     * Filled once from the first third-item holder that is tapped, then reused. Later taps test
     * these same view instances.
     */
    private ArrayList<View> cardList=null;

    /**
     * Strict bounds, so a touch exactly on an edge misses. Before comparing, y is shifted up by
     * headerHeight. Example: a card with left 0, right 200, top 10 and bottom 110, with
     * headerHeight 300 and a touch at (50, 350): 350 - 300 = 50 lies between 10 and 110, and 50
     * lies between 0 and 200, so the result is true.
     */
    private boolean isTarget(MotionEvent e, View target, int headerHeight) {
        int x = (int) e.getX();
        int y = (int) e.getY();
        boolean tag = false;
        if (target.getLeft() < x && target.getRight() > x && target.getTop() < y - headerHeight && target.getBottom() > y - headerHeight) {
            tag = true;
        }
        return tag;
    }

    /**
     * Starts every card's vertical offset at the item's top, tests the cards in list order, and
     * acts on the first hit only.
     */
    private void findViewAction(MotionEvent e, int position, RecyclerView.ViewHolder vh) {
        int h = vh.itemView.getTop();
        if (cardList == null) {
            cardList = new ArrayList<>();
            cardList.add(vh.itemView.findViewById(R.id.invite_friend_cardView));
            cardList.add(vh.itemView.findViewById(R.id.store_lanson_carView));
            cardList.add(vh.itemView.findViewById(R.id.checkin_carView));
            cardList.add(vh.itemView.findViewById(R.id.integral_cardView));
            cardList.add(vh.itemView.findViewById(R.id.integral_c_cardView));
        }

        for (int i = 0; i < cardList.size(); i++) {
            // The invite card adds the height of the card at index 2, and the two integral cards
            // add the height of index 1. These indexes follow the order of the adds above, so
            // reordering them changes which heights are used. Example: with an item top of 400 and
            // a 120-pixel card at index 2, the invite card is tested with offset 520.
            int temp = h;
            final View v = cardList.get(i);
            if (cardList.get(i).getId() == R.id.invite_friend_cardView) {
                temp += cardList.get(2).getHeight();
            }
            if (cardList.get(i).getId() == R.id.integral_c_cardView || (cardList.get(i).getId() == R.id.integral_cardView)) {
                temp += cardList.get(1).getHeight();
            }
            boolean tag = isTarget(e, v, temp);
            LoggerUtils.i("v:" + v + "height:" + h + "   left:" + v.getLeft() + "   top:" + v.getTop() + "    bottom:" + v.getBottom() + "    right" + v.getRight() + "    eX:" + e.getX() + "   eY:" + e.getY() + "    isTag:" + tag);
            if (tag) {
                doAction(v);
                break;
            }
        }
    }

    /**
     * Only the check-in and store cards start an activity. The other listed ids break out with no
     * action.
     */
    private void doAction(View v) {
        switch (v.getId()) {
            case R.id.invite_friend_cardView:
                break;
            case R.id.checkin_carView:
                Intent mIntent = new Intent(activity, ComFragmentActivity.class);
                mIntent.putExtra("pager", 9);
                startActivity(mIntent);
                break;
            case R.id.integral_cardView:
                break;
            case R.id.integral_c_cardView:
                break;
            case R.id.store_lanson_carView:
                //兰素商城
                Intent xIntent=new Intent(activity,WebActivity.class);
                xIntent.putExtra("weburl","http://203.0.113.10/wap/index.jhtml");
                xIntent.putExtra("titl_name","兰素生活");
                startActivity(xIntent);
                break;
        }
    }

    @Override
    public void init(View v, Bundle state) {
        mBackToolbar.setVisibility(View.GONE);
        mTitleToolbarText.setText("生活");
        mData.clear();
        mData.add(new UniversalBean(0));
        mData.add(new UniversalBean(1));
        mData.add(new UniversalBean(2));
        // Each delegate is registered once. The adapter decides which delegate renders each of the
        // three items.
        MultiItemTypeAdapter mMultiItemTypeAdapter = new MultiItemTypeAdapter<>(App.getContext(), mData);
        LoggerUtils.i("recyclerview:" + mLiveRecyclerview);
        mMultiItemTypeAdapter.addItemViewDelegate(new BannerItemDelagate(mLiveRecyclerview));
        mMultiItemTypeAdapter.addItemViewDelegate(new AdverItemDelagate());
        mMultiItemTypeAdapter.addItemViewDelegate(new LiveMainPanelDelagate());
        mRecyclerView.setAdapter(mMultiItemTypeAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new LiveDecoration(activity, LinearLayoutManager.VERTICAL));
        // Only adapter position 2, the third item, is handled. The raw touch event is passed on so
        // the cards inside that item can be hit-tested.
        mRecyclerView.addOnItemTouchListener(new RecyclerItemListener(mRecyclerView) {
            @Override
            public void OnItemClickListener(RecyclerView.ViewHolder vh, MotionEvent e) {
                int position = vh.getAdapterPosition();
                if (position == 2) {
                    findViewAction(e, position, vh);
                }
            }
        });
        // Ignores anything that is not a MessengerBean. Two specific whois/type pairs hide or show
        // the web view, and the null checks skip the toggle when no web view is set.
        Subscription mSubscription = RxBus.getInstance().getSerializedSubject().subscribe(new Action1() {
            @Override
            public void call(Object o) {
                if (o instanceof MessengerBean) {
                    MessengerBean mMessengerBean = (MessengerBean) o;
                    mMessengerBean.getCode();
                    int whois = mMessengerBean.getWhois();
                    int type = mMessengerBean.getType();
                    if (whois == 559240 && type == 34833) {
                        if (mWebView != null) {
                            mWebView.setVisibility(View.GONE);
                        }
                    } else if (whois == 559240 && type == 624769) {
                        if (mWebView != null) {
                            mWebView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        // Registering in the composite ties this subscription to the teardown in onDestroyView and
        // onDestroy.
        mCompositeSubscription.add(mSubscription);

        // Builds the loading dialog with its message. Each init call replaces the previous
        // instance.
        mWheelDialog = new WheelDialog.Builder(getContext()).setMessage("获取数据中 ... ").onCreate();
        // The button is hidden above. When shown, a click steps the web view back only if it has
        // history.
        mBackToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                }
            }
        });
    }

    private WheelDialog mWheelDialog;
    @Bind(R.id.contain_)
    LinearLayout mContain;
    @Bind(R.id.live_recyclerview)
    PullZoomRecyclerView mLiveRecyclerview;
    @Bind(R.id.back_toolbar)
    FrameLayout mBackToolbar;
    @Bind(R.id.title_toolbar_text)
    TextView mTitleToolbarText;
    private WebView mWebView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        if (mWebView != null) {
            if (mWebView.getHandler() != null) {
                mWebView.getHandler().removeCallbacksAndMessages(null);
            }
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }

    }
    @Override
    public void onDestroyView() {
        mCompositeSubscription.clear();
        ButterKnife.unbind(this);
        super.onDestroyView();
    }
    @Override
    public void doClick() {
    }

    private String bonoIntroduce = "http://mall.example/wap/productIntroduce.jhtml";
    private String index = "http://mall.example/wap/index.jhtml";
    private String explai = "http://mall.example/wap/productExplai.jhtml";
    private String helpCenter = "http://mall.example/wap/helpCenter.jhtml";

}
