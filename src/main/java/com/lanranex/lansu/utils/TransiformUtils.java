/*
 * Converts between the app's bean types. Bluetooth devices become DeviceEntity rows, with the row
 * whose address matches the current device marked connected. A Member becomes a PersonUser, a User
 * is saved as preference strings, and a User's fields become labelled PersonalMessageItem rows
 * through reflection. It also checks a BTPMessage's header and lf values, and builds the fixed
 * "mine" menu, picking icons from resMine by index.
 */
package com.lanranex.lansu.utils;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.lanranex.lansu.R;
import com.lanranex.lansu.bean.BTPMessage;
import com.lanranex.lansu.bean.DeviceEntity;
import com.lanranex.lansu.bean.Member;
import com.lanranex.lansu.bean.MineItemBean;
import com.lanranex.lansu.bean.PersonalMessageItem;
import com.lanranex.lansu.user.PersonUser;
import com.lanranex.lansu.user.User;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 做一些实体转换的事情
 */
public class TransiformUtils {

    public static List<DeviceEntity> transiformToDevicesEntities(BluetoothDevice currentDevices, List<BluetoothDevice> bluetoothDevices) {
        List<DeviceEntity> mDeviceEntityList;
        // Null or empty input returns Collections.emptyList(), which is immutable, so callers must
        // not add to it.
        if (bluetoothDevices == null || bluetoothDevices.size() == 0) {
            mDeviceEntityList = Collections.emptyList();
        } else {
            mDeviceEntityList = new ArrayList<>();
            for (BluetoothDevice mBluetoothDevice : bluetoothDevices) {
                DeviceEntity mDeviceEntity = new DeviceEntity(0);
                // Devices are matched by their address string, not by object identity; only the
                // device matching currentDevices is flagged, and the others keep the default.
                if (currentDevices != null && mBluetoothDevice.getAddress().equals(currentDevices.getAddress()))
                    mDeviceEntity.setConnected(true);
                mDeviceEntity.setBluetoothDevice(mBluetoothDevice);
                mDeviceEntityList.add(mDeviceEntity);
            }
        }
        return mDeviceEntityList;
    }

    /**
     * 判断扫描到的设备是否包含自己
     *
     * @param bluetoothDevice
     * @param mList
     * @return
     */
    public static boolean isContain(BluetoothDevice bluetoothDevice, List<DeviceEntity> mList) {

        boolean tag = false;

        // Linear scan that stops at the first address match; mList and each entry's device must be
        // non-null.
        for (DeviceEntity mDeviceEntity : mList) {
            if (mDeviceEntity.getBluetoothDevice().getAddress().equals(bluetoothDevice.getAddress())) {
                tag = true;
                break;
            }
        }

        return tag;
    }

    /**
     * 验证是否格式正确
     *
     * @param message
     * @return
     */
    public static boolean checkResponseFormat(BTPMessage message) {
        // The flag starts true and each failed check clears it. Header and lf are checked
        // independently, so header "5A0101" with lf "7A77" still passes; a null value fails its
        // equals check.
        boolean tag = true;
        if (message.getHeader() == null) {
            tag = false;
        }
        if (!"5A0101".equals(message.getHeader()) && !"AF0101".equals(message.getHeader())) {
            tag = false;
        }
        if (message.getLf() == null) {
            tag = false;
        }
        if (!"584D".equals(message.getLf()) && !"7A77".equals(message.getLf())) {
            tag = false;
        }
        return tag;
    }


    /**
     * buildMineBeans reads this array by index, so reordering it changes which icon goes with
     * which menu label.
     */
    public static final int[] resMine = {R.mipmap.dizhi, R.mipmap.kefu, R.mipmap.shezhi, R.mipmap
            .tuandui, R.mipmap.vip, R.mipmap.wodedingdna, R.mipmap.wodeshoucang, R.mipmap
            .xiaoxi, R.mipmap.youhuiquan};


    /**
     * A null member gives null; a null area gives an empty address instead of a null one.
     */
    public static final User memberTransferToUser(Member member) {
        User mUser = null;
        if (member != null) {
            mUser = new PersonUser();
            mUser.setMobile(member.getMobile());
            mUser.setNickName(member.getUsername());
            mUser.setAddress(member.getArea() == null ? "" : member.getArea().getFullName());
            mUser.setCompany(member.getCompany());
            mUser.setAge(member.getAge());
            mUser.setGender(member.getGender());
            mUser.setBirth(member.getBirthDay());
            mUser.setProfession(member.getProfession());
            mUser.setSignature(member.getSignature());
        }
        return mUser;
    }


    public static final void saveUserMessage(User user) {
        if (user != null) {
            SPUtils.putString("nickName", user.getNickName());
            // A null age is stored as "", otherwise as its decimal text, e.g. 25 becomes "25"; the
            // other values are stored as they are.
            SPUtils.putString("age", user.getAge() == null ? "" : user.getAge() + "");
            SPUtils.putString("birth", user.getBirth());
            SPUtils.putString("company", user.getCompany());
            SPUtils.putString("address", user.getAddress());
            SPUtils.putString("gender", user.getGender());
            SPUtils.putString("mobile", user.getMobile());
            SPUtils.putString("signature", user.getSignature());
            SPUtils.putString("profession", user.getProfession());
        }
    }

    /**
     * 通过反射读取用户的字段，生成个人资料展示列表
     *
     * @param user
     * @return
     */
    public final static List<PersonalMessageItem> buildListPersonalMessage(User user) {
        List<PersonalMessageItem> mMessageItemList = null;
        Class<? extends User> clazz = user.getClass();
        // Only fields declared on the runtime class's direct superclass are read, not those on the
        // runtime class itself; user must be non-null.
        Field[] mFields = clazz.getSuperclass().getDeclaredFields();
        if (mFields == null) {
        } else {
            mMessageItemList = new ArrayList<>();
            try {
                for (int i = 0; i < mFields.length; i++) {
                    Field mField = mFields[i];
                    // Needed so that private fields can be read.
                    mField.setAccessible(true);
                    Object object = mField.get(user);
                    // This skips null and the string "-1"; an Integer -1 does not equal "-1", so
                    // that case is handled in the age branch.
                    if (object==null||"-1".equals(object)) {
                        //是无效
                        continue;
                    }
                    if(object instanceof String){
                        String mStr= (String) object;
                        if(TextUtils.isEmpty(mStr)){
                            continue;
                        }
                    }
                    String name = mField.getName();

                    // The age field is cast to Integer, and 0 or -1 count as unset; e.g. 30 yields
                    // the row 年龄 / "30".
                    if(name.equals("age")){
                        name="年龄";
                        Integer age= (Integer) object;
                        if(age==0||age==-1){
                            continue;
                        }
                    }

                    // These account fields are never listed, even when set.
                    if (name.equals("mobile")
                            ||name.equals("isSignIn")
                            ||name.equals("id")
                            ||name.equals("level")) {
                        // 这些有效性的东西不要拿出来
                        continue;
                    } else {
                        if(name.equals("address")){
                            name="地址";
                        }else if("nickName".equals(name)) {
                            name = "昵称";
                        }else if("company".equals(name)) {
                            name = "公司";
                        }else if("gender".equals(name)) {
                            name = "性别";
                            // Any value other than "male" is shown as 女.
                            if("male".equals(object)){
                                object="男";
                            }else{
                                object="女";
                            }

                        }else if("signature".equals(name)) {
                            name = "签名";
                        }else if("birth".equals(name)) {
                            name = "生日";
                        }else if("profession".equals(name)) {
                            name = "职业";
                        }else if(!"年龄".equals(name)){
                            continue;
                        }
                        PersonalMessageItem mPersonalMessageItem = new PersonalMessageItem();
                        mPersonalMessageItem.setField(name);
                        mPersonalMessageItem.setData(object + "");
                        mMessageItemList.add(mPersonalMessageItem);
                    }

                }
            } catch (Exception e) {
                // An exception ends the loop, and the rows built so far are still returned.
                e.printStackTrace();
            }
        }


        return mMessageItemList;

    }

    public final static List<MineItemBean> buildMineBeans() {
        List<MineItemBean> mDatas = new ArrayList<>();
        // Nine rows in display order; each pairs an icon resource id, as decimal text, with its
        // label.
        mDatas.add(new MineItemBean(resMine[8] + "", "优惠卡券"));
        mDatas.add(new MineItemBean(resMine[0] + "", "收货地址"));
        mDatas.add(new MineItemBean(resMine[5] + "", "我的订单"));
        mDatas.add(new MineItemBean(resMine[6] + "", "我的收藏"));
        mDatas.add(new MineItemBean(resMine[4] + "", "我的账户"));
        mDatas.add(new MineItemBean(resMine[3] + "", "我的团队"));
        mDatas.add(new MineItemBean(resMine[1] + "", "在线客服"));
        mDatas.add(new MineItemBean(resMine[7] + "", "我的消息"));
        mDatas.add(new MineItemBean(resMine[2] + "", "应用设置"));
        return mDatas;
    }

}
