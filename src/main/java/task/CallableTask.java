package task;

import java.util.concurrent.Callable;

import app.callback.ResultCallback;

/**
 * One request of a Logic: call() does the work on a worker thread and execute() hands its result,
 * or the exception it threw, to the callback.
 */
public abstract class CallableTask<T> implements Callable<Object> {

    private final ResultCallback<Object> callback;

    public CallableTask(ResultCallback<Object> callback) {
        this.callback = callback;
    }

    @Override
    public abstract Object call() throws Exception;

    public void execute() {
        callback.onStart2();
        try {
            callback.onSuccess(call());
        } catch (Throwable e) {
            callback.onError2(e);
        } finally {
            callback.onFinish();
        }
    }
}
