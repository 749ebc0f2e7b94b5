package com.dravator.basic.common.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dravator.basic.common.R;
import com.blankj.utilcode.util.Utils;
import com.dravator.basic.common.http.dac.JsonFailSafeTypeAdapterFactory;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit of the content server. Its base URL is the string resource
 * server_base_url, or the system property app.server.url when that is set. Every request that names
 * another host (a fixed address, or a BaseUrlName header) is sent to that same base.
 */
public final class RetrofitManager {

    public static final String BASE_URL_NAME = "BaseUrlName";

    /** Progress of a download: bytes so far, bytes in all, and whether it has ended. */
    public interface ProgressListener {
        void onProgress(long currentSize, long totalSize, boolean done);
    }

    /** Progress of an upload: bytes sent, bytes in all, and whether it has ended. */
    public interface UploadProgressListener {
        void onProgress(long currentSize, long totalSize, boolean done);
    }

    private static volatile RetrofitManager instance;

    private final List<Interceptor> interceptors = new ArrayList<>();
    private Retrofit retrofit;

    private RetrofitManager() {
    }

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    /** The server's base URL: the system property app.server.url, else R.string.server_base_url. */
    public static String getBaseUrl(Context context) {
        String url = System.getProperty("app.server.url");
        if (TextUtils.isEmpty(url)) {
            url = context.getString(R.string.server_base_url);
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Points the request's scheme, host and port at the base, and drops the BaseUrlName header. A request for
     * the root whose header holds a whole address fetches that address's file (its path and query).
     */
    public static Request redirectToBase(Request request, HttpUrl base) {
        String header = request.header(BASE_URL_NAME);
        HttpUrl named = header == null || !"/".equals(request.url().encodedPath()) ? null : HttpUrl.parse(header);
        HttpUrl url = (named != null ? named : request.url()).newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
        return request.newBuilder().url(url).removeHeader(BASE_URL_NAME).build();
    }

    /** Adds an interceptor to every later request; the client is built again with it. */
    public synchronized void addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        retrofit = null;
    }

    public synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            String baseUrl = getBaseUrl(Utils.getApp());
            final HttpUrl base = HttpUrl.get(baseUrl);
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> chain.proceed(redirectToBase(chain.request(), base)));
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(builder.build())
                    // enqueue's callbacks on the main thread, as Retrofit's Android platform hands them on a device
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                            .registerTypeAdapterFactory(JsonFailSafeTypeAdapterFactory.getInstance()).create()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    // core.js's HttpApi returns RxJava 3 observables
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public Retrofit getDefaultRetrofit() {
        return getRetrofit();
    }

    public <T> T create(Class<T> service) {
        return getRetrofit().create(service);
    }
}
