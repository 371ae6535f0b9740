/*
 * Application subclass whose setup runs as each process of the app starts. MultiDex is installed
 * while the base context is attached. onCreate then sets up a crash handler, preferences, the
 * static context, saved Bluetooth devices, the share library, a UserManagerImpl and main icons,
 * and starts the Baidu map SDK only in the main process. Other code reaches this state through the
 * static context (cast to App by getInstance), the shared historyDevices list and a
 * ServiceConnection whose callback caches the bound ServiceLe for getService.
 */
package com.lanranex.lansu.app;

import android.app.ActivityManager;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.baidu.mapapi.SDKInitializer;
import com.squareup.leakcanary.LeakCanary;
import com.lanranex.lansu.services.ServiceLe;
import com.lanranex.lansu.user.UserManager;
import com.lanranex.lansu.user.UserManagerImpl;
import com.lanranex.lansu.utils.AppUtils;
import com.lanranex.lansu.utils.Cockroach;
import com.lanranex.lansu.utils.JsonUtils;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.utils.SPUtils;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {

    /**
     * String.hashCode is deterministic, so TAG is the same int on every run.
     */
    public static final int TAG = App.class.getSimpleName().hashCode();

    /**
     * Set to this App in onCreate; getContext and getInstance return null before that.
     */
    private static Context context;

    /**
     * Plain ArrayList shared by all callers; onCreate appends the saved devices to it.
     */
    public static List<BluetoothDevice> historyDevices = new ArrayList<BluetoothDevice>();


    /**
     * Null until onServiceConnected runs; onServiceDisconnected leaves the last instance in place.
     */
    private ServiceLe mServiceLe;

    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder must be a ServiceLe.LocalBind, or this cast throws ClassCastException.
            mServiceLe = ((ServiceLe.LocalBind) service).getServiceInstance();
            mServiceLe.getResources();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    public static Context getContext() {
        return context;
    }

    private UserManager mUserManager;

    @Override
    protected void attachBaseContext(Context base) {

        super.attachBaseContext(base);

        LoggerUtils.i("attachBaseContext:  " + base + "  this" + this + "    Thread:" + Thread.currentThread().getName() + "   process:" + android.os.Process.myPid());

        // MultiDex.install runs right after super.attachBaseContext and before onCreate, so
        // secondary dex classes can load during the rest of startup.
        MultiDex.install(this);
    }

    private void initKeyScrete() {

        LoggerUtils.i("init umeng");

        Config.DEBUG = false;

        UMShareAPI.get(this);
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        return;
    }

    /**
     * Gets the calling process's name by matching its pid against ActivityManager's running
     * processes; returns null when no entry matches.
     */
    public static String getCurProcessName(Context context) {

        int pid = android.os.Process.myPid();

        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {

            if (appProcess.pid == pid) {

                return appProcess.processName;
            }
        }
        return null;
    }

    private void initCockRoach() {

        // Installs the handler only when called on the main thread; from any other thread nothing
        // happens.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Cockroach.install(new Cockroach.ExceptionHandler() {
                @Override
                public void handlerException(final Thread thread, final Throwable throwable) {

                    // Logging is posted to the main looper, and any Throwable raised while logging
                    // is dropped.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                Log.e("AndroidRuntime", "--->CockroachException:" + thread + "<---", throwable);
                            } catch (Throwable e) {

                            }
                        }
                    });
                }
            });
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before the other setup steps, so the handler is already in place while they
        // execute.
        initCockRoach();
        // SPUtils is initialized before initHistoryBluetoothDevice reads saved values below.
        SPUtils.init(this);
        // Assigned before UserManagerImpl and AppUtils.initMainIcons receive it, so both get a
        // non-null context.
        context = this;
        initHistoryBluetoothDevice();

        initKeyScrete();

        mUserManager = new UserManagerImpl(context);
        AppUtils.initMainIcons(context);
        // The main process is the one whose name equals the package name; other processes of the
        // app skip the map SDK.
        if (getApplicationInfo().packageName.equals(getCurProcessName(getApplicationContext()))) {

            LoggerUtils.i("初始化百度地图 ... ");

            initBaiduSDK();

        }

        if (!getApplicationInfo().packageName.equals(getCurProcessName(getApplicationContext()))) {
            if ("io.rong.push".equals(getCurProcessName(getApplicationContext()))) {

            }
        }
    }

    private void initBaiduSDK() {
        // A map SDK failure is printed and swallowed, so startup goes on without it.
        try {
            SDKInitializer.initialize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the shared UserManager only when the given context's application context is this
     * same instance; otherwise returns null.
     */
    public UserManager getUserManager(Context context) {

        LoggerUtils.i("  tag:" + context.getApplicationContext() + "    here:" + getApplicationContext());

        if (context.getApplicationContext() != getApplicationContext()) {
            return null;
        } else {
            return mUserManager;
        }
    }

    public static App getInstance() {

        return (App) context;
    }

    private void initLeakCanary() {

        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            return;
        }
        LeakCanary.install(this);
    }

    private void initHistoryBluetoothDevice() {

        /**
         * 初始化相关 的 关于蓝牙设备的相关记录
         */

        String json = (String) SPUtils.get(this, "history_bluetooth_devices", "-1");

        // "-1" is the default when nothing is saved; devices are appended only if listJson's
        // result is non-null and non-empty.
        List<BluetoothDevice> mBluetoothDevices = JsonUtils.listJson(json, BluetoothDevice.class);

        if (mBluetoothDevices != null && !mBluetoothDevices.isEmpty()) {

            historyDevices.addAll(mBluetoothDevices);

        }
    }


    /**
     * Null until onServiceConnected has run for a binding made with getServiceConnection.
     */
    public ServiceLe getService() {
        return mServiceLe;
    }

    public ServiceConnection getServiceConnection() {
        return mServiceConnection;
    }
}
