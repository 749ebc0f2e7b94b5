/*
 * Keeps one OkHttp WebSocket for a user within a tenant and forwards parsed text frames to the
 * registered listener. Unlike OkWebSocket, it has no retry strategy or heartbeat: open, closing,
 * closed and failure callbacks only log. A dropped connection therefore stays down until connect
 * is called again. sendEvent attaches tenant and user details only for CLIENT_HANG_UP.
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ZeroWebSocket implements SocketHandler {
    /**
     * The most recent socket. Each connect cancels it and replaces it.
     */
    private WebSocket webSocket;
    private SocketEventListener socketEventListener;

    private OkHttpClient okHttpClient;
    private Gson gson;

    private String userId;
    private String tenantId;

    public ZeroWebSocket(String userId,String tenantId) {
        this.userId = userId;
        this.tenantId = tenantId;
        okHttpClient = OkHttpClientProvide.getInstance().getOkHttpClient();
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
        if (webSocket != null) {
            webSocket.cancel();
        }
        Request request = new Request.Builder().url(socketUrl).build();
        webSocket = okHttpClient.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(@NotNull WebSocket webSocket, @NotNull Response response) {
                super.onOpen(webSocket, response);
                RtcLogTool.log("0号房间-onOpen");
            }

            @Override
            public void onMessage(@NotNull WebSocket webSocket, @NotNull String text) {
                super.onMessage(webSocket, text);
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                // The parsed event goes to the listener on OkHttp's reader thread.
                ReceiveEvent event = gson.fromJson(text, ReceiveEvent.class);
                if (socketEventListener != null) {
                    socketEventListener.onReceiveEvent(event);
                }
                RtcLogTool.log("0号房间-onMessage："+text);
            }

            @Override
            public void onMessage(@NotNull WebSocket webSocket, @NotNull ByteString bytes) {
                super.onMessage(webSocket, bytes);
            }

            @Override
            public void onClosing(@NotNull WebSocket webSocket, int code, @NotNull String reason) {
                super.onClosing(webSocket, code, reason);
                RtcLogTool.log("0号房间-onClosing："+reason);
            }

            @Override
            public void onClosed(@NotNull WebSocket webSocket, int code, @NotNull String reason) {
                super.onClosed(webSocket, code, reason);
                RtcLogTool.log("0号房间-onClosed："+reason);
            }

            @Override
            public void onFailure(@NotNull WebSocket webSocket, @NotNull Throwable t, @Nullable Response response) {
                super.onFailure(webSocket, t, response);
                RtcLogTool.log("0号房间-onFailure："+t.getMessage());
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
        // CLIENT_HANG_UP carries the tenant id and userId, both as the sender and as the only
        // listed user. Other events send just the name.
        if ("CLIENT_HANG_UP".equals(event)) {
            ReceiveData receiveData = new ReceiveData();
            receiveData.setTenantId(tenantId);
            receiveData.setUserId(userId);
            List<String> userIds = new ArrayList<>();
            userIds.add(userId);
            receiveData.setUserIds(userIds);
            sendEvent.setData(receiveData);
        }
        String msg = gson.toJson(sendEvent);
        RtcLogTool.log("0号房间发送："+msg);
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
