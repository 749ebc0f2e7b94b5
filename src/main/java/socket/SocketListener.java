package socket;

/**
 * What the socket connection (SocketConnection) reports: each message from the server, and the result of a connect
 * (1 connected, anything else failed).
 */
public interface SocketListener {
    void onMessage(String message);

    void onConnectResult(int statusCode);
}
