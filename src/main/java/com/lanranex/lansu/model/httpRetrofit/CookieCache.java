package com.lanranex.lansu.model.httpRetrofit;

/**
 * Cache contract that stores and fetches one value per URL string key.
 */
public interface CookieCache<T> {
    void cache(String url, T t);
    T obtain(String Url);
}
