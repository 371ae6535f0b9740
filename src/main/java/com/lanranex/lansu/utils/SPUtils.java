/*
 * Wraps two SharedPreferences files: share_data for strings, numbers and booleans, and
 * share_product for other objects stored as Base64 text of Java serialization. The methods taking
 * a Context use that context; getString and putString use the one stored by init, which must
 * therefore run first. put and get choose the storage by the runtime type of the value or default,
 * so a key should always be used with the same type.
 */
package com.lanranex.lansu.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * SharedPreferences 的封装. get/put 按默认值/值的类型存取; 其它对象(Serializable)序列化后
 * 以 Base64 存在单独的文件里 (saveProduct/readProduct).
 */
public class SPUtils {

    public static final String FILE_NAME = "share_data";
    /**
     * Kept separate from FILE_NAME, so serialized objects never share a key space with the plain
     * values.
     */
    private static final String PRODUCT_FILE_NAME = "share_product";

    private static Context mContext;

    private SPUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void init(Context context) {
        // Prefers the application context so the stored reference does not hold an Activity; falls
        // back to the given context when that returns null.
        mContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Other types go to saveProduct, e.g. a Double is Serializable and is stored in the product
     * file, while null removes the key there.
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            saveProduct(context, key, object);
            return;
        }
        // apply writes asynchronously; the other branch returns before this because saveProduct
        // applies its own editor.
        editor.apply();
    }

    /**
     * The default's type picks the getter; SharedPreferences throws ClassCastException when the
     * stored value has a different type.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default or any other type reads from the product file, e.g. get(ctx, "k", null)
        // returns the stored object or null.
        Object object = readProduct(context, key);
        return object == null ? defaultObject : object;
    }

    public static String getString(String key, String defValue) {
        return sp(mContext).getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sp(mContext).edit().putString(key, value).apply();
    }

    /**
     * 保存对象; null 或不可序列化的对象会删掉原来的值.
     */
    public static void saveProduct(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PRODUCT_FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof Serializable) {
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                ObjectOutputStream oos = new ObjectOutputStream(baos);
                oos.writeObject(object);
                oos.close();
                // NO_WRAP keeps the text on one line; readProduct decodes with the same flag.
                editor.putString(key, Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP));
            } catch (Exception e) {
                e.printStackTrace();
                // On failure the old value is removed, not left in place.
                editor.remove(key);
            }
        } else {
            editor.remove(key);
        }
        editor.apply();
    }

    /**
     * 读取 saveProduct 保存的对象, 没有或读不出时返回 null.
     */
    public static Object readProduct(Context context, String key) {
        String value = context.getSharedPreferences(PRODUCT_FILE_NAME, Context.MODE_PRIVATE).getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)));
            try {
                return ois.readObject();
            } finally {
                // The inner finally closes the stream whether readObject succeeds or throws.
                ois.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a stored class that no longer matches, gives null, so get
            // falls back to its default.
            return null;
        }
    }
}
