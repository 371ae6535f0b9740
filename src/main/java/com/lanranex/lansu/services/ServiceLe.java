/*
 * Runs a foreground service that connects to one BLE device, turns on notifications on one of two
 * GATT layouts chosen by splitStr, and moves data both ways through two HandlerThreads. connect()
 * moves itself to the main thread, closes any previous GATT client and worker threads, then posts
 * connectGatt. The GATT callback hands connection changes to listeners on the main thread and
 * starts service discovery; a successful discovery leads to initBle, which enables notifications
 * and builds a fresh ChangedThread and WriteThread. Notifications are hex-encoded and fed to
 * ChangedThread, which cuts frames at the splitStr marker and hands them to ChangeListeners on the
 * main thread. write() queues payloads for WriteThread, which sends them in 20-byte chunks and
 * reports each outcome to WriteListeners. pairToConnect can bond the device first, using
 * BondReceiver, and connects once pairing succeeds.
 */
package com.lanranex.lansu.services;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.lanranex.lansu.R;
import com.lanranex.lansu.bean.BTPMessage;
import com.lanranex.lansu.bean.BTPMessageBonov;
import com.lanranex.lansu.bean.LeMessageBean;
import com.lanranex.lansu.factory.CommFactory;
import com.lanranex.lansu.utils.ClsUtils;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Used in-process through LocalBind: a caller binds, registers listeners, calls connect or
 * pairToConnect, and then calls write once the connection is up and services have been discovered.
 */
public class ServiceLe extends Service {
    private final static String TAG = "Infoss";
    /**
     * Current GATT client. connect replaces it, and release and onDestroy close it; each
     * WriteThread keeps its own reference, taken when enableReadAndWrite builds it.
     */
    private BluetoothGatt mBluetoothGatt;
    /**
     * Static and set once by the static initializer, so every instance and both connect and
     * pairToConnect share one adapter.
     */
    private static BluetoothAdapter mBluetoothAdapter;
    private BluetoothDevice mBluetoothDevice;
    /**
     * Both set by initBle. The characteristic is the one WriteThread writes to: ffe1 in the "584D"
     * layout, where it also sends notifications, and WRITEREADCHARAIC in the "7A77" layout.
     */
    private BluetoothGattService mBluetoothGattService;
    private BluetoothGattCharacteristic mBluetoothGattCharacteristic;

    private Context mContext;

    /**
     * Serializes concurrent write() callers around the connection checks and the enqueue; it does
     * not guard the GATT callbacks.
     */
    private ReentrantLock mReentrantLock = new ReentrantLock();

    //* 配对相关 */
    private String bondDeviceMac = null;
    /**
     * Created and registered on the first pairing attempt that needs bonding, kept for later
     * attempts, and unregistered in onDestroy.
     */
    private BondReceiver mBondReceiver;
    /**
     * Set and cleared on the main thread by the connection callback and by release, and read by
     * write() and by both worker loops on other threads, hence volatile.
     */
    private volatile boolean connected = false;
    /**
     * Blocks a second pairToConnect while one is running and makes BondReceiver ignore bond-state
     * broadcasts outside a pairing attempt.
     */
    private volatile boolean isPairing = false;

    /**
     * These plain lists are handed by reference to the worker threads, so listeners added later
     * reach the running threads as well; they are iterated on the main thread.
     */
    private List<ConnectStateListener> mConnectStateListeners = new ArrayList<>();
    private List<ChangeListener> changedList = new ArrayList<>();
    private List<WriteListener> writeList = new ArrayList<>();

    /**
     * "584D" layout: one characteristic carries both notifications and writes.
     */
    private static final UUID mServiceUUID = UUID.fromString(
            "0000ffe0-0000-1000-8000-00805f9b34fb");
    private static final UUID mCharacteristeristic = UUID.fromString(
            "0000ffe1-0000-1000-8000-00805f9b34fb");

    /**
     * "7A77" layout: writes go to the 0002 characteristic and notifications come from the 0003
     * characteristic of the same service.
     */
    public static final UUID WRITEREADSERVICE = UUID.fromString(
            "6e400001-b5a3-f393-e0a9-e50e24dcca9e");

    public static final UUID WRITEREADCHARAIC = UUID.fromString(
            "6e400002-b5a3-f393-e0a9-e50e24dcca9e");

    public static final UUID NOTIFICATIONSERVICE = UUID.fromString(
            "6e400001-b5a3-f393-e0a9-e50e24dcca9e");

    public static final UUID NOTIFICATIONCHARAIC = UUID.fromString(
            "6e400003-b5a3-f393-e0a9-e50e24dcca9e");

    /**
     * Client characteristic configuration descriptor; writing ENABLE_NOTIFICATION_VALUE to it
     * makes the remote device start sending notifications.
     */
    public static final UUID NOTIFICATIONDESCRIPTOR = UUID.fromString(
            "00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Static and settable, so a new name only applies to threads built by the next
     * enableReadAndWrite.
     */
    private static String ChangedThreadName = "Change";
    private static String WriteThreadName = "Write";

    static{
        initBT();
    }

    /**
     * Null is ignored but duplicates are not, so a listener added twice is called twice for each
     * state change.
     */
    public void addConnectedStateListener(ConnectStateListener connectStateListener) {
        if (connectStateListener != null) {
            mConnectStateListeners.add(connectStateListener);
        }
    }

    @Override
    public
    @Nullable
    IBinder onBind(Intent intent) {
        // Each bind gets a new binder, but every one returns this same service instance.
        return new LocalBind();
    }

    public class LocalBind extends Binder {
        public ServiceLe getServiceInstance() {
            return ServiceLe.this;
        }
    }

    public interface ConnectStateListener {
        /**
         * Called on the main thread before connected is updated and before discoverServices is
         * started for that change.
         */
        void onConnectStateChang(int newState, BluetoothGatt gatt, int status);
    }

    //监听Changed

    public interface ChangeListener {
        /**
         * Called on the main thread once for each frame that ChangedThread cuts out of the
         * notification stream.
         */
        void onChanged(BTPMessage message);
    }

    public interface WriteListener {
        /**
         * Called on the main thread once for each payload WriteThread takes off its queue, with
         * success or failure.
         */
        void onWriteResult(LeMessageBean result);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onCreate() {
        Log.i(TAG, "oncreate ..................");
        mContext = getApplicationContext();

        Notification.Builder builder = new Notification.Builder(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8.1 a service notification without a channel crashes the app.
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel("ServiceLe", "Helmet", NotificationManager.IMPORTANCE_LOW));
            builder.setChannelId("ServiceLe");
        }
        Notification m = builder.
                setContentText("Service").setSubText("Helmet").
                setSmallIcon(R.mipmap.ic_launcher).build();
        startForeground(1, m);
    }

    /**
     * Runs from the static initializer, before any instance exists.
     */
    private static final void initBT() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }


    @Override
    public int onStartCommand(Intent intent, final int flags, int startId) {

        Log.i(TAG, "onStartCommand:" + flags + "   id:" + startId);
        // Start requests only log; with START_NOT_STICKY the system does not recreate the service
        // after killing it, so work depends on binding.
        return Service.START_NOT_STICKY;
    }

    /**
     * Reposts connect with the same address and delay to the main looper; the post itself uses no
     * delay, and the delay is applied by connect when it runs again.
     */
    private void wraperToMainThread(final String address, final int delay) {
        deliver.postDelayed(new Runnable() {
            @Override
            public void run() {
                connect(address, delay);
            }
        }, 0);
    }

    /**
     * An address that fails checkBluetoothAddress is ignored without any callback. On the main
     * thread an existing GATT client is disconnected and closed and the delay is forced to 500 ms
     * before reconnecting; close() then stops the old worker threads, and connectGatt runs later
     * from a posted task with autoConnect false.
     */
    public void connect(final String address, int delay) {
        LoggerUtils.i("address:" + address);
        boolean result = mBluetoothAdapter.checkBluetoothAddress(address);
        if (result) {
            final BluetoothDevice mBluetoothDevice = mBluetoothAdapter.getRemoteDevice(address);
            if (mBluetoothDevice != null) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    wraperToMainThread(address, delay);
                } else {
                    if (mBluetoothGatt != null) {
                        mBluetoothGatt.disconnect();
                        mBluetoothGatt.close();
                        mBluetoothGatt = null;
                        delay = 500;
                    }
                    close();
                    deliverToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            mBluetoothGatt = mBluetoothDevice.connectGatt(mContext,
                                    false,
                                    mBluetoothGattCallback);

                        }
                    }, delay);

                    // mBluetoothGatt is only assigned when the posted task runs, so this logs the
                    // value from before the new connection.
                    Log.i(TAG, "mBlueGatt:" + mBluetoothGatt);
                }
            }
        }
    }

    /**
     * Null runnables are ignored; time is in milliseconds.
     */
    private void deliverToMainThread(Runnable r, long time) {

        if (r != null) {
            deliver.postDelayed(r, time);
        }

    }

    /**
     * Field initializer, so the main-looper handler already exists when connect or the GATT
     * callback first use it.
     */
    private Handler deliver = new Handler(Looper.getMainLooper());

    /**
     * Handles pairing requests only for the device passed to pairToConnect. abortBroadcast stops
     * this ordered broadcast from reaching lower-priority receivers. User input is then cancelled
     * and the pairing confirmed in code. Either outcome goes to pairResult, and so does a bond
     * state change of that device to bonded or none while the pairing is in progress.
     */
    class BondReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                if (action.equals(BluetoothDevice.ACTION_PAIRING_REQUEST)) {
                    BluetoothDevice device =
                            intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // bondDeviceMac is null until a pairing attempt starts, so equals fails and
                    // the request passes on to other receivers.
                    if (device.getAddress().equals(bondDeviceMac)) {
                        abortBroadcast();
                        try {
                            ClsUtils.cancelPairingUserInput(device.getClass(), device);
                            //1.确认配对
                            ClsUtils.setPairingConfirmation(device.getClass(), device, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                            pairResult(false);
                            return;
                        }
                        pairResult(true);
                    }
                } else if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
                    BluetoothDevice device =
                            intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // A missing extra gives ERROR, which matches neither branch below and is
                    // ignored.
                    int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE,
                            BluetoothDevice.ERROR);
                    // pairResult clears isPairing, so once the pairing-request path has reported
                    // success, the later BOND_BONDED broadcast is ignored and connect runs once.
                    if (isPairing && device != null && device.getAddress().equals(bondDeviceMac)) {
                        if (state == BluetoothDevice.BOND_BONDED) {
                            pairResult(true);
                        } else if (state == BluetoothDevice.BOND_NONE) {
                            pairResult(false);
                        }
                    }
                }
            }
        }
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Duplicates are found with contains and skipped, unlike the connection-state listener list.
     */
    public void addDiscoveryListener(DiscoveryListener discoveryListener) {
        LoggerUtils.i("Discovery:" + mDiscoveryListeners);
        if (discoveryListener != null) {
            if (!mDiscoveryListeners.contains(discoveryListener)) {
                mDiscoveryListeners.add(discoveryListener);
            }
        }
    }


    public interface DiscoveryListener {
        /**
         * Called only for GATT_SUCCESS, on the GATT callback thread, before initBle runs.
         */
        void onServicesDiscovered(int status);
    }

    private List<DiscoveryListener> mDiscoveryListeners = new ArrayList<>();

    /**
     * Picks the GATT layout in initBle and the frame marker and message type in ChangedThread.
     * initBle reads it at service discovery and the ChangedThread constructor copies it, so set it
     * before connecting. Other values enable no notifications and deliver no frames, but worker
     * threads are still built.
     */
    private String splitStr = "584D";

    /**
     * Any exception, such as a missing service, characteristic or descriptor causing a null
     * dereference, is caught and logged, and enableReadAndWrite is then skipped, so no worker
     * threads exist and write() queues nothing.
     */
    private void initBle() {

        if (mBluetoothGatt != null) {

            try {

                if (splitStr.equals("584D")) {

                    // setCharacteristicNotification only enables local delivery; the descriptor
                    // write further down is what asks the device to send notifications.
                    boolean tag = mBluetoothGatt.setCharacteristicNotification(
                            mBluetoothGatt.getService(mServiceUUID).getCharacteristic(mCharacteristeristic)
                            , true);
                    Log.i(TAG, "notify isSucessful:" + tag);

                    mBluetoothGattService = mBluetoothGatt.getService(mServiceUUID);
                    mBluetoothGattCharacteristic = mBluetoothGattService.getCharacteristic(mCharacteristeristic);

                    // Unlike the "7A77" branch this has no null check; a missing descriptor throws
                    // and falls into the catch.
                    BluetoothGattDescriptor mBluetoothGattDescriptor = mBluetoothGattCharacteristic
                            .getDescriptor(
                                    UUID.fromString("00002902-0000-1000-8000-00805F9B34FB"));

                    mBluetoothGattDescriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);

                    boolean tagWD = mBluetoothGatt.writeDescriptor(mBluetoothGattDescriptor);

                    Log.i(TAG, "TAGWD:" + tagWD);
                } else if(splitStr.equals("7A77")){

                    mBluetoothGattService=mBluetoothGatt.getService(WRITEREADSERVICE);
                    mBluetoothGattCharacteristic=mBluetoothGattService.getCharacteristic(WRITEREADCHARAIC);
                    LoggerUtils.i("service:"+mBluetoothGattCharacteristic);

                    boolean tag = mBluetoothGatt.setCharacteristicNotification
                            (mBluetoothGatt.getService(WRITEREADSERVICE).getCharacteristic(NOTIFICATIONCHARAIC),true);

                    Log.i(TAG, "notify isSucessful:" + tag);
                    BluetoothGattDescriptor mBluetoothGattDescriptor = mBluetoothGattService.getCharacteristic(NOTIFICATIONCHARAIC)
                            .getDescriptor(NOTIFICATIONDESCRIPTOR);

                    // Without the descriptor the device is not told to notify, but worker threads
                    // are still started below.
                    if(mBluetoothGattDescriptor!=null){
                        mBluetoothGattDescriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        mBluetoothGatt.writeDescriptor(mBluetoothGattDescriptor);
                    }else {
                        Log.i(TAG, "TAGWD:      没有设置开启通知");
                    }

                }
                // The descriptor write is asynchronous, so the workers start before the device
                // confirms notifications.
                enableReadAndWrite();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private BluetoothGattCallback mBluetoothGattCallback = new BluetoothGattCallback() {
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);

            // getValue() is a byte array, so this logs its identity, not its bytes.
            Log.i(TAG, "onCharacteristicChanged:" + characteristic.getValue());

            // Read once into a local so the handler cannot change between the null check and the
            // send.
            Handler mHandler = mChangeHandler;
            if (characteristic != null) {
                if (mChangedThread != null) {
                    if (mChangedThread.isAlive()) {
                        if (mHandler != null) {
                            // The value is hex-encoded before it is queued; while no live
                            // ChangedThread exists, for example before discovery completes,
                            // notifications are dropped.
                            mHandler.sendMessage(mHandler.obtainMessage(ChangedThread.REACT_MESSAGE,
                                    Utils.bytesToHexString(characteristic.getValue())));
                        }
                    }
                }
            }

        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            // The result is only logged; WriteThread does not wait for it and paces chunks with a
            // fixed sleep instead.
            Log.i(TAG,
                    "status:" + status + "   GATT:" + BluetoothGatt.GATT_SUCCESS);
        }

        // Comes on a binder thread; the whole handling is posted to the main thread so listeners
        // and the connected flag change there.
        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status,
                                            final int newState) {
            //replacement Main Thread
            deliverToMainThread(new Runnable() {
                @Override
                public void run() {
                    if (mConnectStateListeners != null && mConnectStateListeners.size() > 0) {
                        for (ConnectStateListener mConnectStateListener : mConnectStateListeners) {
                            mConnectStateListener.onConnectStateChang(newState, gatt, status);
                        }
                    }

                    if (newState == BluetoothProfile.STATE_CONNECTED) {
                        if (gatt != null) {
                            connected = true;
                            // This leads to onServicesDiscovered, which sets up notifications and
                            // worker threads.
                            gatt.discoverServices();
                        }
                    } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                        // Disconnect only clears the flag; the worker threads keep running until
                        // close(), but both loops stop processing while the flag is false.
                        connected = false;
                    }

                }
            }, 0);
        }


        @Override
        public void onDescriptorRead(BluetoothGatt gatt,
                                     BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorRead(gatt, descriptor, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt,
                                      BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            Log.i(TAG, "onMtuChanged:" + status + "  gatt:" + gatt + "   mtu:" + mtu);
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            super.onReliableWriteCompleted(gatt, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);
            Log.i(TAG, "onReadRemoteRssistatus:" + status + "   rssi:" + rssi + "   gatt:" + gatt);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            Log.i(TAG, "onServicesDiscovered:" + status + "  gatt:" + gatt);
            // Any other status is only logged: no discovery listener is called and initBle does
            // not run.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                for (DiscoveryListener mDiscoveryListener : mDiscoveryListeners) {
                    if (mDiscoveryListener != null) {
                        mDiscoveryListener.onServicesDiscovered(status);
                    }
                }

                initBle();
            }

        }
    };

    /**
     * Runs on the GATT callback thread. Both threads must be started before initWriteHandler and
     * getChangeHandler, because those call getLooper, which blocks until the started thread has
     * prepared its looper. The new WriteThread captures the current GATT client and
     * characteristic.
     */
    private void enableReadAndWrite() {

        Log.i(TAG, "ReadAndWrite");
        //close before
        close();

        mWriteThread = new WriteThread(WriteThreadName,
                mBluetoothGattCharacteristic, mBluetoothGatt, writeList, this);
        mChangedThread = new ChangedThread(ChangedThreadName, this, changedList,splitStr);
        mChangedThread.start();
        mWriteThread.start();
        mWriteThread.initWriteHandler();
        // Until this line the GATT callback may still hold the previous thread's handler, but it
        // also checks that mChangedThread is alive before sending.
        mChangeHandler = mChangedThread.getChangeHandler();
    }

    /**
     * No null check and no duplicate check; the list is shared with the current ChangedThread, so
     * a listener added now gets the next frames.
     */
    public void addChangedListener(ChangeListener changeListener) {
        changedList.add(changeListener);
    }

    public void addWriteListener(WriteListener writeListener) {
        writeList.add(writeListener);
    }


    /**
     * Returns without any WriteListener callback when b is null, the link is down, there is no
     * GATT client, or no WriteThread has been built yet.
     */
    public void write(byte[] b) {
        try {
            mReentrantLock.lock();
            Log.i(TAG, "write:" + isConnected() + "   gatt:" + mBluetoothGatt);
            if (b == null) {
                return;
            }

            if (!isConnected()) {
                return;
            }

            if (mBluetoothGatt == null) {
                return;
            }
            LoggerUtils.i("InfossobtainMessage");
            if (mWriteThread != null) {
                mWriteThread.addWriteMessage(b);
            }
        } finally {
            mReentrantLock.unlock();
        }
    }

    /**
     * Serializes the message with toBytes and takes the same path as a raw byte write.
     */
    public void write(BTPMessage message) {
        write(message.toBytes());
    }

    /**
     * Handler of the current ChangedThread, used by onCharacteristicChanged to pass notification
     * data across threads.
     */
    private Handler mChangeHandler = null;
    private ChangedThread mChangedThread;
    private WriteThread mWriteThread;
    private Handler mWriteHandler;
    private final Executor mExecutor = Executors.newSingleThreadExecutor();

    /**
     * Removes o from each listener list that holds it. remove drops one occurrence, so a
     * connection-state listener added twice stays registered once.
     */
    public void unRegisterAllServer(Object o) {

        if (mConnectStateListeners.contains(o)) {
            mConnectStateListeners.remove(o);
        }

        if (writeList.contains(o)) {
            writeList.remove(o);
        }

        if (changedList.contains(o)) {
            changedList.remove(o);
        }

        if (mDiscoveryListeners.contains(o)) {
            mDiscoveryListeners.remove(o);
        }
    }

    /**
     * Reassembles the hex text of notifications into frames on its own looper; the GATT callback
     * sends REACT_MESSAGE and close() sends QUIT_MESSAGE.
     */
    private static class ChangedThread extends HandlerThread {
        private Handler mChangeHandler;
        /**
         * Pending hex fragments; after a frame is cut out it holds a single element with the
         * leftover text.
         */
        private volatile CopyOnWriteArrayList<String> mStringCopyOnWriteArrayList = new CopyOnWriteArrayList<>();
        public static int count = 0;
        public static final int REACT_MESSAGE = 5;
        public static final int QUIT_MESSAGE = 34952;
        private volatile CopyOnWriteArrayList<String> mCopyCopyArrayList = new CopyOnWriteArrayList<>();

        /**
         * Synchronized so the handler is created once; it must be called after start() because
         * getLooper blocks until the looper exists.
         */
        public synchronized Handler getChangeHandler() {
            if (!initHandler) {
                toInitHandler();
            }
            return this.mChangeHandler;
        }

        private void toInitHandler() {
            mChangeHandler = new ChangedHandler(getLooper());
            initHandler = true;
        }

        /**
         * Bound to this thread's looper, so insertValue and onProcess run on ChangedThread, never
         * on the GATT callback thread.
         */
        class ChangedHandler extends Handler {
            public ChangedHandler(Looper looper) {
                super(looper);
            }

            @Override
            public void handleMessage(Message msg) {
                int whose = msg.what;
                switch (whose) {
                    case REACT_MESSAGE:
                        insertValue((String) msg.obj);
                        break;
                    // quit() ends the looper; messages still queued behind this one are dropped.
                    case QUIT_MESSAGE:
                        if (isAlive()) {
                            LoggerUtils.i(" Iam  is Alive");
                            quit();
                        }
                        break;
                }
            }
        }

        private List<ChangeListener> mChangeListenerList = null;
        private Handler mMainHandler = null;
        private volatile boolean looper = true;

        private List<String> cacheList = new ArrayList<>();
        private volatile int modCount = 0;

        private volatile boolean isWait = false;
        private volatile boolean backMod = false;
        private StringBuilder mStringBuilder;

        private String tagStr;
        private ServiceLe mServiceLe;

        public ChangedThread(String name, int priority) {
            super(name, priority);
        }

        private boolean initHandler = false;

        /**
         * Called from ServiceLe.close on the caller's thread. Clearing mServiceLe ends any
         * onProcess loop at its next check; the looper itself quits only when QUIT_MESSAGE is
         * handled.
         */
        public void close() {
            Log.i(TAG, "close   2");
            if (mStringCopyOnWriteArrayList != null) {
                mStringCopyOnWriteArrayList.clear();
            }
            if (mServiceLe != null) {
                mServiceLe = null;

            }

            if (mChangeHandler != null) {
                mChangeHandler.sendMessage(mChangeHandler.obtainMessage(QUIT_MESSAGE));
            }
        }

        /**
         * Null text is ignored; every other fragment is appended and a frame search follows at
         * once.
         */
        public void insertValue(String result) {
            if (result != null) {
                mStringCopyOnWriteArrayList.add(result);
                onProcess();
            }
        }

        /**
         * Loops while the service is attached and connected: joins all fragments, cuts everything
         * up to and including the first tagStr as a frame, keeps the rest as the only fragment,
         * delivers the frame, and searches again. With "584D" and fragments "AA58","4DBB584D01":
         * pass one yields "AA584D", pass two "BB584D", and "01" waits for more data. It returns
         * when no marker is found or the buffer is empty, and leaves the buffer untouched when
         * disconnected.
         */
        private void onProcess() {
            ServiceLe serviceLe;
            while ((serviceLe = mServiceLe) != null) {
                if (serviceLe.isConnected()) {
                    if (mStringCopyOnWriteArrayList != null && mStringCopyOnWriteArrayList.size() > 0) {
                        int modCount = this.modCount;
                        mStringBuilder.setLength(0);
                        for (String t : mStringCopyOnWriteArrayList) {
                            mStringBuilder.append(t);
                        }

                        String allContent = mStringBuilder.toString();
                        if (allContent == null) {
                            return;
                        }

                        if (allContent.contains(tagStr)) {

                            int position = allContent.indexOf(tagStr);
                            // End index tagStr.length() + position keeps the marker as the last
                            // characters of the frame.
                            String resultContent = allContent.substring(0, tagStr.length() + position);

                            String leaveContent = allContent.substring(tagStr.length() + position, allContent.length());

                            // clear, add and set together leave exactly one element holding
                            // leaveContent, which may be empty.
                            synchronized (ServiceLe.class) {
                                mStringCopyOnWriteArrayList.clear();
                                mStringCopyOnWriteArrayList.add("");
                                mStringCopyOnWriteArrayList.set(0, leaveContent);
                            }
                            //- 将成整的数据传给MainThread`
                            deliverToMainThread(resultContent);

                        } else {
                            return;
                        }

                    } else {
                        return;
                    }

                } else {
                    break;
                }
            }
        }


        /**
         * Priority 0 is the default thread priority. tagStr is fixed here, so a later setSplitStr
         * does not affect this thread.
         */
        public ChangedThread(String name, ServiceLe serviceLe, List<ChangeListener> changeListeners,@NonNull String tagStr) {
            this(name, 0);
            this.mServiceLe = serviceLe;
            this.mChangeListenerList = changeListeners;
            this.tagStr = tagStr;
            mStringBuilder = new StringBuilder();
            mMainHandler = new Handler(Looper.getMainLooper());
        }

        @Override
        public void run() {
            super.run();
        }


        /**
         * Empty frames are skipped. The listener list is read when the posted task runs, so
         * listener changes between post and run are seen; null entries are skipped and tagStr
         * picks the message class.
         */
        private void deliverToMainThread(final String m) {
            LoggerUtils.i("--------------init data:" + m);
            if (!TextUtils.isEmpty(m)) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (ChangeListener mChangeListener : mChangeListenerList) {
                            if (mChangeListener != null) {
                                if(tagStr.equals("584D")){
                                    mChangeListener.onChanged(new BTPMessage(m));
                                }else if(tagStr.equals("7A77")){
                                    mChangeListener.onChanged(new BTPMessageBonov(m));
                                }
                            }
                        }
                    }
                });
            }
        }


    }

    /**
     * Holds outgoing payloads in a bounded queue; an ENABLE_LOOPER message starts enableLooper on
     * this thread, which sends payloads until the queue is empty or the link drops.
     */
    private static class WriteThread extends HandlerThread {
        public static final int INSERT_MESSAGE = 65537;

        public static final int STOP_LOOPER = 4098;
        public static final int ENABLE_LOOPER = 69905;
        /*第一次，调用默认构造器，要调用initWriteHandler();*/
        public static final int QUIT_WRITE_THREAD = 34952;

        private Handler mHandler = null;
        private ArrayBlockingQueue<byte[]> mQueue;
        /**
         * True while enableLooper runs; addWriteMessage reads it from the writer's thread to
         * decide whether to post ENABLE_LOOPER.
         */
        private volatile boolean looper = false;
        private Handler deliver = new Handler(Looper.getMainLooper());
        private List<WriteListener> mWriteList = null;
        private BluetoothGattCharacteristic mBluetoothGattCharacteristic;
        private BluetoothGatt mBluetoothGatt;
        private ServiceLe mServiceLe;

        /**
         * The queue holds at most 200 payloads, and offer drops a payload when it is full.
         * Null payloads are rejected earlier by write(). ENABLE_LOOPER is posted only when no
         * drain is running, because a running drain picks up the new payload itself.
         */
        public void addWriteMessage(byte[] b) {
            Log.i("Infoss", "mQueueSize:" + mQueue.size());
            if (mQueue != null) {
                mQueue.offer(b);
            }
            LoggerUtils.i("what:" + ENABLE_LOOPER + "   looper:" + looper + "   mHandler:" + mHandler);
            if (!looper) {
                if (mHandler != null) {
                    mHandler.sendMessage(Message.obtain(mHandler, ENABLE_LOOPER));
                }
            }
        }

        @Override
        public void run() {
            super.run();
        }

        /**
         * Clearing the queue and mServiceLe ends a running drain loop at its next check; the
         * looper quits when QUIT_WRITE_THREAD is handled. Exceptions, such as a null handler, are
         * caught and logged.
         */
        public void close() {
            try {
                mQueue.clear();
                mServiceLe = null;
                if (isAlive()) {
                    LoggerUtils.i("this thread is alive");
                    mHandler.sendMessage(mHandler.obtainMessage(QUIT_WRITE_THREAD));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Payloads shorter than 20 bytes stay one element, the same array. Otherwise there are
         * ceil(length/20) chunks: 45 bytes gives 3 chunks of 20, 20 and 5; exactly 20 bytes gives
         * one chunk; an empty array gives one empty element.
         */
        private List<byte[]> buildList(byte[] target) {
            List<byte[]> mList = new ArrayList<>();
            if (target.length < 20) {
                mList.add(target);
            } else {
                int count = (int) Math.ceil(target.length / 20.0);
                for (int i = 1; i <= count; i++) {
                    byte[] temp = new byte[i * 20 > target.length ? target.length - (i - 1) * 20 : 20];
                    System.arraycopy(target, (i - 1) * 20, temp, 0, temp.length);
                    mList.add(temp);
                }
            }
            return mList;
        }

        /**
         * Sends chunks in order. A rejected writeCharacteristic sets i back so the same chunk is
         * tried again; failures are counted over the whole payload, and the fourth one returns
         * false with later chunks unsent. Every attempt, including retries, is followed by a 15 ms
         * sleep.
         */
        private boolean writePoint(byte[] target) {
            List<byte[]> mList = buildList(target);

            int tag = 0;

            int size = mList.size();
            LoggerUtils.i("Infoss:  writePoint :" + mList.size());
            for (int i = 0; i < size; i++) {
                if (mBluetoothGatt != null && mBluetoothGattCharacteristic != null) {

                    mBluetoothGattCharacteristic.setValue(mList.get(i));
                    boolean t = mBluetoothGatt.writeCharacteristic(
                            mBluetoothGattCharacteristic);
                    Log.i(TAG, "for :" + t);
                    if (!t) {
                        //重试
                        i--;
                        tag++;
                    }
                    if (tag > 3) {
                        return false;
                    }

                } else {
                    return false;
                }
                try {
                    Thread.sleep(15);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            return true;
        }

        /**
         * Runs on WriteThread from ENABLE_LOOPER. Each pass polls one payload, writes it and
         * reports the result. If the link drops, the loop ends and remaining payloads stay queued
         * until the next ENABLE_LOOPER, which the next addWriteMessage posts.
         */
        private void enableLooper() {
            LoggerUtils.i("Infoss enableLooper   runing");
            looper = true;
            ServiceLe serviceLe;
            while (mQueue != null && (serviceLe = mServiceLe) != null) {
                if (serviceLe.isConnected()) {
                    try {
                        if (mQueue != null && mQueue.size() > 0) {
                            if (mBluetoothGattCharacteristic != null && mBluetoothGatt != null) {
                                byte[] content = mQueue.poll();
                                if (content != null) {
                                    boolean tag = writePoint(content);
                                    deliverToMain(tag, content);
                                }
                            } else {
                                looper = false;
                                break;
                            }

                        } else {
                            LoggerUtils.i("looper runing out");
                            // The flag is cleared before isEmpty is checked again, so a payload
                            // offered between the size check and this line still gets sent: the
                            // loop sets looper back to true and goes on.
                            looper = false;
                            if (mQueue.isEmpty()) {
                                break;
                            }
                            looper = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The exception message bytes take the place of the payload in the failure
                        // report.
                        deliverToMain(false, e.getMessage().getBytes());
                        looper = false;
                        return;
                    }
                } else {
                    looper = false;
                    return;
                }
            }
            looper = false;
        }

        /**
         * CommFactory builds the LeMessageBean. The shared listener list is iterated on the main
         * thread when the posted task runs.
         */
        private void deliverToMain(final boolean tag, final byte[] m) {
            final LeMessageBean mLeMessageBean = CommFactory.comDuctor(LeMessageBean.class).setSucess(tag)
                    .setContent(m);
            deliver.post(new Runnable() {
                @Override
                public void run() {
                    for (WriteListener mWriteListener : mWriteList) {
                        mWriteListener.onWriteResult(mLeMessageBean);
                    }
                }
            });
        }

        /**
         * The GATT client and characteristic are copied here, so this thread keeps writing to the
         * objects current when it was built.
         */
        public WriteThread(String name,
                           BluetoothGattCharacteristic bluetoothGattCharacteristic,
                           BluetoothGatt bluetoothGatt,
                           List<WriteListener> writeListeners,
                           ServiceLe serviceLe) {
            this(name);
            this.mBluetoothGattCharacteristic = bluetoothGattCharacteristic;
            this.mBluetoothGatt = bluetoothGatt;
            this.mWriteList = writeListeners;
            this.mServiceLe = serviceLe;
        }

        /**
         * Every constructor path passes through here, so the queue exists before start().
         */
        private WriteThread(String name, int priority) {
            super(name, priority);
            initQueue();
        }

        private WriteThread(String name) {
            this(name, 0);
        }

        private void initQueue() {
            // Capacity 200; see addWriteMessage for what happens when full.
            mQueue = new ArrayBlockingQueue<>(200);
        }

        /**
         * Must be called after start(), because getLooper blocks until the looper is ready; until
         * then addWriteMessage only enqueues and posts nothing.
         */
        private void initWriteHandler() {
            try {
                LoggerUtils.i("initWriteHandler :    ----- ");
                mHandler = new Handler(getLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        int what = msg.what;
                        switch (what) {
                            case QUIT_WRITE_THREAD:
                                LoggerUtils.i("handleMessage  thread");
                                if (isAlive()) {
                                    quit();
                                }
                                break;
                            case ENABLE_LOOPER:
                                LoggerUtils.i("handleMessage  looper");
                                if (!looper) {
                                    enableLooper();
                                }
                                break;
                        }
                    }
                };
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Synchronized with pairResult. A call while pairing is ignored, and a bonded device is
     * connected at once. Otherwise it records the address, registers BondReceiver once, sets a
     * fixed PIN and asks ClsUtils to create the bond. If that returns false, it connects without
     * bonding and clears the flag. Exceptions, such as getRemoteDevice rejecting an invalid
     * address, are logged and clear the flag.
     */
    public synchronized void pairToConnect(final String mac) {
        try {
            if (!isPairing) {
                BluetoothDevice mBluetoothDevice = mBluetoothAdapter.getRemoteDevice(mac);
                int majorNumber = mBluetoothDevice.getBluetoothClass().getMajorDeviceClass();
                Log.i("Infoss", "device number:" + majorNumber);
                if (mBluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
                    //Already paired
                    connect(mac, 0);
                } else {
                    isPairing = true;
                    bondDeviceMac = mBluetoothDevice.getAddress();

                    Log.i(TAG, "start pair");
                    if (mBondReceiver == null) {
                        mBondReceiver = new BondReceiver();
                        IntentFilter mIntentFilter = new IntentFilter(
                                BluetoothDevice.ACTION_PAIRING_REQUEST);
                        mIntentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
                        mContext.registerReceiver(mBondReceiver, mIntentFilter);
                    }
                    /**set PIN code*/
                    ClsUtils.setPin(mBluetoothDevice.getClass(), mBluetoothDevice, "1234");
                    boolean tag = ClsUtils.createBond(mBluetoothDevice.getClass(), mBluetoothDevice);
                    if (!tag) {
                        /** if unReflectException Connect  to pair */
                        connect(mac, 0);
                        Log.i(TAG, "unable to reflect  ...");
                        isPairing = false;
                    } else {
                        Log.i(TAG, "create Bond");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "pair fail");
            isPairing = false;
        }
    }

    /**
     * Called by BondReceiver on the main thread; connects to bondDeviceMac only on success, and
     * isPairing is cleared first so a new attempt can start.
     */
    private synchronized void pairResult(boolean result) {
        isPairing = false;
        if (mPairResult != null) {
            mPairResult.onResult(result);
        }
        if (result) {
            connect(bondDeviceMac, 0);
        }
    }

    public interface PairResult {
        void onResult(boolean suc);
    }

    private PairResult mPairResult;

    /**
     * Drops the connection and the worker threads, but the service keeps running and listeners
     * stay registered, so connect can be called again.
     */
    public void release() {
        if (mBluetoothGatt != null) {
            connected = false;
            mBluetoothGatt.disconnect();
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
        close();
    }

    /**
     * Asks each live worker to quit and drops both references at once; each thread quits when its
     * quit message is handled on that thread.
     */
    private void close() {
        Log.i(TAG, "close   1");
        if (mChangedThread != null) {
            if (mChangedThread.isAlive()) {
                mChangedThread.close();
            }
        }

        Log.i(TAG, "close   3");
        if (mWriteThread != null) {
            if (mWriteThread.isAlive()) {
                Log.i(TAG, "close   3.1");
                mWriteThread.close();
            }
        }

        Log.i(TAG, "close   4");
        mChangedThread = null;
        mWriteThread = null;
    }

    /**
     * Order: unregister the bond receiver, stop the workers, close the GATT client, clear the
     * listener lists, then leave the foreground. An exception at any step is logged and skips the
     * rest.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LoggerUtils.i("InfossF  onDestroy .........................:" + mContext + "  ");
        try {
            if (mContext != null && mBondReceiver != null) {
                mContext.unregisterReceiver(mBondReceiver);
                LoggerUtils.i("Infoss2  onDestroy .........................");
            }

            close();

            if (mBluetoothGatt != null) {
                mBluetoothGatt.disconnect();
                mBluetoothGatt.close();
                mBluetoothGatt = null;
                connected = false;
                LoggerUtils.i("Infoss3  onDestroy .........................");
            }

            if (mBluetoothGattCharacteristic != null) {
                mBluetoothGattCharacteristic = null;
                LoggerUtils.i("Infoss4  onDestroy .........................");
            }
            LoggerUtils.i("Infoss5  onDestroy .........................");
            // The list is cleared and set to null only when it is not empty; an empty list is kept
            // as it is.
            if (changedList != null) {
                if (!changedList.isEmpty()) {
                    changedList.clear();
                    changedList = null;
                }
            }

            LoggerUtils.i("Infoss6  onDestroy2 .........................:" + writeList.isEmpty());
            if (writeList != null) {
                if (!writeList.isEmpty()) {
                    writeList.clear();
                    LoggerUtils.i("Infoss  clear");
                    writeList = null;
                }
            }

            LoggerUtils.i("Infoss7  onDestroy .........................");
            if (mDiscoveryListeners != null) {
                if (!mDiscoveryListeners.isEmpty()) {
                    mDiscoveryListeners.clear();
                    LoggerUtils.i("Infoss7 clear.");
                    mDiscoveryListeners = null;
                }
            }

            LoggerUtils.i("Infoss8  onDestroy .........................");


            stopForeground(true);
            System.gc();

        } catch (Exception e) {
            e.printStackTrace();
            LoggerUtils.i("Infossfinally  GG  onDestroy .........................");
        } finally {
            LoggerUtils.i("InfossE  onDestroy .........................");
        }
    }


    public static String getChangedThreadName() {
        return ChangedThreadName;
    }

    /**
     * Takes effect for the ChangedThread built by the next enableReadAndWrite.
     */
    public static void setChangedThreadName(String changedThreadName) {
        ChangedThreadName = changedThreadName;
    }

    public static String getWriteThreadName() {
        return WriteThreadName;
    }

    public static void setWriteThreadName(String writeThreadName) {
        WriteThreadName = writeThreadName;
    }

    public String getSplitStr() {
        return splitStr;
    }

    /**
     * Read by initBle at the next successful service discovery and copied into the ChangedThread
     * built after it; the running ChangedThread keeps its old marker.
     */
    public void setSplitStr(String splitStr) {
        this.splitStr = splitStr;
    }
}
