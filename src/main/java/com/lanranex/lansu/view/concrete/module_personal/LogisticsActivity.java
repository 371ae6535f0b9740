/*
 * Shows the tracking entries of a return shipment for the order SN passed in the intent extra
 * "LogisticsSN". findViews wires the pull-to-refresh list and its adapter. initData starts the
 * first fetch, and each pull calls getData again. Every successful response replaces mData, which
 * the inner adapter reads on each call, so notifyDataSetChanged is all it takes to redraw. When a
 * request ends, the list scrolls to the top and the refresh header closes.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.lanranex.lansu.R;
import com.lanranex.lansu.bean.LogisticsMessageBean;
import com.lanranex.lansu.manager.OkHttpClientManager;
import com.lanranex.lansu.utils.ToastUtils;
import com.lanranex.lansu.utils.UiUtils;
import com.lanranex.lansu.view.base.BaseActivity;
import com.lanranex.lansu.widget.openListview.JingDongListView;

import java.util.List;

public class LogisticsActivity extends BaseActivity implements JingDongListView.OnJingDongRefreshListener, View.OnClickListener {

    /**
     * 展示物流信息的ListView
     */
    JingDongListView mListView;
    MyAdapter mAdapter;

    /**
     * A null SN means getData sends no request at all, both on first load and on refresh.
     */
    private String mSn;
    private ImageView mBack;

    /**
     * This starts out null, and the adapter counts null as zero rows. Each successful response
     * swaps in a whole new list rather than adding to the old one.
     */
    List<LogisticsMessageBean.DataEntity> mData;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void findViews() {
        mBack = (ImageView) findViewById(R.id.iv_base_back);
        TextView title = (TextView) findViewById(R.id.tv_base_title);
        mListView = (JingDongListView) findViewById(R.id.la_lv);
        // The listener is registered here, so a pull triggers onRefresh and then getData.
        mListView.setOnJingDongRefreshListener(this);
        title.setText("退货物流");
        // The SN is read before the first fetch, because initData runs getData and depends on it.
        mSn = getIntent().getStringExtra("LogisticsSN");
        mAdapter = new MyAdapter();
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        getData();
    }


    @Override
    protected void initData() {
        initEvent();
        getData();
    }

    protected void initEvent() {
        mBack.setOnClickListener(this);
    }

    public void getData(){

        if(mSn != null ){
            OkHttpClientManager.getAsyn("http://203.0.113.10//app/member/order/query_refunds.jhtml?sn="+mSn, new OkHttpClientManager.ResultCallback<LogisticsMessageBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    ToastUtils.showShort("获取物流信息失败");
                    // After a failure mData is left as it was, so the old rows stay visible. Only
                    // the refresh header is closed.
                    mListView.setOnRefreshComplete();
                }

                @Override
                public void onResponse(LogisticsMessageBean response) {
                    // The list in the response replaces the shown rows outright.
                    mData = response.getData();

                    // An empty result only shows a toast. The adapter is still notified below, so
                    // any earlier rows disappear.
                    if(mData.size() == 0){
                        ToastUtils.showShort("暂时没有物流信息");
                    }
                    mAdapter.notifyDataSetChanged();

                    // A worker thread passes a task to UiUtils.deliverToMainThread with a delay of
                    // 0. The scroll to the top and the closing of the refresh header are therefore
                    // handed off, not done inside this callback.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            UiUtils.deliverToMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    mListView.setSelection(0);
                                    mListView.setOnRefreshComplete();
                                }
                            },0);
                        }
                    }).start();
                }
            });
        }

    }


    @Override
    public void onClick(View v) {
        // The back arrow is the only view registered with this listener, so any click ends the
        // screen.
        finish();
    }

    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list counts as zero rows, so the list is empty before the first response.
            return mData == null ? 0 : mData.size();
        }

        @Override
        public LogisticsMessageBean.DataEntity getItem(int position) {
            return mData == null ? null : mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // All rows share the id 0, so nothing relies on item ids.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder=null;
            // Recycled rows keep their holder as the tag, so the inflate and findViewById calls
            // only run for new rows.
            if(convertView ==null){
                holder = new ViewHolder();
                convertView = View.inflate(LogisticsActivity.this, R.layout.logistic_lv_item_tv, null);
                holder.tv_message = (TextView) convertView.findViewById(R.id.logistic_tv);
                convertView.setTag(holder);
            }
            else {
                holder = (ViewHolder) convertView.getTag();
            }

            LogisticsMessageBean.DataEntity data = getItem(position);

            // Each row reads as a bullet, then the time, then the text. For example, time "10:00"
            // and text "signed" become "●    10:00    signed".
            holder.tv_message.setText("●    "+data.getTime() + "    " + data.getContext());

            // Row 0 is drawn in red and every other row in dark grey. Both branches set the
            // colour, because a recycled row would otherwise keep the red from an earlier position
            // 0.
            if(position == 0){
                holder.tv_message.setTextColor(getResources().getColor(R.color.red_FF3946));
            }else{
                holder.tv_message.setTextColor(getResources().getColor(R.color.black_434343));
            }
            return convertView;
        }

        private class ViewHolder{
            TextView tv_message;
        }
    }
}
