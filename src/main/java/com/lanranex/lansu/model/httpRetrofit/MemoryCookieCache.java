/*
 * Keeps cookies in memory, keyed first by URL and then by cookie name, so a newer cookie with the
 * same name replaces the older one for that URL. cache merges incoming cookies into that URL's
 * map, and obtain flattens the map back into a list.
 */
package com.lanranex.lansu.model.httpRetrofit;

import android.support.v4.util.ArrayMap;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;

public class MemoryCookieCache implements CookieCache<List<Cookie>> {
    /**
     * The outer key is the exact URL string given to cache and obtain, and the inner key is the
     * cookie name.
     */
    private Map<String, Map<String, Cookie>> mCookiesPages = new ArrayMap<>();
    @Override
    public void cache(String url, List<Cookie> cookies) {
        // A null or empty list changes nothing, so any cookies already stored for the URL stay.
        if(cookies != null && !cookies.isEmpty()) {
            Map<String, Cookie> cookiesMap=null;
            Map<String, Map<String, Cookie>> pages = mCookiesPages;
            if (pages.get(url) == null) {
                cookiesMap = new ArrayMap<>();
            }
            else {
                cookiesMap = pages.get(url);
            }
            // Example: caching [a=1, b=2] and then [a=3] for one URL leaves a=3 and b=2.
            for(Cookie mCookie:cookies){
                cookiesMap.put(mCookie.name(),mCookie);
            }
            pages.put(url, cookiesMap);
            Log.i("Infoss", "cache:" + pages);
        }
    }

    @Override
    public List<Cookie> obtain(String url) {
        // Stays null, and is returned as null, when nothing has been cached for this URL.
        List<Cookie> mCookies=null;
        if(!mCookiesPages.isEmpty()){
            if(mCookiesPages.get(url)!=null){
                Map<String, Cookie> mCookiesMap = mCookiesPages.get(url);
                if(mCookiesMap.isEmpty()){
                    Collections.emptyList();
                }
                mCookies = new ArrayList<>();
                Set<Map.Entry<String, Cookie>> mSet = mCookiesMap.entrySet();
                for (Map.Entry<String, Cookie> mEntry : mSet) {
                    mCookies.add(mEntry.getValue());
                }
                Log.i("Infoss", "obtain:" + mCookies);
            }
        }
        return mCookies;
    }
}
