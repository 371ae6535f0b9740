/*
 * Shows a list of messages fetched from a server, with an empty-state label as a fallback. The
 * base class inflates the layout named by resourceRootViewId, and ButterKnife then binds the
 * fields. init sets the title, schedules the delayed empty check and starts the asynchronous
 * fetch. A successful response stores its list in `data` and gives it to a new adapter. The
 * delayed check and the network callback share `data`, and both may run after the view is
 * destroyed.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.lanranex.lansu.R;
import com.lanranex.lansu.bean.MessageBean;
import com.lanranex.lansu.manager.OkHttpClientManager;
import com.lanranex.lansu.utils.DateUtils;
import com.lanranex.lansu.view.base.BaseFragment;

import java.util.List;

/**
 * 我的信息fragment
 */
public class MessageFragment extends BaseFragment {

    @Bind(R.id.back_toolbar)
    FrameLayout mBackToolbar;
    @Bind(R.id.title_toolbar_text)
    TextView mTitleToolbarText;
    @Bind(R.id.submit_textView)
    TextView mSubmitTextView;
    @Bind(R.id.message_tv_no)
    TextView mMessageTvNo;
    @Bind(R.id.lv_my_message)
    ListView mLvMyMessage;

    /**
     * Stays null until a successful response arrives. The delayed check treats null the same as an
     * empty list.
     */
    private List<MessageBean.DataEntity> data;

    /**
     * The Bundle is attached only when it is non-null, so passing null leaves the fragment with no
     * arguments.
     */
    public static final MessageFragment getInstance(Bundle bundle){
        MessageFragment mMessageFragment = new MessageFragment();
        if(bundle!=null){
            mMessageFragment.setArguments(bundle);
        }
        return mMessageFragment;
    }
    @Override
    protected int resourceRootViewId() {
        return R.layout.fragment_m_message;
    }

    @Override
    protected boolean isAdapterSystemBar() {
        return false;
    }

    @Override
    protected void onFindView(View view) {

    }

    @Override
    protected void init(View view) {
        mTitleToolbarText.setText("我的信息");
        // The empty-list label stays hidden for 1.5 s after init and is shown afterwards unless
        // messages have arrived.
        mMessageTvNo.postDelayed(() -> {
            // The runnable can fire after onDestroyView has unbound the fields. The null check
            // keeps it from touching a released view.
            if(mMessageTvNo!=null && (data==null || data.isEmpty())){
                mMessageTvNo.setVisibility(View.VISIBLE);
            }
        },1500);
        initData();
    }

    protected void initData() {
        // Failures are ignored here, so `data` stays null and the delayed check later shows the
        // empty label.
        OkHttpClientManager.getAsyn("http://203.0.113.10/app/member/message/list.jhtml", new OkHttpClientManager.ResultCallback<MessageBean>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(MessageBean response) {
                // A null list view means the view was destroyed before the reply arrived. Only a
                // reply whose message type is "success" replaces `data`.
                if(mLvMyMessage!=null && "success".equals(response.getMessage().getType())){
                    data = response.getData();
                    mLvMyMessage.setAdapter(new MyBaseAdapter(data));
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding comes after super because it needs the root view that super returns.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, and the callbacks' null checks rely on that.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.back_toolbar)
    public void onClick() {
        // `activity` comes from BaseFragment. The back button closes the whole host activity, not
        // just this fragment.
        activity.finish();
    }

    private class MyBaseAdapter extends BaseAdapter{

        /**
         * Holds the list it was built with. Each successful response builds a new adapter.
         */
        List<MessageBean.DataEntity> datas;

        public MyBaseAdapter(List<MessageBean.DataEntity> datas) {
            this.datas = datas;
        }

        @Override
        public int getCount() {
            // Reports zero rows when the response carried a null list.
            return datas!=null ? datas.size():0;
        }

        @Override
        public MessageBean.DataEntity getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row inflates the item layout and caches its three text views in a ViewHolder
            // tag. Recycled rows reuse that holder and skip findViewById.
            if(convertView == null){
                holder = new ViewHolder();
                convertView = View.inflate(activity,R.layout.item_message_lv,null);
                holder.mTv_msg_content = (TextView) convertView.findViewById(R.id.tv_msg_content);
                holder.mTv_msg_type = (TextView) convertView.findViewById(R.id.tv_msg_type);
                holder.mTv_msg_date = (TextView) convertView.findViewById(R.id.tv_msg_date);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            MessageBean.DataEntity data = getItem(position);
            holder.mTv_msg_content.setText(data.getContent());
            // The message title goes into the view named for the type.
            holder.mTv_msg_type.setText(data.getTitle());
            // The creation timestamp is formatted to minute precision as year-month-day
            // hour:minute.
            holder.mTv_msg_date.setText(DateUtils.longToString(data.getCreate_date(),"yyyy-MM-dd HH:mm"));
            return convertView;
        }
    }

    /**
     * Per-row cache of the text views, stored as the row view's tag.
     */
    private class ViewHolder {
        private TextView mTv_msg_content;
        private TextView mTv_msg_type;
        private TextView mTv_msg_date;
    }
}
