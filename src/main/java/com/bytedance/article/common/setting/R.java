package com.bytedance.article.common.setting;

public final class R {
    private R() {
    }

    /**
     * Attribute declarations.
     */
    public static final class attr {
        private attr() {
        }

        
        public static final int font = 2130969052;
        
        public static final int fontProviderAuthority = 2130969054;
        
        public static final int fontProviderCerts = 2130969055;
        
        public static final int fontProviderFetchStrategy = 2130969056;
        
        public static final int fontProviderFetchTimeout = 2130969057;
        
        public static final int fontProviderPackage = 2130969058;
        
        public static final int fontProviderQuery = 2130969059;
        
        public static final int fontStyle = 2130969061;
        
        public static final int fontWeight = 2130969063;
    }

    /**
     * Boolean resources.
     */
    public static final class bool {
        private bool() {
        }

        
        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    /**
     * Color resources.
     */
    public static final class color {
        private color() {
        }

        
        public static final int notification_action_color_filter = 2131100344;
        
        public static final int notification_icon_bg_color = 2131100345;
        
        public static final int notification_material_background_media_default_color = 2131100346;
        
        public static final int primary_text_default_material_dark = 2131100458;
        
        public static final int ripple_material_light = 2131100464;
        
        public static final int secondary_text_default_material_dark = 2131100468;
        
        public static final int secondary_text_default_material_light = 2131100469;
    }

    /**
     * Dimension resources.
     */
    public static final class dimen {
        private dimen() {
        }

        
        public static final int compat_button_inset_horizontal_material = 2131165416;
        
        public static final int compat_button_inset_vertical_material = 2131165417;

        
        public static final int compat_button_padding_horizontal_material = 2131165418;
        
        public static final int compat_button_padding_vertical_material = 2131165419;
        
        public static final int compat_control_corner_material = 2131165420;
        
        public static final int notification_action_icon_size = 2131166279;
        
        public static final int notification_action_text_size = 2131166280;
        
        public static final int notification_big_circle_margin = 2131166281;
        
        public static final int notification_content_margin_start = 2131166282;

        
        public static final int notification_large_icon_height = 2131166283;
        
        public static final int notification_large_icon_width = 2131166284;
        
        public static final int notification_main_column_padding_top = 2131166285;
        
        public static final int notification_media_narrow_margin = 2131166286;
        
        public static final int notification_right_icon_size = 2131166287;

        
        public static final int notification_right_side_padding_top = 2131166288;
        
        public static final int notification_small_icon_background_padding = 2131166289;
        
        public static final int notification_small_icon_size_as_large = 2131166290;
        
        public static final int notification_subtext_size = 2131166291;
        
        public static final int notification_top_pad = 2131166292;
        
        public static final int notification_top_pad_large_text = 2131166293;
    }

    /**
     * Drawable resources.
     */
    public static final class drawable {
        private drawable() {
        }

        
        public static final int notification_action_background = 2131231623;
        
        public static final int notification_bg = 2131231624;
        
        public static final int notification_bg_low = 2131231625;
        
        public static final int notification_bg_low_normal = 2131231626;
        
        public static final int notification_bg_low_pressed = 2131231627;
        
        public static final int notification_bg_normal = 2131231628;
        
        public static final int notification_bg_normal_pressed = 2131231629;
        
        public static final int notification_icon_background = 2131231630;
        
        public static final int notification_template_icon_bg = 2131231631;
        
        public static final int notification_template_icon_low_bg = 2131231632;
        
        public static final int notification_tile_bg = 2131231633;
        
        public static final int notify_panel_notification_icon_bg = 2131231634;
    }

    /**
     * ID resources.
     */
    public static final class id {
        private id() {
        }

        
        public static final int action0 = 2131361849;
        
        public static final int action_container = 2131361860;
        
        public static final int action_divider = 2131361862;
        
        public static final int action_image = 2131361863;
        
        public static final int action_text = 2131361872;
        
        public static final int actions = 2131361897;
        
        public static final int async = 2131361949;
        
        public static final int blocking = 2131362005;
        
        public static final int cancel_action = 2131362063;
        
        public static final int chronometer = 2131362127;
        
        public static final int end_padder = 2131362297;
        
        public static final int forever = 2131362438;
        
        public static final int icon = 2131362579;
        
        public static final int icon_group = 2131362580;
        
        public static final int info = 2131362716;
        
        public static final int italic = 2131362725;
        
        public static final int line1 = 2131362802;
        
        public static final int line3 = 2131362803;
        
        public static final int media_actions = 2131362911;
        
        public static final int normal = 2131363038;
        
        public static final int notification_background = 2131363040;
        
        public static final int notification_main_column = 2131363041;
        
        public static final int notification_main_column_container = 2131363042;
        
        public static final int right_icon = 2131363170;
        
        public static final int right_side = 2131363171;
        
        public static final int status_bar_latest_event_content = 2131363333;
        
        public static final int text = 2131363429;
        
        public static final int text2 = 2131363430;
        
        public static final int time = 2131363448;
        
        public static final int title = 2131363457;
    }

    /**
     * Integer resources.
     */
    public static final class integer {
        private integer() {
        }

        
        public static final int cancel_button_image_alpha = 2131427352;
        
        public static final int status_bar_notification_info_maxnum = 2131427584;
    }

    /**
     * Layout resources.
     */
    public static final class layout {
        private layout() {
        }

        
        public static final int notification_action = 2131558903;
        
        public static final int notification_action_tombstone = 2131558904;
        
        public static final int notification_media_action = 2131558905;
        
        public static final int notification_media_cancel_action = 2131558906;
        
        public static final int notification_template_big_media = 2131558907;
        
        public static final int notification_template_big_media_custom = 2131558908;
        
        public static final int notification_template_big_media_narrow = 2131558909;
        
        public static final int notification_template_big_media_narrow_custom = 2131558910;
        
        public static final int notification_template_custom_big = 2131558911;
        
        public static final int notification_template_icon_group = 2131558912;
        
        public static final int notification_template_lines_media = 2131558913;
        
        public static final int notification_template_media = 2131558914;
        
        public static final int notification_template_media_custom = 2131558915;
        
        public static final int notification_template_part_chronometer = 2131558916;
        
        public static final int notification_template_part_time = 2131558917;
    }

    /**
     * String resources.
     */
    public static final class string {
        private string() {
        }

        
        public static final int app_name = 2131951962;
        
        public static final int status_bar_notification_info_overflow = 2131952563;
    }

    /**
     * Style resources.
     */
    public static final class style {
        private style() {
        }

        
        public static final int TextAppearance_Compat_Notification = 2132017646;
        
        public static final int TextAppearance_Compat_Notification_Info = 2132017647;
        
        public static final int TextAppearance_Compat_Notification_Info_Media = 2132017648;
        
        public static final int TextAppearance_Compat_Notification_Line2 = 2132017649;
        
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2132017650;
        
        public static final int TextAppearance_Compat_Notification_Media = 2132017651;
        
        public static final int TextAppearance_Compat_Notification_Time = 2132017652;
        
        public static final int TextAppearance_Compat_Notification_Time_Media = 2132017653;
        
        public static final int TextAppearance_Compat_Notification_Title = 2132017654;
        
        public static final int TextAppearance_Compat_Notification_Title_Media = 2132017655;
        
        public static final int Widget_Compat_NotificationActionContainer = 2132017989;
        
        public static final int Widget_Compat_NotificationActionText = 2132017990;
    }

    /**
     * Styleable resources.
     */
    public static final class styleable {
        private styleable() {
        }

        
        public static final int FontFamily_fontProviderAuthority = 0;
        
        public static final int FontFamily_fontProviderCerts = 1;
        
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        
        public static final int FontFamily_fontProviderPackage = 4;
        
        public static final int FontFamily_fontProviderQuery = 5;
        
        public static final int FontFamily_fontProviderSystemFontFamily = 6;
        
        public static final int FontFamilyFont_android_font = 0;
        
        public static final int FontFamilyFont_android_fontStyle = 2;
        
        public static final int FontFamilyFont_android_fontVariationSettings = 4;

        
        public static final int FontFamilyFont_android_fontWeight = 1;
        
        public static final int FontFamilyFont_android_ttcIndex = 3;
        
        public static final int FontFamilyFont_font = 5;
        
        public static final int FontFamilyFont_fontStyle = 6;
        
        public static final int FontFamilyFont_fontVariationSettings = 7;
        
        public static final int FontFamilyFont_fontWeight = 8;
        
        public static final int FontFamilyFont_ttcIndex = 9;
        
        public static final int[] FontFamily = {
                2130969054,
                2130969055,
                2130969056,
                2130969057,
                2130969058,
                2130969059,
                2130969060
        };
        
        public static final int[] FontFamilyFont = {
                android.R.attr.font,
                android.R.attr.fontWeight,
                android.R.attr.fontStyle,
                android.R.attr.ttcIndex,
                android.R.attr.fontVariationSettings,
                2130969052,
                2130969061,
                2130969062,
                2130969063,
                2130969877
        };
    }
}
