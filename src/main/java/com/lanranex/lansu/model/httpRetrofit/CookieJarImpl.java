/*
 * OkHttp cookie jar that hands cookies to a CookieManager, which keeps them in memory, in
 * SharedPreferences or both, according to the chosen policy. Cookies are keyed by host, or by the
 * full URL when the host is empty, so every path on a host shares one list. A cookie saved from
 * any response on a host is therefore returned for every later request to that host.
 */
package com.lanranex.lansu.model.httpRetrofit;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieJarImpl implements CookieJar {

    public enum CachePolicy {
        COOKIEMEMORYCACHE,
        COOKIELOCALCACHE,
        COOKIEALLCACHEL}

    private final CookieCache<List<Cookie>> mCookieCache;

    private Context mContext;

    public CookieJarImpl(Context context, CachePolicy cachePolicy) {
        mCookieCache = new CookieManager(context, cachePolicy);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        if (cookies != null && !cookies.isEmpty()) {
            url.url().toString();
            String result;
            if (TextUtils.isEmpty(url.host())){
                result = url.toString();
            }else {
                result = url.host();
            }
            mCookieCache.cache(result, cookies);
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        String temp = url.url().toString();
        if (!TextUtils.isEmpty(url.host())) {
                temp = url.host();
        }
        List<Cookie> list = mCookieCache.obtain(temp);
        return mCookieCache.obtain(temp);
    }

    /**
     * Looks up the exact string it is given, so pass a host to match the keys saveFromResponse
     * stored.
     */
    public List<Cookie> loadForUrl(String url){
        return mCookieCache.obtain(url);

    }
}
