package com.lanranex.lansu.bean;

import android.bluetooth.BluetoothDevice;

/**
 * A Bluetooth device row of the scan/history lists. type is a row tag (0 for a device row).
 * Two entities are equal when they wrap the same device (same address), so a device reported
 * again by a scan is not listed twice.
 */
public class DeviceEntity {

    private int type;
    private BluetoothDevice bluetoothDevice;
    private boolean connected;

    public DeviceEntity(int type) {
        this.type = type;
    }

    public DeviceEntity(int type, BluetoothDevice bluetoothDevice, boolean connected) {
        this.type = type;
        this.bluetoothDevice = bluetoothDevice;
        this.connected = connected;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeviceEntity)) return false;
        DeviceEntity that = (DeviceEntity) o;
        return bluetoothDevice == null ? that.bluetoothDevice == null : bluetoothDevice.equals(that.bluetoothDevice);
    }

    @Override
    public int hashCode() {
        return bluetoothDevice == null ? 0 : bluetoothDevice.hashCode();
    }
}
