// Local stand-in for the app's own backend: the paths of the retrofit-style API interfaces reached
// through ApiServiceManager (home, feeds, play lists, search, personal centre, UGC actions, device
// activation, account binding, assistant cards, the content filter's strategy), answered as BaseResponse2 /
// BaseResponse, plus the passport and OAuth sign-in paths (PassportResponse). Sign-in and the SMS check
// issue a token or ticket for the scanned or typed account and check only the code's form.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.server.StandInServer.Req;
import standin.server.Store.Item;
import standin.server.Store.Page;
import standin.server.Store.Qr;
import standin.server.Store.UserState;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import static standin.server.StandInServer.lower;
import static standin.server.Store.o;
import static standin.server.Store.s;

final class AppBackend {
    /** Error numbers the app's code checks (UgcUtil, PersonalBaseMediaListViewModel, LoginViewModel). */
    static final int LOGIN_EXPIRED = 102000, NOT_FOUND = 10404;
    /** The sources of a history tab's type (PersonalContentViewModel): 1 xigua, 3 toutiao, 4 music (the car's and the music app's), 5 the car radio. */
    static final Map<Integer, List<String>> HISTORY_SOURCES = Map.of(1, List.of("xigua"), 3, List.of("toutiao"),
            4, List.of("mcc", "qishui"), 5, List.of("vehicle_radio"));

    private final StandInServer server;
    private final Store store;
    private final AtomicInteger magicTurn = new AtomicInteger();

    AppBackend(StandInServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    // ---- envelopes -----------------------------------------------------------------------------

    static JsonObject ok(Object data) {
        return o("errno", 0, "msg", "success", "log_id", Long.toHexString(System.nanoTime()), "tips", "", "data", data);
    }

    static JsonObject err(int errno, String msg) {
        return o("errno", errno, "msg", msg, "log_id", Long.toHexString(System.nanoTime()), "tips", "");
    }

    static JsonObject passport(Object data) {
        return o("message", "success", "data", data);
    }

    static JsonObject passportErr(int code, String description) {
        return o("message", "error", "data", o("error_code", code, "description", description, "name", "error"));
    }

    /** The signed-in user of an app-backend call: the platform token the app sends, or a passport session. */
    String uid(Req r) {
        for (String h : new String[]{"douyin-access-token", "access-token"}) {
            String t = r.header(h);
            if (t != null && store.tokens.containsKey(t)) return store.tokens.get(t);
        }
        return session(r);
    }

    String session(Req r) {
        String device = r.p("device_id");
        for (String t : new String[]{r.header("x-tt-token"), r.cookie("sessionid"), r.p("session_key")})
            if (t != null && store.sessions.containsKey(t)) {
                if (device != null) store.deviceSessions.put(device, t);
                return store.sessions.get(t);
            }
        // the app backend's host gets no x-tt-token (passport's cookie in the field): the session the device
        // last showed passport stands in for it, until it logs out
        String t = device == null ? null : store.deviceSessions.get(device);
        return t == null ? null : store.sessions.get(t);
    }

    static int offset(Req r) {
        int count = count(r);
        int off = r.first(-1, "offset", "real_offset", "next_offset", "cursor", "max_cursor");
        if (off < 0) off = r.first(0, "page") * count;
        return off;
    }

    static int count(Req r) {
        return Math.max(1, r.first(10, "count", "limit", "page_size"));
    }

    // ---- app item forms ------------------------------------------------------------------------

    JsonObject authorInfo(String authorId, String uid) {
        JsonObject a = store.authors.get(authorId);
        String userId = s(a, "user_id");
        return o("name", s(a, "name"), "user_id", userId, "user_type", "douyin", "avatar_url", store.img(authorId),
                "follow_status", uid != null && store.state(uid).follows.contains(userId) ? 1 : 0);
    }

    /** A news item's author is its desk (the catalogue's source_name). */
    JsonObject authorInfo(Item it, String uid) {
        return it.kind.equals("news") ? o("name", it.desc, "user_type", it.source) : authorInfo(it.author, uid);
    }

    String schema(Item it) {
        String plid = Store.plid(it.collectionId.isEmpty() ? it.kind : it.collectionId, it.mediaType, it.source);
        return "byted://link/immerse?enter_from_page=home&item_id=" + it.id + "&plid=" + plid + "&source=" + it.source
                + "&play_index=" + Math.max(0, it.index - 1) + "&is_album=" + it.kind.equals("track") + "&media_type=" + it.mediaType + "&extras=%7B%7D";
    }

    /** FeedItemModel: the item the app's lists, play lists and history read. */
    JsonObject feedItem(Item it, String uid, int next, boolean hasMore) {
        UserState st = uid == null ? null : store.state(uid);
        Long listened = st == null ? null : st.history.get(it.id);
        return o("title", it.title, "item_id", it.id, "media_type", it.mediaType, "source", it.source, "video_id", it.id,
                "cover_url", store.img(it.id), "collection_id", it.collectionId, "collection_name", it.collectionName,
                "collection_index", it.index, "duration", it.duration, "from_app", it.source, "author_info", authorInfo(it, uid),
                "play_type", it.play, "play_url", store.media(it.id),
                "statistics", o("play_count", it.plays, "like_count", it.likes, "favorite_count", it.collects, "comment_count", store.commentCount(it.id)),
                "next_offset", next, "has_more", hasMore,
                "extra", o("history_duration", listened == null ? "0" : Long.toString(listened), "is_top", false, "sentence_id", 0),
                "publish_time", it.time, "update_time", it.time,
                "is_liked", st != null && st.favorites.contains(it.id), "is_favorited", st != null && st.favorites.contains(it.id),
                "impr_id", "standin-" + it.id, "unavailable", it.unavailable,
                "lyric_info", it.lyrics == null ? null : o("lyric_type", 1, "lyric_urls", Store.a(store.lyric(it.id)), "lyric_text", it.lyrics),
                "qishui_label_info", o("only_vip_playable", it.vip, "only_vip_download", it.vip),
                // the part a member-only song's trial plays (ms), and the tip the player shows over it
                "preview_info", it.vip ? o("start_time", 60_000, "duration", 30_000, "cover_text", "试听片段，开通会员可听完整版") : null,
                "music_colors", o("base_colors", baseColors(it.id)));
    }

    /**
     * A song's cover palette, one hue per song: the player's background reads entries 0-1 by day (light) and 4-6 at
     * night (dark); 2 colours the trial tip, 3 the home's mode selector; the other lyric lines read 4 by day and 1 at
     * night, the current line 0 at night and 8 by day (dark, to stand out on the light page).
     */
    static JsonArray baseColors(String id) {
        float hue = (id.hashCode() & 0xFFFF) / 65536f;
        float[][] satBright = {{0.12f, 0.96f}, {0.18f, 0.88f}, {0.45f, 0.60f}, {0.40f, 0.70f}, {0.55f, 0.32f},
                {0.55f, 0.24f}, {0.55f, 0.16f}, {0.50f, 0.45f}, {0.80f, 0.30f}};
        JsonArray colors = new JsonArray();
        for (float[] sb : satBright) colors.add(o("rgb", String.format("%06X", java.awt.Color.HSBtoRGB(hue, sb[0], sb[1]) & 0xFFFFFF)));
        return colors;
    }

    JsonObject feedPage(List<Item> all, Req r, String uid) {
        Page<Item> p = Store.page(all, offset(r), count(r));
        JsonArray list = new JsonArray();
        for (Item it : p.items) list.add(feedItem(it, uid, p.next, p.hasMore));
        return o("list", list, "has_more", p.hasMore, "min_cursor", p.offset, "max_cursor", p.next,
                "next_page", p.next / Math.max(1, count(r)), "next_offset", p.next, "next_cursor", p.next);
    }

    /** Which items a feed or play-list call asks for: a plid, a collection, or a category / media type. */
    List<Item> select(Req r, String uid) {
        String id = Store.plidId(r.p("plid"));
        if (id == null) id = r.p("collection_id");
        if (id == null) id = r.p("group_id");
        List<Item> out = null;
        if (id != null) {
            final String key = id;
            if (store.albums.containsKey(key) || store.mixes.containsKey(key) || store.series.containsKey(key))
                out = store.where(it -> key.equals(it.collectionId));
            else for (JsonElement g : store.arr("groups")) if (key.equals(s(g, "group_id"))) out = groupItems(s(g, "content"));
            if (out == null && store.items.containsKey(key)) {
                Item it = store.items.get(key);
                out = it.collectionId.isEmpty() ? store.kind(it.kind) : store.where(x -> x.collectionId.equals(it.collectionId));
            }
            if (out == null && List.of("video", "music", "track", "news", "episode").contains(key)) out = store.kind(key);
            if (out == null && (key.startsWith("music") || key.startsWith("qishui"))) out = store.kind("music");
            // a catalogue id (album, list, item) the catalogue doesn't hold; named lists (a tab's category) go by category below
            if (out == null && key.matches("\\d+")) return null;
        }
        if (out == null) {
            String cat = lower(r.p("category", "") + " " + r.p("from_category", "") + " " + r.p("media_type", "") + " " + r.p("source", ""));
            if (cat.contains("motor")) out = store.where(it -> it.motor);
            else if (cat.contains("music") || cat.contains("qishui")) out = store.kind("music");
            else if (cat.contains("news") || cat.contains("toutiao")) out = store.kind("news");
            else if (cat.contains("audio") || cat.contains("story")) out = store.kind("track", "news");
            else if (cat.contains("xigua")) out = store.where(it -> it.kind.equals("video") && it.source.equals("xigua"));
            else if (cat.contains("video") || cat.contains("douyin")) out = store.kind("video");
            else out = mixed();
        }
        // a play list holds what can be played: an unavailable song shows (greyed) only where lists are browsed, e.g. search
        out.removeIf(it -> it.unavailable || store.state(uid).dislikes.contains(it.id));
        return out;
    }

    /** Every kind interleaved, for a feed with no category. */
    List<Item> mixed() {
        List<List<Item>> kinds = List.of(store.kind("video"), store.kind("music"), store.kind("track"), store.kind("news"));
        List<Item> out = new ArrayList<>();
        for (int n = 0; ; n++) {
            boolean any = false;
            for (List<Item> k : kinds) if (n < k.size()) { out.add(k.get(n)); any = true; }
            if (!any) return out;
        }
    }

    List<Item> groupItems(String content) {
        switch (content) {
            case "music": return store.kind("music");
            case "videos": return store.kind("video");
            case "news": return store.kind("news");
            case "albums": return store.kind("track");
            default: return store.where(it -> it.hot != null);
        }
    }

    // ---- home cards ----------------------------------------------------------------------------

    JsonObject card(Item it, String cardType) {
        String name = store.authorName(it.author);
        // a card stands for its own item: an item of no collection lists its kind from that item on (the app only
        // pauses or resumes when the tapped card's plid is the list already selected)
        String plid = Store.plid(it.collectionId.isEmpty() ? it.id : it.collectionId, it.mediaType, it.source);
        // the app adds its report scene to a card's extras, which it reads as a JSON object; a song's statistic_count is its length
        return o("media_type", it.mediaType, "schema", schema(it).replaceFirst("&plid=[^&]*", "&plid=" + plid)
                        .replace("&extras=", "&special_media_id=" + it.id + "&extras="),
                "plid", plid,
                "cid", it.id, "card_type", cardType, "title", it.title, "sub_title", name, "desc", it.desc.isEmpty() ? name : it.desc,
                "statistic_text", it.plays + "次播放", "light_fg_url", store.img(it.id), "dark_fg_url", store.img(it.id),
                "light_bg_url", store.img(it.id + "_bg"), "dark_bg_url", store.img(it.id + "_bg"), "statistic_count", it.duration,
                "icon", store.img(it.author));
    }

    /** The music app's recommend feed of a listening mode, as its tab, mode list and card link it. */
    static String sodaFeedSchema(String modeId) {
        return "byted://link/immerse?is_feed=true&from_category=qishui_feed&category=default&media_type=music&source=qishui&plid="
                + Store.plid(modeId, "music", "qishui");
    }

    List<JsonObject> groupCards(JsonObject group) {
        List<JsonObject> cards = new ArrayList<>();
        String content = s(group, "content");
        if (content.equals("cards")) { // cards the data file spells out, such as links to the app's own pages
            for (JsonElement c : group.getAsJsonArray("cards")) cards.add(c.getAsJsonObject());
        } else if (content.equals("albums")) {
            for (JsonObject al : store.albums.values()) {
                String alId = s(al, "id");
                Item first = store.where(it -> alId.equals(it.collectionId)).get(0);
                JsonObject c = card(first, "album");
                c.addProperty("cid", alId);
                c.addProperty("title", s(al, "title"));
                c.addProperty("desc", s(al, "desc"));
                cards.add(c);
            }
        } else if (content.equals("hot")) {
            for (JsonObject h : store.hot.values())
                cards.add(o("media_type", "video", "schema", "byted://link/hot_immerse?topic_id=" + s(h, "id") + "&item_id=&current_position=0",
                        "cid", s(h, "id"), "card_type", "douyin_hot", "title", s(h, "sentence"), "statistic_count", h.get("hot_value"),
                        "statistic_text", s(h, "hot_value") + "热度", "light_fg_url", store.img(s(h, "id")), "dark_fg_url", store.img(s(h, "id"))));
        } else if (content.equals("music") && (s(group, "type").equals("100") || s(group, "type").equals("10"))) {
            // a new-songs group (type 100) holds a single-song card and the music app's recommend card over the
            // songs, a multi-song group (type 10) a card for every three songs; each lists its songs in extra.card_list
            String section = s(group, "group_id");
            List<Item> items = groupItems(content);
            List<JsonObject> songs = new ArrayList<>();
            for (Item it : items) {
                JsonObject c = card(it, "douyin_music_new");
                c.add("extra", o("special_media_id", it.id, "section_name", section));
                songs.add(c);
            }
            boolean newSongs = s(group, "type").equals("100");
            for (int n = 0; n < songs.size(); n += newSongs ? songs.size() : 3) {
                JsonObject c = card(items.get(n), "douyin_music_new");
                c.add("extra", o("card_list", Store.a(songs.subList(n, newSongs ? songs.size() : Math.min(n + 3, songs.size()))), "section_name", section));
                cards.add(c);
            }
            if (newSongs) {
                JsonObject c = card(items.get(0), "qishui_feed_card");
                c.addProperty("schema", sodaFeedSchema("music_daily"));
                c.addProperty("plid", Store.plid("music_daily", "music", "qishui"));
                c.add("extra", o("card_list", Store.a(songs), "section_name", section));
                cards.add(c);
            }
        } else if (content.equals("news") && s(group, "type").equals("100")) {
            // one hot-news card per news desk, its list starting at the desk's first item; the app fetches the card's headlines
            // by the category its link names (the desk)
            Set<String> desks = new LinkedHashSet<>();
            for (Item it : groupItems(content)) {
                if (!desks.add(it.desc)) continue;
                JsonObject c = card(it, "toutiao_news_new");
                c.addProperty("plid", Store.plid(it.id, it.mediaType, it.source));
                c.addProperty("schema", s(c, "schema") + "&category=" + java.net.URLEncoder.encode(it.desc, java.nio.charset.StandardCharsets.UTF_8));
                cards.add(c);
            }
        } else {
            String type = content.equals("news") ? "toutiao_news_new" : content.equals("music") ? "douyin_music_new" : "";
            for (Item it : groupItems(content)) cards.add(card(it, type));
        }
        return cards;
    }

    JsonObject groupInfo(JsonObject g, int priority) {
        String id = s(g, "group_id");
        return o("group_id", id, "type", g.get("type"), "priority", priority, "title", s(g, "title"), "title_invisibility", false,
                "has_sub_page", true, "column_count", 3, "category", s(g, "category"), "light_fg_url", store.img(id),
                "dark_fg_url", store.img(id), "light_bg_url", store.img(id + "_bg"), "dark_bg_url", store.img(id + "_bg"),
                "params", "", "grid_infos", o("row", 1, "column_count_min", 2, "column_count_max", 4));
    }

    JsonObject groupContent(String groupId, List<JsonObject> cards, Req r) {
        Page<JsonObject> p = Store.page(cards, offset(r), count(r));
        return o("group_id", groupId, "list", Store.a(p.items), "has_more", p.hasMore,
                "next_page", p.next / Math.max(1, count(r)), "next_offset", p.next);
    }

    // ---- routes --------------------------------------------------------------------------------

    void register() {
        registerHome();
        registerPlayback();
        registerUgc();
        registerSearchAndCards();
        registerDeviceAndAccount();
        registerPassport();
    }

    private void registerHome() {
        server.on("/v2/nav/tab", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement t : store.arr("tabs")) {
                String cat = s(t, "category"), shortcut = s(t, "shortcut");
                list.add(o("category_label", s(t, "label"), "category", cat, "plid", Store.plid(cat, "audio", "standin"),
                        "extra", o("shortcut_id", shortcut,
                                "qishui_info", shortcut.equals("qishui") ? o("schema_qishui_recommend",
                                        sodaFeedSchema("music_daily"), "shortcut_title", s(t, "label")) : null,
                                "douyin_info", cat.equals("video") ? o("douyin_feed_mode", store.douyinFeedMode) : null)));
            }
            return ok(o("list", list));
        });
        // the backend's choice of the Clips tab's mode ("switch", the app's own start, or "multi_column_card"), set by a test
        server.on("/standin/douyin_feed_mode", r -> {
            store.douyinFeedMode = r.p("mode", "switch");
            return ok(o("douyin_feed_mode", store.douyinFeedMode));
        });
        server.on("/v1/config/audio_nav", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement t : store.arr("audio_tabs")) list.add(o("name", s(t, "name"), "key", s(t, "key")));
            return ok(o("list", list));
        });
        server.on("/v2/nav/info", r -> {
            String cat = r.p("category", "home");
            JsonArray list = new JsonArray();
            int n = 0;
            for (JsonElement g : store.arr("groups")) if (cat.equals(s(g, "category"))) list.add(groupInfo(g.getAsJsonObject(), n++));
            return ok(o("info_list", list));
        });
        server.on("/v2/nav/content", r -> {
            String id = r.p("group_id", "");
            for (JsonElement g : store.arr("groups"))
                if (id.equals(s(g, "group_id"))) return ok(groupContent(id, groupCards(g.getAsJsonObject()), r));
            return ok(o("group_id", id, "list", new JsonArray(), "has_more", false, "next_page", 0, "next_offset", 0));
        });
        server.on("/v2/custom/toutiao_hotsentence", r -> {
            List<JsonObject> cards = new ArrayList<>();
            String desk = r.p("category", "");
            boolean byDesk = store.kind("news").stream().anyMatch(it -> it.desc.equals(desk)); // the desk of a hot-news card
            for (Item it : store.kind("news")) if (!byDesk || it.desc.equals(desk)) cards.add(card(it, "toutiao_news_new"));
            return ok(groupContent(r.p("group_id", "g_news"), cards, r));
        });
        server.on("/v3/settings", r -> ok(store.data.getAsJsonObject("app_settings")));
        server.on("/v3/feed/mode/qishui", r -> {
            JsonArray blocks = new JsonArray();
            for (JsonElement b : store.arr("feed_modes")) {
                JsonArray modes = new JsonArray();
                for (JsonElement m : b.getAsJsonObject().getAsJsonArray("modes")) {
                    String plid = Store.plid(s(m, "id"), "music", "qishui");
                    modes.add(o("plid", plid, "title", s(m, "title"), "content_description", s(m, "desc"),
                            "schema", sodaFeedSchema(s(m, "id")),
                            "cover_url", o("light_fg", store.img(s(m, "id")), "dark_fg", store.img(s(m, "id")),
                                    "light_bg", store.img(s(m, "id") + "_bg"), "dark_bg", store.img(s(m, "id") + "_bg"))));
                }
                blocks.add(o("title", s(b, "title"), "title_hidden", false, "type", s(b, "type"), "feed_mode", modes));
            }
            return ok(o("feed_mode_block", blocks));
        });
        server.on("/v3/magic-cube/card", r -> {
            List<Item> pool = store.kind("music", "track", "video");
            Item it = pool.get(Math.floorMod(magicTurn.getAndIncrement(), pool.size()));
            return ok(o("magic_card", o("card_type", 1, "title", it.title, "description", store.authorName(it.author),
                    "cover_url", store.img(it.id), "content_type_desc", Map.of("video", "视频", "music", "音乐").getOrDefault(it.mediaType, "音频"), "content_type_color", "#3366CC",
                    "schema", schema(it), "tab_category", it.mediaType.equals("video") ? "video" : "music", "source", it.source)));
        });
    }

    private void registerPlayback() {
        for (String path : new String[]{"/v2/feed", "/v3/feed", "/v2/playlist"})
            server.on(path, r -> {
                List<Item> list = select(r, uid(r));
                return list == null ? err(NOT_FOUND, "play list not found") : ok(feedPage(list, r, uid(r)));
            });
        server.on("/v2/custom/contents", r -> {
            List<Item> list = store.byIds(r.p("item_ids"));
            return ok(feedPage(list, r, uid(r)));
        });
        server.on("/v2/custom/content", r -> {
            Item it = store.items.get(r.p("item_id", ""));
            if (it == null) return err(NOT_FOUND, "item not found");
            String uid = uid(r);
            UserState st = uid == null ? null : store.state(uid);
            return ok(o("title", it.title, "item_id", it.id, "media_type", it.mediaType, "source", it.source,
                    "play_info", o("play_type", it.play, "play_url", store.media(it.id), "video_id", it.id),
                    "cover_url", store.img(it.id), "collection_info", o("collection_id", it.collectionId, "title", it.collectionName),
                    "author_info", authorInfo(it, uid), "duration", it.duration,
                    "statistics", o("play_count", it.plays, "like_count", it.likes, "favorite_count", it.collects, "comment_count", store.commentCount(it.id)),
                    "ugc_info", o("is_liked", st != null && st.favorites.contains(it.id), "is_favorited", st != null && st.favorites.contains(it.id))));
        });
        server.on("/v2/custom/mcheck", r -> {
            JsonArray list = new JsonArray();
            for (Item it : store.byIds(r.p("item_ids", r.p("item_id"))))
                list.add(o("status", it.unavailable ? 20 : 0, "item_id", it.id, "risk_result", 0, // 10 or 20: no rights to play it
                        "qishui_label_info", o("only_vip_playable", it.vip, "only_vip_download", it.vip)));
            return ok(list);
        });
        server.on("/v2/custom/collection", r -> {
            String id = r.p("collection_id", "");
            JsonObject al = store.albums.get(id);
            JsonObject mix = store.mixes.get(id);
            if (al == null && mix == null) return err(NOT_FOUND, "collection not found");
            JsonObject src = al != null ? al : mix;
            List<Item> tracks = store.where(it -> id.equals(it.collectionId));
            long plays = 0, likes = 0;
            for (Item t : tracks) { plays += t.plays; likes += t.likes; }
            String uid = uid(r);
            // create_time and update_time are the same two fixed numbers for every collection, so
            // they never reflect when an album or mix was made or changed.
            return ok(o("collection_id", id, "collection_type", al != null ? "album" : "mix", "source", tracks.isEmpty() ? "" : tracks.get(0).source,
                    "author_info", authorInfo(s(src, "author"), uid), "title", al != null ? s(al, "title") : s(mix, "name"),
                    "cover_uri", "standin/" + id, "cover_url", store.img(id), "description", s(src, "desc"),
                    "item_count", Integer.toString(tracks.size()), "create_time", 1700000000L, "update_time", 1700900000L,
                    "is_subscribed", uid != null && store.state(uid).subscriptions.contains(id),
                    "statistics", o("play_count", plays, "like_count", likes, "favorite_count", 0, "comment_count", 0)));
        });
        server.on("/v1/video/url", r -> mediaUrl(r.p("video_id", r.p("item_id", "")), uid(r), false));
        server.on("/v1/audio/url", r -> mediaUrl(r.p("group_id", r.p("vid", "")), uid(r), true));
        server.on("/proxy/motor/guide_video_detail", r -> {
            Item it = store.items.get(r.p("gid", r.p("group_id", r.p("item_id", ""))));
            // Every motor video gets the same fixed guide, one car model and three fixed points,
            // whatever the video is. A real guide service answers with content for that video.
            if (it == null || !it.motor) return o("status", 1, "msg", "no guide for this video");
            return o("status", 0, "msg", "success", "data", o("type", 0, "title", it.title, "data_list", Store.a(
                    o("type", 1145, "info", o("title", "讲解车型", "series_name", "示例旅行车", "car_name", "示例旅行车 2.0（虚构）")),
                    o("type", 1144, "info", o("title", "视频要点", "data_list", Store.a("为什么重要", "检查什么", "常见误区"))))));
        });
    }

    /** MediaData / MediaAudioData: a video-model JSON whose addresses point back at this server. */
    private JsonObject mediaUrl(String id, String uid, boolean audio) {
        Item it = store.items.get(id);
        if (it == null) return err(NOT_FOUND, "media not found");
        if (it.removed) return err(NOT_FOUND, "video removed");
        long expire = System.currentTimeMillis() / 1000 + 3600;
        JsonObject model = o("video_id", it.id, "video_duration", it.duration, "status", 10,
                "video_list", o("video_1", o("definition", audio ? "audio" : "540p", "main_url", store.media(it.id),
                        "backup_url_1", store.media(it.id), "vwidth", it.w, "vheight", it.h, "url_expire", expire)));
        if (!it.definitions.isEmpty()) { // one stream per definition ("720p"), in the item's aspect
            JsonObject streams = new JsonObject();
            JsonArray defs = new JsonArray();
            for (String d : it.definitions) {
                int h = Integer.parseInt(d.replace("p", "")), w = h * it.w / it.h;
                String url = store.media(it.id) + "?definition=" + d;
                streams.add("video_" + (streams.size() + 1), o("definition", d, "main_url", url, "backup_url_1", url,
                        "vwidth", w, "vheight", h, "bitrate", h * 2000, "url_expire", expire));
                defs.add(o("url_expire", expire, "definition", d, "main_url", url));
            }
            model.add("video_list", streams);
            return ok(o("video_model", model.toString(), "video_list", defs));
        }
        boolean trial = audio && it.vip && (uid == null || !store.state(uid).vip); // members only hear the whole song
        if (audio) // MediaAudioData: video_list is the JSON text of the model's video_list
            return ok(o("video_model", model.toString(), "video_list", model.get("video_list").toString(), "video_model_type", trial ? 2 : 1));
        JsonArray list = Store.a(o("url_expire", expire, "definition", "540p", "main_url", store.media(it.id)));
        return ok(o("video_model", model.toString(), "video_list", list));
    }

    private void registerUgc() {
        server.on("/v1/ugc/follow", r -> {
            String uid = uid(r);
            if (uid == null) return err(LOGIN_EXPIRED, "login expired");
            String target = r.p("target_user_id", "");
            if (store.authorByAnyId(target) == null) return err(NOT_FOUND, "user not found");
            Set<String> f = store.state(uid).follows;
            if (r.flag("cancel")) f.remove(target); else f.add(target);
            return ok(o("follow_status", f.contains(target) ? 1 : 0));
        });
        server.on("/v1/ugc/digg/favorite", r -> {
            String uid = uid(r);
            if (uid == null) return err(LOGIN_EXPIRED, "login expired");
            String id = r.p("item_id", "");
            if (!store.items.containsKey(id)) return err(NOT_FOUND, "item not found");
            Set<String> fav = store.state(uid).favorites;
            if (r.flag("cancel")) fav.remove(id); else fav.add(id);
            return ok(o("item_id", id, "is_favorited", fav.contains(id)));
        });
        for (String path : new String[]{"/v2/subscription/subscribe", "/v2/subscription/unsubscribe"})
            server.on(path, r -> {
                String uid = uid(r);
                if (uid == null) return err(LOGIN_EXPIRED, "login expired");
                String id = r.p("collection_id", "");
                if (!store.albums.containsKey(id) && !store.mixes.containsKey(id)) return err(NOT_FOUND, "collection not found");
                if (r.path.endsWith("/subscribe")) store.state(uid).subscriptions.add(id); else store.state(uid).subscriptions.remove(id);
                return ok(r.path.endsWith("/subscribe") ? "subscribed" : "unsubscribed");
            });
        server.on("/v2/feedback/dislike", r -> {
            String id = r.p("item_id", "");
            Item it = store.items.get(id);
            if (it == null) return err(NOT_FOUND, "item not found");
            String uid = uid(r);
            store.state(uid).dislikes.add(id);
            return ok(o("tips", "将减少推荐类似“" + it.title + "”的内容"));
        });
        server.on("/v2/ugc/history", r -> {
            String uid = uid(r);
            if (uid == null) return err(LOGIN_EXPIRED, "login expired");
            String id = r.p("item_id", "");
            if (!store.items.containsKey(id)) return err(NOT_FOUND, "item not found");
            long duration = Math.max(0, r.first(0, "duration"));
            synchronized (store) {
                store.state(uid).history.remove(id);
                store.state(uid).history.put(id, duration);
            }
            return ok(o());
        });
        server.on("/v2/ugc/history-list", r -> {
            String uid = uid(r);
            if (uid == null) return err(LOGIN_EXPIRED, "login expired");
            List<Item> list = new ArrayList<>();
            synchronized (store) { for (String id : store.state(uid).history.keySet()) list.add(0, store.items.get(id)); }
            List<String> sources = HISTORY_SOURCES.getOrDefault(r.pi("type", -1), List.of());
            list.removeIf(it -> !kindMatches(it, r) || !sources.isEmpty() && !sources.contains(it.source));
            return ok(feedPage(list, r, uid));
        });
        server.on("/v2/ugc/history/delete", r -> ok(delete(r, true)));
        server.on("/v2/profile/favorites/delete", r -> ok(delete(r, false)));
        for (String path : new String[]{"/v2/profile/favorites", "/v2/profile/likes"})
            server.on(path, r -> {
                String uid = uid(r);
                if (uid == null) return err(LOGIN_EXPIRED, "login expired");
                List<Item> list = new ArrayList<>();
                for (String id : store.state(uid).favorites) list.add(0, store.items.get(id));
                list.removeIf(it -> !kindMatches(it, r));
                return ok(feedPage(list, r, uid));
            });
    }

    /** Favourite and history lists can be narrowed by media_type and source; "mcc" and "" mean all. */
    private static boolean kindMatches(Item it, Req r) {
        String mt = r.p("media_type", r.p("item_type", "")), src = r.p("source", "");
        return (mt.isEmpty() || mt.equals(it.mediaType) || (mt.equals("audio") && it.mediaType.equals("music")))
                && (src.isEmpty() || src.equals("mcc") || src.equals(it.source));
    }

    private JsonObject delete(Req r, boolean history) {
        String uid = uid(r);
        if (uid == null) return err(LOGIN_EXPIRED, "login expired");
        Set<String> ids = new LinkedHashSet<>();
        if (r.json != null && r.json.has("item_ids")) for (JsonElement e : r.json.getAsJsonArray("item_ids")) ids.add(e.getAsString());
        synchronized (store) {
            UserState st = store.state(uid);
            Set<String> keys = history ? st.history.keySet() : st.favorites;
            if (ids.isEmpty()) keys.removeIf(id -> kindMatches(store.items.get(id), r)); else keys.removeAll(ids);
        }
        return o("deleted", ids.size());
    }

    private void registerSearchAndCards() {
        // the content filter's judgment strategy (JudgmentStrategy), by rule-set name
        server.on("/v1/content_filter/strategy", r -> {
            JsonObject sets = store.data.getAsJsonObject("content_filter");
            String name = r.p("name", "scene_rules");
            return sets != null && sets.has(name) ? ok(sets.get(name)) : err(NOT_FOUND, "no content filter strategy named " + name);
        });
        server.on("/v2/search/suggestion", r -> {
            String kw = r.p("keyword", "");
            Set<String> words = new LinkedHashSet<>();
            for (Item it : store.items.values()) if (store.matches(it, kw)) words.add(it.title);
            for (JsonObject a : store.authors.values()) if (lower(s(a, "name")).contains(lower(kw))) words.add(s(a, "name"));
            JsonArray list = new JsonArray();
            for (String w : words) if (list.size() < r.first(10, "limit")) list.add(o("word", w));
            return ok(o("list", list));
        });
        server.on("/v2/search/type", r -> {
            String kw = r.p("keyword", ""), type = r.p("search_type", ""), src = r.p("search_source", "");
            String uid = uid(r);
            JsonArray list = new JsonArray();
            Page<?> p;
            if (type.equals("user")) {
                List<JsonObject> users = new ArrayList<>();
                for (JsonObject a : store.authors.values()) if (lower(s(a, "name")).contains(lower(kw))) users.add(a);
                Page<JsonObject> up = Store.page(users, offset(r), count(r));
                for (JsonObject a : up.items)
                    list.add(o("name", s(a, "name"), "user_id", s(a, "user_id"), "sec_user_id", Store.openId(a), "fans", a.get("followers"),
                            "avatar_url", store.img(s(a, "id")), "user_type", "douyin",
                            "follow_status", uid != null && store.state(uid).follows.contains(s(a, "user_id")) ? 1 : 0));
                p = up;
            } else {
                List<Item> hits = store.where(it -> store.matches(it, kw) && !it.kind.equals("episode")
                        && (type.isEmpty() || it.mediaType.equals(type) || (type.equals("audio") && it.kind.equals("news")))
                        && (src.isEmpty() || src.equals(it.source)));
                Page<Item> ip = Store.page(hits, offset(r), count(r));
                for (Item it : ip.items)
                    list.add(o("item_id", it.id, "title", it.title, "media_type", it.mediaType, "source", it.source,
                            "cover_url", store.img(it.id), "author_info", authorInfo(it, uid),
                            "statistics", o("play_count", it.plays, "like_count", it.likes, "favorite_count", it.collects),
                            "video_id", it.id, "duration", it.duration, "publish_time", it.time,
                            "detail_schema", it.source.equals("douyin") ? "byted://deeplink/aweme?page=detail&item_id=" + it.id : schema(it),
                            "unavailable", it.unavailable, "collection_count", it.collects,
                            "qishui_label_info", o("only_vip_playable", it.vip)));
                p = ip;
            }
            return ok(o("has_more", p.hasMore, "search_params", "offset=" + p.next, "list", list));
        });
        server.on("/v3/proxy/videos", r -> {
            String kw = r.p("search_key", r.p("keyword", ""));
            JsonArray list = new JsonArray();
            for (Item it : store.where(x -> x.kind.equals("video") && store.matches(x, kw)))
                list.add(o("title", it.title, "cover_url", store.img(it.id), "schema", schema(it), "source", it.source,
                        "item_id", it.id, "video_id", it.id, "statistics", o("like_count", it.likes)));
            return ok(o("list", list));
        });
        server.on("/v3/proxy/poi/details", r -> {
            String kw = lower(r.p("search_key", r.p("keyword", "")));
            JsonArray list = new JsonArray();
            for (JsonObject p : store.pois.values()) {
                String hay = lower(s(p, "name") + " " + s(p, "type") + " " + s(p, "district") + " " + s(p, "tags"));
                boolean hit = kw.isBlank();
                for (String w : kw.split("\\s+")) hit |= !w.isEmpty() && hay.contains(w);
                if (!hit) continue;
                String id = s(p, "id");
                boolean video = !store.where(it -> id.equals(it.poi)).isEmpty();
                list.add(o("poi_id", Long.parseLong(id), "poi_name", s(p, "name"), "cover_pics", Store.a(store.img("poi_" + id)),
                        "has_video", video, "province", s(p, "province"), "city", s(p, "city"), "district", s(p, "district"),
                        "address", s(p, "address"), "longitude", p.get("lng"), "latitude", p.get("lat"),
                        "distance", (list.size() + 1) * 350 + "m", "distance_meter", (list.size() + 1) * 350, "cost", s(p, "cost"),
                        "rating", s(p, "rating"), "type_name", s(p, "type"), "tags", p.get("tags"), "main_pics", Store.a(store.img("poi_" + id))));
            }
            return ok(o("title", list.size() == 0 ? "未找到地点" : r.p("search_key", r.p("keyword", "附近")) + "的地点", "list", list));
        });
        server.on("/v2/poi/qrcode", r -> {
            String id = r.p("id", ""); // QrcodeViewModel sends the place id as "id"
            if (!store.pois.containsKey(id)) return err(NOT_FOUND, "place not found");
            return ok(o("url", store.img("qr_poi_" + id)));
        });
    }

    private void registerDeviceAndAccount() {
        // Every device is reported unexpired, with a fixed year of remaining time and no alert.
        // Only activated depends on the device, through the ids that /v1/activate and /v2/register
        // add.
        server.on("/v1/activate_info", r -> ok(o("is_expired", false, "alert", false, "alert_text", "",
                "remaining_time", 365L * 86400, "is_free_data", false, "free_data_domain", "", "action_type", 0,
                "activated", store.devices.contains(r.p("uuid", r.p("device_id", ""))))));
        server.on("/v1/activate", r -> {
            store.devices.add(r.p("uuid", r.p("device_id", r.p("sn", "device"))));
            return ok(o());
        });
        server.on("/v2/register", r -> {
            store.devices.add(r.p("uuid", "device"));
            return ok(o());
        });
        server.on("/v1/profile/me", r -> {
            String uid = uid(r);
            if (uid == null) return ok(o());
            return ok(o("qishui_info", o("open_id", s(store.accounts.get(uid), "open_id"), "has_vip_scope", true, "is_vip", store.state(uid).vip)));
        });
        // the music app's side of buying a membership, for a test to call: makes the account a member
        server.on("/standin/qishui/vip", r -> {
            String uid = s(store.account(r.p("account", "")), "user_id");
            store.state(uid).vip = true;
            return ok(o("user_id", uid, "is_vip", true));
        });
        server.on("/privacy/info/download/apply", r -> {
            String uid = uid(r);
            if (uid == null) return err(LOGIN_EXPIRED, "login expired");
            List<JsonObject> applies = store.state(uid).applies;
            JsonObject a = o("apply_id", Long.toString(store.seq.incrementAndGet()), "apply_status", 1,
                    "apply_time", Long.toString(System.currentTimeMillis() / 1000), "expect_deliver_time", "15天内",
                    "expect_effective_time", "交付后7天", "deliver_time", "", "effective_time", "",
                    "receive_email", r.p("email", ""), "description", "你的申请已收到，我们会尽快处理。");
            synchronized (applies) { applies.add(0, a); }
            return ok(a);
        });
        server.on("/privacy/info/download/history", r -> {
            String uid = uid(r);
            if (uid == null) return err(LOGIN_EXPIRED, "login expired");
            return ok(o("history_list", Store.a(store.state(uid).applies), "description", "申请记录保留30天。"));
        });
        // the account backend (BaseResponse) and the music app's binding QR (BaseResponse2) share these
        server.on("/v2/cp/qrcode", r -> {
            Qr q = newQr(r.p("platform_id", "partner"));
            q.uid = uid(r);
            return ok(o("qrcode", qrImage(q.token), "token", q.token));
        });
        server.on("/v2/cp/qrcode/status", r -> {
            Qr q = store.qrs.get(r.p("token", ""));
            if (q == null) return err(NOT_FOUND, "unknown qr code");
            if (q.status.equals("confirmed")) bindPartner(uid(r) != null ? uid(r) : q.uid, q.platform);
            return ok(qrStatus(q));
        });
        server.on("/v2/profile/bind_list", r -> {
            String uid = uid(r);
            if (uid == null) return err(LOGIN_EXPIRED, "login expired");
            JsonObject acc = store.accounts.get(uid);
            JsonArray list = Store.a(o("bind_id", 1, "platform_id", "douyin", "platform_type", "douyin", "platform_name", "视频平台",
                    "logo_url", store.img("logo_douyin"), "bind_status", store.state(uid).platformBound ? "1" : "0", "user_name", s(acc, "name")));
            for (JsonObject p : store.state(uid).partnerBinds.values()) list.add(p);
            return ok(list);
        });
        server.on("/v2/cp/unbind", r -> {
            String uid = uid(r);
            if (uid == null) return err(LOGIN_EXPIRED, "login expired");
            JsonObject gone = store.state(uid).partnerBinds.remove(r.p("platform_id", ""));
            return gone == null ? err(NOT_FOUND, "not bound") : ok(o());
        });
        server.on("/v1/account/bind", r -> {
            String car = r.p("third_account_id", "");
            if (r.method.equals("GET")) {
                String uid = store.carBinds.get(car);
                return ok(o("status", uid == null ? "unbound" : "bound", "user_id", uid == null ? 0 : Long.parseLong(uid),
                        "user_name", uid == null ? null : s(store.accounts.get(uid), "name"), "third_account_id", car));
            }
            String uid = uid(r);
            if (uid == null) return err(LOGIN_EXPIRED, "login expired");
            store.carBinds.put(car, uid);
            return ok("bound");
        });
        server.on("/v1/account/unbind", r -> {
            String car = r.p("third_account_id", "");
            return store.carBinds.remove(car) == null ? err(NOT_FOUND, "car account not bound") : ok("unbound");
        });
        server.on("/v1/account/login", r -> {
            String uid = store.carBinds.get(r.p("third_account_id", ""));
            if (uid == null) return err(NOT_FOUND, "car account not bound");
            return ok(accessToken(uid));
        });
    }

    JsonObject accessToken(String uid) {
        return o("access_token", store.issueToken(uid), "open_id", s(store.accounts.get(uid), "open_id"),
                "scopes", "user_info,fans.list,following.list,luna.vohico.member", "expired_time", System.currentTimeMillis() / 1000 + 7200);
    }

    private void bindPartner(String uid, String platform) {
        if (uid == null || platform == null) return;
        store.state(uid).partnerBinds.computeIfAbsent(platform, p -> o("bind_id", store.state(uid).partnerBinds.size() + 2,
                "platform_id", p, "platform_type", p, "platform_name", "合作平台" + p, "logo_url", store.img("logo_" + p),
                "bind_status", "1", "user_name", s(store.accounts.get(uid), "name")));
    }

    // ---- sign-in: OAuth QR, passport, and the stand-in "phone" that scans ------------------------

    private Qr newQr(String platform) {
        Qr q = new Qr();
        q.token = "qr" + Long.toHexString(store.seq.incrementAndGet());
        q.platform = platform;
        store.qrs.put(q.token, q);
        return q;
    }

    private static String qrImage(String token) {
        return Base64.getEncoder().withoutPadding().encodeToString(StandInServer.png(token.hashCode()));
    }

    private JsonObject qrStatus(Qr q) {
        if (!q.status.equals("confirmed") && System.currentTimeMillis() - q.created > 5 * 60_000) q.status = "expired";
        return o("token", q.token, "status", q.status, "redirect_url",
                q.status.equals("confirmed") ? store.base + "/standin/oauth/callback?code=" + q.code + "&state=" : null);
    }

    /** The passport user record, with the session and platform token it was issued. */
    JsonObject user(String uid, String session) {
        JsonObject acc = store.accounts.get(uid);
        String token = store.issueToken(uid), mobile = s(acc, "mobile");
        return o("user_id", Long.parseLong(uid), "user_id_str", uid, "screen_name", s(acc, "name"), "name", s(acc, "name"),
                "avatar_url", store.img("user_" + uid), "mobile", mobile.length() > 7 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile,
                "session_key", session, "is_new_user", false, "access_token", token, "open_id", s(acc, "open_id"), "expires_in", 7200,
                "connects", !store.state(uid).platformBound ? Store.a() : Store.a(o("platform", "aweme_v2", "platform_screen_name", s(acc, "name"), "profile_image_url", store.img("user_" + uid),
                        "platform_uid", s(acc, "open_id"), "access_token", token, "open_id", s(acc, "open_id"), "expires_in", 7200)));
    }

    private JsonObject login(String uid) {
        String session = store.issueSession(uid);
        JsonObject body = passport(user(uid, session));
        body.addProperty("session_key", session);
        return body;
    }

    private void registerPassport() {
        server.on("/oauth/get_qrcode", r -> {
            Qr q = newQr("douyin");
            return passport(o("qrcode", qrImage(q.token), "token", q.token));
        });
        server.on("/oauth/check_qrcode", r -> {
            Qr q = store.qrs.get(r.p("token", ""));
            return q == null ? passportErr(2, "二维码不存在") : passport(qrStatus(q));
        });
        // the phone's side of a QR sign-in: scan, then confirm, for an account of the data file
        server.on("/standin/qr/scan", r -> phone(r, false));
        server.on("/standin/qr/confirm", r -> phone(r, true));
        server.on("/oauth/access_token", r -> {
            String uid = store.codes.remove(r.p("code", ""));
            if (uid == null) return passportErr(10007, "授权码无效或已使用");
            JsonObject t = accessToken(uid);
            return passport(o("access_token", s(t, "access_token"), "open_id", s(t, "open_id"), "expires_in", 7200,
                    "refresh_token", "ref_" + s(t, "access_token"), "scope", s(t, "scopes"), "error_code", 0));
        });
        server.on("/oauth/refresh_token", r -> {
            String old = r.p("refresh_token", "").replaceFirst("^ref_", "");
            String uid = store.tokens.get(old);
            if (uid == null) return passportErr(10010, "刷新令牌无效");
            JsonObject t = accessToken(uid);
            return passport(o("access_token", s(t, "access_token"), "open_id", s(t, "open_id"), "expires_in", 7200,
                    "refresh_token", "ref_" + s(t, "access_token"), "scope", s(t, "scopes"), "error_code", 0));
        });
        server.on("/passport/auth/bind_with_mobile_login", r -> {
            String uid = store.codes.remove(r.p("code", ""));
            return uid == null ? passportErr(4, "验证码无效或已使用") : login(uid);
        });
        // Nothing is texted here: the route only checks the number's form, or that a signed-in
        // user sent their own masked number, and answers with a 60-second retry time. A real
        // send-code call delivers an SMS code to the number.
        server.on("/passport/mobile/send_code", r -> {
            String mobile = r.p("mobile", "");
            // a signed-in user's own number arrives masked as the account shows it (138****0001): the code goes to it
            boolean own = session(r) != null && mobile.matches("\\d{3}\\*{4}\\d{4}");
            if (!own && !mobile.matches("\\+?\\d{6,15}")) return passportErr(1001, "手机号格式不正确");
            return passport(o("mobile", mobile, "retry_time", 60));
        });
        // checks the code texted to the signed-in user before a sensitive step (type 22: personal data download)
        server.on("/passport/mobile/validate_code", r -> {
            if (session(r) == null) return passportErr(1, "未登录");
            // Any code of 4 to 6 digits passes and gets a fresh random ticket, since send_code
            // never texts one to compare against. A real service checks the code against the one
            // it sent.
            if (!r.p("code", "").matches("\\d{4,6}")) return passportErr(1202, "验证码错误");
            return passport(o("ticket", "vt" + java.util.UUID.randomUUID().toString().replace("-", ""), "type", r.pi("type", 0)));
        });
        for (String path : new String[]{"/passport/mobile/sms_login", "/passport/mobile/login", "/passport/mobile/quick_login",
                "/passport/mobile/bind_login"})
            server.on(path, r -> {
                String mobile = r.p("mobile", "");
                // Any non-empty code signs in here, as whatever account store.account returns for
                // the number. A real SMS sign-in rejects a code that does not match the one it
                // sent.
                if (mobile.isEmpty() || r.p("code", "").isEmpty()) return passportErr(1202, "请输入手机号和验证码");
                return login(s(store.account(mobile), "user_id"));
            });
        server.on("/passport/login_by_access_token", r -> {
            String uid = store.tokens.get(r.p("access_token", ""));
            if (uid == null) return passportErr(4, "访问令牌无效");
            store.state(uid).platformBound = true; // signing in through the platform binds it
            return login(uid);
        });
        server.on("/passport/open/authorize/ticket", r -> {
            String uid = session(r);
            if (uid == null) return passportErr(1, "未登录");
            String ticket = "tk" + store.issueCode(uid);
            store.codes.put(ticket, uid);
            return passport(o("ticket", ticket));
        });
        server.on("/passport/open/authorize", r -> {
            String uid = store.codes.remove(r.p("ticket", ""));
            if (uid == null) uid = session(r);
            if (uid == null) return passportErr(1, "未登录");
            return passport(o("code", store.issueCode(uid), "ticket", r.p("ticket", ""), "redirect_uri", ""));
        });
        server.on("/passport/auth/get_oauth_token", r -> {
            String uid = r.p("code") != null ? store.codes.remove(r.p("code")) : session(r);
            if (uid == null) uid = store.tokens.get(r.p("access_token", ""));
            if (uid == null) return passportErr(1059, "授权已过期");
            JsonObject t = accessToken(uid);
            return passport(o("access_token", s(t, "access_token"), "open_id", s(t, "open_id"), "expires_in", 7200, "scopes", s(t, "scopes")));
        });
        server.on("/passport/open/token_info", r -> {
            String token = r.header("access-token") != null ? r.header("access-token") : r.p("access_token", "");
            String uid = store.tokens.get(token);
            if (uid == null) return passportErr(1059, "访问令牌无效");
            return passport(o("access_token", token, "open_id", s(store.accounts.get(uid), "open_id"), "expires_in", 7200));
        });
        for (String path : new String[]{"/passport/account/info/v2", "/passport/user/info"})
            server.on(path, r -> {
                String uid = session(r);
                return uid == null ? passportErr(1, "未登录") : passport(user(uid, r.header("x-tt-token")));
            });
        server.on("/passport/user/logout", r -> {
            String t = r.header("x-tt-token") != null ? r.header("x-tt-token") : r.p("session_key", "");
            String uid = store.sessions.remove(t);
            if (uid == null) return passportErr(1, "未登录");
            store.tokens.values().removeIf(uid::equals); // the platform tokens issued to the user end with the session
            return passport(o());
        });
        for (String path : new String[]{"/passport/auth/bind", "/passport/auth/unbind", "/passport/cancel/login"})
            server.on(path, r -> {
                String uid = session(r);
                if (uid == null && !r.path.endsWith("/cancel/login")) return passportErr(1, "未登录");
                // a bind answers the user record with its connects, as passport does after binding
                if (uid != null && !r.path.endsWith("/cancel/login")) store.state(uid).platformBound = r.path.endsWith("/auth/bind");
                if (r.path.endsWith("/auth/bind")) return passport(user(uid, r.header("x-tt-token")));
                return passport(o("platform", r.p("platform", "aweme_v2")));
            });
    }

    private JsonObject phone(Req r, boolean confirm) {
        Qr q = store.qrs.get(r.p("token", ""));
        if (q == null) { // the newest code still waiting, so a test need not know the token
            for (Qr c : store.qrs.values())
                if (!c.status.equals("confirmed") && (q == null || c.created >= q.created)) q = c;
        }
        if (q == null) return err(NOT_FOUND, "no qr code is waiting");
        q.uid = s(store.account(r.p("account", q.uid)), "user_id");
        q.status = confirm ? "confirmed" : "scanned";
        q.created = System.currentTimeMillis();
        if (confirm) q.code = store.issueCode(q.uid);
        return ok(o("token", q.token, "status", q.status, "user_id", q.uid));
    }
}
