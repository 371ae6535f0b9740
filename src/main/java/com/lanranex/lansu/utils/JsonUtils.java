/*
 * Wraps one shared Gson instance that has a custom adapter for BluetoothDevice. The parse methods
 * return an object, a typed List or a String-keyed Map, and log the error then return null when
 * parsing throws. The adapter writes a device as its address only and, on reading, asks the
 * default BluetoothAdapter for the device with that address.
 */
package com.lanranex.lansu.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Gson 的封装. 解析失败时 parserJson / listJson / mapJson 返回 null.
 * 系统的 BluetoothDevice 不能按字段反射, 只存它的地址 {"address":"..."}, 读取时由本机蓝牙适配器按地址取回.
 */
public class JsonUtils {

    /**
     * The hierarchy adapter also covers subclasses of BluetoothDevice; nullSafe writes a null
     * device as JSON null and reads JSON null as null without calling the adapter.
     */
    private static final Gson mGson = new GsonBuilder()
            .registerTypeHierarchyAdapter(BluetoothDevice.class, new BluetoothDeviceAdapter().nullSafe())
            .create();

    private JsonUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static Gson getGson() {
        return mGson;
    }

    public static String toJson(Object object) {
        return mGson.toJson(object);
    }

    /**
     * 把对象重新转成 json, 用于在两种实体之间转换.
     */
    public static String translateToJson(Object object) {
        // Same output as toJson; the result can then be parsed into another class with parserJson.
        return toJson(object);
    }

    /**
     * Gson also returns null for null or empty input, so null does not always mean an exception.
     */
    public static <T> T parserJson(String json, Class<T> clazz) {
        try {
            return mGson.fromJson(json, clazz);
        } catch (Exception e) {
            LoggerUtils.e("parserJson " + clazz.getSimpleName() + ": " + e);
            return null;
        }
    }

    public static <T> List<T> listJson(String json, Class<T> clazz) {
        try {
            // getParameterized builds List<clazz>, so the elements are real clazz instances rather
            // than generic maps.
            return mGson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        } catch (Exception e) {
            LoggerUtils.e("listJson " + clazz.getSimpleName() + ": " + e);
            return null;
        }
    }

    public static Map<String, Object> mapJson(String json) {
        try {
            // With Gson's default handling of Object values, JSON numbers come back as Double and
            // nested objects as maps.
            return mGson.fromJson(json, new TypeToken<Map<String, Object>>() {
            }.getType());
        } catch (Exception e) {
            LoggerUtils.e("mapJson: " + e);
            return null;
        }
    }

    private static class BluetoothDeviceAdapter extends TypeAdapter<BluetoothDevice> {

        @Override
        public void write(JsonWriter out, BluetoothDevice device) throws IOException {
            // Only the address is written; no other state of the device is kept.
            out.beginObject().name("address").value(device.getAddress()).endObject();
        }

        @Override
        public BluetoothDevice read(JsonReader in) throws IOException {
            String address = null;
            in.beginObject();
            while (in.hasNext()) {
                // Unknown names are skipped, so extra fields are tolerated; if "address" appears
                // twice the last value wins.
                if ("address".equals(in.nextName())) {
                    address = in.nextString();
                } else {
                    in.skipValue();
                }
            }
            in.endObject();
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // null when no address was read or the device has no Bluetooth adapter; a malformed
            // address makes getRemoteDevice throw, which the catch blocks above turn into a null
            // result.
            return address == null || adapter == null ? null : adapter.getRemoteDevice(address);
        }
    }
}
