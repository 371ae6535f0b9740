/*
 * Sends form-encoded POST requests with a caller-supplied OkHttp client and hands the outcome to a
 * NetCallback on the main thread. The response body is read on OkHttp's callback thread; only the
 * callback invocation is posted through the main-looper handler. Non-2xx responses, read errors
 * and IOExceptions thrown by onResponse all end up in onFailure.
 */
package com.lanranex.lansu.utils;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Map;

public class NetRequest {

    /**
     * Bound to the main looper, so every posted callback runs on the UI thread.
     */
    private static final Handler mDelivery = new Handler(Looper.getMainLooper());

    private NetRequest() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 用给定的 client 以表单 POST 提交 params, 结果(响应体)在主线程回调.
     */
    public static void getTemplet(OkHttpClient client, Map<String, String> params, String url, final NetCallback callback) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value is sent as an empty string instead of being left out.
                builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        final Request request = new Request.Builder().url(url).post(builder.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Request request, final IOException e) {
                mDelivery.post(() -> callback.onFailure(request, e));
            }

            @Override
            public void onResponse(Response response) {
                final String body;
                try {
                    if (!response.isSuccessful()) {
                        // The body is closed before throwing so the connection is released; a
                        // non-2xx status then becomes an IOException such as "HTTP 404".
                        response.body().close();
                        throw new IOException("HTTP " + response.code());
                    }
                    // string() reads the whole body into memory; an IOException here also goes to
                    // onFailure.
                    body = response.body().string();
                } catch (final IOException e) {
                    mDelivery.post(() -> callback.onFailure(request, e));
                    return;
                }
                mDelivery.post(() -> {
                    try {
                        callback.onResponse(body);
                    } catch (IOException e) {
                        // Because of this routing, one request can reach both onResponse and then
                        // onFailure.
                        callback.onFailure(request, e);
                    }
                });
            }
        });
    }
}
