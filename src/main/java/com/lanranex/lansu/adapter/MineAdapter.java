/*
 * Feeds the profile screen's PullZoomRecyclerView from a list of MineMessageBean entries: position
 * 0 is a header, the last position a sign block, and every position between is a content row. The
 * type at each position decides which holder is built and how the bean at that index is cast and
 * bound. The header shows the user's mobile or a login prompt, content rows show text with a left
 * icon, and the sign block is visible only while UserManager reports a login. The header holder
 * also registers its views with the PullZoomRecyclerView as zoom view and header container.
 */
package com.lanranex.lansu.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dinuscxj.pullzoom.PullZoomRecyclerView;
import com.lanranex.lansu.R;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.ContentMineBean;
import com.lanranex.lansu.bean.HeaderMineBean;
import com.lanranex.lansu.bean.MineMessageBean;
import com.lanranex.lansu.user.User;
import com.lanranex.lansu.user.UserManager;
import com.lanranex.lansu.utils.LoggerUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<MineMessageBean> mList;
    private PullZoomRecyclerView mPullZoomRecyclerView;
    public static final int ITEM_HEADER = 0;
    public static final int ITEM_CONTENT = 1;
    public static final int ITEM_SIGN = 2;

    public MineAdapter(Context context, PullZoomRecyclerView mPullZoomRecyclerView, List<MineMessageBean> list) {
        this.mContext = context;
        this.mList = list;
        this.mPullZoomRecyclerView = mPullZoomRecyclerView;
    }

    /**
     * Only swaps the list reference; the caller must notify the adapter for rows to refresh.
     */
    public void setDatas(List<MineMessageBean> mDatas) {
        this.mList = mDatas;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is tested first, so a one-item list gives only the header. With five items, 0
        // is the header, 4 the sign block, and 1 to 3 are content rows.
        if (position == 0) {
            return ITEM_HEADER;
        } else if (position == mList.size() - 1) {
               return ITEM_SIGN;
        } else {
            return ITEM_CONTENT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Content and header get their own layouts; every other type falls through to the
        // center-text layout held by SignHolder.
        return viewType == ITEM_CONTENT ?
                new ContentHolder(LayoutInflater.from(mContext).inflate(R.layout.recyclerview_mine_message_content, parent, false)) :
                viewType == ITEM_HEADER ?
                        new HeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.recyclerview_mine_message_header, parent, false), mPullZoomRecyclerView) :
                        new SignHolder(LayoutInflater.from(mContext).inflate(R.layout.famelayout_center_text, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == ITEM_HEADER) {
            HeaderHolder mHeaderHolder = (HeaderHolder) holder;
            // The cast assumes the first entry is a HeaderMineBean, just as content positions must
            // hold ContentMineBean.
            HeaderMineBean mHeaderMineBean = (HeaderMineBean) mList.get(position);
            User mUser = mHeaderMineBean.getUser();
            LoggerUtils.i("Logg    ---   >:" + ((HeaderMineBean) mList.get(position)).getUser());
            // With no user, the header text keeps whatever it showed before.
            if (mUser == null) {
                return;
            }
            // A signed-in user with a null mobile gets an empty text instead of "null".
            if (mUser.isSignIn()) {
                mHeaderHolder.mSignMessageTextView.setText(mUser.getMobile() == null ? "" : mUser.getMobile());
            } else {
                mHeaderHolder.mSignMessageTextView.setText("点击登录");
            }
        }
        if (type == ITEM_CONTENT) {
            ContentMineBean mContentMineBean = (ContentMineBean) mList.get(position);
            ((ContentHolder) holder).mTextView.setText(mContentMineBean.getContent());
            //drawableLeft
            Drawable mDrawable = App.getContext().getResources().getDrawable(mContentMineBean.getDrawableResId());
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size here; otherwise the icon would have empty bounds.
            mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
            ((ContentHolder) holder).mTextView.setCompoundDrawables(mDrawable, null, null, null);
        }
        if (type == ITEM_SIGN) {
            SignHolder mSignHolder = (SignHolder) holder;
            /**
             * 进行登陆后的View的显示和隐藏;
             */
            UserManager mUserManager = App.getInstance().getUserManager(App.getContext());

            // Visibility is set on both branches, so a reused holder cannot keep the state from an
            // earlier login check.
            if (mUserManager.isLogin()) {//已经登陆
                mSignHolder.mView.setVisibility(View.VISIBLE);
            } else {
                mSignHolder.mView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.profile_image)
        CircleImageView mProfileImage;

        @Bind(R.id.sign_message_textView)
        TextView mSignMessageTextView;

        public HeaderHolder(View itemView, PullZoomRecyclerView mPullZoomRecyclerView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Assigns the same field that ButterKnife.bind has just set, looked up by the same id.
            mSignMessageTextView = (TextView) itemView.findViewById(R.id.sign_message_textView);

            //千万不要漏了 设置 PullZoomRecyclerView  zoom

            mPullZoomRecyclerView.setZoomView(itemView.findViewById(R.id.header_recycle_sign_linearlayout));
            // Zoom view, zoom flag and header container are set each time a header holder is
            // created, pointing the list at the newest header view.
            mPullZoomRecyclerView.setIsZoomEnable(true);
            mPullZoomRecyclerView.setHeaderContainer((ViewGroup) itemView);
        }
    }


    static class SignHolder extends RecyclerView.ViewHolder {
        View mView;

        public SignHolder(View itemView) {
            super(itemView);
            mView = itemView;
        }
    }

    static class ContentHolder extends RecyclerView.ViewHolder {
        TextView mTextView;

        public ContentHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.mainMessage_textView);
        }
    }
}
