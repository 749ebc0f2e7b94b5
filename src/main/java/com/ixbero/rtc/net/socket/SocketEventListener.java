/*
 * Callbacks from a socket handler: parsed text frames, connect events, the first failure of a
 * retry run, and the close code.
 */
package com.ixbero.rtc.net.socket;

import com.ixbero.reporterconnect.socket.ConnectSocketEvent;
import com.ixbero.rtc.net.socket.message.ReceiveEvent;

public interface SocketEventListener {

    void onReceiveEvent(ReceiveEvent receiveEvent);

    void onReceiveConnect(ConnectSocketEvent receiveEvent);

    void onConnectRetry();

    void onClose(int code);

}
