// Local stand-in for the app's backends (the app's own API and the content platform's open API):
// the made-up catalogue read from standin-data.json, and everything users change (tokens, likes,
// follows, collections, history, comments), kept in memory for the life of the server.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

final class Store {
    /** One playable or listable thing of the catalogue, in the neutral form of the data file. */
    static final class Item {
        String id, kind, title, author, source, mediaType, collectionId = "", collectionName = "";
        int duration, index, w = 720, h = 1280, images;
        long likes, collects, shares, plays, time;
        boolean vip, longVideo, motor, minorOk;
        String mix, poi, hot, series, lyrics, desc = "";
        /** A long video's channel, the category (tag_channel) that lists it. */
        String channel;
        /** How the app plays it: "url" (play_url) or "vid" (/v1/video/url hands out the definitions; refused if removed). */
        String play = "url";
        List<String> definitions = new ArrayList<>();
        boolean removed, unavailable;
        List<String> tags = new ArrayList<>();
    }

    /** What one signed-in user has done. */
    static final class UserState {
        final Set<String> diggs = new LinkedHashSet<>(), collects = new LinkedHashSet<>();
        final Set<String> follows = new LinkedHashSet<>(), favorites = new LinkedHashSet<>();
        final Set<String> subscriptions = new LinkedHashSet<>(), dislikes = new LinkedHashSet<>();
        final Set<String> commentDiggs = new LinkedHashSet<>();
        final LinkedHashMap<String, Long> history = new LinkedHashMap<>();
        final Map<String, Long> seriesWatched = new LinkedHashMap<>();
        final Set<String> paidSeries = new LinkedHashSet<>();
        final List<JsonObject> applies = new ArrayList<>();
        final Map<String, JsonObject> partnerBinds = new LinkedHashMap<>();
        /** Whether the content platform account is bound to this user: unbinding clears it, binding or signing in through it sets it. */
        boolean platformBound = true;
        /** A music member; only a test's own call on the stand-in (/standin/qishui/vip) makes one. */
        boolean vip;
    }

    /** A sign-in QR code: new, scanned, confirmed or expired. */
    static final class Qr {
        String token, status = "new", uid, code, platform;
        long created = System.currentTimeMillis();
    }

    final JsonObject data;
    final String base;
    final Map<String, JsonObject> authors = new LinkedHashMap<>();
    final Map<String, Item> items = new LinkedHashMap<>();
    final Map<String, JsonObject> albums = new LinkedHashMap<>(), mixes = new LinkedHashMap<>();
    final Map<String, JsonObject> series = new LinkedHashMap<>(), pois = new LinkedHashMap<>();
    final Map<String, JsonObject> hot = new LinkedHashMap<>(), accounts = new LinkedHashMap<>();

    final Map<String, String> tokens = new ConcurrentHashMap<>();   // access token -> uid
    final Map<String, String> sessions = new ConcurrentHashMap<>(); // passport session key -> uid
    final Map<String, String> deviceSessions = new ConcurrentHashMap<>(); // device_id -> the session key it last used
    final Map<String, String> codes = new ConcurrentHashMap<>();    // one-time auth code -> uid
    final Map<String, Qr> qrs = new ConcurrentHashMap<>();
    final Map<String, UserState> users = new ConcurrentHashMap<>();
    final Map<String, String> carBinds = new ConcurrentHashMap<>(); // car account id -> uid
    final Set<String> devices = ConcurrentHashMap.newKeySet();
    final Map<String, List<JsonObject>> comments = new ConcurrentHashMap<>();
    final Map<String, Long> commentLikes = new ConcurrentHashMap<>();
    final Map<String, Integer> feedPos = new ConcurrentHashMap<>(); // viewer -> place in the recommendation stream
    final List<JsonObject> reports = new ArrayList<>();
    final Map<String, String> shortLinks = new ConcurrentHashMap<>(); // short-link key -> shared url
    volatile String douyinFeedMode = "switch"; // the Clips tab's mode the home's tab list hands out: the app's own start
    final AtomicLong seq = new AtomicLong(7900000000000000000L);

    Store(String base) {
        this.base = base;
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/standin/server/standin-data.json"),
                StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(r, JsonObject.class);
        } catch (Exception e) {
            throw new IllegalStateException("standin-data.json is missing from the class path", e);
        }
        for (JsonElement e : arr("accounts")) accounts.put(s(e, "user_id"), e.getAsJsonObject());
        for (JsonElement e : arr("authors")) authors.put(s(e, "id"), e.getAsJsonObject());
        for (JsonElement e : arr("mixes")) mixes.put(s(e, "id"), e.getAsJsonObject());
        for (JsonElement e : arr("pois")) pois.put(s(e, "id"), e.getAsJsonObject());
        for (JsonElement e : arr("hot")) hot.put(s(e, "id"), e.getAsJsonObject());
        for (JsonElement e : arr("videos")) {
            JsonObject v = e.getAsJsonObject();
            Item it = item(v, "video", v.has("source") ? s(v, "source") : "douyin", "video");
            it.w = i(v, "w", 720); it.h = i(v, "h", 1280); it.images = i(v, "images", 0);
            it.longVideo = b(v, "long"); it.motor = b(v, "motor"); it.minorOk = b(v, "minor_ok");
            it.mix = opt(v, "mix"); it.poi = opt(v, "poi"); it.hot = opt(v, "hot"); it.channel = opt(v, "channel");
            if (v.has("definitions")) { // a clip played by vid: /v1/video/url hands out its definitions
                it.play = "vid";
                for (JsonElement d : v.getAsJsonArray("definitions")) it.definitions.add(d.getAsString());
            }
            if (it.mix != null) { it.collectionId = it.mix; it.collectionName = s(mixes.get(it.mix), "name"); }
            for (JsonElement t : v.has("tags") ? v.getAsJsonArray("tags") : new JsonArray()) it.tags.add(t.getAsString());
        }
        for (JsonElement e : arr("vid_videos")) { // the long-video source's videos, played by vid
            JsonObject v = e.getAsJsonObject();
            Item it = item(v, "vid_video", s(v, "source"), "video");
            it.w = i(v, "w", 1280); it.h = i(v, "h", 720); it.play = "vid"; it.removed = b(v, "removed");
            if (v.has("definitions")) for (JsonElement d : v.getAsJsonArray("definitions")) it.definitions.add(d.getAsString());
        }
        for (JsonElement e : arr("series")) {
            JsonObject sr = e.getAsJsonObject();
            series.put(s(sr, "id"), sr);
            for (int n = 1; n <= i(sr, "episodes", 1); n++) {
                JsonObject ep = new JsonObject();
                ep.addProperty("id", Long.toString(Long.parseLong(s(sr, "id")) + 1000L * n));
                ep.addProperty("title", s(sr, "name") + " 第" + n + "集");
                ep.addProperty("author", s(sr, "author"));
                ep.addProperty("duration", 90);
                Item it = item(ep, "episode", "douyin", "video");
                it.series = s(sr, "id"); it.index = n; it.collectionId = it.series; it.collectionName = s(sr, "name");
            }
        }
        for (JsonElement e : arr("albums")) {
            JsonObject al = e.getAsJsonObject();
            albums.put(s(al, "id"), al);
            int n = 0;
            for (JsonElement t : al.getAsJsonArray("tracks")) {
                JsonObject tr = t.getAsJsonObject().deepCopy();
                tr.addProperty("author", s(al, "author"));
                Item it = item(tr, "track", "vehicle_radio", "audio"); // the source the app pairs with audio (its radio tab)
                it.collectionId = s(al, "id"); it.collectionName = s(al, "title"); it.index = ++n;
            }
        }
        for (JsonElement e : arr("music")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("author", s(m, "artist"));
            Item it = item(m, "music", "qishui", "music");
            it.vip = b(m, "vip"); it.lyrics = opt(m, "lyrics"); it.unavailable = b(m, "unavailable");
            if (it.vip) it.play = "vid"; // a member-only song: /v1/audio/url answers the whole song or the trial
        }
        for (JsonElement e : arr("news")) {
            JsonObject n = e.getAsJsonObject();
            Item it = item(n, "news", "toutiao", "audio");
            it.desc = s(n, "source_name");
        }
        for (JsonElement e : arr("comments")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject added = addComment(s(c, "aweme"), null, s(c, "author"), null, s(c, "text"), c.get("time").getAsLong(), i(c, "likes", 0));
            if (c.has("image")) added.addProperty("image", s(c, "image")); // a photo attached to the comment
        }
    }

    private Item item(JsonObject o, String kind, String source, String mediaType) {
        Item it = new Item();
        it.id = s(o, "id"); it.kind = kind; it.title = s(o, "title"); it.author = s(o, "author");
        it.source = source; it.mediaType = mediaType; it.duration = i(o, "duration", 0);
        it.likes = l(o, "likes"); it.collects = l(o, "collects"); it.shares = l(o, "shares");
        it.plays = l(o, "plays"); it.time = o.has("time") ? l(o, "time") : 1700000000L + items.size() * 3600L;
        items.put(it.id, it);
        return it;
    }

    // ---- catalogue queries -------------------------------------------------------------------

    List<Item> kind(String... kinds) {
        List<Item> out = new ArrayList<>();
        for (Item it : items.values()) for (String k : kinds) if (it.kind.equals(k)) out.add(it);
        return out;
    }

    List<Item> where(Predicate<Item> p) {
        List<Item> out = new ArrayList<>();
        for (Item it : items.values()) if (p.test(it)) out.add(it);
        return out;
    }

    List<Item> byIds(String ids) {
        List<Item> out = new ArrayList<>();
        if (ids == null) return out;
        for (String id : ids.replace("[", "").replace("]", "").replace("\"", "").split(",")) {
            Item it = items.get(id.trim());
            if (it != null) out.add(it);
        }
        return out;
    }

    /** Case-insensitive match of every word of the keyword against title, author, collection and tags. */
    boolean matches(Item it, String keyword) {
        if (keyword == null || keyword.isBlank()) return true;
        String hay = (it.title + " " + authorName(it.author) + " " + it.collectionName + " " + String.join(" ", it.tags)
                + " " + it.desc).toLowerCase(Locale.ROOT);
        for (String w : keyword.toLowerCase(Locale.ROOT).trim().split("\\s+")) if (!hay.contains(w)) return false;
        return true;
    }

    String authorName(String id) {
        JsonObject a = authors.get(id);
        return a == null ? "" : s(a, "name");
    }

    JsonObject authorByAnyId(String id) {
        if (id == null) return null;
        for (JsonObject a : authors.values())
            if (id.equals(s(a, "id")) || id.equals(s(a, "user_id")) || id.equals(openId(a))) return a;
        return null;
    }

    static String openId(JsonObject author) {
        return "open_" + s(author, "user_id");
    }

    // ---- accounts, tokens and per-user state ---------------------------------------------------

    synchronized JsonObject account(String nameOrMobileOrUid) {
        if (nameOrMobileOrUid != null && !nameOrMobileOrUid.isBlank()) {
            for (JsonObject a : accounts.values())
                if (nameOrMobileOrUid.equals(s(a, "user_id")) || nameOrMobileOrUid.equals(s(a, "mobile"))
                        || nameOrMobileOrUid.equalsIgnoreCase(s(a, "name"))) return a;
            if (nameOrMobileOrUid.matches("1\\d{10}")) { // a typed mobile number that is new here
                JsonObject a = new JsonObject();
                String uid = Long.toString(30001L + accounts.size());
                a.addProperty("user_id", uid);
                a.addProperty("name", "车主" + nameOrMobileOrUid.substring(7));
                a.addProperty("mobile", nameOrMobileOrUid);
                a.addProperty("open_id", "open_" + uid);
                accounts.put(uid, a);
                return a;
            }
        }
        return accounts.values().iterator().next();
    }

    String issueToken(String uid) {
        String t = "tok_" + uid + "_" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        tokens.put(t, uid);
        return t;
    }

    String issueSession(String uid) {
        String t = "sess_" + UUID.randomUUID().toString().replace("-", "");
        sessions.put(t, uid);
        return t;
    }

    String issueCode(String uid) {
        String c = "code" + UUID.randomUUID().toString().replace("-", "").substring(0, 10);
        codes.put(c, uid);
        return c;
    }

    UserState state(String uid) {
        return users.computeIfAbsent(uid == null ? "" : uid, k -> new UserState());
    }

    // ---- comments ----------------------------------------------------------------------------

    synchronized JsonObject addComment(String awemeId, String replyTo, String authorId, String uid, String text, long time, long likes) {
        JsonObject c = new JsonObject();
        c.addProperty("cid", Long.toString(seq.incrementAndGet()));
        c.addProperty("aweme_id", awemeId);
        c.addProperty("reply_id", replyTo == null ? "0" : replyTo);
        c.addProperty("text", text);
        c.addProperty("create_time", time);
        if (authorId != null) c.addProperty("author", authorId);
        if (uid != null) c.addProperty("uid", uid);
        commentLikes.put(s(c, "cid"), likes);
        comments.computeIfAbsent(replyTo == null ? awemeId : "r:" + replyTo, k -> new ArrayList<>()).add(c);
        return c;
    }

    synchronized JsonObject findComment(String cid) {
        for (List<JsonObject> l : comments.values()) for (JsonObject c : l) if (cid.equals(s(c, "cid"))) return c;
        return null;
    }

    synchronized boolean deleteComment(String cid, String uid) {
        for (List<JsonObject> l : comments.values())
            for (JsonObject c : l)
                if (cid.equals(s(c, "cid")) && uid != null && uid.equals(opt(c, "uid"))) { l.remove(c); return true; }
        return false;
    }

    int commentCount(String awemeId) {
        List<JsonObject> l = comments.get(awemeId);
        return l == null ? 0 : l.size();
    }

    // ---- urls that point back at this server ----------------------------------------------------

    String img(String key) { return base + "/standin/img/" + key + ".png"; }
    String media(String id) { return base + "/standin/media/" + id + ".wav"; }
    String lyric(String id) { return base + "/standin/lyric/" + id + ".lrc"; }

    /** A play-list id as the app writes it: base64 of "id=..&media_type=..&source=..". */
    static String plid(String id, String mediaType, String source) {
        return Base64.getEncoder().encodeToString(("id=" + id + "&media_type=" + mediaType + "&source=" + source)
                .getBytes(StandardCharsets.UTF_8));
    }

    /** The "id" inside a plid, or the plid itself when it is not one. */
    static String plidId(String plid) {
        if (plid == null) return null;
        try {
            String q = new String(Base64.getDecoder().decode(plid), StandardCharsets.UTF_8);
            for (String kv : q.split("&")) if (kv.startsWith("id=")) return kv.substring(3);
        } catch (IllegalArgumentException ignored) {
            // not base64: a plain id
        }
        return plid;
    }

    // ---- paging ------------------------------------------------------------------------------

    static final class Page<T> {
        final List<T> items; final int offset, next; final boolean hasMore; final int total;
        Page(List<T> all, int offset, int count) {
            int from = Math.max(0, Math.min(offset, all.size()));
            int to = Math.min(all.size(), from + Math.max(count, 1));
            this.items = new ArrayList<>(all.subList(from, to));
            this.offset = from; this.next = to; this.hasMore = to < all.size(); this.total = all.size();
        }
    }

    static <T> Page<T> page(Collection<T> all, int offset, int count) {
        return new Page<>(new ArrayList<>(all), offset, count);
    }

    // ---- small JSON helpers --------------------------------------------------------------------

    JsonArray arr(String key) {
        return data.has(key) ? data.getAsJsonArray(key) : new JsonArray();
    }

    static String s(JsonElement o, String k) {
        if (o == null || !o.isJsonObject()) return "";
        JsonElement e = o.getAsJsonObject().get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String opt(JsonObject o, String k) {
        String v = s(o, k);
        return v.isEmpty() ? null : v;
    }

    static int i(JsonObject o, String k, int d) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : d;
    }

    static long l(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsLong() : 0L;
    }

    static boolean b(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).getAsBoolean();
    }

    /** Builds an object from key, value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n + 1 < kv.length; n += 2) if (kv[n + 1] != null) o.add((String) kv[n], el(kv[n + 1]));
        return o;
    }

    static JsonArray a(Collection<?> values) {
        JsonArray a = new JsonArray();
        for (Object v : values) a.add(el(v));
        return a;
    }

    static JsonArray a(Object... values) {
        return a(java.util.Arrays.asList(values));
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) return a((Collection<?>) v);
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) o.add(String.valueOf(e.getKey()), el(e.getValue()));
            return o;
        }
        return new JsonPrimitive(String.valueOf(v));
    }
}
