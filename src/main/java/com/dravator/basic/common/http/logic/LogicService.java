/*
 * Runs logic requests one at a time on a dedicated background HandlerThread and receives them
 * through a Messenger. onCreate starts the thread and builds the handler and the messenger, and
 * onBind hands the messenger's binder to clients. A message with what 129 carries a Bundle plus
 * the client's reply Messenger. executeRequest loads the named BaseLogic class, builds it through
 * a (Context, Messenger, Bundle) constructor, and cancels or runs it.
 */
package com.dravator.basic.common.http.logic;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Process;

import java.lang.reflect.Constructor;

import logic.BaseLogic;

/**
 * 消息方式进行线程通信
 */
public class LogicService extends Service {

    public final String className = this.getClass().getName();

    public Looper looper;
    public RequestHandler handler;
    public Messenger messenger;

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return true;
    }

    @Override
    public void onRebind(Intent intent) {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // obtainMessage leaves what at 0, so handleMessage passes this message to the default
        // branch, and startId only travels in arg1.
        Message msg = handler.obtainMessage();
        msg.arg1 = startId;
        handler.sendMessage(msg);
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        // The looper thread is named after the service class and runs at foreground priority.
        HandlerThread thread = new HandlerThread(className,
                Process.THREAD_PRIORITY_FOREGROUND);
        thread.start();
        // getLooper blocks until the new thread has prepared its looper, so the handler is never
        // built on a null looper.
        looper = thread.getLooper();
        handler = new RequestHandler(looper);
        // Client messages queue on the handler's thread, so requests are handled one after
        // another, never at the same time.
        messenger = new Messenger(handler);
    }

    @Override
    public void onDestroy() {
        // quit drops any requests still queued and ends the background thread.
        looper.quit();
    }

    public final class RequestHandler extends Handler {

        public RequestHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {

            // replyTo is null if the client set none, and it is passed to the logic unchanged.
            Messenger reply = msg.replyTo;

            switch (msg.what) {
                // request to run a logic class
                case 129: {
                    Bundle bundle = msg.getData();
                    dispatchRequest(LogicService.this, reply, bundle);
                    break;
                }

                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    }

    public static void dispatchRequest(LogicService service, Messenger repmes, Bundle bundle) {
        service.executeRequest(repmes, bundle);
    }

    public final void executeRequest(Messenger repmes, Bundle requestBundle) {

        try {

            // Lets the Bundle unmarshal Parcelable values whose classes belong to this app.
            requestBundle.setClassLoader(this.getClass().getClassLoader());

            // initialize=false means the class's static initializer does not run before the
            // BaseLogic check.
            Class<?> logicClazz = Class.forName(requestBundle.getString("request_logic"), false,
                    this.getClass().getClassLoader());

            if (!BaseLogic.class.isAssignableFrom(logicClazz)) {
                return;
            }

            // The logic class must declare this constructor; otherwise the exception is caught
            // below and the request is dropped.
            Constructor<?> c = logicClazz.getDeclaredConstructor(Context.class, Messenger.class, Bundle.class);

            c.setAccessible(true);

            BaseLogic logic = (BaseLogic) c.newInstance(this, repmes, requestBundle);

            if (logic != null) {
                // A missing key reads as false, so the logic runs.
                boolean is_cancel_request = requestBundle.getBoolean("is_cancel_request");

                if (is_cancel_request) {
                    logic.cancelTask();
                } else {
                    logic.invokeLogic();
                }
            }

        } catch (Exception e) {
            // Failures are only printed, so the client's reply Messenger gets nothing from here.
            e.printStackTrace();
        }

    }
}
