/*
 * Builds and caches Retrofit instances and their OkHttp clients for the app's services. One cookie
 * jar, created at class load with both memory and SharedPreferences storage, is shared by every
 * client built here. configService turns an API interface and a base URL into a proxy, reusing the
 * Retrofit already made for that URL. Each client rewrites request URLs, logs requests and
 * response bodies, and buffers each body so it can still be read after logging.
 */
package com.lanranex.lansu.model.httpRetrofit;

import android.support.v4.util.ArrayMap;

import com.lanranex.lansu.app.App;
import com.lanranex.lansu.manager.OkHttpClientManager;
import com.lanranex.lansu.utils.LoggerUtils;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpRetrofit {
    private static OkHttpClient mOkHttpClient;
    private static CookieJarImpl mCookieJar = null;
    /**
     * Retrofit instances keyed by the exact base URL string passed in.
     */
    private static ArrayMap<String, Retrofit> table = new ArrayMap<>();

    static {
        // Runs on first use of the class, so App.getContext must already return a context by then.
        mCookieJar = new CookieJarImpl(App.getContext(), CookieJarImpl.CachePolicy.COOKIEALLCACHEL);
    }


    /**
     * 公共获取okhttp对象
     */
    public static OkHttpClient getDefaultClient() {
        if (mOkHttpClient == null) {
            mOkHttpClient = getOkHttpClient();
        }
        return mOkHttpClient;
    }


    public static Retrofit getRetrofitByUrl(String url) {
        return getRetrofitByUrl(url, null);
    }

    public static Retrofit getRetrofitByUrl(String baseUrl, OkHttpClient httpClient) {
        // A cached entry is returned as is, so a client passed for a URL that was already built is
        // ignored. A new URL without a client gets a freshly built OkHttpClient, not the one from
        // getDefaultClient.
        Retrofit retrofit = table.get(baseUrl);
        if (retrofit == null) {
            if (httpClient == null) {
                httpClient = getOkHttpClient();
            }
            if (retrofit == null) {
                retrofit = new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(httpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .build();
                table.put(baseUrl, retrofit);
            }
            LoggerUtils.i("baseUrl:" + retrofit.baseUrl());
        }
        return retrofit;
    }


    public static <T> T into(Class<T> $api, Retrofit $retrofit) {
        return $retrofit.create($api);
    }


    public static <T> T configService(Class<T> $api, String $location) {
        return into($api, getRetrofitByUrl($location));
    }


    private static OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder;

        builder = new OkHttpClient.Builder();

        builder.connectTimeout(5000, TimeUnit.MILLISECONDS);
        // 500000 ms is 500 seconds, far longer than the 5-second connect limit.
        builder.readTimeout(500000, TimeUnit.MILLISECONDS);

        builder.cookieJar(mCookieJar);
        // Each request URL is replaced by the result of OkHttpClientManager.toServer on its full
        // string. This interceptor is added first, so the later interceptors and the cookie jar
        // see the rewritten URL.
        builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(OkHttpClientManager.toServer(chain.request().url().toString())).build()));


        HttpLoggingInterceptor interceptErr = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                HttpLoggingInterceptor.Logger.DEFAULT.log(message == null ? null : message.replaceAll("\\?\\S*", ""));
            }
        });
        interceptErr.setLevel(HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(interceptErr);

        builder.addInterceptor(new Interceptor() {
            @Override

            public Response intercept(Chain chain) throws IOException {
                Request mRequest = chain.request();
                Response mResponse = chain.proceed(mRequest);

                String type = mResponse.header("Content-type");
                if (type != null) {
                    type.split("=");
                }
                // Reading the body consumes it, so the response is rebuilt below with a new body
                // made from the same string and content type. Without that step, callers would
                // receive a body that has already been read.
                String responseString = mResponse.body().string();
                LoggerUtils.i("url:" + withoutQuery(mRequest.url()) + "     Type:" + type);
                LoggerUtils.i("string:" + (mResponse.body() == null ? "" : responseString));
                mResponse = mResponse.newBuilder()
                        .body(ResponseBody.create(mResponse.body().contentType(), responseString))
                        .request(chain.request())
                        .protocol(mResponse.protocol())
                        .code(mResponse.code())
                        .build();
                return mResponse;

            }
        });

        // Network interceptors run for each real network request, including each redirect, so this
        // logs the method and the query-free URL actually sent.
        builder.addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request mRequest = chain.request();
                LoggerUtils.i("Request:" + mRequest.method() + " " + withoutQuery(mRequest.url()));
                return chain.proceed(mRequest);
            }
        });
        return builder.build();
    }


    private static HttpUrl withoutQuery(HttpUrl url) {
        return url.newBuilder().query(null).build();
    }


    /**
     * Keys are the ones CookieJarImpl stored, so pass a host, not a full URL, to find cookies
     * saved from responses.
     */
    public static List<Cookie> loadCookie(String url) {
      return mCookieJar.loadForUrl(url);
    }
}
