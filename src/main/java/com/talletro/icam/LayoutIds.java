/*
 * Maps layout names to fixed int identifiers so code can refer to layouts through named constants.
 * Every value shares the high half 0x7f03, and the entries are listed in strictly ascending order
 * with no value repeated, so a new entry belongs at the place its number sorts to. Being static
 * final ints with constant initializers, these are compile-time constants that javac copies into
 * each class that reads them, so a changed value reaches a caller only after that caller is
 * recompiled too.
 */
package com.talletro.icam;


/**
 * Holds only static constants, and nothing in it depends on an instance.
 */
public final class LayoutIds {
    /**
     * The activity_ group runs from 0x7f030020 to 0x7f03005b but is not contiguous: 0x7f030023,
     * 0x7f030025, 0x7f03002d, 0x7f030038, 0x7f030046 and 0x7f03005a are absent, so code must not
     * derive one id by adding an offset to another.
     */
    public static final int activity_about_us = 0x7f030020;
    public static final int activity_add_device = 0x7f030021;
    public static final int activity_add_device_next = 0x7f030022;
    public static final int activity_album = 0x7f030024;
    public static final int activity_barcode_auth = 0x7f030026;
    public static final int activity_basehelp = 0x7f030027;
    public static final int activity_capture = 0x7f030028;
    public static final int activity_change_pwd = 0x7f030029;
    public static final int activity_device_setting = 0x7f03002a;
    public static final int activity_feedback = 0x7f03002b;
    public static final int activity_gesture = 0x7f03002c;
    public static final int activity_hand_input_deviceid = 0x7f03002e;
    public static final int activity_help = 0x7f03002f;
    public static final int activity_history_video = 0x7f030030;
    public static final int activity_history_video_setting = 0x7f030031;
    public static final int activity_lan_device_setting = 0x7f030032;
    public static final int activity_loading = 0x7f030033;
    public static final int activity_login = 0x7f030034;
    public static final int activity_login_v5 = 0x7f030035;
    public static final int activity_logining = 0x7f030036;
    public static final int activity_main = 0x7f030037;
    public static final int activity_move_detection = 0x7f030039;
    public static final int activity_new_feedback = 0x7f03003a;
    public static final int activity_oauth = 0x7f03003b;
    public static final int activity_oauth_add = 0x7f03003c;
    public static final int activity_oauth_already = 0x7f03003d;
    public static final int activity_oauth_info = 0x7f03003e;
    public static final int activity_personal_info = 0x7f03003f;
    public static final int activity_play_video = 0x7f030040;
    public static final int activity_reset_device = 0x7f030041;
    public static final int activity_safe_plan = 0x7f030042;
    public static final int activity_safe_protection = 0x7f030043;
    public static final int activity_shared_device = 0x7f030044;
    public static final int activity_shared_users_detail = 0x7f030045;
    public static final int activity_single_wifi_setting = 0x7f030047;
    public static final int activity_sips = 0x7f030048;
    public static final int activity_splash = 0x7f030049;
    public static final int activity_start = 0x7f03004a;
    public static final int activity_test_h264_layout = 0x7f03004b;
    /**
     * The v2_ activity entries fill the unbroken run 0x7f03004c to 0x7f030058, one value per name
     * in listing order.
     */
    public static final int activity_v2_add_device = 0x7f03004c;
    public static final int activity_v2_barcode_wifi_setting = 0x7f03004d;
    public static final int activity_v2_device_add_result_fail = 0x7f03004e;
    public static final int activity_v2_device_add_result_success = 0x7f03004f;
    public static final int activity_v2_device_already_binder_result = 0x7f030050;
    public static final int activity_v2_device_getready = 0x7f030051;
    public static final int activity_v2_device_info_setting = 0x7f030052;
    public static final int activity_v2_device_launch_start = 0x7f030053;
    public static final int activity_v2_device_launch_start_old = 0x7f030054;
    public static final int activity_v2_device_query = 0x7f030055;
    public static final int activity_v2_device_reset = 0x7f030056;
    public static final int activity_v2_request_view_device = 0x7f030057;
    public static final int activity_v2_wifi_setting = 0x7f030058;
    public static final int activity_webview = 0x7f030059;
    public static final int activity_wifi_setting = 0x7f03005b;
    /**
     * The adapter_ entries follow straight after activity_wifi_setting, taking 0x7f03005c to
     * 0x7f03005f.
     */
    public static final int adapter_device = 0x7f03005c;
    public static final int adapter_device_v2 = 0x7f03005d;
    public static final int adapter_history_video = 0x7f03005e;
    public static final int adapter_simple_item_textview = 0x7f03005f;
    /**
     * album_pic at 0x7f030061 leaves 0x7f030060 unused, and the next entry jumps to 0x7f030080, so
     * a wide band of values is skipped here.
     */
    public static final int album_pic = 0x7f030061;
    /**
     * The three control_ entries are consecutive, 0x7f030080 to 0x7f030082.
     */
    public static final int control_csc = 0x7f030080;
    public static final int control_definition = 0x7f030081;
    public static final int control_video = 0x7f030082;
    /**
     * The custom_ dialog, progress and toast entries run from 0x7f030083 to 0x7f03009a; the only
     * skipped value is 0x7f030099, between custom_progressbar and custom_toast.
     */
    public static final int custom_alertdialog_avatar = 0x7f030083;
    public static final int custom_alertdialog_barcodetips = 0x7f030084;
    public static final int custom_alertdialog_gesture = 0x7f030085;
    public static final int custom_alertdialog_input = 0x7f030086;
    public static final int custom_alertdialog_lan_pwd = 0x7f030087;
    public static final int custom_alertdialog_notice = 0x7f030088;
    public static final int custom_alertdialog_notice_ios = 0x7f030089;
    public static final int custom_alertdialog_offline = 0x7f03008a;
    public static final int custom_alertdialog_singlebutton = 0x7f03008b;
    public static final int custom_alertdialog_timezone = 0x7f03008c;
    public static final int custom_barcode_config_tip_alertdialog = 0x7f03008d;
    public static final int custom_common_alertdialog = 0x7f03008e;
    public static final int custom_common_edit_alertdialog = 0x7f03008f;
    public static final int custom_common_instructions_tip_alertdialog = 0x7f030090;
    public static final int custom_common_instructions_webview_tip_alertdialog = 0x7f030091;
    public static final int custom_common_tip_alertdialog = 0x7f030092;
    public static final int custom_progress_dialog = 0x7f030093;
    public static final int custom_progress_dialog_moreinfo = 0x7f030094;
    public static final int custom_progress_dialog_moreinfo2 = 0x7f030095;
    public static final int custom_progress_dialog_wifi = 0x7f030096;
    public static final int custom_progress_dialog_wifi_step = 0x7f030097;
    public static final int custom_progressbar = 0x7f030098;
    public static final int custom_toast = 0x7f03009a;
    /**
     * From here the values are sparse: dialog_barcode_tips is 0x7f030120 and drawer_menu is
     * 0x7f030124, with three unused values between them. StyleIds also declares a drawer_menu,
     * with the value 0x7f0c0031, so the bare name is ambiguous if both classes are statically
     * imported.
     */
    public static final int dialog_barcode_tips = 0x7f030120;
    public static final int drawer_menu = 0x7f030124;
    /**
     * The fragment_ entries are spaced irregularly between 0x7f030136 and 0x7f030162; only
     * fragment_msg and fragment_msg_jpush are adjacent, at 0x7f030159 and 0x7f03015a.
     */
    public static final int fragment_album = 0x7f030136;
    public static final int fragment_device = 0x7f03013b;
    public static final int fragment_function_setting = 0x7f03013e;
    public static final int fragment_msg = 0x7f030159;
    public static final int fragment_msg_jpush = 0x7f03015a;
    public static final int fragment_person_info = 0x7f030162;
    public static final int head_title = 0x7f030181;
    public static final int image_grid_fragment = 0x7f03018a;
    /**
     * The item_ entries form three runs: 0x7f030191 to 0x7f030196, then 0x7f0301a3 to 0x7f0301a5,
     * then 0x7f0301af to 0x7f0301b1. lan_device follows directly at 0x7f0301b2.
     */
    public static final int item_alarm_msg = 0x7f030191;
    public static final int item_alarmmessage = 0x7f030192;
    public static final int item_alarmmessage2 = 0x7f030193;
    public static final int item_album = 0x7f030194;
    public static final int item_album_new = 0x7f030195;
    public static final int item_already_oauths = 0x7f030196;
    public static final int item_oauth_already_device = 0x7f0301a3;
    public static final int item_oauth_request = 0x7f0301a4;
    public static final int item_pager_image = 0x7f0301a5;
    public static final int item_user = 0x7f0301af;
    public static final int item_user_feedback = 0x7f0301b0;
    public static final int item_wifi_layout = 0x7f0301b1;
    public static final int lan_device = 0x7f0301b2;
    public static final int login_users = 0x7f0301c2;
    /**
     * The two number_picker entries are adjacent, while pull_head_layout at 0x7f0301ea skips
     * 0x7f0301e9.
     */
    public static final int number_picker_with_selector_wheel = 0x7f0301e7;
    public static final int number_picker_with_selector_wheel_micro = 0x7f0301e8;
    public static final int pull_head_layout = 0x7f0301ea;
    /**
     * The test_ entries cover 0x7f030240 to 0x7f030246, except 0x7f030242 between test_lan and
     * test_remote_access_activity; testflowpath takes the last of these values.
     */
    public static final int test_camera = 0x7f030240;
    public static final int test_lan = 0x7f030241;
    public static final int test_remote_access_activity = 0x7f030243;
    public static final int test_webview = 0x7f030244;
    public static final int test_wifidirect = 0x7f030245;
    public static final int testflowpath = 0x7f030246;
    public static final int time_picker_legacy_holo = 0x7f03024b;
    /**
     * titlebar and its sixteen variants fill 0x7f030250 to 0x7f030260 with no gap, seventeen names
     * for seventeen values.
     */
    public static final int titlebar = 0x7f030250;
    public static final int titlebar_add_device = 0x7f030251;
    public static final int titlebar_album = 0x7f030252;
    public static final int titlebar_album_pic = 0x7f030253;
    public static final int titlebar_auth = 0x7f030254;
    public static final int titlebar_capture_device = 0x7f030255;
    public static final int titlebar_forgetpwd = 0x7f030256;
    public static final int titlebar_general = 0x7f030257;
    public static final int titlebar_main = 0x7f030258;
    public static final int titlebar_main_lan = 0x7f030259;
    public static final int titlebar_msg = 0x7f03025a;
    public static final int titlebar_one_action = 0x7f03025b;
    public static final int titlebar_play_video = 0x7f03025c;
    public static final int titlebar_request_view = 0x7f03025d;
    public static final int titlebar_sure = 0x7f03025e;
    public static final int titlebar_two_action = 0x7f03025f;
    public static final int titlebar_video_history = 0x7f030260;
    /**
     * The three wifi_setting_flow_ entries, 0x7f030265 to 0x7f030267, hold the highest values in
     * the table, so an entry appended after them would need a larger value to keep the order.
     */
    public static final int wifi_setting_flow_add_device_dialog = 0x7f030265;
    public static final int wifi_setting_flow_add_device_next_step = 0x7f030266;
    public static final int wifi_setting_flow_add_device_step = 0x7f030267;
}
