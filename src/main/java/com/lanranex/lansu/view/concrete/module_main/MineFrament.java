/*
 * Builds the "mine" page as a pull-zoom list fed to MineAdapter from mList: one header row for the
 * user, four menu rows and a logout row. Taps are resolved by adapter position and either open
 * ComFragmentActivity with a pager index, ask for login, or show the logout dialog. The header's
 * sign-in state follows the stored is_login flag and login messages on RxBus. When that state
 * changes, isLoginShow swaps in a copied list and applies a DiffUtil result. Views are bound in
 * onCreateView and unbound in onDestroyView, while the bus subscription lasts until onDestroy.
 */
package com.lanranex.lansu.view.concrete.module_main;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dinuscxj.pullzoom.PullZoomRecyclerView;
import com.lanranex.lansu.R;
import com.lanranex.lansu.adapter.MineAdapter;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.ContentMineBean;
import com.lanranex.lansu.bean.HeaderMineBean;
import com.lanranex.lansu.bean.MessengerBean;
import com.lanranex.lansu.bean.MineMessageBean;
import com.lanranex.lansu.comm.DiffUtilCallback;
import com.lanranex.lansu.listener.RecyclerItemListener;
import com.lanranex.lansu.model.other.RxBus;
import com.lanranex.lansu.user.UserManager;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.utils.SPUtils;
import com.lanranex.lansu.utils.TransformerThreadSchedulers;
import com.lanranex.lansu.view.base.BaseCommFragment;
import com.lanranex.lansu.view.concrete.module_personal.ComFragmentActivity;
import com.lanranex.lansu.widget.MineDecoration;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class MineFrament extends BaseCommFragment {
    @Bind(R.id.back_toolbar)
    FrameLayout backToolbar;
    @Bind(R.id.mine_content_recyclerview)
    PullZoomRecyclerView mineContentRecyclerview;
    @Bind(R.id.toolbar_comm)
    Toolbar mToolbarComm;
    @Bind(R.id.title_toolbar_text)
    TextView titleToolbarText;

    /**
     * The row order set in init matches the click positions: 0 is the header, 1 to 4 are menu rows
     * and 5 is logout. isLoginShow relies on index 0 being a HeaderMineBean.
     */
    List<MineMessageBean> mList = new ArrayList<>();

    private MineAdapter mMineAdapter;
    private Drawable mDrawable;
    private ArrayMap<String, Integer> mMap = new ArrayMap<>();
    /**
     * Holds the RxBus subscription made in init. It is released in onDestroy, not in
     * onDestroyView.
     */
    CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    private UserManager mUserManager;
    /**
     * Created on the first logout tap and reused on later taps.
     */
    private MaterialDialog mMaterialDialog = null;

    /**
     * Arguments are set only for a non-null bundle, so with null the fragment has no arguments.
     */
    public static MineFrament getInstance(Bundle bundle) {
        MineFrament mineFrament = new MineFrament();
        if (bundle != null) {
            mineFrament.setArguments(bundle);
        }
        return mineFrament;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mine_message;
    }

    @Override
    protected void findViews(View view, Bundle savedInstanceState) {

    }

    @Override
    public void init(View v, Bundle state) {
        // Kept for the login checks in the row click handler.
        mUserManager = App.getInstance().getUserManager(App.getContext());
        titleToolbarText.setText("我的");
        backToolbar.setVisibility(View.GONE);

        // Header row with view type 0, built from the current user. Its user's sign-in flag is the
        // state isLoginShow compares against.
        mList.add(new HeaderMineBean(App.getInstance().getUserManager(activity).getUser(null), 0, ""));
        ContentMineBean mContentMineBean = new ContentMineBean(1, "");
        mContentMineBean.setDrawableResId(R.mipmap.personal_message);
        mContentMineBean.setContent("个人信息");

        ContentMineBean passwordChangeBean = new ContentMineBean(1, "修改密码");
        passwordChangeBean.setDrawableResId(R.mipmap.changepasssword);

        ContentMineBean rePasswordChangeBean = new ContentMineBean(1, "重置密码");
        rePasswordChangeBean.setDrawableResId(R.mipmap.repassword);

        ContentMineBean opinionBean = new ContentMineBean(1, "意见反馈");
        opinionBean.setDrawableResId(R.mipmap.opinion_feekback);

        mList.add(mContentMineBean);
        mList.add(passwordChangeBean);
        mList.add(rePasswordChangeBean);
        mList.add(opinionBean);

        // View type 2 marks the logout row, which is added last and so sits at index 5.
        MineMessageBean mMineMessageBean = new MineMessageBean(2, "退出登录");
        mList.add(mMineMessageBean);

        mineContentRecyclerview.setLayoutManager(new LinearLayoutManager(activity));
        mineContentRecyclerview.getRecyclerView().addItemDecoration(new MineDecoration(activity, LinearLayoutManager.VERTICAL));


        // The adapter starts out holding the same list object as mList; isLoginShow later hands it
        // a new list.
        mineContentRecyclerview.setAdapter(mMineAdapter = new MineAdapter(App.getContext(), mineContentRecyclerview, mList));
        mineContentRecyclerview.getRecyclerView().setItemAnimator(new DefaultItemAnimator());

        // Reads the stored login flag, which defaults to false when never saved. isLoginShow
        // changes the rows only if this differs from the header user's state.
        final boolean tag = (boolean) SPUtils.get(App.getContext(), "is_login", false);
        isLoginShow(tag);

        mineContentRecyclerview.getRecyclerView().addOnItemTouchListener(new RecyclerItemListener(mineContentRecyclerview.getRecyclerView()) {
            @Override
            public void OnItemClickListener(RecyclerView.ViewHolder vh, MotionEvent e) {
                // The position comes from the adapter, so a holder no longer in the adapter gives
                // NO_POSITION (-1), which matches no branch.
                int position = vh.getAdapterPosition();
                LoggerUtils.i("position:" + position + "  x:" + e.getX() + "    y:" + e.getY());
                // The header reacts only when the tap lands inside its tag view, and even then it
                // only starts login when the user is not logged in.
                if (position == 0) {
                    if (isTagView(e, position)) {
                        LoggerUtils.i("你已经被点击了");
                        if (!mUserManager.isLogin()) {
                            mUserManager.toLogin(null);
                        }

                    }
                } else if (position == 1) {
                    // This row needs login: without it, login is started and nothing opens.
                    if (!mUserManager.isLogin()) {
                        mUserManager.toLogin(null);
                        return;
                    }
                    Intent mIntent = new Intent(activity, ComFragmentActivity.class);
                    mIntent.putExtra("pager", 4);
                    startActivity(mIntent);

                } else if (position == 2) {
                    Intent mIntent = new Intent(activity, ComFragmentActivity.class);
                    mIntent.putExtra("pager", 3);
                    startActivity(mIntent);
                } else if (position == 3) {
                    Intent mIntent = new Intent(activity, ComFragmentActivity.class);
                    mIntent.putExtra("pager", 2);
                    startActivity(mIntent);


                } else if (position == 4) {
                    Intent mIntent = new Intent(activity, ComFragmentActivity.class);
                    mIntent.putExtra("pager", 0);
                    startActivity(mIntent);

                } else if (position == 5) {
                    // The last row asks for confirmation before logging out.
                    toSignUp();
                }

            }
        });
        // Receives every object posted on the bus, on the threads chosen by
        // TransformerThreadSchedulers. Only a MessengerBean carrying one of two whois/type pairs
        // changes the header: the first pair sets the signed-out state and the second the
        // signed-in one.
        Subscription mSubscription = RxBus.getInstance().getSerializedSubject()
                .compose(TransformerThreadSchedulers.get())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o instanceof MessengerBean) {
                            MessengerBean mMessengerBean = (MessengerBean) o;
                            mMessengerBean.getCode();
                            int whois = mMessengerBean.getWhois();
                            int type = mMessengerBean.getType();
                            if (whois == 559240 && type == 34833) {
                                isLoginShow(false);
                            } else if ((whois == 559240 && type == 624769)) {
                                isLoginShow(true);
                            }
                        }

                    }
                });
        mCompositeSubscription.add(mSubscription);

    }

    /**
     * Tests whether a touch falls inside the header's tag view. The event's y is moved into the
     * child's coordinates by subtracting the child's top; for example, a touch at y 150 on a child
     * with top 100 gives 50, which is checked against the tag view's bounds inside the child. The
     * x value is used unchanged. The comparisons are strict, so a touch exactly on an edge returns
     * false.
     */
    private boolean isTagView(MotionEvent e, int position) {
        int x = (int) e.getX();
        int y = (int) e.getY();

        RecyclerView mRecyclerView = mineContentRecyclerview.getRecyclerView();
        RecyclerView.LayoutManager mLayoutManager = mRecyclerView.getLayoutManager();

        View mChildView = mLayoutManager.findViewByPosition(position);
        View mTagView = mChildView.findViewById(R.id.header_recycle_sign_linearlayout);
        y -= mChildView.getTop();

        if ((mTagView.getLeft() < x && mTagView.getRight() > x) && (mTagView.getTop() < y && mTagView.getBottom() > y)) {
            return true;
        }
        return false;

    }


    /**
     * Updates the rows for a new sign-in state and does nothing when the header already matches.
     * The copy holds the same bean objects as mList, so setting the sign-in flag and mobile on the
     * header user also changes them in the old list. The diff is computed from the old and new
     * lists before the adapter receives the new list, and is then dispatched. The explicit
     * notifyItemChanged calls refresh the last row and the header whatever the diff reports, and
     * mList then points at the new list.
     */
    private void isLoginShow(boolean tag) {
        HeaderMineBean mHeaderMineBean = (HeaderMineBean) mList.get(0);
        if (mHeaderMineBean.getUser().isSignIn() != tag) {

            List<MineMessageBean> nDatas = new ArrayList<>();
            nDatas.addAll(mList);
            HeaderMineBean mineBean = (HeaderMineBean) nDatas.get(0);
            mineBean.getUser().setSignIn(tag);
            mineBean.getUser().setMobile(App.getInstance().getUserManager(App.getContext()).getUser(null).getMobile());
            DiffUtilCallback mDiffUtilCallback = new DiffUtilCallback(mList, nDatas);
            DiffUtil.DiffResult mDiffResult = DiffUtil.calculateDiff(mDiffUtilCallback);
            mMineAdapter.setDatas(nDatas);
            mDiffResult.dispatchUpdatesTo(mMineAdapter);

            mMineAdapter.notifyItemChanged(nDatas.size() - 1);
            mMineAdapter.notifyItemChanged(0);
            mList.clear();
            mList = nDatas;
        }
    }

    /**
     * Shows the logout confirmation and cancelling only dismisses it.
     */
    private void toSignUp() {
        if (mMaterialDialog == null) {
            mMaterialDialog = new MaterialDialog(activity);
            mMaterialDialog.setMessage("确定退出登录吗?");
            mMaterialDialog.setPositiveButton("退出", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming posts the signed-out pair on RxBus, stores is_login as false and
                    // username as "-1", and restarts the user manager. It then dismisses the
                    // dialog and updates the header directly.
                    RxBus.getInstance().postMessage(new MessengerBean().setWhois(559240).setType(34833));
                    SPUtils.put(App.getContext(), "is_login", false);
                    SPUtils.put(App.getContext(), "username", "-1");
                    App.getInstance().getUserManager(activity).restart();
                    mMaterialDialog.dismiss();
                    isLoginShow(false);
                }
            });
            mMaterialDialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMaterialDialog.dismiss();
                }
            });
        }
        mMaterialDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields to the root view produced by the base class.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields through MineFrament$$ViewBinder.unbind.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the bus subscription so no more login messages reach this fragment.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }

    }

}
