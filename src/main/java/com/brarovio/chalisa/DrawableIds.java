/*
 * Holds a fixed table of named int constants, one per name, with no methods and no state, so other
 * code only reads them by name. The names run in character-by-character sort order, and the values
 * rise by one at each step in that same order. Every field is a static final int with a literal
 * initializer, which makes it a compile-time constant. Java copies such values into each class
 * that uses them, so a value changed here reaches a caller only after that caller is recompiled.
 * The same property lets any of these names serve as a switch case label.
 */
package com.brarovio.chalisa;

/**
 * The class is final and declares only static fields, so it cannot be extended and an instance
 * would carry no data; callers use the constants through the class name alone. No constructor is
 * declared, so the default one is still available, but nothing an instance could hold is defined
 * here.
 */
public final class DrawableIds {

    /**
     * This is the lowest value in the table, 2131165190, and the count starts from it. Up to
     * ic_add, the value is this number plus the constant's position counted from zero. For
     * example, abc_btn_check_material is position 3 and has 2131165193.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165194;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165195;
    public static final int abc_btn_colored_material = 2131165196;
    public static final int abc_btn_default_mtrl_shape = 2131165197;
    public static final int abc_btn_radio_material = 2131165198;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165199;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165200;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165201;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165202;
    public static final int abc_cab_background_internal_bg = 2131165203;
    public static final int abc_cab_background_top_material = 2131165204;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165205;
    public static final int abc_control_background_material = 2131165206;
    public static final int abc_dialog_material_background = 2131165207;
    public static final int abc_edit_text_material = 2131165208;
    public static final int abc_ic_ab_back_material = 2131165209;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165210;
    public static final int abc_ic_clear_material = 2131165211;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165212;
    public static final int abc_ic_go_search_api_material = 2131165213;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165214;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165215;
    public static final int abc_ic_menu_overflow_material = 2131165216;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165217;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165218;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165219;
    public static final int abc_ic_search_api_material = 2131165220;
    public static final int abc_ic_star_black_16dp = 2131165221;
    public static final int abc_ic_star_black_36dp = 2131165222;
    public static final int abc_ic_star_black_48dp = 2131165223;
    public static final int abc_ic_star_half_black_16dp = 2131165224;
    public static final int abc_ic_star_half_black_36dp = 2131165225;
    public static final int abc_ic_star_half_black_48dp = 2131165226;
    public static final int abc_ic_voice_search_api_material = 2131165227;
    public static final int abc_item_background_holo_dark = 2131165228;
    public static final int abc_item_background_holo_light = 2131165229;
    public static final int abc_list_divider_material = 2131165230;
    public static final int abc_list_divider_mtrl_alpha = 2131165231;
    public static final int abc_list_focused_holo = 2131165232;
    public static final int abc_list_longpressed_holo = 2131165233;
    public static final int abc_list_pressed_holo_dark = 2131165234;
    public static final int abc_list_pressed_holo_light = 2131165235;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165236;
    public static final int abc_list_selector_background_transition_holo_light = 2131165237;
    public static final int abc_list_selector_disabled_holo_dark = 2131165238;
    public static final int abc_list_selector_disabled_holo_light = 2131165239;
    public static final int abc_list_selector_holo_dark = 2131165240;
    public static final int abc_list_selector_holo_light = 2131165241;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165242;
    public static final int abc_popup_background_mtrl_mult = 2131165243;
    public static final int abc_ratingbar_indicator_material = 2131165244;
    public static final int abc_ratingbar_material = 2131165245;
    public static final int abc_ratingbar_small_material = 2131165246;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165247;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165248;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165249;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165250;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165251;
    public static final int abc_seekbar_thumb_material = 2131165252;
    public static final int abc_seekbar_tick_mark_material = 2131165253;
    public static final int abc_seekbar_track_material = 2131165254;
    public static final int abc_spinner_mtrl_am_alpha = 2131165255;
    public static final int abc_spinner_textfield_background_material = 2131165256;
    public static final int abc_switch_thumb_material = 2131165257;
    public static final int abc_switch_track_mtrl_alpha = 2131165258;
    public static final int abc_tab_indicator_material = 2131165259;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165260;
    public static final int abc_text_cursor_material = 2131165261;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165262;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165263;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165264;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165265;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165266;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165267;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165268;
    public static final int abc_textfield_default_mtrl_alpha = 2131165269;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165270;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165271;
    public static final int abc_textfield_search_material = 2131165272;
    /**
     * Names are ordered by character, not by word, so abc_vector_test comes before alaram_icon
     * because 'b' sorts before 'l'. The value step of one carries straight across from one prefix
     * to the next.
     */
    public static final int abc_vector_test = 2131165273;
    public static final int alaram_icon = 2131165274;
    public static final int auto_start_tutorial = 2131165275;
    public static final int avd_hide_password = 2131165276;
    public static final int avd_show_password = 2131165277;
    public static final int background = 2131165278;
    public static final int baseline_thumb_up_white_48 = 2131165279;
    /**
     * Names that share a prefix sit next to each other, so their values form one unbroken range.
     * This block of 23 runs from 2131165280 to 2131165302, so a range check needs only the first
     * and last values.
     */
    public static final int com_facebook_auth_dialog_background = 2131165280;
    public static final int com_facebook_auth_dialog_cancel_background = 2131165281;
    public static final int com_facebook_auth_dialog_header_background = 2131165282;
    public static final int com_facebook_button_background = 2131165283;
    public static final int com_facebook_button_icon = 2131165284;
    public static final int com_facebook_button_like_background = 2131165285;
    public static final int com_facebook_button_like_icon_selected = 2131165286;
    public static final int com_facebook_button_send_background = 2131165287;
    public static final int com_facebook_button_send_icon_blue = 2131165288;
    public static final int com_facebook_button_send_icon_white = 2131165289;
    public static final int com_facebook_close = 2131165290;
    public static final int com_facebook_favicon_blue = 2131165291;
    public static final int com_facebook_profile_picture_blank_portrait = 2131165292;
    public static final int com_facebook_profile_picture_blank_square = 2131165293;
    public static final int com_facebook_send_button_icon = 2131165294;
    public static final int com_facebook_tooltip_black_background = 2131165295;
    public static final int com_facebook_tooltip_black_bottomnub = 2131165296;
    public static final int com_facebook_tooltip_black_topnub = 2131165297;
    public static final int com_facebook_tooltip_black_xout = 2131165298;
    public static final int com_facebook_tooltip_blue_background = 2131165299;
    public static final int com_facebook_tooltip_blue_bottomnub = 2131165300;
    public static final int com_facebook_tooltip_blue_topnub = 2131165301;
    public static final int com_facebook_tooltip_blue_xout = 2131165302;
    /**
     * common_full_open_on_phone sorts ahead of the common_google_signin block that follows it.
     * That block holds 18 names, from 2131165304 to 2131165321.
     */
    public static final int common_full_open_on_phone = 2131165303;
    public static final int common_google_signin_btn_icon_dark = 2131165304;
    public static final int common_google_signin_btn_icon_dark_focused = 2131165305;
    public static final int common_google_signin_btn_icon_dark_normal = 2131165306;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131165307;
    public static final int common_google_signin_btn_icon_disabled = 2131165308;
    public static final int common_google_signin_btn_icon_light = 2131165309;
    public static final int common_google_signin_btn_icon_light_focused = 2131165310;
    public static final int common_google_signin_btn_icon_light_normal = 2131165311;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131165312;
    public static final int common_google_signin_btn_text_dark = 2131165313;
    public static final int common_google_signin_btn_text_dark_focused = 2131165314;
    public static final int common_google_signin_btn_text_dark_normal = 2131165315;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131165316;
    public static final int common_google_signin_btn_text_disabled = 2131165317;
    public static final int common_google_signin_btn_text_light = 2131165318;
    public static final int common_google_signin_btn_text_light_focused = 2131165319;
    public static final int common_google_signin_btn_text_light_normal = 2131165320;
    public static final int common_google_signin_btn_text_light_normal_background = 2131165321;
    public static final int company_logo = 2131165322;
    public static final int design_bottom_navigation_item_background = 2131165323;
    public static final int design_fab_background = 2131165324;
    public static final int design_ic_visibility = 2131165325;
    public static final int design_ic_visibility_off = 2131165326;
    public static final int design_password_eye = 2131165327;
    public static final int design_snackbar_background = 2131165328;
    public static final int font_decrease = 2131165329;
    public static final int font_increase = 2131165330;
    public static final int ganta_icon = 2131165331;
    public static final int gnt_outline_shape = 2131165332;
    public static final int gnt_rounded_corners_shape = 2131165333;
    public static final int googleg_disabled_color_18 = 2131165334;
    public static final int googleg_standard_color_18 = 2131165335;
    public static final int home_rate_app_icon = 2131165336;
    /**
     * ic_add holds 2131165337, but the next constant holds 2131165339. No constant here has
     * 2131165338. Adding a line offset to a known value works on each side of this point but not
     * across it.
     */
    public static final int ic_add = 2131165337;
    /**
     * From here to the end, the value is the line's position plus 2131165191, one higher than
     * before because of the skipped number. For example, ic_mtrl_chip_checked_black is the 149th
     * constant, counted from zero, and 149 + 2131165190 + 1 = 2131165339.
     */
    public static final int ic_mtrl_chip_checked_black = 2131165339;
    public static final int ic_mtrl_chip_checked_circle = 2131165340;
    public static final int ic_mtrl_chip_close_circle = 2131165341;
    public static final int image_gradient = 2131165342;
    /**
     * The menu_ names form one unbroken run of 15 values, from 2131165343 to 2131165357. They
     * follow the same sort order as the rest: menu_about_icon comes first and
     * menu_shathanamavali_icon comes last.
     */
    public static final int menu_about_icon = 2131165343;
    public static final int menu_alarm_icon = 2131165344;
    public static final int menu_back_icon = 2131165345;
    public static final int menu_dhandakam_icon = 2131165346;
    public static final int menu_full_lyrics_icon = 2131165347;
    public static final int menu_home_icon = 2131165348;
    public static final int menu_language_icon = 2131165349;
    public static final int menu_media_icon = 2131165350;
    public static final int menu_moreapps_icon = 2131165351;
    public static final int menu_photo_chalisa_icon = 2131165352;
    public static final int menu_rateapp_icon = 2131165353;
    public static final int menu_ringtone_icon = 2131165354;
    public static final int menu_setting_icon = 2131165355;
    public static final int menu_share_icon = 2131165356;
    public static final int menu_shathanamavali_icon = 2131165357;
    public static final int messenger_bubble_large_blue = 2131165358;
    public static final int messenger_bubble_large_white = 2131165359;
    public static final int messenger_bubble_small_blue = 2131165360;
    public static final int messenger_bubble_small_white = 2131165361;
    public static final int messenger_button_blue_bg_round = 2131165362;
    public static final int messenger_button_blue_bg_selector = 2131165363;
    public static final int messenger_button_send_round_shadow = 2131165364;
    public static final int messenger_button_white_bg_round = 2131165365;
    public static final int messenger_button_white_bg_selector = 2131165366;
    public static final int mtrl_snackbar_background = 2131165367;
    public static final int mtrl_tabs_default_indicator = 2131165368;
    public static final int navbar_header = 2131165369;
    public static final int navigation_empty_icon = 2131165370;
    public static final int new_loading_screen = 2131165371;
    public static final int next_arrow = 2131165372;
    public static final int notification_action_background = 2131165373;
    public static final int notification_bg = 2131165374;
    public static final int notification_bg_low = 2131165375;
    public static final int notification_bg_low_normal = 2131165376;
    public static final int notification_bg_low_pressed = 2131165377;
    public static final int notification_bg_normal = 2131165378;
    public static final int notification_bg_normal_pressed = 2131165379;
    public static final int notification_icon_background = 2131165380;
    public static final int notification_template_icon_bg = 2131165381;
    public static final int notification_template_icon_low_bg = 2131165382;
    public static final int notification_tile_bg = 2131165383;
    public static final int notify_panel_notification_icon_bg = 2131165384;
    /**
     * These three hold the next three values in a row, 2131165385 to 2131165387, in the order
     * pause, play and stop. That is sort order, not the order of any action.
     */
    public static final int player_pause = 2131165385;
    public static final int player_play = 2131165386;
    public static final int player_stop = 2131165387;
    public static final int previous_arrow = 2131165388;
    public static final int repeat_icon = 2131165389;
    public static final int round_outline = 2131165390;
    public static final int tooltip_frame_dark = 2131165391;
    public static final int tooltip_frame_light = 2131165392;
    /**
     * The 52 verse names are sorted as text, so after verse1 come verse10 through verse19 and only
     * then verse2. Values follow that text order, so verse1 is 2131165393, verse10 is 2131165394
     * and verse2 is 2131165404. Working out verse N as verse1 plus N minus one gives the wrong
     * constant for every N from 2 to 52. A caller that steps through verses by number needs an
     * explicit lookup by name or a table in number order.
     */
    public static final int verse1 = 2131165393;
    public static final int verse10 = 2131165394;
    public static final int verse11 = 2131165395;
    public static final int verse12 = 2131165396;
    public static final int verse13 = 2131165397;
    public static final int verse14 = 2131165398;
    public static final int verse15 = 2131165399;
    public static final int verse16 = 2131165400;
    public static final int verse17 = 2131165401;
    public static final int verse18 = 2131165402;
    public static final int verse19 = 2131165403;
    /**
     * verse2 is verse1 plus 11, because the ten names verse10 to verse19 sort between them. In the
     * same way, verse3 is verse2 plus 11, at 2131165415.
     */
    public static final int verse2 = 2131165404;
    public static final int verse20 = 2131165405;
    public static final int verse21 = 2131165406;
    public static final int verse22 = 2131165407;
    public static final int verse23 = 2131165408;
    public static final int verse24 = 2131165409;
    public static final int verse25 = 2131165410;
    public static final int verse26 = 2131165411;
    public static final int verse27 = 2131165412;
    public static final int verse28 = 2131165413;
    public static final int verse29 = 2131165414;
    public static final int verse3 = 2131165415;
    public static final int verse30 = 2131165416;
    public static final int verse31 = 2131165417;
    public static final int verse32 = 2131165418;
    public static final int verse33 = 2131165419;
    public static final int verse34 = 2131165420;
    public static final int verse35 = 2131165421;
    public static final int verse36 = 2131165422;
    public static final int verse37 = 2131165423;
    public static final int verse38 = 2131165424;
    public static final int verse39 = 2131165425;
    /**
     * verse4 is 2131165426, eleven above verse3. Only verse40 through verse49 sit between verse4
     * and verse5, so verse5 is again eleven higher, at 2131165437.
     */
    public static final int verse4 = 2131165426;
    public static final int verse40 = 2131165427;
    public static final int verse41 = 2131165428;
    public static final int verse42 = 2131165429;
    public static final int verse43 = 2131165430;
    public static final int verse44 = 2131165431;
    public static final int verse45 = 2131165432;
    public static final int verse46 = 2131165433;
    public static final int verse47 = 2131165434;
    public static final int verse48 = 2131165435;
    public static final int verse49 = 2131165436;
    /**
     * Only verse50, verse51 and verse52 sort between verse5 and verse6. So the gap shrinks from
     * eleven to four: verse5 is 2131165437 and verse6 is 2131165441.
     */
    public static final int verse5 = 2131165437;
    public static final int verse50 = 2131165438;
    public static final int verse51 = 2131165439;
    public static final int verse52 = 2131165440;
    public static final int verse6 = 2131165441;
    public static final int verse7 = 2131165442;
    public static final int verse8 = 2131165443;
    /**
     * verse9 holds the highest value, 2131165444, although it sorts last only because '9' follows
     * every other leading digit. The table spans 255 numbers from 2131165190 to 2131165444 and
     * holds 254 constants, since one number is skipped after ic_add. No two names share a value.
     * All values are positive and well under the int maximum of 2147483647, so the offset
     * arithmetic above cannot overflow.
     */
    public static final int verse9 = 2131165444;

}
