// Stand-in for GSYVideoPlayer's NetInfoModule (com.shuyu.gsyvideoplayer), not served by Maven Central:
// reports "WIFI", "MOBILE" or "NONE" to the listener when connectivity changes while the host is resumed.
package com.shuyu.gsyvideoplayer.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetInfoModule {
    public interface NetChangeListener {
        void changed(String state);
    }

    private final Context context;
    private final NetChangeListener listener;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            updateState();
        }
    };
    private boolean registered;
    private String state = "";

    public NetInfoModule(Context context, NetChangeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void onHostResume() {
        if (registered) return;
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registered = true;
    }

    public void onHostPause() {
        if (!registered) return;
        context.unregisterReceiver(receiver);
        registered = false;
    }

    /** "WIFI", "MOBILE" or "NONE". */
    public String getCurrentConnectionType() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return "NONE";
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }

    private void updateState() {
        String now = getCurrentConnectionType();
        if (!now.equals(state)) {
            state = now;
            if (listener != null) listener.changed(now);
        }
    }
}
