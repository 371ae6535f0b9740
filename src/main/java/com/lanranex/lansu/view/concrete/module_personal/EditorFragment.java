/*
 * Shows the signed-in user's profile as eight editable rows and sends the edited profile to the
 * server. init copies the stored user into mItemDataBeen in a fixed order: nickname, gender,
 * birthday, age, job, company, region, signature. Each editor (text screens via activity results,
 * the gender dialog, and the date, job and region pickers) copies the list, swaps one row and
 * hands it to update, which diffs the change into the adapter. An accepted edit sets
 * contentIsChange, and then back or save asks for confirmation. Confirming builds a User from the
 * rows and posts it as JSON. On a success reply the user is stored and returned as a fragment
 * result, and the fragment pops.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ConvertUtils;
import cn.qqtheme.framework.widget.WheelView;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.NormalDialog;
import com.lanranex.lansu.R;
import com.lanranex.lansu.adapter.CommonAdapter;
import com.lanranex.lansu.adapter.base.ViewHolder;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.ItemDataBean;
import com.lanranex.lansu.comm.DiffUtilCallback;
import com.lanranex.lansu.listener.RecyclerItemListener;
import com.lanranex.lansu.model.httpRetrofit.ApiService;
import com.lanranex.lansu.model.httpRetrofit.HttpRetrofit;
import com.lanranex.lansu.model.main.ComSubscriber;
import com.lanranex.lansu.model.other.Message;
import com.lanranex.lansu.user.User;
import com.lanranex.lansu.user.UserManager;
import com.lanranex.lansu.utils.DateUtils;
import com.lanranex.lansu.utils.JsonUtils;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.utils.TimeUtils;
import com.lanranex.lansu.utils.ToastUtils;
import com.lanranex.lansu.utils.TransformerThreadSchedulers;
import com.lanranex.lansu.utils.TransiformUtils;
import com.lanranex.lansu.view.base.BaseFragment;
import com.lanranex.lansu.widget.EditorDividerDecoration;
import com.lanranex.lansu.widget.GenderDialog;
import com.lanranex.lansu.widget.WheelDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑个人信息界面
 */

public class EditorFragment extends BaseFragment {

    @Bind(R.id.back_toolbar)
    FrameLayout mBackToolbar;  //toolbar 组件
    @Bind(R.id.title_toolbar_text)
    TextView mTitleToolbarText;  //toolbar 组件
    @Bind(R.id.submit_textView)
    TextView mSubmitTextView;  //toolbar 组件
    @Bind(R.id.message_editor_recyclerView)
    RecyclerView mMessageEditorRecyclerView;
    private WheelDialog mWheelDialog;

    /**
     * A null bundle leaves the fragment without arguments rather than with an empty bundle.
     */
    public static EditorFragment getInstance(Bundle bundle) {
        EditorFragment mEditorFragment = new EditorFragment();
        if (bundle != null) {
            mEditorFragment.setArguments(bundle);
        }
        return mEditorFragment;
    }

    @Override
    protected int resourceRootViewId() {
        return R.layout.fragment_personal_editor;
    }

    @Override
    protected void onFindView(View view) {
        // Runs after the views are bound, so the toolbar fields are already set.
        mTitleToolbarText.setText("编辑资料");
        mSubmitTextView.setText("保存");
        mSubmitTextView.setVisibility(View.VISIBLE);
        mSubmitTextView.setTextSize(18);
        mSubmitTextView.setTextColor(Color.WHITE);
        // Save does nothing until at least one row was changed; otherwise it opens the confirm
        // dialog.
        mSubmitTextView.setOnClickListener(v -> {
            if (contentIsChange) {
                buidSaveDialog();   //编辑资料保存提示
            }
        });
    }

    /**
     * 在用修改的用户数据中创建新的用户
     */
    private User buildNewUser() {
        // Starts from the stored user and overwrites only fields whose row holds text. An emptied
        // row keeps the stored value. The indexes 0 to 7 follow the row order built in init.
        User mUser = mUserManager.getUser(null);
        if (!TextUtils.isEmpty(mItemDataBeen.get(0).getItemValue())) {
            mUser.setNickName(mItemDataBeen.get(0).getItemValue());
        }
        if (!TextUtils.isEmpty(mItemDataBeen.get(1).getItemValue())) {
            String gender = mItemDataBeen.get(1).getItemValue();
            // Only the exact male label maps to "male"; any other non-empty value, including an
            // English gender string loaded from the user, becomes "female".
            if ("男".equals(gender)) {
                gender = "male";
            } else {
                gender = "female";
            }
            mUser.setGender(gender);
        }
        if (!TextUtils.isEmpty(mItemDataBeen.get(2).getItemValue())) {
            String birth = mItemDataBeen.get(2).getItemValue();
            // The picker stores the birthday as year, 年, month, 月, day, 日. For a two-digit month
            // and day that is 11 characters, and the substrings at 0-4, 5-7 and 8-10 skip the
            // single separator characters to give YYYY-MM-DD. A stored YYYY-MM-DD value passes
            // through unchanged. Shorter strings are left out.
            if (birth.length() >= 10) {
                String y = birth.substring(0, 4);
                String m = birth.substring(5, 7);
                String d = birth.substring(8, 10);
                mUser.setBirth(y + "-" + m + "-" + d);
            }
        }
        if (!TextUtils.isEmpty(mItemDataBeen.get(3).getItemValue())) {
            // Integer.valueOf throws NumberFormatException on non-numeric text.
            mUser.setAge(Integer.valueOf(mItemDataBeen.get(3).getItemValue()));
        }
        if (!TextUtils.isEmpty(mItemDataBeen.get(4).getItemValue())) {
            mUser.setProfession(mItemDataBeen.get(4).getItemValue());
        }
        if (!TextUtils.isEmpty(mItemDataBeen.get(5).getItemValue())) {
            mUser.setCompany(mItemDataBeen.get(5).getItemValue());
        }
        if (!TextUtils.isEmpty(mItemDataBeen.get(6).getItemValue())) {
            mUser.setAddress(mItemDataBeen.get(6).getItemValue());
        }
        if (!TextUtils.isEmpty(mItemDataBeen.get(7).getItemValue())) {
            mUser.setSignature(mItemDataBeen.get(7).getItemValue());
        }
        return mUser;
    }

    /**
     * 提交用户信息到服务器
     */
    private void submitMessageToServer() {
        // Shows the progress dialog built in init; onError and onCompleted hide it again.
        if (mWheelDialog != null && !mWheelDialog.isShowing()) {
            mWheelDialog.show();
        }
        // saveUser is assigned inside the argument so onNext can store and return the same object
        // that was sent.
        HttpRetrofit.getRetrofitByUrl("http://203.0.113.10/")
                .create(ApiService.class)
                .submitPersonalMessage(JsonUtils.toJson(saveUser = buildNewUser()))
                .compose(TransformerThreadSchedulers.get())
                .subscribe(new ComSubscriber<Message>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mWheelDialog != null && mWheelDialog.isShowing()) {
                            mWheelDialog.onDismiss();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (mWheelDialog != null && mWheelDialog.isShowing()) {
                            mWheelDialog.onDismiss();
                        }
                    }

                    @Override
                    public void onNext(Message message) {
                        // Only a success-typed reply stores the user, reloads the user manager,
                        // returns the user under "user_Data" with result code 136 and pops. Any
                        // other reply is only logged, and the editor stays open.
                        if (message.getType().equals(Message.Type.success)) {
                            TransiformUtils.saveUserMessage(saveUser);
                            App.getInstance()
                                    .getUserManager(App.getContext())
                                    .restart(); //重新获取用户数据
                            Bundle mBundle = new Bundle();
                            mBundle.putParcelable("user_Data", saveUser);
                            setFramgentResult(136, mBundle);
                            pop();
                        }
                        LoggerUtils.i("sucess:" + JsonUtils.toJson(message));
                    }
                });
    }


    @Override
    protected void init(View view) {
        // The manager must be set here before any other method reads it: buildNewUser uses it too.
        mUserManager = App.getInstance().getUserManager(App.getContext()); //获取用户管理器
        User mUser = mUserManager.getUser(null);
        // A single progress dialog, reused by every submit.
        mWheelDialog = new WheelDialog.Builder(activity)
                .setMessage("提交数据中 ...")
                .onCreate();
        // The third argument is the row type read in convert. Type 1 rows show a hint and no right
        // icon; type 2 rows show the icon.
        ItemDataBean mItemDataBeanName = new ItemDataBean("昵称", "", 1); //初始化用户昵称
        // "-1" counts as unset, like an empty name, so the row shows the length hint instead.
        if (!TextUtils.isEmpty(mUser.getNickName()) && !mUser.getNickName().equals("-1")) {
            mItemDataBeanName.setItemValue(mUser.getNickName());
        } else {
            mItemDataBeanName.setHint("10个字符以内");
        }

        ItemDataBean mItemDataBeanGender = new ItemDataBean("性别", "", 2);      //初始化用户性别

        if (TextUtils.isEmpty(mUser.getGender())) {
            mItemDataBeanGender.setItemValue("");
        } else {
            mItemDataBeanGender.setItemValue(mUser.getGender());
        }

        ItemDataBean mItemDataBeanBirthday = new ItemDataBean("生日", "", 2); //初始化用户生日

        if (TextUtils.isEmpty(mUser.getBirth())) {
            mItemDataBeanBirthday.setItemValue("");
        } else {
            mItemDataBeanBirthday.setItemValue(mUser.getBirth());
        }
        ItemDataBean mItemDataBeanAge = new ItemDataBean("年龄", "", 1);     //初始化用户年龄

        if (TextUtils.isEmpty("" + mUser.getAge())) {
            mItemDataBeanAge.setHint("");
        } else {
            mItemDataBeanAge.setItemValue("" + mUser.getAge());
        }
        ItemDataBean mItemDataBeanPro = new ItemDataBean("职业", "", 2);  //初始化用户职业

        if (TextUtils.isEmpty(mUser.getProfession())) {
            mItemDataBeanPro.setItemValue("");
        } else {
            mItemDataBeanPro.setItemValue(mUser.getProfession());
        }
        ItemDataBean mItemDataBeanCompany = new ItemDataBean("公司", "", 1);   //初始化用户公司
        // Company treats "-1" as unset, as nickname does, and then shows a prompt hint.
        if (!TextUtils.isEmpty(mUser.getCompany()) && !mUser.getCompany().equals("-1")) {
            mItemDataBeanCompany.setItemValue(mUser.getCompany());
        } else {
            mItemDataBeanCompany.setItemValue("");
            mItemDataBeanCompany.setHint("填写公司,发现同事");
        }
        ItemDataBean mItemDataBeanAddress = new ItemDataBean("区域", "", 2);  //初始化用户区域


        if (TextUtils.isEmpty(mUser.getAddress())) {
            mItemDataBeanAddress.setItemValue("");
        } else {
            mItemDataBeanAddress.setItemValue(mUser.getAddress());
        }
        ItemDataBean mItemDataBeanSign = new ItemDataBean("签名", "", 2);  //初始化用户签名

        if (TextUtils.isEmpty(mUser.getSignature())) {
            mItemDataBeanSign.setItemValue("");
        } else {
            mItemDataBeanSign.setItemValue(mUser.getSignature());
        }

        // The add order fixes the row indexes that buildNewUser, the click handler and every
        // picker rely on.
        mItemDataBeen.add(mItemDataBeanName);
        mItemDataBeen.add(mItemDataBeanGender);
        mItemDataBeen.add(mItemDataBeanBirthday);
        mItemDataBeen.add(mItemDataBeanAge);
        mItemDataBeen.add(mItemDataBeanPro);
        mItemDataBeen.add(mItemDataBeanCompany);
        mItemDataBeen.add(mItemDataBeanAddress);
        mItemDataBeen.add(mItemDataBeanSign);
        mMessageEditorRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // The adapter is kept in mCommonAdapter so update can replace its data and dispatch the
        // diff.
        mMessageEditorRecyclerView.setAdapter(mCommonAdapter = new CommonAdapter<ItemDataBean>(App.getContext(), R.layout.recyclerview_delagate_left_right_textview, mItemDataBeen) {
            @Override
            protected void convert(ViewHolder holder, ItemDataBean itemDataBean, int position) {

                if (itemDataBean.getItemType() == 1) {

                    holder.setVisible(R.id.right_drawable_textview, false); //控制右侧icon显示隐藏
                    holder.setHinText(R.id.value_textview, itemDataBean.getHint() == null ? "" : itemDataBean.getHint());
                    holder.setHinTextColor(R.id.value_textview, Color.parseColor("#b1b1b1"));
                } else {
                    holder.setVisible(R.id.right_drawable_textview, true);
                }

                // Values that are empty or "-1" leave the hint visible. Other values are shown in
                // black.
                if (!TextUtils.isEmpty(itemDataBean.getItemValue()) && !itemDataBean.getItemValue().equals("-1")) {
                    holder.setText(R.id.value_textview, itemDataBean.getItemValue());
                    holder.setTextColor(R.id.value_textview, Color.BLACK);
                }
                LoggerUtils.i("value:" + itemDataBean.getItemName());
                holder.setText(R.id.name_field_textview, itemDataBean.getItemName());
            }
        });
        mMessageEditorRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mMessageEditorRecyclerView.addItemDecoration(new EditorDividerDecoration(activity, LinearLayoutManager.VERTICAL));

        mMessageEditorRecyclerView.addOnItemTouchListener(new RecyclerItemListener(mMessageEditorRecyclerView) {
            @Override
            public void OnItemClickListener(RecyclerView.ViewHolder vh, MotionEvent e) {
                // The adapter position picks the editor. Row 3 (age) has no handler; it is filled
                // by the birthday picker.
                int position = vh.getAdapterPosition();
                if (position == 0) { //昵称
                    // The request code tells onActivityResult which row the returned text belongs
                    // to.
                    startActivityForResult(new Intent(activity,
                            MessageDialogActivity.class), EDITOR_CODE_NAME);

                } else if (position == 1) {//性别
                    buidGenderDialog(); //弹出性别选择Dialog

                } else if (position == 2) {  //生日选择
                    dataPicker();

                } else if (position == 4) {
                    onOptionPicker();
                } else if (position == 5) {
                    startActivityForResult(new Intent(activity,
                            MessageDialogActivity.class), EDITOR_CODE_COMPANY);
                } else if (position == 6) {
                    addressPicker();
                } else if (position == 7) {
                    startActivityForResult(new Intent(activity,
                            MessageDialogActivity.class), EDITOR_CODE_SIGN);
                }
            }
        });

    }


    /**
     * Holds the user last sent by submitMessageToServer so the success callback can persist and
     * return it.
     */
    private User saveUser = null;
    /**
     * 1,2,3代表修改用户资料的类型代码
     */
    public static final int EDITOR_CODE_NAME = 1;
    public static final int EDITOR_CODE_COMPANY = 2;
    public static final int EDITOR_CODE_SIGN = 3;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 132 carries edited text, under the "editor_message" extra. Other codes
        // and a null extra leave the rows as they are.
        if (resultCode == 132) {   //返回编辑的数据
            ItemDataBean mItemDataBean = null;
            int position = -1;
            String content = data.getStringExtra("editor_message");
            if (content != null) {
                if (requestCode == EDITOR_CODE_NAME) {  //昵称修改
                    position = 0;
                    mItemDataBean = new ItemDataBean("昵称", content, 1);
                } else if (requestCode == EDITOR_CODE_COMPANY) {
                    position = 5;
                    mItemDataBean = new ItemDataBean("公司", content, 1);
                } else if (requestCode == EDITOR_CODE_SIGN) {
                    position = 7;
                    mItemDataBean = new ItemDataBean("签名", content, 1);
                }
                // An unknown request code leaves mItemDataBean null, so nothing changes.
                if (mItemDataBean != null) {
                    contentIsChange = true;
                    // Edits go into a copy so update can diff the old list against the new one.
                    List<ItemDataBean> mDatas = new ArrayList<>();
                    mDatas.addAll(mItemDataBeen);
                    mDatas.set(position, mItemDataBean);
                    update(mItemDataBeen, mDatas);
                }
            }
        }
    }

    /**
     * 快速比较来更新数据
     */

    private void update(List<ItemDataBean> oldData, List<ItemDataBean> newData) {
        LoggerUtils.i("update   tag");
        // The diff has to be computed before oldData is cleared, because the callback compares
        // against its contents.
        DiffUtilCallback<ItemDataBean> mDiffUtilCallback = new DiffUtilCallback<ItemDataBean>(oldData, newData);
        DiffUtil.DiffResult mDiffResult = DiffUtil.calculateDiff(mDiffUtilCallback);
        // The new list is set on the adapter before the diff is dispatched, so the notified
        // positions match the data it binds.
        mCommonAdapter.setData(newData);
        mDiffResult.dispatchUpdatesTo(mCommonAdapter);
        // After the diff, the old list is emptied and the field points to the new list. The next
        // edit then copies and diffs from the current rows.
        if (oldData != null) {
            oldData.clear();
            mItemDataBeen = newData;
        }

    }


    @Override
    protected boolean isAdapterSystemBar() {
        return false;
    }

    /**
     * The eight profile rows in the order set by init. Editors replace the whole list through
     * update instead of editing it in place.
     */
    List<ItemDataBean> mItemDataBeen = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super inflates the root view fills the @Bind fields before onFindView and
        // init use them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is destroyed.
        ButterKnife.unbind(this);
    }

    /**
     * Set to true by every accepted edit. It decides whether back and save show the confirm
     * dialog.
     */
    private volatile boolean contentIsChange = false;
    private CommonAdapter mCommonAdapter = null; //创建唯一的adapter实例

    @OnClick({R.id.back_toolbar, R.id.submit_textView})
    public void onClick(View view) {
        // Only the back button is handled here. Leaving with unsaved edits asks first; otherwise
        // the fragment pops at once.
        switch (view.getId()) {
            case R.id.back_toolbar:
                if (contentIsChange) {
                    buidSaveDialog();   //编辑资料保存提示
                } else {
                    pop();
                }
                break;
        }
    }

    private DatePicker mDatePicker;
    private GenderDialog mGenderDialog;
    private NormalDialog mNormalDialog;
    private OptionPicker mOptionPicker;
    private AddressPicker mPicker;
    private UserManager mUserManager;

    /**
     * 日期选择器
     */
    private void dataPicker() {
        // The picker and its listener are built once and reused on later taps.
        if (mDatePicker == null) {
            mDatePicker = new DatePicker(activity, 0);
            mDatePicker.setRangeStart(1900, 1, 0);// 开始日期
            mDatePicker.setRangeEnd(2022, 1, 1);  //结束日期
            mDatePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    // Choosing the date already stored returns early, so no change is flagged.
                    if ((year + "年" + month + "月" + day + "日").equals(mItemDataBeen.get(2).getItemValue())) { //没有改变的话不进行更新操作
                        return;
                    }
                    List<ItemDataBean> datas = new ArrayList<ItemDataBean>();
                    datas.addAll(mItemDataBeen);

                    ItemDataBean mItemData = new ItemDataBean("生日",
                            year + "年" + month + "月" + day + "日", 2);

                    // A date later than now is rejected with a toast, and neither the birthday nor
                    // the age changes.
                    long time = DateUtils.stringToLong(year + "-" + month + "-" + day, "yyyy-MM-dd");
                    long currentTime = System.currentTimeMillis();
                    if (time > currentTime) {
                        ToastUtils.showShort("选择的时间有误,请重新选择");
                    } else {
                        contentIsChange = true;
                        // Age is the plain difference of the current year and the chosen year, so
                        // a birthday not yet reached this year still counts. If the current year
                        // is 30 above the chosen one, the age row shows 30.
                        int c = Integer.parseInt(TimeUtils.formatCurrentTime("yyyy-MM-dd").substring(0, 4));
                        int b = Integer.parseInt(year);
                        // The age and birthday rows change together in one list, so one update
                        // dispatches both.
                        datas.set(3, new ItemDataBean("年龄", "" + (c - b), 1)); //更换年龄
                        datas.set(2, mItemData);
                        //更新数据
                        update(mItemDataBeen, datas);
                    }

                }
            });

        }
        mDatePicker.show();
    }

    /**
     * 职业选择
     */
    private void onOptionPicker() {
        // Built once, with the fixed job list; later taps reuse it.
        if (mOptionPicker == null) {
            String[] datas = new String[]{"IT  计算机/互联网/通信", "制造  生产/工艺/制造", "医疗  医疗/护理/制药",
                    "金融  金融/银行/投资/保险", "商业  商业/服务业/个体经营", "文化  文化/广告/传媒",
                    "娱乐  娱乐/艺术/表演", "法律  律师/法务", "教育  教育/培训", "行政  行政/公务员/事业单位",
                    "模特  模特", "空姐  空姐", "学生  学生", "其他职业"};

            mOptionPicker = new OptionPicker(activity, datas);
            mOptionPicker.setOffset(2);
            // Preselects the second entry the first time the picker opens.
            mOptionPicker.setSelectedIndex(1);
            mOptionPicker.setTextSize(14);
            mOptionPicker.setLineConfig(new WheelView.LineConfig(0f));
            mOptionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    // Choosing the job already shown returns without flagging a change.
                    if (item.equals(mItemDataBeen.get(4).getItemValue())) {
                        return;
                    }
                    contentIsChange = true;
                    ItemDataBean mBean = new ItemDataBean("职业", item, 2);
                    List<ItemDataBean> mDatas = new ArrayList<ItemDataBean>();
                    mDatas.addAll(mItemDataBeen);
                    mDatas.set(4, mBean);
                    update(mItemDataBeen, mDatas);
                }
            });


        }
        mOptionPicker.show();
    }


    /**
     * 区域三级联动
     */
    private void addressPicker() {
        try {

            // The region data is read from the city.json asset and parsed only when the picker is
            // first created.
            if (mPicker == null) {
                ArrayList<Province> data = new ArrayList<>();
                String json = ConvertUtils.toString(App.getInstance().getAssets().open("city.json"));
                data.addAll(JsonUtils.listJson(json, Province.class));
                mPicker = new AddressPicker(activity, data);
                mPicker.setCycleDisable(true);
                mPicker.setSelectedItem("广东省", "深圳市", "南山区");

                mPicker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        // With no county only a toast is shown and the row stays unchanged.
                        if (county == null) {
                            ToastUtils.showShort("province : " + province + ", city: " + city);
                        } else {
                            LoggerUtils.i("update:" + county.getAreaName() + "  provice:" + province.getAreaName());
                            // The row value is the province, city and county names joined without
                            // separators. Choosing the same value returns early.
                            if ((province.getAreaName() + city.getAreaName() + county.getAreaName())
                                    .equals(mItemDataBeen.get(6).getItemValue())) { //没有改变时不执行以下操作
                                return;
                            }
                            contentIsChange = true;
                            ItemDataBean bean = mItemDataBeen.get(6);
                            ItemDataBean mBean = new ItemDataBean("区域",
                                    province.getAreaName() + city.getAreaName() + county.getAreaName(), 2);

                            List<ItemDataBean> datas = new ArrayList<ItemDataBean>();
                            datas.addAll(mItemDataBeen);
                            datas.set(6, mBean);
                            update(mItemDataBeen, datas);

                        }
                    }
                });
            }

            mPicker.show();
        } catch (Exception e) {
            LoggerUtils.i(e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * 性别
     */
    private void buidGenderDialog() {
        // Built once; both click handlers read row 1 at click time, so they always compare against
        // the current list.
        if (mGenderDialog == null) {
            mGenderDialog = new GenderDialog(activity);
            mGenderDialog.setFemaleClick(v -> {
                // Tapping the gender already set returns before dismissDialog, so the dialog stays
                // open.
                if ("女".equals(mItemDataBeen.get(1).getItemValue())) { //没有改变的情况下不执行操作
                    return;
                }

                contentIsChange = true;
                dismissDialog(mGenderDialog);
                List<ItemDataBean> datas = new ArrayList<ItemDataBean>();
                datas.addAll(mItemDataBeen);
                ItemDataBean mItemData = new ItemDataBean("性别", "女", 1);
                datas.set(1, mItemData);
                update(mItemDataBeen, datas);
                LoggerUtils.i("data d b:" + datas.get(1) + "    b:" + mItemDataBeen.get(1));
            });

            mGenderDialog.setmaleClick(v -> {
                if ("男".equals(mItemDataBeen.get(1).getItemValue())) { //没有改变的情况下不执行操作
                    return;
                }

                contentIsChange = true;
                dismissDialog(mGenderDialog);
                List<ItemDataBean> datas = new ArrayList<ItemDataBean>();
                datas.addAll(mItemDataBeen);
                ItemDataBean mItemData = new ItemDataBean("性别", "男", 1);
                datas.set(1, mItemData);
                update(mItemDataBeen, datas);
            });
        }
        showDialog(mGenderDialog);
    }

    /**
     * Null-safe and shows only a dialog that is hidden, so repeated taps do not show it twice.
     */
    private void showDialog(Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Null-safe and dismisses only a dialog that is showing.
     */
    private void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 创建弹出框
     */
    private void buidSaveDialog() {
        // The confirm dialog is built once; back and save both reuse it.
        if (mNormalDialog == null) {
            mNormalDialog = new NormalDialog(activity);
            mNormalDialog.isTitleShow(false)
                    .bgColor(Color.parseColor("#ffffff"))
                    .cornerRadius(5)
                    .contentTextColor(Color.parseColor("#ffffff"))
                    .dividerColor(Color.parseColor("#222222"))
                    .btnTextSize(15.5f, 15.5f)
                    .btnTextColor(Color.parseColor("#393939"), activity.getResources().getColor(R.color.main_color))
                    .btnPressColor(Color.parseColor("#f1f1f1"))
                    .widthScale(0.85f)
                    .content("您已经对个人信息修改,是否保存?")
                    .contentTextColor(Color.parseColor("#393939"))
                    .contentGravity(Gravity.CENTER)
                    .showAnim(new BounceTopEnter())
                    .dismissAnim(new SlideBottomExit());
            // The first button only closes the dialog and keeps the edits. The second closes it
            // and submits the rows to the server.
            mNormalDialog.setOnBtnClickL(() -> {
                if (mNormalDialog != null && mNormalDialog.isShowing()) {
                    mNormalDialog.dismiss();
                }
            }, () -> {
                if (mNormalDialog != null && mNormalDialog.isShowing()) {
                    mNormalDialog.dismiss();
                }
                submitMessageToServer();  //提交数据到服务器

            });
        }
        showDialog(mNormalDialog);
    }
}
