/*
 * Supplies a Retrofit.Builder from NetworkModule.provideRetrofitBuilder; each get call goes
 * through the module and gets a new builder, so sharing one across calls depends on whoever caches
 * the result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RetrofitBuilderProviderFactory implements Factory<Retrofit.Builder> {
    public final NetworkModule module;

    public RetrofitBuilderProviderFactory(NetworkModule module) {
        this.module = module;
    }

    public static RetrofitBuilderProviderFactory create(NetworkModule module) {
        return new RetrofitBuilderProviderFactory(module);
    }

    public static Retrofit.Builder provideRetrofitBuilder(NetworkModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideRetrofitBuilder());
    }

    @Override
    public Retrofit.Builder get() {
        return provideRetrofitBuilder(module);
    }
}
