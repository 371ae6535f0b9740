/*
 * Delivers one location result per start() to the registered listeners on the main thread. start()
 * posts mLocateTask, which runs locate() on a new worker thread and posts the result back. stop()
 * clears mStarted and increments mRequest, so a result computed before the stop is thrown away.
 * The singleton is rebuilt whenever it is asked for with a different context.
 */
package com.lanranex.lansu.baidumap;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 定位服务（单例）：start() 之后把一次定位结果（经纬度 + 省市区）在主线程交给注册的监听。
 * 位置取自系统 LocationManager 的最近一次定位（GPS 优先，其次网络），省市区由 Geocoder 反查；
 * 没有定位时交出类型为 BDLocation.TypeServerError 的结果。stop() 或解除注册后不再回调。
 */
public class LocationService {

    /**
     * The shared instance; mLocationService replaces it when the context it is given differs.
     */
    private static LocationService sInstance;

    private final Context mContext;
    private final Geocoder mGeocoder;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Listeners are called in the order they registered, and each one is held only once.
     */
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private boolean mStarted;
    /**
     * Generation counter. Example: start() captures 0, stop() raises it to 1, and a later start()
     * captures 1; the first worker's result is still tagged 0, so it is dropped.
     */
    private int mRequest;

    private final Runnable mLocateTask = new Runnable() {
        @Override
        public void run() {
            // A task that runs after stop() does nothing.
            if (!mStarted) {
                return;
            }
            final int request = mRequest;
            // Reading the last fix and calling getFromLocation can block, so locate() runs off the
            // main thread; only the delivery goes back to mHandler.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final BDLocation location = locate();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // mRequest is read on the main thread here, after the worker finishes.
                            if (request != mRequest) {
                                return;
                            }
                            // Iterating over a copy lets a listener unregister itself during the
                            // loop without a ConcurrentModificationException.
                            for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                                // a listener may stop the service or unregister others while being called
                                if (mStarted && mListeners.contains(listener)) {
                                    listener.onReceiveLocation(location);
                                }
                            }
                        }
                    });
                }
            }).start();
        }
    };

    private LocationService(Context context) {
        mContext = context;
        mGeocoder = new Geocoder(context, Locale.CHINA);
    }

    public static synchronized LocationService mLocationService(Context context) {
        // Uses the application context when there is one, so the singleton does not hold an
        // Activity; otherwise it keeps the context it was given.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Contexts are compared by identity. A different context builds a new instance, and the
        // old one keeps its listeners and started state.
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new LocationService(app);
        }
        return sInstance;
    }

    /** 省市区反查所用的 Geocoder。 */
    public Geocoder getGeocoder() {
        return mGeocoder;
    }

    /**
     * Returns false only for a null listener. Registering the same listener twice keeps a single
     * entry and still returns true.
     */
    public boolean registerListener(BDLocationListener listener) {
        if (listener == null) {
            return false;
        }
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
        return true;
    }

    public void unregisterListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    public synchronized void start() {
        // Calling start() while already started queues no second task.
        if (!mStarted) {
            mStarted = true;
            mHandler.post(mLocateTask);
        }
    }

    public synchronized void stop() {
        mStarted = false;
        // Incrementing the counter invalidates the result of any worker that is still running.
        mRequest++;
        mHandler.removeCallbacks(mLocateTask);
    }

    private BDLocation locate() {
        BDLocation bdLocation = new BDLocation();
        // The GPS fix is tried first. The location type follows each provider tried, so it ends up
        // as GPS, network or, when neither has a fix, server error.
        Location fix = lastKnown(LocationManager.GPS_PROVIDER);
        bdLocation.setLocType(BDLocation.TypeGpsLocation);
        if (fix == null) {
            fix = lastKnown(LocationManager.NETWORK_PROVIDER);
            bdLocation.setLocType(BDLocation.TypeNetWorkLocation);
        }
        if (fix == null) {
            // With no fix the result has only this type set, with no coordinates or address.
            bdLocation.setLocType(BDLocation.TypeServerError);
            return bdLocation;
        }
        bdLocation.setLatitude(fix.getLatitude());
        bdLocation.setLongitude(fix.getLongitude());
        bdLocation.setRadius(fix.getAccuracy());
        // Without a geocoder backend, only latitude, longitude and radius are filled in.
        if (Geocoder.isPresent()) {
            try {
                // maxResults is 1, so only the first matching address supplies the province, city
                // and district.
                List<Address> addresses = mGeocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    bdLocation.setProvince(address.getAdminArea());
                    bdLocation.setCity(address.getLocality());
                    bdLocation.setDistrict(address.getSubLocality());
                }
            } catch (Exception e) {
                // 反查失败时只有经纬度，省市区留空
                e.printStackTrace();
            }
        }
        return bdLocation;
    }

    private Location lastKnown(String provider) {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        try {
            return manager == null ? null : manager.getLastKnownLocation(provider);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
