/*
 * Maintains one OkHttp WebSocket for a room call. Text frames are parsed as ReceiveEvent JSON and
 * passed to the registered SocketEventListener. On open, the SocketConnectRetry strategy is reset
 * and starts a heartbeat that calls back into sendEvent. On a failure of the current socket, the
 * strategy schedules a reconnect through connect, and after three reconnects it closes the handler
 * instead. sendEvent wraps an event name in a SendEvent and attaches room details for
 * CONNECTION_TIMEOUT. Mute toggles and connect-listener registration are delegated to
 * SocketHandlerHelper.
 */
package com.ixbero.rtc.net.socket;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixbero.reporterconnect.socket.ConnectSocketEventListener;
import com.ixbero.rtc.net.OkHttpClientProvide;
import com.ixbero.rtc.net.socket.message.ReceiveData;
import com.ixbero.rtc.net.socket.message.ReceiveEvent;
import com.ixbero.rtc.net.socket.message.SendEvent;
import com.ixbero.rtc.util.RtcLogTool;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * WebSocket
 */

public class OkWebSocket implements SocketHandler {

    /**
     * The most recent socket. Each connect cancels it and replaces it.
     */
    private WebSocket webSocket;
    /**
     * Counts connect calls. A socket's failure can arrive before its connect call has stored it, so
     * a replaced socket is told apart by its count, not by the stored socket.
     */
    private volatile int connects;
    private SocketEventListener socketEventListener;

    private OkHttpClient okHttpClient;
    private Gson gson;

    private String userId;
    private String hostId;
    private String roomId;

    /**
     * The last URL given to connect. Failures reuse it for the reconnect.
     */
    private String socketUrl;

    private WsRetryStrategy socketConnectRetry;
    /**
     * False from each successful open until the next failure. It limits onConnectRetry to the
     * first failure of a run of retries.
     */
    public boolean hasRetried = false;

    public OkWebSocket(String roomId, String hostId, String userId) {
        this.roomId = roomId;
        this.hostId = hostId;
        this.userId = userId;
        okHttpClient = OkHttpClientProvide.getInstance().getOkHttpClient();
        socketConnectRetry = new SocketConnectRetry();
        gson = new Gson();
    }

    @Override
    public void registerSocketCallback(SocketEventListener listener) {
        socketEventListener = listener;
    }

    @Override
    public void registerConnectCallback(ConnectSocketEventListener listener) {
        SocketHandlerHelper.registerConnectListener(this, listener);
    }

    @Override
    public void connect(String socketUrl) {
        this.socketUrl = socketUrl;
        final int connect = ++connects;
        if (webSocket != null) {
            webSocket.cancel();
        }
        Request request = new Request.Builder().url(socketUrl).build();
        webSocket = okHttpClient.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                hasRetried = false;
                if (socketConnectRetry != null) {
                    socketConnectRetry.reset();
                    socketConnectRetry.startHeartbeat(OkWebSocket.this);
                }
                RtcLogTool.log("call onOpen()");
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                // The parsed event goes to the listener on OkHttp's reader thread.
                ReceiveEvent event = gson.fromJson(text, ReceiveEvent.class);
                if (socketEventListener != null) {
                    socketEventListener.onReceiveEvent(event);
                }
                RtcLogTool.log("call onMessage() message:" + text);
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
                RtcLogTool.log("call onClosing()");
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                // Stops the heartbeat so no SESSION_KEEPING events are sent to a closed socket.
                super.onClosed(webSocket, code, reason);
                if (socketConnectRetry != null) {
                    socketConnectRetry.closeHeartbeat();
                }
                RtcLogTool.log("call onClosed()");
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                if (connect != connects) {
                    // A replaced socket must not drive the retry of the current one.
                    return;
                }
                if (socketConnectRetry != null) {
                    // Only the first failure after an open notifies the listener. Later failures
                    // in the same run retry silently.
                    if (!OkWebSocket.this.hasRetried && socketEventListener != null) {
                        socketEventListener.onConnectRetry();
                    }
                    OkWebSocket.this.hasRetried = true;
                    // Either schedules a reconnect to the stored URL or, once three reconnects
                    // have been spent, closes this handler with 1001. The heartbeat is stopped in
                    // both cases.
                    socketConnectRetry.retry(OkWebSocket.this, OkWebSocket.this.socketUrl);
                    socketConnectRetry.closeHeartbeat();
                }
                RtcLogTool.log("call onFailure()");
            }
        });
    }

    @Override
    public void close(int code, String reason) {
        if (webSocket != null) {
            webSocket.close(code, reason);
        }
        if (socketEventListener != null) {
            socketEventListener.onClose(code);
        }
    }

    @Override
    public void sendEvent(String event) {
        if (TextUtils.isEmpty(event)) {
            return;
        }
        SendEvent sendEvent = new SendEvent();
        sendEvent.setEvent(event);
        // Only CONNECTION_TIMEOUT carries data: the room id, hostId as the sender, and userId as
        // the only listed user. Other events, such as the heartbeat, send just the name.
        if ("CONNECTION_TIMEOUT".equals(event)) {
            ReceiveData receiveData = new ReceiveData();
            receiveData.setRoomId(roomId);
            receiveData.setUserId(hostId);
            List<String> userIds = new ArrayList<>();
            userIds.add(userId);
            receiveData.setUserIds(userIds);
            sendEvent.setData(receiveData);
        }
        String msg = gson.toJson(sendEvent);
        RtcLogTool.log(msg);
        // Before the first connect there is no socket, so the message is logged and dropped.
        if (webSocket != null && !TextUtils.isEmpty(msg)) {
            webSocket.send(msg);
        }
    }

    @Override
    public void onAudioMute(boolean isMute) {
        SocketHandlerHelper.setAudioMute(this, isMute);
    }

    @Override
    public void onVideoMute(boolean isMute) {
        SocketHandlerHelper.setVideoMute(this, isMute);
    }
}
