/*
 * Supplies an RxErrorHandler by fetching the Application and a ResponseErrorListener from their
 * providers and passing both to NetworkModule.provideRxErrorHandler.
 */
package app.di;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class RxErrorHandlerProviderFactory implements Factory<RxErrorHandler> {
    public final NetworkModule module;

    public final Provider<Application> applicationProvider;

    /**
     * Its listener is handed to the builder's responseErrorListener step.
     */
    public final Provider<ResponseErrorListener> listenerProvider;

    public RxErrorHandlerProviderFactory(NetworkModule module, Provider<Application> applicationProvider, Provider<ResponseErrorListener> listenerProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.listenerProvider = listenerProvider;
    }

    public static RxErrorHandlerProviderFactory create(NetworkModule module, Provider<Application> applicationProvider, Provider<ResponseErrorListener> listenerProvider) {
        return new RxErrorHandlerProviderFactory(module, applicationProvider, listenerProvider);
    }

    public static RxErrorHandler provideRxErrorHandler(NetworkModule instance, Application application, ResponseErrorListener listener) {
        // A null handler from the module turns into a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideRxErrorHandler(application, listener));
    }

    @Override
    public RxErrorHandler get() {
        // Both providers are asked on each get call, so each call builds a new handler through
        // RxErrorHandler.builder().
        return provideRxErrorHandler(module, applicationProvider.get(), listenerProvider.get());
    }
}
