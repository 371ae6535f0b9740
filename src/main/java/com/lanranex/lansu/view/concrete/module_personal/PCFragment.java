/*
 * Builds a personal-center screen as a three-column grid: a full-width header at position 0, a
 * full-width tab row at position 1, then cards built from a locally created MineItemBean list. A
 * RecyclerItemListener routes touches. Header and tab rows are hit-tested by touch coordinates and
 * sent to onClick(View), while cards send their adapter position to onClick(int). Both handlers
 * check login first, then either start the login flow or launch an activity with a "pager" or
 * "index" extra. An RxBus subscription re-binds the header on certain messages. It is held in a
 * CompositeSubscription that is cleared in onDestroyView and unsubscribed in onDestroy.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanranex.lansu.R;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.MessengerBean;
import com.lanranex.lansu.bean.MineItemBean;
import com.lanranex.lansu.listener.RecyclerItemListener;
import com.lanranex.lansu.model.other.RxBus;
import com.lanranex.lansu.user.User;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.utils.TransiformUtils;
import com.lanranex.lansu.view.base.BaseCommFragment;
import com.lanranex.lansu.view.concrete.module_main.WebActivity;
import com.lanranex.lansu.widget.CircleImageView;
import com.lanranex.lansu.widget.PCDivider;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class PCFragment extends BaseCommFragment {
    /**
     * The hash of the simple class name, compared with a message's whois in the bus handler.
     */
    public static final int TAG = PCFragment.class.getSimpleName().hashCode();
    /**
     * View types from getItemViewType: HEADER for position 0, MENU for position 1, BODY for every
     * other position.
     */
    public static final int HEADER = 0;
    public static final int MENU = 1;
    public static final int BODY = 2;
    @Bind(R.id.container_recycler)
    RecyclerView mContainerRecycler;
    /**
     * Card data. Adapter position p reads mData index p - 2 because the two full-width rows come
     * first; for example, position 2 shows mData.get(0).
     */
    List<MineItemBean> mData = new ArrayList<>();
    private PCAdapter mPCAdapter;
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    private GridLayoutManager mGridLayoutManager = null;

    /**
     * A null bundle leaves the fragment's arguments unset.
     */
    public static final PCFragment getInstance(Bundle bundle) {
        PCFragment mPCFragment = new PCFragment();
        if (null != bundle)
            mPCFragment.setArguments(bundle);
        return mPCFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_personal_center;
    }

    @Override
    protected void findViews(View view, Bundle savedInstanceState) {
    }

    @Override
    public void init(View v, Bundle state) {
        mContainerRecycler.setLayoutManager(mGridLayoutManager = new GridLayoutManager(activity, 3));
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions 0 and 1 take all three spans and span the full width, while each card
                // takes one span. Cards therefore sit three to a row: positions 2, 3 and 4 fill
                // the first card row, and 5, 6 and 7 the next.
                return (position == 0 || position == 1) ? 3 : 1;
            }
        });
        mContainerRecycler.setAdapter(mPCAdapter = new PCAdapter(App.getContext()));
        mContainerRecycler.addItemDecoration(new PCDivider(activity));
        // Clearing first stops a repeat init on the same fragment instance from appending the
        // built list a second time.
        mData.clear();
        mData.addAll(TransiformUtils.buildMineBeans());
        mContainerRecycler.setItemAnimator(new DefaultItemAnimator());
        mContainerRecycler.addOnItemTouchListener(new RecyclerItemListener(mContainerRecycler) {
            @Override
            public void OnItemClickListener(RecyclerView.ViewHolder vh, MotionEvent e) {
                // Header and tab row share PCHolder, so they are told apart by the id of the row's
                // root view.
                if (vh instanceof PCAdapter.PCHolder) {
                    PCAdapter.PCHolder mHolder = (PCAdapter.PCHolder) vh;
                    View v = mHolder.itemView;
                    if (v.getId() == R.id.header_pc_linearlayout) {
                        // A touch on the header row counts only inside the inner
                        // entity_header_linearlayout block.
                        if (isClickHeader(e, v))
                            onClick(v.findViewById(R.id.entity_header_linearlayout));
                    }
                    if (v.getId() == R.id.tab_linearlayout) {
                        View tab = findTabView(v, e);
                        if (null != tab)
                            onClick(tab);
                    }
                } else if (vh instanceof PCAdapter.PCBodyHolder) {

                    PCAdapter.PCBodyHolder mPCBodyHolder = (PCAdapter.PCBodyHolder) vh;
                    // The raw adapter position is passed on. Card actions in onClick(int)
                    // therefore start at case 2, the first card.
                    onClick(mPCBodyHolder.getAdapterPosition());
                }
            }
        });
        // The subscription is released in onDestroyView and added again when the view is
        // recreated.
        Subscription mSubscription = RxBus.getInstance().getSerializedSubject().subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                LoggerUtils.i("PCfragment O:" + o + "   tag:" + (o instanceof MessengerBean) + "  tag:" + PCFragment.TAG);
                if (o instanceof MessengerBean) {
                    MessengerBean mMessengerBean = (MessengerBean) o;
                    // Either of these two types from this sender re-binds position 0, which
                    // refreshes the nickname text from the current user.
                    if (mMessengerBean.getWhois() == 559240) {
                        if (mMessengerBean.getType() == 34833) {
                            mPCAdapter.notifyItemChanged(0);
                        } else if (mMessengerBean.getType() == 624769) {
                            mPCAdapter.notifyItemChanged(0);
                        }
                    } else if (mMessengerBean.getWhois() != TAG) {

                    }
                }
            }
        });
        mCompositeSubscription.add(mSubscription);
    }

    /**
     * Returns true when the user is not logged in, after starting the login flow. Callers
     * therefore go ahead only on false.
     */
    private boolean isDoLogin() {
        boolean tag = App.getInstance().getUserManager(activity).isLogin();
        if (!tag) {
            App.getInstance().getUserManager(activity).toLogin(null);
        }
        return !tag;
    }

    /**
     * Maps card positions 2 to 10 to actions. For example, 4 opens the order list with index 1, 5
     * opens a web page titled 我的收藏, and 8 starts a customer-service chat. Any other position does
     * nothing.
     */
    public void onClick(int position) {
        LoggerUtils.i("position:" + position);
        if (!isDoLogin()) {
            switch (position) {
                case 2:
                    start(ComFragmentActivity.class, null, 12);
                    break;
                case 3:
                    start(ComFragmentActivity.class, null, 13);
                    break;
                case 4:
                    startOrderItem(1);
                    break;
                case 5:
                    Intent intent = new Intent(activity, WebActivity.class);
                    intent.putExtra("weburl", "http://203.0.113.10/wap/member/favorite/list.jhtml?app=1");
                    intent.putExtra("titl_name", "我的收藏");
                    startActivity(intent);
                    break;
                case 6:
                    start(ComFragmentActivity.class, null, 14);
                    break;
                case 7:
                    start(ComFragmentActivity.class, null, 17);
                    break;
                case 8:
                    // Exceptions from starting the chat are caught and printed so a tap never
                    // crashes the screen.
                    try {

                        if (RongIM.getInstance() != null)
                            RongIM.getInstance().startCustomerServiceChat(getActivity(), "123654", "title");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                case 9:
                    start(ComFragmentActivity.class, null, 16);
                    break;
                case 10:
                    start(ComFragmentActivity.class, null, 15);
                    break;
            }
        }
    }

    /**
     * The "pager" extra is added only when non-null. Bundle extras are merged afterwards, so a
     * "pager" key inside the bundle would overwrite it.
     */
    private void start(Class clazz, Bundle bundle, Integer pager) {
        Intent mIntent = new Intent(activity, clazz);
        if (null != pager)
            mIntent.putExtra("pager", pager);
        if (null != bundle) {
            mIntent.putExtras(bundle);
        }
        startActivity(mIntent);
    }

    /**
     * Handles the header and the four tab views. The tabs open the order list with index 2 to 5.
     * The header opens ComFragmentActivity with pager 4, and only that branch uses the intent and
     * empty bundle built above.
     */
    public void onClick(View v) {
        if (!App.getInstance().getUserManager(App.getContext()).isLogin()) {
            App.getInstance().getUserManager(App.getContext()).toLogin(null);
        } else {
            Intent mIntent = new Intent(activity, ComFragmentActivity.class);
            Bundle mBundle = new Bundle();
            switch (v.getId()) {
                case R.id.wait_pay_linearlayout://待付款
                    startOrderItem(2);
                    break;
                case R.id.wait_send_linearlayout://待发货
                    startOrderItem(3);
                    break;
                case R.id.wait_receive_linearlayout://待收货
                    startOrderItem(4);
                    break;
                case R.id.wait_score_linearlayout://待评价
                    startOrderItem(5);
                    break;
                case R.id.entity_header_linearlayout:
                    mIntent.putExtra("pager", 4);
                    mIntent.putExtras(mBundle);
                    startActivity(mIntent);
                    break;
            }
        }
    }

    //订单查看Item界面
    private void startOrderItem(int index) {

        // MyOrderActivity gets "index" values 1 to 5: 1 from the card at position 4 and 2 to 5
        // from the tabs.
        Intent mIntent = new Intent(activity, MyOrderActivity.class);
        mIntent.putExtra("index", index);
        startActivity(mIntent);
    }

    /**
     * Only the touch x is checked, with exclusive bounds. A touch on a tab edge or outside all
     * four tabs returns null, and the caller ignores it.
     */
    private View findTabView(View v, MotionEvent e) {
        // Casting truncates the touch x, so 120.7 becomes 120 before the bounds checks.
        int x = (int) e.getX();
        View target =v.findViewById(R.id.wait_pay_linearlayout);
        if (target.getLeft() < x && target.getRight() > x) {
            return target;
        }
        target = v.findViewById(R.id.wait_send_linearlayout);
        if (target.getLeft() < x && target.getRight() > x) {
            return target;
        }
        target = v.findViewById(R.id.wait_receive_linearlayout);
        if (target.getLeft() < x && target.getRight() > x) {
            return target;
        }
        target = v.findViewById(R.id.wait_score_linearlayout);
        if (target.getLeft() < x && target.getRight() > x) {
            return target;
        }
        return null;
    }

    private boolean isClickHeader(MotionEvent e, View v) {
        View target =v.findViewById(R.id.entity_header_linearlayout);
        // The touch point is shifted by the row's left and top before comparing it with the
        // target's bounds. With a strict test on all four sides, a touch exactly on an edge is not
        // a hit. For example, row top 300, touch y 350 and target spanning 20 to 80 gives y 50,
        // which is inside.
        float x = e.getX() - v.getLeft();
        float y = e.getY() - v.getTop();
        boolean tag = target.getLeft() < x && x < target.getRight() &&
                y > target.getTop() && y < target.getBottom();
        return tag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind field mContainerRecycler through the generated ViewBinder for this root
        // view.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() unsubscribes the current subscriptions but leaves the composite usable, so a
        // recreated view can add a new one. unbind then sets mContainerRecycler back to null.
        mCompositeSubscription.clear();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mCompositeSubscription) {
            // After unsubscribe the composite is closed, and anything added later is unsubscribed
            // at once.
            mCompositeSubscription.unsubscribe();
        }
    }

    public final class PCAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private LayoutInflater mLayoutInflater;

        public PCAdapter(Context context) {
            mLayoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemViewType(int position) {
            int viewType = BODY;
            if (position == 0) {
                viewType = HEADER;
            } else if (position == 1) {
                viewType = MENU;
            }
            return viewType;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Header and tab row both use PCHolder with different layouts, and every other type
            // gets a PCBodyHolder.
            RecyclerView.ViewHolder viewHolder = viewType == HEADER ? new PCHolder(mLayoutInflater.inflate(R.layout.recyclerview_mine_header, parent, false)) :
                    viewType == MENU ? new PCHolder(mLayoutInflater.inflate(R.layout.recyclerview_menu_tab, parent, false)) :
                            new PCAdapter.PCBodyHolder(mLayoutInflater.inflate(R.layout.recyclerview_card_item, parent, false));
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof PCBodyHolder) {
                PCAdapter.PCBodyHolder mPCBodyHolder = (PCBodyHolder) holder;
                // Cards are offset by the two full-width rows.
                mPCBodyHolder.mTextView.setText(mData.get(position - 2).getSubscrition());
                // getImageUrl holds a drawable resource id as a string. Integer.valueOf throws
                // NumberFormatException on anything that is not an integer.
                mPCBodyHolder.mImageView.setImageResource(Integer.valueOf(mData.get(position - 2).getImageUrl()));
            }
            if (holder instanceof PCHolder) {
                LoggerUtils.i("vh:" + holder + "    text:" + holder.itemView);
                if (null != holder.itemView) {
                    // Only a row whose layout contains nickname_textView gets the user's name, so
                    // the tab row, which shares PCHolder, skips this block.
                    if (holder.itemView.findViewById(R.id.nickname_textView) != null) {
                        TextView mNickNameTextView = (TextView) holder.itemView.findViewById(R.id.nickname_textView);
                        User mUser = App.getInstance().getUserManager(App.getContext()).getUser(null);
                        LoggerUtils.i("isLogin:"+mUser.isSignIn()+"     logger:"+mUser.toString()+"   mUser:"+mUser);
                        if (!mUser.isSignIn()) {
                            mNickNameTextView.setText("点击登陆");
                        } else {
                            String nickName = mUser.getNickName();
                            // An empty nickname or "-1" falls back to the mobile number.
                            if (TextUtils.isEmpty(nickName) || "-1".equals(nickName)) {
                                nickName = mUser.getMobile();
                            }
                                mNickNameTextView.setText(nickName);
                            CircleImageView view = (CircleImageView) holder.itemView.findViewById(R.id.my_iv_headImg);
                        }
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            // Two more than the card count for the header and tab row, so an empty mData still
            // shows those two rows.
            return mData.size() + 2;
        }

        public final class PCHolder extends RecyclerView.ViewHolder {

            public PCHolder(View itemView) {
                super(itemView);
            }
        }

        public final class PCBodyHolder extends RecyclerView.ViewHolder {
            ImageView mImageView;
            TextView mTextView;

            /**
             * Looks up the icon and text views once, when the holder is created, for reuse on
             * every bind.
             */
            public PCBodyHolder(View itemView) {
                super(itemView);
                mImageView = (ImageView) itemView.findViewById(R.id.icon_imageview_mine);
                mTextView = (TextView) itemView.findViewById(R.id.text_mine_textview);
            }
        }
    }
}
