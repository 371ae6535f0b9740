/*
 * Shows the goods of one order in a list. findViews reads two values from the launching Intent: a
 * display type and the order serial number. initData then fetches the items asynchronously. A
 * response whose message type is "success" stores the data list and attaches a fresh adapter. The
 * adapter draws each row with thumbnail, name, price and quantity. It shows the appraise button
 * only when the type is "评价", and that button opens AppraiseActivity with the product's id and
 * thumbnail.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.okhttp.Request;
import com.lanranex.lansu.R;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.OrderGoodsitemBean;
import com.lanranex.lansu.imageloader.LoaderManager;
import com.lanranex.lansu.manager.OkHttpClientManager;
import com.lanranex.lansu.view.base.BaseActivity;

import java.util.List;

/**
 * 订单详情 - Item 界面
 */
public class OrderGoodsItme extends BaseActivity{

    /**返回*/
    private ImageView iv_back;

    /**ListView 列表*/
    private ListView mListView;

    /**获得数据集合*/
    private List<OrderGoodsitemBean.DataEntity> mData;

    /** 获取数据类型*/
    private String mType;

    @Override
    protected boolean isAdaptSystemBar() {
        return false;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_order_goods_itme;
    }

    @Override
    protected void findViews() {

        iv_back = (ImageView) findViewById(R.id.iv_base_back);
        ((TextView)findViewById(R.id.tv_base_title)).setText("商品列表");
        mListView = (ListView) findViewById(R.id.order_goods_lv_);
        // mType is compared with "评价" on every row bind. A missing extra leaves it null, and the
        // literal-first equals then simply hides the appraise button.
        mType = getIntent().getStringExtra("OrderGoodsItmeType");

        //返回
        findViewById(R.id.iv_base_back).setOnClickListener(view->
                finish()
        );
    }

    @Override
    protected void initData() {

            // The serial number comes from the "OrderGoodsItmeSN" extra and is appended to the
            // query string as is. The parsed result arrives through the ResultCallback below.
            OkHttpClientManager.getAsyn("http://203.0.113.10//app/review/view.jhtml?sn=" + getIntent().getStringExtra("OrderGoodsItmeSN"), new OkHttpClientManager.ResultCallback<OrderGoodsitemBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    // On failure only a toast appears. No adapter is set, so the list stays empty.
                    Toast.makeText(OrderGoodsItme.this, "商品列表加载失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(OrderGoodsitemBean response) {

                    // Only the message type "success" fills the list; any other type leaves the
                    // screen empty with no notice. Putting the literal first keeps a null type
                    // from throwing.
                    if("success".equals(response.getMessage().getType())){

                        mData = response.getData();
                        // Each successful response installs a new adapter rather than notifying an
                        // old one. The adapter reads mData directly, so mData must be assigned
                        // first.
                        mListView.setAdapter(new MyAdapter());
                    }

                }
            });
    }

    protected void initEvent() {
        // setOnClickListener replaces the finish listener set on this same view in findViews, so
        // only one listener is active.
        iv_back.setOnClickListener(view ->
                finish()
        );
    }

    /**
     * Reads the outer activity's mData field on every call instead of holding its own copy of the
     * list.
     */
    private class MyAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // Gives zero rows until the first successful response has assigned mData.
            return mData == null ? 0 : mData.size();
        }

        @Override
        public OrderGoodsitemBean.DataEntity getItem(int position) {
            return mData == null ? null : mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;

            // findViewById runs only when a row is first inflated. Recycled rows get their holder
            // back from the view tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(OrderGoodsItme.this, R.layout.order_goods_lv_itme, null);
                holder.bt_appraise = (Button) convertView.findViewById(R.id.goodsItem_bt_appraise);
                holder.iv_icon = (ImageView) convertView.findViewById(R.id.goodsItem_iv_icon);
                holder.tv_money = (TextView) convertView.findViewById(R.id.goodsItem_tv_money);
                holder.tv_name = (TextView) convertView.findViewById(R.id.goodsItem_tv_name);
                holder.tv_quantity = (TextView) convertView.findViewById(R.id.goodsItem_tv_number);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            OrderGoodsitemBean.DataEntity data = getItem(position);
            OrderGoodsitemBean.DataEntity.ProductEntity goodsData = data.getProduct();

            // Visibility is set on every bind because a recycled row keeps whatever state it had
            // for its previous item.
            if("评价".equals(mType)){
                holder.bt_appraise.setVisibility(View.VISIBLE);
            } else {
                holder.bt_appraise.setVisibility(View.GONE);
            }

            if (holder.iv_icon != null && goodsData != null) {
                LoaderManager.load(holder.iv_icon, goodsData.getThumbnail(), App.getContext());
            }
            if (holder.tv_money != null){
                holder.tv_money.setText("￥ " + data.getPrice());
            }
            if (holder.tv_name != null && goodsData != null){
                holder.tv_name.setText(goodsData.getFullName());
            }
            if (holder.tv_quantity != null && data != null){
                holder.tv_quantity.setText("x" + data.getQuantity());
            }

            // The listener is reset on each bind so a recycled row opens the product it now shows.
            // The product id is sent as a string through + "".
            holder.bt_appraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (goodsData == null) {
                        return;
                    }
                    Intent intent = new Intent(OrderGoodsItme.this, AppraiseActivity.class);
                    intent.putExtra("goodsID",goodsData.getId() + "");
                    intent.putExtra("goodsPicture",goodsData.getThumbnail());
                    startActivity(intent);

                }
            });

            return convertView;
        }

        private class ViewHolder{
            ImageView iv_icon;//商品图片
            TextView tv_name;//商品名称
            TextView tv_quantity;//商品数量
            TextView tv_money;//商品金额
            Button bt_appraise;// 评价按钮
        }
    }
}
