/*
 * Runs the main screen around one Bluetooth connection state, driving a header bar, a device-list
 * pager and a helmet fragment from it. onCreate adds the helmet fragment once, and initData binds
 * the ServiceLe service, registers an adapter-state receiver, gathers bonded and history devices,
 * asks for location permission and builds the pager and header click. The static
 * CURRENT_BLUETOOTH_STATE holds 1 when Bluetooth is off, 2 when idle, 4 while connecting and 5
 * when connected. The receivers, the service callback and the header click all read or write it,
 * and each branch sets the icon and label to match. onDestroy undoes the registrations, the
 * service binding and the Rx subscriptions.
 */
package com.lanranex.lansu.view.concrete.control_panel;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.lanranex.lansu.R;
import com.lanranex.lansu.adapter.DeviceAdapter;
import com.lanranex.lansu.adapter.DeviceFragAdapter;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.DeviceEntity;
import com.lanranex.lansu.bean.MessengerBean;
import com.lanranex.lansu.bean.TitleFragmentBean;
import com.lanranex.lansu.manager.BluetoothAdapterManager;
import com.lanranex.lansu.model.other.RxBus;
import com.lanranex.lansu.runnable.DialogDismissRunnable;
import com.lanranex.lansu.section.MainSection;
import com.lanranex.lansu.services.ServiceLe;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.utils.ToastUtils;
import com.lanranex.lansu.utils.TransiformUtils;
import com.lanranex.lansu.utils.UiUtils;
import com.lanranex.lansu.utils.Utils;
import com.lanranex.lansu.view.base.BaseActivity;
import com.lanranex.lansu.view.concrete.module_devices.DevicesListFragment;
import com.lanranex.lansu.view.concrete.module_main.FindFragment;
import com.lanranex.lansu.view.concrete.module_main.MineFrament;
import com.lanranex.lansu.view.concrete.module_personal.PCFragment;
import com.lanranex.lansu.widget.CViewPager;
import com.lanranex.lansu.widget.CircleFrameLayout;
import com.lanranex.lansu.widget.EnableBluetoothDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import me.drakeet.materialdialog.MaterialDialog;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class BonovActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in findViews and set back to null by
     * ButterKnife.unbind in onDestroy. Code reaching them outside that window sees null.
     */
    @Bind(R.id.content_relativelayout)
    RelativeLayout mContent;
    @Bind(R.id.data_main_imageview)
    ImageView mDataMainImageview;
    @Bind(R.id.text_textview)
    TextView mTextTextview;
    @Bind(R.id.data_main_linearlayout)
    LinearLayout mDataMainLinearlayout;
    @Bind(R.id.find_main_textview)
    ImageView mFindMainImageView;
    @Bind(R.id.data_imageview)
    TextView mDataImageview;
    @Bind(R.id.discovery_linearlayout)
    LinearLayout mDiscoveryLinearlayout;
    @Bind(R.id.view)
    View mView;
    @Bind(R.id.devices_main_imageview)
    ImageView mDevicesMainImageview;
    @Bind(R.id.helper_textview)
    TextView mHelperTextview;
    @Bind(R.id.devices_main_linearlayout)
    LinearLayout mDevicesMainLinearlayout;
    @Bind(R.id.mine_main_imageview)
    ImageView mMineMainImageview;
    @Bind(R.id.service_textview)
    TextView mServiceTextview;
    @Bind(R.id.mine_linearlayout)
    LinearLayout mMineLinearlayout;
    @Bind(R.id.tabLayout)
    LinearLayout mTabLayout;
    @Bind(R.id.menu)
    LinearLayout mMenu;
    @Bind(R.id.line)
    View mLine;
    @Bind(R.id.person_imageview)
    ImageView mPersonImageview;
    @Bind(R.id.state_show_imageView)
    ImageView mStateShowImageView;
    @Bind(R.id.header_framelayout)
    FrameLayout mHeaderFramelayout;
    @Bind(R.id.state_show_textView)
    TextView mStateShowTextView;
    @Bind(R.id.heaer_relativelayout)
    RelativeLayout mHeaerRelativelayout;
    @Bind(R.id.title_tabLayout)
    TabLayout mTitleTabLayout;
    @Bind(R.id.content_viewPager)
    CViewPager mContentViewPager;
    @Bind(R.id.container_pager)
    LinearLayout mContainerPager;
    @Bind(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @Bind(R.id.circleFrameLayout)
    CircleFrameLayout mCircleFrameLayout;
    @Bind(R.id.container_main)
    FrameLayout mContainerMain;
    @Bind(R.id.Operation_Complation_Linearlayout)
    LinearLayout mOperationComplationLinearlayout;

    private FragmentManager mFm;
    /**
     * Reused across recreation: onCreate first looks this fragment up by its class's simple name
     * and only creates one when that lookup fails.
     */
    private HelmetFragment mHelmetFragment;        //头盔的fragment
    /**
     * Created in initNavigationFragments as the first pager page. Scan results are pushed into it
     * by wrapperAndAddDevice, so a scan finishing before the pager is built would have nowhere to
     * go.
     */
    private CanConnFragment mCanConnFragment;    //可连接的fragment
    private HistoryFragment mHistoryFragment;    //历史连接设备的fragment
    private PCFragment mPCFragment;                //个人中心fragment

    private MineFrament mMineFrament;
    private FindFragment mFindFragment;            //发现fragment
    private DevicesListFragment mDevicesListFragment;
    private MainSection mMainSection;
    private BluetoothAdapterManager mBluetoothAdapterManager;
    private CompositeSubscription mCompositeSubscription;
    private List<MainSection> mMainSectionList;
    private ArrayList<TitleFragmentBean> mFragments;
    private DeviceAdapter mDeviceAdapter;                    //设备列表的适配器
    private MaterialDialog mM;
    private EnableBluetoothDialog mEnableBluetoothDialog;
    private MainSection mSearchSection;
    //当前的连接状态
    public static int CURRENT_BLUETOOTH_STATE = 1;
    //当前连接的蓝牙设备
    private BluetoothDevice mCurrentBluetooh = null;
    //蓝牙连接服务
    private ServiceLe mServiceLe = null;
    /**
     * Created together with the receiver the first time toSearch runs, then registered once.
     * onDestroy unregisters the receiver only when it is non-null, which matches that lazy setup.
     */
    private IntentFilter mIntentFilter;
    private ReceiverBroadcast mReceiverBroadcast;
    /**
     * Number of refused permission requests. applyPermision stops asking again once this reaches
     * 3.
     */
    int count;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_main;
    }
    /**
     * 设置连接状态为断开连接 ---> 2
     */
    public void toDisconnection() {
        // The state is static, so every instance of this screen sees the same value. Setting it to
        // 2 makes the next header tap start a search.
        CURRENT_BLUETOOTH_STATE = 2;
        if (mStateShowImageView != null) {
            mStateShowImageView.setImageResource(R.mipmap.leftbar_shebei);
        }
        if (mStateShowTextView != null) {
            mStateShowTextView.setText("点击搜索");
        }
        if (mCircleFrameLayout != null) {
            mCircleFrameLayout.setSubVisiable(View.GONE);
        }
        if (mCurrentBluetooh != null) {
            mCurrentBluetooh = null;
        }
        mCurrentBluetooh = null;
    }

    /**
     * 某一个页面需要用到蓝牙服务，那里就广播
     */
    public void toBoardcastServices() {
        // Posts whatever mServiceLe holds at call time. That field is null until
        // onServiceConnected, so this is only called from there, after the field is set.
        RxBus.getInstance().
                postMessage(new MessengerBean()
                        .setCode(559240)
                        .setType(8947840)
                        .setObject(mServiceLe));
    }

    /**
     * 添加连接
     */
    private void addConnect() {
        // The listener is kept in mStateListener so onDestroy can hand the same object back to
        // unRegisterAllServer.
        mServiceLe.addConnectedStateListener(
                mStateListener = new ServiceLe.ConnectStateListener() {
                    @Override
                    public void onConnectStateChang(int newState, BluetoothGatt gatt, int status) {
                        //如果是连接状态
                        if (newState == BluetoothAdapter.STATE_CONNECTED) {
                            LoggerUtils.i("回调 已经连接了    ");
                            // State 5 makes header taps do nothing, and it stops doSearchFinish
                            // from overwriting the "connected" label when a scan ends later.
                            CURRENT_BLUETOOTH_STATE = 5;
                            mCurrentBluetooh = gatt.getDevice();
                            mStateShowImageView.setImageResource(R.mipmap.leftbar_link);
                            mStateShowTextView.setText("已连接");
                            mCircleFrameLayout.setSubVisiable(View.GONE);
                        } else if (newState == BluetoothAdapter.STATE_DISCONNECTED) {
                            LoggerUtils.i("回调 已经断开了    ");
                            // A disconnect goes through toDisconnection, so the header returns to
                            // "tap to search" with state 2.
                            toDisconnection();
                        }
                    }
                }
        );
    }


    /**
     * 需要加载的fragment
     */
    public void initNavigationFragments() {

        // Two pages in this order: connectable devices, then history devices. Both fragments are
        // also kept in fields so other methods can reach the pages directly.
        mFragments = new ArrayList<>();
        mFragments.add(new TitleFragmentBean(0, "可连接设备", mCanConnFragment = (CanConnFragment) Fragment.instantiate(this, CanConnFragment.class.getName())));
        mFragments.add(new TitleFragmentBean(0, "历史设备", mHistoryFragment = (HistoryFragment) Fragment.instantiate(this, HistoryFragment.class.getName())));
        mContentViewPager.setAdapter(new DeviceFragAdapter(getSupportFragmentManager(), mFragments));
        // Done after setAdapter so the tabs are built from the adapter's pages.
        mTitleTabLayout.setupWithViewPager(mContentViewPager);
    }

    /**
     * 去连接这个设备
     *
     * @param entity DeviceEntity
     */
    public void toConnectEntity(DeviceEntity entity) {
        //是否有连接的设备了
        BluetoothDevice mBluetoothDevice = entity.getBluetoothDevice();
        // An entity without a BluetoothDevice is ignored.
        if (mBluetoothDevice != null) {
            int delay = 0;            //是否需要延迟
            //已经连接了，如果没有连接的话，就开始连接
            if (mCurrentBluetooh != null && mCurrentBluetooh.getAddress().equals(mBluetoothDevice.getAddress())) {
                ToastUtils.showShort("无需重复连接");
            } else {
                // The current device is cleared before the state check, so even when Bluetooth is
                // off (state 1) and the method returns, the old device is forgotten.
                mCurrentBluetooh = null;
                if (CURRENT_BLUETOOTH_STATE == 1) {
                    return;
                }
                //重新连接修改图标
                String address = mBluetoothDevice.getAddress();
                reallyConnect(address, delay);
            }
        }
    }

    /**
     * 去连接
     *
     * @param address 地址
     * @param delay   是否延迟
     */
    private void reallyConnect(String address, int delay) {
        // Any running scan is stopped first, so discovery does not run while the connection is
        // being made.
        if (mBluetoothAdapterManager.isSearching()) {
            mBluetoothAdapterManager.stopSearch();
        }
        mStateShowImageView.setImageResource(R.mipmap.leftbar_link);
        mStateShowTextView.setText("连接中· · · ");
        // State 4 keeps header taps inert and makes doSearchFinish leave the "connecting" label
        // alone if a scan finishes meanwhile.
        CURRENT_BLUETOOTH_STATE = 4;
        mCircleFrameLayout.setSubVisiable(View.VISIBLE);
        //通知fragment

        if (mHelmetFragment != null) {
            // The connection itself is handed to the helmet fragment with the device address.
            // Without that fragment, only the header changes.
            mHelmetFragment.toConnectDevices(address, 0);
        }

    }
    /**
     * Called when the adapter reports STATE_ON. The header resets to "tap to search" with state 2
     * unless isSearching is true.
     */
    private void doBlueOn() {
        //如果不是正在搜索，就去修改标题栏
        if (!isSearching) {
            mStateShowImageView.setImageResource(R.mipmap.leftbar_shebei);
            mStateShowTextView.setText("点击搜索");
            CURRENT_BLUETOOTH_STATE = 2;
        }
    }

    /**
     * State 1 makes the next header tap offer to turn Bluetooth on, and the spinner in the circle
     * layout is hidden.
     */
    private void blue2Off() {
        CURRENT_BLUETOOTH_STATE = 1;
        mStateShowImageView.setImageResource(R.mipmap.leftbar_bluetooth);
        mStateShowTextView.setText("开启蓝牙");
        mCircleFrameLayout.setSubVisiable(View.GONE);
    }

    @Override
    protected void findViews() {
        // Binding must happen before removeSub, which walks mContent's children.
        ButterKnife.bind(this);
        getSwipeBackLayout().setEnableGesture(false);
        //隐藏非FrameLayout的子布局
        removeSub();
    }

    @Override
    protected void onDestroy() {
        // Views are released first. The receivers, the service listener, the service binding and
        // the Rx subscriptions are then undone, each only when it was set up.
        ButterKnife.unbind(this);
        if (mReceiverBroadcast != null) {
            unregisterReceiver(mReceiverBroadcast);
        }
        if (mBluetoothEnableReceiver != null) {
            unregisterReceiver(mBluetoothEnableReceiver);
        }
        if (mStateListener != null && mServiceLe != null) {
            mServiceLe.unRegisterAllServer(mStateListener);
        }
        if (mServiceConnection != null) {
            unbindService(mServiceConnection);
        }
        if(mCompositeSubscription != null){
            LoggerUtils.i("isUnsubscribed:" + mCompositeSubscription.isUnsubscribed());
            mCompositeSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * 清除子布局
     */
    private void removeSub() {
        // Fallback lookup for when binding has not filled this field.
        if (mContent == null) {
            mContent = (RelativeLayout) findViewById(R.id.content_relativelayout);
        }
        LoggerUtils.i("content:" + mContent);
        // Hides every direct child except FrameLayouts. For example, children [FrameLayout,
        // LinearLayout, View] leave only the first one visible.
        for (int i = 0; i < mContent.getChildCount(); i++) {
            View child = mContent.getChildAt(i);
            if (child instanceof FrameLayout) {
                //FrameLayout保持可见
            } else {
                child.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected boolean isAdaptSystemBar() {
        return false;
    }

    @Override
    protected void initData() {
        //绑定服务
        Intent mIntent = new Intent(this, ServiceLe.class);
        // Binding is asynchronous: mServiceLe stays null until onServiceConnected runs.
        bindService(mIntent, mServiceConnection, BIND_AUTO_CREATE);
        getSwipeBackLayout().setEnableGesture(false);
        if (mBluetoothEnableReceiver != null) {
            // Registered before the support check, so adapter on/off changes update the header
            // from here on.
            registerReceiver(mBluetoothEnableReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        }
        // On a device without Bluetooth only the toast runs. No pager, header listener or
        // permission request is set up, and mBluetoothAdapterManager stays null.
        if (!(BluetoothAdapterManager.getInstance().isSupportBluetooth())) {
            Toast.makeText(App.getContext(), "unSupport bluetooth this devices", Toast.LENGTH_SHORT).show();
        } else {
            //先筛选数据
            Set<BluetoothDevice> mSet = BluetoothAdapterManager.getInstance().getBondDevice();
            // Bonded devices are kept only when their name equals "iHelmet". Devices with a null
            // name are skipped before the equals call.
            Object[] mObjects = mSet.toArray();
            Log.i("Infoss", "size:" + mObjects.length);
            List<BluetoothDevice> mBluetoothDevices = new ArrayList<>();
            for (Object o : mObjects) {
                if (o instanceof BluetoothDevice) {
                    if (((BluetoothDevice) o).getName() != null) {
                        if (((BluetoothDevice) o).getName().equals("iHelmet")) {
                            mBluetoothDevices.add((BluetoothDevice) o);
                        }
                    }

                }
            }

            // History devices are appended with no duplicate check, so a device that is both
            // bonded and in history appears twice in this list.
            mBluetoothDevices.addAll(App.historyDevices);

            //转换成设备实体
            TransiformUtils.transiformToDevicesEntities(null, mBluetoothDevices);
            mBluetoothAdapterManager = BluetoothAdapterManager.getInstance();
            // Collects subscriptions so onDestroy can cancel them together with one unsubscribe.
            mCompositeSubscription = new CompositeSubscription();
            //拿到RxBus的订阅信息
            Subscription busSubscription = RxBus.getInstance()
                    .getSerializedSubject()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Object>() {
                        @Override
                        public void call(Object o) {
                            if (o instanceof MessengerBean) {
                                MessengerBean mMessengerBean = (MessengerBean) o;
                                mMessengerBean.getCode();
                                mMessengerBean.getWhois();
                                mMessengerBean.getType();
                            }
                        }
                    });
            mCompositeSubscription.add(busSubscription);
            //去动态获取权限
            toCheckPermission();
            //加载fragmentl
            initNavigationFragments();
            //点击事件
            initListener();
            // Seeds the state from the adapter: enabled gives 2 with "tap to search", disabled
            // gives 1 with "turn on Bluetooth".
            if (mBluetoothAdapterManager.isEnable()) {
                mStateShowImageView.setImageResource(R.mipmap.leftbar_shebei);
                mStateShowTextView.setText("点击搜索");
                CURRENT_BLUETOOTH_STATE = 2;
            } else {
                mStateShowImageView.setImageResource(R.mipmap.leftbar_bluetooth);
                mStateShowTextView.setText("开启蓝牙");
                CURRENT_BLUETOOTH_STATE = 1;
            }
        }

    }

    /**
     * 监听头布局，使他能够搜索 / 开启蓝牙
     */
    private void initListener() {
        // Taps only act in two states: 1 offers to enable Bluetooth and 2 starts a scan. States 4
        // and 5 are ignored.
        mHeaerRelativelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentState = CURRENT_BLUETOOTH_STATE;
                LoggerUtils.i("onClick    ---   >>   :" + currentState);
                if (currentState == 1) {
                    //如果没有开启蓝牙，是开启蓝牙的功能
                    doEnable();
                } else if (currentState == 2) {
                    //如果已经开启了蓝牙，但是没有搜索，那么点击搜索
                    doSearching();
                }
            }
        });
    }

    /**
     * Returns null until the service connection has been made.
     */
    public ServiceLe getServiceLe() {
        return mServiceLe;
    }

    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast to ServiceLe.LocalBind works only for a binder returned by that service.
            mServiceLe = ((ServiceLe.LocalBind) service).getServiceInstance();
            mServiceLe.getResources();
            //传递
            toBoardcastServices();
            //添加连接状态
            addConnect();
        }

        // Leaves mServiceLe and the listener in place.
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
    //连接状态监听
    private ServiceLe.ConnectStateListener mStateListener = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFm = getSupportFragmentManager();
        // After recreation the FragmentManager restores the fragment under this tag, so the lookup
        // prevents adding a second copy into container_main.
        mHelmetFragment = (HelmetFragment) mFm.findFragmentByTag(HelmetFragment.class.getSimpleName());
        if (mHelmetFragment == null) {
            mHelmetFragment = HelmetFragment.getInstance(null);
            //添加fragment
            FragmentTransaction ft = mFm.beginTransaction()
                    .add(R.id.container_main, mHelmetFragment, HelmetFragment.class.getSimpleName());
            ft.show(mHelmetFragment);
            ft.commit();
        }
    }

    //蓝牙广播监听
    BroadcastReceiver mBluetoothEnableReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // If the extra is missing, the default 0 matches none of the four cases, and nothing
            // happens.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            switch (state) {
                case BluetoothAdapter.STATE_OFF:
                    blue2Off();
                    break;
                case BluetoothAdapter.STATE_TURNING_OFF:
                    LoggerUtils.i("blueState: STATE_TURNING_OFF");
                    break;
                case BluetoothAdapter.STATE_ON:
                    LoggerUtils.i("blueState: STATE_ON");
                    doBlueOn();
                    break;
                case BluetoothAdapter.STATE_TURNING_ON:
                    LoggerUtils.i("blueState: STATE_TURNING_ON");
                    break;
            }
        }
    };
    //正在搜索
    private boolean isSearching = false;
    //等待连接设备
    private String waitByConnected = "-1";
    /**
     * Set to true when the user accepts turning Bluetooth on in the dialog.
     */
    private boolean tagToSearch = false;

    /**
     * 蓝牙搜索
     */

    private void doSearching() {
        // Only starts when the manager is not already scanning, so repeated taps do not restart
        // discovery.
        if (!mBluetoothAdapterManager.isSearching()) {
            toSearch();
            mStateShowTextView.setText("正在搜索 · · ·");
            mStateShowImageView.setImageResource(R.mipmap.leftbar_shebei);
            mCircleFrameLayout.setSubVisiable(View.VISIBLE);
        }
    }

    /**
     * 看是搜索完毕，还是连接中
     */
    private void doSearchFinish() {
        // A finished scan resets to state 2 unless a connection is in progress (4) or done (5).
        // For example, a connect started mid-scan keeps its "connecting" label.
        if ((CURRENT_BLUETOOTH_STATE != 4)
                && (CURRENT_BLUETOOTH_STATE != 5)) {
            mStateShowTextView.setText("点击搜索");
            mStateShowImageView.setImageResource(R.mipmap.leftbar_shebei);
            mCircleFrameLayout.setSubVisiable(View.GONE);
            CURRENT_BLUETOOTH_STATE = 2;
        }
    }

    private void wrapperAndAddDevice(BluetoothDevice m) {
        // Each found device is wrapped with 0 and false and handed to the connectable-devices
        // page.
        mCanConnFragment.addDevices(new DeviceEntity(0, m, false));
    }

    /**
     * 开启蓝牙
     */
    private void enableBluetoothDialog() {
        // The dialog is built once and reused. Both buttons dismiss it, and only the positive one
        // turns Bluetooth on.
        if (mM == null) {
            mM = new MaterialDialog(this)
                    .setTitle("提示")
                    .setMessage("是否开启蓝牙")
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mM.dismiss();
                            waitByConnected = "-1";
                        }
                    }).setPositiveButton("好的", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mM.dismiss();
                            // The adapter is turned on first, then a waiting dialog is shown. The
                            // header update comes later, from the state receiver.
                            mBluetoothAdapterManager.toEnable();
                            //传值的搜索设备
                            tagToSearch = true;
                            showEnableBTDialog();
                        }
                    });
        }
        mM.show();

    }

    /**
     * 等待蓝牙开启
     */
    private void showEnableBTDialog() {
        // Built once and reused. It is closed on the main thread 1500 ms after each show.
        if (mEnableBluetoothDialog == null) {
            mEnableBluetoothDialog = new EnableBluetoothDialog.Builder(this).onCreate();
        }
        mEnableBluetoothDialog.show();
        UiUtils.deliverToMainThread(new DialogDismissRunnable(mEnableBluetoothDialog), 1500);
    }

    /*
    开始搜索
     */
    private void toSearch() {
        // Does nothing while the adapter is disabled.
        if (BluetoothAdapterManager.getInstance().isEnable()) {
            // Register the BroadcastReceiver
            if ((mReceiverBroadcast == null) || (mIntentFilter == null)) {
                mReceiverBroadcast = new ReceiverBroadcast();
                // Register the BroadcastReceiver
                mIntentFilter = new IntentFilter();
                mIntentFilter.addAction(BluetoothDevice.ACTION_FOUND);
                mIntentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
                registerReceiver(mReceiverBroadcast, mIntentFilter);
            }
            if (!mBluetoothAdapterManager.isSearching()) {
                // The timeout is set again before every start.
                mBluetoothAdapterManager.setTimeout(10);
                mBluetoothAdapterManager.toSearchDevice();

            }
        }
    }

    /**
     * 开启蓝牙
     */
    private void doEnable() {
        LoggerUtils.i("doEnable:" + mBluetoothAdapterManager.isEnable());
        // The enable dialog is offered only while Bluetooth is off.
        if (!mBluetoothAdapterManager.isEnable()) {
            enableBluetoothDialog();
        }
    }

    /**
     * An inner class, so found devices and the finish event can call the activity's own methods.
     */
    class ReceiverBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            LoggerUtils.i("action:" + action);
            // A found device is added to the connectable list, and the end of discovery resets the
            // header. Both checks run for every intent received.
            if (action.equals(BluetoothDevice.ACTION_FOUND)) {
                //添加了Devices
                BluetoothDevice mBluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                wrapperAndAddDevice(mBluetoothDevice);
            }
            if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {
                doSearchFinish();
            }
        }
    }

    /**
     * 检查并获取定位权限
     */
    private void toCheckPermission() {

        // Collects only the location permissions not yet granted. For example, with two listed and
        // one already granted, the request array has one entry.
        List<String> list = new ArrayList<>();
        for (String permission : Utils.permisions_location) {
            if (!RxPermissions.getInstance(this).isGranted(permission)) {
                list.add(permission);
            }
        }
        // When everything is already granted, no request is made.
        if (!list.isEmpty()) {
            Log.i("Infoss", "apply permission:" + list.size());
            String[] permissionStr = (list.toArray(new String[list.size()]));
            applyPermision(permissionStr);
        }
    }

    /**
     * 请求权限
     *
     * @param permissionStr
     */
    private void applyPermision(String[] permissionStr) {
        // RxPermissions emits a single Boolean for the whole set, true only when all were granted.
        RxPermissions.getInstance(this).request(permissionStr)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // Each refusal increments count and asks again while count stays below 3.
                        // Three refusals in a row give count 1, 2, 3, so there are at most three
                        // requests in total.
                        if (!aBoolean) {
                            ++count;
                            if (count < 3) {
                                toCheckPermission();
                                LoggerUtils.i("User don t agree");
                            }
                            return;
                        }
                    }
                });
    }


}
