/*
 * Persists cookie lists as JSON in the private SharedPreferences file "cookies", with one entry
 * per URL key. cache merges new cookies into the stored list rather than overwriting it, and
 * obtain reads the entry back and parses it.
 */
package com.lanranex.lansu.model.httpRetrofit;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.lanranex.lansu.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;

public class LocalCache implements CookieCache<List<Cookie>> {

    private static final String COOKIE_XML = "cookies";

    private Context mContext;


    public LocalCache(Context context) {
        mContext = context;

    }

    @Override
    public void cache(String url, List<Cookie> cookies) {
        // An empty key or an empty list leaves the stored entry unchanged.
        if (TextUtils.isEmpty(url) || cookies == null || cookies.isEmpty()) return;

        List<Cookie> origins = obtain(url);//原始cookie


        SharedPreferences sp = mContext.getSharedPreferences(COOKIE_XML, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = sp.edit();
        Log.i("Infoss", "LocalCache cache: " + (origins == null ? 0 : origins.size()) + "    coo:" + cookies.size());

        if (origins != null && !origins.isEmpty()) {
            List<Cookie> mCopyCookies = new ArrayList<>();
            // Merges by name. For example, stored [a=1, b=2] plus incoming [b=3, c=4] gives [a=1,
            // b=3, c=4]. An incoming cookie with an empty value never replaces a match and is
            // appended instead.
            for (int i = 0; i < cookies.size(); i++) {
                Cookie mOrigin;
                boolean tag = false;
                for (int j = 0; j < origins.size(); j++) {
                    mOrigin = origins.get(j);
                    if (!TextUtils.isEmpty(cookies.get(i).value()) && mOrigin.name().equals(cookies.get(i).name())) {
                        origins.set(j, cookies.get(i));
                        tag = true;
                        break;
                    }
                }
                if (!tag) {
                    mCopyCookies.add(cookies.get(i));
                }
            }
            origins.addAll(mCopyCookies);
            mEditor.putString(url, JsonUtils.toJson(origins));
            if (mCopyCookies != null) {
                mCopyCookies.clear();
            }
        } else {
            mEditor.putString(url, JsonUtils.toJson(cookies));
        }

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an obtain right after this sees the new list.
        mEditor.apply();
    }

    @Override
    public List<Cookie> obtain(String Url) {
        List<Cookie> cookies = null;
        SharedPreferences sp = mContext.getSharedPreferences(COOKIE_XML, Context.MODE_PRIVATE);
        // "-1" marks a missing key, and in that case null is returned rather than an empty list.
        String jsonCookies = sp.getString(Url, "-1");
        if (!"-1".equals(jsonCookies)) {
            Log.i("Infoss", "LocalCache obtain: " + Url);
            cookies = JsonUtils.listJson(jsonCookies, Cookie.class);
        }
        return cookies;
    }
}
