/*
 * Shows one kind of money record in a pull-to-refresh list, chosen by the 'type' argument: 1 for
 * decharge, 2 for withdrawal, 3 for consumption. init reads the arguments and builds an adapter
 * whose convert casts each row to the bean class for that type. It also schedules a delayed fetch
 * of page 1 and hooks refresh to clear the list and fetch page 1 again. getRecordDatas picks the
 * endpoint and one of three async fetchers, whose callbacks stop the spinner, parse the reply, add
 * rows for the adapter and redraw. Views are bound in onCreateView and released in onDestroyView.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.Request;
import com.lanranex.lansu.R;
import com.lanranex.lansu.adapter.CommonAdapter;
import com.lanranex.lansu.adapter.base.ViewHolder;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.ConsumeBean;
import com.lanranex.lansu.bean.DechargeBean;
import com.lanranex.lansu.bean.WithdrawBean;
import com.lanranex.lansu.manager.OkHttpClientManager;
import com.lanranex.lansu.utils.DateUtils;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.utils.ToastUtils;
import com.lanranex.lansu.utils.UiUtils;
import com.lanranex.lansu.view.base.BaseFragment;
import com.lanranex.lansu.widget.DividerItemDecoration;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * 支出收入记录展示
 */
public class RecordFragment extends BaseFragment {


    /**
     * These fields are filled by ButterKnife when onCreateView binds the root view, and set back
     * to null when onDestroyView unbinds.
     */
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
    @Bind(R.id.mRecordRecyclerView)
    RecyclerView mMRecordRecyclerView;
    @Bind(R.id.mRecordSwipeRefreshLayout)
    SwipeRefreshLayout mMRecordSwipeRefreshLayout;


    /**
     * Built in init on refreshList; the fetch callbacks call notifyDataSetChanged on it, and init
     * creates it before scheduling the first fetch.
     */
    private CommonAdapter myAdapter = null;


    /**
     * Record kind from the arguments. 1, 2 and 3 select the decharge, withdraw and consume
     * endpoints and row texts. Any other value, such as the -1 kept when there are no arguments,
     * matches no case, so nothing is fetched or drawn.
     */
    private int mType;

    /**
     * Page counter read only by the delayed first load; pull-to-refresh passes 1 directly and
     * never reads it.
     */
    int index = 1;
    /**
     * True while the delayed first request has not been sent. Pull-to-refresh clears it, so the
     * delayed request is skipped once a refresh has already asked for page 1.
     */
    private boolean mInitialLoadPending = false;
    /**
     * Latest page per kind. Each is replaced wholesale by the parsed content and never added to,
     * so the immutable Collections.emptyList() that consume and decharge start with is never asked
     * to grow.
     */
    private List<WithdrawBean.DataEntitys.DataEntity.ContentEntity> mWithdrawList = new ArrayList<>();
    private List<ConsumeBean.DataEntitys.DataEntity.ContentEntity> mConsumeList = Collections.emptyList();
    private List<DechargeBean.DataEntitys.DataEntity.ContentEntity> mDechargeList = Collections.emptyList();
    /**
     * mLists gathers every row received since the last refresh. refreshList is the list handed to
     * the adapter in init, so it is changed in place and never reassigned.
     */
    private List<Object> mLists = new ArrayList<>();
    private List refreshList = new ArrayList<>();

    /**
     * Arguments are attached only for a non-null bundle; a fragment made with null shows an empty
     * title and, with mType left at -1, never fetches.
     */
    public static final RecordFragment getInstance(Bundle bundle) {
        RecordFragment mRecordFragment = new RecordFragment();
        if (bundle != null) {
            mRecordFragment.setArguments(bundle);
        }
        return mRecordFragment;
    }


    @Override
    protected int resourceRootViewId() {
        return R.layout.fragment_records;
    }

    @Override
    protected void onFindView(View view) {

    }

    @Override
    protected void init(View view) {
        Bundle mBundle = getArguments();
        String title = "";
        mType = -1;
        if (mBundle != null) {
            // 'Record' carries the toolbar title and 'type' the record kind; Bundle.getInt gives 0
            // when 'type' is missing, which also matches no case below.
            title = mBundle.getString("Record");
            mType = mBundle.getInt("type");
        }
        mTitleToolbarText.setText(title);
        LoggerUtils.i( "record:" + title + "  type:" + mType);

        // convert uses topBean only in the log line and reads refreshList at position instead.
        // That is the same list the adapter was built on, so both refer to the same rows.
        myAdapter = new CommonAdapter<Object>(App.getContext(),R.layout.item_record_descript,refreshList) {
            @Override
            protected void convert(ViewHolder holder, Object topBean, final int position) {
                LoggerUtils.i( "type:" + mType + "  position:" + position+"  topBean:"
                        + topBean+"   size:"+refreshList.size());
                try {
                    // Cases 1 and 2 share the recharge label strings and amount color and differ
                    // only in bean class; case 3 uses the consume labels and another color.
                    // tv_recharge_finish is set twice, and the status text from
                    // statusToChinese_recharge, given the status and mType, is what remains.
                    switch (mType) {
                        case 1:
                            DechargeBean.DataEntitys.DataEntity.ContentEntity mDechargeBean = (DechargeBean.DataEntitys.DataEntity.ContentEntity)refreshList.get(position);
                            holder.setText(R.id.tv_recharge_cardNumber, getResources().getString(R.string.recharge_cardNumber));
                            holder.setText(R.id.tv_recharge_finish, getResources().getString(R.string.recharge_finish));
                            holder.setTextColor(R.id.tv_money_record, Color.parseColor("#feda15"));
                            holder.setText(R.id.tv_money_record, "+" + mDechargeBean.getAmount() + "元");
                            holder.setText(R.id.tv_recharge_finish, UiUtils.statusToChinese_recharge(mDechargeBean.getStatus(), mType));
                            // createDate is turned into text by DateUtils.longToString with a
                            // pattern precise to the minute.
                            holder.setText(R.id.tv_time_record, DateUtils.longToString(mDechargeBean.getCreateDate(), "yyyy-MM-dd HH:mm"));
                            break;
                        case 2:
                            WithdrawBean.DataEntitys.DataEntity.ContentEntity mWithdrawBean  = (WithdrawBean.DataEntitys.DataEntity.ContentEntity)refreshList.get(position);
                            holder.setText(R.id.tv_recharge_cardNumber, getResources().getString(R.string.recharge_cardNumber));
                            holder.setText(R.id.tv_recharge_finish, getResources().getString(R.string.recharge_finish));
                            holder.setTextColor(R.id.tv_money_record, Color.parseColor("#feda15"));
                            holder.setText(R.id.tv_money_record, "+" + mWithdrawBean.getAmount() + "元");
                            holder.setText(R.id.tv_recharge_finish, UiUtils.statusToChinese_recharge(mWithdrawBean.getStatus(), mType));
                            holder.setText(R.id.tv_time_record, DateUtils.longToString(mWithdrawBean.getCreateDate(), "yyyy-MM-dd HH:mm"));
                            break;
                        case 3:
                            ConsumeBean.DataEntitys.DataEntity.ContentEntity mConsumeBean  = (ConsumeBean.DataEntitys.DataEntity.ContentEntity)refreshList.get(position);
                            holder.setText(R.id.tv_recharge_cardNumber, getResources().getString(R.string.consume_cardNumber));
                            holder.setText(R.id.tv_recharge_finish, getResources().getString(R.string.consume_finish));
                            holder.setTextColor(R.id.tv_money_record, Color.parseColor("#FF3946"));
                            holder.setText(R.id.tv_money_record, "+" + mConsumeBean.getAmount() + "元");
                            holder.setText(R.id.tv_recharge_finish, UiUtils.statusToChinese_recharge(mConsumeBean.getStatus(), mType));
                            holder.setText(R.id.tv_time_record, DateUtils.longToString(mConsumeBean.getCreateDate(), "yyyy-MM-dd HH:mm"));
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        mInitialLoadPending = true;
        UiUtils.deliverToMainThread(() -> {
            if (mInitialLoadPending) {
                mInitialLoadPending = false;
                // Post-increment sends page 1 here and leaves index at 2.
                getRecordDatas(mType,index++);
            }
        },200);
        mMRecordSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mInitialLoadPending = false;
                // Clearing both lists and notifying at once empties the screen before page 1 is
                // requested, so the reply's rows start a fresh list instead of following the old
                // ones.
                mLists.clear();
                refreshList.clear();
                if (myAdapter != null)
                    myAdapter.notifyDataSetChanged();
                getRecordDatas(mType, 1);
            }
        });


        // Vertical list with a divider decoration; the adapter attached here is the one the fetch
        // callbacks notify.
        mMRecordRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMRecordRecyclerView.setAdapter(myAdapter);
        mMRecordRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mMRecordRecyclerView.addItemDecoration(new DividerItemDecoration(
                activity, 1));
    }

    /**
     * 获取数据集合 : 根据初始的type请求:充值,消费或提现记录...
     */
    public void getRecordDatas(int type, int index) {
        // The spinner is turned on for each call, including the delayed first load; each fetcher's
        // error and response callbacks turn it off.
        mMRecordSwipeRefreshLayout.setRefreshing(true);
        String url = "http://203.0.113.10/";
        // Type 3 with index 1, for example, appends /app/deposit/consume.jhtml?pageNumber=1 to the
        // base URL. The fetchers use the page number only in log lines.
        switch (type) {
            case 1:
                url = url + "/app/deposit/decharge.jhtml?pageNumber=" + index;
                getDataToNetDecharge(url,index);
                break;
            case 2:
                url = url + "/app/deposit/withdraw.jhtml?pageNumber=" + index;
                getDataToNetWithdraw(url,index);
                break;
            case 3:
                url = url + "/app/deposit/consume.jhtml?pageNumber=" + index;
                getDataToNetConsume(url, index);
                break;

        }
    }

    /**
     * 消费方式从网络获取数据
     */
    private void getDataToNetConsume(String url, final int index) {

        // The reply arrives as a raw string and is parsed here with Gson into ConsumeBean. Parse
        // errors, and null pointers from a missing message or data, fall to the catch below and
        // reach errorHandler.
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

                if (mMRecordSwipeRefreshLayout != null)
                    mMRecordSwipeRefreshLayout.setRefreshing(false);
                errorHandler(e);
            }

            @Override
            public void onResponse(String response) {
                try {
                    if (mMRecordSwipeRefreshLayout != null)
                        mMRecordSwipeRefreshLayout.setRefreshing(false);
                    LoggerUtils.i( "response:" + response);
                    if (response != null) {
                        Gson gson = new Gson();
                        ConsumeBean consumeBean = gson.fromJson(response, ConsumeBean.class);
                        // Only a message type of exactly "success" adds rows; any other reply is
                        // dropped without a toast.
                        if ("success".equals(consumeBean.getMessage().getType())) {
                            mConsumeList = consumeBean.getData().getData().getContent();
                            LoggerUtils.i( "Recorder_消费记录数据集合长度:" + mConsumeList.size() + ",第" + index + "页.");
                            // An empty page shows the no-records toast and returns before the
                            // adapter is touched, so after a refresh the list stays as cleared.
                            if (mConsumeList.size() == 0) {
                                ToastUtils.showShort("亲,暂无记录喔!");
                                return;
                            }
                            // Rows go into mLists, then temp is built as a copy of refreshList's
                            // current rows followed by all of mLists. On this path, refreshList
                            // and the adapter are left to UiUtils.update; the other two fetchers
                            // add to refreshList and notify directly.
                            mLists.addAll( mConsumeList);
                            ArrayList temp = (ArrayList)((ArrayList)refreshList).clone();
                            temp.addAll(mLists);
                            LoggerUtils.i( refreshList.size() + "     value:" + String.valueOf(refreshList));

                            UiUtils.update(temp, refreshList, myAdapter);

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    errorHandler(e);
                }
            }

        });
    }

    /**
     * Maps the exception class to a toast: a JSON syntax error gives a server error message,
     * connect and socket timeouts give network messages, and anything else gives a generic one.
     * Off the main thread it first posts a call of itself to the main looper, where the thread
     * check passes and only the toast branch runs.
     */
    public void errorHandler(final Throwable t) {
        if(Looper.myLooper() != Looper.getMainLooper()){
            new Handler(Looper.getMainLooper()).post(() -> {
                errorHandler(t);
            });
        }
        if (t instanceof JsonSyntaxException) {
            ToastUtils.showShort("服务器出错!");
        } else if (t instanceof ConnectTimeoutException) {
            ToastUtils.showShort("请检查网络,连接超时");
        } else if (t instanceof SocketTimeoutException) {
            ToastUtils.showShort("请检查网络，读取异常");
        } else {
            ToastUtils.showShort("出错");
        }


    }

    /**
     * 已充方式从网络获取数据
     */
    private void getDataToNetDecharge(String url, final int index) {


        // Here the spinner is stopped before the try block, and Gson parses before the null check.
        // Gson returns null for a null string, so a null response gets through the parse and is
        // then skipped by the check.
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

                if (mMRecordSwipeRefreshLayout != null)
                    mMRecordSwipeRefreshLayout.setRefreshing(false);
               errorHandler(e);

            }

            @Override
            public void onResponse(String response) {
                if (mMRecordSwipeRefreshLayout != null)
                    mMRecordSwipeRefreshLayout.setRefreshing(false);
                try {

                    Gson gson = new Gson();
                    // Parse errors are caught below, printed and passed to errorHandler, which
                    // shows a toast.
                    DechargeBean dechargeBean = gson.fromJson(response, DechargeBean.class);
                    if (response != null) {

                        if ("success".equals(dechargeBean.getMessage().getType())) {
                            mDechargeList = dechargeBean.getData().getData().getContent();

                            if (mDechargeList.size() == 0) {
                                ToastUtils.showShort("亲,暂无记录喔!");
                            } else {
                                mLists.addAll( mDechargeList);
                                // Rows are added to refreshList directly, so successive pages
                                // stack in request order. notifyDataSetChanged runs for empty and
                                // non-empty pages alike.
                                refreshList.addAll( mDechargeList);
                            }
                            myAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    errorHandler(e);
                }


            }
        });
    }

    /**
     * 提现方式从网络获取数据
     */
    private void getDataToNetWithdraw(String url, final int index) {
        // This callback declares WithdrawBean as its result type and receives a bean rather than a
        // string. Unlike the other two paths, onResponse has no try block of its own.
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<WithdrawBean>() {
            @Override
            public void onError(Request request, Exception e) {
                if (mMRecordSwipeRefreshLayout != null)
                    mMRecordSwipeRefreshLayout.setRefreshing(false);
                errorHandler(e);
                LoggerUtils.i( "recordActivity_onError" + e.toString());
            }

            @Override
            public void onResponse(WithdrawBean response) {
                if (mMRecordSwipeRefreshLayout != null)
                    mMRecordSwipeRefreshLayout.setRefreshing(false);
                if (response != null) {

                    // As in the other paths, only a "success" message type changes the lists;
                    // mWithdrawList is then replaced by this page's content.
                    if ("success".equals(response.getMessage().getType())) {
                        mWithdrawList = response.getData().getData().getContent();
                        LoggerUtils.i( "Recorder_提现记录数据集合长度:" + mWithdrawList.size() + ",第" + index + "页.");
                        if (mWithdrawList.size() == 0) {
                            ToastUtils.showShort("亲,暂无记录喔!");
                        } else {
                            mLists.addAll( mWithdrawList);
                            refreshList.addAll( mWithdrawList);
                        }
                        myAdapter.notifyDataSetChanged();
                    }
                }
            }

        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife binds on the root built by super, filling the @Bind fields and the
        // back-click listener through RecordFragment$$ViewBinder.
        ButterKnife.bind(this, rootView);


        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls the view fields. That is the state the callbacks' null
        // checks on the refresh layout guard against when a reply arrives late.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.back_toolbar)
    public void onClick() {
        pop();
    }
}
