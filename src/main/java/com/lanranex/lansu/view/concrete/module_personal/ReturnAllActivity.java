/*
 * Drives the after-sale screen for a refund, chosen by the "ReturnSelector" extra. Value 0 shows
 * the return-goods form: it builds a dropdown popup, loads the list of courier companies into it
 * and lets the user submit the chosen courier and tracking number for the refund named by the
 * "refundsId" extra. Value 1 only shows the refund-in-progress view; any other value changes
 * neither panel. The courier list in mData is shared by the popup adapter, its item-click handler
 * and the submit step, which reads the choice back from the row text and mLogisticsID.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.lanranex.lansu.R;
import com.lanranex.lansu.bean.CauseBean;
import com.lanranex.lansu.bean.CommonBean;
import com.lanranex.lansu.manager.OkHttpClientManager;
import com.lanranex.lansu.utils.ToastUtils;
import com.lanranex.lansu.view.base.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReturnAllActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mBack;
    private RelativeLayout mRl_popup;
    private ListView mLv;
    /**
     * Courier entries from the last successful list request; null until then, which the adapter
     * treats as an empty list.
     */
    private List<CauseBean.DataEntity.DataEntitys> mData;
    private TextView mPopup_tv;
    /**
     * Id of the courier picked in the popup; stays 0 until an item is tapped.
     */
    private int mLogisticsID;
    private String mSn;
    /**
     * Defaults to 0 when the extra is absent, so the return-goods form is the default.
     */
    private int mSelector;
    private View mPop;
    private PopupWindow mPopup;
    private EditText mEt_number;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_retunrall;
    }

    @Override
    protected boolean isAdaptSystemBar() {
        return false;
    }

    @Override
    protected void findViews() {
        mBack = (ImageView) findViewById(R.id.iv_base_back);
        TextView title = (TextView) findViewById(R.id.tv_base_title);
        mRl_popup = (RelativeLayout) findViewById(R.id.ra_rl_popup);
        mPopup_tv = (TextView) findViewById(R.id.ra_rl_popup_tv);
        mEt_number = (EditText) findViewById(R.id.ra_et_number);//编号
        LinearLayout out_all = (LinearLayout) findViewById(R.id.return_out_all);
        LinearLayout out_money = (LinearLayout) findViewById(R.id.return_out_money);
        mSelector = getIntent().getIntExtra("ReturnSelector", 0);
        mPop = View.inflate(this, R.layout.popup_backgoods, null);
        mLv = (ListView) mPop.findViewById(R.id.popup_backgoods_lv);
        mSn = getIntent().getStringExtra("refundsSN");
        // The back arrow first gets this lambda; initEvent sets the activity as its listener,
        // replacing whichever was set earlier, and both paths finish the screen.
        mBack.setOnClickListener(view -> finish());
        if (mSelector == 0) {//全部退货
            out_all.setVisibility(View.VISIBLE);
            title.setText("寄回商品");
            out_money.setVisibility(View.GONE);
            // The popup and courier list are set up only in return-goods mode.
            initPopup();
            getLogisticsName();
        } else if (mSelector == 1) {//仅退款
            out_money.setVisibility(View.VISIBLE);
            title.setText("退款中");
            out_all.setVisibility(View.GONE);
        }

        findViewById(R.id.ra_bt).setOnClickListener(this);
    }

    @Override
    protected void initData() {

        initEvent();
    }

    private void initPopup() {
        mPopup = new PopupWindow();
        mPopup.setFocusable(true);
        // A transparent background is set along with outside-touchable so a tap outside the
        // dropdown can dismiss it.
        mPopup.setBackgroundDrawable(new ColorDrawable(0));
        mPopup.setOutsideTouchable(true);

    }

    private void getLogisticsName() {

        OkHttpClientManager.getAsyn("http://203.0.113.10//app/refunds/getExpressList.jhtml", new OkHttpClientManager.ResultCallback<CauseBean>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showShort("获取物流公司失败，请检查网络");
            }

            @Override
            public void onResponse(CauseBean response) {
                if (response != null) {
                    // Each response replaces the list and installs a new adapter, so the ListView
                    // shows the latest entries.
                    mData = response.getData().getData();
                    mLv.setAdapter(new MyAdapter());
                }
            }
        });
        // The click listener can be attached before the data arrives because it reads mData only
        // when an item is tapped, by position.
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPopup_tv.setText(mData.get(position).getName());
                mLogisticsID = mData.get(position).getId();
                mPopup.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_base_back:
                finish();
                break;
            case R.id.ra_rl_popup:
                // Content and size are set on every open; the width follows the courier row and
                // the height is that width divided by 1.2, so a 600 px row gives a 500 px tall
                // list.
                mPopup.setContentView(mPop);
                mPopup.setWidth(mRl_popup.getWidth());
                mPopup.setHeight((int) (mRl_popup.getWidth() / 1.2));
                mPopup.showAsDropDown(mRl_popup);
                break;
            case R.id.ra_bt:
                submitLogistics();
                break;

        }
    }

    private void submitLogistics() {
        String name = mPopup_tv.getText().toString();
        // The courier row's text is checked here because the item click writes the chosen name
        // into it.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请选择物流公司");
        } else {
            String number = mEt_number.getText().toString();
            if (TextUtils.isEmpty(number)) {
                ToastUtils.showShort("请输入物流订单号");
            } else {
                String id = getIntent().getStringExtra("refundsId");
                Map<String, String> map = new HashMap<>();
                map.put("refundsId", id);
                // The request goes out only when both the courier text and the tracking number are
                // non-empty; the courier id is sent as text.
                map.put("expressId", mLogisticsID + "");
                map.put("expressNo", number);


                OkHttpClientManager.postAsyn("http://203.0.113.10//app/refunds/modify.jhtml", new OkHttpClientManager.ResultCallback<CommonBean>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showShort("提交失败，请检查网络");
                    }

                    @Override
                    public void onResponse(CommonBean response) {
                        // On success the screen closes without a toast; otherwise the server's
                        // message content is shown and the form stays open for another try.
                        if ("success".equals(response.getMessage().getType())) {
                            finish();
                        } else {
                            ToastUtils.showShort(response.getMessage().getContent());
                        }
                    }
                }, map);

            }
        }

    }


    /**
     * Wires the back arrow and the courier row to onClick; the submit button was already wired in
     * findViews.
     */
    protected void initEvent() {
        mBack.setOnClickListener(this);
        mRl_popup.setOnClickListener(this);

    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list reports zero rows so the ListView can be drawn before the courier
            // request returns.
            return mData == null ? 0 : mData.size();
        }

        @Override
        public CauseBean.DataEntity.DataEntitys getItem(int position) {
            return mData == null ? null : mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are not used; the item click works by position.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Rows are inflated only when no recycled view is passed in; recycled rows reuse the
            // TextView cached in their tag.
            if (convertView == null) {
                convertView = View.inflate(ReturnAllActivity.this, android.R.layout.simple_list_item_1, null);
                TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
                holder = new ViewHolder(textView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            CauseBean.DataEntity.DataEntitys dataEntitys = getItem(position);
            holder.content.setText(dataEntitys.getName());
            return convertView;
        }


        /**
         * Caches the row's single TextView so recycled rows skip findViewById.
         */
        private class ViewHolder {
            TextView content;

            public ViewHolder(TextView view) {
                this.content = view;
            }
        }
    }
}
