/*
 * Maps each home-list group type id to the layout resources for its outer cell and its inner card,
 * and passes column-count questions on to GridColumnCalculator. The two lookup tables are static
 * and are filled once, during class initialization, by initConfig; after that the static getters
 * only read them. A type missing from a table resolves to R.layout.item_empty, so callers always
 * get a usable layout id.
 */
package com.bytedance.auto.lite20.main.advance.list.config;

import com.bytedance.auto.lite20.main.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HomeUiConfig {

    /**
     * Shared instance; its constructor does nothing, so creating it here, before the maps exist,
     * touches no state.
     */
    public final static HomeUiConfig INSTANCE = new HomeUiConfig();

    // -------------------All Group Type-------------------
    public static final int GROUP_TYPE_AUDIO_TOP = 1;
    public static final int GROUP_TYPE_ENTRANCE = 2;
    public static final int GROUP_TYPE_1_1_NO_TITLE = 3;

    /**
     * 新曲资讯
     */
    public static final int GROUP_TYPE_RECOMMEND_NEW_MUSIC_NEWS = 100;
    public static final int GROUP_TYPE_LAND = 4;
    public static final int GROUP_TYPE_1_1_TITLE = 5;
    public static final int GROUP_TYPE_2_1 = 6;
    public static final int GROUP_TYPE_3_4_A = 7;
    public static final int GROUP_TYPE_3_4_B = 8;
    public static final int GROUP_TYPE_3_2_NO_TITLE = 9;
    public static final int GROUP_TYPE_3_2_NO_TITLE_LARGE = 12;
    public static final int GROUP_TYPE_EXCELLENT_PARENT = 10;
    /**
     * Negative ids such as -1002 and -1000 share the same int space as the positive ones, so every
     * id must stay distinct or a later put into a map replaces the earlier entry.
     */
    public static final int GROUP_TYPE_LAND_EXCELLENT_CHILD = -1002;
    public static final int GROUP_TYPE_GALLERY = 14;
    public static final int GROUP_TYPE_DISK_CARD = 15;
    public static final int GROUP_TYPE_SDK_ITEM_CAINIAIKAN = 16;//猜你爱看
    public static final int GROUP_TYPE_GATHERING = 17;
    public static final int GROUP_TYPE_KING_KONG = 18;
    public static final int GROUP_TYPE_BANNER_SUFFUSE_BG_REAL = 19;
    public static final int GROUP_TYPE_BANNER_SUFFUSE_BG_VIRTUAL = 20;
    /**
     * 专辑横向列表
     */
    public static final int GROUP_TYPE_HORIZONTAL_LIST = 21;
    public static final int GROUP_TYPE_SDK_ITEM_LONG_VIDEO = 22;//长视频
    public static final int GROUP_TYPE_SODA_BANNER_LAND = 23;//汽水 top 专辑- 横屏
    public static final int GROUP_TYPE_SODA_RADIO = 24; // 汽水电台
    public static final int GROUP_TYPE_SODA_LIST = 25;
    public static final int GROUP_TYPE_SODA_BANNER_PORT = 26;//汽水 top 专辑－竖屏


    /*
     * 抖音热点
     */
    public static final int GROUP_TYPE_SDK_ITEM_DOUYIN_HOT = 101;
    /*
     * 心动精选
     */
    public static final int GROUP_TYPE_SDK_ITEM_DOUYIN_HEART_SELECT = 102;

    /*
     * 横屏下抖音热点
     */
    public static final int GROUP_TYPE_LAND_HOT_CHILD = -1003;
    /**
     * 今日头条热点
     */
    public static final int GROUP_TYPE_TOUTIAO_HOT_CHILD = -1004;
    public static final int GROUP_TYPE_LYNX_CARD = 10000;
    public static final int GROUP_TYPE_BACK_TO_TOP = -1000;

    public static final String CARD_ID_NO_MORE = "no_more";

    // -------------------Layouts-------------------
    private static final Map<Integer, Integer> layoutsCell = new LinkedHashMap<>();
    private static final Map<Integer, Integer> layoutsCard = new LinkedHashMap<>();

    static {
        // Runs after layoutsCell and layoutsCard are assigned, because static initializers run in
        // textual order; calling initConfig from the constructor instead would hit null maps,
        // since INSTANCE is built before the map fields are set.
        INSTANCE.initConfig();
    }

    private HomeUiConfig() {
    }

    /**
     * Fills both tables: the cell table gets 20 entries and the card table 13. Some types appear
     * in only one, for example GROUP_TYPE_SDK_ITEM_DOUYIN_HOT (cell only) and
     * GROUP_TYPE_TOUTIAO_HOT_CHILD (card only). GROUP_TYPE_LAND, 2_1, 3_4_A, 3_4_B, both 3_2
     * types, DISK_CARD, SDK_ITEM_CAINIAIKAN, KING_KONG and LAND_HOT_CHILD appear in neither, so
     * both getters return item_empty for them.
     */
    private final void initConfig() {
        layoutsCell.put(GROUP_TYPE_SDK_ITEM_DOUYIN_HOT, R.layout.home_item_cell_douyin_hot);
        layoutsCell.put(GROUP_TYPE_SDK_ITEM_DOUYIN_HEART_SELECT, R.layout.home_item_cell_douyin_heart_selected);
        layoutsCell.put(GROUP_TYPE_SDK_ITEM_LONG_VIDEO, R.layout.home_item_cell_douyin_long_video);
        layoutsCell.put(GROUP_TYPE_AUDIO_TOP, R.layout.home_item_cell_audio_top);
        layoutsCell.put(GROUP_TYPE_GALLERY, R.layout.home_item_cell_gallery);
        layoutsCell.put(GROUP_TYPE_BANNER_SUFFUSE_BG_VIRTUAL, R.layout.home_item_cell_banner_suffuse_bg);
        layoutsCell.put(GROUP_TYPE_HORIZONTAL_LIST, R.layout.home_item_cell_horizontal_list);
        layoutsCell.put(GROUP_TYPE_LYNX_CARD, R.layout.home_item_cell_lynx);
        layoutsCell.put(GROUP_TYPE_BACK_TO_TOP, R.layout.home_item_cell_tail);
        layoutsCell.put(GROUP_TYPE_SODA_BANNER_LAND, R.layout.home_item_cell_soda_top_land);
        layoutsCell.put(GROUP_TYPE_SODA_BANNER_PORT, R.layout.home_item_cell_soda_top_port);
        // The nine types below share this one cell layout and differ only in their card layout,
        // except RECOMMEND_NEW_MUSIC_NEWS, which has no card entry.
        int home_item_cell_default = R.layout.home_item_cell_default;

        layoutsCell.put(GROUP_TYPE_ENTRANCE, home_item_cell_default);
        layoutsCell.put(GROUP_TYPE_1_1_NO_TITLE, home_item_cell_default);
        layoutsCell.put(GROUP_TYPE_1_1_TITLE, home_item_cell_default);
        layoutsCell.put(GROUP_TYPE_EXCELLENT_PARENT, home_item_cell_default);
        layoutsCell.put(GROUP_TYPE_LAND_EXCELLENT_CHILD, home_item_cell_default);
        layoutsCell.put(GROUP_TYPE_GATHERING, home_item_cell_default);
        layoutsCell.put(GROUP_TYPE_RECOMMEND_NEW_MUSIC_NEWS, home_item_cell_default);
        layoutsCell.put(GROUP_TYPE_SODA_RADIO, home_item_cell_default);
        layoutsCell.put(GROUP_TYPE_SODA_LIST, home_item_cell_default);

        layoutsCard.put(GROUP_TYPE_AUDIO_TOP, R.layout.home_item_card_0);
        layoutsCard.put(GROUP_TYPE_ENTRANCE, R.layout.home_item_card_1);
        layoutsCard.put(GROUP_TYPE_1_1_NO_TITLE, R.layout.home_item_card_2);
        layoutsCard.put(GROUP_TYPE_1_1_TITLE, R.layout.home_item_card_4);
        layoutsCard.put(GROUP_TYPE_EXCELLENT_PARENT, R.layout.home_item_card_multi_music_parent);
        layoutsCard.put(GROUP_TYPE_LAND_EXCELLENT_CHILD, R.layout.home_item_card_audio_excellent_child);
        layoutsCard.put(GROUP_TYPE_GATHERING, R.layout.home_item_card_9);
        layoutsCard.put(GROUP_TYPE_TOUTIAO_HOT_CHILD, R.layout.home_item_card_audio_toutiao_news_hot_child);
        layoutsCard.put(GROUP_TYPE_HORIZONTAL_LIST, R.layout.home_item_card_horizontal_list);
        layoutsCard.put(GROUP_TYPE_BANNER_SUFFUSE_BG_VIRTUAL, R.layout.home_item_card_banner_suffuse_bg_virtual);
        layoutsCard.put(GROUP_TYPE_BANNER_SUFFUSE_BG_REAL, R.layout.home_item_card_banner_suffuse_bg_real);
        layoutsCard.put(GROUP_TYPE_SODA_RADIO, R.layout.home_item_card_soda_radio);
        layoutsCard.put(GROUP_TYPE_SODA_LIST, R.layout.home_item_card_soda_multi_music_parent);
    }

    /**
     * The column count comes entirely from GridColumnCalculator for this type and container width;
     * neither table here is consulted.
     */
    public static int getItemColumns(int type, int width) {
        return GridColumnCalculator.INSTANCE.calcColumnByTypeAndContainerWidth(type, width);
    }

    public static int getLayoutCard(int type) {
        // The null check avoids unboxing a missing entry. For example, type 19
        // (BANNER_SUFFUSE_BG_REAL) yields home_item_card_banner_suffuse_bg_real, while type 101
        // (DOUYIN_HOT), which has only a cell entry, yields item_empty.
        Integer result = layoutsCard.get(type);
        return result != null ? result : R.layout.item_empty;
    }

    public static int getLayoutCell(int type) {
        // Same fallback as getLayoutCard: type 10 gives home_item_cell_default, while type -1004
        // (TOUTIAO_HOT_CHILD) has no cell entry and gives item_empty.
        Integer result = layoutsCell.get(type);
        return result != null ? result : R.layout.item_empty;
    }

    /**
     * Unlike the static getters, this is called on INSTANCE; it forwards min and max unchanged to
     * GridColumnCalculator and returns the range object that the calculator returns.
     */
    public final GridColumnCalculator.ColumnCountRange setColumnCountRangeForType(
            int type, int min, int max) {
        return GridColumnCalculator.INSTANCE.setColumnCountRangeForType(type, min, max);
    }
}
