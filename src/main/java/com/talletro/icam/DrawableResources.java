/*
 * Holds the int identifiers that the rest of the program uses to refer to drawable resources, as
 * public static final fields in one final class with no methods or instance state. Most fields get
 * their value in the declaration, which makes them compile-time constants whose numbers are placed
 * directly into any code that reads them. The rest are blank finals that receive their single
 * value in the static initializer at the end, so reading one of them goes through the field and
 * first initializes this class. No field depends on another, so there is no call or initialization
 * order to keep beyond loading the class.
 */
package com.talletro.icam;

/**
 * Drawable resource ids.
 */
final public class DrawableResources {

    /**
     * A literal initializer makes this a constant variable, as it does for every field here
     * declared with a value. Code that reads it is compiled with 2130837504 itself rather than a
     * field access, so changing a number in this class does not reach classes compiled earlier
     * until they are recompiled too. Such a read also does not by itself initialize this class.
     */
    public static final int about_us_bg = 2130837504;
    /**
     * Values do not rise by one with each declaration: about_us_bg is 2130837504 and
     * add_device_advent, declared next, is 2130837655, a step of 151. No id here can be worked out
     * from a neighbour's value; each must be read from its own field.
     */
    public static final int add_device_advent = 2130837655;
    /**
     * add_normal and add_pressed differ by exactly one (2130837659, 2130837660), as many normal
     * and pressed pairs in this class do. Nothing in the class enforces this, and the btn_default
     * pair below differs by two.
     */
    public static final int add_normal = 2130837659;
    public static final int add_pressed = 2130837660;
    public static final int back_normal = 2130837690;
    public static final int back_pressed = 2130837691;
    /**
     * background holds 2130839905, far above the 2130837691 and 2130837697 on either side. It
     * belongs to a run from 2130839902 to 2130839908 that is spread over seven fields:
     * title_bar_background, transparent, main_menu, background, nodevice_bg, transparent_white and
     * start_bg_color, each higher than every other value in the class.
     */
    public static final int background = 2130839905;
    public static final int background_login = 2130837697;
    public static final int ball = 2130837699;
    public static final int ball_bg = 2130837700;
    public static final int bg_dialog_comfort_blue = 2130837702;
    public static final int bg_dialog_white = 2130837703;
    public static final int btn_all_dialog_button_selector = 2130837710;
    public static final int btn_back_white_default = 2130837711;
    public static final int btn_back_white_pressed = 2130837712;

    /**
     * btn_default_normal is 2130837744 and btn_default_pressed is 2130837746, a step of two. This
     * is one case where adding one to a normal id gives the wrong pressed id, so pressed ids must
     * always come from their own fields.
     */
    public static final int btn_default_normal = 2130837744;
    public static final int btn_default_pressed = 2130837746;

    public static final int btn_logout_normal = 2130837750;
    public static final int btn_logout_pressed = 2130837751;


	public static final int btn_normal = 2130837752;
	public static final int btn_pressed = 2130837753;
	public static final int btn_re_barcode_default = 2130837778;
	public static final int btn_re_barcode_pressed = 2130837779;

	/**
	 * btn_tackback_noraml and its pressed partner hold 2130837787 and 2130837788, higher than the
	 * six btn_silence and btn_snapshot fields declared after them. Those six run without a gap
	 * from 2130837781 to 2130837786, so the class is ordered by name, not by value.
	 */
	public static final int btn_tackback_noraml = 2130837787;
	public static final int btn_tackback_pressed = 2130837788;

	public static final int btn_silence_off_normal = 2130837781;
	public static final int btn_silence_off_pressed = 2130837782;
	public static final int btn_silence_on_normal = 2130837783;
	public static final int btn_silence_on_pressed = 2130837784;
	public static final int btn_snapshot_normal = 2130837785;
	public static final int btn_snapshot_pressed = 2130837786;

	/**
	 * The six check_ fields take the consecutive values 2130837814 to 2130837819 in the order they
	 * are declared.
	 */
	public static final int check_checked = 2130837814;
	public static final int check_toggle_hook_off = 2130837815;
	public static final int check_toggle_hook_on = 2130837816;
	public static final int check_toggle_off = 2130837817;
	public static final int check_toggle_on = 2130837818;
	public static final int check_unchecked = 2130837819;
	public static final int common_btn = 2130837823;
	public static final int composer_button = 2130837851;
	public static final int cover_protection = 2130837875;
	/**
	 * csc_contrast, csc_definition, csc_luminance and csc_saturability take the four consecutive
	 * values 2130837876 to 2130837879.
	 */
	public static final int csc_contrast = 2130837876;
	public static final int csc_definition = 2130837877;
	public static final int csc_luminance = 2130837878;
	public static final int csc_saturability = 2130837879;
	public static final int custom_progressbar_horizontal = 2130837900;
	public static final int custom_progressbar_horizontal_rect = 2130837901;
	public static final int default_head = 2130837905;
	public static final int default_head_gray = 2130837906;
	/**
	 * Having no initializer, definition_down is a blank final; it gets 2130837907 in the static
	 * initializer. It is therefore not a constant expression: it cannot serve as a switch case
	 * label, and each read from another class goes through the field and triggers initialization
	 * of this class if that has not yet happened.
	 */
	public static final int definition_down;
	public static final int definition_up;
	/**
	 * delete holds 2130837909, right after the 2130837907 and 2130837908 given to definition_down
	 * and definition_up in the static initializer. Fields with and without initializers share one
	 * set of numbers, so a value added in either place must not reuse one from the other.
	 */
	public static final int delete = 2130837909;
	/**
	 * device_default is a blank final set to 2130838099 in the static initializer; that value lies
	 * between delete at 2130837909 and device_info at 2130838249.
	 */
	public static final int device_default;
	public static final int device_info = 2130838249;
	public static final int device_normal = 2130838455;
	public static final int device_pressed = 2130838501;
	/**
	 * device_setting and device_setting_more get 2130838565 and 2130838566 in the static
	 * initializer. These values fall between device_pressed at 2130838501 and
	 * device_setting_normal at 2130838579.
	 */
	public static final int device_setting;
	public static final int device_setting_more;
	public static final int device_setting_normal = 2130838579;
	public static final int device_setting_pressed = 2130838580;

	public static final int device_title = 2130838641;
	public static final int dismiss = 2130838716;

	/**
	 * down_1 to down_3 hold 2130838730 to 2130838732, so here down_1 plus 2 equals down_3. The
	 * left_, right_ and up_ groups have the same three-step form (2130839055 to 2130839057,
	 * 2130839273 to 2130839275, 2130839734 to 2130839736), but nothing in the class guarantees it.
	 */
	public static final int down_1 = 2130838730;
	public static final int down_2 = 2130838731;
	public static final int down_3 = 2130838732;
	public static final int drawer_about_us = 2130838736;
	public static final int drawer_feedback = 2130838737;
	public static final int drawer_fun_setting = 2130838738;
	public static final int drawer_help = 2130838739;
	public static final int drawer_logout = 2130838740;
	public static final int drawer_update = 2130838741;

	public static final int edit_bg = 2130838743;
	public static final int edit_normal = 2130838745;
	public static final int edit_pressed = 2130838746;
	public static final int edittext_del = 2130838752;
	public static final int email = 2130838754;
	public static final int empty_photo = 2130838755;
	public static final int et_focused = 2130838757;
	public static final int et_normal = 2130838758;
	public static final int feedback_time = 2130838759;

	public static final int flash_off = 2130838760;
	public static final int flash_on = 2130838761;
	/**
	 * hand is a blank final that the static initializer sets to 2130838798, one below head_bg at
	 * 2130838799.
	 */
	public static final int hand;
	public static final int head_bg = 2130838799;
	public static final int help_info_normal = 2130838801;
	public static final int help_info_pressed = 2130838802;
	public static final int ic_icam_set = 2130838851;
	public static final int ic_pulltorefresh_arrow = 2130838883;
	public static final int ic_sys_set = 2130838886;
	/**
	 * The static initializer gives the four ic_wifi_lock_signal fields 2130838887 to 2130838890
	 * and the four ic_wifi_signal fields 2130838891 to 2130838894. The suffix 1 to 4 matches the
	 * value order within each group, but reads by suffix still have to name the field.
	 */
	public static final int ic_wifi_lock_signal_1;
	public static final int ic_wifi_lock_signal_2;
	public static final int ic_wifi_lock_signal_3;
	public static final int ic_wifi_lock_signal_4;
	public static final int ic_wifi_signal_1;
	public static final int ic_wifi_signal_2;
	public static final int ic_wifi_signal_3;
	public static final int ic_wifi_signal_4;
	/**
	 * icon_03_device_set and icon_04_device_sys receive 2130838896 and 2130838897 in the static
	 * initializer, directly below icon_about_us at 2130838898.
	 */
	public static final int icon_03_device_set;
	public static final int icon_04_device_sys;
	public static final int icon_about_us = 2130838898;
	public static final int icon_album = 2130838900;
	public static final int icon_barcode = 2130838905;
	public static final int icon_barcode_guide = 2130838906;
	public static final int icon_bind = 2130838909;
	public static final int icon_change_pwd = 2130838911;
	public static final int icon_clock = 2130838913;
	public static final int icon_config_fail_barcode = 2130838914;
	public static final int icon_config_wifi_fail = 2130838915;
	public static final int icon_config_wifi_success = 2130838916;
	public static final int icon_defaut_head_gray = 2130838918;
	public static final int icon_device_setting = 2130838921;
	public static final int icon_dialog_close = 2130838922;
	public static final int icon_dialog_close_press = 2130838923;
	public static final int icon_disclaimer = 2130838924;
	public static final int icon_edit_normal = 2130838925;
	public static final int icon_edit_pressed = 2130838926;
	public static final int icon_feedback = 2130838928;
	/**
	 * icon_focus_prog_1 to 3 are 2130838929 to 2130838931, and icon_normal_prog_1 to 3 further
	 * down are 2130838949 to 2130838951. Each group is a consecutive run of three in declaration
	 * order.
	 */
	public static final int icon_focus_prog_1 = 2130838929;
	public static final int icon_focus_prog_2 = 2130838930;
	public static final int icon_focus_prog_3 = 2130838931;
	public static final int icon_gesture = 2130838936;
	public static final int icon_help = 2130838938;
	public static final int icon_his_video_setting = 2130838939;
	/**
	 * icon_history_video is set to 2130838940 in the static initializer, between
	 * icon_his_video_setting at 2130838939 and icon_lan at 2130838942.
	 */
	public static final int icon_history_video;
	public static final int icon_lan = 2130838942;
	public static final int icon_lan_pwd = 2130838943;
	public static final int icon_network_protect = 2130838947;
	public static final int icon_network_statistics = 2130838948;
	public static final int icon_normal_prog_1 = 2130838949;
	public static final int icon_normal_prog_2 = 2130838950;
	public static final int icon_normal_prog_3 = 2130838951;
	public static final int icon_oauth = 2130838952;
	public static final int icon_offical = 2130838953;
	public static final int icon_offline = 2130838954;
	public static final int icon_ok_prog = 2130838955;
	public static final int icon_online = 2130838956;
	/**
	 * The two icon_oval_device fields and the three icon_oval_step fields get the consecutive
	 * values 2130838957 to 2130838961 in the static initializer, directly before
	 * icon_personal_info at 2130838962.
	 */
	public static final int icon_oval_device_3;
	public static final int icon_oval_device_4;
	public static final int icon_oval_step_1;
	public static final int icon_oval_step_2;
	public static final int icon_oval_step_3;
	public static final int icon_personal_info = 2130838962;
	public static final int icon_phonenum = 2130838963;
	/**
	 * icon_pointer is assigned 2130838964 in the static initializer, just above icon_phonenum at
	 * 2130838963.
	 */
	public static final int icon_pointer;
	public static final int icon_prog_loding = 2130838966;
	public static final int icon_pwd_focused = 2130838967;
	public static final int icon_pwd_normal = 2130838968;
	public static final int icon_query_device = 2130838969;
	public static final int icon_query_device_fail = 2130838970;
	public static final int icon_re_barcode_normal = 2130838971;
	public static final int icon_re_barcode_pressed = 2130838972;
	public static final int icon_right_arrow = 2130838975;
	public static final int icon_safe_protection_logo = 2130838976;
	public static final int icon_server_bg = 2130838977;
	public static final int icon_server_head = 2130838978;
	public static final int icon_setting_alarm = 2130838979;
	public static final int icon_setting_device = 2130838980;
	public static final int icon_setting_device_old = 2130838981;
	public static final int icon_setting_fireware = 2130838982;
	public static final int icon_setting_id = 2130838983;
	public static final int icon_setting_oauth = 2130838984;
	public static final int icon_setting_restart = 2130838985;
	public static final int icon_setting_restore = 2130838986;
	public static final int icon_setting_safe = 2130838987;
	public static final int icon_setting_timezone = 2130838988;
	public static final int icon_setting_video = 2130838989;
	public static final int icon_setting_wifi = 2130838990;
	public static final int icon_share_account = 2130838991;
	public static final int icon_share_barcode = 2130838992;
	public static final int icon_share_oauth_bg = 2130838993;
	public static final int icon_share_oauth_logo = 2130838994;
	public static final int icon_sina = 2130838995;
	public static final int icon_start_background = 2130838999;
	public static final int icon_start_talletro_logo = 2130839000;
	public static final int icon_type_video = 2130839002;
	public static final int icon_user_bg = 2130839003;
	public static final int icon_v5_mini = 2130839004;
	public static final int icon_v5_scan = 2130839005;
	public static final int icon_version_detection = 2130839006;
	public static final int icon_video_invert = 2130839008;
	public static final int icon_web = 2130839010;
	public static final int icon_weixin = 2130839011;
	/**
	 * The four icon_wifi_config_step fields run from 2130839012 to 2130839015 in step order.
	 */
	public static final int icon_wifi_config_step_1 = 2130839012;
	public static final int icon_wifi_config_step_2 = 2130839013;
	public static final int icon_wifi_config_step_3 = 2130839014;
	public static final int icon_wifi_config_step_4 = 2130839015;
	public static final int icon_wifi_focused = 2130839016;
	public static final int icon_wifi_normal = 2130839017;
	public static final int icon_wifi_pwd_hide = 2130839018;
	public static final int icon_wifi_pwd_look = 2130839019;
	public static final int icon_wifi_setting = 2130839020;
	public static final int icon_talletro_cc = 2130839021;
	public static final int iv_alarm_preview = 2130839045;

	public static final int key = 2130839046;

	public static final int knock = 2130839047;
	public static final int knock2 = 2130839048;
	public static final int lan_normal = 2130839049;
	public static final int lan_pressed = 2130839050;

	public static final int left_1 = 2130839055;
	public static final int left_2 = 2130839056;
	public static final int left_3 = 2130839057;
	public static final int link = 2130839060;
	/**
	 * link_phone1 to link_phone4 are 2130839061 to 2130839064, and link_phone_fail follows at
	 * 2130839065.
	 */
	public static final int link_phone1 = 2130839061;
	public static final int link_phone2 = 2130839062;
	public static final int link_phone3 = 2130839063;
	public static final int link_phone4 = 2130839064;
	public static final int link_phone_fail = 2130839065;
	public static final int lock_9_view_node_highlighted = 2130839076;
	public static final int lock_9_view_node_normal = 2130839077;
	public static final int login_account_normal = 2130839078;
	public static final int login_account_pressed = 2130839079;
	public static final int login_down_focused = 2130839080;
	public static final int login_down_normal = 2130839081;
	public static final int login_pwd_normal = 2130839082;
	public static final int login_pwd_pressed = 2130839083;
	public static final int login_top = 2130839084;
	public static final int login_up_focused = 2130839085;
	public static final int login_up_normal = 2130839086;


	public static final int logo = 2130839087;
	public static final int logo_inner_barcode = 2130839089;
	public static final int logo_intl = 2130839090;
	public static final int logo_old = 2130839091;
	/**
	 * main_menu holds 2130839904, the middle value of the high run from 2130839902 to 2130839908
	 * that is described at background.
	 */
	public static final int main_menu = 2130839904;
	public static final int menu_album_normal = 2130839095;
	public static final int menu_album_pressed = 2130839096;
	public static final int menu_device_normal = 2130839097;
	public static final int menu_device_pressed = 2130839098;
	public static final int menu_mesg_normal = 2130839099;
	public static final int menu_mesg_pressed = 2130839100;
	public static final int menu_more_normal = 2130839101;
	public static final int menu_more_pressed = 2130839102;


	/**
	 * monitor_mic_off_pressed is 2130839135 and monitor_mic_on_pressed is 2130839138, three apart.
	 * Ids here must never be derived from one another.
	 */
	public static final int monitor_mic_off_pressed = 2130839135;
	public static final int monitor_mic_on_pressed = 2130839138;
	public static final int move_protection = 2130839186;
	public static final int msg_delete = 2130839187;
	public static final int msg_delete_all = 2130839188;
	public static final int msg_delete_press = 2130839189;
	public static final int msg_line = 2130839190;

	public static final int nodevice = 2130839208;
	/**
	 * nodevice_bg is a blank final; the static initializer gives it 2130839906 from the high run.
	 * nodevice and nodevice_old on either side keep their values in the declaration.
	 */
	public static final int nodevice_bg;
	public static final int nodevice_old = 2130839209;
	public static final int oauth_info_normal = 2130839211;
	public static final int oauth_info_press = 2130839212;
	/**
	 * pb_finish_fail and pb_finish_success receive 2130839213 and 2130839214 in the static
	 * initializer. These values fall between oauth_info_press at 2130839212 and pen at 2130839215.
	 */
	public static final int pb_finish_fail;
	public static final int pb_finish_success;
	public static final int pen = 2130839215;
	public static final int phone = 2130839216;
	public static final int phone2 = 2130839217;
	public static final int phonenum = 2130839218;
	public static final int play_normal = 2130839219;
	public static final int play_pressed = 2130839220;
	public static final int pull_head = 2130839235;
	/**
	 * pulltorefresh is a blank final set to 2130839237, between pull_head at 2130839235 and
	 * pwd_hide at 2130839239.
	 */
	public static final int pulltorefresh;
	public static final int pwd_hide = 2130839239;
	public static final int pwd_show = 2130839240;
	public static final int qq_normal = 2130839241;
	public static final int qq_pressed = 2130839242;
	public static final int qrcode_scan_line = 2130839247;

	/**
	 * The eight rect_ fields take 2130839261 to 2130839268 in declaration order, in the sequence
	 * all, bottom, middle, top, each with normal then pressed.
	 */
	public static final int rect_all_normal = 2130839261;
	public static final int rect_all_pressed = 2130839262;
	public static final int rect_bottom_normal = 2130839263;
	public static final int rect_bottom_pressed = 2130839264;
	public static final int rect_middle_normal = 2130839265;
	public static final int rect_middle_pressed = 2130839266;
	public static final int rect_top_normal = 2130839267;
	public static final int rect_top_pressed = 2130839268;
	public static final int right_1 = 2130839273;
	public static final int right_2 = 2130839274;
	public static final int right_3 = 2130839275;
	public static final int scene_state_unuse_formonitor = 2130839330;
	public static final int scrollbar_handle_vertical = 2130839360;
	public static final int seek_progressbar = 2130839364;
	public static final int seek_progressbar_mini = 2130839365;
	public static final int seek_thumb = 2130839366;
	public static final int seek_thumb_mini = 2130839367;
	public static final int selector_btn_blue = 2130839380;
	public static final int selector_btn_default = 2130839381;
	public static final int selector_btn_logout = 2130839382;
	public static final int selector_btn_re_barcode = 2130839383;
	public static final int selector_checkbox_normal = 2130839384;
	public static final int selector_checkbox_pwd = 2130839385;
	public static final int selector_checkbox_toggle = 2130839386;
	public static final int selector_checkbox_toggle_hook = 2130839387;
	public static final int selector_checkbox_wifi_pwd = 2130839388;
	public static final int selector_device_settting = 2130839389;
	public static final int selector_dialog_close = 2130839390;
	public static final int selector_edittext_holo = 2130839391;
	public static final int selector_edittext_login_down = 2130839392;
	public static final int selector_edittext_login_up = 2130839393;
	public static final int selector_edittext_round_rect = 2130839394;
	/**
	 * selector_function_silence_off and selector_function_silence_on get 2130839395 and 2130839396
	 * in the static initializer, between selector_edittext_round_rect at 2130839394 and
	 * selector_function_snapshot at 2130839397.
	 */
	public static final int selector_function_silence_off;
	public static final int selector_function_silence_on;
	public static final int selector_function_snapshot = 2130839397;
	public static final int selector_function_talkback = 2130839398;
	public static final int selector_icon_edit = 2130839399;
	public static final int selector_login_account = 2130839400;
	public static final int selector_login_pwd = 2130839401;

	public static final int selector_main_titlebar_add = 2130839402;
	public static final int selector_main_titlebar_back = 2130839403;
	public static final int selector_main_titlebar_edit = 2130839404;
	public static final int selector_main_titlebar_help = 2130839405;
	public static final int selector_main_titlebar_menu = 2130839406;
	public static final int selector_main_titlebar_setting = 2130839407;
	public static final int selector_main_titlebar_sure = 2130839408;
	public static final int selector_menu_album = 2130839409;
	public static final int selector_menu_device = 2130839410;
	public static final int selector_menu_mesg = 2130839411;
	public static final int selector_menu_more = 2130839412;
	public static final int selector_msg_delete = 2130839413;
	public static final int selector_msg_delete_oppo = 2130839414;

	public static final int selector_oauth_info = 2130839415;
	public static final int selector_oauth_titlebar_back = 2130839416;
	public static final int selector_pull_to_refresh_header = 2130839417;
	public static final int selector_round_rect_all = 2130839418;
	public static final int selector_round_rect_bottom = 2130839419;
	public static final int selector_round_rect_middle = 2130839420;
	public static final int selector_round_rect_top = 2130839421;
	public static final int selector_shape_btn = 2130839422;
	public static final int selector_shape_btn_color = 2130839423;
	public static final int selector_shape_btn_cyanine_color = 2130839424;
	public static final int selector_shape_btn_theme = 2130839425;
	public static final int selector_shape_cathetus_rect_theme_color = 2130839426;
	public static final int selector_shape_round_normal_rect = 2130839427;
	/**
	 * selector_shape_round_rect_all is assigned 2130839428 in the static initializer, which places
	 * it between 2130839427 and 2130839429 on the lines around it.
	 */
	public static final int selector_shape_round_rect_all;
	public static final int selector_shape_round_rect_all_stroke = 2130839429;
	public static final int selector_shape_round_rect_all_stroke_album = 2130839430;
	public static final int selector_shape_round_rect_all_white = 2130839431;
	public static final int selector_shape_round_rect_big_corner_stroke = 2130839432;
	public static final int selector_shape_round_rect_blue = 2130839433;
	public static final int selector_shape_round_rect_bottom = 2130839434;
	public static final int selector_shape_round_rect_bottom_white = 2130839435;
	public static final int selector_shape_round_rect_csc = 2130839436;
	public static final int selector_shape_round_rect_device = 2130839437;
	public static final int selector_shape_round_rect_drawer_menu = 2130839438;
	public static final int selector_shape_round_rect_edittext = 2130839439;
	public static final int selector_shape_round_rect_edittext_left = 2130839440;
	public static final int selector_shape_round_rect_login = 2130839441;
	public static final int selector_shape_round_rect_loginv5 = 2130839442;
	public static final int selector_shape_round_rect_logout = 2130839443;
	public static final int selector_shape_round_rect_middle = 2130839444;
    public static final int selector_shape_round_rect_middle_white = 2130839445;
    public static final int selector_shape_round_rect_oauth = 2130839446;
    public static final int selector_shape_round_rect_red = 2130839447;
    public static final int selector_shape_round_rect_theme_color = 2130839448;
    /**
     * selector_shape_round_rect_top is set to 2130839449 in the static initializer, between
     * 2130839448 and 2130839450 on either side.
     */
    public static final int selector_shape_round_rect_top;
    public static final int selector_shape_round_rect_top_white = 2130839450;
    public static final int selector_shape_round_rect_transparent = 2130839451;
    public static final int selector_shape_round_rect_v2_login = 2130839452;
    public static final int selector_shape_round_rect_v2_login_trans = 2130839453;
    public static final int selector_shape_round_rect_v2_oauth_delete = 2130839454;
    public static final int selector_shape_v2_btn_normal_round_rect = 2130839455;
    public static final int selector_shape_v2_oval_gray_rect = 2130839456;
    public static final int selector_shape_v2_oval_rect = 2130839457;
    public static final int selector_shape_vertical_divider_color = 2130839458;
    public static final int selector_tabs = 2130839459;
    public static final int selector_third_lan = 2130839460;
    public static final int selector_third_qq = 2130839461;
    public static final int selector_third_v5 = 2130839462;
    public static final int selector_third_weibo = 2130839463;

    public static final int selector_video_btn_control = 2130839464;
	public static final int selector_video_btn_csc = 2130839465;
	public static final int selector_video_btn_down = 2130839466;
	public static final int selector_video_btn_fullscreen = 2130839467;
	/**
	 * The four selector_video_btn _new fields get 2130839468, 2130839471, 2130839473 and
	 * 2130839476 in the static initializer. These values lie between the literal values of the
	 * fields around each of them, so the values stay in declaration order across both kinds of
	 * field.
	 */
	public static final int selector_video_btn_fullscreen_new;
	public static final int selector_video_btn_left = 2130839469;
	public static final int selector_video_btn_mic = 2130839470;
	public static final int selector_video_btn_minscreen_new;
	public static final int selector_video_btn_pause = 2130839472;
	public static final int selector_video_btn_pause_new;
	public static final int selector_video_btn_picture = 2130839474;
	public static final int selector_video_btn_play = 2130839475;
	public static final int selector_video_btn_play_new;
	public static final int selector_video_btn_right = 2130839477;
	public static final int selector_video_btn_snap = 2130839478;
	public static final int selector_video_btn_sound = 2130839479;

	public static final int selector_video_btn_up = 2130839480;

	public static final int selector_video_btn_video = 2130839481;
	public static final int selector_video_play = 2130839482;
	public static final int selector_wifi_name = 2130839483;
	public static final int selector_wifi_pwd = 2130839484;
	public static final int shape_alarm_message_item_background = 2130839499;
	public static final int shape_bg_control = 2130839500;
	public static final int shape_bg_move = 2130839501;
	public static final int shape_bg_offline = 2130839502;
	public static final int shape_bg_play = 2130839503;
	public static final int shape_blue_circle = 2130839504;
	public static final int shape_control_play = 2130839505;
	public static final int shape_custom_toast = 2130839506;
	public static final int shape_devicelist_title = 2130839507;
	/**
	 * shape_gray_circle is given 2130839508 in the static initializer, between
	 * shape_devicelist_title at 2130839507 and shape_rect_transparent at 2130839509.
	 */
	public static final int shape_gray_circle;
	public static final int shape_rect_transparent = 2130839509;
	public static final int shape_rectangle = 2130839510;
	public static final int shape_rectangle_device_item = 2130839511;
	public static final int shape_red_circle = 2130839512;
	public static final int shape_round = 2130839513;
	public static final int shape_round_all_white = 2130839514;
	public static final int shape_round_rect_all = 2130839515;
	public static final int shape_round_rect_all_gray = 2130839516;
	public static final int shape_round_rect_all_green = 2130839517;
	public static final int shape_round_rect_all_trans_deep = 2130839518;
	public static final int shape_round_rect_all_trans_white = 2130839519;
	public static final int shape_round_rect_all_trans_white_nopadding = 2130839520;
	public static final int shape_round_rect_all_white = 2130839521;
	public static final int shape_round_rect_bottom = 2130839522;
	public static final int shape_round_rect_bottom_trans_white = 2130839523;
	public static final int shape_round_rect_csc = 2130839524;
	public static final int shape_round_rect_middle = 2130839525;
	public static final int shape_round_rect_radious = 2130839526;
	public static final int shape_round_rect_top = 2130839527;
	public static final int shape_round_rect_top_trans_white = 2130839528;
	public static final int shape_round_v2_all_white = 2130839529;
	/**
	 * shape_theme_circle receives 2130839530 in the static initializer, between
	 * shape_round_v2_all_white at 2130839529 and shape_v2_normal_oval at 2130839531.
	 */
	public static final int shape_theme_circle;
	public static final int shape_v2_normal_oval = 2130839531;
	/**
	 * start_bg_color is 2130839908, the top of the high run, while start_bg_new, declared next, is
	 * 2130839601.
	 */
	public static final int start_bg_color = 2130839908;
	public static final int start_bg_new = 2130839601;
	public static final int start_logo = 2130839602;
	public static final int start_logo2 = 2130839603;
	public static final int start_logo_new = 2130839604;
	public static final int textfield_default_holo_light = 2130839680;
	public static final int textfield_focused_holo_light = 2130839686;
	public static final int title_bar_background = 2130839902;
	public static final int titlebar_right_normal = 2130839699;
	public static final int titlebar_right_pressed = 2130839700;
	public static final int toast_bg = 2130839702;
	/**
	 * transparent is a blank final that gets 2130839903 in the static initializer;
	 * transparent_white, declared next, keeps 2130839907 in its own declaration.
	 */
	public static final int transparent;
	public static final int transparent_white = 2130839907;
	public static final int tv_add = 2130839706;
	public static final int tv_sure = 2130839707;
	public static final int type01 = 2130839708;
	public static final int type02 = 2130839709;
	public static final int type03 = 2130839710;
	public static final int type04 = 2130839711;
	public static final int type05 = 2130839712;
	public static final int type06 = 2130839713;
	public static final int type07 = 2130839714;
	/**
	 * type07 is 2130839714 and type09 is 2130839715, so the digits in these names do not follow
	 * the values. For example, type09 minus type01 is 2130839715 minus 2130839708, which is 7, not
	 * 8, and type200 at 2130839717 sits just above type10.
	 */
	public static final int type09 = 2130839715;
	public static final int type10 = 2130839716;
	public static final int type200 = 2130839717;
	public static final int type201 = 2130839718;
	public static final int type220 = 2130839719;
	public static final int type221 = 2130839720;
	public static final int type40 = 2130839721;
	public static final int type67 = 2130839722;
	public static final int type68 = 2130839723;
	public static final int type69 = 2130839724;
	public static final int type70 = 2130839725;
	/**
	 * type_03_device and type_04_device are set to 2130839726 and 2130839727 in the static
	 * initializer, directly below type_unknown at 2130839728.
	 */
	public static final int type_03_device;
	public static final int type_04_device;

	public static final int type_unknown = 2130839728;
	public static final int typea4 = 2130839729;
	public static final int typea5 = 2130839730;
	public static final int typeb0 = 2130839731;
	public static final int up_1 = 2130839734;
	public static final int up_2 = 2130839735;
	public static final int up_3 = 2130839736;

    public static final int username = 2130839741;
	public static final int v2_barcode_flag = 2130839742;
	public static final int v2_click_add_arrow = 2130839743;
	public static final int v2_device_default = 2130839744;
	public static final int v2_device_default1 = 2130839745;
	public static final int v2_device_flag = 2130839746;
	public static final int v2_device_setting = 2130839747;
	public static final int v2_edittext_del = 2130839748;
	public static final int v2_left_menu_normal = 2130839749;
	public static final int v2_left_menu_pressed = 2130839750;
	public static final int v2_login_account = 2130839751;
	public static final int v2_login_bg = 2130839752;
	/**
	 * v2_login_logo is assigned 2130839753 in the static initializer, between v2_login_bg at
	 * 2130839752 and v2_login_pwd at 2130839754.
	 */
	public static final int v2_login_logo;
	public static final int v2_login_pwd = 2130839754;
	public static final int v2_no_device = 2130839755;
	public static final int v2_protect_no = 2130839756;
	public static final int v2_protect_yes = 2130839757;
	public static final int v2_share_no = 2130839758;
	public static final int v2_share_yes = 2130839759;
	public static final int v2_third_lan = 2130839760;
	public static final int v2_third_qq = 2130839761;
	public static final int v2_third_v5 = 2130839762;
	public static final int v2_third_weibo = 2130839763;
	public static final int v5_normal = 2130839764;
	public static final int v5_pressed = 2130839765;
	public static final int verify_code = 2130839766;
	public static final int video_control_csc_normal = 2130839767;
	public static final int video_control_csc_pressed = 2130839768;
	public static final int video_control_down_normal = 2130839769;
	public static final int video_control_down_pressed = 2130839770;
	public static final int video_control_fullscreen_normal = 2130839771;
	public static final int video_control_fullscreen_normal_new = 2130839772;
	public static final int video_control_fullscreen_pressed = 2130839773;
	public static final int video_control_fullscreen_pressed_new = 2130839774;
	public static final int video_control_left_normal = 2130839775;
	public static final int video_control_left_pressed = 2130839776;
	public static final int video_control_minscreen_normal_new = 2130839777;
	public static final int video_control_minscreen_pressed_new = 2130839778;
	public static final int video_control_normal = 2130839779;
	/**
	 * video_control_panel and its down, left, right and up fields are set in the static
	 * initializer to 2130839780, 2130839781, 2130839782, 2130839784 and 2130839785.
	 * video_control_panel_old keeps 2130839783 in its declaration, so the whole group forms one
	 * unbroken run.
	 */
	public static final int video_control_panel;
	public static final int video_control_panel_down;
	public static final int video_control_panel_left;
	public static final int video_control_panel_old = 2130839783;
	public static final int video_control_panel_right;
	public static final int video_control_panel_up;
	public static final int video_control_pause_normal = 2130839786;
	public static final int video_control_pause_normal_new = 2130839787;
	public static final int video_control_pause_pressed = 2130839788;
	public static final int video_control_pause_pressed_new = 2130839789;
	public static final int video_control_play_normal = 2130839790;
	public static final int video_control_play_normal_new = 2130839791;
	public static final int video_control_play_pressed = 2130839792;
	public static final int video_control_play_pressed_new = 2130839793;
	public static final int video_control_pressed = 2130839794;
	public static final int video_control_right_normal = 2130839795;
	public static final int video_control_right_pressed = 2130839796;
	public static final int video_control_snap_normal = 2130839797;
	public static final int video_control_snap_pressed = 2130839798;
	public static final int video_control_up_normal = 2130839799;
	public static final int video_control_up_pressed = 2130839800;
	/**
	 * video_loading1 to video_loading8 run without a gap from 2130839801 to 2130839808 in number
	 * order.
	 */
	public static final int video_loading1 = 2130839801;
	public static final int video_loading2 = 2130839802;
	public static final int video_loading3 = 2130839803;
	public static final int video_loading4 = 2130839804;
	public static final int video_loading5 = 2130839805;
	public static final int video_loading6 = 2130839806;
	public static final int video_loading7 = 2130839807;
	public static final int video_loading8 = 2130839808;
	public static final int video_mic_normal = 2130839809;
	public static final int video_mic_pressed = 2130839810;
	public static final int video_picture_normal = 2130839811;
	public static final int video_picture_pressed = 2130839812;
	public static final int video_sound_normal = 2130839813;
	public static final int video_sound_pressed = 2130839814;
	public static final int video_video_normal = 2130839815;
	public static final int video_video_pressed = 2130839816;
	/**
	 * vloading1 to vloading6 run from 2130839817 to 2130839822. Between this group and
	 * video_video_pressed at 2130839816 there is no gap, but weibo_normal at 2130839831 is nine
	 * above vloading6.
	 */
	public static final int vloading1 = 2130839817;
	public static final int vloading2 = 2130839818;
	public static final int vloading3 = 2130839819;
	public static final int vloading4 = 2130839820;
	public static final int vloading5 = 2130839821;
	public static final int vloading6 = 2130839822;
	public static final int weibo_normal = 2130839831;
	public static final int weibo_pressed = 2130839832;
	/**
	 * wheel_bg and wheel_val are blank finals set to 2130839835 and 2130839836, just above
	 * weibo_pressed at 2130839832.
	 */
	public static final int wheel_bg;
	public static final int wheel_val;

	static {
		// Runs once, during initialization of this class, and gives each field declared without a
		// value its single assignment. Java rejects the class at compile time if any of those
		// blank finals is left unassigned here or assigned twice. No assignment reads another
		// field, so the order of these lines does not change any result.
		definition_down = 2130837907;
		definition_up = 2130837908;
		device_default = 2130838099;
		device_setting = 2130838565;
		device_setting_more = 2130838566;
		hand = 2130838798;
		ic_wifi_lock_signal_1 = 2130838887;
		ic_wifi_lock_signal_2 = 2130838888;
		ic_wifi_lock_signal_3 = 2130838889;
		ic_wifi_lock_signal_4 = 2130838890;
		ic_wifi_signal_1 = 2130838891;
		ic_wifi_signal_2 = 2130838892;
		ic_wifi_signal_3 = 2130838893;
		ic_wifi_signal_4 = 2130838894;
		icon_03_device_set = 2130838896;
		icon_04_device_sys = 2130838897;
		icon_history_video = 2130838940;
		icon_oval_device_3 = 2130838957;
		icon_oval_device_4 = 2130838958;
		icon_oval_step_1 = 2130838959;
		icon_oval_step_2 = 2130838960;
		icon_oval_step_3 = 2130838961;
		icon_pointer = 2130838964;
		nodevice_bg = 2130839906;
		pb_finish_fail = 2130839213;
		pb_finish_success = 2130839214;
		pulltorefresh = 2130839237;
		selector_function_silence_off = 2130839395;
		selector_function_silence_on = 2130839396;
		selector_shape_round_rect_all = 2130839428;
		selector_shape_round_rect_top = 2130839449;
		selector_video_btn_fullscreen_new = 2130839468;
		selector_video_btn_minscreen_new = 2130839471;
		selector_video_btn_pause_new = 2130839473;
		selector_video_btn_play_new = 2130839476;
		shape_gray_circle = 2130839508;
		shape_theme_circle = 2130839530;
		transparent = 2130839903;
		type_03_device = 2130839726;
		type_04_device = 2130839727;
		v2_login_logo = 2130839753;
		video_control_panel = 2130839780;
		video_control_panel_down = 2130839781;
		video_control_panel_left = 2130839782;
		video_control_panel_right = 2130839784;
		video_control_panel_up = 2130839785;
		wheel_bg = 2130839835;
		wheel_val = 2130839836;
	}
}
