/*
 * Holds one named int constant per string entry, so other code can refer to each entry by a symbol
 * rather than by a bare number. Every member is a static final int with a constant initializer,
 * and the private constructor leaves the static fields as the only way in. Values start at
 * 0x7f0f0000 and rise by exactly one per field in declaration order, and that order is the ASCII
 * order of the names. Because each field is a compile-time constant, Java copies its value into
 * every class that reads it, so a class built against older values keeps them until it is
 * recompiled.
 */
package video.totalvideoconverter;

/**
 * Final together with a private constructor, so it can be neither subclassed nor instantiated; its
 * content is 329 fields whose low 16 bits run from 0 at Format to 0x148, which is 328, at xbox.
 */
public final class R$string {
  /**
   * Takes the lowest value, 0x7f0f0000, because ASCII places uppercase letters (0x41 to 0x5A)
   * ahead of lowercase ones (0x61 to 0x7A), so the five capitalised names open the list before any
   * name that starts with a lowercase letter.
   */
  public static final int Format = 0x7f0f0000;

  /**
   * Sits at offset 1, one above Format; a new field that sorts between these two would push Length
   * and every later field up by one, and any class compiled against the old numbers would keep
   * them because the values are inlined.
   */
  public static final int Length = 0x7f0f0001;

  public static final int Privacy_l = 0x7f0f0002;

  public static final int Resolution = 0x7f0f0003;

  /**
   * Closes the capitalised block at offset 4, and the next field continues at offset 5 with no
   * gap, so for every field the low 16 bits equal its zero-based position in the declaration list.
   */
  public static final int Size = 0x7f0f0004;

  /**
   * Within a shared prefix the first differing character decides the order: action comes before
   * activity because o (0x6F) is below v (0x76), and bar, menu and mode order the three action
   * names the same way.
   */
  public static final int abc_action_bar_home_description = 0x7f0f0005;

  public static final int abc_action_bar_up_description = 0x7f0f0006;

  public static final int abc_action_menu_overflow_description = 0x7f0f0007;

  public static final int abc_action_mode_done = 0x7f0f0008;

  public static final int abc_activity_chooser_view_see_all = 0x7f0f0009;

  /**
   * Follows abc_activity_chooser_view_see_all because at the first differing position the
   * underscore, 0x5F, is below lowercase c, 0x63; the same rule decides every neighbouring pair
   * here where one name has an underscore and the other a letter.
   */
  public static final int abc_activitychooserview_choose_application = 0x7f0f000a;

  public static final int abc_capital_off = 0x7f0f000b;

  public static final int abc_capital_on = 0x7f0f000c;

  public static final int abc_menu_alt_shortcut_label = 0x7f0f000d;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f0f000e;

  public static final int abc_menu_delete_shortcut_label = 0x7f0f000f;

  public static final int abc_menu_enter_shortcut_label = 0x7f0f0010;

  public static final int abc_menu_function_shortcut_label = 0x7f0f0011;

  public static final int abc_menu_meta_shortcut_label = 0x7f0f0012;

  public static final int abc_menu_shift_shortcut_label = 0x7f0f0013;

  public static final int abc_menu_space_shortcut_label = 0x7f0f0014;

  public static final int abc_menu_sym_shortcut_label = 0x7f0f0015;

  public static final int abc_prepend_shortcut_label = 0x7f0f0016;

  public static final int abc_search_hint = 0x7f0f0017;

  public static final int abc_searchview_description_clear = 0x7f0f0018;

  public static final int abc_searchview_description_query = 0x7f0f0019;

  public static final int abc_searchview_description_search = 0x7f0f001a;

  public static final int abc_searchview_description_submit = 0x7f0f001b;

  public static final int abc_searchview_description_voice = 0x7f0f001c;

  public static final int abc_shareactionprovider_share_with = 0x7f0f001d;

  public static final int abc_shareactionprovider_share_with_application = 0x7f0f001e;

  public static final int abc_toolbar_collapse_description = 0x7f0f001f;

  /**
   * Sits at offset 32, that is 0x7f0f0000 plus 0x20; subtracting 0x7f0f0000 from any value here
   * gives the field's zero-based position, so this is the thirty-third field declared.
   */
  public static final int ad_attribution = 0x7f0f0020;

  public static final int android = 0x7f0f0021;

  public static final int androidx_startup = 0x7f0f0022;

  public static final int app_folder_name = 0x7f0f0023;

  public static final int app_name = 0x7f0f0024;

  public static final int appbar_scrolling_view_behavior = 0x7f0f0025;

  public static final int apple = 0x7f0f0026;

  public static final int appsettings = 0x7f0f0027;

  public static final int audio_con = 0x7f0f0028;

  public static final int avi = 0x7f0f0029;

  public static final int blackberry = 0x7f0f002a;

  /**
   * Offset 43 (0x2B); it precedes bottomsheet_action_collapse at 44 because the underscore sorts
   * below s, so two spellings of one word prefix do not group together.
   */
  public static final int bottom_sheet_behavior = 0x7f0f002b;

  public static final int bottomsheet_action_collapse = 0x7f0f002c;

  public static final int bottomsheet_action_expand = 0x7f0f002d;

  public static final int bottomsheet_action_expand_halfway = 0x7f0f002e;

  public static final int bottomsheet_drag_handle_clicked = 0x7f0f002f;

  public static final int bottomsheet_drag_handle_content_description = 0x7f0f0030;

  public static final int camera_temp_file_error_easy_photos = 0x7f0f0031;

  public static final int cancel_easy_photos = 0x7f0f0032;

  public static final int character_counter_content_description = 0x7f0f0033;

  public static final int character_counter_overflowed_content_description = 0x7f0f0034;

  public static final int character_counter_pattern = 0x7f0f0035;

  public static final int clear_text_end_icon_content_description = 0x7f0f0036;

  /**
   * The fifteen names starting here share one long prefix, so only the text after it orders them:
   * enable, install, notification, unknown, unsupported, update, then updating, where update_
   * precedes updating because the underscore sorts below i.
   */
  public static final int common_google_play_services_enable_button = 0x7f0f0037;

  public static final int common_google_play_services_enable_text = 0x7f0f0038;

  public static final int common_google_play_services_enable_title = 0x7f0f0039;

  public static final int common_google_play_services_install_button = 0x7f0f003a;

  public static final int common_google_play_services_install_text = 0x7f0f003b;

  public static final int common_google_play_services_install_title = 0x7f0f003c;

  public static final int common_google_play_services_notification_channel_name = 0x7f0f003d;

  public static final int common_google_play_services_notification_ticker = 0x7f0f003e;

  public static final int common_google_play_services_unknown_issue = 0x7f0f003f;

  public static final int common_google_play_services_unsupported_text = 0x7f0f0040;

  public static final int common_google_play_services_update_button = 0x7f0f0041;

  public static final int common_google_play_services_update_text = 0x7f0f0042;

  public static final int common_google_play_services_update_title = 0x7f0f0043;

  public static final int common_google_play_services_updating_text = 0x7f0f0044;

  public static final int common_google_play_services_wear_update_text = 0x7f0f0045;

  public static final int common_open_on_phone = 0x7f0f0046;

  public static final int common_permission_alert = 0x7f0f0047;

  /**
   * The four numbered names take consecutive offsets 72 through 75 (0x48 to 0x4B), ordered by
   * their final digit, and common_permission_goto follows at 76 because g sorts after f.
   */
  public static final int common_permission_fail_1 = 0x7f0f0048;

  public static final int common_permission_fail_2 = 0x7f0f0049;

  public static final int common_permission_fail_3 = 0x7f0f004a;

  public static final int common_permission_fail_4 = 0x7f0f004b;

  public static final int common_permission_goto = 0x7f0f004c;

  public static final int common_permission_storage = 0x7f0f004d;

  public static final int common_signin_button_text = 0x7f0f004e;

  public static final int common_signin_button_text_long = 0x7f0f004f;

  public static final int copy_toast_msg = 0x7f0f0050;

  /**
   * Offset 81; digits (0x30 to 0x39) sort below every letter, so the nine numbered crop names fill
   * offsets 81 through 89 and crop_landscape comes next at 90, which is 0x5A.
   */
  public static final int crop_12 = 0x7f0f0051;

  public static final int crop_21 = 0x7f0f0052;

  public static final int crop_23 = 0x7f0f0053;

  public static final int crop_32 = 0x7f0f0054;

  public static final int crop_43 = 0x7f0f0055;

  public static final int crop_45 = 0x7f0f0056;

  public static final int crop_54 = 0x7f0f0057;

  public static final int crop_57 = 0x7f0f0058;

  public static final int crop_75 = 0x7f0f0059;

  public static final int crop_landscape = 0x7f0f005a;

  public static final int crop_original = 0x7f0f005b;

  public static final int crop_portrait = 0x7f0f005c;

  public static final int crop_square = 0x7f0f005d;

  public static final int crop_ultrawide = 0x7f0f005e;

  public static final int crop_univision = 0x7f0f005f;

  public static final int crop_whatsapp = 0x7f0f0060;

  /**
   * Offset 97; a name that is a prefix of another sorts first, so custom precedes custom_43 at 98
   * and the other custom_ names after it.
   */
  public static final int custom = 0x7f0f0061;

  public static final int custom_43 = 0x7f0f0062;

  public static final int custom_45 = 0x7f0f0063;

  public static final int custom_landscape = 0x7f0f0064;

  public static final int custom_portrait = 0x7f0f0065;

  public static final int custom_square = 0x7f0f0066;

  /**
   * Offset 103 (0x67), directly below descpermission at 104 by the same prefix rule.
   */
  public static final int desc = 0x7f0f0067;

  public static final int descpermission = 0x7f0f0068;

  public static final int dkplayer_continue_play = 0x7f0f0069;

  public static final int dkplayer_error_message = 0x7f0f006a;

  public static final int dkplayer_lock_tip = 0x7f0f006b;

  public static final int dkplayer_locked = 0x7f0f006c;

  public static final int dkplayer_replay = 0x7f0f006d;

  public static final int dkplayer_retry = 0x7f0f006e;

  public static final int dkplayer_unlocked = 0x7f0f006f;

  public static final int dkplayer_wifi_tip = 0x7f0f0070;

  public static final int done_easy_photos = 0x7f0f0071;

  public static final int download_effect_edit = 0x7f0f0072;

  public static final int easycrop = 0x7f0f0073;

  public static final int edit_easy_photos = 0x7f0f0074;

  public static final int empty_easy_photos = 0x7f0f0075;

  public static final int error_a11y_label = 0x7f0f0076;

  public static final int error_icon_content_description = 0x7f0f0077;

  public static final int exposed_dropdown_menu_content_description = 0x7f0f0078;

  public static final int fab_transformation_scrim_behavior = 0x7f0f0079;

  public static final int fab_transformation_sheet_behavior = 0x7f0f007a;

  public static final int facebook = 0x7f0f007b;

  public static final int fallback_menu_item_copy_link = 0x7f0f007c;

  public static final int fallback_menu_item_open_in_browser = 0x7f0f007d;

  public static final int fallback_menu_item_share_link = 0x7f0f007e;

  public static final int fb_portrait = 0x7f0f007f;

  public static final int flv = 0x7f0f0080;

  public static final int gallery_all_media = 0x7f0f0081;

  public static final int gif_easy_photos = 0x7f0f0082;

  public static final int gif_not_support = 0x7f0f0083;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f0f0084;

  public static final int icon_content_description = 0x7f0f0085;

  public static final int insta_portrait = 0x7f0f0086;

  public static final int instgram = 0x7f0f0087;

  public static final int item_view_role_description = 0x7f0f0088;

  public static final int landscape = 0x7f0f0089;

  public static final int location = 0x7f0f008a;

  /**
   * The eleven names from here take offsets 139 through 149 and all come before main_trim_video at
   * 150, because the digit 3 at the second position sorts below the letter a.
   */
  public static final int m3_sys_motion_easing_emphasized = 0x7f0f008b;

  public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f0f008c;

  public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f0f008d;

  public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f0f008e;

  public static final int m3_sys_motion_easing_legacy = 0x7f0f008f;

  public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f0f0090;

  public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f0f0091;

  public static final int m3_sys_motion_easing_linear = 0x7f0f0092;

  public static final int m3_sys_motion_easing_standard = 0x7f0f0093;

  public static final int m3_sys_motion_easing_standard_accelerate = 0x7f0f0094;

  public static final int m3_sys_motion_easing_standard_decelerate = 0x7f0f0095;

  public static final int main_trim_video = 0x7f0f0096;

  public static final int material_clock_display_divider = 0x7f0f0097;

  public static final int material_clock_toggle_content_description = 0x7f0f0098;

  public static final int material_hour_selection = 0x7f0f0099;

  public static final int material_hour_suffix = 0x7f0f009a;

  public static final int material_minute_selection = 0x7f0f009b;

  public static final int material_minute_suffix = 0x7f0f009c;

  public static final int material_motion_easing_accelerated = 0x7f0f009d;

  public static final int material_motion_easing_decelerated = 0x7f0f009e;

  public static final int material_motion_easing_emphasized = 0x7f0f009f;

  public static final int material_motion_easing_linear = 0x7f0f00a0;

  public static final int material_motion_easing_standard = 0x7f0f00a1;

  public static final int material_slider_range_end = 0x7f0f00a2;

  public static final int material_slider_range_start = 0x7f0f00a3;

  public static final int material_timepicker_am = 0x7f0f00a4;

  public static final int material_timepicker_clock_mode_description = 0x7f0f00a5;

  public static final int material_timepicker_hour = 0x7f0f00a6;

  public static final int material_timepicker_minute = 0x7f0f00a7;

  public static final int material_timepicker_pm = 0x7f0f00a8;

  public static final int material_timepicker_select_time = 0x7f0f00a9;

  public static final int material_timepicker_text_input_mode_description = 0x7f0f00aa;

  /**
   * Offset 171 (0xAB); media_sdcard_not_ready and media_storage follow at 172 and 173 by the
   * prefix rule, and mergeaudio comes at 174 because d sorts below r at the third character.
   */
  public static final int media = 0x7f0f00ab;

  public static final int media_sdcard_not_ready = 0x7f0f00ac;

  public static final int media_storage = 0x7f0f00ad;

  public static final int mergeaudio = 0x7f0f00ae;

  /**
   * The second character orders mkv, mov and mp4, and mp4 precedes mpeg because the digit 4 sorts
   * below e.
   */
  public static final int mkv = 0x7f0f00af;

  public static final int mov = 0x7f0f00b0;

  public static final int mp4 = 0x7f0f00b1;

  public static final int mpeg = 0x7f0f00b2;

  public static final int msg_no_camera_easy_photos = 0x7f0f00b3;

  public static final int msg_permission = 0x7f0f00b4;

  /**
   * Fifty-six names sharing one prefix run from here at offset 181 (0xB5) to
   * mtrl_timepicker_confirm at 236 (0xEC); 181 plus 55 gives 236, so no value inside the run is
   * skipped.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f0f00b5;

  public static final int mtrl_checkbox_button_icon_path_checked = 0x7f0f00b6;

  public static final int mtrl_checkbox_button_icon_path_group_name = 0x7f0f00b7;

  public static final int mtrl_checkbox_button_icon_path_indeterminate = 0x7f0f00b8;

  public static final int mtrl_checkbox_button_icon_path_name = 0x7f0f00b9;

  public static final int mtrl_checkbox_button_path_checked = 0x7f0f00ba;

  public static final int mtrl_checkbox_button_path_group_name = 0x7f0f00bb;

  public static final int mtrl_checkbox_button_path_name = 0x7f0f00bc;

  public static final int mtrl_checkbox_button_path_unchecked = 0x7f0f00bd;

  public static final int mtrl_checkbox_state_description_checked = 0x7f0f00be;

  public static final int mtrl_checkbox_state_description_indeterminate = 0x7f0f00bf;

  public static final int mtrl_checkbox_state_description_unchecked = 0x7f0f00c0;

  public static final int mtrl_chip_close_icon_content_description = 0x7f0f00c1;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f0f00c2;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f0f00c3;

  public static final int mtrl_picker_a11y_next_month = 0x7f0f00c4;

  public static final int mtrl_picker_a11y_prev_month = 0x7f0f00c5;

  public static final int mtrl_picker_announce_current_selection = 0x7f0f00c6;

  public static final int mtrl_picker_cancel = 0x7f0f00c7;

  public static final int mtrl_picker_confirm = 0x7f0f00c8;

  public static final int mtrl_picker_date_header_selected = 0x7f0f00c9;

  public static final int mtrl_picker_date_header_title = 0x7f0f00ca;

  public static final int mtrl_picker_date_header_unselected = 0x7f0f00cb;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f0f00cc;

  public static final int mtrl_picker_invalid_format = 0x7f0f00cd;

  public static final int mtrl_picker_invalid_format_example = 0x7f0f00ce;

  public static final int mtrl_picker_invalid_format_use = 0x7f0f00cf;

  public static final int mtrl_picker_invalid_range = 0x7f0f00d0;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f0f00d1;

  public static final int mtrl_picker_out_of_range = 0x7f0f00d2;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f0f00d3;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f0f00d4;

  public static final int mtrl_picker_range_header_selected = 0x7f0f00d5;

  public static final int mtrl_picker_range_header_title = 0x7f0f00d6;

  public static final int mtrl_picker_range_header_unselected = 0x7f0f00d7;

  public static final int mtrl_picker_save = 0x7f0f00d8;

  public static final int mtrl_picker_text_input_date_hint = 0x7f0f00d9;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f0f00da;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f0f00db;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f0f00dc;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f0f00dd;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f0f00de;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f0f00df;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f0f00e0;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f0f00e1;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f0f00e2;

  public static final int mtrl_switch_thumb_group_name = 0x7f0f00e3;

  public static final int mtrl_switch_thumb_path_checked = 0x7f0f00e4;

  public static final int mtrl_switch_thumb_path_morphing = 0x7f0f00e5;

  public static final int mtrl_switch_thumb_path_name = 0x7f0f00e6;

  public static final int mtrl_switch_thumb_path_pressed = 0x7f0f00e7;

  public static final int mtrl_switch_thumb_path_unchecked = 0x7f0f00e8;

  public static final int mtrl_switch_track_decoration_path = 0x7f0f00e9;

  public static final int mtrl_switch_track_path = 0x7f0f00ea;

  public static final int mtrl_timepicker_cancel = 0x7f0f00eb;

  public static final int mtrl_timepicker_confirm = 0x7f0f00ec;

  /**
   * Offset 237, ahead of myaudio at 238 because the underscore, 0x5F, sorts below lowercase a,
   * 0x61.
   */
  public static final int my_media = 0x7f0f00ed;

  public static final int myaudio = 0x7f0f00ee;

  public static final int next = 0x7f0f00ef;

  public static final int no_camera_permission = 0x7f0f00f0;

  public static final int no_photos_easy_photos = 0x7f0f00f1;

  public static final int no_read_external_storage_permission = 0x7f0f00f2;

  public static final int no_read_phone_state_permission = 0x7f0f00f3;

  public static final int no_record_audio_permission = 0x7f0f00f4;

  public static final int no_record_bluetooth_permission = 0x7f0f00f5;

  public static final int no_videos_easy_photos = 0x7f0f00f6;

  public static final int no_write_external_storage_permission = 0x7f0f00f7;

  /**
   * Offset 248 (0xF8); it precedes offline_notification_title at 249 because e sorts below i, and
   * the seven offline_ names together fill 248 through 254.
   */
  public static final int offline_notification_text = 0x7f0f00f8;

  public static final int offline_notification_title = 0x7f0f00f9;

  public static final int offline_opt_in_confirm = 0x7f0f00fa;

  public static final int offline_opt_in_confirmation = 0x7f0f00fb;

  public static final int offline_opt_in_decline = 0x7f0f00fc;

  public static final int offline_opt_in_message = 0x7f0f00fd;

  public static final int offline_opt_in_title = 0x7f0f00fe;

  public static final int original_easy_photos = 0x7f0f00ff;

  public static final int password_toggle_content_description = 0x7f0f0100;

  public static final int path_password_eye = 0x7f0f0101;

  public static final int path_password_eye_mask_strike_through = 0x7f0f0102;

  public static final int path_password_eye_mask_visible = 0x7f0f0103;

  public static final int path_password_strike_through = 0x7f0f0104;

  /**
   * Offset 261 (0x105); it precedes permission_request at 262 by the prefix rule, and
   * permission_request precedes the names beginning permissions_ at 263 because the underscore
   * sorts below s.
   */
  public static final int permission = 0x7f0f0105;

  public static final int permission_request = 0x7f0f0106;

  public static final int permissions_again_easy_photos = 0x7f0f0107;

  public static final int permissions_die_easy_photos = 0x7f0f0108;

  public static final int picture_selection_easy_photos = 0x7f0f0109;

  public static final int preview_current_number_easy_photos = 0x7f0f010a;

  public static final int privacy = 0x7f0f010b;

  public static final int puzzle_easy_photos = 0x7f0f010c;

  public static final int rate = 0x7f0f010d;

  /**
   * Offset 270; the seven names s1 to s7 fill 270 through 276, and save follows at 277 because
   * digits sort below letters.
   */
  public static final int s1 = 0x7f0f010e;

  public static final int s2 = 0x7f0f010f;

  public static final int s3 = 0x7f0f0110;

  public static final int s4 = 0x7f0f0111;

  public static final int s5 = 0x7f0f0112;

  public static final int s6 = 0x7f0f0113;

  public static final int s7 = 0x7f0f0114;

  /**
   * Offset 277, one below save2 at 278, which it precedes as a prefix of that name.
   */
  public static final int save = 0x7f0f0115;

  public static final int save2 = 0x7f0f0116;

  public static final int sdcard_not_ready = 0x7f0f0117;

  public static final int search_menu_title = 0x7f0f0118;

  public static final int select_puzzle_photos = 0x7f0f0119;

  public static final int selector_action_done_easy_photos = 0x7f0f011a;

  public static final int selector_easy_photos = 0x7f0f011b;

  public static final int selector_folder_all_easy_photos = 0x7f0f011c;

  public static final int selector_folder_all_video_photo_easy_photos = 0x7f0f011d;

  public static final int selector_folder_video_easy_photos = 0x7f0f011e;

  public static final int selector_image_size_error_easy_photos = 0x7f0f011f;

  public static final int selector_image_type_error_easy_photos = 0x7f0f0120;

  public static final int selector_permission_error_easy_photos = 0x7f0f0121;

  public static final int selector_preview_easy_photos = 0x7f0f0122;

  /**
   * Offset 291 (0x123); reach_max_hint precedes the reach_max_image and reach_max_video names
   * because h, i and v sort in that order at the first differing character.
   */
  public static final int selector_reach_max_hint_easy_photos = 0x7f0f0123;

  public static final int selector_reach_max_image_hint_easy_photos = 0x7f0f0124;

  public static final int selector_reach_max_video_hint_easy_photos = 0x7f0f0125;

  public static final int selector_single_type_hint_easy_photos = 0x7f0f0126;

  public static final int share = 0x7f0f0127;

  public static final int sony = 0x7f0f0128;

  public static final int source = 0x7f0f0129;

  public static final int status_bar_notification_info_overflow = 0x7f0f012a;

  public static final int target = 0x7f0f012b;

  public static final int template_easy_photos = 0x7f0f012c;

  public static final int text_sticker_date_easy_photos = 0x7f0f012d;

  public static final int text_sticker_easy_photos = 0x7f0f012e;

  public static final int text_sticker_hint_easy_photos = 0x7f0f012f;

  public static final int text_sticker_hint_name_easy_photos = 0x7f0f0130;

  /**
   * Offset 305 (0x131); the two tip_not_supported names follow tip_error at 307 and 308, with
   * audio before video because a sorts below v.
   */
  public static final int tip_crop_failed = 0x7f0f0131;

  public static final int tip_error = 0x7f0f0132;

  public static final int tip_not_supported_audio = 0x7f0f0133;

  public static final int tip_not_supported_video = 0x7f0f0134;

  /**
   * Offset 309, ahead of tv at 310 because o sorts below v at the second character.
   */
  public static final int totalvideo = 0x7f0f0135;

  /**
   * Offset 310; tv_1 to tv_4 follow at 311 through 314 (0x137 to 0x13A) because a name sorts
   * before the longer names it begins.
   */
  public static final int tv = 0x7f0f0136;

  public static final int tv_1 = 0x7f0f0137;

  public static final int tv_2 = 0x7f0f0138;

  public static final int tv_3 = 0x7f0f0139;

  public static final int tv_4 = 0x7f0f013a;

  public static final int video_duration = 0x7f0f013b;

  public static final int video_easy_photos = 0x7f0f013c;

  public static final int video_selection_easy_photos = 0x7f0f013d;

  /**
   * Offset 318 (0x13E); it comes after the three video_ names at 315 to 317 because the underscore
   * sorts below c.
   */
  public static final int videocodec = 0x7f0f013e;

  /**
   * Offsets 319 to 324 hold the six remaining video names in the order of their sixth character,
   * f, f, m, p, q, s, with videoformat before videofps because o sorts below p.
   */
  public static final int videoformat = 0x7f0f013f;

  public static final int videofps = 0x7f0f0140;

  public static final int videomp3 = 0x7f0f0141;

  public static final int videophoto = 0x7f0f0142;

  public static final int videoquality = 0x7f0f0143;

  public static final int videosize = 0x7f0f0144;

  public static final int windows = 0x7f0f0145;

  public static final int wmv = 0x7f0f0146;

  public static final int write_storage = 0x7f0f0147;

  /**
   * Highest value, 0x7f0f0148; with offsets 0 through 328 each used exactly once, no two fields
   * share a value, so a value found at run time maps back to one name in this class.
   */
  public static final int xbox = 0x7f0f0148;

  /**
   * Private, so no code outside can create an instance; the fields, being compile-time constants,
   * can still be read without an object and can serve as case labels in a switch.
   */
  private R$string() {}
}
