/*
 * Each constant pairs a fixed tab key string with a string resource for its displayed name. Both
 * are set once in the constructor and read only through the getters.
 */
package com.bytedance.auto.lite20.personal;

public enum PageTab {
    TAB_DOUYIN("douyin", R.string.personal_page_tab_douyin),
    TAB_XIGUA("xigua", R.string.personal_page_tab_xigua),
    TAB_TOUTIAO("toutiao", R.string.personal_page_tab_toutiao),

    TAB_MCC("mcc", R.string.personal_page_tab_mcc),

    // 电台页
    TAB_RADIO("radio", R.string.personal_page_tab_radio),

    // 汽水音乐
    TAB_QISHUI("qishui", R.string.personal_page_tab_qishui);

    /**
     * Lower-case key given per constant; all six constants use distinct keys.
     */
    private final String tab;
    private final int nameRes;

    PageTab(String tab, int nameRes) {
        this.tab = tab;
        this.nameRes = nameRes;
    }

    public final int getNameRes() {
        return nameRes;
    }

    public final String getTab() {
        return tab;
    }
}
