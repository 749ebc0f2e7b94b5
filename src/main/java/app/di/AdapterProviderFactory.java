/*
 * Supplies a NetworkModule.RxCacheConfigurer by asking the stored AdapterComponent for it on each
 * get call.
 */
package app.di;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

public final class AdapterProviderFactory implements Factory<NetworkModule.RxCacheConfigurer> {
    public final AdapterComponent module;

    public AdapterProviderFactory(AdapterComponent module) {
        this.module = module;
    }

    public static AdapterProviderFactory create(AdapterComponent module) {
        return new AdapterProviderFactory(module);
    }

    @Nullable
    public static NetworkModule.RxCacheConfigurer provideAdapter(AdapterComponent instance) {
        // The result is not passed through a null check, so get may return null, which
        // provideRxCache accepts as its nullable configurer.
        return instance.getRxCacheConfigurer();
    }

    @Override
    @Nullable
    public NetworkModule.RxCacheConfigurer get() {
        return provideAdapter(module);
    }
}
