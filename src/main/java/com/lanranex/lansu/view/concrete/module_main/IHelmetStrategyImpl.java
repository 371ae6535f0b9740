/*
 * Handles the helmet's Bluetooth replies and sends it commands, updating HelmetFragment views from
 * those replies. The constructor registers a listener on ServiceLe so every incoming BTPMessage
 * reaches parseData, which drops badly formatted messages and dispatches on the message code to a
 * response_ method. Those methods read hex fields from the data string, call removeandunscribetion
 * with a command string, may send a follow-up with sendOrder, and write to the fragment's fields.
 * Outgoing commands come from orderPre, orderDeviceStart and the voice methods; doDetroy
 * unregisters the listener and drops the service, fragment and order manager.
 */
package com.lanranex.lansu.view.concrete.module_main;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.lanranex.lansu.R;
import com.lanranex.lansu.bean.BTPMessage;
import com.lanranex.lansu.order.base.IHelmetStructorAbs;
import com.lanranex.lansu.order.main.OrderManager;
import com.lanranex.lansu.services.ServiceLe;
import com.lanranex.lansu.utils.AppUtils;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.utils.TransiformUtils;

public class IHelmetStrategyImpl extends IHelmetStructorAbs<BTPMessage> {

    private OrderManager mOrderManager = null;
    private ServiceLe serviceLe;
    private ServiceLe.ChangeListener changeListener;
    private HelmetFragment helmetFragment;

    public IHelmetStrategyImpl(ServiceLe serviceLe, HelmetFragment helmetFragment) {
        super(OrderManager.getInstance());
        // This class declares its own private mOrderManager, hiding the inherited one, so the
        // value set by the superclass constructor is copied here; doDetroy tears down and clears
        // only this copy.
        this.mOrderManager=super.mOrderManager;
        this.serviceLe = serviceLe;
        this.helmetFragment = helmetFragment;
        init(serviceLe);

    }

    private void init(ServiceLe serviceLe) {
        // The listener is kept in a field because doDetroy must pass the same instance to
        // unRegisterAllServer.
        changeListener = new ServiceLe.ChangeListener() {
            @Override
            public void onChanged(BTPMessage value) {
                parseData(value);
            }
        };
        serviceLe.addChangedListener(changeListener);

    }

    private void parseData(BTPMessage mBTPMessage) {
        LoggerUtils.i("responseParse:" + mBTPMessage.make() + "   toString:" + mBTPMessage.toString());
        // Messages failing the format check are logged as lost packets and go no further.
        if (!TransiformUtils.checkResponseFormat(mBTPMessage)) {
            LoggerUtils.i(" 出现丢包啦，，，，， ：" + mBTPMessage.make());
            return;
        }

        String whose = mBTPMessage.getCode();
        // Codes whose case is empty, and any code not listed, are accepted and ignored.
        switch (whose) {
            case "00": //连接正常时应答解析
                response_00(mBTPMessage);
                break;

            case "01": //心跳包指令
                response_x01(mBTPMessage);
                break;

            case "02": //解绑设备
                response_02(mBTPMessage);
                break;

            case "03": //获取网络连接状
                break;

            case "3A": //wifi绑定进度查询
                break;

            case "3B": //电池电量查
                response_3B(mBTPMessage);
                break;

            case "3C": //杀毒指令
                break;

            case "3F": //关机指令
                break;

            case "10": //用户绑定
                response_10(mBTPMessage);
                break;

            case "11": //自动绑定
                response_11(mBTPMessage);
                break;

            case "12": //停止绑定
                response_12(mBTPMessage);
                break;

            case "1F": //唤醒设备(不唤醒误做了,只断开由连接)
                response_1F(mBTPMessage);
                break;

            case "26": //下发参数设置
                response_26(mBTPMessage);
                break;

            case "13": //下发WiFi参数设置
                break;

            case "31": //查询所在模式和时间
                response_31(mBTPMessage);
                break;

            case "32": //查询设备基本参数
                break;

            case "33": //查询头发温度
                response_33(mBTPMessage);
                break;

            case "34": //查询头发油脂度
                response_34(mBTPMessage);
                break;

            case "35": //查询头屑分布
                break;

            case "36": //查询打开健康报告
                break;

            case "37": //下发蓝牙随机码
                break;

            case "38": //下发滤芯寿命
                break;

            case "39": //下发初次拿到运营商拿到用户手机号
                break;

            case "41": //查询滤网状态
                break;

            case "42": //蓝牙人脸识别初始化指令
                break;

            case "E1": //绑定确认请求
                response_E1(mBTPMessage);
                break;

        }

    }

    private void response_E1(BTPMessage mBTPMessage) {
    }

    /**
     * Four hex digits at data positions 2 to 5 give tenths of a percent: for data "AA012C", "012C"
     * is 300, shown as 30.0%; shorter or empty data leaves the view unchanged.
     */
    private void response_34(BTPMessage mBTPMessage) {
        if (helmetFragment != null) {
            String data = mBTPMessage.getData();
            if (!TextUtils.isEmpty(data) && data.length() >= 6) {
                String dataGrease = data.substring(2, 6);
                Integer temp = Integer.parseInt(dataGrease, 16);
                float n = Float.valueOf(temp) / 10f;
                helmetFragment.mGreaseTextView.setText("头发油脂度 : " + n + "%");
                Log.i("Infoss", "tag_34:" + n + "   da:" + data + "  make:" + mBTPMessage.make());
            }
        }
    }

    /**
     * Same field layout as response_34 but shown in degrees Celsius: for data "0001F4", "01F4" is
     * 500, shown as 50.0°C.
     */
    private void response_33(BTPMessage mBTPMessage) {
        if (helmetFragment != null) {
            String data = mBTPMessage.getData();
            if (!TextUtils.isEmpty(data) && data.length() >= 6) {
                String dataTemp = data.substring(2, 6);
                Integer temp = Integer.parseInt(dataTemp, 16);
                float n = Float.valueOf(temp) / 10f;
                helmetFragment.mTempTextView.setText("头发温度 : " + n + "°C");

                Log.i("Infoss", "tag_33:" + n + "   da:" + data + "  make:" + mBTPMessage.make());
            }
        }
    }

    private void response_31(BTPMessage mBTPMessage) {
        if (helmetFragment != null) {
            if (helmetFragment.mMainButton != null)
                helmetFragment.mMainButton.setBackground(AppUtils.getDrawable(R.mipmap.btn_yunxingzhong));
            String data = mBTPMessage.getData();
            // Positions 2 and 3 hold the remaining minutes in hex, so "0A" shows as 10 minutes.
            String residueTime = data.substring(2, 4);
            int d = Integer.parseInt(residueTime, 16);
            helmetFragment.mTimeShowTextView.setText(d+"分钟");
            // Without a total-time field the containment arc is used and scaled against 30 minutes
            // and 290, so 15 minutes left sets 145.
            if (data.length() < 6) {
                helmetFragment.mCurrentArcBar = helmetFragment.mContainmentArc;
                helmetFragment.doContainmenModel();
                helmetFragment.mCurrentArcBar.setValue((d / 30f) * 290);
                LoggerUtils.i("too small:" + Float.valueOf(d) / (30f * 290f));
            } else {
                // Positions 4 and 5 give the total time, which selects the arc: 30 containment, 25
                // sleep, 20 raise-hair; any other total keeps the arc chosen earlier.
                String allTimeS = data.substring(4, 6);
                int allTime = Integer.parseInt(allTimeS, 16);
                if (allTime == 30) {
                    helmetFragment.mCurrentArcBar = helmetFragment.mContainmentArc;
                    helmetFragment.doContainmenModel();
                }
                if (allTime == 25) {
                    helmetFragment.mCurrentArcBar = helmetFragment.mSleepArc;
                    helmetFragment.doSleepImproveModel();
                }
                if (allTime == 20) {
                    helmetFragment.mCurrentArcBar = helmetFragment.mRaiseHairArc;
                    helmetFragment.doRaiseHairModel();
                }

                if (helmetFragment.mCurrentArcBar != null){
                    LoggerUtils.i(" response_31:  " + (float) d / allTime * 290 + "    Thread:" + (Looper.getMainLooper() == Looper.myLooper()) + "   d:" + d + "   allTime:" + allTime);
                    // The arc is filled to remaining over total times the arc's maximum; data
                    // "000A19" gives 10 of 25, so 0.4 of getMax().
                    helmetFragment.mCurrentArcBar.setValue((float) d / Float.valueOf((float) allTime) * helmetFragment.mCurrentArcBar.getMax());
                    }
            }
        }
    }

    private void response_1F(BTPMessage mBTPMessage) {
        // The service is released before the fragment updates its own connection state.
        if (serviceLe != null) {
            serviceLe.release();
        }
        if (helmetFragment != null) {
            helmetFragment.doDisconnection();
            helmetFragment.mainDisConnection();
        }

    }

    /**
     * Clears the same string orderDeviceStart clears, then sends the command whose string
     * response_10 later clears.
     */
    private void response_26(BTPMessage mBTPMessage) {
        removeandunscribetion("5A01010F26461E461E461E461E461E461E461E0101584D");
        sendOrder(new BTPMessage("5A01011C103230313531303231313631303030313131313131313131313131020101584D"), serviceLe);
    }

    private void response_11(BTPMessage mBTPMessage) {
        if (helmetFragment != null && helmetFragment.mMainButton != null)
            helmetFragment.mMainButton.setBackground(AppUtils.getDrawable(R.mipmap.btn_yunxingzhong));
    }

    private void response_12(BTPMessage mBTPMessage) {
        if (helmetFragment != null)
            helmetFragment.mMainButton.setBackground(AppUtils.getDrawable(R.mipmap.btn_yunxingzhong));
    }

    /**
     * Clears the string response_26 sends and marks the device as working.
     */
    private void response_10(BTPMessage mBTPMessage) {
        removeandunscribetion("5A01011C103230313531303231313631303030313131313131313131313131020101584D");
        if (helmetFragment != null) {
            helmetFragment.isDeviceWorking = true;
            helmetFragment.mMainButton.setBackground(AppUtils.getDrawable(R.mipmap.btn_yunxingzhong));
        }
    }

    /**
     * Positions 2 and 3 carry the battery level in hex, so "50" passes 80 to setMbatterySize.
     */
    private void response_3B(BTPMessage mBTPMessage) {
        removeandunscribetion("5A0101013B0101584D");
        if (helmetFragment != null) {
            String data = mBTPMessage.getData();
            if (!TextUtils.isEmpty(data) && data.length() >= 4) {
                String dataTemp = data.substring(2, 4);
                Integer temp = Integer.parseInt(dataTemp, 16);
                helmetFragment.mMBatteryId.setMbatterySize(temp);
            }
        }
    }

    private void response_02(BTPMessage mBTPMessage) {
        removeandunscribetion("5A010101020101584D");
    }

    /**
     * Clears the string response_00 sends; state "02" or "03" at positions 2 and 3 marks the
     * device idle, any other value marks it working.
     */
    private void response_x01(BTPMessage mBTPMessage) {
        removeandunscribetion("5A010101010101584D");
        String data = mBTPMessage.getData();
        if (!TextUtils.isEmpty(data) && data.length() >= 4 && helmetFragment != null) {
            String state = data.substring(2, 4);
            if ("02".equals(state) || "03".equals(state)) {
                helmetFragment.isDeviceWorking = false;
            } else {
                helmetFragment.isDeviceWorking = true;
            }
        }
    }

    /**
     * Clears the string orderPre sends and, only while the fragment reports Bluetooth connected,
     * sends the command whose string response_x01 clears.
     */
    private void response_00(BTPMessage mBTPMessage) {
        removeandunscribetion("5A010101000101584D");
        if (helmetFragment != null && helmetFragment.bluetoothIsConnected) {
            sendOrder(new BTPMessage("5A010101010101584D"), serviceLe);
        }
    }

    /**
     * Calls removeandunscribetion before sendOrder with the same string; response_00 passes that
     * string to removeandunscribetion again.
     */
    @Override
    public void orderPre() {
        removeandunscribetion("5A010101000101584D");
        sendOrder(new BTPMessage("5A010101000101584D"), serviceLe);
    }


    @Override
    public void assignInstructor(BTPMessage o) {

    }

    /**
     * Nothing is sent when helmetFragment is null; the command text comes from the fragment's
     * targetX26.
     */
    @Override
    public void orderDeviceStart() {
        removeandunscribetion("5A01010F26461E461E461E461E461E461E461E0101584D");
        if (helmetFragment != null)
            sendOrder(new BTPMessage(helmetFragment.targetX26), serviceLe);
    }

    /**
     * Afterwards the listener is unregistered and serviceLe, helmetFragment and mOrderManager are
     * null, so the null-guarded branches in the response methods do nothing.
     */
    @Override
    public void doDetroy() {
        if (serviceLe != null) {
            serviceLe.unRegisterAllServer(changeListener);
            serviceLe = null;
        }

        if (helmetFragment != null)
            helmetFragment = null;

        if (mOrderManager != null) {
            mOrderManager.toDetroy();
            mOrderManager = null;
        }
    }

    /**
     * Unlike orderPre, the voice commands are sent without a removeandunscribetion call.
     */
    @Override
    public void closeVoice() {
        sendOrder(new BTPMessage("5A01010225000000584D"), serviceLe);
    }

    @Override
    public void openVoice() {
        sendOrder(new BTPMessage("5A01010225010000584D"), serviceLe);
    }
}
