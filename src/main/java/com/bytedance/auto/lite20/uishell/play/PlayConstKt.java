/*
 * Shared play constants: two item source strings, a snapshot key, and four distinct play-list type
 * codes numbered 0 to 3.
 */
package com.bytedance.auto.lite20.uishell.play;

public final class PlayConstKt {

    public static final String ITEM_SOURCE_MOTOR = "motor";

    public static final String ITEM_SOURCE_DOUYIN = "douyin";

    public static final String KEY_SNAPSHOT_WIDGET = "key_widget";

    public static final int PLAY_LIST_TYPE_AUDIO = 0;

    public static final int PLAY_LIST_TYPE_XIGUA = 1;

    public static final int PLAY_LIST_TYPE_MOTOR = 2;

    public static final int PLAY_LIST_TYPE_MUSIC = 3;
}
