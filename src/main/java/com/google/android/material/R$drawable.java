/*
 * Maps drawable names to fixed int identifiers, one public static final int per name, with nothing
 * that reads or changes them. Most fields get their value in the declaration, so javac copies that
 * number into any class that reads them. Nine fields are declared without a value and are set in
 * the static block at the end, so readers load them from this class at run time, which runs that
 * block first. All values lie between 2131165218 and 2131165554, no two fields share one, and they
 * rise in the same order as the names compared character by character.
 */
package com.google.android.material;

/**
 * Final, with only a private constructor, so it cannot be subclassed or instantiated and offers
 * nothing but its static fields.
 */
public final class R$drawable {
    /**
     * This is the lowest value in the class, and the initialized fields climb one at a time from
     * here: abc_ab_share_pack_mtrl_alpha is 2131165218 and abc_action_bar_item_background_material
     * is 2131165219. Keeping that ordering means a name inserted alphabetically takes an unused
     * value between its neighbours.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165218;
    public static final int abc_action_bar_item_background_material = 2131165219;
    public static final int abc_btn_borderless_material = 2131165220;
    public static final int abc_btn_check_material = 2131165221;
    public static final int abc_btn_check_material_anim = 2131165222;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165223;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165224;
    public static final int abc_btn_colored_material = 2131165225;
    public static final int abc_btn_default_mtrl_shape = 2131165226;
    public static final int abc_btn_radio_material = 2131165227;
    public static final int abc_btn_radio_material_anim = 2131165228;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165229;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165230;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165231;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165232;
    public static final int abc_cab_background_internal_bg = 2131165233;
    public static final int abc_cab_background_top_material = 2131165234;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165235;
    public static final int abc_control_background_material = 2131165236;
    public static final int abc_dialog_material_background = 2131165237;
    public static final int abc_edit_text_material = 2131165238;
    public static final int abc_ic_ab_back_material = 2131165239;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165240;
    public static final int abc_ic_clear_material = 2131165241;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165242;
    public static final int abc_ic_go_search_api_material = 2131165243;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165244;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165245;
    public static final int abc_ic_menu_overflow_material = 2131165246;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165247;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165248;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165249;
    public static final int abc_ic_search_api_material = 2131165250;
    public static final int abc_ic_voice_search_api_material = 2131165251;
    public static final int abc_item_background_holo_dark = 2131165252;
    public static final int abc_item_background_holo_light = 2131165253;
    public static final int abc_list_divider_material = 2131165254;
    public static final int abc_list_divider_mtrl_alpha = 2131165255;
    public static final int abc_list_focused_holo = 2131165256;
    public static final int abc_list_longpressed_holo = 2131165257;
    public static final int abc_list_pressed_holo_dark = 2131165258;
    public static final int abc_list_pressed_holo_light = 2131165259;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165260;
    public static final int abc_list_selector_background_transition_holo_light = 2131165261;
    public static final int abc_list_selector_disabled_holo_dark = 2131165262;
    public static final int abc_list_selector_disabled_holo_light = 2131165263;
    public static final int abc_list_selector_holo_dark = 2131165264;
    public static final int abc_list_selector_holo_light = 2131165265;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165266;
    public static final int abc_popup_background_mtrl_mult = 2131165267;
    public static final int abc_ratingbar_indicator_material = 2131165268;
    public static final int abc_ratingbar_material = 2131165269;
    public static final int abc_ratingbar_small_material = 2131165270;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165271;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165272;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165273;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165274;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165275;
    public static final int abc_seekbar_thumb_material = 2131165276;
    public static final int abc_seekbar_tick_mark_material = 2131165277;
    public static final int abc_seekbar_track_material = 2131165278;
    public static final int abc_spinner_mtrl_am_alpha = 2131165279;
    public static final int abc_spinner_textfield_background_material = 2131165280;
    public static final int abc_star_black_48dp = 2131165281;
    public static final int abc_star_half_black_48dp = 2131165282;
    public static final int abc_switch_thumb_material = 2131165283;
    public static final int abc_switch_track_mtrl_alpha = 2131165284;
    public static final int abc_tab_indicator_material = 2131165285;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165286;
    public static final int abc_text_cursor_material = 2131165287;
    public static final int abc_text_select_handle_left_mtrl = 2131165288;
    public static final int abc_text_select_handle_middle_mtrl = 2131165289;
    public static final int abc_text_select_handle_right_mtrl = 2131165290;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165291;
    public static final int abc_textfield_default_mtrl_alpha = 2131165292;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165293;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165294;
    public static final int abc_textfield_search_material = 2131165295;
    public static final int abc_vector_test = 2131165296;
    /**
     * Numbering is not contiguous: abc_vector_test is 2131165296 and this is 2131165301, a step of
     * five, so no identifier can be derived by adding an offset to another.
     */
    public static final int avd_hide_password = 2131165301;
    public static final int avd_show_password = 2131165302;
    public static final int btn_checkbox_checked_mtrl = 2131165322;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165323;
    public static final int btn_checkbox_unchecked_mtrl = 2131165324;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165325;
    public static final int btn_radio_off_mtrl = 2131165326;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165327;
    public static final int btn_radio_on_mtrl = 2131165328;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165329;
    public static final int design_fab_background = 2131165359;
    public static final int design_ic_visibility = 2131165360;
    public static final int design_ic_visibility_off = 2131165361;
    /**
     * design_ic_visibility_off is 2131165361 and this is 2131165363. The value between them,
     * 2131165362, belongs to design_password_eye, which is assigned in the static block rather
     * than here.
     */
    public static final int design_snackbar_background = 2131165363;
    public static final int ic_clock_black_24dp = 2131165423;
    public static final int ic_keyboard_black_24dp = 2131165429;
    public static final int ic_m3_chip_check = 2131165430;
    public static final int ic_m3_chip_checked_circle = 2131165431;
    public static final int ic_m3_chip_close = 2131165432;
    public static final int ic_mtrl_checked_circle = 2131165434;
    public static final int ic_mtrl_chip_checked_black = 2131165435;
    public static final int ic_mtrl_chip_checked_circle = 2131165436;
    public static final int ic_mtrl_chip_close_circle = 2131165437;
    public static final int m3_appbar_background = 2131165462;
    public static final int m3_popupmenu_background_overlay = 2131165463;
    public static final int m3_radiobutton_ripple = 2131165464;
    public static final int m3_selection_control_ripple = 2131165465;
    public static final int m3_tabs_background = 2131165466;
    public static final int m3_tabs_line_indicator = 2131165467;
    public static final int m3_tabs_rounded_line_indicator = 2131165468;
    public static final int m3_tabs_transparent_background = 2131165469;
    public static final int material_cursor_drawable = 2131165470;
    public static final int material_ic_clear_black_24dp = 2131165472;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165474;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165475;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165476;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165477;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131165478;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131165479;
    public static final int mtrl_bottomsheet_drag_handle = 2131165487;
    /**
     * As a blank final this must be set exactly once in the static block, or the class does not
     * compile. Its value there, 2131165489, sits between mtrl_checkbox_button at 2131165488 and
     * mtrl_checkbox_button_icon at 2131165490.
     */
    public static final int mtrl_checkbox_button_checked_unchecked;
    public static final int mtrl_checkbox_button_icon;
    /**
     * The initialized run resumes at 2131165491, directly after the 2131165490 that the static
     * block gives to mtrl_checkbox_button_icon.
     */
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131165491;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131165492;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131165493;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131165494;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131165495;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131165496;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131165497;
    public static final int mtrl_dialog_background = 2131165498;
    /**
     * This blank final gets 2131165499 from the static block, between mtrl_dialog_background at
     * 2131165498 and mtrl_ic_arrow_drop_down at 2131165500. Because it is not a constant
     * expression it cannot serve as a case label in a switch, unlike its initialized neighbours.
     */
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down = 2131165500;
    public static final int mtrl_ic_arrow_drop_up = 2131165501;
    /**
     * Set to 2131165502 in the static block, which places it between mtrl_ic_arrow_drop_up at
     * 2131165501 and mtrl_ic_check_mark at 2131165503.
     */
    public static final int mtrl_ic_cancel;
    public static final int mtrl_ic_check_mark = 2131165503;
    public static final int mtrl_ic_checkbox_checked = 2131165504;
    public static final int mtrl_ic_checkbox_unchecked = 2131165505;
    public static final int mtrl_ic_error = 2131165506;
    public static final int mtrl_ic_indeterminate = 2131165507;
    public static final int mtrl_navigation_bar_item_background = 2131165508;
    public static final int mtrl_popupmenu_background = 2131165509;
    public static final int mtrl_popupmenu_background_overlay = 2131165510;
    public static final int mtrl_switch_thumb = 2131165511;
    public static final int mtrl_switch_thumb_checked = 2131165512;
    public static final int mtrl_switch_thumb_checked_pressed = 2131165513;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131165514;
    public static final int mtrl_switch_thumb_pressed = 2131165515;
    public static final int mtrl_switch_thumb_pressed_checked = 2131165516;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131165517;
    public static final int mtrl_switch_thumb_unchecked = 2131165518;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131165519;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131165520;
    public static final int mtrl_switch_track = 2131165521;
    public static final int mtrl_switch_track_decoration = 2131165522;
    public static final int mtrl_tabs_default_indicator = 2131165523;
    public static final int notification_action_background = 2131165525;
    public static final int notification_bg = 2131165526;
    public static final int notification_bg_low = 2131165527;
    public static final int notification_bg_low_normal = 2131165528;
    public static final int notification_bg_low_pressed = 2131165529;
    public static final int notification_bg_normal = 2131165530;
    public static final int notification_bg_normal_pressed = 2131165531;
    public static final int notification_icon_background = 2131165532;
    public static final int notification_template_icon_bg = 2131165533;
    public static final int notification_template_icon_low_bg = 2131165534;
    public static final int notification_tile_bg = 2131165535;
    public static final int notify_panel_notification_icon_bg = 2131165536;
    /**
     * test_level_drawable through tooltip_frame_light hold the three highest values in the class,
     * 2131165552 to 2131165554.
     */
    public static final int test_level_drawable = 2131165552;
    public static final int tooltip_frame_dark = 2131165553;
    public static final int tooltip_frame_light = 2131165554;
    /**
     * These five blank finals are declared after the sorted list, but their values still follow
     * name order. For example, design_password_eye takes 2131165362 between
     * design_ic_visibility_off and design_snackbar_background. Where they are declared has no
     * effect, because the constant fields above are initialized before the static block runs.
     */
    public static final int design_password_eye;
    public static final int material_ic_edit_black_24dp;
    public static final int material_ic_calendar_black_24dp;
    public static final int mtrl_checkbox_button;
    public static final int navigation_empty_icon;

    // Assigned at class initialization so these values are not inlined as compile-time constants
    static {
        // Each of the nine blank finals declared above is assigned once here. Dropping a line
        // leaves that field unassigned, and assigning one twice is also rejected, so either
        // mistake stops compilation. The first read of any of them from another class runs this
        // block, and javac emits a field read rather than a copied number.
        design_password_eye = 2131165362;
        material_ic_calendar_black_24dp = 2131165471;
        material_ic_edit_black_24dp = 2131165473;
        mtrl_checkbox_button = 2131165488;
        // Order inside the block does not matter, because no assignment reads another field and
        // the lines can be rearranged without changing any value.
        mtrl_checkbox_button_checked_unchecked = 2131165489;
        mtrl_checkbox_button_icon = 2131165490;
        mtrl_dropdown_arrow = 2131165499;
        mtrl_ic_cancel = 2131165502;
        // At 2131165524 this is the largest value set in the block, placed between
        // mtrl_tabs_default_indicator at 2131165523 and notification_action_background at
        // 2131165525.
        navigation_empty_icon = 2131165524;
    }

    /**
     * Private and empty, so no instance is ever made and callers reach the fields only through the
     * class name.
     */
    private R$drawable() {
    }
}
