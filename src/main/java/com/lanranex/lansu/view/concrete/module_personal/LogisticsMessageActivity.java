/*
 * Shows shipment tracking for the order SN from the intent extra "LogisticsMessageSN" by chaining
 * two requests. findShipping returns the carrier, the tracking number and a shipment sn, and that
 * sn then keys delivery_query. The delivery_query response carries its tracking data as a JSON
 * string inside the JSON, so it is parsed twice. mLogisticsBean, kept from the first call, is what
 * lets a pull refresh repeat the second call. mData, replaced on each result, feeds the adapter,
 * which draws the rows as a timeline.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.lanranex.lansu.R;
import com.lanranex.lansu.bean.CriplicitiesLogisticsBean;
import com.lanranex.lansu.bean.LogisticsBean;
import com.lanranex.lansu.bean.LogisticsMessageBean;
import com.lanranex.lansu.manager.OkHttpClientManager;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.utils.ToastUtils;
import com.lanranex.lansu.utils.UiUtils;
import com.lanranex.lansu.view.base.BaseActivity;
import com.lanranex.lansu.widget.openListview.JingDongListView;

import java.util.List;

public class LogisticsMessageActivity extends BaseActivity implements JingDongListView.OnJingDongRefreshListener {

    private ImageView mBack;
    private JingDongListView mListView;
    private MyAdapter mAdapter;
    private TextView mTv_number;
    private TextView mTv_name;
    private TextView mTv_type;
    /**
     * The order SN is shown in the header and sent only to the first lookup.
     */
    private String mSn;
    /**
     * This stays null until the first lookup returns and parses. onRefresh relies on that to
     * decide whether it can refresh.
     */
    private LogisticsBean mLogisticsBean;
    private List<LogisticsMessageBean.DataEntity> mData;

    @Override
    protected int getContentViewResId() {
        return R.layout.activty_logisticsmessage;
    }



    @Override
    protected void findViews() {
        mBack = (ImageView) findViewById(R.id.iv_base_back);
        TextView tv_btitle = (TextView) findViewById(R.id.tv_base_title);
        tv_btitle.setText("物流信息");

        TextView mTv_goodsnumber = (TextView) findViewById(R.id.lm_tv_goodsnumber);
        mSn = getIntent().getStringExtra("LogisticsMessageSN");
        // Java string concatenation turns a missing extra into the text "null" in this label.
        mTv_goodsnumber.setText("订单号 : " + mSn);

        mTv_number = (TextView) findViewById(R.id.lm_tv_number);
        mTv_name = (TextView) findViewById(R.id.lm_tv_name);
        mTv_type = (TextView) findViewById(R.id.lm_tv_type);

        mListView = (JingDongListView) findViewById(R.id.lm_lv);
        mListView.setOnJingDongRefreshListener(this);
        mAdapter = new MyAdapter();
        mListView.setAdapter(mAdapter);
    }



    @Override
    protected void initData() {
        initEvent();
        if(mSn != null ){
            // The response comes back as a raw String and is parsed here with Gson.
            OkHttpClientManager.getAsyn("http://203.0.113.10/app/member/order/findShipping.jhtml?sn="+mSn, new OkHttpClientManager.ResultCallback<String>() {
                // A failed lookup is silently ignored. mLogisticsBean then stays null, so the list
                // stays empty and every later pull only closes the header again.
                @Override
                public void onError(Request request, Exception e) {
                }

                @Override
                public void onResponse(String response) {
                    if(response != null){
                        Gson gson = new Gson();
                        mLogisticsBean = gson.fromJson(response, LogisticsBean.class);
                    }
                    if(mLogisticsBean != null){
                        // Only a message type of "success" fills the carrier and tracking labels
                        // and starts the tracking query. Any other type leaves the labels as they
                        // were.
                        if("success".equals(mLogisticsBean.getMessage().getType())) {
                            mTv_name.setText("快递公司 : "+mLogisticsBean.getData().getDeliveryCorp());
                            mTv_number.setText("快递单号 : "+mLogisticsBean.getData().getTrackingNo());
                            // The second query is keyed by the sn inside the shipping data, not by
                            // the order SN in mSn.
                            getData(mLogisticsBean.getData().getSn());
                        }
                    }

                }
            });
        }
    }


    /**
     * Both the first load and every refresh end up here with the shipment sn. A null sn sends no
     * request.
     */
    public void getData(String sn){
        if(sn != null ){
            OkHttpClientManager.getAsyn("http://203.0.113.10//app/member/order/delivery_query.jhtml?sn="+sn, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    ToastUtils.showShort("快递公司网络异常,请稍后再试");
                    // After a network failure the refresh header is closed and the earlier rows
                    // stay on screen.
                    mListView.setOnRefreshComplete();
                }

                @Override
                public void onResponse(String response) {

                    // This is the outer envelope. Its data field holds the tracking JSON as a
                    // string.
                    CriplicitiesLogisticsBean mCriplicitiesLogisticsBean = new Gson().fromJson(response, CriplicitiesLogisticsBean.class);

                    if("success".equals(mCriplicitiesLogisticsBean.getMessage().getType()) ){

                        // This inner string has to be parsed a second time, into
                        // LogisticsMessageBean.
                        String mCriplicitiesLogistics = mCriplicitiesLogisticsBean.getData().getData();

                        LoggerUtils.i("从物流信息中拿出来的json"+(mCriplicitiesLogistics != null ? mCriplicitiesLogistics : "没有数据"));


                        // If the inner string is null, the refresh ends and the list keeps
                        // its previous rows.
                        if(mCriplicitiesLogistics != null) {
                            LogisticsMessageBean logisticsMessageBean = new Gson().fromJson(mCriplicitiesLogisticsBean.getData().getData(), LogisticsMessageBean.class);

                            // mData is replaced before it is checked. Whichever branch runs next,
                            // the list shows exactly this result, even if that means no rows.
                            mData = logisticsMessageBean.getData();
                            // Only a non-empty list updates the status label. An empty or null
                            // list goes to the else branch.
                            if(mData != null && mData.size() != 0) {

                            String type = logisticsMessageBean.getState();
                            isType(type);
                                mAdapter.notifyDataSetChanged();

                            // The worker thread sleeps 1000 ms before passing the scroll and the
                            // refresh completion to the main thread. The header therefore stays
                            // open for about a second after the rows change.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    SystemClock.sleep(1000);
                                    UiUtils.deliverToMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mListView.setSelection(0);
                                            mListView.setOnRefreshComplete();
                                        }
                                    }, 0);
                                }
                            }).start();
                            } else {
                                // With no entries the list is cleared and the bean's own message
                                // is shown as a toast. The header closes at once, with no delay.
                                mAdapter.notifyDataSetChanged();
                                ToastUtils.showShort(logisticsMessageBean.getMessage());
                                mListView.setSelection(0);
                                mListView.setOnRefreshComplete();
                            }

                        } else {
                            mListView.setOnRefreshComplete();
                        }
                    } else {
                        // Any envelope type other than "success" is only logged. The refresh ends
                        // and the rows stay unchanged.
                        LoggerUtils.i("从物流信息中拿出来的Type" + mCriplicitiesLogisticsBean.getMessage().getType());
                        mListView.setOnRefreshComplete();
                    }

                }
            });
        }

    }

    /**
     * Turns the state codes "0" to "4" into a status label. Any other code leaves the label
     * showing its previous text.
     */
    private void isType(String type){
        LoggerUtils.i(type);
        switch (type){
            case "0" :
                mTv_type.setText("快递状态 : 在途中");
                break;
            case "1" :
                mTv_type.setText("快递状态 : 已发货");
                break;
            case "2" :
                mTv_type.setText("快递状态 : 疑难件");
                break;
            case "3" :
                mTv_type.setText("快递状态 : 已签收");
                break;
            case "4" :
                mTv_type.setText("快递状态 : 已退货");
                break;


        }
    }

    protected void initEvent() {
        // Tapping the back arrow ends the screen.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
    }




    @Override
    public void onRefresh() {
         // Refresh is possible only after the first shipping lookup has parsed. Before that,
         // pulling only closes the refresh header again.
         if(mLogisticsBean != null) {
             getData(mLogisticsBean.getData().getSn());
         } else {
             mListView.setOnRefreshComplete();
         }

    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null mData counts as zero rows, so the timeline is empty until a result arrives.
            return mData == null ? 0 : mData.size();
        }

        @Override
        public LogisticsMessageBean.DataEntity getItem(int position) {
            return mData == null ? null : mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row returns the same id, 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder=null;
            // A recycled row reuses the holder stored in its tag and skips the lookups.
            if(convertView ==null){
                holder = new ViewHolder();
                convertView = View.inflate(LogisticsMessageActivity.this, R.layout.logisticsmessage_lv_itme, null);
                holder.iv_circle = (ImageView) convertView.findViewById(R.id.lm_lv_itme_circle);
                holder.v_thred = convertView.findViewById(R.id.lm_lv_itme_thred);
                holder.tv_time = (TextView) convertView.findViewById(R.id.lm_lv_itme_time);
                holder.tv_message = (TextView) convertView.findViewById(R.id.lm_lv_itme_message);
                convertView.setTag(holder);
            }
            else {
                holder = (ViewHolder) convertView.getTag();
            }

            LogisticsMessageBean.DataEntity data = getItem(position);

            holder.tv_time.setText(data.getTime() );

            holder.tv_message.setText(data.getContext());

            // The rows form a timeline. Row 0 gets a red dot, a visible connector and red text.
            // The last row gets a yellow dot and no connector. Rows in between get a grey dot. For
            // three rows that gives 0 red, 1 grey and 2 yellow. With a single row, this first
            // branch wins, so that row is red with its connector showing. Every branch sets all
            // four properties, because recycled rows carry over styling from their old position.
            if(position == 0){
                holder.iv_circle.setBackgroundResource(R.drawable.circle_red);
                holder.v_thred.setVisibility(View.VISIBLE);
                holder.tv_message.setTextColor(getResources().getColor(R.color.red_FF3946));
                holder.tv_time.setTextColor(getResources().getColor(R.color.red_FF3946));


            }else if (position == mData.size()-1){
                holder.iv_circle.setBackgroundResource(R.drawable.circle_yellow);
                holder.v_thred.setVisibility(View.GONE);
                holder.tv_message.setTextColor(getResources().getColor(R.color.black_434343));
                holder.tv_time.setTextColor(getResources().getColor(R.color.black_434343));


            } else {
                holder.iv_circle.setBackgroundResource(R.drawable.circle_gray);
                holder.v_thred.setVisibility(View.VISIBLE);
                holder.tv_message.setTextColor(getResources().getColor(R.color.black_434343));
                holder.tv_time.setTextColor(getResources().getColor(R.color.black_434343));

            }
            return convertView;
        }

        private class ViewHolder{
            ImageView iv_circle;
            View v_thred;
            TextView tv_time;
            TextView tv_message;

        }
    }

}
