/*
 * Maps drawable resource names to the int identifiers that Android's resource APIs take, for
 * example Context.getDrawable or a view's setImageResource. Most fields are compile-time constants
 * given in their declarations, while seven are blank finals that get their numbers only in the
 * static initializer at the end. Both kinds resolve to fixed numbers once the class is loaded, but
 * other compiled code sees them differently, which matters when a value is changed. No state is
 * shared beyond these constants and no call order is required.
 */
package com.google.android.material;

public final class R$drawable {
    
    /**
     * Values with an initializer are constant variables in the Java sense: the compiler inlines
     * the number into every class that reads the field, so a reader compiled against an old number
     * keeps it until it is itself recompiled.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230812;
    public static final int abc_action_bar_item_background_material = 2131230813;
    public static final int abc_btn_borderless_material = 2131230814;
    public static final int abc_btn_check_material = 2131230815;
    public static final int abc_btn_check_material_anim = 2131230816;
    /**
     * Numbered names such as the _000 and _015 pair sit on consecutive identifiers, 2131230817 and
     * 2131230818, because within a run the numbers rise by one with each declaration.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230817;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230818;
    public static final int abc_btn_colored_material = 2131230819;
    public static final int abc_btn_default_mtrl_shape = 2131230820;
    public static final int abc_btn_radio_material = 2131230821;
    public static final int abc_btn_radio_material_anim = 2131230822;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230823;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230824;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230825;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230826;
    public static final int abc_cab_background_internal_bg = 2131230827;
    public static final int abc_cab_background_top_material = 2131230828;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230829;
    public static final int abc_control_background_material = 2131230830;
    public static final int abc_dialog_material_background = 2131230831;
    public static final int abc_edit_text_material = 2131230832;
    public static final int abc_ic_ab_back_material = 2131230833;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230834;
    public static final int abc_ic_clear_material = 2131230835;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230836;
    public static final int abc_ic_go_search_api_material = 2131230837;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230838;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230839;
    public static final int abc_ic_menu_overflow_material = 2131230840;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230841;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230842;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230843;
    public static final int abc_ic_search_api_material = 2131230844;
    public static final int abc_ic_voice_search_api_material = 2131230845;
    public static final int abc_item_background_holo_dark = 2131230846;
    public static final int abc_item_background_holo_light = 2131230847;
    public static final int abc_list_divider_material = 2131230848;
    public static final int abc_list_divider_mtrl_alpha = 2131230849;
    public static final int abc_list_focused_holo = 2131230850;
    public static final int abc_list_longpressed_holo = 2131230851;
    public static final int abc_list_pressed_holo_dark = 2131230852;
    public static final int abc_list_pressed_holo_light = 2131230853;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230854;
    public static final int abc_list_selector_background_transition_holo_light = 2131230855;
    public static final int abc_list_selector_disabled_holo_dark = 2131230856;
    public static final int abc_list_selector_disabled_holo_light = 2131230857;
    public static final int abc_list_selector_holo_dark = 2131230858;
    public static final int abc_list_selector_holo_light = 2131230859;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230860;
    public static final int abc_popup_background_mtrl_mult = 2131230861;
    public static final int abc_ratingbar_indicator_material = 2131230862;
    public static final int abc_ratingbar_material = 2131230863;
    public static final int abc_ratingbar_small_material = 2131230864;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230865;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230866;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230867;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230868;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230869;
    public static final int abc_seekbar_thumb_material = 2131230870;
    public static final int abc_seekbar_tick_mark_material = 2131230871;
    public static final int abc_seekbar_track_material = 2131230872;
    public static final int abc_spinner_mtrl_am_alpha = 2131230873;
    public static final int abc_spinner_textfield_background_material = 2131230874;
    /**
     * Identifiers here are not a gapless run: the field above holds 2131230874 and this one
     * 2131230877, so code must never compute one drawable's identifier by adding an offset to
     * another.
     */
    public static final int abc_switch_thumb_material = 2131230877;
    public static final int abc_switch_track_mtrl_alpha = 2131230878;
    public static final int abc_tab_indicator_material = 2131230879;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230880;
    public static final int abc_text_cursor_material = 2131230881;
    /**
     * Another jump, from 2131230881 to 2131230885; look identifiers up through these fields rather
     * than relying on declaration order.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230885;
    public static final int abc_textfield_default_mtrl_alpha = 2131230886;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230887;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230888;
    public static final int abc_textfield_search_material = 2131230889;
    public static final int abc_vector_test = 2131230890;
    public static final int avd_hide_password = 2131231269;
    public static final int avd_show_password = 2131231270;
    public static final int btn_checkbox_checked_mtrl = 2131231349;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231350;
    public static final int btn_checkbox_unchecked_mtrl = 2131231351;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231352;
    public static final int btn_radio_off_mtrl = 2131231353;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231354;
    public static final int btn_radio_on_mtrl = 2131231355;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231356;
    public static final int design_fab_background = 2131231371;
    public static final int design_ic_visibility = 2131231372;
    public static final int design_ic_visibility_off = 2131231373;
    /**
     * Declared without a value, so this is a blank final assigned once in the static block below;
     * because it is not a constant expression, it cannot serve as a case label in a switch or as
     * an annotation element value, and other classes read it from this class at run time instead
     * of inlining it.
     */
    public static final int design_password_eye;
    public static final int design_snackbar_background = 2131231375;
    public static final int ic_clock_black_24dp = 2131231461;
    public static final int ic_keyboard_black_24dp = 2131231474;
    public static final int ic_m3_chip_check = 2131231477;
    public static final int ic_m3_chip_checked_circle = 2131231478;
    public static final int ic_m3_chip_close = 2131231479;
    public static final int ic_mtrl_checked_circle = 2131231480;
    public static final int ic_mtrl_chip_checked_black = 2131231481;
    public static final int ic_mtrl_chip_checked_circle = 2131231482;
    public static final int ic_mtrl_chip_close_circle = 2131231483;
    public static final int m3_appbar_background = 2131231589;
    public static final int m3_popupmenu_background_overlay = 2131231590;
    public static final int m3_radiobutton_ripple = 2131231591;
    public static final int m3_selection_control_ripple = 2131231592;
    public static final int m3_tabs_background = 2131231593;
    public static final int m3_tabs_line_indicator = 2131231594;
    public static final int m3_tabs_rounded_line_indicator = 2131231595;
    public static final int m3_tabs_transparent_background = 2131231596;
    public static final int material_cursor_drawable = 2131231602;
    /**
     * This is a blank final like design_password_eye; its value, 2131231603, falls between the
     * constants on the neighbouring lines, 2131231602 and 2131231604, so the numbering stays in
     * step even though the assignment happens later.
     */
    public static final int material_ic_calendar_black_24dp;
    public static final int material_ic_clear_black_24dp = 2131231604;
    public static final int material_ic_edit_black_24dp;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231606;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231607;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231608;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231609;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231610;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231611;
    public static final int mtrl_dialog_background = 2131231612;
    /**
     * Together with mtrl_ic_arrow_drop_down and mtrl_ic_cancel, this sits in the consecutive run
     * from 2131231612 to 2131231617, where constant and blank final fields alternate; editing
     * either kind can introduce a duplicate value that the compiler will not report.
     */
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down;
    public static final int mtrl_ic_arrow_drop_up = 2131231615;
    public static final int mtrl_ic_cancel;
    public static final int mtrl_ic_error = 2131231617;
    public static final int mtrl_navigation_bar_item_background = 2131231618;
    public static final int mtrl_popupmenu_background = 2131231619;
    public static final int mtrl_popupmenu_background_overlay = 2131231620;
    public static final int mtrl_tabs_default_indicator = 2131231621;
    /**
     * Assigned 2131231622 in the static block, between mtrl_tabs_default_indicator at 2131231621
     * and notification_action_background at 2131231623.
     */
    public static final int navigation_empty_icon;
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
    /**
     * The last entries keep rising, 2131231723, then 2131231729 and 2131231730; again the gaps
     * mean the values cannot be derived from a field's position.
     */
    public static final int test_custom_background = 2131231723;
    public static final int tooltip_frame_dark = 2131231729;
    public static final int tooltip_frame_light = 2131231730;

    /**
     * The private constructor stops instantiation, so the fields are only reached statically, as
     * R$drawable.name.
     */
    private R$drawable() {
    }

    static {
        // Runs once when the class is initialized; Java requires each blank final above to be
        // assigned exactly once, so removing a line here fails compilation and assigning a field
        // twice is also an error.
        material_ic_calendar_black_24dp = 2131231603;
        material_ic_edit_black_24dp = 2131231605;
        navigation_empty_icon = 2131231622;
        // The order of assignments here differs from the declaration order, which is harmless
        // because nothing in this block reads the fields; code outside the class ordinarily sees
        // them only after initialization finishes, so it does not observe the default zero.
        design_password_eye = 2131231374;
        mtrl_dropdown_arrow = 2131231613;
        mtrl_ic_arrow_drop_down = 2131231614;
        mtrl_ic_cancel = 2131231616;
    }
}
