/*
 * Provides one banner row of view type 0 for a sectioned RecyclerView list. onCreateHolder builds
 * and configures the Banner once per holder, including its click handling. toBindData then feeds
 * it the images of the BannersBean passed to the constructor and starts it.
 */
package com.lanranex.lansu.section;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanranex.lansu.R;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.BannersBean;
import com.lanranex.lansu.imageloader.BannerImageLoader;
import com.lanranex.lansu.view.concrete.module_main.WebActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

public class BannerSection extends Section<BannersBean> {
    private BannersBean mBodyDatas;


    public BannerSection(BannersBean bodyDatas, int bodyResId) {
        // The base list is null because the data is one BannersBean rather than a list; the bean
        // is kept in its own field instead.
        super(null, bodyResId);
        this.mBodyDatas = bodyDatas;
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void toBindData(RecyclerView.ViewHolder holder, int position) {
        ((BananerHolder) holder).mBanner.setImages(mBodyDatas.getDatas()).start();
    }


    public static RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int type) {
        final ViewGroup mViewGroup = (ViewGroup) LayoutInflater.from(App.getContext()).inflate(R.layout.recyclerview_banner, parent, false);
        final Banner mBanner = (Banner) mViewGroup.findViewById(R.id.banner_);
        mBanner.setImageLoader(new BannerImageLoader());
        mBanner.setIndicatorGravity(7);
        // Position 1 opens the product introduction page, position 2 the product explanation page,
        // and any other position the help page, each in WebActivity with a matching title.
        mBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent mIntent = new Intent(mBanner.getContext(), WebActivity.class);
                if (position == 1) {
                    mIntent.putExtra("weburl", "http://203.0.113.10//wap/productIntroduce.jhtml");
                    mIntent.putExtra("titl_name", "产品介绍");
                } else if (position == 2) {
                    mIntent.putExtra("weburl", "http://203.0.113.10//wap/productExplain.jhtml");
                    mIntent.putExtra("titl_name", "产品说明");
                } else {
                    mIntent.putExtra("weburl", "http://203.0.113.10//wap/helpCenter.jhtml");
                    mIntent.putExtra("titl_name", "帮助");
                }
                // The banner's context comes from App.getContext() rather than a hosting Activity;
                // when that context is not an Activity, Android requires this flag to start an
                // activity.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mBanner.getContext().startActivity(mIntent);
            }
        });
        return new BananerHolder(mViewGroup);

    }


    static class BananerHolder extends RecyclerView.ViewHolder {
        Banner mBanner;

        public BananerHolder(View itemView) {
            super(itemView);
            // Looks up the same banner_ view that onCreateHolder configured, so toBindData reaches
            // the Banner that is already set up.
            mBanner = (com.youth.banner.Banner) itemView.findViewById(R.id.banner_);
        }
    }

}
