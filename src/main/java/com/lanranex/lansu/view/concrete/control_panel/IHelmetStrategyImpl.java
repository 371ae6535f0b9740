/*
 * Drives the helmet over Bluetooth by listening on ServiceLe, checking each incoming BTPMessage,
 * and dispatching it by code to a response_ handler that updates HelmetFragment widgets or sends a
 * follow-up frame. Requests and replies chain by frame. The 00 reply clears orderPre's frame and
 * sends the frame that the 01 reply clears. orderDeviceStart sends targetX26, and its 26 reply
 * sends the frame that the 10 reply clears. The 10 reply then sends the frame that the 37 reply
 * clears, where the session start is recorded. A 1F reply records the end and tears down the
 * connection, and doDetroy undoes the registrations.
 */
package com.lanranex.lansu.view.concrete.control_panel;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.lanranex.lansu.R;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.BTPMessage;
import com.lanranex.lansu.order.base.IHelmetStructorAbs;
import com.lanranex.lansu.order.main.OrderManager;
import com.lanranex.lansu.services.ServiceLe;
import com.lanranex.lansu.utils.AppUtils;
import com.lanranex.lansu.utils.DateUtils;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.utils.SPUtils;
import com.lanranex.lansu.utils.TransiformUtils;

import rx.Subscription;

public class IHelmetStrategyImpl extends IHelmetStructorAbs<BTPMessage> {
    /**
     * Kept so that doDetroy can unregister the exact listener instance added in init.
     */
    private ServiceLe.ChangeListener changeListener;
    private ServiceLe serviceLe;
    private OrderManager mOrderManager = null;
    private HelmetFragment helmetFragment;
    private BonovHelmetDataNet mBonovHelmetDataNet = null;


    /**
     * Registers the listener during construction, so replies start reaching parseData as soon as
     * the object exists.
     */
    public IHelmetStrategyImpl(ServiceLe serviceLe, HelmetFragment helmetFragment) {
        super(OrderManager.getInstance());
        // Field initializers run after super() returns, so the "= null" initializer has already
        // cleared this shadowing field. Copying the base class's manager here is what lets
        // doDetroy destroy it.
        this.mOrderManager = super.mOrderManager;
        this.serviceLe = serviceLe;
        this.helmetFragment = helmetFragment;
        init(serviceLe);
    }

    private void init(ServiceLe serviceLe) {
        // Every message that ServiceLe reports goes to parseData. The lambda is stored rather than
        // inlined so the same reference can be removed later.
        changeListener = mBTPMessage -> parseData(mBTPMessage);
        serviceLe.addChangedListener(changeListener);
        mBonovHelmetDataNet = new BonovHelmetDataNetImpl();
    }

    /**
     * 根据反馈的数据，也就是命令 ，将数据处理
     */
    private void parseData(BTPMessage mBTPMessage) {

        LoggerUtils.i("responseParse:" + mBTPMessage.make() + "   toString:" + mBTPMessage.toString());

        // Frames that fail the format check are logged as lost and dropped before any handler or
        // pending-request cleanup runs.
        if (!TransiformUtils.checkResponseFormat(mBTPMessage)) {
            LoggerUtils.i(" 出现丢包啦，，，，， ：" + mBTPMessage.make());
            return;
        }

        String whose = mBTPMessage.getCode();
        // Codes compare as exact text, so "3b" would not match "3B". Codes with an empty case,
        // such as 03 or 3A, and codes not listed are dropped after the log line above.
        switch (whose) {
            case "E1":
                response_E1(mBTPMessage);
                break;
            case "00":
                response_00(mBTPMessage);
                break;
            case "01":
                response_x01(mBTPMessage);
                break;
            case "02":
                response_02(mBTPMessage);
                break;
            case "03":
                break;
            case "3A":
                break;
            case "3B":
                response_3B(mBTPMessage);
                break;
            case "3C":
                break;
            case "3F":
                response_3F(mBTPMessage);
                break;
            case "10":
                response_10(mBTPMessage);
                break;
            case "11":
                response_11(mBTPMessage);
                break;
            case "12":
                response_12(mBTPMessage);
                break;
            case "13":
                break;
            case "1F":
                response_1F(mBTPMessage);
                break;
            case "26":
                response_26(mBTPMessage);
                break;
            case "31":
                response_31(mBTPMessage);
                break;
            case "32":
                break;
            case "33":
                response_33(mBTPMessage);
                break;
            case "34":
                response_34(mBTPMessage);
                break;
            case "35":
                break;
            case "36":
                break;
            case "37":
                response_37(mBTPMessage);
                break;
            case "38":
                break;
            case "39":
                break;
            case "41":
                break;
            case "42":
                break;


        }


    }


    /**
     * 获取设备开始工作(已经转换为工作状态)时间
     */
    private void response_37(BTPMessage mBTPMessage) {
        // Clears the request that response_10 sent, then records the session start. The returned
        // Subscription is kept so that doDetroy can cancel it if it is still running.
        removeandunscribetion("5A010101370101584D");

        if (mBonovHelmetDataNet != null) {
            String username = App.getInstance().getUserManager(App.getContext()).getUser(null).getMobile();
            mSubscriptionInsertStart = mBonovHelmetDataNet.insertStartDate(
                    username,
                    DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"),
                    "",
                    mBTPMessage.getData());
        }
    }

    /**
     * 查看是否可工作状态
     *
     * @param mBTPMessage
     */
    private void response_x01(BTPMessage mBTPMessage) {
        removeandunscribetion("5A010101010101584D");
        String data = mBTPMessage.getData();
        if (!TextUtils.isEmpty(data)) {
            if (data.length() >= 4) {

                if (helmetFragment != null) {
                    // Example: data "0102" gives tag "02", so the device is marked not working.
                    // Any tag other than 02 or 03 marks it working, and data shorter than 4
                    // characters leaves the flag untouched.
                    String workingTag = data.substring(2, 4);
                    if ("02".equals(workingTag) || "03".equals(workingTag)) {
                        helmetFragment.isDeviceWorking = false;
                    } else {
                        helmetFragment.isDeviceWorking = true;
                    }
                }
            }
        }
    }

    private void response_02(BTPMessage mBTPMessage) {
        removeandunscribetion("5A010101020101584D");
    }

    private void response_3B(BTPMessage mBTPMessage) {
        removeandunscribetion("5A0101013B0101584D");

        if (helmetFragment != null) {
            String data = mBTPMessage.getData();

            if (!TextUtils.isEmpty(data)) {
                if (data.length() >= 4) {
                    // The battery view only changes for data of at least 4 characters, and it is
                    // made visible before its size is set.
                    helmetFragment.mMBatteryId.setVisibility(View.VISIBLE);
                    // The second byte is read as hex, so data "0132" gives 0x32 = 50 for
                    // setMbatterySize.
                    Integer number = Integer.parseInt(data.substring(2, 4), 16);
                    helmetFragment.mMBatteryId.setMbatterySize(number);
                }
            }
        }
    }

    private void response_3F(BTPMessage mBTPMessage) {
        removeandunscribetion("5A0101013F0101584D");
    }

    //X10为预加热反馈，默认是预加热完成


    private void response_10(BTPMessage mBTPMessage) {
        // Clears the frame that response_26 sent to force the working state.
        removeandunscribetion("5A01011C103230313531303231313631303030313131313131313131313131020101584D");
        if (helmetFragment != null) {
            helmetFragment.isDeviceWorking = true;
            helmetFragment.mMainButton.setBackground(AppUtils.getDrawable(R.mipmap.btn_yunxingzhong));
            // Asks for the frame that response_37 handles, which records the start time.
            sendOrder(new BTPMessage("5A010101370101584D"), serviceLe);
        }
    }

    /**
     * 梳子处于工作中状态 && 空闲状态
     * <p>
     * 将果冻按钮设置为工作中，可以点击p停止
     *
     * @param mBTPMessage
     */
    private void response_11(BTPMessage mBTPMessage) {
        if (helmetFragment != null) {
            if (helmetFragment.mMainButton != null) {
                helmetFragment.mMainButton.setBackground(AppUtils.getDrawable(R.mipmap.btn_yunxingzhong));
            }
        }
    }

    /**
     * 温度不正常，暂停工作.....
     * <p>
     * 果冻按钮 点击继续
     *
     * @param mBTPMessage
     */
    private void response_12(BTPMessage mBTPMessage) {

        if (helmetFragment != null)
            helmetFragment.mMainButton.setBackground(AppUtils.getDrawable(R.mipmap.btn_yunxingzhong));
    }

    private void response_1F(BTPMessage mBTPMessage) {
        if (serviceLe != null) {
            // Releases the Bluetooth service first, then resets the fragment's battery view and
            // connection state.
            serviceLe.release();
        }

        if (helmetFragment != null) {
            helmetFragment.mMBatteryId.setVisibility(View.GONE);
            helmetFragment.doDisconnection();
            helmetFragment.mainDisConnection();
        }

        /** 用户使用结束，记录下结束点 */
        if (mBonovHelmetDataNet != null) {
            // When no "start_time_code" is stored, the default "-1" is sent as the code.
            String code = (String) SPUtils.get(App.getContext(), "start_time_code", "-1");
            mSubscriptionInsertEnd = mBonovHelmetDataNet.insertEndDate(code, DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        }
    }


    /**
     * 设置主模式与各个模式的强度阻抗
     *
     * @param mBTPMessage
     */
    private void response_26(BTPMessage mBTPMessage) {
        // The key is the frame orderDeviceStart sent, the chosen mode's targetX26.
        removeandunscribetion(helmetFragment.targetX26);
        /** 强制设置工作状态 */
        sendOrder(new BTPMessage("5A01011C103230313531303231313631303030313131313131313131313131020101584D"), serviceLe);
    }

    /**
     * 剩余时间与总时长反馈，更新时间显示和对应模式的进度
     *
     * @param mBTPMessage
     */
    private void response_31(BTPMessage mBTPMessage) {

        if (helmetFragment != null) {


            if (helmetFragment.mMainButton != null) {
                helmetFragment.mMainButton.setBackground(AppUtils.getDrawable(R.mipmap.btn_yunxingzhong));
            }
            String data = mBTPMessage.getData();

            // No length or empty check is made here. Data under 4 characters throws, and non-hex
            // text throws NumberFormatException.
            String residueTime = data.substring(2, 4);
            int d = Integer.parseInt(residueTime, 16);
            helmetFragment.mTimeShowTextView.setText(d + "分钟");

            // Example for the short form: data "000F" gives d = 15, and the containment arc is set
            // to 15 / 30 * 290 = 145.
            if (data.length() < 6) {
                //兼容旧的协议
                helmetFragment.mCurrentArcBar = helmetFragment.mContainmentArc;
                helmetFragment.doContainmenModel();
                helmetFragment.mCurrentArcBar.setValue(d / 30.0f * 290.0f);
                LoggerUtils.i("too small:" + Float.valueOf(d) / (8700));
            } else {
                // Example: data "000F1E" gives d = 15 and allTime = 30, so the containment arc is
                // chosen and set to half its max. An allTime other than 0x1E, 0x19 or 0x14 keeps
                // whatever arc was current before.
                int allTime = Integer.parseInt(data.substring(4, 6), 16);

                if (allTime == 0x1E) {
                    helmetFragment.mCurrentArcBar = helmetFragment.mContainmentArc;
                    helmetFragment.doContainmenModel();
                }
                if (allTime == 0x19) {
                    helmetFragment.mCurrentArcBar = helmetFragment.mSleepArc;
                    helmetFragment.doSleepImproveModel();
                }
                if (allTime == 0x14) {
                    helmetFragment.mCurrentArcBar = helmetFragment.mRaiseHairArc;
                    helmetFragment.doRaiseHairModel();
                }
                if (helmetFragment.mCurrentArcBar != null) {
                    LoggerUtils.i(" response_31:  " + (d / Float.valueOf(allTime) * 290) + "    Thread:" + (Looper.getMainLooper() == Looper.myLooper()) + "   d:" + d + "   allTime:" + allTime);
                    // allTime is converted to float, so an allTime of 0 yields Infinity or NaN
                    // instead of throwing.
                    helmetFragment.mCurrentArcBar.setValue(d / Float.valueOf(allTime) * (helmetFragment.mCurrentArcBar.getMax()));
                }


            }

        }
    }

    /**
     * 设备当前头发温度反馈: 5A 01 01 33    02 (头皮保护暗埋)        0001 (暗埋区温度)        0258 00    4D
     *
     * @param mBTPMessage
     */
    private void response_33(BTPMessage mBTPMessage) {
        if (helmetFragment != null) {
            String data = mBTPMessage.getData();
            if (!TextUtils.isEmpty(data)) {
                if (data.length() >= 6) {
                    // Four hex digits in tenths of a degree: data "00012C" gives 0x012C = 300,
                    // shown as 30.0°C.
                    Integer temp = Integer.parseInt(data.substring(2, 6), 16);
                    float r = temp / 10.0f;
                    helmetFragment.mTempTextView.setText("头发温度 : " + r + "°C");
                    Log.i("Infoss", "tag_33:" + r + "   da:" + data + "  make:" + mBTPMessage.make());
                }
            }
        }
    }

    private void response_34(BTPMessage mBTPMessage) {
        if (helmetFragment != null) {
            String data = mBTPMessage.getData();
            if (!TextUtils.isEmpty(data)) {
                if (data.length() >= 6) {
                    // Uses the same tenths encoding as response_33, so "00012C" is shown as 30.0%.
                    Integer temp = Integer.parseInt(data.substring(2, 6), 16);
                    float r = temp / 10.0f;
                    helmetFragment.mGreaseTextView.setText("头发油脂度 : " + r + "%");
                    Log.i("Infoss", "tag_34:" + r + "   da:" + data + "  make:" + mBTPMessage.make());
                }
            }
        }
    }

    private void response_00(BTPMessage mBTPMessage) {
        // Clears the frame that orderPre sent. Only while the fragment reports Bluetooth connected
        // does it go on to ask for the working state that response_x01 reads.
        removeandunscribetion("5A010101000101584D");
        if (helmetFragment != null && helmetFragment.bluetoothIsConnected) {
            sendOrder(new BTPMessage("5A010101010101584D"),
                    serviceLe);
        }
    }


    private void response_E1(BTPMessage mBTPMessage) {
    }

    @Override
    public void doDetroy() {
        if (this.serviceLe != null) {
            // Passes the same listener that init registered. serviceLe and helmetFragment are then
            // dropped, so this object holds neither.
            this.serviceLe.unRegisterAllServer(changeListener);
            this.serviceLe = null;
        }
        if (this.helmetFragment != null) {
            this.helmetFragment = null;
        }
        if (this.mOrderManager != null) {
            this.mOrderManager.toDetroy();
            this.mOrderManager = null;
        }

        // Cancels the network inserts started by response_37 and response_1F that have not
        // finished.
        if (mSubscriptionInsertStart != null && !mSubscriptionInsertStart.isUnsubscribed()) {
            mSubscriptionInsertStart.unsubscribe();
        }
        if (mSubscriptionInsertEnd != null && !mSubscriptionInsertEnd.isUnsubscribed()) {
            mSubscriptionInsertEnd.unsubscribe();
        }
    }


    @Override
    public void openVoice() {
        sendOrder(new BTPMessage("5A01010225010000584D"), serviceLe);
    }

    @Override
    public void closeVoice() {
        // Same frame as openVoice except for one byte.
        sendOrder(new BTPMessage("5A01010225000000584D"), serviceLe);
    }

    /**
     * Both are set only by the network calls in response_37 and response_1F, and read only by
     * doDetroy.
     */
    private Subscription mSubscriptionInsertStart;
    private Subscription mSubscriptionInsertEnd;

    @Override
    public void orderPre() {
        // Calls removeandunscribetion with this frame before sending it again. response_00 makes
        // the same call when the reply arrives.
        removeandunscribetion("5A010101000101584D");
        sendOrder(new BTPMessage("5A010101000101584D"), serviceLe);
    }

    @Override
    public void assignInstructor(BTPMessage message) {


    }

    @Override
    public void orderDeviceStart() {

        if (helmetFragment != null) {
            // Does nothing when helmetFragment is null. response_26 clears this same frame and
            // then sends the frame that forces the working state, which response_10 answers.
            removeandunscribetion(helmetFragment.targetX26);
            sendOrder(new BTPMessage(helmetFragment.targetX26), serviceLe);
        }
    }

}
