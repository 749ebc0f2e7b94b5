/*
 * Builds a RequestInterceptor for dependency injection: get() asks both providers for a
 * RequestModifier and a Level and passes them to newInstance, so each call yields a new
 * interceptor.
 */
package com.dravator.xinhuasdk.http;

import dagger.internal.Factory;

import javax.inject.Provider;

import httphandler.RequestModifier;

public final class RequestInterceptorFactory implements Factory<RequestInterceptor> {
    public final Provider<RequestModifier> sourceProvider;
    public final Provider<RequestInterceptor.Level> levelProvider;

    public RequestInterceptorFactory(Provider<RequestModifier> source, Provider<RequestInterceptor.Level> level) {
        this.sourceProvider = source;
        this.levelProvider = level;
    }

    public static RequestInterceptorFactory create(Provider<RequestModifier> source, Provider<RequestInterceptor.Level> level) {
        return new RequestInterceptorFactory(source, level);
    }

    public static RequestInterceptor newInstance(RequestModifier source, RequestInterceptor.Level level) {
        return new RequestInterceptor(source, level);
    }

    @Override
    public RequestInterceptor get() {
        // The providers are queried when get() runs, not at construction, so each interceptor
        // receives whatever the providers supply at that moment.
        return newInstance(sourceProvider.get(), levelProvider.get());
    }
}
