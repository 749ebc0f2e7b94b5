/*
 * Keeps the socket link alive for NettyActivity screens. onStartCommand takes auth, host and port
 * from the intent, makes itself the SocketConnection listener and connects. NetworkReceiver calls
 * connectSocket again whenever a Wi-Fi or mobile network becomes active. Connect results and
 * server text go back through sendToActivity as Message codes to the activity NettyActivityManager
 * reports as current. onDestroy unregisters the receiver, sets state 0 and disconnects the shared
 * connection.
 */
package com.dravator.basic.core.netty;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import androidx.annotation.Nullable;

import manager.NettyActivityManager;

import com.dravator.basic.dao.model.others.AutherBean;

import socket.SocketConnection;
import socket.SocketListener;

/**
 * Started service that connects SocketConnection using the host, port and auth from the start intent.
 * It forwards socket callbacks to the current NettyActivity's handler as messages.
 */
public class NettyService extends Service implements SocketListener {

    public static final String TAG = NettyService.class.getName();

    public NetworkReceiver networkReceiver;

    public AutherBean authorInfo;

    public String socketHost;

    public int socketPort;

    /**
     * Binding is not offered; the service is driven only through startService and stopService.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onMessage(String message) {
        Log.e(TAG, "来自服务器的消息 =1111===》" + message);
        sendToActivity(NettyActivity.MSG_FROM_SERVER, message);
    }

    @Override
    public void onConnectResult(int statusCode) {
        // Only status 1 counts as success. Success sends MSG_NET_SUCCESSFUL, which makes the
        // activity authenticate. Any other status sends MSG_NET_WORK_ERROR.
        if (statusCode == 1) {
            Log.e(TAG, "connect" + " sucessful");
            SocketConnection.getInstance().setState(5);
            sendToActivity(NettyActivity.MSG_NET_SUCCESSFUL, "connect sucessful");
        } else {
            Log.e(TAG, "connect fail statusCode = " + statusCode);
            sendToActivity(NettyActivity.MSG_NET_WORK_ERROR, "服务器连接失败");
        }
    }

    /**
     * Skips when already connected. Each call that does connect runs on a new thread, with host
     * and port read from the fields set by the latest onStartCommand.
     */
    public final void connectSocket() {
        Log.e(TAG, "connect: ip- " + socketHost + "   port- " + socketPort);
        if (!SocketConnection.getInstance().isConnected()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    SocketConnection.getInstance().connect(getSocketHost(NettyService.this), getSocketPort(NettyService.this));
                }
            }).start();
        }
    }

    /**
     * Static accessors used by the anonymous Runnable and by NetworkReceiver to reach this
     * instance's fields.
     */
    public static String getSocketHost(NettyService nettyService) {
        return nettyService.socketHost;
    }

    public static int getSocketPort(NettyService nettyService) {
        return nettyService.socketPort;
    }

    public static void connectOnNetwork(NettyService nettyService) {
        nettyService.connectSocket();
    }

    public final void sendToActivity(int what, String message) {
        // Only the current registered activity receives the code; if none is registered the
        // message is dropped.
        NettyActivity activity = NettyActivityManager.getInstance().getCurrentActivity();
        if (activity != null) {
            // Message.obtain takes a pooled Message; sendMessage queues it for the handler's own
            // thread.
            Message msg = Message.obtain();
            msg.what = what;
            msg.obj = message;
            activity.getHandler().sendMessage(msg);
        }
    }

    public final void authenticate() {
        SocketConnection.getInstance().authenticate(authorInfo, null);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // service.
        networkReceiver = new NetworkReceiver();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(networkReceiver);
        SocketConnection.getInstance().setState(0);
        SocketConnection.getInstance().disconnect();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart after the process was killed brings no intent, so no host, port or
        // auth to connect with: the service stops until a screen starts it again.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        authorInfo = intent.getParcelableExtra("AuthorInfo");
        socketHost = intent.getStringExtra("SOCKET_HOST");
        // Port falls back to 0 when the extra is absent.
        socketPort = intent.getIntExtra("SOCKET_PORT", 0);
        // The listener is set before connecting so that onConnectResult for this connect reaches
        // this service.
        SocketConnection.getInstance().setListener(this);
        connectSocket();
        return super.onStartCommand(intent, flags, startId);
    }

    public class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // Only an active Wi-Fi or mobile network triggers a reconnect; no network or any other
            // type does nothing, and connectSocket skips when already connected.
            boolean status = activeNetwork != null &&
                    (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI ||
                            activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE);
            if (status) {
                connectOnNetwork(NettyService.this);
                Log.e(TAG, "connecting ...");
            }
        }
    }
}
