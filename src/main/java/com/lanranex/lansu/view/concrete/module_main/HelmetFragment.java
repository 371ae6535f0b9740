/*
 * Runs the main screen for a Bluetooth LE peripheral. It connects through the activity's
 * ServiceLe, routes each incoming BTPMessage by its code, and updates arcs, texts, icons and the
 * main button from the result. Connections start from a delayed auto-connect to the last saved
 * device or from RxBus requests. On connect, the device name picks a BaseInstructor and a frame
 * split string, and service discovery starts the exchange through it. Some replies start sendOrder
 * loops that rewrite a command every 500 ms until its reply or a two-second timeout cancels them.
 * bluetoothIsConnected, isDeviceWorking and the static models flags gate clicks and resets.
 */
package com.lanranex.lansu.view.concrete.module_main;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.library.RippleView;
import com.lanranex.lansu.R;
import com.lanranex.lansu.animation.AnimListener;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.BTPMessage;
import com.lanranex.lansu.bean.LeMessageBean;
import com.lanranex.lansu.bean.MessengerBean;
import com.lanranex.lansu.factory.CommFactory;
import com.lanranex.lansu.manager.BluetoothAdapterManager;
import com.lanranex.lansu.model.other.RxBus;
import com.lanranex.lansu.order.base.BaseInstructor;
import com.lanranex.lansu.services.ServiceLe;
import com.lanranex.lansu.utils.AppUtils;
import com.lanranex.lansu.utils.JsonUtils;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.utils.SPUtils;
import com.lanranex.lansu.utils.TransiformUtils;
import com.lanranex.lansu.utils.Utils;
import com.lanranex.lansu.view.base.BaseCommFragment;
import com.lanranex.lansu.widget.ArcBar;
import com.lanranex.lansu.widget.BatteryWidget;
import com.lanranex.lansu.widget.BgView;
import com.lanranex.lansu.widget.BrokenLine;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 安全帽主界面,
 */
public class HelmetFragment extends BaseCommFragment implements ServiceLe.ConnectStateListener,
        ServiceLe.WriteListener, ServiceLe.ChangeListener, ServiceLe.DiscoveryListener {

    @Bind(R.id.ripple_left_pipple)
    RippleView mRippleLeftPipple;
    /**
     * Hash of the simple class name; initRxBus compares it with MessengerBean.getWhois so that
     * only connect requests addressed to this fragment are acted on.
     */
    public static final int TAG = HelmetFragment.class.getSimpleName().hashCode();
    @Bind(R.id.helmet_main_view)
    View mView;
    /**
     * Command string that onClick replaces with a different value for each of the three mode
     * panels; the initial value is the one set for the first panel.
     */
    String targetX26 = "5A01010F26461E461E461E461E461E461E461E0101584D";
    /**
     * Arc that response_31 fills with remaining-time progress; initData, onClick and response_31
     * each point it at one of the three mode arcs.
     */
    ArcBar mCurrentArcBar = null;
    /**
     * Type value that, together with a matching TAG, marks an RxBus MessengerBean whose object is
     * the MAC address to connect to.
     */
    public static final int RX_TYPE_CONNECT_DEVICES = 1;
    private int currentProgress = 1;
    @Bind(R.id.mainButton)
    FrameLayout mMainButton;                        //主Button 启动或停止
    private ServiceLe mServiceLe;                   //本地服务
    /**
     * Incremented by responseParse whenever a message fails TransiformUtils.checkResponseFormat;
     * that message is then dropped without dispatch.
     */
    private int countLeakImposiable;                //丢包次数
    @Bind(R.id.backgroundFrameLayouts)
    FrameLayout mBackgroundFrameLayouts;            //transition动画帧布局
    @Bind(R.id.connect_window_imageview)
    ImageView mConnectWindowImageview;              //打开设备列表界面Imgview
    @Bind(R.id.model_textView)
    TextView mModelText;                            //顶部动画显示 : 物理光疗+精油护敷
    @Bind(R.id.temp_textView)
    TextView mTempTextView;                   //头发温度
    @Bind(R.id.title_TextView)
    TextView mTitleTextView;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.appBar)
    AppBarLayout mAppBar;
    @Bind(R.id.volum_imageView)
    ImageView mVolumImageView;
    @Bind(R.id.containment_arc)
    ArcBar mContainmentArc;
    /**
     * True from toConnectDevices until the next onConnectStateChang callback; the delayed
     * auto-connect in initData does nothing while it is set.
     */
    private boolean isConnecting = false;
    @Bind(R.id.sleep_arc)
    ArcBar mSleepArc;
    @Bind(R.id.grease_textView)
    TextView mGreaseTextView;                          //头发油脂
    @Bind(R.id.raiseHair_arc)
    ArcBar mRaiseHairArc;
    @Bind(R.id.mBatteryId)
    BatteryWidget mMBatteryId;
    @Bind(R.id.data_check_linearlayout)
    LinearLayout mDataCheckLinearlayout;
    @Bind(R.id.brokenLine)
    BrokenLine mBrokenLine;
    @Bind(R.id.containment_imageview)
    ImageView mContainmentImageview;
    @Bind(R.id.containment_model_linearlayout)
    LinearLayout mContainmentModelLinearlayout;
    @Bind(R.id.sleep_imaheview)
    ImageView mSleepImaheview;
    @Bind(R.id.sleep_model_linearlayout)
    LinearLayout mSleepModelLinearlayout;
    @Bind(R.id.raiseHair_imageview)
    ImageView mRaiseHairImageview;
    @Bind(R.id.raiseHair_linearlayout)
    LinearLayout mRaiseHairLinearlayout;
    @Bind(R.id.health_imageview)
    ImageView mHealthImageview;
    @Bind(R.id.health_linearlayout)
    LinearLayout mHealthLinearlayout;
    /**
     * Decides what the next tap on the volume icon does: true sends openVoice, false sends
     * closeVoice. The listener flips it after each accepted tap, and voiceState sets it from a
     * device value.
     */
    private boolean indexImage;

    /**
     * Static flags for the containment, sleep, raise-hair and health panels (indices 0 to 3),
     * shared by every instance of this fragment and kept when it is recreated. doHealthModel
     * toggles index 3, which starts at 1; each mode method reads its own index to choose between
     * selecting and clearing its panel.
     */
    private static final byte models[] = {0, 0, 0, 1};
    /**
     * Set true by response_10, and by response_x01 unless the status pair is 02 or 03; set false
     * on disconnect. While it is true, onClick ignores taps on the three mode panels.
     */
    public volatile boolean isDeviceWorking = false;       //设备开机状态
    private MainActivity mMainActivity;
    /**
     * Hides the mode label that doAnimationIn showed. It starts a fade-out and records it in
     * mAnimation_Out_ so doAnimationIn can recognise it later. When the fade ends, it clears every
     * pending mDeliver callback and sets mView to GONE.
     */
    Runnable animaRunnable = () -> {

        Animation mAnimation_Out = getAnimOut();

        mAnimation_Out_ = mAnimation_Out;

        mView.startAnimation(mAnimation_Out);

        mAnimation_Out.setAnimationListener(new AnimListener() {

            @Override
            public void onAnimationEnd(Animation animation) {

                mDeliver.removeCallbacksAndMessages(null);

                mView.setVisibility(View.GONE);
            }
        });

    };

    /**
     * Latest fade-out started by animaRunnable; doAnimationIn compares it with mView's current
     * animation to tell a running fade-out from other animations.
     */
    private Animation mAnimation_Out_ = null;

    /**
     * Handles of the sendOrder resend loops, one per command. Each reply handler unsubscribes the
     * loops it answers, so a loop stops writing once its reply has arrived.
     */
    Subscription mSubscription_x10 = null;

    private Subscription mTSubscription;
    private Subscription mSubscription_x26 = null;
    private Subscription mSubscription_x02 = null;
    private Subscription mSubscription_x01 = null;
    private ValueAnimator mValueAnimator = null;

    /**
     * Arguments are attached only when a bundle is passed; with null, getArguments() on the new
     * fragment stays null.
     */
    public static HelmetFragment getInstance(Bundle argment) {
        final HelmetFragment mHelmetFragment = new HelmetFragment();
        if (argment != null) {
            mHelmetFragment.setArguments(argment);
        }
        return mHelmetFragment;
    }

    private Subscription mNTSubscrition;
    private Subscription mSubscription_rxBus;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast makes MainActivity a precondition: attaching this fragment to any other
        // activity throws ClassCastException here.
        mMainActivity = (MainActivity) activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_helmet;
    }

    @Override
    public void init(View view, Bundle savedInstanceState) {
        initToorbar();
        initRxBus();
        initData();
        initBLEService();
    }

    private int currentIndex = 0;
    private int end = 0;

    private void initData() {
        mMBatteryId.setVisibility(View.GONE);
        mCurrentArcBar = mContainmentArc;

        // The sleep and raise-hair arcs get maxima of 250 and 200, the same values their mode
        // methods use as full. The containment arc's maximum is not set here, while its full value
        // is 290.
        mSleepArc.setMax(250f);
        mRaiseHairArc.setMax(200f);

        // Auto-connect runs once, 800 ms after init, on the main looper. Any
        // removeCallbacksAndMessages(null) on mDeliver before then, from doAnimationIn or
        // onDestroyView, also cancels it.
        mDeliver.postDelayed(() -> {
            // "-1" is the default when no device has been saved; the check below skips connecting
            // in that case.
            String mac = SPUtils.get(App.getContext(), "last_connect_devices", "-1").toString();
            LoggerUtils.i(" SPUtils   ----------- >>  准备开始自动连接: " + isConnecting + "   bluetoothIsConnected:" + bluetoothIsConnected + "   mac.equals:" + mac.equals("-1"));
            // Connects only when the adapter is enabled, no attempt is in flight and no link is
            // up. The saved value is the JSON written by onConnectStateChang, parsed back into a
            // BluetoothDevice only to read its address.
            if (BluetoothAdapterManager.getInstance().isEnable() && !isConnecting && !bluetoothIsConnected && !mac.equals("-1")) {
                final BluetoothDevice mBluetoothDevice = JsonUtils.parserJson(mac, BluetoothDevice.class);
                /*自动连接上次连接的设备*/
                if (mBluetoothDevice != null) {
                    toConnectDevices(mBluetoothDevice.getAddress(), 0);
                }
            }
        }, 800);

        mVolumImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing unless a link is up and an instructor has been chosen, so
                // indexImage and the icon change only when a command is sent.
                if (mServiceLe != null && mServiceLe.isConnected() && mStrategyInstructor != null) {
                    if (indexImage) {
                        mStrategyInstructor.openVoice();
                        mVolumImageView.setImageDrawable(AppUtils.getDrawable(R.mipmap.nav_volume_nor));
                    } else {
                        mStrategyInstructor.closeVoice();
                        mVolumImageView.setImageDrawable(AppUtils.getDrawable(R.mipmap.nav_volume_hig));
                    }
                    indexImage = !indexImage;
                }
            }
        });

        mMainButton.setOnClickListener(v -> {
            // If MainActivity.CURRENT_BLUETOOTH_STATE equals 5, the start command goes out through
            // orderDevicesWork; any other value opens the drawer. doDisconnection sets the value
            // to 2.
            if (MainActivity.CURRENT_BLUETOOTH_STATE != 5 && mMainActivity != null) {
                toOpenDrawer();
            } else if (MainActivity.CURRENT_BLUETOOTH_STATE == 5) {
                orderDevicesWork();
            }
        });
    }

    private void initBLEService() {
        // The body runs only while mServiceLe is null, so repeated calls (from init and from the
        // RxBus message) register the callbacks at most once per fetched service.
        if (mServiceLe == null) {
            mServiceLe = ((MainActivity) activity).getServiceLe();
            LoggerUtils.i("initServiceLe:" + mServiceLe);
            if (mServiceLe != null) {
                initBluetoothCallback();
            }
        }
    }

    private void initToorbar() {
        mToolbar.setTitle("");
        LoggerUtils.i("tool:" + activity);
        activity.setSupportActionBar(mToolbar);
        ((View) mToolbar.getParent()).setBackgroundColor(Color.parseColor("#3092f5"));
        mTitleTextView.setText("宝诺健康");
    }


    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    private void initRxBus() {
        mSubscription_rxBus = RxBus.getInstance().getSerializedSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o instanceof MessengerBean) {
                            MessengerBean mMessengerBean = (MessengerBean) o;
                            // Two message kinds are handled. One, with fixed code and type values,
                            // retries initBLEService; the other is a connect request addressed to
                            // this fragment by TAG that carries the MAC as its object. Everything
                            // else on the bus is ignored.
                            if (mMessengerBean.getCode() == 559240 && mMessengerBean.getType() == 8947840) {
                                initBLEService();// 初始化蓝牙服务
                            } else if (mMessengerBean.getWhois() == TAG && mMessengerBean.getType() == RX_TYPE_CONNECT_DEVICES) {  //点击了连接设备
                                toConnectDevices((String) mMessengerBean.getObject(), 0);
                            }
                        }
                    }
                });
    }

    /**
     * 发起连接设备
     *
     * @param mac
     */
    protected void toConnectDevices(String mac, int time) {
        LoggerUtils.i("mac:" + mac + "  mServiceLe:" + mServiceLe);
        // A null service or an empty MAC makes the request a no-op and leaves isConnecting
        // unchanged.
        if (mServiceLe == null || TextUtils.isEmpty(mac)) return;
        // When a link is already up, doDisconnection resets the screen and cancels loops while
        // bluetoothIsConnected is still true. release then drops the old connection before the new
        // one starts.
        if (bluetoothIsConnected && mServiceLe != null) {
            doDisconnection();
            mServiceLe.release();//先断开之前连接的
        }
        // onConnectStateChang clears this again, whatever state it reports.
        isConnecting = true;
        mServiceLe.connect(mac.trim(), time);  //开始连接
    }


    /**
     * 蓝牙连接回调
     */
    private void initBluetoothCallback() {
        LoggerUtils.i("Services:" + mServiceLe);
        // Registers the connect-state, write and discovery callbacks; onDestroy removes them
        // through unRegisterAllServer.
        mServiceLe.addConnectedStateListener(this);//连接状态回调监听
        mServiceLe.addWriteListener(this);//蓝牙写监听回调
        mServiceLe.addDiscoveryListener(this);
    }

    /**
     * 报文解析
     *
     * @param message
     */
    private void responseParse(BTPMessage message) {
        LoggerUtils.i("responseParse:" + message.make() + "   toString:" + message.toString());
        // Messages that fail the format check are counted in countLeakImposiable and go no
        // further; valid ones are routed by their two-character code.
        boolean format_normal = TransiformUtils.checkResponseFormat(message);

        if (!format_normal) {
            LoggerUtils.i(" 出现丢包啦，，，，， ：" + message.make());
            countLeakImposiable++;
            return;
        }

        String whose = message.getCode();

        // Codes are matched as exact strings, so "1F", "E1" and "3B" must arrive in uppercase.
        // Codes not listed fall through with no effect.
        switch (whose) {
            case "12":
                response_12(message);
                break;

            case "10":
                response_10(message);
                break;

            case "11":
                response_11(message);
                break;

            case "33":
                response_33(message);
                break;

            case "34":
                response_34(message);
                break;

            case "31":
                response_31(message);
                break;

            case "26":
                response_26(message);
                break;

            case "00":
                response_00(message);
                break;

            case "02":
                response_02(message);
                break;

            case "01":
                response_x01(message);
                break;

            case "1F":
                response_1F(message);
                break;

            case "E1":
                response_E1(message);
                break;

            case "3B":
                response_3B(message);
                break;

            // The codes from here down are accepted but produce no action.
            case "42":

                break;

            case "3F":

                break;

            case "32":

                break;

            case "35":

                break;

            case "37":

                break;

            case "3C":

                break;

            case "36":

                break;

            case "3A":

                break;

            case "39":

                break;

            case "38":

                break;

            case "13":

                break;

            case "03":

                break;

        }
    }


    /**
     * 回复 3B
     *
     * @param message
     */
    private void response_3B(BTPMessage message) {
        String responseBody = message.make();
        // The offset is the length of a six-character prefix plus four more characters, so the
        // battery value is the hex pair at characters 10–11 of the full message. A pair of "64"
        // there gives 100, which is passed to setMbatterySize. A shorter message throws
        // StringIndexOutOfBoundsException, and a non-hex pair throws NumberFormatException.
        int index = "5A0101".length();
        String da = responseBody.substring(index + 2 + 2, index + 2 + 2 + 2);
        int d = Integer.parseInt(da, 16);

        if (mMBatteryId != null) {
            mMBatteryId.setMbatterySize(d);
        }

    }

    /**
     * Codes 12 and 11 only switch the main button to its running image; no state flag changes.
     */
    private void response_12(BTPMessage message) {
        if (mMainButton != null) {
            mMainButton.setBackground(AppUtils.getDrawable(R.mipmap.btn_yunxingzhong));
        }
    }

    /**
     * 通知mainactivity
     * 断开连接
     */
    void mainDisConnection() {
        if (mMainActivity != null) {
            mMainActivity.toDisconnection();
        }
    }

    /**
     * 回复 1F
     *
     * @param message
     */
    private void response_1F(BTPMessage message) {
        // Drops the link when this code arrives: release first, then reset the screen through
        // doDisconnection, then let MainActivity update its own state. Nothing happens while
        // mServiceLe is null.
        if (mServiceLe != null) {
            mServiceLe.release();
            doDisconnection();
            mainDisConnection();//断开
        }

        String fullMessage = message.make();
        String data = message.getData();
        String wfc = null;
        if (data.length() >= 6) {
            wfc = data.substring(2, 6);
        }
    }

    /**
     * 回复 x01
     *
     * @param message
     */
    private void response_x01(BTPMessage message) {
        String fullMessage = message.make();
        int index = "5A0101".length();
        // The status pair sits at characters 10–11, read the same way as in response_3B.
        String da = fullMessage.substring(index + 2 + 2, index + 2 + 2 + 2);

        // Both the 26 and 01 resend loops stop once this reply arrives.
        if (mSubscription_x26 != null)
            mSubscription_x26.unsubscribe();
        if (mSubscription_x01 != null)
            mSubscription_x01.unsubscribe();

        // Status pairs 02 and 03 mean not working; any other value, including unexpected ones,
        // marks the device as working.
        if (da.equals("02") || da.equals("03")) {
            isDeviceWorking = false;
        } else {
            isDeviceWorking = true;
        }
    }

    /**
     * 控制设备开机
     */
    private void orderDevicesWork() {
        // Does nothing until onConnectStateChang has created an instructor.
        if (mStrategyInstructor != null) {
            mStrategyInstructor.orderDeviceStart();
        }
    }


    /**
     * 回复 02
     *
     * @param message
     */
    private void response_02(BTPMessage message) {
        String fullMessage = message.make();
        int index = "5A0101".length();
        String da = fullMessage.substring(index + 2 + 2, index + 2 + 2 + 2);

        // Stops the 02 resend loop.
        if (mSubscription_x02 != null)
            mSubscription_x02.unsubscribe();
    }


    /**
     * Shows the mode label at the given x (the centre of the tapped panel) and fades it out 3 s
     * after the latest call. If an animaRunnable fade-out is running, its end listener is detached
     * so mView is not hidden, and a new fade-out is scheduled. If another animation has started,
     * pending callbacks are cleared and the fade-out is rescheduled. Otherwise the fade-in starts
     * and the fade-out is scheduled.
     */
    private void doAnimationIn(float mHelmetCircularSeekBarViewX, String text) {

        if (mView == null) return;
        if (mModelText != null && text != null) {
            mModelText.setText(text);
        }
        mView.setX(mHelmetCircularSeekBarViewX);

        if (mAnimation_Out_ != null && mView.getAnimation() == mAnimation_Out_) {
            mAnimation_Out_.setAnimationListener(null);
            mDeliver.postDelayed(animaRunnable, 3000);
        } else if (mView.getAnimation() != null && mView.getAnimation().hasStarted()) {
            // Clearing every runnable on mDeliver means repeated taps push the fade-out back
            // instead of stacking several of them.
            mDeliver.removeCallbacksAndMessages(null);
            mDeliver.postDelayed(animaRunnable, 3000);
        } else {
            mDeliver.removeCallbacksAndMessages(null);
            Animation mAnimation = getAnimIn();
            mView.setVisibility(View.VISIBLE);
            mView.startAnimation(mAnimation);
            mDeliver.postDelayed(animaRunnable, 3000);
        }

    }


    /**
     * 回复 E1
     */
    private void response_E1(BTPMessage message) {
        // Cancels every running resend loop at once through toUnSubscription.
        toUnSubscription();// 取消订阅
    }

    /**
     * 回复 26
     */
    private void response_26(BTPMessage message) {
        // A 26 reply ends the 26, 10 and 01 loops and starts resending the next command. That loop
        // is added to mCompositeSubscription so that a disconnect or the timeout can cancel it.
        if (mSubscription_x26 != null)
            mSubscription_x26.unsubscribe();

        if (mSubscription_x10 != null)
            mSubscription_x10.unsubscribe();

        if (mSubscription_x01 != null)
            mSubscription_x01.unsubscribe();

        if (mServiceLe != null) {
            mSubscription_x10 = sendOrder("5A01011C103230313531303231313631303030313131313131313131313131020101584D");
            mCompositeSubscription.add(mSubscription_x10);
        }
    }

    /**
     * 回复 x10,
     */
    private void response_10(BTPMessage message) {
        // Marks the device as working, which locks the mode panels in onClick, and stops the 10
        // loop.
        isDeviceWorking = true;

        if (mSubscription_x10 != null)
            mSubscription_x10.unsubscribe();
    }

    /**
     * Container for all sendOrder loops, so a single call can cancel them on timeout, on an E1
     * reply, on disconnect or on destroy.
     */
    CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * True between a STATE_CONNECTED callback and the next doDisconnection; sendOrder writes only
     * while it is set.
     */
    boolean bluetoothIsConnected = false;

    /**
     * 发送orders
     */
    private Subscription sendOrder(String order) {
        LoggerUtils.i("------------------------------sendOrder:" + order);
        // Writes the command every 500 ms on the main thread, starting one period after
        // subscribing. Ticks 0, 1, 2 and 3 arrive at 0.5, 1.0, 1.5 and 2.0 s. On tick 3,
        // toUnSubscription cancels the loops, but that tick still writes, so an unanswered command
        // goes out four times. The caller must add the returned subscription to
        // mCompositeSubscription for that timeout to stop it.
        Subscription subscription = Observable.interval(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {

                        // The timeout cancels every loop in the composite, not only this one, and
                        // also mTSubscription.
                        if (aLong >= 3) {
                            toUnSubscription();
                        }

                        // Each tick checks the link again, so a disconnect stops the writes even
                        // before the loop itself is cancelled.
                        if (mServiceLe != null && bluetoothIsConnected) {
                            mServiceLe.write(
                                    Utils.hexStringToBytes(order));
                        }
                    }
                });

        return subscription;
    }


    /**
     * 回复 x00
     */
    private void response_00(BTPMessage message) {
        // A 00 reply stops mTSubscription and any earlier 01 loop before starting a new 01 loop,
        // so two 01 loops do not overlap. The new loop starts only while connected.
        if (mTSubscription != null) {
            mTSubscription.unsubscribe();
        }

        if (mSubscription_x01 != null) {
            mSubscription_x01.unsubscribe();
        }

        if (mServiceLe != null && bluetoothIsConnected) {

            mSubscription_x01 = sendOrder("5A010101010101584D");
            mCompositeSubscription.add(mSubscription_x01);
        }
    }

    /**
     * 回复 x11,
     */
    private void response_11(BTPMessage message) {
        if (mMainButton != null) {
            mMainButton.setBackground(AppUtils.getDrawable(R.mipmap.btn_yunxingzhong));
        }

    }

    /**
     * 回复 31
     *
     * @param message
     */
    private void response_31(BTPMessage message) {
        if (!TextUtils.isEmpty(message.getCode())) {
            if (message.getCode().equals("31")) {

                if (mMainButton != null) {
                    mMainButton.setBackground(AppUtils.getDrawable(R.mipmap.btn_yunxingzhong));
                }

                String data = message.getData();
                // Data characters 2–3 hold the remaining minutes in hex; characters 4–5, when
                // present, hold the total. The total picks the mode: 30 for containment, 25 for
                // sleep and 20 for raise hair. Any other value keeps the current arc.
                String residueTime = data.substring(2, 4);
                String totalTime = "-1";
                int d = Integer.parseInt(residueTime, 16);
                mTimeShowTextView.setText(d + "分钟");
                if (data.length() >= 6) {
                    totalTime = data.substring(4, 6);
                    int allTime = Integer.parseInt(totalTime, 16);
                    // The mode method resets all arcs and may fill the chosen one; setValue below
                    // then replaces that fill with the actual progress.
                    if (allTime == 30) {
                        mCurrentArcBar = mContainmentArc;
                        doContainmenModel();
                    }
                    if (allTime == 25) {
                        mCurrentArcBar = mSleepArc;
                        doSleepImproveModel();
                    }
                    if (allTime == 20) {
                        mCurrentArcBar = mRaiseHairArc;
                        doRaiseHairModel();
                    }

                    if (mCurrentArcBar != null) {
                        LoggerUtils.i(" response_31:  " + (d / Float.valueOf(allTime) * 290) + "    Thread:" + (Looper.getMainLooper() == Looper.myLooper()) + "   d:" + d + "   allTime:" + allTime);
                        // Progress is scaled onto a 290 range. For example, remaining 0x0F = 15 of
                        // a total 0x1E = 30 gives 15 / 30 × 290 = 145.
                        mCurrentArcBar.setValue(d / Float.valueOf(allTime) * 290);
                    }
                }
            }

        }
    }


    /**
     * 回复 25
     *
     * @param message
     */
    private void response_25(BTPMessage message) {
        String fullMessage = message.make();
        int index = "5A0101".length();
        String da = fullMessage.substring(index + 2 + 2, index + 2 + 2 + 2);
        int d = Integer.parseInt(da, 16);
        if (d == 0) {
            indexImage = true;
        } else if (d == 1) {
            indexImage = false;
        }
    }


    /**
     * Maps a device value to indexImage and the matching icon: 1 sets it true with the normal
     * icon, 0 sets it false with the other icon, and any other value changes nothing.
     */
    protected void voiceState(int d) {
        if (d == 1) {
            indexImage = true;
            mVolumImageView.setImageDrawable(AppUtils.getDrawable(R.mipmap.nav_volume_nor));
        } else if (d == 0) {
            indexImage = false;
            mVolumImageView.setImageDrawable(AppUtils.getDrawable(R.mipmap.nav_volume_hig));
        }

    }

    /**
     * 回复 33
     *
     * @param message
     */
    private void response_33(BTPMessage message) {
        String fullMessage = message.make();
        int index = "5A0101".length();
        // Four hex characters at positions 10–13 hold the value in tenths; "0159" is 345, shown as
        // 34.5.
        String da = fullMessage.substring(index + 2 + 2, index + 2 + 2 + 4);
        int d = Integer.parseInt(da, 16);
        float r = d / 10f;
        mTempTextView.setText("头发温度 : " + r + "C");
        Log.i("Infoss", "tag_33:" + (d / 10f) + "   da:" + da + "  make:" + message.make());
    }

    /**
     * Loads a fresh animation from resources on every call; nothing is reused between calls.
     */
    private Animation getAnimIn() {
        Animation mAnimation_In = null;
        if (mAnimation_In == null) {
            mAnimation_In = AnimationUtils.loadAnimation(App.getContext(), R.anim.fade_anim_in);
        }
        return mAnimation_In;
    }

    private Animation getAnimOut() {
        Animation mAnimation_Out = null;
        if (mAnimation_Out == null) {
            mAnimation_Out = AnimationUtils.loadAnimation(App.getContext(), R.anim.fade_anim_out);
        }
        return mAnimation_Out;
    }

    /**
     * 回复 34
     *
     * @param message
     */
    private void response_34(BTPMessage message) {
        String fullMessage = message.make();
        int index = "5A0101".length();
        // Same four-character, tenths encoding as response_33: "0032" is 50, shown as 5.0%.
        String da = fullMessage.substring(index + 2 + 2, index + 2 + 2 + 4);
        int d = Integer.parseInt(da, 16);
        Log.i("Infoss", "tag_34:" + (d / 10f) + "  da:" + da + "  make:" + message.make());
        mGreaseTextView.setText("头发油脂度 : " + d / 10f + "%");
    }

    @Override
    public void onConnectStateChang(int newState, BluetoothGatt gatt, int status) {
        // Cleared for every reported state, so a new attempt can start whether this one succeeded
        // or not.
        isConnecting = false;
        LoggerUtils.i("state:" + newState + "   name:" + gatt.getDevice().getName());
        if (newState == BluetoothGatt.STATE_CONNECTED) {

            LoggerUtils.i("回调 已经连接了    faragmet  ");
            final BluetoothDevice mBluetoothDevice = gatt.getDevice();

            if (mBluetoothDevice != null) {
                /*添加入历史用户*/
                if (!App.historyDevices.contains(mBluetoothDevice)) {
                    // A device joins the persisted history list only if it is not already in it
                    // and its name matches one of the two accepted names; the whole list is then
                    // rewritten to preferences as JSON.
                    if ("iHelmet".equals(mBluetoothDevice.getName()) || "BAONUO_BNT1".equals(mBluetoothDevice.getName())) {
                        App.historyDevices.add(mBluetoothDevice);
                        SPUtils.put(App.getContext(), "history_bluetooth_devices", JsonUtils.toJson(App.historyDevices));
                    }
                }

                // Any instructor left from an earlier link is destroyed before a new one is
                // created for this device.
                if (mStrategyInstructor != null) {
                    mStrategyInstructor.doDetroy();
                    mStrategyInstructor = null;
                }

                // The device name picks both the instructor factory and the frame split string
                // given to ServiceLe. Names other than the two known ones get the same choice as
                // the first name.
                if ("iHelmet".equals(gatt.getDevice().getName())) {
                    mStrategyInstructor = CommFactory.comDuctor(IHelmetStrategyFactor.class).toFact(mServiceLe, this);
                    if (mServiceLe != null) {
                        mServiceLe.setSplitStr("584D");
                    }
                } else if ("BAONUO_BNT1".equals(gatt.getDevice().getName())) {
                    mStrategyInstructor = CommFactory.comDuctor(BonovStrategyFoctor.class).toFact(mServiceLe, this);
                    if (mServiceLe != null) {
                        mServiceLe.setSplitStr("7A77");
                    }
                } else {
                    mStrategyInstructor = CommFactory.comDuctor(IHelmetStrategyFactor.class).toFact(mServiceLe, this);
                    if (mServiceLe != null) {
                        mServiceLe.setSplitStr("584D");
                    }
                }
                /*自动记录到缓存*/
                SPUtils.put(App.getContext(), "last_connect_devices", JsonUtils.toJson(gatt.getDevice()));
                // The device was saved as last_connect_devices just above, for the next
                // auto-connect in initData. From here on, sendOrder loops may write and
                // doDisconnection will act.
                bluetoothIsConnected = true;
                if (mTimeControllerLinearLayout != null) {
                    mTimeControllerLinearLayout.setVisibility(View.VISIBLE);
                    mConnectShowTextView.setText("就绪");
                }

                if (mConnectShowTextView != null) {
                    mConnectShowTextView.setVisibility(View.GONE);
                }

                if (mMainButton != null) {
                    mMainButton.setBackgroundResource(R.mipmap.btn_bofang);
                }
            }
        } else if (newState == BluetoothGatt.STATE_DISCONNECTING) {
            // Disconnecting and every other non-connected state both reset the screen;
            // doDisconnection ignores repeated calls.
            doDisconnection();
        } else {
            LoggerUtils.i("回调 已经断开了 fragment    ");
            doDisconnection();
        }
    }


    /**
     * Resets the connection state and returns the screen to its disconnected look. The
     * bluetoothIsConnected guard turns extra calls into no-ops, so the connect callback,
     * toConnectDevices and response_1F can all call it.
     */
    protected void doDisconnection() {
        if (bluetoothIsConnected) {
            // The main button reads MainActivity.CURRENT_BLUETOOTH_STATE: any value other than 5
            // makes it open the drawer.
            MainActivity.CURRENT_BLUETOOTH_STATE = 2;
            isDeviceWorking = false;
            bluetoothIsConnected = false;
            toUnSubscription();//取消订阅
            if (mTimeControllerLinearLayout != null) {
                mTimeControllerLinearLayout.setVisibility(View.GONE);
                mConnectShowTextView.setVisibility(View.VISIBLE);
                mConnectShowTextView.setText("未连接");
            }
            if (mTempTextView != null) {
                mTempTextView.setText("头发温度 : " + "--" + "°C");
            }

            if (mGreaseTextView != null) {
                mGreaseTextView.setText("头发油脂度 : " + "--" + "%");
            }


            if (mMainButton != null) {
                mMainButton.setBackground(AppUtils.getDrawable(R.mipmap.btn_weilianjie));
            }

            if (mTimeShowTextView != null) {
                mTimeShowTextView.setText("--" + "分钟");
            }
            if (mContainmentArc != null) {
                resetArc();
            }
        }
    }

    @Override
    public void onWriteResult(LeMessageBean leMessageBean) {
        LoggerUtils.i("result:" + leMessageBean.isSucess() + "    leMessageBean:" + (Utils.bytesToHexString(leMessageBean.getContent())));
    }

    @Override
    public void onChanged(BTPMessage btpMessage) {
        // Each incoming message goes straight to responseParse. The response methods update views,
        // so this callback must run on the main thread.
        responseParse(btpMessage);
    }

    @Override
    public void onServicesDiscovered(int status) {
        LoggerUtils.i("onServicesDiscovered:");
        // Nothing is sent while no instructor exists; onConnectStateChang creates one when the
        // link comes up.
        interactionWithPeripherally();
    }

    /**
     * Main-looper handler for the delayed auto-connect and the label fade-out. Several callers
     * clear it with removeCallbacksAndMessages(null), which drops everything posted to it, not
     * only their own task.
     */
    private Handler mDeliver = new Handler(Looper.getMainLooper());
    private BaseInstructor mStrategyInstructor;

    private void interactionWithPeripherally() {//和外围设备交互
        LoggerUtils.i("mStrategyInstructor:" + mStrategyInstructor);
        if (mStrategyInstructor != null) {
            mStrategyInstructor.orderPre();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LoggerUtils.i("setUserVisibleHint .................");
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoggerUtils.i("onCreate   .........");
        LoggerUtils.i("Logger    33  00  00    -- >   :" + Utils.getCRC(new byte[]{(byte) 0x21, (byte) 0x00, (byte) 0x00}));
    }

    /**
     * Once set, toUnSubscription stops recreating mCompositeSubscription and leaves it null.
     */
    private volatile boolean isDestroy = false;

    @Override
    public void onDestroy() {
        super.onDestroy();

        LoggerUtils.i("onDestroy .................");
        // Set before the first toUnSubscription call, so the composite is not recreated after
        // teardown.
        isDestroy = true;

        toUnSubscription();

        if (mServiceLe != null) {
            mServiceLe.unRegisterAllServer(this);
        }

        if (mServiceLe != null) {
            mServiceLe.unRegisterAllServer(this);
            mServiceLe = null;
        }

        if (mStrategyInstructor != null) {
            mStrategyInstructor.doDetroy();
        }

        toUnSubscription();

        // The RxBus subscription lives as long as the fragment rather than its view, so it is
        // cancelled only here.
        if (mSubscription_rxBus != null) {
            mSubscription_rxBus.unsubscribe();
            mSubscription_rxBus = null;
        }

        if (mDeliver != null) {
            mDeliver.removeCallbacksAndMessages(null);
        }

        if (countLeakImposiable > 6) {
            System.exit(0);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the views to the root view returned by the base class before it is handed back to
        // the framework.
        final View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    protected void findViews(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
    }

    @Bind(R.id.connectShow_textView)
    TextView mConnectShowTextView;

    /**
     * Cancels every resend loop in one call. An unsubscribed CompositeSubscription also
     * unsubscribes anything added to it later, so it is swapped for a new one unless the fragment
     * is being destroyed.
     */
    private void toUnSubscription() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
            if (!isDestroy) {
                mCompositeSubscription = new CompositeSubscription();
            }
        }

        if (mTSubscription != null) {
            mTSubscription.unsubscribe();
            mTSubscription = null;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears pending posts on both mView's handler and mDeliver, so the fade-out runnable
        // cannot reach views after unbind has nulled them.
        if (mView != null && mView.getHandler() != null) {
            mView.getHandler().removeCallbacksAndMessages(null);
        }
        mDeliver.removeCallbacksAndMessages(null);
        // After unbind the bound fields are null, which is why several response methods null-check
        // views before using them.
        ButterKnife.unbind(this);
    }


    @Bind(R.id.timeShowTextView)
    TextView mTimeShowTextView;
    /**
     * -1 marks the gray colour as not yet loaded; resetArc loads it on first use.
     */
    int colorB6b3b3 = -1;

    @OnClick({R.id.ripple_left_pipple, R.id.containment_model_linearlayout, R.id.sleep_model_linearlayout, R.id.raiseHair_linearlayout, R.id.health_linearlayout})
    public void onClick(View view) {
        LoggerUtils.i("XX:" + view.getX());

        // Drawer and health taps always go through. The three mode panels respond only while
        // isDeviceWorking is false, so mode changes are blocked while the device reports working.
        if (view.getId() == R.id.ripple_left_pipple || view.getId() == R.id.health_linearlayout || !isDeviceWorking) {
            switch (view.getId()) {
                case R.id.ripple_left_pipple:
                    toOpenDrawer();
                    break;
                case R.id.containment_model_linearlayout:
                    targetX26 = "5A01010F26461E461E461E461E461E461E461E0101584D";
                    // The label is centred over the tapped panel at x plus half the width; width /
                    // 2 is taken as an integer before it is added to the float x.
                    doAnimationIn(view.getX() + view.getWidth() / 2, "物理光疗+精油护敷");
                    mCurrentArcBar = mContainmentArc;
                    doContainmenModel();
                    break;
                case R.id.sleep_model_linearlayout:
                    targetX26 = "5A01010F263C193C193C193C193C193C193C190101584D";
                    doAnimationIn(view.getX() + view.getWidth() / 2, "物理光疗+负氧离子");
                    mCurrentArcBar = mSleepArc;
                    doSleepImproveModel();
                    break;
                case R.id.raiseHair_linearlayout:
                    targetX26 = "5A01010F263C143C143C143C143C143C143C140101584D";
                    doAnimationIn(view.getX() + view.getWidth() / 2, "精油护敷+物理光疗");
                    mCurrentArcBar = mRaiseHairArc;
                    doRaiseHairModel();
                    break;
                case R.id.health_linearlayout:
                    doHealthModel();
                    break;
            }
        }
    }

    /**
     * Returns all three mode arcs to zero and their icons and captions to the unselected look,
     * leaving health untouched. Each mode method calls this before selecting its own panel, so
     * only one mode shows as selected.
     */
    private void resetArc() {

        if (colorB6b3b3 == -1)
            colorB6b3b3 = getResources().getColor(R.color.gray_color_b6b3b3);

        mRaiseHairArc.setValue(0);
        mSleepArc.setValue(0);
        mContainmentArc.setValue(0);
        mContainmentImageview.setImageDrawable(AppUtils.getDrawable(R.mipmap.icon_fufa_nor));
        mRaiseHairImageview.setImageDrawable(AppUtils.getDrawable(R.mipmap.icon_yangfa_nor));
        mSleepImaheview.setImageDrawable(AppUtils.getDrawable(R.mipmap.icon_shuiming_nor));

        mSleepTextView.setTextColor(colorB6b3b3);
        mRaiseHairTextView.setTextColor(colorB6b3b3);
        mContainmentTextView.setTextColor(colorB6b3b3);

    }

    @Bind(R.id.bgView)
    BgView mBgView;

    @Bind(R.id.containment_textView)
    TextView mContainmentTextView;

    @Bind(R.id.sleep_textView)
    TextView mSleepTextView;

    @Bind(R.id.raiseHair_textView)
    TextView mRaiseHairTextView;

    @Bind(R.id.health_textView)
    TextView mHealthTextView;

    @Bind(R.id.timeControllerLinearlayout)
    LinearLayout mTimeControllerLinearLayout;

    /**
     * Toggles index 3 of models. Going from 1 to 0 hides the data panel and greys the health
     * entry; going from 0 to 1 shows the panel and darkens the entry. The flag starts at 1, so the
     * first tap hides the panel.
     */
    private void doHealthModel() {
        LoggerUtils.i("model:" + models[3]);
        if (models[3] == 1) {
            models[3] = 0;
            mDataCheckLinearlayout.setVisibility(View.INVISIBLE);
            mHealthImageview.setImageDrawable(AppUtils.getDrawable(R.mipmap.icon_jiankang_nor));
            mHealthTextView.setTextColor(colorB6b3b3);
        } else {
            models[3] = 1;
            mDataCheckLinearlayout.setVisibility(View.VISIBLE);
            mHealthTextView.setTextColor(Color.parseColor("#393939"));
            mHealthImageview.setImageDrawable(AppUtils.getDrawable(R.mipmap.icon_jiankang_sel));

        }
    }


    /**
     * Selects raise-hair when models[2] is 0. It clears the other arcs, fills this arc to 200 (its
     * maximum from initData), switches the background to model 3 and copies that colour to the app
     * bar.
     */
    protected void doRaiseHairModel() {
        if (models[2] == 0) {
            models[1] = 0;
            resetArc();
            mRaiseHairArc.setValue(200);
            mBgView.model(3);
            mRaiseHairTextView.setTextColor(Color.parseColor("#393939"));
            mAppBar.setBackgroundColor(mBgView.getCurrentColor());
            mRaiseHairImageview.setImageDrawable(AppUtils.getDrawable(R.mipmap.icon_yangfa_sel));
        } else {
            mRaiseHairArc.setValue(0);
            models[2] = 0;
            mRaiseHairImageview.setImageDrawable(AppUtils.getDrawable(R.mipmap.icon_yangfa_nor));
        }
    }


    /**
     * Same pattern as the raise-hair method, for sleep: the full value is 250 and the background
     * model is 2.
     */
    protected void doSleepImproveModel() {

        if (models[1] == 0) {
            models[1] = 0;
            resetArc();
            mSleepImaheview.setImageDrawable(AppUtils.getDrawable(R.mipmap.icon_shuimian_sel));
            mSleepArc.setValue(250);
            mBgView.model(2);
            mSleepTextView.setTextColor(Color.parseColor("#393939"));
            mAppBar.setBackgroundColor(mBgView.getCurrentColor());
        } else if (models[1] == 1) {
            mSleepArc.setValue(0);
            models[1] = 0;
            mSleepImaheview.setImageDrawable(AppUtils.getDrawable(R.mipmap.icon_shuiming_nor));
        }
    }


    /**
     * Same pattern for containment: the full value is 290 and the background model is 1.
     * response_31 then replaces the 290 with the actual progress.
     */
    protected void doContainmenModel() {
        if (models[0] == 0) {
            models[1] = 0;
            resetArc();
            mContainmentImageview.setImageDrawable(AppUtils.getDrawable(R.mipmap.icon_gufa_sel));
            mContainmentArc.setValue(290);
            mBgView.model(1);
            mContainmentTextView.setTextColor(Color.parseColor("#393939"));
            mAppBar.setBackgroundColor(mBgView.getCurrentColor());
        } else {
            mContainmentArc.setValue(0);
            models[0] = 0;
            mContainmentImageview.setImageDrawable(AppUtils.getDrawable(R.mipmap.icon_fufa_nor));
        }
    }

    /**
     * 打开左侧Drawerlayout
     */
    public void toOpenDrawer() {
        // Opens the start drawer only when it is closed, and does nothing before onAttach has set
        // mMainActivity.
        if (mMainActivity != null && !mMainActivity.mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mMainActivity.mDrawerLayout.openDrawer(Gravity.START);
        }
    }
}
