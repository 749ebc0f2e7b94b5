/*
 * Supplies ApiService by taking an ApiServiceImpl from its provider and passing it through
 * AppModule.provideApiService on every get call.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import api.ApiService;
import api.ApiServiceImpl;

public final class ApiServiceProviderFactory implements Factory<ApiService> {
    public final AppModule module;

    public final javax.inject.Provider<ApiServiceImpl> apiServiceProvider;

    public ApiServiceProviderFactory(AppModule module, javax.inject.Provider<ApiServiceImpl> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static ApiServiceProviderFactory create(AppModule module, javax.inject.Provider<ApiServiceImpl> apiServiceProvider) {
        return new ApiServiceProviderFactory(module, apiServiceProvider);
    }

    public static ApiService provideApiService(AppModule instance, ApiServiceImpl apiService) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
        // null service never reaches the caller.
        return Preconditions.checkNotNullFromProvides(instance.provideApiService(apiService));
    }

    @Override
    public ApiService get() {
        // A new ApiServiceImpl is requested from the provider on each call; any reuse depends on
        // that provider.
        return provideApiService(module, apiServiceProvider.get());
    }
}
