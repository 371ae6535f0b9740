/*
 * Two-level cookie store that combines a MemoryCookieCache and a LocalCache. The constructor
 * creates one or both according to the policy. Any policy other than the two single-level ones,
 * null included, gets both. Each write goes to every level that exists.
 */
package com.lanranex.lansu.model.httpRetrofit;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;

public class CookieManager implements CookieCache<List<Cookie>> {

    private CookieCache<List<Cookie>> mLocalCache;
    private CookieCache<List<Cookie>> mMemoryCookieCache;

    CookieManager(Context context, CookieJarImpl.CachePolicy cachePolicy) {
        if (cachePolicy == CookieJarImpl.CachePolicy.COOKIEMEMORYCACHE) {
            mMemoryCookieCache = new MemoryCookieCache();
        } else if (cachePolicy == CookieJarImpl.CachePolicy.COOKIELOCALCACHE) {
            mLocalCache = new LocalCache(context);
        } else {
            mLocalCache = new LocalCache(context);
            mMemoryCookieCache = new MemoryCookieCache();
        }
    }

    @Override
    public void cache(String url, List<Cookie> cookies) {
        if (mLocalCache != null) {
            mLocalCache.cache(url, cookies);
        }
        if (mMemoryCookieCache != null) {
            mMemoryCookieCache.cache(url, cookies);
        }
    }

    @Override
    public List<Cookie> obtain(String Url) {
        List<Cookie> cookies = null;
        if (mMemoryCookieCache != null) {
            cookies = mMemoryCookieCache.obtain(Url);
        }
        // Memory is checked first. The preferences copy is read only when memory has nothing for
        // the key, for example after a restart under the both-level policy.
        if (cookies == null && mLocalCache != null) {
            cookies = mLocalCache.obtain(Url);
        }
        // A miss yields a new empty list rather than null.
        return cookies == null ? new ArrayList<Cookie>() : cookies;
    }
}
