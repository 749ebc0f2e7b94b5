/*
 * A final holder of two static methods that pair a SocketEventListener with either a connect event
 * or a received message event.
 */
package com.ixbero.rtc.net.socket;

import com.ixbero.reporterconnect.socket.ConnectSocketEvent;
import com.ixbero.rtc.net.socket.message.ReceiveEvent;

public final class SocketEventDispatch {

    public static void dispatchConnectEvent(SocketEventListener listener, ConnectSocketEvent event) {
    }

    public static void dispatchReceiveEvent(SocketEventListener listener, ReceiveEvent event) {
    }

}
