/*
 * Shows one store's details: a toolbar title, the store's name, address and phone, and a Baidu map
 * with a marker at the store plus the device's own location. The caller passes a Bundle through
 * getInstance carrying a BDLocation under "location" and a StoreListBean under
 * "store_list_bean_item". init reads both, fills the text views, adds the marker via addMark and
 * moves the camera to the device location. ButterKnife fills the fields in onCreateView, and
 * onDestroyView clears them after the map view is destroyed and detached.
 */
package com.lanranex.lansu.view.concrete.module_found;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.lanranex.lansu.R;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.StoreListBean;
import com.lanranex.lansu.utils.DisplayUtil;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.view.base.BaseFragment;

public class ShopFragment extends BaseFragment {

    @Bind(R.id.back_toolbar)
    FrameLayout mBackToolbar;
    @Bind(R.id.title_toolbar_text)
    TextView mTitleToolbarText;
    @Bind(R.id.address_point_imageView)
    ImageView mAddressPointImageView;
    @Bind(R.id.address_point_shop_textView)
    TextView mAddressPointShopTextView;
    @Bind(R.id.address_adress_textView)
    TextView mAddressAdressTextView;
    @Bind(R.id.address_mobile_textView)
    TextView mAddressMobileTextView;
    @Bind(R.id.bmapView)
    MapView mBmapView;
    @Bind(R.id.address_detail_relativelayout)
    RelativeLayout mAddressDetailRelativeLayout;
    @Bind(R.id.toolbar_comm)
    Toolbar mToolbarComm;
    /**
     * Arguments are attached only when a bundle is given; without one, init skips all store and
     * map-location setup and shows only the static layout.
     */
    public static ShopFragment getInstance(Bundle mBundle){
        ShopFragment mShopFragment = new ShopFragment();
        if(null!=mBundle){
            mShopFragment.setArguments(mBundle);
        }
        return mShopFragment;
    }

    @Override
    protected int resourceRootViewId() {
        return R.layout.fragment_layout_shop_detail;
    }

    @Override
    protected void onFindView(View parentRootView) {

    }

    @Override
    protected void init(View fragmentRootView) {




        // Swipe-back is off for this screen, so only the toolbar back button leaves it.
        getSwipeBackLayout().setEnableGesture(false);

        // The cast requires the detail panel's parent to be a LinearLayout, otherwise
        // getLayoutParams returns another type and the cast throws; the top margin comes from
        // DisplayUtil.dp2px with 15.
        LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams)mAddressDetailRelativeLayout.getLayoutParams();
        mLayoutParams.topMargin = DisplayUtil.dp2px(App.getContext(),15);
        mAddressDetailRelativeLayout.setLayoutParams(mLayoutParams);


        final BaiduMap mBaiduMap;
        mBaiduMap = mBmapView.getMap();

        mTitleToolbarText.setText("门店详情");

        mAddressDetailRelativeLayout.setBackgroundColor(Color.WHITE);

        mBmapView.showScaleControl(false);
        mBmapView.showZoomControls(false);

        // Child 1 of the MapView is hidden only if it is an ImageView or ZoomControls, so a map
        // view whose second child is something else is left untouched.
        View child = mBmapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)){
            child.setVisibility(View.INVISIBLE);
        }

        Bundle mBundle = getArguments();
        if(null!=mBundle){

            // The location layer is enabled and given the location_point_ icon before any location
            // data is set on it.
            mBaiduMap.setMyLocationEnabled(true);
            // 设置定位属性
            mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.NORMAL, true,
                    BitmapDescriptorFactory.fromResource(R.mipmap.location_point_)));


            // When a bundle is present, both keys are used without null checks, so a caller must
            // supply both.
            BDLocation mBDLocation = (BDLocation) mBundle.getParcelable("location");

            StoreListBean  mStoreListBean = (StoreListBean) mBundle.getSerializable("store_list_bean_item");

            LoggerUtils.i("mStoreBean:"+mStoreListBean);

            // Writes each coordinate back as its string form; addMark parses these with
            // Double.valueOf, so they must hold decimal numbers.
            mStoreListBean.setLatitude(mStoreListBean.getLatitude()+"");
            mStoreListBean.setLongitude(mStoreListBean.getLongitude()+"");


            mAddressAdressTextView.setText(mStoreListBean.getStoreAddress()+"");
            mAddressPointShopTextView.setText(mStoreListBean.getStoreName()+"");
            mAddressMobileTextView.setText(mStoreListBean.getStoreConTel()+"");


            addMark(mStoreListBean);

            // The accuracy circle comes from the fix's radius, while the heading is fixed at 100
            // rather than taken from the fix.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(mBDLocation.getRadius()).direction(100)
                    .latitude(mBDLocation.getLatitude())
                    .longitude(mBDLocation.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);


            // Two camera changes follow, both centred on the device location rather than the
            // store: an animated move at zoom 18, then an immediate set to zoom 14.
            MapStatus.Builder builder = new MapStatus.Builder();
            LatLng ll = new LatLng(mBDLocation.getLatitude(), mBDLocation.getLongitude());
            //设置经纬度和缩放比例
            builder.target(ll).zoom(18.0f);
            //设置地图移动的位置
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

            MapStatus mMapStatus = new MapStatus.Builder()

                    .target(new LatLng(mBDLocation.getLatitude(),mBDLocation.getLongitude()))
                    .zoom(14)
                    .build();
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            mBaiduMap.setMapStatus(mMapStatusUpdate);
        }
    }

    /**
     * Places a non-draggable marker at the store's parsed coordinates with z-index 12, and
     * registers a marker-click handler on the same map.
     */
    private void addMark(StoreListBean mStoreListBean){

        OverlayOptions mOverlayOptions = new MarkerOptions()
                .position(new LatLng(Double.valueOf(mStoreListBean.getLatitude()),Double.valueOf(mStoreListBean.getLongitude())))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.mark))
                .zIndex(12)
                .draggable(false);

        mBmapView.getMap().addOverlay(mOverlayOptions);


        // The handler captures this store, so tapping any marker on the map shows this store's
        // name in an info window at the tapped marker's position.
        mBmapView.getMap().setOnMarkerClickListener(marker -> {

            TextView mTextView = new TextView(activity);
            mBmapView.getMap().getProjection().toScreenLocation(marker.getPosition());
            // Padding is 15 dp left and right and 8 dp top and bottom, each converted to pixels by
            // DisplayUtil.
            int px = DisplayUtil.dp2px(App.getContext(),15);
            int py = DisplayUtil.dp2px(App.getContext(),8);
            mTextView.setPadding(px,py,px,py);
            mTextView.setText(mStoreListBean.getStoreName()+"");
            // The colour is ARGB: an alpha of 0x33, which is 51 of 255 or about 20 percent opaque,
            // over a dark grey.
            mTextView.setBackgroundColor(Color.parseColor("#33333333"));
            InfoWindow mInfoWindow = new InfoWindow(mTextView,marker.getPosition(),-47);
            mBmapView.getMap().showInfoWindow(mInfoWindow);
            return true;
        });
    }

    @Override
    protected boolean isAdapterSystemBar() {
        return false;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View fragmentRootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the root view returned by the base class, so the @Bind fields refer to
        // views in that inflated layout.
        ButterKnife.bind(this,fragmentRootView);
        return fragmentRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check keeps a repeated call harmless, since mBmapView is nulled below. The
        // parent cast requires the map to still be attached to a ViewGroup.
        if (mBmapView != null) {
            mBmapView.clearAnimation();
            mBmapView.onDestroy();
            ViewGroup vp = (ViewGroup) mBmapView.getParent();
            vp.removeView(mBmapView);
            mBmapView = null;
        }
        // unbinding clears mBmapView, so it must come after the map cleanup
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.back_toolbar, R.id.address_point_imageView})
    public void onClick(View view) {
        // The binder sends clicks from both the back button and the location icon here, so the id
        // decides the action.
        switch (view.getId()) {
            case R.id.back_toolbar:
                pop();
                break;
            case R.id.address_point_imageView:
                break;
        }
    }
}
