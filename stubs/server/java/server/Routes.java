/*
 * Stand-in for the app's content server (the real one can't be had): the endpoint table. Each path
 * of the app's Retrofit interfaces (app/api) and data sources (app/local) maps to one of a few
 * generic handlers over the Store's tables: a filtered, paged list; one row by id; an add that
 * keeps what the app sends; a relation (praise, collect, follow, booking) that moves a count; and
 * login/session calls. Answers are flat (the bean's fields beside status/msg), as the app's
 * response beans read them; "data" is added where the app reads the payload from it.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import advert.SecretUtils;
import server.ContentServer.Fail;
import server.ContentServer.Req;

final class Routes {
    interface Handler {
        JsonElement handle(Req r);
    }

    static final Map<String, Handler> TABLE = new HashMap<>();
    private static final Random RANDOM = new Random();

    private Routes() {
    }

    // ---- answers -------------------------------------------------------------------------

    static JsonObject error(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("code", status);
        o.addProperty("msg", msg);
        o.addProperty("message", msg);
        o.addProperty("mes", msg);
        return o;
    }

    /**
     * The chat relay's "host:port" as the screens read it: SecretUtils.decrypt(device id, text, 8, "string"), the
     * protocol's DES keyed by the device id through the app's own cipher, in hex.
     */
    static String chatAddress(String device) {
        String address = InetAddress.getLoopbackAddress().getHostAddress() + ":" + ContentServer.chatPort();
        try {
            byte[] sealed = SecretUtils.CipherFactory.create(device, SecretUtils.KEY_LENGTH).getEncryptor()
                    .doFinal(address.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : sealed) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new Fail(500, "no chat address for " + device + ": " + e);
        }
    }

    static JsonObject ok() {
        return error(200, "success");
    }

    /** The row's fields beside the success fields; a row's own field (a site's code) wins, but not over the reply's status. */
    static JsonObject flat(JsonObject row) {
        JsonObject o = ok();
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            if (!e.getKey().equals("status")) {
                o.add(e.getKey(), e.getValue());
            }
        }
        return o;
    }

    static JsonObject data(JsonElement payload) {
        JsonObject o = ok();
        o.add("data", payload);
        return o;
    }

    /** Flat, and the row again under "data", for the callers that read one or the other. */
    static JsonObject both(JsonObject row) {
        JsonObject o = flat(row);
        o.add("data", row);
        return o;
    }

    /** One page of rows: list, total, pageNum, pageSize, pages (pageNum/page/pageNo/current, pageSize/size/rows). */
    static JsonObject page(Req r, List<JsonObject> rows) {
        return page(r, rows, 20);
    }

    static JsonObject page(Req r, List<JsonObject> rows, int dflt) {
        int asked = r.num(dflt, "pageSize", "size", "rows", "limit", "count");
        int size = asked > 0 ? asked : dflt; // a page size of 0 (none set) asks for the default page
        int num = Math.max(1, r.num(1, "pageNum", "page", "pageNo", "current", "pageIndex"));
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(rows.size(), num * size); i++) {
            list.add(rows.get(i));
        }
        JsonObject o = ok();
        o.add("list", list);
        o.addProperty("total", rows.size());
        o.addProperty("pageNum", num);
        o.addProperty("pageSize", size);
        o.addProperty("pages", (rows.size() + size - 1) / size);
        o.addProperty("nextPage", num * size < rows.size());
        return o;
    }

    // ---- filters -------------------------------------------------------------------------

    /**
     * Row filters from specs: "p" (field p equals param p, when sent), "p=f" (field f equals param
     * p), "p~f" (field f contains param p, in any case), "p,f" (field f is one of the comma-separated param p),
     * ":f=v" (field f equals v) and "@f" (field f is the logged-in user's id; needs a login).
     */
    static Predicate<JsonObject> where(Req r, String... specs) {
        Predicate<JsonObject> all = row -> true;
        for (String spec : specs) {
            Predicate<JsonObject> p;
            if (spec.startsWith("@")) {
                String uid = Store.text(r.needUser(), "id");
                p = row -> uid.equals(Store.text(row, spec.substring(1)));
            } else if (spec.startsWith(":")) {
                String[] fv = spec.substring(1).split("=", 2);
                p = row -> fv[1].equals(Store.text(row, fv[0]));
            } else {
                String op = spec.contains("~") ? "~" : spec.contains(",") ? "," : "=";
                String[] pf = spec.split(op.equals("~") ? "~" : op.equals(",") ? "," : "=", 2);
                String field = pf.length > 1 ? pf[1] : pf[0];
                String value = r.first(pf[0]);
                if (value == null) {
                    continue;
                }
                if (op.equals("~")) {
                    p = row -> String.valueOf(Store.text(row, field)).toLowerCase().contains(value.toLowerCase());
                } else if (op.equals(",")) {
                    List<String> ids = Arrays.asList(value.split(","));
                    p = row -> ids.contains(Store.text(row, field));
                } else {
                    p = row -> value.equals(Store.text(row, field));
                }
            }
            all = all.and(p);
        }
        return all;
    }

    // ---- generic handlers ------------------------------------------------------------------

    /** A paged list of the table's rows that pass the filters. */
    static Handler list(String table, String... specs) {
        return r -> page(r, r.rows(table, where(r, specs)));
    }

    /** Each comment of the handler's list names its content's title (originalTitle, contentTitle) and type. */
    static Handler titled(Handler h) {
        return r -> {
            JsonObject o = h.handle(r).getAsJsonObject();
            for (JsonElement e : o.getAsJsonArray("list")) {
                JsonObject content = r.store.find("contents", "id", Store.text(e.getAsJsonObject(), "contentId"));
                if (content != null) {
                    e.getAsJsonObject().addProperty("originalTitle", Store.text(content, "title"));
                    e.getAsJsonObject().addProperty("contentTitle", Store.text(content, "title"));
                    e.getAsJsonObject().add("contentType", content.get("contentType"));
                }
            }
            return o;
        };
    }

    /** The handler's answer with its payload (all but the success fields) moved under "data". */
    static Handler inData(Handler h) {
        return r -> {
            JsonObject answer = h.handle(r).getAsJsonObject();
            JsonObject o = ok();
            JsonObject payload = new JsonObject();
            for (Map.Entry<String, JsonElement> e : answer.entrySet()) {
                if (!o.has(e.getKey())) {
                    payload.add(e.getKey(), e.getValue());
                }
            }
            o.add("data", payload);
            return o;
        };
    }

    /** The handler's page with each item's fields again under its "data" (where the news parser reads a sub-bean). */
    static Handler itemData(Handler h) {
        return r -> {
            JsonObject answer = h.handle(r).getAsJsonObject();
            answer.getAsJsonArray("list").forEach(e -> e.getAsJsonObject().add("data", e.getAsJsonObject().deepCopy()));
            return answer;
        };
    }

    /** The live server's page of lives (LiveNewBean): each live's start also as startTime, its state as liveState. */
    static Handler liveNew(Handler h) {
        return r -> {
            JsonObject answer = h.handle(r).getAsJsonObject();
            answer.getAsJsonArray("list").forEach(e -> {
                e.getAsJsonObject().addProperty("startTime", Store.text(e.getAsJsonObject(), "begintime"));
                e.getAsJsonObject().addProperty("liveState", Store.text(e.getAsJsonObject(), "state"));
            });
            return answer;
        };
    }

    /** The handler's page with each media item's fields again under "data" (NewsItemParser reads their MediaBean there). */
    static Handler mediaData(Handler h) {
        List<String> media = Arrays.asList("11", "13", "14", "15", "18");
        return r -> {
            JsonObject answer = h.handle(r).getAsJsonObject();
            answer.getAsJsonArray("list").forEach(e -> {
                if (media.contains(Store.text(e.getAsJsonObject(), "contentType"))) {
                    e.getAsJsonObject().add("data", e.getAsJsonObject().deepCopy());
                }
            });
            return answer;
        };
    }

    /** One row whose field equals the first sent of the params; an unknown or missing id is an error. */
    static JsonObject row(Req r, String table, String field, String... params) {
        String id = r.need(params);
        JsonObject row = r.store.find(table, field, id);
        if (row == null) {
            throw new Fail(500, "no such " + table + ": " + id);
        }
        return row;
    }

    static Handler one(String table, String field, String... params) {
        return r -> both(row(r, table, field, params));
    }

    /**
     * Keeps a new row of what the app sent (the need params must be there), with its author when
     * logged in (login: only then), and the time. bump "t.param.field" adds one to that field of
     * the t row named by the param. Answers the new row flat, its id included.
     */
    static Handler add(String table, boolean login, String[] need, String... bump) {
        return r -> {
            JsonObject user = login ? r.needUser() : r.user();
            JsonObject row = new JsonObject();
            for (String n : need) {
                r.need(n);
            }
            r.params.forEach((k, v) -> {
                if (!k.equals("us") && !k.equals("token")) {
                    row.addProperty(k, v);
                }
            });
            if (user != null) {
                author(row, user);
            }
            row.addProperty("createTime", now());
            row.addProperty("createtime", now());
            row.addProperty("publishTime", now());
            for (String b : bump) {
                String[] tpf = b.split("\\.");
                if (r.first(tpf[1]) != null && r.store.find(tpf[0], "id", r.first(tpf[1])) == null) {
                    throw new Fail(500, "no such " + tpf[0] + ": " + r.first(tpf[1]));
                }
            }
            for (String b : bump) {
                String[] tpf = b.split("\\.");
                r.store.bump(tpf[0], r.first(tpf[1]), tpf[2], 1);
            }
            return flat(r.store.insert(table, row));
        };
    }

    /** The media accounts that the user owns (its mediaList names them with isOwner 1). */
    static List<String> ownedMedia(JsonObject user) {
        List<String> owned = new ArrayList<>();
        for (JsonElement m : user.has("mediaList") ? user.getAsJsonArray("mediaList") : new JsonArray()) {
            if ("1".equals(Store.text(m.getAsJsonObject(), "isOwner"))) {
                owned.add(Store.text(m.getAsJsonObject(), "mediaId"));
            }
        }
        return owned;
    }

    static void author(JsonObject row, JsonObject user) {
        row.addProperty("userId", Store.text(user, "id"));
        row.addProperty("memberId", Store.text(user, "id"));
        for (String f : new String[]{"userName", "username", "nickName"}) {
            row.addProperty(f, Store.text(user, "username"));
        }
        row.addProperty("headimg", Store.text(user, "headimg"));
        row.addProperty("headImg", Store.text(user, "headimg"));
        row.addProperty("userHead", Store.text(user, "headimg"));
    }

    /**
     * Sets (on) or drops the user's relation rel to the target rows named by the params
     * (comma-separated ids allowed), moving count on each target row by one. Where no login is
     * needed (praise), a guest is kept by the device id it sends, else each praise just counts.
     */
    static Handler relate(String rel, String target, String count, boolean on, boolean login, String... params) {
        return r -> {
            JsonObject user = login ? r.needUser() : r.user();
            String device = r.first("deviceId", "deviceNo", "imei");
            String who = user != null ? Store.text(user, "id") : device != null ? "device:" + device : null;
            String ids = r.need(params);
            JsonObject last = ok();
            for (String id : ids.split(",")) {
                String key = id.contains("_") ? id.substring(0, id.indexOf('_')) : id;
                if (r.store.find(target, "id", key) == null) {
                    throw new Fail(500, "no such " + target + ": " + key);
                }
                Predicate<JsonObject> mine = row -> who.equals(Store.text(row, "userId"))
                        && key.equals(Store.text(row, "targetId"));
                boolean had = who != null && !r.rows(rel, mine).isEmpty();
                if (on && who == null) {
                    last.addProperty(count, r.store.bump(target, key, count, 1));
                } else if (on && !had) {
                    JsonObject row = new JsonObject();
                    row.addProperty("userId", who);
                    row.addProperty("targetId", key);
                    row.addProperty("type", r.first("type", "contentType"));
                    row.addProperty("createTime", now());
                    last = flat(r.store.insert(rel, row));
                    last.addProperty(count, r.store.bump(target, key, count, 1));
                } else if (!on && had) {
                    r.store.delete(rel, mine);
                    last.addProperty(count, r.store.bump(target, key, count, -1));
                } else {
                    throw new Fail(500, on ? "already done" : "not done before");
                }
            }
            return last;
        };
    }

    /** A paged list of the target rows the logged-in user holds relation rel to, newest first, that pass the filters (specs as where's). */
    static Handler mine(String rel, String target, String... specs) {
        return r -> {
            String uid = Store.text(r.needUser(), "id");
            Predicate<JsonObject> kept = where(r, specs);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject link : r.rows(rel, row -> uid.equals(Store.text(row, "userId")))) {
                JsonObject t = r.store.find(target, "id", Store.text(link, "targetId"));
                if (t != null && kept.test(t)) {
                    t.addProperty("collectId", Store.text(link, "id"));
                    t.addProperty("collectTime", Store.text(link, "createTime"));
                    rows.add(t);
                }
            }
            return page(r, rows);
        };
    }

    /** Changes fields of one row by id from what was sent; the row must exist (and be the user's if own). */
    static Handler edit(String table, boolean own, String... params) {
        return r -> {
            JsonObject row = row(r, table, "id", params);
            if (own && !Store.text(r.needUser(), "id").equals(Store.text(row, "userId"))) {
                throw new Fail(500, "not yours");
            }
            JsonObject changes = new JsonObject();
            r.params.forEach((k, v) -> {
                if (!k.equals("us") && !k.equals("token") && !k.equals("id") && !Arrays.asList(params).contains(k)) {
                    changes.addProperty(k, v);
                }
            });
            r.store.update(table, "id", Store.text(row, "id"), changes);
            return flat(r.store.find(table, "id", Store.text(row, "id")));
        };
    }

    /** Deletes the user's rows of the table named by the params (comma-separated ids). */
    static Handler remove(String table, String... params) {
        return r -> {
            String uid = Store.text(r.needUser(), "id");
            List<String> ids = Arrays.asList(r.need(params).split(","));
            int n = r.store.delete(table, row -> ids.contains(Store.text(row, "id"))
                    && uid.equals(Store.text(row, "userId")));
            if (n == 0) {
                throw new Fail(500, "no such " + table);
            }
            return ok();
        };
    }

    /** The call room named by roomId; an unknown one is the call server's 404. */
    static JsonObject rtcRoom(Req r) {
        JsonObject room = r.store.find("rtcRooms", "id", r.need("roomId"));
        if (room == null) {
            throw new Fail(404, "no such room");
        }
        return room;
    }

    /** The user's own invite code, plain ("" for none). */
    static String inviteCode(JsonObject user) {
        String kept = Store.text(user, "myInviteCode");
        return kept == null ? "" : new String(java.util.Base64.getDecoder().decode(kept), java.nio.charset.StandardCharsets.UTF_8);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static void on(Handler h, String... paths) {
        for (String p : paths) {
            TABLE.put(p, h);
        }
    }

    // ---- special handlers -------------------------------------------------------------------

    /** The counts of the content ids sent as "id_type,id_type" (contentIds/ids). */
    static JsonElement counts(Req r) {
        JsonObject user = r.user();
        JsonArray list = new JsonArray();
        for (String item : r.need("contentIds", "ids", "contentId").split(",")) {
            String id = item.contains("_") ? item.substring(0, item.indexOf('_')) : item;
            JsonObject c = r.store.find("contents", "id", id);
            if (c == null) {
                continue;
            }
            JsonObject b = new JsonObject();
            b.addProperty("beanId", id);
            for (String f : new String[]{"readCount", "visitCount", "praiseCount", "commentCount", "shareCount", "collectCount"}) {
                b.addProperty(f, c.has(f) ? c.get(f).getAsLong() : 0);
            }
            b.addProperty("praise", user != null && has(r, "praises", user, id));
            b.addProperty("collected", user != null && has(r, "collects", user, id));
            list.add(b);
        }
        JsonObject o = ok();
        o.add("list", list);
        return o;
    }

    static boolean has(Req r, String rel, JsonObject user, String id) {
        String uid = Store.text(user, "id");
        return !r.rows(rel, x -> uid.equals(Store.text(x, "userId")) && id.equals(Store.text(x, "targetId"))).isEmpty();
    }

    /** A content's detail with its counts and the user's praise/collect marks. */
    static JsonElement detail(Req r) {
        String id = r.need("id", "contentId");
        JsonObject item = r.store.find("contents", "id", id);
        // a live's feed item (its liveId) is read as the live itself
        String asked = item != null && Store.text(item, "liveId") != null ? Store.text(item, "liveId") : id;
        for (String other : new String[]{"lives", "liveReports"}) {
            if ((item == null || !asked.equals(id)) && r.store.find(other, "id", asked) != null) {
                JsonObject live = r.store.find(other, "id", asked);
                JsonObject user = r.user();
                live.addProperty("isPraise", user != null && has(r, "livePraises", user, asked) ? 1 : 0);
                live.addProperty("isAppointment", user != null && has(r, "bookings", user, asked) ? 1 : 0);
                return both(live);
            }
        }
        JsonObject c = row(r, "contents", "id", "id", "contentId");
        JsonObject user = r.user();
        c.addProperty("isPraise", user != null && has(r, "praises", user, id) ? 1 : 0);
        c.addProperty("isCollect", user != null && has(r, r.path.startsWith("mpapi") ? "mediaCollects" : "collects", user, id) ? 1 : 0);
        c.addProperty("isSubScribe", user != null && c.has("mediaId") && has(r, "follows", user, Store.text(c, "mediaId")) ? 1 : 0);
        return both(c);
    }

    /**
     * Comments of a content (id/contentId), newest first: first-level ones with their reply count
     * (childNum) and first two replies (list), or the replies of firstCommentId/replyId.
     */
    static Handler comments(boolean replies) {
        return r -> {
            String content = r.first("id", "contentId");
            // the media comments' replies name their first comment as id
            String parent = r.first("firstCommentId", "replyId", "commentId", replies ? "id" : "firstCommentId");
            if (replies && parent == null) {
                throw new Fail(500, "missing firstCommentId");
            }
            if (!replies && content == null) {
                throw new Fail(500, "missing id");
            }
            JsonObject user = r.user();
            List<JsonObject> rows = r.rows("comments", c -> (content == null || replies || content.equals(Store.text(c, "contentId")))
                    && (replies ? parent.equals(Store.text(c, "firstCommentId")) : Store.text(c, "firstCommentId") == null));
            for (JsonObject c : rows) {
                String id = Store.text(c, "id");
                c.addProperty("isPraise", user != null && has(r, "commentPraises", user, id) ? 1 : 0);
                if (!replies) {
                    List<JsonObject> kids = r.rows("comments", k -> id.equals(Store.text(k, "firstCommentId")));
                    JsonArray two = new JsonArray();
                    kids.stream().limit(2).forEach(two::add);
                    c.add("list", two);
                    c.addProperty("childNum", kids.size());
                }
            }
            return page(r, rows);
        };
    }

    /** A new comment on a content, or a reply; counts it on the content and on the first comment. */
    static JsonElement addComment(Req r) {
        JsonObject user = r.needUser();
        String content = r.need("contentId", "id");
        String txt = r.need("txt", "content", "comment");
        if (r.store.find("contents", "id", content) == null) {
            throw new Fail(500, "no such contents: " + content);
        }
        JsonObject row = new JsonObject();
        row.addProperty("contentId", content);
        row.addProperty("txt", txt);
        row.addProperty("content", txt);
        String first = r.first("firstCommentId");
        if (first != null) {
            JsonObject to = r.store.find("comments", "id", r.first("replyId") == null ? first : r.first("replyId"));
            if (to == null || r.store.find("comments", "id", first) == null) {
                throw new Fail(500, "no such comments: " + first);
            }
            row.addProperty("firstCommentId", first);
            row.addProperty("replyId", Store.text(to, "id"));
            row.addProperty("replyUsername", Store.text(to, "username"));
            row.addProperty("beCommentName", Store.text(to, "username"));
        }
        row.addProperty("praiseNum", 0);
        row.addProperty("childNum", 0);
        row.addProperty("state", 1);
        if (r.path.startsWith("mpapi")) {
            row.addProperty("media", true); // a media account's comment, listed apart from the news'
        }
        author(row, user);
        row.addProperty("createTime", now());
        JsonObject saved = r.store.insert("comments", row);
        saved.add("list", new JsonArray()); // its replies, as the comment list's rows carry them
        r.store.bump("contents", content, "commentCount", 1);
        return both(saved);
    }

    /**
     * A comment on a radio/TV channel's chat (channelId, programId) or on a programme (programVodId): its text is
     * txt, as the app sends it; it is audited at once (auditTime, epoch millis, the chat's poll cursor).
     */
    static JsonElement addRftComment(Req r) {
        JsonObject user = r.needUser();
        r.need("txt");
        JsonObject row = new JsonObject();
        r.params.forEach((k, v) -> {
            if (!k.equals("us") && !k.equals("token")) {
                row.addProperty(k, v);
            }
        });
        author(row, user);
        row.addProperty("userHeadImg", Store.text(user, "headimg"));
        if (r.first("userIcon") == null) {
            row.addProperty("userIcon", Store.text(user, "headimg"));
        }
        row.addProperty("siteId", Store.text(site(r, "sites", "id"), "id"));
        row.addProperty("state", 1);
        row.addProperty("createtime", now());
        row.addProperty("auditTime", String.valueOf(System.currentTimeMillis()));
        return flat(r.store.insert("rftComments", row));
    }

    static Handler rftMessages(boolean newer) {
        return r -> {
            long cursor = Long.parseLong(r.first("currentTimeMillis") == null ? "0" : r.first("currentTimeMillis"));
            // a chat's messages, not the programmes' comments (programVodId)
            return page(r, r.rows("rftComments", where(r, "channelId", "programId").and(c -> !c.has("programVodId")).and(c -> {
                long audited = Store.text(c, "auditTime") == null ? 0 : Long.parseLong(Store.text(c, "auditTime"));
                return newer ? audited > cursor : cursor <= 0 || audited <= cursor;
            })), 10);
        };
    }

    /** The channel that a static file's path names by its code, else its alias: json/channel/{code}/..., json/carousel/{code}.x */
    static JsonObject staticChannel(Req r) {
        String name = r.path.split("/")[2].replaceFirst("\\.[^.]*$", "");
        JsonObject c = r.store.find("channels", "code", name);
        c = c != null ? c : r.store.find("channels", "alias", name);
        if (c == null && r.store.find("media", "code", name) == null) {
            throw new Fail(404, "no such channel: " + name);
        }
        return c == null ? new JsonObject() : c;
    }

    /** The contents of the channel that a static file's path names, or of the media account of that code. */
    static Predicate<JsonObject> staticContents(Req r) {
        JsonObject channel = staticChannel(r);
        if (channel.has("id")) {
            return c -> Store.text(channel, "id").equals(Store.text(c, "channelId"));
        }
        String media = Store.text(r.store.find("media", "code", r.path.split("/")[2]), "id");
        return c -> media.equals(Store.text(c, "mediaId"));
    }

    /**
     * A comment on a live or a training live, as the live's comment list (LiveCommentBean) reads it: its text, sent
     * as comment, is its content; its site, by which the list's holder tells its own site's comments, is this one.
     */
    static Handler liveComment(String table, String... bump) {
        return r -> {
            r.params.putIfAbsent("content", r.first("comment"));
            r.params.putIfAbsent("siteId", Store.text(site(r, "sites", "id"), "id"));
            return add(table, true, new String[]{"liveId", "content"}, bump).handle(r);
        };
    }

    /** Whether the user has done the action (actionType) on the task's content. */
    static boolean taskDone(Req r, JsonObject user, String content, String action) {
        return user != null && !r.rows("taskActions", x -> Store.text(user, "id").equals(Store.text(x, "userId"))
                && content.equals(Store.text(x, "contentId")) && action.equals(Store.text(x, "actionType"))).isEmpty();
    }

    /**
     * A page of the programmes that pass the filters, of the sent type (1 TV, 2 radio: their channel's; 3, the Radio
     * tab's on-demand page, "0" or none: all).
     */
    static Handler programs(String... specs) {
        return r -> {
            String type = r.first("type");
            return page(r, r.rows("programs", where(r, specs).and(p -> {
                JsonObject channel = r.store.find("rftChannels", "id", Store.text(p, "channelId"));
                return type == null || type.equals("0") || type.equals("3") || channel != null && type.equals(Store.text(channel, "type"));
            })));
        };
    }

    /** Sends a login code: kept for the phone; the real server texts it, this one logs it. */
    static JsonElement sendCode(Req r) {
        String phone = r.need("phone", "mobile");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        r.store.delete("authCodes", x -> phone.equals(Store.text(x, "phone")));
        JsonObject row = new JsonObject();
        row.addProperty("phone", phone);
        row.addProperty("code", code);
        r.store.insert("authCodes", row);
        System.out.println("auth code for " + phone + ": " + code);
        return ok();
    }

    static void checkCode(Req r, String phone) {
        String code = r.need("authCode", "code", "smsCode", "verifyCode", "nonce");
        if (r.store.delete("authCodes", x -> phone.equals(Store.text(x, "phone")) && code.equals(Store.text(x, "code"))) == 0) {
            throw new Fail(500, "wrong code");
        }
    }

    /** A login answer: the user's fields, its id and a new session token "us". */
    static JsonObject session(Req r, JsonObject user) {
        String token = r.store.login(Store.text(user, "id"));
        user.remove("password");
        user.remove("payPassword");
        user.addProperty("us", token);
        user.addProperty("token", token);
        if (!user.has("mediaList")) {
            // the media accounts the user belongs to (UserSession reads the list unchecked)
            user.add("mediaList", new JsonArray());
        }
        JsonObject o = flat(user);
        o.add("user", user);
        o.addProperty("lotteryUrl", "");
        return o;
    }

    /** Phone and password (as the app hashes it). */
    static JsonElement login(Req r) {
        JsonObject user = r.store.find("users", "phone", r.need("phone", "mobile", "username"));
        if (user == null || !r.need("password", "pwd").equals(Store.text(user, "password"))) {
            throw new Fail(500, "wrong phone or password");
        }
        return session(r, user);
    }

    /** Phone and sent code; a new phone is registered. With a password it is a plain registration. */
    static JsonElement loginOrRegister(Req r) {
        String phone = r.need("phone", "mobile");
        checkCode(r, phone);
        JsonObject user = r.store.find("users", "phone", phone);
        if (user == null) {
            JsonObject u = new JsonObject();
            u.addProperty("phone", phone);
            u.addProperty("username", "user" + phone.substring(Math.max(0, phone.length() - 4)));
            u.addProperty("password", r.first("password", "pwd"));
            u.addProperty("integral", "0");
            user = r.store.insert("users", u);
        }
        return session(r, user);
    }

    /** The site's row of the table: by siteId, or the server's own (first) site when none is sent. */
    static JsonObject site(Req r, String table, String field) {
        if (r.first("siteId") != null) {
            return row(r, table, field, "siteId");
        }
        return r.rows(table, x -> true).stream().findFirst().orElseThrow(() -> new Fail(500, "no site"));
    }

    static JsonElement userInfo(Req r) {
        JsonObject user = r.needUser();
        user.remove("password");
        user.remove("payPassword");
        user.addProperty("us", r.token);
        if (!user.has("mediaList")) {
            user.add("mediaList", new JsonArray());
        }
        JsonObject tokenInfo = new JsonObject();
        tokenInfo.addProperty("token", r.token);
        user.add("tokenInfo", tokenInfo);
        return both(user);
    }

    static JsonElement logout(Req r) {
        r.needUser();
        r.store.logout(r.token);
        return ok();
    }

    /**
     * The handler's media rows (a page's list or one row) marked 1 where the user follows them: isSubScribe as the
     * account's MediaBean reads it, isSubscribe as the lists' SubscribeBean reads it.
     */
    static Handler subscribed(Handler h) {
        return subscribed(h, "id");
    }

    /** The same marks on rows that name their account in field (a content's mediaId). */
    static Handler subscribed(Handler h, String field) {
        return r -> {
            JsonObject answer = h.handle(r).getAsJsonObject();
            JsonObject user = r.user();
            List<JsonObject> rows = new ArrayList<>();
            if (answer.has("list")) {
                answer.getAsJsonArray("list").forEach(e -> rows.add(e.getAsJsonObject()));
            } else {
                rows.add(answer);
                if (answer.has("data") && answer.get("data").isJsonObject()) {
                    rows.add(answer.getAsJsonObject("data"));
                }
            }
            for (JsonObject m : rows) {
                int on = user != null && m.has(field) && has(r, "follows", user, Store.text(m, field)) ? 1 : 0;
                m.addProperty("isSubScribe", on);
                m.addProperty("isSubscribe", on);
            }
            return answer;
        };
    }

    static final Handler follow = relate("follows", "media", "subscribeCount", true, true, "mediaId", "id");
    static final Handler unfollow = relate("follows", "media", "subscribeCount", false, true, "mediaId", "id");

    static JsonObject contentType(int type) {
        JsonObject c = new JsonObject();
        c.addProperty("contentType", type);
        return c;
    }

    /** The user id of the comment a comment replies to, or of the content's author for a first comment. */
    static String replyTo(Req r, JsonObject c) {
        String to = Store.text(c, "replyId");
        JsonObject target = to != null ? r.store.find("comments", "id", to) : r.store.find("contents", "id", Store.text(c, "contentId"));
        return target == null ? null : Store.text(target, "userId");
    }

    /** Keeps an upload's record (the file name the form carried) and the file a file part carried, and answers its address here. */
    static Handler upload() {
        return r -> {
            JsonObject user = r.needUser();
            JsonObject row = new JsonObject();
            String name = r.first("file", "files", "uploadFile", "image", "video", "voice");
            row.addProperty("fileName", name == null ? "upload" : name);
            row.addProperty("userId", Store.text(user, "id"));
            row.addProperty("createTime", now());
            JsonObject saved = r.store.insert("uploads", row);
            String path = "uploads/" + Store.text(saved, "id") + "/" + Store.text(saved, "fileName");
            byte[] file = r.files.get(name);
            if (file != null) {
                r.store.keep(path, file); // a file part is served at its address
            }
            String url = "http://" + r.host + "/" + path;
            saved.addProperty("url", url);
            saved.addProperty("fileUrl", url);
            saved.addProperty("path", url);
            return both(saved);
        };
    }

    /** Points for an event: the task of eventCode, at most maxCount times a day. */
    static JsonElement addIntegral(Req r) {
        JsonObject user = r.needUser();
        String uid = Store.text(user, "id");
        JsonObject task = row(r, "integralTasks", "eventCode", "eventCode", "code", "type");
        String code = Store.text(task, "eventCode");
        String today = now().substring(0, 10);
        int done = r.rows("integralRecords", x -> uid.equals(Store.text(x, "userId")) && code.equals(Store.text(x, "eventCode"))
                && String.valueOf(Store.text(x, "createTime")).startsWith(today)).size();
        if (done >= task.get("maxCount").getAsInt()) {
            throw new Fail(500, "daily limit reached");
        }
        long points = task.get("integral").getAsLong();
        JsonObject rec = new JsonObject();
        rec.addProperty("userId", uid);
        rec.addProperty("eventCode", code);
        rec.addProperty("name", Store.text(task, "name"));
        rec.addProperty("integral", points);
        rec.addProperty("createTime", now());
        r.store.insert("integralRecords", rec);
        JsonObject c = new JsonObject();
        c.addProperty("integral", String.valueOf(Long.parseLong(String.valueOf(Store.text(user, "integral")).replace("null", "0")) + points));
        r.store.update("users", "id", uid, c);
        JsonObject o = ok();
        o.addProperty("integral", points);
        return o;
    }

    /** A politics question (or a follow-up with qaId): to a known unit (handleUnitName), by the user, not yet handled. */
    static JsonElement addQuestion(Req r) {
        JsonObject user = r.needUser();
        String qa = r.first("qaId", "pid");
        JsonObject row = new JsonObject();
        if (qa != null) {
            row(r, "questions", "id", "qaId", "pid");
            row.addProperty("qaId", qa);
            row.addProperty("content", r.need("content", "txt"));
            author(row, user);
            row.addProperty("createTime", now());
            return flat(r.store.insert("answers", row));
        }
        JsonObject unit = row(r, "units", "id", "unitId");
        r.params.forEach((k, v) -> {
            if (!k.equals("us") && !k.equals("token")) {
                row.addProperty(k, v);
            }
        });
        row.addProperty("title", r.need("title"));
        row.addProperty("content", r.need("content", "txt"));
        row.addProperty("handleUnitName", Store.text(unit, "name"));
        row.addProperty("handleState", 0);
        row.addProperty("isOpen", 0);
        row.addProperty("satisfy", 0);
        author(row, user);
        row.addProperty("createtime", now());
        return flat(r.store.insert("questions", row));
    }

    // ---- community (bbs) ------------------------------------------------------------------------

    /** The row flat and under "obj", where the bbs beans read it. */
    static JsonObject obj(JsonObject row) {
        JsonObject o = flat(row);
        o.add("obj", row);
        return o;
    }

    /**
     * A post, new or (with id) the user's own edited: its plate (plateCode), topic (topicId) and the
     * uploaded files it names (fileId, comma-separated upload ids; a video's name makes fileType 2).
     */
    static JsonElement savePost(Req r) {
        // a neighbour post (multipart, from ApiService) names no user: it is kept without an author
        JsonObject user = r.first("id") != null ? r.needUser() : r.user();
        JsonObject row = new JsonObject();
        row.addProperty("content", r.need("content"));
        row.addProperty("title", r.first("snapShot", "content"));
        JsonObject plate = r.first("plateCode", "plateId") == null ? null : r.store.find("plates", "code", r.first("plateCode", "plateId"));
        if (plate != null) {
            row.addProperty("plateCode", Store.text(plate, "code"));
            row.addProperty("plateId", Store.text(plate, "code"));
            row.addProperty("topPlateName", Store.text(plate, "name"));
        }
        JsonArray topics = new JsonArray();
        if (r.first("topicId") != null) {
            JsonObject topic = row(r, "bbsTopics", "id", "topicId");
            JsonObject t = new JsonObject();
            t.addProperty("id", Store.text(topic, "id"));
            t.addProperty("topicName", Store.text(topic, "title"));
            topics.add(t);
            row.addProperty("topicId", Store.text(topic, "id"));
            row.addProperty("topicIds", "," + Store.text(topic, "id") + ",");
        }
        row.add("topicIdAndName", topics);
        JsonArray files = new JsonArray();
        for (String id : String.valueOf(r.first("fileId")).split(",")) {
            JsonObject up = r.store.find("uploads", "id", id.trim());
            if (up != null) {
                String url = "/uploads/" + id.trim() + "/" + Store.text(up, "fileName");
                JsonObject f = new JsonObject();
                f.addProperty("id", id.trim());
                f.addProperty("path", url);
                f.addProperty("coverImg", url);
                f.addProperty("fileType", Store.text(up, "fileName").matches("(?i).*\\.(mp4|mov|3gp|avi)$") ? 2 : 1);
                files.add(f);
            }
        }
        if (r.first("files") != null) {
            // a file part sent with the post itself
            JsonObject f = new JsonObject();
            f.addProperty("path", "/uploads/" + r.first("files"));
            f.addProperty("fileType", r.first("files").matches("(?i).*\\.(mp4|mov|3gp|avi)$") ? 2 : 1);
            files.add(f);
        }
        row.add("files", files);
        String id = r.first("id");
        if (id != null) {
            JsonObject old = row(r, "posts", "id", "id");
            if (!Store.text(user, "id").equals(Store.text(old, "userId"))) {
                throw new Fail(500, "not yours");
            }
            r.store.update("posts", "id", id, row);
            return obj(r.store.find("posts", "id", id));
        }
        if (user != null) {
            author(row, user);
            row.addProperty("userImg", Store.text(user, "headimg"));
        }
        row.addProperty("createtime", now());
        row.addProperty("state", 1);
        row.addProperty("isOpenComment", 1);
        for (String n : new String[]{"praiseCount", "commentCount", "shareCount"}) {
            row.addProperty(n, 0);
        }
        if (row.has("topicId")) {
            r.store.bump("bbsTopics", Store.text(row, "topicId"), "topicCommentNum", 1);
        }
        return obj(r.store.insert("posts", row));
    }

    /**
     * Comments of a post (contentId), newest first, each with its replies (childrenComment,
     * commentNum) and the user's praise mark; or the replies of one comment (firstCommentId).
     */
    static Handler postComments(boolean replies) {
        return r -> {
            String parent = replies ? r.need("firstCommentId", "commentId", "id") : null;
            String post = replies ? null : r.need("contentId", "id");
            JsonObject user = r.user();
            List<JsonObject> rows = r.rows("postComments", c -> replies ? parent.equals(Store.text(c, "pid"))
                    : post.equals(Store.text(c, "contentId")) && Store.text(c, "pid") == null);
            for (JsonObject c : rows) {
                String id = Store.text(c, "id");
                c.addProperty("isPraise", user != null && has(r, "postCommentPraises", user, id) ? 1 : 0);
                if (!replies) {
                    JsonArray kids = new JsonArray();
                    r.rows("postComments", k -> id.equals(Store.text(k, "pid"))).forEach(kids::add);
                    c.add("childrenComment", kids);
                    c.add("commentNum", r.store.find("posts", "id", post).get("commentCount")); // the post's count, as the list reads it
                    c.addProperty("commentCount", kids.size());
                }
            }
            return page(r, rows);
        };
    }

    /** A comment on a post, or (pid) a reply to one of its comments; counted on the post. */
    static JsonElement addPostComment(Req r) {
        JsonObject user = r.needUser();
        JsonObject post = row(r, "posts", "id", "contentId");
        JsonObject row = new JsonObject();
        row.addProperty("contentId", Store.text(post, "id"));
        row.addProperty("content", r.need("content"));
        row.addProperty("title", Store.text(post, "title"));
        if (r.first("pid") != null) {
            JsonObject to = row(r, "postComments", "id", "pid");
            row.addProperty("pid", Store.text(to, "pid") == null ? Store.text(to, "id") : Store.text(to, "pid"));
            row.addProperty("replyName", Store.text(to, "userName"));
        }
        author(row, user);
        row.addProperty("userImg", Store.text(user, "headimg"));
        row.addProperty("headImage", Store.text(user, "headimg"));
        row.addProperty("praiseCount", 0);
        row.addProperty("createtime", now());
        r.store.bump("posts", Store.text(post, "id"), "commentCount", 1);
        return obj(r.store.insert("postComments", row));
    }

    /**
     * Follows (on) or unfollows a plate; the street community's call names none (empty params):
     * it is the community of the user's own street (updateInfo streetId), so it needs a login.
     */
    static Handler plateFollow(boolean on) {
        return r -> {
            if (r.first("plateId", "code", "id") != null) {
                return relate("plateFollows", "plates", "fansCount", on, false, "plateId", "code", "id").handle(r);
            }
            String street = Store.text(r.needUser(), "streetId");
            if (street == null) {
                throw new Fail(500, "no street set");
            }
            r.params.put("streetId", street);
            return relate("streetFollows", "towns", "fansCount", on, true, "streetId").handle(r);
        };
    }

    /** A citizen-politics answer: code 200, message and data (under data.key when key is given). */
    static JsonObject gy(JsonElement payload, String key) {
        JsonObject o = ok();
        if (key != null) {
            JsonObject wrap = new JsonObject();
            wrap.add(key, payload);
            payload = wrap;
        }
        o.add("data", payload);
        return o;
    }

    static JsonObject idName(String id, String name, String nameField) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty(nameField, name);
        return o;
    }

    /** One step of a fast manuscript: its changes, and a pass-on record of who did what (with the opinion). */
    static JsonObject fastStep(Req r, String id, JsonObject changes, String operation, String opinion) {
        r.needUser();
        if (r.store.update("manuscripts", "id", id, changes) == 0) {
            throw new Fail(500, "no such manuscripts: " + id);
        }
        passOn(r, id, operation, opinion);
        return ok();
    }

    /** A pass-on record of a manuscript: who did what, when (operationTime, the fast bean; operationtime), with the opinion. */
    static void passOn(Req r, String id, String operation, String opinion) {
        JsonObject rec = new JsonObject();
        rec.addProperty("manuscriptId", id);
        rec.addProperty("operation", operation);
        rec.addProperty("operationTime", now());
        rec.addProperty("operationtime", now());
        rec.addProperty("operator", Store.text(r.needUser(), "username"));
        rec.addProperty("opinion", opinion);
        r.store.insert("passOnRecords", rec);
    }

    /** The handler with these params dropped where they are "0" (a list call's "all"). */
    static Handler zeroIsAll(Handler h, String... params) {
        return r -> {
            for (String p : params) {
                if ("0".equals(r.first(p))) {
                    r.params.remove(p);
                }
            }
            return h.handle(r);
        };
    }

    // ---- the table --------------------------------------------------------------------------

    static {
        // start chain: site, template, channels (json files such as the advert and version files
        // are served from the seed's "files" by path)
        on(r -> flat(site(r, "sites", "id")), "configapi/api/config/site/getSiteInfo");
        on(r -> both(site(r, "templates", "siteId")), "configapi/api/config/appTpl/getClienttplData");
        on(r -> {
            String pid = r.first("pid") == null ? "0" : r.first("pid");
            List<JsonObject> rows = r.rows("channels", where(r, "siteId", "otherSite=siteId").and(c -> pid.equals(Store.text(c, "pid"))));
            for (JsonObject c : rows) {
                JsonArray subs = new JsonArray();
                r.rows("channels", x -> Store.text(c, "id").equals(Store.text(x, "pid"))).forEach(subs::add);
                c.add("subChannelList", subs);
            }
            return page(r, rows, 1000);
        }, "configapi/api/config/channel/getChannelList");
        on(r -> {
            // the parent by its long code, which the channel pages send beside their alias (two channels may share an
            // alias), else by its code, else by its alias (ChildChannelFragment sends the alias as the code)
            JsonObject byLong = r.store.find("channels", "longCode", r.first("longCode"));
            JsonObject byCode = byLong != null ? byLong : r.store.find("channels", "code", r.need("code", "longCode"));
            JsonObject parent = byCode != null ? byCode : row(r, "channels", "alias", "code", "longCode");
            return page(r, r.rows("channels", c -> Store.text(parent, "id").equals(Store.text(c, "pid"))), 1000);
        }, "configapi/api/config/channel/getChildChannelListByCode");
        on(one("channels", "id", "channelId", "id"), "configapi/api/config/channel/getChannelById");
        on(r -> {
            r.params.put("code", r.path.substring(r.path.lastIndexOf('/') + 1).replaceFirst("\\.channeljson$", ""));
            JsonObject o = flat(row(r, "channels", "code", "code"));
            // read as a channel too, and as the list of its child channels (a station's tabs)
            JsonArray children = new JsonArray();
            r.rows("channels", c -> Store.text(o, "id").equals(Store.text(c, "pid"))).forEach(children::add);
            o.add("list", children);
            return o;
        }, "json/channel/*.channeljson");
        // a channel's static files, named by its code or alias (or a media account's, by its code): its list, carousel and
        // style cards, and their versions (c, l, s: how many each holds, so a kept copy is read again once one is added)
        on(mediaData(r -> page(r, r.rows("contents", staticContents(r)))), "json/channel/*/list.json");
        on(r -> page(r, r.rows("contents", staticContents(r).and(c -> "1".equals(Store.text(c, "isCarousel"))))), "json/carousel/*.carouseljson");
        on(r -> page(r, r.rows("styleCards", c -> Store.text(staticChannel(r), "id").equals(Store.text(c, "channelId")))),
                "json/styleCard/*.styleCardjson");
        on(r -> {
            JsonObject o = new JsonObject();
            o.addProperty("l", r.rows("contents", staticContents(r)).size());
            o.addProperty("c", r.rows("contents", staticContents(r).and(c -> "1".equals(Store.text(c, "isCarousel")))).size());
            o.addProperty("s", r.rows("styleCards", c -> Store.text(staticChannel(r), "id").equals(Store.text(c, "channelId"))).size());
            return o;
        }, "json/channel/*/channelversion.channeljson");
        // a show (operateType 1) is recorded too; only a click (2) counts as one
        on(r -> add("advertRecords", false, new String[]{"advertId"},
                        "2".equals(r.first("operateType")) ? new String[]{"adverts.advertId.clickCount"} : new String[0]).handle(r),
                "advertapi/api/advert/addAdvertRecord", "advertapi/api/advert/recordAdvert");

        // news feed and detail
        on(mediaData(list("contents", "channelId", "contentType", "siteId")), "contentapi/api/content/getContentList",
                "contentapi/api/content/getContentListByPublishTime");
        on(mediaData(list("contents", "channelId", "contentType", "siteId", "keyword~title")), "contentapi/api/content/getChannelAllContents",
                "contentapi/api/content/getChannelAllContentsV2");
        on(list("contents", "channelId", ":isCarousel=1"), "contentapi/api/content/getCarouselList");
        on(list("contents", "channelId", ":isTop=1"), "contentapi/api/content/getIsTopContentList");
        on(list("contents", "channelId", ":contentType=4"), "contentapi/api/content/getVideoList");
        on(list("contents", "channelId", ":isBreaking=1"), "contentapi/api/content/getBreakingNews");
        on(list("contents", "channelId", ":isRecommend=1"), "contentapi/api/content/getRecommendContentList");
        // the recommend list leaves out what its reader (m2oId, none for a guest) said he is not interested in
        on(r -> page(r, r.rows("contents", where(r, "channelId", ":isRecommend=1").and(c -> r.rows("dislikes",
                d -> java.util.Objects.equals(Store.text(d, "m2oId"), r.first("m2oId"))
                        && (Store.text(d, "contentId").equals(Store.text(c, "id")) || Store.text(d, "contentId").equals(Store.text(c, "contentId"))))
                .isEmpty()))), "recommendapi/recommend/contents", "recommend/personalizedContentList");
        on(list("contents", "keyword~title", "keyWord~title", "contentType"), "contentapi/api/content/search/v2",
                "contentapi/api/content/search");
        on(list("contents", "siteCode", "code=siteCode"), "contentapi/api/content/getSiteChannelListByCode");
        on(list("contents", "labelId~labels", "label~labels"), "contentapi/api/label/getLabelContentListForApp",
                "contentapi/api/content/es/getContentByLabel");
        on(list("contents", "contentType", ":contentType=5"), "contentapi/api/content/getAudioListBySort");
        on(list("contents", "id=relateId"), "contentapi/api/content/getRelatedContent");
        on(list("styleCards", "channelId"), "contentapi/api/content/getStyleCardListByChannelIdV2",
                "contentapi/api/sharechannel/getStyleCardList");
        on(list("contents", "styleCardId", "cardId=styleCardId"), "contentapi/api/styleCard/getStyleCardContentList");
        on(Routes::detail, "contentapi/api/content/getContentDetail");
        on(r -> {
            JsonObject c = row(r, "contents", "id", "id", "contentId");
            r.store.bump("contents", Store.text(c, "id"), "readCount", 1);
            r.store.bump("contents", Store.text(c, "id"), "visitCount", 1);
            return ok();
        }, "contentapi/api/content/addReadCountByLog");
        on(r -> {
            JsonObject c = row(r, "contents", "id", "id", "contentId");
            r.store.bump("contents", Store.text(c, "id"), "shareCount", 1);
            return ok();
        }, "contentapi/api/content/addShareCount");
        on(Routes::counts, "auxiliaryapi/api/read/getReadCountBatch", "auxiliaryapi/api/read/getStatisticsCountBatch");

        // praise, collect, comments
        on(relate("praises", "contents", "praiseCount", true, false, "id", "contentId"),
                "contentapi/api/content/addPraise", "contentapi/api/content/addPraiseByUser", "contentapi/api/content/addPraiseCount");
        on(relate("praises", "contents", "praiseCount", false, true, "id", "contentId"), "contentapi/api/content/delPraise");
        on(relate("collects", "contents", "collectCount", true, true, "contentId", "id"), "contentapi/api/content/collect");
        on(relate("collects", "contents", "collectCount", false, true, "contentIds", "contentId", "id"),
                "contentapi/api/content/deleteCollect");
        on(mine("collects", "contents"), "contentapi/api/content/getCollectList");
        on(itemData(r -> {
            // each liked item names its channel (the short-video list that a tap opens shows it)
            JsonObject o = mine("praises", "contents").handle(r).getAsJsonObject();
            o.getAsJsonArray("list").forEach(e -> {
                JsonObject channel = r.store.find("channels", "id", Store.text(e.getAsJsonObject(), "channelId"));
                if (channel != null) {
                    e.getAsJsonObject().addProperty("channelName", Store.text(channel, "name"));
                }
            });
            return o;
        }), "contentapi/api/content/getPraiseList", "contentapi/api/content/getPraiseByUserNum");
        on(comments(false), "contentapi/api/content/getFirstCommentList");
        on(comments(true), "contentapi/api/content/getChildCommentList");
        on(Routes::addComment, "contentapi/api/content/addComment");
        on(relate("commentPraises", "comments", "praiseNum", true, true, "commentId", "id"), "contentapi/api/content/addCommentPraise");
        on(relate("commentPraises", "comments", "praiseNum", false, true, "commentId", "id"), "contentapi/api/content/delCommentPraise");
        // the user's comments on news: those made on a media account's content (mpapi) are its media comments
        on(titled(r -> page(r, r.rows("comments", where(r, "@userId").and(c -> !c.has("media"))))), "contentapi/api/content/getMyCommentList");

        // members
        on(Routes::sendCode, "memberapi/api/member/sendAuthCode");
        on(Routes::login, "memberapi/api/member/doMLogin");
        on(Routes::loginOrRegister, "memberapi/api/member/doMLoginOrRegis", "memberapi/api/member/doMRegis");
        on(Routes::userInfo, "memberapi/api/member/getInfo");
        on(Routes::logout, "memberapi/api/member/userSignOut", "memberapi/api/member/v2/doMThirdLoginout");
        on(r -> {
            JsonObject o = ok();
            o.addProperty("isRegister", r.store.find("users", "phone", r.need("phone", "mobile")) != null ? 1 : 0);
            return o;
        }, "memberapi/api/member/isRegister");
        on(r -> {
            String uid = Store.text(r.needUser(), "id");
            JsonObject changes = new JsonObject();
            r.params.forEach((k, v) -> {
                if (Arrays.asList("username", "headimg", "sex", "streetId", "streetName", "birthday").contains(k)) {
                    changes.addProperty(k, v);
                }
            });
            r.store.update("users", "id", uid, changes);
            return ok();
        }, "memberapi/api/member/updateInfo");
        // video, live, radio/TV (C)
        on(list("lives", "state", "type", "channelId", "keyword~title"), "sceneapi/api/scene/live/getAllList", "sceneapi/api/scene/live/getLiveListByState",
                "contentapi/api/content/searchLiveByCode");
        on(liveNew(list("lives", "state", "type", "channelId", "keyword~title")), "liveapi/live/getLiveList", "liveapi/live/findLiveList",
                "liveapi/live/getRecommendLiveList");
        on(one("lives", "id", "id", "liveId"), "sceneapi/api/scene/live/getLiveDetail");
        on(list("liveReports", "id=liveId", "liveId"), "sceneapi/api/scene/live/getLiveReportList", "sceneapi/api/scene/live/getNoLiveReportList");
        on(list("liveComments", "id=liveId", "liveId"), "sceneapi/api/scene/live/getCommentList");
        on(liveComment("liveComments", "lives.liveId.commentCount"), "sceneapi/api/scene/live/doComment");
        on(relate("livePraises", "lives", "praiseCount", true, false, "id", "liveId"), "sceneapi/api/scene/live/addPraise");
        on(relate("livePraises", "lives", "praiseCount", false, true, "id", "liveId"), "sceneapi/api/scene/live/delPraise");
        Handler book = relate("bookings", "lives", "advanceCount", true, true, "id", "liveId");
        Handler unbook = relate("bookings", "lives", "advanceCount", false, true, "id", "liveId");
        on(book, "sceneapi/api/scene/live/doAdvance");
        on(unbook, "sceneapi/api/scene/live/cancelAdvance");
        on(r -> ("2".equals(r.first("type")) ? unbook : book).handle(r), "liveapi/live/setBooking"); // type 2 cancels
        // the user's booked lives in the state sent (未开始 1, 已开始 2), all without one
        on(liveNew(mine("bookings", "lives", "state")), "liveapi/live/getUserBookingLive");
        on(itemData(r -> {
            // the news parser's items: each booked live a live (contentType 7), appointed
            JsonObject o = mine("bookings", "lives", "state").handle(r).getAsJsonObject();
            o.getAsJsonArray("list").forEach(e -> {
                e.getAsJsonObject().addProperty("contentType", 7);
                e.getAsJsonObject().addProperty("isAppointment", 1);
            });
            return o;
        }), "sceneapi/api/scene/live/getMyAdvanceList");
        on(one("lives", "id", "id", "liveId"), "sceneapi/api/scene/live/getLiveStatistics", "sceneapi/api/scene/live/getAdvanceCount");
        on(add("presents", true, new String[]{"liveId"}, "lives.liveId.presentCount"), "sceneapi/api/scene/live/givePresent");
        on(list("rftChannels", "type", "rftType=type", "channelId=id"), "rftapi/api/rft/getLiveList", "rftapi/api/rft/getChannelLivingProgram",
                "rftapi/api/rft/getActivity");
        on(one("rftChannels", "id", "channelId", "id"), "rftapi/api/rft/getLiveInfo");
        on(programs("channelId", "date"), "rftapi/api/rft/getAllProgramList");
        on(r -> {
            // the guide (EPGBean) reads a programme's start and end as epoch millis of its date and time
            JsonObject o = programs("channelId", "date").handle(r).getAsJsonObject();
            for (JsonElement e : o.getAsJsonArray("list")) {
                JsonObject p = e.getAsJsonObject();
                for (String f : new String[]{"startTime", "endTime"}) {
                    p.addProperty(f, java.time.LocalDateTime.parse(Store.text(p, "date") + "T" + Store.text(p, f))
                            .atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
                }
            }
            o.addProperty("dateTime", r.first("dateTime"));
            return o;
        }, "rftapi/api/rft/getEpg");
        Handler vods = programs("channelId", "categoryId", ":isVod=1", "programId=id");
        on(vods, "rftapi/api/rft/getAllVodProgramList", "rftapi/api/rft/getChoiceList", "rftapi/api/rft/getVodProgramSnippetList");
        // a programme's play list: the programme (its latest broadcast), then its earlier broadcasts (vodPrograms, named by
        // programId); without a programme, the on-demand programmes as above
        on(r -> {
            if (r.first("programId") == null) {
                return vods.handle(r);
            }
            List<JsonObject> rows = r.rows("programs", where(r, ":isVod=1", "programId=id"));
            rows.addAll(r.rows("vodPrograms", where(r, "programId")));
            return page(r, rows);
        }, "rftapi/api/rft/getVodProgramList");
        on(programs("keyword~name", "keyWord~name"), "rftapi/api/rft/search");
        on(one("programs", "id", "id", "programId"), "rftapi/api/rft/getVodDetail");
        on(r -> {
            JsonObject p = row(r, "programs", "id", "id", "programId");
            r.store.bump("programs", Store.text(p, "id"), "playCount", 1);
            return ok();
        }, "rftapi/api/rft/addPlayCount");
        // a channel's or programme's chat: the messages audited up to currentTimeMillis (the page the chat opens
        // with), or (getNewMessageList) those audited after it, the chat's poll cursor
        on(rftMessages(false), "rftapi/api/rft/getMessageList", "rftapi/api/rft/getProgramHistory");
        on(rftMessages(true), "rftapi/api/rft/getNewMessageList");
        on(r -> {
            // a programme's comments (RftProgramCommentResult reads them under "results")
            JsonObject o = page(r, r.rows("rftComments", where(r, "vodId=programVodId").and(c -> c.has("programVodId"))));
            o.add("results", o.get("list"));
            return o;
        }, "rftapi/api/rft/getProgramCommentList");
        on(Routes::addRftComment, "rftapi/api/rft/addComment", "rftapi/api/rft/addProgramComment");

        // media accounts, pai, tip-offs (D)
        on(subscribed(list("media", "groupCode", "code=groupCode", "keyword~name", "keyWord~name", ":isRecommended=1")),
                "mpapi/api/mp/media/getRecommendMediaList");
        on(subscribed(list("media", "groupCode", "code=groupCode", "groupId", "keyword~name", "keyWord~name")), "mpapi/api/mp/media/getMediaList",
                "mpapi/api/mp/media/getGroupMediaListByCode", "mpapi/api/mp/media/searchMedia");
        on(list("mediaGroups", "code=pcode"), "mpapi/api/mp/media/getGroupListByCode", "mpapi/api/mp/media/getMediaGroupList");
        on(subscribed(mine("follows", "media")), "mpapi/api/mp/media/getFollowMediaList", "mpapi/api/mp/media/getUserFollowList");
        on(subscribed(one("media", "id", "mediaId", "id")), "mpapi/api/mp/media/getMediaInfo", "mpapi/api/mp/media/getMediaHomeInfo");
        on(subscribed(one("media", "code", "code", "mediaCode")), "mpapi/api/mp/media/getMediaInfoByCode");
        on(r -> (r.first("type", "isFollow") != null && "0".equals(r.first("type", "isFollow")) ? unfollow : follow).handle(r),
                "mpapi/api/mp/media/follow");
        on(list("contents", ":contentType=21"), "json/channel/policyservice/list.json");
        on(unfollow, "mpapi/api/mp/media/delFollow", "mpapi/api/mp/media/cancelFollow");
        // a media account's contents, of the types asked for (contentTypes, "0" all), each read as media content (its data)
        Handler mediaContents = zeroIsAll(itemData(list("contents", "mediaId", "categoryId", "contentType", "contentTypes,contentType",
                "keyword~title", "keyWord~title")), "contentTypes");
        // the account search (a keyword) or a style card's accounts (none): the accounts of that name, each an item holding
        // its SubscribeBean, as SubscribeItemHolder draws it
        on(r -> {
            JsonObject o = subscribed(list("media", "keyword~name", "keyWord~name")).handle(r).getAsJsonObject();
            JsonArray items = new JsonArray();
            o.getAsJsonArray("list").forEach(m -> {
                JsonObject item = new JsonObject();
                item.addProperty("id", Store.text(m.getAsJsonObject(), "id"));
                item.add("subscribeBean", m);
                items.add(item);
            });
            o.add("list", items);
            return o;
        }, "mpapi/api/mp/content/getStyleCardMediaList");
        on(mediaContents, "mpapi/api/mp/content/getContentListByCategory",
                "mpapi/api/mp/content/getContentListByType", "mpapi/api/mp/content/getContentListByKeyword",
                "mpapi/api/mp/content/getContentListByRelative", "mpapi/api/mp/content/getHotContentList",
                "mpapi/api/mp/content/getGatherContentList", "mpapi/api/mp/content/getNoGatherContentList",
                "mpapi/api/mp/content/getAudioAround");
        // the followed accounts' contents, each read as media content (its data) as the hot list's are
        on(itemData(r -> {
            String uid = Store.text(r.needUser(), "id");
            List<String> media = new ArrayList<>();
            r.rows("follows", f -> uid.equals(Store.text(f, "userId"))).forEach(f -> media.add(Store.text(f, "targetId")));
            return page(r, r.rows("contents", c -> media.contains(Store.text(c, "mediaId"))));
        }), "mpapi/api/mp/content/getFollowContentList", "mpapi/api/mp/content/getAudiosByAttention",
                "mpapi/api/mp/content/getAttentionNewsList");
        // the contents of the account of a code
        on(itemData(r -> {
            List<String> media = new ArrayList<>();
            r.rows("media", where(r, "code")).forEach(m -> media.add(Store.text(m, "id")));
            return page(r, r.rows("contents", c -> media.contains(Store.text(c, "mediaId"))));
        }), "mpapi/api/mp/content/getMediaNewsByCode");
        on(Routes::detail, "mpapi/api/mp/content/getContentDetail");
        on(relate("praises", "contents", "praiseCount", true, false, "contentId", "id"), "mpapi/api/mp/content/addPraise");
        on(relate("praises", "contents", "praiseCount", false, true, "contentId", "id"), "mpapi/api/mp/content/delPraise");
        // the media accounts' collects are kept apart from the news' (contentapi), as the two collection pages list them
        on(relate("mediaCollects", "contents", "collectCount", true, true, "contentId", "id"), "mpapi/api/mp/content/addCollect");
        on(relate("mediaCollects", "contents", "collectCount", false, true, "contentIds", "contentId", "id"), "mpapi/api/mp/content/delCollect");
        on(mine("mediaCollects", "contents"), "mpapi/api/mp/content/getMyCollectContentList");
        on(comments(false), "mpapi/api/mp/comment/queryComments", "mpapi/api/mp/comment/getCommentList");
        on(comments(true), "mpapi/api/mp/comment/queryChildComments");
        on(Routes::addComment, "mpapi/api/mp/comment/addFirstComment", "mpapi/api/mp/comment/addChildComment");
        on(relate("commentPraises", "comments", "praiseNum", true, true, "commentId", "id"), "mpapi/api/mp/comment/addCommentPraise");
        on(relate("commentPraises", "comments", "praiseNum", false, true, "commentId", "id"), "mpapi/api/mp/comment/delCommentPraise");
        on(list("comments", "@userId"), "bbsapi/api/contentComment/getMyCommentList");
        on(titled(list("comments", "@userId", ":media=true")), "mpapi/api/mp/comment/getMyCommentList");
        on(titled(r -> {
            // the replies to the user: the news' at contentapi, the media accounts' at mpapi
            String uid = Store.text(r.needUser(), "id");
            return page(r, r.rows("comments", c -> uid.equals(replyTo(r, c)) && r.path.startsWith("mpapi") == c.has("media")));
        }), "contentapi/api/content/getCommentForMe", "contentapi/api/content/getAtMeCommentList", "mpapi/api/mp/comment/getCommentForMe");
        on(add("mediaQuestions", true, new String[]{"mediaId", "content"}), "mpapi/api/mp/question/createQuestion",
                "mpapi/api/mp/question/createQuestionByCharge");
        // an account's questions (its letters, type 2, are the letters tab's)
        on(r -> page(r, r.rows("mediaQuestions", where(r, "mediaId", "code=mediaCode").and(q -> !"2".equals(Store.text(q, "type"))))),
                "mpapi/api/mp/question/queryQuestionByMedia", "mpapi/api/mp/question/queryQuestionByCode");
        // the user's letters (type 2, 我的留言), and his questions apart from them
        on(list("mediaQuestions", "@userId", ":type=2"), "mpapi/api/mp/question/leaveMessageListByUser");
        on(r -> page(r, r.rows("mediaQuestions", where(r, "@userId").and(q -> !"2".equals(Store.text(q, "type"))))),
                "mpapi/api/mp/question/getAnswerListByUser");
        on(r -> {
            // the question, and its account's answer as the first of its replies (list)
            JsonObject q = row(r, "mediaQuestions", "id", "id", "questionId");
            JsonObject o = both(q);
            JsonArray replies = new JsonArray();
            if (q.has("answer")) {
                JsonObject media = r.store.find("media", "id", Store.text(q, "mediaId"));
                JsonObject reply = new JsonObject();
                reply.addProperty("content", Store.text(q, "answer"));
                reply.addProperty("createTime", Store.text(q, q.has("answerTime") ? "answerTime" : "createTime"));
                reply.addProperty("mediaName", Store.text(media, "name"));
                reply.addProperty("mediaPortrait", Store.text(media, "logo"));
                reply.addProperty("category", 1);
                replies.add(reply);
            }
            o.add("list", replies);
            return o;
        }, "mpapi/api/mp/question/queryQuestionDetail", "mpapi/api/mp/question/getMessageDetail");
        on(relate("questionPraises", "mediaQuestions", "praiseCount", true, true, "id", "questionId"), "mpapi/api/mp/question/addPraise");
        on(relate("questionPraises", "mediaQuestions", "praiseCount", false, true, "id", "questionId"), "mpapi/api/mp/question/delPraise");
        on(add("mediaApplies", true, new String[]{"name"}), "mpapi/api/mp/media/registerMedia");
        on(list("mediaApplies", "@userId"), "mpapi/api/mp/media/getApplyRecord");
        on(edit("mediaApplies", true, "id", "applyId", "mediaId"), "mpapi/api/mp/media/modifyApplyMedia");
        on(itemData(subscribed(list("contents", ":contentType=13", "keyword~title", "keyWord~title"), "mediaId")), "mpapi/api/mp/paipai/getAllPaipaiList");
        on(itemData(list("contents", ":contentType=13", "@userId")), "mpapi/api/mp/paipai/getMyPaipaiList");
        on(r -> {
            if (r.params.get("title") != null) {
                r.params.putIfAbsent("longTitle", r.params.get("title")); // the title the Pai's player shows
            }
            JsonObject row = (JsonObject) add("contents", true, new String[]{"title"}).handle(r);
            r.store.update("contents", "id", Store.text(row, "id"), contentType(13));
            return row;
        }, "mpapi/api/mp/paipai/create");
        on(r -> {
            // a saved Pai of the user's own is published (state 3)
            JsonObject pai = row(r, "contents", "id", "id");
            if (!Store.text(r.needUser(), "id").equals(Store.text(pai, "userId"))) {
                throw new Fail(500, "not yours");
            }
            JsonObject state = new JsonObject();
            state.addProperty("state", 3);
            r.store.update("contents", "id", Store.text(pai, "id"), state);
            return ok();
        }, "mpapi/api/mp/paipai/publish");
        on(remove("contents", "id", "ids", "paipaiId"), "mpapi/api/mp/paipai/delete");
        on(upload(), "mpapi/api/mp/paipai/uploadFile", "mpapi/api/mp/question/uploadFile", "mpapi/api/mp/question/uploadVoice",
                "mpapi/api/mp/media/uploadIcon", "memberapi/api/member/uploadFile",
                "brainapi/third/upload", "brainapi/third/upload/picture");
        // the official letter: its upload answers the upload's id, the template's link its address (data, a string)
        on(r -> data(upload().handle(r).getAsJsonObject().get("id")), "mpapi/api/mp/media/uploadMissive");
        on(r -> data(new com.google.gson.JsonPrimitive("http://" + r.host + "/img/missive-template.jpg")),
                "mpapi/api/mp/media/getMissiveUrl");
        on(r -> {
            JsonObject user = r.needUser();
            JsonObject attach = r.body != null && r.body.isJsonObject() && r.body.getAsJsonObject().has("attach")
                    ? r.body.getAsJsonObject().getAsJsonObject("attach") : null;
            if (attach == null) {
                throw new Fail(500, "missing attach");
            }
            JsonObject row = attach.deepCopy();
            row.addProperty("activityId", r.need("activityId"));
            row.addProperty("info", r.first("info"));
            row.addProperty("userId", Store.text(user, "id"));
            row.addProperty("createTime", now());
            return flat(r.store.insert("materials", row));
        }, "brainapi/activity/upload", "brainapi/activity/shot/upload");
        on(add("shoots", true, new String[]{"content"}), "shootapi/api/shoot/addShoot");
        on(list("shoots", ":state=1", "keyword~title"), "shootapi/api/shoot/getShootList");
        on(list("shoots", "@userId"), "shootapi/api/shoot/getMyShootList");
        on(one("shoots", "id", "id", "shootId"), "shootapi/api/shoot/getShootDetail");
        on(r -> {
            r.params.putIfAbsent("shootId", r.params.remove("id")); // the app sends the tip-off's id as id
            return add("shootComments", true, new String[]{"shootId", "content"}, "shoots.shootId.commentCount").handle(r);
        }, "shootapi/api/shoot/addShootComment");
        on(list("shootComments", "shootId", "id=shootId"), "shootapi/api/shoot/getShootCommentList");
        on(list("shootComments", "@userId"), "shootapi/api/shoot/getMyShootCommentList");
        on(list("activities", "keyword~title"), "brainapi/community/activity");
        on(r -> {
            // an activity's materials; only the user's own when the call names a user
            JsonObject u = r.user();
            r.need("activityId");
            return page(r, r.rows("materials", where(r, "activityId").and(m -> u == null || Store.text(u, "id").equals(Store.text(m, "userId")))));
        }, "brainapi/activity/attach/list");
        on(list("plates", "parentCode"), "bbsapi/api/plate/getPlateList");
        on(r -> flat(row(r, "plates", "code", "code", "plateCode", "plateId", "id")), "bbsapi/api/plate/getPlateDetail");
        on(plateFollow(true), "bbsapi/api/plate/addAttention");
        on(plateFollow(false), "bbsapi/api/plate/cancelAttention");
        on(list("posts", "keyword~title", "channelId=plateId"), "bbsapi/api/content/searchContentList");
        // streets: groups of towns; the user's street is the one set on the user (updateInfo streetId)
        on(list("streetGroups"), "bbsapi/api/street/getStreetGroupList");
        on(list("towns", "groupId"), "bbsapi/api/street/getGroupStreetList");
        on(r -> {
            JsonObject user = r.user();
            String street = user == null ? null : Store.text(user, "streetId");
            return page(r, r.rows("towns", t -> street != null && street.equals(Store.text(t, "id"))));
        }, "bbsapi/api/street/getMyStreetList");
        on(r -> flat(row(r, "towns", "id", "streetId", "id")), "bbsapi/api/street/getStreetDetail");
        on(list("posts", "plateId", "topicId", "keyword~title", "userId"), "bbsapi/api/content/getContentList",
                "bbsapi/api/content/getUserContentList");
        on(r -> obj(row(r, "posts", "id", "id", "contentId")), "bbsapi/api/content/getContentDetail");
        on(Routes::savePost, "bbsapi/api/content/saveOrUpdateMyContent");
        on(remove("posts", "contentId", "id"), "bbsapi/api/content/deleteContent");
        on(r -> {
            JsonObject o = ok();
            o.addProperty("shareCount", r.store.bump("posts", row(r, "posts", "id", "contentId", "id").get("id").getAsString(), "shareCount", 1));
            return o;
        }, "bbsapi/api/content/addShareCount");
        on(relate("postPraises", "posts", "praiseCount", true, true, "contentId", "id"), "bbsapi/api/content/addPraise");
        on(relate("postPraises", "posts", "praiseCount", false, true, "contentId", "id"), "bbsapi/api/content/cancelPraise");
        on(relate("userFollows", "users", "fansCount", true, true, "userId"), "bbsapi/api/attention/addAttention");
        on(relate("userFollows", "users", "fansCount", false, true, "userId"), "bbsapi/api/attention/cancelAttention");
        on(postComments(false), "bbsapi/api/contentComment/getAllCommentList");
        on(postComments(true), "bbsapi/api/contentComment/getReplyCommentList");
        on(Routes::addPostComment, "bbsapi/api/contentComment/addComment");
        on(relate("postCommentPraises", "postComments", "praiseCount", true, true, "commentId", "id"), "bbsapi/api/contentComment/addPraise");
        on(relate("postCommentPraises", "postComments", "praiseCount", false, true, "commentId", "id"),
                "bbsapi/api/contentComment/cancelPraise");
        on(r -> {
            String uid = r.first("isFollow") != null && r.first("isFollow").equals("1") ? Store.text(r.needUser(), "id") : null;
            return page(r, r.rows("bbsTopics", where(r, "plateId").and(t -> uid == null
                    || !r.rows("topicFollows", f -> uid.equals(Store.text(f, "userId")) && Store.text(t, "id").equals(Store.text(f, "targetId"))).isEmpty())));
        }, "bbsapi/api/topic/getTopicList");
        on(r -> {
            JsonObject t = row(r, "bbsTopics", "id", "id", "topicId");
            JsonObject user = r.user();
            t.addProperty("isFollow", user != null && has(r, "topicFollows", user, Store.text(t, "id")) ? 1 : 0);
            return obj(t);
        }, "bbsapi/api/topic/getTopicDetail");
        on(relate("topicFollows", "bbsTopics", "fansNum", true, true, "topicId", "id"), "bbsapi/api/topic/addAttention");
        on(relate("topicFollows", "bbsTopics", "fansNum", false, true, "topicId", "id"), "bbsapi/api/topic/cancelAttention");
        on(r -> {
            List<JsonObject> rows = r.rows("posts", where(r, "userId").and(p -> String.valueOf(Store.text(p, "topicIds"))
                    .contains("," + r.need("topicId") + ",")));
            if ("2".equals(r.first("sortType"))) {
                rows.sort((a, b) -> Long.compare(b.get("praiseCount").getAsLong(), a.get("praiseCount").getAsLong()));
            }
            return page(r, rows);
        }, "bbsapi/api/topic/getTopicContentList");
        on(r -> {
            JsonObject u = row(r, "users", "id", "userId");
            for (String f : new String[]{"password", "payPassword", "phone"}) {
                u.remove(f);
            }
            JsonObject me = r.user();
            u.addProperty("isFollow", me != null && has(r, "userFollows", me, Store.text(u, "id")) ? 1 : 0);
            u.addProperty("postCount", r.rows("posts", p -> Store.text(u, "id").equals(Store.text(p, "userId"))).size());
            return obj(u);
        }, "bbsapi/api/user/getUserPage");
        on(r -> {
            JsonObject c = new JsonObject();
            c.addProperty("isShow", r.need("isShow"));
            r.store.update("users", "id", Store.text(r.needUser(), "id"), c);
            return ok();
        }, "bbsapi/api/user/updateIsShow");
        on(r -> {
            JsonObject o = upload().handle(r).getAsJsonObject();
            o.add("obj", o.get("data"));
            return o;
        }, "bbsapi/api/file/uploadFile");

        // me (E)
        on(r -> {
            JsonObject u = r.needUser();
            JsonObject o = ok();
            o.addProperty("availableIntegral", u.has("integral") ? u.get("integral").getAsLong() : 0);
            o.addProperty("userId", Store.text(u, "id"));
            o.add("data", o.deepCopy());
            return o;
        }, "integralapi/api/integral/user/query");
        on(Routes::addIntegral, "integralapi/api/integral/event/add");
        on(list("integralRecords", "@userId"), "integralapi/api/integral/detail/list");
        on(list("integralTasks"), "integralapi/api/integral/rule/display");
        on(r -> {
            String uid = Store.text(r.needUser(), "id");
            String today = now().substring(0, 10);
            List<JsonObject> tasks = r.rows("integralTasks", t -> true);
            for (JsonObject t : tasks) {
                long done = r.rows("integralRecords", x -> uid.equals(Store.text(x, "userId"))
                        && Store.text(t, "eventCode").equals(Store.text(x, "eventCode"))
                        && String.valueOf(Store.text(x, "createTime")).startsWith(today)).size();
                t.addProperty("completeCount", done);
                t.addProperty("isComplete", done >= t.get("maxCount").getAsLong() ? 1 : 0);
            }
            return page(r, tasks, 1000);
        }, "integralapi/api/integral/user/completionProgress");
        // the punch-the-clock tasks: each a content to read, praise, comment on and share (actionType 1-4); the user's
        // actions give each task its counts (visitNum, praiseNum, commentNum, shareNum: 1 once done) and its state (1 all done)
        on(r -> {
            String[] counts = {"visitNum", "praiseNum", "commentNum", "shareNum"};
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : r.rows("tasks", where(r, "type"))) {
                int done = 0;
                for (int a = 1; a <= counts.length; a++) {
                    int did = taskDone(r, r.user(), Store.text(t, "contentId"), String.valueOf(a)) ? 1 : 0;
                    t.addProperty(counts[a - 1], did);
                    done += did;
                }
                t.addProperty("state", done == counts.length ? 1 : 0);
                if (r.first("completeState") == null || r.first("completeState").equals(Store.text(t, "state"))) {
                    out.add(t);
                }
            }
            return page(r, out);
        }, "dataoperationapi/task/list");
        on(r -> {
            JsonObject u = r.needUser();
            String content = r.need("contentId");
            if (r.rows("tasks", t -> content.equals(Store.text(t, "contentId"))).isEmpty()) {
                throw new Fail(500, "no task of content " + content);
            }
            if (!taskDone(r, u, content, r.need("actionType"))) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", Store.text(u, "id"));
                row.addProperty("contentId", content);
                row.addProperty("actionType", r.first("actionType"));
                row.addProperty("createTime", now());
                r.store.insert("taskActions", row);
            }
            return ok();
        }, "dataoperationapi/task/upload/action");
        on(list("pushes"), "operationapi/api/operation/push/pushContentList");
        on(one("pushes", "id", "id", "pushId"), "operationapi/api/operation/push/getPushDetail");
        on(add("feedbacks", true, new String[]{"content"}), "operationapi/api/operation/feedback/doFeedback");
        on(list("feedbacks", "@userId"), "operationapi/api/operation/feedback/list");
        on(add("statistics", false, new String[]{}), "operationapi/api/operation/statistics/openApp", "operationapi/api/operation/statistics/save",
                "auxiliaryapi/yw/mau/stats", "api/log/serviceVisitRecord", "api/log/appOpenRecord");
        // a user's own code (myInviteCode) is kept Base64-encoded, as the app keeps and decodes it; a code sent is plain
        on(r -> {
            JsonObject u = r.needUser();
            String mine = inviteCode(u);
            int count = r.rows("users", x -> mine.equals(Store.text(x, "inviteCode"))).size();
            JsonObject o = ok();
            o.addProperty("myInviteCode", Store.text(u, "myInviteCode"));
            o.addProperty("inviteCode", Store.text(u, "inviteCode"));
            o.addProperty("count", count);
            o.addProperty("integral", "10");
            o.addProperty("integralCount", count * 10);
            return o;
        }, "memberapi/api/member/getInviteInfo");
        on(r -> {
            JsonObject u = r.needUser();
            String code = r.need("inviteCode", "code");
            if (r.rows("users", x -> code.equals(inviteCode(x))).isEmpty() || code.equals(inviteCode(u))) {
                throw new Fail(500, "wrong invite code");
            }
            JsonObject c = new JsonObject();
            c.addProperty("inviteCode", code);
            r.store.update("users", "id", Store.text(u, "id"), c);
            return ok();
        }, "memberapi/api/member/setInviteCode");
        // the member's recommend switch in 设置 (SettingActivity): 1 on, 0 off, kept on the member's row
        on(r -> {
            JsonObject u = r.needUser();
            JsonObject c = new JsonObject();
            c.addProperty("recommendSwitch", r.need("recommendSwitch"));
            r.store.update("users", "id", Store.text(u, "id"), c);
            return ok();
        }, "openOrCloseRecommend");
        on(r -> {
            JsonObject u = r.needUser();
            String phone = r.need("phone", "mobile");
            checkCode(r, phone);
            JsonObject holder = r.store.find("users", "phone", phone);
            if (holder != null && !Store.text(holder, "id").equals(Store.text(u, "id"))) {
                throw new Fail(500, "phone held by another account");
            }
            JsonObject c = new JsonObject();
            c.addProperty("phone", phone);
            r.store.update("users", "id", Store.text(u, "id"), c);
            return ok();
        }, "memberapi/api/member/changePhone");
        // binding a number that another account holds (the app asked the user first, doMergeBindCheck) merges that
        // account into the signed-in one: its rows become this account's and its own row goes, with the number
        on(r -> {
            String uid = Store.text(r.needUser(), "id");
            String phone = r.need("phone", "mobile");
            checkCode(r, phone);
            JsonObject other = r.store.find("users", "phone", phone);
            String otherId = other == null ? uid : Store.text(other, "id");
            if (!uid.equals(otherId)) {
                r.store.move("userId", otherId, uid);
                r.store.delete("users", x -> otherId.equals(Store.text(x, "id")));
            }
            JsonObject c = new JsonObject();
            c.addProperty("phone", phone);
            r.store.update("users", "id", uid, c);
            JsonObject o = ok();
            o.addProperty("us", r.token);
            o.add("userInfo", ((JsonObject) userInfo(r)).get("data"));
            return o;
        }, "memberapi/api/member/doMergeBindPhone");
        on(r -> {
            JsonObject u = r.needUser();
            if (!r.need("oldPassword", "oldPass", "oldPwd").equals(Store.text(u, "password"))) {
                throw new Fail(500, "wrong password");
            }
            JsonObject c = new JsonObject();
            c.addProperty("password", r.need("newPassword", "password", "newPass"));
            r.store.update("users", "id", Store.text(u, "id"), c);
            return ok();
        }, "memberapi/api/member/doChangePass");
        on(r -> {
            String phone = r.need("phone", "mobile");
            checkCode(r, phone);
            JsonObject c = new JsonObject();
            c.addProperty("password", r.need("password", "newPassword", "pwd", "pass"));
            if (r.store.update("users", "phone", phone, c) == 0) {
                throw new Fail(500, "no such users: " + phone);
            }
            return ok();
        }, "memberapi/api/member/doResetPass", "memberapi/api/member/findBackPasswordByNoice");
        // the points module's ranks (streets, departments) and their cottages: a user binds to one (E20)
        on(list("ranks", "template"), "auxiliaryapi/yw/get/town-list");
        on(r -> {
            JsonObject u = r.needUser();
            JsonObject rank = row(r, "ranks", "id", "rankId", "id");
            JsonObject c = new JsonObject();
            c.addProperty("rankModilarId", Store.text(rank, "id"));
            c.addProperty("rankModilarName", Store.text(rank, "displayName"));
            c.addProperty("template", Store.text(rank, "template"));
            String cottage = r.first("cottageId");
            c.add("cottage", com.google.gson.JsonNull.INSTANCE);
            if (cottage != null) {
                JsonArray cottages = rank.has("modilarrankCottageVos") ? rank.getAsJsonArray("modilarrankCottageVos") : new JsonArray();
                for (JsonElement e : cottages) {
                    if (cottage.equals(Store.text(e.getAsJsonObject(), "id"))) {
                        c.add("cottage", e);
                    }
                }
                if (c.get("cottage").isJsonNull()) {
                    throw new Fail(500, "no such cottage: " + cottage);
                }
            }
            c.addProperty("state", 1);
            c.addProperty("lastModifyTimestamp", System.currentTimeMillis());
            r.store.update("users", "id", Store.text(u, "id"), c);
            return ok();
        }, "auxiliaryapi/yw/user/bind");
        on(r -> flat(r.needUser()), "auxiliaryapi/yw/get/user/bind-info");
        on(r -> {
            JsonObject u = r.needUser();
            JsonObject o = ok();
            o.addProperty("balance", u.has("coin") ? u.get("coin").getAsLong() : 0); // the coins (金币余额)
            o.addProperty("coin", u.has("coin") ? u.get("coin").getAsLong() : 0);
            return o;
        }, "memberapi/api/recharge/queryMyAccount");
        on(list("examSpecials"), "dtkapi/third/getSpecialList");
        on(list("exams", "specialId"), "dtkapi/third/getExamList");
        on(one("exams", "id", "id", "examId"), "dtkapi/third/getDetails");
        on(list("examScores", "examId", "id=examId"), "dtkapi/third/getSampleList");
        on(list("prizes", "@userId"), "lotteryapi/third/myJoinLottery");
        on(list("entries", "@userId"), "entryapi/api/entry/getUserEntryList", "entryapi/third/getUserEntryList");
        on(one("entries", "id", "id", "entryId"), "entryapi/api/entry/getEntry");
        on(one("votes", "id", "id", "voteId"), "voteapi/api/vote/getVote");
        on(one("surveys", "id", "id", "surveyId"), "surveyapi/api/survey/getSurvey");
        on(list("services", "groupId", "keyword~name", "keyWord~name"), "serviceapi/api/service/getServiceListByGroupId",
                "citycardapi/service/search/keyword");
        on(r -> {
            // the service groups, each with its services (serviceList)
            List<JsonObject> groups = r.rows("serviceGroups", g -> true);
            for (JsonObject g : groups) {
                JsonArray services = new JsonArray();
                r.rows("services", x -> Store.text(g, "id").equals(Store.text(x, "groupId"))).forEach(services::add);
                g.add("serviceList", services);
            }
            return page(r, groups);
        }, "serviceapi/api/service/getLevelAndServiceList");

        // politics (F)
        on(list("units", "pid", "type"), "politicapi/api/politic/getUnitList");
        on(list("politicCodes", "type"), "politicapi/api/politic/getCodeList");
        on(list("contents", ":isPoliticCarousel=1"), "politicapi/api/carousel/getCarouselList");
        on(list("questions", ":isOpen=1", "unitId", "keyword~title", "keyWord~title", "type"), "politicapi/api/politic/getOpenQaList",
                "politicapi/api/qaIndex/getQaIndexList", "politicapi/api/politic/getContentList");
        on(r -> {
            // the service politics' tabs (politicType): 1 the latest public questions, 2 the most visited public ones, 3
            // the user's own; without a type, the user's own when signed in and asking for nothing, else all that match
            String type = String.valueOf(r.first("politicType"));
            boolean open = type.equals("1") || type.equals("2");
            if (type.equals("3") || r.first("isMine", "mine") != null || !open && r.first("keyword", "keyWord", "unitId") == null && r.user() != null) {
                return page(r, r.rows("questions", where(r, "@userId", "keyword~title", "keyWord~title")));
            }
            List<JsonObject> rows = r.rows("questions", where(r, "unitId", "keyword~title", "keyWord~title").and(q -> !open || "1".equals(Store.text(q, "isOpen"))));
            String order = type.equals("2") ? "visitCount" : "createtime";
            rows.sort((a, b) -> open ? String.format("%20s", Store.text(b, order)).compareTo(String.format("%20s", Store.text(a, order))) : 0);
            return page(r, rows);
        }, "politicapi/api/politic/getQaList");
        on(Routes::addQuestion, "politicapi/api/politic/addQa", "politicapi/api/politic/addQuestion");
        on(r -> {
            JsonObject q = row(r, "questions", "id", "id", "qaId");
            List<JsonObject> rows = r.rows("answers", a -> Store.text(q, "id").equals(Store.text(a, "qaId")));
            rows.add(0, q);
            return page(r, rows, 1000);
        }, "politicapi/api/politic/getQaDetail");
        on(r -> {
            JsonObject q = row(r, "questions", "id", "id", "qaId");
            if (!Store.text(r.needUser(), "id").equals(Store.text(q, "userId"))) {
                throw new Fail(500, "not yours");
            }
            if (!"2".equals(Store.text(q, "handleState"))) {
                throw new Fail(500, "not answered yet");
            }
            JsonObject c = new JsonObject();
            c.addProperty("satisfy", r.num(1, "satisfy", "isSatisfy"));
            r.store.update("questions", "id", Store.text(q, "id"), c);
            return ok();
        }, "politicapi/api/politic/setSatisfy");
        on(r -> {
            JsonObject q = row(r, "questions", "id", "id", "qaId");
            r.store.bump("questions", Store.text(q, "id"), "visitCount", 1);
            return ok();
        }, "politicapi/api/politic/addContentVisit");

        // reporter workbench (G): the manuscripts
        on(zeroIsAll(list("manuscripts", "state", "type", "keyword~title", "@userId"), "state"), "draftlibapi/manuscript/getMyManuscriptList",
                "draftlibapi/manuscript/getFlowManuscriptList");
        on(list("manuscripts", ":state=2"), "draftlibapi/manuscript/getPendingManuscriptList");
        on(r -> {
            JsonObject o = ok();
            o.addProperty("num", r.rows("manuscripts", where(r, ":state=2")).size());
            o.addProperty("data", o.get("num").getAsInt());
            return o;
        }, "draftlibapi/manuscript/getUnAuditNum");
        on(add("manuscripts", true, new String[]{"title"}), "draftlibapi/manuscript/createManuscript", "draftlibapi/manuscript/fastCreateContent");
        on(edit("manuscripts", true, "id", "manuscriptId"), "draftlibapi/manuscript/editSaveManuscript", "draftlibapi/manuscript/submitNews",
                "draftlibapi/manuscript/oneKeyRecall");
        on(edit("manuscripts", false, "id", "manuscriptId"), "draftlibapi/manuscript/transferReview", "draftlibapi/manuscript/manuscriptSign");
        // a check (operateType 2 transfer, else final review) is kept on the row and in its pass-on record
        on(r -> {
            JsonElement o = edit("manuscripts", false, "id", "manuscriptId").handle(r);
            passOn(r, Store.text(o.getAsJsonObject(), "id"), "2".equals(r.first("operateType")) ? "转审" : "终审", r.first("opinion"));
            return o;
        }, "draftlibapi/manuscript/doManuscriptCheck");
        on(one("manuscripts", "id", "id", "manuscriptId"), "draftlibapi/manuscript/getManuscriptDetail", "draftlibapi/manuscript/getContentExtendedInfo");
        on(list("passOnRecords", "manuscriptId", "id=manuscriptId"), "draftlibapi/manuscript/getPassOnRecord");
        on(list("channels", "siteId"), "draftlibapi/manuscript/getUserChannelTree");
        on(r -> {
            JsonObject o = ok();
            o.addProperty("isGroup", 0);
            o.addProperty("data", 0);
            return o;
        }, "draftlibapi/manuscript/getLesseeIsGroup");
        on(r -> both(r.needUser()), "draftlibapi/user/getDraftLibCurrentUser");
        on(remove("manuscripts", "ids", "id"), "draftlibapi/manuscript/deleteManuscript");
        on(list("dispenseRecords", "id=manuscriptId"), "draftlibapi/manuscript/getDispenseRecord");
        on(r -> page(r, r.rows("users", x -> true).stream().map(u -> idName(Store.text(u, "id"), Store.text(u, "username"), "name"))
                .collect(java.util.stream.Collectors.toList())), "draftlibapi/fast/getReviewerList");
        on(r -> {
            JsonObject o = ok();
            o.add("commAuditList", page(r, r.rows("users", x -> true).stream().map(u -> idName(Store.text(u, "id"), Store.text(u, "username"), "username"))
                    .collect(java.util.stream.Collectors.toList())).get("list"));
            return o;
        }, "draftlibapi/manuscript/getAuditUserList");
        on(list("channels", "siteId", "pid"), "draftlibapi/fast/getChannelList", "draftlibapi/manuscript/getAvailableChannelList",
                "draftlibapi/manuscript/getUserChannelList");
        on(list("channels", "channelId=pid", "keyword~name"), "draftlibapi/manuscript/getColumnList");
        on(list("depts"), "draftlibapi/user/getUserDeptPrivilege");
        on(r -> page(r, r.rows("sites", x -> true).stream().map(st -> idName(Store.text(st, "lesseeId"), Store.text(st, "name"), "name"))
                .collect(java.util.stream.Collectors.toList())), "draftlibapi/user/getAllLessee", "draftlibapi/user/getExclusiveLessee");
        on(r -> {
            JsonObject site = r.rows("sites", st -> r.need("lesseeId").equals(Store.text(st, "lesseeId"))).stream().findFirst()
                    .orElseThrow(() -> new Fail(500, "no such lessee: " + r.first("lesseeId")));
            return obj(idName(Store.text(site, "lesseeId"), Store.text(site, "name"), "name"));
        }, "draftlibapi/user/switchLessee");
        // fast manuscripts: state 1 first draft, 2 pending review (submitted to a channel), 3 published,
        // 4 returned, 5 transferred to a reviewer (reviewerId); a list's state or contentType "0" is all
        on(r -> {
            r.params.putIfAbsent("state", "1");
            // the form sends mContentTitle, mChannelId, mContentType: kept under the names the lists and the detail read
            for (String[] n : new String[][]{{"mContentTitle", "title"}, {"mChannelId", "channelId"}, {"mContentType", "contentType"}}) {
                if (r.params.get(n[0]) != null) {
                    r.params.putIfAbsent(n[1], r.params.get(n[0]));
                }
            }
            JsonObject m = add("manuscripts", true, new String[]{"title"}).handle(r).getAsJsonObject();
            m.addProperty("contentId", Store.text(m, "id")); // the form submits the new manuscript by it
            // its pictures (mPictureList, PhotoBean rows: id, path, title) and file (mVideoPath): kept as the detail reads
            // them, picList rows with their address as url and video with url, path and filename (the path's last part)
            JsonObject media = new JsonObject();
            if (r.first("mPictureList") != null) {
                JsonArray pictures = com.google.gson.JsonParser.parseString(r.first("mPictureList")).getAsJsonArray();
                pictures.forEach(p -> p.getAsJsonObject().add("url", p.getAsJsonObject().get("path")));
                media.add("picList", pictures);
            }
            String file = r.first("mVideoPath");
            if (file != null) {
                JsonObject video = new JsonObject();
                video.addProperty("url", file);
                video.addProperty("path", file);
                video.addProperty("filename", file.substring(file.lastIndexOf('/') + 1));
                media.add("video", video);
            }
            r.store.update("manuscripts", "id", Store.text(m, "id"), media);
            media.entrySet().forEach(e -> m.add(e.getKey(), e.getValue()));
            return obj(m);
        }, "draftlibapi/manuscript/fastCreateContent");
        on(zeroIsAll(list("manuscripts", "state", "@userId"), "state"), "draftlibapi/fast/getMyContentList");
        on(zeroIsAll(list("manuscripts", "contentType", "@userId", ":state=1"), "contentType"), "draftlibapi/fast/getUnSubmitContentList");
        on(zeroIsAll(r -> {
            JsonObject u = r.user();
            return page(r, r.rows("manuscripts", where(r, "contentType").and(m -> "2".equals(Store.text(m, "state"))
                    || "5".equals(Store.text(m, "state")) && u != null
                    && Arrays.asList(String.valueOf(Store.text(m, "reviewerId")).split(",")).contains(Store.text(u, "id")))));
        }, "contentType"), "draftlibapi/fast/getSubmitContentList");
        on(r -> {
            // isAblePublish: whether the signed-in user may publish (the user's ablePublish); url: its text page
            JsonObject m = row(r, "manuscripts", "id", "id", "contentId");
            JsonObject u = r.user();
            m.addProperty("isAblePublish", u != null && "1".equals(Store.text(u, "ablePublish")) ? 1 : 0);
            if (!m.has("url")) {
                m.addProperty("url", "https://portal.example/manuscript/" + Store.text(m, "id") + ".html");
            }
            return obj(m);
        }, "draftlibapi/fast/getContentDetail");
        on(r -> {
            JsonObject c = new JsonObject();
            c.addProperty("state", 5);
            c.addProperty("reviewerId", r.need("id"));
            c.addProperty("reviewerName", r.first("name"));
            for (String id : r.need("contentIds").split(",")) {
                fastStep(r, id, c, "transfer", null);
            }
            return ok();
        }, "draftlibapi/manuscript/saveReviewInfo");
        on(r -> {
            JsonObject m = row(r, "manuscripts", "id", "contentId");
            JsonObject channel = row(r, "channels", "id", "channelId");
            JsonObject c = new JsonObject();
            c.addProperty("state", 2);
            c.addProperty("channelId", Store.text(channel, "id"));
            c.addProperty("channelName", Store.text(channel, "name"));
            return fastStep(r, Store.text(m, "id"), c, "submit", null);
        }, "draftlibapi/fast/submitContent");
        on(r -> {
            JsonObject c = new JsonObject();
            c.addProperty("state", 3);
            c.addProperty("publishTime", r.first("time") == null ? now() : r.first("time"));
            for (String id : r.need("contentIds").split(",")) {
                fastStep(r, id, c, "publish", null);
            }
            return ok();
        }, "draftlibapi/fast/doPublish");
        on(r -> {
            JsonObject c = new JsonObject();
            c.addProperty("state", 4);
            for (String id : r.need("contentIds").split(",")) {
                fastStep(r, id, c, "refuse", r.need("opinion"));
            }
            return ok();
        }, "draftlibapi/fast/refuseReview");
        on(list("passOnRecords", "contentId=manuscriptId"), "draftlibapi/fast/getPassOnRecord");
        on(r -> {
            JsonObject o = upload().handle(r).getAsJsonObject();
            JsonObject f = o.getAsJsonObject("data");
            f.addProperty("filename", Store.text(f, "fileName"));
            o.add("obj", f);
            return o;
        }, "draftlibapi/fast/uploadFile");
        on(r -> {
            JsonObject f = upload().handle(r).getAsJsonObject().getAsJsonObject("data");
            JsonObject o = ok();
            o.addProperty("id", Store.text(f, "id"));
            o.addProperty("name", r.first("fileName") == null ? Store.text(f, "fileName") : r.first("fileName"));
            o.addProperty("type", r.num(0, "valueType"));
            for (String n : new String[]{"path", "cover", "thumbnail"}) {
                o.addProperty(n, Store.text(f, "url"));
            }
            return o;
        }, "draftlibapi/manuscript/uploadAttach");

        // training lives (H)
        String t = "trainingapi/api/training/live/";
        on(list("trainingLives", "state", "keyword~title", "keyWord~title"), t + "getLiveList", t + "searchLiveList");
        on(one("trainingLives", "id", "liveId", "id"), t + "getLiveDetail", t + "getLiveActivity");
        Handler liveCode = r -> {
            JsonObject live = row(r, "trainingLives", "id", "liveId", "id");
            if (!r.need("liveCode", "code").equals(Store.text(live, "liveCode"))) {
                throw new Fail(500, "wrong live code");
            }
            JsonObject o = ok();
            o.addProperty("data", true);
            return o;
        };
        // a sign-in keeps the live's id and title and the time, for the user's sign records
        Handler sign = r -> {
            JsonObject live = row(r, "trainingLives", "id", "liveId", "id");
            JsonObject o = relate("trainingSigns", "trainingLives", "signCount", true, true, "liveId", "id").handle(r).getAsJsonObject();
            JsonObject c = new JsonObject();
            c.addProperty("liveId", Store.text(live, "id"));
            c.addProperty("title", Store.text(live, "title"));
            c.addProperty("signTime", now());
            r.store.update("trainingSigns", "id", Store.text(o, "id"), c);
            return o;
        };
        on(liveCode, t + "checkLiveCode");
        // without a code it is the user's sign-in (LiveDetailViewModel.userToSign sends only liveId)
        on(r -> {
            if (r.first("liveCode", "code") != null) {
                return liveCode.handle(r);
            }
            JsonObject o = sign.handle(r).getAsJsonObject();
            o.addProperty("data", true);
            return o;
        }, t + "verifyLiveCode");
        on(liveComment("trainingComments", "trainingLives.liveId.commentCount"), t + "addComment");
        on(list("trainingComments", "liveId"), t + "getCommentList");
        on(relate("trainingPraises", "trainingLives", "praiseCount", true, true, "liveId", "id"), t + "addPraise");
        on(relate("trainingPraises", "trainingLives", "praiseCount", false, true, "liveId", "id"), t + "cancelPraise");
        on(relate("trainingBookings", "trainingLives", "advanceCount", true, true, "liveId", "id"), t + "doAdvance");
        // the app cancels a booking with submitAdvance (LiveDetailViewModel.cancelAdvance)
        on(relate("trainingBookings", "trainingLives", "advanceCount", false, true, "liveId", "id"), t + "submitAdvance");
        on(sign, t + "signIn");
        on(list("trainingSigns", "@userId", "targetId=liveId"), t + "getUserSignRecords");
        on(r -> {
            JsonObject live = row(r, "trainingLives", "id", "liveId", "id");
            JsonObject o = ok();
            o.addProperty("signState", has(r, "trainingSigns", r.needUser(), Store.text(live, "id")) ? 1 : 0);
            return o;
        }, t + "getSignState");
        on(r -> {
            // a question keeps its live's title and the time it was asked, as the user's questions show them
            r.params.put("title", Store.text(row(r, "trainingLives", "id", "liveId"), "title"));
            r.params.put("askTime", now());
            return add("trainingQuestions", true, new String[]{"liveId", "problemInfo"}).handle(r);
        }, t + "submitQuestion");
        on(list("trainingQuestions", "liveId"), t + "getLiveQuestions");
        on(list("trainingQuestions", "@userId"), t + "getUserQuestions");
        // a visit keeps a watch row of its live's title and join time and answers its id, which leaving the live sends
        // as currentId with the position; the user's list and count (getWatchState's data) hold the visits left
        on(r -> {
            r.params.put("title", Store.text(row(r, "trainingLives", "id", "liveId"), "title"));
            r.params.put("joinTime", now());
            JsonObject watch = add("trainingWatches", true, new String[]{"liveId"}).handle(r).getAsJsonObject();
            JsonObject o = ok();
            o.addProperty("data", Store.text(watch, "id"));
            return o;
        }, t + "getViewPosition");
        on(r -> {
            String joined = Store.text(row(r, "trainingWatches", "id", "currentId"), "joinTime");
            long s = java.time.Duration.between(java.time.LocalDateTime.parse(joined.replace(' ', 'T')),
                    java.time.LocalDateTime.now()).getSeconds();
            r.params.put("leaveTime", now());
            r.params.put("viewDurationStr", s / 60 + "分" + s % 60 + "秒");
            JsonObject o = edit("trainingWatches", true, "currentId").handle(r).getAsJsonObject();
            r.store.bump("trainingLives", Store.text(o, "liveId"), "watchCount", 1);
            return o;
        }, t + "leaveLive");
        Handler watched = r -> page(r, r.rows("trainingWatches", where(r, "@userId").and(w -> w.has("leaveTime"))));
        on(watched, t + "getUserWatchList");
        on(r -> {
            JsonObject o = watched.handle(r).getAsJsonObject();
            o.addProperty("data", o.get("total").getAsString());
            return o;
        }, t + "getWatchState");

        // e-paper (B19)
        on(list("paperPeriods"), "newspaperapi/api/newspaper/getLastPeriodList");
        on(r -> {
            JsonObject period = row(r, "paperPeriods", "id", "periodId", "id");
            JsonObject o = both(period);
            JsonArray pages = new JsonArray();
            r.rows("paperArticles", a -> Store.text(period, "id").equals(Store.text(a, "periodId"))).forEach(pages::add);
            o.add("list", pages);
            return o;
        }, "newspaper/api/newspaper/getPeriodInfo", "newspaperapi/api/newspaper/getPeriodInfo");
        on(one("paperArticles", "id", "articleId", "id"), "newspaperapi/api/newspaper/getArticleInfo");
        // further news calls: topics, leaders, labels, hot words, other counts (B)
        on(r -> {
            // the topics, under "list" and, as the topic tab reads them, "contentList"
            JsonObject o = list("contents", ":contentType=6", "channelId", "keyword~title", "keyWord~title").handle(r).getAsJsonObject();
            o.add("contentList", o.get("list"));
            return o;
        }, "contentapi/api/topic/getTopicList");
        on(one("contents", "id", "topicId", "id"), "contentapi/api/topic/getTopicChannelJson", "contentapi/api/styleCard/getTopicInfo");
        on(r -> {
            // a topic: its row, and a page of the contents filed under it (no sub-channels)
            JsonObject topic = row(r, "contents", "id", "topicId", "id");
            JsonObject o = page(r, r.rows("contents", c -> Store.text(topic, "id").equals(Store.text(c, "topicId"))));
            for (JsonElement e : o.getAsJsonArray("list")) {
                // read by plain Gson as news items: an article's (types 1-5) sub-bean as the news parser fills it
                JsonObject item = e.getAsJsonObject();
                int type = item.has("contentType") ? item.get("contentType").getAsInt() : 0;
                if (type >= 1 && type <= 5) {
                    item.add("articleBean", item.deepCopy());
                    item.addProperty("article", true);
                    item.addProperty("video", type == 4);
                }
            }
            o.add("contentList", o.remove("list"));
            o.add("topicDetail", topic);
            o.addProperty("hasChild", false);
            o.add("channelList", new JsonArray());
            o.add("carouseList", new JsonArray());
            return o;
        }, "contentapi/api/topic/getTopicDetailJson");
        on(list("contents", "topicId", "topicChannelId"), "contentapi/api/topic/getTopicContentList",
                "contentapi/api/topic/getTopicChannelContentList", "contentapi/api/topic/getTopicChildrenContentList");
        on(list("contents", "topicId", ":contentType=5"), "contentapi/api/topic/getTopicAudioContents");
        on(list("contents", "channelId", "contentType"), "contentapi/api/content/getOtherSiteContentList", "contentapi/api/video/getVideoList");
        on(list("contents", "labelId~labels", "label~labels", "codeNames~labels"), "contentapi/api/label/getLabelContentDetailList");
        on(list("contents", "originalId=id"), "contentapi/api/content/getContentByOriginal");
        on(list("contents", "id=relateId", ":isRecommend=1"), "recommend/relateContentList");
        on(comments(false), "contentapi/api/content/getCommentList");
        on(r -> {
            r.params.put("id", r.need("ids").split("_")[0]); // the app sends ids as contentId_contentType
            JsonObject c = row(r, "contents", "id", "id");
            JsonObject o = ok();
            o.addProperty("id", Store.text(c, "id"));
            o.addProperty("title", Store.text(c, "title"));
            o.addProperty("txt", String.valueOf(Store.text(c, "txt")).replaceAll("<[^>]*>", ""));
            o.add("list", new JsonArray());
            o.getAsJsonArray("list").add(o.deepCopy());
            return o;
        }, "contentapi/api/content/getArticlesTxtInfo");
        on(r -> {
            JsonElement counts = counts(r);
            JsonArray l = counts.getAsJsonObject().getAsJsonArray("list");
            return l.size() == 0 ? error(500, "no such contents") : flat(l.get(0).getAsJsonObject());
        }, "auxiliaryapi/api/read/getReadCount", "auxiliaryapi/api/read/getMpReadCount", "auxiliaryapi/api/read/getLiveReadCount");
        on(r -> {
            JsonObject c = row(r, "lives", "id", "id", "liveId");
            r.store.bump("lives", Store.text(c, "id"), "visitCount", 1);
            return ok();
        }, "contentapi/api/content/addLiveReadCountByLog");
        on(r -> {
            JsonObject o = counts(r).getAsJsonObject();
            JsonObject user = r.user();
            for (JsonElement e : o.getAsJsonArray("list")) {
                JsonObject b = e.getAsJsonObject();
                JsonObject c = r.store.find("contents", "id", Store.text(b, "beanId"));
                String media = c == null ? null : Store.text(c, "mediaId");
                b.addProperty("isPraise", b.get("praise").getAsBoolean() ? 1 : 0);
                b.addProperty("isCollect", b.get("collected").getAsBoolean() ? 1 : 0);
                b.addProperty("isAttention", user != null && media != null && has(r, "follows", user, media) ? 1 : 0);
            }
            return o;
        }, "auxiliaryapi/api/content/getPraisesAndCollect", "auxiliaryapi/api/content/getPraisesAndAttention");
        on(list("hotWords"), "recommend/getHotSearchList");
        // the hot focus file that ClassifySearch shows: the most read contents first
        on(r -> {
            List<JsonObject> rows = r.rows("contents", x -> true);
            rows.sort((a, b) -> Long.compare(b.has("readCount") ? b.get("readCount").getAsLong() : 0, a.has("readCount") ? a.get("readCount").getAsLong() : 0));
            return page(r, rows, 10);
        }, "upload/citycard/json/content/hot/hotMonthlyFocus.json");
        on(list("labels"), "recommend/getLabelList");
        on(r -> {
            JsonObject o = add("dislikes", false, new String[]{"contentId"}).handle(r).getAsJsonObject();
            o.addProperty("obj", true); // ObjResponse: the dislike is kept
            return o;
        }, "recommendapi/recommend/dislike");
        on(list("leaders", "classificationId", "categoryId=classificationId", "channelId=classificationId", "keyword~name"), "auxiliaryapi/api/leader/getLeaderList");
        on(one("leaders", "id", "id", "leaderId"), "auxiliaryapi/api/leader/getLeaderDetail");
        on(list("leaderCategories"), "auxiliaryapi/api/leader/getClassification", "leader/api/leader/getLeaderClassification");
        on(r -> flat(r.rows("leaderConfig", x -> true).get(0)), "auxiliaryapi/api/leader/getConfig");
        // the site's download page; without a siteId the one page there is
        on(r -> r.first("siteId") != null ? one("downloadPages", "siteId", "siteId").handle(r)
                : both(r.rows("downloadPages", x -> true).get(0)), "contentapi/api/content/getDownloadPage");
        on(r -> {
            JsonObject o = ok();
            String id = r.first("deviceId", "imei", "oaid");
            o.addProperty("deviceNo", id == null ? r.store.newId() : Integer.toHexString(id.hashCode()));
            return o;
        }, "auxiliaryapi/api/deviceNo/getDeviceNo");

        // city services (I3, I4)
        on(inData(list("services", "keyword~name", "keyWord~name")), "citycardapi/service/search/keyword");
        on(inData(list("depts", "keyword~name", "keyWord~name")), "citycardapi/dept/search/keyword");
        on(inData(list("depts", "labelId")), "citycardapi/dept/list-by-labelId");
        on(inData(list("policies", "keyword~name", "keyWord~name")), "citycardapi/policy/search/keyword");
        on(inData(list("policies", "labelId")), "citycardapi/policy/list-by-labelId");
        on(inData(list("labels", "type")), "citycardapi/label/page");
        on(r -> {
            JsonObject o = ok();
            JsonObject entry = new JsonObject();
            JsonArray found = new JsonArray();
            r.rows("entries", where(r, "keyword~title", "keyWord~title")).forEach(found::add);
            entry.add("entryList", found);
            o.add("data", entry);
            return o;
        }, "citycardapi/entry/search/keyword");
        on(add("searchKeywords", false, new String[]{"keyword"}), "citycardapi/assist/search/keyword/save");
        on(r -> {
            JsonArray words = new JsonArray();
            r.rows("searchKeywords", where(r, "keyword~keyword")).forEach(k -> words.add(Store.text(k, "keyword")));
            return data(words);
        }, "citycardapi/assist/search/keyword/search");

        // wallet, media rewards and registration (E19, D5, D8)
        on(list("coinRecords", "@userId"), "memberapi/api/recharge/getCoinRecordList");
        // withdrawals (cashOuts): cashType 1 takes cash from the balance, 0 coins from the coins; a list's type is the cashType
        on(list("cashOuts", "@userId", "type=cashType"), "memberapi/api/recharge/getCashRecordList", "mpapi/api/mp/reward/queryCashOutList");
        on(list("cashRewards", "@userId"), "mpapi/api/mp/reward/getCashRecordList"); // the cash income: rewards received
        on(r -> {
            JsonObject u = r.needUser();
            long amount = r.num(0, "money", "amount", "cashAmount");
            String from = r.num(1, "cashType") == 0 ? "coin" : "balance";
            long held = u.has(from) ? u.get(from).getAsLong() : 0;
            if (amount <= 0 || amount > held) {
                throw new Fail(500, "amount not available");
            }
            JsonObject c = new JsonObject();
            c.addProperty(from, held - amount);
            r.store.update("users", "id", Store.text(u, "id"), c);
            JsonObject rec = new JsonObject();
            author(rec, u);
            rec.addProperty("mediaId", r.first("mediaId"));
            rec.addProperty("money", amount);
            rec.addProperty("payChannel", r.need("payChannel"));
            rec.addProperty("cashType", from.equals("coin") ? 0 : 1);
            rec.addProperty("examineStatus", 1); // 待审核
            rec.addProperty("status", 0);
            rec.addProperty("createTime", now());
            return data(r.store.insert("cashOuts", rec)); // not flat: the row's status is the withdrawal's
        }, "mpapi/api/mp/reward/applyCashOut");
        on(r -> {
            JsonObject u = r.needUser();
            JsonObject c = new JsonObject();
            c.addProperty("payPassword", r.need("password", "pwd", "payPwd"));
            r.store.update("users", "id", Store.text(u, "id"), c);
            return ok();
        }, "mpapi/api/mp/reward/setMediaPwd");
        on(r -> {
            JsonObject u = r.needUser();
            if (!r.need("password", "pwd", "payPwd").equals(Store.text(u, "payPassword"))) {
                throw new Fail(500, "wrong pay password");
            }
            return ok();
        }, "mpapi/api/mp/reward/checkPwd");
        // the pay settings: the pay password and the bound Alipay and WeChat accounts (setMediaPaySet keeps them)
        on(r -> {
            JsonObject u = r.needUser();
            JsonObject o = ok();
            o.addProperty("hasPwd", u.has("payPassword") ? 1 : 0);
            o.addProperty("aliStatus", u.has("aliAccount") ? 1 : 0);
            o.addProperty("aliAccount", Store.text(u, "aliAccount"));
            o.addProperty("wechatStatus", u.has("wechatOpenId") ? 1 : 0);
            o.addProperty("wechatName", Store.text(u, "wechatName"));
            o.add("drawRadio", site(r, "sites", "id").get("drawRadio")); // coins to a yuan
            return o;
        }, "mpapi/api/mp/reward/getMediaPaySet");
        // the account's income: what is left to withdraw (balance, balanceCoin) and all earned, withdrawals included
        on(r -> {
            JsonObject u = r.needUser();
            long[] out = new long[2];
            r.rows("cashOuts", where(r, "@userId")).forEach(c -> out[c.has("cashType") ? c.get("cashType").getAsInt() : 1] += c.get("money").getAsLong());
            long balance = u.has("balance") ? u.get("balance").getAsLong() : 0;
            long coin = u.has("coin") ? u.get("coin").getAsLong() : 0;
            JsonObject o = ok();
            o.addProperty("balance", balance);
            o.addProperty("money", balance + out[1]);
            o.addProperty("balanceCoin", coin);
            o.addProperty("coin", coin + out[0]);
            return o;
        }, "mpapi/api/mp/reward/queryMediaAccount");
        on(list("rewardPresets"), "mpapi/api/mp/reward/getRewardPreset", "auxiliaryapi/api/allive/getRechargePreset");
        on(list("gifts"), "auxiliaryapi/api/allive/getGiftList", "sceneapi/config/queryGiftReward");
        on(list("presents", "contentId", "liveId"), "mpapi/api/mp/present/getContentPresentList");
        on(r -> {
            // presents given to a live or content (contentId), or to a media account's contents (mediaId)
            String content = r.first("contentId");
            String media = r.first("mediaId");
            List<JsonObject> rows = r.rows("presents", p -> (content == null || content.equals(Store.text(p, "contentId"))
                    || content.equals(Store.text(p, "liveId"))) && (media == null || media.equals(Store.text(p, "mediaId"))));
            for (JsonObject p : rows) {
                String id = Store.text(p, "liveId") != null ? Store.text(p, "liveId") : Store.text(p, "contentId");
                JsonObject target = r.store.find("lives", "id", id) != null ? r.store.find("lives", "id", id) : r.store.find("contents", "id", id);
                JsonObject gift = r.store.find("gifts", "id", p.has("giftId") ? Store.text(p, "giftId") : Store.text(p, "presentId"));
                p.addProperty("contentId", id);
                p.addProperty("title", target == null ? null : Store.text(target, "title"));
                p.addProperty("presentPrice", gift == null ? 0 : gift.get("price").getAsInt()
                        * Math.max(1, p.has("presentNum") ? p.get("presentNum").getAsInt() : 1));
                p.addProperty("startTime", Store.text(p, "createTime"));
                p.addProperty("endTime", Store.text(p, "createTime"));
            }
            return page(r, rows);
        }, "mpapi/api/mp/present/getPresentRecordList");
        on(r -> {
            JsonObject u = r.needUser();
            JsonObject o = ok();
            JsonObject apply = r.rows("mediaApplies", a -> Store.text(u, "id").equals(Store.text(a, "userId"))).stream().findFirst().orElse(null);
            o.addProperty("isRegister", apply != null ? 1 : 0);
            o.addProperty("state", apply == null ? -1 : apply.has("state") ? apply.get("state").getAsInt() : 0);
            return o;
        }, "mpapi/api/mp/media/checkRegister", "mpapi/api/mp/media/getAuditStatus");
        on(add("mediaApplies", true, new String[]{"name"}), "mpapi/api/mp/media/applyMedia");
        on(one("mediaApplies", "id", "id", "applyId"), "mpapi/api/mp/media/getRegisterMediaDetail");
        on(list("mediaServices", "mediaId"), "mpapi/api/mp/media/getMediaServiceList");
        on(list("towns", "pid"), "mpapi/api/mp/media/getArea");
        on(list("contents", "mediaId", ":contentType=7"), "mpapi/api/mp/content/getXcLiveList");
        on(add("statistics", false, new String[]{"id"}), "mpapi/api/mp/activity/subscribe", "mpapi/api/mp/activity/unsubscribe",
                "memberapi/api/member/subscribe");
        on(r -> {
            r.needUser();
            JsonObject o = ok();
            o.addProperty("canPaipai", 1);
            return o;
        }, "mpapi/api/mp/paipai/canPaipai");
        on(one("uploads", "id", "fileId", "id"), "mpapi/api/mp/paipai/getInputFileInfo", "mpapi/api/mp/paipai/loadMedia",
                "brainapi/third/upload/callback");
        on(r -> {
            JsonObject u = r.needUser();
            if (r.first("id", "questionId") == null) {
                // a new letter to a media account (no id): kept among the user's letters
                row(r, "media", "id", "mediaId");
                r.params.put("type", "2");
                return add("mediaQuestions", true, new String[]{"mediaId", "content"}).handle(r);
            }
            JsonObject a = row(r, "mediaQuestions", "id", "id", "questionId");
            if (!Store.text(u, "id").equals(Store.text(a, "userId"))) {
                throw new Fail(500, "not yours");
            }
            return edit("mediaQuestions", false, "id", "questionId").handle(r);
        }, "mpapi/api/mp/question/editAnswerMessage");
        on(r -> {
            // the account's owner answers a question (a later answer replaces it)
            JsonObject u = r.needUser();
            JsonObject q = row(r, "mediaQuestions", "id", "id", "questionId");
            if (!ownedMedia(u).contains(Store.text(q, "mediaId"))) {
                throw new Fail(500, "not yours");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("answer", r.need("content"));
            answer.addProperty("answerTime", now());
            answer.addProperty("state", "1"); // answered, as the account's letters read it
            r.store.update("mediaQuestions", "id", Store.text(q, "id"), answer);
            return flat(r.store.find("mediaQuestions", "id", Store.text(q, "id")));
        }, "mpapi/api/mp/question/editAnswerQuestion");
        on(r -> {
            JsonObject u = r.needUser();
            String uid = Store.text(u, "id");
            List<String> mine = new ArrayList<>();
            r.rows("mediaApplies", a -> uid.equals(Store.text(a, "userId"))).forEach(a -> mine.add(Store.text(a, "mediaId")));
            mine.addAll(ownedMedia(u)); // and the accounts the user owns
            // and the letters the user sent, with their answers
            String media = r.first("mediaId");
            return page(r, r.rows("mediaQuestions", q -> (mine.contains(Store.text(q, "mediaId")) || uid.equals(Store.text(q, "userId")))
                    && "2".equals(Store.text(q, "type")) && (media == null || media.equals(Store.text(q, "mediaId")))));
        }, "mpapi/api/mp/question/queryGiveMeMessage");

        // points shop: the mall's own sign-in is not rebuilt; its address carries the user
        on(r -> {
            JsonObject u = r.needUser();
            JsonObject o = ok();
            String redirect = r.first("redirect", "dbredirect");
            String url = "https://mall.example/autologin?uid=" + Store.text(u, "id")
                    + (redirect == null ? "" : "&redirect=" + java.net.URLEncoder.encode(redirect, StandardCharsets.UTF_8));
            o.addProperty("url", url);
            o.addProperty("data", url);
            return o;
        }, "shopapi/api/ryPlatform/getAutoLoginUrl", "shopapi/api/ryPlatform/getLoginUrl", "shopapi/api/dbPlatform/getAutoLoginUrl",
                "shopapi/culture/getCultureLoginInfo");
        // the client pages' (O2O) sign-in: a token of the user's own (utoken, sent back in the utoken header) and the
        // site's lessee; with it the user's card account and whether the user runs a community
        on(r -> {
            JsonObject o = ok();
            o.addProperty("utoken", r.store.login(Store.text(r.needUser(), "id")));
            o.addProperty("lesseeCode", Store.text(site(r, "sites", "id"), "lesseeCode"));
            return o;
        }, "shopapi/api/ryPlatform/getLoginToken");
        on(r -> {
            JsonObject card = new JsonObject();
            card.addProperty("cardAccountBalance", String.valueOf(r.needUser().has("balance") ? r.needUser().get("balance").getAsLong() : 0));
            JsonObject o = ok();
            o.add("obj", card);
            return o;
        }, "baseapi/ulapi/getUserInfo");
        on(r -> {
            JsonObject u = r.needUser();
            JsonObject admin = new JsonObject();
            admin.addProperty("isAdmin", u.has("communityId"));
            admin.addProperty("communityId", u.has("communityId") ? u.get("communityId").getAsLong() : 0);
            return data(admin);
        }, "communityapi/ulapi/admin/isAdmin");

        // reporter connection (I9) and civilisation practice (I12)
        on(add("reporterActions", true, new String[]{}), "planningapi/reporter/refuseConnection", "planningapi/reporter/cancelLocation");
        on(list("connections", "@userId", "state"), "planningapi/reporter/getConnectionList");
        on(r -> both(row(r, "connections", "id", "connectionId", "id")), "planningapi/reporter/getConnectionDetail");
        on(r -> {
            JsonObject c = row(r, "connections", "id", "connectionId", "id");
            JsonObject join = new JsonObject();
            join.addProperty("appId", "local");
            join.addProperty("channelId", Store.text(c, "channelId"));
            join.addProperty("userId", Store.text(r.needUser(), "id"));
            join.addProperty("nonce", r.store.newId());
            join.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            join.addProperty("token", r.store.login(Store.text(r.needUser(), "id")));
            join.addProperty("gslb", "");
            JsonObject state = new JsonObject();
            state.addProperty("state", 1);
            r.store.update("connections", "id", Store.text(c, "id"), state);
            return obj(join);
        }, "planningapi/reporter/joinConnection");

        // the call server (I8): answers {code, message, data}; a room's members and their credentials
        on(r -> data(rtcRoom(r)), "planningapi/rtc/roomData");
        on(r -> {
            JsonObject room = rtcRoom(r);
            String uid = r.need("userId");
            for (JsonElement m : room.getAsJsonArray("userIds")) {
                String member = Store.text(m.getAsJsonObject(), "userId");
                if (member.equals(uid) || member.endsWith("_" + uid)) {
                    m.getAsJsonObject().addProperty("entered", true);
                }
            }
            JsonObject entered = new JsonObject();
            entered.add("userIds", room.get("userIds"));
            r.store.update("rtcRooms", "id", Store.text(room, "id"), entered);
            JsonObject auth = new JsonObject();
            auth.addProperty("userId", uid);
            auth.addProperty("appId", "rtc-app");
            auth.addProperty("roomId", Store.text(room, "id"));
            auth.addProperty("nonce", r.store.newId());
            auth.addProperty("timestamp", System.currentTimeMillis() / 1000);
            auth.addProperty("token", r.store.login(uid));
            JsonArray gslb = new JsonArray();
            gslb.add("https://gslb.example");
            auth.add("gslb", gslb);
            return data(auth);
        }, "planningapi/rtc/auth");
        on(r -> {
            rtcRoom(r);
            return ok();
        }, "planningapi/rtc/hangUp");

        // citizen politics (gyqmp): answers are {code, message, data}
        on(r -> {
            List<JsonObject> rows = r.rows("gyEvents", x -> true);
            String[] states = {"Received", "Handling", "Finished"};
            for (JsonObject e : rows) {
                int state = e.has("state") ? e.get("state").getAsInt() : 0;
                e.addProperty("statusName", states[Math.max(0, Math.min(2, state))]);
                // attachList: the files the question was sent with (JSON text), as {regionUrl, videoCover}
                JsonArray attach = new JsonArray();
                String sent = Store.text(e, "attachList");
                if (sent != null && sent.trim().startsWith("[")) {
                    for (JsonElement f : com.google.gson.JsonParser.parseString(sent).getAsJsonArray()) {
                        JsonObject a = new JsonObject();
                        JsonObject o = f.isJsonObject() ? f.getAsJsonObject() : new JsonObject();
                        a.addProperty("regionUrl", f.isJsonObject() ? Store.text(o, o.has("regionUrl") ? "regionUrl" : o.has("url") ? "url" : "fileUrl")
                                : f.getAsString());
                        a.addProperty("videoCover", f.isJsonObject() ? Store.text(o, "videoCover") : null);
                        attach.add(a);
                    }
                }
                e.add("attachList", attach);
            }
            return gy(page(r, rows).get("list").getAsJsonArray(), "records");
        }, "gyqmpapi/event/publishList");
        on(r -> {
            JsonArray out = new JsonArray();
            for (String id : r.need("ids").split(",")) {
                JsonObject e = r.store.find("gyEvents", "id", id);
                if (e != null) {
                    JsonObject s = new JsonObject();
                    s.addProperty("questionId", id);
                    s.addProperty("followQty", e.has("followQty") ? e.get("followQty").getAsLong() : 0);
                    s.addProperty("state", Store.text(e, "state"));
                    out.add(s);
                }
            }
            return gy(out, null);
        }, "gyqmpapi/event/followNumList");
        on(r -> {
            List<JsonObject> all = r.rows("gyEvents", x -> true);
            JsonObject stat = new JsonObject();
            stat.addProperty("total", all.size());
            stat.addProperty("finished", all.stream().filter(e -> "2".equals(Store.text(e, "state"))).count());
            return gy(stat, null);
        }, "gyqmpapi/event/sdkStat");
        on(r -> {
            JsonObject row = new JsonObject();
            r.need("eventTitle");
            r.need("eventDesc");
            r.params.forEach((k, v) -> row.addProperty(k, v));
            // the partner's form names its user by the phone (cellPhone), signed in on this server
            JsonObject byPhone = r.store.find("users", "phone", r.first("cellPhone"));
            author(row, r.user() != null || byPhone == null || !r.store.loggedIn(Store.text(byPhone, "id")) ? r.needUser() : byPhone);
            row.addProperty("state", 0);
            row.addProperty("followQty", 0);
            row.addProperty("createTime", now());
            return gy(r.store.insert("gyEvents", row), null);
        }, "gyqmpapi/event/addQuestion");
        on(r -> gy(upload().handle(r).getAsJsonObject().get("data"), null), "gyqmpapi/file/upload");
        on(r -> gy(r.store.file("gyqmp/areaTree"), null), "gyqmpapi/dict/areaTree");
        on(r -> gy(r.store.file("gyqmp/deptTree"), null), "gyqmpapi/dict/deptTree");
        on(r -> gy(r.store.file("gyqmp/questionType"), null), "gyqmpapi/dict/questionType");
        on(list("stations", "keyword~name", "keyWord~name"), "practiceapi/api/practice/getStationList", "practiceapi/api/practice/searchStations",
                "practiceapi/api/practice/getStationsInfo", "practiceapi/api/practice/getBaseList");
        on(one("stations", "id", "stationId", "id"), "practiceapi/api/practice/getStationById", "practiceapi/api/practice/getStationInfo",
                "practiceapi/api/practice/getPlaceDetails", "practiceapi/api/practice/getTeamDetails");
        on(list("actions", "stationId"), "practiceapi/api/practice/getActionList", "practiceapi/api/practice/getActionShowList");
        on(one("actions", "id", "actionId", "id"), "practiceapi/api/practice/getActionDetails", "practiceapi/api/practice/getActionShowDetails",
                "practiceapi/api/practice/getActResDetails");
        on(relate("actionSignUps", "actions", "signUpCount", true, true, "actionId", "id"), "practiceapi/api/practice/signUpAction");
        on(relate("actionPraises", "actions", "praiseCount", true, true, "actionId", "id"), "practiceapi/api/practice/addActionShowPraise");
        on(relate("actionPraises", "actions", "praiseCount", false, true, "actionId", "id"), "practiceapi/api/practice/delActionShowPraise");
        on(add("reservations", true, new String[]{"stationId"}), "practiceapi/api/practice/addReservation");
        on(edit("reservations", true, "id", "reservationId"), "practiceapi/api/practice/editReservation");
        on(list("reservations", "@userId"), "practiceapi/api/practice/getMySubsHistory", "practiceapi/api/practice/getMySubsDate");
        on(one("reservations", "id", "id", "reservationId"), "practiceapi/api/practice/getSubsDetails");
        on(r -> {
            r.needUser();
            JsonObject o = ok();
            o.addProperty("permission", 0);
            return o;
        }, "practiceapi/api/practice/getMyPermission");
        // chat rooms of lives and radio/TV: the chat service is not rebuilt; its address and the
        // user's room sign name this server's live comments
        on(r -> {
            JsonObject o = ok();
            String room = r.first("roomId", "liveId", "channelId", "id");
            o.addProperty("addr", "ws://127.0.0.1/chat/" + room);
            o.addProperty("url", "ws://127.0.0.1/chat/" + room);
            return o;
        }, "auxiliaryapi/api/scene/live/getIMRequestAddr", "rftapi/api/rft/getIMRequestAddr");
        on(r -> {
            JsonObject u = r.needUser();
            JsonObject o = ok();
            o.addProperty("userId", Store.text(u, "id"));
            o.addProperty("userSig", Integer.toHexString((Store.text(u, "id") + r.token).hashCode()));
            o.addProperty("data", o.get("userSig").getAsString());
            return o;
        }, "auxiliaryapi/api/scene/live/getUserImInfo");
        // the chat's sign (NewsLiveUserSigBean's data): a guest is named by the device id it sends (myUserId), and
        // the chat relay's address goes to that device, encrypted for it; a signed-in user's device isn't known
        // here, so that answer names no address and the screen polls the comments instead
        on(r -> {
            JsonObject u = r.user();
            String device = r.first("myUserId");
            String id = u != null ? Store.text(u, "id") : r.need("myUserId");
            JsonObject data = new JsonObject();
            data.addProperty("userId", id);
            data.addProperty("accid", id);
            data.addProperty("token", Integer.toHexString((id + r.token).hashCode()));
            if (device != null) {
                data.addProperty("url", chatAddress(device));
            }
            JsonObject o = ok();
            o.add("data", data);
            return o;
        }, "auxiliaryapi/api/scene/live/getUserConfig", "rftapi/api/rft/getUserConfig");
        on(add("informs", true, new String[]{}), "auxiliaryapi/api/allive/addInform", "operationapi/api/operation/burst/submit");
        on(add("presents", true, new String[]{"giftId"}), "auxiliaryapi/api/allive/sendGift");
        on(list("contents", ":isCarousel=1"), "contentapi/api/sharechannel/getShareCarouselList");
        on(list("liveComments", "castId=liveId", "liveId"), "mpapi/api/mp/cast/getCommentList");
        on(add("liveComments", true, new String[]{"content"}), "mpapi/api/mp/cast/addComment");
        on(r -> {
            JsonObject o = ok();
            o.addProperty("pushUrl", "rtmp://127.0.0.1/live/" + Store.text(r.needUser(), "id"));
            return o;
        }, "mpapi/api/mp/cast/getPushUrl");
        on(r -> {
            r.needUser();
            return ok();
        }, "mpapi/api/mp/cast/stopLive");
        // uploads to storage: the storage service is not rebuilt; uploads are kept by this server
        on(r -> {
            JsonObject u = r.needUser();
            JsonObject o = ok();
            JsonArray names = new JsonArray();
            JsonArray urls = new JsonArray();
            for (String file : r.need("fileNames").split(",")) {
                String name = "uploads/" + Store.text(u, "id") + "/" + r.store.newId() + "-" + file.trim();
                names.add(name);
                urls.add("http://" + r.host + "/" + name);
            }
            o.add("objectName", names);
            o.add("fileUrl", urls);
            return o;
        }, "mpapi/api/mp/oss/getOSSConfig");
        on(r -> {
            JsonObject o = ok();
            o.addProperty("isReg", r.store.find("users", "phone", r.need("phone", "mobile")) != null ? 1 : 0);
            return o;
        }, "memberapi/api/member/doMergeBindCheck");
        // payments are not rebuilt: every order stays unpaid
        on(r -> {
            JsonObject u = r.needUser();
            JsonObject row = new JsonObject();
            author(row, u);
            row.addProperty("orderSn", "o" + r.store.newId());
            row.addProperty("amount", r.first("amount", "money", "price"));
            row.addProperty("payState", 0);
            row.addProperty("createTime", now());
            return flat(r.store.insert("orders", row));
        }, "contentapi/api/content/payment/contentpay", "contentapi/api/content/payment/rewardPay", "mpapi/api/mp/payment/contentpay",
                "mpapi/api/mp/payment/questionWatchPay", "mpapi/api/mp/reward/rewardPay", "memberapi/api/recharge/createRechargeInfo");
        on(r -> {
            JsonObject order = row(r, "orders", "orderSn", "orderSn", "orderNo", "orderId");
            JsonObject o = flat(order);
            o.addProperty("isPay", 0);
            return o;
        }, "contentapi/api/content/payment/checkPayResult", "memberapi/api/recharge/queryRechargeResult", "mpapi/api/mp/reward/queryTradeResult",
                "memberapi/api/recharge/getRefundByOrderSn");
        on(list("programs", "channelIds,channelId", "channelId", "date"), "rftapi/api/rft/getEpgBatchList");
        on(one("programs", "id", "programId", "id"), "rftapi/api/rft/getProgramInfo");
        on(TABLE.get("contentapi/api/content/addReadCountByLog"), "addReadCountByLog");
        on(r -> {
            JsonObject u = r.needUser();
            JsonObject c = new JsonObject();
            r.params.forEach((k, v) -> {
                if (Arrays.asList("aliAccount", "aliName", "wechatName", "wechatOpenId").contains(k)) {
                    c.addProperty(k, v);
                }
            });
            r.store.update("users", "id", Store.text(u, "id"), c);
            return ok();
        }, "mpapi/api/mp/reward/setMediaPaySet");
        on(r -> {
            JsonObject u = r.needUser();
            JsonObject o = ok();
            o.addProperty("isBind", u.has("wechatOpenId") ? 1 : 0);
            o.addProperty("nickName", Store.text(u, "wechatName"));
            o.addProperty("openId", Store.text(u, "wechatOpenId"));
            return o;
        }, "mpapi/api/mp/reward/queryAuthorStatus");
    }
}
