/*
 * Supplies Gson by pulling the Application and an optional GsonConfigurer from their providers and
 * passing them to AppModule.provideGson.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonProviderFactory implements Factory<Gson> {
    public final AppModule module;

    public final javax.inject.Provider<Application> applicationProvider;

    public final javax.inject.Provider<AppModule.GsonConfigurer> configurationProvider;

    public GsonProviderFactory(AppModule module, javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<AppModule.GsonConfigurer> configurationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.configurationProvider = configurationProvider;
    }

    public static GsonProviderFactory create(AppModule module, javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<AppModule.GsonConfigurer> configurationProvider) {
        return new GsonProviderFactory(module, applicationProvider, configurationProvider);
    }

    public static Gson provideGson(AppModule instance, Application application, AppModule.GsonConfigurer configuration) {
        // The null check turns a null Gson from the module into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideGson(application, configuration));
    }

    @Override
    public Gson get() {
        // Each get call builds a new Gson through the module; a null configurer from its provider
        // yields Gson with the builder defaults.
        return provideGson(module, applicationProvider.get(), configurationProvider.get());
    }
}
