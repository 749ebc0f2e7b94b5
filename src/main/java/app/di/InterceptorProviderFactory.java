/*
 * Supplies an OkHttp Interceptor by taking the RequestInterceptor from its provider and passing it
 * through NetworkModule.provideInterceptor, which returns it unchanged.
 */
package app.di;

import com.dravator.xinhuasdk.http.RequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class InterceptorProviderFactory implements Factory<Interceptor> {
    public final NetworkModule module;

    public final javax.inject.Provider<RequestInterceptor> requestInterceptorProvider;

    public InterceptorProviderFactory(NetworkModule module, javax.inject.Provider<RequestInterceptor> requestInterceptorProvider) {
        this.module = module;
        this.requestInterceptorProvider = requestInterceptorProvider;
    }

    public static InterceptorProviderFactory create(NetworkModule module, javax.inject.Provider<RequestInterceptor> requestInterceptorProvider) {
        return new InterceptorProviderFactory(module, requestInterceptorProvider);
    }

    public static Interceptor provideInterceptor(NetworkModule instance, RequestInterceptor requestInterceptor) {
        // A null RequestInterceptor from the provider fails here with a NullPointerException,
        // since the module passes it straight back.
        return Preconditions.checkNotNullFromProvides(instance.provideInterceptor(requestInterceptor));
    }

    @Override
    public Interceptor get() {
        return provideInterceptor(module, requestInterceptorProvider.get());
    }
}
