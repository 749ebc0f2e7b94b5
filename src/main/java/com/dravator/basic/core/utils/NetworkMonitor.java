/*
 * Keeps one ConnectivityManager and one NetworkStateCallback in static fields, created on the
 * first getInstance. registerCallback subscribes that callback with a request that adds no
 * criteria, and unregisterCallback removes it. release only clears the singleton and the callback,
 * so unregisterCallback has to be called before it. After release, the next getInstance builds a
 * new monitor and a new callback.
 */
package com.dravator.basic.core.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;

@SuppressLint("NewApi")
public class NetworkMonitor {
    public static ConnectivityManager connectivityManager;
    public static volatile NetworkMonitor instance;
    public static ConnectivityManager.NetworkCallback networkCallback;

    /**
     * Uses the application context, so the static ConnectivityManager is not obtained through the
     * passed activity.
     */
    public NetworkMonitor(Context context) {
        Context appContext = context.getApplicationContext();
        if (networkCallback == null) {
            networkCallback = new NetworkStateCallback();
        }
        connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static NetworkMonitor getInstance(Context context) {
        // Double-checked locking on the volatile instance; the context argument matters only on
        // the call that creates it.
        if (instance == null) {
            synchronized (NetworkMonitor.class) {
                if (instance == null)
                    instance = new NetworkMonitor(context);
            }
        }
        return instance;
    }

    public NetworkStateCallback getNetworkCallback() {
        return (NetworkStateCallback) networkCallback;
    }

    public void registerCallback() {
        NetworkRequest request = new NetworkRequest.Builder().build();
        connectivityManager.registerNetworkCallback(request, networkCallback);
    }

    public void release() {
        instance = null;
        networkCallback = null;
    }

    public void unregisterCallback() {
        if (networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
    }

}
