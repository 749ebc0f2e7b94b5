package logic;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;
import android.text.TextUtils;

import com.dravator.basic.common.http.RetrofitManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.callback.ResultCallback;
import ipc.OnReplayAidlInterface;
import task.CallableTask;

/**
 * A unit of work that ALogicService (over AIDL) or LogicService (over a Messenger) builds by
 * reflection from a request bundle's "request_logic". The subclass reads its params with
 * getCommonParams(), hands a CallableTask to fireConcurrenceTask, and defaultCallBack sends the
 * task's result back as a type 130 reply carrying the request bundle with "ret" (or "error").
 */
public abstract class BaseLogic {

    public static final int REPLY_RESULT = 130;

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /** Running tasks by presenter and logic class, so that a later cancel request can stop them. */
    private static final Map<String, Future<?>> RUNNING = new ConcurrentHashMap<>();

    protected Context context;
    protected Bundle bundle;
    private RemoteCallbackList<OnReplayAidlInterface> callbacks;
    private Messenger messenger;
    protected RetrofitManager.ProgressListener downloadProcessCallback;
    protected RetrofitManager.UploadProgressListener uploadProcessCallback;

    protected final ResultCallback<Object> defaultCallBack = new ResultCallback<Object>() {
        @Override
        public void onSuccess(Object result) {
            reply(result, null);
        }

        @Override
        public void onError2(Throwable throwable) {
            reply(null, throwable == null ? null : throwable.getMessage());
        }

        @Override
        public void onStart2() {
        }

        @Override
        public void onFinish() {
            RUNNING.remove(taskKey());
        }
    };

    @SuppressWarnings("unchecked")
    public BaseLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        this.context = context;
        this.callbacks = callbacks;
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public BaseLogic(Context context, Messenger messenger, Bundle bundle) {
        this.context = context;
        this.messenger = messenger;
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public abstract void invokeLogic();

    /** The request's params, put by BasePresenter.request under "logic_param_key". */
    public Parcelable getCommonParams() {
        return bundle.getParcelable("logic_param_key");
    }

    public void fireConcurrenceTask(final CallableTask<?> task) {
        RUNNING.put(taskKey(), EXECUTOR.submit(task::execute));
    }

    /** Stops the running task of the same presenter and logic class; its reply is not sent. */
    public void cancelTask() {
        Future<?> future = RUNNING.remove(taskKey());
        if (future != null) {
            future.cancel(true);
        }
    }

    public void setDownloadProcessCallback(RetrofitManager.ProgressListener downloadProcessCallback) {
        this.downloadProcessCallback = downloadProcessCallback;
    }

    public void setUploadProcessCallback(RetrofitManager.UploadProgressListener uploadProcessCallback) {
        this.uploadProcessCallback = uploadProcessCallback;
    }

    private String taskKey() {
        return bundle.getString("presenter") + "/" + getClass().getName();
    }

    private void reply(Object result, String error) {
        if (Thread.currentThread().isInterrupted()) {
            return;
        }
        if (result instanceof Parcelable) {
            bundle.putParcelable("ret", (Parcelable) result);
        }
        if (error != null) {
            bundle.putString("error", error);
        }
        try {
            if (messenger != null) {
                Message message = Message.obtain(null, REPLY_RESULT);
                message.setData(bundle);
                messenger.send(message);
            } else if (callbacks != null) {
                String presenter = bundle.getString("presenter");
                synchronized (callbacks) {
                    int n = callbacks.beginBroadcast();
                    try {
                        for (int i = 0; i < n; i++) {
                            Object cookie = callbacks.getBroadcastCookie(i);
                            if (presenter == null || TextUtils.equals(presenter, String.valueOf(cookie))) {
                                callbacks.getBroadcastItem(i).notifyReplay(REPLY_RESULT, bundle);
                            }
                        }
                    } finally {
                        callbacks.finishBroadcast();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
