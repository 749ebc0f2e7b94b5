/*
 * Base screen that runs one socket session and turns server text into EventBus events. startSocket
 * builds an AutherBean from token, appId, userId and roomId and starts NettyService with it,
 * together with the host and port. The service connects the shared SocketConnection and sends
 * result codes back to the MessageHandler of whichever registered activity is current. On a
 * successful connect the handler authenticates with authorInfo. On server text it splits the text
 * into JSON objects and posts each one. Subclasses set nettyEnabled, token and the other fields
 * before startSocket runs.
 */
package com.dravator.basic.core.netty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.events.XYMsgEvent;
import com.dravator.basic.dao.model.others.AutherBean;
import com.dravator.basic.dao.model.others.XYMsgBean;

import advert.DeviceId;

import manager.NettyActivityManager;

import click.guard.LogUtil2;

import socket.SocketConnection;

import java.lang.ref.WeakReference;

import json.JsonUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class NettyActivity extends BaseActivity {

    public String className;
    public MessageHandler handler;

    /**
     * Gates startSocket and the teardown in onDestroy; while false, startSocket does nothing even
     * when a token is set.
     */
    public boolean nettyEnabled;
    /**
     * When true together with nettyEnabled, onPause stops NettyService and onResume starts it
     * again, so the service runs only while this screen is in front.
     */
    public boolean resumeConnect;
    public String socketHost;
    public int socketPort;
    public String token;
    public String appId;
    public String userId;
    public String roomId;

    /**
     * Built anew on each startSocket run and kept for the handler, which authenticates with it
     * once the connect succeeds; null until the first run.
     */
    public AutherBean authorInfo;

    public int chatRoomType;

    /**
     * Message.what codes shared with NettyService.sendToActivity and switched on in
     * MessageHandler.
     */
    public static final int MSG_FROM_SERVER = 1;
    public static final int MSG_NET_WORK_ERROR = 2;
    public static final int MSG_NET_SUCCESSFUL = 3;

    public int chatType;

    /**
     * Parses one JSON message into an XYMsgBean and passes it, wrapped in an XYMsgEvent, to
     * EventBus.getDefault().post. A null parse result is skipped, and parse exceptions are logged and dropped.
     */
    public void dispatchMessage(String message) {
        try {
            XYMsgBean event = JsonUtils.fromJson(message, XYMsgBean.class);
            if (null != event) {
                EventBus.getDefault().post(new XYMsgEvent(event));
            }
        } catch (Exception e) {
            LogUtil2.error(e.toString());
        }
    }

    /**
     * Splits on the literal sequence close brace, slash, n, open brace, which removes the braces
     * at each cut, so each piece gets them back. Example: {"a":1}/n{"b":2} splits into {"a":1 and
     * "b":2}; piece 0 gets a closing brace and the last piece an opening one, giving two whole
     * objects. Middle pieces lost both braces and get both back. Text with no separator is
     * dispatched whole.
     */
    public void dispatchMessages(String message){
        String[] msgArray = message.split("\\}/n\\{");
        if (msgArray.length > 1) {
            for(int i = 0; i < msgArray.length; i++){
                if (i == 0) {
                    dispatchMessage(msgArray[i] + "}");
                } else if (i == msgArray.length - 1) {
                    dispatchMessage("{" + msgArray[i]);
                } else {
                    dispatchMessage("{" + msgArray[i] + "}");
                }
            }
        } else {
            dispatchMessage(message);
        }
    }

    public void startSocket() {
        // Needs both nettyEnabled and a non-empty token; otherwise nothing changes, not even
        // authorInfo.
        if (nettyEnabled && !TextUtils.isEmpty(token)) {
            SocketConnection.getInstance().setRoomId(roomId);
            // Sets state 5 on the shared connection before the service starts;
            // NettyService.onConnectResult sets the same value on success and its onDestroy sets
            // 0.
            SocketConnection.getInstance().setState(5);
            authorInfo = new AutherBean();
            // With no userId the session uses the appId field; with a userId, the device UUID
            // replaces appId and userId is added.
            if (TextUtils.isEmpty(userId)) {
                authorInfo.setAppId(appId);
            } else {
                String device = DeviceId.getDeviceUuid();
                authorInfo.setAppId(device);
                authorInfo.setUserId(userId);
            }
            authorInfo.setRoomId(roomId);
            authorInfo.setToken(token);
            Intent startServiceIntent = new Intent(NettyActivity.this, NettyService.class);
            // These three extra keys must match the ones NettyService.onStartCommand reads.
            startServiceIntent.putExtra("AuthorInfo", authorInfo);
            startServiceIntent.putExtra("SOCKET_HOST", socketHost);
            startServiceIntent.putExtra("SOCKET_PORT", socketPort);
            startService(startServiceIntent);
        }
    }

    public void stopSocket() {
        Intent intent = new Intent(NettyActivity.this, NettyService.class);
        stopService(intent);
    }

    public MessageHandler getHandler() {
        return handler;
    }

    /**
     * handler exists only after this runs. NettyService.sendToActivity calls getHandler on the
     * current activity and uses the result directly.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NettyActivityManager.getInstance().register(this);
        handler = new MessageHandler(this);
        className = getClass().getName();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The service and the SocketConnection are torn down only if this screen enabled
        // sockets.
        if (nettyEnabled) {
            stopSocket();
            SocketConnection.getInstance().disconnect();
        }
        NettyActivityManager.getInstance().unregister(this);
    }

    public class MessageHandler extends Handler {
        public WeakReference<NettyActivity> activityRef;

        public MessageHandler(NettyActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * Messages are ignored once the activity reference has been cleared. The what values match
         * the codes NettyService.sendToActivity sends: MSG_FROM_SERVER, MSG_NET_WORK_ERROR and
         * MSG_NET_SUCCESSFUL.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (null != activityRef && null != activityRef.get()) {
                NettyActivity activity = activityRef.get();
                switch (msg.what) {
                    case MSG_NET_WORK_ERROR:
                        break;
                    case MSG_FROM_SERVER: //来自服务器的消息
                        // obj is always a String, because sendToActivity only takes String payloads.
                        activity.dispatchMessages((String) msg.obj);
                        break;
                    case MSG_NET_SUCCESSFUL: //连接成功
                         // authorInfo here is the field of the enclosing activity that created
                         // this handler, as last built by its startSocket.
                         SocketConnection.getInstance().authenticate(authorInfo, null);
                         break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (resumeConnect && nettyEnabled) {
            stopSocket();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumeConnect && nettyEnabled) {
            startSocket();
        }
    }
}
