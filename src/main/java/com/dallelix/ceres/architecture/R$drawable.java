/*
 * Holds named integer constants for drawable resources, one public static final int per name, so
 * other code can refer to a drawable by name instead of by its raw number. Every value has 0x7f08
 * as its upper half. The constants appear in ascending name order, and their values ascend in that
 * same order. There are no methods or shared state, so there is no call order to keep. Each
 * constant is a compile-time constant, so Java copies its value into each class that uses it, and
 * changing a value here does not affect callers that are already compiled until they are
 * recompiled too.
 */
package com.dallelix.ceres.architecture;

/**
 * Declared final so it cannot be subclassed. It declares no constructor, so Java supplies a
 * default one, but every member is static and callers read the constants through the class name.
 */
public final class R$drawable {
   /**
    * Lowest value in the class. The next constant, 0x7f080008, is one higher, and values keep
    * rising by exactly one through the contiguous run that ends at abc_vector_test, 0x7f080055.
    */
   public static final int abc_ab_share_pack_mtrl_alpha=0x7f080007;
   public static final int abc_action_bar_item_background_material=0x7f080008;
   public static final int abc_btn_borderless_material=0x7f080009;
   public static final int abc_btn_check_material=0x7f08000a;
   public static final int abc_btn_check_material_anim=0x7f08000b;
   public static final int abc_btn_check_to_on_mtrl_000=0x7f08000c;
   public static final int abc_btn_check_to_on_mtrl_015=0x7f08000d;
   public static final int abc_btn_colored_material=0x7f08000e;
   public static final int abc_btn_default_mtrl_shape=0x7f08000f;
   public static final int abc_btn_radio_material=0x7f080010;
   public static final int abc_btn_radio_material_anim=0x7f080011;
   public static final int abc_btn_radio_to_on_mtrl_000=0x7f080012;
   public static final int abc_btn_radio_to_on_mtrl_015=0x7f080013;
   public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080014;
   public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080015;
   public static final int abc_cab_background_internal_bg=0x7f080016;
   public static final int abc_cab_background_top_material=0x7f080017;
   public static final int abc_cab_background_top_mtrl_alpha=0x7f080018;
   public static final int abc_control_background_material=0x7f080019;
   public static final int abc_dialog_material_background=0x7f08001a;
   public static final int abc_edit_text_material=0x7f08001b;
   public static final int abc_ic_ab_back_material=0x7f08001c;
   public static final int abc_ic_arrow_drop_right_black_24dp=0x7f08001d;
   public static final int abc_ic_clear_material=0x7f08001e;
   public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f08001f;
   public static final int abc_ic_go_search_api_material=0x7f080020;
   public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080021;
   public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080022;
   public static final int abc_ic_menu_overflow_material=0x7f080023;
   public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080024;
   public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080025;
   public static final int abc_ic_menu_share_mtrl_alpha=0x7f080026;
   public static final int abc_ic_search_api_material=0x7f080027;
   public static final int abc_ic_voice_search_api_material=0x7f080028;
   public static final int abc_item_background_holo_dark=0x7f080029;
   public static final int abc_item_background_holo_light=0x7f08002a;
   public static final int abc_list_divider_material=0x7f08002b;
   public static final int abc_list_divider_mtrl_alpha=0x7f08002c;
   public static final int abc_list_focused_holo=0x7f08002d;
   public static final int abc_list_longpressed_holo=0x7f08002e;
   public static final int abc_list_pressed_holo_dark=0x7f08002f;
   public static final int abc_list_pressed_holo_light=0x7f080030;
   public static final int abc_list_selector_background_transition_holo_dark=0x7f080031;
   public static final int abc_list_selector_background_transition_holo_light=0x7f080032;
   public static final int abc_list_selector_disabled_holo_dark=0x7f080033;
   public static final int abc_list_selector_disabled_holo_light=0x7f080034;
   public static final int abc_list_selector_holo_dark=0x7f080035;
   public static final int abc_list_selector_holo_light=0x7f080036;
   public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f080037;
   public static final int abc_popup_background_mtrl_mult=0x7f080038;
   public static final int abc_ratingbar_indicator_material=0x7f080039;
   public static final int abc_ratingbar_material=0x7f08003a;
   public static final int abc_ratingbar_small_material=0x7f08003b;
   public static final int abc_scrubber_control_off_mtrl_alpha=0x7f08003c;
   public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f08003d;
   public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f08003e;
   public static final int abc_scrubber_primary_mtrl_alpha=0x7f08003f;
   public static final int abc_scrubber_track_mtrl_alpha=0x7f080040;
   public static final int abc_seekbar_thumb_material=0x7f080041;
   public static final int abc_seekbar_tick_mark_material=0x7f080042;
   public static final int abc_seekbar_track_material=0x7f080043;
   public static final int abc_spinner_mtrl_am_alpha=0x7f080044;
   public static final int abc_spinner_textfield_background_material=0x7f080045;
   public static final int abc_star_black_48dp=0x7f080046;
   public static final int abc_star_half_black_48dp=0x7f080047;
   public static final int abc_switch_thumb_material=0x7f080048;
   public static final int abc_switch_track_mtrl_alpha=0x7f080049;
   public static final int abc_tab_indicator_material=0x7f08004a;
   public static final int abc_tab_indicator_mtrl_alpha=0x7f08004b;
   public static final int abc_text_cursor_material=0x7f08004c;
   public static final int abc_text_select_handle_left_mtrl=0x7f08004d;
   public static final int abc_text_select_handle_middle_mtrl=0x7f08004e;
   public static final int abc_text_select_handle_right_mtrl=0x7f08004f;
   public static final int abc_textfield_activated_mtrl_alpha=0x7f080050;
   public static final int abc_textfield_default_mtrl_alpha=0x7f080051;
   public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080052;
   public static final int abc_textfield_search_default_mtrl_alpha=0x7f080053;
   public static final int abc_textfield_search_material=0x7f080054;
   /**
    * Last of the run that starts at 0x7f080007. The next constant jumps from 0x55 to 0x58 in the
    * low byte, so names that sit next to each other do not always have consecutive values.
    */
   public static final int abc_vector_test=0x7f080055;
   /**
    * Values follow alphabetical name order, not a fixed step. 0x7f080058 and 0x7f080059 are
    * consecutive, and then btn_checkbox_checked_mtrl jumps to 0x7f08008a, a step of 49. Code must
    * look each id up by name rather than derive it by adding an offset to another id.
    */
   public static final int avd_hide_password=0x7f080058;
   public static final int avd_show_password=0x7f080059;
   /**
    * From 0x7f08008a through 0x7f080096 the values are consecutive again, thirteen constants in a
    * row, covering the btn_ and design_ names without a gap.
    */
   public static final int btn_checkbox_checked_mtrl=0x7f08008a;
   public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f08008b;
   public static final int btn_checkbox_unchecked_mtrl=0x7f08008c;
   public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f08008d;
   public static final int btn_radio_off_mtrl=0x7f08008e;
   public static final int btn_radio_off_to_on_mtrl_animation=0x7f08008f;
   public static final int btn_radio_on_mtrl=0x7f080090;
   public static final int btn_radio_on_to_off_mtrl_animation=0x7f080091;
   public static final int design_fab_background=0x7f080092;
   public static final int design_ic_visibility=0x7f080093;
   public static final int design_ic_visibility_off=0x7f080094;
   public static final int design_password_eye=0x7f080095;
   public static final int design_snackbar_background=0x7f080096;
   /**
    * Another gap: design_snackbar_background is 0x7f080096 and this one is 0x7f08009e, eight
    * higher. The next constant adds five more (0x9e to 0xa3), and ic_m3_chip_check adds three
    * after that (0xa3 to 0xa6).
    */
   public static final int ic_clock_black_24dp=0x7f08009e;
   public static final int ic_keyboard_black_24dp=0x7f0800a3;
   /**
    * The seven ic_m3_ and ic_mtrl_ constants run consecutively from 0x7f0800a6 to 0x7f0800ac.
    */
   public static final int ic_m3_chip_check=0x7f0800a6;
   public static final int ic_m3_chip_checked_circle=0x7f0800a7;
   public static final int ic_m3_chip_close=0x7f0800a8;
   public static final int ic_mtrl_checked_circle=0x7f0800a9;
   public static final int ic_mtrl_chip_checked_black=0x7f0800aa;
   public static final int ic_mtrl_chip_checked_circle=0x7f0800ab;
   public static final int ic_mtrl_chip_close_circle=0x7f0800ac;
   /**
    * This is one of the two largest steps in the class: 0x7f0800ac to 0x7f0800b9 is 13. From here
    * to the end, every value is exactly one more than the one before, 45 constants ending at
    * 0x7f0800e5.
    */
   public static final int m3_appbar_background=0x7f0800b9;
   public static final int m3_popupmenu_background_overlay=0x7f0800ba;
   public static final int m3_radiobutton_ripple=0x7f0800bb;
   public static final int m3_selection_control_ripple=0x7f0800bc;
   public static final int m3_tabs_background=0x7f0800bd;
   public static final int m3_tabs_line_indicator=0x7f0800be;
   public static final int m3_tabs_rounded_line_indicator=0x7f0800bf;
   public static final int m3_tabs_transparent_background=0x7f0800c0;
   /**
    * material_ sorts before mtrl_ because its second letter 'a' comes before 't'. That is why the
    * material_ ids (0x7f0800c1 to 0x7f0800ca) come before the mtrl_ ones.
    */
   public static final int material_cursor_drawable=0x7f0800c1;
   public static final int material_ic_calendar_black_24dp=0x7f0800c2;
   public static final int material_ic_clear_black_24dp=0x7f0800c3;
   public static final int material_ic_edit_black_24dp=0x7f0800c4;
   public static final int material_ic_keyboard_arrow_left_black_24dp=0x7f0800c5;
   public static final int material_ic_keyboard_arrow_next_black_24dp=0x7f0800c6;
   public static final int material_ic_keyboard_arrow_previous_black_24dp=0x7f0800c7;
   public static final int material_ic_keyboard_arrow_right_black_24dp=0x7f0800c8;
   public static final int material_ic_menu_arrow_down_black_24dp=0x7f0800c9;
   public static final int material_ic_menu_arrow_up_black_24dp=0x7f0800ca;
   /**
    * Continues straight on from material_ic_menu_arrow_up_black_24dp at 0x7f0800ca. The mtrl_
    * block fills 0x7f0800cb through 0x7f0800d4 with no gaps.
    */
   public static final int mtrl_dialog_background=0x7f0800cb;
   public static final int mtrl_dropdown_arrow=0x7f0800cc;
   public static final int mtrl_ic_arrow_drop_down=0x7f0800cd;
   public static final int mtrl_ic_arrow_drop_up=0x7f0800ce;
   public static final int mtrl_ic_cancel=0x7f0800cf;
   public static final int mtrl_ic_error=0x7f0800d0;
   public static final int mtrl_navigation_bar_item_background=0x7f0800d1;
   public static final int mtrl_popupmenu_background=0x7f0800d2;
   public static final int mtrl_popupmenu_background_overlay=0x7f0800d3;
   public static final int mtrl_tabs_default_indicator=0x7f0800d4;
   public static final int navigation_empty_icon=0x7f0800d5;
   public static final int notification_action_background=0x7f0800d6;
   public static final int notification_bg=0x7f0800d7;
   /**
    * A name that is a prefix of another name sorts first. So notification_bg (0x7f0800d7) comes
    * before notification_bg_low (0x7f0800d8), which comes before notification_bg_low_normal
    * (0x7f0800d9) and notification_bg_low_pressed (0x7f0800da).
    */
   public static final int notification_bg_low=0x7f0800d8;
   public static final int notification_bg_low_normal=0x7f0800d9;
   public static final int notification_bg_low_pressed=0x7f0800da;
   public static final int notification_bg_normal=0x7f0800db;
   public static final int notification_bg_normal_pressed=0x7f0800dc;
   public static final int notification_icon_background=0x7f0800dd;
   public static final int notification_template_icon_bg=0x7f0800de;
   public static final int notification_template_icon_low_bg=0x7f0800df;
   public static final int notification_tile_bg=0x7f0800e0;
   /**
    * Sorts after every notification_ name: after the shared letters "notif", its next letter 'y'
    * follows 'i'. It therefore takes 0x7f0800e1, right after notification_tile_bg at 0x7f0800e0.
    */
   public static final int notify_panel_notification_icon_bg=0x7f0800e1;
   /**
    * Declared the same way as every other constant. Nothing in the class sets these test_ names
    * apart, and they keep the consecutive numbering at 0x7f0800e2 and 0x7f0800e3.
    */
   public static final int test_custom_background=0x7f0800e2;
   public static final int test_level_drawable=0x7f0800e3;
   public static final int tooltip_frame_dark=0x7f0800e4;
   /**
    * Highest value in the class, 0x7f0800e5. Every value here has 0x7f as its top byte, so each
    * one is positive and none is zero. A zero or negative int can therefore never match any of
    * these ids.
    */
   public static final int tooltip_frame_light=0x7f0800e5;
}
