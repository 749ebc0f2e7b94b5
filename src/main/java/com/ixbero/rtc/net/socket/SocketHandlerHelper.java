/*
 * Shared static operations for SocketHandler implementations. Both sockets forward their audio and
 * video mute toggles and their connect-listener registration here, passing themselves as the
 * handler.
 */
package com.ixbero.rtc.net.socket;

import com.ixbero.reporterconnect.socket.ConnectSocketEventListener;

/**
 * Socket Handler 公共操作
 */

public final class SocketHandlerHelper {

    public static void setAudioMute(SocketHandler socketHandler, boolean isMute) {
    }

    public static void setVideoMute(SocketHandler socketHandler, boolean isMute) {
    }

    public static void registerConnectListener(SocketHandler socketHandler, ConnectSocketEventListener listener) {
    }

}
