/*
 * Shows a member's orders in a pull-to-refresh list that is split across six radio tabs. Tabs one
 * to five fetch order JSON by type through getData, cache each result in datas under its tab
 * index, and draw it with refreshView. Tab six fetches refund records once through getOutGoods
 * into mOutGoods and draws them with refreshRefundsView. mIndex is the shared state: it decides
 * which request is sent, which cache slot is used, and which list MyAdapter counts and draws. Each
 * row button picks its action from its current label, either opening another screen or posting a
 * confirm, cancel or shipping-reminder request; a successful confirm or cancel clears the cache
 * and reloads.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.lanranex.lansu.R;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.CommonBean;
import com.lanranex.lansu.bean.MyOrderBean;
import com.lanranex.lansu.bean.OutGoodsBean;
import com.lanranex.lansu.bean.ShoppingGoodsBean;
import com.lanranex.lansu.bean.confirmBean;
import com.lanranex.lansu.imageloader.LoaderManager;
import com.lanranex.lansu.manager.OkHttpClientManager;
import com.lanranex.lansu.utils.DateUtils;
import com.lanranex.lansu.utils.DisplayUtil;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.utils.ToastUtils;
import com.lanranex.lansu.utils.UiUtils;
import com.lanranex.lansu.view.base.BaseActivity;
import com.lanranex.lansu.widget.WheelDialog;
import com.lanranex.lansu.widget.openListview.JingDongListView;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderActivity extends BaseActivity implements JingDongListView.OnJingDongRefreshListener{
    /**
     * Path prefix ending in "type=". getData puts the host in front of it and a tabName entry
     * after it; for example, tab 2 requests ".../list.jhtml?type=unpaid".
     */
    private String url = "/app/member/order/list.jhtml?type=";

    /**
     * Loading dialog. It is given a message before each request and dismissed in both the success
     * and error callbacks.
     */
    WheelDialog mWheelDialog;
    MyAdapter adapter = null;
    /**
     * Indexed by mIndex - 1 for tabs 1 to 5. The empty first entry leaves the type parameter
     * blank, which is the all-orders request. There is no entry for tab 6, so selectData must
     * route that tab to getOutGoods before this array is read.
     */
    private String[] tabName = new String[]{"", "unpaid", "unshipped", "shipped", "unreview"};
    /**
     * Radio button ids in tab order, so tabId[mIndex - 1] is the button for the current tab. The
     * initEvent listener reverses this mapping by child position, so the layout's child order has
     * to match this array.
     */
    private int[] tabId = new int[]{R.id.rb_all_roder, R.id.rb_wait_money, R.id.rb_wait_delive, R.id.rb_wait_goods, R.id.rb_already_goods, R.id.rb_out_goods};

    private ImageView mBack;
    private RadioGroup mRadioGroup;
    /**
     * Id of the checked tab, set by onRefresh and the checked-change listener. cancel() reads it
     * to decide which tab to reload.
     */
    private int checkedID;
    @Bind(R.id.back_toolbar)
    FrameLayout mBackToolbar;
    @Bind(R.id.title_toolbar_text)
    TextView mTitleToolbarText;
    /**
     * Rows of the current order tab. This is the same list object that is stored in datas, so the
     * duplicate removal in refreshView also changes the cached copy.
     */
    List<MyOrderBean.DataEntity.ContentEntity> mData;
    /**
     * Refund rows for tab 6. Once this is non-null, getOutGoods reuses it and sends no new
     * request.
     */
    List<OutGoodsBean.DataEntity> mOutGoods;
    /**
     * Per-tab cache keyed by mIndex. getData serves a tab from here when its entry exists. A
     * successful confirm or cancel clears the whole map, so every tab is fetched again the next
     * time it is shown.
     */
    HashMap<Integer,List<MyOrderBean.DataEntity.ContentEntity>> datas = new HashMap<>();
    JingDongListView mListView;
    TextView mTv_no;
    /**
     * One-based tab position, read from the "index" intent extra and updated on every tab change.
     * The value 6 switches both the loader and MyAdapter into refund mode.
     */
    int mIndex;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_order_center;
    }

    @Override
    protected boolean isAdaptSystemBar() {
        return false;
    }

    @Override
    protected void findViews() {
        // The dialog is built first because onRefresh, called at the end of this method, may start
        // a request that uses it.
        mWheelDialog = new WheelDialog.Builder(this).onCreate();
        ButterKnife.bind(this);
        mTitleToolbarText.setText("我的订单");
        //顶部菜单的RadioGroup
        mRadioGroup = (RadioGroup) findViewById(R.id.rg_all_order);
        //列表模块
        mListView = (JingDongListView) findViewById(R.id.order_lv);
        // A pull gesture on the list calls onRefresh on this activity.
        mListView.setOnJingDongRefreshListener(this);
        mTv_no = (TextView) findViewById(R.id.order_tv_no);
        //接收传过来的数据,设置显示在那一栏
        mIndex = this.getIntent().getIntExtra("index", 0);
        //数据适配器
        adapter = new MyAdapter();

        // After 1.5 s, the empty-state text is shown if no rows have loaded yet. refreshView and
        // refreshRefundsView() hide it again later if rows exist.
        mListView.setAdapter(adapter);
        // After 1.5 s the empty-state text is shown if no rows are loaded yet; refreshView and
        // refreshRefundsView() later hide it again if rows exist.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adapter.getCount() == 0) {
                    mTv_no.setVisibility(View.VISIBLE);
                }
            }
        }, 1500);
        // Initial load for the tab given by the intent. onRefresh also checks that tab's radio
        // button.
        onRefresh();
    }

    @Override
    protected void initData() {
        initEvent();
    }


    //刷新数据的回调函数
    @Override
    public void onRefresh() {

        // The empty-state text is hidden while loading. Each load path sets it again once it knows
        // whether it has rows.
        mTv_no.setVisibility(View.GONE);
        //调用从网络得数据
        selectData();
        // RadioGroup.check does nothing when the id is already checked, so a pull refresh on the
        // current tab does not fire the checked-change listener and does not cause a second load.
        mRadioGroup.check(tabId[mIndex - 1]);
        checkedID = tabId[mIndex - 1];
    }

    private void selectData() {
        LoggerUtils.i("mIndex:" + mIndex);

        // The sixth tab lists refunds, which come from a different endpoint with a different bean
        // and do not use the datas cache.
        if (mIndex != 6) {//判断是不是退款货物的订单

            getData(url, tabName[mIndex - 1]);

        } else {

            getOutGoods();
        }
    }


    //菜单的点击事件
    protected void initEvent() {
        // Every tab switch goes through here. It updates checkedID and mIndex and then loads the
        // tab, from the cache when possible.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                checkedID = checkedId;

                // Turns the checked id into a 1-based child position. For example, if the third
                // child is checked, mIndex becomes 3 and getData requests tabName[2], "unshipped".
                for (int i = 1; i <= group.getChildCount(); i++) {
                    if (group.getChildAt(i - 1).getId() == checkedId) {
                        mIndex = i;
                    }
                }
                LoggerUtils.i("checkedId" + checkedId);
                LoggerUtils.i("mIndex" + mIndex);
                //将动态的获取的数据加载到界面
                selectData();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Sets the bound toolbar fields to null before the activity is torn down.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    /*
    退款货物的数据
     */
    public void getOutGoods(){
        // The network is used only on the first visit to the refund tab. Later visits redraw from
        // mOutGoods.
        if (mOutGoods == null) {
            mWheelDialog.setMessage("加载订单 ... ");
            String outUrl = "http://203.0.113.10//app/refunds/list.jhtml";
            OkHttpClientManager.getAsyn(outUrl, new OkHttpClientManager.ResultCallback<OutGoodsBean>() {
                @Override
                public void onError(Request request, Exception e) {

                    // On failure, the refresh indicator is stopped and the empty-state text is
                    // shown on the main thread. Null checks guard the views.
                    mWheelDialog.onDismiss();
                    UiUtils.deliverToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mListView != null) {

                                mListView.setOnRefreshComplete();
                                mListView.setSelection(0);
                            }
                            if (mTv_no != null) {
                                mTv_no.setVisibility(View.VISIBLE);
                            }
                        }
                    }, 0);
                }

                @Override
                public void onResponse(OutGoodsBean response) {
                    mWheelDialog.onDismiss();
                    // getData() can leave mOutGoods null. refreshRefundsView treats null the same
                    // as an empty list.
                    mOutGoods = response.getData();
                    refreshRefundsView();
                }
            });
        } else {
            //如果存在数据则缓存在内存里面
            refreshRefundsView();
        }
    }

    final void refreshRefundsView() {
        // Null and empty both show the empty-state text; at least one refund hides it.
        if (mOutGoods != null && mOutGoods.size() != 0) {
            mTv_no.setVisibility(View.GONE);
        } else {
            mTv_no.setVisibility(View.VISIBLE);
        }
        LoggerUtils.i("   "+(mOutGoods != null ? mOutGoods.size() : 0));
        //回调函数重新演示数据
        UiUtils.deliverToMainThread(new Runnable() {
            @Override
            public void run() {
                mListView.setSelection(0);
                mListView.setOnRefreshComplete();
                adapter.notifyDataSetChanged();
            }
        }, 1000);
    }

    private void getData(String url, String type) {
        // The cache is looked up by mIndex, not by the type argument. A stored list is used even
        // when a different type string is passed in.
        if (datas.get(mIndex) != null) {
            //如果存在数据则缓存在内存里面
            mData = datas.get(mIndex);
            refreshView();
        }else {
            mWheelDialog.setMessage("获取订单 ... ");
            mWheelDialog.onShow();
            String UrL = "http://203.0.113.10/" + url + type;
            // mIndex is captured at request time. If the user has switched tabs by the time the
            // response arrives, the rows are still cached under their own tab but are not shown.
            final int index = mIndex;
            OkHttpClientManager.getAsyn(UrL, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {

                    mWheelDialog.dismiss();
                    // On a network error, the view is redrawn from whatever mData already holds,
                    // either the previous tab's rows or null, which shows the empty state.
                    UiUtils.deliverToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            refreshView();

                        }
                    }, 0);
                }

                @Override
                public void onResponse(String response) {
                    mWheelDialog.dismiss();
                    LoggerUtils.i("----------------------------");
                    LoggerUtils.i("我的订单Gson:" + response);
                    try {
                        // A body containing this style fragment is not parsed as JSON. The list is
                        // only redrawn from the current mData.
                        if (!response.contains("border: \"1px solid #e")) {
                            MyOrderBean myOrderBean = new Gson().fromJson(response, MyOrderBean.class);
                            List<MyOrderBean.DataEntity.ContentEntity> content = myOrderBean.getData().getContent();

                            // The response is cached under the tab that requested it before the
                            // code checks whether that tab is still the visible one.
                            datas.put(index,content);
                            if (index == mIndex) {
                                mData = content;
                                refreshView();
                            }
                        }else {
                            UiUtils.deliverToMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    refreshView();
                                }
                            }, 0);
                        }
                    } catch (Exception e) {
                        UiUtils.deliverToMainThread(new Runnable() {
                            @Override
                            public void run() {
                                mWheelDialog.dismiss();
                                ToastUtils.showShort("服务器出错");
                                mListView.setSelection(0);
                                mListView.setOnRefreshComplete();
                            }
                        }, 0);
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    final void refreshView() {
        // A failed or blank load leaves mData null. That case only stops refreshing and shows the
        // empty-state text.
        if (mData == null) {
            mListView.setOnRefreshComplete();
            mListView.setSelection(0);
            mTv_no.setVisibility(View.VISIBLE);
        }else {
            // 判断是否有数据
            if (mData == null && mData.size() == 0) {
                mTv_no.setVisibility(View.VISIBLE);
            } else {
                mTv_no.setVisibility(View.GONE);
            }
            // 去掉订单号重复的条目
            if (mData.size() > 1) {
                for (int i = 0; i < mData.size(); i++) {
                    for (int x = i + 1; x < mData.size(); x++) {
                        if (mData.get(i).getOrder().getSn().equals(mData.get(x).getOrder().getSn())) {
                            mData.remove(x);
                            x--;
                        }
                    }
                }
            }

            // The empty-state text is decided again after removing duplicates, because that step
            // can shrink the list.
            if (mData.size() != 0) {
                mTv_no.setVisibility(View.GONE);
            } else {
                mTv_no.setVisibility(View.VISIBLE);
            }

            adapter.notifyDataSetChanged();
            //缓存1秒停止刷新
            UiUtils.deliverToMainThread(new Runnable() {
                @Override
                public void run() {
                    mListView.setSelection(0);
                    mListView.setOnRefreshComplete();
                }
            }, 1000);
        }
    }

    //listview列表子条目的实体类
    private class ViewHolder {
        //订单编号
        TextView tv_id;
        //订单时间
        TextView tv_date;
        //商品图片
        ImageView iv_icon;
        //商品名称
        TextView tv_name;
        //商品金额
        TextView tv_money;
        //商品数量
        TextView tv_quantity;
        //合计
        TextView tv_total;
        //  第一个按钮(取消)
        Button bt_cancel;
        //  第一个按钮(支付)
        Button bt_pay;
        //线性列表
        LinearLayout ll_goods_item;
        //申请售后按钮
        Button bt_afterSales;

        /**
         * Countdown text for automatic receipt confirmation. It is shown only in the receipt and
         * pending-return branch of allGoods.
         */
        TextView tv_day;

    }

    //数据适配器
    private class MyAdapter extends BaseAdapter {

        public MyAdapter() {
            super();
        }

        /*
        @返回 的listView的数据
         */
        @Override
        public int getCount() {
            // If the list for the current mode is null, the count is 0, so the list shows nothing
            // and the delayed empty check in findViews shows the empty-state text.
            int i = 0;
            if (mIndex == 6) {
                if (mOutGoods != null) {
                    i = mOutGoods.size();
                }
            } else if (mData != null) {
                i = mData.size();
            }
            return i;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /*
         * 通过不同的判断渲染界面
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewholder;
            // Rows are recycled between the refund and order modes. Each fill method therefore
            // resets every enabled state, background and visibility it relies on; for example,
            // outGoodsData disables ll_goods_item and allGoods enables it again.
            if (convertView == null) {
                viewholder = new ViewHolder();
                convertView = View.inflate(MyOrderActivity.this, R.layout.order_listview_item, null);
                viewholder.tv_id = (TextView) convertView.findViewById(R.id.order_tv_id);
                viewholder.tv_date = (TextView) convertView.findViewById(R.id.order_tv_date);
                viewholder.iv_icon = (ImageView) convertView.findViewById(R.id.order_iv_icon);
                viewholder.tv_name = (TextView) convertView.findViewById(R.id.order_tv_name);
                viewholder.tv_money = (TextView) convertView.findViewById(R.id.order_tv_money);
                viewholder.tv_quantity = (TextView) convertView.findViewById(R.id.order_tv_quantity);
                viewholder.tv_total = (TextView) convertView.findViewById(R.id.order_tv_total);
                viewholder.tv_day = (TextView) convertView.findViewById(R.id.order_tv_day);
                viewholder.bt_cancel = (Button) convertView.findViewById(R.id.order_bt_cancel);
                viewholder.bt_pay = (Button) convertView.findViewById(R.id.order_bt_pay);
                viewholder.ll_goods_item = (LinearLayout) convertView.findViewById(R.id.ll_goods_item);
                viewholder.bt_afterSales = (Button) convertView.findViewById(R.id.bt_applyForAfterSales);
                convertView.setTag(viewholder);
            } else {
                viewholder = (ViewHolder) convertView.getTag();
            }
            // The mode is read again for every row, so changing mIndex and calling
            // notifyDataSetChanged switches the whole list between the two layouts.
            if (mIndex == 6) {
                //退货货物的订单
                outGoodsData(position, viewholder);
            } else {
                //所有
                allGoods(position, viewholder, mIndex);
            }
            return convertView;
        }

        /*
        输出订单
         */
        private void outGoodsData(int position, final ViewHolder holder) {
            final OutGoodsBean.DataEntity outGoods = mOutGoods.get(position);
            if (outGoods != null) {
                LoggerUtils.i("  图片   " + outGoods.getImage1());
                //条目点击事件失效
                holder.ll_goods_item.setEnabled(false);
                //第一个按钮有效
                holder.bt_pay.setEnabled(true);
                //第一个按钮样式
                holder.bt_pay.setBackgroundResource(R.drawable.circular_bt_bg);
                //编号
                holder.tv_id.setText(outGoods.getOrder().getSn());
                //时间
                holder.tv_date.setText(DateUtils.longToString(outGoods.getCreateDate(), "yyyy-MM-dd HH:mm"));
                //商品名称
                holder.tv_name.setText("描述 : " + outGoods.getMemo());
                //金额
                holder.tv_money.setText("￥ " + outGoods.getOrder().getPrice());
                //图片
                if (TextUtils.isEmpty(outGoods.getImage1()) || "null".equals(outGoods.getImage1())) {
                    LoaderManager.load(holder.iv_icon, "", App.getContext());
                } else {
                    LoaderManager.load(holder.iv_icon, outGoods.getImage1(), App.getContext());
                }
                //文本数量
                holder.tv_quantity.setText("x" + outGoods.getOrder().getQuantity());
                //总价
                holder.tv_total.setText("￥ " + outGoods.getOrder().getAmount());
                //第二个按钮隐藏
                holder.bt_cancel.setVisibility(View.GONE);
                holder.tv_day.setVisibility(View.GONE);              //第一个按钮操作
                holder.bt_afterSales.setVisibility(View.GONE);
                // The button label comes from the status, and for the first status also from the
                // type. A status not listed here leaves the label empty, and a click on it matches
                // no case.
                String type = outGoods.getStatus();
                String text = "";
                switch (type) {
                    case "uncomfirm"://提交单号
                        if ("Goods".equals(outGoods.getType())) {
                            text = "提交单号";
                        } else if ("NotGoods".equals(outGoods.getType())) {
                            text = "退款中";
                        }
                        break;
                    case "transit"://物流单号
                        text = "物流中";
                        break;
                    case "comfirm"://确认收货
                        text = "已确认";
                        break;
                }
                holder.bt_pay.setText(text);

                // The click action is chosen from the label set above, not from the status. A
                // label change must be matched by a change to these case strings.
                holder.bt_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String type = holder.bt_pay.getText().toString();
                        switch (type) {
                            case "提交单号":
                                Intent mReturnAllActivity0 = new Intent(MyOrderActivity.this, ReturnAllActivity.class);
                                // ReturnSelector is 0 for a goods return that still needs a
                                // tracking number, and 1 for the refund-only case at the last
                                // branch.
                                mReturnAllActivity0.putExtra("ReturnSelector",0);
                                mReturnAllActivity0.putExtra("refundsId",outGoods.getId()+"");
                                mReturnAllActivity0.putExtra("refundsSN",outGoods.getOrder().getSn());

                                startActivity(mReturnAllActivity0);
                                break;
                            case "物流中":
                                Intent mLogisticsActivity = new Intent(MyOrderActivity.this, LogisticsActivity.class);
                                mLogisticsActivity.putExtra("LogisticsSN",outGoods.getOrder().getSn());
                                startActivity(mLogisticsActivity);
                                break;
                            case "已确认":
                                Intent mReturnSuccessAcrivirt = new Intent(MyOrderActivity.this, ReturnSuccessAcrivirt.class);
                                if ("Goods".equals(outGoods.getType())) {
                                    // ReturnSuccessMoney is 0 for goods refunds and 1 for
                                    // refund-only ones. Any other type starts the screen without
                                    // this extra.
                                    mReturnSuccessAcrivirt.putExtra("ReturnSuccessMoney",0);
                                }else if ("NotGoods".equals(outGoods.getType())) {
                                    mReturnSuccessAcrivirt.putExtra("ReturnSuccessMoney",1);

                                }
                                startActivity(mReturnSuccessAcrivirt);
                                break;
                            case "退款中":
                                Intent mReturnAllActivity = new Intent(MyOrderActivity.this, ReturnAllActivity.class);
                                mReturnAllActivity.putExtra("ReturnSelector",1);
                                mReturnAllActivity.putExtra("refundsId",outGoods.getId()+"");
                                mReturnAllActivity.putExtra("refundsSN",outGoods.getOrder().getSn());

                                startActivity(mReturnAllActivity);
                                break;
                        }
                    }
                });
            }
        }

        /*
        所有订单的信息
         */

        private void allGoods(final int position, final ViewHolder holder, int index) {
            // Rows are drawn only from mData. The index argument does not change what is shown.
            final MyOrderBean.DataEntity.ContentEntity data = mData.get(position);
            if (data != null) {
                //条目点击事件有效
                holder.ll_goods_item.setEnabled(true);
                //第一个按钮样式
                holder.bt_pay.setBackgroundResource(R.drawable.circular_bt_bg);
                //第一个按钮有效
                holder.bt_pay.setEnabled(true);


                holder.tv_id.setText(data.getOrder().getSn());

                holder.tv_date.setText(DateUtils.longToString(data.getCreateDate(), "yyyy-MM-dd HH:mm"));

                if (!TextUtils.isEmpty(data.getPreThumbnail())) {
                    LoaderManager.load(holder.iv_icon, data.getPreThumbnail(), App.getContext());
                } else {
                    LoaderManager.load(holder.iv_icon, "", App.getContext());
                }
                holder.tv_name.setText(data.getName());

                //金额小数点保留两位
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                String p = decimalFormat.format(data.getPrePrice());//format 返回的是字符串
                holder.tv_money.setText("￥ " + p);
                holder.tv_quantity.setText("x" + data.getOrder().getQuantity());
                holder.tv_total.setText("￥ " + data.getOrder().getAmount());
                // Only the first final-status entry's description decides which branch sets up the
                // buttons below.
                String desc = data.getFinalOrderStatus().get(0).getDesc();
                LoggerUtils.i("data.getFinalOrderStatus().get(0).getDesc()   :" + desc);
                //去付款
                if ("去付款".equals(desc)) {
                    holder.bt_cancel.setText("取消");
                    holder.tv_day.setVisibility(View.GONE);
                    holder.bt_cancel.setVisibility(View.VISIBLE);
                    //申请售后按钮隐藏
                    holder.bt_afterSales.setVisibility(View.GONE);
                    holder.bt_pay.setEnabled(true);
                    holder.bt_pay.setVisibility(View.VISIBLE);
                    holder.bt_pay.setText(desc);
                } else if ("确认收货".equals(desc) || "待退货".equals(desc)) {
                    holder.tv_day.setText(getDay(data.getCreateDate()) + "天后将自动确认收货");
                    holder.bt_cancel.setText("物流动态");
                    holder.bt_cancel.setVisibility(View.VISIBLE);
                    holder.tv_day.setVisibility(View.VISIBLE);
                    //申请售后按钮
                    holder.bt_afterSales.setVisibility(View.VISIBLE);
                    isOut(data.getOrder().getSn(), holder.bt_afterSales);
                    holder.bt_pay.setEnabled(true);
                    holder.bt_pay.setVisibility(View.VISIBLE);
                    holder.bt_pay.setText("确认收货");
                } else if ("申请售后".equals(desc) || "已完成".equals(desc)) {
                    holder.tv_day.setVisibility(View.GONE);
                    holder.bt_afterSales.setVisibility(View.GONE);
                    holder.bt_cancel.setVisibility(View.VISIBLE);
                    holder.bt_cancel.setText("评价");
                    holder.bt_pay.setVisibility(View.VISIBLE);
                    holder.bt_pay.setText("客服");
                    holder.bt_pay.setEnabled(true);

                } else if ("已取消".equals(desc)) {
                    holder.tv_day.setVisibility(View.GONE);
                    holder.bt_afterSales.setVisibility(View.GONE);
                    holder.bt_pay.setEnabled(false);
                    holder.bt_pay.setText(desc);
                    holder.bt_pay.setBackgroundResource(R.drawable.gray_bt_bg);
                    holder.bt_cancel.setVisibility(View.GONE);
                } else if ("提醒发货".contains(desc)) {
                    holder.bt_pay.setEnabled(true);
                    //申请售后按钮
                    holder.bt_afterSales.setVisibility(View.VISIBLE);
                    //判断申请售后状态
                    isOut(data.getOrder().getSn(), holder.bt_afterSales);
                    holder.bt_cancel.setVisibility(View.GONE);
                    holder.bt_pay.setText(desc);
                    holder.tv_day.setVisibility(View.GONE);
                }


                // Tapping the row body opens the order detail screen with the order sn and the row
                // id.
                holder.ll_goods_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String sn = data.getOrder().getSn();
                        Intent go = new Intent(MyOrderActivity.this, OrderGoodsItme.class);
                        go.putExtra("OrderGoodsItmeSN", sn);
                        go.putExtra("OrderGoodsItmeID", data.getId() + "");
                        startActivity(go);
                    }
                });
                /**
                 * 单一商品转List集合
                 */
                final List<ShoppingGoodsBean.DataEntity.CartEntity.CartItemsEntity> record = new ArrayList<>();
                ShoppingGoodsBean.DataEntity.CartEntity.CartItemsEntity datas = new ShoppingGoodsBean.DataEntity.CartEntity.CartItemsEntity();
                datas.setThumbnail(data.getPreThumbnail());
                datas.setPrice(data.getPrePrice());
                datas.setFullName(data.getPreFullName());
                datas.setQuantity(data.getPreQuantity());
                record.add(datas);
                // The pay label is captured when the row is bound. The after-sales and cancel
                // handlers instead read their label at click time, so they see any text that isOut
                // sets later.
                final String type = holder.bt_pay.getText().toString();
                //申请售后
                holder.bt_afterSales.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isOut may have replaced the label with the already-applied text by now.
                        // In that case only a toast is shown.
                        String type = holder.bt_afterSales.getText().toString();
                        if ("申请售后".equals(type)) {
                            //申请售后
                            Intent i = new Intent(MyOrderActivity.this, ReturnOfGoodsActivity.class);
                            i.putExtra("orderForm", (Serializable) record);
                            i.putExtra("money", data.getOrder().getAmount() + "");
                            i.putExtra("snId", data.getId() + "");
                            i.putExtra("sn", data.getOrder().getSn());
                            startActivity(i);
                        } else {
                            ToastUtils.showShort("已申请售后");
                        }

                    }
                });
                holder.bt_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String type = holder.bt_cancel.getText().toString();
                        // Cancel posts the order sn and reloads only the all or unpaid tab on
                        // success, depending on checkedID.
                        if ("取消".equals(type)) {
                            cancel(data);
                        } else if ("物流动态".equals(type)) {
                            Intent go = new Intent(MyOrderActivity.this, LogisticsMessageActivity.class);
                            go.putExtra("LogisticsMessageSN", data.getOrder().getSn());
                            startActivity(go);
                        } else if ("评价".equals(type)) {
                            String sn = data.getOrder().getSn();
                            Intent go = new Intent(MyOrderActivity.this, OrderGoodsItme.class);
                            go.putExtra("OrderGoodsItmeSN", sn);
                            go.putExtra("OrderGoodsItmeID", data.getId() + "");
                            go.putExtra("OrderGoodsItmeType", type);
                            startActivity(go);
                        }
                    }
                });

                holder.bt_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Payment hands over the one-item record, the order amount, the sn and the
                        // order id. It does not use the row id.
                        if ("去付款".equals(type)) {
                            LoggerUtils.i("go to pay  ...");
                            Intent i = new Intent(MyOrderActivity.this, OrderFormActivity.class);
                            i.putExtra("orderForm", (Serializable) record);
                            i.putExtra("money", data.getOrder().getAmount() + "");
                            i.putExtra("sn", data.getOrder().getSn());
                            i.putExtra("id", data.getOrder().getId() + "");
                            startActivity(i);
                        } else if ("申请售后".equals(type) || "去退货".equals(type) || "退货".equals(type)) {
                            //申请售后
                            Intent i = new Intent(MyOrderActivity.this, ReturnOfGoodsActivity.class);
                            i.putExtra("orderForm", (Serializable) record);
                            i.putExtra("money", data.getOrder().getAmount() + "");
                            i.putExtra("sn", data.getOrder().getSn());
                            startActivity(i);
                        } else if ("确认收货".equals(type) || "签收".equals(type)) {
                            confirm(data.getOrder().getSn());
                        } else if ("提醒发货".equals(type) || "待发货".equals(type)) {//提醒发货
                            // downTime is shared by every row, so a second reminder tap anywhere
                            // within 1500 ms only shows a toast. For example, taps at t=0 and
                            // t=1000 give one request and one toast; a tap at t=1600 sends a
                            // request.
                            if (System.currentTimeMillis() - downTime > 1500) {
                                downTime = System.currentTimeMillis();

                                // The button turns gray as soon as a reminder is sent, whatever
                                // the response turns out to be.
                                holder.bt_pay.setBackgroundResource(R.drawable.circular_bt_bg_gray);
                                remindDeliverGoods(data, holder.bt_pay);
                                LoggerUtils.i("提醒买家传的ID1" + data.getId());
                                LoggerUtils.i("提醒买家传的ID2" + data.getOrder().getId());
                            }else {
                                ToastUtils.showShort("提醒次数不能过多");
                            }
                        } else if ("客服".equals(type)) {
                            ToastUtils.showShort("暂无客服");
                        }
                    }
                });
            }
        }

    /**
     * Time of the last reminder tap. It starts at 0, so the first tap always passes the 1500 ms
     * check.
     */
    private long downTime;

        /*
                    查询是否申请售后
                     */
        private void isOut(final String sn, final Button bt_pay) {
            String url = "http://203.0.113.10/app/refunds/isRefunds.jhtml?sn=" + sn;
            bt_pay.setTag(sn);
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<CommonBean>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(CommonBean response) {
                    // The reply's data is parsed as a boolean. "true" disables the button and
                    // widens it to 80 dp for the longer label; anything else enables it at 60 dp.
                    if (sn.equals(bt_pay.getTag()) && "success".equals(response.getMessage().getType())) {
                        if (Boolean.parseBoolean(response.getData())) {
                            bt_pay.setEnabled(false);
                            bt_pay.setText("已申请售后");
                            bt_pay.setWidth(DisplayUtil.dp2px(App.getContext(), 80));
                        } else {
                            bt_pay.setEnabled(true);
                            bt_pay.setText("申请售后");
                            bt_pay.setWidth(DisplayUtil.dp2px(App.getContext(), 60));
                        }
                    }
                }
            });
        }

        /*
        确认收货
         */
        private void confirm(final String sn) {
            // Shows the dialog, posts the order sn, and dismisses the dialog on either outcome.
            // Only a "success" type triggers a reload.
            mWheelDialog.setMessage("确认收货 ... ");
            mWheelDialog.show();
            String url = "http://203.0.113.10//app/member/order/confirm.jhtml";
            OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<confirmBean>() {

                @Override
                public void onError(Request request, Exception e) {
                    mWheelDialog.onDismiss();
                    e.printStackTrace();
                }

                @Override
                public void onResponse(confirmBean response) {
                    mWheelDialog.onDismiss();
                    if ("success".equals(response.getType())) {
                        // Clearing the map drops every tab's cached list, not just the current
                        // one.
                        datas.clear();
                        // getData looks up the cache under the current mIndex first; the current
                        // tab's type is only requested when that entry is empty.
                        getData(MyOrderActivity.this.url, tabName[mIndex - 1]);
                    }
                }
            }, new OkHttpClientManager.Param("sn", sn));

        }

        /*
        取消订单
         */
        private void cancel(final MyOrderBean.DataEntity.ContentEntity data) {
            // Posts the order sn with no loading dialog. Errors and non-success replies change
            // nothing on screen.
            String url = "http://203.0.113.10//app/member/order/cancel.jhtml";

            OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(final String response) {
                    try {
                        JSONObject jsontData = new JSONObject(response);
                        if ("success".equals(jsontData.getString("type"))) {
                            datas.clear();
                            // Only the all-orders and unpaid tabs reload here. For any other
                            // checkedID the cache is cleared and the list stays as it is until the
                            // next tab change.
                            switch (checkedID) {
                                case R.id.rb_all_roder://显示全部订单
                                    getData(MyOrderActivity.this.url, "");
                                    break;
                                case R.id.rb_wait_money://显示待付款
                                    getData(MyOrderActivity.this.url, "unpaid");
                                    break;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }, new OkHttpClientManager.Param("sn", data.getOrder().getSn()));
        }
    }

    /**
     * Binds the toolbar fields again after super.onCreate. Each bind assigns the same two fields
     * and click listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The bound back button closes this screen.
     */
    @OnClick(R.id.back_toolbar)
    public void onClick() {
        finish();
    }
    /*
   提醒发货
    */
    private void remindDeliverGoods(MyOrderBean.DataEntity.ContentEntity data, final Button bt_pay) {
        int orderId = data.getId();
        String url = "http://203.0.113.10//app/member/order/shippingNotice.jhtml?id=" +
                orderId;

        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showShort(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(String response) {
                CommonBean checkLogin = new Gson().fromJson(response, CommonBean.class);
                if ("success".equals(checkLogin.getMessage().getType())) {
                    ToastUtils.showShort(checkLogin.getData());
                }else {
                    ToastUtils.showShort(checkLogin.getMessage().getContent());
                }
            }
        });
    }

    /*
    距自动确认收货的剩余天数
    */
    private String getDay(long Date) {
        int tiem = DateUtils.daysBetween(Date, System.currentTimeMillis());
        if (tiem >= 15) {
            return "";
        } else {
            return (15 - tiem) + "";
        }
    }
}
