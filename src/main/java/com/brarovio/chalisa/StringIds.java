/*
 * Holds a fixed table of named int identifiers, all public static final, so other classes can
 * refer to an entry by name instead of by its number. Each value is one more than the value of the
 * field that comes before it in plain string order of the names, with a few values held by no
 * field. Most fields get their value where they are declared. The rest are blank finals that the
 * static block at the end assigns, so they are not compile-time constants. There is no mutable
 * state and no method, so the only ordering rule is Java's class initialization, which runs the
 * static block once before any of those blank finals can be read from outside.
 */
package com.brarovio.chalisa;

/**
 * A holder of constants only. There are no instance fields or methods, and every member is static,
 * so an instance would carry nothing. Callers read the fields directly, for example
 * StringIds.app_name, which yields 2131689515.
 */
public final class StringIds {
    /**
     * Lowest value in the class. From here each field that has a value holds one more than the
     * field before it in name order, counting blank finals at the value the static block gives
     * them. For example, abc_action_bar_up_description on the next line is 2131689472 + 1 =
     * 2131689473.
     */
    public static final int abc_action_bar_home_description = 2131689472;
    public static final int abc_action_bar_up_description = 2131689473;
    public static final int abc_action_menu_overflow_description = 2131689474;
    public static final int abc_action_mode_done = 2131689475;
    public static final int abc_activity_chooser_view_see_all = 2131689476;
    public static final int abc_activitychooserview_choose_application = 2131689477;
    public static final int abc_capital_off = 2131689478;
    public static final int abc_capital_on = 2131689479;
    public static final int abc_font_family_body_1_material = 2131689480;
    public static final int abc_font_family_body_2_material = 2131689481;
    public static final int abc_font_family_button_material = 2131689482;
    public static final int abc_font_family_caption_material = 2131689483;
    public static final int abc_font_family_display_1_material = 2131689484;
    public static final int abc_font_family_display_2_material = 2131689485;
    public static final int abc_font_family_display_3_material = 2131689486;
    public static final int abc_font_family_display_4_material = 2131689487;
    public static final int abc_font_family_headline_material = 2131689488;
    public static final int abc_font_family_menu_material = 2131689489;
    public static final int abc_font_family_subhead_material = 2131689490;
    public static final int abc_font_family_title_material = 2131689491;
    public static final int abc_menu_alt_shortcut_label = 2131689492;
    public static final int abc_menu_ctrl_shortcut_label = 2131689493;
    public static final int abc_menu_delete_shortcut_label = 2131689494;
    public static final int abc_menu_enter_shortcut_label = 2131689495;
    public static final int abc_menu_function_shortcut_label = 2131689496;
    public static final int abc_menu_meta_shortcut_label = 2131689497;
    public static final int abc_menu_shift_shortcut_label = 2131689498;
    public static final int abc_menu_space_shortcut_label = 2131689499;
    public static final int abc_menu_sym_shortcut_label = 2131689500;
    public static final int abc_prepend_shortcut_label = 2131689501;
    public static final int abc_search_hint = 2131689502;
    public static final int abc_searchview_description_clear = 2131689503;
    public static final int abc_searchview_description_query = 2131689504;
    public static final int abc_searchview_description_search = 2131689505;
    public static final int abc_searchview_description_submit = 2131689506;
    public static final int abc_searchview_description_voice = 2131689507;
    public static final int abc_shareactionprovider_share_with = 2131689508;
    public static final int abc_shareactionprovider_share_with_application = 2131689509;
    public static final int abc_toolbar_collapse_description = 2131689510;
    public static final int alarm_text = 2131689511;
    /**
     * A blank final, given 2131689512 in the static block below. Because it has no initializer it
     * is not a constant variable. Other classes read it from the field at run time rather than
     * having the number built into their own compiled code. Reading it can trigger initialization
     * of this class. It cannot be used as a switch case label or an annotation value, while
     * alarm_text on the line above, set inline, can.
     */
    public static final int alarm_text_off;
    public static final int alarm_text_on;
    public static final int alarm_warning = 2131689514;
    public static final int app_name = 2131689515;
    public static final int appbar_scrolling_view_behavior = 2131689516;
    public static final int bottom_sheet_behavior = 2131689517;
    public static final int character_counter_content_description = 2131689518;
    public static final int character_counter_pattern = 2131689519;
    /**
     * Blank final set to 2131689520 in the static block. close_app_message on the next line is
     * inline at 2131689521. Mixing the two forms does not change the ordering rule, because the
     * value still follows name order with alarm_warning's 2131689514 through
     * character_counter_pattern's 2131689519 before it.
     */
    public static final int close;
    public static final int close_app_message = 2131689521;
    public static final int close_app_warning;
    public static final int close_no;
    public static final int close_yes;
    public static final int com_facebook_device_auth_instructions = 2131689525;
    public static final int com_facebook_image_download_unknown_error = 2131689526;
    public static final int com_facebook_internet_permission_error_message = 2131689527;
    public static final int com_facebook_internet_permission_error_title = 2131689528;
    public static final int com_facebook_like_button_liked = 2131689529;
    public static final int com_facebook_like_button_not_liked = 2131689530;
    public static final int com_facebook_loading = 2131689531;
    public static final int com_facebook_loginview_cancel_action = 2131689532;
    public static final int com_facebook_loginview_log_in_button = 2131689533;
    public static final int com_facebook_loginview_log_in_button_continue = 2131689534;
    public static final int com_facebook_loginview_log_in_button_long = 2131689535;
    public static final int com_facebook_loginview_log_out_action = 2131689536;
    public static final int com_facebook_loginview_log_out_button = 2131689537;
    public static final int com_facebook_loginview_logged_in_as = 2131689538;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131689539;
    public static final int com_facebook_send_button_text = 2131689540;
    public static final int com_facebook_share_button_text = 2131689541;
    public static final int com_facebook_smart_device_instructions = 2131689542;
    public static final int com_facebook_smart_device_instructions_or = 2131689543;
    public static final int com_facebook_smart_login_confirmation_cancel = 2131689544;
    public static final int com_facebook_smart_login_confirmation_continue_as = 2131689545;
    public static final int com_facebook_smart_login_confirmation_title = 2131689546;
    public static final int com_facebook_tooltip_default = 2131689547;
    public static final int common_google_play_services_enable_button = 2131689548;
    public static final int common_google_play_services_enable_text = 2131689549;
    public static final int common_google_play_services_enable_title = 2131689550;
    public static final int common_google_play_services_install_button = 2131689551;
    public static final int common_google_play_services_install_text = 2131689552;
    public static final int common_google_play_services_install_title = 2131689553;
    public static final int common_google_play_services_notification_channel_name = 2131689554;
    public static final int common_google_play_services_notification_ticker = 2131689555;
    public static final int common_google_play_services_unknown_issue = 2131689556;
    public static final int common_google_play_services_unsupported_text = 2131689557;
    public static final int common_google_play_services_update_button = 2131689558;
    public static final int common_google_play_services_update_text = 2131689559;
    public static final int common_google_play_services_update_title = 2131689560;
    public static final int common_google_play_services_updating_text = 2131689561;
    public static final int common_google_play_services_wear_update_text = 2131689562;
    public static final int common_open_on_phone = 2131689563;
    public static final int common_signin_button_text = 2131689564;
    /**
     * Holds 2131689565, and designed_developed_by on the next line holds 2131689567. No field in
     * this class has 2131689566, so the values are not contiguous. Counting fields between two
     * names does not always give their difference.
     */
    public static final int common_signin_button_text_long = 2131689565;
    public static final int designed_developed_by = 2131689567;
    public static final int dhandakam_lyrics;
    public static final int english;
    public static final int fab_transformation_scrim_behavior = 2131689570;
    public static final int fab_transformation_sheet_behavior = 2131689571;
    public static final int facebook_app_id = 2131689572;
    public static final int fcm_fallback_notification_channel_label = 2131689573;
    /**
     * Blank final set to 2131689575 in the static block. The next field in name order,
     * hide_bottom_view_on_scroll_behavior, is 2131689581, so 2131689576 through 2131689580 belong
     * to no field here. fcm_fallback_notification_channel_label at 2131689573 likewise leaves
     * 2131689574 unused.
     */
    public static final int full_lyrics;
    public static final int hide_bottom_view_on_scroll_behavior = 2131689581;
    public static final int hindi;
    public static final int kannada;
    public static final int lyrics_meaning = 2131689584;
    public static final int malayalam;
    public static final int menu_about_app;
    public static final int menu_cartoon_chalisa;
    public static final int menu_dhandakam;
    public static final int menu_gallery;
    public static final int menu_home;
    public static final int menu_language;
    public static final int menu_lyrics;
    public static final int menu_more_apps;
    public static final int menu_rate_app;
    public static final int menu_set_alarm;
    public static final int menu_share_app;
    /**
     * Sorts after menu_share_app because, after the shared "menu_sha", 'r' comes before 't'. Its
     * capital N plays no part in that comparison. The static block gives it 2131689597, one above
     * menu_share_app's 2131689596.
     */
    public static final int menu_shathaNamavali;
    public static final int messenger_send_button_text = 2131689598;
    public static final int mtrl_chip_close_icon_content_description = 2131689599;
    public static final int open;
    public static final int password_toggle_content_description = 2131689601;
    public static final int path_password_eye = 2131689602;
    public static final int path_password_eye_mask_strike_through = 2131689603;
    public static final int path_password_eye_mask_visible = 2131689604;
    public static final int path_password_strike_through = 2131689605;
    /**
     * Holds 2131689607. The field before it, path_password_strike_through, holds 2131689605, so
     * this is another value with no field at 2131689606.
     */
    public static final int rate_button = 2131689607;
    public static final int remove_ringtone_msg;
    public static final int remove_ringtone_title;
    public static final int rta_dialog_cancel;
    public static final int rta_dialog_message;
    public static final int rta_dialog_no;
    public static final int rta_dialog_ok;
    public static final int rta_dialog_title;
    /**
     * s1 through s7 hold the consecutive values 2131689615 to 2131689621. They sit between
     * rta_dialog_title at 2131689614 and search_menu_title at 2131689622 because "s" followed by a
     * digit sorts before "se".
     */
    public static final int s1 = 2131689615;
    public static final int s2 = 2131689616;
    public static final int s3 = 2131689617;
    public static final int s4 = 2131689618;
    public static final int s5 = 2131689619;
    public static final int s6 = 2131689620;
    public static final int s7 = 2131689621;
    public static final int search_menu_title = 2131689622;
    public static final int set_language_warning;
    public static final int set_ringtone_msg;
    public static final int set_ringtone_title;
    public static final int shathanamavali_lyrics;
    /**
     * The sloka fields run from sloka1 to sloka250 in string order, not numeric order. So a number
     * cannot be found by adding N to sloka1's value. sloka1 is 2131689627, but sloka2 is
     * 2131689738, 111 higher, because the 110 names sloka10 to sloka19 and sloka100 to sloka199
     * sort between them. Look each one up by its field.
     */
    public static final int sloka1;
    public static final int sloka10;
    /**
     * Follows sloka10 (2131689628) at 2131689629, since "sloka10" is a prefix of "sloka100" and so
     * sorts first. sloka100 to sloka109 then fill 2131689629 to 2131689638 before sloka11 appears.
     */
    public static final int sloka100 = 2131689629;
    public static final int sloka101 = 2131689630;
    public static final int sloka102 = 2131689631;
    public static final int sloka103 = 2131689632;
    public static final int sloka104 = 2131689633;
    public static final int sloka105 = 2131689634;
    public static final int sloka106 = 2131689635;
    public static final int sloka107 = 2131689636;
    public static final int sloka108 = 2131689637;
    public static final int sloka109 = 2131689638;
    /**
     * Blank final set to 2131689639 in the static block. That value traces as sloka10's
     * 2131689628, plus one for the step to the next name, plus ten for sloka100 to sloka109 in
     * between, which gives 2131689639.
     */
    public static final int sloka11;
    public static final int sloka110 = 2131689640;
    public static final int sloka111 = 2131689641;
    public static final int sloka112 = 2131689642;
    public static final int sloka113 = 2131689643;
    public static final int sloka114 = 2131689644;
    public static final int sloka115 = 2131689645;
    public static final int sloka116 = 2131689646;
    public static final int sloka117 = 2131689647;
    public static final int sloka118 = 2131689648;
    public static final int sloka119 = 2131689649;
    public static final int sloka12;
    public static final int sloka120 = 2131689651;
    public static final int sloka121 = 2131689652;
    public static final int sloka122 = 2131689653;
    public static final int sloka123 = 2131689654;
    public static final int sloka124 = 2131689655;
    public static final int sloka125 = 2131689656;
    public static final int sloka126 = 2131689657;
    public static final int sloka127 = 2131689658;
    public static final int sloka128 = 2131689659;
    public static final int sloka129 = 2131689660;
    public static final int sloka13;
    public static final int sloka130 = 2131689662;
    public static final int sloka131 = 2131689663;
    public static final int sloka132 = 2131689664;
    public static final int sloka133 = 2131689665;
    public static final int sloka134 = 2131689666;
    public static final int sloka135 = 2131689667;
    public static final int sloka136 = 2131689668;
    public static final int sloka137 = 2131689669;
    public static final int sloka138 = 2131689670;
    public static final int sloka139 = 2131689671;
    public static final int sloka14;
    public static final int sloka140 = 2131689673;
    public static final int sloka141 = 2131689674;
    public static final int sloka142 = 2131689675;
    public static final int sloka143 = 2131689676;
    public static final int sloka144 = 2131689677;
    public static final int sloka145 = 2131689678;
    public static final int sloka146 = 2131689679;
    public static final int sloka147 = 2131689680;
    public static final int sloka148 = 2131689681;
    public static final int sloka149 = 2131689682;
    public static final int sloka15;
    public static final int sloka150 = 2131689684;
    public static final int sloka151 = 2131689685;
    public static final int sloka152 = 2131689686;
    public static final int sloka153 = 2131689687;
    public static final int sloka154 = 2131689688;
    public static final int sloka155 = 2131689689;
    public static final int sloka156 = 2131689690;
    public static final int sloka157 = 2131689691;
    public static final int sloka158 = 2131689692;
    public static final int sloka159 = 2131689693;
    public static final int sloka16;
    public static final int sloka160 = 2131689695;
    public static final int sloka161 = 2131689696;
    public static final int sloka162 = 2131689697;
    public static final int sloka163 = 2131689698;
    public static final int sloka164 = 2131689699;
    public static final int sloka165 = 2131689700;
    public static final int sloka166 = 2131689701;
    public static final int sloka167 = 2131689702;
    public static final int sloka168 = 2131689703;
    public static final int sloka169 = 2131689704;
    public static final int sloka17;
    public static final int sloka170 = 2131689706;
    public static final int sloka171 = 2131689707;
    public static final int sloka172 = 2131689708;
    public static final int sloka173 = 2131689709;
    public static final int sloka174 = 2131689710;
    public static final int sloka175 = 2131689711;
    public static final int sloka176 = 2131689712;
    public static final int sloka177 = 2131689713;
    public static final int sloka178 = 2131689714;
    public static final int sloka179 = 2131689715;
    public static final int sloka18;
    public static final int sloka180 = 2131689717;
    public static final int sloka181 = 2131689718;
    public static final int sloka182 = 2131689719;
    public static final int sloka183 = 2131689720;
    public static final int sloka184 = 2131689721;
    public static final int sloka185 = 2131689722;
    public static final int sloka186 = 2131689723;
    public static final int sloka187 = 2131689724;
    public static final int sloka188 = 2131689725;
    public static final int sloka189 = 2131689726;
    public static final int sloka19;
    public static final int sloka190 = 2131689728;
    public static final int sloka191 = 2131689729;
    public static final int sloka192 = 2131689730;
    public static final int sloka193 = 2131689731;
    public static final int sloka194 = 2131689732;
    public static final int sloka195 = 2131689733;
    public static final int sloka196 = 2131689734;
    public static final int sloka197 = 2131689735;
    public static final int sloka198 = 2131689736;
    public static final int sloka199 = 2131689737;
    /**
     * Set to 2131689738 in the static block, right after sloka199 at 2131689737. sloka20 on the
     * next line follows immediately at 2131689739, and sloka200 at 2131689740 after that.
     */
    public static final int sloka2;
    public static final int sloka20;
    public static final int sloka200 = 2131689740;
    public static final int sloka201 = 2131689741;
    public static final int sloka202 = 2131689742;
    public static final int sloka203 = 2131689743;
    public static final int sloka204 = 2131689744;
    public static final int sloka205 = 2131689745;
    public static final int sloka206 = 2131689746;
    public static final int sloka207 = 2131689747;
    public static final int sloka208 = 2131689748;
    public static final int sloka209 = 2131689749;
    public static final int sloka21;
    public static final int sloka210 = 2131689751;
    public static final int sloka211 = 2131689752;
    public static final int sloka212 = 2131689753;
    public static final int sloka213 = 2131689754;
    public static final int sloka214 = 2131689755;
    public static final int sloka215 = 2131689756;
    public static final int sloka216 = 2131689757;
    public static final int sloka217 = 2131689758;
    public static final int sloka218 = 2131689759;
    public static final int sloka219 = 2131689760;
    public static final int sloka22;
    public static final int sloka220 = 2131689762;
    public static final int sloka221 = 2131689763;
    public static final int sloka222 = 2131689764;
    public static final int sloka223 = 2131689765;
    public static final int sloka224 = 2131689766;
    public static final int sloka225 = 2131689767;
    public static final int sloka226 = 2131689768;
    public static final int sloka227 = 2131689769;
    public static final int sloka228 = 2131689770;
    public static final int sloka229 = 2131689771;
    public static final int sloka23;
    public static final int sloka230 = 2131689773;
    public static final int sloka231 = 2131689774;
    public static final int sloka232 = 2131689775;
    public static final int sloka233 = 2131689776;
    public static final int sloka234 = 2131689777;
    public static final int sloka235 = 2131689778;
    public static final int sloka236 = 2131689779;
    public static final int sloka237 = 2131689780;
    public static final int sloka238 = 2131689781;
    public static final int sloka239 = 2131689782;
    public static final int sloka24;
    public static final int sloka240 = 2131689784;
    public static final int sloka241 = 2131689785;
    public static final int sloka242 = 2131689786;
    public static final int sloka243 = 2131689787;
    public static final int sloka244 = 2131689788;
    public static final int sloka245 = 2131689789;
    public static final int sloka246 = 2131689790;
    public static final int sloka247 = 2131689791;
    public static final int sloka248 = 2131689792;
    public static final int sloka249 = 2131689793;
    /**
     * Set to 2131689794 in the static block. Since no sloka field goes past 250, only sloka250
     * (2131689795) sorts between sloka25 and sloka26. So sloka26 gets 2131689796, a step of two
     * instead of the eleven seen for sloka20 to sloka21.
     */
    public static final int sloka25;
    public static final int sloka250 = 2131689795;
    public static final int sloka26;
    public static final int sloka27;
    public static final int sloka28;
    public static final int sloka29;
    /**
     * Set to 2131689800, directly after sloka29 at 2131689799, because no sloka300 or above exists
     * to come between. From sloka26 up, each two-digit name is one apart from the next, for
     * example sloka30 at 2131689801.
     */
    public static final int sloka3;
    public static final int sloka30;
    public static final int sloka31;
    public static final int sloka32;
    public static final int sloka33;
    public static final int sloka34;
    public static final int sloka35;
    public static final int sloka36;
    public static final int sloka37;
    public static final int sloka38;
    public static final int sloka39;
    public static final int sloka4;
    public static final int sloka40;
    public static final int sloka41;
    public static final int sloka42;
    /**
     * First inline sloka value in numeric order. Every field from sloka1 to sloka42 is a blank
     * final set in the static block, and every field from sloka43 to sloka250 is set here. Only
     * the first group needs class initialization and cannot serve as switch labels.
     */
    public static final int sloka43 = 2131689815;
    public static final int sloka44 = 2131689816;
    public static final int sloka45 = 2131689817;
    public static final int sloka46 = 2131689818;
    public static final int sloka47 = 2131689819;
    public static final int sloka48 = 2131689820;
    public static final int sloka49 = 2131689821;
    /**
     * Blank final set to 2131689822 in the static block, between sloka49 at 2131689821 and sloka50
     * at 2131689823. So within this run of inline values, one value comes from the static block.
     */
    public static final int sloka5;
    public static final int sloka50 = 2131689823;
    public static final int sloka51 = 2131689824;
    public static final int sloka52 = 2131689825;
    public static final int sloka53 = 2131689826;
    public static final int sloka54 = 2131689827;
    public static final int sloka55 = 2131689828;
    public static final int sloka56 = 2131689829;
    public static final int sloka57 = 2131689830;
    public static final int sloka58 = 2131689831;
    public static final int sloka59 = 2131689832;
    public static final int sloka6;
    public static final int sloka60 = 2131689834;
    public static final int sloka61 = 2131689835;
    public static final int sloka62 = 2131689836;
    public static final int sloka63 = 2131689837;
    public static final int sloka64 = 2131689838;
    public static final int sloka65 = 2131689839;
    public static final int sloka66 = 2131689840;
    public static final int sloka67 = 2131689841;
    public static final int sloka68 = 2131689842;
    public static final int sloka69 = 2131689843;
    public static final int sloka7;
    public static final int sloka70 = 2131689845;
    public static final int sloka71 = 2131689846;
    public static final int sloka72 = 2131689847;
    public static final int sloka73 = 2131689848;
    public static final int sloka74 = 2131689849;
    public static final int sloka75 = 2131689850;
    public static final int sloka76 = 2131689851;
    public static final int sloka77 = 2131689852;
    public static final int sloka78 = 2131689853;
    public static final int sloka79 = 2131689854;
    public static final int sloka8;
    public static final int sloka80 = 2131689856;
    public static final int sloka81 = 2131689857;
    public static final int sloka82 = 2131689858;
    public static final int sloka83 = 2131689859;
    public static final int sloka84 = 2131689860;
    public static final int sloka85 = 2131689861;
    public static final int sloka86 = 2131689862;
    public static final int sloka87 = 2131689863;
    public static final int sloka88 = 2131689864;
    public static final int sloka89 = 2131689865;
    /**
     * Blank final set to 2131689866. The numbers sloka90 to sloka99 that follow on the next lines
     * take 2131689867 to 2131689876, the last sloka values in name order.
     */
    public static final int sloka9;
    public static final int sloka90 = 2131689867;
    public static final int sloka91 = 2131689868;
    public static final int sloka92 = 2131689869;
    public static final int sloka93 = 2131689870;
    public static final int sloka94 = 2131689871;
    public static final int sloka95 = 2131689872;
    public static final int sloka96 = 2131689873;
    public static final int sloka97 = 2131689874;
    public static final int sloka98 = 2131689875;
    public static final int sloka99 = 2131689876;
    /**
     * social_email through social_watsapp are blank finals given the consecutive values 2131689877
     * to 2131689881 in the static block. status_bar_notification_info_overflow continues inline at
     * 2131689882.
     */
    public static final int social_email;
    public static final int social_facebook;
    public static final int social_message;
    public static final int social_twitter;
    public static final int social_watsapp;
    public static final int status_bar_notification_info_overflow = 2131689882;
    public static final int swipe_cartoon_chalisa_msg = 2131689883;
    /**
     * tamil and telugu are blank finals set to 2131689884 and 2131689885. They sit between the
     * inline swipe_cartoon_chalisa_msg at 2131689883 and the update_available_dialog fields.
     */
    public static final int tamil;
    public static final int telugu;
    public static final int update_available_dialog_ignore_button = 2131689886;
    public static final int update_available_dialog_later_button = 2131689887;
    public static final int update_available_dialog_message = 2131689888;
    public static final int update_available_dialog_title = 2131689889;
    /**
     * Highest value in the class. Every value lies from 2131689472 to 2131689890, a span of 419,
     * far below the int maximum of 2147483647, so none of them overflows.
     */
    public static final int update_available_dialog_update_button = 2131689890;

    static {
        // Runs once, when the class is initialized, for example on the first read of one of the
        // blank finals from another class. Reading an inline constant elsewhere does not trigger
        // it, since that value is built into the reading class. Java requires each blank final
        // above to be assigned exactly once here, or the class does not compile. The assignments
        // do not depend on one another, so their order here does not matter. They are listed in
        // the same name order as the declarations.
        alarm_text_off = 2131689512;
        alarm_text_on = 2131689513;
        close = 2131689520;
        close_app_warning = 2131689522;
        close_no = 2131689523;
        close_yes = 2131689524;
        dhandakam_lyrics = 2131689568;
        english = 2131689569;
        full_lyrics = 2131689575;
        hindi = 2131689582;
        kannada = 2131689583;
        malayalam = 2131689585;
        menu_about_app = 2131689586;
        menu_cartoon_chalisa = 2131689587;
        menu_dhandakam = 2131689588;
        menu_gallery = 2131689589;
        menu_home = 2131689590;
        menu_language = 2131689591;
        menu_lyrics = 2131689592;
        menu_more_apps = 2131689593;
        menu_rate_app = 2131689594;
        menu_set_alarm = 2131689595;
        menu_share_app = 2131689596;
        menu_shathaNamavali = 2131689597;
        open = 2131689600;
        remove_ringtone_msg = 2131689608;
        remove_ringtone_title = 2131689609;
        rta_dialog_cancel = 2131689610;
        rta_dialog_message = 2131689611;
        rta_dialog_no = 2131689612;
        rta_dialog_ok = 2131689613;
        rta_dialog_title = 2131689614;
        set_language_warning = 2131689623;
        set_ringtone_msg = 2131689624;
        set_ringtone_title = 2131689625;
        shathanamavali_lyrics = 2131689626;
        // Starts the sloka1 to sloka42 assignments, again in string order: sloka1, sloka10,
        // sloka11 and so on. That is why each value here is eleven above the one before it up to
        // sloka2 at 2131689738. The inline sloka100 to sloka199 fill those steps.
        sloka1 = 2131689627;
        sloka10 = 2131689628;
        sloka11 = 2131689639;
        sloka12 = 2131689650;
        sloka13 = 2131689661;
        sloka14 = 2131689672;
        sloka15 = 2131689683;
        sloka16 = 2131689694;
        sloka17 = 2131689705;
        sloka18 = 2131689716;
        sloka19 = 2131689727;
        // sloka2 and sloka20 are adjacent at 2131689738 and 2131689739, because "sloka2" is a
        // prefix of "sloka20" and nothing sorts between them.
        sloka2 = 2131689738;
        sloka20 = 2131689739;
        sloka21 = 2131689750;
        sloka22 = 2131689761;
        sloka23 = 2131689772;
        sloka24 = 2131689783;
        // sloka25 gets 2131689794 and sloka26 on the next line gets 2131689796. The skipped
        // 2131689795 is not a gap, since it is held by the inline sloka250.
        sloka25 = 2131689794;
        sloka26 = 2131689796;
        sloka27 = 2131689797;
        sloka28 = 2131689798;
        sloka29 = 2131689799;
        // sloka3 takes 2131689800 and sloka30 the next value, 2131689801. Up to sloka42 at
        // 2131689814 the values rise by one with each line.
        sloka3 = 2131689800;
        sloka30 = 2131689801;
        sloka31 = 2131689802;
        sloka32 = 2131689803;
        sloka33 = 2131689804;
        sloka34 = 2131689805;
        sloka35 = 2131689806;
        sloka36 = 2131689807;
        sloka37 = 2131689808;
        sloka38 = 2131689809;
        sloka39 = 2131689810;
        sloka4 = 2131689811;
        sloka40 = 2131689812;
        sloka41 = 2131689813;
        sloka42 = 2131689814;
        // sloka5 to sloka9 are each eleven apart, 2131689822 to 2131689866. Each step skips ten
        // inline values, for example sloka50 to sloka59 between sloka5 and sloka6.
        sloka5 = 2131689822;
        sloka6 = 2131689833;
        sloka7 = 2131689844;
        sloka8 = 2131689855;
        sloka9 = 2131689866;
        // The five social fields take 2131689877 to 2131689881 in the same order as their
        // declarations.
        social_email = 2131689877;
        social_facebook = 2131689878;
        social_message = 2131689879;
        social_twitter = 2131689880;
        social_watsapp = 2131689881;
        tamil = 2131689884;
        // Last assignment. telugu's 2131689885 is followed by the inline
        // update_available_dialog_ignore_button at 2131689886, so the static block ends with the
        // same name order the declarations use.
        telugu = 2131689885;
    }
}
