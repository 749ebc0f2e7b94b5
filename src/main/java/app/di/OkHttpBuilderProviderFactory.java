/*
 * Supplies an OkHttpClient.Builder from NetworkModule.provideOkHttpBuilder; each get call goes
 * through the module and gets a new builder, so sharing one across calls depends on whoever caches
 * the result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpBuilderProviderFactory implements Factory<OkHttpClient.Builder> {
    public final NetworkModule module;

    public OkHttpBuilderProviderFactory(NetworkModule module) {
        this.module = module;
    }

    public static OkHttpBuilderProviderFactory create(NetworkModule module) {
        return new OkHttpBuilderProviderFactory(module);
    }

    public static OkHttpClient.Builder provideOkHttpBuilder(NetworkModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideOkHttpBuilder());
    }

    @Override
    public OkHttpClient.Builder get() {
        return provideOkHttpBuilder(module);
    }
}
