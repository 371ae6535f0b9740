/*
 * Shows a Baidu map centred on a device location passed in through the fragment's arguments, under
 * a toolbar with a store-map title. getInstance attaches the bundle, and init hides the map's
 * built-in controls and hands the "location" entry to initLocation. initLocation turns on the
 * location layer and moves the camera. mBaiduMap is set in init and used by initLocation, so
 * initLocation needs init to have read the map first. Views are bound in onCreateView and released
 * in onDestroyView once the map has been destroyed and detached.
 */
package com.lanranex.lansu.view.concrete.module_found;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.lanranex.lansu.R;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.view.base.BaseFragment;

public class ShopMapFragment extends BaseFragment {


    /**
     * A null bundle leaves the arguments unset, and init then shows the map without any location.
     */
    public static ShopMapFragment getInstance(Bundle mBundle){
        ShopMapFragment mShopMapFragment = new ShopMapFragment();

        if(null!=mBundle){
            mShopMapFragment.setArguments(mBundle);
        }

        return mShopMapFragment;
    }


    @Bind(R.id.back_toolbar)
    FrameLayout mBackToolbar;
    @Bind(R.id.title_toolbar_text)
    TextView mTitleToolbarText;
    @Bind(R.id.bmapView)
    MapView mBmapView;
    /**
     * Read from the map view in init and reused by initLocation; onDestroyView does not clear it.
     */
    private BaiduMap mBaiduMap;

    @Override
    protected int resourceRootViewId() {
        return R.layout.fragment_shop_map;
    }

    @Override
    protected void onFindView(View parentRootView) {

    }

    @Override
    protected void init(View fragmentRootView) {


        getSwipeBackLayout().setEnableGesture(false);

        mTitleToolbarText.setText("门店地图");

        mBmapView.showScaleControl(false);
        mBaiduMap = mBmapView.getMap();

        mBmapView.showZoomControls(false);

        // Hides child 1 only if it is an ImageView or ZoomControls; a map view whose second child
        // is anything else is left as it is.
        View child = mBmapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)){
            child.setVisibility(View.INVISIBLE);
        }

        Bundle mBundle = getArguments();

        LoggerUtils.i("bundle:"+mBundle);

        if(null!=mBundle){
            BDLocation mBDLocation = (BDLocation) mBundle.getParcelable("location");
            initLocation(mBDLocation);
        }
    }



    /**
     * A null location is ignored, leaving the camera where it is and the location layer not
     * enabled by this method.
     */
    private void initLocation(BDLocation bdLocation) {
        if (null != bdLocation) {

            // 开启定位图层
            mBaiduMap.setMyLocationEnabled(true);
            // 设置定位属性
            mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.NORMAL, true,
                    BitmapDescriptorFactory.fromResource(R.mipmap.location_point_)));

            // 构造定位数据
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius()).direction(100)
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();
            // 设置定位数据
            mBaiduMap.setMyLocationData(locData);


            // Two camera changes follow, both at the device location: an animated move at zoom 18,
            // then an immediate set to zoom 14.
            MapStatus.Builder builder = new MapStatus.Builder();
            LatLng ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            //设置经纬度和缩放比例
            builder.target(ll).zoom(18.0f);
            //设置地图移动的位置
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

            MapStatus mMapStatus = new MapStatus.Builder()

                    .target(new LatLng(bdLocation.getLatitude(),bdLocation.getLongitude()))
                    .zoom(14)
                    .build();


            //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            //改变地图状态
            mBaiduMap.setMapStatus(mMapStatusUpdate);
        }
    }

    @Override
    protected boolean isAdapterSystemBar() {
        return false;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View fragmentRootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,fragmentRootView);
        return fragmentRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded because mBmapView is nulled here; the map is destroyed, then removed from its
        // parent, which the cast requires to be a ViewGroup.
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



    /**
     * Bound to the back button only, so no id check is needed before popping.
     */
    @OnClick(R.id.back_toolbar)
    public void onClick() {
        pop();
    }
}
