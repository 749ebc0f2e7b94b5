package com.dravator.basic.core.utils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A small in-app event channel: every observer is handed each posted event of its type. */
public final class EventUtils {

    private static final List<Function1<Object, Unit>> OBSERVERS = new CopyOnWriteArrayList<>();

    private EventUtils() {
    }

    @SuppressWarnings("unchecked")
    public static <T> void observe(Function1<T, Unit> observer) {
        OBSERVERS.add((Function1<Object, Unit>) (Function1<?, Unit>) observer);
    }

    public static void unobserve(Function1<?, Unit> observer) {
        OBSERVERS.remove(observer);
    }

    /** An observer of another event type does not take the event. */
    public static void post(Object event) {
        for (Function1<Object, Unit> observer : OBSERVERS) {
            try {
                observer.invoke(event);
            } catch (ClassCastException ignored) {
                // the observer waits for another event type
            }
        }
    }
}
