/*
 * Runs the app's main screen. A bottom bar switches five fragments that all sit in one container,
 * and a header shows Bluetooth state and starts enabling, searching or connecting, with a device
 * pager split into connectable and history tabs. Progress is kept in the static
 * CURRENT_BLUETOOTH_STATE, and the same code always changes it together with the header icon,
 * label and the circle layout's sub view. Adapter broadcasts, discovery broadcasts, the bound
 * ServiceLe's connect callback and header clicks all read or change that state. initData binds
 * ServiceLe, and once it connects the service is posted on RxBus and a connect listener is added.
 * onDestroy undoes the binding, receivers, listener and subscriptions.
 */
package com.lanranex.lansu.view.concrete.module_main;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.lanranex.lansu.utils.AppUtils;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.utils.ToastUtils;
import com.lanranex.lansu.utils.TransiformUtils;
import com.lanranex.lansu.utils.UiUtils;
import com.lanranex.lansu.utils.Utils;
import com.lanranex.lansu.view.base.BaseActivity;
import com.lanranex.lansu.view.concrete.control_panel.CanConnFragment;
import com.lanranex.lansu.view.concrete.control_panel.HelmetFragment;
import com.lanranex.lansu.view.concrete.control_panel.HistoryFragment;
import com.lanranex.lansu.view.concrete.module_devices.DevicesListFragment;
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

public class MainActivity extends BaseActivity {
    @Bind(R.id.container_main)
    FrameLayout mContainerMain;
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
    @Bind(R.id.circleFrameLayout)
    CircleFrameLayout mCircleFrameLayout;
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
    @Bind(R.id.Operation_Complation_Linearlayout)
    LinearLayout mOperationComplationLinearlayout;
    @Bind(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    private DevicesListFragment mDevicesListFragment;
    private DataFragment mDataFragment;
    private FragmentManager mFm;
    private MineFrament mMineFrament;//我的
    private FindFragment mFindFragment;//发现
    private PCFragment mPCFragment;  //个人中心
    private LiveMainFragment mLiveFragment;
    DiscoveryH5Fragment mDiscoveryH5Fragment = null;
    private EnableBluetoothDialog mEnableBluetoothDialog;
    private Runnable mRunnable_Dialog_Bluetooth_Dismiss_Controll = null;
    /**
     * Holds the title and fragment pairs that feed the device pager adapter. It is rebuilt from
     * scratch each time initNavigationFragments runs.
     */
    private ArrayList<TitleFragmentBean> mFragments;
    // 1: bluetooth off, 2: ready to search, 4: connecting, 5: connected
    public static int CURRENT_BLUETOOTH_STATE = 1;
    private ServiceLe mServiceLe = null;
    private List<MainSection> mMainSectionList;
    private MainSection mMainSection;
    private MainSection mSearchSection;
    private BluetoothAdapterManager mBluetoothAdapterManager;
    private CanConnFragment mCanConnFragment;
    private HistoryFragment mHistoryFragment;
    private DeviceAdapter mDeviceAdapter;
    private CompositeSubscription mCompositeSubscription;
    private List<DeviceEntity> mSearchEntityList = new ArrayList<>();
    private HelmetFragment mHelmetFragment;
    /**
     * Icon pairs keyed per tab: 0 data, 1 devices, 2 person/live, 3 discovery, 4 mine. Element [0]
     * of each pair is the unselected drawable and [1] the selected one, as hidAll and onClick use
     * them. The map is null until initData loads it.
     */
    SparseArray<Drawable[]> mSparseArray = null;
    /**
     * onServiceConnected casts the binder to ServiceLe.LocalBind, which works only when the
     * service returns that local binder. The service instance is then stored, posted on RxBus and
     * given the connect listener, in that order.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mServiceLe = ((ServiceLe.LocalBind) service).getServiceInstance();
            mServiceLe.getResources();
            toBoardcastServices();
            addConnect();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
    /**
     * The listener is kept in a field so onDestroy can pass the same instance back to the service
     * when unregistering.
     */
    private ServiceLe.ConnectStateListener mStateListener = null;
    /**
     * Needs mServiceLe to be set, so it is only called from onServiceConnected.
     */
    private void addConnect() {
        mServiceLe.addConnectedStateListener(mStateListener = new ServiceLe.ConnectStateListener() {
            @Override
            public void onConnectStateChang(int connectState, BluetoothGatt gatt, int state) {
                // On connect, state 5 is set and the gatt's device is stored in mCurrentBluetooh.
                // toConnectEntity later compares against that device to reject a second connect to
                // the same address. Connect states other than connected and disconnected are
                // ignored.
                if (connectState == BluetoothProfile.STATE_CONNECTED) {
                    LoggerUtils.i("回调 已经连接了    ");
                    CURRENT_BLUETOOTH_STATE = 5;
                    mCurrentBluetooh = gatt.getDevice();
                    mStateShowImageView.setImageResource(R.mipmap.leftbar_link);
                    mStateShowTextView.setText("已连接");
                    mCircleFrameLayout.setSubVisiable(View.GONE);
                } else if (connectState == BluetoothProfile.STATE_DISCONNECTED) {
                    LoggerUtils.i("回调 已经断开了    ");
                    toDisconnection();
                }
            }
        });
    }
    /**
     * 上一次连接，被动断开连接
     */
    public void toDisconnection() {
        // Each view is null-checked, so this also runs without error after unbind has cleared the
        // bound fields. Setting state 2 means the next header click starts a new search rather
        // than enabling Bluetooth.
        CURRENT_BLUETOOTH_STATE = 2;
        if (mStateShowImageView != null)
            mStateShowImageView.setImageResource(R.mipmap.leftbar_shebei);
        if (mStateShowTextView != null) mStateShowTextView.setText("点击搜索");
        if (mCircleFrameLayout != null) mCircleFrameLayout.setSubVisiable(View.GONE);
        if (mCurrentBluetooh != null) mCurrentBluetooh = null;
        mCurrentBluetooh = null;
    }
    /**
     * Other RxBus subscribers receive the bound ServiceLe inside a MessengerBean with code 559240
     * and type 8947840. It runs once for each service connection.
     */
    public void toBoardcastServices() {
        RxBus.getInstance().postMessage(new MessengerBean().setCode(559240).setType(8947840).setObject(mServiceLe));
    }
    BroadcastReceiver mBluetoothEnableReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // If the extra is missing the default 0 is used. 0 matches none of the adapter state
            // cases below, so such a broadcast changes nothing.
            int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            switch (blueState) {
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
    /**
     * State 1 makes the header click handler call doEnable. Unlike toDisconnection, this method
     * does not null-check the views.
     */
    private void blue2Off() {
        CURRENT_BLUETOOTH_STATE = 1;
        mStateShowImageView.setImageResource(R.mipmap.leftbar_bluetooth);
        mStateShowTextView.setText("开启蓝牙");
        mCircleFrameLayout.setSubVisiable(View.GONE);
    }
    @Override
    protected int getContentViewResId() {
        return R.layout.activity_main;
    }
    /**
     * While isSearching is true, the header keeps its current display and state. Otherwise the
     * header moves to state 2 so that a click starts a search.
     */
    private void doBlueOn() {
        if (!isSearching) {
            mStateShowImageView.setImageResource(R.mipmap.leftbar_shebei);
            mStateShowTextView.setText("点击搜索");
            CURRENT_BLUETOOTH_STATE = 2;
        }
    }
    @Override
    protected void findViews() {
        // Binding has to come first, because every line after it, and setDrawerLayoutMode, uses
        // bound fields.
        ButterKnife.bind(this);
        // TabLayout.setupWithViewPager in initNavigationFragments removes all tabs and rebuilds
        // them from the pager adapter. The two tabs added here only last until that call.
        TabLayout.Tab canCTab = mTitleTabLayout.newTab().setText("可连接设备");
        mTitleTabLayout.addTab(canCTab);
        mTitleTabLayout.addTab(mTitleTabLayout.newTab().setText("历史设备"));
        mTitleTabLayout.setTabMode(TabLayout.MODE_FIXED);
        setDrawerLayoutMode();
    }
    public ServiceLe getServiceLe() {
        return mServiceLe;
    }
    /**
     * Both fragments are created through Fragment.instantiate and kept in fields.
     * wrapperAndAddDevice hands search results straight to mCanConnFragment, so it needs this
     * method to have run first.
     */
    public void initNavigationFragments() {
        mFragments = new ArrayList<>();
        mFragments.add(new TitleFragmentBean(0, "可连接设备", mCanConnFragment = (CanConnFragment) Fragment.instantiate(this, CanConnFragment.class.getName())));
        mFragments.add(new TitleFragmentBean(0, "历史设备", mHistoryFragment = (HistoryFragment) Fragment.instantiate(this, HistoryFragment.class.getName())));
        DeviceFragAdapter adapter = new DeviceFragAdapter(getSupportFragmentManager(), mFragments);
        mContentViewPager.setAdapter(adapter);
        mTitleTabLayout.setupWithViewPager(mContentViewPager);
    }
    @Override
    protected void initData() {
        /*Start Service*/
        Intent mIntent = new Intent(MainActivity.this, ServiceLe.class);
        // BIND_AUTO_CREATE starts ServiceLe if it is not running. mServiceLe stays null until
        // onServiceConnected runs later on the main thread, so code that calls the service must
        // not run before that.
        bindService(mIntent, mServiceConnection, BIND_AUTO_CREATE);
        // hidAll and onClick index this map, so no tab switch can happen before this line.
        mSparseArray = AppUtils.getTabIcon(App.getContext());
        getSwipeBackLayout().setEnableGesture(false);
        if (mBluetoothEnableReceiver != null)
            registerReceiver(mBluetoothEnableReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        // On a device without Bluetooth only a toast is shown. The manager, the RxBus
        // subscription, permissions, the device pager and the header listener are then all left
        // unset.
        if (!BluetoothAdapterManager.getInstance().isSupportBluetooth()) {
            Toast.makeText(App.getContext(), "unSupport bluetooth this devices", Toast.LENGTH_SHORT).show();
        } else {
            // Only bonded devices whose name is exactly "iHelmet" are kept, and devices with a
            // null name are skipped. For example, bonded {"iHelmet", "Car", null-name} gives one
            // device, and App.historyDevices is then appended after it.
            Set<BluetoothDevice> mSet = BluetoothAdapterManager.getInstance().getBondDevice();
            Object[] mObjects = mSet.toArray();
            Log.i("Infoss", "size:" + mObjects.length);
            List<BluetoothDevice> mBluetoothDevices = new ArrayList<>();
            for (Object o : mObjects) {
                if ((o instanceof BluetoothDevice) && (((BluetoothDevice) o).getName() != null) && ((BluetoothDevice) o).getName().equals("iHelmet")) {
                    mBluetoothDevices.add((BluetoothDevice) o);
                }
            }
            mBluetoothDevices.addAll(App.historyDevices);
            TransiformUtils.transiformToDevicesEntities(null, mBluetoothDevices);
            mBluetoothAdapterManager = BluetoothAdapterManager.getInstance();
            mCompositeSubscription = new CompositeSubscription();
            // Bus events are handled on the main thread. A MessengerBean with whois 559240 and
            // type 563 closes this activity. Any other event is ignored.
            Subscription busSubscription = RxBus.getInstance().getSerializedSubject().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
                @Override
                public void call(Object o) {
                    if (o instanceof MessengerBean) {
                        MessengerBean mMessengerBean = (MessengerBean) o;
                        int whois = mMessengerBean.getWhois();
                        int type = mMessengerBean.getType();
                        if (whois == 559240 && type == 563) {
                            finish();
                        }
                    }
                }
            });
            // The subscription is added to the composite so that onDestroy can end it with one
            // unsubscribe call.
            mCompositeSubscription.add(busSubscription);
            toCheckPermission();
            initNavigationFragments();
            initListener();
            // The header starts from the adapter's current state, either 2 (enabled, click to
            // search) or 1 (off, click to enable).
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
    private boolean isConnected() {
        return mCurrentBluetooh != null;
    }
    /**
     * Nothing happens for an entity with no device. If the device's address equals the connected
     * one, only a toast is shown. Otherwise the stored device is cleared first, and if Bluetooth
     * is off (state 1) the method returns before connecting. Example: connected to A, tapping A
     * shows the toast, while tapping B in state 2 calls reallyConnect(B, 0).
     */
    public void toConnectEntity(DeviceEntity mEntity) {
        BluetoothDevice mBluetoothDevice;
        int delay = 0;
        if ((mBluetoothDevice = (mEntity.getBluetoothDevice())) != null) {
            if (mCurrentBluetooh != null && mCurrentBluetooh.getAddress().equals(mBluetoothDevice.getAddress())) {
                ToastUtils.showShort("无需重复连接");
            } else {
                mCurrentBluetooh = null;
                if (CURRENT_BLUETOOTH_STATE == 1) return;
                String address = mBluetoothDevice.getAddress();
                reallyConnect(address, delay);
            }
        }
    }
    /**
     * Discovery is stopped before connecting. State 4 is set so that doSearchFinish, triggered by
     * the stop, leaves the "connecting" display in place. mServiceLe must already be bound here.
     */
    private void reallyConnect(String address, int delay) {
        if (mBluetoothAdapterManager.isSearching()) mBluetoothAdapterManager.stopSearch();
        //View Draw
        mStateShowImageView.setImageResource(R.mipmap.leftbar_link);
        mStateShowTextView.setText("连接中· · · ");
        CURRENT_BLUETOOTH_STATE = 4;
        mCircleFrameLayout.setSubVisiable(View.VISIBLE);
        mServiceLe.connect(address, delay);
        if (mHelmetFragment != null) mHelmetFragment.toConnectDevices(address, 0);
    }
    /**
     * A header click acts only in state 1 (ask to enable) or state 2 (search). In state 4 or 5 it
     * does nothing.
     */
    private void initListener() {
        mHeaerRelativelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentState = CURRENT_BLUETOOTH_STATE;
                LoggerUtils.i("onClick    ---   >>   :" + currentState);
                if (currentState == 1) doEnable();
                else if (currentState == 2) doSearching();
            }
        });
    }
    /**
     * The state stays 2 while discovery runs, so a second header click lands here again. The
     * isSearching guard on the manager keeps it from restarting discovery.
     */
    private void doSearching() {
        if (!mBluetoothAdapterManager.isSearching()) {
            toSearch();
            mStateShowTextView.setText("正在搜索 · · ·");
            mStateShowImageView.setImageResource(R.mipmap.leftbar_shebei);
            mCircleFrameLayout.setSubVisiable(View.VISIBLE);
        }
    }
    private void doEnable() {
        LoggerUtils.i("doEnable:" + mBluetoothAdapterManager.isEnable());
        if (!mBluetoothAdapterManager.isEnable()) enableBluetoothDialog();
    }
    /**
     * count holds how many permission requests have been denied, across all calls to
     * applyPermision.
     */
    private boolean isSearching;
    private int count = 0;
    /**
     * An empty order, or the "-1" placeholder that waitByConnected resets to, is ignored.
     * Otherwise the drawer is closed and discovery stopped before the order is posted on RxBus to
     * HelmetFragment.TAG with type 1.
     */
    private void sendConnectOrder(String order) {
        if (TextUtils.isEmpty(order) || order.equals("-1"))
            return;
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        }
        if (mBluetoothAdapterManager.isSearching())
            mBluetoothAdapterManager.stopSearch();
        RxBus.getInstance().postMessage(new MessengerBean().setWhois(HelmetFragment.TAG).setType(1).setObject(order));
        LoggerUtils.i("vbody:" + order);
    }
    /**
     * Only the location permissions not yet granted are requested. When all are granted, no
     * request is made.
     */
    private void toCheckPermission() {
        List<String> list = new ArrayList<>();
        for (String permission : Utils.permisions_location) {
            if (!RxPermissions.getInstance(this).isGranted(permission)) {
                list.add(permission);
            }
        }
        if (!list.isEmpty()) {
            Log.i("Infoss", "apply permission:" + list.size());
            String[] permissionStr = list.toArray(new String[list.size()]);
            applyPermision(permissionStr);
        }
    }
    private BluetoothDevice mCurrentBluetooh = null;
    /**
     * The request emits false when any permission is denied. A denial raises count and checks
     * again while count stays below 3. Denials 1 and 2 lead to a new request, and denial 3 stops,
     * so there are at most three requests in all.
     */
    private void applyPermision(String... strings) {
        RxPermissions.getInstance(this).request(strings).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (!aBoolean) {
                    if (++count < 3) {
                        toCheckPermission();
                        LoggerUtils.i("User don t agree");
                    }
                }
            }
        });
    }
    // 0: data, 1: discovery, 2: live, 3: devices, 4: mine
    private int currentPager = 2;
    /**
     * requestWindowFeature must come before the content view is set, so it runs ahead of
     * super.onCreate. mSparseArray and mPersonImageview must already be set by the time hidAll
     * runs below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mFm = getSupportFragmentManager();
        // MineFrament and FindFragment are created but never added to the container. Only the five
        // fragments added below take part in tab switching.
        mDevicesListFragment = DevicesListFragment.getInstance(null);
        mDevicesListFragment = DevicesListFragment.getInstance(null);
        mDataFragment = DataFragment.getInstance(null);
        mMineFrament = MineFrament.getInstance(null);
        mPCFragment = PCFragment.getInstance(null);
        mFindFragment = FindFragment.getInstance(null);
        mLiveFragment = LiveMainFragment.getInstance(null);
        mDiscoveryH5Fragment = DiscoveryH5Fragment.getInstance(null);
        FragmentTransaction ft = mFm.beginTransaction();
        // After a restore, the fragment manager re-adds the fragments it saved under these tags.
        // Removing them first stops old and new copies from stacking in the same container.
        if (savedInstanceState != null) {
            for (String tag : new String[]{HelmetFragment.class.getSimpleName(), mDataFragment.getClass().getSimpleName(), mPCFragment.getClass().getSimpleName(), mLiveFragment.getClass().getSimpleName(), mDiscoveryH5Fragment.getClass().getSimpleName()}) {
                Fragment restored = mFm.findFragmentByTag(tag);
                if (restored != null) ft.remove(restored);
            }
        }
        // The devices list is added under HelmetFragment's simple name, which is the first tag the
        // restore loop removes.
        ft.add(R.id.container_main, mDevicesListFragment, HelmetFragment.class.getSimpleName()).add(R.id.container_main, mDataFragment, mDataFragment.getClass().getSimpleName()).add(R.id.container_main, mPCFragment, mPCFragment.getClass().getSimpleName()).add(R.id.container_main, mLiveFragment, mLiveFragment.getClass().getSimpleName()).add(R.id.container_main, mDiscoveryH5Fragment, mDiscoveryH5Fragment.getClass().getSimpleName());
        // Every fragment is hidden and then only the live fragment is shown, which matches the
        // initial currentPager value of 2.
        hidAll(ft);
        ft.show(mLiveFragment);
        mPersonImageview.setImageResource(R.mipmap.menu_logo_sel);
        ft.commit();
    }
    @Override
    protected void onDestroy() {
        // Views are unbound first. The search receiver is unregistered only if toSearch ever
        // created it, and the adapter receiver and service listener are removed before unbinding
        // the service.
        ButterKnife.unbind(this);
        if (mReceiverBroadcast != null) unregisterReceiver(mReceiverBroadcast);
        if (mBluetoothEnableReceiver != null) unregisterReceiver(mBluetoothEnableReceiver);
        if (mStateListener != null && mServiceLe != null)
            mServiceLe.unRegisterAllServer(mStateListener);
        if (mServiceConnection != null) unbindService(mServiceConnection);
        if (mCompositeSubscription != null) {
            LoggerUtils.i("isUnsubscribed:" + mCompositeSubscription.isUnsubscribed());
            mCompositeSubscription.unsubscribe();
        }
        super.onDestroy();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open drawer and consumes the key. In every other case, back is handled by
        // the default behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.START)) {
                mDrawerLayout.closeDrawer(Gravity.START);
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected boolean isAdaptSystemBar() {
        return false;
    }
    /**
     * Closes the drawer and locks it closed, so it cannot be swiped open. Every tab switch and
     * findViews call this method.
     */
    private void setDrawerLayoutMode() {
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        }
        mDrawerLayout.setDrawerLockMode((DrawerLayout.LOCK_MODE_LOCKED_CLOSED));
    }
    /**
     * currentPager is turned back into its tab view (0 data, 1 discovery, 2 person, 3 devices,
     * anything else mine), and that tab's click is replayed.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        onClick((currentPager == 0) ? mDataMainLinearlayout : (currentPager == 1 ? mDiscoveryLinearlayout : (currentPager == 2 ? mPersonImageview : (currentPager == 3 ? mDevicesMainLinearlayout : mMineLinearlayout))));
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    /**
     * Each click starts a transaction in which hidAll hides every fragment and resets every icon
     * to its unselected drawable, then shows one fragment with its selected icon. The icon index
     * differs from currentPager. For example, discovery uses icon 3 but sets page 1, and devices
     * uses icon 1 but sets page 3.
     */
    @OnClick({R.id.data_main_linearlayout, R.id.discovery_linearlayout, R.id.person_imageview, R.id.devices_main_linearlayout, R.id.mine_linearlayout})
    public void onClick(View view) {
        FragmentTransaction mFragmentTransaction = mFm.beginTransaction();
        hidAll(mFragmentTransaction);
        switch (view.getId()) {
            case R.id.data_main_linearlayout:
                // The fragment is created and added here only if the field is null. Otherwise the
                // instance added in onCreate is reused.
                if (mDataFragment == null) {
                    mDataFragment = DataFragment.getInstance(null);
                    mFragmentTransaction.add(R.id.container_main, mDataFragment, mDataFragment.getClass().getSimpleName());
                }
                mDataFragment.doClick();
                mDataMainImageview.setImageDrawable(mSparseArray.get(0)[1]);
                currentPager = 0;
                setDrawerLayoutMode();
                mFragmentTransaction.show(mDataFragment);
                break;
            case R.id.discovery_linearlayout:
                if (mDiscoveryH5Fragment == null) {
                    mDiscoveryH5Fragment = mDiscoveryH5Fragment.getInstance(null);
                    mFragmentTransaction.add(R.id.container_main, mDiscoveryH5Fragment, mDiscoveryH5Fragment.getClass().getSimpleName());
                }
                mDiscoveryH5Fragment.doClick();
                mFindMainImageView.setImageDrawable(mSparseArray.get(3)[1]);
                currentPager = 1;
                setDrawerLayoutMode();
                mFragmentTransaction.show(mDiscoveryH5Fragment);
                break;
            case R.id.devices_main_linearlayout:
                // The devices list has no null branch, so this case relies on onCreate having
                // created mDevicesListFragment.
                mDevicesListFragment.doClick();
                mDevicesMainImageview.setImageDrawable(mSparseArray.get(1)[1]);
                currentPager = 3;
                setDrawerLayoutMode();
                mFragmentTransaction.show(mDevicesListFragment);
                break;
            case R.id.mine_linearlayout:
                if (mPCFragment == null) {
                    mPCFragment = mPCFragment.getInstance(null);
                    mFragmentTransaction.add(R.id.container_main, mPCFragment, mPCFragment.getClass().getSimpleName());
                }
                currentPager = 4;
                mMineMainImageview.setImageDrawable(mSparseArray.get(4)[1]);
                setDrawerLayoutMode();
                mFragmentTransaction.show(mPCFragment);
                break;
            case R.id.person_imageview:
                if (mLiveFragment == null) {
                    mLiveFragment = mLiveFragment.getInstance(null);
                    mFragmentTransaction.add(R.id.container_main, mLiveFragment, mLiveFragment.getClass().getSimpleName());
                }
                currentPager = 2;
                mPersonImageview.setImageDrawable(mSparseArray.get(2)[1]);
                setDrawerLayoutMode();
                mFragmentTransaction.show(mLiveFragment);
                break;
            default:
                break;
        }
        // Hiding, adding and showing all land in this single commit, so only one fragment is
        // visible afterwards.
        mFragmentTransaction.commit();
    }
    /**
     * Needs mSparseArray to be loaded and the icon views to be bound. The fragments are
     * null-checked, but those two are not.
     */
    private void hidAll(FragmentTransaction mFragmentTransaction) {
        if (mLiveFragment != null) mFragmentTransaction.hide(mLiveFragment);
        if (mDataFragment != null) mFragmentTransaction.hide(mDataFragment);
        if (mDevicesListFragment != null) mFragmentTransaction.hide(mDevicesListFragment);
        if (mDiscoveryH5Fragment != null) mFragmentTransaction.hide(mDiscoveryH5Fragment);
        if (mPCFragment != null) mFragmentTransaction.hide(mPCFragment);
        mDataMainImageview.setImageDrawable(mSparseArray.get(0)[0]);
        mFindMainImageView.setImageDrawable(mSparseArray.get(3)[0]);
        mPersonImageview.setImageDrawable(mSparseArray.get(2)[0]);
        mDevicesMainImageview.setImageDrawable(mSparseArray.get(1)[0]);
        mMineMainImageview.setImageDrawable(mSparseArray.get(4)[0]);
    }
    private MaterialDialog mM;
    /**
     * The dialog is built once and reused. Cancel resets waitByConnected to the "-1" placeholder.
     * OK asks the adapter to enable, sets tagToSearch and shows the progress dialog.
     */
    private void enableBluetoothDialog() {
        if (mM == null)
            mM = new MaterialDialog(this).setTitle("提示").setMessage("是否开启蓝牙").setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mM.dismiss();
                    waitByConnected = "-1";
                }
            }).setPositiveButton("好的", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mM.dismiss();
                    mBluetoothAdapterManager.toEnable();
                    tagToSearch = true;
                    showEnableBTDialog();
                }
            });
        mM.show();
    }
    private String waitByConnected = "-1";
    private boolean tagToSearch = false;
    /**
     * Each call posts a new dismiss runnable with delay 1500 through UiUtils. The field keeps only
     * the latest one.
     */
    private void showEnableBTDialog() {
        if (mEnableBluetoothDialog == null) {
            mEnableBluetoothDialog = new EnableBluetoothDialog.Builder(this).onCreate();
        }
        mEnableBluetoothDialog.show();
        mRunnable_Dialog_Bluetooth_Dismiss_Controll = new DialogDismissRunnable(mEnableBluetoothDialog);
        UiUtils.deliverToMainThread(mRunnable_Dialog_Bluetooth_Dismiss_Controll, 1500);
    }
    private ReceiverBroadcast mReceiverBroadcast;
    private IntentFilter mIntentFilter;
    /**
     * Does nothing while the adapter is off. The found and finished receiver is registered only
     * the first time and stays registered until onDestroy, and discovery starts with a timeout of
     * 10 only if none is running.
     */
    private void toSearch() {
        if (BluetoothAdapterManager.getInstance().isEnable()) {
            if (mReceiverBroadcast == null || mIntentFilter == null) {
                mReceiverBroadcast = new ReceiverBroadcast();
                mIntentFilter = new IntentFilter();
                mIntentFilter.addAction(BluetoothDevice.ACTION_FOUND);
                mIntentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
                registerReceiver(mReceiverBroadcast, mIntentFilter);
            }
            if (!mBluetoothAdapterManager.isSearching()) {
                mBluetoothAdapterManager.setTimeout(10);
                mBluetoothAdapterManager.toSearchDevice();
            }
        }
    }
    /**
     * Each found device is wrapped with DeviceEntity(0, device, false) and passed on. Nothing here
     * removes a device that is found more than once.
     */
    private void wrapperAndAddDevice(BluetoothDevice m) {
        mCanConnFragment.addDevices(new DeviceEntity(0, m, false));
    }
    /**
     * In state 4 or 5 the connecting or connected display is kept. Any other state returns the
     * header to state 2.
     */
    private void doSearchFinish() {
        if (CURRENT_BLUETOOTH_STATE == 4 || CURRENT_BLUETOOTH_STATE == 5)
            return;
        mStateShowTextView.setText("点击搜索");
        mStateShowImageView.setImageResource(R.mipmap.leftbar_shebei);
        mCircleFrameLayout.setSubVisiable(View.GONE);
        CURRENT_BLUETOOTH_STATE = 2;
    }
    /**
     * The two checks are independent if statements, and each action reaches only its own handler.
     */
    class ReceiverBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LoggerUtils.i("action:" + action);
            if (action.equals(BluetoothDevice.ACTION_FOUND)) {
                BluetoothDevice mBluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                wrapperAndAddDevice(mBluetoothDevice);
            }
            if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {
                doSearchFinish();
            }
        }
    }
}
