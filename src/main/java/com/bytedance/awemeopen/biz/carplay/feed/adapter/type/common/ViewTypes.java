/*
 * Builds RecyclerView view type ints by adding an entity base, a scene offset and an item index,
 * and exposes them as constants and as getters on a singleton. Because the parts are summed, each
 * part's range must stay below the next base so that no two codes collide.
 */
package com.bytedance.awemeopen.biz.carplay.feed.adapter.type.common;

public final class ViewTypes {

    // viewType = entity + scene + item
    private static final int ENTITY_TYPE_AWEME = 0;
    /**
     * Entity bases sit far apart, 0 and 10000, so scene and item offsets added to one base cannot
     * reach the next.
     */
    private static final int ENTITY_TYPE_SPECIAL = 10000;

    private static final int SCENE_STANDARD = 0;
    private static final int SCENE_YOUNG = 200;

    private static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_MIDDLE = 1;
    private static final int ITEM_TYPE_TAIL = 2;

    public static final ViewTypes INSTANCE = new ViewTypes();

    /**
     * Video and listen reuse the header and middle item indexes, 0 and 1.
     */
    private static final int ITEM_TYPE_VIDEO = ITEM_TYPE_HEADER;
    private static final int ITEM_TYPE_LISTEN = ITEM_TYPE_MIDDLE;
    public static final int UNKNOWN_TYPE = -1;

    /**
     * Worked values: standard video 0+0+0 = 0, standard listen 0+0+1 = 1, young video 0+200+0 =
     * 200.
     */
    public static final int STANDARD_VIDEO_TYPE = ENTITY_TYPE_AWEME + SCENE_STANDARD + ITEM_TYPE_VIDEO;
    public static final int STANDARD_LISTEN_TYPE = ENTITY_TYPE_AWEME + SCENE_STANDARD + ITEM_TYPE_LISTEN;
    public static final int YOUNG_VIDEO_TYPE = ENTITY_TYPE_AWEME + SCENE_YOUNG + ITEM_TYPE_VIDEO;
    /**
     * Special types add no scene term, giving 10000, 10001 and 10002.
     */
    public static final int SPECIAL_HEADER = ENTITY_TYPE_SPECIAL + ITEM_TYPE_HEADER;
    public static final int SPECIAL_MIDDLE = ENTITY_TYPE_SPECIAL + ITEM_TYPE_MIDDLE;
    public static final int SPECIAL_TAIL = ENTITY_TYPE_SPECIAL + ITEM_TYPE_TAIL;

    private ViewTypes() {}

    /**
     * 普通内容视频
     */
    public final int getSTANDARD_VIDEO_TYPE() {
        return STANDARD_VIDEO_TYPE;
    }

    /**
     * 普通内容听书
     */
    public final int getSTANDARD_LISTEN_TYPE() {
        return STANDARD_LISTEN_TYPE;
    }

    /**
     * 青少年内容视频
     */
    public final int getYOUNG_VIDEO_TYPE() {
        return YOUNG_VIDEO_TYPE;
    }

    /**
     * 未知类型
     */
    public final int getUNKNOWN_TYPE() {
        return UNKNOWN_TYPE;
    }

    public final int getSPECIAL_HEADER() {
        return SPECIAL_HEADER;
    }

    public final int getSPECIAL_MIDDLE() {
        return SPECIAL_MIDDLE;
    }

    public final int getSPECIAL_TAIL() {
        return SPECIAL_TAIL;
    }

}
