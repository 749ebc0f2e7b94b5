/*
 * Runs one WebSocket connection that exchanges JSON call events with a server and reports them to
 * a ConnectSocketEventListener. connect opens a socket whose listener parses each incoming text
 * frame into a ConnectSocketEvent. The same listener also drives the WsRetryStrategy: heartbeat
 * and reset on open, retry on failure, heartbeat stop on failure or close. sendEvent builds
 * outgoing events from the user fields set in the constructor plus the latest audio and video
 * flags. The retry strategy, the event listener and the connect counter are shared between the
 * caller's thread and the socket callbacks.
 */
package com.ixbero.reporterconnect.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixbero.reporterconnect.ReporterConnectParam;
import com.ixbero.reporterconnect.socket.ConnectReceiveData;
import com.ixbero.reporterconnect.socket.ConnectSocketEvent;
import com.ixbero.reporterconnect.socket.ConnectSocketEventListener;
import com.ixbero.rtc.net.OkHttpClientProvide;
import com.ixbero.rtc.net.socket.SocketConnectRetry;
import com.ixbero.rtc.net.socket.SocketEventListener;
import com.ixbero.rtc.net.socket.SocketHandler;
import com.ixbero.rtc.net.socket.WsRetryStrategy;
import com.ixbero.rtc.util.RtcLogTool;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class ConnectWebSocket implements SocketHandler {
    private String socketUrl;
    private OkHttpClient okHttpClient;
    private WebSocket webSocket;
    /**
     * Counts connect calls. A socket's failure can arrive before its connect call has stored it, so
     * a replaced socket is told apart by its count, not by the stored socket.
     */
    private volatile int connects;
    private ConnectSocketEventListener socketEventListener;
    private WsRetryStrategy socketConnectRetry;
    private Gson gson;
    private String userName;
    private String userPhone;
    private String recordId;
    private String userPortrait;
    /**
     * Set on the first failure after an open so onConnectRetry fires once per run of failures;
     * onOpen clears it.
     */
    private boolean hasRetried = false;
    /**
     * Both flags use 1 for on and 0 for off, and are only sent with the next event, not pushed on
     * change.
     */
    private int audio = 1; //开启
    private int video = 0; //无视频源

    /**
     * A null param leaves every identity field null, and each sent event then carries no user
     * data. Gson by default drops null fields from its output.
     */
    public ConnectWebSocket(ReporterConnectParam param) {
        okHttpClient = OkHttpClientProvide.getInstance().getOkHttpClient();
        socketConnectRetry = new SocketConnectRetry();
        gson = new Gson();
        if (param != null) {
            recordId = param.getRecordId();
            userName = param.getUserName();
            userPhone = param.getPhone();
            userPortrait = param.getUserPortrait();
        }
    }

    /**
     * The listener is told at once, without waiting for the server's close reply; the heartbeat
     * stops later in onClosed.
     */
    @Override
    public void close(int i, String s) {
        if (null != webSocket) {
            webSocket.close(i, s);
        }
        if (null != socketEventListener) {
            socketEventListener.onClose(i);
        }
    }

    @Override
    public void connect(String url) {
        this.socketUrl = url;
        final int connect = ++connects;
        if (null != webSocket) {
            webSocket.cancel();
        }
        Request request = new Request.Builder()
                .url(url)
                .build();
        webSocket = okHttpClient.newWebSocket(request, new WebSocketListener() {

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                // A successful open ends the failure run, so a later failure reports
                // onConnectRetry again.
                hasRetried = false;
                if (null != socketConnectRetry) {
                    socketConnectRetry.reset();
                    socketConnectRetry.startHeartbeat(ConnectWebSocket.this);
                }
                RtcLogTool.log("call onOpen()");
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                // Empty frames are dropped before parsing, so the listener never gets an event
                // built from nothing.
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                ConnectSocketEvent socketEvent = gson.fromJson(text, ConnectSocketEvent
                        .class);
                if (null != socketEventListener) {
                    socketEventListener.onReceiveEvent(socketEvent);
                }
                RtcLogTool.log("call onMessage() message:" + text);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
                RtcLogTool.log("call onClosing()");
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                if (connect != connects) {
                    // A socket that has been replaced by a later connect call is ignored.
                    return;
                }
                if (null != socketConnectRetry) {
                    if (!hasRetried && null != socketEventListener) {
                        socketEventListener.onConnectRetry();
                    }
                    hasRetried = true;
                    // The retry is given the stored URL, which a retry through connect sets again.
                    socketConnectRetry.retry(ConnectWebSocket.this, socketUrl);
                    socketConnectRetry.closeHeartbeat();
                }

                RtcLogTool.log("call onFailure()");
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                if (null != socketConnectRetry) {
                    socketConnectRetry.closeHeartbeat();
                }
                RtcLogTool.log("call onClosed()");
            }
        });
    }

    @Override
    public void onAudioMute(boolean isMute) {
        // For example, onAudioMute(true) sets audio to 0, and the next sendEvent reports audio 0.
        audio = isMute ? 0 : 1;
    }

    @Override
    public void onVideoMute(boolean isMute) {
        video = isMute ? 0 : 1;
    }

    @Override
    public void registerConnectCallback(ConnectSocketEventListener callback) {
        this.socketEventListener = callback;
    }

    @Override
    public void registerSocketCallback(SocketEventListener eventListener) {
        // Not used by this handler.
    }

    @Override
    public void sendEvent(String eventName) {
        // An empty name sends nothing.
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        ConnectSocketEvent socketEvent = new ConnectSocketEvent();
        socketEvent.setEvent(eventName);
        ConnectReceiveData data = new ConnectReceiveData();
        data.setRecordId(recordId);
        data.setUserName(userName);
        data.setUserPhone(userPhone);
        data.setUserPortrait(userPortrait);
        data.setAudio(audio);
        data.setVideo(video);
        socketEvent.setData(data);
        "CONNECTION_TIMEOUT".equals(eventName);

        String res = gson.toJson(socketEvent);
        RtcLogTool.log(res);
        // Nothing is sent before the first connect; frames are handed to the current socket even
        // if it is not open yet.
        if (null != webSocket && !TextUtils.isEmpty(res)) {
            webSocket.send(res);
        }
    }

}
