/*
 * Builds the networking stack as singletons: an OkHttpClient from a shared builder with fixed
 * timeouts and interceptors, a Retrofit instance on that client with a Gson converter, an RxCache
 * in an RxCache subdirectory, an image ConfigBuilder and an RxErrorHandler. Each builder method
 * accepts an optional configurer that receives the Application as Context together with the
 * builder. The configurer runs before build, so it can change or add to what the module set.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.dravator.xinhuasdk.http.RequestInterceptor;
import com.dravator.xinhuasdk.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;

import cache.RxCache;
import calladapter.RxSchedulers;
import config.ConfigBuilder;
import converter.GsonConverters;
import dagger.Module;
import dagger.Provides;
import network.RequestModifier;
import serializer.CacheSerializer;

@Module
public class NetworkModule {

    /**
     * Seconds used for both the connect and read timeouts of the OkHttpClient; the write timeout
     * is not set here.
     */
    public static final int TIMEOUT_SECONDS = 10;

    @Singleton
    @Provides
    public RxErrorHandler provideRxErrorHandler(Application application, ResponseErrorListener listener) {
        return RxErrorHandler
                .builder()
                .with(application)
                .responseErrorListener(listener)
                .build();
    }

    /**
     * 配置网络请求module
     */
    @Singleton
    @Provides
    public OkHttpClient provideOkHttpClient(Application application,
                                            @Nullable OkHttpConfigurer configuration,
                                            OkHttpClient.Builder okHttp,
                                            Interceptor interceptor,
                                            @Nullable final List<Interceptor> interceptors,
                                            @Nullable final RequestModifier requestModifier) {
        // Network interceptors run in the order added: the injected interceptor first, then
        // StethoInterceptor, so Stetho sees the request after the injected one has changed it.
        okHttp.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addNetworkInterceptor(interceptor)
                .addNetworkInterceptor(new StethoInterceptor());

        if (requestModifier != null) {
            // This is the first application interceptor added here, so requestModifier rewrites
            // the request before the injected list and before any network interceptor sees it.
            okHttp.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = requestModifier.modifyRequest(chain, chain.request());
                    return chain.proceed(request);
                }
            });
        }
        if (interceptors != null) {
            for (Interceptor c : interceptors) {
                okHttp.addInterceptor(c);
            }
        }
        // The configurer runs last, so it can override the timeouts or add interceptors after all
        // those above.
        if (configuration != null) {
            configuration.configure(application, okHttp);
        }
        return okHttp.build();
    }


    @Singleton
    @Provides
    public OkHttpClient.Builder provideOkHttpBuilder() {
        // Being a singleton, this builder is the same object that provideOkHttpClient fills in
        // place.
        return new OkHttpClient.Builder();
    }

    @Singleton
    @Provides
    public ConfigBuilder provideConfig(
            Application application,
            @Nullable ImageConfigurer configurer) {
        final ConfigBuilder builder = ConfigBuilder.create();
        if (configurer != null) {
            configurer.configure(application, builder);
        }
        return builder;
    }

    @Singleton
    @Provides
    public Retrofit provideRetrofit(
            Application application,
            @Nullable RetrofitConfigurer configuration,
            Retrofit.Builder builder,
            OkHttpClient client,
            HttpUrl httpUrl,
            Gson gson) {
        // baseUrl and j are applied before the configurer, and a and b after it, with
        // RxSchedulers.create() and GsonConverters.create(gson) as their arguments.
        builder.baseUrl(httpUrl)
                .j(client);
        if (configuration != null) {
            configuration.configure(application, builder);
        }
        builder.a(RxSchedulers.create());
        builder.b(GsonConverters.create(gson));
        return builder.build();
    }

    @Singleton
    @Provides
    public Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Singleton
    @Provides
    public RxCache provideRxCache(
            Application application,
            @Nullable RxCacheConfigurer configuration,
            @Named("RxCacheDirectory") File cacheDirectory) {
        RxCache.RxCacheBuilder builder = new RxCache.RxCacheBuilder();
        if (configuration != null) {
            configuration.configure(application, builder);
        }
        // The serializer is fixed to CacheSerializer; the configurer can only change the builder
        // before build.
        return builder.build(cacheDirectory, new CacheSerializer());
    }

    @Singleton
    @Provides
    @Named("RxCacheDirectory")
    public File provideRxCacheDirectory(File cacheDir) {
        // The cache lives in an RxCache subdirectory of the injected cacheDir, which is passed to
        // FileUtils.makeDirs, whose return value becomes the binding.
        File cacheDirectory = new File(cacheDir, "RxCache");
        return FileUtils.makeDirs(cacheDirectory);
    }

    @Singleton
    @Provides
    public Interceptor provideInterceptor(RequestInterceptor requestInterceptor) {
        // Exposes the RequestInterceptor under the plain Interceptor type that provideOkHttpClient
        // takes.
        return requestInterceptor;
    }

    public interface ImageConfigurer {
        void configure(Context context, ConfigBuilder s);
    }

    public interface OkHttpConfigurer {
        void configure(Context context, OkHttpClient.Builder s);
    }

    public interface RetrofitConfigurer {
        void configure(Context context, Retrofit.Builder s);
    }

    public interface RxCacheConfigurer {
        void configure(Context context, RxCache.RxCacheBuilder s);
    }
}
