/*
 * Shows the signed-in user's profile as a list of field/value rows under a header with an account
 * label and a background image. init first fills the list from the locally stored User. It then
 * fetches the profile by mobile number, converts the reply into a User with a computed age, saves
 * it and swaps the new rows into the same list. The edit button opens EditorFragment for a result,
 * and a returned User refreshes the rows the same way. mItems is the single list backing the
 * adapter, so init, onNext and onFragmentResult all update that instance through UiUtils.update.
 * The network subscription is kept in mCompositeSubscription until onDestroy.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanranex.lansu.R;
import com.lanranex.lansu.adapter.CommonAdapter;
import com.lanranex.lansu.adapter.base.ViewHolder;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.Area;
import com.lanranex.lansu.bean.Member;
import com.lanranex.lansu.bean.PersonalMessageItem;
import com.lanranex.lansu.imageloader.LoaderManager;
import com.lanranex.lansu.model.httpRetrofit.ApiService;
import com.lanranex.lansu.model.httpRetrofit.HttpRetrofit;
import com.lanranex.lansu.model.main.ComSubscriber;
import com.lanranex.lansu.model.other.DataBlock;
import com.lanranex.lansu.user.User;
import com.lanranex.lansu.utils.DateUtils;
import com.lanranex.lansu.utils.DisplayUtil;
import com.lanranex.lansu.utils.JsonUtils;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.utils.TransformerThreadSchedulers;
import com.lanranex.lansu.utils.TransiformUtils;
import com.lanranex.lansu.utils.UiUtils;
import com.lanranex.lansu.view.base.BaseFragment;
import com.lanranex.lansu.widget.DividerItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PersonalFragment extends BaseFragment {

    /**
     * 返回图标
     */
    @Bind(R.id.back_toolbar)
    FrameLayout mBackToolbar;
    /**
     * 中间标题
     */
    @Bind(R.id.title_toolbar_text)
    TextView mTitleToolbarText;
    /**
     * 右边编辑按钮
     */
    @Bind(R.id.submit_textView)
    TextView mSubmitTextView;
    /**
     * ToolBar
     */
    @Bind(R.id.toolbar_comm)
    Toolbar mToolbarComm;
    /**
     * 图像
     */
    @Bind(R.id.circleImageView)
    CircleImageView mCircleImageView;
    /**
     * 个性签名
     */
    @Bind(R.id.personal_sign)
    TextView mPersonalSign;
    @Bind(R.id.service_linearlayout)
    LinearLayout mServiceLinearlayout;
    @Bind(R.id.message_recyclerView)
    RecyclerView mMessageRecyclerView;

    @Bind(R.id.appBar_layout)
    AppBarLayout mAppBarLayout;

    @Bind(R.id.count_textView)
    TextView mCountTextView;
    @Bind(R.id.cImageViewBg)
    ImageView mCImageViewBg;

    /**
     * Rows built from the stored User at init time, already reversed; only copied into mItems,
     * never shown directly.
     */
    private List<PersonalMessageItem> mList;
    /**
     * The same instance is given to the adapter and to every UiUtils.update call, so it must be
     * mutated, never reassigned, or the adapter would keep showing the old list.
     */
    List<PersonalMessageItem> mItems = new ArrayList<>();
    /**
     * Created in init and unsubscribed in onDestroy; stays null if the fragment is destroyed
     * before init runs, hence the null check there.
     */
    CompositeSubscription mCompositeSubscription = null;
    /**
     * Assigned inside the setAdapter call in init, and reused by the later refreshes that need it.
     */
    private CommonAdapter adapter = null;

    private PhotoViewAttacher mPhotoViewAttacher;

    @Override
    protected boolean isAdapterSystemBar() {
        return false;
    }

    public static PersonalFragment getInstance(Bundle bundle) {
        // A null bundle leaves the arguments unset instead of setting an empty bundle.
        PersonalFragment mPersonalFragment = new PersonalFragment();
        if (bundle != null) {
            mPersonalFragment.setArguments(bundle);
        }
        return mPersonalFragment;
    }

    @Override
    protected int resourceRootViewId() {
        return R.layout.fragment_personal;
    }

    @Override
    protected void onFindView(View view) {
        // The app bar and toolbar are cleared to transparent so they no longer paint their own
        // colour over the header.
        mAppBarLayout.setBackgroundColor(Color.TRANSPARENT);
        mToolbarComm.setBackgroundColor(Color.TRANSPARENT);
        mTitleToolbarText.setText("个人信息");
        mSubmitTextView.setText("编辑");

        mSubmitTextView.setVisibility(View.VISIBLE);
        // TextView treats this plain number as scaled pixels (sp).
        mSubmitTextView.setTextSize(18);
        mSubmitTextView.setTextColor(Color.WHITE);
    }

    @Override
    protected void init(View view) {
        mCompositeSubscription = new CompositeSubscription();
        // The stored user's mobile number serves both as the account label and as the key for the
        // profile request below.
        User mUser = App.getInstance().getUserManager(App.getContext()).getUser(null);
        // The background image is loaded at full screen width and a fixed 250dp height.
        LoaderManager.loadResIdToBackground(mCImageViewBg, R.drawable.gerenxinxi_bj, App.getContext(), DisplayUtil.getScreenWidth(App.getContext()), DisplayUtil.dp2px(App.getContext(), 250));
        mCountTextView.setText("账号   " + mUser.getMobile());
        mList = TransiformUtils.buildListPersonalMessage(mUser);
        // buildListPersonalMessage's order is reversed for display, e.g. rows [a, b, c] are shown
        // as c, b, a; both refresh paths below reverse too, so the order stays consistent.
        Collections.reverse(mList);
        if (mList != null) {
            mItems.addAll(mList);
        }

        // Each row puts the item's field name in the left text view and its value in the right
        // one.
        mMessageRecyclerView.setAdapter(adapter = new CommonAdapter<PersonalMessageItem>(activity, com.lanranex.lansu.R.layout.textview_left_right, mItems) {
            @Override
            protected void convert(ViewHolder holder, PersonalMessageItem personalMessageItem, int position) {
                holder.setText(com.lanranex.lansu.R.id.field_textview, personalMessageItem.getField());
                holder.setText(com.lanranex.lansu.R.id.data_textview, personalMessageItem.getData());
            }
        });

        mMessageRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mMessageRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mMessageRecyclerView.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));

        // The reply payload is re-serialised to JSON and parsed as Member, and its area goes
        // through the same round trip into Area, so the next step can cast getData() to Member.
        Subscription mSubscription = HttpRetrofit.configService(ApiService.class, "http://203.0.113.10/").fetchPersonalMessage(mUser.getMobile())
                .map(dataBlock -> {
                    LoggerUtils.i("dataBlock" + JsonUtils.toJson(dataBlock));
                    Member m = JsonUtils.parserJson(JsonUtils.toJson(dataBlock.getData()), Member.class);
                    String jsonA = JsonUtils.toJson(m.getArea());
                    Area area = JsonUtils.parserJson(jsonA, Area.class);
                    m.setArea(area);
                    dataBlock.setData(m);
                    LoggerUtils.i("data");
                    return dataBlock;

                })
                .map(dataBlock -> {
                    // Converts the Member to a User, derives the age and saves the User; the user
                    // manager is restarted only after the save. The payload is then replaced by
                    // the User that onNext casts.
                    User user = TransiformUtils.memberTransferToUser((Member) dataBlock.getData());
                    String birth = user.getBirth();
                    if (!(birth == null || birth.length() == 0)) {
                        LoggerUtils.i("birth:" + birth);
                        // Birth must be yyyy-MM-dd, e.g. "1990-05-20"; a value that fails to parse
                        // only prints a stack trace and leaves the age unset, and the user is
                        // still saved.
                        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            Date mDate = mSimpleDateFormat.parse(birth);
                            int age = DateUtils.getAge(mDate);
                            LoggerUtils.i("age:" + age);
                            user.setAge(age);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    TransiformUtils.saveUserMessage(user);
                    App.getInstance().getUserManager(App.getContext()).restart();
                    dataBlock.setData(user);
                    return dataBlock;
                })
                .compose(TransformerThreadSchedulers.get())
                .subscribe(new ComSubscriber<DataBlock>() {

                    @Override
                    public void onNext(DataBlock dataBlock) {
                        User user = (User) dataBlock.getData();
                        LoggerUtils.i("dataBlock" + JsonUtils.toJson(dataBlock)+"   user:"+user);
                        List<PersonalMessageItem> mList = TransiformUtils.buildListPersonalMessage(user);
                        // A null or empty list leaves the rows already on screen unchanged.
                        if(mList==null||mList.isEmpty()){
                            return;
                        }
                        Collections.reverse(mList);
                        UiUtils.update(mList,mItems,adapter);
                    }
                });
        mCompositeSubscription.add(mSubscription);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fields are bound only after the base class has built the root view, so they refer to
        // views inside it.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and nulls every bound field; the subscription is not
        // cancelled here but in onDestroy.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.toolbar_comm, R.id.submit_textView, R.id.back_toolbar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_toolbar:
                LoggerUtils.i("back_toolbar");
                // Back finishes the whole host activity rather than just leaving this fragment.
                activity.finish();
                break;
            case R.id.submit_textView:
                // Request code 17 is the one onFragmentResult checks for; the editor starts with
                // no arguments.
                startForResult(EditorFragment.getInstance(null), 17);
                break;

        }

    }

    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only this request/result pair is handled, and it expects data to carry a User under
        // "user_Data"; any other pair only reaches the base class.
        if (requestCode == 17 && resultCode == 136) {
            User mUser = data.getParcelable("user_Data");
            List<PersonalMessageItem> mList = TransiformUtils.buildListPersonalMessage(mUser);
            if(mList==null||mList.isEmpty()){
                return;
            }
            Collections.reverse(mList);
            UiUtils.update(mList,mItems,adapter);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the profile request if it is still running, so onNext no longer fires after
        // this.
        if (mCompositeSubscription != null) {

            mCompositeSubscription.unsubscribe();
        }
    }

}
