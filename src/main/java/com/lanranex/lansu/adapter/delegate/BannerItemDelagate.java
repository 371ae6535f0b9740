/*
 * Binds rows whose UniversalBean type is 0 to the banner layout. It sets up the Banner with three
 * bundled images and starts it. When a PullZoomRecyclerView was passed in, it also makes that
 * banner the list's zoom view, turns zooming on and uses the header_zoom group as header
 * container.
 */
package com.lanranex.lansu.adapter.delegate;

import android.view.ViewGroup;

import com.dinuscxj.pullzoom.PullZoomRecyclerView;
import com.lanranex.lansu.R;
import com.lanranex.lansu.adapter.base.ItemViewDelegate;
import com.lanranex.lansu.adapter.base.ViewHolder;
import com.lanranex.lansu.bean.UniversalBean;
import com.lanranex.lansu.imageloader.BannerImageLoader;
import com.lanranex.lansu.utils.LoggerUtils;
import com.youth.banner.Banner;

import java.util.Arrays;

public class BannerItemDelagate implements ItemViewDelegate<UniversalBean> {


    /**
     * May be null; then convert still starts the banner but only logs instead of wiring zoom.
     */
    private PullZoomRecyclerView mPullZoomRecyclerView;

    public BannerItemDelagate(PullZoomRecyclerView pullZoomRecyclerView) {
        mPullZoomRecyclerView = pullZoomRecyclerView;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.recyclerview_banner;
    }

    @Override
    public boolean isForViewType(UniversalBean item, int position) {

        return item.getType() == 0;
    }

    @Override
    public void convert(ViewHolder holder, UniversalBean universalBean, int position) {

        Banner mBanner = (Banner) holder.get(R.id.banner_);

        ViewGroup mViewGroup = (ViewGroup) holder.get(R.id.header_zoom);

        // If the layout has no banner_ view, the whole method does nothing.
        if (mBanner != null) {

            mBanner.setImageLoader(new BannerImageLoader());

            mBanner.setIndicatorGravity(7);

            Integer[] datas = {R.mipmap.banner1, R.mipmap.banner2, R.mipmap.banner3};

            // The image loader, indicator and images are set again and start is called on every
            // bind of this row.
            mBanner.setImages(Arrays.asList(datas)).start();

            if (mPullZoomRecyclerView == null) {
                LoggerUtils.i("pullzoom null");
            } else {
                LoggerUtils.i("pullzoom:" + mViewGroup + "   banner:" + mBanner);
                mPullZoomRecyclerView.setZoomView(mBanner);
                mPullZoomRecyclerView.setIsZoomEnable(true);


                // The header container is set only when the layout has a header_zoom group; zoom
                // is enabled either way.
                if (mViewGroup != null) {

                    mPullZoomRecyclerView.setHeaderContainer(mViewGroup);

                }
            }

        }
    }
}
