/*
 * Shows a form for creating or editing a delivery address and posts it to the server. init reads
 * the fragment arguments; in edit mode it copies the passed address into the inputs and seeds the
 * area id. The region comes either from the location listener or from the province/city/district
 * picker. Both paths show the names and call sendLocationToService, whose reply sets aredId2, the
 * area id that is later submitted. The save button runs commit, which calls isNull to validate the
 * inputs and copy them into fields, then posts them to the save or update endpoint and pops the
 * fragment on success.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.lanranex.lansu.R;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.baidumap.LocationService;
import com.lanranex.lansu.bean.AddressBean;
import com.lanranex.lansu.bean.CommonBean;
import com.lanranex.lansu.bean.PositionBean;
import com.lanranex.lansu.bean.ProvinceBean;
import com.lanranex.lansu.manager.OkHttpClientManager;
import com.lanranex.lansu.utils.JsonUtils;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.utils.SPUtils;
import com.lanranex.lansu.utils.StringUtils;
import com.lanranex.lansu.utils.ToastUtils;
import com.lanranex.lansu.utils.UiUtils;
import com.lanranex.lansu.view.base.BaseFragment;
import com.lanranex.lansu.widget.WheelDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 新增收货地址或者修改收货地址界面
 */
public class AddAddressFragment extends BaseFragment {

    /**
     * These are message codes for handler, which acts only on FINISH.
     */
    protected static final int LOADING = 1;
    protected static final int FINISH = 2;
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
    @Bind(R.id.tv_dingwei)
    TextView mTvDingwei;
    @Bind(R.id.iv_address_getlocation)
    ImageView mIvAddressGetlocation;
    @Bind(R.id.address_getlocation)
    RelativeLayout mAddressGetlocation;
    @Bind(R.id.et_address_province)
    TextView mEtAddressProvince;
    @Bind(R.id.rl_address_province)
    RelativeLayout mRlAddressProvince;
    @Bind(R.id.et_address_city)
    TextView mEtAddressCity;
    @Bind(R.id.rl_address_ascriptionRegion)
    RelativeLayout mRlAddressAscriptionRegion;
    @Bind(R.id.et_address_neighborhood)
    TextView mEtAddressNeighborhood;
    @Bind(R.id.rl_address_neighborhood)
    RelativeLayout mRlAddressNeighborhood;
    @Bind(R.id.et_address_doorplate)
    EditText mEtAddressDoorplate; //门牌号
    @Bind(R.id.address_detailAddress)
    RelativeLayout mAddressDetailAddress;
    @Bind(R.id.et_address_postcode)
    EditText mEtAddressPostcode;
    @Bind(R.id.et_address_name)
    EditText mEtAddressName;
    @Bind(R.id.address_name)
    RelativeLayout mAddressName;
    @Bind(R.id.et_address_IdentityNumber)
    EditText mEtAddressIdentityNumber; //证件号码
    @Bind(R.id.et_address_number)
    EditText mEtAddressNumber; //电话号码
    @Bind(R.id.address_phoneNumber)
    RelativeLayout mAddressPhoneNumber;
    @Bind(R.id.cb_address_setDefault)
    CheckBox mCbAddressSetDefault;
    @Bind(R.id.address_setDefault)
    RelativeLayout mAddressSetDefault;
    @Bind(R.id.bt_address_keep)
    Button mBtAddressKeep;
    @Bind(R.id.text_address_neighborhood)
    TextView mText_address_neighborhood;
    @Bind(R.id.rl_address_neighborhood_relativelayout)
    RelativeLayout mRl_address_neighborhood_relativelayout;
    /**
     * A progress dialog that commit shows while a save request is pending; both request callbacks
     * dismiss it.
     */
    WheelDialog mWheelDialog;
    /**
     * The last province, city and district from the location listener. They keep "-1" until a
     * result with a province arrives.
     */
    String province = "-1";
    String city = "-1";
    String street = "-1";
    /**
     * The address passed as "reviseData" in edit mode, read by addAddressOrEditAddress.
     */
    private AddressBean.DataEntity mData;
    private AddressPicker mPicker; //地区选择器
    /**
     * Set from the "isRevise" argument. It decides whether the passed address is loaded and
     * whether commit calls the update or the save endpoint.
     */
    private boolean mIsRevise; //是否是修改收货地址(boolean变量默认在创建对象时为false)
    /**
     * mContact, mIdentityNumber, mPhone, mPostCode and mDoorplate are filled by isNull from the
     * inputs right before commit reads them, so they hold the text of the last save attempt.
     */
    private String mContact;  //收货人名字
    private String mIdentityNumber; //身份证号码
    /**
     * Set by isNull and sent as "isVerify". It is true only when the ID number is non-empty and
     * matches the pattern.
     */
    private boolean idCardIsTrue;
    private String mPhone;  //电话号码
    private String mProvince; //省
    private String mCity;  //市
    private String mNeighborhood; //区
    private String mPostCode;  //邮编
    private String mDoorplate = ""; //门牌号
    /**
     * isDefaultAress follows the checkbox through the listener from initEvent and is sent as
     * "isDefault". isDefaultAress_itent holds the default flag that came with the arguments or the
     * passed address.
     */
    private boolean isDefaultAress = false;
    private boolean isDefaultAress_itent = false;
    /**
     * These hold the replies that getProvinceForNet stores for types 1, 2 and 3.
     */
    private ProvinceBean mProvinceForNet;
    private ProvinceBean mCityForNet;
    private ProvinceBean mNeighborhoodForNet;
    /**
     * The area id sent as "areaId". It starts as "", is seeded from the passed address in edit
     * mode, and is replaced on each successful sendLocationToService reply.
     */
    private String aredId2 = "";
    private String selecedProvince;
    private String selecedCity;
    private String selecedNeighborhood;
    /**
     * The address id taken from the "id" argument; it is sent only with an update.
     */
    private int id;

    // 获取百度定位信息回调
    private final BDLocationListener locationListener = new BDLocationListener() {

        // A result of type TypeServerError is passed over without action. Otherwise a null
        // province means no usable fix, so the user is told to choose manually and the service is
        // stopped. A fix with a province stores the three names, requests their area id, stops the
        // service and shows the names joined. Exceptions are caught and printed so they stay
        // inside this callback.
        @Override
        public void onReceiveLocation(BDLocation location) {
            LoggerUtils.i("定位回来");
            if (location != null) {
                try {
                    if (location.getLocType() != BDLocation.TypeServerError) {
                        LoggerUtils.i("code:" + location.getLocType());
                        if (location.getProvince() == null) {
                            ToastUtils.showShort("定位失败请手动选择");
                            LocationService.mLocationService(App.getContext()).stop();
                        } else {
                            province = location.getProvince();
                            city = location.getCity();
                            street = location.getDistrict();
                            sendLocationToService(province, city, street);
                            LocationService.mLocationService(App.getContext()).stop();
                            // The names appear before the area-id reply arrives. If that request
                            // fails, sendLocationToService clears this text, and isNull then
                            // refuses to save.
                            mText_address_neighborhood.setText(province + city + street);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    };
    /**
     * On FINISH it reads the "area" preference as three space-separated names. For example, "P C
     * D" fills province P, city C and district D into the three text views. It then requests their
     * area id and shows a success toast.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case FINISH:

                    String area = (String) SPUtils.get(App.getContext(), "area", "");

                    if (area != null) {
                        String province = area.split(" ")[0];
                        mEtAddressProvince.setText(province);
                        String city = area.split(" ")[1];
                        mEtAddressCity.setText(city);
                        String neighborhood = area.split(" ")[2];
                        mEtAddressNeighborhood.setText(neighborhood);
                        sendLocationToService(province, city, neighborhood);
                        ToastUtils.show(App.getContext(), "定位成功", Toast.LENGTH_SHORT);
                    } else {
                        ToastUtils.show(App.getContext(), "定位失败,请手动输入", Toast.LENGTH_SHORT);
                    }

                    break;
                default:
                    break;
            }
        }
    };
    /**
     * In edit mode init replaces this with the "reviseData" address. After a successful update
     * commit sets its default flag and stores it under the "address" preference.
     */
    AddressBean.DataEntity mAreadList = new AddressBean.DataEntity();


    @Override
    protected boolean isAdapterSystemBar() {
        return false;
    }

    /**
     * Arguments are attached only when a bundle is given. init reads "isRevise", "reviseData",
     * "id" and "isDefaultAress_itent" from them; without a bundle the fragment opens in add mode.
     */
    public static final AddAddressFragment getInstance(Bundle bundle) {
        AddAddressFragment mAddAddressFragment = new AddAddressFragment();

        if (bundle != null) {
            mAddAddressFragment.setArguments(bundle);
        }
        return mAddAddressFragment;
    }

    @Override
    protected int resourceRootViewId() {
        return R.layout.fragment_add_address;
    }

    @Override
    protected void onFindView(View view) {


    }

    /**
     * 根据标志位设置标题文本和编辑框文本
     */
    private void addAddressOrEditAddress(Bundle bundle) {

        if (mIsRevise) {

            mData = (AddressBean.DataEntity) bundle.getSerializable("reviseData");
            mEtAddressName.setText(mData.getConsignee());
            mEtAddressNumber.setText(mData.getPhone());
            AddressBean.DataEntity.ProvinceAreaEntity mProvinceAreaEntity = mData.getProvinceArea();
            String mProvince;
            if (mProvinceAreaEntity != null) {
                mProvince = mProvinceAreaEntity.getName();
            } else {
                mProvince = "";
            }
            AddressBean.DataEntity.CityAreaEntity mCityAreaEntity = mData.getCityArea();
            String mCity;
            if (mCityAreaEntity != null) {
                mCity = mCityAreaEntity.getName();
            } else {
                mCity = "";
            }
            AddressBean.DataEntity.AreaEntity mAreaEntity = mData.getArea();
            String mNeighborhood;
            if (mAreaEntity != null) {
                mNeighborhood = mAreaEntity.getName();
            } else {
                mNeighborhood = "";
            }
            String mDoorplate = mData.getAddress();
            mEtAddressDoorplate.setText(mDoorplate);

            mEtAddressPostcode.setText(mData.getZipCode());
            mEtAddressIdentityNumber.setText(mData.getIdCard());
            mText_address_neighborhood.setText(mProvince + mCity + mNeighborhood);
            isDefaultAress_itent = mData.isIsDefault();
            // setChecked calls the listener from initEvent only when the state changes. Because
            // init registers that listener first, a true flag also sets isDefaultAress to true,
            // while false leaves it at its initial false.
            mCbAddressSetDefault.setChecked(isDefaultAress_itent);
            LoggerUtils.i("意图传递过来的默认情况为: " + isDefaultAress_itent);
            mTitleToolbarText.setText("修改收货地址");

        } else {
            mTitleToolbarText.setText("新增收货地址");
        }
    }

    /**
     * initEvent must run before the arguments are read so that the checkbox listener sees the
     * edit-mode default flag. The root area list is requested whenever arguments exist, in add
     * mode as well as edit mode.
     */
    @Override
    protected void init(View view) {
        //初始化布局
        mTitleToolbarText.setText("新增地址");
        mTitleToolbarText.setTextColor(Color.WHITE);
        mWheelDialog = new WheelDialog.Builder(activity).setMessage("请求中...").onCreate();
        initEvent();

        Bundle mBundle = getArguments();
        if (mBundle != null) {
            mIsRevise = mBundle.getBoolean("isRevise", false);
            getProvinceForNet(1, "");
            if (mIsRevise) {
                mAreadList = (AddressBean.DataEntity) mBundle.getSerializable("reviseData");
                // Seeding aredId2 lets an edit that keeps the old region submit the original area
                // id. If the passed address has no area, aredId2 stays "".
                if (mAreadList.getArea() != null) {
                    aredId2 = String.valueOf(mAreadList.getArea().getId());
                }
                // The id falls back to 0 when the argument is absent.
                id = mBundle.getInt("id", 0);
                isDefaultAress_itent = mBundle.getBoolean("isDefaultAress_itent", false);

                addAddressOrEditAddress(mBundle);
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 显示省市区3级联动的选择对话框
     */
    private void addressPicker() {
        try {
            if (mPicker == null) {
                ArrayList<Province> data = new ArrayList<Province>();
                String json = ConvertUtils.toString(App.getInstance().getAssets().open("city.json"));
                data.addAll(JsonUtils.listJson(json, Province.class));
                mPicker = new AddressPicker(activity, data);
                mPicker.setCycleDisable(true);

                mPicker.setSelectedItem("广东省", "深圳市", "南山区");
                mPicker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        if (county == null) {
                            ToastUtils.showShort("province : " + province + ", city: " + city);
                        } else {
                            LoggerUtils.i("update:" + county.getAreaName() + "  provice:" + province.getAreaName());
                            mText_address_neighborhood.setText(province.getAreaName() + city.getAreaName() + county.getAreaName());

                            sendLocationToService(province.getAreaName(), city.getAreaName(), county.getAreaName());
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
     * 所有控件的点击事件的监听方法
     *
     * @param v 点击的控件
     */
    @OnClick({R.id.address_getlocation, R.id.rl_address_neighborhood_relativelayout, R.id.bt_address_keep, R.id

            .back_toolbar})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.bt_address_keep:
                commit();
                break;

            case R.id.rl_address_neighborhood_relativelayout:

                addressPicker();

                break;
            case R.id.back_toolbar:
                pop();
                break;

            case R.id.address_getlocation:
                setCityToEditText();
                break;


        }


    }

    /**
     * 默认地址勾选监听
     */
    protected void initEvent() {

        mCbAddressSetDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isDefaultAress = isChecked;
            }
        });

    }


    /**
     * 根据不同类型来更新文本框
     *
     * @param oldStr 旧字符串
     * @param newStr 新建字符
     * @param type   文本输入框的类型  1 选择的是城市  2选择的镇
     */
    private void setCheckTextViewStr(String oldStr, String newStr, int type) {
        switch (type) {
            case 1:
                if (!oldStr.equals(newStr)) {
                    mEtAddressCity.setText("");
                    mEtAddressNeighborhood.setText("");
                }
                break;

            case 2:
                if (!oldStr.equals(newStr)) {
                    mEtAddressNeighborhood.setText("");
                }
                break;
        }

    }


    /**
     * 自定义定位自动填写3个编辑框
     */
    private void setCityToEditText() {
        LocationService.mLocationService(App.getContext()).registerListener(locationListener);
        LocationService.mLocationService(App.getContext()).start();
    }

    /**
     * 重写 onDestory   Activity移除监听
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 当不需要定位的时候一定记得调用mLocationService.unregisterListener()解除注册并调用mLocationService.stop()停止服务
        if (locationListener != null) {
            LocationService.mLocationService(App.getContext()).unregisterListener(locationListener);
        }
        LocationService.mLocationService(App.getContext()).stop();
    }


    /**
     * 把定位的省市区发送到 服务器后台
     *
     * @param province
     * @param city
     * @param district
     */
    private void sendLocationToService(String province, String city, String district) {
        String url = "http://203.0.113.10//app/area/getCity.jhtml";
        HashMap<String, String> map = new HashMap<>();
        map.put("prov", province);
        map.put("city", city);
        map.put("area", district);
        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<PositionBean>() {

            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showShort("获取区域信息失败,请重新选择");
                if (mText_address_neighborhood != null) {
                    mText_address_neighborhood.setText("");
                }
            }

            @Override
            public void onResponse(PositionBean response) {
                if ("success".equals(response.getMessage().getType())) {
                    String areaId = response.getData().getArea() == null ? "" : String.valueOf(response.getData().getArea().getId());
                    String cityId = String.valueOf(response.getData().getCity().getId());

                    if (TextUtils.isEmpty(areaId)) {

                        aredId2 = cityId;

                    } else {
                        aredId2 = areaId;
                    }
                }
            }
        }, map);
    }

    @Override
    public void onResume() {

        // Consumes the "cityName" preference once. The value is shown and then reset to "", so
        // later resumes do not apply it again.
        String cityName = (String) SPUtils.get(activity, "cityName", "");
        if (!TextUtils.isEmpty(cityName)) {
            mEtAddressNeighborhood.setText(cityName);
            SPUtils.put(activity, "cityName", "");


        }

        super.onResume();
    }


    /**
     * 输入栏中文本都没有为null情况下提交数据给服务器
     */
    private void commit() {

        if (!isNull()) {
            if (mWheelDialog != null) {
                mWheelDialog.show();
            }
            String url = "";
            Map<String, String> params = new HashMap<>();
            params.put("consignee", mContact);
            params.put("phone", mPhone);
            params.put("address", mDoorplate);
            // Concatenating with "" turns the values into strings; the booleans go out as "true"
            // or "false".
            params.put("areaId", "" + aredId2);
            params.put("zipCode", mPostCode);
            params.put("idCard", mIdentityNumber);
            params.put("isVerify", "" + idCardIsTrue);
            params.put("isDefault", "" + isDefaultAress);

            // Edit mode adds the address id and uses the update endpoint; add mode omits id and
            // uses the save endpoint.
            if (mIsRevise) {
                params.put("id", "" + id);
                url = "http://203.0.113.10/app/member/receiver/update_receiver.jhtml";

            } else {
                url = "http://203.0.113.10/app/member/receiver/save_receiver.jhtml";
            }
            LoggerUtils.i("提交的收货地址信息");
            LoggerUtils.i("id:" + id);
            LoggerUtils.i("areaId:" + aredId2);
            LoggerUtils.i("isVerify:" + idCardIsTrue);
            LoggerUtils.i("isDefault:" + isDefaultAress);

            OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<String>() {

                @Override
                public void onError(Request request, Exception e) {

                    ToastUtils.showShort("请检查您的网络连接");
                    UiUtils.deliverToMainThread(() -> {
                        if (mWheelDialog != null) {
                            mWheelDialog.onDismiss();
                        }
                    }, 0);

                }

                @Override
                public void onResponse(String response) {
                    try {
                        // The dismissal goes through UiUtils.deliverToMainThread with no delay, so
                        // the dialog is closed from the main thread whichever thread runs this
                        // callback.
                        UiUtils.deliverToMainThread(() -> {
                            if (mWheelDialog != null) {
                                mWheelDialog.onDismiss();
                            }
                        }, 0);
                        Gson gson = new Gson();
                        LoggerUtils.i("添加或者修改返回的JSON:" + response);
                        CommonBean check = gson.fromJson(response, CommonBean.class);
                        if ("success".equals(check.getMessage().getType())) {

                            ToastUtils.showShort("保存成功");

                            // After a successful update the cached "address" entry is replaced by
                            // mAreadList with only its default flag changed; other edited values
                            // are not copied into it.
                            if (mIsRevise && mAreadList != null) {
                                mAreadList.setIsDefault(isDefaultAress);
                                SPUtils.put(activity, "address", mAreadList);
                            }

                            pop();
                        } else if ("error".equals(check.getMessage().getType())) {
                            ToastUtils.showShort(check.getMessage().getContent());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showShort("服务器返回数据异常,请稍后确认地址是否保存");
                    }
                }
            }, params);

        }
    }

    /**
     * 判断各个编辑栏中是否有空值
     *
     * @return boolean 值true代表编辑栏中有空值或手机号码不正确,false代表各个编辑栏中都不为空
     */
    private boolean isNull() {


        //所在区域
        String pc = mText_address_neighborhood.getText().toString();
        if (TextUtils.isEmpty(pc)) {
            ToastUtils.showShort("请选择省市区");
            return true;
        } else {
            //详细地址
            mDoorplate = mEtAddressDoorplate.getText().toString().trim();
            if (TextUtils.isEmpty(mDoorplate)) {
                ToastUtils.showShort("请输入详细地址");
                return true;
            } else {
                //邮编
                mPostCode = mEtAddressPostcode.getText().toString().trim();
                if (TextUtils.isEmpty(mPostCode)) {
                    ToastUtils.showShort("请输入邮编");
                    return true;
                } else {
                    //收货人姓名
                    mContact = mEtAddressName.getText().toString().trim();
                    if (TextUtils.isEmpty(mContact)) {
                        ToastUtils.showShort("请输入收货人姓名");
                        return true;
                    } else {
                        //身份证号码
                        mIdentityNumber = mEtAddressIdentityNumber.getText().toString().trim();
                        if (TextUtils.isEmpty(mIdentityNumber)) {
                            idCardIsTrue = false;
                        } else {

                            // matches() requires the whole string to be 15 or 18 characters: all
                            // digits except the last, which may be a digit or a letter.
                            // "123456789012345" passes, while a 16-character number fails.
                            String regx = "(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])";

                            Pattern idNumPattern = Pattern.compile(regx);


                            Matcher idNumMatcher = idNumPattern.matcher(mIdentityNumber);

                            if (idNumMatcher.matches()) {
                                idCardIsTrue = true;
                            } else {
                                ToastUtils.showShort("您输入的并不是身份证号");
                                idCardIsTrue = false;
                                return true;
                            }
                        }
                    }
                }

                //电话号码
                mPhone = mEtAddressNumber.getText().toString().trim();
                if (TextUtils.isEmpty(mPhone)) {
                    ToastUtils.showShort("请输入电话号码");
                    return true;
                } else if (!StringUtils.isMobile(mPhone)) {
                    ToastUtils.showShort("请输入正确的手机号码！");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 请求联网 获取所属区域列表,同时解析JSON
     *
     * @param type 联网请求的类型： 1 //请求省份  2请求市  3 请求区
     * @param Id   所属上级ID
     */
    public void getProvinceForNet(int type, String Id) {
        String url = "";
        switch (type) {
            case 1:
                //请求省份
                url = "http://203.0.113.10//app/area/roots.jhtml";
                OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<ProvinceBean>() {

                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(ProvinceBean response) {
                        if ("success".equals(response.getMessage().getType())) {
                            mProvinceForNet = response;
                            for (int x = 0; x < mProvinceForNet.getData().size(); x++) {

                            }
                        } else {
                            ToastUtils.showShort("获取信息失败,请检查网络");
                        }
                    }
                });
                break;
            case 2:
                //请求市
                url = "http://203.0.113.10//app/area/childrens.jhtml?areaId=" + Id;
                OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<ProvinceBean>() {

                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(ProvinceBean response) {
                        if ("success".equals(response.getMessage().getType())) {
                            mCityForNet = response;
                            for (int x = 0; x < mCityForNet.getData().size(); x++) {

                            }
                        }
                    }
                });
                break;
            case 3:
                //请求区
                url = "http://203.0.113.10//app/area/childrens.jhtml?areaId=" + Id;
                OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<ProvinceBean>() {

                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(ProvinceBean response) {
                        if ("success".equals(response.getMessage().getType())) {
                            // An empty child list hides the district row, and a non-empty one
                            // shows it again.
                            if (response.getData().size() > 0) {
                                mRlAddressNeighborhood.setVisibility(View.VISIBLE);
                                mNeighborhoodForNet = response;
                                for (int x = 0; x < mNeighborhoodForNet.getData().size(); x++) {

                                }
                            } else {
                                mRlAddressNeighborhood.setVisibility(View.GONE);
                            }
                        }
                    }
                });
                break;

        }


    }

}
