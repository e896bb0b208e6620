package com.bytedance.awemeopen.biz.carplay;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int aoc_anim_loading = 2130771980;

    public static final int aoc_popup_enter = 2130771981;

    public static final int aoc_popup_exit = 2130771982;

    public static final int aoc_popup_sw_enter = 2130771983;

    public static final int aoc_popup_sw_exit = 2130771984;
  }

  public static final class array {
    private array() {}

    public static final int aoc_emoji_index_name = 2130903040;
  }

  public static final class attr {
    private attr() {}

    public static final int ballSize = 2130968666;

    public static final int emptyLayout = 2130968966;

    public static final int errorLayout = 2130968984;

    public static final int handMoreLayout = 2130969074;

    public static final int loadingLayout = 2130969281;

    public static final int noMoreLayout = 2130969417;

    public static final int popupViewLayout = 2130969467;

    public static final int tabs_marginTop = 2130969736;

    public static final int toolbarLayout = 2130969845;

    public static final int toolbar_title = 2130969849;
  }

  public static final class bool {
    private bool() {}

    public static final int aoc_author_item_frame_stoke_visible = 2131034115;

    public static final int aoc_author_low_version_bg = 2131034116;

    public static final int aoc_author_use_dynamic_count = 2131034117;

    public static final int aoc_comment_close_button_visible = 2131034118;

    public static final int aoc_comment_title_divider_visible = 2131034119;

    public static final int aoc_feed_music_cover_visible = 2131034120;

    public static final int aoc_i18n_supported = 2131034121;

    public static final int aoc_is_close_big_img_page = 2131034122;

    public static final int aoc_listen_feed_is_supported = 2131034123;

    public static final int aoc_mask_layer_close_button_visible = 2131034124;

    public static final int aoc_mask_layer_title_divider_visible = 2131034125;

    public static final int aoc_popup_close_button_visible = 2131034126;

    public static final int aoc_popup_title_divider_visible = 2131034127;

    public static final int aoc_series_use_dynamic_count = 2131034128;

    public static final int is_night_mode = 2131034142;
  }

  public static final class color {
    public static final int aoc_author_item_frame_stoke_color = 2131099678;

    public static final int aoc_author_tab_text_color = 2131099679;

    public static final int aoc_black = 2131099680;

    public static final int aoc_hot_list_item_index_color = 2131099681;

    public static final int aoc_mixcollect_playlist_item_stoke_color = 2131099682;

    public static final int aoc_popup_background_color = 2131099683;

    public static final int aoc_popup_sw_center_background_color = 2131099684;

    public static final int aoc_popup_swc_background_color = 2131099685;

    public static final int aoc_radio_button_text = 2131099686;

    public static final int aoc_switch_button_text = 2131099687;

    public static final int aoc_uikit_loading_color1 = 2131099688;

    public static final int aoc_uikit_loading_color2 = 2131099689;

    public static final int aoc_white = 2131099690;

    public static final int color_background_1 = 2131099725;

    public static final int color_background_2 = 2131099726;

    public static final int color_background_3 = 2131099727;

    public static final int color_business_tab_btn_bg_selected_from = 2131099730;

    public static final int color_business_tab_btn_bg_selected_to = 2131099731;

    public static final int color_business_tab_btn_bg_unselected_from = 2131099732;

    public static final int color_business_tab_btn_bg_unselected_to = 2131099733;

    public static final int color_cube_tab_btn_bg_disabled_from = 2131099734;

    public static final int color_cube_tab_btn_bg_disabled_to = 2131099735;

    public static final int color_error = 2131099738;

    public static final int color_fill_1 = 2131099740;

    public static final int color_fill_10 = 2131099741;

    public static final int color_fill_11 = 2131099742;

    public static final int color_fill_12 = 2131099743;

    public static final int color_fill_13 = 2131099744;

    public static final int color_fill_14 = 2131099745;

    public static final int color_fill_15 = 2131099746;

    public static final int color_fill_2 = 2131099747;

    public static final int color_fill_3 = 2131099748;

    public static final int color_fill_4 = 2131099749;

    public static final int color_fill_5 = 2131099750;

    public static final int color_fill_6 = 2131099751;

    public static final int color_fill_8 = 2131099752;

    public static final int color_gradient_1_from = 2131099753;

    public static final int color_gradient_1_to = 2131099754;

    public static final int color_gradient_2_from = 2131099755;

    public static final int color_gradient_2_to = 2131099756;

    public static final int color_gradient_3_from = 2131099757;

    public static final int color_gradient_3_to = 2131099758;

    public static final int color_gradient_4_from = 2131099759;

    public static final int color_gradient_4_to = 2131099760;

    public static final int color_gradient_6_from = 2131099763;

    public static final int color_gradient_6_to = 2131099764;

    public static final int color_gradient_7_from = 2131099765;

    public static final int color_gradient_7_to = 2131099766;

    public static final int color_gradient_hot_bar_from = 2131099767;

    public static final int color_gradient_hot_bar_to = 2131099768;

    public static final int color_gradient_series_pay_bg_from = 2131099769;

    public static final int color_gradient_series_pay_bg_to = 2131099770;

    public static final int color_line_1 = 2131099771;

    public static final int color_line_2 = 2131099772;

    public static final int color_line_3 = 2131099773;

    public static final int color_line_4 = 2131099774;

    public static final int color_link_1 = 2131099775;

    public static final int color_loading = 2131099776;

    public static final int color_mask_1 = 2131099779;

    public static final int color_mask_2 = 2131099780;

    public static final int color_mask_3 = 2131099781;

    public static final int color_primary_1_from = 2131099784;

    public static final int color_primary_1_to = 2131099785;

    public static final int color_primary_2 = 2131099786;

    public static final int color_primary_3 = 2131099787;

    public static final int color_primary_4 = 2131099788;

    public static final int color_shadow_down = 2131099789;

    public static final int color_shadow_text = 2131099790;

    public static final int color_shadow_up = 2131099791;

    public static final int color_text_1 = 2131099800;

    public static final int color_text_2 = 2131099801;

    public static final int color_text_3 = 2131099802;

    public static final int color_text_4 = 2131099803;

    public static final int color_text_5 = 2131099804;

    public static final int color_text_6 = 2131099805;

    public static final int color_text_7 = 2131099806;

    public static final int color_text_8 = 2131099807;

    public static final int color_transparent = 2131099809;

    public static final int hash_tag_color = 2131099863;

    public static final int pop_color__background_1 = 2131100361;

    public static final int pop_color__background_2 = 2131100362;

    public static final int pop_color__background_3 = 2131100363;

    public static final int pop_color__fill_1 = 2131100364;

    public static final int pop_color__fill_12 = 2131100365;

    public static final int pop_color__fill_13 = 2131100366;

    public static final int pop_color__fill_14 = 2131100367;

    public static final int pop_color__fill_15 = 2131100368;

    public static final int pop_color__fill_2 = 2131100369;

    public static final int pop_color__fill_3 = 2131100370;

    public static final int pop_color__gradient_1_from = 2131100371;

    public static final int pop_color__gradient_1_to = 2131100372;

    public static final int pop_color__gradient_4_from = 2131100373;

    public static final int pop_color__gradient_4_to = 2131100374;

    public static final int pop_color__line_2 = 2131100375;

    public static final int pop_color__shadow_down = 2131100376;

    public static final int pop_color__shadow_text = 2131100377;

    public static final int pop_color__shadow_up = 2131100378;

    public static final int pop_color__text_1 = 2131100379;

    public static final int pop_color__text_2 = 2131100380;

    public static final int pop_color__text_3 = 2131100381;

    public static final int pop_color__text_5 = 2131100382;

    public static final int pop_color__text_6 = 2131100383;

    public static final int pop_color__text_7 = 2131100384;

    public static final int pop_color_background_1 = 2131100385;

    public static final int pop_color_background_2 = 2131100386;

    public static final int pop_color_background_3 = 2131100387;

    public static final int pop_color_error = 2131100390;

    public static final int pop_color_fill_1 = 2131100392;

    public static final int pop_color_fill_10 = 2131100393;

    public static final int pop_color_fill_11 = 2131100394;

    public static final int pop_color_fill_12 = 2131100395;

    public static final int pop_color_fill_13 = 2131100396;

    public static final int pop_color_fill_14 = 2131100397;

    public static final int pop_color_fill_15 = 2131100398;

    public static final int pop_color_fill_2 = 2131100399;

    public static final int pop_color_fill_3 = 2131100400;

    public static final int pop_color_fill_4 = 2131100401;

    public static final int pop_color_fill_5 = 2131100402;

    public static final int pop_color_fill_6 = 2131100403;

    public static final int pop_color_fill_8 = 2131100404;

    public static final int pop_color_gradient_1_from = 2131100405;

    public static final int pop_color_gradient_1_to = 2131100406;

    public static final int pop_color_gradient_2_from = 2131100407;

    public static final int pop_color_gradient_2_to = 2131100408;

    public static final int pop_color_gradient_3_from = 2131100409;

    public static final int pop_color_gradient_3_to = 2131100410;

    public static final int pop_color_gradient_4_from = 2131100411;

    public static final int pop_color_gradient_4_to = 2131100412;

    public static final int pop_color_gradient_6_from = 2131100415;

    public static final int pop_color_gradient_6_to = 2131100416;

    public static final int pop_color_line_1 = 2131100419;

    public static final int pop_color_line_2 = 2131100420;

    public static final int pop_color_line_3 = 2131100421;

    public static final int pop_color_line_4 = 2131100422;

    public static final int pop_color_link_1 = 2131100423;

    public static final int pop_color_loading = 2131100424;

    public static final int pop_color_mask_1 = 2131100426;

    public static final int pop_color_mask_2 = 2131100427;

    public static final int pop_color_mask_3 = 2131100428;

    public static final int pop_color_primary_1_from = 2131100431;

    public static final int pop_color_primary_1_to = 2131100432;

    public static final int pop_color_primary_2 = 2131100433;

    public static final int pop_color_primary_3 = 2131100434;

    public static final int pop_color_primary_4 = 2131100435;

    public static final int pop_color_shadow_down = 2131100437;

    public static final int pop_color_shadow_text = 2131100438;

    public static final int pop_color_shadow_up = 2131100439;

    public static final int pop_color_text_1 = 2131100442;

    public static final int pop_color_text_2 = 2131100443;

    public static final int pop_color_text_3 = 2131100444;

    public static final int pop_color_text_4 = 2131100445;

    public static final int pop_color_text_5 = 2131100446;

    public static final int pop_color_text_6 = 2131100447;

    public static final int pop_color_text_7 = 2131100448;

    public static final int pop_color_text_8 = 2131100449;

    private color() {}
  }

  public static final class dimen {
    public static final int aoc_audio_play_background_alpha = 2131165278;

    public static final int aoc_author_account_text_size = 2131165279;

    public static final int aoc_author_avatar_margin_right = 2131165280;

    public static final int aoc_author_avatar_margin_top = 2131165281;

    public static final int aoc_author_avatar_size = 2131165282;

    public static final int aoc_author_brief_text_size = 2131165283;

    public static final int aoc_author_dynamic_item_width = 2131165284;

    public static final int aoc_author_follow_button_text_size = 2131165285;

    public static final int aoc_author_grid_divider_height_size = 2131165286;

    public static final int aoc_author_grid_divider_width_size = 2131165287;

    public static final int aoc_author_item_align_icon_margin_top = 2131165288;

    public static final int aoc_author_item_corner_size = 2131165289;

    public static final int aoc_author_item_frame_stoke_size = 2131165290;

    public static final int aoc_author_nickname_text_size = 2131165291;

    public static final int aoc_author_type_count_text_size = 2131165292;

    public static final int aoc_author_type_title_text_size = 2131165293;

    public static final int aoc_base_view_pressed_alpha = 2131165294;

    public static final int aoc_button_height_medium = 2131165295;

    public static final int aoc_button_width_medium = 2131165296;

    public static final int aoc_card_longvideo_card_status_height = 2131165297;

    public static final int aoc_comment_avatar_size = 2131165298;

    public static final int aoc_comment_layout_height = 2131165299;

    public static final int aoc_comment_padding_left_right = 2131165300;

    public static final int aoc_comment_reply_avatar_size = 2131165301;

    public static final int aoc_comment_reply_left_margin = 2131165302;

    public static final int aoc_comment_title_height = 2131165303;

    public static final int aoc_comment_title_padding_left_right = 2131165304;

    public static final int aoc_dialog_button_divider = 2131165305;

    public static final int aoc_dialog_button_text_size = 2131165306;

    public static final int aoc_dialog_content_text_size = 2131165307;

    public static final int aoc_dialog_min_width = 2131165308;

    public static final int aoc_dialog_padding = 2131165309;

    public static final int aoc_dialog_title_text_size = 2131165310;

    public static final int aoc_feed_comment_margin_top = 2131165311;

    public static final int aoc_feed_comment_margin_top_wide = 2131165312;

    public static final int aoc_feed_digg_height = 2131165313;

    public static final int aoc_feed_digg_margin_top = 2131165314;

    public static final int aoc_feed_digg_margin_top_wide = 2131165315;

    public static final int aoc_feed_digg_width = 2131165316;

    public static final int aoc_feed_margin_bottom = 2131165317;

    public static final int aoc_feed_more_menu_margin_top = 2131165318;

    public static final int aoc_feed_more_menu_margin_top_wide = 2131165319;

    public static final int aoc_feed_replay_item_footer_bottom_blank_height = 2131165320;

    public static final int aoc_feed_seekbar_container_margin_bottom = 2131165321;

    public static final int aoc_feed_sw_digg_height = 2131165322;

    public static final int aoc_feed_sw_digg_width = 2131165323;

    public static final int aoc_feed_video_seek_bar_height = 2131165324;

    public static final int aoc_feed_video_seek_bar_max_height = 2131165325;

    public static final int aoc_hot_list_item_padding_bottom = 2131165326;

    public static final int aoc_hot_list_item_text_max_width = 2131165327;

    public static final int aoc_ic_listen_aweme_height = 2131165328;

    public static final int aoc_ic_listen_aweme_width = 2131165329;

    public static final int aoc_ic_mute_height = 2131165330;

    public static final int aoc_ic_mute_width = 2131165331;

    public static final int aoc_ic_watch_aweme_height = 2131165332;

    public static final int aoc_ic_watch_aweme_width = 2131165333;

    public static final int aoc_listen_feed_button_bar_margin_left_right = 2131165334;

    public static final int aoc_listen_feed_item_content_margin_bottom = 2131165335;

    public static final int aoc_listen_feed_item_content_margin_top = 2131165336;

    public static final int aoc_listen_feed_item_cover_dimension_h_max = 2131165337;

    public static final int aoc_listen_feed_item_cover_dimension_h_max_port = 2131165338;

    public static final int aoc_listen_feed_item_cover_dimension_w_max = 2131165339;

    public static final int aoc_listen_feed_item_cover_dimension_w_max_port = 2131165340;

    public static final int aoc_listen_play_list_margin_left_right = 2131165341;

    public static final int aoc_listen_play_list_padding_left_right = 2131165342;

    public static final int aoc_listen_play_list_padding_top_bottom = 2131165343;

    public static final int aoc_margin_bottom = 2131165344;

    public static final int aoc_margin_end = 2131165345;

    public static final int aoc_margin_start = 2131165346;

    public static final int aoc_menu_aweme_listen_height = 2131165347;

    public static final int aoc_menu_aweme_listen_width = 2131165348;

    public static final int aoc_menu_aweme_mute_height = 2131165349;

    public static final int aoc_menu_aweme_mute_width = 2131165350;

    public static final int aoc_menu_aweme_watch_height = 2131165351;

    public static final int aoc_menu_aweme_watch_width = 2131165352;

    public static final int aoc_mixcollect_playlist_item_corner_size = 2131165353;

    public static final int aoc_mixcollect_playlist_item_height = 2131165354;

    public static final int aoc_mixcollect_playlist_item_height_wide = 2131165355;

    public static final int aoc_mixcollect_playlist_item_stoke_size = 2131165356;

    public static final int aoc_mixcollect_playlist_item_width = 2131165357;

    public static final int aoc_mixcollect_playlist_item_width_wide = 2131165358;

    public static final int aoc_mixcollect_playlist_rv_end = 2131165359;

    public static final int aoc_mixcollect_playlist_rv_start = 2131165360;

    public static final int aoc_report_dialog_height_max = 2131165361;

    public static final int aoc_report_dialog_height_min = 2131165362;

    public static final int aoc_report_dialog_width = 2131165363;

    public static final int aoc_report_fix_height = 2131165364;

    public static final int aoc_report_margin_h = 2131165365;

    public static final int aoc_report_margin_v = 2131165366;

    public static final int aoc_report_option_list_divider_h = 2131165367;

    public static final int aoc_report_option_list_divider_v = 2131165368;

    public static final int aoc_report_option_list_divider_v_half = 2131165369;

    public static final int aoc_report_option_padding_top = 2131165370;

    public static final int aoc_report_tips_margin_bottom = 2131165371;

    public static final int aoc_series_dynamic_item_height = 2131165372;

    public static final int aoc_series_dynamic_item_width = 2131165373;

    public static final int aoc_toolbar_center_line_top_margin = 2131165374;

    public static final int aoc_toolbar_content_spacing = 2131165375;

    public static final int aoc_toolbar_height = 2131165376;

    public static final int aoc_toolbar_margin_left = 2131165377;

    public static final int aoc_toolbar_margin_right = 2131165378;

    public static final int aoc_toolbar_margin_top = 2131165379;

    public static final int base_view_pressed_alpha = 2131165392;

    public static final int dimen_standard_0_5 = 2131165486;

    public static final int dimen_standard_1 = 2131165487;

    public static final int dimen_standard_10 = 2131165488;

    public static final int dimen_standard_100 = 2131165489;

    public static final int dimen_standard_106 = 2131165490;

    public static final int dimen_standard_106_5 = 2131165491;

    public static final int dimen_standard_109 = 2131165492;

    public static final int dimen_standard_11 = 2131165493;

    public static final int dimen_standard_110 = 2131165494;

    public static final int dimen_standard_112 = 2131165495;

    public static final int dimen_standard_116 = 2131165496;

    public static final int dimen_standard_12 = 2131165497;

    public static final int dimen_standard_120 = 2131165498;

    public static final int dimen_standard_124 = 2131165499;

    public static final int dimen_standard_13 = 2131165500;

    public static final int dimen_standard_135 = 2131165501;

    public static final int dimen_standard_138_5 = 2131165502;

    public static final int dimen_standard_13_5 = 2131165503;

    public static final int dimen_standard_14 = 2131165504;

    public static final int dimen_standard_141_5 = 2131165505;

    public static final int dimen_standard_144 = 2131165506;

    public static final int dimen_standard_146 = 2131165507;

    public static final int dimen_standard_15 = 2131165508;

    public static final int dimen_standard_150 = 2131165509;

    public static final int dimen_standard_151 = 2131165510;

    public static final int dimen_standard_16 = 2131165511;

    public static final int dimen_standard_160 = 2131165512;

    public static final int dimen_standard_163_5 = 2131165513;

    public static final int dimen_standard_164 = 2131165514;

    public static final int dimen_standard_165 = 2131165515;

    public static final int dimen_standard_16_5 = 2131165516;

    public static final int dimen_standard_17 = 2131165517;

    public static final int dimen_standard_170 = 2131165518;

    public static final int dimen_standard_18 = 2131165519;

    public static final int dimen_standard_180 = 2131165520;

    public static final int dimen_standard_185 = 2131165521;

    public static final int dimen_standard_18_5 = 2131165522;

    public static final int dimen_standard_19 = 2131165523;

    public static final int dimen_standard_191_5 = 2131165524;

    public static final int dimen_standard_192 = 2131165525;

    public static final int dimen_standard_195 = 2131165526;

    public static final int dimen_standard_196 = 2131165527;

    public static final int dimen_standard_1_5 = 2131165528;

    public static final int dimen_standard_2 = 2131165529;

    public static final int dimen_standard_20 = 2131165530;

    public static final int dimen_standard_200 = 2131165531;

    public static final int dimen_standard_21 = 2131165532;

    public static final int dimen_standard_210 = 2131165533;

    public static final int dimen_standard_218 = 2131165534;

    public static final int dimen_standard_22 = 2131165535;

    public static final int dimen_standard_226 = 2131165536;

    public static final int dimen_standard_23 = 2131165537;

    public static final int dimen_standard_235 = 2131165538;

    public static final int dimen_standard_23_5 = 2131165539;

    public static final int dimen_standard_24 = 2131165540;

    public static final int dimen_standard_240 = 2131165541;

    public static final int dimen_standard_25 = 2131165542;

    public static final int dimen_standard_250 = 2131165543;

    public static final int dimen_standard_255 = 2131165544;

    public static final int dimen_standard_256 = 2131165545;

    public static final int dimen_standard_26 = 2131165546;

    public static final int dimen_standard_267 = 2131165547;

    public static final int dimen_standard_27 = 2131165548;

    public static final int dimen_standard_270 = 2131165549;

    public static final int dimen_standard_28 = 2131165550;

    public static final int dimen_standard_280 = 2131165551;

    public static final int dimen_standard_288 = 2131165552;

    public static final int dimen_standard_3 = 2131165553;

    public static final int dimen_standard_30 = 2131165554;

    public static final int dimen_standard_306 = 2131165555;

    public static final int dimen_standard_31 = 2131165556;

    public static final int dimen_standard_32 = 2131165557;

    public static final int dimen_standard_320 = 2131165558;

    public static final int dimen_standard_33 = 2131165559;

    public static final int dimen_standard_34 = 2131165560;

    public static final int dimen_standard_35 = 2131165561;

    public static final int dimen_standard_350 = 2131165562;

    public static final int dimen_standard_36 = 2131165563;

    public static final int dimen_standard_376 = 2131165564;

    public static final int dimen_standard_38 = 2131165565;

    public static final int dimen_standard_39 = 2131165566;

    public static final int dimen_standard_390 = 2131165567;

    public static final int dimen_standard_39_5 = 2131165568;

    public static final int dimen_standard_4 = 2131165569;

    public static final int dimen_standard_40 = 2131165570;

    public static final int dimen_standard_400 = 2131165571;

    public static final int dimen_standard_42 = 2131165572;

    public static final int dimen_standard_44 = 2131165573;

    public static final int dimen_standard_440 = 2131165574;

    public static final int dimen_standard_45 = 2131165575;

    public static final int dimen_standard_450 = 2131165576;

    public static final int dimen_standard_47 = 2131165577;

    public static final int dimen_standard_48 = 2131165578;

    public static final int dimen_standard_480 = 2131165579;

    public static final int dimen_standard_49 = 2131165580;

    public static final int dimen_standard_5 = 2131165581;

    public static final int dimen_standard_50 = 2131165582;

    public static final int dimen_standard_51 = 2131165583;

    public static final int dimen_standard_52 = 2131165584;

    public static final int dimen_standard_55 = 2131165585;

    public static final int dimen_standard_56 = 2131165586;

    public static final int dimen_standard_57_5 = 2131165587;

    public static final int dimen_standard_6 = 2131165588;

    public static final int dimen_standard_60 = 2131165589;

    public static final int dimen_standard_64 = 2131165590;

    public static final int dimen_standard_65 = 2131165591;

    public static final int dimen_standard_68 = 2131165592;

    public static final int dimen_standard_6_5 = 2131165593;

    public static final int dimen_standard_7 = 2131165594;

    public static final int dimen_standard_70 = 2131165595;

    public static final int dimen_standard_700 = 2131165596;

    public static final int dimen_standard_72 = 2131165597;

    public static final int dimen_standard_74 = 2131165598;

    public static final int dimen_standard_75 = 2131165599;

    public static final int dimen_standard_76 = 2131165600;

    public static final int dimen_standard_79 = 2131165601;

    public static final int dimen_standard_7_5 = 2131165602;

    public static final int dimen_standard_8 = 2131165603;

    public static final int dimen_standard_80 = 2131165604;

    public static final int dimen_standard_84 = 2131165605;

    public static final int dimen_standard_86 = 2131165606;

    public static final int dimen_standard_87 = 2131165607;

    public static final int dimen_standard_88 = 2131165608;

    public static final int dimen_standard_9 = 2131165609;

    public static final int dimen_standard_90 = 2131165610;

    public static final int dimen_standard_94 = 2131165611;

    public static final int dimen_standard_98 = 2131165612;

    public static final int dimen_standard_9_5 = 2131165613;

    public static final int dimen_standard_minus_1 = 2131165614;

    public static final int dimen_standard_minus_10 = 2131165615;

    public static final int dimen_standard_minus_12 = 2131165616;

    public static final int dimen_standard_minus_20 = 2131165617;

    public static final int dimen_standard_minus_28 = 2131165618;

    public static final int dimen_standard_minus_8 = 2131165619;

    public static final int dimen_standard_sp_1 = 2131165620;

    public static final int dimen_standard_sp_10 = 2131165621;

    public static final int dimen_standard_sp_11 = 2131165622;

    public static final int dimen_standard_sp_12 = 2131165623;

    public static final int dimen_standard_sp_13 = 2131165624;

    public static final int dimen_standard_sp_14 = 2131165625;

    public static final int dimen_standard_sp_15 = 2131165626;

    public static final int dimen_standard_sp_16 = 2131165627;

    public static final int dimen_standard_sp_18 = 2131165628;

    public static final int dimen_standard_sp_24 = 2131165629;

    public static final int dimen_standard_sp_32 = 2131165630;

    public static final int feed_item_poi_content_divider_height = 2131165637;

    public static final int feed_item_poi_content_divider_width = 2131165638;

    public static final int feed_item_poi_content_icon_wh = 2131165639;

    public static final int feed_item_poi_content_padding = 2131165640;

    public static final int tab_height = 2131166463;

    public static final int text_line_height_h1 = 2131166477;

    public static final int text_line_height_h10 = 2131166478;

    public static final int text_line_height_h11 = 2131166479;

    public static final int text_line_height_h2 = 2131166480;

    public static final int text_line_height_h3 = 2131166481;

    public static final int text_line_height_h4 = 2131166482;

    public static final int text_line_height_h5 = 2131166483;

    public static final int text_line_height_h6 = 2131166484;

    public static final int text_line_height_h7 = 2131166485;

    public static final int text_line_height_h8 = 2131166486;

    public static final int text_line_height_h9 = 2131166487;

    public static final int text_size_h10 = 2131166489;

    public static final int text_size_h11 = 2131166490;

    public static final int text_size_h8 = 2131166497;

    public static final int text_size_h9 = 2131166498;

    private dimen() {}
  }

  public static final class drawable {
    public static final int aoc_author_default_bg = 2131230909;

    public static final int aoc_author_default_low_version_bg = 2131230910;

    public static final int aoc_author_douyin_label_bg = 2131230911;

    public static final int aoc_author_item_bottom_background = 2131230912;

    public static final int aoc_bg_00000000_2_ff000000_angle_270 = 2131230913;

    public static final int aoc_bg_border_fill8_radius_4dp = 2131230914;

    public static final int aoc_bg_border_primary3_4dp_radius_10dp = 2131230915;

    public static final int aoc_bg_carlimit_dialog = 2131230916;

    public static final int aoc_bg_color_ddf7f0_2_eef6fd_radius_10 = 2131230917;

    public static final int aoc_bg_color_f2f6ff_radius_20 = 2131230918;

    public static final int aoc_bg_color_fff_radius_10dp = 2131230919;

    public static final int aoc_bg_color_fff_radius_8dp = 2131230920;

    public static final int aoc_bg_color_fill5_border_1dp = 2131230921;

    public static final int aoc_bg_from_f1c776_to_fef3c1_radius_4 = 2131230922;

    public static final int aoc_bg_gradient_2ac25a_2_02b3b0_radius_6dp = 2131230923;

    public static final int aoc_bg_gradient_primary1_border_1dp = 2131230924;

    public static final int aoc_bg_listen_cover_mixcollect_episode_container = 2131230925;

    public static final int aoc_bg_listen_mixcollect_entry = 2131230926;

    public static final int aoc_bg_mask_layer_option = 2131230927;

    public static final int aoc_bg_tab_indicator = 2131230928;

    public static final int aoc_bg_tab_select_series = 2131230929;

    public static final int aoc_color_primary_1 = 2131230930;

    public static final int aoc_comment_tag_style_author = 2131230931;

    public static final int aoc_comment_tag_style_follow_new = 2131230932;

    public static final int aoc_common_feed_seek_bar_duration_slash = 2131230933;

    public static final int aoc_common_feed_video_seek_bar_layer_experiment_style = 2131230934;

    public static final int aoc_common_feed_video_seek_bar_layer_stable_style = 2131230935;

    public static final int aoc_common_feed_video_seek_bar_thumb_experiment_style = 2131230936;

    public static final int aoc_common_feed_video_seek_bar_thumb_stable_style = 2131230937;

    public static final int aoc_cube_tab_btn_bg = 2131230938;

    public static final int aoc_cube_tab_btn_disabled = 2131230939;

    public static final int aoc_cube_tab_btn_selected_bg = 2131230940;

    public static final int aoc_cube_tab_btn_unselected = 2131230941;

    public static final int aoc_dialog_background = 2131230942;

    public static final int aoc_dialog_button_divider = 2131230943;

    public static final int aoc_divider_horizontal = 2131230944;

    public static final int aoc_divider_vertical = 2131230945;

    public static final int aoc_emoji_1 = 2131230946;

    public static final int aoc_emoji_10 = 2131230947;

    public static final int aoc_emoji_100 = 2131230948;

    public static final int aoc_emoji_101 = 2131230949;

    public static final int aoc_emoji_102 = 2131230950;

    public static final int aoc_emoji_103 = 2131230951;

    public static final int aoc_emoji_104 = 2131230952;

    public static final int aoc_emoji_105 = 2131230953;

    public static final int aoc_emoji_106 = 2131230954;

    public static final int aoc_emoji_107 = 2131230955;

    public static final int aoc_emoji_108 = 2131230956;

    public static final int aoc_emoji_109 = 2131230957;

    public static final int aoc_emoji_11 = 2131230958;

    public static final int aoc_emoji_110 = 2131230959;

    public static final int aoc_emoji_111 = 2131230960;

    public static final int aoc_emoji_112 = 2131230961;

    public static final int aoc_emoji_113 = 2131230962;

    public static final int aoc_emoji_114 = 2131230963;

    public static final int aoc_emoji_115 = 2131230964;

    public static final int aoc_emoji_116 = 2131230965;

    public static final int aoc_emoji_117 = 2131230966;

    public static final int aoc_emoji_118 = 2131230967;

    public static final int aoc_emoji_119 = 2131230968;

    public static final int aoc_emoji_12 = 2131230969;

    public static final int aoc_emoji_120 = 2131230970;

    public static final int aoc_emoji_121 = 2131230971;

    public static final int aoc_emoji_122 = 2131230972;

    public static final int aoc_emoji_123 = 2131230973;

    public static final int aoc_emoji_124 = 2131230974;

    public static final int aoc_emoji_125 = 2131230975;

    public static final int aoc_emoji_126 = 2131230976;

    public static final int aoc_emoji_127 = 2131230977;

    public static final int aoc_emoji_128 = 2131230978;

    public static final int aoc_emoji_129 = 2131230979;

    public static final int aoc_emoji_13 = 2131230980;

    public static final int aoc_emoji_130 = 2131230981;

    public static final int aoc_emoji_131 = 2131230982;

    public static final int aoc_emoji_132 = 2131230983;

    public static final int aoc_emoji_133 = 2131230984;

    public static final int aoc_emoji_134 = 2131230985;

    public static final int aoc_emoji_135 = 2131230986;

    public static final int aoc_emoji_136 = 2131230987;

    public static final int aoc_emoji_137 = 2131230988;

    public static final int aoc_emoji_138 = 2131230989;

    public static final int aoc_emoji_139 = 2131230990;

    public static final int aoc_emoji_14 = 2131230991;

    public static final int aoc_emoji_140 = 2131230992;

    public static final int aoc_emoji_141 = 2131230993;

    public static final int aoc_emoji_142 = 2131230994;

    public static final int aoc_emoji_15 = 2131230995;

    public static final int aoc_emoji_16 = 2131230996;

    public static final int aoc_emoji_17 = 2131230997;

    public static final int aoc_emoji_18 = 2131230998;

    public static final int aoc_emoji_19 = 2131230999;

    public static final int aoc_emoji_2 = 2131231000;

    public static final int aoc_emoji_20 = 2131231001;

    public static final int aoc_emoji_21 = 2131231002;

    public static final int aoc_emoji_22 = 2131231003;

    public static final int aoc_emoji_23 = 2131231004;

    public static final int aoc_emoji_24 = 2131231005;

    public static final int aoc_emoji_25 = 2131231006;

    public static final int aoc_emoji_26 = 2131231007;

    public static final int aoc_emoji_27 = 2131231008;

    public static final int aoc_emoji_28 = 2131231009;

    public static final int aoc_emoji_29 = 2131231010;

    public static final int aoc_emoji_3 = 2131231011;

    public static final int aoc_emoji_30 = 2131231012;

    public static final int aoc_emoji_31 = 2131231013;

    public static final int aoc_emoji_32 = 2131231014;

    public static final int aoc_emoji_33 = 2131231015;

    public static final int aoc_emoji_34 = 2131231016;

    public static final int aoc_emoji_35 = 2131231017;

    public static final int aoc_emoji_36 = 2131231018;

    public static final int aoc_emoji_37 = 2131231019;

    public static final int aoc_emoji_38 = 2131231020;

    public static final int aoc_emoji_39 = 2131231021;

    public static final int aoc_emoji_4 = 2131231022;

    public static final int aoc_emoji_40 = 2131231023;

    public static final int aoc_emoji_41 = 2131231024;

    public static final int aoc_emoji_42 = 2131231025;

    public static final int aoc_emoji_43 = 2131231026;

    public static final int aoc_emoji_44 = 2131231027;

    public static final int aoc_emoji_45 = 2131231028;

    public static final int aoc_emoji_46 = 2131231029;

    public static final int aoc_emoji_47 = 2131231030;

    public static final int aoc_emoji_48 = 2131231031;

    public static final int aoc_emoji_49 = 2131231032;

    public static final int aoc_emoji_5 = 2131231033;

    public static final int aoc_emoji_50 = 2131231034;

    public static final int aoc_emoji_51 = 2131231035;

    public static final int aoc_emoji_52 = 2131231036;

    public static final int aoc_emoji_53 = 2131231037;

    public static final int aoc_emoji_54 = 2131231038;

    public static final int aoc_emoji_55 = 2131231039;

    public static final int aoc_emoji_56 = 2131231040;

    public static final int aoc_emoji_57 = 2131231041;

    public static final int aoc_emoji_58 = 2131231042;

    public static final int aoc_emoji_59 = 2131231043;

    public static final int aoc_emoji_6 = 2131231044;

    public static final int aoc_emoji_60 = 2131231045;

    public static final int aoc_emoji_61 = 2131231046;

    public static final int aoc_emoji_62 = 2131231047;

    public static final int aoc_emoji_63 = 2131231048;

    public static final int aoc_emoji_64 = 2131231049;

    public static final int aoc_emoji_65 = 2131231050;

    public static final int aoc_emoji_66 = 2131231051;

    public static final int aoc_emoji_67 = 2131231052;

    public static final int aoc_emoji_68 = 2131231053;

    public static final int aoc_emoji_69 = 2131231054;

    public static final int aoc_emoji_7 = 2131231055;

    public static final int aoc_emoji_70 = 2131231056;

    public static final int aoc_emoji_71 = 2131231057;

    public static final int aoc_emoji_72 = 2131231058;

    public static final int aoc_emoji_73 = 2131231059;

    public static final int aoc_emoji_74 = 2131231060;

    public static final int aoc_emoji_75 = 2131231061;

    public static final int aoc_emoji_76 = 2131231062;

    public static final int aoc_emoji_77 = 2131231063;

    public static final int aoc_emoji_78 = 2131231064;

    public static final int aoc_emoji_79 = 2131231065;

    public static final int aoc_emoji_8 = 2131231066;

    public static final int aoc_emoji_80 = 2131231067;

    public static final int aoc_emoji_81 = 2131231068;

    public static final int aoc_emoji_82 = 2131231069;

    public static final int aoc_emoji_83 = 2131231070;

    public static final int aoc_emoji_84 = 2131231071;

    public static final int aoc_emoji_85 = 2131231072;

    public static final int aoc_emoji_86 = 2131231073;

    public static final int aoc_emoji_87 = 2131231074;

    public static final int aoc_emoji_88 = 2131231075;

    public static final int aoc_emoji_89 = 2131231076;

    public static final int aoc_emoji_9 = 2131231077;

    public static final int aoc_emoji_90 = 2131231078;

    public static final int aoc_emoji_91 = 2131231079;

    public static final int aoc_emoji_92 = 2131231080;

    public static final int aoc_emoji_93 = 2131231081;

    public static final int aoc_emoji_94 = 2131231082;

    public static final int aoc_emoji_95 = 2131231083;

    public static final int aoc_emoji_96 = 2131231084;

    public static final int aoc_emoji_97 = 2131231085;

    public static final int aoc_emoji_98 = 2131231086;

    public static final int aoc_emoji_99 = 2131231087;

    public static final int aoc_entrycard_digg_icon = 2131231088;

    public static final int aoc_feed_avatar_border = 2131231089;

    public static final int aoc_feed_avatar_border_wide = 2131231090;

    public static final int aoc_feed_carlimit_mask_layer_gradient = 2131231091;

    public static final int aoc_feed_item_biglike = 2131231092;

    public static final int aoc_feed_item_icon_collect = 2131231093;

    public static final int aoc_feed_item_icon_digg = 2131231094;

    public static final int aoc_feed_poi_background = 2131231095;

    public static final int aoc_feed_sw_avatar_border = 2131231096;

    public static final int aoc_feed_swc_avatar_border = 2131231097;

    public static final int aoc_feeditem_video_bottom_mask_bg = 2131231098;

    public static final int aoc_feeditem_video_top_mask_bg = 2131231099;

    public static final int aoc_hot_bar_arrow_bottom = 2131231100;

    public static final int aoc_hot_bar_arrow_left = 2131231101;

    public static final int aoc_hot_bar_arrow_right = 2131231102;

    public static final int aoc_hot_bar_arrow_switch = 2131231103;

    public static final int aoc_hot_bar_arrow_top = 2131231104;

    public static final int aoc_hot_bar_bg = 2131231105;

    public static final int aoc_hot_bar_icon = 2131231106;

    public static final int aoc_ic_arrow_down = 2131231107;

    public static final int aoc_ic_arrow_up = 2131231108;

    public static final int aoc_ic_author_item_corner = 2131231109;

    public static final int aoc_ic_author_item_digg = 2131231110;

    public static final int aoc_ic_autoplay = 2131231111;

    public static final int aoc_ic_autoplay_off = 2131231112;

    public static final int aoc_ic_autoplay_on = 2131231113;

    public static final int aoc_ic_avatar = 2131231114;

    public static final int aoc_ic_aweme_sign = 2131231115;

    public static final int aoc_ic_aweme_sign_wide = 2131231116;

    public static final int aoc_ic_back_to_top = 2131231117;

    public static final int aoc_ic_card_logo = 2131231118;

    public static final int aoc_ic_card_placeholder = 2131231119;

    public static final int aoc_ic_card_placeholder_card = 2131231120;

    public static final int aoc_ic_card_placeholder_text_1 = 2131231121;

    public static final int aoc_ic_card_placeholder_text_2 = 2131231122;

    public static final int aoc_ic_card_title_arrow = 2131231123;

    public static final int aoc_ic_carplay = 2131231124;

    public static final int aoc_ic_clear_screen = 2131231125;

    public static final int aoc_ic_clear_screen_page_close = 2131231126;

    public static final int aoc_ic_close = 2131231127;

    public static final int aoc_ic_close_write = 2131231128;

    public static final int aoc_ic_comment_line = 2131231129;

    public static final int aoc_ic_dislike = 2131231130;

    public static final int aoc_ic_douyin = 2131231131;

    public static final int aoc_ic_douyin_label = 2131231132;

    public static final int aoc_ic_douyin_sw = 2131231133;

    public static final int aoc_ic_douyin_video = 2131231134;

    public static final int aoc_ic_duration = 2131231135;

    public static final int aoc_ic_feed_fullscreen = 2131231136;

    public static final int aoc_ic_feed_item_collect_after = 2131231137;

    public static final int aoc_ic_feed_item_collect_before = 2131231138;

    public static final int aoc_ic_feed_item_comment = 2131231139;

    public static final int aoc_ic_feed_item_comment_wide = 2131231140;

    public static final int aoc_ic_feed_item_digg_after = 2131231141;

    public static final int aoc_ic_feed_item_digg_before = 2131231142;

    public static final int aoc_ic_feed_item_digg_before_wide = 2131231143;

    public static final int aoc_ic_feed_play = 2131231144;

    public static final int aoc_ic_feed_play_wide = 2131231145;

    public static final int aoc_ic_follow = 2131231146;

    public static final int aoc_ic_fond_invisible = 2131231147;

    public static final int aoc_ic_hot = 2131231148;

    public static final int aoc_ic_hot_feed_card_flag = 2131231149;

    public static final int aoc_ic_hot_feed_card_flag_normal = 2131231150;

    public static final int aoc_ic_hot_feed_card_flag_selected = 2131231151;

    public static final int aoc_ic_hot_list_item_bg = 2131231152;

    public static final int aoc_ic_hot_list_item_select_bg = 2131231153;

    public static final int aoc_ic_hot_score = 2131231154;

    public static final int aoc_ic_hot_top = 2131231155;

    public static final int aoc_ic_hot_top_1 = 2131231156;

    public static final int aoc_ic_hot_top_2 = 2131231157;

    public static final int aoc_ic_hot_top_3 = 2131231158;

    public static final int aoc_ic_limit_paused = 2131231159;

    public static final int aoc_ic_list_item_default_cover = 2131231160;

    public static final int aoc_ic_listen_aweme = 2131231161;

    public static final int aoc_ic_listen_bottom_btn = 2131231162;

    public static final int aoc_ic_listen_collect = 2131231163;

    public static final int aoc_ic_listen_collect_normal = 2131231164;

    public static final int aoc_ic_listen_collect_selected = 2131231165;

    public static final int aoc_ic_listen_list_item_bg = 2131231166;

    public static final int aoc_ic_listen_list_item_select_bg = 2131231167;

    public static final int aoc_ic_listen_mixcollect_bottom_btn = 2131231168;

    public static final int aoc_ic_listen_mixcollect_mini_icon = 2131231169;

    public static final int aoc_ic_listen_mixcollect_mini_icon_inner = 2131231170;

    public static final int aoc_ic_listen_pause = 2131231171;

    public static final int aoc_ic_listen_play = 2131231172;

    public static final int aoc_ic_listen_play_list = 2131231173;

    public static final int aoc_ic_listen_play_mode = 2131231174;

    public static final int aoc_ic_listen_play_mode_loop = 2131231175;

    public static final int aoc_ic_listen_play_mode_normal = 2131231176;

    public static final int aoc_ic_listen_play_pause = 2131231177;

    public static final int aoc_ic_listen_speed = 2131231178;

    public static final int aoc_ic_longvideo_card_placeholder = 2131231179;

    public static final int aoc_ic_mix_collect_item_bg = 2131231180;

    public static final int aoc_ic_mixcollect_enter = 2131231181;

    public static final int aoc_ic_mixcollect_mini_icon = 2131231182;

    public static final int aoc_ic_mixcollect_mini_icon_hightlight = 2131231183;

    public static final int aoc_ic_more_menu = 2131231184;

    public static final int aoc_ic_more_menu_wide = 2131231185;

    public static final int aoc_ic_multi_column_card_digg = 2131231186;

    public static final int aoc_ic_multi_column_card_switch = 2131231187;

    public static final int aoc_ic_mute = 2131231188;

    public static final int aoc_ic_mute_on = 2131231189;

    public static final int aoc_ic_poi_location = 2131231190;

    public static final int aoc_ic_poi_qrcode_load_failed = 2131231191;

    public static final int aoc_ic_pressed_bg = 2131231192;

    public static final int aoc_ic_radio_off = 2131231193;

    public static final int aoc_ic_radio_on = 2131231194;

    public static final int aoc_ic_refresh = 2131231195;

    public static final int aoc_ic_replay = 2131231196;

    public static final int aoc_ic_report = 2131231197;

    public static final int aoc_ic_series_charge_fail = 2131231198;

    public static final int aoc_ic_series_charged_success = 2131231199;

    public static final int aoc_ic_series_enter = 2131231200;

    public static final int aoc_ic_series_green_decorate = 2131231201;

    public static final int aoc_ic_series_green_underline = 2131231202;

    public static final int aoc_ic_series_lock = 2131231203;

    public static final int aoc_ic_series_play = 2131231204;

    public static final int aoc_ic_series_select_episode = 2131231205;

    public static final int aoc_ic_speed = 2131231206;

    public static final int aoc_ic_speed_0_5 = 2131231207;

    public static final int aoc_ic_speed_0_75 = 2131231208;

    public static final int aoc_ic_speed_1_0 = 2131231209;

    public static final int aoc_ic_speed_1_25 = 2131231210;

    public static final int aoc_ic_speed_1_5 = 2131231211;

    public static final int aoc_ic_speed_2_0 = 2131231212;

    public static final int aoc_ic_sw_center_close = 2131231213;

    public static final int aoc_ic_sw_close = 2131231214;

    public static final int aoc_ic_switch_display = 2131231215;

    public static final int aoc_ic_user_default_icon = 2131231216;

    public static final int aoc_ic_video_projection = 2131231217;

    public static final int aoc_ic_wtach_aweme = 2131231218;

    public static final int aoc_image_error = 2131231219;

    public static final int aoc_item_pressed_bg = 2131231220;

    public static final int aoc_listen_aweme_background = 2131231221;

    public static final int aoc_listen_button_divider = 2131231222;

    public static final int aoc_listen_cover = 2131231223;

    public static final int aoc_listen_cover_bg = 2131231224;

    public static final int aoc_listen_mixcollect_item_arrow = 2131231225;

    public static final int aoc_listen_mixcollect_playlist_icon = 2131231226;

    public static final int aoc_listen_mute_bg = 2131231227;

    public static final int aoc_listen_play_1 = 2131231228;

    public static final int aoc_listen_play_10 = 2131231229;

    public static final int aoc_listen_play_11 = 2131231230;

    public static final int aoc_listen_play_2 = 2131231231;

    public static final int aoc_listen_play_3 = 2131231232;

    public static final int aoc_listen_play_4 = 2131231233;

    public static final int aoc_listen_play_5 = 2131231234;

    public static final int aoc_listen_play_6 = 2131231235;

    public static final int aoc_listen_play_7 = 2131231236;

    public static final int aoc_listen_play_8 = 2131231237;

    public static final int aoc_listen_play_9 = 2131231238;

    public static final int aoc_listen_play_anim = 2131231239;

    public static final int aoc_listen_play_list_item_background = 2131231240;

    public static final int aoc_listen_play_speed_item_background = 2131231241;

    public static final int aoc_listen_playlist_item_gradient = 2131231242;

    public static final int aoc_listen_seek_bar_progress = 2131231243;

    public static final int aoc_listen_seek_bar_thumb = 2131231244;

    public static final int aoc_longvideo_card_digg_icon = 2131231245;

    public static final int aoc_longvideo_item_mask_bg = 2131231246;

    public static final int aoc_menu_item_background = 2131231247;

    public static final int aoc_mixcollect_item_bottom_background = 2131231248;

    public static final int aoc_mixcollect_playlist_item_selected_bg = 2131231249;

    public static final int aoc_play_list_item_playing = 2131231250;

    public static final int aoc_poi_qrcode_loading = 2131231251;

    public static final int aoc_qrcode_background = 2131231252;

    public static final int aoc_qrcode_white_background = 2131231253;

    public static final int aoc_selector_radio_button = 2131231254;

    public static final int aoc_series_entrance_placeholder = 2131231255;

    public static final int aoc_series_item_bottom_background = 2131231256;

    public static final int aoc_sw_default_error_btn_bg = 2131231257;

    public static final int aoc_swc_default_error_btn_bg = 2131231258;

    public static final int aoc_switch_button = 2131231259;

    public static final int aoc_switch_button_off = 2131231260;

    public static final int aoc_switch_button_on = 2131231261;

    public static final int aoc_transparent = 2131231262;

    public static final int aoc_view_default_empty_icon = 2131231263;

    public static final int aoc_view_default_error_icon = 2131231264;

    public static final int aoc_view_sw_default_error_icon = 2131231265;

    public static final int aoc_watch_aweme_background = 2131231266;

    private drawable() {}
  }

  public static final class fraction {
    public static final int aoc_alert_dialog_background_dim_count = 2131296257;

    public static final int aoc_author_user_info_left_weight = 2131296258;

    public static final int aoc_author_user_info_middle_space_weight = 2131296259;

    public static final int aoc_author_user_info_right_follow_weight = 2131296260;

    public static final int aoc_comment_layout_height_ratio = 2131296261;

    public static final int aoc_feeditem_video_bottom_mask = 2131296262;

    public static final int aoc_mask_layer_layout_height_ratio = 2131296263;

    public static final int aoc_mixcollect_mask_layer_layout_height_ratio = 2131296264;

    public static final int aoc_play_background_alpha = 2131296265;

    public static final int aoc_span_size = 2131296266;

    public static final int aoc_sw_mask_layer_layout_height_ratio = 2131296267;

    public static final int wide_broadside_percent = 2131296268;

    public static final int wide_main_percent = 2131296269;

    private fraction() {}
  }

  public static final class id {
    public static final int Guideline = 2131361800;

    public static final int aoc_card_recycler_view = 2131361919;

    public static final int aoc_card_status_view = 2131361920;

    public static final int aoc_card_title_container = 2131361921;

    public static final int aoc_card_title_textview = 2131361922;

    public static final int aoc_carlimit_mask_btn = 2131361923;

    public static final int aoc_carlimit_mask_icon = 2131361924;

    public static final int aoc_carlimit_mask_title = 2131361925;

    public static final int aoc_carlimit_popup_btn_go_listen = 2131361926;

    public static final int aoc_carlimit_popup_btn_pause = 2131361927;

    public static final int aoc_carlimit_popup_desc = 2131361928;

    public static final int aoc_carlimit_popup_title = 2131361929;

    public static final int aoc_compat_action_layout = 2131361930;

    public static final int aoc_compat_back = 2131361931;

    public static final int aoc_compat_menu_layout = 2131361932;

    public static final int aoc_compat_title = 2131361933;

    public static final int aoc_feed_limit_mask_container = 2131361934;

    public static final int aoc_feed_limit_popup_container = 2131361935;

    public static final int aoc_hot_anim = 2131361936;

    public static final int aoc_hot_arrow = 2131361937;

    public static final int aoc_hot_bar = 2131361938;

    public static final int aoc_hot_num = 2131361939;

    public static final int aoc_hot_text = 2131361940;

    public static final int aoc_loading_view = 2131361941;

    public static final int aoc_series_name = 2131361942;

    public static final int aoc_series_pay_code = 2131361943;

    public static final int aoc_series_pay_info = 2131361944;

    public static final int aoc_series_pay_title = 2131361945;

    public static final int aoc_series_title_underline = 2131361946;

    public static final int author_avatar = 2131361953;

    public static final int author_base_info_area = 2131361954;

    public static final int author_content_gridview = 2131361955;

    public static final int author_content_status = 2131361956;

    public static final int author_content_viewpager = 2131361957;

    public static final int author_extra_info_area = 2131361958;

    public static final int author_follower_count = 2131361959;

    public static final int author_follower_text = 2131361960;

    public static final int author_following_count = 2131361961;

    public static final int author_following_text = 2131361962;

    public static final int author_item_bg_imageview = 2131361963;

    public static final int author_item_desc = 2131361964;

    public static final int author_item_diggcount_icon = 2131361965;

    public static final int author_item_diggcount_textview = 2131361966;

    public static final int author_nickname = 2131361967;

    public static final int author_praise_count = 2131361968;

    public static final int author_praise_text = 2131361969;

    public static final int author_root = 2131361970;

    public static final int author_tab_layout = 2131361971;

    public static final int author_toolbar = 2131361972;

    public static final int avatar = 2131361980;

    public static final int bv = 2131362061;

    public static final int car_play_follow_button = 2131362065;

    public static final int card_avatar = 2131362067;

    public static final int card_bg = 2131362070;

    public static final int card_bottom_bar = 2131362071;

    public static final int card_desc = 2131362073;

    public static final int card_digg_count = 2131362074;

    public static final int card_digg_count_icon = 2131362075;

    public static final int card_digg_layout = 2131362076;

    public static final int card_nick_name = 2131362082;

    public static final int card_root = 2131362084;

    public static final int card_view = 2131362094;

    public static final int carlimit_dialog_content = 2131362098;

    public static final int carlimit_dialog_negative_btn = 2131362099;

    public static final int carlimit_dialog_positive_btn = 2131362100;

    public static final int carlimit_dialog_title = 2131362101;

    public static final int checkbox = 2131362120;

    public static final int close_button = 2131362154;

    public static final int comment_loading_layout = 2131362162;

    public static final int common_feed_desc_expand = 2131362163;

    public static final int content = 2131362175;

    public static final int content_error = 2131362179;

    public static final int content_error_desc = 2131362180;

    public static final int content_error_image = 2131362181;

    public static final int content_error_rerty = 2131362182;

    public static final int content_error_tips = 2131362183;

    public static final int content_error_tips1 = 2131362184;

    public static final int content_error_tips2 = 2131362185;

    public static final int content_view = 2131362190;

    public static final int cover = 2131362198;

    public static final int current_seek_video_time = 2131362201;

    public static final int desc_barrier = 2131362238;

    public static final int desc_container_fl = 2131362239;

    public static final int description_ll = 2131362240;

    public static final int dialog_button_negative = 2131362251;

    public static final int dialog_button_neutral = 2131362252;

    public static final int dialog_button_panel = 2131362253;

    public static final int dialog_button_positive = 2131362254;

    public static final int dialog_message_view = 2131362259;

    public static final int dialog_scroll_view = 2131362260;

    public static final int dialog_title = 2131362261;

    public static final int divider = 2131362270;

    public static final int douyin_label = 2131362271;

    public static final int duration = 2131362283;

    public static final int duration_icon = 2131362284;

    public static final int duration_layout = 2131362285;

    public static final int entrance_arrow = 2131362300;

    public static final int entrance_cover = 2131362301;

    public static final int entrance_title = 2131362303;

    public static final int entrance_view = 2131362305;

    public static final int entrycard_item_content = 2131362306;

    public static final int entrycard_item_desc = 2131362307;

    public static final int entrycard_item_digg_count = 2131362308;

    public static final int entrycard_item_digg_layout = 2131362309;

    public static final int entrycard_item_digg_logo = 2131362310;

    public static final int entrycard_item_flag = 2131362311;

    public static final int entrycard_item_image = 2131362312;

    public static final int entrycard_item_score_count = 2131362313;

    public static final int entrycard_item_score_logo = 2131362314;

    public static final int episode_recycler_view = 2131362315;

    public static final int error_tip_view_stub = 2131362318;

    public static final int feed_container = 2131362349;

    public static final int feed_content_digglayout = 2131362350;

    public static final int feed_content_load_more = 2131362351;

    public static final int feed_content_loading_status = 2131362352;

    public static final int feed_content_refresh = 2131362353;

    public static final int feed_content_status = 2131362354;

    public static final int feed_content_viewpager = 2131362355;

    public static final int feed_fullscreen = 2131362357;

    public static final int feed_header_doubleball_anim = 2131362358;

    public static final int feed_header_text = 2131362359;

    public static final int feed_hot_loading_status = 2131362360;

    public static final int feed_ic_douyin = 2131362361;

    public static final int feed_item_aweme_debug = 2131362362;

    public static final int feed_item_collect_count = 2131362363;

    public static final int feed_item_collect_icon = 2131362364;

    public static final int feed_item_comment_count = 2131362365;

    public static final int feed_item_comment_icon = 2131362366;

    public static final int feed_item_desc = 2131362367;

    public static final int feed_item_digg_count = 2131362368;

    public static final int feed_item_digg_icon = 2131362369;

    public static final int feed_item_episode_forward = 2131362370;

    public static final int feed_item_episode_logo = 2131362371;

    public static final int feed_item_episode_name = 2131362372;

    public static final int feed_item_episode_space_end1 = 2131362373;

    public static final int feed_item_episode_space_start1 = 2131362374;

    public static final int feed_item_episode_text = 2131362375;

    public static final int feed_item_follow = 2131362376;

    public static final int feed_item_interactive = 2131362377;

    public static final int feed_item_interactive_anchor = 2131362378;

    public static final int feed_item_mixcollect_container = 2131362379;

    public static final int feed_item_mixcollect_forward = 2131362380;

    public static final int feed_item_more_menu = 2131362381;

    public static final int feed_item_music_note = 2131362382;

    public static final int feed_item_music_title = 2131362383;

    public static final int feed_item_seekbar_compat_view = 2131362384;

    public static final int feed_item_select_episode_container = 2131362385;

    public static final int feed_item_space_bottom = 2131362386;

    public static final int feed_item_space_end = 2131362387;

    public static final int feed_item_space_end1 = 2131362388;

    public static final int feed_item_space_start = 2131362389;

    public static final int feed_item_space_start1 = 2131362390;

    public static final int feed_item_title = 2131362391;

    public static final int feed_item_user_avatar = 2131362392;

    public static final int feed_item_user_avatar_container = 2131362393;

    public static final int feed_item_video_detail_container = 2131362394;

    public static final int feed_item_video_details = 2131362395;

    public static final int feed_limit_mask_viewstub = 2131362396;

    public static final int feed_poi_container = 2131362397;

    public static final int feed_poi_distance = 2131362398;

    public static final int feed_poi_divider = 2131362399;

    public static final int feed_poi_location = 2131362400;

    public static final int feed_poi_name = 2131362401;

    public static final int feed_refresh_header = 2131362402;

    public static final int feed_root_layout = 2131362403;

    public static final int feed_seek_bar = 2131362404;

    public static final int feed_series_lock_icon = 2131362405;

    public static final int feed_series_lock_page = 2131362406;

    public static final int feed_series_lock_text = 2131362407;

    public static final int feed_special_item_tv = 2131362408;

    public static final int feed_toolbar = 2131362409;

    public static final int follow_parant = 2131362435;

    public static final int fragment_container = 2131362440;

    public static final int fragment_container_view_tag = 2131362441;

    public static final int fullvideo_background = 2131362446;

    public static final int fullvideo_play_foreground = 2131362447;

    public static final int fullvideo_play_icon = 2131362448;

    public static final int fullvideo_projection_hint = 2131362449;

    public static final int fullvideo_videoview = 2131362450;

    public static final int gif_emoji = 2131362462;

    public static final int gif_emoji_view_stub = 2131362463;

    public static final int guide_horizontal = 2131362514;

    public static final int icon = 2131362579;

    public static final int image = 2131362584;

    public static final int image_view_stub = 2131362586;

    public static final int img_reply_comment_collapse = 2131362591;

    public static final int img_reply_comment_expand = 2131362592;

    public static final int immerse_mask = 2131362678;

    public static final int index = 2131362715;

    public static final int item_feeditem_midlayer = 2131362726;

    public static final int item_feeditem_videoview = 2131362727;

    public static final int layout_reply_comment_button = 2131362792;

    public static final int layout_reply_comment_loading = 2131362793;

    public static final int limit = 2131362800;

    public static final int line_1 = 2131362804;

    public static final int line_2 = 2131362805;

    public static final int listen_feed_button_bar = 2131362809;

    public static final int listen_feed_item_background = 2131362810;

    public static final int listen_feed_item_content = 2131362811;

    public static final int listen_feed_item_cover = 2131362812;

    public static final int listen_feed_item_cover_mixcollect_episode = 2131362813;

    public static final int listen_feed_item_cover_mixcollect_episode_container = 2131362814;

    public static final int listen_feed_item_icon_play_list = 2131362815;

    public static final int listen_feed_item_icon_play_mode = 2131362816;

    public static final int listen_feed_item_icon_play_pause = 2131362817;

    public static final int listen_feed_item_icon_speed = 2131362818;

    public static final int listen_feed_item_mixcollect_arrow = 2131362819;

    public static final int listen_feed_item_mixcollect_entry_title_container = 2131362820;

    public static final int listen_feed_item_mixcollect_logo = 2131362821;

    public static final int listen_feed_item_mixcollect_name = 2131362822;

    public static final int listen_feed_item_mixcollect_text = 2131362823;

    public static final int listen_feed_item_seekbar = 2131362824;

    public static final int listen_feed_item_seekbar_current_tv = 2131362825;

    public static final int listen_feed_item_seekbar_total_tv = 2131362826;

    public static final int listen_feed_item_title = 2131362827;

    public static final int listen_feed_item_title_container = 2131362828;

    public static final int ll_collect = 2131362830;

    public static final int ll_comment = 2131362831;

    public static final int ll_digg = 2131362834;

    public static final int ll_follow = 2131362835;

    public static final int loading_view = 2131362847;

    public static final int longvideo_card_item_desc = 2131362867;

    public static final int longvideo_card_item_digg_count = 2131362868;

    public static final int longvideo_card_item_icon = 2131362869;

    public static final int longvideo_card_item_image = 2131362870;

    public static final int longvideo_card_item_name = 2131362871;

    public static final int longvideo_card_item_time = 2131362872;

    public static final int menu_exit_projection = 2131362917;

    public static final int menu_layout = 2131362918;

    public static final int menu_layout_for_video_detail = 2131362919;

    public static final int menu_listen_watch = 2131362920;

    public static final int menu_mute = 2131362921;

    public static final int menu_switch_display = 2131362922;

    public static final int menu_watch_aweme = 2131362923;

    public static final int mixcollect_item_bg_imageview = 2131362927;

    public static final int mixcollect_item_calculateview = 2131362928;

    public static final int mixcollect_item_diggcount_icon = 2131362929;

    public static final int mixcollect_item_diggcount_textview = 2131362930;

    public static final int mixcollect_item_episodename = 2131362931;

    public static final int mixcollect_item_rect_decoration = 2131362932;

    public static final int mixcollect_playlist_error_reload = 2131362933;

    public static final int mixcollect_playlist_error_tv1 = 2131362934;

    public static final int mixcollect_playlist_error_tv2 = 2131362935;

    public static final int mixcollect_playlist_title = 2131362936;

    public static final int name = 2131362982;

    public static final int num = 2131363044;

    public static final int num_layout = 2131363045;

    public static final int playing_bg = 2131363111;

    public static final int playing_icon = 2131363112;

    public static final int poi_name = 2131363113;

    public static final int poi_qr_code = 2131363114;

    public static final int poi_title = 2131363115;

    public static final int popup_button_negative = 2131363116;

    public static final int popup_button_neutral = 2131363117;

    public static final int popup_button_panel = 2131363118;

    public static final int popup_button_positive = 2131363119;

    public static final int popup_message_view = 2131363120;

    public static final int popup_scroll_view = 2131363121;

    public static final int popup_title_view = 2131363123;

    public static final int popup_view = 2131363124;

    public static final int progressBarLayout = 2131363127;

    public static final int qrcode_status_view = 2131363134;

    public static final int recycler_view = 2131363146;

    public static final int refresh_layout = 2131363149;

    public static final int reload = 2131363150;

    public static final int report_content_text = 2131363151;

    public static final int report_desc = 2131363152;

    public static final int report_form = 2131363153;

    public static final int report_global_status_view = 2131363154;

    public static final int report_option_list = 2131363155;

    public static final int report_reason_text = 2131363156;

    public static final int report_text_length_hint = 2131363157;

    public static final int report_text_max_length_hint = 2131363158;

    public static final int report_viewpager = 2131363159;

    public static final int root_layout = 2131363178;

    public static final int root_view = 2131363179;

    public static final int scroll_layout = 2131363212;

    public static final int scroll_wiew = 2131363214;

    public static final int seek_bar_slash = 2131363232;

    public static final int seekbar_loading = 2131363233;

    public static final int select_episode_item_bg_imageview = 2131363235;

    public static final int select_episode_item_charge_info = 2131363236;

    public static final int select_episode_item_episodename = 2131363237;

    public static final int select_episode_item_foreground = 2131363238;

    public static final int select_episode_item_lock_icon = 2131363239;

    public static final int select_episode_item_playing = 2131363240;

    public static final int select_episode_item_rect_decoration = 2131363241;

    public static final int select_episode_playlist_title = 2131363242;

    public static final int select_episode_playlist_title_tag = 2131363243;

    public static final int series_category = 2131363249;

    public static final int series_desc = 2131363250;

    public static final int series_item_bg_imageview = 2131363251;

    public static final int series_item_playcount = 2131363252;

    public static final int series_item_playcount_layout = 2131363253;

    public static final int series_item_playcount_textview = 2131363254;

    public static final int series_name = 2131363255;

    public static final int series_pay_title_container = 2131363256;

    public static final int series_personal_entrance = 2131363257;

    public static final int series_personal_tab = 2131363258;

    public static final int series_toast_ic = 2131363259;

    public static final int series_toast_tv = 2131363260;

    public static final int series_watched_or_charged_info = 2131363261;

    public static final int smooth_refresh_layout = 2131363279;

    public static final int space_view = 2131363300;

    public static final int status_view = 2131363336;

    public static final int style = 2131363340;

    public static final int sub_title = 2131363347;

    public static final int switch_button = 2131363403;

    public static final int tab_container = 2131363407;

    public static final int tab_recycler_view = 2131363410;

    public static final int tag_animation_update_listener = 2131363415;

    public static final int time = 2131363448;

    public static final int title = 2131363457;

    public static final int title_divider = 2131363460;

    public static final int toolbar = 2131363471;

    public static final int total_video_time = 2131363474;

    public static final int tv_load_more = 2131363551;

    public static final int tv_load_pull_up = 2131363552;

    public static final int tv_no_more = 2131363558;

    public static final int tv_reload = 2131363578;

    public static final int tv_reply_comment_title = 2131363580;

    public static final int tv_tab_name = 2131363593;

    public static final int tv_tip = 2131363600;

    public static final int tv_toggle = 2131363606;

    public static final int user_brief_info = 2131363622;

    public static final int user_info_parant = 2131363623;

    public static final int video_seek_bar = 2131363669;

    public static final int video_seek_duration = 2131363670;

    public static final int video_seek_layout = 2131363671;

    public static final int view_pager = 2131363679;

    public static final int view_stubs = 2131363680;

    public static final int vp_series = 2131363694;

    public static final int waveview = 2131363699;

    private id() {}
  }

  public static final class integer {
    public static final int aoc_author_fixed_count = 2131427336;

    public static final int aoc_multi_column_card_fixed_count = 2131427337;

    public static final int aoc_play_background_blur = 2131427338;

    public static final int aoc_play_background_blur_w_h = 2131427339;

    public static final int aoc_player_scaletype_threshold_percent = 2131427340;

    public static final int aoc_series_fixed_count = 2131427341;

    private integer() {}
  }

  public static final class layout {
    public static final int aoc_activity_fragment_container = 2131558455;

    public static final int aoc_activity_transient_login = 2131558456;

    public static final int aoc_author_layout = 2131558457;

    public static final int aoc_author_layout_port = 2131558458;

    public static final int aoc_author_layout_wide = 2131558459;

    public static final int aoc_author_young_layout = 2131558460;

    public static final int aoc_author_young_layout_port = 2131558461;

    public static final int aoc_comment_item_comment = 2131558462;

    public static final int aoc_comment_item_reply = 2131558463;

    public static final int aoc_comment_item_reply_button = 2131558464;

    public static final int aoc_comment_item_sw_comment = 2131558465;

    public static final int aoc_comment_item_sw_reply = 2131558466;

    public static final int aoc_comment_item_sw_reply_button = 2131558467;

    public static final int aoc_comment_item_swc_comment = 2131558468;

    public static final int aoc_comment_item_swc_reply = 2131558469;

    public static final int aoc_comment_item_swc_reply_button = 2131558470;

    public static final int aoc_comment_list_empty_view = 2131558471;

    public static final int aoc_comment_list_error_tip = 2131558472;

    public static final int aoc_comment_list_fragment = 2131558473;

    public static final int aoc_comment_list_swc_empty_view = 2131558474;

    public static final int aoc_comment_list_swc_error_tip = 2131558475;

    public static final int aoc_comment_list_swc_fragment = 2131558476;

    public static final int aoc_comment_view_stub_layout_gif_emoji = 2131558477;

    public static final int aoc_comment_view_stub_layout_image = 2131558478;

    public static final int aoc_common_feed_layout_video_desc_long = 2131558479;

    public static final int aoc_compat_alert_dialog = 2131558480;

    public static final int aoc_compat_popup_view = 2131558481;

    public static final int aoc_compat_toolbar = 2131558482;

    public static final int aoc_compat_toolbar_action = 2131558483;

    public static final int aoc_compat_toolbar_menu_action = 2131558484;

    public static final int aoc_component_feed = 2131558485;

    public static final int aoc_component_feed_item_sw_desc = 2131558486;

    public static final int aoc_component_feed_item_sw_listen_aweme = 2131558487;

    public static final int aoc_component_feed_item_swc_desc = 2131558488;

    public static final int aoc_component_feed_item_swc_listen_aweme = 2131558489;

    public static final int aoc_component_feed_limit_mask = 2131558490;

    public static final int aoc_component_feed_limit_sw_mask = 2131558491;

    public static final int aoc_component_feed_limit_sw_popup = 2131558492;

    public static final int aoc_component_feed_limit_swc_popup = 2131558493;

    public static final int aoc_component_feeditem_listen_arch = 2131558494;

    public static final int aoc_component_feeditem_listen_arch_wide = 2131558495;

    public static final int aoc_component_feeditem_listen_funbar = 2131558496;

    public static final int aoc_component_listen_debug = 2131558497;

    public static final int aoc_component_poi_qrcode = 2131558498;

    public static final int aoc_component_poi_qrcode_error = 2131558499;

    public static final int aoc_component_poi_qrcode_loading = 2131558500;

    public static final int aoc_component_sw_feed = 2131558501;

    public static final int aoc_component_swc_feed = 2131558502;

    public static final int aoc_component_user_content = 2131558503;

    public static final int aoc_component_user_detail = 2131558504;

    public static final int aoc_component_user_info = 2131558505;

    public static final int aoc_component_user_info_wide = 2131558506;

    public static final int aoc_component_user_young_info = 2131558507;

    public static final int aoc_dialog_carlimit_listen = 2131558508;

    public static final int aoc_feed_header_view = 2131558509;

    public static final int aoc_feed_seek_bar = 2131558510;

    public static final int aoc_feed_sw_seek_bar = 2131558511;

    public static final int aoc_feed_swc_seek_bar = 2131558512;

    public static final int aoc_fragment_author = 2131558513;

    public static final int aoc_fragment_author_port = 2131558514;

    public static final int aoc_fragment_author_square = 2131558515;

    public static final int aoc_fragment_author_wide = 2131558516;

    public static final int aoc_fragment_author_young = 2131558517;

    public static final int aoc_fragment_author_young_port = 2131558518;

    public static final int aoc_fragment_author_young_square = 2131558519;

    public static final int aoc_fragment_feed_article = 2131558520;

    public static final int aoc_fragment_feed_clear_screen = 2131558521;

    public static final int aoc_fragment_feed_hot = 2131558522;

    public static final int aoc_fragment_feed_listen_hot = 2131558523;

    public static final int aoc_fragment_feed_listen_mixcollect = 2131558524;

    public static final int aoc_fragment_feed_listen_recommend = 2131558525;

    public static final int aoc_fragment_feed_listen_selected = 2131558526;

    public static final int aoc_fragment_feed_mixcollect = 2131558527;

    public static final int aoc_fragment_feed_projection = 2131558528;

    public static final int aoc_fragment_feed_recommend = 2131558529;

    public static final int aoc_fragment_feed_selected = 2131558530;

    public static final int aoc_fragment_feed_sw_recommend = 2131558531;

    public static final int aoc_fragment_feed_swc_recommend = 2131558532;

    public static final int aoc_fragment_home = 2131558533;

    public static final int aoc_fragment_home_view_pager = 2131558534;

    public static final int aoc_fragment_image = 2131558535;

    public static final int aoc_fragment_multi_column_card = 2131558536;

    public static final int aoc_fragment_multi_feed = 2131558537;

    public static final int aoc_fragment_series_main_page = 2131558538;

    public static final int aoc_fragment_series_personal_page = 2131558539;

    public static final int aoc_fragment_series_recommend = 2131558540;

    public static final int aoc_fragment_small_window = 2131558541;

    public static final int aoc_fragment_switch_feed = 2131558542;

    public static final int aoc_hot_bar = 2131558543;

    public static final int aoc_hot_list_fragment = 2131558544;

    public static final int aoc_hot_list_item = 2131558545;

    public static final int aoc_image_error_view = 2131558546;

    public static final int aoc_image_loading = 2131558547;

    public static final int aoc_item_author_content_article = 2131558548;

    public static final int aoc_item_author_content_fond = 2131558549;

    public static final int aoc_item_author_content_item = 2131558550;

    public static final int aoc_item_clear_screen_video = 2131558551;

    public static final int aoc_item_common_card = 2131558552;

    public static final int aoc_item_common_card_placeholder = 2131558553;

    public static final int aoc_item_feeditem_listen = 2131558554;

    public static final int aoc_item_feeditem_listen_episode = 2131558555;

    public static final int aoc_item_feeditem_listen_episode_wide = 2131558556;

    public static final int aoc_item_feeditem_listen_mixcollect = 2131558557;

    public static final int aoc_item_feeditem_listen_mixcollect_entry_title = 2131558558;

    public static final int aoc_item_feeditem_listen_title = 2131558559;

    public static final int aoc_item_feeditem_listen_wide = 2131558560;

    public static final int aoc_item_feeditem_special = 2131558561;

    public static final int aoc_item_feeditem_sw_video = 2131558562;

    public static final int aoc_item_feeditem_sw_video_detail = 2131558563;

    public static final int aoc_item_feeditem_swc_video = 2131558564;

    public static final int aoc_item_feeditem_swc_video_detail = 2131558565;

    public static final int aoc_item_feeditem_video = 2131558566;

    public static final int aoc_item_feeditem_video_detail = 2131558567;

    public static final int aoc_item_feeditem_video_detail_wide = 2131558568;

    public static final int aoc_item_feeditem_video_mask = 2131558569;

    public static final int aoc_item_feeditem_video_projection = 2131558570;

    public static final int aoc_item_feeditem_video_wide = 2131558571;

    public static final int aoc_item_feeditem_young_video = 2131558572;

    public static final int aoc_item_feeditem_young_video_detail = 2131558573;

    public static final int aoc_item_hot_feed_card = 2131558574;

    public static final int aoc_item_hot_feed_card_placeholder = 2131558575;

    public static final int aoc_item_longvideo_card = 2131558576;

    public static final int aoc_item_longvideo_card_placeholder = 2131558577;

    public static final int aoc_item_multi_column_card = 2131558578;

    public static final int aoc_item_series_multi_feed_item = 2131558579;

    public static final int aoc_layout_loading = 2131558580;

    public static final int aoc_listen_forward_playlist_fragment = 2131558581;

    public static final int aoc_listen_play_list_fragment = 2131558582;

    public static final int aoc_listen_play_list_item = 2131558583;

    public static final int aoc_listen_wave_view = 2131558584;

    public static final int aoc_mask_layer_fragment = 2131558585;

    public static final int aoc_mask_layer_normal_option = 2131558586;

    public static final int aoc_menu_layout = 2131558587;

    public static final int aoc_menu_layout_for_video_detail = 2131558588;

    public static final int aoc_menu_layout_for_video_detail_wide = 2131558589;

    public static final int aoc_menu_listen_aweme = 2131558590;

    public static final int aoc_menu_listen_aweme_wide = 2131558591;

    public static final int aoc_menu_mute = 2131558592;

    public static final int aoc_menu_watch_aweme = 2131558593;

    public static final int aoc_menu_watch_aweme_wide = 2131558594;

    public static final int aoc_mixcollect_playlist_error_view = 2131558595;

    public static final int aoc_mixcollect_playlist_error_view_wide = 2131558596;

    public static final int aoc_mixcollect_playlist_footer_view = 2131558597;

    public static final int aoc_mixcollect_playlist_fragment = 2131558598;

    public static final int aoc_mixcollect_playlist_item = 2131558599;

    public static final int aoc_mixcollect_playlist_item_wide = 2131558600;

    public static final int aoc_mixcollect_playlist_loading = 2131558601;

    public static final int aoc_mixcollect_playlist_loading_wide = 2131558602;

    public static final int aoc_mixcollect_playlist_nomore_view = 2131558603;

    public static final int aoc_mixcollect_playlist_nomore_view_wide = 2131558604;

    public static final int aoc_mixcollect_playlist_popup_fragment = 2131558605;

    public static final int aoc_popup_dialog_fragment = 2131558606;

    public static final int aoc_popup_fragment = 2131558607;

    public static final int aoc_popup_sw_center_fragment = 2131558608;

    public static final int aoc_popup_sw_fragment = 2131558609;

    public static final int aoc_popup_swc_center_fragment = 2131558610;

    public static final int aoc_popup_swc_fragment = 2131558611;

    public static final int aoc_report_dialog_content = 2131558612;

    public static final int aoc_report_dialog_frame = 2131558613;

    public static final int aoc_report_form = 2131558614;

    public static final int aoc_report_option_item = 2131558615;

    public static final int aoc_report_option_list = 2131558616;

    public static final int aoc_select_episode_playlist_fragment = 2131558617;

    public static final int aoc_select_episode_playlist_item = 2131558618;

    public static final int aoc_select_episode_playlist_item_wide = 2131558619;

    public static final int aoc_select_episode_playlist_popup_fragment = 2131558620;

    public static final int aoc_select_series_playtab_footer = 2131558621;

    public static final int aoc_select_series_playtab_item = 2131558622;

    public static final int aoc_series_charge_toast = 2131558623;

    public static final int aoc_series_pay_content = 2131558624;

    public static final int aoc_series_pay_content_wide = 2131558625;

    public static final int aoc_series_pay_popup_fragment = 2131558626;

    public static final int aoc_view_author_content_block = 2131558627;

    public static final int aoc_view_author_content_empty = 2131558628;

    public static final int aoc_view_author_content_error = 2131558629;

    public static final int aoc_view_author_content_fond_invisible = 2131558630;

    public static final int aoc_view_author_content_privacy_count = 2131558631;

    public static final int aoc_view_author_empty = 2131558632;

    public static final int aoc_view_author_error = 2131558633;

    public static final int aoc_view_author_loading = 2131558634;

    public static final int aoc_view_base_entry_card = 2131558635;

    public static final int aoc_view_card_load_error = 2131558636;

    public static final int aoc_view_common_error = 2131558637;

    public static final int aoc_view_common_hand_more = 2131558638;

    public static final int aoc_view_common_load_error = 2131558639;

    public static final int aoc_view_default_empty = 2131558640;

    public static final int aoc_view_default_error = 2131558641;

    public static final int aoc_view_default_hand_more = 2131558642;

    public static final int aoc_view_default_loading = 2131558643;

    public static final int aoc_view_default_no_more = 2131558644;

    public static final int aoc_view_error_night = 2131558645;

    public static final int aoc_view_feed_content_error = 2131558646;

    public static final int aoc_view_feed_sw_content_error = 2131558647;

    public static final int aoc_view_feed_swc_content_error = 2131558648;

    public static final int aoc_view_fullvideo = 2131558649;

    public static final int aoc_view_load_more_pull_up = 2131558650;

    public static final int aoc_view_longvideo_card = 2131558651;

    public static final int aoc_view_longvideo_category_card = 2131558652;

    public static final int aoc_view_qrcode_error = 2131558653;

    public static final int aoc_view_series_personal_entrance = 2131558654;

    public static final int aoc_view_standard_card = 2131558655;

    public static final int aoc_view_swc_empty = 2131558656;

    public static final int aoc_view_swc_error = 2131558657;

    public static final int aoc_view_swc_hand_more = 2131558658;

    public static final int aoc_view_swc_load_error = 2131558659;

    public static final int aoc_view_swc_load_more_pull_up = 2131558660;

    public static final int aoc_view_swc_loading = 2131558661;

    public static final int aoc_view_swc_no_more = 2131558662;

    private layout() {}
  }

  public static final class raw {
    public static final int aoc_video_favorite_dsp = 2131886080;

    private raw() {}
  }

  public static final class string {
    public static final int aoc_author_button_follow = 2131951736;

    public static final int aoc_author_button_follow_requested = 2131951737;

    public static final int aoc_author_button_followed = 2131951738;

    public static final int aoc_author_button_mutual_follow = 2131951739;

    public static final int aoc_author_content_block = 2131951740;

    public static final int aoc_author_content_block_reason = 2131951741;

    public static final int aoc_author_content_empty = 2131951742;

    public static final int aoc_author_content_empty_reason = 2131951743;

    public static final int aoc_author_content_privacy = 2131951744;

    public static final int aoc_author_content_privacy_reason = 2131951745;

    public static final int aoc_author_douyin_label = 2131951746;

    public static final int aoc_author_fond_empty_reason = 2131951747;

    public static final int aoc_author_fond_not_visible = 2131951748;

    public static final int aoc_author_fond_not_visible_reason = 2131951749;

    public static final int aoc_author_homepage = 2131951750;

    public static final int aoc_author_id_label = 2131951751;

    public static final int aoc_author_tab_article = 2131951752;

    public static final int aoc_author_tab_fond = 2131951753;

    public static final int aoc_author_text_follower_count = 2131951754;

    public static final int aoc_author_text_following_count = 2131951755;

    public static final int aoc_author_text_praised_count = 2131951756;

    public static final int aoc_autoplay = 2131951757;

    public static final int aoc_autoplay_off = 2131951758;

    public static final int aoc_autoplay_off_tips = 2131951759;

    public static final int aoc_autoplay_on_tips = 2131951760;

    public static final int aoc_aweme = 2131951761;

    public static final int aoc_button_negative = 2131951762;

    public static final int aoc_button_positive = 2131951763;

    public static final int aoc_cancel_mute = 2131951764;

    public static final int aoc_card_cover_dimension_ratio = 2131951765;

    public static final int aoc_card_cover_dimension_ratio_land = 2131951766;

    public static final int aoc_card_cover_dimension_ratio_longvideo = 2131951767;

    public static final int aoc_carlimit_dialog_content = 2131951768;

    public static final int aoc_carlimit_dialog_continue = 2131951769;

    public static final int aoc_carlimit_dialog_enter_listening = 2131951770;

    public static final int aoc_carlimit_dialog_pause_and_countdown = 2131951771;

    public static final int aoc_carlimit_dialog_tip_title = 2131951772;

    public static final int aoc_carlimit_dialog_title = 2131951773;

    public static final int aoc_carlimit_mask_title = 2131951774;

    public static final int aoc_clear_screen = 2131951775;

    public static final int aoc_click_retry = 2131951776;

    public static final int aoc_collect_cancel = 2131951777;

    public static final int aoc_collect_cancel_failed = 2131951778;

    public static final int aoc_collect_failed = 2131951779;

    public static final int aoc_collect_see_on_app = 2131951780;

    public static final int aoc_collect_success = 2131951781;

    public static final int aoc_comment_collapse = 2131951782;

    public static final int aoc_comment_error_all_empty = 2131951783;

    public static final int aoc_comment_error_part_empty = 2131951784;

    public static final int aoc_comment_expand = 2131951785;

    public static final int aoc_comment_list_empty = 2131951786;

    public static final int aoc_comment_status_days_ago = 2131951787;

    public static final int aoc_comment_status_hours_ago = 2131951788;

    public static final int aoc_comment_status_just_now = 2131951789;

    public static final int aoc_comment_status_minutes_ago = 2131951790;

    public static final int aoc_comment_status_yesterday = 2131951791;

    public static final int aoc_comment_total = 2131951792;

    public static final int aoc_dialog_single_button_style = 2131951793;

    public static final int aoc_dislike = 2131951794;

    public static final int aoc_dislike_decrease_recommend_tip = 2131951795;

    public static final int aoc_dislike_operate_failed = 2131951796;

    public static final int aoc_douyin = 2131951797;

    public static final int aoc_duplicate_report = 2131951798;

    public static final int aoc_entrycard_title_choiceness = 2131951799;

    public static final int aoc_entrycard_title_guessyoulike = 2131951800;

    public static final int aoc_error_digg = 2131951801;

    public static final int aoc_error_follow = 2131951802;

    public static final int aoc_feed_assign_play_complete = 2131951803;

    public static final int aoc_feed_content_desc_expand = 2131951804;

    public static final int aoc_feed_content_desc_fold = 2131951805;

    public static final int aoc_feed_not_assign_video = 2131951806;

    public static final int aoc_feed_pull_down_refresh = 2131951807;

    public static final int aoc_feed_seekbar_content_description = 2131951808;

    public static final int aoc_feed_title = 2131951809;

    public static final int aoc_feed_video_show_full_desc = 2131951810;

    public static final int aoc_goto_login_toast = 2131951811;

    public static final int aoc_hot_bar_title_num = 2131951812;

    public static final int aoc_hot_list = 2131951813;

    public static final int aoc_hot_list_changed = 2131951814;

    public static final int aoc_hot_topic_not_found = 2131951815;

    public static final int aoc_listen_aweme = 2131951816;

    public static final int aoc_listen_feed_item_cover_dimension_ratio = 2131951817;

    public static final int aoc_listen_feed_item_cover_dimension_ratio_port = 2131951818;

    public static final int aoc_listen_feed_item_cover_dimension_ratio_wide = 2131951819;

    public static final int aoc_listen_mixcollect_playlist_title = 2131951820;

    public static final int aoc_listen_mixcollect_playlist_title_inner = 2131951821;

    public static final int aoc_listen_speed_limit_cannot_go_watch = 2131951822;

    public static final int aoc_load_empty = 2131951823;

    public static final int aoc_load_error = 2131951824;

    public static final int aoc_load_error_1 = 2131951825;

    public static final int aoc_load_error_2 = 2131951826;

    public static final int aoc_load_error_3 = 2131951827;

    public static final int aoc_load_error_4 = 2131951828;

    public static final int aoc_load_error_5 = 2131951829;

    public static final int aoc_load_error_network = 2131951830;

    public static final int aoc_load_error_network1 = 2131951831;

    public static final int aoc_load_error_network2 = 2131951832;

    public static final int aoc_load_more = 2131951833;

    public static final int aoc_load_no_more = 2131951834;

    public static final int aoc_load_pull_up = 2131951835;

    public static final int aoc_load_reload = 2131951836;

    public static final int aoc_load_retry = 2131951837;

    public static final int aoc_load_retry_1 = 2131951838;

    public static final int aoc_login_fail = 2131951839;

    public static final int aoc_mixcollect_name = 2131951840;

    public static final int aoc_mixcollect_playlist_episode = 2131951841;

    public static final int aoc_mixcollect_playlist_title = 2131951842;

    public static final int aoc_more = 2131951843;

    public static final int aoc_music_info_default = 2131951844;

    public static final int aoc_music_sound_title_origin = 2131951845;

    public static final int aoc_music_title = 2131951846;

    public static final int aoc_music_title_with_music = 2131951847;

    public static final int aoc_mute_on_tips = 2131951848;

    public static final int aoc_network_not_good = 2131951849;

    public static final int aoc_network_unavailable = 2131951850;

    public static final int aoc_play_list = 2131951851;

    public static final int aoc_play_next_hot_topic = 2131951852;

    public static final int aoc_play_speed = 2131951853;

    public static final int aoc_production_friend = 2131951854;

    public static final int aoc_production_private = 2131951855;

    public static final int aoc_qrcode_title = 2131951856;

    public static final int aoc_reply_comment_collapse = 2131951857;

    public static final int aoc_reply_comment_expand = 2131951858;

    public static final int aoc_reply_comment_expand_more = 2131951859;

    public static final int aoc_report = 2131951860;

    public static final int aoc_report_content_hint = 2131951861;

    public static final int aoc_report_desc = 2131951862;

    public static final int aoc_report_fail = 2131951863;

    public static final int aoc_report_hint = 2131951864;

    public static final int aoc_report_last_step = 2131951865;

    public static final int aoc_report_max_input_length_hint = 2131951866;

    public static final int aoc_report_next_step = 2131951867;

    public static final int aoc_report_reason = 2131951868;

    public static final int aoc_report_redirect_classify = 2131951869;

    public static final int aoc_report_redirect_to_mobile = 2131951870;

    public static final int aoc_report_submit = 2131951871;

    public static final int aoc_report_success = 2131951872;

    public static final int aoc_report_tips = 2131951873;

    public static final int aoc_select_episode_name = 2131951874;

    public static final int aoc_series_charge = 2131951875;

    public static final int aoc_series_charge_fail = 2131951876;

    public static final int aoc_series_charge_success = 2131951877;

    public static final int aoc_series_charged = 2131951878;

    public static final int aoc_series_charged_history = 2131951879;

    public static final int aoc_series_click_to_pay = 2131951880;

    public static final int aoc_series_desc = 2131951881;

    public static final int aoc_series_has_charged_episode = 2131951882;

    public static final int aoc_series_has_watched_episode = 2131951883;

    public static final int aoc_series_history_and_charged = 2131951884;

    public static final int aoc_series_pay_info_hint = 2131951885;

    public static final int aoc_series_pay_title = 2131951886;

    public static final int aoc_series_playing = 2131951887;

    public static final int aoc_series_playlist_episode = 2131951888;

    public static final int aoc_series_playlist_full_title = 2131951889;

    public static final int aoc_series_playlist_updating_title = 2131951890;

    public static final int aoc_series_select_episode_title = 2131951891;

    public static final int aoc_series_title = 2131951892;

    public static final int aoc_series_watched_history = 2131951893;

    public static final int aoc_text_off = 2131951894;

    public static final int aoc_text_on = 2131951895;

    public static final int aoc_tips_of_driving_push = 2131951896;

    public static final int aoc_tips_of_request_audio_focus_fail = 2131951897;

    public static final int aoc_unit_wan = 2131951898;

    public static final int aoc_unit_yi = 2131951899;

    public static final int aoc_video_projection = 2131951900;

    public static final int aoc_video_projection_dialog_title = 2131951901;

    public static final int aoc_video_projection_error_toast = 2131951902;

    public static final int aoc_video_projection_exit = 2131951903;

    public static final int aoc_video_projection_hint = 2131951904;

    public static final int aoc_video_projection_not_allow_toast = 2131951905;

    public static final int aoc_video_projection_success_toast = 2131951906;

    public static final int aoc_voice_author = 2131951907;

    public static final int aoc_voice_auto_play = 2131951908;

    public static final int aoc_voice_back = 2131951909;

    public static final int aoc_voice_cancel_auto_play = 2131951910;

    public static final int aoc_voice_cancel_collect = 2131951911;

    public static final int aoc_voice_cancel_follow = 2131951912;

    public static final int aoc_voice_close = 2131951913;

    public static final int aoc_voice_close_dialog_comment = 2131951914;

    public static final int aoc_voice_close_dialog_hot_list = 2131951915;

    public static final int aoc_voice_close_dialog_more = 2131951916;

    public static final int aoc_voice_close_dialog_play_list = 2131951917;

    public static final int aoc_voice_collect = 2131951918;

    public static final int aoc_voice_digg = 2131951919;

    public static final int aoc_voice_follow = 2131951920;

    public static final int aoc_voice_keep_playing = 2131951921;

    public static final int aoc_voice_list = 2131951922;

    public static final int aoc_voice_listen_douyin = 2131951923;

    public static final int aoc_voice_login_now = 2131951924;

    public static final int aoc_voice_look_douyin = 2131951925;

    public static final int aoc_voice_mix_collect = 2131951926;

    public static final int aoc_voice_more = 2131951927;

    public static final int aoc_voice_mute_cancel = 2131951928;

    public static final int aoc_voice_mute_cancel_select = 2131951929;

    public static final int aoc_voice_mute_select = 2131951930;

    public static final int aoc_voice_not_interested = 2131951931;

    public static final int aoc_voice_not_report = 2131951932;

    public static final int aoc_voice_pause = 2131951933;

    public static final int aoc_voice_play = 2131951934;

    public static final int aoc_voice_play_loop = 2131951935;

    public static final int aoc_voice_play_simple = 2131951936;

    public static final int aoc_voice_reply = 2131951937;

    public static final int aoc_voice_select_episode = 2131951938;

    public static final int aoc_voice_small_window_full_play = 2131951939;

    public static final int aoc_voice_speed = 2131951940;

    public static final int aoc_voice_speed_0_5 = 2131951941;

    public static final int aoc_voice_speed_0_75 = 2131951942;

    public static final int aoc_voice_speed_1_0 = 2131951943;

    public static final int aoc_voice_speed_1_25 = 2131951944;

    public static final int aoc_voice_speed_1_5 = 2131951945;

    public static final int aoc_voice_speed_2_0 = 2131951946;

    public static final int aoc_voice_undigg = 2131951947;

    public static final int aoc_watch_aweme = 2131951948;

    private string() {}
  }

  public static final class style {
    public static final int AocAppTheme = 2132017160;

    public static final int AocAppTheme_BigImage = 2132017161;

    public static final int AocAppTheme_Transparent = 2132017162;

    public static final int AocButton = 2132017163;

    public static final int AocButton_ExtremlySmall = 2132017164;

    public static final int AocButton_Large = 2132017165;

    public static final int AocButton_Medium = 2132017166;

    public static final int AocButton_Small = 2132017167;

    public static final int AocCompatAlertDialog = 2132017168;

    public static final int AocCompatFeedComponent = 2132017169;

    public static final int AocCompatFeedRefreshHeader = 2132017170;

    public static final int AocCompatRadioButton = 2132017171;

    public static final int AocCompatRecyclerView = 2132017172;

    public static final int AocCompatReportOptionList = 2132017173;

    public static final int AocCompatSwitchButton = 2132017174;

    public static final int AocCompatTabLayout = 2132017175;

    public static final int AocMaskLayerHeight = 2132017176;

    public static final int AocMenuText = 2132017177;

    public static final int AocPopupDialog = 2132017178;

    public static final int AocPopupDialogAnim = 2132017179;

    public static final int AocReportContentText = 2132017180;

    public static final int AocTransparent = 2132017181;

    public static final int AuthorFoldTitle = 2132017182;

    public static final int AuthorTabStyle = 2132017183;

    public static final int AwemeTextShadow = 2132017184;

    public static final int Font = 2132017468;

    public static final int Font_Bold = 2132017469;

    public static final int Font_Light = 2132017470;

    public static final int Font_Medium = 2132017471;

    public static final int Font_Medium_H1 = 2132017472;

    public static final int Font_Medium_H10 = 2132017473;

    public static final int Font_Medium_H11 = 2132017474;

    public static final int Font_Medium_H2 = 2132017475;

    public static final int Font_Medium_H3 = 2132017476;

    public static final int Font_Medium_H4 = 2132017477;

    public static final int Font_Medium_H5 = 2132017478;

    public static final int Font_Medium_H6 = 2132017479;

    public static final int Font_Medium_H7 = 2132017480;

    public static final int Font_Medium_H8 = 2132017481;

    public static final int Font_Medium_H9 = 2132017482;

    public static final int Font_Regular = 2132017483;

    public static final int Font_Regular_H1 = 2132017484;

    public static final int Font_Regular_H10 = 2132017485;

    public static final int Font_Regular_H11 = 2132017486;

    public static final int Font_Regular_H2 = 2132017487;

    public static final int Font_Regular_H3 = 2132017488;

    public static final int Font_Regular_H4 = 2132017489;

    public static final int Font_Regular_H5 = 2132017490;

    public static final int Font_Regular_H6 = 2132017491;

    public static final int Font_Regular_H7 = 2132017492;

    public static final int Font_Regular_H8 = 2132017493;

    public static final int Font_Regular_H9 = 2132017494;

    public static final int aoc_common_feed_customized_ui_seek_bar = 2132018263;

    public static final int aoc_listen_seek_bar = 2132018264;

    public static final int base_cube_tab_layout = 2132018285;

    public static final int base_text_line_spacing_1 = 2132018292;

    public static final int base_text_line_spacing_2 = 2132018293;

    public static final int base_text_line_spacing_3 = 2132018294;

    public static final int base_text_line_spacing_4 = 2132018295;

    public static final int base_text_line_spacing_5 = 2132018296;

    public static final int base_text_line_spacing_6 = 2132018297;

    public static final int base_text_line_spacing_7 = 2132018298;

    private style() {}
  }

  public static final class styleable {
    public static final int[] AocCompatPopupView = {2130969467};

    public static final int AocCompatPopupView_popupViewLayout = 0;

    public static final int[] AocCompatToolbar = {2130969845, 2130969849};

    public static final int AocCompatToolbar_toolbarLayout = 0;

    public static final int AocCompatToolbar_toolbar_title = 1;

    public static final int[] AocLoadingLayout = {2130968666};

    public static final int AocLoadingLayout_ballSize = 0;

    public static final int[] AocScrollableLayout = {2130969736};

    public static final int AocScrollableLayout_tabs_marginTop = 0;

    public static final int[] AocStatusLayout = {2130968966, 2130968984, 2130969074, 2130969281, 2130969417};

    public static final int AocStatusLayout_emptyLayout = 0;

    public static final int AocStatusLayout_errorLayout = 1;

    public static final int AocStatusLayout_handMoreLayout = 2;

    public static final int AocStatusLayout_loadingLayout = 3;

    public static final int AocStatusLayout_noMoreLayout = 4;

    private styleable() {}
  }
}
