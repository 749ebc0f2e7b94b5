package com.dravator.basic.dao.model.params;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

import auth.UserSession;

/**
 * Base of the params that the Logic classes and the api interfaces send to the server.
 * getMap() gives the param's own map: every field of the concrete class and of its parents by name, as text (a null
 * field as ""), and what a caller puts into it, which stays with the param; getMapNotNull() leaves the null values out. Both carry the base parameter of every request,
 * the signed-in user's session "us" (RsaUtils.buildSign signs with it), unless the params hold their own.
 * It is Parcelable so that BasePresenter
 * can hand it to the Logic service in a Bundle: the fields travel as one map, then the param's own map, and the CREATOR of
 * each subclass (made by creator()) fills a new instance of that class from them.
 */
public class BaseParam implements Parcelable {

    public static final Creator<BaseParam> CREATOR = creator(BaseParam.class);

    private transient HashMap<String, String> map = new HashMap<>();

    public HashMap<String, String> getMap() {
        for (Field field : fields(getClass())) {
            Object value = read(field);
            map.put(field.getName(), value == null ? "" : String.valueOf(value));
        }
        putSession(map);
        return map;
    }

    public HashMap<String, String> getMapNotNull() {
        HashMap<String, String> map = new HashMap<>(this.map);
        map.values().removeIf(java.util.Objects::isNull);
        for (Field field : fields(getClass())) {
            Object value = read(field);
            if (value != null) {
                map.put(field.getName(), String.valueOf(value));
            } else {
                map.remove(field.getName());
            }
        }
        putSession(map);
        return map;
    }

    /** The signed-in user's session "us", or null; a param sent as a JSON body holds it in a field of its own. */
    protected static String sessionUs() {
        UserSession session = UserSession.getInstance();
        return session.hasUserId() ? session.getUserInfo().getUs() : null;
    }

    private static void putSession(HashMap<String, String> map) {
        String us = sessionUs();
        if (!TextUtils.isEmpty(us) && TextUtils.isEmpty(map.get("us"))) {
            map.put("us", us);
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + getMapNotNull();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        HashMap<String, Serializable> values = new HashMap<>();
        for (Field field : fields(getClass())) {
            Object value = read(field);
            if (value instanceof Serializable) {
                values.put(field.getName(), (Serializable) value);
            }
        }
        dest.writeSerializable(values);
        dest.writeSerializable(map);
    }

    /** The CREATOR of a params class: a new instance by its no-argument constructor, then its fields. */
    protected static <T extends BaseParam> Creator<T> creator(final Class<T> type) {
        return new Creator<T>() {
            @Override
            @SuppressWarnings("unchecked")
            public T createFromParcel(Parcel source) {
                try {
                    java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    T param = constructor.newInstance();
                    HashMap<String, Serializable> values = (HashMap<String, Serializable>) source.readSerializable();
                    for (Field field : fields(type)) {
                        if (values != null && values.containsKey(field.getName())) {
                            field.set(param, values.get(field.getName()));
                        }
                    }
                    ((BaseParam) param).map = (HashMap<String, String>) source.readSerializable();
                    return param;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(type.getName() + " can't be read from a Parcel", e);
                }
            }

            @Override
            @SuppressWarnings("unchecked")
            public T[] newArray(int size) {
                return (T[]) java.lang.reflect.Array.newInstance(type, size);
            }
        };
    }

    private static java.util.List<Field> fields(Class<?> type) {
        java.util.List<Field> out = new java.util.ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                out.add(field);
            }
        }
        return out;
    }

    private Object read(Field field) {
        try {
            return field.get(this);
        } catch (IllegalAccessException e) {
            return null;
        }
    }
}
