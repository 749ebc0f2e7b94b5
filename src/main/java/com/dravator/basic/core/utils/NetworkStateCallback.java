/*
 * Turns ConnectivityManager network callbacks into integer codes for an optional
 * VideoPlaybackCallback. The codes are 0 when a network becomes available, 1 when one is lost, 2
 * when a validated network uses Wi-Fi, and 3 when a validated network uses any other transport.
 * With no listener set, events are dropped.
 */
package com.dravator.basic.core.utils;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import callback.VideoPlaybackCallback;

@SuppressLint("NewApi")
public class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public VideoPlaybackCallback listener;

    public VideoPlaybackCallback getListener() {
        return listener;
    }

    public void setListener(VideoPlaybackCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        if(listener != null) {
            listener.onNetworkStateChanged(0);
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        // Capability changes on a network not yet validated report nothing; a validated network
        // can report 2 or 3 again on each later capability change.
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                if(listener != null) {
                    listener.onNetworkStateChanged(2);
                }
            } else {
                if(listener != null) {
                    listener.onNetworkStateChanged(3);
                }
            }
        }
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        if(listener != null) {
            listener.onNetworkStateChanged(1);
        }
    }
}
