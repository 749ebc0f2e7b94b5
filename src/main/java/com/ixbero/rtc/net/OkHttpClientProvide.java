package com.ixbero.rtc.net;

import com.blankj.utilcode.util.Utils;
import com.dravator.basic.common.http.RetrofitManager;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * The one HTTP client of the calls, for their requests and sockets. Like the app's own client it
 * points every request at the app's server (RetrofitManager.getBaseUrl).
 */
public final class OkHttpClientProvide {

    private static final OkHttpClientProvide INSTANCE = new OkHttpClientProvide();
    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .pingInterval(20, TimeUnit.SECONDS)
            .addInterceptor(chain -> chain.proceed(RetrofitManager.redirectToBase(chain.request(),
                    HttpUrl.get(RetrofitManager.getBaseUrl(Utils.getApp())))))
            .build();

    public static OkHttpClientProvide getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
