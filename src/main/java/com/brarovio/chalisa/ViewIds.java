/*
 * Gives names to int values for the rest of the program, using two kinds of field side by side.
 * Most fields carry an int literal, which makes each one a constant variable. The compiler copies
 * that number into every class that reads it, and the field can serve as a switch label. The other
 * 44 are blank finals that the static block fills from same-named fields of R.id when this class
 * is first initialized, so their numbers are known only at run time. After that block finishes,
 * nothing in the class changes.
 */
package com.brarovio.chalisa;

/**
 * Being public and final with no declared constructor, the class gets Java's implicit public
 * no-argument constructor. It can therefore be instantiated, but an instance carries no state,
 * since every member is static and is read through the class name.
 */
public final class ViewIds {
    /**
     * In declaration order the literal values rise steadily, from this one to 2131231043 on the
     * last field, so no two literal fields hold the same number. A switch whose case labels are
     * literal fields from this class therefore never fails to compile because of a duplicate
     * label.
     */
    public static final int AdsCard = 2131230721;
    public static final int abtappview = 2131230727;
    /**
     * These values lie above 2^30, where a float can hold only multiples of 128, so converting
     * them to float merges neighbours. For example, abtappview (2131230727) and action0
     * (2131230728) both become 2131230720.0f, while int, long and double represent them exactly.
     */
    public static final int action0 = 2131230728;
    public static final int action_bar = 2131230729;
    public static final int action_bar_activity_content = 2131230730;
    public static final int action_bar_container = 2131230731;
    public static final int action_bar_root = 2131230732;
    public static final int action_bar_spinner = 2131230733;
    public static final int action_bar_subtitle = 2131230734;
    public static final int action_bar_title = 2131230735;
    public static final int action_container = 2131230736;
    public static final int action_context_bar = 2131230737;
    public static final int action_divider = 2131230738;
    public static final int action_image = 2131230739;
    public static final int action_menu_divider = 2131230740;
    public static final int action_menu_presenter = 2131230741;
    public static final int action_mode_bar = 2131230742;
    public static final int action_mode_bar_stub = 2131230743;
    public static final int action_mode_close_button = 2131230744;
    public static final int action_text = 2131230746;
    public static final int actions = 2131230747;
    public static final int activity_chooser_view_content = 2131230748;
    public static final int ad_notification_view = 2131230749;
    public static final int add = 2131230750;
    public static final int adjust_height = 2131230751;
    public static final int adjust_width = 2131230752;
    public static final int alarm_icon = 2131230753;
    public static final int alertTitle = 2131230754;
    public static final int always = 2131230756;
    public static final int async = 2131230757;
    public static final int auto = 2131230758;
    public static final int automatic = 2131230759;
    public static final int background = 2131230760;
    public static final int banner_container = 2131230761;
    public static final int beginning = 2131230763;
    public static final int blocking = 2131230764;
    public static final int body = 2131230765;
    public static final int bold = 2131230766;
    public static final int bottom = 2131230767;
    /**
     * bottomBar is the first blank final: it has no initializer and gets its only assignment in
     * the static block at the end. Because it is not a constant variable, it is rejected as a
     * switch label. So case ViewIds.bottomBar will not compile while case ViewIds.bottomLayout on
     * the next line will, and code that branches on it needs an if-else comparison instead.
     */
    public static final int bottomBar;
    /**
     * A class that reads bottomLayout gets 2131230769 written into its own compiled code. If this
     * number changes, every reader must be recompiled or it keeps the old value. The copied fields
     * avoid this because they are read at run time.
     */
    public static final int bottomLayout = 2131230769;
    /**
     * Reading a field like this one, unlike reading a literal field, counts as a first use that
     * makes the JVM initialize ViewIds. That runs the whole static block and so reads every listed
     * R.id field at that moment.
     */
    public static final int bottomnPlayerLayout;
    public static final int box_count = 2131230771;
    public static final int btn_next = 2131230772;
    public static final int btn_skip = 2131230773;
    public static final int button = 2131230774;
    public static final int buttonPanel = 2131230775;
    public static final int cancel_action = 2131230776;
    public static final int cancel_button = 2131230777;
    /**
     * Arithmetic on literal fields is folded by the compiler, while on copied fields it happens at
     * run time. ViewIds.center + 1 becomes the constant 2131230780 in the caller's code, but
     * ViewIds.cartoon_chalisa + 1 is computed each time it executes.
     */
    public static final int cartoon_chalisa;
    public static final int center = 2131230779;
    public static final int checkbox = 2131230783;
    public static final int chronometer = 2131230784;
    public static final int collapseActionView = 2131230787;
    public static final int com_facebook_body_frame = 2131230788;
    public static final int com_facebook_button_xout = 2131230789;
    public static final int com_facebook_device_auth_instructions = 2131230790;
    public static final int com_facebook_fragment_container = 2131230791;
    public static final int com_facebook_login_fragment_progress_bar = 2131230792;
    public static final int com_facebook_smart_instructions_0 = 2131230793;
    public static final int com_facebook_smart_instructions_or = 2131230794;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131230795;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131230796;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131230797;
    public static final int companyLogo = 2131230798;
    public static final int confirmation_code = 2131230799;
    public static final int container = 2131230800;
    public static final int content = 2131230801;
    public static final int contentPanel = 2131230802;
    public static final int contentRelativeLayout;
    public static final int content_frame;
    public static final int coordinator = 2131230805;
    public static final int crash_reporting_present = 2131230806;
    public static final int cta = 2131230807;
    public static final int custom = 2131230808;
    /**
     * These five customDialog fields are copied in one run of consecutive assignments in the
     * static block. Since their numbers come from R.id, nothing in this class makes them differ
     * from each other or from any literal here.
     */
    public static final int customDialogIgnore;
    public static final int customDialogNo;
    public static final int customDialogOk;
    public static final int customDialogRate;
    public static final int customDialogUpdate;
    public static final int customPanel = 2131230814;
    public static final int dark = 2131230815;
    public static final int decor_content_parent = 2131230816;
    public static final int default_activity_button = 2131230817;
    public static final int design_bottom_sheet = 2131230818;
    public static final int design_menu_item_action_area = 2131230819;
    public static final int design_menu_item_action_area_stub = 2131230820;
    public static final int design_menu_item_text = 2131230821;
    public static final int design_navigation_view = 2131230822;
    public static final int designed_and_developed_by = 2131230823;
    public static final int dhandakam_lyrics;
    public static final int disableHome = 2131230827;
    public static final int display_always = 2131230828;
    /**
     * Annotation element values must be constant expressions. So a literal field such as
     * disableHome or edit_query may appear inside an annotation, while drawer_layout, being
     * assigned in the static block, may not.
     */
    public static final int drawer_layout;
    public static final int edit_query = 2131230830;
    public static final int enable_auto_start;
    public static final int end = 2131230832;
    public static final int endTimeField;
    public static final int end_padder = 2131230834;
    public static final int english_lyrics = 2131230835;
    public static final int exit_ad_layout = 2131230839;
    public static final int exit_layout = 2131230840;
    public static final int expand_activities_button = 2131230841;
    public static final int expanded_menu = 2131230842;
    public static final int fill = 2131230843;
    public static final int filled = 2131230846;
    public static final int fixed = 2131230847;
    public static final int forever = 2131230848;
    public static final int fragment_container = 2131230849;
    /**
     * If evaluating any right-hand side in the static block throws, initialization of ViewIds
     * fails with ExceptionInInitializerError on that first use. Every later use of the copied
     * fields then ends in NoClassDefFoundError. Literal fields such as fill or fixed keep working,
     * because reading them never initializes this class.
     */
    public static final int full_lyrics;
    public static final int gallery_detail_screen;
    public static final int gallery_grid;
    public static final int gallery_list_layout;
    public static final int ganta;
    public static final int ghost_view = 2131230855;
    public static final int god_image;
    public static final int gone = 2131230857;
    public static final int group_divider = 2131230858;
    public static final int headline = 2131230860;
    public static final int hindi_lyrics = 2131230861;
    public static final int home = 2131230862;
    public static final int homeAsUp = 2131230863;
    public static final int icon = 2131230864;
    public static final int icon_group = 2131230865;
    public static final int icon_only = 2131230866;
    public static final int icon_sponsors;
    public static final int ifRoom = 2131230868;
    public static final int image = 2131230869;
    public static final int info = 2131230870;
    public static final int inline = 2131230871;
    public static final int invisible = 2131230872;
    public static final int italic = 2131230873;
    public static final int item_touch_helper_previous_elevation = 2131230874;
    public static final int kannada_lyrics = 2131230875;
    public static final int labeled = 2131230876;
    public static final int large = 2131230877;
    public static final int largeLabel = 2131230878;
    public static final int left = 2131230879;
    public static final int light = 2131230880;
    public static final int line1 = 2131230881;
    public static final int line3 = 2131230882;
    public static final int listMode = 2131230883;
    public static final int list_item = 2131230884;
    public static final int logo = 2131230885;
    /**
     * When these ints are boxed, for example as keys in a Map<Integer, ...>, they lie far outside
     * the -128 to 127 range that Integer.valueOf is required to cache. Two boxed copies of lyrics
     * can therefore be separate objects, and comparing them with == can return false, whereas
     * equals or unboxing compares the numbers.
     */
    public static final int lyrics;
    public static final int lyricsLayout;
    public static final int lyricsMeaningLayout = 2131230888;
    public static final int main_layout;
    public static final int main_ui_container = 2131230890;
    public static final int malayalam_lyrics = 2131230891;
    public static final int masked = 2131230892;
    public static final int media_actions = 2131230893;
    public static final int media_view = 2131230894;
    public static final int message = 2131230895;
    public static final int messenger_send_button = 2131230896;
    public static final int middle = 2131230897;
    public static final int mini = 2131230898;
    public static final int monospace = 2131230899;
    public static final int mtrl_child_content_container = 2131230900;
    public static final int mtrl_internal_children_alpha_tag = 2131230901;
    public static final int multiply = 2131230902;
    public static final int my_exit_ad;
    public static final int my_template;
    public static final int native_ad_view = 2131230905;
    public static final int navigation_header_container = 2131230906;
    /**
     * Being final, navigation_view cannot be assigned by any code after the static block, and an
     * assignment anywhere else fails to compile. Once initialized, the number stays the same for
     * as long as the class is loaded.
     */
    public static final int navigation_view;
    public static final int never = 2131230908;
    public static final int never_ask_again;
    public static final int never_display = 2131230910;
    public static final int none = 2131230911;
    public static final int normal = 2131230912;
    public static final int notification_background = 2131230913;
    public static final int notification_main_column = 2131230914;
    public static final int notification_main_column_container = 2131230915;
    public static final int number_picker;
    public static final int open_graph = 2131230917;
    public static final int outline = 2131230918;
    public static final int packed = 2131230919;
    public static final int page = 2131230920;
    public static final int pager;
    public static final int parallax = 2131230922;
    public static final int parent = 2131230923;
    public static final int parentPanel = 2131230924;
    public static final int parent_matrix = 2131230925;
    public static final int percent = 2131230926;
    public static final int photo_thumbnail = 2131230927;
    public static final int pin = 2131230928;
    public static final int playAndPause;
    public static final int playerLayout = 2131230930;
    public static final int primary = 2131230931;
    public static final int privacy_policy;
    public static final int progress_bar = 2131230933;
    public static final int progress_circular = 2131230934;
    public static final int progress_horizontal = 2131230935;
    public static final int progressbar = 2131230936;
    public static final int radio = 2131230937;
    public static final int repeatChalisa;
    public static final int repeatChalisaText = 2131230939;
    public static final int repeatIndicator;
    public static final int repeatNumberPicker = 2131230941;
    public static final int right = 2131230942;
    public static final int right_icon = 2131230943;
    public static final int right_side = 2131230944;
    public static final int row_two = 2131230945;
    public static final int sans = 2131230946;
    public static final int save_image_matrix = 2131230947;
    public static final int save_non_transition_alpha = 2131230948;
    public static final int save_scale_type = 2131230949;
    public static final int screen = 2131230950;
    public static final int scrollIndicatorDown = 2131230952;
    public static final int scrollIndicatorUp = 2131230953;
    public static final int scrollView = 2131230954;
    public static final int scrollable = 2131230955;
    public static final int scroller = 2131230956;
    public static final int search_badge = 2131230957;
    public static final int search_bar = 2131230958;
    public static final int search_button = 2131230959;
    public static final int search_close_btn = 2131230960;
    public static final int search_edit_frame = 2131230961;
    public static final int search_go_btn = 2131230962;
    public static final int search_mag_icon = 2131230963;
    public static final int search_plate = 2131230964;
    public static final int search_src_text = 2131230965;
    public static final int search_voice_btn = 2131230966;
    public static final int secondary = 2131230967;
    /**
     * Inside the static block, reading a blank final such as seekBar by its simple name before the
     * line that assigns it is rejected by the compiler, because the field is not yet definitely
     * assigned. A read written as ViewIds.seekBar at that point would compile but see the default
     * 0. Any statement added there that uses one of these fields must therefore come after its
     * assignment.
     */
    public static final int seekBar;
    public static final int select_dialog_listview = 2131230969;
    public static final int selected = 2131230970;
    public static final int serif = 2131230971;
    public static final int shathanamavali_lyrics;
    public static final int shortcut = 2131230973;
    public static final int showCustom = 2131230974;
    public static final int showHome = 2131230975;
    public static final int showTitle = 2131230976;
    public static final int small = 2131230977;
    public static final int smallLabel = 2131230978;
    public static final int snackbar_action = 2131230979;
    public static final int snackbar_text = 2131230980;
    public static final int spacer = 2131230983;
    public static final int split_action_bar = 2131230984;
    public static final int spread = 2131230985;
    public static final int spread_inside = 2131230986;
    public static final int src_atop = 2131230987;
    public static final int src_in = 2131230988;
    public static final int src_over = 2131230989;
    public static final int standard = 2131230990;
    public static final int start = 2131230991;
    /**
     * The JVM runs the static block once per loaded class and makes any other thread that uses
     * ViewIds meanwhile wait for it to finish. So every thread sees startTimeField and the other
     * copied fields already set.
     */
    public static final int startTimeField;
    public static final int status_bar_latest_event_content = 2131230993;
    public static final int stopButton;
    public static final int stretch = 2131230995;
    public static final int submenuarrow = 2131230996;
    public static final int submit_area = 2131230997;
    public static final int tabMode = 2131230998;
    public static final int tag_transition_group = 2131230999;
    public static final int tag_unhandled_key_event_manager = 2131231000;
    public static final int tag_unhandled_key_listeners = 2131231001;
    public static final int tamil_lyrics = 2131231002;
    public static final int telugu_lyrics = 2131231003;
    public static final int terms_and_conditions;
    public static final int termsandprivacy = 2131231005;
    public static final int text = 2131231006;
    public static final int text2 = 2131231007;
    public static final int textSpacerNoButtons = 2131231008;
    public static final int textSpacerNoTitle = 2131231009;
    public static final int text_input_password_toggle = 2131231011;
    public static final int text_no_data;
    public static final int textinput_counter = 2131231013;
    public static final int textinput_error = 2131231014;
    public static final int textinput_helper_text = 2131231015;
    public static final int time = 2131231016;
    public static final int timePicker;
    public static final int title = 2131231018;
    public static final int titleDividerNoCustom = 2131231019;
    public static final int title_template = 2131231020;
    public static final int toolbar;
    public static final int top = 2131231022;
    public static final int topPanel = 2131231023;
    public static final int touch_outside = 2131231024;
    public static final int transition_current_scene = 2131231025;
    public static final int transition_layout_save = 2131231026;
    public static final int transition_position = 2131231027;
    public static final int transition_scene_layoutid_cache = 2131231028;
    public static final int transition_transform = 2131231029;
    public static final int tutorial_image;
    public static final int txtViewSetAlarm;
    public static final int uniform = 2131231032;
    public static final int unknown = 2131231033;
    public static final int unlabeled = 2131231034;
    public static final int up = 2131231035;
    public static final int useLogo = 2131231036;
    public static final int view_offset_helper = 2131231037;
    public static final int visible = 2131231038;
    public static final int warning_text = 2131231039;
    public static final int wide = 2131231040;
    public static final int withText = 2131231041;
    public static final int wrap = 2131231042;
    /**
     * The largest value here, 2131231043, is only 16,252,604 below Integer.MAX_VALUE of
     * 2147483647, so the sum of any two of these values overflows. For example, AdsCard +
     * abtappview is 4262461448 in exact arithmetic but wraps to -32505848 as an int.
     */
    public static final int wrap_content = 2131231043;

    static {
        // Assignments run in the same order as the declarations above. That order does not change
        // any result, since each line copies one R.id field and none reads another field of this
        // class. Each blank final must be assigned here exactly once: dropping a line or repeating
        // one is a compile error.
        bottomBar = R.id.bottomBar;
        bottomnPlayerLayout = R.id.bottomnPlayerLayout;
        cartoon_chalisa = R.id.cartoon_chalisa;
        contentRelativeLayout = R.id.contentRelativeLayout;
        content_frame = R.id.content_frame;
        customDialogIgnore = R.id.customDialogIgnore;
        customDialogNo = R.id.customDialogNo;
        customDialogOk = R.id.customDialogOk;
        customDialogRate = R.id.customDialogRate;
        customDialogUpdate = R.id.customDialogUpdate;
        dhandakam_lyrics = R.id.dhandakam_lyrics;
        drawer_layout = R.id.drawer_layout;
        enable_auto_start = R.id.enable_auto_start;
        endTimeField = R.id.endTimeField;
        full_lyrics = R.id.full_lyrics;
        gallery_detail_screen = R.id.gallery_detail_screen;
        gallery_grid = R.id.gallery_grid;
        gallery_list_layout = R.id.gallery_list_layout;
        ganta = R.id.ganta;
        god_image = R.id.god_image;
        icon_sponsors = R.id.icon_sponsors;
        lyrics = R.id.lyrics;
        lyricsLayout = R.id.lyricsLayout;
        main_layout = R.id.main_layout;
        my_exit_ad = R.id.my_exit_ad;
        my_template = R.id.my_template;
        navigation_view = R.id.navigation_view;
        never_ask_again = R.id.never_ask_again;
        number_picker = R.id.number_picker;
        pager = R.id.pager;
        playAndPause = R.id.playAndPause;
        privacy_policy = R.id.privacy_policy;
        repeatChalisa = R.id.repeatChalisa;
        repeatIndicator = R.id.repeatIndicator;
        seekBar = R.id.seekBar;
        shathanamavali_lyrics = R.id.shathanamavali_lyrics;
        startTimeField = R.id.startTimeField;
        stopButton = R.id.stopButton;
        terms_and_conditions = R.id.terms_and_conditions;
        text_no_data = R.id.text_no_data;
        timePicker = R.id.timePicker;
        toolbar = R.id.toolbar;
        tutorial_image = R.id.tutorial_image;
        // This is the last of the 44 assignments. When it completes, initialization of ViewIds is
        // finished and every copied field holds its final number.
        txtViewSetAlarm = R.id.txtViewSetAlarm;
    }
}
