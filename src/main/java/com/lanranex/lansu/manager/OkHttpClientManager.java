/*
 * Sends every request through one shared OkHttp client. The sync helpers return the body text or
 * throw IOException, while the async helpers queue the call and post onResponse or onError to a
 * main-thread Handler. An interceptor set up in the constructor passes each URL through toServer
 * before sending, and the cookie manager keeps session cookies in memory between calls. A
 * ResultCallback subclass's generic argument decides whether the body is handed over raw or parsed
 * by the shared Gson; Param arrays and maps both become url-encoded POST forms.
 */
package com.lanranex.lansu.manager;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * OkHttp(2) 的封装: 单例 client, 自己保存 cookie (会话靠 token-login 建立).
 * 异步请求在 OkHttp 的线程执行, 结果在主线程回调; HTTP 错误码和解析失败都回调 onError.
 * 表单请求都用 POST.
 */
public class OkHttpClientManager {

    /**
     * 代码里写死的服务器地址. 设置了系统属性 lansu.server (如 http://127.0.0.1:8080/) 时,
     * 发往这些地址的请求改发到该地址, 路径和参数不变.
     */
    private static final String[] FIXED_HOSTS = {"http://203.0.113.10", "http://203.0.113.1",
            "http://helmet-api.example", "http://data.example"};

    /**
     * Built lazily by getInstance and kept for the life of the process.
     */
    private static OkHttpClientManager mInstance;

    private final OkHttpClient mOkHttpClient;
    private final Handler mDelivery;
    private final Gson mGson;

    private OkHttpClientManager() {
        mOkHttpClient = new OkHttpClient();
        // 10 seconds to connect, then 30 seconds each for reading and writing, before the call
        // fails with an IOException.
        mOkHttpClient.setConnectTimeout(10, TimeUnit.SECONDS);
        mOkHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
        mOkHttpClient.setWriteTimeout(30, TimeUnit.SECONDS);
        // In-memory store accepting all cookies: they last as long as the process and are shared
        // by every call.
        mOkHttpClient.setCookieHandler(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
        // Runs on every call of this client, sync or async, so no helper has to rewrite URLs
        // itself.
        mOkHttpClient.interceptors().add(chain -> {
            Request request = chain.request();
            String url = toServer(request.urlString());
            // The request is rebuilt only when toServer changed the URL; otherwise the original
            // goes through untouched.
            return chain.proceed(url.equals(request.urlString()) ? request : request.newBuilder().url(url).build());
        });
        // Bound to the main looper, so posted callbacks run on the UI thread.
        mDelivery = new Handler(Looper.getMainLooper());
        mGson = new Gson();
    }

    /**
     * Synchronized, so threads racing on the first call still create one client and one cookie
     * store.
     */
    public static synchronized OkHttpClientManager getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpClientManager();
        }
        return mInstance;
    }

    public OkHttpClient getClient() {
        return mOkHttpClient;
    }

    /**
     * 系统属性 lansu.server 设置时, 把写死地址的 url 换到该服务器; 否则原样返回.
     */
    public static String toServer(String url) {
        // Read on each call, so setting or clearing the property takes effect on the next request.
        String server = System.getProperty("lansu.server");
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        for (String host : FIXED_HOSTS) {
            // A match needs the host followed by the end of the URL or by one of / ? #. One fixed
            // host is a prefix of another, and this check keeps the shorter one from matching URLs
            // of the longer one, because there the next character is a digit.
            if (url.startsWith(host) && (url.length() == host.length() || "/?#".indexOf(url.charAt(host.length())) >= 0)) {
                String rest = url.substring(host.length());
                // Drops one trailing slash so it does not double with the path: server S/ plus
                // /order gives S/order.
                String base = server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
                // 转义 OkHttp 在查询串里原样发出、而该服务器拒收的字符 ({ } | ^ 等)
                return okhttp3.HttpUrl.parse(base + (rest.startsWith("/") ? rest : "/" + rest)).uri().toString();
            }
        }
        // URLs on other hosts pass through unchanged.
        return url;
    }

    // ---------------- 同步 ----------------

    public static String getAsString(String url) throws IOException {
        // Blocks until the whole body is read, so it must run off the main thread; Android rejects
        // network calls on the main thread.
        return getInstance().execute(new Request.Builder().url(url).build());
    }

    public static String postAsString(String url, Param... params) throws IOException {
        // Sends a POST with a url-encoded form built from the params.
        return getInstance().execute(buildPostRequest(url, params));
    }

    public static String postAsString(String url, Map<String, String> params) throws IOException {
        return getInstance().execute(buildPostRequest(url, map2Params(params)));
    }

    // ---------------- 异步 ----------------

    public static void getAsyn(String url, ResultCallback callback) {
        getInstance().deliverResult(new Request.Builder().url(url).build(), callback);
    }

    public static void postAsyn(String url, ResultCallback callback, Param... params) {
        getInstance().deliverResult(buildPostRequest(url, params), callback);
    }

    public static void postAsyn(String url, ResultCallback callback, Map<String, String> params) {
        getInstance().deliverResult(buildPostRequest(url, map2Params(params)), callback);
    }

    private String execute(Request request) throws IOException {
        // The call runs on the calling thread; both network errors and HTTP error codes surface as
        // IOException.
        return body(request, mOkHttpClient.newCall(request).execute());
    }

    /**
     * 响应体; HTTP 错误码时抛出 IOException.
     */
    private static String body(Request request, Response response) throws IOException {
        // The body is closed before throwing so the connection is released; the error text holds
        // the code and the URL.
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("HTTP " + response.code() + " " + request.urlString());
        }
        // Reads the whole body into memory and closes it.
        return response.body().string();
    }

    private void deliverResult(final Request request, final ResultCallback callback) {
        // enqueue runs the call on an OkHttp worker thread; both outcomes are handed to the main
        // thread through mDelivery.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                sendFailedCallback(request, e, callback);
            }

            @Override
            public void onResponse(Response response) {
                Object result;
                try {
                    String body = body(request, response);
                    // For String the raw body goes through; otherwise Gson parses into mType. An
                    // empty body makes Gson return null, which reaches onResponse as null.
                    result = callback.mType == String.class ? body : mGson.fromJson(body, callback.mType);
                } catch (Exception e) {
                    // Parse errors, such as JSON that does not fit mType, and HTTP error codes
                    // land here and reach onError, never onResponse.
                    sendFailedCallback(request, e, callback);
                    return;
                }
                // Called outside the try, so an exception thrown later by onResponse can never be
                // turned into an onError call.
                sendSuccessCallback(result, callback);
            }
        });
    }

    private void sendFailedCallback(final Request request, final Exception e, final ResultCallback callback) {
        // onError always runs on the main thread.
        mDelivery.post(() -> callback.onError(request, e));
    }

    @SuppressWarnings("unchecked")
    private void sendSuccessCallback(final Object result, final ResultCallback callback) {
        mDelivery.post(() -> {
            try {
                // Exceptions from onResponse are only printed: onError is not called and the app
                // keeps running.
                callback.onResponse(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private static Request buildPostRequest(String url, Param[] params) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        if (params != null) {
            for (Param param : params) {
                // A null key or value is sent as an empty string, not dropped.
                builder.add(param.key == null ? "" : param.key, param.value == null ? "" : param.value);
            }
        }
        // With no params the request is still a POST, with an empty form body.
        return new Request.Builder().url(url).post(builder.build()).build();
    }

    /**
     * A null map gives no params; the order of the form fields follows the map's iteration order.
     */
    private static Param[] map2Params(Map<String, String> params) {
        if (params == null) {
            return new Param[0];
        }
        Param[] res = new Param[params.size()];
        int i = 0;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            res[i++] = new Param(entry.getKey(), entry.getValue());
        }
        return res;
    }

    /**
     * 回调. T 为 String 时回调原始响应体, 否则用 Gson 把响应体解析成 T (取自子类声明的泛型参数).
     */
    public static abstract class ResultCallback<T> {

        /**
         * Package-private so deliverResult can choose between the raw body and Gson.
         */
        final Type mType;

        public ResultCallback() {
            // An anonymous new ResultCallback<UserBean>(){} has the superclass
            // ResultCallback<UserBean>, so mType is UserBean. A raw subclass, or B extends A
            // extends ResultCallback<Foo> (B's superclass A is not parameterized), falls back to
            // String.
            Type superclass = getClass().getGenericSuperclass();
            mType = superclass instanceof ParameterizedType
                    ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : String.class;
        }

        /**
         * Runs on the main thread, for network failures, HTTP error codes and parse errors alike.
         */
        public abstract void onError(Request request, Exception e);

        /**
         * Runs on the main thread; whatever it throws is printed and swallowed.
         */
        public abstract void onResponse(T response) throws Exception;
    }

    /**
     * 表单参数
     */
    public static class Param {

        /**
         * Both may be null; buildPostRequest turns null into an empty string.
         */
        String key;
        String value;

        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
