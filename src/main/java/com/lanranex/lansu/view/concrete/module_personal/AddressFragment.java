/*
 * Shows the user's delivery addresses and lets them add, edit, delete, mark one as default, or
 * pick one. getData fetches the list on a worker thread, parses it with Gson and posts FINISH to
 * handler, which replaces mList and creates or refreshes the adapter. Adding and editing open
 * AddAddressFragment for a result, and the list is fetched again in init, onResume,
 * onFragmentResult and after a delete or default change. A delete is confirmed in a popup, and the
 * target id is kept in mPosition_if until deleteAddress reads it. If the arguments set
 * isClickItem, tapping a row saves that address under "address" and closes the activity.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.lanranex.lansu.R;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.AddressBean;
import com.lanranex.lansu.bean.CommonBean;
import com.lanranex.lansu.manager.OkHttpClientManager;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.utils.SPUtils;
import com.lanranex.lansu.utils.ToastUtils;
import com.lanranex.lansu.utils.UiUtils;
import com.lanranex.lansu.view.base.BaseFragment;
import com.lanranex.lansu.widget.popup.IsDeleterPopup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地址管理
 */
public class AddressFragment extends BaseFragment {
    /**
     * What-codes for handler: LOADING is sent at the start of every fetch but does nothing, and
     * FINISH carries the fetched list in obj.
     */
    protected static final int LOADING = 1;
    protected static final int FINISH = 2;
    private TextView mTv_title;
    private ListView mListView;
    /**
     * The adapter reads this field directly, so handler swaps in the new list and notifies the
     * adapter on the same thread.
     */
    private List<AddressBean.DataEntity> mList = new ArrayList<>();
    private MyAdapter mMyAdapter;
    /**
     * Set to the last default row drawn in getView, and to the chosen entity after a successful
     * default update.
     */
    private AddressBean.DataEntity isDefaultBean;
    private boolean mIsClickItem;
    /**
     * Holds the server id of the address to delete, not its list position; the delete button
     * writes it and deleteAddress reads it.
     */
    private int mPosition_if;
    private ImageView mIv_addLocation;
    private ImageView mIv_back;
    private ImageView mIv_colorThread;

    /**
     * Only a tap on a row's default area sets this, and setDefultAddress sends nothing while it is
     * false.
     */
    private boolean mIsUpdateDefultAddress = false;

    /**
     * Filled by the generated binder in onCreateView and set to null again in onDestroyView.
     */
    @Bind(R.id.back_toolbar)
    FrameLayout mBackToolbar;
    @Bind(R.id.title_toolbar_text)
    TextView mTitleToolbarText;
    @Bind(R.id.submit_textView)
    TextView mSubmitTextView;
    @Bind(R.id.address_tv_no)
    TextView mAddressTvNo;
    @Bind(R.id.iv_color_thread)
    ImageView mIvColorThread;
    @Bind(R.id.address_lv)
    ListView mAddressLv;

    /**
     * Arguments are attached only for a non-null bundle, so getArguments stays null otherwise and
     * init keeps picking mode off.
     */
    public static final AddressFragment getInstance(Bundle bundle) {
        AddressFragment mAdressFragment = new AddressFragment();
        if (bundle != null) {
            mAdressFragment.setArguments(bundle);
        }
        return mAdressFragment;
    }

    @Override
    protected int resourceRootViewId() {
        return R.layout.fragment_pc_address;
    }


    @Override
    protected void onFindView(View view) {
        // These are separate references to the same ids as mIvColorThread and mAddressLv; the
        // adapter and the item click listener are attached through mListView.
        mIv_colorThread = (ImageView) view.findViewById(R.id.iv_color_thread);
        mListView = (ListView) view.findViewById(R.id.address_lv);
    }

    @Override
    protected void init(View view) {
        mTitleToolbarText.setText("收货地址管理");
        mSubmitTextView.setVisibility(View.VISIBLE);
        mSubmitTextView.setText("新增");
        mSubmitTextView.setTextColor(Color.WHITE);
        // Opens the add screen with no arguments, which means create mode, under request code 1 so
        // that onFragmentResult fetches again.
        mSubmitTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startForResult(AddAddressFragment.getInstance(null), 1);
            }
        });
        // If no addresses have arrived after 1500 ms, the empty label is shown; the null check
        // covers a view that was unbound in the meantime.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mAddressTvNo != null && mList.isEmpty()) {
                    mAddressTvNo.setVisibility(View.VISIBLE);
                }
            }
        }, 1500);

        if (getArguments() != null) {
            mIsClickItem = getArguments().getBoolean("isClickItem");
        }
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Outside picking mode a row tap does nothing; in picking mode the tapped entity
                // is saved and the host activity is closed.
                if (mIsClickItem) {
                    SPUtils.saveProduct(App.getContext(), "address", mMyAdapter.getItem(position));
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }
        });

        getData();


    }

    @Override
    public void onResume() {
        // A fetch starts here and another in init, so when the fragment first appears two requests
        // may run, and whichever FINISH comes last sets the list.
        getData();
        super.onResume();
    }

    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Fetches again whatever the resultCode is, so a cancelled add or edit also triggers a
        // fetch.
        getData();
    }

    @Override
    protected boolean isAdapterSystemBar() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding to the root view of the base layout makes the @Bind fields usable from init on.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    private class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mList != null ? mList.size() : 0;
        }

        @Override
        public AddressBean.DataEntity getItem(int position) {
            return mList != null ? mList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // Row ids are not used, so each row returns the constant 0.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated once and its views are looked up once, then the holder is kept
            // as the tag; recycled rows just read the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(App.getContext(), R.layout.address_lv_item, null);

                holder.mll_setDefultAddress = (LinearLayout) convertView.findViewById(R.id.ll_setDefult_address);
                holder.mTv_name = (TextView) convertView.findViewById(R.id.address_tv_name);
                holder.mTv_numbder = (TextView) convertView.findViewById(R.id.address_tv_numbder);
                holder.mTv_address = (TextView) convertView.findViewById(R.id.address_tv_address);
                holder.mCb_setaddress = (ImageView) convertView.findViewById(R.id.address_cb_setaddress);
                holder.mBt_revise = (LinearLayout) convertView.findViewById(R.id.address_bt_revise);
                holder.mBt_delete = (LinearLayout) convertView.findViewById(R.id.address_bt_delete);
                holder.mTV_area = (TextView) convertView.findViewById(R.id.address_tv_area);
                holder.mTV_authentication = (TextView) convertView.findViewById(R.id.address_tv_authentication);
                holder.mTv_defultAddress = (TextView) convertView.findViewById(R.id.address_tv_defult);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final int itemPosition = position;
            final AddressBean.DataEntity data = getItem(position);
            holder.mTv_name.setText(data.getConsignee());
            holder.mTv_numbder.setText(data.getPhone());
            // The province is read without a null check, while city and area fall back to empty
            // strings; for province "A", no city and area "C", the label reads "A  C" with two
            // spaces.
            String mProvince = data.getProvinceArea().getName();
            String mCity = "";
            String mNeighborhood = "";
            String mDoorplate = "";
            AddressBean.DataEntity.CityAreaEntity cityArea = data.getCityArea();
            if (cityArea != null) {
                mCity = cityArea.getName();
            }
            AddressBean.DataEntity.AreaEntity area = data.getArea();
            if (area != null) {
                mNeighborhood = area.getName();

            }
            mDoorplate = data.getAddress();

            holder.mTV_area.setText(mProvince + " " + mCity + " " + mNeighborhood);
            holder.mTv_address.setText(mDoorplate);
            if (data.getIsVerify()) {
                holder.mTV_authentication.setVisibility(View.VISIBLE);
            } else {
                holder.mTV_authentication.setVisibility(View.GONE);
            }
            // The default flag sets the check icon and the default label, and records this entity
            // in isDefaultBean.
            if (data.isIsDefault()) {
                holder.mCb_setaddress.setBackgroundResource(R.mipmap.check_true);
                isDefaultBean = data;
                holder.mTv_defultAddress.setVisibility(View.VISIBLE);
            } else {
                holder.mCb_setaddress.setBackgroundResource(R.mipmap.check_false);
                holder.mTv_defultAddress.setVisibility(View.GONE);
            }
            // The listeners are attached again on every bind, so a recycled row acts on the entity
            // it shows now.
            holder.mll_setDefultAddress.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mIsUpdateDefultAddress = true;
                    setDefultAddress(data);
                }
            });

            //修改
            holder.mBt_revise.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Bundle mBundle = new Bundle();
                    // The edit screen receives the entity, an edit flag, its server id and its row
                    // position, and request code 1 triggers a new fetch when it returns.
                    mBundle.putSerializable("reviseData", getItem(itemPosition));
                    mBundle.putBoolean("isRevise", true);
                    mBundle.putInt("id", getItem(itemPosition).getId());
                    mBundle.putInt("position", itemPosition);
                    startForResult(AddAddressFragment.getInstance(mBundle),
                            1);
                }
            });
            holder.mBt_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The server id is looked up at tap time from the current list by the row
                    // position.
                    mPosition_if = getItem(position).getId();
                    startLackOfBalanceDialog();

                }
            });

            return convertView;
        }

        private class ViewHolder {
            LinearLayout mll_setDefultAddress; //设置默认地址
            TextView mTv_name; //收货人
            TextView mTv_numbder; //手机号码
            TextView mTv_address; //详细地址
            ImageView mCb_setaddress; //设置默认
            LinearLayout mBt_revise; //修改
            LinearLayout mBt_delete; //删除
            TextView mTV_area;
            TextView mTV_authentication;
            TextView mTv_defultAddress; //默认地址
        }
    }

    /**
     * handler管理
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // The handler is built without a Looper, so it uses the thread that creates the
            // fragment, and the fetch threads' messages are handled on that thread.
            switch (msg.what) {
                case LOADING:
                    break;
                case FINISH:
                    // obj is always the list posted by getData, so the unchecked cast holds; the
                    // old list object is dropped, not changed.
                    mList = (List<AddressBean.DataEntity>) msg.obj;
                    if (mAddressTvNo != null) {
                        mAddressTvNo.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                    // The adapter is created on the first FINISH only; later results just notify
                    // it, because it reads mList itself.
                    if (mMyAdapter == null) {
                        mMyAdapter = new MyAdapter();
                        mListView.setAdapter(mMyAdapter);
                    } else {
                        mMyAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    };


    @OnClick({R.id.back_toolbar, R.id.submit_textView})
    public void onClick(View view) {
        // Only the back id acts, by closing the host activity; the submit id goes to default and
        // does nothing.
        switch (view.getId()) {
            case R.id.back_toolbar:
                activity.finish();
                break;
            default:
                break;
        }
    }

    /**
     * An empty handler that the generated binder calls after onClick(View) on every back tap.
     */
    @OnClick(R.id.back_toolbar)
    public void onClick() {
    }



    /**
     * 删除确认弹窗
     */
    public void startLackOfBalanceDialog() {
        // The popup is anchored to a view in this fragment's layout, so this must only run while
        // the view exists.
        mIsDeleterPopup = new IsDeleterPopup(activity, itemsOnClick, null);
        mIsDeleterPopup.showAtLocation((View) getView().findViewById(R.id.address_tv_defult), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 删除提示窗
     */

    private IsDeleterPopup mIsDeleterPopup;

    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            switch (v.getId()) {
                // The positive button only closes the popup; the negative button starts the delete
                // and then closes it.
                case R.id.positiveButton_isdeleter:
                    mIsDeleterPopup.dismiss();
                    break;
                case R.id.negativeButton_isdeleter:
                    deleteAddress();
                    mIsDeleterPopup.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    private void showToast(final String message) {
        // On a thread other than the main one, the method posts itself to the main thread with
        // zero delay and returns, so the toast is always shown from the main thread.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            UiUtils.deliverToMainThread(new Runnable() {
                @Override
                public void run() {
                    showToast(message);
                }
            }, 0);
            return;
        }
        ToastUtils.showShort(message);
    }


    /**
     * 删除地址
     */
    private void deleteAddress() {
        // The blocking post runs on a new thread and sends the id saved in mPosition_if.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String json = OkHttpClientManager.postAsString
                            ("http://203.0.113.10/app/member/receiver/delete.jhtml", new OkHttpClientManager.Param("id", mPosition_if + ""));
                    LoggerUtils.i(json);
                    Gson gson = new Gson();
                    CommonBean check = gson.fromJson(json, CommonBean.class);
                    // On a "success" type the method shows a toast and fetches again; on "error"
                    // it shows the server text; any other type does nothing.
                    if ("success".equals(check.getMessage().getType())) {
                        showToast("删除成功");
                        getData();
                    } else if ("error".equals(check.getMessage().getType())) {
                        showToast(check.getMessage().getContent());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("请检查您的网络连接");
                    getData();
                }

            }
        }
        ).start();
    }


    /**
     * 获取地址数据
     */
    private void getData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.obtainMessage(LOADING).sendToTarget();
                try {
                    String url = "http://203.0.113.10//app/member/receiver/getReceivers.jhtml";
                    String data = OkHttpClientManager.getAsString(url);
                    LoggerUtils.i("收货地址的JSON" + data);
                    //过滤服务器返回的无效数据
                    if (!"".equals(data) && !"null".equals(data) && !"error".equals(data) && !data.contains("</html>")) {
                        Gson gson = new Gson();
                        AddressBean address = gson.fromJson(data, AddressBean.class);
                        final List<AddressBean.DataEntity> newList = address.getData();
                        // The colored strip is shown only when there is at least one address, and
                        // the change runs on the main thread.
                        if (newList.size() == 0) {
                            UiUtils.deliverToMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    mIv_colorThread.setVisibility(View.GONE);

                                }
                            }, 0);

                        } else {
                            UiUtils.deliverToMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    mIv_colorThread.setVisibility(View.VISIBLE);

                                }
                            }, 0);
                        }
                        // The parsed list goes to handler, so mList and the adapter are only
                        // touched on the handler's thread.
                        handler.obtainMessage(FINISH, newList).sendToTarget();

                    }
                } catch (final IOException e) {
                    UiUtils.deliverToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShort("请检查您的网络连接");

                        }
                    }, 0);

                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 设置默认地址
     */
    private void setDefultAddress(final AddressBean.DataEntity areaEntity) {
        // The full record is sent again with isDefault set to "true". A missing area, zip code or
        // ID card number is sent as an empty string, and an area id of 12 is sent as "12".
        if (mIsUpdateDefultAddress) {

            Map<String, String> params = new HashMap<>();
            params.put("consignee", areaEntity.getConsignee());
            params.put("phone", areaEntity.getPhone());
            params.put("address", areaEntity.getAddress());
            params.put("areaId", areaEntity.getArea() == null ? "" : areaEntity.getArea().getId() + "");
            params.put("zipCode", areaEntity.getZipCode() == null ? "" : areaEntity.getZipCode());
            params.put("idCard", areaEntity.getIdCard() == null ? "" : areaEntity.getIdCard());
            params.put("isVerify", areaEntity.getIsVerify() + "");
            params.put("isDefault", "true");
            params.put("id", areaEntity.getId() + "");
            String url = "http://203.0.113.10//app/member/receiver/update_receiver.jhtml";
            OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    // A failed request shows only the network message, and the list is not fetched
                    // again.
                    ToastUtils.showShort("请检查您的网络连接");
                }

                @Override
                public void onResponse(String response) {
                    Gson gson = new Gson();
                    CommonBean check = gson.fromJson(response, CommonBean.class);
                    // On success the entity becomes isDefaultBean, is saved under "address" and
                    // the list is fetched again; an "error" type shows the server's text.
                    if ("success".equals(check.getMessage().getType())) {
                        ToastUtils.showShort("修改默认地址成功");
                        isDefaultBean = areaEntity;
                        SPUtils.put(App.getContext(), "address", isDefaultBean);
                        getData();

                    } else if ("error".equals(check.getMessage().getType())) {
                        ToastUtils.showShort(check.getMessage().getContent());
                    }
                }
            }, params);
        }

    }
}
