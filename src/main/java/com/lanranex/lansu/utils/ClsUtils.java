/*
 * Each method looks up a public method by name on btClass and invokes it on the given device, so
 * btClass must be a class that declares that method and the device must be an instance of it.
 * Lookup and invocation failures propagate to the caller unchanged.
 */
package com.lanranex.lansu.utils;

import android.bluetooth.BluetoothDevice;

import java.lang.reflect.Method;

/**
 * 通过反射调用 BluetoothDevice 的配对方法. 系统没有该方法时抛出异常.
 */
public class ClsUtils {

    private ClsUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static boolean createBond(Class<?> btClass, BluetoothDevice btDevice) throws Exception {
        Method createBondMethod = btClass.getMethod("createBond");
        // The cast unboxes the reflected result; a null result would throw here.
        return (Boolean) createBondMethod.invoke(btDevice);
    }

    public static boolean setPin(Class<?> btClass, BluetoothDevice btDevice, String str) throws Exception {
        Method setPinMethod = btClass.getMethod("setPin", byte[].class);
        // The PIN string becomes its bytes in the platform default charset, passed as the one
        // byte[] parameter.
        return (Boolean) setPinMethod.invoke(btDevice, new Object[]{str.getBytes()});
    }

    public static boolean cancelPairingUserInput(Class<?> btClass, BluetoothDevice device) throws Exception {
        Method cancelMethod = btClass.getMethod("cancelPairingUserInput");
        return (Boolean) cancelMethod.invoke(device);
    }

    public static void setPairingConfirmation(Class<?> btClass, BluetoothDevice device, boolean isConfirm) throws Exception {
        Method setMethod = btClass.getMethod("setPairingConfirmation", boolean.class);
        // The result of the reflected call, if any, is discarded.
        setMethod.invoke(device, isConfirm);
    }
}
