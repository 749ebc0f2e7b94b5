/*
 * Callback contract reporting start, success with a value, error and finish.
 */
package app.callback;

public interface ResultCallback<T> {
    void onSuccess(T t);

    void onError2(Throwable throwable);

    void onStart2();

    void onFinish();
}
