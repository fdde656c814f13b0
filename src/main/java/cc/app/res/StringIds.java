/*
 * Declares one holder class of named int constants and nothing else: there are no methods, no
 * instance state and no logic beyond the literal assigned to each field. Callers read the values
 * directly as StringIds.<name>. Every field is static final and set from a literal, so each is a
 * compile-time constant that javac copies into the class reading it; an edited value reaches a
 * caller only when that caller is recompiled. Fields sharing a name prefix often hold consecutive
 * values, so a base field plus a small offset can reach its siblings. Many such runs, however,
 * have members placed elsewhere or ordered differently from their names, as traced below.
 */
package cc.app.res;

/**
 * The class is final and declares no constructor, so it cannot be extended, although the compiler
 * still supplies a default constructor. Every field is a constant variable, so each one is legal
 * as a switch case label and as an annotation value. Two case labels in one switch that name
 * fields with equal values are rejected at compile time, so a new case should be checked against
 * the labels already in that switch. Removing a field breaks compilation of the classes that name
 * it, while class files built earlier keep the old number they inlined.
 */
public final class StringIds {
    /**
     * The seven weekday-named fields with capitalized names hold 2131428629 to 2131428635 in
     * Sunday-first order: Sunday 2131428629, Monday 2131428630, and so on up to Saturday
     * 2131428635. Friday is therefore Sunday + 5. A day index counted from 0 at Sunday maps to
     * Sunday + index; index 3 gives 2131428632, which is the value of Wednesday. Their order in
     * this listing is different, with Friday first, so walking the fields in file order does not
     * visit them day by day.
     */
    public static final int Friday = 2131428634;
    public static final int HTML_forgetwgpassword_iknow = 2131429000;
    /**
     * The three HTML_forgetwgpassword_sentance fields take the consecutive values 2131428884,
     * 2131428885 and 2131428886, although their suffixes are 1, 4 and 7. sentance4 is therefore
     * sentance1 + 1, not sentance1 + 3, and the suffix cannot serve as an offset.
     * HTML_forgetwgpassword_iknow is 2131429000 and lies outside this run. The uppercase HTML_
     * prefix makes these identifiers distinct from the html_ fields further down, because Java
     * names are case-sensitive.
     */
    public static final int HTML_forgetwgpassword_sentance1 = 2131428884;
    public static final int HTML_forgetwgpassword_sentance4 = 2131428885;
    public static final int HTML_forgetwgpassword_sentance7 = 2131428886;
    /**
     * Adding two of these constants overflows int. Friday + Monday is 2131428634 + 2131428630 =
     * 4262857264, which exceeds Integer.MAX_VALUE (2147483647) and wraps to -32110032. Differences
     * stay small and exact, for example Saturday - Sunday = 6, so offsets between members of one
     * run are the arithmetic that works. Adding to a single value is also bounded: Friday has only
     * 16055013 of headroom before it reaches the int maximum.
     */
    public static final int Monday = 2131428630;
    public static final int Saturday = 2131428635;
    public static final int Sunday = 2131428629;
    public static final int Thursday = 2131428633;
    public static final int Tuesday = 2131428631;
    /**
     * WL_28_time_chose, WL_28_hour, WL_28_minute and WL_28_second occupy 2131428016 to 2131428019
     * in that order, so hour, minute and second are time_chose + 1, + 2 and + 3. The run is
     * bracketed by dialog_back at 2131428015 and default_progress at 2131428020. Stepping one past
     * WL_28_second therefore lands on a field of another group, not on a fifth WL_28 value.
     */
    public static final int WL_28_hour = 2131428017;
    public static final int WL_28_minute = 2131428018;
    public static final int WL_28_second = 2131428019;
    public static final int WL_28_time_chose = 2131428016;
    public static final int Wednesday = 2131428632;
    /**
     * Five heading and text pairs share one layout: the field without _text holds an odd value and
     * its _text partner holds the next value. abount_function_introduction_new_style is 2131428897
     * and its _text partner 2131428898. The pairs continue with login_interface at
     * 2131428899/2131428900, linkage_way at 2131428901/2131428902, scene_setting at
     * 2131428903/2131428904 and area_manage at 2131428905/2131428906. The first pair is reachable
     * only under its abount_ spelling, because abount_ and about_ are different identifiers.
     */
    public static final int abount_function_introduction_new_style = 2131428897;
    public static final int abount_function_introduction_new_style_text = 2131428898;
    public static final int about_back = 2131428882;
    public static final int about_feedback = 2131428893;
    public static final int about_feedback_btn_send = 2131428880;
    /**
     * The about_feedback_ names do not form a closed run. about_feedback_send_comments to
     * about_feedback_send_comments_fail span 2131429166 to 2131429178, but 2131429169 belongs to
     * house_rule_add_new_no_find_device and 2131429172 to house_rule_add_new_task_delay_time. A
     * loop from the first of these values to the last therefore also visits those two unrelated
     * fields. about_feedback (2131428893), about_feedback_btn_send (2131428880),
     * about_feedback_email_chooser (2131428881) and about_feedback_hint (2131428890) lie in a
     * lower range altogether.
     */
    public static final int about_feedback_comments = 2131429170;
    public static final int about_feedback_comments_grade = 2131429167;
    public static final int about_feedback_comments_hardware = 2131429173;
    public static final int about_feedback_comments_saleservice = 2131429175;
    public static final int about_feedback_comments_service = 2131429171;
    public static final int about_feedback_comments_software = 2131429168;
    public static final int about_feedback_email_chooser = 2131428881;
    public static final int about_feedback_hint = 2131428890;
    public static final int about_feedback_send_comments = 2131429166;
    public static final int about_feedback_send_comments_fail = 2131429178;
    public static final int about_feedback_send_comments_grade_to_us = 2131429174;
    public static final int about_feedback_send_comments_success = 2131429176;
    public static final int about_feedback_send_comments_to_us = 2131429177;
    public static final int about_function_announcement = 2131428895;
    public static final int about_function_announcement_look_original = 2131428879;
    public static final int about_function_introduction = 2131428891;
    public static final int about_function_introduction_area_manage = 2131428905;
    public static final int about_function_introduction_area_manage_text = 2131428906;
    public static final int about_function_introduction_linkage_way = 2131428901;
    public static final int about_function_introduction_linkage_way_text = 2131428902;
    public static final int about_function_introduction_login_interface = 2131428899;
    public static final int about_function_introduction_login_interface_text = 2131428900;
    public static final int about_function_introduction_new_feature = 2131428887;
    public static final int about_function_introduction_scene_setting = 2131428903;
    public static final int about_function_introduction_scene_setting_text = 2131428904;
    public static final int about_link = 2131428448;
    public static final int about_link_invalid = 2131428883;
    public static final int about_more_understand = 2131428896;
    public static final int about_powered_by = 2131428449;
    public static final int about_service_terms = 2131428894;
    public static final int about_us = 2131427364;
    public static final int about_version_V5 = 2131428878;
    public static final int about_wechat_QR_code = 2131428892;
    public static final int about_wechat_QR_code_number = 2131428888;
    public static final int about_wechat_QR_code_text = 2131428889;
    /**
     * The fifteen abs__ fields run from 2131427983 to 2131427997 in exactly the order they are
     * listed. Each one is therefore abs__action_bar_home_description plus its position in the
     * list, counting from 0. For example, abs__activitychooserview_choose_application, at position
     * 6, is 2131427983 + 6 = 2131427989. The run is framed by cancle_text at 2131427982 and
     * operation_title at 2131427998.
     */
    public static final int abs__action_bar_home_description = 2131427983;
    public static final int abs__action_bar_up_description = 2131427984;
    public static final int abs__action_menu_overflow_description = 2131427985;
    public static final int abs__action_mode_done = 2131427986;
    public static final int abs__activity_chooser_view_dialog_title_default = 2131427987;
    public static final int abs__activity_chooser_view_see_all = 2131427988;
    public static final int abs__activitychooserview_choose_application = 2131427989;
    public static final int abs__searchview_description_clear = 2131427990;
    public static final int abs__searchview_description_query = 2131427991;
    public static final int abs__searchview_description_search = 2131427992;
    public static final int abs__searchview_description_submit = 2131427993;
    public static final int abs__searchview_description_voice = 2131427994;
    public static final int abs__share_action_provider_share_with = 2131427995;
    /**
     * abs__share_action_provider_share_with (2131427995) and abs__shareactionprovider_share_with
     * (2131427996) differ only in underscores, yet they hold different values. Using one in place
     * of the other compiles without complaint and silently yields the other constant.
     */
    public static final int abs__shareactionprovider_share_with = 2131427996;
    public static final int abs__shareactionprovider_share_with_application = 2131427997;
    public static final int accept = 2131427600;
    public static final int account_init_waiting = 2131427641;
    public static final int account_manager_modify_gateway_password_title = 2131428470;
    /**
     * action_move 2131427561, action_block 2131427562 and action_unknown 2131427563 are
     * consecutive in that value order, with move before block. A zero-based index over move, block
     * and unknown therefore maps to action_move + index. empty_string follows at 2131427564, so an
     * index of 3 leaves the group.
     */
    public static final int action_block = 2131427562;
    public static final int action_move = 2131427561;
    public static final int action_unknown = 2131427563;
    public static final int add = 2131428689;
    public static final int add_auth_account = 2131427699;
    public static final int add_camera = 2131427866;
    public static final int add_camera_advent = 2131427867;
    public static final int add_device = 2131427424;
    public static final int add_oauth = 2131427592;
    public static final int adding_device = 2131427706;
    public static final int adhoc_is_not_suppored = 2131427822;
    /**
     * alarm_msg 2131427366, oauth_msg 2131427367, have_not_read_infos 2131427368,
     * delete_all_alarm_msg 2131427369 and delete_all_oauth_msg 2131427370 are consecutive. The
     * alarm-then-oauth order repeats, so delete_all_oauth_msg - delete_all_alarm_msg equals
     * oauth_msg - alarm_msg, namely 1. The run continues with delete_success 2131427371,
     * delete_failed 2131427372 and delete_all_success 2131427373.
     */
    public static final int alarm_msg = 2131427366;
    public static final int alarm_push_msg = 2131427566;
    public static final int album = 2131427341;
    public static final int already_hear_tip_voice = 2131427824;
    public static final int already_latest = 2131427648;
    public static final int already_notice_fireware_update = 2131427643;
    public static final int already_oauth_users = 2131427612;
    public static final int already_oauth_users_empty = 2131427613;
    public static final int app_error = 2131427647;
    public static final int app_from = 2131428450;
    public static final int app_name = 2131427328;
    public static final int app_type = 2131428451;
    public static final int area_icon_balcony_room = 2131428808;
    public static final int area_icon_child_room = 2131428807;
    public static final int area_icon_corridor_room = 2131428812;
    public static final int area_icon_kitchen_room = 2131428809;
    public static final int area_icon_living_room = 2131428803;
    public static final int area_icon_main_room = 2131428804;
    public static final int area_icon_multifunction_room = 2131428813;
    public static final int area_icon_other_room = 2131428814;
    public static final int area_icon_restaurant_room = 2131428810;
    public static final int area_icon_study_room = 2131428806;
    public static final int area_icon_subaltern_room = 2131428805;
    public static final int area_icon_toilet_room = 2131428811;
    public static final int areas = 2131427697;
    public static final int auto_sync_zone = 2131429209;
    public static final int avatar = 2131427814;
    public static final int avatar_from_album = 2131427818;
    public static final int avatar_from_camera = 2131427817;
    public static final int avatar_success = 2131427815;
    public static final int back_home = 2131427902;
    public static final int barcode_config = 2131427909;
    public static final int barcode_connect_other_camera = 2131427869;
    public static final int barcode_invalid = 2131427846;
    public static final int barcode_link = 2131427828;
    public static final int barcode_link_tip = 2131427829;
    public static final int barcode_mine = 2131427847;
    public static final int barcode_show_tips = 2131427874;
    public static final int barcode_tips = 2131427834;
    public static final int barcode_tips_hear_voice = 2131427835;
    public static final int barcode_type_add = 2131427893;
    public static final int bind_email_success = 2131427725;
    public static final int bind_mailbox = 2131427724;
    public static final int bind_query_fail = 2131427554;
    public static final int bind_user = 2131427888;
    public static final int bind_username_success = 2131427448;
    public static final int binded_device_id = 2131427533;
    /**
     * binding_response_decline (2131427605) comes before binding_response_accept (2131427606),
     * followed by binding_add 2131427607 and binding_delete 2131427608. The plain fields have the
     * opposite order: accept is 2131427600, decline 2131427601 and ignore 2131427602. Taking
     * accept - 1 reaches delete (2131427599) in the plain set, but reaches decline in the
     * binding_response_ set.
     */
    public static final int binding_add = 2131427607;
    public static final int binding_delete = 2131427608;
    public static final int binding_response_accept = 2131427606;
    public static final int binding_response_decline = 2131427605;
    public static final int binding_to_your_account = 2131427552;
    public static final int binding_username = 2131427447;
    public static final int bright_control = 2131428321;
    public static final int calendar_today = 2131428013;
    public static final int camera_config_wifi_success = 2131427911;
    public static final int can_update_to = 2131427649;
    /**
     * cancel (2131428688), cancle (2131427481) and cancle_text (2131427982) are three separate
     * constants with unrelated values, not aliases, so a comparison against one never matches the
     * others. cancel sits directly after device_area_group (2131428687) and before add
     * (2131428689).
     */
    public static final int cancel = 2131428688;
    public static final int cancel_authorization = 2131427914;
    public static final int cancle = 2131427481;
    public static final int cancle_download = 2131427482;
    public static final int cancle_text = 2131427982;
    public static final int capture_device = 2131427438;
    public static final int change_avatar = 2131427816;
    public static final int change_pwd = 2131427463;
    public static final int change_pwd_fail = 2131427357;
    public static final int change_pwd_success = 2131427445;
    public static final int check_all = 2131427789;
    public static final int check_count = 2131427790;
    public static final int check_username = 2131427567;
    public static final int checking_binding = 2131427536;
    public static final int click_device_set_button = 2131427884;
    public static final int click_device_sys_button = 2131427885;
    /**
     * cmic01name and cmic03name hold the consecutive values 2131427329 and 2131427330, directly
     * after app_name at 2131427328. The gap in their suffixes has no counterpart in their values.
     */
    public static final int cmic01name = 2131427329;
    public static final int cmic03name = 2131427330;
    public static final int colon = 2131427681;
    public static final int come_from = 2131427560;
    public static final int common_none = 2131429041;
    public static final int communication_camera = 2131427708;
    public static final int company = 2131427623;
    public static final int config_edit_dev_area = 2131427980;
    public static final int config_edit_dev_area_type_other_default = 2131427979;
    public static final int config_same_wifi = 2131427912;
    public static final int config_wifi_network = 2131427886;
    public static final int confirm_add_oauth = 2131427591;
    public static final int confirm_wifi_hidden = 2131427821;
    public static final int confit_timeout = 2131427710;
    public static final int connect_wifi_first = 2131427350;
    public static final int connetc_my_camera = 2131427868;
    public static final int continue_watch = 2131427722;
    public static final int contrast = 2131427670;
    public static final int copyright = 2131427626;
    public static final int cover_protect = 2131427675;
    public static final int create_barcode_failed = 2131427856;
    public static final int customer_phone = 2131427624;
    public static final int customer_phonenum = 2131427625;
    /**
     * month_ago 2131427576, day_ago 2131427577, hour_ago 2131427578, min_ago 2131427579 and just
     * 2131427580 form one run in that order. Choosing one by index means month_ago + 0 through +
     * 4. online sits at 2131427581, so an index of 5 leaves the group.
     */
    public static final int day_ago = 2131427577;
    public static final int decline = 2131427601;
    /**
     * default_progress 2131428020 is followed by default_progress_on 2131428021 and then
     * default_progress_off 2131428022. On precedes off in value even though the listing puts off
     * first, so +1 reaches _on and +2 reaches _off. switch_on and switch_off, at 2131428004 and
     * 2131428005, keep the same on-before-off layout.
     */
    public static final int default_progress = 2131428020;
    public static final int default_progress_off = 2131428022;
    public static final int default_progress_on = 2131428021;
    public static final int definition = 2131427672;
    /**
     * definition1, definition2 and definition3 are 2131427666, 2131427667 and 2131427668, so
     * definitionN is definition1 + N - 1. The unsuffixed definition is 2131427672, four above
     * definition3, and is not the value just below definition1. The values in between belong to
     * luminance, contrast and saturability, at 2131427669 to 2131427671.
     */
    public static final int definition1 = 2131427666;
    public static final int definition2 = 2131427667;
    public static final int definition3 = 2131427668;
    public static final int delete = 2131427599;
    public static final int delete_all_alarm_msg = 2131427369;
    public static final int delete_all_oauth_msg = 2131427370;
    public static final int delete_all_success = 2131427373;
    public static final int delete_auth = 2131427663;
    public static final int delete_auth_device = 2131427486;
    public static final int delete_device = 2131427485;
    public static final int delete_failed = 2131427372;
    public static final int delete_success = 2131427371;
    public static final int desc = 2131427335;
    public static final int device = 2131427339;
    public static final int device_E4_change_success = 2131428382;
    public static final int device_E4_warning = 2131428309;
    public static final int device_O6_thermostat_alarm_status = 2131428407;
    public static final int device_O6_thermostat_valve_status = 2131428413;
    /**
     * device_ac_cmd_fan_mode_auto through device_ac_cmd_third_gear fill 2131428185 to 2131428192
     * in the order fan_mode_auto, refrigeration, dehumidification, air_supply, heating,
     * first_gear, second_gear, third_gear. The gears are therefore first_gear + 0, + 1 and + 2.
     * Three other device_ac_cmd_ fields stand apart: fan_speed_auto at 2131428266, and auto and
     * manual at 2131428298 and 2131428299. A range over the first run does not include them.
     */
    public static final int device_ac_cmd_air_supply = 2131428188;
    public static final int device_ac_cmd_auto = 2131428298;
    public static final int device_ac_cmd_dehumidification = 2131428187;
    public static final int device_ac_cmd_fan_mode_auto = 2131428185;
    public static final int device_ac_cmd_fan_speed_auto = 2131428266;
    public static final int device_ac_cmd_first_gear = 2131428190;
    public static final int device_ac_cmd_heating = 2131428189;
    public static final int device_ac_cmd_manual = 2131428299;
    public static final int device_ac_cmd_refrigeration = 2131428186;
    public static final int device_ac_cmd_second_gear = 2131428191;
    public static final int device_ac_cmd_third_gear = 2131428192;
    public static final int device_account_door_clock_setting = 2131428690;
    public static final int device_account_modify_password_fail = 2131428692;
    public static final int device_account_modify_password_success = 2131428691;
    public static final int device_account_old_password_not_correct = 2131428778;
    public static final int device_add_dev = 2131428702;
    /**
     * device_adjust_hour_common is 2131428177, device_adjust_second_common 2131428178 and
     * device_adjust_minutes_common 2131428179, so seconds sit between hours and minutes in value
     * order. hour + 1 therefore reaches second, not minutes. device_adjust_year_common, at
     * 2131428971, is outside this run.
     */
    public static final int device_adjust_hour_common = 2131428177;
    public static final int device_adjust_minutes_common = 2131428179;
    public static final int device_adjust_second_common = 2131428178;
    public static final int device_adjust_year_common = 2131428971;
    public static final int device_alarm_monitor = 2131428374;
    public static final int device_alarm_monitor_no_monitor = 2131428375;
    public static final int device_alarm_type_doorlock_pwd = 2131428228;
    public static final int device_alarm_type_doorlock_setting_remind = 2131428368;
    public static final int device_all = 2131428668;
    public static final int device_already_in_list = 2131427719;
    public static final int device_area_add_hint = 2131428751;
    public static final int device_area_group = 2131428687;
    public static final int device_area_not_null_hint = 2131428762;
    public static final int device_area_order = 2131428761;
    public static final int device_area_parlour_dev = 2131428748;
    /**
     * The device_audio_sound_ fields lie between 2131428718 and 2131428732. The order is
     * play_start 2131428718, play_pause 2131428719, repeat_all, repeat_random, repeat_one and
     * repeat_folder up to 2131428723, then eq_pop, eq_rock, eq_jazz, eq_classic and eq_country up
     * to 2131428728, and memory_usb 2131428729. mode_aux (2131428731) and mode_bt (2131428732)
     * come last. The slot 2131428730 belongs to device_dev_group, so the span from play_start to
     * mode_bt is not made only of device_audio_sound_ fields.
     */
    public static final int device_audio_sound_eq_classic = 2131428727;
    public static final int device_audio_sound_eq_country = 2131428728;
    public static final int device_audio_sound_eq_jazz = 2131428726;
    public static final int device_audio_sound_eq_pop = 2131428724;
    public static final int device_audio_sound_eq_rock = 2131428725;
    public static final int device_audio_sound_memory_usb = 2131428729;
    public static final int device_audio_sound_mode_aux = 2131428731;
    public static final int device_audio_sound_mode_bt = 2131428732;
    public static final int device_audio_sound_play_pause = 2131428719;
    public static final int device_audio_sound_play_start = 2131428718;
    public static final int device_audio_sound_repeat_all = 2131428720;
    public static final int device_audio_sound_repeat_folder = 2131428723;
    public static final int device_audio_sound_repeat_one = 2131428722;
    public static final int device_audio_sound_repeat_random = 2131428721;
    /**
     * device_aust_key_1 and device_aust_key_2 are 2131428351 and 2131428352, and
     * device_aust_scene_key_1 and _2 follow at 2131428353 and 2131428354. A one-based key index i
     * therefore gives key_1 + i - 1 or scene_key_1 + i - 1. device_aust_switch_key_1 and _2 sit at
     * 2131428216 and 2131428217, far from the other two pairs.
     */
    public static final int device_aust_key_1 = 2131428351;
    public static final int device_aust_key_2 = 2131428352;
    public static final int device_aust_scene_key_1 = 2131428353;
    public static final int device_aust_scene_key_2 = 2131428354;
    public static final int device_aust_switch_key_1 = 2131428216;
    public static final int device_aust_switch_key_2 = 2131428217;
    public static final int device_auth_before = 2131427556;
    public static final int device_before_state = 2131428206;
    public static final int device_behind_satate = 2131428207;
    public static final int device_bind_by_other = 2131427550;
    public static final int device_bind_code = 2131428152;
    public static final int device_bind_fastener = 2131428153;
    public static final int device_bind_fingerprint = 2131428154;
    public static final int device_bind_key_five = 2131428261;
    public static final int device_bind_key_four = 2131428260;
    /**
     * device_bind_key_two through device_bind_key_six occupy 2131428258 to 2131428262, so key N,
     * for N from 2 to 6, is device_bind_key_two + N - 2; six is two + 4 = 2131428262.
     * device_bind_key_one is 2131428170, not two - 1. That value, 2131428257, belongs to
     * device_state_status_total. A key index that starts at one therefore needs a separate case
     * for the first key.
     */
    public static final int device_bind_key_one = 2131428170;
    public static final int device_bind_key_six = 2131428262;
    public static final int device_bind_key_three = 2131428259;
    public static final int device_bind_key_two = 2131428258;
    public static final int device_bind_magcard = 2131428155;
    public static final int device_bind_others = 2131427871;
    public static final int device_bind_scene = 2131428268;
    public static final int device_bind_scene_left = 2131428263;
    public static final int device_bind_scene_right = 2131428265;
    public static final int device_bind_success = 2131427539;
    public static final int device_blind_ctrl = 2131428290;
    public static final int device_both_normal = 2131428327;
    public static final int device_brightness = 2131428388;
    public static final int device_cancel = 2131428380;
    public static final int device_cate_8 = 2131428376;
    public static final int device_child_device = 2131428740;
    public static final int device_co2 = 2131428295;
    public static final int device_cold_color = 2131428326;
    public static final int device_color_control = 2131428322;
    public static final int device_colorful_model = 2131428212;
    public static final int device_common_more_hint = 2131428764;
    public static final int device_common_new_hint = 2131428763;
    public static final int device_complete = 2131428181;
    public static final int device_config_choose_area = 2131428774;
    public static final int device_config_device_search_hint = 2131428712;
    public static final int device_config_edit_dev_area = 2131428680;
    public static final int device_config_edit_dev_area_benroom = 2131428654;
    public static final int device_config_edit_dev_area_childen_benroom = 2131428655;
    public static final int device_config_edit_dev_area_create = 2131428684;
    public static final int device_config_edit_dev_area_create_item_delete = 2131428666;
    public static final int device_config_edit_dev_area_create_item_delete_text = 2131428664;
    public static final int device_config_edit_dev_area_create_item_rename_success = 2131428665;
    public static final int device_config_edit_dev_area_create_item_rename_titel = 2131428676;
    public static final int device_config_edit_dev_area_create_test = 2131428750;
    public static final int device_config_edit_dev_area_master_benroom = 2131428652;
    public static final int device_config_edit_dev_area_second_benroom = 2131428653;
    public static final int device_config_edit_dev_area_study_benroom = 2131428656;
    public static final int device_config_edit_dev_area_type_balcony = 2131428660;
    public static final int device_config_edit_dev_area_type_bathroom = 2131428657;
    public static final int device_config_edit_dev_area_type_corrido = 2131428662;
    /**
     * The device_config_edit_dev_area_ room fields fill 2131428649 to 2131428662 in this order:
     * type_customization_hint, type_customization, type_living_room, master_benroom,
     * second_benroom, benroom, childen_benroom, study_benroom, type_bathroom, type_kitchen,
     * type_restaurant, type_balcony, type_multifunction, type_corrido. This order differs from the
     * area_icon_ run, so an index valid for one run cannot be reused for the other.
     * type_customization_text (2131428709) and type_other_default (2131428710) lie outside it.
     */
    public static final int device_config_edit_dev_area_type_customization = 2131428650;
    public static final int device_config_edit_dev_area_type_customization_hint = 2131428649;
    public static final int device_config_edit_dev_area_type_customization_text = 2131428709;
    public static final int device_config_edit_dev_area_type_kitchen = 2131428658;
    public static final int device_config_edit_dev_area_type_living_room = 2131428651;
    public static final int device_config_edit_dev_area_type_multifunction = 2131428661;
    public static final int device_config_edit_dev_area_type_other_default = 2131428710;
    public static final int device_config_edit_dev_area_type_restaurant = 2131428659;
    public static final int device_config_edit_dev_bind_setting = 2131428681;
    public static final int device_config_edit_dev_click_seek_dev = 2131428682;
    public static final int device_config_edit_dev_click_seek_dev_flicker_again = 2131428714;
    public static final int device_config_edit_dev_click_seek_dev_have_find = 2131428685;
    public static final int device_config_edit_dev_click_seek_dev_text = 2131428713;
    public static final int device_config_edit_dev_delete_current_dev = 2131428683;
    public static final int device_config_edit_dev_delete_current_dev_fail = 2131428715;
    public static final int device_config_edit_dev_delete_current_dev_text = 2131428686;
    public static final int device_config_edit_dev_delete_default_group_fail = 2131428711;
    public static final int device_config_edit_dev_edit_default_group_fail = 2131428773;
    public static final int device_config_edit_dev_favority = 2131428667;
    public static final int device_config_edit_dev_help = 2131428707;
    public static final int device_config_edit_dev_location_north_gate = 2131428749;
    public static final int device_config_edit_dev_offline_dev_unable_find = 2131428772;
    public static final int device_config_edit_dev_refresh = 2131428700;
    public static final int device_config_edit_dev_rename = 2131428759;
    public static final int device_config_edit_dev_search = 2131428708;
    public static final int device_config_edit_dev_status_offline = 2131428771;
    public static final int device_config_edit_dev_status_online = 2131428697;
    public static final int device_config_edit_dev_titel = 2131428679;
    public static final int device_config_my_device = 2131428678;
    public static final int device_config_pull_down_refresh = 2131428677;
    public static final int device_config_pull_down_refresh_prompt = 2131428701;
    public static final int device_config_release_down_refresh = 2131428770;
    public static final int device_configuring_network = 2131428779;
    public static final int device_connect_wifi = 2131428198;
    /**
     * Twenty-one fields fill 2131428230 to 2131428250 without gaps. device_pure_rice_cooked,
     * device_quick_cooking_rice and device_grain_of_rice come first, then the device_cooker_
     * fields ribs, soup, cake, chickens, beef, bean, sweet, normal, rich, booster, buck, holding,
     * boiling, function, time, pressure_time, temp and start. device_cooker_point, _mode and
     * _minute are separate, at 2131428023 to 2131428025, and device_cooker_seekbar_text is at
     * 2131428390. The device_cooker_ prefix therefore does not mark a single range.
     */
    public static final int device_cooker_bean = 2131428238;
    public static final int device_cooker_beef = 2131428237;
    public static final int device_cooker_boiling = 2131428245;
    public static final int device_cooker_booster = 2131428242;
    public static final int device_cooker_buck = 2131428243;
    public static final int device_cooker_cake = 2131428235;
    public static final int device_cooker_chickens = 2131428236;
    public static final int device_cooker_function = 2131428246;
    public static final int device_cooker_holding = 2131428244;
    public static final int device_cooker_minute = 2131428025;
    public static final int device_cooker_mode = 2131428024;
    public static final int device_cooker_normal = 2131428240;
    public static final int device_cooker_point = 2131428023;
    public static final int device_cooker_pressure_time = 2131428248;
    public static final int device_cooker_ribs = 2131428233;
    public static final int device_cooker_rich = 2131428241;
    public static final int device_cooker_seekbar_text = 2131428390;
    public static final int device_cooker_soup = 2131428234;
    public static final int device_cooker_start = 2131428250;
    public static final int device_cooker_sweet = 2131428239;
    public static final int device_cooker_temp = 2131428249;
    public static final int device_cooker_time = 2131428247;
    public static final int device_create_key = 2131428332;
    public static final int device_current_mode = 2131428213;
    public static final int device_curtain_change_direction = 2131428347;
    public static final int device_curtain_clear = 2131428348;
    public static final int device_curtain_name_1 = 2131428201;
    public static final int device_curtain_name_2 = 2131428202;
    public static final int device_d4_noisy = 2131428974;
    public static final int device_d4_quiet = 2131428984;
    public static final int device_default_output = 2131428337;
    public static final int device_default_output_text = 2131428338;
    public static final int device_defenseable_password = 2131428395;
    public static final int device_defenseable_remind_text = 2131428362;
    public static final int device_desc = 2131427495;
    public static final int device_dev_group = 2131428730;
    public static final int device_door_lock_do_lock = 2131428384;
    /**
     * device_door_lock_password (2131428131), _previous (2131428132), _new (2131428133) and _sure
     * (2131428134) are consecutive, so previous, new and sure are the base plus 1, 2 and 3. The
     * run begins right after device_type_f1 at 2131428130 and continues into
     * device_one_translator_output_status at 2131428135.
     */
    public static final int device_door_lock_password = 2131428131;
    public static final int device_door_lock_password_new = 2131428133;
    public static final int device_door_lock_password_previous = 2131428132;
    public static final int device_door_lock_password_sure = 2131428134;
    public static final int device_door_passwords_hint = 2131428777;
    public static final int device_door_passwords_length_hint = 2131428775;
    public static final int device_door_psw = 2131428383;
    public static final int device_door_sure = 2131428310;
    public static final int device_edit = 2131428336;
    public static final int device_edit_area_add = 2131428663;
    public static final int device_edit_area_edit = 2131428760;
    public static final int device_edit_meta_success = 2131427457;
    public static final int device_electrical_control = 2131428671;
    public static final int device_ems_edit_note_power_too_large = 2131428253;
    public static final int device_ems_edit_power_calibration = 2131428254;
    public static final int device_ems_edit_power_protection_for_maximum_power = 2131428256;
    public static final int device_ems_edit_power_threshold = 2131428252;
    public static final int device_ems_edit_specified_power_value_between_10_and_260 = 2131428251;
    public static final int device_ems_edit_specify_power_range = 2131428255;
    /**
     * Five measurement fields share 2131428160 to 2131428164, in the order electricity,
     * electrical_current, voltage, frequency, power. They follow device_exception (2131428159)
     * directly and precede device_sphy_high_blood_pressure (2131428165). The device_ems_edit_
     * fields form their own run, from specified_power_value_between_10_and_260 at 2131428251 to
     * power_protection_for_maximum_power at 2131428256.
     */
    public static final int device_ems_electrical_current = 2131428161;
    public static final int device_ems_electricity = 2131428160;
    public static final int device_ems_frequency = 2131428163;
    public static final int device_ems_power = 2131428164;
    public static final int device_ems_voltage = 2131428162;
    public static final int device_environment_adjust = 2131428673;
    public static final int device_exception = 2131428159;
    public static final int device_flow = 2131428143;
    public static final int device_function_group = 2131428739;
    public static final int device_getready = 2131427827;
    public static final int device_grain_of_rice = 2131428232;
    /**
     * The device_guide_join_gw_ fields fall into three clusters. low_hint, fail_hint and
     * success_hint sit at 2131428704 to 2131428706. choose_area_hint and rename_hint sit at
     * 2131428743 and 2131428744. The plain _hint, set_hint, congratulations_hint and
     * add_success_hint sit at 2131428765 to 2131428768. The unsuffixed hint is therefore not the
     * lowest value of its prefix, and no single offset reaches all nine fields.
     */
    public static final int device_guide_join_gw_add_success_hint = 2131428768;
    public static final int device_guide_join_gw_choose_area_hint = 2131428743;
    public static final int device_guide_join_gw_congratulations_hint = 2131428767;
    public static final int device_guide_join_gw_fail_hint = 2131428705;
    public static final int device_guide_join_gw_hint = 2131428765;
    public static final int device_guide_join_gw_low_hint = 2131428704;
    public static final int device_guide_join_gw_rename_hint = 2131428744;
    public static final int device_guide_join_gw_set_hint = 2131428766;
    public static final int device_guide_join_gw_success_hint = 2131428706;
    public static final int device_health_report = 2131428674;
    public static final int device_humidity = 2131428141;
    public static final int device_id = 2131427473;
    public static final int device_illumination = 2131428142;
    public static final int device_integrated_service = 2131428675;
    public static final int device_ir_STB = 2131428195;
    public static final int device_ir_air_add_device = 2131428389;
    public static final int device_ir_air_add_new_key = 2131428148;
    public static final int device_ir_air_edit_new_name_hot = 2131428208;
    public static final int device_ir_air_new_button = 2131428319;
    public static final int device_ir_air_new_button_title = 2131428218;
    public static final int device_ir_back = 2131428315;
    public static final int device_ir_choose_brand = 2131428150;
    public static final int device_ir_conf_details = 2131428733;
    public static final int device_ir_conf_no_space = 2131428734;
    public static final int device_ir_current = 2131428194;
    public static final int device_ir_delete = 2131428318;
    public static final int device_ir_empty_link_text = 2131428320;
    public static final int device_ir_empty_view_remind = 2131428183;
    public static final int device_ir_key_name = 2131428312;
    public static final int device_ir_key_tv_power = 2131428735;
    public static final int device_ir_no_study = 2131428313;
    public static final int device_ir_save = 2131428317;
    public static final int device_ir_setting = 2131428316;
    public static final int device_ir_study = 2131428184;
    public static final int device_ir_study_back_dialog_text = 2131428314;
    public static final int device_ir_study_key_remind_information = 2131428182;
    public static final int device_ir_test_btn = 2131428193;
    /**
     * device_ir_title_match, _last, _next and _test_button are 2131428693 to 2131428696, with
     * match first, so last and next are match + 1 and match + 2. device_ir_title_menu is
     * 2131428757 and stands apart. The device_ir_type_ fields are split as well: air_condition at
     * 2131428752 and stb at 2131428753, but general at 2131428758. device_ir_STB (2131428195) is a
     * different identifier from device_ir_type_stb.
     */
    public static final int device_ir_title_last = 2131428694;
    public static final int device_ir_title_match = 2131428693;
    public static final int device_ir_title_menu = 2131428757;
    public static final int device_ir_title_next = 2131428695;
    public static final int device_ir_title_test_button = 2131428696;
    public static final int device_ir_type_air_condition = 2131428752;
    public static final int device_ir_type_general = 2131428758;
    public static final int device_ir_type_stb = 2131428753;
    public static final int device_is_offline = 2131427534;
    public static final int device_key_dev_bind = 2131428379;
    public static final int device_key_dev_bind_left = 2131428264;
    public static final int device_key_dev_bind_lock = 2131428151;
    public static final int device_key_dev_bind_right = 2131428267;
    public static final int device_key_name = 2131428334;
    public static final int device_key_name_not_null = 2131428333;
    public static final int device_key_scene_bind = 2131428300;
    public static final int device_launch_start = 2131427879;
    /**
     * device_led_color_color, _colorful and _light are consecutive at 2131428745 to 2131428747,
     * while device_led_color_set is 2131428699. device_led_colorful (2131428210) and
     * device_led_color_temp (2131428211) sit elsewhere again, so no offset from one led color
     * field reaches all the others.
     */
    public static final int device_led_color_color = 2131428745;
    public static final int device_led_color_colorful = 2131428746;
    public static final int device_led_color_light = 2131428747;
    public static final int device_led_color_set = 2131428699;
    public static final int device_led_color_temp = 2131428211;
    public static final int device_led_colorful = 2131428210;
    public static final int device_led_ms = 2131428345;
    public static final int device_light_management = 2131428669;
    public static final int device_light_percentage = 2131428323;
    public static final int device_link_fail = 2131427569;
    public static final int device_link_longtime = 2131427570;
    /**
     * device_link_task_detection_degree_a, _b, _mild, _moderate and _severe are consecutive, from
     * 2131428172 to 2131428176. _d is 2131428361 and _serious 2131428417, so a level computed as
     * degree_a + n is valid only for n from 0 to 4. The sensor_degree fields form their own block
     * at 2131428355 to 2131428360, ordered in, general, instrong, dry, comfortable, wet. degree_d
     * immediately follows that block.
     */
    public static final int device_link_task_detection_degree_a = 2131428172;
    public static final int device_link_task_detection_degree_b = 2131428173;
    public static final int device_link_task_detection_degree_d = 2131428361;
    public static final int device_link_task_detection_degree_mild = 2131428174;
    public static final int device_link_task_detection_degree_moderate = 2131428175;
    public static final int device_link_task_detection_degree_serious = 2131428417;
    public static final int device_link_task_detection_degree_severe = 2131428176;
    public static final int device_link_task_sensor_degree_comfortable = 2131428359;
    public static final int device_link_task_sensor_degree_dry = 2131428358;
    public static final int device_link_task_sensor_degree_general = 2131428356;
    public static final int device_link_task_sensor_degree_in = 2131428355;
    public static final int device_link_task_sensor_degree_instrong = 2131428357;
    public static final int device_link_task_sensor_degree_wet = 2131428360;
    public static final int device_lock_alter_door_psw = 2131428311;
    public static final int device_lock_fastener = 2131428703;
    public static final int device_main_device = 2131428741;
    public static final int device_mechanicalarm_not_reach_the_close_position = 2131428306;
    public static final int device_mechanicalarm_not_reach_the_open_position = 2131428305;
    public static final int device_mechanicalarm_unknown_state = 2131428304;
    public static final int device_modify_name = 2131428335;
    public static final int device_module_advanced = 2131428215;
    public static final int device_module_basic = 2131428214;
    public static final int device_module_dynamic_mode = 2131428350;
    public static final int device_module_mode = 2131428391;
    public static final int device_module_scene_bind = 2131428392;
    public static final int device_module_static_mode = 2131428349;
    public static final int device_monitor_type = 2131428717;
    public static final int device_motor_direction_forward = 2131428412;
    public static final int device_motor_direction_reverse = 2131428406;
    public static final int device_musicbox_ap = 2131428204;
    public static final int device_musicbox_complete = 2131428197;
    public static final int device_musicbox_fail = 2131428196;
    public static final int device_musicbox_sd = 2131428203;
    public static final int device_musicbox_sta = 2131428205;
    public static final int device_name = 2131427698;
    public static final int device_need_wifi = 2131427544;
    public static final int device_neutral_white = 2131428325;
    public static final int device_no_bind = 2131428270;
    public static final int device_no_bind_dev = 2131428301;
    public static final int device_no_bind_scene = 2131428302;
    public static final int device_no_config = 2131428346;
    public static final int device_noise_unit_name = 2131428424;
    public static final int device_none_account = 2131427584;
    public static final int device_not_controllable = 2131428698;
    public static final int device_not_match_scan = 2131427545;
    public static final int device_offline = 2131427583;
    public static final int device_offline_warn = 2131427483;
    public static final int device_ok = 2131428381;
    /**
     * The output-mode fields are consecutive from 2131428328: device_two_output_often_open
     * 2131428328, device_two_output_often_close 2131428329, device_one_output 2131428330 and
     * device_two_output 2131428331. device_one_output therefore sits inside the device_two_output_
     * group. device_two_output_none is 2131428387, not adjacent, so a step from often_open to
     * device_two_output never reaches it.
     */
    public static final int device_one_output = 2131428330;
    /**
     * device_one_translator_output_status, continue_open, continue_close, input_status and
     * often_open_close_setting hold 2131428135 to 2131428139 in that order, which is not their
     * name order. input_status is output_status + 3. The next four values, 2131428140 to
     * 2131428143, go to device_tempure, device_humidity, device_illumination and device_flow, and
     * device_state_alarm takes 2131428144.
     */
    public static final int device_one_translator_continue_close = 2131428137;
    public static final int device_one_translator_continue_open = 2131428136;
    public static final int device_one_translator_input_status = 2131428138;
    public static final int device_one_translator_often_open_close_setting = 2131428139;
    public static final int device_one_translator_output_status = 2131428135;
    public static final int device_online = 2131428670;
    public static final int device_open = 2131428756;
    public static final int device_others = 2131428742;
    public static final int device_park_has_obstacle = 2131428293;
    public static final int device_park_no_obstacle = 2131428294;
    public static final int device_parkspace = 2131428292;
    public static final int device_passwords_space_hint = 2131428776;
    public static final int device_pm2p5 = 2131428180;
    /**
     * device_pm2p5_good, _light_pollution, _moderately_polluted, _severe_pollution and
     * _serious_pollution run from 2131428363 to 2131428367 in that order. Severe comes before
     * serious in value, although serious is listed first. device_pm2p5 itself is 2131428180, not
     * good - 1; that value, 2131428362, belongs to device_defenseable_remind_text.
     */
    public static final int device_pm2p5_good = 2131428363;
    public static final int device_pm2p5_light_pollution = 2131428364;
    public static final int device_pm2p5_moderately_polluted = 2131428365;
    public static final int device_pm2p5_serious_pollution = 2131428367;
    public static final int device_pm2p5_severe_pollution = 2131428366;
    public static final int device_prompt = 2131428378;
    public static final int device_pure_rice_cooked = 2131428230;
    public static final int device_quick_cooking_rice = 2131428231;
    public static final int device_rename = 2131428229;
    public static final int device_search = 2131427878;
    /**
     * device_security_light_1 to device_security_light_5 are 2131428339 to 2131428343, so light N
     * is light_1 + N - 1; light_4 is 2131428342. The next value, 2131428344, belongs to
     * device_wram_color and 2131428345 to device_led_ms, so any N above 5 leaves the group.
     */
    public static final int device_security_light_1 = 2131428339;
    public static final int device_security_light_2 = 2131428340;
    public static final int device_security_light_3 = 2131428341;
    public static final int device_security_light_4 = 2131428342;
    public static final int device_security_light_5 = 2131428343;
    public static final int device_security_protection = 2131428672;
    public static final int device_select_device_hint = 2131428769;
    public static final int device_set_success_hint = 2131428738;
    public static final int device_set_tempure = 2131428149;
    public static final int device_setting = 2131427468;
    public static final int device_setting_process = 2131427661;
    public static final int device_setting_sphy_set_broadcast_interval = 2131428397;
    public static final int device_setting_sphy_set_system_time = 2131428396;
    public static final int device_setup = 2131428754;
    public static final int device_shake_notification = 2131428736;
    public static final int device_songname_refresh_message = 2131428308;
    public static final int device_songname_refresh_title = 2131428307;
    public static final int device_sound_notification = 2131428737;
    /**
     * device_sphy_high_blood_pressure, low_blood_pressure, ava_blood_pressure, pulse_rate and
     * blood_oxygen hold 2131428165 to 2131428169 in that order. The block sits right after
     * device_ems_power (2131428164) and before device_bind_key_one (2131428170). The two
     * device_setting_sphy_ fields are elsewhere: set_system_time at 2131428396 and
     * set_broadcast_interval at 2131428397.
     */
    public static final int device_sphy_ava_blood_pressure = 2131428167;
    public static final int device_sphy_blood_oxygen = 2131428169;
    public static final int device_sphy_high_blood_pressure = 2131428165;
    public static final int device_sphy_low_blood_pressure = 2131428166;
    public static final int device_sphy_pulse_rate = 2131428168;
    public static final int device_start_tip = 2131427825;
    /**
     * device_state_alarm 2131428144, device_state_stop 2131428145, device_state_setup 2131428146
     * and device_state_unsetup 2131428147 are consecutive, and device_ir_air_add_new_key follows
     * at 2131428148. device_state_in, _out and _busy form a second short run at 2131428156 to
     * 2131428158. The remaining device_state_ fields are spread between 2131428219 and 2131428433,
     * so no single offset covers the prefix.
     */
    public static final int device_state_alarm = 2131428144;
    public static final int device_state_alarm_destory = 2131428281;
    public static final int device_state_alarm_fire = 2131428271;
    public static final int device_state_alarm_inbreak = 2131428226;
    public static final int device_state_alarm_removed = 2131428227;
    public static final int device_state_all_kwh = 2131428288;
    public static final int device_state_auto_lock = 2131428224;
    public static final int device_state_busy = 2131428158;
    public static final int device_state_button_open = 2131428275;
    public static final int device_state_button_open_lock = 2131428428;
    public static final int device_state_card_open = 2131428277;
    public static final int device_state_card_open_lock = 2131428430;
    public static final int device_state_close = 2131428285;
    public static final int device_state_convert = 2131428433;
    public static final int device_state_cur_w = 2131428287;
    public static final int device_state_finger_open = 2131428276;
    public static final int device_state_finger_open_lock = 2131428429;
    public static final int device_state_force_lock = 2131428223;
    public static final int device_state_in = 2131428156;
    public static final int device_state_key_open = 2131428278;
    public static final int device_state_key_password_fail = 2131428280;
    public static final int device_state_key_password_success = 2131428279;
    public static final int device_state_lock = 2131428220;
    public static final int device_state_lock_3s = 2131428221;
    public static final int device_state_lock_remove = 2131428222;
    public static final int device_state_lock_save = 2131428273;
    public static final int device_state_normal = 2131428282;
    public static final int device_state_open = 2131428284;
    public static final int device_state_out = 2131428157;
    public static final int device_state_pass_open = 2131428225;
    public static final int device_state_password_mistake = 2131428286;
    public static final int device_state_removed = 2131428283;
    public static final int device_state_setup = 2131428146;
    public static final int device_state_status = 2131428377;
    public static final int device_state_status_total = 2131428257;
    public static final int device_state_stop = 2131428145;
    public static final int device_state_unchange = 2131428432;
    public static final int device_state_unlock = 2131428219;
    public static final int device_state_unlock_reverse = 2131428272;
    public static final int device_state_unlock_save = 2131428274;
    public static final int device_state_unsetup = 2131428147;
    public static final int device_temphum = 2131428289;
    public static final int device_tempure = 2131428140;
    public static final int device_thermost_cur_temp = 2131428209;
    public static final int device_thermost_set_temp = 2131428269;
    public static final int device_traffic = 2131428297;
    public static final int device_two_output = 2131428331;
    public static final int device_two_output_none = 2131428387;
    public static final int device_two_output_often_close = 2131428329;
    public static final int device_two_output_often_open = 2131428328;
    /**
     * The seventy-nine device_type_ fields listed from here to device_type_f1, apart from the
     * handful noted below, take every value from 2131428052 to 2131428130, one each. Their
     * suffixes skip numbers, however. 01 to 13 map to 2131428052 to 2131428064, then 15 takes
     * 2131428065, and 22 takes 2131428071, directly after 20 at 2131428070. A suffix therefore
     * cannot be turned into a value by arithmetic: 22 - 1 is 21, but device_type_22 - 1 is
     * device_type_20. Mapping a type code to a field needs an explicit table.
     */
    public static final int device_type_01 = 2131428052;
    public static final int device_type_02 = 2131428053;
    public static final int device_type_03 = 2131428054;
    public static final int device_type_04 = 2131428055;
    public static final int device_type_05 = 2131428056;
    public static final int device_type_06 = 2131428057;
    public static final int device_type_07 = 2131428058;
    public static final int device_type_08 = 2131428059;
    public static final int device_type_09 = 2131428060;
    public static final int device_type_10 = 2131428061;
    public static final int device_type_11 = 2131428062;
    public static final int device_type_12 = 2131428063;
    public static final int device_type_13 = 2131428064;
    /**
     * device_type_14 is 2131428369, outside the main block, between
     * device_alarm_type_doorlock_setting_remind (2131428368) and device_type_75 (2131428370).
     * device_type_75, device_type_93 and device_type_A4 take 2131428370 to 2131428372, followed by
     * device_unknow at 2131428373. These form a small second group that a range over 2131428052 to
     * 2131428130 misses.
     */
    public static final int device_type_14 = 2131428369;
    public static final int device_type_15 = 2131428065;
    public static final int device_type_16 = 2131428066;
    public static final int device_type_17 = 2131428067;
    public static final int device_type_18 = 2131428068;
    public static final int device_type_19 = 2131428069;
    public static final int device_type_20 = 2131428070;
    public static final int device_type_22 = 2131428071;
    public static final int device_type_24 = 2131428072;
    public static final int device_type_25 = 2131428073;
    public static final int device_type_26 = 2131428074;
    public static final int device_type_27 = 2131428075;
    public static final int device_type_28 = 2131428076;
    public static final int device_type_29 = 2131428077;
    public static final int device_type_31 = 2131428078;
    public static final int device_type_32 = 2131428079;
    public static final int device_type_33 = 2131428080;
    public static final int device_type_34 = 2131428081;
    public static final int device_type_35 = 2131428082;
    public static final int device_type_36 = 2131428083;
    public static final int device_type_38 = 2131428084;
    public static final int device_type_40 = 2131428085;
    public static final int device_type_41 = 2131428086;
    public static final int device_type_42 = 2131428087;
    public static final int device_type_44 = 2131428088;
    public static final int device_type_45 = 2131428089;
    public static final int device_type_46 = 2131428090;
    public static final int device_type_47 = 2131428091;
    public static final int device_type_48 = 2131428092;
    public static final int device_type_50 = 2131428093;
    public static final int device_type_51 = 2131428094;
    public static final int device_type_52 = 2131428095;
    public static final int device_type_53 = 2131428096;
    public static final int device_type_54 = 2131428097;
    public static final int device_type_55 = 2131428098;
    public static final int device_type_56 = 2131428099;
    public static final int device_type_57 = 2131428100;
    public static final int device_type_58 = 2131428101;
    public static final int device_type_59 = 2131428102;
    public static final int device_type_61 = 2131428103;
    public static final int device_type_62 = 2131428104;
    public static final int device_type_63 = 2131428105;
    public static final int device_type_64 = 2131428106;
    public static final int device_type_65 = 2131428107;
    public static final int device_type_66 = 2131428108;
    public static final int device_type_67 = 2131428109;
    public static final int device_type_68 = 2131428110;
    public static final int device_type_69 = 2131428111;
    public static final int device_type_70 = 2131428112;
    public static final int device_type_75 = 2131428370;
    public static final int device_type_78 = 2131428113;
    public static final int device_type_80 = 2131428114;
    public static final int device_type_81 = 2131428115;
    public static final int device_type_90 = 2131428116;
    public static final int device_type_91 = 2131428117;
    public static final int device_type_92 = 2131428118;
    public static final int device_type_93 = 2131428371;
    /**
     * In value order, the letter-suffixed fields after device_type_92 (2131428118) run A1, A2, A5,
     * A6, E2, B0, E4, a1, C0, B9, f0, f1, occupying 2131428119 to 2131428130. That order is not
     * alphabetical, so sorting by name and sorting by value give different sequences.
     * device_type_A1 (2131428119) and device_type_a1 (2131428126) are distinct identifiers with
     * different values.
     */
    public static final int device_type_A1 = 2131428119;
    public static final int device_type_A2 = 2131428120;
    public static final int device_type_A4 = 2131428372;
    public static final int device_type_A5 = 2131428121;
    public static final int device_type_A6 = 2131428122;
    public static final int device_type_B0 = 2131428124;
    public static final int device_type_B9 = 2131428128;
    public static final int device_type_C0 = 2131428127;
    /**
     * The D- and O-suffixed fields lie outside both groups: device_type_D1 2131428404, D3
     * 2131428405, OB 2131428409, D2 2131428410 and OK 2131428411, with device_type_d4 at
     * 2131428416. D3 is D1 + 1 while D2 is D1 + 6, so these suffixes cannot guide offsets either.
     */
    public static final int device_type_D1 = 2131428404;
    public static final int device_type_D2 = 2131428410;
    public static final int device_type_D3 = 2131428405;
    public static final int device_type_E2 = 2131428123;
    public static final int device_type_E4 = 2131428125;
    public static final int device_type_OB = 2131428409;
    public static final int device_type_OK = 2131428411;
    public static final int device_type_a1 = 2131428126;
    public static final int device_type_d4 = 2131428416;
    public static final int device_type_f0 = 2131428129;
    public static final int device_type_f1 = 2131428130;
    public static final int device_unbind_success = 2131427458;
    public static final int device_unknow = 2131428373;
    public static final int device_unsetup = 2131428755;
    public static final int device_user = 2131428303;
    public static final int device_valve_duration = 2131428291;
    public static final int device_voc = 2131428296;
    public static final int device_warm_color = 2131428324;
    public static final int device_weight = 2131428171;
    public static final int device_wifi_name = 2131428199;
    public static final int device_wifi_password = 2131428200;
    public static final int device_wram_color = 2131428344;
    public static final int dialog_back = 2131428015;
    public static final int dialog_titel = 2131428014;
    public static final int disclaimer = 2131427720;
    /**
     * disk_format, disk_format_success, disk_format_fail and disk_format_warn are 2131427729 to
     * 2131427732. save_time, save_time_success and save_time_fail repeat the same shape at
     * 2131427733 to 2131427735, so in both groups success is base + 1 and fail is base + 2;
     * save_time_fail is 2131427733 + 2. The stretch continues with record_only_when_change,
     * sd_override, sd_capacity, disk_memory, disk_no_format and disk_no_found, up to 2131427741.
     */
    public static final int disk_format = 2131427729;
    public static final int disk_format_fail = 2131427731;
    public static final int disk_format_success = 2131427730;
    public static final int disk_format_warn = 2131427732;
    public static final int disk_memory = 2131427739;
    public static final int disk_no_format = 2131427740;
    public static final int disk_no_found = 2131427741;
    public static final int donot_see_led_light = 2131427882;
    public static final int down_pull_refresh = 2131427417;
    public static final int download = 2131428846;
    public static final int downloading_new_version = 2131427522;
    public static final int edit_device_main_device = 2131428393;
    public static final int edit_device_sub_device = 2131428394;
    public static final int email = 2131427475;
    public static final int empty_album_string = 2131427565;
    public static final int empty_string = 2131427564;
    public static final int end_than_start = 2131427694;
    public static final int end_time = 2131427690;
    public static final int enter_new_pwd = 2131427478;
    public static final int enter_old_pwd = 2131427477;
    public static final int enter_old_pwd_lan = 2131427356;
    public static final int error_deviceid = 2131427537;
    public static final int error_no_sdcard = 2131427956;
    public static final int error_wifi_change_wifi = 2131427548;
    public static final int everyday = 2131427692;
    /**
     * exception_1001 to exception_2021 are seventeen fields at 2131427962 to 2131427978, in the
     * order of their numeric suffixes. The suffix is not an offset: exception_2000 is
     * exception_1001 + 14, and exception_1001 is exception_500 + 3. Below them sit
     * exception_flight_mode 2131427955, error_no_sdcard 2131427956, exception_file_exist
     * 2131427957, exception_invalid_request 2131427958, exception_500 2131427959, exception_502
     * 2131427960 and unknown_error 2131427961. Not every value in this span therefore has the
     * exception_ prefix.
     */
    public static final int exception_1001 = 2131427962;
    public static final int exception_1002 = 2131427963;
    public static final int exception_1006 = 2131427964;
    public static final int exception_1010 = 2131427965;
    public static final int exception_1100 = 2131427966;
    public static final int exception_1102 = 2131427967;
    public static final int exception_1103 = 2131427968;
    public static final int exception_1104 = 2131427969;
    public static final int exception_1105 = 2131427970;
    public static final int exception_1106 = 2131427971;
    public static final int exception_1108 = 2131427972;
    public static final int exception_1110 = 2131427973;
    public static final int exception_1111 = 2131427974;
    public static final int exception_1126 = 2131427975;
    public static final int exception_2000 = 2131427976;
    public static final int exception_2020 = 2131427977;
    public static final int exception_2021 = 2131427978;
    /**
     * unknown_error (2131427961) lies between exception_502 and exception_1001. A range test from
     * exception_500 up to exception_2021 therefore also accepts unknown_error. Likewise,
     * error_no_sdcard (2131427956) falls inside any range that starts at exception_flight_mode.
     */
    public static final int exception_500 = 2131427959;
    public static final int exception_502 = 2131427960;
    public static final int exception_file_exist = 2131427957;
    public static final int exception_flight_mode = 2131427955;
    public static final int exception_invalid_request = 2131427958;
    public static final int exit_config = 2131427908;
    public static final int exit_software_hint = 2131428453;
    public static final int faq = 2131427568;
    public static final int feedback = 2131427361;
    public static final int feedback_desc = 2131427488;
    public static final int feedback_empty = 2131427526;
    public static final int feedback_fail = 2131427524;
    public static final int feedback_success = 2131427525;
    public static final int file_error = 2131427664;
    public static final int filtering = 2131427709;
    public static final int finish = 2131427456;
    public static final int firmware_update = 2131427487;
    public static final int forget_pwd = 2131427338;
    public static final int foryourequest = 2131427604;
    public static final int fri = 2131427687;
    public static final int function = 2131427460;
    public static final int function_intor = 2131427462;
    public static final int function_setting = 2131427360;
    public static final int gateway_control_center = 2131428926;
    public static final int gateway_dream_flower = 2131428907;
    public static final int gateway_dream_flower_Tap_ligh = 2131428910;
    public static final int gateway_dream_flower_Tap_ligh_type_dinner = 2131428420;
    public static final int gateway_dream_flower_Tap_ligh_type_green_mood = 2131428422;
    public static final int gateway_dream_flower_Tap_ligh_type_moonlight = 2131428423;
    public static final int gateway_dream_flower_Tap_ligh_type_serenade = 2131428421;
    public static final int gateway_dream_flower_Tap_ligh_type_single_light = 2131428964;
    public static final int gateway_dream_flower_Tap_light_hint = 2131428961;
    public static final int gateway_dream_flower_auxiliary_prompt = 2131428918;
    public static final int gateway_dream_flower_broadcast = 2131428916;
    public static final int gateway_dream_flower_broadcast_immediately = 2131428925;
    public static final int gateway_dream_flower_broadcast_set = 2131428912;
    public static final int gateway_dream_flower_broadcast_switch = 2131428915;
    public static final int gateway_dream_flower_internal_device = 2131428983;
    public static final int gateway_dream_flower_light_duration = 2131428919;
    public static final int gateway_dream_flower_light_duration_hour = 2131428962;
    public static final int gateway_dream_flower_network_connection_prompt = 2131428917;
    public static final int gateway_dream_flower_position_city_selection = 2131428963;
    public static final int gateway_dream_flower_position_set = 2131428914;
    public static final int gateway_dream_flower_setting = 2131428908;
    public static final int gateway_dream_flower_time_show = 2131428913;
    public static final int gateway_dream_flower_time_show_add_time = 2131428923;
    public static final int gateway_dream_flower_time_show_end_time_hint = 2131428967;
    public static final int gateway_dream_flower_time_show_next_day = 2131429012;
    public static final int gateway_dream_flower_time_show_no_tim = 2131428922;
    public static final int gateway_dream_flower_time_show_select_time = 2131428924;
    public static final int gateway_dream_flower_time_show_selected_hint = 2131428965;
    public static final int gateway_dream_flower_time_show_start_time_hint = 2131428966;
    public static final int gateway_dream_flower_time_show_week = 2131428968;
    public static final int gateway_dream_flower_timing_broadcast = 2131428911;
    public static final int gateway_dream_flower_voice_audition = 2131428920;
    public static final int gateway_dream_flower_voice_control = 2131428909;
    public static final int gateway_dream_flower_voice_test_hint = 2131428921;
    public static final int gateway_router_no_encryption_mode = 2131429040;
    public static final int gateway_router_setting = 2131428927;
    public static final int gateway_router_setting_black_list = 2131428939;
    public static final int gateway_router_setting_connected_device = 2131428936;
    public static final int gateway_router_setting_connected_device_toast = 2131428937;
    public static final int gateway_router_setting_connected_notwork = 2131428958;
    public static final int gateway_router_setting_connected_notwork_toast = 2131428960;
    public static final int gateway_router_setting_cur_speed = 2131428928;
    public static final int gateway_router_setting_device_IP = 2131428931;
    public static final int gateway_router_setting_device_MAC = 2131428932;
    public static final int gateway_router_setting_device_add_black = 2131428935;
    public static final int gateway_router_setting_device_down_speed = 2131428934;
    public static final int gateway_router_setting_device_limit_speed_none = 2131428938;
    public static final int gateway_router_setting_device_manager = 2131428929;
    public static final int gateway_router_setting_device_name = 2131428930;
    public static final int gateway_router_setting_device_up_speed = 2131428933;
    public static final int gateway_router_setting_dialog_toast = 2131428959;
    public static final int gateway_router_setting_limit_switch = 2131428956;
    public static final int gateway_router_setting_limit_switch_toast = 2131428957;
    public static final int gateway_router_setting_qos_switch = 2131428954;
    public static final int gateway_router_setting_qos_switch_toast = 2131428955;
    public static final int gateway_router_setting_white_list = 2131428940;
    /**
     * The gateway_router_setting_wifi_channel_ values run channel 2131428949, auto 2131428950,
     * 2_4g 2131428951, 5g 2131428952 and 2_4g_toast 2131428953. auto is therefore channel + 1
     * although it is listed last, and the 5g field sits between 2_4g and its toast.
     */
    public static final int gateway_router_setting_wifi_channel = 2131428949;
    public static final int gateway_router_setting_wifi_channel_2_4g = 2131428951;
    public static final int gateway_router_setting_wifi_channel_2_4g_toast = 2131428953;
    public static final int gateway_router_setting_wifi_channel_5g = 2131428952;
    public static final int gateway_router_setting_wifi_channel_auto = 2131428950;
    public static final int gateway_router_setting_wifi_entrypt = 2131428946;
    public static final int gateway_router_setting_wifi_entrypt_choose = 2131428947;
    public static final int gateway_router_setting_wifi_entrypt_toast = 2131428948;
    public static final int gateway_router_setting_wifi_modify_pwd = 2131428942;
    public static final int gateway_router_setting_wifi_modify_pwd_length_max_toast = 2131429018;
    public static final int gateway_router_setting_wifi_modify_pwd_length_toast = 2131428945;
    public static final int gateway_router_setting_wifi_modify_pwd_new = 2131429037;
    public static final int gateway_router_setting_wifi_modify_pwd_title = 2131428943;
    public static final int gateway_router_setting_wifi_modify_pwd_toast = 2131428944;
    public static final int gateway_router_setting_wifi_name = 2131428941;
    /**
     * The capital Z makes gateway_timeZone_setting_select_zone (2131429210) a separate identifier
     * from the gateway_timezone_setting group, whose values are 2131429013 and 2131429024 to
     * 2131429027. It directly follows auto_sync_zone (2131429209) in value, not the timezone
     * group.
     */
    public static final int gateway_timeZone_setting_select_zone = 2131429210;
    public static final int gateway_timezone_setting = 2131429013;
    public static final int gateway_timezone_setting_autoset = 2131429026;
    public static final int gateway_timezone_setting_autoset_hint = 2131429025;
    public static final int gateway_timezone_setting_select_title = 2131429027;
    public static final int gateway_timezone_setting_set_gateway_timezone = 2131429024;
    /**
     * Ten gesture_ fields fill 2131427779 to 2131427788 in the order firstpwd, secondpwd,
     * checkpwd, notmatch, success, cancle_success, setting, cancle, not_set, try_times. The run
     * starts right after socket_eof (2131427778) and is followed by check_all (2131427789).
     * gesture_pwd is 2131427464, far outside the run, so it cannot be reached by an offset from
     * gesture_firstpwd.
     */
    public static final int gesture_cancle = 2131427786;
    public static final int gesture_cancle_success = 2131427784;
    public static final int gesture_checkpwd = 2131427781;
    public static final int gesture_firstpwd = 2131427779;
    public static final int gesture_not_set = 2131427787;
    public static final int gesture_notmatch = 2131427782;
    public static final int gesture_pwd = 2131427464;
    public static final int gesture_secondpwd = 2131427780;
    public static final int gesture_setting = 2131427785;
    public static final int gesture_success = 2131427783;
    public static final int gesture_try_times = 2131427788;
    public static final int get_remoteip_success_setting_wifi = 2131427555;
    public static final int getip_success_get_linkinfo = 2131427540;
    public static final int getready_ok = 2131427898;
    public static final int guide_skip = 2131428462;
    public static final int guide_start = 2131428454;
    public static final int hand_input = 2131427494;
    public static final int hand_input_device_id = 2131427493;
    public static final int has_finish = 2131427707;
    public static final int have_not_read_infos = 2131427368;
    public static final int hear_device_voice = 2131427830;
    public static final int hear_scan_voice = 2131427836;
    public static final int help_guide = 2131427362;
    public static final int hint_account_mange = 2131428003;
    public static final int hint_net_timeout = 2131428002;
    public static final int hint_neterror = 2131428001;
    public static final int hint_not_null_edittext = 2131428386;
    public static final int hint_pwd_error_edittext = 2131428385;
    public static final int hint_unique_username = 2131427451;
    public static final int history_video = 2131427726;
    public static final int history_video_setting = 2131427728;
    public static final int history_video_watch = 2131427727;
    public static final int home_alarm_message_month = 2131428580;
    public static final int home_camera_monitor = 2131428550;
    public static final int home_connect_fail_hint = 2131428544;
    /**
     * home_message_low_power_warn 2131428030, home_device_alarm_default_voice_notification
     * 2131428031 and home_device_alarm_default_voice_detect 2131428032 directly precede the
     * door-lock alarm block that starts at 2131428033. home_device_alarm_default_voice_move is
     * 2131428427, so the three default_voice fields cannot be walked as one group.
     */
    public static final int home_device_alarm_default_voice_detect = 2131428032;
    public static final int home_device_alarm_default_voice_move = 2131428427;
    public static final int home_device_alarm_default_voice_notification = 2131428031;
    /**
     * home_device_alarm_type_02_voice to home_device_alarm_type_09_voice are 2131428042 to
     * 2131428049, one step per suffix. Here the suffix does work as an offset: type N voice is
     * 2131428042 + N - 2 for N from 2 to 9, so 09 is 2131428049. The A4 and A5 fields continue at
     * 2131428050 and 2131428051, and device_type_01 follows at 2131428052. The 03 _close, 04
     * _remind and 06 _water variants sit elsewhere, at 2131428437, 2131428444 and 2131428436.
     */
    public static final int home_device_alarm_type_02_voice = 2131428042;
    public static final int home_device_alarm_type_03_voice = 2131428043;
    public static final int home_device_alarm_type_03_voice_close = 2131428437;
    public static final int home_device_alarm_type_04_voice = 2131428044;
    public static final int home_device_alarm_type_04_voice_remind = 2131428444;
    public static final int home_device_alarm_type_05_voice = 2131428045;
    public static final int home_device_alarm_type_06_voice = 2131428046;
    public static final int home_device_alarm_type_06_voice_water = 2131428436;
    public static final int home_device_alarm_type_07_voice = 2131428047;
    public static final int home_device_alarm_type_08_voice = 2131428048;
    public static final int home_device_alarm_type_09_voice = 2131428049;
    public static final int home_device_alarm_type_A4_voice = 2131428050;
    public static final int home_device_alarm_type_A5_voice = 2131428051;
    /**
     * The home_device_alarm_type_doorlock_ fields occupy 2131428033 to 2131428041 in the order
     * open, close, invasion, destroy, key, error, button, finger, card, which differs from the
     * listed order. For example, doorlock_key is doorlock_open + 4. device_alarm_type_doorlock_pwd
     * (2131428228) and device_alarm_type_doorlock_setting_remind (2131428368) use another prefix
     * and lie far away.
     */
    public static final int home_device_alarm_type_doorlock_button = 2131428039;
    public static final int home_device_alarm_type_doorlock_card = 2131428041;
    public static final int home_device_alarm_type_doorlock_close = 2131428034;
    public static final int home_device_alarm_type_doorlock_destroy = 2131428036;
    public static final int home_device_alarm_type_doorlock_error = 2131428038;
    public static final int home_device_alarm_type_doorlock_finger = 2131428040;
    public static final int home_device_alarm_type_doorlock_invasion = 2131428035;
    public static final int home_device_alarm_type_doorlock_key = 2131428037;
    public static final int home_device_alarm_type_doorlock_open = 2131428033;
    public static final int home_device_offline_red = 2131428501;
    public static final int home_device_task_delay_time = 2131428440;
    public static final int home_device_task_deleteed = 2131428441;
    public static final int home_gateway_login_first = 2131428582;
    public static final int home_gateway_modify = 2131428546;
    public static final int home_gateway_modify_prompt = 2131428511;
    /**
     * home_gateway_status_prompt 2131428551, _prompt_detail 2131428552, _connected 2131428553,
     * _connecting 2131428554 and _disconnect 2131428555 are consecutive, so the three states are
     * connected + 0, 1 and 2. nav_home_title follows at 2131428556.
     */
    public static final int home_gateway_status_connected = 2131428553;
    public static final int home_gateway_status_connecting = 2131428554;
    public static final int home_gateway_status_disconnect = 2131428555;
    public static final int home_gateway_status_prompt = 2131428551;
    public static final int home_gateway_status_prompt_detail = 2131428552;
    public static final int home_loading_hint = 2131428541;
    public static final int home_message_check_all_warn = 2131428503;
    public static final int home_message_check_warn = 2131428543;
    public static final int home_message_load_alarm = 2131428512;
    public static final int home_message_load_nodata_alarm = 2131428514;
    public static final int home_message_loading_alarm = 2131428513;
    public static final int home_message_low_power_warn = 2131428030;
    public static final int home_message_online_warning = 2131428504;
    public static final int home_monitor_already_bind_in_other_gateway = 2131428531;
    public static final int home_monitor_bind_camera = 2131428532;
    public static final int home_monitor_call_disconnected_hint = 2131428497;
    public static final int home_monitor_cloud_1_not_null = 2131428494;
    public static final int home_monitor_cloud_1_ok = 2131428547;
    public static final int home_monitor_default_port = 2131428445;
    public static final int home_monitor_default_user = 2131428446;
    public static final int home_monitor_hold_to_talk = 2131428534;
    public static final int home_monitor_no_sdcard_hint = 2131428522;
    public static final int home_monitor_not_installed_icam_apk = 2131428535;
    public static final int home_monitor_playing = 2131428529;
    public static final int home_monitor_request_time_out_hint = 2131428498;
    public static final int home_monitor_result_connecting = 2131428545;
    public static final int home_monitor_result_unknow_id = 2131428533;
    public static final int home_monitor_server_exception_error = 2131428496;
    public static final int home_monitor_setting_monitor = 2131428525;
    public static final int home_monitor_showview_loading = 2131428526;
    public static final int home_monitor_showview_logining = 2131428528;
    public static final int home_monitor_showview_timedout_error = 2131428527;
    public static final int home_monitor_snapshot_fail_hint = 2131428524;
    public static final int home_monitor_snapshot_success_hint = 2131428523;
    public static final int home_monitor_snapshot_success_hint_wlclouda = 2131428583;
    public static final int home_monitor_statue_not_can_not_control_hint = 2131428499;
    public static final int home_monitor_uid_text = 2131428530;
    public static final int home_monitor_wl_for_showview_error_server_exception = 2131428495;
    public static final int home_monitor_wrong_account = 2131428538;
    public static final int home_network_error_hint = 2131428500;
    public static final int home_notification_content = 2131428519;
    public static final int home_notification_content_download_progress = 2131428508;
    public static final int home_notification_content_error = 2131428521;
    public static final int home_notification_pull_to_refresh_tap_label = 2131428509;
    public static final int home_notification_ticker = 2131428515;
    public static final int home_notification_timing_scene_exe_content_2 = 2131428516;
    public static final int home_notification_timing_scene_exe_ticker = 2131428517;
    public static final int home_notification_title_error = 2131428520;
    public static final int home_open_icam_dialog_button_ok = 2131428537;
    public static final int home_other_message = 2131428581;
    public static final int home_push_message = 2131428549;
    public static final int home_return_message = 2131428505;
    public static final int home_return_message_btn_send = 2131428507;
    public static final int home_return_message_titel = 2131428506;
    public static final int home_social_no_history = 2131428510;
    public static final int home_social_user_name = 2131428536;
    public static final int home_sure_del_all_hint = 2131428542;
    public static final int home_sure_del_hint = 2131428518;
    public static final int home_warning_message = 2131428548;
    public static final int home_warning_message_happen_invasion = 2131428579;
    public static final int homet_delete_select_hin = 2131428540;
    /**
     * hour 2131427679, min 2131427680 and colon 2131427681 are consecutive and run straight into
     * sun at 2131427682, so min is hour + 1 and colon is hour + 2. Other hour- and minute-named
     * fields sit in other runs, for example WL_28_hour 2131428017, scene_hour 2131428585,
     * scene_munite 2131428586 and device_cooker_minute 2131428025.
     */
    public static final int hour = 2131427679;
    public static final int hour_ago = 2131427578;
    public static final int house_condition_time_all_weekday = 2131428398;
    public static final int house_rule_add_new_Link_task_device = 2131429001;
    public static final int house_rule_add_new_Link_task_edit = 2131429014;
    public static final int house_rule_add_new_Link_task_executive = 2131428987;
    public static final int house_rule_add_new_Link_task_remind = 2131428976;
    public static final int house_rule_add_new_action_no_edit = 2131429088;
    public static final int house_rule_add_new_condition_and = 2131428978;
    public static final int house_rule_add_new_condition_and_text = 2131428991;
    public static final int house_rule_add_new_condition_device = 2131429017;
    public static final int house_rule_add_new_condition_device_no_notice = 2131428438;
    public static final int house_rule_add_new_condition_device_notice = 2131428435;
    public static final int house_rule_add_new_condition_device_send_notice = 2131428434;
    public static final int house_rule_add_new_condition_device_text_remind = 2131429164;
    public static final int house_rule_add_new_condition_device_time = 2131428443;
    public static final int house_rule_add_new_condition_device_when = 2131428442;
    public static final int house_rule_add_new_condition_door_window_close = 2131428439;
    /**
     * The three house_rule_add_new_condition_item_symbol_ fields are scattered: more is
     * 2131428973, equal 2131429005 and less 2131429020. The house_rule_condition_device_symbol_
     * set is compact, with more 2131428026, less 2131428027, centigrade 2131428028 and percent
     * 2131428029. Only that second set allows less = more + 1.
     */
    public static final int house_rule_add_new_condition_item_symbol_equal = 2131429005;
    public static final int house_rule_add_new_condition_item_symbol_less = 2131429020;
    public static final int house_rule_add_new_condition_item_symbol_more = 2131428973;
    public static final int house_rule_add_new_condition_moment = 2131428989;
    public static final int house_rule_add_new_condition_moment_no_weeday = 2131429023;
    public static final int house_rule_add_new_condition_no_setting_scene = 2131429038;
    public static final int house_rule_add_new_condition_or = 2131429021;
    public static final int house_rule_add_new_condition_or_text = 2131428982;
    public static final int house_rule_add_new_condition_scene_no_select = 2131428993;
    public static final int house_rule_add_new_condition_scene_no_trigger = 2131429003;
    public static final int house_rule_add_new_condition_scene_remind = 2131428979;
    public static final int house_rule_add_new_condition_scene_text_remind = 2131429165;
    public static final int house_rule_add_new_condition_scene_trigger = 2131428990;
    public static final int house_rule_add_new_condition_select_alarm = 2131428408;
    public static final int house_rule_add_new_condition_select_alarm_2 = 2131428431;
    public static final int house_rule_add_new_condition_select_device = 2131429010;
    public static final int house_rule_add_new_condition_select_moment = 2131428992;
    public static final int house_rule_add_new_condition_select_time = 2131429016;
    public static final int house_rule_add_new_condition_select_time_end = 2131428986;
    public static final int house_rule_add_new_condition_select_time_end_tomorrow = 2131429034;
    public static final int house_rule_add_new_condition_select_time_error_remind = 2131429008;
    public static final int house_rule_add_new_condition_select_time_remind = 2131429022;
    public static final int house_rule_add_new_condition_select_time_start = 2131428977;
    public static final int house_rule_add_new_condition_time = 2131428997;
    public static final int house_rule_add_new_condition_time_remind = 2131429163;
    public static final int house_rule_add_new_limit_condition = 2131429011;
    public static final int house_rule_add_new_limit_condition_name = 2131429048;
    public static final int house_rule_add_new_limit_condition_no_select = 2131429144;
    public static final int house_rule_add_new_limit_select_condition_relative = 2131428996;
    public static final int house_rule_add_new_link_task = 2131428995;
    public static final int house_rule_add_new_link_task_device_left = 2131428400;
    public static final int house_rule_add_new_link_task_device_right = 2131428418;
    public static final int house_rule_add_new_link_task_executive_remind = 2131429145;
    public static final int house_rule_add_new_link_task_number = 2131429006;
    public static final int house_rule_add_new_link_task_voc_serious = 2131428426;
    public static final int house_rule_add_new_link_task_voc_slight = 2131428425;
    public static final int house_rule_add_new_no_find_device = 2131429169;
    public static final int house_rule_add_new_rule_describe = 2131428981;
    public static final int house_rule_add_new_rule_describe_hint = 2131429004;
    public static final int house_rule_add_new_rule_name = 2131428994;
    public static final int house_rule_add_new_rule_name_exist = 2131429035;
    public static final int house_rule_add_new_rule_name_hint = 2131428988;
    public static final int house_rule_add_new_rule_no_complete = 2131428985;
    public static final int house_rule_add_new_setting_limit_condition = 2131429019;
    public static final int house_rule_add_new_setting_trigger_condition = 2131429009;
    public static final int house_rule_add_new_task_delay_time = 2131429172;
    public static final int house_rule_add_new_trigger_condition = 2131429015;
    public static final int house_rule_add_new_trigger_condition_name = 2131428975;
    public static final int house_rule_add_new_trigger_device_text_remind = 2131429162;
    public static final int house_rule_add_new_trigger_moment_remind = 2131429161;
    public static final int house_rule_add_new_trigger_scene_remind = 2131429039;
    public static final int house_rule_add_new_trigger_scene_text_remind = 2131429160;
    public static final int house_rule_add_rule = 2131428998;
    public static final int house_rule_add_rule_remind = 2131428980;
    public static final int house_rule_back_exit = 2131429002;
    /**
     * Twelve house_rule_condition_device_ alarm fields run from 2131429148 to 2131429159 in the
     * order infrared, window, sos, fence, smoke, combustible, smoke_2, srsmoke, glass, doorbell,
     * movemente, convetor. house_rule_condition_device_status_open (2131429147) precedes the run.
     * leak_alarm is 2131429179, beyond the about_feedback_send_comments block, so it is not
     * convetor + 1.
     */
    public static final int house_rule_condition_device_combustible_alarm = 2131429153;
    public static final int house_rule_condition_device_convetor_alarm = 2131429159;
    public static final int house_rule_condition_device_doorbell_alarm = 2131429157;
    public static final int house_rule_condition_device_fence_alarm = 2131429151;
    public static final int house_rule_condition_device_glass_alarm = 2131429156;
    public static final int house_rule_condition_device_higher_than = 2131428419;
    public static final int house_rule_condition_device_infrared_alarm = 2131429148;
    public static final int house_rule_condition_device_leak_alarm = 2131429179;
    public static final int house_rule_condition_device_lower_than = 2131428403;
    public static final int house_rule_condition_device_message_null = 2131429180;
    public static final int house_rule_condition_device_message_send = 2131429182;
    public static final int house_rule_condition_device_messagebox_abandon = 2131429199;
    public static final int house_rule_condition_device_messagebox_edit = 2131429200;
    public static final int house_rule_condition_device_movemente_alarm = 2131429158;
    public static final int house_rule_condition_device_pm_dark = 2131428415;
    public static final int house_rule_condition_device_pm_lighter = 2131428399;
    public static final int house_rule_condition_device_pm_weak_bright = 2131428401;
    public static final int house_rule_condition_device_pm_weak_light = 2131428402;
    public static final int house_rule_condition_device_select_degree = 2131428414;
    public static final int house_rule_condition_device_smoke_alarm = 2131429152;
    public static final int house_rule_condition_device_smoke_alarm_2 = 2131429154;
    public static final int house_rule_condition_device_sos_alarm = 2131429150;
    public static final int house_rule_condition_device_srsmoke_alarm = 2131429155;
    public static final int house_rule_condition_device_status_close = 2131429183;
    public static final int house_rule_condition_device_status_message = 2131429181;
    public static final int house_rule_condition_device_status_open = 2131429147;
    public static final int house_rule_condition_device_symbol_centigrade = 2131428028;
    public static final int house_rule_condition_device_symbol_less = 2131428027;
    public static final int house_rule_condition_device_symbol_more = 2131428026;
    public static final int house_rule_condition_device_symbol_percent = 2131428029;
    public static final int house_rule_condition_device_window_alarm = 2131429149;
    public static final int house_rule_detected = 2131429189;
    public static final int house_rule_detector_value = 2131429190;
    public static final int house_rule_execute_curtain = 2131429193;
    public static final int house_rule_execute_light = 2131429192;
    public static final int house_rule_go_home_scene_str = 2131429191;
    /**
     * house_rule_guide_trigger, house_rule_guide_condition and house_rule_guide_executeLink are
     * 2131429185 to 2131429187 in that value order, while the listing puts condition first. The
     * run continues with house_rule_what_is_housekeeping_rules 2131429188, detected 2131429189,
     * detector_value 2131429190, go_home_scene_str 2131429191, execute_light 2131429192 and
     * execute_curtain 2131429193. It ends just below the trigger_sence_select title.
     */
    public static final int house_rule_guide_condition = 2131429186;
    public static final int house_rule_guide_executeLink = 2131429187;
    public static final int house_rule_guide_trigger = 2131429185;
    public static final int house_rule_trigger_limit_sence_hint = 2131429146;
    /**
     * house_rule_trigger_sence_select_title is 2131429194, followed by action1 2131429195, action2
     * 2131429196, hint1 2131429197 and hint2 2131429198. So actionN = title + N and hintN = title
     * + 2 + N. The run continues with house_rule_condition_device_messagebox_abandon (2131429199)
     * and messagebox_edit (2131429200).
     */
    public static final int house_rule_trigger_sence_select_action1 = 2131429195;
    public static final int house_rule_trigger_sence_select_action2 = 2131429196;
    public static final int house_rule_trigger_sence_select_hint1 = 2131429197;
    public static final int house_rule_trigger_sence_select_hint2 = 2131429198;
    public static final int house_rule_trigger_sence_select_title = 2131429194;
    public static final int house_rule_upgrade = 2131429086;
    public static final int house_rule_upgrade_cancel = 2131429121;
    public static final int house_rule_upgrade_dialog_remind = 2131429069;
    public static final int house_rule_upgrade_failure_remind = 2131429062;
    public static final int house_rule_upgrade_failure_remind_title = 2131429049;
    public static final int house_rule_upgrade_know_remind = 2131429105;
    public static final int house_rule_upgrade_please_wait = 2131429090;
    public static final int house_rule_upgrade_please_waiting = 2131429143;
    public static final int house_rule_upgrade_remove_scene_info = 2131429136;
    public static final int house_rule_upgrade_remove_scene_info_remind = 2131429089;
    public static final int house_rule_upgrade_remove_try_again = 2131429129;
    public static final int house_rule_upgrade_start = 2131429064;
    public static final int house_rule_upgrade_success_remind = 2131429063;
    public static final int house_rule_upgrade_timeout = 2131429142;
    public static final int house_rule_upgrade_timezone_setting = 2131429028;
    public static final int house_rule_upgrade_timezone_setting_half_remind = 2131429067;
    /**
     * house_rule_upgrade_timezone_setting_next_steps is 2131428780, far below the other
     * house_rule_upgrade_ fields. The lowest of those is house_rule_upgrade_timezone_setting at
     * 2131429028. A range check over the house_rule_upgrade_ values must treat this field
     * separately.
     */
    public static final int house_rule_upgrade_timezone_setting_next_steps = 2131428780;
    public static final int house_rule_upgrade_timezone_setting_remind = 2131429103;
    public static final int house_rule_upgrade_warning = 2131429094;
    public static final int house_rule_version_notice = 2131429184;
    public static final int house_rule_what_is_housekeeping_rules = 2131429188;
    public static final int how_to = 2131427439;
    public static final int how_to_speed_up_config_wifi = 2131427883;
    /**
     * The html_ fields do not occupy a range of their own. For example, html_user_account is
     * 2131429042 and html_login_username_is_empty is 2131429207. Between them sit unrelated fields
     * such as house_rule_upgrade_failure_remind_title at 2131429049 and
     * house_rule_upgrade_failure_remind, _success_remind and _start at 2131429062 to 2131429064. A
     * value test spanning html_ fields therefore also matches other prefixes.
     */
    public static final int html_login_username_is_empty = 2131429207;
    public static final int html_reset_password_mail_not_authenticated = 2131429203;
    public static final int html_reset_password_phone_not_authenticated = 2131429204;
    public static final int html_reset_password_verification_code_failure = 2131429205;
    public static final int html_token_invalid = 2131429202;
    public static final int html_user_account = 2131429042;
    public static final int html_user_ams_address = 2131429137;
    public static final int html_user_automatic_positioning = 2131429054;
    public static final int html_user_bind_gateway = 2131429112;
    public static final int html_user_bind_mail_confirm_hint = 2131429134;
    public static final int html_user_bind_mail_format_incorrect_hint = 2131429127;
    public static final int html_user_bind_mail_have_used_hint = 2131429043;
    public static final int html_user_bind_mail_hint = 2131429087;
    public static final int html_user_bind_phone_format_incorrect_hint = 2131429056;
    public static final int html_user_bind_phone_have_used_hint = 2131429065;
    public static final int html_user_bind_phone_hint = 2131429073;
    public static final int html_user_bind_phone_verification_code_failure = 2131429110;
    public static final int html_user_birthday = 2131429072;
    public static final int html_user_email = 2131429114;
    public static final int html_user_find_password_hint_pre = 2131429068;
    public static final int html_user_find_password_hint_tail = 2131429060;
    public static final int html_user_gateway_bind = 2131429126;
    public static final int html_user_gateway_bind_fail = 2131429117;
    public static final int html_user_gateway_bind_not_named = 2131429051;
    public static final int html_user_gateway_bind_success = 2131429055;
    public static final int html_user_gateway_unbind_fail = 2131429104;
    public static final int html_user_gateway_unbind_success = 2131429082;
    public static final int html_user_height = 2131429058;
    public static final int html_user_hint_binding = 2131429131;
    public static final int html_user_hint_file_not_exist = 2131429079;
    public static final int html_user_hint_getinfo_fail = 2131429101;
    public static final int html_user_hint_input_height = 2131429075;
    public static final int html_user_hint_input_nickname = 2131429076;
    public static final int html_user_hint_login_fail = 2131429052;
    public static final int html_user_hint_logout_fail = 2131429074;
    public static final int html_user_hint_not_set = 2131429107;
    public static final int html_user_hint_select_icon_fail = 2131429061;
    public static final int html_user_hint_updata_info_fail = 2131429050;
    public static final int html_user_hint_upload_icon_fail = 2131429113;
    public static final int html_user_hint_verification = 2131429128;
    public static final int html_user_input_verification_code_hint = 2131429096;
    public static final int html_user_load_bind_device_fail = 2131429108;
    public static final int html_user_logout = 2131429119;
    public static final int html_user_modify_infomation = 2131429122;
    public static final int html_user_modify_nickname_success = 2131429206;
    public static final int html_user_modify_username_repeat = 2131429201;
    public static final int html_user_not_bind_mail = 2131429095;
    public static final int html_user_not_bind_phone = 2131429120;
    public static final int html_user_operation_failed = 2131429132;
    public static final int html_user_phone = 2131429071;
    public static final int html_user_preson_center = 2131429106;
    public static final int html_user_preson_data = 2131429116;
    public static final int html_user_regiest = 2131429115;
    public static final int html_user_regist_clause = 2131429053;
    public static final int html_user_regist_confirm_clause = 2131429044;
    public static final int html_user_regist_password_has_space_hint = 2131429111;
    public static final int html_user_regist_password_too_long_hint = 2131429078;
    public static final int html_user_regist_password_too_short_hint = 2131429100;
    public static final int html_user_regist_read_clause_hint = 2131429098;
    public static final int html_user_regist_user_exist = 2131429066;
    public static final int html_user_regist_user_fail = 2131429077;
    public static final int html_user_regist_user_name_bind_fail = 2131429123;
    public static final int html_user_reset_password = 2131429133;
    public static final int html_user_reset_password_by_mail = 2131429080;
    public static final int html_user_reset_password_by_mail_hint_1 = 2131429135;
    public static final int html_user_reset_password_by_mail_hint_2 = 2131429130;
    public static final int html_user_reset_password_by_phone = 2131429059;
    public static final int html_user_reset_password_by_phone_hint = 2131429125;
    public static final int html_user_reset_password_by_phone_hint_pre = 2131429091;
    public static final int html_user_reset_password_by_phone_hint_tail = 2131429093;
    public static final int html_user_reset_password_get_verification_code = 2131429097;
    public static final int html_user_reset_password_not_bind = 2131429141;
    public static final int html_user_reset_password_resend = 2131429109;
    public static final int html_user_reset_password_send_fail = 2131429124;
    public static final int html_user_reset_password_send_mail = 2131429070;
    public static final int html_user_reset_password_send_mail_confirm = 2131429139;
    public static final int html_user_reset_password_username_allnum_hint = 2131429138;
    public static final int html_user_reset_password_username_confirm_fail = 2131429047;
    public static final int html_user_reset_password_username_hint = 2131429046;
    public static final int html_user_reset_password_username_lenght_hint = 2131429140;
    public static final int html_user_reset_password_username_notexit_hint = 2131429081;
    public static final int html_user_reset_password_verification_code = 2131429057;
    public static final int html_user_set_ams_address = 2131429045;
    /**
     * html_user_sex is 2131429083 and html_user_sex_woman follows directly at 2131429084.
     * html_user_sex_man, however, is 2131429099 and html_user_sex_secret is 2131429118. The three
     * choices therefore cannot be taken as sex + 1, + 2 and + 3, and a selection index needs its
     * own mapping.
     */
    public static final int html_user_sex = 2131429083;
    public static final int html_user_sex_man = 2131429099;
    public static final int html_user_sex_secret = 2131429118;
    public static final int html_user_sex_woman = 2131429084;
    public static final int html_user_talletro_id = 2131429092;
    public static final int i_know = 2131427875;
    public static final int icam = 2131427459;
    /**
     * icam_type_none is 2131427837 and icam_type_01 to icam_type_04 follow at 2131427838 to
     * 2131427841, so icam_type_0N = icam_type_none + N; for N = 3 that is 2131427840. Index 0
     * selects the none field. Any N above 4 runs into shared_by_username at 2131427842.
     */
    public static final int icam_type_01 = 2131427838;
    public static final int icam_type_02 = 2131427839;
    public static final int icam_type_03 = 2131427840;
    public static final int icam_type_04 = 2131427841;
    public static final int icam_type_none = 2131427837;
    public static final int ignore = 2131427602;
    public static final int in_processing = 2131427515;
    public static final int info = 2131427340;
    public static final int info_center = 2131427437;
    public static final int input_device_id = 2131427492;
    public static final int input_email = 2131427508;
    public static final int input_getway_id = 2131427343;
    public static final int input_name = 2131427507;
    public static final int input_oauth_accoount = 2131427611;
    public static final int input_old_pwd = 2131427453;
    public static final int input_pwd = 2131427454;
    public static final int input_pwd_again = 2131427455;
    public static final int input_pwd_v5 = 2131427344;
    public static final int input_right_user = 2131427441;
    public static final int input_title = 2131427506;
    public static final int input_valid_email = 2131427509;
    public static final int input_wifi_name = 2131427559;
    public static final int input_wifi_name_for_device = 2131427501;
    public static final int input_wifi_name_pwd = 2131427571;
    public static final int input_wifi_pwd = 2131427490;
    public static final int input_wifiname_wifipwd = 2131427535;
    public static final int is_exit_current_config = 2131427907;
    public static final int is_update = 2131427628;
    public static final int just = 2131427580;
    public static final int lan_device = 2131427349;
    public static final int lan_request = 2131427662;
    public static final int lan_request_setting = 2131427358;
    public static final int lan_video_not_support = 2131427351;
    public static final int last_time_to_open = 2131427850;
    public static final int last_update = 2131427418;
    public static final int latest_fireware = 2131427703;
    public static final int latest_version = 2131427517;
    public static final int led_light = 2131427881;
    public static final int link_camera = 2131427904;
    public static final int link_camera_success_get_remoteip = 2131427557;
    public static final int link_device_check_led = 2131427880;
    public static final int link_valid_wifi = 2131427702;
    public static final int link_wifi = 2131427532;
    public static final int link_wifi_setting = 2131427832;
    public static final int linking_to_camera = 2131427549;
    public static final int linking_video = 2131427711;
    public static final int loading = 2131427332;
    public static final int login = 2131427336;
    /**
     * Most login_ fields sit between 2131428452 and 2131428493, interleaved with
     * exit_software_hint (2131428453), guide_start (2131428454), guide_skip (2131428462) and
     * account_manager_modify_gateway_password_title (2131428470). login_new_gateway (2131428969),
     * login_out (2131427365), login_outtime_auto_relogin (2131427553), login_with_v5 (2131427347)
     * and login_with_v5_client_first (2131427348) lie outside that span.
     */
    public static final int login_auto_set_password = 2131428455;
    public static final int login_cancel_connection = 2131428482;
    public static final int login_connect_fail_hint = 2131428486;
    public static final int login_connect_timeout_hint = 2131428487;
    public static final int login_db_error = 2131428488;
    public static final int login_first_lggin_tips = 2131428489;
    public static final int login_first_log_change_name_success = 2131428491;
    public static final int login_forget_password_hint = 2131428475;
    public static final int login_gateway_login_failed_hint = 2131428472;
    public static final int login_gateway_name_hint = 2131428464;
    public static final int login_gateway_name_length_hint = 2131428458;
    public static final int login_gateway_name_not_null_hint = 2131428457;
    public static final int login_gateway_password_hint = 2131428465;
    public static final int login_gateway_search_hint = 2131428466;
    public static final int login_gateway_search_list = 2131428469;
    public static final int login_gateway_searching_hint = 2131428468;
    public static final int login_gateway_server_hint = 2131428456;
    public static final int login_gateway_twodimensional_code_error_hint = 2131428461;
    public static final int login_gwid_length = 2131428480;
    public static final int login_input_password_hint = 2131428460;
    public static final int login_length_password_above_6 = 2131428490;
    public static final int login_login = 2131428471;
    public static final int login_login_success_hint = 2131428459;
    public static final int login_name_error = 2131428473;
    public static final int login_new_gateway = 2131428969;
    public static final int login_no_network_hint = 2131428452;
    public static final int login_no_user_name = 2131428493;
    public static final int login_not_login_gateway = 2131428492;
    public static final int login_not_search_gateway = 2131428476;
    public static final int login_other_way_login = 2131428477;
    public static final int login_out = 2131427365;
    public static final int login_outtime_auto_relogin = 2131427553;
    public static final int login_over_gwconnect_number = 2131428485;
    public static final int login_password_error = 2131428474;
    public static final int login_pushhand_networkflow = 2131428483;
    public static final int login_reinput = 2131428484;
    public static final int login_remember_password_hint = 2131428467;
    public static final int login_rich_scan = 2131428463;
    public static final int login_show = 2131428478;
    public static final int login_show_version = 2131428481;
    public static final int login_start_default_password = 2131428479;
    public static final int login_with_v5 = 2131427347;
    public static final int login_with_v5_client_first = 2131427348;
    public static final int loosen_end = 2131427429;
    /**
     * luminance, contrast and saturability (2131427669 to 2131427671) sit between definition3 and
     * definition. The run goes on with restore_default, move_protect, cover_protect, protect_time,
     * protect_area and sensitivity at 2131427673 to 2131427678. move_protect and cover_protect are
     * adjacent in value, with move first, which matches the move-before-cover order of the
     * set_move_protection_ and set_cover_protection_ fields.
     */
    public static final int luminance = 2131427669;
    public static final int menu_item_bottom = 2131428000;
    public static final int min = 2131427680;
    public static final int min_ago = 2131427579;
    public static final int mobile_detection = 2131427484;
    public static final int mon = 2131427683;
    public static final int monitor_cloud_1_area = 2131428574;
    public static final int monitor_cloud_1_search_gain = 2131428575;
    /**
     * monitor_cloud_one_video_camera, monitor_cloud_two_video_camera and
     * monitor_cloud_three_video_camera are 2131428565 to 2131428567, so the count-N field is the
     * one field + N - 1. monitor_hard_disk_video_camera (2131428564) precedes them, and the _4 and
     * _8 hard-disk fields follow at 2131428568 and 2131428569. monitor_cloud_video_camera_wla is
     * far away at 2131428539.
     */
    public static final int monitor_cloud_one_video_camera = 2131428565;
    public static final int monitor_cloud_three_video_camera = 2131428567;
    public static final int monitor_cloud_two_video_camera = 2131428566;
    public static final int monitor_cloud_video_camera_wla = 2131428539;
    public static final int monitor_cloud_video_camera_wlcl = 2131428571;
    public static final int monitor_cloud_video_camera_wlpg = 2131428570;
    public static final int monitor_hard_disk_video_camera = 2131428564;
    public static final int monitor_hard_disk_video_camera_4 = 2131428568;
    public static final int monitor_hard_disk_video_camera_8 = 2131428569;
    public static final int monitor_host = 2131428562;
    public static final int monitor_ip_video_camera = 2131428563;
    public static final int monitor_name = 2131428560;
    public static final int monitor_new_build_monitor = 2131428578;
    public static final int monitor_port = 2131428559;
    public static final int monitor_search_no_result = 2131428576;
    public static final int monitor_search_title = 2131428577;
    public static final int monitor_uid = 2131428447;
    public static final int monitor_user = 2131428561;
    public static final int monitor_wl_for_call_title_calling = 2131428572;
    public static final int monitor_wl_for_call_title_linked = 2131428573;
    public static final int monitor_wl_for_pause = 2131428970;
    public static final int month_ago = 2131427576;
    public static final int more_gps_dialog_text = 2131428821;
    public static final int more_gps_scene = 2131428819;
    public static final int more_gps_scene_click_get_current_position = 2131428825;
    public static final int more_gps_scene_close_execute = 2131428826;
    public static final int more_gps_scene_distance_destination = 2131428827;
    public static final int more_gps_scene_living_execute = 2131428817;
    public static final int more_gps_scene_location_on_map = 2131428822;
    public static final int more_gps_scene_reposition = 2131428823;
    public static final int more_gps_scene_search_position = 2131428828;
    public static final int more_gps_scene_set_destination = 2131428824;
    public static final int more_nfc_function = 2131428788;
    public static final int more_nfc_function_dev_add = 2131428818;
    public static final int more_nfc_function_dev_new_equipment = 2131428781;
    public static final int more_nfc_function_read_success = 2131428790;
    public static final int more_nfc_function_write_information = 2131428782;
    public static final int more_nfc_function_write_information_success = 2131428789;
    public static final int more_nfc_introduction = 2131428791;
    public static final int more_nfc_tag_not_open = 2131428795;
    public static final int more_nfc_tag_not_support = 2131428794;
    public static final int more_nfc_tag_touch_to_write = 2131428787;
    public static final int more_no_device_can_be_added = 2131428786;
    public static final int more_shake_execute_success = 2131428792;
    public static final int more_shake_introduction = 2131428793;
    public static final int more_shake_off_function = 2131428820;
    public static final int more_shake_off_function_dev_save_success = 2131428783;
    public static final int more_solutions = 2131427894;
    public static final int more_titel_Laboratory = 2131428796;
    public static final int more_wifi = 2131428797;
    public static final int more_wifi_choose = 2131428799;
    public static final int more_wifi_choose_conditions = 2131428784;
    public static final int more_wifi_choose_scene_toast = 2131428800;
    public static final int more_wifi_choose_wifi = 2131428785;
    public static final int more_wifi_choose_wifi_toast = 2131428802;
    public static final int more_wifi_introduction = 2131428798;
    public static final int more_wifi_scene = 2131428801;
    /**
     * move_detection_success 2131427432, move_detection_fail 2131427433 and
     * move_detection_no_field 2131427434 put success first, so fail is success + 1. This differs
     * from disk_format and save_time, where the unsuffixed base comes first and success is base +
     * 1.
     */
    public static final int move_detection_fail = 2131427433;
    public static final int move_detection_no_field = 2131427434;
    public static final int move_detection_success = 2131427432;
    public static final int move_protect = 2131427674;
    public static final int msg_camera_framework_bug = 2131427450;
    public static final int msg_invalid_value = 2131427627;
    /**
     * nav_home_title 2131428556, nav_scene_title 2131428557 and nav_device_title 2131428558 are
     * consecutive in that order. nav_more (2131428502) and nav_house_title (2131428972) lie
     * elsewhere, so a tab index added to nav_home_title covers only those first three.
     */
    public static final int nav_device_title = 2131428558;
    public static final int nav_home_title = 2131428556;
    public static final int nav_house_title = 2131428972;
    public static final int nav_more = 2131428502;
    public static final int nav_scene_title = 2131428557;
    public static final int network_protect = 2131427465;
    public static final int network_protect_info = 2131427466;
    public static final int new_delete_oauth = 2131427849;
    public static final int newer_reg = 2131427337;
    public static final int next_step = 2131427504;
    public static final int no_device_tip = 2131427359;
    public static final int no_network = 2131427500;
    public static final int no_oauth = 2131427853;
    public static final int no_oauth_request = 2131427614;
    public static final int no_sdcard = 2131427819;
    public static final int no_wifi_scan_result = 2131427723;
    public static final int nodevice_yet = 2131427792;
    public static final int not_hear_tip_voice = 2131427826;
    public static final int not_set = 2131427696;
    public static final int not_support_device = 2131427901;
    public static final int notice_fireware_fail = 2131427645;
    public static final int oauth = 2131427585;
    public static final int oauth_account = 2131427587;
    public static final int oauth_account_empty_tip = 2131427594;
    public static final int oauth_account_tip = 2131427590;
    public static final int oauth_add_fail = 2131427598;
    public static final int oauth_add_success = 2131427597;
    public static final int oauth_already = 2131427596;
    public static final int oauth_barcode = 2131427855;
    public static final int oauth_device = 2131427593;
    public static final int oauth_info_look = 2131427589;
    public static final int oauth_msg = 2131427367;
    public static final int oauth_myself = 2131427595;
    public static final int oauth_request_fail = 2131427615;
    public static final int oauth_send_fail = 2131427617;
    public static final int oauth_send_success = 2131427586;
    public static final int oauth_share = 2131427588;
    public static final int oauth_username_no_exist = 2131427609;
    public static final int oauth_username_unknown = 2131427610;
    public static final int oauth_watch = 2131427551;
    public static final int oauthby = 2131427798;
    public static final int official_website = 2131427618;
    public static final int official_website_url = 2131427620;
    public static final int official_website_url_simple = 2131427619;
    public static final int offline = 2131427582;
    public static final int online = 2131427581;
    public static final int open_wifi = 2131427820;
    public static final int opening_wifi_waiting = 2131427642;
    public static final int operation_sure = 2131427999;
    public static final int operation_title = 2131427998;
    public static final int optional_network = 2131427652;
    public static final int out_of_maxarea_limit = 2131427531;
    public static final int parse_ip_error_trying = 2131427541;
    public static final int parse_ip_fail = 2131427538;
    public static final int password = 2131427334;
    public static final int personal_data = 2131427799;
    public static final int personal_info = 2131427461;
    public static final int phonenum = 2131427476;
    public static final int please_input = 2131427510;
    public static final int please_input_desc = 2131427511;
    public static final int please_input_device_id = 2131427474;
    /**
     * The thirty-nine preferences_ fields hold 2131427915 to 2131427953 in exactly the order they
     * are listed, one apart. Each equals preferences_actions_title plus its position in the list,
     * counted from 0; the last, preferences_vibrate_title, is 2131427915 + 38 = 2131427953. This
     * is one of the few blocks where listing order and value order agree. sina_url follows at
     * 2131427954.
     */
    public static final int preferences_actions_title = 2131427915;
    public static final int preferences_auto_focus_title = 2131427916;
    public static final int preferences_auto_open_web_title = 2131427917;
    public static final int preferences_bulk_mode_summary = 2131427918;
    public static final int preferences_bulk_mode_title = 2131427919;
    public static final int preferences_copy_to_clipboard_title = 2131427920;
    public static final int preferences_custom_product_search_summary = 2131427921;
    public static final int preferences_custom_product_search_title = 2131427922;
    public static final int preferences_decode_1D_industrial_title = 2131427923;
    public static final int preferences_decode_1D_product_title = 2131427924;
    public static final int preferences_decode_Aztec_title = 2131427925;
    public static final int preferences_decode_Data_Matrix_title = 2131427926;
    public static final int preferences_decode_PDF417_title = 2131427927;
    public static final int preferences_decode_QR_title = 2131427928;
    public static final int preferences_device_bug_workarounds_title = 2131427929;
    public static final int preferences_disable_barcode_scene_mode_title = 2131427930;
    public static final int preferences_disable_continuous_focus_summary = 2131427931;
    public static final int preferences_disable_continuous_focus_title = 2131427932;
    public static final int preferences_disable_exposure_title = 2131427933;
    public static final int preferences_disable_metering_title = 2131427934;
    public static final int preferences_front_light_auto = 2131427935;
    public static final int preferences_front_light_off = 2131427936;
    public static final int preferences_front_light_on = 2131427937;
    public static final int preferences_front_light_summary = 2131427938;
    public static final int preferences_front_light_title = 2131427939;
    public static final int preferences_general_title = 2131427940;
    public static final int preferences_invert_scan_summary = 2131427941;
    public static final int preferences_invert_scan_title = 2131427942;
    public static final int preferences_name = 2131427943;
    public static final int preferences_orientation_title = 2131427944;
    public static final int preferences_play_beep_title = 2131427945;
    public static final int preferences_remember_duplicates_summary = 2131427946;
    public static final int preferences_remember_duplicates_title = 2131427947;
    public static final int preferences_result_title = 2131427948;
    public static final int preferences_scanning_title = 2131427949;
    public static final int preferences_search_country = 2131427950;
    public static final int preferences_supplemental_summary = 2131427951;
    public static final int preferences_supplemental_title = 2131427952;
    public static final int preferences_vibrate_title = 2131427953;
    public static final int press_talk = 2131427428;
    public static final int pressagain_to_eixt = 2131427527;
    public static final int process_failed = 2131427718;
    public static final int process_success = 2131427717;
    public static final int prompt = 2131427512;
    public static final int prompt_callnum = 2131427513;
    public static final int protect_area = 2131427677;
    public static final int protect_time = 2131427676;
    /**
     * pull_to_refresh_pull_label, _release_label, _refreshing_label and _tap_label are 2131427572
     * to 2131427575, so release is pull + 1 and tap is pull + 3. month_ago follows at 2131427576.
     * A second refresh group holds down_pull_refresh 2131427417, last_update 2131427418,
     * release_refresh 2131427419, refresh_now 2131427420, recent_update 2131427421 and refreshing
     * 2131427422, so the two groups' values do not overlap.
     */
    public static final int pull_to_refresh_pull_label = 2131427572;
    public static final int pull_to_refresh_refreshing_label = 2131427574;
    public static final int pull_to_refresh_release_label = 2131427573;
    public static final int pull_to_refresh_tap_label = 2131427575;
    public static final int pwd_equal_old = 2131427444;
    public static final int pwd_equal_phonenum = 2131427443;
    public static final int pwd_not_equal = 2131427442;
    public static final int query_device_fail = 2131427876;
    public static final int query_device_now = 2131427877;
    public static final int query_fireware_fail = 2131427644;
    /**
     * The rd_ fields fill 2131427396 to 2131427416 in this value order: rd_01_0, rd_01_1, rd_01_2,
     * rd_common_0, rd_common_1, rd_43_0100, rd_43_0101, then the 67, 68, 69 and 70 entries, and
     * finally rd_A1_0300 and rd_A1_0301. rd_common_0 and rd_common_1 sit between the 01 and 43
     * entries, not after A1 as in the listing, so rd_01_2 + 1 is rd_common_0. type221 (2131427395)
     * precedes the run and down_pull_refresh (2131427417) follows it.
     */
    public static final int rd_01_0 = 2131427396;
    public static final int rd_01_1 = 2131427397;
    public static final int rd_01_2 = 2131427398;
    public static final int rd_43_0100 = 2131427401;
    public static final int rd_43_0101 = 2131427402;
    public static final int rd_67_end_23 = 2131427403;
    public static final int rd_68_end_23 = 2131427404;
    public static final int rd_68_end_24 = 2131427405;
    public static final int rd_68_end_29 = 2131427406;
    /**
     * The 69 and 70 entries each have the suffixes 23, 24, 28 and 29, each set on four consecutive
     * values: rd_69_23 to rd_69_29 are 2131427407 to 2131427410, and rd_70_23 to rd_70_29 are
     * 2131427411 to 2131427414. So rd_70_x = rd_69_x + 4 for a matching suffix. The 68 entries
     * have only end_23, end_24 and end_29, and rd_67_end_23 stands alone, so the +4 step does not
     * carry back to 67 or 68.
     */
    public static final int rd_69_23 = 2131427407;
    public static final int rd_69_24 = 2131427408;
    public static final int rd_69_28 = 2131427409;
    public static final int rd_69_29 = 2131427410;
    public static final int rd_70_23 = 2131427411;
    public static final int rd_70_24 = 2131427412;
    public static final int rd_70_28 = 2131427413;
    public static final int rd_70_29 = 2131427414;
    public static final int rd_A1_0300 = 2131427415;
    public static final int rd_A1_0301 = 2131427416;
    public static final int rd_common_0 = 2131427399;
    public static final int rd_common_1 = 2131427400;
    public static final int reboot_device_success = 2131427660;
    public static final int recent_update = 2131427421;
    public static final int record_only_when_change = 2131427736;
    public static final int refresh_list = 2131427721;
    public static final int refresh_now = 2131427420;
    public static final int refreshing = 2131427422;
    /**
     * regex_pwd_range 2131427528, regex_pwd_conti 2131427529 and regex_pwd_all_equal 2131427530
     * are consecutive in that order, so conti and all_equal are range + 1 and + 2.
     * pressagain_to_eixt (2131427527) sits just below, and out_of_maxarea_limit (2131427531) just
     * above.
     */
    public static final int regex_pwd_all_equal = 2131427530;
    public static final int regex_pwd_conti = 2131427529;
    public static final int regex_pwd_range = 2131427528;
    public static final int regist_success = 2131427446;
    public static final int register_server = 2131427887;
    public static final int release_refresh = 2131427419;
    public static final int repeat = 2131427691;
    public static final int request_auth = 2131427765;
    public static final int request_fail = 2131427449;
    public static final int request_view = 2131427873;
    public static final int request_view_desc = 2131427899;
    public static final int request_view_device = 2131427872;
    public static final int requestdevice = 2131427603;
    public static final int reset = 2131427436;
    public static final int reset_camera = 2131427905;
    public static final int reset_device_set_tips = 2131427896;
    public static final int reset_device_sys_tips = 2131427897;
    public static final int reset_or_access_device = 2131427503;
    public static final int resotre_factroy_success = 2131427659;
    public static final int restart_device = 2131427654;
    public static final int restore_default = 2131427673;
    public static final int restore_factory = 2131427653;
    public static final int result = 2131427870;
    public static final int retry = 2131427813;
    public static final int retry_add = 2131427895;
    public static final int retry_after = 2131427701;
    public static final int retry_config_wifi = 2131427891;
    public static final int retry_config_wifi_tips = 2131427889;
    public static final int retry_times = 2131427542;
    public static final int safe_plan = 2131427656;
    public static final int safe_protect = 2131427794;
    public static final int safe_protect_already = 2131427795;
    public static final int safe_protection = 2131427655;
    public static final int safe_protection_advent = 2131427430;
    public static final int sat = 2131427688;
    public static final int saturability = 2131427671;
    public static final int save_time = 2131427733;
    public static final int save_time_fail = 2131427735;
    public static final int save_time_success = 2131427734;
    public static final int scan_gateway = 2131427345;
    public static final int scan_qrcode_auto = 2131427505;
    public static final int scan_qrcode_auto_geteway = 2131427346;
    public static final int scan_result = 2131427906;
    public static final int scan_success_processing = 2131427629;
    public static final int scan_text = 2131427981;
    public static final int scene_add_linkage_task = 2131428610;
    public static final int scene_add_scene_edit_hint = 2131428607;
    public static final int scene_add_scene_hint = 2131428619;
    public static final int scene_alarm = 2131428608;
    public static final int scene_being_upload_hint = 2131428588;
    public static final int scene_common_task = 2131428616;
    public static final int scene_default_all_close_introduce = 2131428594;
    public static final int scene_default_all_open_introduce = 2131428639;
    public static final int scene_default_back_home = 2131428599;
    public static final int scene_default_back_home_introduce = 2131428593;
    public static final int scene_default_dialog_bottom_title = 2131428605;
    public static final int scene_default_dialog_botton_prompt = 2131428606;
    public static final int scene_default_dialog_title = 2131428604;
    public static final int scene_default_leave_home_introduce = 2131428815;
    public static final int scene_default_sleep_introduce = 2131428638;
    public static final int scene_delay = 2131428609;
    public static final int scene_delete_link_task_hint = 2131428587;
    public static final int scene_delete_scene_hint = 2131428615;
    public static final int scene_delete_timing = 2131428618;
    public static final int scene_dev_name = 2131428595;
    public static final int scene_edit_group_name_hint = 2131428584;
    public static final int scene_empty_timing_entity = 2131428647;
    /**
     * scene_sun to scene_sat occupy 2131428621 to 2131428627 in Sunday-first order. This is the
     * same layout as the capitalized weekday fields and as the sun to sat and week_sun to week_sat
     * sets, so in each set the Wednesday-named member is its Sunday member + 3.
     * scene_select_scene_hint (2131428628) separates scene_sat from Sunday (2131428629), so the
     * two sets are two apart, not adjacent.
     */
    public static final int scene_fri = 2131428626;
    public static final int scene_hour = 2131428585;
    public static final int scene_icon_all_off = 2131428603;
    public static final int scene_icon_all_on = 2131428602;
    public static final int scene_icon_choose = 2131428620;
    /**
     * The scene_icon_ fields sit in four places: sport, dinner, all_on and all_off at 2131428600
     * to 2131428603; choose at 2131428620; night, get_up, movice, customer, leave_hom and sleep at
     * 2131428641 to 2131428646; and new at 2131428716. Stepping through icons by offset from a
     * single base reaches only one of these blocks.
     */
    public static final int scene_icon_customer = 2131428644;
    public static final int scene_icon_dinner = 2131428601;
    public static final int scene_icon_get_up = 2131428642;
    public static final int scene_icon_leave_hom = 2131428645;
    public static final int scene_icon_movice = 2131428643;
    public static final int scene_icon_new = 2131428716;
    public static final int scene_icon_night = 2131428641;
    public static final int scene_icon_sleep = 2131428646;
    public static final int scene_icon_sport = 2131428600;
    public static final int scene_info_delete_scene = 2131428614;
    public static final int scene_info_edit_scene = 2131428611;
    public static final int scene_info_rename_scene = 2131428613;
    public static final int scene_info_timing_scene = 2131428612;
    public static final int scene_linkage = 2131428636;
    public static final int scene_mon = 2131428622;
    public static final int scene_munite = 2131428586;
    public static final int scene_no_device_no_add_scene_hint = 2131428597;
    public static final int scene_no_scene_add_hint = 2131428640;
    public static final int scene_no_weekday_bind = 2131428592;
    public static final int scene_normal_hint = 2131428596;
    public static final int scene_sat = 2131428627;
    public static final int scene_save_task_success = 2131428648;
    public static final int scene_select_scene_hint = 2131428628;
    public static final int scene_sun = 2131428621;
    public static final int scene_task_auto = 2131428617;
    public static final int scene_task_list_hint = 2131428589;
    public static final int scene_thu = 2131428625;
    public static final int scene_time_picker_result_everyday_hint = 2131428590;
    public static final int scene_time_picker_result_no_day_hint = 2131428591;
    public static final int scene_tue = 2131428623;
    public static final int scene_unbind = 2131428637;
    public static final int scene_wed = 2131428624;
    public static final int sd_capacity = 2131427738;
    public static final int sd_override = 2131427737;
    public static final int sd_un_mounted = 2131427523;
    public static final int search_wifi = 2131427910;
    public static final int select_timezone = 2131427700;
    public static final int selecte_one_day = 2131427695;
    public static final int send = 2131427331;
    public static final int send_fail = 2131427616;
    public static final int senen_home_quick_scene = 2131428598;
    public static final int sensitivity = 2131427678;
    public static final int server_return_ip_error = 2131427543;
    public static final int set_account_manager_change_gw = 2131428851;
    public static final int set_account_manager_change_gw_exit_current = 2131428857;
    public static final int set_account_manager_change_gw_success = 2131428838;
    public static final int set_account_manager_get_picture_from_album = 2131428999;
    public static final int set_account_manager_get_picture_from_camera = 2131429007;
    public static final int set_account_manager_gw_ID = 2131428849;
    public static final int set_account_manager_gw_IP = 2131429208;
    public static final int set_account_manager_gw_name = 2131428874;
    public static final int set_account_manager_gw_name_modify_not_empty = 2131428834;
    public static final int set_account_manager_gw_name_modify_text = 2131428853;
    public static final int set_account_manager_gw_name_modify_titel = 2131428852;
    public static final int set_account_manager_gw_version = 2131428850;
    public static final int set_account_manager_gw_version_have_new_btn_next = 2131428837;
    public static final int set_account_manager_gw_version_have_new_btn_now_update = 2131428856;
    public static final int set_account_manager_gw_version_have_new_text = 2131428847;
    public static final int set_account_manager_gw_version_third = 2131428835;
    public static final int set_account_manager_modify_gw_name = 2131428841;
    public static final int set_account_manager_modify_gw_old_new_not_same = 2131428840;
    public static final int set_account_manager_modify_gw_password = 2131428862;
    public static final int set_account_manager_modify_gw_password_fail = 2131428877;
    public static final int set_account_manager_modify_gw_password_length_not_enough = 2131428839;
    public static final int set_account_manager_modify_gw_password_new = 2131428859;
    public static final int set_account_manager_modify_gw_password_new_compare_sure_unequal = 2131428843;
    public static final int set_account_manager_modify_gw_password_previous = 2131428858;
    public static final int set_account_manager_modify_gw_password_previous_wrong = 2131428861;
    public static final int set_account_manager_modify_gw_password_success = 2131428876;
    public static final int set_account_manager_modify_gw_password_sure = 2131428860;
    public static final int set_account_manager_permission = 2131429029;
    public static final int set_account_manager_permission_accept = 2131429031;
    public static final int set_account_manager_permission_binding_status = 2131429032;
    public static final int set_account_manager_permission_please_status = 2131429085;
    public static final int set_account_manager_permission_reject = 2131429033;
    public static final int set_account_manager_permission_remind = 2131429030;
    public static final int set_account_manager_permission_unbinding_status = 2131429036;
    public static final int set_account_manager_software_version_have_new_text = 2131428836;
    public static final int set_account_manager_titel = 2131428848;
    public static final int set_account_new_old_passwords = 2131428855;
    public static final int set_action_bar_titel = 2131428829;
    /**
     * The six set_move_protection_ and set_cover_protection_ fields run from 2131427766 to
     * 2131427771 as move time, move weekday, move area, cover time, cover weekday, cover area.
     * Each cover field is therefore its move counterpart + 3; set_cover_protection_area is
     * 2131427768 + 3. request_auth (2131427765) precedes them and socket_success (2131427772)
     * follows.
     */
    public static final int set_cover_protection_area = 2131427771;
    public static final int set_cover_protection_time = 2131427769;
    public static final int set_cover_protection_weekday = 2131427770;
    public static final int set_move_protection_area = 2131427768;
    public static final int set_move_protection_time = 2131427766;
    public static final int set_move_protection_weekday = 2131427767;
    public static final int set_password_not_null_hint = 2131428865;
    public static final int set_save = 2131428854;
    public static final int set_sound_notification_bell_prompt_break = 2131428869;
    public static final int set_sound_notification_bell_prompt_choose_complete = 2131428842;
    public static final int set_sound_notification_bell_prompt_choose_default = 2131428845;
    public static final int set_sound_notification_bell_prompt_choose_titel = 2131428864;
    public static final int set_sound_notification_bell_prompt_offline = 2131428868;
    public static final int set_sound_notification_bell_prompt_undervoltage = 2131429102;
    public static final int set_sound_notification_default = 2131428863;
    public static final int set_sound_notification_speed = 2131428867;
    public static final int set_sound_notification_voice_prompt = 2131428866;
    public static final int set_timing_secne_description = 2131428872;
    public static final int set_timing_secne_title_content = 2131428871;
    public static final int set_timing_secne_title_dialog = 2131428875;
    public static final int set_titel = 2131428870;
    public static final int set_unique_username = 2131427452;
    public static final int set_version_has_update = 2131428830;
    public static final int set_version_update = 2131428873;
    public static final int set_version_update_erro = 2131428833;
    public static final int set_version_update_nothing = 2131428831;
    public static final int set_version_update_running = 2131428832;
    public static final int set_version_want_update = 2131428844;
    public static final int set_wifi = 2131427425;
    public static final int setted_wifi_restore_origin_wifi = 2131427546;
    public static final int setting = 2131427793;
    public static final int setting_send_success_restore_origin_wifi = 2131427547;
    public static final int share_already = 2131427797;
    public static final int share_already_count = 2131427844;
    public static final int share_device = 2131427913;
    public static final int share_oauth_advent = 2131427431;
    public static final int share_others = 2131427796;
    public static final int shared_by_barcode = 2131427843;
    public static final int shared_by_username = 2131427842;
    public static final int shared_described = 2131427845;
    public static final int shared_user_situation = 2131427848;
    public static final int shared_users = 2131427854;
    public static final int silence = 2131427426;
    public static final int sina = 2131427621;
    public static final int sina_url = 2131427954;
    public static final int single_wifi_setting_tips = 2131427833;
    /**
     * The sip_ fields fill 2131427630 to 2131427640 in the order processing_waiting, unauthorized,
     * offline, server_not_found, proxy_authentication_required, request_timeout, device_busy,
     * request_terminated, service_unavailable, serve_error, init_waiting. account_init_waiting
     * (2131427641) and opening_wifi_waiting (2131427642) continue the sequence directly. A range
     * meant to cover only sip_ names must therefore stop at sip_init_waiting.
     */
    public static final int sip_device_busy = 2131427636;
    public static final int sip_init_waiting = 2131427640;
    public static final int sip_offline = 2131427632;
    public static final int sip_processing_waiting = 2131427630;
    public static final int sip_proxy_authentication_required = 2131427634;
    public static final int sip_request_terminated = 2131427637;
    public static final int sip_request_timeout = 2131427635;
    public static final int sip_serve_error = 2131427639;
    public static final int sip_server_not_found = 2131427633;
    public static final int sip_service_unavailable = 2131427638;
    public static final int sip_unauthorized = 2131427631;
    public static final int snapshot = 2131427427;
    /**
     * The seven socket_ fields fill 2131427772 to 2131427778 as success, not_one_lan,
     * unknown_exception, invalid_appsecret, low_version, invalid_io, eof. socket_success is the
     * lowest value and socket_eof the highest. The gesture_ run begins at 2131427779, directly
     * after socket_eof.
     */
    public static final int socket_eof = 2131427778;
    public static final int socket_invalid_appsecret = 2131427775;
    public static final int socket_invalid_io = 2131427777;
    public static final int socket_low_version = 2131427776;
    public static final int socket_not_one_lan = 2131427773;
    public static final int socket_success = 2131427772;
    public static final int socket_unknown_exception = 2131427774;
    public static final int start_cancel_protection = 2131427801;
    public static final int start_protection = 2131427800;
    public static final int start_time = 2131427689;
    public static final int start_wifi_setting = 2131427491;
    public static final int success_config_wifi = 2131427892;
    public static final int success_config_wifi_tips = 2131427890;
    /**
     * sun, mon, tue, wed, thurs, fri and sat hold 2131427682 to 2131427688 with Sunday first, so a
     * Sunday-based index i gives sun + i. The Thursday-named member is thurs in this set but thu
     * in the week_ and scene_ sets, so code moving between sets must use each name exactly. The
     * run comes straight after colon (2131427681) and before start_time (2131427689).
     */
    public static final int sun = 2131427682;
    public static final int sure = 2131427480;
    public static final int sure_delete_this_photo = 2131427423;
    public static final int sure_login_out = 2131427516;
    /**
     * switch_on 2131428004 and switch_off 2131428005 sit in a dense stretch. It runs from
     * operation_title 2131427998 and operation_sure 2131427999 through menu_item_bottom 2131428000
     * and the three hint_ fields at 2131428001 to 2131428003. After the switches it continues with
     * week_sun at 2131428006. switch_off is switch_on + 1, the same on-first layout as
     * default_progress_on and default_progress_off.
     */
    public static final int switch_off = 2131428005;
    public static final int switch_on = 2131428004;
    /**
     * take_picture_ok 2131427713, take_picture_mount_exception 2131427714, take_picture_exception
     * 2131427715 and take_picture_create_exception 2131427716 are consecutive in that order, so
     * the three failure fields are ok + 1 to ok + 3. process_success (2131427717) and
     * process_failed (2131427718) follow directly.
     */
    public static final int take_picture_create_exception = 2131427716;
    public static final int take_picture_exception = 2131427715;
    public static final int take_picture_mount_exception = 2131427714;
    public static final int take_picture_ok = 2131427713;
    public static final int temp_support_lan = 2131427742;
    public static final int thurs = 2131427686;
    public static final int times_of_open = 2131427857;
    public static final int times_zero = 2131427858;
    /**
     * timezone1 to timezone22 take 2131427743 to 2131427764, one per suffix, so timezoneN =
     * timezone1 + N - 1; timezone15 is 2131427743 + 14 = 2131427757. The listing sorts them as
     * text (timezone1, timezone10 up to timezone19, then timezone2), which is not their value
     * order. temp_support_lan (2131427742) and request_auth (2131427765) bracket the run.
     * timezone_setting and timezone_setting_success, at 2131427657 and 2131427658, are not part of
     * it.
     */
    public static final int timezone1 = 2131427743;
    public static final int timezone10 = 2131427752;
    public static final int timezone11 = 2131427753;
    public static final int timezone12 = 2131427754;
    public static final int timezone13 = 2131427755;
    public static final int timezone14 = 2131427756;
    public static final int timezone15 = 2131427757;
    public static final int timezone16 = 2131427758;
    public static final int timezone17 = 2131427759;
    public static final int timezone18 = 2131427760;
    public static final int timezone19 = 2131427761;
    public static final int timezone2 = 2131427744;
    public static final int timezone20 = 2131427762;
    public static final int timezone21 = 2131427763;
    public static final int timezone22 = 2131427764;
    public static final int timezone3 = 2131427745;
    public static final int timezone4 = 2131427746;
    public static final int timezone5 = 2131427747;
    public static final int timezone6 = 2131427748;
    public static final int timezone7 = 2131427749;
    public static final int timezone8 = 2131427750;
    public static final int timezone9 = 2131427751;
    public static final int timezone_setting = 2131427657;
    public static final int timezone_setting_success = 2131427658;
    public static final int tip = 2131427650;
    public static final int title = 2131427435;
    public static final int total_times = 2131427852;
    public static final int total_times_to_view = 2131427851;
    public static final int tue = 2131427684;
    /**
     * The type fields fill 2131427374 to 2131427395 in the value order type200, type201, type01 to
     * type07, type09, type10, type40, type43, type67, type68, type69, type70, typeA4, typeA5,
     * typeB0, type220, type221. The suffix is therefore not an offset: type09 is type07 + 1,
     * type200 and type201 come before type01, and type220 and type221 come after typeB0.
     * delete_all_success (2131427373) precedes the block and rd_01_0 (2131427396) follows it.
     */
    public static final int type01 = 2131427376;
    public static final int type02 = 2131427377;
    public static final int type03 = 2131427378;
    public static final int type04 = 2131427379;
    public static final int type05 = 2131427380;
    public static final int type06 = 2131427381;
    public static final int type07 = 2131427382;
    public static final int type09 = 2131427383;
    public static final int type10 = 2131427384;
    public static final int type200 = 2131427374;
    public static final int type201 = 2131427375;
    public static final int type220 = 2131427394;
    public static final int type221 = 2131427395;
    public static final int type40 = 2131427385;
    public static final int type43 = 2131427386;
    public static final int type67 = 2131427387;
    public static final int type68 = 2131427388;
    public static final int type69 = 2131427389;
    public static final int type70 = 2131427390;
    public static final int typeA4 = 2131427391;
    public static final int typeA5 = 2131427392;
    public static final int typeB0 = 2131427393;
    /**
     * latest_version 2131427517, unable_get_versioninfo 2131427518, update_now 2131427519,
     * update_later 2131427520, update_important 2131427521 and downloading_new_version 2131427522
     * are consecutive. update_later is update_now + 1. sd_un_mounted takes the next value,
     * 2131427523, so the group ends at downloading_new_version.
     */
    public static final int unable_get_versioninfo = 2131427518;
    public static final int unbind = 2131427471;
    public static final int unbind_auth_device = 2131427665;
    public static final int unbind_device = 2131427472;
    public static final int undefined = 2131427470;
    public static final int unknown = 2131427791;
    public static final int unknown_error = 2131427961;
    public static final int update_important = 2131427521;
    public static final int update_later = 2131427520;
    public static final int update_now = 2131427519;
    public static final int use_third_account = 2131427651;
    public static final int user = 2131427333;
    public static final int user_account_register_fail = 2131427558;
    public static final int username = 2131427469;
    public static final int username_password_not_null = 2131427440;
    /**
     * value1 to value7 are 2131427859 to 2131427865, so valueN = value1 + N - 1; value5 is
     * 2131427863. times_zero (2131427858) sits directly below value1 and add_camera (2131427866)
     * directly above value7, so an index of 0 or 8 lands on those fields instead.
     */
    public static final int value1 = 2131427859;
    public static final int value2 = 2131427860;
    public static final int value3 = 2131427861;
    public static final int value4 = 2131427862;
    public static final int value5 = 2131427863;
    public static final int value6 = 2131427864;
    public static final int value7 = 2131427865;
    public static final int verify_new_pwd = 2131427479;
    public static final int verify_wifi_validity = 2131427704;
    public static final int version_update = 2131427363;
    public static final int video_invert = 2131427712;
    /**
     * video_pwd_error 2131427352, video_pwd_change 2131427353, video_pwd 2131427354 and
     * video_pwd_input 2131427355 are consecutive. The unsuffixed video_pwd is the third of them,
     * not the base, so its siblings are video_pwd - 2, video_pwd - 1 and video_pwd + 1.
     */
    public static final int video_pwd = 2131427354;
    public static final int video_pwd_change = 2131427353;
    public static final int video_pwd_error = 2131427352;
    public static final int video_pwd_input = 2131427355;
    public static final int wait_led_light = 2131427903;
    public static final int wed = 2131427685;
    /**
     * week_sun to week_sat are 2131428006 to 2131428012 in Sunday-first order, so a Sunday-based
     * index i gives week_sun + i; i = 6 yields 2131428012, the value of week_sat. The listing
     * order (fri, mon, sat, sun, thu, tue, wed) does not reflect this. calendar_today (2131428013)
     * follows week_sat.
     */
    public static final int week_fri = 2131428011;
    public static final int week_mon = 2131428007;
    public static final int week_sat = 2131428012;
    public static final int week_sun = 2131428006;
    public static final int week_thu = 2131428010;
    public static final int week_tue = 2131428008;
    public static final int week_wed = 2131428009;
    public static final int weixin = 2131427622;
    public static final int wifi_config = 2131427831;
    public static final int wifi_error_change_wifi = 2131427646;
    public static final int wifi_in_processing = 2131427705;
    public static final int wifi_name = 2131427496;
    /**
     * wifi_next_step1 to wifi_next_step4 are 2131427809 to 2131427812, directly after wifi_step7
     * at 2131427808, so wifi_step7 + 1 equals wifi_next_step1. A computed step index that runs
     * past 7 therefore continues into the next_step fields without any error. retry (2131427813)
     * follows wifi_next_step4.
     */
    public static final int wifi_next_step1 = 2131427809;
    public static final int wifi_next_step2 = 2131427810;
    public static final int wifi_next_step3 = 2131427811;
    public static final int wifi_next_step4 = 2131427812;
    public static final int wifi_not_allocate_ip = 2131427823;
    public static final int wifi_prompt = 2131427514;
    public static final int wifi_pwd = 2131427502;
    public static final int wifi_setting = 2131427467;
    /**
     * wifi_step1 to wifi_step7 are 2131427802 to 2131427808, one per suffix, so wifi_stepN =
     * wifi_step1 + N - 1 for N from 1 to 7; wifi_step4 is 2131427805. start_cancel_protection, at
     * 2131427801, holds the value just below wifi_step1.
     */
    public static final int wifi_step1 = 2131427802;
    public static final int wifi_step2 = 2131427803;
    public static final int wifi_step3 = 2131427804;
    public static final int wifi_step4 = 2131427805;
    public static final int wifi_step5 = 2131427806;
    public static final int wifi_step6 = 2131427807;
    public static final int wifi_step7 = 2131427808;
    public static final int wifi_success = 2131427497;
    public static final int wifi_success2 = 2131427498;
    public static final int wifi_success3 = 2131427499;
    public static final int word_limit = 2131427489;
    public static final int word_limit_60 = 2131427900;
    public static final int workday = 2131427693;
    public static final int write_nfc_setting = 2131428816;
    /**
     * talletro_getway (2131427342) is listed last, after the w names, and does not appear between
     * the take_picture_ and temp_support_lan entries. Its value falls between album (2131427341)
     * and input_getway_id (2131427343), so it belongs to the low block that starts at app_name
     * (2131427328).
     */
    public static final int talletro_getway = 2131427342;
}
