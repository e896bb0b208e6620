/*
 * Holds shared string keys, string values and int codes for feed pages, so code that writes and
 * code that reads the same entries use identical literals. Every member is a static constant; the
 * private constructor and INSTANCE only add a single instance, which no constant needs.
 */
package com.bytedance.awemeopen.biz.carplay.feed;

public final class FeedConst {

    private FeedConst() {
    }

    public static final FeedConst INSTANCE = new FeedConst();

    public static final String PARAMS = "params";
    public static final String PARAMS_AIDS = "aweme_ids";
    public static final String PARAMS_AID = "aweme_id";


    public static final String MEDIA_PAGE_SOURCE = "media.page.source";


    public static final String KEY_TRACE_PARAMS = "key.trace.params";
    public static final String KEY_PLAY_TYPE = "key.play.type";
    public static final String PLAY_TYPE_WATCH = "play.type.watch";
    public static final String PLAY_TYPE_LISTEN = "play.type.listen";
    public static final String KEY_ENTER_TYPE = "key.enter.type";
    public static final String KEY_CONTENT_SCENE = "key.content.scene";
    public static final String KEY_POI_ID = "key.poi.id";
    public static final String KEY_FEED_MODE = "key.feed.mode";
    public static final String KEY_IS_SWITCH = "key.is.switch";
    public static final String KEY_PLAY_SNAPSHOT = "key.play.snapshot";
    public static final String SHOWED_COLLECT_TOAST_USER = "has_show_collect_toast_users";

    public static final String KEY_SKIP_ACTION = "key.skip.action";
    /**
     * Skip action codes carry their direction in the sign: 1 is next, -1 is previous and 0 is
     * none.
     */
    public static final int SKIP_ACTION_NEXT = 1;
    public static final int SKIP_ACTION_PREVIOUS = -1;
    public static final int SKIP_ACTION_NONE = 0;

    /**
     * A deep-link URI whose query names the listen page and a background scene.
     */
    public static final String SCHEMA_START_LISTEN_PAGE_BACKGROUND = "byted://deeplink/aweme?page=listen&scene=background";

}
