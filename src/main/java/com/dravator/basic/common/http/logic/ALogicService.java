/*
 * Bound service that lets clients reach logic classes through an AIDL binder. Clients register
 * reply callbacks and send Bundles that name a logic class. executeRequest loads that class,
 * checks that it extends BaseLogic, builds it through a (Context, RemoteCallbackList, Bundle)
 * constructor, and then either cancels or runs it. The callbacks list created in onBind is shared
 * with every logic object built afterwards.
 */
package com.dravator.basic.common.http.logic;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteCallbackList;

import click.guard.LogUtil2;

import java.lang.reflect.Constructor;

import ipc.OnReplayAidlInterface;
import ipc.SendRequestAidlInterface;
import logic.BaseLogic;

/**
 * 在IPC跨进程通信的时候使用AIDL
 */
public class ALogicService extends Service {

    public final String className = this.getClass().getName();

    public RemoteCallbackList<OnReplayAidlInterface> callbacks;

    @Override
    public IBinder onBind(Intent intent) {
        LogUtil2.debug("ALogicService onBind");
        // Each bind creates a fresh list, and only logic objects built after that get it.
        callbacks = new RemoteCallbackList<OnReplayAidlInterface>();
        return new ServiceBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtil2.debug("ALogicService onUnbind");
        // Returning true makes the system call onRebind, instead of onBind, when clients bind
        // again.
        return true;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        LogUtil2.debug("ALogicService onRebind");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil2.debug("ALogicService onStartCommand");
        // START_STICKY asks the system to recreate the service if it is killed after being
        // started.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil2.debug("ALogicService onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // callbacks is only created once the service has been bound
        if (callbacks != null) {
            callbacks.kill();
        }
        LogUtil2.debug("ALogicService onDestroy");
    }

    public class ServiceBinder extends SendRequestAidlInterface.Stub {

        @Override
        public void requestWithCallback(OnReplayAidlInterface onReplayAidlInterface, String taskclass) {
            if (callbacks != null) {
                // taskclass is stored as the callback's cookie, and RemoteCallbackList hands it
                // back through getBroadcastCookie during a broadcast.
                callbacks.register(onReplayAidlInterface, taskclass);
            }
        }

        @Override
        public void unregisterCallback(OnReplayAidlInterface callback) {
            if (callbacks != null) {
                callbacks.unregister(callback);
            }
        }

        @Override
        public void sendBundle(Bundle bundle) {
            // Calls from another process arrive on a binder thread, so the logic runs on that
            // thread, not the main thread.
            dispatchRequest(ALogicService.this, bundle);
        }
    }

    public static void dispatchRequest(ALogicService service, Bundle bundle) {
        service.executeRequest(bundle);
    }


    public final void executeRequest(Bundle requestBundle) {

        try {

            // Lets the Bundle unmarshal Parcelable values whose classes belong to this app.
            requestBundle.setClassLoader(this.getClass().getClassLoader());

            // initialize=false means the class's static initializer does not run before the
            // BaseLogic check.
            Class<?> logicClazz = Class.forName(requestBundle.getString("request_logic"), false,
                    this.getClass().getClassLoader());

            if (!BaseLogic.class.isAssignableFrom(logicClazz)) {
                LogUtil2.debug("ALogicService ignored request for " + logicClazz.getName());
                return;
            }

            // The logic class must declare exactly this constructor; otherwise
            // NoSuchMethodException is caught below and the request is dropped.
            Constructor<?> c = logicClazz.getDeclaredConstructor(Context.class, RemoteCallbackList.class, Bundle.class);

            c.setAccessible(true);

            BaseLogic logic = (BaseLogic) c.newInstance(this, callbacks, requestBundle);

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
            // Any failure, such as a missing or unknown class name, is only printed, and the
            // client gets no reply from here.
            e.printStackTrace();
        }

    }
}
