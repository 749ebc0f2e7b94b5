/*
 * Stand-in for the app's content server (the real one can't be had): a small working replacement
 * on the JDK's HTTP server. It serves the paths of the app's Retrofit interfaces (app/api) from
 * the data in Store, which seed.json fills at start; Routes holds the endpoints. Every answer
 * carries the fields of the app's response wrappers: status/msg (BaseResponse), code/message
 * (BaseResponse2) and mes (BaseResponse3); 200 is success, anything else an error, and a lost or
 * missing login is msg "415" with status 500.
 *
 * Run: java -cp gson.jar:classes server.ContentServer [port] [seed.json]  (port 18080 by default,
 * 0 takes a free port; it prints the port it took). Tests: ContentServer.start(0) returns the port,
 * ContentServer.stop() ends it. The app reaches it through app.server.url or server_base_url.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ContentServer {
    public static final int DEFAULT_PORT = 18080;
    private static HttpServer server;
    private static Store store;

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
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ContentServer::serve);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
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
        Path p = Paths.get(System.getProperty("app.server.seed", "stubs/server/seed.json"));
        if (!Files.exists(p)) {
            p = Paths.get(System.getProperty("user.dir")).resolve("../stubs/server/seed.json").normalize();
        }
        return new FileInputStream(p.toFile());
    }

    private static void serve(HttpExchange ex) throws IOException {
        JsonElement answer;
        int httpStatus = 200;
        try {
            Req r = new Req(ex, store);
            Routes.Handler h = Routes.TABLE.get(r.path);
            if (h == null) {
                // one file per id (json/channel/{code}.channeljson): its handler stands under "*"
                h = Routes.TABLE.get(r.path.replaceFirst("[^/]*(\\.[^./]*)$", "*$1"));
            }
            if (ex.getRequestMethod().equals("PUT") && r.path.startsWith("uploads/")) {
                // a file put at an address that getOSSConfig handed out: kept as an upload
                JsonObject row = new JsonObject();
                row.addProperty("objectName", r.path);
                row.addProperty("size", r.size);
                answer = Routes.flat(store.insert("uploads", row));
            } else if (h != null) {
                answer = h.handle(r);
            } else if ((answer = store.file(r.path)) == null) {
                httpStatus = 404;
                answer = Routes.error(404, "no such path: " + r.path);
            }
        } catch (Fail f) {
            answer = Routes.error(f.status, f.getMessage());
        } catch (RuntimeException e) {
            answer = Routes.error(500, "bad request: " + e);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(httpStatus, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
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
        final Store store;
        final String token;
        final String host;
        int size;
        JsonElement body;

        Req(HttpExchange ex, Store store) throws IOException {
            this.store = store;
            java.net.URI target = ex.getRequestURI();
            // a path that starts with "//" (a named address's path, as ClassifySearch's) reads as an authority
            String p = target.getScheme() == null && target.getAuthority() != null ? "//" + target.getAuthority() + target.getPath() : target.getPath();
            String named = ex.getRequestHeaders().getFirst("BaseUrlName");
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
            form(ex.getRequestURI().getRawQuery());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            host = ex.getRequestHeaders().getFirst("Host");
            String text = read(ex.getRequestBody());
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
                multipart(text);
            } else {
                form(text);
            }
            String t = ex.getRequestHeaders().getFirst("token");
            token = t != null ? t : first("us", "token", "userToken");
        }

        private static String read(InputStream in) throws IOException {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buf.write(chunk, 0, n);
            }
            return buf.toString("UTF-8");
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

        /** Text parts become fields; a file part becomes a field holding its file name. */
        private void multipart(String text) {
            for (String part : text.split("\r\n--")) {
                int head = part.indexOf("\r\n\r\n");
                int name = part.indexOf("name=\"");
                if (head < 0 || name < 0 || name > head) {
                    continue;
                }
                String key = part.substring(name + 6, part.indexOf('"', name + 6));
                int file = part.indexOf("filename=\"");
                String value = file >= 0 && file < head
                        ? part.substring(file + 10, part.indexOf('"', file + 10))
                        : part.substring(head + 4).replaceAll("\r\n$", "");
                params.put(key, value);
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
