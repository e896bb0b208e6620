/*
 * Defines string keys shared between code that stores values and code that reads them back,
 * covering video and audio lists with their indexes, ids, a media item, source, screen type,
 * author details, content lists and a search tab. Keeping each key in one constant keeps writers
 * and readers in step. Two names differ from their keys: SEARCH_TAB is "search_type" and
 * ALBUM_AUDIO_POS is "album_current_position".
 */
package com.bytedance.auto.lite20.uishell.data;

public class ExtraConst {

    public static final String VIDEO_LIST = "video_list";
    public static final String VIDEO_MOTOR_LIST = "video_motor_list";
    public static final String VIDEO_INDEX = "video_index";

    public static final String VIDEO_ID = "video_id";
    public static final String USER_ID = "user_id";
    public static final String MEDIAITEM = "media_item";
    public static final String SOURCE = "source";
    public static final String SCREEN_TYPE = "screen_type";
    public static final String ALBUM_AUDIO_POS = "album_current_position";

    public static final String AUDIO_LIST_INDEX = "audio_list_index";
    public static final String AUDIO_LIST_CATEGORY = "audio_category";

    public static final String AVATAR_ICON = "avatar_icon";
    public static final String AUTHOR_NAME = "author_name";
    public static final String IS_FOLLOW = "is_follow";
    public static final String AUTHOR_POS = "author_pos";

    public static final String CONTENT_LIST = "content_list";
    public static final String SEARCH_TAB = "search_type";

}
