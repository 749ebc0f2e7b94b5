package com.ixbero.rtc.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Hears the connectivity broadcasts during a call and tells the subclass the network type
 * (ConnectivityManager.TYPE_*, or -1 for none) and whether the network is usable.
 */
public abstract class BaseNetWorkStateChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        boolean available = info != null && info.isConnected();
        onNetStateChange(available ? info.getType() : -1);
        isNetAvailable(available);
    }

    public abstract void onNetStateChange(int code);

    public abstract void isNetAvailable(boolean netValid);
}
