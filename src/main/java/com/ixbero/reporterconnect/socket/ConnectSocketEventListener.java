package com.ixbero.reporterconnect.socket;

/**
 * What the connection socket reports: its close code, a reconnect attempt, and each event
 * received.
 */
public interface ConnectSocketEventListener {
    void onClose(int code);

    void onConnectRetry();

    void onReceiveEvent(ConnectSocketEvent event);
}
