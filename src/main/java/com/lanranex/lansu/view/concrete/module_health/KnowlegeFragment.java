/*
 * Shows the health-knowledge records as a paged list. Each request fetches 20 records for the
 * current user's mobile number through the Retrofit service. The response's data object is
 * rewritten so its "page" field becomes a list of HealthLiveRecordModel. That page is appended to
 * the shown list, and the result goes through the base update. The subscriber turns the refresh
 * spinner on at start and off on completion or error.
 */
package com.lanranex.lansu.view.concrete.module_health;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanranex.lansu.R;
import com.lanranex.lansu.adapter.CommonAdapter;
import com.lanranex.lansu.adapter.base.ViewHolder;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.HealthLiveRecordModel;
import com.lanranex.lansu.model.httpRetrofit.ApiService;
import com.lanranex.lansu.model.httpRetrofit.HttpRetrofit;
import com.lanranex.lansu.model.main.ComSubscriber;
import com.lanranex.lansu.model.other.DataBlock;
import com.lanranex.lansu.utils.JsonUtils;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.utils.TransformerThreadSchedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import rx.functions.Func1;

public class KnowlegeFragment extends BaseHealthFragment {

    /**
     * Endpoint path passed to the service call.
     */
    protected static final String HEALTH_KNOWLEDGE = "queryHealthLive.jhtml";
    @Bind(R.id.health_recyclerView)
    RecyclerView mHealthRecyclerView;
    /**
     * The adapter's own list; update overwrites it in place, so it must stay the same instance.
     */
    List<HealthLiveRecordModel> mData = new ArrayList<>();

    public static final KnowlegeFragment getInstance(Bundle bundle) {
        KnowlegeFragment mKnowlegeFragment = new KnowlegeFragment();
        if (bundle != null) {
            mKnowlegeFragment.setArguments(bundle);
        }
        return mKnowlegeFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_health_lesson_knowlege;
    }

    @Override
    protected CommonAdapter getCommonAdapter() {
        // Each row shows the record's title, description and creation date.
        return new CommonAdapter<HealthLiveRecordModel>(activity, R.layout.recyclerview_health_live, mData) {
            @Override
            protected void convert(ViewHolder holder, HealthLiveRecordModel healthLiveRecordModel, int position) {
                holder.setText(R.id.title_live_textView, healthLiveRecordModel.getTitle());
                holder.setText(R.id.content_live_textView, healthLiveRecordModel.getDescription());
                holder.setText(R.id.time_line_textView, healthLiveRecordModel.getCreateDate());
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds mHealthRecyclerView, which has the same id that findViews looks up for
        // mRecyclerView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void toLoadData(int pager) {
        // data字段是个对象，这个对象中的page字段是记录数组
        mSubscriptions.add(HttpRetrofit.configService(ApiService.class, "http://203.0.113.10/")
                .fetchHealthKnowledge_(HEALTH_KNOWLEDGE, App.getInstance().getUserManager(App.getContext()).getUser(null).getMobile(), pager, 20)
                .compose(TransformerThreadSchedulers.get())
                .map(new Func1<DataBlock, DataBlock>() {
                    // Runs after the thread transformer, so this parsing runs on whatever thread
                    // that transformer chooses.
                    @Override
                    public DataBlock call(DataBlock healthLiveRecordModelDataBlock) {
                        // Round-trips through JSON to unwrap the data: it is serialized, read as a
                        // map, and its "page" entry is reparsed as a model list. Example: data
                        // {"page":[{..},{..}]} becomes a list of two models.
                        DataBlock dataBlock = healthLiveRecordModelDataBlock;
                        LoggerUtils.i("origin:" + JsonUtils.toJson(dataBlock));
                        String data = JsonUtils.toJson(dataBlock.getData());
                        Map<String, Object> map = JsonUtils.mapJson(data);
                        String data1 = JsonUtils.toJson(map.get("page"));
                        LoggerUtils.i("page:" + data1);
                        dataBlock.setData(JsonUtils.listJson(data1, HealthLiveRecordModel.class));
                        LoggerUtils.i("origin:" + JsonUtils.toJson(dataBlock));
                        return dataBlock;
                    }
                })
                .subscribe(new ComSubscriber<DataBlock>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The first load has already turned the spinner on, so it is only switched
                        // on when not already showing.
                        if (mSwipeRefreshLayout != null && !mSwipeRefreshLayout.isRefreshing())
                            mSwipeRefreshLayout.setRefreshing(true);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The field starts null until findViews sets it, hence the check.
                        if (mSwipeRefreshLayout != null)
                            mSwipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The spinner is stopped on failure too, so it never keeps spinning after
                        // an error.
                        if (mSwipeRefreshLayout != null)
                            mSwipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onNext(DataBlock healthLiveRecordModelDataBlock) {
                        LoggerUtils.i("Json:" + JsonUtils.toJson(healthLiveRecordModelDataBlock));
                        List<HealthLiveRecordModel> mDatas = new ArrayList<>();
                        mDatas.addAll(mData);
                        mDatas.addAll((Collection) healthLiveRecordModelDataBlock.getData());
                        KnowlegeFragment.this.update(mDatas, mData, mCommonAdapter);
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        // super clears the pending requests first, then the field is unbound.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


}
