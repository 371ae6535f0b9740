/*
 * Lazily created single instance that wraps the platform default Bluetooth adapter, fetched once
 * when the class loads. Its methods report the enabled state, turn the adapter on, list bonded
 * devices, and start, query or cancel discovery, each delegating straight to the adapter.
 */
package com.lanranex.lansu.manager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.Set;

public class BluetoothAdapterManager {
    /**
     * getDefaultAdapter returns null on a device without Bluetooth, and every method except
     * isSupportBluetooth dereferences this field, so check isSupportBluetooth first.
     */
    private static final BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    private static BluetoothAdapterManager mBluetoothAdapterManager ;


    public static BluetoothAdapterManager getInstance(){
       if (mBluetoothAdapterManager == null){
           mBluetoothAdapterManager = new BluetoothAdapterManager();
       }
       return mBluetoothAdapterManager;
    }


    /**
     * 判断蓝牙是否开启
     * @return  蓝牙已开启/未开启
     */
    public boolean isEnable(){
        return mBluetoothAdapter.isEnabled() ? true :false;
    }



    /**
     * 打开蓝牙功能
     * @return 打开蓝牙成功/失败
     */
    public boolean toEnable(){
        return mBluetoothAdapter.enable() ? true : false;
    }

    /**
     * 获取绑定列表
     * @return  返回绑定列表
     */
    public Set<BluetoothDevice> getBondDevice(){
        return mBluetoothAdapter.getBondedDevices();

    }


    /**
     * 打开蓝牙搜索功能
     * @return 蓝牙正在搜索/搜索 ：true/false
     */
    public  boolean toSearchDevice(){
        // If discovery is already running, this returns true without restarting it; otherwise it
        // returns whether startDiscovery was accepted.
        boolean result = mBluetoothAdapter.isDiscovering() ? true : mBluetoothAdapter.startDiscovery();
        return result;
    }

    public void setTimeout(int i) {

    }


    /**
     *
     * 判断设备是否持蓝牙
     */
    public boolean isSupportBluetooth(){
        return mBluetoothAdapter != null;
    }

    /**
     * 判断是否正在处于蓝牙搜索状态
     * @return 成功/失败->true ; false
     */
    public boolean isSearching() {
        return mBluetoothAdapter.isDiscovering();
    }

    /**
     * 手动关闭蓝牙搜索
     * @return 停止搜索成功/失败 ： true/false
     */
    public boolean stopSearch() {
        return mBluetoothAdapter.cancelDiscovery();
    }
}
