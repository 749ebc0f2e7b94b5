package com.dravator.basic.core.netty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.events.XYMsgEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import socket.ItemDivider;

/** A live screen starts the socket service; the server gets the screen's auth and its messages come back as events. */
@RunWith(RobolectricTestRunner.class)
public class NettyServiceTest {

    public static class LiveScreen extends NettyActivity {
        @Override
        public int getContentView() {
            return R.layout.view_comment;
        }

        @Override
        public void initData() {
        }
    }

    private final List<XYMsgEvent> events = new ArrayList<>();

    @Subscribe
    public void onMessage(XYMsgEvent event) {
        events.add(event);
    }

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
        ItemDivider.getInstance().disconnect();
    }

    @Test
    public void serverMessagesReachTheScreen() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            LiveScreen screen = Robolectric.buildActivity(LiveScreen.class).create().get();
            screen.nettyEnabled = true;
            screen.token = "token-1";
            screen.appId = "app-1";
            screen.roomId = "room-1";
            screen.socketHost = server.getInetAddress().getHostAddress();
            screen.socketPort = server.getLocalPort();
            screen.startSocket();

            // The host's part: the system creates the started service and hands it the intent.
            Intent started = shadowOf(screen).getNextStartedService();
            NettyService service = Robolectric.buildService(NettyService.class, started).create().get();
            service.onStartCommand(started, 0, 1);

            server.setSoTimeout(5000);
            try (Socket client = server.accept()) {
                client.setSoTimeout(5000);
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                // The connect result reaches the screen's handler on the main thread, which then authenticates.
                waitFor(() -> in.ready(), 5000);
                String auth = in.readLine();
                assertTrue(auth, auth.contains("\"token\":\"token-1\"") && auth.contains("\"roomId\":\"room-1\""));

                OutputStream out = client.getOutputStream();
                out.write("{\"msgType\":1,\"msg\":\"a\"}/n{\"msgType\":2,\"msg\":\"b\"}".getBytes(StandardCharsets.UTF_8));
                out.flush();
                waitFor(() -> events.size() == 2, 5000);
                assertEquals(2, events.size());
            }
        }
    }

    private interface Condition {
        boolean holds() throws Exception;
    }

    /** Runs the main looper until the condition holds or the time is up. */
    private static void waitFor(Condition condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!condition.holds() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
