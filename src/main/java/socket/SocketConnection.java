package socket;

import com.dravator.basic.dao.model.others.AutherBean;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import json.JsonUtils;

/**
 * The one socket connection of the live screens (NettyService, NettyActivity): connects to the host and port,
 * reads what the server sends on its own thread and hands each read to the listener, and writes the
 * authentication as one JSON line. state is the screen's connection state (0 closed, 5 in a room), roomId the
 * room it is in.
 */
public class SocketConnection {
    private static final int CONNECT_TIMEOUT_MS = 10000;
    private static SocketConnection instance;

    private Socket socket;
    private SocketListener listener;
    private int state;
    private String roomId;

    public static synchronized SocketConnection getInstance() {
        if (instance == null) instance = new SocketConnection();
        return instance;
    }

    public void setListener(SocketListener listener) {
        this.listener = listener;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public synchronized boolean isConnected() {
        return socket != null && socket.isConnected() && !socket.isClosed();
    }

    /** Blocks while connecting, so callers run it off the main thread; the result goes to onConnectResult. */
    public void connect(String host, int port) {
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
        } catch (IOException | IllegalArgumentException e) {
            closeQuietly(s);
            if (listener != null) listener.onConnectResult(0);
            return;
        }
        synchronized (this) {
            disconnect();
            socket = s;
        }
        if (listener != null) listener.onConnectResult(1);
        read(s);
    }

    private void read(Socket s) {
        char[] buffer = new char[8192];
        try {
            InputStream raw = s.getInputStream();
            Reader in = new InputStreamReader(raw, StandardCharsets.UTF_8);
            int n;
            while ((n = in.read(buffer)) > 0) {
                if (listener != null) listener.onMessage(new String(buffer, 0, n));
            }
        } catch (IOException ignored) {
            // closed by disconnect or by the server
        }
        synchronized (this) {
            if (socket == s) socket = null;
        }
        closeQuietly(s);
    }

    /** Sends the auth info (app, user, room and token) as a JSON line; onSent runs once it is written. */
    public void authenticate(AutherBean authorInfo, Runnable onSent) {
        final String line = JsonUtils.toJson(authorInfo) + "\n";
        final Socket s;
        synchronized (this) {
            s = socket;
        }
        if (s == null) return;
        new Thread(() -> {
            try {
                OutputStream out = s.getOutputStream();
                out.write(line.getBytes(StandardCharsets.UTF_8));
                out.flush();
                if (onSent != null) onSent.run();
            } catch (IOException ignored) {
                // the read thread sees the closed socket
            }
        }).start();
    }

    public synchronized void disconnect() {
        if (socket != null) {
            closeQuietly(socket);
            socket = null;
        }
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }
}
