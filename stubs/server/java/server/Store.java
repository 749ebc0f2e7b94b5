/*
 * Stand-in for the app's content server (the real one can't be had): the one data store.
 * Named tables of JSON records, filled from seed.json at start, and the static JSON files that
 * the server's web root holds (advert, version and site files under json/...). What the app
 * posts is kept here and shows in later reads. Every method locks the store.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Store {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, JsonElement> files = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    /** The uploaded files' contents by the path they are served at. */
    private final Map<String, byte[]> kept = new HashMap<>();
    private long nextId = 100000;

    Store(InputStream seed) throws IOException {
        try (InputStreamReader in = new InputStreamReader(seed, StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(in).getAsJsonObject();
            for (Map.Entry<String, JsonElement> t : root.getAsJsonObject("tables").entrySet()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement e : t.getValue().getAsJsonArray()) {
                    rows.add(e.getAsJsonObject());
                }
                tables.put(t.getKey(), rows);
            }
            for (Map.Entry<String, JsonElement> f : root.getAsJsonObject("files").entrySet()) {
                files.put(f.getKey(), f.getValue());
            }
        }
    }

    synchronized List<JsonObject> select(String table, Predicate<JsonObject> where) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : tables.getOrDefault(table, new ArrayList<>())) {
            if (where.test(row)) {
                out.add(row.deepCopy());
            }
        }
        return out;
    }

    synchronized JsonObject find(String table, String field, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonObject row : tables.getOrDefault(table, new ArrayList<>())) {
            if (value.equals(text(row, field))) {
                return row.deepCopy();
            }
        }
        return null;
    }

    /** Adds the row first in its table (lists show the newest first), with a new id if it has none. */
    synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) {
            row.addProperty("id", String.valueOf(nextId++));
        }
        tables.computeIfAbsent(table, k -> new ArrayList<>()).add(0, row);
        return row.deepCopy();
    }

    synchronized int delete(String table, Predicate<JsonObject> where) {
        List<JsonObject> rows = tables.getOrDefault(table, new ArrayList<>());
        int before = rows.size();
        rows.removeIf(where);
        return before - rows.size();
    }

    /** Sets fields of the rows whose field equals value; returns how many it changed. */
    synchronized int update(String table, String field, String value, JsonObject changes) {
        int n = 0;
        for (JsonObject row : tables.getOrDefault(table, new ArrayList<>())) {
            if (value != null && value.equals(text(row, field))) {
                for (Map.Entry<String, JsonElement> c : changes.entrySet()) {
                    row.add(c.getKey(), c.getValue());
                }
                n++;
            }
        }
        return n;
    }

    /** Sets the field to "to" on the rows of every table whose field holds "from" (one user's rows become another's). */
    synchronized void move(String field, String from, String to) {
        for (List<JsonObject> rows : tables.values()) {
            for (JsonObject row : rows) {
                if (from.equals(text(row, field))) {
                    row.addProperty(field, to);
                }
            }
        }
    }

    /** Adds delta to a number field of the row with that id, not below 0; returns the new value or -1. */
    synchronized long bump(String table, String id, String field, long delta) {
        for (JsonObject row : tables.getOrDefault(table, new ArrayList<>())) {
            if (id != null && id.equals(text(row, "id"))) {
                long value = Math.max(0, (row.has(field) ? row.get(field).getAsLong() : 0) + delta);
                row.addProperty(field, value);
                return value;
            }
        }
        return -1;
    }

    synchronized JsonElement file(String path) {
        JsonElement f = files.get(path);
        return f == null ? null : f.deepCopy();
    }

    synchronized void keep(String path, byte[] content) {
        kept.put(path, content);
    }

    synchronized byte[] kept(String path) {
        return kept.get(path);
    }

    synchronized String login(String userId) {
        String token = "us" + Long.toHexString(Double.doubleToLongBits(Math.random())) + (nextId++);
        sessions.put(token, userId);
        return token;
    }

    synchronized String userOf(String token) {
        return token == null ? null : sessions.get(token);
    }

    synchronized boolean loggedIn(String userId) {
        return userId != null && sessions.containsValue(userId);
    }

    synchronized void logout(String token) {
        sessions.remove(token);
    }

    synchronized String newId() {
        return String.valueOf(nextId++);
    }

    static String text(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
