/*
 * Holds int identifiers for boolean resources as public static final constants, which code passes
 * to the Android resource system, for example Resources.getBoolean, to read the actual true or
 * false value for the current configuration.
 */
package com.google.android.material;

public final class R$bool {
    /**
     * Each field is a compile-time constant, so javac copies the number into any class that reads
     * it; changing a value here without recompiling those readers leaves them with the old number.
     */
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_config_actionMenuItemAllCaps = 2131034113;
    public static final int m3_sys_typescale_body_large_text_all_caps = 2131034144;
    public static final int m3_sys_typescale_body_medium_text_all_caps = 2131034145;
    public static final int m3_sys_typescale_body_small_text_all_caps = 2131034146;
    public static final int m3_sys_typescale_display_large_text_all_caps = 2131034147;
    public static final int m3_sys_typescale_display_medium_text_all_caps = 2131034148;
    public static final int m3_sys_typescale_display_small_text_all_caps = 2131034149;
    public static final int m3_sys_typescale_headline_large_text_all_caps = 2131034150;
    public static final int m3_sys_typescale_headline_medium_text_all_caps = 2131034151;
    public static final int m3_sys_typescale_headline_small_text_all_caps = 2131034152;
    public static final int m3_sys_typescale_label_large_text_all_caps = 2131034153;
    public static final int m3_sys_typescale_label_medium_text_all_caps = 2131034154;
    public static final int m3_sys_typescale_label_small_text_all_caps = 2131034155;
    public static final int m3_sys_typescale_title_large_text_all_caps = 2131034156;
    public static final int m3_sys_typescale_title_medium_text_all_caps = 2131034157;
    public static final int m3_sys_typescale_title_small_text_all_caps = 2131034158;
    public static final int mtrl_btn_textappearance_all_caps = 2131034159;

    /**
     * The private constructor keeps the class from being instantiated; it only namespaces
     * constants.
     */
    private R$bool() {
    }
}
