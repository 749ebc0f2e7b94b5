/*
 * Supplies a ConfigBuilder by pulling the Application and an optional ImageConfigurer from their
 * providers and handing both to NetworkModule.provideConfig.
 */
package app.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import config.ConfigBuilder;

public final class ConfigProviderFactory implements Factory<ConfigBuilder> {
    public final NetworkModule module;

    public final javax.inject.Provider<Application> applicationProvider;

    public final javax.inject.Provider<NetworkModule.ImageConfigurer> configurerProvider;

    public ConfigProviderFactory(NetworkModule module, javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<NetworkModule.ImageConfigurer> configurerProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.configurerProvider = configurerProvider;
    }

    public static ConfigProviderFactory create(NetworkModule module, javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<NetworkModule.ImageConfigurer> configurerProvider) {
        return new ConfigProviderFactory(module, applicationProvider, configurerProvider);
    }

    public static ConfigBuilder provideConfig(NetworkModule instance, Application application, NetworkModule.ImageConfigurer configurer) {
        // A null result from the module raises a NullPointerException here rather than reaching
        // the caller.
        return Preconditions.checkNotNullFromProvides(instance.provideConfig(application, configurer));
    }

    @Override
    public ConfigBuilder get() {
        // Both providers are asked again on each get call, and a null configurer is passed
        // through, so provideConfig then returns the ConfigBuilder.create() result unchanged.
        return provideConfig(module, applicationProvider.get(), configurerProvider.get());
    }
}
