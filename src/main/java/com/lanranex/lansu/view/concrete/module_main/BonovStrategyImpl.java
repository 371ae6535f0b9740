/*
 * Drives a Bonov helmet over a ServiceLe link. Commands go out through sendOrder, and replies come
 * back through a listener that the constructor registers. parseData checks each reply's format,
 * then switches on its code to pick a handler, which updates the HelmetFragment and may send the
 * next command. Commands form chains: orderPre's first command is cleared by the code 00 handler,
 * which sends the query cleared by the 01 handler. orderDeviceStart's command is cleared by the 23
 * handler, which leads on to 22 and then 10. doDetroy unregisters the listener and drops the
 * service, fragment and order manager.
 */
package com.lanranex.lansu.view.concrete.module_main;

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

/**
 * <p>Description:Bonov 头盔 发出指令 --- 处理各种返回项 ...</p>
 */
public class BonovStrategyImpl extends BonovHelmetInstructor<BTPMessageBonov> {

    /**
     * Kept in a field so doDetroy can pass this same listener instance to unRegisterAllServer.
     */
    private ServiceLe.ChangeListener mChangeListener;
    private ServiceLe                serviceLe;
    private HelmetFragment           helmetFragment;
    /**
     * Shadows the inherited field. The constructor copies the inherited reference into it so that
     * doDetroy can call toDetroy on it and then null it.
     */
    private OrderManager             mOrderManager = null;

    public BonovStrategyImpl(ServiceLe serviceLe, HelmetFragment helmetFragment) {
        super(OrderManager.getInstance());
        this.serviceLe = serviceLe;
        this.helmetFragment = helmetFragment;
        mOrderManager = super.mOrderManager;
        // Registered last, after serviceLe and helmetFragment are assigned, because parseData
        // reads both.
        initListener(serviceLe,helmetFragment);
    }

    private void initListener(ServiceLe serviceLe, HelmetFragment helmetFragment) {
        /** LAMBDA   表达式  操作 监听*/
        mChangeListener = message -> parseData(message);
        serviceLe.addChangedListener(mChangeListener);
    }

    /****
     * 显示 数据刷新 及改变
     * @param mBTPMessageBonov
     */
    private void parseData(BTPMessage mBTPMessageBonov) {
        LoggerUtils.i("changli   -----   >>" + mBTPMessageBonov.toString() + "  code:" + mBTPMessageBonov.getCode());
        LoggerUtils.i("responseParse:" + mBTPMessageBonov.make() + "   toString:" + mBTPMessageBonov.toString());
        // Messages that fail TransiformUtils.checkResponseFormat are logged as lost packets and
        // dropped before their code is read.
        if (!TransiformUtils.checkResponseFormat(mBTPMessageBonov)) {
            LoggerUtils.i(" 出现丢包啦，，，，， ：" + mBTPMessageBonov.make());
            return;
        }
        //00 01 02 03 10 11 12 13
        String code = mBTPMessageBonov.getCode();
        // Codes listed with only a break, and any unlisted code, are accepted and ignored. A null
        // code would throw here, since a String switch calls hashCode.
        switch (code) {
            case "00"://返回的 指令  无后续 信息
                response_00(mBTPMessageBonov);
                break;
            case "01"://返回的 指令  有后续修改信息
                response_x01(mBTPMessageBonov);
                break;
            case "02"://返回的 指令  有后续修改信息
                response_02(mBTPMessageBonov);
                break;
            case "10"://指令 有反馈 信息
                response_10(mBTPMessageBonov);
                break;
            case "11"://指令 有反馈 信息  时间设置成功
                response_11(mBTPMessageBonov);
                break;
            case "12":// 指令 有反馈 信息
                response_12(mBTPMessageBonov);
                break;
            case "1F": // 指令 有反馈 停止运行成功
                response_1F(mBTPMessageBonov);
                break;
            case "22":// 指令 有反馈 信息 心跳包 设置成功
                response_22(mBTPMessageBonov);
                break;
            case "23":// 指令 有反馈 信息 心跳包检测
                response_23(mBTPMessageBonov);
                break;
            case "26":   //发送心跳包指令之后 心跳包返回成功
                response_26(mBTPMessageBonov);
                break;
            case "31":// 剩余时间 与 总时间
                response_31(mBTPMessageBonov);
                break;
            case "33": //睡眠改善-完成
                response_33(mBTPMessageBonov);
                break;
            case "34": //生发-完成
                response_34(mBTPMessageBonov);
                break;
            case "E1": //返回的数据为设备序列号   00表示设备序列号读取错误
                response_E1(mBTPMessageBonov);
                break;
            case "03":
                break;
            case "3A": //开启 生发
                break;

            case "3C": //开启 右转向灯
                break;
            case "3F": //设置 时间更改
                break;
            case "13":
                break;
            case "32":
                break;
            case "35":
                break;
            case "36": //开启中频
                break;
            case "37"://中频结束后
                break;
            case "38": // 3B 返回结果
                break;
            case "39": //返回无内部帧电压
                break;
            case "3B": //领航指令
                response_3B(mBTPMessageBonov);
                break;
            case "41":
                break;
            case "42":
                break;
            default:
                break;
        }

    }

    /* === === === === === === === === === === === === == === === === === === === === === === === === === === === === === === === === === === === === === === ====================*/
    /*================================================以下  示例为 响应关键 移除  响应信息 续行服务   开始 ！================================================================================   */

    private void response_00(BTPMessage mBTPMessageBonov) {
        // Clears orderPre's first command, then sends the follow-up query whose reply response_x01
        // handles.
        removeandunscribetion("AF0101010001017A77");
        LoggerUtils.i("changli   go go :" + mBTPMessageBonov.make() + "   service " + serviceLe + "send:" + "AF0101010101017A77");
        sendOrder(new BTPMessage("AF0101010101017A77"), serviceLe);
    }

    private void response_x01(BTPMessage mBTPMessageBonov) {
        removeandunscribetion("AF0101010101017A77");
        // Only data of at least four characters is read. Characters 2-4 are parsed as decimal:
        // "010203" gives mode 2. Mode 1 means the device is not working; any other mode means it
        // is.
        String data = mBTPMessageBonov.getData();
        if (data.length() >= 4) {
            String type = data.substring(2, 4);
            Integer mode = Integer.parseInt(type);//类型
            if (helmetFragment != null) {
                helmetFragment.isDeviceWorking = mode != 1;
            }
            /*** 领航设置成功  ,收到移除  "AF0101013101017A77"   接收 给 电量*/
            if (mode != 1) {
                removeandunscribetion("AF0101013101017A77");
                sendOrder(new BTPMessageBonov("AF0101013101017A77"), serviceLe);
            }
        }
    }

    /**
     * Reply to orderPre's second command. Characters 2-4 are parsed as hex, so data "0001" gives
     * voiceTag 1 for HelmetFragment.voiceState. Empty or short data leaves the fragment untouched.
     */
    private void response_02(BTPMessage mBTPMessageBonov) {
        removeandunscribetion("AF0101010201017A77");
        String data = mBTPMessageBonov.getData();
        if (!TextUtils.isEmpty(data) && data.length() >= 4) { //如果内务有数据
            Integer voiceTag = Integer.parseInt(data.substring(2, 4), 16);   //1 开启语音 0
            if (helmetFragment != null) {
                helmetFragment.voiceState(voiceTag);
            }
        }
    }


    /**
     * Last step of the orderDeviceStart chain: marks the device as working and sets the main
     * button to the running image.
     */
    private void response_10(BTPMessage bTPmessageBonov) {
        removeandunscribetion("AF0101011001017A77");
        if (helmetFragment != null) {
            helmetFragment.isDeviceWorking = true;
            helmetFragment.mMainButton.setBackground(AppUtils.getDrawable(R.mipmap.btn_yunxingzhong));
        }
    }

    private void response_11(BTPMessage mBTPMessageBonov) {
    }

    private void response_12(BTPMessage mBTPMessageBonov) {
    }

    private void response_1F(BTPMessage mBTPMessageBonov) {
    }

    /**
     * Reply to the command sent by response_23. Characters 2-4 are parsed as decimal, and only
     * "01" sends the command whose reply response_10 handles.
     */
    private void response_22(BTPMessage mBTPMessageBonov) {
        removeandunscribetion("AF010108222016111417463201017A77");
        String data = mBTPMessageBonov.getData();
        if (!TextUtils.isEmpty(data) && data.length() >= 4) { //如果内务有数据
            Integer tag = Integer.parseInt(data.substring(2, 4));   //1 开启
            if (tag == 1) {
                sendOrder(new BTPMessageBonov("AF0101011001017A77"), serviceLe);//输出心跳包 信息
            }
        }
    }

    /**
     * Reply to orderDeviceStart's command. Characters 2-4 are parsed as hex, and only the value 1
     * sends the command whose reply response_22 handles.
     */
    private void response_23(BTPMessage mBTPMessageBonov) {
        removeandunscribetion("AF0101072301353032838001017A77");
        //心跳包检测  返回 后 是 开启中状态
        String data = mBTPMessageBonov.getData();
        if (data.length() >= 4) {
            Integer tag = Integer.parseInt(data.substring(2, 4), 16);   //开启状态
            if (tag == 1) {//开启状态
                sendOrder(new BTPMessageBonov("AF010108222016111417463201017A77"), serviceLe);//输出心跳包 信息
            }
        }
    }

    private void response_26(BTPMessage mBTPMessageBonov) {
    }

    /**
     * Reads the remaining and total minutes as hex: data "000A1E" gives leaveTime 10 and sumTime
     * 30. A total of 30, 25 or 20 selects the arc and runs doContainmenModel, doSleepImproveModel
     * or doRaiseHairModel. The chosen arc gets leaveTime / sumTime * 290, here 10 / 30 * 290 ≈
     * 96.7. Any other total keeps the arc chosen earlier; if none exists yet, only the text
     * changes. Because the division is in float, a total of 0 gives Infinity or NaN rather than an
     * exception.
     */
    private void response_31(BTPMessage mBTPMessageBonov) {
        String data = mBTPMessageBonov.getData();
        if (data.length() >= 6) {
            int leaveTime = Integer.parseInt(data.substring(2, 4), 16);//剩余时间
            int sumTime = Integer.parseInt(data.substring(4, 6), 16);//总的时间
            if (helmetFragment != null) {
                helmetFragment.mTimeShowTextView.setText(leaveTime + "分钟");
                if (data.length() >= 6) {
                    if (sumTime == 30) {//按摩 0x1E
                        helmetFragment.mCurrentArcBar = helmetFragment.mContainmentArc;
                        helmetFragment.doContainmenModel();
                    }
                    if (sumTime == 25) {//改善睡眠   0x19
                        helmetFragment.mCurrentArcBar = helmetFragment.mSleepArc;
                        helmetFragment.doSleepImproveModel();
                    }
                    if (sumTime == 20) {//生发 0x14
                        helmetFragment.mCurrentArcBar = helmetFragment.mRaiseHairArc;
                        helmetFragment.doRaiseHairModel();
                    }
                }

                if (helmetFragment.mCurrentArcBar != null) {
                    LoggerUtils.i(" response_31:  " + leaveTime / Float.valueOf(sumTime) * 290 + "    Thread:" + (Looper.getMainLooper() == Looper.myLooper()) + "   d:" + (leaveTime) + "   allTime:" + sumTime);
                    helmetFragment.mCurrentArcBar.setValue((leaveTime) / Float.valueOf(sumTime) * 290);
                }
            }
        }
    }

    private void response_33(BTPMessage mBTPMessageBonov) {

    }

    /**
     * 生发结束时的情况
     *
     * @param mBTPMessageBonov
     */
    private void response_34(BTPMessage mBTPMessageBonov) {
    }

    /*****
     * 以下 是  领航亮灯模块 指令 交互
     * @param mBTPMessageBonov
     */
    private void response_3B(BTPMessage mBTPMessageBonov) {
    }

    private void response_E1(BTPMessage mBTPMessageBonov) {
    }

    /* === === === === === === === === === === === === == === === === === === === === === === === === === === === === === === === === === === === === === === ====================*/
    /*================================================以上  示例为 响应关键 移除  响应信息 续行服务      结束    ！================================================================================   */

    /*******
     * 头盔 本体  设备 开始运行 指令
     */
    @Override
    public void orderPre() {
        // Sends two commands: the start command, answered through response_00, and the voice
        // query, answered through response_02. Each string goes to removeandunscribetion just
        // before it is sent.
        removeandunscribetion("AF0101010001017A77");
        sendOrder(new BTPMessage("AF0101010001017A77"), serviceLe);//Bonov 设备 指令
        removeandunscribetion("AF0101010201017A77");
        sendOrder(new BTPMessageBonov("AF0101010201017A77"), serviceLe);//查询语音 设备状态  指令
    }

    @Override
    public void orderDeviceStart() {
        // Starts the 23, then 22, then 10 chain. helmetFragment is used here with no null check,
        // so this must run before doDetroy.
        removeandunscribetion("AF0101072301353032838001017A77");//开启 本体 设备  心跳包 监测
        sendOrder(new BTPMessageBonov("AF0101072301353032838001017A77"), serviceLe);
        // The button changes at once; response_10 sets the same image again when the chain
        // completes.
        helmetFragment.mMainButton.setBackground(AppUtils.getDrawable(R.mipmap.btn_yunxingzhong));
    }

    @Override
    public void doDetroy() {
        // The listener is unregistered while serviceLe is still held. Afterwards this instance
        // keeps no service, fragment or manager, so any later send call would pass a null service.
        if (serviceLe != null) {
            serviceLe.unRegisterAllServer(mChangeListener);
            serviceLe = null;
        }
        if (helmetFragment != null) {
            helmetFragment = null;
        }
        if (mOrderManager != null) {
            mOrderManager.toDetroy();
            mOrderManager = null;
        }
    }

    @Override
    public void assignInstructor(BTPMessageBonov mBTPMessageBonov) {
        // Sends a message built by the caller as it is, without a removeandunscribetion call.
        sendOrder(mBTPMessageBonov, serviceLe);
    }

    /**
     * 关闭设备 语音指令
     */
    @Override
    public void closeVoice() {
        // Neither voice command is passed to removeandunscribetion, and parseData has no case that
        // handles a reply to it.
        sendOrder(new BTPMessageBonov("AF010102250000007A77"), serviceLe);
    }

    /****
     * 打开设备 语音指令
     */
    @Override
    public void openVoice() {
        sendOrder(new BTPMessageBonov("AF010102250100007A77"), serviceLe);
    }
}
