/*
 * Shows a paged list of health knowledge items through the BaseHealthFragment hooks it overrides.
 * getCommonAdapter builds an adapter over the shared mData list, and toLoadData requests one page
 * of up to size items from the remote service. Each response's untyped data is re-parsed into
 * HealthKnowledge objects. The existing items and the new page are then passed to update along
 * with the live list and the adapter. The swipe-refresh indicator is cleared whether the request
 * completes or fails.
 */
package com.lanranex.lansu.view.concrete.module_health;

import android.os.Bundle;
import android.view.View;

import com.lanranex.lansu.R;
import com.lanranex.lansu.adapter.CommonAdapter;
import com.lanranex.lansu.adapter.base.ViewHolder;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.HealthKnowledge;
import com.lanranex.lansu.model.httpRetrofit.ApiService;
import com.lanranex.lansu.model.httpRetrofit.HttpRetrofit;
import com.lanranex.lansu.model.main.ComSubscriber;
import com.lanranex.lansu.model.other.DataBlock;
import com.lanranex.lansu.utils.JsonUtils;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.utils.TransformerThreadSchedulers;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class LessonFragment extends BaseHealthFragment {

    /**
     * Relative endpoint passed as the first argument of fetchHealthKnowledge; it is resolved
     * against the base URL given to configService.
     */
    public static final String path = "queryHealthKnowledge.jhtml";
    /**
     * Page size sent with every request, so each call of toLoadData asks for at most 20 items.
     */
    public static final int size = 20;
    private int pager = 0;

    /**
     * 指定了调用方式用来实例化本类。
     */
    public static final LessonFragment getInstance(Bundle bundle) {
        // Arguments are attached only when a bundle is given; with null, getArguments() stays
        // null.
        LessonFragment mLessonFragment = new LessonFragment();
        if (bundle != null) {
            mLessonFragment.setArguments(bundle);
        }
        return mLessonFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_health_lesson_knowlege;
    }

    @Override
    protected void findViews(View v, Bundle savedInstanceState) {
        super.findViews(v, savedInstanceState);
    }

    /**
     * Live list shared with the adapter; onNext never changes it directly but passes it to update
     * as the target.
     */
    ArrayList<HealthKnowledge> mData = new ArrayList<>();
    private CommonAdapter mCommonAdapter = null;

    @Override
    protected CommonAdapter getCommonAdapter() {
         // Assigned as well as returned so onNext can hand this same adapter to update; calling it
         // again replaces the field with a new adapter over the same mData.
         return mCommonAdapter=new CommonAdapter<HealthKnowledge>(App.getContext(), R.layout.recyclerview_item_health, mData) {
            @Override
            protected void convert(ViewHolder holder, HealthKnowledge healthKnowledge, int position) {
                // Each row shows title, content and creation date exactly as received, with no
                // formatting.
                holder.setText(R.id.title_health_textView, healthKnowledge.getTitle());
                holder.setText(R.id.content_health_textView, healthKnowledge.getContent());
                holder.setText(R.id.time_health_textView, healthKnowledge.getCreateDate());
            }
        };
    }

    @Override
    public void init(View v, Bundle state) {
        super.init(v, state);
    }

    @Override
    protected void toLoadData(final int pager) {
        // Chain: fetch page, apply the shared thread-scheduler transformer, re-parse the data,
        // subscribe; the subscription is registered in the inherited mSubscriptions.
        mSubscriptions.add(HttpRetrofit.configService(ApiService.class, "http://203.0.113.10/").fetchHealthKnowledge(path, pager, size)
                .compose(TransformerThreadSchedulers.get())
                .map(new Func1<DataBlock, DataBlock>() {
                    @Override
                    public DataBlock call(DataBlock dataBlock)//compose后数据解析
                    {
                        LoggerUtils.i("origin:"+JsonUtils.toJson(dataBlock));
                        // The parser leaves data as a generic structure, so it is serialized back
                        // to JSON and parsed as a list of HealthKnowledge; onNext depends on this
                        // to cast safely.
                        dataBlock.setData(JsonUtils.listJson(JsonUtils.toJson(dataBlock.getData()), HealthKnowledge.class));
                        return dataBlock;
                    }
                }).subscribe(new ComSubscriber<DataBlock>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                // Guarded because the refresh layout field may be null when the callback arrives.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onNext(DataBlock datablock) {
                LoggerUtils.i("Json:"+JsonUtils.toJson(datablock));
                // Builds a fresh list of the old items followed by the new page, e.g. 20 shown
                // plus 20 fetched gives 40 for update; the local shadows the field, hence
                // LessonFragment.this.
                List<HealthKnowledge> mData = new ArrayList<>();
                mData.addAll(LessonFragment.this.mData);
                // Unchecked cast that holds only because the map step replaced data with a List of
                // HealthKnowledge.
                mData.addAll((List<HealthKnowledge>) datablock.getData());
                update(mData, LessonFragment.this.mData, mCommonAdapter);
            }
        }));
    }


}
