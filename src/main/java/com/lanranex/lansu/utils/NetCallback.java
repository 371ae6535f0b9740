/*
 * Callback for NetRequest with two outcomes: the response body text, or the failed request with
 * its IOException.
 */
package com.lanranex.lansu.utils;

import com.squareup.okhttp.Request;

import java.io.IOException;

/**
 * NetRequest 的回调, 在主线程调用.
 */
public interface NetCallback {

    /**
     * An IOException thrown from here is passed to onFailure by NetRequest.
     */
    void onResponse(String response) throws IOException;

    void onFailure(Request request, IOException e);
}
