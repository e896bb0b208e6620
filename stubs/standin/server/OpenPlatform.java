// Local stand-in for the content platform's open API that the content SDK reaches through AoNet
// (/aweme/open/export_sdk/..., /aweme/v1/series/..., /entertainment/paid/..., the SDK settings): feeds,
// authors, likes, follows, collections, comments, mixes, series, sharing and reporting, answered from
// standin-data.json and the per-user state. Calls that need a user and carry no known access-token get
// err_no 12001, which the SDK turns into a login prompt.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.server.StandInServer.Req;
import standin.server.Store.Item;
import standin.server.Store.Page;
import standin.server.Store.UserState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.server.Store.o;
import static standin.server.Store.s;

/**
 * Serves the content SDK's open API from local data. register() hangs each route on the
 * StandInServer. Each route reads its Req, finds the signed-in user through uid(), and builds the
 * answer from the Store's items, authors, mixes and series and from each user's UserState. The
 * form builders (aweme, user, self, seriesInfo, mixInfo, comment, openAlbum) shape data-file
 * records into the JSON the SDK parses, and awemePage, commentPage and seriesCards cut lists into
 * cursor pages through Store.page. Routes that change state (likes, follows, collects, comments,
 * dislikes, watch records, payments) write into the Store, and later reads count those changes in
 * for every viewer.
 */
final class OpenPlatform {
    /**
     * Prefix that on() puts in front of every route path not starting with a slash.
     */
    static final String SDK = "/aweme/open/export_sdk/";
    static final int NEED_LOGIN = 12001, NOT_FOUND = 2000;

    private final StandInServer server;
    private final Store store;

    OpenPlatform(StandInServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    // ---- envelopes -----------------------------------------------------------------------------

    /** Adds the fields every answer carries (ApiResult err_no/err_tips, status_code, log_pb) unless present. */
    static JsonObject ok(JsonObject payload) {
        // The nanosecond clock in hex serves as log_id and also as log_pb.impr_id, so both match
        // within one answer.
        String logId = Long.toHexString(System.nanoTime());
        JsonObject base = o("status_code", 0, "status_msg", "", "err_no", 0, "err_tips", "success",
                "log_id", logId, "log_pb", o("impr_id", logId));
        // Only keys the payload lacks are filled in, so a route that sets its own status_code,
        // err_no or log_pb keeps them; the payload object itself is changed and returned.
        for (Map.Entry<String, JsonElement> e : base.entrySet()) if (!payload.has(e.getKey())) payload.add(e.getKey(), e.getValue());
        return payload;
    }

    /**
     * Error envelope: the code goes into both status_code and err_no and the message into both
     * status_msg and err_tips; it carries no log_pb because it does not pass through ok().
     */
    static JsonObject fail(int code, String msg) {
        return o("status_code", code, "status_msg", msg, "err_no", code, "err_tips", msg, "log_id", Long.toHexString(System.nanoTime()));
    }

    static JsonObject needLogin() {
        return fail(NEED_LOGIN, "access token missing or expired, please log in");
    }

    /**
     * The access-token header wins; only when it is absent is an Authorization value starting with
     * "Bearer " used, with its 7-character prefix cut off. No token and an unknown token both give
     * null, which routes treat as signed out.
     */
    String uid(Req r) {
        String t = r.header("access-token");
        String auth = r.header("Authorization"); // the entertainment (paid) API sends "Bearer <token>"
        if (t == null && auth != null && auth.startsWith("Bearer ")) t = auth.substring(7);
        return t == null ? null : store.tokens.get(t);
    }

    /**
     * Page size from count, 10 when missing; a zero or negative count is raised to 1.
     */
    static int count(Req r) {
        return Math.max(1, r.first(10, "count"));
    }

    /**
     * Offset from the first of cursor, max_cursor or offset that is given; the -1 default marks
     * none, and a negative value sent is treated the same way. Then page times count is used, so
     * page=2 with count=10 starts at offset 20.
     */
    static int cursor(Req r) {
        int c = r.first(-1, "cursor", "max_cursor", "offset");
        return c >= 0 ? c : r.first(0, "page") * count(r);
    }

    // ---- item forms ----------------------------------------------------------------------------

    JsonObject url(String key, int w, int h) {
        // Image form: the uri is the key under a fixed "standin/" prefix, and url_list holds the
        // one address store.img gives for that key.
        return o("uri", "standin/" + key, "url_list", Store.a(store.img(key)), "width", w, "height", h);
    }

    /**
     * The data file's like count plus one for each stored user whose diggs holds the item, so a
     * like sent through the digg route raises the count every viewer sees; for example 40 likes in
     * the file and two users who liked it give 42.
     */
    long diggCount(Item it) {
        long n = it.likes;
        for (UserState st : store.users.values()) if (st.diggs.contains(it.id)) n++;
        return n;
    }

    /**
     * Same sum as diggCount, over the data file's collect count and each user's collects.
     */
    long collectCount(Item it) {
        long n = it.collects;
        for (UserState st : store.users.values()) if (st.collects.contains(it.id)) n++;
        return n;
    }

    /** User: an author of the data file, seen by uid (follow state). */
    JsonObject user(JsonObject a, String uid) {
        // The author's id keys its pictures and items, while user_id keys follows; following stays
        // false when no uid is given.
        String id = s(a, "id"), userId = s(a, "user_id");
        boolean following = uid != null && store.state(uid).follows.contains(userId);
        long followers = Store.l(a, "followers");
        // Each stored user following this author's user_id adds one to the data file's follower
        // count.
        for (UserState st : store.users.values()) if (st.follows.contains(userId)) followers++;
        // aweme_count counts every item whose author is this id, episodes included.
        return o("open_id", Store.openId(a), "uid", userId, "nickname", s(a, "name"), "signature", s(a, "signature"),
                "avatar_thumb", url(id, 100, 100), "avatar_medium", url(id, 300, 300), "avatar_larger", url(id, 720, 720),
                "follow_status", following ? 1 : 0, "is_following", following, "follower_count", followers,
                "following_count", a.get("following"), "total_favorited", a.get("favorited"),
                "aweme_count", store.where(it -> id.equals(it.author)).size(), "secret", 0, "is_block", false,
                "show_favorite_list", true);
    }

    /** User: a signed-in account, as its own profile. */
    JsonObject self(String uid) {
        // The account of the data file for this uid; pictures are keyed "user_" plus the uid, and
        // every counter other than following_count and favoriting_count is a fixed 0.
        JsonObject acc = store.accounts.get(uid);
        UserState st = store.state(uid);
        return o("open_id", s(acc, "open_id"), "uid", uid, "nickname", s(acc, "name"), "signature", "",
                "avatar_thumb", url("user_" + uid, 100, 100), "avatar_medium", url("user_" + uid, 300, 300),
                "avatar_larger", url("user_" + uid, 720, 720), "follow_status", 0, "is_following", false,
                "follower_count", 0, "following_count", st.follows.size(), "total_favorited", 0, "aweme_count", 0,
                "favoriting_count", st.diggs.size(), "secret", 0, "is_block", false, "show_favorite_list", true);
    }

    JsonObject author(String authorId, String uid) {
        return user(store.authors.get(authorId), uid);
    }

    JsonObject playAddr(Item it) {
        // The same media address serves play and download; uri is the item id and url_key the id
        // plus "_540p".
        return o("uri", it.id, "url_list", Store.a(store.media(it.id)), "width", it.w, "height", it.h, "data_size", 8044,
                "file_hash", Integer.toHexString(it.id.hashCode()), "url_key", it.id + "_540p");
    }

    /** Aweme: the video (or photo post, or series episode) the SDK's feeds, pages and players read. */
    JsonObject aweme(Item it, String uid) {
        // st stays null without a user, so user_digg and collect_stat read 0 and has_paid reads
        // false for signed-out callers.
        UserState st = uid == null ? null : store.state(uid);
        // The item's duration is multiplied by 1000 for the video form; one bit_rate gear is
        // offered, pointing at the same play address.
        JsonObject video = o("play_addr", playAddr(it), "download_addr", playAddr(it), "cover", url(it.id, it.w, it.h),
                "origin_cover", url(it.id, it.w, it.h), "dynamic_cover", url(it.id, it.w, it.h), "duration", it.duration * 1000,
                "width", it.w, "height", it.h, "ratio", "540p",
                "bit_rate", Store.a(o("gear_name", "normal_540_0", "quality_type", 20, "bit_rate", 800000, "is_h265", 0, "play_addr", playAddr(it))));
        JsonArray images = new JsonArray();
        // A photo post gets one image per number from 1 to it.images, keyed id_n; item "7" with 3
        // images gives keys 7_1, 7_2 and 7_3. With 0 images the loop adds nothing and "images" is
        // set to null below.
        for (int n = 1; n <= it.images; n++) {
            String key = it.id + "_" + n;
            images.add(o("uri", "standin/" + key, "url_list", Store.a(store.img(key)), "download_url_list", Store.a(store.img(key)),
                    "width", it.w, "height", it.h));
        }
        JsonArray tags = new JsonArray();
        for (String t : it.tags) tags.add(o("cid", "tag_" + t, "cha_name", t));
        // null when the item has no place or its place id is not in store.pois, which leaves
        // poi_info null and adds no anchor.
        JsonObject poi = it.poi == null ? null : store.pois.get(it.poi);
        // aweme_type is 68 for an item with images and 0 otherwise; ao_group_source is 473 for an
        // image post, else 450 for a landscape item (w greater than h), else 449.
        JsonObject a = o("aweme_id", it.id, "group_id", it.id, "desc", it.title, "title", it.title, "create_time", it.time,
                "aweme_type", it.images > 0 ? 68 : 0, "share_url", store.base + "/standin/share/" + it.id,
                "user_digg", st != null && st.diggs.contains(it.id) ? 1 : 0, "collect_stat", st != null && st.collects.contains(it.id) ? 1 : 0,
                "statistics", o("aweme_id", it.id, "digg_count", diggCount(it), "comment_count", store.commentCount(it.id),
                        "collect_count", collectCount(it), "share_count", it.shares, "play_count", it.plays),
                "author", author(it.author, uid), "video", video, "images", it.images > 0 ? images : null, "cha_list", tags,
                "music", o("id", "m_" + it.id, "title", "@" + store.authorName(it.author) + "创作的原声", "author", store.authorName(it.author),
                        "cover_thumb", url(it.author, 100, 100), "play_url", o("uri", it.id, "url_list", Store.a(store.media(it.id)))),
                "aweme_control", o("can_comment", true, "can_forward", true, "can_share", true, "can_show_comment", true),
                "status", o("is_delete", false, "allow_share", true, "allow_comment", true, "private_status", 0, "in_reviewing", false),
                "text_extra", new JsonArray(), "impr_id", "standin-" + it.id, "logPb", o("impr_id", "standin-" + it.id),
                "extra", o("open_id", Store.openId(store.authors.get(it.author)), "ao_aweme_host_gid", it.id,
                        "ao_group_source", it.images > 0 ? 473 : it.w > it.h ? 450 : 449),
                "poi_info", poi == null ? null : o("poi_id", s(poi, "id"), "poi_name", s(poi, "name"), "address", s(poi, "address"),
                        "city", s(poi, "city"), "latitude", poi.get("lat"), "longitude", poi.get("lng"), "type_name", s(poi, "type")));
        if (poi != null) a.add("anchor_info", o("type", 2, "id", s(poi, "id"), "title", s(poi, "name"), "extra", a.get("poi_info").toString())); // the SDK reads the place from an anchor of type 2
        // The part number is the item's index among the mix's items in store.where order, plus
        // one, so the first part gives 1.
        if (it.mix != null) a.add("mix_info", mixInfo(it.mix, store.where(x -> it.mix.equals(x.mix)).indexOf(it) + 1)); // its part number in the mix
        if (it.longVideo) a.add("chan_feed_video", o("desc", it.title, "small_card_url", url(it.id, it.w, it.h))); // a long video's card text and picture
        if (it.series != null) {
            // an episode: its number in the series, and from episode 2 on a paid series charges until the user paid
            JsonObject sr = store.series.get(it.series), info = seriesInfo(sr, uid);
            // The series-wide watch record in current_episode is replaced by this episode's own
            // index.
            info.getAsJsonObject("stats").addProperty("current_episode", it.index);
            a.add("series_info", info);
            // Episode 1 is never charged; from episode 2 on a series with a price above 0 is
            // charged, and has_paid is true only when the viewer's paidSeries holds the series.
            boolean charged = Store.i(sr, "price", 0) > 0 && it.index >= 2;
            a.add("charge_info", o("is_charge_content", charged, "has_paid", charged && st != null && st.paidSeries.contains(it.series),
                    "is_delivery", false, "mask_text", charged ? "付费解锁" : null));
            // Product and sku ids come from the numeric series id: series "301" gives product 301
            // and sku 302. A series id that is not a decimal number makes Long.parseLong throw.
            if (charged) a.add("entertainment_product_info", o("product_id", Long.parseLong(it.series), "product_id_str", it.series,
                    "sku_id", Long.parseLong(it.series) + 1, "sku_id_str", Long.toString(Long.parseLong(it.series) + 1), "biz", 4,
                    "title", s(sr, "name"), "buy_schema", "aweme://series/pay?series_id=" + it.series));
        }
        return a;
    }

    /**
     * Mix form with the given part as current_episode and the number of items in the mix as
     * updated_to_episode; its author is built without a viewer, so follow state reads false.
     */
    JsonObject mixInfo(String mixId, int current) {
        JsonObject m = store.mixes.get(mixId);
        List<Item> parts = store.where(x -> mixId.equals(x.mix));
        return o("mix_id", mixId, "mix_name", s(m, "name"), "desc", s(m, "desc"), "icon_url", url(mixId, 100, 100),
                "cover_url", url(mixId, 720, 720), "author", author(s(m, "author"), null), "create_time", 1700000000L,
                "update_time", 1700100000L, "is_serial_mix", 1, "mix_type", 0,
                "statis", o("current_episode", current, "updated_to_episode", parts.size(), "play_vv", 0, "collect_vv", 0));
    }

    /**
     * Items of a series in store.where order; routes below take get(0) as the series' first
     * episode.
     */
    List<Item> episodes(String seriesId) {
        return store.where(x -> seriesId.equals(x.series));
    }

    /** SeriesInfo of a series of the data file, with the user's watch record. */
    JsonObject seriesInfo(JsonObject sr, String uid) {
        String id = s(sr, "id");
        // total comes from the series' episodes field, 1 when missing.
        int total = Store.i(sr, "episodes", 1);
        Long watched = store.state(uid).seriesWatched.get(id);
        // current_episode and watched_episode come from the viewer's watch record, 0 when the
        // series has none.
        JsonObject stats = o("current_episode", watched == null ? 0 : watched, "updated_to_episode", total, "total_episode", total,
                "play_vv", 1000, "collect_vv", 10, "last_added_item_time", 1700900000L);
        return o("series_id", id, "series_name", s(sr, "name"), "desc", s(sr, "desc"), "author", author(s(sr, "author"), uid),
                "cover_url", url(id, 540, 720), "horizontal_cover_url", url(id + "_h", 1280, 720), "icon_url", url(id, 100, 100),
                "cover_label", Store.i(sr, "price", 0) > 0 ? "付费" : "免费", "is_charge_series", Store.i(sr, "price", 0) > 0 ? 1 : 0,
                "series_price", Store.l(sr, "price"), "series_type", Store.i(sr, "type", 1),
                "series_content_types", Store.a(o("series_content_type", Store.i(sr, "type", 1), "name", typeName(Store.i(sr, "type", 1)))),
                "stats", stats, "status", stats, "watched_episode", watched == null ? 0 : watched,
                "watched_record", o("watched_episode", watched == null ? 0 : watched, "watched_item", "", "watched_time", 0),
                "has_paid_episodes", store.state(uid).paidSeries.contains(id) ? total - 1 : 0, "is_iaa", 0, "extra", "", "log_extra", "");
    }

    JsonObject awemePage(List<Item> all, Req r, String uid) {
        // awemePage: cursor and max_cursor both carry the next offset and min_cursor the page's
        // own offset; each item is built for the given viewer.
        Page<Item> p = Store.page(all, cursor(r), count(r));
        JsonArray list = new JsonArray();
        for (Item it : p.items) list.add(aweme(it, uid));
        return o("aweme_list", list, "has_more", p.hasMore, "cursor", p.next, "max_cursor", p.next, "min_cursor", p.offset,
                "total", p.total, "rid", Long.toHexString(System.nanoTime()), "error_code", 0, "refresh_clear", 0, "extra_info", extraInfo(r));
    }

    /** FeedItemList.extra_info, a JSON text: access_token_status is 1 when an access-token was sent that is not known here. */
    String extraInfo(Req r) {
        // Status 1 only for a non-empty access-token header not in store.tokens; no header, an
        // empty one, or a Bearer token alone give 0.
        String t = r.header("access-token");
        return o("access_token_status", t != null && !t.isEmpty() && !store.tokens.containsKey(t) ? 1 : 0).toString();
    }

    /** The content scene the app's content filter chose (KnownScene): only landscape or only portrait videos. */
    static boolean fitsScene(Item it, String scene) {
        // Any other scene, the empty one included, keeps every item; a square item (w equal to h)
        // counts as portrait.
        if (scene.equals("3292-1")) return it.w > it.h;
        if (scene.equals("3292-2")) return it.w <= it.h;
        return true;
    }

    List<Item> videos(String uid, boolean minor) {
        // Short videos only (kind "video", not long); minor feeds keep just items marked minorOk.
        List<Item> out = store.where(it -> it.kind.equals("video") && !it.longVideo && (!minor || it.minorOk));
        // Items the viewer disliked through the dislike routes leave every later feed built here.
        out.removeIf(it -> store.state(uid).dislikes.contains(it.id));
        return out;
    }

    /** Items named first (aweme_ids / host_gids), then the rest of the list. */
    List<Item> assigned(Req r, List<Item> rest) {
        // Named ids come from aweme_ids, else aweme_id, else host_gids; byIds gives the named
        // items, and the rest follow with any already present skipped, so no item appears twice.
        List<Item> first = store.byIds(r.p("aweme_ids", r.p("aweme_id", r.p("host_gids"))));
        List<Item> out = new ArrayList<>(first);
        for (Item it : rest) if (!out.contains(it)) out.add(it);
        return out;
    }

    JsonObject comment(JsonObject c, String uid) {
        String cid = s(c, "cid");
        // Replies to a comment are kept under "r:" plus its cid.
        List<JsonObject> replies = store.comments.get("r:" + cid);
        String who = Store.opt(c, "author");
        Store.Item on = store.items.get(s(c, "aweme_id"));
        // A comment with an author field comes from the data file and shows that author's profile;
        // one without it was written by an account and shows that account's own profile from its
        // uid.
        boolean byAuthor = who != null && on != null && who.equals(on.author); // the video's author gets its tag
        return o("cid", cid, "aweme_id", s(c, "aweme_id"), "reply_id", s(c, "reply_id"), "text", s(c, "text"),
                "create_time", c.get("create_time"), "digg_count", store.commentLikes.getOrDefault(cid, 0L),
                "user_digged", uid != null && store.state(uid).commentDiggs.contains(cid) ? 1 : 0,
                "user", who != null ? author(who, uid) : self(s(c, "uid")), "status", 1, "comment_type", 0,
                "reply_comment_total", replies == null ? 0 : replies.size(), "label_text", byAuthor ? "作者" : "", "label_type", byAuthor ? 1 : 0,
                "image_list", c.has("image") ? Store.a(o("origin_url", url(s(c, "image"), 640, 480), "crop_url", url(s(c, "image"), 320, 240))) : null);
    }

    JsonObject commentPage(String key, Req r, String uid) {
        List<JsonObject> all;
        // The list is copied under the store's lock, so reversing and paging below leave the
        // shared list untouched.
        synchronized (store) { all = new ArrayList<>(store.comments.getOrDefault(key, List.of())); }
        // Reversal puts the last-appended comment first, so the first page holds the newest.
        java.util.Collections.reverse(all); // newest first
        Page<JsonObject> p = Store.page(all, cursor(r), count(r));
        JsonArray list = new JsonArray();
        for (JsonObject c : p.items) list.add(comment(c, uid));
        return ok(o("comments", list, "cursor", p.next, "has_more", p.hasMore, "total", p.total, "reply_style", 0,
                "hotsoon_filtered_count", 0, "hotsoon_has_more", 0, "hotsoon_text", ""));
    }

    // ---- routes --------------------------------------------------------------------------------

    void register() {
        registerFeeds();
        registerPeople();
        registerInteractions();
        registerShareAndReport();
        registerSeries();
        // The settings answer is built by hand rather than through ok(), so it carries only
        // err_no, err_tips and data.
        server.on(SDK + "setting", r -> o("err_no", 0, "err_tips", "success", "data", store.data.getAsJsonObject("open_settings")));
    }

    private void on(String path, StandInServer.Route route) {
        // Absolute paths are kept as given; any other path is hung under SDK.
        server.on(path.startsWith("/") ? path : SDK + path, route);
    }

    /**
     * The four feed paths share one handler.
     */
    private void registerFeeds() {
        for (String path : new String[]{"feed", "external/card", "listen/feed", "select_feed"})
            on(path, r -> {
                String uid = uid(r);
                String scene = r.p("ao_content_scene", "");
                // A place id short-circuits the feed: that place's short videos come as one cursor
                // page, with no scene filter.
                String poiId = r.p("ao_op_carpoi_list"); // a place's own videos (the small-window place card), one page
                if (poiId != null) return ok(awemePage(store.where(it -> poiId.equals(it.poi) && !it.longVideo), r, uid));
                List<Item> list;
                // the long-video feeds: by scene, by category (tag_channel), or the recommend feed (the only one sending show_ids)
                if (scene.equals("medium_feed") || r.p("tag_channel") != null || r.p("show_ids") != null) {
                    String channel = r.p("tag_channel");
                    list = store.where(it -> it.longVideo && (channel == null || channel.equals(it.channel)));
                    String shown = r.p("show_ids", "");
                    // An item is dropped whenever its id occurs anywhere in the show_ids text.
                    list.removeIf(it -> shown.contains(it.id));
                } else list = assigned(r, videos(uid, false));
                // The scene filter runs on both branches.
                list.removeIf(it -> !fitsScene(it, scene));
                boolean paged = r.p("cursor") != null || r.p("max_cursor") != null || r.p("min_cursor") != null || r.p("page") != null;
                // Cursor parameters, named ids or an empty list get a plain cursor page; only a
                // request with none of these gets the endless stream below.
                if (paged || list.isEmpty() || r.p("aweme_ids", r.p("aweme_id")) != null) return ok(awemePage(list, r, uid));
                // a recommendation stream without cursors: each viewer moves on through the list, round and round
                String viewer = uid != null ? uid : r.p("device_id", r.header("ao-device-id") != null ? r.header("ao-device-id") : "anonymous");
                // merge adds n to the viewer's position and returns the new total, so subtracting
                // n gives where this page starts. With 5 items and count 3, the first call gives
                // items 0,1,2 and the second 3,4,0 through floorMod; n never exceeds the list
                // size, so one page holds no repeats.
                int n = Math.min(count(r), list.size()), from = store.feedPos.merge(viewer, n, Integer::sum) - n;
                JsonArray items = new JsonArray();
                for (int k = 0; k < n; k++) items.add(aweme(list.get(Math.floorMod(from + k, list.size())), uid));
                // has_more is always true here, and the cursors are the viewer's running totals
                // rather than offsets into the list.
                return ok(o("aweme_list", items, "has_more", true, "cursor", from + n, "max_cursor", from + n, "min_cursor", from,
                        "rid", Long.toHexString(System.nanoTime()), "refresh_clear", 0, "extra_info", extraInfo(r)));
            });
        // Ids come from aweme_ids, else host_gids; byIds decides their order.
        on("specified/items", r -> ok(awemePage(store.byIds(r.p("aweme_ids", r.p("host_gids"))), r, uid(r))));
        // The minor routes wrap the page under "data".
        on("minor/specified_items", r -> ok(o("data", awemePage(store.byIds(r.p("aweme_ids")), r, uid(r)))));
        on("minor/feed", r -> ok(o("data", awemePage(videos(uid(r), true), r, uid(r)))));
        on("hot_list", r -> {
            JsonArray list = new JsonArray();
            // One entry per hot record; its items are those whose hot field names it.
            for (JsonObject h : store.hot.values()) {
                String id = s(h, "id");
                List<Item> its = store.where(it -> id.equals(it.hot));
                JsonArray ids = new JsonArray();
                // Item ids go out as numbers, so a non-numeric id makes Long.parseLong throw.
                for (Item it : its) ids.add(Long.parseLong(it.id));
                // list.size() is read before this entry is added, so the first entry gets
                // hot_spot_id 9001 and position 1. The cover is the first item's picture, or the
                // hot record's own id when it has no items.
                list.add(o("hot_spot_id", 9000L + list.size() + 1, "sentence", s(h, "sentence"), "hot_core", h.get("hot_value"),
                        "hot_value", h.get("hot_value"), "cover", url(its.isEmpty() ? id : its.get(0).id, 720, 1280), "item_ids", ids,
                        "position", list.size() + 1));
            }
            return ok(o("data", list));
        });
        on("mix/aweme", r -> {
            String mixId = r.p("mix_id", "");
            // An unknown mix id, the empty one when mix_id is missing included, gets NOT_FOUND.
            if (!store.mixes.containsKey(mixId)) return fail(NOT_FOUND, "mix not found");
            JsonObject page = awemePage(store.where(it -> mixId.equals(it.mix)), r, uid(r));
            // The mix form is added with part 1 as current.
            page.add("mix_info", mixInfo(mixId, 1));
            return ok(o("data", page, "log_pb", page.get("log_pb")));
        });
        on("mix/detail", r -> {
            String mixId = r.p("mix_id", "");
            return store.mixes.containsKey(mixId) ? ok(o("data", o("mix_info", mixInfo(mixId, 1)))) : fail(NOT_FOUND, "mix not found");
        });
    }

    private void registerPeople() {
        // An author of the data file is looked up first by any of its ids; only then is an account
        // with that open_id shown as its own profile.
        on("user/profile", r -> {
            String open = r.p("user_open_id", "");
            JsonObject a = store.authorByAnyId(open);
            if (a != null) return ok(o("user", user(a, uid(r))));
            for (JsonObject acc : store.accounts.values()) if (open.equals(s(acc, "open_id"))) return ok(o("user", self(s(acc, "user_id"))));
            return fail(NOT_FOUND, "user not found");
        });
        // Needs a known token; the answer is the caller's own profile.
        on("user/info", r -> uid(r) == null ? needLogin() : ok(o("user", self(uid(r)))));
        on("minor/other_info", r -> {
            JsonObject a = store.authorByAnyId(r.p("user_open_id", ""));
            return a == null ? fail(NOT_FOUND, "user not found") : ok(o("data", o("user", user(a, uid(r)))));
        });
        on("user/published_video", r -> {
            JsonObject a = store.authorByAnyId(r.p("user_open_id", ""));
            if (a == null) return ok(awemePage(List.of(), r, uid(r)));
            // Episodes of a series are left out of an author's published list.
            return ok(awemePage(store.where(it -> it.author.equals(s(a, "id")) && !it.kind.equals("episode")), r, uid(r)));
        });
        on("minor/publish_item", r -> {
            JsonObject a = store.authorByAnyId(r.p("user_open_id", ""));
            List<Item> list = a == null ? List.of() : store.where(it -> it.author.equals(s(a, "id")) && it.minorOk);
            return ok(o("data", awemePage(list, r, uid(r))));
        });
        on("user/favourite", r -> {
            String open = r.p("user_open_id", "");
            String owner = null;
            // With several accounts sharing an open_id the last one wins.
            for (JsonObject acc : store.accounts.values()) if (open.equals(s(acc, "open_id"))) owner = s(acc, "user_id");
            List<Item> list = new ArrayList<>();
            // Inserting each at the front reverses the order the diggs set iterates in.
            if (owner != null) for (String id : store.state(owner).diggs) list.add(0, store.items.get(id));
            return ok(awemePage(list, r, uid(r)));
        });
        for (String path : new String[]{"user/self_favourite", "minor/user/favourite"})
            on(path, r -> {
                String uid = uid(r);
                if (uid == null) return needLogin();
                List<Item> list = new ArrayList<>();
                for (String id : store.state(uid).diggs) list.add(0, store.items.get(id));
                // The minor path is told apart by its text; it drops items not marked minorOk and
                // wraps the page under "data".
                if (r.path.contains("minor")) { list.removeIf(it -> !it.minorOk); return ok(o("data", awemePage(list, r, uid))); }
                return ok(awemePage(list, r, uid));
            });
    }

    private void registerInteractions() {
        for (String path : new String[]{"digg", "minor/digg"})
            on(path, r -> {
                String uid = uid(r);
                if (uid == null) return needLogin();
                String id = r.p("aweme_id", "");
                if (!store.items.containsKey(id)) return fail(NOT_FOUND, "video not found");
                Set<String> d = store.state(uid).diggs;
                // type 1, the default, likes and any other value unlikes; both are idempotent,
                // since the set ignores a second add or remove.
                if (r.pi("type", 1) == 1) d.add(id); else d.remove(id);
                // The answer reports the state after the change and the recounted total.
                return ok(o("is_digg", d.contains(id) ? 1 : 0, "digg_count", diggCount(store.items.get(id))));
            });
        on("follow", r -> {
            String uid = uid(r);
            if (uid == null) return needLogin();
            JsonObject a = store.authorByAnyId(r.p("user_open_id", ""));
            if (a == null) return fail(NOT_FOUND, "user not found");
            Set<String> f = store.state(uid).follows;
            // action_type 1, the default, follows and any other value unfollows; the follow is
            // stored by the author's user_id, which user() reads back.
            if (r.pi("action_type", 1) == 1) f.add(s(a, "user_id")); else f.remove(s(a, "user_id"));
            return ok(o("is_follow", f.contains(s(a, "user_id")) ? 1 : 0));
        });
        on("collect/item", r -> {
            String uid = uid(r);
            if (uid == null) return needLogin();
            String id = r.p("item_id", "");
            if (!store.items.containsKey(id)) return fail(NOT_FOUND, "video not found");
            Set<String> c = store.state(uid).collects;
            // The action flag sets or clears the collect; collect_status carries the state, while
            // is_collect is a fixed 0.
            if (r.flag("action")) c.add(id); else c.remove(id);
            return ok(o("item_id", id, "collect_status", c.contains(id) ? 1 : 0, "is_collect", 0));
        });
        on("collect/item_list", r -> {
            String uid = uid(r);
            // A signed-out caller can still read the list of the account whose open id is sent.
            if (uid == null) uid = ownerOf(r.p("user_open_id", ""));
            if (uid == null) return needLogin();
            List<Item> list = new ArrayList<>();
            for (String id : store.state(uid).collects) list.add(0, store.items.get(id));
            return ok(awemePage(list, r, uid));
        });
        // Top-level comments are keyed by the item id, replies by "r:" plus the comment id.
        on("comment/comment_list", r -> ok(o("data", commentPage(r.p("aweme_id", ""), r, uid(r))))); // the SDK reads the page under "data"
        on("comment/reply_list", r -> ok(o("data", commentPage("r:" + r.p("comment_id", ""), r, uid(r)))));
        on("comment/create", r -> {
            String uid = uid(r);
            if (uid == null) return needLogin();
            // The reply target comes from reply_id, else reply_comment_id; the item from item_id,
            // else aweme_id. Text is trimmed first, so blank text is refused.
            String text = r.p("text", "").trim(), reply = r.p("reply_id", r.p("reply_comment_id"));
            String aweme = r.p("item_id", r.p("aweme_id", ""));
            if (text.isEmpty()) return fail(2, "comment text is empty");
            if (!store.items.containsKey(aweme)) return fail(NOT_FOUND, "video not found");
            // A reply target of "0" or one that no stored comment matches makes the comment
            // top-level.
            if (reply != null && (reply.equals("0") || store.findComment(reply) == null)) reply = null;
            // The creation time is in seconds since the epoch.
            JsonObject c = store.addComment(aweme, reply, null, uid, text, System.currentTimeMillis() / 1000, 0);
            return ok(o("comment", comment(c, uid)));
        });
        on("comment/delete", r -> {
            String uid = uid(r);
            if (uid == null) return needLogin();
            // Fails when store.deleteComment reports false, for an unknown id or another user's
            // comment.
            return store.deleteComment(r.p("comment_id", ""), uid) ? ok(o("cid", r.p("comment_id"))) : fail(NOT_FOUND, "comment not found or not yours");
        });
        on("comment/digg", r -> {
            String uid = uid(r);
            if (uid == null) return needLogin();
            String cid = r.p("cid", "");
            if (store.findComment(cid) == null) return fail(NOT_FOUND, "comment not found");
            Set<String> d = store.state(uid).commentDiggs;
            boolean digg = r.pi("digg_type", 1) == 1;
            // The like count moves only when the set actually changed, so a repeated like or
            // unlike leaves it alone; two like calls add 1 once.
            if (digg ? d.add(cid) : d.remove(cid)) store.commentLikes.merge(cid, digg ? 1L : -1L, Long::sum);
            return ok(o("cid", cid, "user_digged", d.contains(cid) ? 1 : 0, "digg_count", store.commentLikes.getOrDefault(cid, 0L)));
        });
        // The single form takes item_id from the parameters; the list form reads item_id of each
        // entry of the JSON body's items array and sends none when the body has no such array.
        on("dislike/item", r -> dislike(r, List.of(r.p("item_id", ""))));
        on("dislike/items", r -> {
            List<String> ids = new ArrayList<>();
            if (r.json != null && r.json.has("items"))
                for (JsonElement e : r.json.getAsJsonArray("items")) ids.add(s(e, "item_id"));
            return dislike(r, ids);
        });
    }

    /** The account whose open id is given, or null. */
    String ownerOf(String openId) {
        for (JsonObject acc : store.accounts.values()) if (openId.equals(s(acc, "open_id"))) return s(acc, "user_id");
        return null;
    }

    private JsonObject dislike(Req r, List<String> ids) {
        // Each id is kept in the caller's dislikes, which videos() removes from later feeds.
        Set<String> d = store.state(uid(r)).dislikes;
        int saved = 0;
        // count is the number of known items newly disliked.
        for (String id : ids) if (store.items.containsKey(id) && d.add(id)) saved++;
        // saved is true whenever any id was sent, even when none was counted.
        return ok(o("data", o("saved", saved > 0 || !ids.isEmpty(), "count", saved)));
    }

    private void registerShareAndReport() {
        on("report/reason", r -> {
            JsonArray reasons = new JsonArray();
            // Report reasons come from the data file's report_reasons array, with audit_type fixed
            // at 0.
            for (JsonElement e : store.arr("report_reasons")) {
                JsonObject x = e.getAsJsonObject();
                reasons.add(o("reason_type", x.get("type"), "text", s(x, "text"), "classify", s(x, "classify"),
                        "audit_type", 0, "piracy", Store.b(x, "piracy")));
            }
            return ok(o("reasons", reasons));
        });
        on("report/commit", r -> {
            String uid = uid(r);
            if (uid == null) return needLogin();
            // Report ids come from the store's shared sequence, so each commit gets a new one.
            JsonObject rep = o("report_id", Long.toString(store.seq.incrementAndGet()), "object_id", r.p("object_id", ""),
                    "reason", r.p("reason", ""), "uid", uid);
            // reports is a shared list, so adding and the dump route below both lock on it.
            synchronized (store.reports) { store.reports.add(rep); }
            return ok(rep);
        });
        // the reports the server kept, as its moderators would see them
        server.on("/standin/reports", r -> { synchronized (store.reports) { return ok(o("reports", Store.a(store.reports))); } });
        on("share/carrier", r -> {
            // The QR key comes from carrier_dep_info, else object_id, else "share". The Uri uses
            // the key's hash in decimal while the image key uses it in hex.
            String id = r.p("carrier_dep_info", r.p("object_id", "share"));
            JsonObject qr = o("CType", 1, "RandomCType", 0, "PicDetail", o("BackGroundPic", store.img("share_bg"),
                    "QrcodeInfo", o("Uri", "standin/qr_" + id.hashCode(), "UrlList", Store.a(store.img("qr_" + Integer.toHexString(id.hashCode()))))));
            // result holds the QR form as JSON text, not as an object.
            return ok(o("data", o("result", qr.toString())));
        });
        on("gen/qrcode", r -> ok(o("data", Store.a(store.img("qr_" + r.p("object_id", "poi"))))));
        on("gen/command", r -> {
            String id = r.p("object_id", "");
            if (!store.items.containsKey(id)) return fail(NOT_FOUND, "video not found");
            // The hash is widened to long before Math.abs, so even the most negative int gives a
            // positive value; it is then written in base 36, upper case, between # signs, so a
            // hash of 35 gives "#Z#".
            String token = "#" + Long.toString(Math.abs((long) id.hashCode()), 36).toUpperCase() + "#";
            return ok(o("data", o("token", token, "token_template",
                    "复制口令 " + token + "，打开视频应用观看“" + store.items.get(id).title + "”")));
        });
        on("gen/shorten", r -> {
            String target = r.p("target", "");
            if (target.isEmpty()) return fail(2, "target is empty");
            // The key is the target's hash in hex, so the same target always gets the same link,
            // and a target of equal hash replaces the earlier one.
            String key = Integer.toHexString(target.hashCode());
            store.shortLinks.put(key, target);
            return ok(o("data", store.base + "/standin/s/" + key));
        });
        server.on("/standin/s/*", r -> {
            // The key is the last path segment; an unknown key gets a NOT_FOUND envelope rather
            // than a page.
            String target = store.shortLinks.get(r.path.substring(r.path.lastIndexOf('/') + 1));
            // Quotes are escaped in the href and "<" in the link text.
            return target == null ? fail(NOT_FOUND, "short link not found")
                    : "<html><body><p>Short link to <a href=\"" + target.replace("\"", "&quot;") + "\">" + target.replace("<", "&lt;") + "</a> (stand-in server)</p></body></html>";
        });
        server.on("/standin/share/*", r -> "<html><body><p>Shared item " + r.path.substring(r.path.lastIndexOf('/') + 1)
                + " (stand-in server)</p></body></html>");
    }

    // ---- short-drama series --------------------------------------------------------------------

    /** OpenAlbumInfo of the older series API: its series_info is itself a JSON string. */
    JsonObject openAlbum(JsonObject sr, String uid) {
        // OpenAlbumInfo with the series as JSON text; its cover is store.img of the series id.
        String id = s(sr, "id");
        Long watched = store.state(uid).seriesWatched.get(id);
        JsonObject album = o("AlbumId", Long.parseLong(id), "Title", s(sr, "name"), "SeqsCount", Store.i(sr, "episodes", 1),
                "LatestSeqsCount", Store.i(sr, "episodes", 1), "DisplayForbidden", 0, "AlbumTagList", Store.a(o("Id", Store.i(sr, "type", 1),
                        "TagName", typeName(Store.i(sr, "type", 1)), "Attribute", "")),
                "CoverInfoList", Store.a(o("PhotoId", 1, "Url", store.img(id), "Width", 540, "Height", 720, "Style", 0, "DisplayForbidden", 0, "AuditStatus", 0)),
                "AlbumControlMap", o());
        boolean paid = Store.i(sr, "price", 0) > 0;
        // lock_index 2 marks a priced series the user has not paid for, matching aweme()'s rule
        // that episode 1 is free; paid-for and free series give 0, and charge_seq is 2 for any
        // priced series.
        return o("series_info", album.toString(), "lock_index", paid && !store.state(uid).paidSeries.contains(id) ? 2 : 0,
                "ad_unlock_num", 0, "wathched_index", watched == null ? 0 : watched, "is_charge_series", paid, "charge_seq", paid ? 2 : 0,
                "multi_device_limit", false);
    }

    String typeName(int type) {
        // Name of the first series_types entry with this type; with no match a fixed default name
        // is given.
        for (JsonElement t : store.arr("series_types")) if (Store.i(t.getAsJsonObject(), "type", 0) == type) return s(t, "name");
        return "短剧";
    }

    List<JsonObject> watchedSeries(String uid) {
        List<JsonObject> out = new ArrayList<>();
        // Inserting each at the front reverses the map's key order; the watch routes remove then
        // put an id, which moves it to the end of an insertion-ordered map and so to the front
        // here.
        for (String id : store.state(uid).seriesWatched.keySet()) out.add(0, store.series.get(id));
        return out;
    }

    private JsonObject seriesCards(List<JsonObject> all, Req r, String uid) {
        // Series cards page by offset, else cursor, not by page; each card's aweme_id is the
        // series' first episode.
        Page<JsonObject> p = Store.page(all, r.first(0, "offset", "cursor"), count(r));
        JsonArray cards = new JsonArray();
        for (JsonObject sr : p.items)
            cards.add(o("aweme_id", episodes(s(sr, "id")).get(0).id, "card_scene", 1, "series", seriesInfo(sr, uid)));
        return ok(o("card_list", cards, "offset", p.next, "has_more", p.hasMore));
    }

    private void registerSeries() {
        String v1 = "/aweme/v1/series/";
        server.on(v1 + "hot/list", r -> seriesCards(new ArrayList<>(store.series.values()), r, uid(r)));
        server.on(v1 + "card/feed", r -> {
            // content_type 0, the default, keeps every series.
            int type = r.pi("content_type", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject sr : store.series.values()) if (type == 0 || Store.i(sr, "type", 1) == type) list.add(sr);
            return seriesCards(list, r, uid(r));
        });
        server.on(v1 + "tab/window", r -> {
            String uid = uid(r);
            JsonArray types = new JsonArray(), play = new JsonArray(), watched = new JsonArray(), withMa = new JsonArray();
            for (JsonElement t : store.arr("series_types"))
                types.add(o("series_content_type", t.getAsJsonObject().get("type"), "name", s(t, "name"), "content_type_url", ""));
            // Every series is offered with its first episode to play.
            for (JsonObject sr : store.series.values()) play.add(o("series_id", s(sr, "id"), "aweme_id", episodes(s(sr, "id")).get(0).id));
            // Watched series appear twice, as plain series forms and wrapped as native series.
            for (JsonObject sr : watchedSeries(uid)) {
                watched.add(seriesInfo(sr, uid));
                withMa.add(o("series_type", 0, "native_series", seriesInfo(sr, uid), "extra", ""));
            }
            return ok(o("hot_series_infos", new JsonArray(), "series_play_info", play, "content_type_list", types,
                    "watched_series_infos", watched, "watched_series_with_ma", withMa));
        });
        server.on(v1 + "aweme", r -> {
            String id = r.p("series_id", "");
            if (!store.series.containsKey(id)) return fail(NOT_FOUND, "series not found");
            // The episodes of the series as a cursor page of items.
            return ok(awemePage(episodes(id), r, uid(r)));
        });
        server.on(v1 + "detail", r -> {
            JsonObject sr = store.series.get(r.p("series_id", ""));
            return sr == null ? fail(NOT_FOUND, "series not found") : ok(o("series_info", seriesInfo(sr, uid(r))));
        });
        server.on(v1 + "suggest", r -> {
            // Every series but the current one becomes a card with its first episode.
            String current = r.p("current_series_id", "");
            JsonArray cards = new JsonArray();
            for (JsonObject sr : store.series.values())
                if (!current.equals(s(sr, "id")))
                    cards.add(o("aweme_list", Store.a(aweme(episodes(s(sr, "id")).get(0), uid(r))), "series_info", seriesInfo(sr, uid(r))));
            return ok(o("series_card_list", cards, "extra", o()));
        });
        server.on(v1 + "watch/record", r -> {
            String id = r.p("series_id", "");
            if (!store.series.containsKey(id)) return fail(NOT_FOUND, "series not found");
            Map<String, Long> w = store.state(uid(r)).seriesWatched;
            // Remove then put, under the map's lock, so the series counts as the latest watched;
            // the episode defaults to 1.
            synchronized (w) { w.remove(id); w.put(id, (long) r.pi("episode", 1)); }
            return ok(o());
        });
        server.on(v1 + "watched/list", r -> {
            String uid = uid(r);
            // Watched series, latest first, paged with the usual cursor and count.
            Page<JsonObject> p = Store.page(watchedSeries(uid), cursor(r), count(r));
            JsonArray list = new JsonArray();
            for (JsonObject sr : p.items) list.add(o("series_type", 0, "native_series", seriesInfo(sr, uid), "extra", ""));
            return ok(o("cursor", p.next, "watched_series_with_ma", list, "has_more", p.hasMore ? 1 : 0));
        });
        server.on("/aweme/v1/user/paid_content/get", r -> {
            String uid = uid(r);
            if (uid == null) return needLogin();
            List<JsonObject> paid = new ArrayList<>();
            // Series the caller has paid for, in the order the paidSeries set iterates.
            for (String id : store.state(uid).paidSeries) paid.add(store.series.get(id));
            Page<JsonObject> p = Store.page(paid, cursor(r), count(r));
            JsonArray list = new JsonArray();
            for (JsonObject sr : p.items) list.add(seriesInfo(sr, uid));
            return ok(o("content_infos", list, "cursor", p.next, "has_more", p.hasMore ? 1 : 0));
        });
        server.on("/entertainment/paid/privileges_query", r -> {
            String uid = uid(r);
            String id = r.p("current_content_id", r.p("series_id", ""));
            // An episode id is mapped to its series, so either the episode or the series id can be
            // sent.
            Item episode = store.items.get(id); // the app sends the playing episode's id
            if (episode != null && episode.series != null) id = episode.series;
            JsonObject sr = store.series.get(id);
            // The privilege holds for an unknown id, a free series, or a series the signed-in user
            // has paid for.
            boolean all = sr == null || Store.i(sr, "price", 0) == 0 || (uid != null && store.state(uid).paidSeries.contains(id));
            return ok(o("data", o("all_has_privileges", all, "has_privileges_item_list", new JsonArray())));
        });
        server.on("/entertainment/paid/delivery_report", r -> ok(o()));
        // the phone's side of paying for a series by QR code, for an account of the data file
        server.on("/standin/series/pay", r -> {
            String id = r.p("series_id", "");
            if (!store.series.containsKey(id)) return fail(NOT_FOUND, "series not found");
            // The payer is the account of the data file named by the account parameter; its
            // paidSeries then unlocks the charged episodes for every later answer.
            String uid = s(store.account(r.p("account")), "user_id");
            store.state(uid).paidSeries.add(id);
            return ok(o("series_id", id, "user_id", uid));
        });
        // the older export_sdk series API (episodes carried as JSON strings)
        on("series/detail", r -> {
            JsonObject sr = store.series.get(r.p("series_id", ""));
            if (sr == null) return fail(NOT_FOUND, "series not found");
            JsonArray packs = new JsonArray();
            // Each episode becomes an EpisodeInfo and VideoInfo pair, its video model carried as
            // JSON text; ids must be decimal numbers for Long.parseLong.
            for (Item ep : episodes(s(sr, "id"))) {
                JsonObject model = o("video_id", ep.id, "video_duration", ep.duration,
                        "video_list", o("video_1", o("definition", "540p", "main_url", store.media(ep.id), "vwidth", 540, "vheight", 960)));
                packs.add(o("EpisodeInfo", o("EpisodeId", Long.parseLong(ep.id), "AlbumId", Long.parseLong(s(sr, "id")), "Seq", ep.index,
                                "Title", ep.title, "Intro", s(sr, "desc"), "Duration", (double) ep.duration, "DisplayForbidden", 0,
                                "VideoStatus", 1, "SeqsCount", Store.i(sr, "episodes", 1), "Url", store.media(ep.id), "AppUrl", store.media(ep.id),
                                "Definition", "540p", "EncodedVideoInfoList", Store.a(o("Width", 540, "Height", 960)),
                                "CoverInfoList", Store.a(o("PhotoId", 1, "Url", store.img(ep.id), "Width", 540, "Height", 960))),
                        "VideoInfo", o("Duration", (double) ep.duration, "RealDuration", (double) ep.duration, "Vid", ep.id, "Name", ep.title,
                                "VideoModelJson", model.toString(), "PlayAuthToken", "", "BusinessToken", "", "AuthToken", "", "KeyToken", "",
                                "ForbiddenReason", "", "MultiDeviceOneDayLimit", 0)));
            }
            // episodes goes out as one JSON string of the whole array.
            return ok(o("series_info", openAlbum(sr, uid(r)), "episodes", packs.toString(), "extra", ""));
        });
        on("series/report_record", r -> {
            String id = r.p("series_id", "");
            if (!store.series.containsKey(id)) return fail(NOT_FOUND, "series not found");
            Map<String, Long> w = store.state(uid(r)).seriesWatched;
            // The watched episode comes from watched_index, else episode_id, else 1; remove then
            // put keeps the latest record last.
            synchronized (w) { w.remove(id); w.put(id, (long) r.pi("watched_index", r.pi("episode_id", 1))); }
            return ok(o("extra", ""));
        });
        on("series/report_cpm", r -> ok(o("extra", "")));
        on("series/recommend", r -> {
            String current = r.p("series_id", "");
            // The first series other than the current one is recommended; with none, 0 is sent.
            for (JsonObject sr : store.series.values())
                if (!current.equals(s(sr, "id"))) return ok(o("recommend_series", Long.parseLong(s(sr, "id"))));
            return ok(o("recommend_series", 0));
        });
        on("series/watch_record", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject sr : watchedSeries(uid(r))) list.add(openAlbum(sr, uid(r)));
            return ok(o("record", list, "extra", ""));
        });
        on("series/home_page", r -> {
            JsonArray channels = new JsonArray();
            // One channel per series type, each listing the series of that type as album forms.
            for (JsonElement t : store.arr("series_types")) {
                int type = Store.i(t.getAsJsonObject(), "type", 0);
                JsonArray infos = new JsonArray();
                for (JsonObject sr : store.series.values()) if (Store.i(sr, "type", 1) == type) infos.add(openAlbum(sr, uid(r)));
                channels.add(o("channelId", type, "title", s(t, "name"), "series_info", infos));
            }
            return ok(o("home_page", channels, "extra", ""));
        });
        on("series/price", r -> {
            JsonObject sr = store.series.get(r.p("series_id", ""));
            if (sr == null) return fail(NOT_FOUND, "series not found");
            // A single package unlocks one episode at full price; unit_price is the series price
            // and episode_seq echoes the request, 1 by default.
            return ok(o("price_details", o("package_price", Store.a(o("discount", 1.0, "unlock_count", 1)), "segment_unlock", false,
                    "series_id", Long.parseLong(s(sr, "id")), "unit_price", Store.l(sr, "price"), "episode_seq", r.pi("episode_seq", 1)), "extra", ""));
        });
    }
}
