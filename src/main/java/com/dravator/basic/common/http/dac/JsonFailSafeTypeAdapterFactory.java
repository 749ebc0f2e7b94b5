/*
 * Wraps every non-primitive Gson type adapter so that one badly formatted value turns into null
 * instead of aborting the whole parse. create asks Gson for the adapter that would have been used
 * without this factory and wraps it in FailSafeTypeAdapter. Writing passes straight through.
 * Reading catches the failure and calls skipToken, which moves the reader past the next token so
 * the enclosing object or array can carry on.
 */
package com.dravator.basic.common.http.dac;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;

import com.google.gson.reflect.TypeToken;

/**
 * Gson 在解析的时候，如果字段格式异常，可能会遇到程序异常，
 * 利用 {@link TypeAdapterFactory} 实现容错机制：解析失败时跳过当前值并返回 null。
 */
public final class JsonFailSafeTypeAdapterFactory implements TypeAdapterFactory {

    public static final TypeAdapterFactory instance = new JsonFailSafeTypeAdapterFactory();

    public static TypeAdapterFactory getInstance() {
        return instance;
    }

    private JsonFailSafeTypeAdapterFactory() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<?> rawType = type.getRawType();
        // Returning null tells Gson this factory does not handle the type, so primitive fields
        // keep Gson's normal adapters and a bad primitive still throws.
        if (rawType.isPrimitive()) {
            return null;
        }
        // getDelegateAdapter skips this factory in the chain, so the wrapper never wraps itself
        // again.
        TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        return new FailSafeTypeAdapter<T>(delegate);
    }

    public static final class FailSafeTypeAdapter<T> extends TypeAdapter<T> {
        public final TypeAdapter<T> delegate;

        public FailSafeTypeAdapter(TypeAdapter<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            delegate.write(out, value);
        }


        @Override
        public T read(JsonReader in) throws IOException {
            try {
                return delegate.read(in);
            } catch (MalformedJsonException | RuntimeException e) {
                //不处理，这里只是容错,杜绝程序崩溃
            }
            // The reader is left wherever the failed delegate stopped, and skipToken consumes the
            // next token from there.
            return skipToken(in);
        }

        public static <T> T skipToken(JsonReader in) throws IOException {
            final JsonToken token = in.peek();
            // Value and name tokens are skipped whole, closing tokens end the current array or
            // object, and END_DOCUMENT has nothing left to consume; every path returns null.
            switch (token) {
                case BEGIN_ARRAY:
                case BEGIN_OBJECT:
                case NAME:
                case STRING:
                case NUMBER:
                case BOOLEAN:
                case NULL:
                    in.skipValue();
                    break;
                case END_ARRAY:
                    in.endArray();
                    break;
                case END_OBJECT:
                    in.endObject();
                    break;
                case END_DOCUMENT:
                    break;
                default:
                    throw new AssertionError(token);
            }
            return null;
        }
    }

}
