/*
 * Stand-in for the app's content server (the real one can't be had): a small working replacement
 * on okhttp's MockWebServer, which serves HTTP and WebSockets on one port. It serves the paths of
 * the app's Retrofit interfaces (app/api) from the data in Store, which seed.json fills at start;
 * Routes holds the endpoints. Every answer carries the fields of the app's response wrappers:
 * status/msg (BaseResponse), code/message (BaseResponse2) and mes (BaseResponse3); 200 is success,
 * anything else an error, and a lost or missing login is msg "415" with status 500. The call
 * sockets (planningapi/ws/room/{recordId}, planningapi/ws/rtc/{roomId}/{userId}) pass each text
 * frame on to the other sockets of the room. The live screens' chat goes to ChatRelay, on a port of its own that
 * the user-sig answers name.
 *
 * Run: java -cp gson.jar:okhttp.jar:okio.jar:mockwebserver.jar:junit.jar:classes server.ContentServer
 * [port] [seed.json]  (port 18080 by default, 0 takes a free port; it prints the port it took). The chat's
 * user-sig routes encrypt with the app's own advert.SecretUtils, so the app's classes (target/classes) go on it too.
 * Tests: ContentServer.start(0) returns the port, ContentServer.stop() ends it. The app reaches it
 * through app.server.url or server_base_url.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class ContentServer {
    public static final int DEFAULT_PORT = 18080;
    /** The reporter connection's socket (room/{recordId}) and a call's socket (rtc/{roomId}/{userId}). */
    private static final Pattern SOCKET = Pattern.compile("planningapi/ws/(room/[^/?]+|rtc/[^/?]+)(/[^/?]+)?");
    /** Kept so that its level stays: one line per request is not logged. */
    private static final Logger LOG = Logger.getLogger(MockWebServer.class.getName());
    private static final Map<String, Set<WebSocket>> ROOMS = new ConcurrentHashMap<>();
    private static MockWebServer server;
    private static Store store;
    private static ChatRelay chat;

    private ContentServer() {
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT,
                args.length > 1 ? Paths.get(args[1]) : null);
        System.out.println("content server on port " + port);
    }

    /** Starts on the port (0 = a free one) with the seed next to the sources; returns the port. */
    public static int start(int port) throws IOException {
        return start(port, null);
    }

    public static synchronized int start(int port, Path seed) throws IOException {
        stop();
        try (InputStream in = openSeed(seed)) {
            store = new Store(in);
        }
        LOG.setLevel(Level.WARNING);
        chat = new ChatRelay();
        server = new MockWebServer();
        Store served = store;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest rq) {
                Matcher m = SOCKET.matcher(rq.getPath().replaceFirst("^/+", "").replaceFirst("\\?.*", ""));
                if (m.matches()) {
                    return new MockResponse().withWebSocketUpgrade(new Relay(m.group(1), served));
                }
                // one request at a time, as the handlers expect
                synchronized (served) {
                    return serve(rq, served);
                }
            }
        });
        server.start(InetAddress.getLoopbackAddress(), port);
        return server.getPort();
    }

    /** How many requests the server has taken since it started. */
    public static synchronized int requestCount() {
        return server == null ? 0 : server.getRequestCount();
    }

    /** The chat relay's port, which the user-sig answers name. */
    static int chatPort() {
        return chat.port();
    }

    /** How many members have joined the chat room. */
    public static int chatMembers(String roomId) {
        return chat.members(roomId);
    }

    /** The table's row with the id as the server holds it now, or null. */
    public static synchronized JsonObject row(String table, String id) {
        return store.find(table, "id", id);
    }

    /** Stops the server; the open sockets are closed first with code 1000. */
    public static synchronized void stop() {
        if (server != null) {
            boolean open = false;
            for (Set<WebSocket> room : ROOMS.values()) {
                for (WebSocket ws : room) {
                    open |= ws.close(1000, "server stopped");
                }
            }
            ROOMS.clear();
            try {
                if (open) {
                    Thread.sleep(200); // the close frames go out before the connections end
                }
                server.shutdown();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            server = null;
            chat.close();
            chat = null;
        }
    }

    /**
     * One socket of a room: each text frame it sends goes on to the room's other sockets, except the
     * heartbeat (SESSION_KEEPING), which is for the server. A reporter connection's last event stays
     * on its connections row (lastEvent): a hang-up (CAT_CONNECT) ends it (state 2), a refusal
     * (CONNECTION_REJECT) refuses it (state 3), as getConnectionDetail then shows.
     */
    private static final class Relay extends WebSocketListener {
        private final String room;
        private final Store store;

        Relay(String room, Store store) {
            this.room = room;
            this.store = store;
        }

        @Override
        public void onOpen(WebSocket ws, Response response) {
            ROOMS.computeIfAbsent(room, k -> ConcurrentHashMap.newKeySet()).add(ws);
        }

        @Override
        public void onMessage(WebSocket ws, String text) {
            JsonElement msg;
            try {
                msg = JsonParser.parseString(text);
            } catch (RuntimeException e) {
                msg = null;
            }
            JsonElement event = msg != null && msg.isJsonObject() ? msg.getAsJsonObject().get("event") : null;
            String name = event == null || event.isJsonNull() ? "" : event.getAsString();
            if (name.equals("SESSION_KEEPING")) {
                return;
            }
            if (room.startsWith("room/") && !name.isEmpty()) {
                JsonObject changes = new JsonObject();
                changes.addProperty("lastEvent", name);
                if (name.equals("CAT_CONNECT") || name.equals("CONNECTION_REJECT")) {
                    changes.addProperty("state", name.equals("CAT_CONNECT") ? 2 : 3);
                }
                store.update("connections", "id", room.substring(5), changes);
            }
            for (WebSocket other : ROOMS.getOrDefault(room, ConcurrentHashMap.newKeySet())) {
                if (other != ws) {
                    other.send(text);
                }
            }
        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            leave(ws);
            ws.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            leave(ws);
        }

        private void leave(WebSocket ws) {
            Set<WebSocket> sockets = ROOMS.get(room);
            if (sockets != null) {
                sockets.remove(ws);
            }
        }
    }

    /** The seed: the given file, else seed.json on the class path, else stubs/server/seed.json. */
    private static InputStream openSeed(Path seed) throws IOException {
        if (seed != null) {
            return Files.newInputStream(seed);
        }
        InputStream in = ContentServer.class.getResourceAsStream("/seed.json");
        if (in != null) {
            return in;
        }
        return new FileInputStream(seedFile().toFile());
    }

    /** stubs/server/seed.json: the file that app.server.seed names, else the one beside the working folder. */
    private static Path seedFile() {
        Path p = Paths.get(System.getProperty("app.server.seed", "stubs/server/seed.json"));
        return Files.exists(p) ? p : Paths.get(System.getProperty("user.dir")).resolve("../stubs/server/seed.json").normalize();
    }

    /** A plain file beside seed.json (the seed's pictures, img/...); else null. */
    private static byte[] plainFile(String path) throws IOException {
        Path p = seedFile().resolveSibling(path);
        return Files.isRegularFile(p) ? Files.readAllBytes(p) : null;
    }

    private static MockResponse serve(RecordedRequest rq, Store store) {
        JsonElement answer;
        int httpStatus = 200;
        try {
            Req r = new Req(rq, store);
            byte[] picture = r.path.startsWith("img/") ? plainFile(r.path) : store.kept(r.path);
            if (picture != null) {
                return new MockResponse().setHeader("Content-Type", r.path.endsWith(".png") ? "image/png" : "image/jpeg").setBody(new okio.Buffer().write(picture));
            }
            Routes.Handler h = Routes.TABLE.get(r.path);
            if (h == null) {
                // one file per id (json/channel/{code}.channeljson): its handler stands under "*"
                h = Routes.TABLE.get(r.path.replaceFirst("[^/]*(\\.[^./]*)$", "*$1"));
            }
            if (h == null) {
                // one folder per id (json/channel/{code}/list.json): the same
                h = Routes.TABLE.get(r.path.replaceFirst("[^/]*(/[^/]*)$", "*$1"));
            }
            if (rq.getMethod().equals("PUT") && r.path.startsWith("uploads/")) {
                // a file put at an address that getOSSConfig handed out: kept as an upload
                JsonObject row = new JsonObject();
                row.addProperty("objectName", r.path);
                row.addProperty("size", r.size);
                store.keep(r.path, r.raw); // its bytes are served at its address
                answer = Routes.flat(store.insert("uploads", row));
            } else if (h != null) {
                answer = h.handle(r);
            } else if ((answer = store.file(r.path)) == null) {
                httpStatus = 404;
                answer = Routes.error(404, "no such path: " + r.path);
            }
        } catch (Fail f) {
            answer = Routes.error(f.status, f.getMessage());
        } catch (RuntimeException | IOException e) {
            answer = Routes.error(500, "bad request: " + e);
        }
        return new MockResponse().setResponseCode(httpStatus)
                .setHeader("Content-Type", "application/json;charset=UTF-8").setBody(answer.toString());
    }

    /** An error answer: the status and message the app's wrappers read. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** One request: its path without leading slashes, its query, form or JSON fields, and the caller. */
    static final class Req {
        final String path;
        final Map<String, String> params = new HashMap<>();
        /** The file parts' contents by file name. */
        final Map<String, byte[]> files = new HashMap<>();
        final Store store;
        final String token;
        final String host;
        int size;
        /** The body's bytes as sent. */
        final byte[] raw;
        JsonElement body;

        Req(RecordedRequest rq, Store store) throws IOException {
            this.store = store;
            String target = rq.getPath();
            int q = target.indexOf('?');
            // the path as sent, decoded (one that starts with "//", a named address's path as ClassifySearch's, too)
            String p = URLDecoder.decode((q < 0 ? target : target.substring(0, q)).replace("+", "%2B"), "UTF-8");
            String named = rq.getHeader("BaseUrlName");
            if (named != null && p.equals("/")) {
                // a request sent to the root for the address its BaseUrlName header names
                java.net.URI uri = java.net.URI.create(named.trim());
                p = uri.getPath() == null ? "/" : uri.getPath();
                form(uri.getRawQuery());
            }
            while (p.startsWith("/")) {
                p = p.substring(1);
            }
            path = p;
            form(q < 0 ? null : target.substring(q + 1));
            String type = String.valueOf(rq.getHeader("Content-Type"));
            host = rq.getHeader("Host");
            raw = rq.getBody().readByteArray();
            String text = new String(raw, StandardCharsets.UTF_8);
            size = text.length();
            if (type.contains("json") && !text.isEmpty()) {
                body = JsonParser.parseString(text);
                if (body.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
                        if (e.getValue().isJsonPrimitive()) {
                            params.put(e.getKey(), e.getValue().getAsString());
                        }
                    }
                }
            } else if (type.contains("multipart")) {
                multipart(new String(raw, StandardCharsets.ISO_8859_1));
            } else {
                form(text);
            }
            String t = rq.getHeader("token") != null ? rq.getHeader("token") : rq.getHeader("utoken");
            token = t != null ? t : first("us", "token", "userToken");
        }

        private void form(String raw) throws IOException {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                params.put(k, v);
            }
        }

        /** Text parts become fields; a file part becomes a field holding its file name, its bytes kept in files. */
        private void multipart(String text) {
            for (String part : text.split("\r\n--")) {
                int head = part.indexOf("\r\n\r\n");
                int name = part.indexOf("name=\"");
                if (head < 0 || name < 0 || name > head) {
                    continue;
                }
                String key = part.substring(name + 6, part.indexOf('"', name + 6));
                int file = part.indexOf("filename=\"");
                String content = part.substring(head + 4);
                if (file >= 0 && file < head) {
                    String value = part.substring(file + 10, part.indexOf('"', file + 10));
                    files.put(value, content.getBytes(StandardCharsets.ISO_8859_1));
                    params.put(key, value);
                } else {
                    params.put(key, new String(content.replaceAll("\r\n$", "").getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        /** The first non-empty field of these names, else null. */
        String first(String... names) {
            for (String n : names) {
                String v = params.get(n);
                if (v != null && !v.isEmpty()) {
                    return v;
                }
            }
            return null;
        }

        /** The first non-empty field of these names; its absence is an error answer. */
        String need(String... names) {
            String v = first(names);
            if (v == null) {
                throw new Fail(500, "missing " + names[0]);
            }
            return v;
        }

        int num(int dflt, String... names) {
            String v = first(names);
            try {
                return v == null ? dflt : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new Fail(500, "not a number: " + names[0]);
            }
        }

        /**
         * The logged-in user: by the token header or the us/token field, else by a userId/memberId/
         * uploaderId field that names a user with an open session (calls that carry no token); else null.
         */
        JsonObject user() {
            String id = store.userOf(token);
            if (id == null && token == null && store.loggedIn(first("userId", "memberId", "uploaderId"))) {
                id = first("userId", "memberId", "uploaderId");
            }
            return id == null ? null : store.find("users", "id", id);
        }

        /** The logged-in user; without one the app's "login lost" answer (msg 415). */
        JsonObject needUser() {
            JsonObject u = user();
            if (u == null) {
                throw new Fail(500, "415");
            }
            return u;
        }

        List<JsonObject> rows(String table, java.util.function.Predicate<JsonObject> where) {
            return store.select(table, where);
        }
    }
}
