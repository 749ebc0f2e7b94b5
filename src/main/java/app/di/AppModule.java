/*
 * Declares app-wide bindings: the Application passed in at construction, a shared key-value map, a
 * Gson instance and the ApiService implementation, each marked @Singleton.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import api.ApiService;
import api.ApiServiceImpl;

@Module
public class AppModule {

    /**
     * Lets the app adjust the GsonBuilder before provideGson builds it.
     */
    public interface GsonConfigurer {
        void configureGson(Context context, GsonBuilder gsonBuilder);
    }


    public Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Singleton
    @Provides
    public Application provideApplication() {
        return application;
    }


    @Singleton
    @Provides
    public Map<String, Object> provideCacheMap() {
        return new ArrayMap<>();
    }

    @Singleton
    @Provides
    public Gson provideGson(Application application, @Nullable GsonConfigurer configuration) {
        GsonBuilder builder = new GsonBuilder();
        // Without a configurer, Gson is built with the GsonBuilder defaults.
        if (configuration != null) {
            configuration.configureGson(application, builder);
        }
        return builder.create();
    }

    @Singleton
    @Provides
    public ApiService provideApiService(ApiServiceImpl apiService) {
        // Binds ApiServiceImpl as the ApiService interface without wrapping it.
        return apiService;
    }


}
