/*
 * Shows the user's orders in a pull-to-refresh list split into six radio-button tabs, numbered 1
 * to 6 in mIndex. Tabs 1 to 5 request order JSON with a type from tabName and keep each parsed
 * list in datas under its tab number, so later visits redraw from memory; tab 6 requests the
 * refunds list once into mOutGoods. MyAdapter reads mIndex on each call to pick the list and fill
 * rows, and its row buttons post cancel or confirm requests that then call getData. Views are
 * bound in onCreateView and released in onDestroyView; init reads the starting tab from the
 * "index" argument and calls onRefresh.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.lanranex.lansu.R;
import com.lanranex.lansu.bean.CheckLogin;
import com.lanranex.lansu.bean.OrderBean;
import com.lanranex.lansu.bean.OutGoodsBean;
import com.lanranex.lansu.bean.ShoppingGoodsBean;
import com.lanranex.lansu.bean.confirmBean;
import com.lanranex.lansu.imageloader.LoaderManager;
import com.lanranex.lansu.manager.OkHttpClientManager;
import com.lanranex.lansu.utils.DateUtils;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.utils.ToastUtils;
import com.lanranex.lansu.utils.UiUtils;
import com.lanranex.lansu.view.base.BaseFragment;
import com.lanranex.lansu.widget.openListview.JingDongListView;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单中心界面
 */
public class OrderFragment extends BaseFragment implements JingDongListView.OnJingDongRefreshListener {


    @Bind(R.id.back_toolbar)
    FrameLayout mBackToolbar;
    @Bind(R.id.title_toolbar_text)
    TextView mTitleToolbarText;
    @Bind(R.id.submit_textView)
    TextView mSubmitTextView;
    @Bind(R.id.toolbar_comm)
    Toolbar mToolbarComm;
    @Bind(R.id.appBar_layout)
    AppBarLayout mAppBarLayout;
    /**
     * The six radio buttons are the tabs. Their order in the group, in tabId and in mIndex (1 to
     * 6) must stay the same.
     */
    @Bind(R.id.rb_all_roder)
    RadioButton mRbAllRoder;
    @Bind(R.id.rb_wait_money)
    RadioButton mRbWaitMoney;
    @Bind(R.id.rb_wait_delive)
    RadioButton mRbWaitDelive;
    @Bind(R.id.rb_wait_goods)
    RadioButton mRbWaitGoods;
    @Bind(R.id.rb_already_goods)
    RadioButton mRbAlreadyGoods;
    @Bind(R.id.rb_out_goods)
    RadioButton mRbOutGoods;
    /**
     * Its listener turns the checked button's child position into mIndex, so the group's child
     * order defines the tab numbers.
     */
    @Bind(R.id.rg_all_order)
    RadioGroup mRgAllOrder;
    /**
     * Empty-list message: made visible when the current order list has no rows and hidden
     * otherwise.
     */
    @Bind(R.id.order_tv_no)
    TextView mOrderTvNo;
    /**
     * The fragment registers itself as this list's refresh listener in init, so a pull calls
     * onRefresh.
     */
    @Bind(R.id.order_lv)
    JingDongListView mOrderLv;


    /**
     * A null bundle leaves the fragment without arguments, but init reads "index" from
     * getArguments(). Callers therefore pass a bundle whose "index" is 1 to 6.
     */
    public static final OrderFragment getInstance(Bundle bundle) {
        OrderFragment mOrderFragment = new OrderFragment();
        if (bundle != null) {
            mOrderFragment.setArguments(bundle);
        }
        return mOrderFragment;
    }

    /**
     * Refund rows for tab 6. Null until the first successful response; after that, getOutGoods
     * reuses it instead of requesting again.
     */
    private List<OutGoodsBean.DataEntity> mOutGoods;

    @Override
    protected int resourceRootViewId() {
        return R.layout.fragment_order_center;
    }

    @Override
    protected boolean isAdapterSystemBar() {
        return false;
    }

    /**
     * One adapter serves both the order lists and the refund list; mIndex decides which it draws.
     */
    MyAdapter adapter;

    /**
     * Also the key into datas, and read by MyAdapter on every getCount and getView, so changing it
     * before notifyDataSetChanged switches what the list shows.
     */
    private int mIndex;// 1 全部 2 待付款 3 待发货 4 待收货 5 已完成 6 退款换货
    /**
     * Points at the same list object stored in datas, so the duplicate removal in refreshView also
     * changes the cached copy.
     */
    private List<OrderBean.DataEntity.ContentEntity> mData;


    /**
     * Views come from ButterKnife binding in onCreateView, so there is nothing to look up here.
     */
    @Override
    protected void onFindView(View root) {
    }

    /**
     * Shows mData in four steps. It drops later rows whose order sn repeats an earlier one, sets
     * the empty message from the remaining size and notifies the adapter. After one second it
     * scrolls to the top and ends the refresh animation.
     */
    private void refreshView() {
        if(mData==null&&mData.size()==0){
            mOrderTvNo.setVisibility(View.VISIBLE);
        }else{
            mOrderTvNo.setVisibility(View.GONE);
        }
        if (mData.size()>1) { // 去除相同的数据
            for(int i=0;i<mData.size();i++){
                for(int x=i+1;x<mData.size();x++) {
                    if(mData.get(i).getOrder().getSn().equals(mData.get(x).getOrder().getSn())){
                        // Stepping x back after the removal makes the next pass test the element
                        // that slid into slot x. With sns A,B,A,A and i at 0, both later A rows
                        // are removed, leaving A,B.
                        mData.remove(x);
                        x--;
                    }
                }
            }
        }
        // This check, made on the deduplicated list, decides the message state that stays.
        if (mData.size() != 0) {
            mOrderTvNo.setVisibility(View.GONE);
        } else {
            mOrderTvNo.setVisibility(View.VISIBLE);

        }
        // Notified after the removals so getCount reports the shortened size.
        adapter.notifyDataSetChanged();
        // Runs 1000 ms later on the main thread, by which time the view may have been unbound.
        UiUtils.deliverToMainThread(() -> {
            if (mOrderLv != null) { // 防止 在刷新订单时 点了 返回按钮 ；处理Fragment空指针问题

                mOrderLv.setSelection(0);
                mOrderLv.setOnRefreshComplete();
            }
        }, 1000);
    }

    /**
     * Id of the last checked tab, set by the group's listener, including through the check() call
     * in onRefresh. cancel's response uses it to pick which list to reload.
     */
    private int checkedID;
    // 定义一个临时的Map 集合 保存已经请求过的 数据
    private HashMap<Integer, List<OrderBean.DataEntity.ContentEntity>> datas = new HashMap<>();

    @Override
    protected void init(final View root) {
        // Fires on user taps and on check() in onRefresh. RadioGroup notifies only when the
        // checked id changes, so the first onRefresh can reach selectData twice: once directly and
        // once here.
        mRgAllOrder.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                checkedID = checkedId;
                // Positions are 1-based to match mIndex, so a checked third child gives 3. If no
                // child matches, mIndex keeps its old value.
                for (int i = 1; i <= group.getChildCount(); i++) {
                    if (group.getChildAt(i - 1).getId() == checkedId) {
                        mIndex = i;
                    }
                }
                selectData();
            }
        });
        mTitleToolbarText.setText("我的订单");
        adapter = new MyAdapter();
        mOrderLv.setOnJingDongRefreshListener(this);

        mOrderLv.setAdapter(adapter);
        Bundle arguments = getArguments();
        // Defaults to 0 when absent. selectData and onRefresh index arrays with mIndex - 1, so a
        // value from 1 to 6 is expected.
        mIndex = arguments.getInt("index", 0);
        // Loads the starting tab and checks its button, which also fires the group listener.
        onRefresh();
    }

    /**
     * Radio button ids in tab order; onRefresh checks tabId[mIndex - 1].
     */
    private int[] tabId = {R.id.rb_all_roder, R.id.rb_wait_money, R.id.rb_wait_delive, R.id.rb_wait_goods, R.id.rb_already_goods, R.id.rb_out_goods};

    /**
     * List type for tabs 1 to 5 at index mIndex - 1, with the empty type sent for tab 1 (all
     * orders). Tab 6 never reads it, because selectData sends it to getOutGoods.
     */
    private String[] tabName = {"", "unpaid", "unshipped", "shipped", "unreview"};

    /**
     * 切换时 更换数据
     */
    private void selectData() {
        // Only tab 6 uses the refunds request; every other tab goes through getData with its
        // tabName type.
        if (mIndex != 6) {
            getData(url, tabName[mIndex - 1]);
        } else {
            getOutGoods();
        }

    }

    /**
     * Relative path ending in "type=". getData prefixes the host and appends the tab's type, such
     * as "unpaid" for tab 2.
     */
    private String url = "/app/member/order/list.jhtml?type=";

    /**
     * The refunds list is fetched once; later calls redraw the stored list through refreshRefundsView().
     */
    public void getOutGoods() { // 获取退款换货的数据
        // onError does nothing, so a failed request leaves mOutGoods null and the next call
        // requests again.
        if (mOutGoods == null) {
            OkHttpClientManager.getAsyn("http://203.0.113.10//app/refunds/list.jhtml", new OkHttpClientManager.ResultCallback<OutGoodsBean>() {
                @Override
                public void onError(Request request, Exception e) {
                }

                @Override
                public void onResponse(OutGoodsBean response) {
                    // Stored before redrawing so getCount sees the new list.
                    mOutGoods = response.getData();
                    refreshRefundsView();
                }
            });
        } else {
            refreshRefundsView();
        }
    }

    /**
     * Holds one row's child views. It is stored as the row's tag so a recycled row skips the
     * findViewById calls.
     */
    private class ViewHolder {
        TextView tv_id;
        TextView tv_date;
        ImageView iv_icon;
        TextView tv_name;
        TextView tv_money;
        TextView tv_quantity;
        TextView tv_total;
        Button bt_cancel;
        Button bt_pay;
        TextView tv_day;
        LinearLayout ll_goods_item;
        Button bt_afterSales;
    }

    private class MyAdapter extends BaseAdapter {

        /**
         * Compared with the current time in the remind-shipment branch of the pay button's click
         * handler.
         */
        private long downTime;

        /**
         * Counts the refund list for tab 6 and mData for the others, treating a null list as zero
         * rows.
         */
        @Override
        public int getCount() {
            int i = 0;
            if (mIndex == 6) {
                i = mOutGoods != null ? mOutGoods.size() : 0;
            } else {
                i = mData != null ? mData.size() : 0;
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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A null convertView means there is no row to recycle, so the row layout is inflated
            // and its children are cached in a new holder.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(activity, R.layout.order_listview_item, null);

                holder.tv_id = (TextView) convertView.findViewById(R.id.order_tv_id);
                holder.tv_date = (TextView) convertView.findViewById(R.id.order_tv_date);
                holder.iv_icon = (ImageView) convertView.findViewById(R.id.order_iv_icon);
                holder.tv_name = (TextView) convertView.findViewById(R.id.order_tv_name);
                holder.tv_money = (TextView) convertView.findViewById(R.id.order_tv_money);
                holder.tv_quantity = (TextView) convertView.findViewById(R.id.order_tv_quantity);
                holder.tv_total = (TextView) convertView.findViewById(R.id.order_tv_total);

                holder.tv_day = (TextView) convertView.findViewById(R.id.order_tv_day);
                holder.bt_cancel = (Button) convertView.findViewById(R.id.order_bt_cancel);
                holder.bt_pay = (Button) convertView.findViewById(R.id.order_bt_pay);
                holder.ll_goods_item = (LinearLayout) convertView.findViewById(R.id.ll_goods_item);

                holder.bt_afterSales = (Button) convertView.findViewById(R.id.bt_applyForAfterSales);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (mIndex == 6) { // 表示退款换货
                outGoodsData(position, holder);
            } else {
                allGoods(position, holder, mIndex);
            }

            return convertView;
        }

        /**
         * Fills a row from a refund entry. Each bind resets enabled state, background and
         * visibility, because the recycled row may come from allGoods. Disabling ll_goods_item
         * keeps a details click listener left by allGoods from firing.
         */
        private void outGoodsData(int position, ViewHolder holder) { // 代表 换货的数据

            final OutGoodsBean.DataEntity outGoods = mOutGoods.get(position);
            if (outGoods != null) {
                // 数据填充

                holder.ll_goods_item.setEnabled(false);
                holder.bt_pay.setEnabled(true);
                holder.bt_pay.setBackgroundResource(R.drawable.circular_bt_bg);
                holder.tv_id.setText(outGoods.getOrder().getSn());
                holder.tv_date.setText(DateUtils.longToString(outGoods.getCreateDate(), "yyyy-MM-dd HH:mm"));
                holder.tv_name.setText("描述 : " + outGoods.getMemo());
                holder.tv_money.setText("￥ " + outGoods.getOrder().getPrice());

                // A missing image or the literal text "null" loads an empty path instead.
                if (TextUtils.isEmpty(outGoods.getImage1()) || "null".equals(outGoods.getImage1())) {
                    LoaderManager.load(holder.iv_icon, "", activity);
                } else {
                    LoaderManager.load(holder.iv_icon, outGoods.getImage1(), activity);
                }

                holder.tv_quantity.setText("x" + outGoods.getOrder().getQuantity());
                holder.tv_total.setText("￥ " + outGoods.getOrder().getAmount());
                holder.bt_cancel.setVisibility(View.GONE);
                holder.tv_day.setVisibility(View.GONE);
                String type = outGoods.getStatus();
                String label = "";
                // The label comes from status, and for "uncomfirm" also from type: "Goods" gives
                // "提交单号" and "NotGoods" gives "退款中". Any other status leaves the label empty.
                switch (type) {
                    case "uncomfirm":
                        if ("Goods".equals(outGoods.getType())) {
                            label = "提交单号";
                        } else if ("NotGoods".equals(outGoods.getType())) {
                            label = "退款中";
                        }
                        break;
                    case "comfirm":
                        label = "已确认";
                        break;
                    case "transit":
                        label = "物流中";
                        break;
                }
                holder.bt_pay.setText(label);
                holder.bt_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String type = holder.bt_pay.getText().toString();
                        switch (type) {
                            case "提交单号":
                                break;
                            case "退款中":
                                break;
                            case "物流中":
                                break;
                            case "已确认":
                                break;
                        }
                    }
                });
            }
        }

        /**
         * @param position 集合中 的 位置
         * @param holder   j简化的 ViewHolder
         * @param index    当前选中的标签
         */
        private void allGoods(int position, ViewHolder holder, int index) { // 代表商品数据
            // Fills a row for tabs 1 to 5 and attaches its click handlers. The handlers capture
            // data, so each acts on the order this row was last bound to.
            final OrderBean.DataEntity.ContentEntity data = mData.get(position);
            if (data != null) {
                // 数据填充
                holder.ll_goods_item.setEnabled(true);
                holder.bt_pay.setBackgroundResource(R.drawable.circular_bt_bg);
                holder.bt_pay.setEnabled(true);
                holder.tv_id.setText(data.getOrder().getSn());
                holder.tv_date.setText(DateUtils.longToString(data.getCreateDate(), "yyyy-MM-dd HH:mm"));
                if (!TextUtils.isEmpty(data.getPreThumbnail())) {
                    LoaderManager.load(holder.iv_icon, "", activity);
                } else {
                    LoaderManager.load(holder.iv_icon, "", activity);
                }

                holder.tv_name.setText(data.getName());
                // The pattern "0.00" keeps the leading zero and two decimals: 12.5 shows "12.50",
                // 0.5 shows "0.50".
                holder.tv_money.setText("￥ " + new DecimalFormat("0.00").format(data.getPrePrice()));
                holder.tv_quantity.setText("x" + data.getOrder().getQuantity());
                holder.tv_total.setText("￥ " + data.getOrder().getAmount());
                // The first entry of getFinalOrderStatus drives the row, so that list must hold at
                // least one entry.
                String desc = data.getFinalOrderStatus().get(0).getDesc();
                // Each state sets the buttons afresh. "去付款" shows cancel and pay; the receipt
                // states show a countdown with "物流动态" and "确认收货"; finished orders show "评价" and
                // "客服"; cancelled orders show a grayed, disabled pay button.
                if ("去付款".equals(desc)) {
                    holder.bt_cancel.setText("取消");
                    holder.tv_day.setVisibility(View.GONE);
                    holder.bt_cancel.setVisibility(View.VISIBLE);
                    holder.bt_afterSales.setVisibility(View.GONE);

                    holder.bt_pay.setEnabled(true);
                    holder.bt_pay.setVisibility(View.VISIBLE);
                    holder.bt_pay.setText(desc);
                } else if ("确认收货".equals(desc) || "待退货".equals(desc)) {
                    // getDay counts down from 15 days after creation; at 15 or more days the text
                    // starts with no number.
                    holder.tv_day.setText(getDay(data.getCreateDate()) + "天后将自动确认收货");
                    holder.bt_cancel.setText("物流动态");
                    holder.bt_cancel.setVisibility(View.VISIBLE);
                    holder.tv_day.setVisibility(View.VISIBLE);
                    holder.bt_afterSales.setVisibility(View.VISIBLE);
                    isOut(data.getOrder().getSn(),holder.bt_afterSales);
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
                } else if ("提醒发货".contains(desc)) { // 代表 在未发货的情况下 可以申请售后
                    holder.bt_pay.setEnabled(true);
                    holder.bt_afterSales.setVisibility(View.VISIBLE);
                    isOut(data.getOrder().getSn(),holder.bt_afterSales);
                    holder.bt_cancel.setVisibility(View.GONE);
                    holder.bt_pay.setText(desc);
                    holder.tv_day.setVisibility(View.GONE);
                }

                // Opens OrderGoodsItme with the order sn and the entry id, the id passed as a
                // string.
                holder.ll_goods_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String sn = data.getOrder().getSn();
                        Intent i = new Intent(getActivity(), OrderGoodsItme.class);
                        i.putExtra("OrderGoodsItmeSN", sn);
                        i.putExtra("OrderGoodsItmeID", data.getId() + "");
                        startActivity(i);
                    }
                });
                // 为 订单表单 封装数据
                final List<ShoppingGoodsBean.DataEntity.CartEntity.CartItemsEntity> record = new ArrayList<ShoppingGoodsBean.DataEntity.CartEntity.CartItemsEntity>();
                // Its single item copies thumbnail, price, full name and quantity from the entry.
                // record is an ArrayList, which the Serializable cast in the pay handler relies
                // on.
                ShoppingGoodsBean.DataEntity.CartEntity.CartItemsEntity datas = new ShoppingGoodsBean.DataEntity.CartEntity.CartItemsEntity();
                datas.setThumbnail(data.getPreThumbnail());
                datas.setPrice(data.getPrePrice());
                datas.setFullName(data.getPreFullName());
                datas.setQuantity(data.getPreQuantity());
                record.add(datas);

                // Read once at bind time, after the state branches set the text, so the pay
                // handler acts on the label this row was bound with.
                final String type = holder.bt_pay.getText().toString();
                holder.bt_afterSales.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any label other than "申请售后" only shows a toast.
                        String type = holder.bt_afterSales.getText().toString();
                        if(!"申请售后".equals(type)){ // 代表 已经申请售后
                            ToastUtils.showShort("已申请售后");
                        }
                    }
                });
                holder.bt_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The label read at click time picks the action; only "取消" sends a
                        // request, through cancel.
                        String type = holder.bt_cancel.getText().toString();
                        if ("取消".equals(type)) { // 执行 取消 操作
                            cancel(data);
                        } else if ("物流动态".equals(type)) {

                        } else if ("评价".equals(type)) { // 跳转 评价页面  未做

                        }
                    }
                });
                holder.bt_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens OrderFormActivity with record, plus the order's amount, sn and id
                        // as strings.
                        if ("去付款".equals(type)) { // 跳转 支付界面
                            LoggerUtils.i("Type:" + type + "     ---   >>");
                            Intent i = new Intent(getActivity(), OrderFormActivity.class);
                            i.putExtra("orderForm", (Serializable) record);
                            i.putExtra("money", "" + data.getOrder().getAmount());
                            i.putExtra("sn", data.getOrder().getSn());
                            i.putExtra("id", "" + data.getOrder().getId());
                            startActivity(i);
                        } else {
                            if ("申请售后".equals(type)) {

                            } else if ("去退货".equals(type) || "退货".equals(type)) { // 去退货页面 （未做）
                            } else if ("确认收货".equals(type) || "签收".equals(type)) { // 确认收货的操作
                                confirm(data.getOrder().getSn());
                            } else if ("提醒发货".equals(type) || "待发货".equals(type)) { // 提醒发货 跳转 页面（未做）
                                // 提醒发货 增加1.5秒 限制
                                long clickTime = System.currentTimeMillis() - downTime;

                                if (clickTime > 1500) {
                                }
                            } else if ("客服".equals(type)) {
                            }
                        }
                    }
                });
            }
        }

        private void isOut(final String sn, final Button bt_pay) {
            OkHttpClientManager.getAsyn("http://203.0.113.10/app/refunds/isRefunds.jhtml?sn=" + sn, new OkHttpClientManager.ResultCallback<CheckLogin>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(CheckLogin response) {
                }
            });
        }

        /**
         * Posts the sn as a form field. On a "success" type it calls getData with "shipped", which
         * serves datas[mIndex] when present and requests only otherwise, storing the result under
         * mIndex.
         */
        private void confirm(String sn) {
            OkHttpClientManager.postAsyn("http://203.0.113.10//app/member/order/confirm.jhtml", new OkHttpClientManager.ResultCallback<confirmBean>() {
                @Override
                public void onError(Request request, Exception e) {
                }

                @Override
                public void onResponse(confirmBean response) {
                    if ("success".equals(response.getType())) {
                        getData(url, "shipped");
                    }
                }
            }, new OkHttpClientManager.Param("sn", sn));
        }

        // 取消 事件处理
        private void cancel(OrderBean.DataEntity.ContentEntity data) {
            LoggerUtils.i("cancel    DataEntity ");
            // Posts the order sn. When the JSON "type" is "success", it reloads through getData,
            // chosen by checkedID: "" on the all-orders tab or "unpaid" on the awaiting-payment
            // tab. On other tabs nothing is reloaded, and unparsable responses are printed and
            // ignored.
            OkHttpClientManager.postAsyn("http://203.0.113.10//app/member/order/cancel.jhtml", new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject json = new JSONObject(response);
                        String status = json.getString("type");
                        if ("success".equals(status)) {
                            switch (checkedID) {
                                case R.id.rb_all_roder:
                                    getData(url, "");
                                    break;
                                case R.id.rb_wait_money:
                                    getData(url, "unpaid");
                                    break;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }, new OkHttpClientManager.Param("sn", data.getOrder().getSn()));
        }

        /**
         * Days left in a 15-day auto-confirm window, counting calendar days in the default time
         * zone. A difference of 5 gives "10", and 15 or more gives an empty string.
         */
        private String getDay(long Date) {
            int tiem = DateUtils.daysBetween(Date, System.currentTimeMillis());
            return tiem >= 15 ? "" : "" + (15 - tiem);
        }
    }

    /**
     * After one second it scrolls to the top, ends the refresh animation and notifies the adapter,
     * so refund rows appear only after that delay.
     */
    private void refreshRefundsView() {
        if (mData.size() != 0) {
            mOrderTvNo.setVisibility(View.GONE);
        } else {
            mOrderTvNo.setVisibility(View.VISIBLE);

        }
        UiUtils.deliverToMainThread(() -> {
            mOrderLv.setSelection(0);
            mOrderLv.setOnRefreshComplete();
            adapter.notifyDataSetChanged();
        }, 1000);
    }

    /**
     * On a cache hit for mIndex, shows that list at once and ignores url and type; otherwise it
     * requests the list and stores the parsed content in datas. datas only gains entries, so once
     * a tab's list arrives it keeps being served without a new request.
     */
    private void getData(String url, String type) {
        if (datas.get(mIndex) != null) {
            mData = datas.get(mIndex);
            refreshView();
            LoggerUtils.i("mIndex" + mIndex);
        } else {
            // Captured so a response arriving after the user switches tabs is stored under the tab
            // that asked.
            final int index = mIndex;
            OkHttpClientManager.getAsyn("http://203.0.113.10/" + url + type,
                    new OkHttpClientManager.ResultCallback<String>() {

                        @Override
                        public void onError(Request request, Exception e) {
                        }

                        @Override
                        public void onResponse(String response) {
                            // Responses containing this text are dropped without parsing, so
                            // nothing is cached and the next call requests again. Parse failures
                            // below are swallowed with the same effect.
                            if (!response.contains("border: \"1px solid #e")) {
                                try {
                                    OrderBean myOrderBean = new Gson().fromJson(response, OrderBean.class);
                                    // Cached under the tab that sent the request, and shown only
                                    // while that tab is still selected.
                                    datas.put(index, myOrderBean.getData().getContent());
                                    if (index != mIndex) return;
                                    mData = datas.get(index);
                                    refreshView();
                                } catch (Exception e) {
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding follows the base class creating the root view; before this the @Bind fields are
        // null.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field, so callbacks that arrive later find mOrderLv null.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.back_toolbar)
    public void onClick() {
        // Closes the hosting activity; the binder debounces this click.
        activity.finish();
    }

    /**
     * Hides the empty message, loads the current tab, then checks its button. For a tab already in
     * datas, a pull redraws the stored list rather than requesting.
     */
    @Override
    public void onRefresh() {
        mOrderTvNo.setVisibility(View.GONE);
        selectData();
        mRgAllOrder.check(tabId[mIndex - 1]);
    }
}
