/*
 * Defines the integer style codes for follow buttons and groups them into fixed lists so callers
 * can tell a style's family with a contains check. The with-background and without-background
 * lists share no code. IMMERSE_VIDEO_STYLE and FORUM_HEADER_WHITE_STYLE are in neither list, so
 * both contains checks return false for them.
 */
package com.bytedance.article.common.ui.follow_button;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.List;

public class FollowBtnConstants {
    /**
     * Source retention means the annotation is discarded at compile time and has no runtime
     * effect; it declares no members.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FollowButtonStyle {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FollowButtonTemplate {
    }

    public static final int BLUE_TEXT_STYLE = 0;
    public static final int BLUE_DRAWABLE_STYLE = 1;
    public static final int BLUE_DRAWABLE_STYLE_TOPIC = 2;
    public static final int GREY_NEW_STYLE = 3;
    public static final int RED_PACKET_TXT_STYLE = 100;
    public static final int RED_PACKET_STYLE = 101;
    public static final int RED_PACKET_TXT_STYLE_NEW = 102;
    public static final int RED_PACKET_STYLE_NEW = 103;
    public static final int TIKTOK_VOICE_FOLLOW_STYLE = 106;
    public static final int FORUM_HEADER_WHITE_STYLE = 107;

    public static final int FEED_VIDEO_STYLE = 1000;
    public static final int IMMERSE_VIDEO_STYLE = 1001;

    /**
     * Template codes reuse 0 and 1, the same values as BLUE_TEXT_STYLE and BLUE_DRAWABLE_STYLE, so
     * a template value cannot be told apart from a style value stored in the same int.
     */
    public static final int RED_TEMPLATE = 1;
    public static final int BLUE_TEMPLATE = 0;

    public static final int PIG_GROUP_STYLE = 2000;
    public static final int PROFILE_FOLLOW_FLOAT_STYLE = 105;
    public static final int PROFILE_FOLLOW_STYLE = 104;

    /**
     * Arrays.asList gives a fixed-size list, so add or remove on any of these lists throws
     * UnsupportedOperationException.
     */
    public static final List<Integer> FOLLOW_WITH_BG_STYLE = Arrays.asList(
            BLUE_DRAWABLE_STYLE,
            BLUE_DRAWABLE_STYLE_TOPIC,
            RED_PACKET_STYLE,
            PIG_GROUP_STYLE,
            RED_PACKET_STYLE_NEW,
            PROFILE_FOLLOW_STYLE,
            PROFILE_FOLLOW_FLOAT_STYLE,
            TIKTOK_VOICE_FOLLOW_STYLE
    );

    public static final List<Integer> FOLLOW_WITHOUT_BG_STYLE = Arrays.asList(
            BLUE_TEXT_STYLE,
            GREY_NEW_STYLE,
            FEED_VIDEO_STYLE,
            RED_PACKET_TXT_STYLE,
            RED_PACKET_TXT_STYLE_NEW
    );

    /**
     * Each red-packet list pairs a background style with its text-only variant, for example
     * RED_PACKET_STYLE 101 with RED_PACKET_TXT_STYLE 100.
     */
    public static final List<Integer> FOLLOW_RED_PACKET_STYLE = Arrays.asList(
            RED_PACKET_STYLE,
            RED_PACKET_TXT_STYLE
    );

    public static final List<Integer> FOLLOW_RED_PACKET_STYLE_NEW = Arrays.asList(
            RED_PACKET_STYLE_NEW,
            RED_PACKET_TXT_STYLE_NEW
    );

    public static final int TOPIC_BACKGROUND_DRAWABLE_STATE_SIZE = 2;


}
