package com.dravator.basic.dao.utils;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Finds the presenter that a screen names as its base class's type argument
 * (MainActivity extends BaseActivity&lt;MainActivityPresenter&gt;) and its (Context, view)
 * constructor, which the screen calls with itself.
 */
public final class ReflectUtils {

    private ReflectUtils() {
    }

    /** The (Context, view) constructor of the screen's presenter, or null when it names none. */
    public static Constructor reflectConstructor(Class<?> screen) {
        for (Class<?> c = screen; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                if (!(argument instanceof Class)) {
                    continue;
                }
                for (Constructor<?> constructor : ((Class<?>) argument).getConstructors()) {
                    Class<?>[] parameters = constructor.getParameterTypes();
                    if (parameters.length == 2 && parameters[0] == Context.class
                            && parameters[1].isAssignableFrom(screen)) {
                        return constructor;
                    }
                }
            }
        }
        return null;
    }
}
