/*
 * Drives a helmet device through ServiceLe. Each message the service reports reaches parseData
 * through a listener, is format-checked by TransiformUtils and is dispatched by its code to a
 * response handler. Every non-empty handler except response_31 first calls removeandunscribetion
 * with a string that an earlier step passed to sendOrder, and some then send the next string, so
 * orderPre and orderDeviceStart each start a chain of commands and replies. Handlers write
 * HelmetFragment state and views. doDetroy unregisters the listener and releases the fragment and
 * the OrderManager.
 */
package com.lanranex.lansu.view.concrete.control_panel;

import android.os.Looper;
import android.text.TextUtils;

import com.lanranex.lansu.R;
import com.lanranex.lansu.bean.BTPMessage;
import com.lanranex.lansu.bean.BTPMessageBonov;
import com.lanranex.lansu.order.base.BonovHelmetInstructor;
import com.lanranex.lansu.order.main.OrderManager;
import com.lanranex.lansu.services.ServiceLe;
import com.lanranex.lansu.utils.AppUtils;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.utils.TransiformUtils;

public class BonovStrategyImpl extends BonovHelmetInstructor<BTPMessageBonov> {

    private ServiceLe serviceLe;
    /**
     * Handlers check this for null before using it, since doDetroy clears it.
     */
    private HelmetFragment helmetFragment;
    private OrderManager mOrderManager = null ;
    /**
     * Kept so that doDetroy can pass the same listener instance to unRegisterAllServer.
     */
    private ServiceLe.ChangeListener mChangeListener;
    public BonovStrategyImpl(ServiceLe serviceLe, HelmetFragment fragment) {
        super(OrderManager.getInstance());
        this.serviceLe = serviceLe;
        this.helmetFragment = fragment ;
        // The superclass field of the same name is copied here, and this class's field hides it;
        // doDetroy uses this copy.
        mOrderManager = super.mOrderManager ;
        initListener(serviceLe, fragment);
    }

    private void initListener(ServiceLe serviceLe, HelmetFragment fragment) {
        mChangeListener = mBTPMessage -> parseData(mBTPMessage);
        serviceLe.addChangedListener(mChangeListener);
    }

    private void parseData(BTPMessage mBTPMessage) {
        LoggerUtils.i("changli   -----   >>" + mBTPMessage.toString() + "  code:" + mBTPMessage.getCode());
        LoggerUtils.i("responseParse:" + mBTPMessage.make() + "   toString:" + mBTPMessage.toString());
        // Messages that fail the format check are only logged and dropped, so no handler and no UI
        // update runs for them.
        if (!TransiformUtils.checkResponseFormat(mBTPMessage)) {
            LoggerUtils.i(" 出现丢包啦，，，，， ：" + mBTPMessage.make());
            return;
        }
        // getCode must not return null, because a switch on a null String throws
        // NullPointerException.
        String whose = mBTPMessage.getCode();
        switch (whose) {
            case "00":
                response_00(mBTPMessage);
                break;
            case "01":
                response_x01(mBTPMessage);
                break;
            case "02":
                response_02(mBTPMessage);
                break;
            case "3B":
                response_3B(mBTPMessage);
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
            case "1F":
                response_1F(mBTPMessage);
                break;
            case "22":
                response_22(mBTPMessage);
                break;
            case "23":
                response_23(mBTPMessage);
                break;
            case "26":
                response_26(mBTPMessage);
                break;
            case "31":
                response_31(mBTPMessage);
                break;
            case "33":
                response_33(mBTPMessage);
                break;
            case "34":
                response_34(mBTPMessage);
                break;
            case "E1":
                response_E1(mBTPMessage);
                break;
            // These codes, like any code not listed, are accepted and ignored.
            case "03":
            case "3A":
            case "3C":
            case "3F":
            case "13":
            case "32":
            case "35":
            case "36":
            case "37":
            case "38":
            case "39":
            case "41":
            case "42":
            default:
                break;
        }
    }

    /**
     * Removes the first string that orderPre sent, then sends x012, the string that response_x01
     * later removes.
     */
    private void response_00(BTPMessage mBTPMessage) {
        String x012 = "AF0101010101017A77";//以太网状态响应结束命令
        removeandunscribetion("AF0101010001017A77");
        LoggerUtils.i("changli   go go :" + mBTPMessage.make() + "   service " + serviceLe + "send:" + x012);
        sendOrder(new BTPMessage(x012), serviceLe);
    }

    private void response_x01(BTPMessage mBTPMessage) {
        String x012 = "AF0101013101017A77";//语音查询连接命令
        // Removes the string that response_00 sent.
        removeandunscribetion("AF0101010101017A77");
        String data = mBTPMessage.getData();
        // Needs at least four characters. The status is characters 2–3, parsed as decimal, so
        // "01" gives 1 and "0A" makes parseInt throw.
        if (data.length() >= 4) {
            String type = data.substring(2, 4);
            Integer mm = Integer.parseInt(type);
            // Status 1 marks the device as not working and ends the chain here. Any other value
            // marks it as working and sends x012; for example, status 2 sets isDeviceWorking to
            // true and sends x012.
            if (helmetFragment != null) helmetFragment.isDeviceWorking = mm == 1 ? false : true;
            if (mm != 1) {
                removeandunscribetion(x012);
                sendOrder(new BTPMessageBonov(x012), serviceLe);//语音查询
            }
        }
    }

    private void response_02(BTPMessage mBTPMessage) {
        // Removes the second string that orderPre sent. Characters 2–3 are read as hex, so "0A"
        // gives 10, which is passed to voiceState. Empty or shorter data is ignored.
        removeandunscribetion("AF0101010201017A77");
        String data = mBTPMessage.getData();
        if (!TextUtils.isEmpty(data) && data.length() >= 4) {
            String type = data.substring(2, 4);
            Integer mm = Integer.parseInt(type, 16);
            if (helmetFragment != null) helmetFragment.voiceState(mm);
        }
    }

    private void response_10(BTPMessage mBTPMessage) {
        // Last step of the start chain: it removes the string that response_22 sent, marks the
        // device as working and shows the running button image.
        removeandunscribetion("AF0101011001017A77");
        if (helmetFragment != null) {
            helmetFragment.isDeviceWorking = true;
            helmetFragment.mMainButton.setBackground(AppUtils.getDrawable(R.mipmap.btn_yunxingzhong));
        }
    }

    private void response_11(BTPMessage mBTPMessage) {
    }

    private void response_12(BTPMessage mBTPMessage) {
    }

    private void response_1F(BTPMessage mBTPMessage) {
    }

    private void response_22(BTPMessage mBTPMessage) {
        // Removes the string that response_23 sent. A decimal status of 1 in characters 2–3 sends
        // the string that response_10 removes; any other status stops the chain here.
        removeandunscribetion("AF010108222016111417463201017A77");
        String data = mBTPMessage.getData();
        if (!TextUtils.isEmpty(data) && data.length() >= 4) {
            String type = data.substring(2, 4);
            Integer mm = Integer.parseInt(type);
            if (mm == 1) {
                sendOrder(new BTPMessageBonov("AF0101011001017A77"), serviceLe);
            }
        }
    }

    private void response_23(BTPMessage mBTPMessage) {
        // Removes the string that orderDeviceStart sent. A hex status of 1 sends the string that
        // response_22 removes.
        removeandunscribetion("AF0101072301353032838001017A77");
        String data = mBTPMessage.getData();
        if (data.length() >= 4) {
            String status = data.substring(2, 4);
            Integer s = Integer.parseInt(status, 16);
            if (s == 1) sendOrder(new BTPMessageBonov("AF010108222016111417463201017A77"), serviceLe);
        }
    }

    private void response_26(BTPMessage mBTPMessage) {
    }

    private void response_31(BTPMessage mBTPMessage) {
        String data = mBTPMessage.getData();
        // Characters 2–3 hold the minutes left and characters 4–5 the total, both read as hex. A
        // total of 30, 25 or 20 selects the arc for doContainmenModel, doSleepImproveModel or
        // doRaiseHairModel. Any other total keeps the previously current arc, which may still be
        // null. For example, "000A1E" gives 10 of 30, selects mContainmentArc and sets it to
        // 10/30*290 ≈ 96.7.
        if (data.length() >= 6) {
            int leaveTime = Integer.parseInt(data.substring(2, 4), 16);
            int allTime = Integer.parseInt(data.substring(4, 6), 16);
            if (helmetFragment != null) {
                helmetFragment.mTimeShowTextView.setText(leaveTime + "分钟");
                if (data.length() >= 6) {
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
                        LoggerUtils.i(" response_31:  " + leaveTime / Float.valueOf(allTime) * 290 + "    Thread:" + (Looper.getMainLooper() == Looper.myLooper()) + "   d:" + leaveTime + "   allTime:" + allTime);
                        // Float division keeps the fraction from truncating to 0. A total of 0 is
                        // not caught here and yields NaN or Infinity.
                        helmetFragment.mCurrentArcBar.setValue(Float.valueOf(leaveTime)/Float.valueOf(allTime)*290);
                    }
                }
            }
        }
    }

    private void response_33(BTPMessage mBTPMessage) {
    }

    private void response_34(BTPMessage mBTPMessage) {
    }

    private void response_3B(BTPMessage mBTPMessage) {
    }

    private void response_E1(BTPMessage mBTPMessage) {
    }

    @Override
    public void orderPre() {
        // Starts the query chain. It sends the string that response_00 removes and then the string
        // that response_02 removes, calling removeandunscribetion with each string before sending
        // it.
        removeandunscribetion("AF0101010001017A77");
        sendOrder(new BTPMessage("AF0101010001017A77"),serviceLe);
        removeandunscribetion("AF0101010201017A77");
        sendOrder(new BTPMessageBonov("AF0101010201017A77"),serviceLe);
    }

    @Override
    public void orderDeviceStart() {
        // Starts the chain that response_23 answers.
        removeandunscribetion("AF0101072301353032838001017A77");
        sendOrder(new BTPMessageBonov("AF0101072301353032838001017A77"),serviceLe);
        // Shows the running button right away, without waiting for response_10. Unlike the
        // handlers, there is no null check here, so helmetFragment must still be set, which means
        // this must run before doDetroy.
        helmetFragment.mMainButton.setBackground(AppUtils.getDrawable(R.mipmap.btn_yunxingzhong));
    }

    @Override
    public void doDetroy() {
        // Each step checks for null before clearing, so a second call does nothing. toDetroy acts
        // on the OrderManager obtained from getInstance in the constructor.
        if (serviceLe != null) {
            serviceLe.unRegisterAllServer(mChangeListener);
            serviceLe = null ;
        }

        if (helmetFragment != null){
            helmetFragment = null ;
        }

        if (mOrderManager != null){
            mOrderManager.toDetroy();
            mOrderManager = null ;
        }
    }

    @Override
    public void assignInstructor(BTPMessageBonov btpMessageBonov) {
        // Sends a caller-built message as it is, without a removeandunscribetion call first.
        sendOrder(btpMessageBonov, serviceLe);
    }

    @Override
    public void closeVoice() {
        // Like openVoice, this sends a fixed message without a removeandunscribetion call first,
        // unlike the chain commands.
        String unvoice = "AF010102250000007A77";
        sendOrder(new BTPMessageBonov(unvoice) , serviceLe);
    }

    @Override
    public void openVoice() {
        String voice = "AF010102250100007A77";
        sendOrder(new BTPMessageBonov(voice) , serviceLe);
    }

}
