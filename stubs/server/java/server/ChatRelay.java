/*
 * Stand-in for the live screens' chat service (the real one can't be had): a small TCP relay on 127.0.0.1 and a
 * free port, started and stopped with ContentServer, whose user-sig answers hand its address to the screens. A
 * member's first line is its auth, the JSON that socket.SocketConnection writes (appId, userId, roomId, token): the
 * member joins that room. Each later line is a message frame (XYMsgBean JSON, several joined by "/n"), which goes on
 * as it came, in one write, to the room's other members, where NettyActivity/LivePresentActivity decode it.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class ChatRelay {
    private final ServerSocket server;
    private final Map<String, Set<Socket>> rooms = new ConcurrentHashMap<>();
    private final Set<Socket> members = ConcurrentHashMap.newKeySet();

    ChatRelay() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::accept, "chat relay");
        accept.setDaemon(true);
        accept.start();
    }

    int port() {
        return server.getLocalPort();
    }

    /** The members who have joined the room. */
    int members(String room) {
        Set<Socket> sockets = rooms.get(room);
        return sockets == null ? 0 : sockets.size();
    }

    void close() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        members.forEach(ChatRelay::closeQuietly);
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket member = server.accept();
                members.add(member);
                Thread serve = new Thread(() -> serve(member), "chat member");
                serve.setDaemon(true);
                serve.start();
            } catch (IOException e) {
                return; // closed
            }
        }
    }

    private void serve(Socket member) {
        Set<Socket> room = null;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(member.getInputStream(), StandardCharsets.UTF_8))) {
            String auth = in.readLine();
            JsonElement roomId = auth == null ? null : JsonParser.parseString(auth).getAsJsonObject().get("roomId");
            if (roomId == null || roomId.isJsonNull()) {
                return;
            }
            room = rooms.computeIfAbsent(roomId.getAsString(), k -> ConcurrentHashMap.newKeySet());
            room.add(member);
            for (String line; (line = in.readLine()) != null; ) {
                if (line.trim().isEmpty()) {
                    continue;
                }
                byte[] frame = line.getBytes(StandardCharsets.UTF_8);
                for (Socket other : room) {
                    if (other != member) {
                        send(other, frame);
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            // a lost member, or an auth that isn't JSON: it leaves
        } finally {
            if (room != null) {
                room.remove(member);
            }
            members.remove(member);
            closeQuietly(member);
        }
    }

    private static void send(Socket to, byte[] frame) {
        try {
            synchronized (to) {
                OutputStream out = to.getOutputStream();
                out.write(frame);
                out.flush();
            }
        } catch (IOException e) {
            closeQuietly(to); // its own thread sees the closed socket and takes it out of the room
        }
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }
}
