/*
 * String constants for player and social actions. The ACTION_ values are namespaced strings for
 * previous, next, pause, play, exit, search, play speed, three play modes, and star, follow, like
 * and comment toggles. The SEMANTIC_ values are short keywords for the same kinds of operations.
 * Nothing here links the two groups, so callers make any pairing between them.
 */
package com.bytedance.auto.lite.adaption.common;

public class FuncConst {

    public static final String ACTION_PLAYER_PREV = "com.bytedance.byteautoservice.action.prev";
    public static final String ACTION_PLAYER_NEXT = "com.bytedance.byteautoservice.action.next";
    public static final String ACTION_PLAYER_PAUSE = "com.bytedance.byteautoservice.action.pause";
    /**
     * Resume uses the suffix play rather than resume.
     */
    public static final String ACTION_PLAYER_RESUME = "com.bytedance.byteautoservice.action.play";
    public static final String ACTION_APP_EXIT = "com.bytedance.byteautoservice.action.app_exit";
    public static final String ACTION_APP_SEARCH = "com.bytedance.byteautoservice.action.search";
    public static final String ACTION_APP_PLAY_SPEED = "com.bytedance.byteautoservice.action.play_speed";

    public static final String ACTION_APP_PLAY_MODE_LOOP =
            "com.bytedance.byteautoservice.action.play_mode_loop";
    public static final String ACTION_APP_PLAY_MODE_SINGLE =
            "com.bytedance.byteautoservice.action.play_mode_single";
    public static final String ACTION_APP_PLAY_MODE_RANDOM =
            "com.bytedance.byteautoservice.action.play_mode_random";

    public static final String ACTION_UGC_STAR = "com.bytedance.byteautoservice.action.star";
    public static final String ACTION_UGC_UNSTAR = "com.bytedance.byteautoservice.action.unstar";
    public static final String ACTION_UGC_FOLLOW = "com.bytedance.byteautoservice.action.follow";
    public static final String ACTION_UGC_UNFOLLOW = "com.bytedance.byteautoservice.action.unfollow";
    public static final String ACTION_UGC_LIKE = "com.bytedance.byteautoservice.action.like";
    public static final String ACTION_UGC_DISLIKE = "com.bytedance.byteautoservice.action.dislike";
    public static final String ACTION_UGC_COMMENT_OPEN =
            "com.bytedance.byteautoservice.action.comment_open";
    public static final String ACTION_UGC_COMMENT_CLOSE =
            "com.bytedance.byteautoservice.action.comment_close";


    public static final String SEMANTIC_PAUSE = "PAUSE";
    public static final String SEMANTIC_PLAY = "PLAY";
    public static final String SEMANTIC_NEXT = "NEXT";
    /**
     * The previous keyword is spelled PAST, not PREVIOUS, so matching must use this constant
     * rather than the field name.
     */
    public static final String SEMANTIC_PREVIOUS = "PAST";
    public static final String SEMANTIC_PLAY_MODE_LOOP = "PLAY_MODE_LOOP";
    /**
     * PLAY_MODE_SEQ has no matching ACTION_ constant; the action group has only loop, single and
     * random.
     */
    public static final String SEMANTIC_PLAY_MODE_SEQ = "PLAY_MODE_SEQ";
    public static final String SEMANTIC_PLAY_MODE_SINGLE = "PLAY_MODE_SINGLE";
    public static final String SEMANTIC_PLAY_MODE_RANDOM = "PLAY_MODE_RANDOM";

    /**
     * Only these two keywords end in #, and by name they pair with ACTION_APP_SEARCH and
     * ACTION_APP_PLAY_SPEED.
     */
    public static final String SEMANTIC_SEARCH = "SEARCH_#";
    public static final String SEMANTIC_PLAY_SPEED = "PLAY_SPEED_#";
    /**
     * The close and open keywords end in a fixed non-ASCII name, so equality checks must match
     * those exact characters.
     */
    public static final String SEMANTIC_CLOSE = "CLOSE_车鱼视听";
    public static final String SEMANTIC_COLLECT = "COLLECT";
    public static final String SEMANTIC_CANCEL_COLLECT = "CANCEL_COLLECT";
    public static final String SEMANTIC_FOLLOW = "FOLLOW";
    public static final String SEMANTIC_CANCEL_FOLLOW = "CANCEL_FOLLOW";
    public static final String SEMANTIC_LIKE = "LIKE";
    public static final String SEMANTIC_DISLIKE = "DISLIKE";
    public static final String SEMANTIC_OPEN_COMMENTS = "OPEN_COMMENTS";
    public static final String SEMANTIC_CLOSE_COMMENTS = "CLOSE_COMMENTS";
    public static final String SEMANTIC_OPEN_APP = "OPEN_车鱼视听";

}
