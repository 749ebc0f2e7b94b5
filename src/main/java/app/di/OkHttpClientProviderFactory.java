/*
 * Supplies the OkHttpClient by pulling all six dependencies from their providers on each get call
 * and passing them, in order, to NetworkModule.provideOkHttpClient.
 */
package app.di;

import android.app.Application;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import network.RequestModifier;

public final class OkHttpClientProviderFactory implements Factory<OkHttpClient> {
    public final NetworkModule module;

    public final javax.inject.Provider<Application> applicationProvider;

    /**
     * May supply null, in which case the module skips the final configure step.
     */
    public final javax.inject.Provider<NetworkModule.OkHttpConfigurer> configurationProvider;

    public final javax.inject.Provider<OkHttpClient.Builder> okHttpProvider;

    public final javax.inject.Provider<Interceptor> interceptorProvider;

    /**
     * May supply null; the module then adds no extra application interceptors.
     */
    public final javax.inject.Provider<List<Interceptor>> interceptorsProvider;

    /**
     * Provides the RequestModifier, which the module wraps in an application interceptor when it
     * is not null.
     */
    public final javax.inject.Provider<RequestModifier> customProvider;

    public OkHttpClientProviderFactory(NetworkModule module, javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<NetworkModule.OkHttpConfigurer> configurationProvider, javax.inject.Provider<OkHttpClient.Builder> okHttpProvider, javax.inject.Provider<Interceptor> interceptorProvider, javax.inject.Provider<List<Interceptor>> interceptorsProvider, javax.inject.Provider<RequestModifier> customProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.configurationProvider = configurationProvider;
        this.okHttpProvider = okHttpProvider;
        this.interceptorProvider = interceptorProvider;
        this.interceptorsProvider = interceptorsProvider;
        this.customProvider = customProvider;
    }

    public static OkHttpClientProviderFactory create(NetworkModule module, javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<NetworkModule.OkHttpConfigurer> configurationProvider, javax.inject.Provider<OkHttpClient.Builder> okHttpProvider, javax.inject.Provider<Interceptor> interceptorProvider, javax.inject.Provider<List<Interceptor>> interceptorsProvider, javax.inject.Provider<RequestModifier> customProvider) {
        return new OkHttpClientProviderFactory(module, applicationProvider, configurationProvider, okHttpProvider, interceptorProvider, interceptorsProvider, customProvider);
    }

    public static OkHttpClient provideOkHttpClient(NetworkModule instance, Application application, NetworkModule.OkHttpConfigurer configuration, OkHttpClient.Builder okHttp, Interceptor interceptor, List<Interceptor> interceptors, RequestModifier custom) {
        // A null client from the module is turned into a NullPointerException by the check.
        return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(application, configuration, okHttp, interceptor, interceptors, custom));
    }

    @Override
    public OkHttpClient get() {
        // provideOkHttpClient changes the builder it receives in place, so if okHttpProvider
        // returns the same builder on two calls, the second client is built with the interceptors
        // from both calls added.
        return provideOkHttpClient(module, applicationProvider.get(), configurationProvider.get(), okHttpProvider.get(), interceptorProvider.get(), interceptorsProvider.get(), customProvider.get());
    }
}
