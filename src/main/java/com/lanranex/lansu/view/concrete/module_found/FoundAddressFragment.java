/*
 * Nearby-stores screen. init registers a listener with the shared Baidu LocationService and starts
 * it; the first fix stops the service and triggers one store-list request for its city. The
 * reply's data is converted to StoreListBean objects off the main thread and then copied into
 * mStores, which backs the RecyclerView adapter. The fix kept in mBDLocation gates the map button
 * and is bundled under "location" for the map and detail screens. onDestroyView unregisters the
 * listener, stops the service and unsubscribes the request.
 */
package com.lanranex.lansu.view.concrete.module_found;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.lanranex.lansu.R;
import com.lanranex.lansu.adapter.CommonAdapter;
import com.lanranex.lansu.adapter.base.ViewHolder;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.baidumap.LocationService;
import com.lanranex.lansu.bean.StoreListBean;
import com.lanranex.lansu.model.httpRetrofit.ApiService;
import com.lanranex.lansu.model.httpRetrofit.HttpRetrofit;
import com.lanranex.lansu.model.main.ComSubscriber;
import com.lanranex.lansu.model.other.DataBlock;
import com.lanranex.lansu.model.other.Message;
import com.lanranex.lansu.utils.JsonUtils;
import com.lanranex.lansu.utils.ToastUtils;
import com.lanranex.lansu.utils.TransformerThreadSchedulers;
import com.lanranex.lansu.view.base.BaseFragment;
import com.lanranex.lansu.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 附近门店: locates the phone, then lists the stores of its city. A row opens the store detail
 * and the toolbar's 地图 the store map, both with the fix as "location".
 */
public class FoundAddressFragment extends BaseFragment {
    /**
     * Page size, sent as a string to fetchShopList; only this one page is requested.
     */
    private static final String PAGE_SIZE = "20";
    private TextView mTitleToolbarText;
    private TextView mMapTextView;
    private RecyclerView mStoreRecyclerView;
    /**
     * Backing list of the adapter; it is refilled in place on each successful reply, so the
     * adapter keeps the same reference.
     */
    private final List<StoreListBean> mStores = new ArrayList<>();
    private CommonAdapter<StoreListBean> mCommonAdapter;
    /**
     * Set by the first fix and never reset, so it also serves as the "located" flag for the map
     * button.
     */
    private BDLocation mBDLocation;
    private Subscription mSubscription;

    private final BDLocationListener mLocationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Once a fix is stored, later callbacks are dropped, so the store list is requested
            // only once per view even if the service reports again before stop takes effect.
            if (location == null || mBDLocation != null) return;
            mBDLocation = location;
            LocationService.mLocationService(App.getContext()).stop();
            // Without a fix the city is unknown and every store is listed.
            if (location.getLocType() == BDLocation.TypeServerError) ToastUtils.showShort("定位失败, 显示全部门店");
            fetchStores(location.getCity());
        }
    };

    /**
     * Arguments are attached only when a bundle is given; with a null bundle, getArguments stays
     * null.
     */
    public static FoundAddressFragment getInstance(Bundle bundle) {
        FoundAddressFragment mFoundAddressFragment = new FoundAddressFragment();
        if (bundle != null) {
            mFoundAddressFragment.setArguments(bundle);
        }
        return mFoundAddressFragment;
    }

    @Override
    protected boolean isAdapterSystemBar() {
        return false;
    }

    @Override
    protected int resourceRootViewId() {
        return R.layout.fragment_found_address;
    }

    @Override
    protected void onFindView(View view) {
        mTitleToolbarText = (TextView) view.findViewById(R.id.title_toolbar_text);
        mMapTextView = (TextView) view.findViewById(R.id.submit_textView);
        mStoreRecyclerView = (RecyclerView) view.findViewById(R.id.found_address_recyclerView);
        view.findViewById(R.id.back_toolbar).setOnClickListener(v -> activity.finish());
        mMapTextView.setOnClickListener(v -> {
            // Before the first fix there is no location to hand over, so the map is not opened.
            if (mBDLocation == null) {
                ToastUtils.showShort("正在定位 ...");
            } else {
                start(ShopMapFragment.getInstance(locationBundle()));
            }
        });
    }

    @Override
    protected void init(View view) {
        mTitleToolbarText.setText("附近门店");
        mMapTextView.setText("地图");
        mStoreRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mStoreRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mStoreRecyclerView.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
        mStoreRecyclerView.setAdapter(mCommonAdapter = new CommonAdapter<StoreListBean>(activity, R.layout.recyclerview_item_store, mStores) {
            @Override
            protected void convert(ViewHolder holder, StoreListBean store, int position) {
                holder.setText(R.id.store_name_textView, store.getStoreName());
                holder.setText(R.id.store_address_textView, store.getStoreAddress());
                holder.setText(R.id.store_tel_textView, store.getStoreConTel());
                // Rows exist only once the fix is there, so ShopFragment always gets both keys.
                holder.itemView.setOnClickListener(v -> {
                    Bundle mBundle = locationBundle();
                    mBundle.putSerializable("store_list_bean_item", store);
                    start(ShopFragment.getInstance(mBundle));
                });
            }
        });
        // Location starts only after the adapter is set, so the reply that follows the fix always
        // finds mCommonAdapter ready.
        LocationService.mLocationService(App.getContext()).registerListener(mLocationListener);
        LocationService.mLocationService(App.getContext()).start();
    }

    private Bundle locationBundle() {
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("location", mBDLocation);
        return mBundle;
    }

    /**
     * The request is fetched on io and its raw data is turned into a typed list inside map, still
     * on io; the chain then switches to the main thread for onNext. The subscription is kept so
     * that onDestroyView can cancel it.
     */
    private void fetchStores(String city) {
        mSubscription = HttpRetrofit.configService(ApiService.class, "http://203.0.113.10/")
                .fetchShopList(PAGE_SIZE, city == null ? "" : city)
                .map(dataBlock -> {
                    if (dataBlock.getMessage() != null && dataBlock.getMessage().getType() == Message.Type.success) {
                        // The data is serialised back to JSON and parsed as a list of
                        // StoreListBean, because the generic DataBlock carries it untyped; failed
                        // replies keep their raw data.
                        dataBlock.setData(JsonUtils.listJson(JsonUtils.toJson(dataBlock.getData()), StoreListBean.class));
                    }
                    return dataBlock;
                })
                .compose(TransformerThreadSchedulers.<DataBlock>get())
                .subscribe(new ComSubscriber<DataBlock>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void onNext(DataBlock dataBlock) {
                        // A missing message shows a fixed text, and a non-success message shows
                        // the server's content; in both cases the current list is left as it is.
                        if (dataBlock.getMessage() == null || dataBlock.getMessage().getType() != Message.Type.success) {
                            ToastUtils.showShort(dataBlock.getMessage() == null ? "获取门店失败" : dataBlock.getMessage().getContent());
                            return;
                        }
                        mStores.clear();
                        // The unchecked cast relies on the success branch of map having replaced
                        // the data with a List.
                        mStores.addAll((List<StoreListBean>) dataBlock.getData());
                        mCommonAdapter.notifyDataSetChanged();
                        if (mStores.isEmpty()) ToastUtils.showShort("附近暂无门店");
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Unregistering and unsubscribing here keep a late fix or reply from reaching this
        // fragment after its view is gone.
        LocationService.mLocationService(App.getContext()).unregisterListener(mLocationListener);
        LocationService.mLocationService(App.getContext()).stop();
        if (mSubscription != null) mSubscription.unsubscribe();
        super.onDestroyView();
    }
}
