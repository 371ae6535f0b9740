/*
 * Runs the control panel for a Bluetooth LE head-worn device: it takes the ServiceLe held by the
 * host BonovActivity, registers itself for connection, write and discovery callbacks, and on
 * connect chooses a BaseInstructor strategy by device name. Incoming frames go through
 * responseParse, which checks them and dispatches on a two-character code to handlers that update
 * the arcs, labels and battery widget. Some replies start a resend loop from sendOrder, and the
 * matching later reply cancels it. bluetoothIsConnected, isDeviceWorking, mCompositeSubscription
 * and the main-thread handler mDeliver are shared between the Bluetooth callbacks, the click
 * handlers and the lifecycle methods.
 */
package com.lanranex.lansu.view.concrete.control_panel;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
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
 * 头盔控制面板
 */
@SuppressWarnings("ALL")
public class HelmetFragment extends BaseCommFragment implements ServiceLe.ConnectStateListener,
                                                                ServiceLe.WriteListener, ServiceLe.ChangeListener, ServiceLe.DiscoveryListener {
    /**
     * RxBus messages whose whois equals TAG and whose type equals this value carry a MAC string
     * for toConnectDevices.
     */
    public static final int RX_TYPE_CONNECT_DEVICES = 1;
    /**
     * Hash of the simple class name, used as this fragment's address in RxBus messages.
     */
    public static final int TAG = HelmetFragment.class.getSimpleName().hashCode();

    @Bind(R.id.connect_window_imageview)
    ImageView         mConnectWindowImageview;
    @Bind(R.id.title_TextView)
    TextView          mTitleTextView;
    @Bind(R.id.volum_imageView)
    ImageView         mVolumImageView;
    @Bind(R.id.toolbar)
    Toolbar           mToolbar;
    @Bind(R.id.containment_arc)
    ArcBar            mContainmentArc;
    @Bind(R.id.sleep_arc)
    ArcBar            mSleepArc;
    @Bind(R.id.raiseHair_arc)
    ArcBar            mRaiseHairArc;
    @Bind(R.id.mBatteryId)
    BatteryWidget     mMBatteryId;
    @Bind(R.id.data_check_linearlayout)
    LinearLayout      mDataCheckLinearlayout;
    @Bind(R.id.brokenLine)
    BrokenLine        mBrokenLine;
    @Bind(R.id.containment_imageview)
    ImageView         mContainmentImageview;
    @Bind(R.id.containment_model_linearlayout)
    LinearLayout      mContainmentModelLinearlayout;
    @Bind(R.id.sleep_imaheview)
    ImageView         mSleepImaheview;
    @Bind(R.id.sleep_model_linearlayout)
    LinearLayout      mSleepModelLinearlayout;
    @Bind(R.id.raiseHair_imageview)
    ImageView         mRaiseHairImageview;
    @Bind(R.id.raiseHair_linearlayout)
    LinearLayout      mRaiseHairLinearlayout;
    @Bind(R.id.health_imageview)
    ImageView         mHealthImageview;
    @Bind(R.id.health_linearlayout)
    LinearLayout      mHealthLinearlayout;
    @Bind(R.id.temp_textView)
    TextView          mTempTextView;
    @Bind(R.id.grease_textView)
    TextView          mGreaseTextView;
    @Bind(R.id.model_textView)
    TextView          mModelText;
    @Bind(R.id.helmet_main_view)
    View              mView;
    @Bind(R.id.mainButton)
    FrameLayout       mMainButton;
    @Bind(R.id.timeShowTextView)
    TextView          mTimeShowTextView;
    @Bind(R.id.connectShow_textView)
    TextView          mConnectShowTextView;
    @Bind(R.id.backgroundFrameLayouts)
    FrameLayout       mBackgroundFrameLayouts;
    @Bind(R.id.bgView)
    BgView            mBgView;
    @Bind(R.id.appBar)
    AppBarLayout      mAppBar;
    @Bind(R.id.ripple_left_pipple)
    RippleView        mRippleLeftPipple;
    @Bind(R.id.containment_textView)
    TextView          mContainmentTextView;
    @Bind(R.id.sleep_textView)
    TextView          mSleepTextView;
    @Bind(R.id.raiseHair_textView)
    TextView          mRaiseHairTextView;
    @Bind(R.id.health_textView)
    TextView          mHealthTextView;
    @Bind(R.id.timeControllerLinearlayout)
    LinearLayout      mTimeControllerLinearLayout;
    /**
     * Overwritten by onClick with one preset frame per mode entry.
     */
    String targetX26 = "5A01010F26461E461E461E461E461E461E461E0101584D";
    private BonovActivity mBonovActivity;
    /**
     * Arc that response_31 fills with remaining time; it is switched both by mode clicks and by
     * the total-time byte in a 31 reply.
     */
    ArcBar                 mCurrentArcBar    = null;
    private int currentProgress           = 1;
    private boolean         isConnecting       = false;
    /**
     * One flag per panel entry, in the order of the trailing comment; it is static, so the flags
     * outlive any single fragment instance. Index 3 starts at 1, so the first health tap hides the
     * data panel.
     */
    private static final byte[]  models = new byte[]{0x00,0x00,0x00,0x01};//颈部按,睡眠改善,头发颜养,健康检测

    /**
     * Set from device replies and cleared by doDisconnection; while it is true, onClick ignores
     * the three mode entries.
     */
    public volatile boolean isDeviceWorking = false;
    /**
     * Counts frames that fail checkResponseFormat; it is read only in onDestroy.
     */
    private int countLeakImposiable;
    /**
     * Volume toggle state: true means the next tap sends openVoice.
     */
    private boolean         indexImage;
    private Subscription    mSubscription_rxBus;
    private BaseInstructor     mStrategyInstructor;
    /**
     * Fades mView out. The animation is stored in mAnimation_Out_ so that doAnimationIn can tell
     * that a fade-out is running. When the fade ends, every task pending on mDeliver is removed,
     * not only this runnable, and then the view is hidden.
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
    private Animation mAnimation_Out_ = null;
    /**
     * Resend loops from sendOrder, keyed by the frame they repeat; each reply handler unsubscribes
     * its matching loop.
     */
    Subscription mSubscription_x10 = null;
    private Subscription           mSubscription_x26;
    private Subscription           mSubscription_x02;
    private Subscription           mSubscription_x01;
    private ValueAnimator          mValueAnimator;
    private Subscription           mTSubscription;
    private int               currentIndex         = 0;
    private int               end                  = 0;
    private Subscription mNTSubscrition;
    boolean bluetoothIsConnected = false;
    /**
     * Main-looper handler shared by the 800 ms auto-connect task and the popup timing, so
     * removeCallbacksAndMessages(null) on it cancels both.
     */
    private Handler           mDeliver             = new Handler(Looper.getMainLooper());
    private ServiceLe         mServiceLe;
    /**
     * Holds every resend loop, so a single unsubscribe in toUnSubscription stops all of them.
     */
    CompositeSubscription     mCompositeSubscription = new CompositeSubscription();
    /**
     * Set in onDestroy so that toUnSubscription stops creating a new composite.
     */
    private volatile boolean  isDestroy            = false;


    /**
     * A null bundle leaves the fragment without arguments.
     */
    public static HelmetFragment getInstance(Bundle bundle) {
        HelmetFragment mHelmetFragment = new HelmetFragment();
        if (bundle != null) {
            mHelmetFragment.setArguments(bundle);
        }
        return mHelmetFragment;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a BonovActivity, or this cast throws ClassCastException.
        mBonovActivity = (BonovActivity) activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_helmet;
    }

    @Override
    public void init(View view, Bundle state) {
        // The views are bound by this point. RxBus is subscribed before the service lookup, so a
        // later retry message is still heard if initBLEService finds no service yet.
        initToorbar();
        initRxBus();
        initData();
        initBLEService();
    }


    private void initData() {
        mMBatteryId.setVisibility(View.GONE);
        mCurrentArcBar = mContainmentArc;
        // These maxima equal the values doSleepImproveModel and doRaiseHairModel set to show a
        // full arc.
        mSleepArc.setMax(250);
        mRaiseHairArc.setMax(200);

        // After 800 ms, reconnects to the device saved by onConnectStateChang. It acts only if the
        // adapter is on, no attempt is in flight, nothing is connected, and a record exists; "-1"
        // is the default returned when nothing has been saved.
        mDeliver.postDelayed(() -> {
            String mac = SPUtils.get(App.getContext(), "last_connect_devices", "-1").toString();
            LoggerUtils.i(" SPUtils   ----------- >>  准备开始自动连接: " + isConnecting + "   bluetoothIsConnected:" + bluetoothIsConnected +
                    "   mac.equals:" + mac.equals("-1"));
            if (BluetoothAdapterManager.getInstance().isEnable() && !isConnecting && !bluetoothIsConnected && !mac.equals("-1")) {
                // The saved value is the device serialized to JSON; a null parse result skips the
                // reconnect.
                BluetoothDevice mBluetoothDevice = JsonUtils.parserJson(mac, BluetoothDevice.class);
                if (mBluetoothDevice != null) {
                    toConnectDevices(mBluetoothDevice.getAddress(), 0);
                }

            }
        }, 800);


        mVolumImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored with no service, no live connection or no strategy chosen yet.
                if (mServiceLe == null || !mServiceLe.isConnected() || mStrategyInstructor == null) {
                    return;
                }
                // The icon shown is the opposite of the command sent, and indexImage flips only
                // after a command has been sent.
                if (indexImage) {
                    mStrategyInstructor.openVoice();
                    mVolumImageView.setImageDrawable(AppUtils.getDrawable(R.mipmap.nav_volume_nor));
                } else {
                    mStrategyInstructor.closeVoice();
                    mVolumImageView.setImageDrawable(AppUtils.getDrawable(R.mipmap.nav_volume_hig));
                }
                indexImage = !indexImage;
            }
        });
        mMainButton.setOnClickListener(v -> {
            // Any state other than 5 opens the device drawer; state 5 sends the start order. Only
            // the drawer branch needs the activity reference.
            if (BonovActivity.CURRENT_BLUETOOTH_STATE != 5 && mBonovActivity != null) {
                toOpenDrawer();

            } else if(BonovActivity.CURRENT_BLUETOOTH_STATE == 5){
                orderDevicesWork();

            }
        });
    }



    private void initBLEService() {
        if (mServiceLe == null) {
            // Uses the activity field from the base class; if the service is not ready yet,
            // mServiceLe stays null and the RxBus retry calls this method again.
            mServiceLe = ((BonovActivity) activity).getServiceLe();
            LoggerUtils.i("initServiceLe:" + mServiceLe);
            if (mServiceLe != null) {
                // Registers connection-state, write and discovery listeners on the service.
                initBluetoothCallback();
            }
        }
    }



    private void initToorbar() {
        mToolbar.setTitle("");
        LoggerUtils.i("tool:" + activity);
        activity.setSupportActionBar(mToolbar);
        ((View) mToolbar.getParent()).setBackgroundColor(Color.parseColor("#3092f5"));
        mTitleTextView.setText("星禾头戴养护仪");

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
        // Delivered on the main thread, so the handlers below may touch views directly.
        mSubscription_rxBus = RxBus.getInstance().getSerializedSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        if (o instanceof MessengerBean) {
                            MessengerBean mMessengerBean = (MessengerBean) o;
                            // This specific code and type pair asks for a retry of initBLEService,
                            // which does nothing once a service is held.
                            if (mMessengerBean.getCode() == 559240 && mMessengerBean.getType() == 8947840) {
                                initBLEService();
                            } else {
                                if (mMessengerBean.getWhois() == TAG && mMessengerBean.getType() == RX_TYPE_CONNECT_DEVICES) {
                                    // Only connect requests addressed to this fragment's TAG are
                                    // acted on; the payload is cast to the MAC string.
                                    toConnectDevices((String) mMessengerBean.getObject(), 0);
                                }
                            }

                        }
                    }
                });
    }

    /**
     * Ignores the call with no service or an empty or null MAC. An existing connection is torn
     * down and released first. isConnecting stays true until onConnectStateChang reports any
     * state, which blocks the delayed auto-connect meanwhile.
     */
    public void toConnectDevices(String mac, int time) {
        LoggerUtils.i("mac:" + mac + "  mServiceLe:" + mServiceLe);
        if (mServiceLe != null && !TextUtils.isEmpty(mac)) {
            if (bluetoothIsConnected && mServiceLe != null) {
                doDisconnection();
                mServiceLe.release();
            }
            isConnecting = true;
            mServiceLe.connect(mac.trim(), time);
        }
    }

    private void initBluetoothCallback() {
        LoggerUtils.i("Services:" + mServiceLe);
        mServiceLe.addConnectedStateListener(this);//连接状态
        mServiceLe.addWriteListener(this);//写数据
        mServiceLe.addDiscoveryListener(this);
    }

    /**
     * Rejects frames that fail checkResponseFormat and counts them. Otherwise dispatches on the
     * two-character code; the listed codes without handlers fall through to no action, as does any
     * unknown code.
     */
    private void responseParse(BTPMessage message) {
        LoggerUtils.i("responseParse:" + message.make() + "   toString:" + message.toString());
        if (!TransiformUtils.checkResponseFormat(message)) {//出错数据
            LoggerUtils.i(" 出现丢包啦，，，，， ：" + message.make());
            countLeakImposiable ++;
            return ;
        }
        String whose = message.getCode();
        switch (whose) {
            case "01":
                response_x01(message);
                break;
            case "00":
                response_00(message);
                break;
            case "02":
                response_02(message);
                break;
            case "3B"://电量
                response_3B(message);
                break;
            case "1F"://急停退出
                response_1F(message);
                break;
            case "31": //X30 当前模式和剩余运行时间
                response_31(message);
                break;
            case "34":
                response_34(message);
                break;
            case "33":
                response_33(message);
                break;
            case "10"://开始物理光疗上半身
                response_10(message);
                break;
            case "11":
                response_11(message);
                break;
            case "12"://开始健康数据检测
                response_12(message);
                break;
            case "26": //物理光疗全身
                response_26(message);
                break;
            case "E1"://参数配置头戴
                response_E1(message);
                break;
            case "03":// 提示功率设置的功率与可以工作的功率不匹配
            case "3F"://头发颜养 温度
            case "35"://开始物理光疗全身
            case "13":// 关闭低温空气能保护
            case "3A":// 负压测试
            case "32":// 打开光触媒物理模式下的光源
            case "36"://头发颜养健康数据
            case "37"://睡眠改善健康
            case "38"://物理光触媒与负氧离子生发
            case "39"://负氧离子美发护肤功能
            case "3C"://头发检测头发油脂度温度时返回
            case "42"://开启离子头发颜养
            case "41"://开启离子睡眠改善
                break;
            default:
                break;
        }
    }

    private void response_3B(BTPMessage message) {
        // For the battery reply, characters 10 and 11 of the frame (just after the six-character
        // header and two more bytes) hold one hex byte; for example "32" gives 50, which is passed
        // to the battery widget.
        String responseBody = message.make();
//        ^5A0101
        int d = Integer.parseInt(responseBody.substring("5A0101".length() + 2 + 2, "5A0101".length() + 2 + 2 + 2), 16);
        if (mMBatteryId != null) {
            mMBatteryId.setMbatterySize(d);
        }
    }

    private void response_12(BTPMessage message) {
        if (mMainButton != null) {
            mMainButton.setBackground(AppUtils.getDrawable(R.mipmap.btn_yunxingzhong));
        }
    }

    /**
     * 直接调用{@link BonovActivity#toDisconnection()}
     */
    void mainDisConnection(){
        if(mBonovActivity != null){
            mBonovActivity.toDisconnection();
        }
    }

    /**
     * Releases the service, resets local connection state and asks the activity to disconnect;
     * nothing happens if no service is held.
     */
    private void response_1F(BTPMessage message) {
        if(mServiceLe != null){
            mServiceLe.release();
            doDisconnection();
            mainDisConnection();
        }
        message.make();
        String data = message.getData();
        if (data.length() >= 6) {
            String stat = data.substring(2, 6);
        }
    }

    private void response_x01(BTPMessage message) {
        // Reads one hex byte at characters 10 and 11. Stops the 26 and 01 loops, since this reply
        // ends both. "02" or "03" marks the device idle, and any other value marks it working.
        String responseBody = message.make();
//        ^5A0101
        String data = responseBody.substring("5A0101".length() + 2 + 2, "5A0101".length() + 2 + 2 + 2);
        if (mSubscription_x26 != null) {
            mSubscription_x26.unsubscribe();
        }
        if (mSubscription_x01 != null) {
            mSubscription_x01.unsubscribe();
        }
        if(data.equals("02")||data.equals("03")){
            isDeviceWorking = false;
        }else{
            isDeviceWorking = true;
        }
    }

    private void orderDevicesWork() {
        if (mStrategyInstructor != null) {
            mStrategyInstructor.orderDeviceStart();
        }
    }

    /**
     * Stops the 02 resend loop; the parsed byte is not used further.
     */
    private void response_02(BTPMessage message) {
        String responseBody = message.make();
//        ^5A0101
        String data = responseBody.substring("5A0101".length() + 2 + 2, "5A0101".length() + 2 + 2 + 2);
        if (mSubscription_x02 != null) {
            mSubscription_x02.unsubscribe();
        }
    }

    /**
     * Places the mode label popup at x and keeps it visible for 3 s after the latest call. If the
     * fade-out is still attached, its end listener is dropped so the view is not hidden, and a new
     * fade-out is scheduled. If another animation has started, the 3 s timer restarts. Otherwise
     * the view fades in first. For example, two taps 1 s apart leave the popup up until 3 s after
     * the second tap.
     */
    private void doAnimationIn(float x, String text) {
        if (mView != null) {
            if (mModelText != null && text != null) {
                mModelText.setText(text);
            }
            mView.setX(x);
            if (mAnimation_Out_ != null && mView.getAnimation() == mAnimation_Out_) {//上次为退出动画时取消其结束监听
                mAnimation_Out_.setAnimationListener(null);
                mDeliver.postDelayed(animaRunnable, 3000);
            } else if (mView.getAnimation() != null && mView.getAnimation().hasStarted()) {
                mDeliver.removeCallbacksAndMessages(null);//移除任务
                mDeliver.postDelayed(animaRunnable, 3000);
            } else {
                mDeliver.removeCallbacksAndMessages(null);//移除任务
                Animation mAnimation = getAnimIn();
                mView.setVisibility(View.VISIBLE);
                mView.startAnimation(mAnimation);
                mDeliver.postDelayed(animaRunnable, 3000);
            }
        }

    }

    /**
     * An E1 reply cancels every resend loop at once.
     */
    private void response_E1(BTPMessage message) {
        toUnSubscription();
    }

    /**
     * Stops any 26, 10 and 01 loops, then starts a resend of the 10 frame. It is added to the
     * composite so that an E1 reply, disconnection or the timeout in sendOrder can cancel it.
     */
    private void response_26(BTPMessage message) {
        if (mSubscription_x26 != null) {
            mSubscription_x26.unsubscribe();
        }

        if (mSubscription_x10 != null) {
            mSubscription_x10.unsubscribe();
        }

        if (mSubscription_x01 != null) {
            mSubscription_x01.unsubscribe();
        }
        if (mServiceLe != null) {
            mSubscription_x10 = sendOrder("5A01011C103230313531303231313631303030313131313131313131313131020101584D");
            mCompositeSubscription.add(mSubscription_x10);
        }
    }

    /**
     * A 10 reply confirms the device is running and ends the 10 resend loop.
     */
    private void response_10(BTPMessage message) {
        isDeviceWorking = true;
        if (mSubscription_x10 != null) {
            mSubscription_x10.unsubscribe();
        }
    }

    /**
     * Resends the frame every 500 ms, handled on the main thread, while connected, with the first
     * write at 500 ms. On the tick where aLong reaches 3 (about 2 s) it cancels every loop held in
     * mCompositeSubscription. That tick still writes, so one frame goes out at most four times.
     * The caller must add the returned Subscription to mCompositeSubscription, or that cancel will
     * not reach it.
     */
    private Subscription sendOrder(final String order) {
        LoggerUtils.i("------------------------------sendOrder:" + order);
        return Observable.interval(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {

                if (aLong >= 3)
                    toUnSubscription();
                // While disconnected, writes are skipped rather than queued; the loop keeps
                // ticking until it is cancelled.
                if (mServiceLe != null && bluetoothIsConnected) {
                    mServiceLe.write(Utils.hexStringToBytes(order));
                }
            }
        });
    }

    /**
     * Cancels mTSubscription and any earlier 01 loop before starting a new one, so repeated 00
     * replies replace the loop instead of stacking loops. The new loop starts only while
     * connected.
     */
    private void response_00(BTPMessage message) {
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

    private void response_11(BTPMessage message) {
        if (mMainButton != null) {
            mMainButton.setBackground(AppUtils.getDrawable(R.mipmap.btn_yunxingzhong));
        }
    }

    /**
     * The code check repeats the dispatch test, so direct calls are guarded too. data must hold at
     * least four characters: 2–3 are remaining minutes and 4–5 are total minutes. For example,
     * "000F1E" gives d = 15 and allTime = 30, which selects the containment arc, set to 15 / 30 ×
     * 290 = 145. Totals other than 30, 25 or 20 keep the current arc.
     */
    private void response_31(BTPMessage message) {
        if (!TextUtils.isEmpty(message.getCode()) && message.getCode().equals("31")) {

            if (mMainButton != null) {
                mMainButton.setBackground(AppUtils.getDrawable(R.mipmap.btn_yunxingzhong));
            }
            String data = message.getData();
            String residueTime = data.substring(2, 4);
            int d = Integer.parseInt(residueTime, 16);
            mTimeShowTextView.setText(d + "分钟");
            if (data.length() >= 6) {
                String totalTime = data.substring(4, 6);

                int allTime = Integer.parseInt(totalTime, 16);
                if (allTime == 30) {
                    mCurrentArcBar = mContainmentArc;
                    // The mode method first draws the full arc; setValue below then overwrites it
                    // with the remaining share.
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
                    mCurrentArcBar.setValue((d / Float.valueOf(allTime)) * 290);
                }
            }
        }
    }

    /**
     * Byte 0 sets indexImage to true and byte 1 sets it to false; other values leave it unchanged.
     * The icon is not updated here.
     */
    private void response_25(BTPMessage message) {
        String body = message.make();
        //^5A0101
        int d = Integer.parseInt(body.substring("5A0101".length() + 2 + 2, "5A0101".length() + 2 + 2 + 2), 16);
        if (d == 0) {
            indexImage = true;
        } else if (d == 1) {
            indexImage = false;
        }
    }

    /**
     * Syncs the icon and indexImage with the device: 1 shows the nor icon so the next tap closes
     * the voice, and 0 does the reverse.
     */
    protected void voiceState(int state) {
        if (state == 1) {
            indexImage = false;
            mVolumImageView.setImageDrawable(AppUtils.getDrawable(R.mipmap.nav_volume_nor));
        } else if (state == 0) {
            indexImage = true;
            mVolumImageView.setImageDrawable(AppUtils.getDrawable(R.mipmap.nav_volume_hig));
        }
    }

    private void response_33(BTPMessage message) {
        String body = message.make();
//        ^5A0101
        String data = body.substring("5A0101".length() + 2 + 2, "5A0101".length() + 2 + 2 + 4);
        //04D2  ---------- 0x04D2  转十进制    1234   转摄氏度   123.4
        int d = Integer.parseInt(data, 16);
        float r = d / 10.0f;
        mTempTextView.setText("头发温度 : " + r + "C");
        Log.i("Infoss", "tag_33:" + r + "   da:" + data + "  make:" + message.make());
    }

    /**
     * Loads a new Animation on every call; because of this, the identity check in doAnimationIn
     * matches only the latest fade-out.
     */
    private Animation getAnimIn() {
        Animation mAnimation_In = null;
        if (mAnimation_In == null)
            mAnimation_In = AnimationUtils.loadAnimation(App.getContext(), R.anim.fade_anim_in);
        return mAnimation_In;
    }

    private Animation getAnimOut() {
        Animation mAnimation_Out = null;
        if (mAnimation_Out == null)
            mAnimation_Out = AnimationUtils.loadAnimation(App.getContext(), R.anim.fade_anim_out);
        return mAnimation_Out;
    }


    private void response_34(BTPMessage message) {
        String body = message.make();
//        ^5A0101
        String data = body.substring("5A0101".length() + 2 + 2, "5A0101".length() + 2 + 2 + 4);
        int d = Integer.parseInt(data, 16);
        Log.i("Infoss", "tag_34:" + d / 10.0f + "  da:" + data + "  make:" + message.make());
        mGreaseTextView.setText("头发油脂度 : " + d / 10.0f + "%");
    }


//**********************************************蓝牙操作**********************************************//

    @Override
    public void onConnectStateChang(int newState, BluetoothGatt gatt, int status) {
        // Cleared for any state, which lets auto-connect and toConnectDevices try again.
        isConnecting = false;
        LoggerUtils.i("state:" + newState + "   name:" + gatt.getDevice().getName());
        if (newState == BluetoothProfile.STATE_CONNECTED) {//已经连接,开始获取服务
            LoggerUtils.i("回调 已经连接了    faragmet  ");
            BluetoothDevice mBluetoothDevice = gatt.getDevice();
            if (mBluetoothDevice != null) {
                // Adds a device to the persisted history only for the two recognized names and
                // only if it is not already present.
                if (!App.historyDevices.contains(mBluetoothDevice) && ("iHelmet".equals(mBluetoothDevice.getName()) || "BAONUO_BNT1".equals(mBluetoothDevice.getName()))) {
                    App.historyDevices.add(mBluetoothDevice);
                    SPUtils.put(App.getContext(), "history_bluetooth_devices", JsonUtils.toJson(App.historyDevices));
                }
                // The previous strategy is destroyed before a new one is made, so only one
                // instructor answers frames.
                if (mStrategyInstructor != null) {
                    mStrategyInstructor.doDetroy();
                    mStrategyInstructor = null;
                }
                // The device name selects the strategy factory and the frame split marker. An
                // unknown name gets the same setup as the first name, but the drawer stays open.
                if ("iHelmet".equals(gatt.getDevice().getName())) {
                    mStrategyInstructor = CommFactory.comDuctor(IHelmetStrategyFactor.class).toFact(mServiceLe, this);
                    if (mServiceLe != null) {
                        mServiceLe.setSplitStr("584D");
                    }
                    toCloseDrawer();
                } else if ("BAONUO_BNT1".equals(gatt.getDevice().getName())) {
                    mStrategyInstructor = CommFactory.comDuctor(BonovStrategyFoctor.class).toFact(mServiceLe, this);
                    if (mServiceLe != null) {
                        mServiceLe.setSplitStr("7A77");
                    }
                    toCloseDrawer();
                } else {
                    mStrategyInstructor = CommFactory.comDuctor(IHelmetStrategyFactor.class).toFact(mServiceLe, this);
                    if (mServiceLe != null) {
                        mServiceLe.setSplitStr("584D");
                    }
                }
                // Saved for the delayed auto-connect in initData.
                SPUtils.put(App.getContext(), "last_connect_devices", JsonUtils.toJson(gatt.getDevice()));
                // sendOrder writes only once this flag is set, so loops started before this point
                // send nothing.
                this.bluetoothIsConnected = true;
                // Views are null after onDestroyView, so each update is guarded.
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

        } else if (newState == BluetoothProfile.STATE_DISCONNECTING) {//正在断开
            // Resets the connection state here; a following disconnected callback then finds
            // the flag false and doDisconnection does nothing more.
            doDisconnection();
        } else {//断开
            LoggerUtils.i("回调 已经断开了 fragment    ");
            doDisconnection();

        }
    }

    /**
     * Acts only while bluetoothIsConnected is true, so repeated calls are no-ops.
     * The view updates are skipped when the views are not bound.
     */
    protected void doDisconnection() {
        if (bluetoothIsConnected) {
            // Sets the activity's shared state value before clearing local flags.
            BonovActivity.CURRENT_BLUETOOTH_STATE = 2;
            isDeviceWorking = false;
            bluetoothIsConnected = false;
            // Cancels every resend loop so that no frame is written to the dropped link.
            toUnSubscription();
            if (mTimeControllerLinearLayout == null) {
                return;
            }

            mTimeControllerLinearLayout.setVisibility(View.GONE);
            mConnectShowTextView.setVisibility(View.VISIBLE);
            mConnectShowTextView.setText("未连接");
            if (mTempTextView != null) {
                mTempTextView.setText("头发温度 : --°C");
            }
            if (mGreaseTextView != null) {
                mGreaseTextView.setText("头发油脂度 : --%");
            }
            if (mMainButton != null) {
                mMainButton.setBackground(AppUtils.getDrawable(R.mipmap.btn_weilianjie));
            }
            if (mTimeShowTextView != null) {
                mTimeShowTextView.setText("--分钟");
            }
            resetArc();
        }
    }

    @Override
    public void onWriteResult(LeMessageBean leMessageBean) {
        // Only logs the write result.
        LoggerUtils.i("result:" + leMessageBean.isSucess() + "    leMessageBean:" + Utils.bytesToHexString(leMessageBean.getContent()));
    }


    @Override
    public void onChanged(BTPMessage btpMessage) {//数据回调
        // Every notified frame goes through the format check and dispatch.
        responseParse(btpMessage);
    }

    @Override
    public void onServicesDiscovered(int status) {
        LoggerUtils.i("onServicesDiscovered:");
        // Sends the strategy's opening commands; this is ignored when no strategy was chosen in
        // the connect callback.
        interactionWithPeripherally();
    }


    /**
     * 与外设交互
     */
    private void interactionWithPeripherally() {
        LoggerUtils.i("mStrategyInstructor:" + mStrategyInstructor);
        if (mStrategyInstructor != null) {
            mStrategyInstructor.orderPre();//执行命令
        }
    }
//**********************************************蓝牙操作**********************************************//


//**********************************************重写的生命周期********************************************//

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LoggerUtils.i("setUserVisibleHint .................");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoggerUtils.i("onCreate   .........");
        LoggerUtils.i("Logger    33  00  00    -- >   :" + Utils.getCRC(new byte[]{0x21, 0x00, 0x00}));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoggerUtils.i("onDestroy .................");
        // Set before toUnSubscription so that the composite is left null instead of being
        // recreated.
        isDestroy = true;
        toUnSubscription();

        if (mServiceLe != null) {
            mServiceLe.unRegisterAllServer(this);
        }

        if (mServiceLe != null) {
            mServiceLe.unRegisterAllServer(this);
            // Dropping the reference makes a later initBLEService fetch the service again.
            mServiceLe = null;
        }

        if (mStrategyInstructor != null) {
            // Stops the strategy; the reference is kept.
            mStrategyInstructor.doDetroy();
        }
        toUnSubscription();
        if (mSubscription_rxBus != null) {
            mSubscription_rxBus.unsubscribe();
            mSubscription_rxBus = null;
        }
        if (mDeliver != null) mDeliver.removeCallbacksAndMessages(null);
        // More than six malformed frames during this fragment's life make destruction end the
        // whole process.
        if(countLeakImposiable > 6) System.exit(0);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields to the root view built by the base class.
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    protected void findViews(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
    }

    /**
     * An unsubscribed CompositeSubscription cancels anything added later, so a new one is created
     * for future loops unless the fragment is destroyed. mTSubscription lives outside the
     * composite and is cancelled separately.
     */
    private void toUnSubscription() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
            //初始化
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
        if(mView!=null && mView.getHandler()!=null) {
            mView.getHandler().removeCallbacksAndMessages(null);
        }
        mDeliver.removeCallbacksAndMessages(null);
        // Nulls the bound fields, which is why the Bluetooth handlers check views for null.
        ButterKnife.unbind(this);
    }

    //**********************************************重写的生命周期********************************************//

    @OnClick({R.id.ripple_left_pipple,
            R.id.containment_model_linearlayout,
            R.id.sleep_model_linearlayout,
            R.id.raiseHair_linearlayout,
            R.id.health_linearlayout})
    public void onClick(View view) {

        LoggerUtils.i("XX:" + view.getX());
        // While the device is working, only the drawer and health entries respond.
        if (view.getId() != R.id.ripple_left_pipple && view.getId() != R.id.health_linearlayout) {
            if (isDeviceWorking) {
                return;
            }
        }
        switch (view.getId()) {
            case R.id.containment_model_linearlayout://颈部模式
                targetX26 = "5A01010F26461E461E461E461E461E461E461E0101584D";
                // Centers the popup over the tapped entry; for example, x = 120 and width = 200
                // give 220.
                doAnimationIn(view.getX() + (view.getWidth() / 2), "物理光疗+精油护敷");
                mCurrentArcBar = mContainmentArc;
                doContainmenModel();
                break;
            case R.id.sleep_model_linearlayout://睡眠模式
                targetX26 = "5A01010F263C193C193C193C193C193C193C190101584D";
                doAnimationIn(view.getX() + (view.getWidth() / 2), "物理光疗+负氧离子");
                mCurrentArcBar = mSleepArc;
                doSleepImproveModel();
                break;
            case R.id.raiseHair_linearlayout://头发颜养
                targetX26 = "5A01010F263C143C143C143C143C143C143C140101584D";
                doAnimationIn(view.getX() + (view.getWidth() / 2), "精油护敷+物理光疗");
                mCurrentArcBar = mRaiseHairArc;
                doRaiseHairModel();
                break;
            case R.id.health_linearlayout:
                doHealthModel();
                break;
            case R.id.ripple_left_pipple:
                toOpenDrawer();
                break;
            default:
                break;
        }
    }

    /**
     * Loads the gray color on the first call and caches it. Zeros all three arcs and restores
     * default icons and gray labels for the three modes; the health entry is left as it is.
     */
    private void resetArc() {
        if(colorB6b3b3 == -1) {
            colorB6b3b3= getResources().getColor(R.color.gray_color_b6b3b3);
        }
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


    /**
     * Toggles models[3] between 1 and 0, showing or hiding the data panel with matching icon and
     * label color.
     */
    private void doHealthModel() {
        LoggerUtils.i("model:" + models[3]);
        if (models[3] == 0x01) {
            models[3] = 0x00;
            mDataCheckLinearlayout.setVisibility(View.INVISIBLE);
            mHealthImageview.setImageDrawable(AppUtils.getDrawable(R.mipmap.icon_jiankang_nor));
            mHealthTextView.setTextColor(colorB6b3b3);
        } else {
            models[3] = 0x01;
            mDataCheckLinearlayout.setVisibility(View.VISIBLE);
            mHealthTextView.setTextColor(Color.parseColor("#393939"));
            mHealthImageview.setImageDrawable(AppUtils.getDrawable(R.mipmap.icon_jiankang_sel));
        }

    }
    /**
     * -1 marks the color as not yet loaded; resetArc fills it in.
     */
    int colorB6b3b3=-1;
    /**
     * When models[2] is 0, clears the other modes, fills the hair arc to its 200 maximum, switches
     * the background to mode 3 and copies its color to the app bar. Otherwise clears this mode
     * only.
     */
    protected void doRaiseHairModel() {
        if (models[2] == 0x00) {
            models[1] = 0x00;
            resetArc();
            mRaiseHairArc.setValue(200);
            mBgView.model(3);
            mRaiseHairTextView.setTextColor(Color.parseColor("#393939"));
            mAppBar.setBackgroundColor(mBgView.getCurrentColor());
            mRaiseHairImageview.setImageDrawable(AppUtils.getDrawable(R.mipmap.icon_yangfa_sel));
        } else {
            mRaiseHairArc.setValue(0);
            models[2] = 0x00;
            mRaiseHairImageview.setImageDrawable(AppUtils.getDrawable(R.mipmap.icon_yangfa_nor));
        }
    }

    /**
     * Same pattern for sleep: full value 250 and background mode 2.
     */
    protected void doSleepImproveModel() {
        if (models[1] == 0x00) {
            models[1] = 0x00;
            resetArc();
            mSleepImaheview.setImageDrawable(AppUtils.getDrawable(R.mipmap.icon_shuimian_sel));
            mSleepArc.setValue(250);
            mBgView.model(2);
            mSleepTextView.setTextColor(Color.parseColor("#393939"));
            mAppBar.setBackgroundColor(mBgView.getCurrentColor());
        } else if (models[1] == 0x01) {
            mSleepArc.setValue(0);
            models[1] = 0x00;
            mSleepImaheview.setImageDrawable(AppUtils.getDrawable(R.mipmap.icon_shuiming_nor));
        }
    }

    /**
     * Same pattern for containment: full value 290 and background mode 1.
     */
    protected void doContainmenModel() {
        if (models[0] == 0x00) {
            models[1] = 0x00;
            resetArc();
            mContainmentImageview.setImageDrawable(AppUtils.getDrawable(R.mipmap.icon_gufa_sel));
            mContainmentArc.setValue(290);
            mBgView.model(1);
            mContainmentTextView.setTextColor(Color.parseColor("#393939"));
            mAppBar.setBackgroundColor(mBgView.getCurrentColor());
        } else {
            mContainmentArc.setValue(0);
            models[0] = 0x00;
            mContainmentImageview.setImageDrawable(AppUtils.getDrawable(R.mipmap.icon_fufa_nor));
        }
    }



    public void toOpenDrawer() {
        // Opens the start drawer only if it is closed, so repeated calls are harmless.
        if (mBonovActivity != null && !mBonovActivity.mDrawerLayout.isDrawerOpen( GravityCompat.START)) {
            mBonovActivity.mDrawerLayout.openDrawer( GravityCompat.START);
        }
    }

    public void toCloseDrawer() {
        // Closes the drawer only if it is open.
        if (mBonovActivity != null && mBonovActivity.mDrawerLayout.isDrawerOpen( GravityCompat.START)) {
            mBonovActivity.mDrawerLayout.closeDrawer( GravityCompat.START);
        }
    }


}
