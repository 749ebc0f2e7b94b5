/*
 * Contract for a signaling socket. connect opens it, sendEvent sends an event name as JSON, and
 * close shuts it and reports the code. SocketConnectRetry works only through this interface.
 */
package com.ixbero.rtc.net.socket;

import com.ixbero.reporterconnect.socket.ConnectSocketEventListener;

public interface SocketHandler {

    void connect(String socketUrl);

    void registerSocketCallback(SocketEventListener listener);

    void registerConnectCallback(ConnectSocketEventListener listener);

    void sendEvent(String event);

    void onAudioMute(boolean isMute);

    void onVideoMute(boolean isMute);

    void close(int code, String reason);
}
