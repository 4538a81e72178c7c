/*
 * Holds the integer identifiers under which drawable resources are looked up through the Android
 * resource system. Code passes one of these values to a resources or context call to get the
 * matching image, shape or animation. The class has no behavior and no mutable state, so reading a
 * field needs no setup and no call order. The 249 values run from 0x7f080007 to 0x7f0800ff with no
 * gaps, rising by one per field in the order listed. That order is sorted by name, and every value
 * shares the upper half 0x7f08, so only the low sixteen bits tell two entries apart.
 */
package com.dallelix.ceres;

/**
 * Declared final with no constructor of its own, so it cannot be subclassed, and the default
 * public constructor yields an object with no instance state; the fields are read statically, as
 * R$drawable.name. Each field is a constant variable in the Java sense, so its value is copied
 * into every class that reads it when that class is built. A number changed here therefore does
 * not reach callers built earlier until they are rebuilt as well.
 */
public final class R$drawable {
  /**
   * First entry. In the platform's resource id layout the top byte, 0x7f, is the package byte, the
   * next byte, 0x08, is the type byte shared by every field here, and the low sixteen bits are the
   * entry index, here 7. In decimal the value is 2131230727, which is 0x7f080000 (2131230720) plus
   * 7. Indexes 0 through 6 of this type belong to no field in this class, so an id such as
   * 0x7f080000 matches no constant here.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  public static final int abc_btn_check_material = 0x7f08000a;

  public static final int abc_btn_check_material_anim = 0x7f08000b;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  public static final int abc_btn_colored_material = 0x7f08000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  public static final int abc_btn_radio_material = 0x7f080010;

  public static final int abc_btn_radio_material_anim = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  /**
   * The two switch entries differ only in their numeric suffix and hold neighbouring values, 0x14
   * and 0x15. The suffix is part of the name as it stands, and nothing in this class relates it to
   * the value or to any other entry.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  public static final int abc_cab_background_internal_bg = 0x7f080016;

  public static final int abc_cab_background_top_material = 0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  public static final int abc_control_background_material = 0x7f080019;

  public static final int abc_dialog_material_background = 0x7f08001a;

  public static final int abc_edit_text_material = 0x7f08001b;

  public static final int abc_ic_ab_back_material = 0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  public static final int abc_ic_clear_material = 0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_go_search_api_material = 0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_overflow_material = 0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_search_api_material = 0x7f080027;

  public static final int abc_ic_voice_search_api_material = 0x7f080028;

  public static final int abc_item_background_holo_dark = 0x7f080029;

  public static final int abc_item_background_holo_light = 0x7f08002a;

  public static final int abc_list_divider_material = 0x7f08002b;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;

  public static final int abc_list_focused_holo = 0x7f08002d;

  public static final int abc_list_longpressed_holo = 0x7f08002e;

  public static final int abc_list_pressed_holo_dark = 0x7f08002f;

  public static final int abc_list_pressed_holo_light = 0x7f080030;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;

  public static final int abc_list_selector_holo_dark = 0x7f080035;

  public static final int abc_list_selector_holo_light = 0x7f080036;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;

  public static final int abc_popup_background_mtrl_mult = 0x7f080038;

  public static final int abc_ratingbar_indicator_material = 0x7f080039;

  public static final int abc_ratingbar_material = 0x7f08003a;

  public static final int abc_ratingbar_small_material = 0x7f08003b;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;

  public static final int abc_seekbar_thumb_material = 0x7f080041;

  public static final int abc_seekbar_tick_mark_material = 0x7f080042;

  public static final int abc_seekbar_track_material = 0x7f080043;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;

  public static final int abc_spinner_textfield_background_material = 0x7f080045;

  public static final int abc_star_black_48dp = 0x7f080046;

  public static final int abc_star_half_black_48dp = 0x7f080047;

  public static final int abc_switch_thumb_material = 0x7f080048;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;

  public static final int abc_tab_indicator_material = 0x7f08004a;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;

  public static final int abc_text_cursor_material = 0x7f08004c;

  public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;

  public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;

  public static final int abc_textfield_search_material = 0x7f080054;

  public static final int abc_vector_test = 0x7f080055;

  /**
   * A raw hex id seen elsewhere maps back to a name here by position. Subtract 0x7f080007 and
   * count that many fields past the first. For 0x7f080056 the difference is 0x4f, which is 79, so
   * it is the eightieth field, this one. The step from abc_vector_test at 0x55 shows the run
   * continues unbroken across the change of name prefix.
   */
  public static final int animate_list = 0x7f080056;

  public static final int animate_loading = 0x7f080057;

  public static final int avd_hide_password = 0x7f080058;

  public static final int avd_show_password = 0x7f080059;

  /**
   * The bg_ entries span 0x5a to 0x89, forty-eight values in a row. Nothing in this class ties the
   * segments of a name to the look of the drawable; a lookup uses only the int value, so a name
   * must be taken exactly as written.
   */
  public static final int bg_050506_round_12 = 0x7f08005a;

  public static final int bg_101010_round_12dp = 0x7f08005b;

  public static final int bg_1a877ad8_round_4dp = 0x7f08005c;

  public static final int bg_1a8ac58a_round_4dp = 0x7f08005d;

  public static final int bg_1ac6bf83_round_4dp = 0x7f08005e;

  public static final int bg_1af6ac68_round_4dp = 0x7f08005f;

  public static final int bg_212121_round_16 = 0x7f080060;

  public static final int bg_212121_round_20 = 0x7f080061;

  /**
   * This field and bg_212121_round_22dp just below have distinct names and distinct values, 0x62
   * and 0x63. Nothing here treats them as the same, so a caller that swaps one for the other
   * fetches a different resource.
   */
  public static final int bg_212121_round_22 = 0x7f080062;

  public static final int bg_212121_round_22dp = 0x7f080063;

  public static final int bg_212121_round_24 = 0x7f080064;

  public static final int bg_212121_round_28 = 0x7f080065;

  public static final int bg_292b2b_round_12dp = 0x7f080066;

  public static final int bg_2f2f2f_round_2_end = 0x7f080067;

  public static final int bg_303030_round_37_top = 0x7f080068;

  public static final int bg_343635_round_12dp = 0x7f080069;

  public static final int bg_343635_round_30dp = 0x7f08006a;

  public static final int bg_343635_round_4dp = 0x7f08006b;

  public static final int bg_343635_round_8dp = 0x7f08006c;

  public static final int bg_4b4b4b_round_2dp = 0x7f08006d;

  public static final int bg_4df8fe18_4d9aed38_round_22 = 0x7f08006e;

  public static final int bg_505251_round_30dp = 0x7f08006f;

  public static final int bg_7d7d7d_round_12_stroke = 0x7f080070;

  public static final int bg_9f9480_round_4dp = 0x7f080071;

  public static final int bg_bdeb26_round_2_start = 0x7f080072;

  public static final int bg_black20_round_30dp = 0x7f080073;

  public static final int bg_black20_round_4dp = 0x7f080074;

  public static final int bg_black40_round_4dp = 0x7f080075;

  public static final int bg_black_round_30dp = 0x7f080076;

  /**
   * bg_btn at 0x77 sits between the bg_black entries and bg_cfae7f because the ordering compares
   * characters one by one. The same rule puts bg_black20 and bg_black40 ahead of
   * bg_black_round_30dp, since the digit characters sort before the underscore.
   */
  public static final int bg_btn = 0x7f080077;

  public static final int bg_cfae7f_round_30dp_stroke = 0x7f080078;

  public static final int bg_d8d8d8_100_0 = 0x7f080079;

  public static final int bg_f4cd6f_f7bd50_round_30dp = 0x7f08007a;

  public static final int bg_f4cd6f_f7bd50_round_4dp = 0x7f08007b;

  public static final int bg_f8fe18_9aed38_round_12 = 0x7f08007c;

  public static final int bg_f8fe18_9aed38_round_22 = 0x7f08007d;

  public static final int bg_fee1c0_dab979_round_10dp = 0x7f08007e;

  public static final int bg_ff5959_round_4dp = 0x7f08007f;

  public static final int bg_ffffff_c2c5d5_round_12dp = 0x7f080080;

  public static final int bg_ffffff_fbf2c7_round_12dp = 0x7f080081;

  public static final int bg_ffffff_fce1cc_round_12dp = 0x7f080082;

  public static final int bg_ffffff_round_12dp = 0x7f080083;

  /**
   * The full value 0x7f080084 is 2131230852 in decimal: 2131230720 plus 132, and 132 is 0x84. The
   * same addition turns any field's low byte into the decimal form of its id.
   */
  public static final int bg_splash = 0x7f080084;

  public static final int bg_white10_round_4dp = 0x7f080085;

  public static final int bg_white20_round_22dp = 0x7f080086;

  public static final int bg_white20_round_8dp = 0x7f080087;

  public static final int bg_yellow_round_30dp = 0x7f080088;

  public static final int bg_yellow_round_8dp = 0x7f080089;

  /**
   * The four checkbox and four radio entries occupy 0x8a to 0x91, two runs of four consecutive
   * values. Each state and each transition between states has its own id, so a caller names the
   * exact one it wants.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f08008a;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08008b;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08008c;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08008d;

  public static final int btn_radio_off_mtrl = 0x7f08008e;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08008f;

  public static final int btn_radio_on_mtrl = 0x7f080090;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080091;

  public static final int design_fab_background = 0x7f080092;

  public static final int design_ic_visibility = 0x7f080093;

  public static final int design_ic_visibility_off = 0x7f080094;

  public static final int design_password_eye = 0x7f080095;

  public static final int design_snackbar_background = 0x7f080096;

  public static final int et_code_test1 = 0x7f080097;

  public static final int et_cursor = 0x7f080098;

  public static final int et_login_code = 0x7f080099;

  public static final int fd_bg_white20_round_30dp = 0x7f08009a;

  public static final int fd_btn_login = 0x7f08009b;

  public static final int ic_arrow_left = 0x7f08009c;

  public static final int ic_arrow_right = 0x7f08009d;

  public static final int ic_clock_black_24dp = 0x7f08009e;

  public static final int ic_close = 0x7f08009f;

  public static final int ic_customer = 0x7f0800a0;

  public static final int ic_deal = 0x7f0800a1;

  public static final int ic_home = 0x7f0800a2;

  public static final int ic_keyboard_black_24dp = 0x7f0800a3;

  /**
   * The two launcher entries hold adjacent values, 0xa4 and 0xa5. Each is looked up on its own,
   * and neither value can be derived from the other except through their order in this list.
   */
  public static final int ic_launcher_background = 0x7f0800a4;

  public static final int ic_launcher_foreground = 0x7f0800a5;

  public static final int ic_m3_chip_check = 0x7f0800a6;

  public static final int ic_m3_chip_checked_circle = 0x7f0800a7;

  public static final int ic_m3_chip_close = 0x7f0800a8;

  public static final int ic_mtrl_checked_circle = 0x7f0800a9;

  public static final int ic_mtrl_chip_checked_black = 0x7f0800aa;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0800ab;

  public static final int ic_mtrl_chip_close_circle = 0x7f0800ac;

  public static final int ic_order = 0x7f0800ad;

  public static final int ic_present = 0x7f0800ae;

  public static final int ic_privacy = 0x7f0800af;

  public static final int ic_settings = 0x7f0800b0;

  public static final int ic_share = 0x7f0800b1;

  public static final int ic_shutter = 0x7f0800b2;

  public static final int ic_shutter_focused = 0x7f0800b3;

  public static final int ic_shutter_normal = 0x7f0800b4;

  public static final int ic_shutter_pressed = 0x7f0800b5;

  public static final int ic_switch = 0x7f0800b6;

  public static final int ic_update = 0x7f0800b7;

  public static final int ic_user = 0x7f0800b8;

  /**
   * The m3_ group spans 0xb9 to 0xc0, eight values, and is followed directly by material_ entries
   * from 0xc1 and then mtrl_ entries from 0xcb. Name order keeps these related prefixes apart
   * rather than grouping them by meaning.
   */
  public static final int m3_appbar_background = 0x7f0800b9;

  public static final int m3_popupmenu_background_overlay = 0x7f0800ba;

  public static final int m3_radiobutton_ripple = 0x7f0800bb;

  public static final int m3_selection_control_ripple = 0x7f0800bc;

  public static final int m3_tabs_background = 0x7f0800bd;

  public static final int m3_tabs_line_indicator = 0x7f0800be;

  public static final int m3_tabs_rounded_line_indicator = 0x7f0800bf;

  public static final int m3_tabs_transparent_background = 0x7f0800c0;

  public static final int material_cursor_drawable = 0x7f0800c1;

  public static final int material_ic_calendar_black_24dp = 0x7f0800c2;

  public static final int material_ic_clear_black_24dp = 0x7f0800c3;

  public static final int material_ic_edit_black_24dp = 0x7f0800c4;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0800c5;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0800c6;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0800c7;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0800c8;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0800c9;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0800ca;

  public static final int mtrl_dialog_background = 0x7f0800cb;

  public static final int mtrl_dropdown_arrow = 0x7f0800cc;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0800cd;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0800ce;

  public static final int mtrl_ic_cancel = 0x7f0800cf;

  public static final int mtrl_ic_error = 0x7f0800d0;

  public static final int mtrl_navigation_bar_item_background = 0x7f0800d1;

  public static final int mtrl_popupmenu_background = 0x7f0800d2;

  public static final int mtrl_popupmenu_background_overlay = 0x7f0800d3;

  public static final int mtrl_tabs_default_indicator = 0x7f0800d4;

  public static final int navigation_empty_icon = 0x7f0800d5;

  /**
   * Entries starting with notification_ run from 0xd6 to 0xe0, eleven values, and
   * notify_panel_notification_icon_bg follows at 0xe1. Its separate prefix sorts after them, even
   * though notification_ appears inside its name.
   */
  public static final int notification_action_background = 0x7f0800d6;

  public static final int notification_bg = 0x7f0800d7;

  public static final int notification_bg_low = 0x7f0800d8;

  public static final int notification_bg_low_normal = 0x7f0800d9;

  public static final int notification_bg_low_pressed = 0x7f0800da;

  public static final int notification_bg_normal = 0x7f0800db;

  public static final int notification_bg_normal_pressed = 0x7f0800dc;

  public static final int notification_icon_background = 0x7f0800dd;

  public static final int notification_template_icon_bg = 0x7f0800de;

  public static final int notification_template_icon_low_bg = 0x7f0800df;

  public static final int notification_tile_bg = 0x7f0800e0;

  public static final int notify_panel_notification_icon_bg = 0x7f0800e1;

  /**
   * The test_ entries at 0xe2 and 0xe3 are ordinary constants like every other field. Nothing in
   * this class marks them as different or keeps them out of lookups.
   */
  public static final int test_custom_background = 0x7f0800e2;

  public static final int test_level_drawable = 0x7f0800e3;

  public static final int tooltip_frame_dark = 0x7f0800e4;

  public static final int tooltip_frame_light = 0x7f0800e5;

  /**
   * The umeng_union_ entries fill the end of the range, from 0xe6 to 0xff, twenty-six values.
   * Nothing in this class separates them from the other groups; they are reached through the same
   * static fields and the same lookup.
   */
  public static final int umeng_union_close = 0x7f0800e6;

  public static final int umeng_union_close2 = 0x7f0800e7;

  public static final int umeng_union_download_bg_shape = 0x7f0800e8;

  public static final int umeng_union_download_btn_bg_shape = 0x7f0800e9;

  public static final int umeng_union_download_done = 0x7f0800ea;

  public static final int umeng_union_download_down_arrow = 0x7f0800eb;

  public static final int umeng_union_download_icon = 0x7f0800ec;

  public static final int umeng_union_download_pause = 0x7f0800ed;

  public static final int umeng_union_download_refresh = 0x7f0800ee;

  public static final int umeng_union_download_resume = 0x7f0800ef;

  public static final int umeng_union_error = 0x7f0800f0;

  public static final int umeng_union_floating_admark = 0x7f0800f1;

  public static final int umeng_union_floating_close = 0x7f0800f2;

  public static final int umeng_union_lp_back = 0x7f0800f3;

  public static final int umeng_union_lp_close = 0x7f0800f4;

  public static final int umeng_union_mark = 0x7f0800f5;

  public static final int umeng_union_mark2 = 0x7f0800f6;

  public static final int umeng_union_mark3 = 0x7f0800f7;

  public static final int umeng_union_mark4 = 0x7f0800f8;

  public static final int umeng_union_notification_pgbar = 0x7f0800f9;

  public static final int umeng_union_pgbar = 0x7f0800fa;

  public static final int umeng_union_sound_off = 0x7f0800fb;

  public static final int umeng_union_sound_on = 0x7f0800fc;

  public static final int umeng_union_splash_action = 0x7f0800fd;

  public static final int umeng_union_splash_shake = 0x7f0800fe;

  /**
   * Last entry, value 0x7f0800ff, which is 2131230975 in decimal. Its index, 255, minus the first
   * index, 7, plus one gives the 249 fields in the class. The low byte reaches 0xff exactly here,
   * while the sixteen-bit index field as a whole has room far beyond it.
   */
  public static final int umeng_union_splash_skip_shape = 0x7f0800ff;
}
