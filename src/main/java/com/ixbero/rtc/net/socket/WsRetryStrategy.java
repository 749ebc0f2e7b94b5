package com.ixbero.rtc.net.socket;

/** How a call socket reconnects after a failure and keeps itself alive while open. */
public interface WsRetryStrategy {
    void retry(SocketHandler socketHandler, String socketUrl);

    void reset();

    void startHeartbeat(SocketHandler socketHandler);

    void closeHeartbeat();
}
