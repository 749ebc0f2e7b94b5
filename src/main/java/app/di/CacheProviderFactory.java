/*
 * Supplies the map from AppModule.provideCacheMap; each get call runs that method again, so it
 * yields a new empty ArrayMap every time.
 */
package app.di;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheProviderFactory implements Factory<Map<String, Object>> {
    public final AppModule module;

    public CacheProviderFactory(AppModule module) {
        this.module = module;
    }

    public static CacheProviderFactory create(AppModule module) {
        return new CacheProviderFactory(module);
    }

    public static Map<String, Object> provideCacheMap(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideCacheMap());
    }

    @Override
    public Map<String, Object> get() {
        return provideCacheMap(module);
    }
}
