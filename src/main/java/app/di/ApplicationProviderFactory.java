/*
 * Supplies the Application held by an AppModule, failing with a NullPointerException from
 * checkNotNullFromProvides if the module was built with a null one.
 */
package app.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationProviderFactory implements Factory<Application> {
    public final AppModule module;

    public ApplicationProviderFactory(AppModule module) {
        this.module = module;
    }

    public static ApplicationProviderFactory create(AppModule module) {
        return new ApplicationProviderFactory(module);
    }

    public static Application provideApplication(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideApplication());
    }

    @Override
    public Application get() {
        return provideApplication(module);
    }
}
