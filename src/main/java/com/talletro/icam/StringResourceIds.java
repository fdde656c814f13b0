/*
 * Maps each string resource name to a fixed int id, which the class Javadoc calls a string
 * resource Id index. Callers read a field by name and get its number. Each field is a public
 * static final int with a literal initializer, which makes it a compile-time constant: javac
 * copies the number into every class that reads it. Editing a value here therefore leaves already
 * compiled callers holding the old number until they are rebuilt. The class keeps no mutable state
 * and needs no call order.
 */
package com.talletro.icam;

/**
 * <code>StringResourceIds</code>
 * <p/>
 * 字符串资源Id索引
 *
 */
public final class StringResourceIds {

    /**
     * All 653 fields are ints declared in one unbroken run. Their values lie between 2131427328
     * (app_name) and 2131427980 (config_edit_dev_area), a span of exactly 653 integers.
     * Declaration order does not follow value order: talletro_getway is 2131427342 and the next
     * field is 2131427364, and input_wifi_name is 2131427559 while set_wifi after it is
     * 2131427425. Any value moved or added here should be checked against the whole table, not
     * only its neighbours. Each field is a constant expression, so it can also serve as a case
     * label in a switch.
     */
    public static final int talletro_getway = 2131427342;
    public static final int about_us = 2131427364;
    public static final int input_wifi_name = 2131427559;
    public static final int set_wifi = 2131427425;
    public static final int add_device = 2131427424;
    /**
     * The refresh strings here, together with last_update further down, fill the values 2131427417
     * to 2131427422 with no gap. The order is down_pull_refresh 417, last_update 418,
     * release_refresh 419, refresh_now 420, recent_update 421 and refreshing 422, which differs
     * from the declaration order. sure_delete_this_photo, at 2131427423, comes straight after
     * them.
     */
    public static final int recent_update = 2131427421;
    public static final int refresh_now = 2131427420;
    public static final int release_refresh = 2131427419;
    public static final int down_pull_refresh = 2131427417;
    public static final int refreshing = 2131427422;
    public static final int safe_protection = 2131427655;
    public static final int safe_protection_advent = 2131427430;
    public static final int share_oauth_advent = 2131427431;
    public static final int press_talk = 2131427428;
    public static final int loosen_end = 2131427429;
    public static final int snapshot = 2131427427;
    public static final int silence = 2131427426;
    public static final int last_update = 2131427418;
    public static final int sure_delete_this_photo = 2131427423;
    public static final int move_detection_success = 2131427432;
    public static final int move_detection_fail = 2131427433;
    public static final int move_detection_no_field = 2131427434;
    public static final int reset = 2131427436;
    public static final int title = 2131427435;
    public static final int capture_device = 2131427438;
    public static final int username_password_not_null = 2131427440;
    public static final int how_to = 2131427439;
    public static final int input_right_user = 2131427441;
    public static final int request_fail = 2131427449;
    public static final int regist_success = 2131427446;
    public static final int bind_username_success = 2131427448;
    public static final int binding_username = 2131427447;
    public static final int hint_unique_username = 2131427451;
    public static final int set_unique_username = 2131427452;
    /**
     * pwd_not_equal, pwd_equal_phonenum and pwd_equal_old take 2131427442 to 2131427444, and
     * change_pwd_success, declared much later, takes 2131427445. regist_success at 2131427446 and
     * the binding and username fields that follow continue the run up to finish at 2131427456.
     */
    public static final int pwd_not_equal = 2131427442;
    public static final int pwd_equal_phonenum = 2131427443;
    public static final int pwd_equal_old = 2131427444;
    public static final int input_old_pwd = 2131427453;
    public static final int input_pwd = 2131427454;
    public static final int input_pwd_again = 2131427455;
    public static final int finish = 2131427456;
    public static final int function = 2131427460;
    public static final int personal_info = 2131427461;
    public static final int function_intor = 2131427462;
    public static final int change_pwd = 2131427463;
    public static final int gesture_pwd = 2131427464;
    public static final int network_protect = 2131427465;
    public static final int phonenum = 2131427476;
    public static final int email = 2131427475;
    public static final int please_input_device_id = 2131427474;
    public static final int enter_old_pwd = 2131427477;
    public static final int enter_new_pwd = 2131427478;
    public static final int verify_new_pwd = 2131427479;
    public static final int sure = 2131427480;
    public static final int delete_device = 2131427485;
    public static final int delete_auth_device = 2131427486;
    public static final int cancle_download = 2131427482;
    /**
     * retry is 2131427813, one above wifi_next_step4 (2131427812), even though it is declared far
     * from the wifi step fields. Its neighbour in declaration order, feedback_desc, has a value in
     * a different range.
     */
    public static final int retry = 2131427813;
    public static final int feedback_desc = 2131427488;
    public static final int word_limit = 2131427489;
    /**
     * app_name holds 2131427328, the smallest value in the table. cmic01name at 2131427329,
     * cmic03name at 2131427330 and send at 2131427331 follow it by value, although they are
     * declared in other places.
     */
    public static final int app_name = 2131427328;
    public static final int send = 2131427331;
    public static final int loading = 2131427332;
    public static final int user = 2131427333;
    public static final int password = 2131427334;
    public static final int newer_reg = 2131427337;
    public static final int forget_pwd = 2131427338;
    public static final int login = 2131427336;
    public static final int info_center = 2131427437;
    public static final int icam = 2131427459;
    public static final int undefined = 2131427470;
    public static final int unbind = 2131427471;
    public static final int device_id = 2131427473;
    public static final int add_auth_account = 2131427699;
    public static final int add_camera = 2131427866;
    public static final int check_username = 2131427567;
    public static final int login_out = 2131427365;
    public static final int device = 2131427339;
    public static final int info = 2131427340;
    public static final int album = 2131427341;
    public static final int version_update = 2131427363;
    public static final int help_guide = 2131427362;
    public static final int feedback = 2131427361;
    public static final int login_with_v5_client_first = 2131427348;
    public static final int login_with_v5 = 2131427347;
    public static final int scan_qrcode_auto_geteway = 2131427346;
    public static final int scan_qrcode_auto = 2131427505;
    public static final int input_getway_id = 2131427343;
    public static final int input_pwd_v5 = 2131427344;
    public static final int scan_gateway = 2131427345;
    public static final int no_device_tip = 2131427359;
    public static final int device_setting = 2131427468;
    public static final int lan_request_setting = 2131427358;
    public static final int enter_old_pwd_lan = 2131427356;
    public static final int change_pwd_fail = 2131427357;
    public static final int change_pwd_success = 2131427445;
    public static final int video_pwd_change = 2131427353;
    public static final int video_pwd_error = 2131427352;
    public static final int video_pwd = 2131427354;
    public static final int video_pwd_input = 2131427355;
    public static final int lan_video_not_support = 2131427351;
    public static final int connect_wifi_first = 2131427350;
    public static final int oauth_myself = 2131427595;
    public static final int binded_device_id = 2131427533;
    public static final int reset_or_access_device = 2131427503;
    public static final int device_offline_warn = 2131427483;
    public static final int hand_input_device_id = 2131427493;
    public static final int customer_phone = 2131427624;
    public static final int customer_phonenum = 2131427625;
    public static final int company = 2131427623;
    public static final int copyright = 2131427626;
    public static final int wifi_config = 2131427831;
    public static final int desc = 2131427335;
    public static final int device_desc = 2131427495;
    public static final int wifi_name = 2131427496;
    public static final int wifi_pwd = 2131427502;
    public static final int start_wifi_setting = 2131427491;
    public static final int input_wifi_name_for_device = 2131427501;
    public static final int input_title = 2131427506;
    public static final int input_name = 2131427507;
    public static final int input_email = 2131427508;
    public static final int input_valid_email = 2131427509;
    public static final int please_input = 2131427510;
    public static final int please_input_desc = 2131427511;
    public static final int wifi_prompt = 2131427514;
    public static final int prompt = 2131427512;
    public static final int prompt_callnum = 2131427513;
    public static final int in_processing = 2131427515;
    public static final int check_count = 2131427790;
    public static final int firmware_update = 2131427487;
    public static final int mobile_detection = 2131427484;
    /**
     * The values in this block run from 2131427516 (sure_login_out, at the end) to 2131427527
     * (pressagain_to_eixt), in mostly falling order. The feedback results are the exception,
     * rising from fail 524 to success 525 to empty 526. regex_pwd_range, regex_pwd_conti and
     * regex_pwd_all_equal continue the sequence at 528 to 530.
     */
    public static final int sd_un_mounted = 2131427523;
    public static final int pressagain_to_eixt = 2131427527;
    public static final int feedback_success = 2131427525;
    public static final int feedback_fail = 2131427524;
    public static final int feedback_empty = 2131427526;
    public static final int downloading_new_version = 2131427522;
    public static final int update_important = 2131427521;
    public static final int update_later = 2131427520;
    public static final int update_now = 2131427519;
    public static final int unable_get_versioninfo = 2131427518;
    public static final int latest_version = 2131427517;
    public static final int sure_login_out = 2131427516;
    public static final int confirm_wifi_hidden = 2131427821;
    /**
     * wifi_next_step1 to wifi_next_step4 take 2131427809 to 2131427812. wifi_step1 to wifi_step7,
     * declared later, take 2131427802 to 2131427808. Together the eleven step fields form one
     * unbroken range from 802 to 812, in the order their suffixes suggest. retry sits at 813.
     */
    public static final int wifi_next_step1 = 2131427809;
    public static final int wifi_next_step2 = 2131427810;
    public static final int wifi_next_step3 = 2131427811;
    public static final int wifi_next_step4 = 2131427812;
    public static final int avatar = 2131427814;
    public static final int avatar_success = 2131427815;
    public static final int change_avatar = 2131427816;
    public static final int avatar_from_camera = 2131427817;
    public static final int avatar_from_album = 2131427818;
    public static final int no_sdcard = 2131427819;
    public static final int disclaimer = 2131427720;
    public static final int refresh_list = 2131427721;
    public static final int continue_watch = 2131427722;
    public static final int device_already_in_list = 2131427719;
    public static final int process_success = 2131427717;
    public static final int process_failed = 2131427718;
    public static final int has_finish = 2131427707;
    public static final int wifi_in_processing = 2131427705;
    public static final int verify_wifi_validity = 2131427704;
    public static final int latest_fireware = 2131427703;
    public static final int retry_after = 2131427701;
    public static final int select_timezone = 2131427700;
    public static final int areas = 2131427697;
    /**
     * sun to sat hold consecutive values in weekday order, 2131427682 to 2131427688. For example,
     * sat minus sun is 6 and wed minus sun is 3. start_time 689, end_time 690, repeat 691,
     * everyday 692, workday 693, end_than_start 694, selecte_one_day 695, not_set 696 and areas
     * 697 carry the run on.
     */
    public static final int sun = 2131427682;
    public static final int mon = 2131427683;
    public static final int tue = 2131427684;
    public static final int wed = 2131427685;
    public static final int thurs = 2131427686;
    public static final int fri = 2131427687;
    public static final int sat = 2131427688;
    public static final int everyday = 2131427692;
    public static final int workday = 2131427693;
    public static final int start_time = 2131427689;
    public static final int end_time = 2131427690;
    public static final int repeat = 2131427691;
    public static final int selecte_one_day = 2131427695;
    public static final int not_set = 2131427696;
    public static final int end_than_start = 2131427694;
    public static final int set_move_protection_time = 2131427766;
    public static final int set_move_protection_weekday = 2131427767;
    public static final int set_move_protection_area = 2131427768;
    public static final int set_cover_protection_time = 2131427769;
    public static final int set_cover_protection_weekday = 2131427770;
    public static final int set_cover_protection_area = 2131427771;
    /**
     * gesture_firstpwd through gesture_try_times take 2131427779 to 2131427788. The order by value
     * is firstpwd, secondpwd, checkpwd, notmatch, success, cancle_success, setting, cancle,
     * not_set and try_times, which does not match the declaration order. check_all (789),
     * check_count (790), unknown (791), nodevice_yet (792), setting (793) and safe_protect (794)
     * continue the range.
     */
    public static final int gesture_firstpwd = 2131427779;
    public static final int gesture_secondpwd = 2131427780;
    public static final int gesture_checkpwd = 2131427781;
    public static final int gesture_notmatch = 2131427782;
    public static final int gesture_success = 2131427783;
    public static final int gesture_cancle_success = 2131427784;
    public static final int nodevice_yet = 2131427792;
    public static final int gesture_setting = 2131427785;
    public static final int gesture_cancle = 2131427786;
    public static final int check_all = 2131427789;
    public static final int gesture_not_set = 2131427787;
    public static final int gesture_try_times = 2131427788;
    public static final int safe_protect = 2131427794;
    public static final int unknown = 2131427791;
    public static final int setting = 2131427793;
    public static final int safe_protect_already = 2131427795;
    public static final int request_view_device = 2131427872;
    public static final int share_others = 2131427796;
    public static final int oauthby = 2131427798;
    public static final int already_oauth_users = 2131427612;
    public static final int already_oauth_users_empty = 2131427613;
    public static final int personal_data = 2131427799;
    public static final int start_protection = 2131427800;
    public static final int start_cancel_protection = 2131427801;
    /**
     * wifi_step1 to wifi_step7 rise by one per step, from 2131427802 to 2131427808. For example,
     * wifi_step4 is 2131427805, which is wifi_step1 plus 3. socket_* and gesture_* occupy the
     * values just below this run, and wifi_next_step1 starts just above it at 809.
     */
    public static final int wifi_step1 = 2131427802;
    public static final int wifi_step2 = 2131427803;
    public static final int wifi_step3 = 2131427804;
    public static final int wifi_step4 = 2131427805;
    public static final int wifi_step5 = 2131427806;
    public static final int wifi_step6 = 2131427807;
    public static final int wifi_step7 = 2131427808;
    public static final int link_wifi_setting = 2131427832;
    public static final int single_wifi_setting_tips = 2131427833;
    public static final int device_getready = 2131427827;
    public static final int wifi_error_change_wifi = 2131427646;
    public static final int wifi_setting = 2131427467;
    public static final int input_wifiname_wifipwd = 2131427535;
    public static final int tip = 2131427650;
    public static final int app_error = 2131427647;
    public static final int already_hear_tip_voice = 2131427824;
    public static final int success_config_wifi = 2131427892;
    public static final int no_network = 2131427500;
    public static final int wifi_success = 2131427497;
    public static final int wifi_success2 = 2131427498;
    public static final int wifi_success3 = 2131427499;
    public static final int word_limit_60 = 2131427900;
    public static final int retry_config_wifi = 2131427891;
    public static final int more_solutions = 2131427894;
    public static final int hand_input = 2131427494;
    public static final int no_wifi_scan_result = 2131427723;
    public static final int connetc_my_camera = 2131427868;
    public static final int device_bind_others = 2131427871;
    public static final int request_view_desc = 2131427899;
    public static final int communication_camera = 2131427708;
    public static final int binding_to_your_account = 2131427552;
    public static final int parse_ip_fail = 2131427538;
    public static final int error_deviceid = 2131427537;
    public static final int bind_query_fail = 2131427554;
    public static final int checking_binding = 2131427536;
    public static final int device_link_fail = 2131427569;
    public static final int parse_ip_error_trying = 2131427541;
    public static final int out_of_maxarea_limit = 2131427531;
    public static final int wifi_not_allocate_ip = 2131427823;
    public static final int retry_times = 2131427542;
    public static final int link_wifi = 2131427532;
    public static final int server_return_ip_error = 2131427543;
    public static final int setted_wifi_restore_origin_wifi = 2131427546;
    public static final int setting_send_success_restore_origin_wifi = 2131427547;
    public static final int device_not_match_scan = 2131427545;
    public static final int error_wifi_change_wifi = 2131427548;
    public static final int success_config_wifi_tips = 2131427890;
    public static final int link_device_check_led = 2131427880;
    public static final int how_to_speed_up_config_wifi = 2131427883;
    public static final int donot_see_led_light = 2131427882;
    public static final int led_light = 2131427881;
    public static final int device_launch_start = 2131427879;
    public static final int device_search = 2131427878;
    public static final int add_camera_advent = 2131427867;
    public static final int adhoc_is_not_suppored = 2131427822;
    public static final int not_hear_tip_voice = 2131427826;
    public static final int barcode_tips = 2131427834;
    public static final int barcode_tips_hear_voice = 2131427835;
    public static final int hear_scan_voice = 2131427836;
    /**
     * icam_type_none is 2131427837, and icam_type_01 to icam_type_04 follow at 838 to 841. So
     * icam_type_0N equals icam_type_none plus N: icam_type_03 is 2131427840. shared_by_username at
     * 842 comes next by value.
     */
    public static final int icam_type_none = 2131427837;
    public static final int icam_type_01 = 2131427838;
    public static final int icam_type_02 = 2131427839;
    public static final int icam_type_03 = 2131427840;
    public static final int icam_type_04 = 2131427841;
    public static final int oauth_barcode = 2131427855;
    public static final int no_oauth = 2131427853;
    public static final int device_bind_by_other = 2131427550;
    public static final int query_device_fail = 2131427876;
    public static final int wait_led_light = 2131427903;
    public static final int link_camera = 2131427904;
    public static final int reset_camera = 2131427905;
    public static final int create_barcode_failed = 2131427856;
    public static final int shared_by_username = 2131427842;
    public static final int shared_by_barcode = 2131427843;
    public static final int share_already_count = 2131427844;
    public static final int total_times = 2131427852;
    public static final int times_of_open = 2131427857;
    public static final int last_time_to_open = 2131427850;
    public static final int total_times_to_view = 2131427851;
    public static final int new_delete_oauth = 2131427849;
    public static final int cancel_authorization = 2131427914;
    public static final int shared_users = 2131427854;
    public static final int result = 2131427870;
    public static final int barcode_connect_other_camera = 2131427869;
    public static final int shared_described = 2131427845;
    public static final int shared_user_situation = 2131427848;
    public static final int times_zero = 2131427858;
    public static final int barcode_invalid = 2131427846;
    public static final int barcode_mine = 2131427847;
    /**
     * value1 to value7 are consecutive, with valueN equal to 2131427858 plus N. For example,
     * value5 is 2131427863. times_zero holds the 858 just below value1, and add_camera holds the
     * 866 just above value7.
     */
    public static final int value1 = 2131427859;
    public static final int value2 = 2131427860;
    public static final int value3 = 2131427861;
    public static final int value4 = 2131427862;
    public static final int value5 = 2131427863;
    public static final int value6 = 2131427864;
    public static final int value7 = 2131427865;
    /**
     * The 22 type fields take 2131427374 to 2131427395 with no gap and in declaration order. The
     * suffix in each name is not derived from the value. type07 and type09 are adjacent (382 and
     * 383) although no type08 exists, and type200 is the lowest of the run, not the highest.
     * rd_01_0 starts right after, at 396.
     */
    public static final int type200 = 2131427374;
    public static final int type201 = 2131427375;
    public static final int type01 = 2131427376;
    public static final int type02 = 2131427377;
    public static final int type03 = 2131427378;
    public static final int type04 = 2131427379;
    public static final int type05 = 2131427380;
    public static final int type06 = 2131427381;
    public static final int type07 = 2131427382;
    public static final int type09 = 2131427383;
    public static final int type10 = 2131427384;
    public static final int type40 = 2131427385;
    public static final int type43 = 2131427386;
    public static final int type67 = 2131427387;
    public static final int type68 = 2131427388;
    public static final int type69 = 2131427389;
    public static final int type70 = 2131427390;
    public static final int typeA4 = 2131427391;
    public static final int typeA5 = 2131427392;
    public static final int typeB0 = 2131427393;
    public static final int type220 = 2131427394;
    public static final int type221 = 2131427395;
    /**
     * The 21 rd fields fill 2131427396 to 2131427416, but they are declared out of value order.
     * rd_common_0 and rd_common_1 come first at 399 and 400, and rd_01_0 to rd_01_2 come after
     * them at 396 to 398. From rd_43_0100 at 401 to rd_A1_0301 at 416, declaration order matches
     * value order. down_pull_refresh follows by value at 417.
     */
    public static final int rd_common_0 = 2131427399;
    public static final int rd_common_1 = 2131427400;
    public static final int rd_01_0 = 2131427396;
    public static final int rd_01_1 = 2131427397;
    public static final int rd_01_2 = 2131427398;
    public static final int rd_43_0100 = 2131427401;
    public static final int rd_43_0101 = 2131427402;
    public static final int rd_67_end_23 = 2131427403;
    public static final int rd_68_end_23 = 2131427404;
    public static final int rd_68_end_24 = 2131427405;
    public static final int rd_68_end_29 = 2131427406;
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
    /**
     * The number in an exception name is not its value. exception_500 is 2131427959, exception_502
     * is 2131427960 and exception_1110 is 2131427973. By value, exception_1110 sits between
     * exception_1108 (972) and exception_1111 (974), though it is declared far from both. The
     * whole exception group, together with error_no_sdcard and unknown_error, covers 2131427955 to
     * 2131427978.
     */
    public static final int exception_invalid_request = 2131427958;
    public static final int exception_500 = 2131427959;
    public static final int exception_502 = 2131427960;
    public static final int exception_1110 = 2131427973;
    public static final int exception_2000 = 2131427976;
    /**
     * timezone1 to timezone22 rise by one in declaration order, so timezoneN equals 2131427742
     * plus N. For example, timezone10 is 2131427752 and timezone22 is 2131427764. temp_support_lan
     * holds 742, just below timezone1, and request_auth holds 765, just above timezone22.
     */
    public static final int timezone1 = 2131427743;
    public static final int timezone2 = 2131427744;
    public static final int timezone3 = 2131427745;
    public static final int timezone4 = 2131427746;
    public static final int timezone5 = 2131427747;
    public static final int timezone6 = 2131427748;
    public static final int timezone7 = 2131427749;
    public static final int timezone8 = 2131427750;
    public static final int timezone9 = 2131427751;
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
    public static final int timezone20 = 2131427762;
    public static final int timezone21 = 2131427763;
    public static final int timezone22 = 2131427764;
    /**
     * timezone_setting_success is 2131427658, one above timezone_setting (657), which is declared
     * near the end of the class. restore_factory 653, restart_device 654, safe_protection 655 and
     * safe_plan 656 come before them, and resotre_factroy_success 659 and reboot_device_success
     * 660 come after.
     */
    public static final int timezone_setting_success = 2131427658;
    public static final int restore_factory = 2131427653;
    public static final int safe_plan = 2131427656;
    public static final int resotre_factroy_success = 2131427659;
    public static final int reboot_device_success = 2131427660;
    public static final int device_is_offline = 2131427534;
    public static final int device_bind_success = 2131427539;
    /**
     * The disk and save-time fields share 2131427726 to 2131427741 with the history_video fields.
     * The history_video fields take 726 to 728, disk_format and its success, fail and warn
     * messages take 729 to 732, and save_time and its results take 733 to 735.
     * record_only_when_change (736), sd_override (737) and sd_capacity (738) fill the rest before
     * disk_memory (739).
     */
    public static final int disk_memory = 2131427739;
    public static final int disk_no_format = 2131427740;
    public static final int disk_no_found = 2131427741;
    public static final int disk_format_success = 2131427730;
    public static final int disk_format_fail = 2131427731;
    public static final int disk_format_warn = 2131427732;
    public static final int disk_format = 2131427729;
    public static final int save_time_success = 2131427734;
    public static final int save_time_fail = 2131427735;
    public static final int save_time = 2131427733;
    public static final int history_video_watch = 2131427727;
    public static final int history_video_setting = 2131427728;
    public static final int history_video = 2131427726;
    public static final int link_valid_wifi = 2131427702;
    public static final int record_only_when_change = 2131427736;
    public static final int temp_support_lan = 2131427742;
    public static final int sd_capacity = 2131427738;
    public static final int sd_override = 2131427737;
    public static final int linking_video = 2131427711;
    public static final int confit_timeout = 2131427710;
    public static final int faq = 2131427568;
    /**
     * take_picture_ok to take_picture_create_exception are consecutive at 2131427713 to
     * 2131427716. process_success (717), process_failed (718) and device_already_in_list (719)
     * follow, and video_invert holds 712 just below them.
     */
    public static final int take_picture_ok = 2131427713;
    public static final int take_picture_mount_exception = 2131427714;
    public static final int take_picture_exception = 2131427715;
    public static final int take_picture_create_exception = 2131427716;
    public static final int oauth_device = 2131427593;
    public static final int oauth_account_empty_tip = 2131427594;
    public static final int oauth_account_tip = 2131427590;
    public static final int oauth_info_look = 2131427589;
    public static final int oauth_account = 2131427587;
    public static final int oauth_share = 2131427588;
    public static final int confirm_add_oauth = 2131427591;
    public static final int add_oauth = 2131427592;
    public static final int requestdevice = 2131427603;
    public static final int decline = 2131427601;
    public static final int accept = 2131427600;
    public static final int foryourequest = 2131427604;
    public static final int oauth_already = 2131427596;
    public static final int oauth_add_success = 2131427597;
    public static final int oauth_add_fail = 2131427598;
    public static final int delete = 2131427599;
    public static final int device_none_account = 2131427584;
    /**
     * Going up this block, the values fall: online is 2131427581 and month_ago is 2131427576. So
     * the relative-time strings are numbered from month_ago to just in increasing order, 576 to
     * 580. offline (582), device_offline (583) and device_none_account (584) sit just above
     * online.
     */
    public static final int offline = 2131427582;
    public static final int online = 2131427581;
    public static final int just = 2131427580;
    public static final int min_ago = 2131427579;
    public static final int hour_ago = 2131427578;
    public static final int day_ago = 2131427577;
    public static final int month_ago = 2131427576;
    public static final int adding_device = 2131427706;
    public static final int ignore = 2131427602;
    public static final int account_init_waiting = 2131427641;
    /**
     * From colon (681) down to luminance (669), the values fall by one per line, with contrast
     * (670) declared after luminance. definition1 to definition3 take 666 to 668, just below
     * luminance, and sun starts at 682, just above colon.
     */
    public static final int colon = 2131427681;
    public static final int min = 2131427680;
    public static final int hour = 2131427679;
    public static final int sensitivity = 2131427678;
    public static final int protect_time = 2131427676;
    public static final int protect_area = 2131427677;
    public static final int cover_protect = 2131427675;
    public static final int move_protect = 2131427674;
    public static final int restore_default = 2131427673;
    public static final int definition = 2131427672;
    public static final int saturability = 2131427671;
    public static final int luminance = 2131427669;
    public static final int contrast = 2131427670;
    public static final int definition1 = 2131427666;
    public static final int definition2 = 2131427667;
    public static final int definition3 = 2131427668;
    /**
     * The sip fields fill 2131427630 to 2131427640 but are declared in two places.
     * sip_processing_waiting (630), sip_unauthorized (631) and sip_service_unavailable (638)
     * appear much further down, and the rest are here. account_init_waiting (641) and
     * opening_wifi_waiting (642) continue the range.
     */
    public static final int sip_offline = 2131427632;
    public static final int sip_server_not_found = 2131427633;
    public static final int sip_proxy_authentication_required = 2131427634;
    public static final int sip_request_timeout = 2131427635;
    public static final int sip_device_busy = 2131427636;
    public static final int sip_request_terminated = 2131427637;
    public static final int sip_serve_error = 2131427639;
    public static final int sip_init_waiting = 2131427640;
    public static final int send_fail = 2131427616;
    public static final int oauth_watch = 2131427551;
    public static final int barcode_link = 2131427828;
    public static final int barcode_link_tip = 2131427829;
    public static final int hear_device_voice = 2131427830;
    public static final int device_start_tip = 2131427825;
    /**
     * socket_success (2131427772) and socket_not_one_lan (773) open a range that reaches
     * socket_eof (778). socket_unknown_exception (774), socket_invalid_appsecret (775) and
     * socket_low_version (776) are declared elsewhere in the class. gesture_firstpwd begins right
     * after, at 779.
     */
    public static final int socket_not_one_lan = 2131427773;
    public static final int socket_success = 2131427772;
    public static final int socket_eof = 2131427778;
    public static final int socket_invalid_io = 2131427777;
    public static final int login_outtime_auto_relogin = 2131427553;
    /**
     * exception_flight_mode (955), error_no_sdcard (956) and exception_file_exist (957) sit just
     * below exception_invalid_request (958). unknown_error is 961, between exception_502 (960) and
     * exception_1001 (962). So the numbers in these names cannot be used to order or find the
     * fields.
     */
    public static final int error_no_sdcard = 2131427956;
    public static final int exception_flight_mode = 2131427955;
    public static final int exception_file_exist = 2131427957;
    public static final int unknown_error = 2131427961;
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
    public static final int exception_1111 = 2131427974;
    public static final int exception_1126 = 2131427975;
    public static final int exception_2020 = 2131427977;
    public static final int exception_2021 = 2131427978;
    public static final int action_block = 2131427562;
    public static final int action_move = 2131427561;
    public static final int action_unknown = 2131427563;
    public static final int alarm_msg = 2131427366;
    public static final int alarm_push_msg = 2131427566;
    public static final int already_latest = 2131427648;
    public static final int already_notice_fireware_update = 2131427643;
    public static final int back_home = 2131427902;
    public static final int barcode_config = 2131427909;
    public static final int barcode_show_tips = 2131427874;
    public static final int barcode_type_add = 2131427893;
    public static final int bind_email_success = 2131427725;
    public static final int bind_mailbox = 2131427724;
    public static final int bind_user = 2131427888;
    public static final int binding_add = 2131427607;
    public static final int binding_delete = 2131427608;
    public static final int binding_response_accept = 2131427606;
    public static final int binding_response_decline = 2131427605;
    public static final int camera_config_wifi_success = 2131427911;
    public static final int can_update_to = 2131427649;
    public static final int cancle = 2131427481;
    public static final int click_device_set_button = 2131427884;
    public static final int click_device_sys_button = 2131427885;
    public static final int cmic01name = 2131427329;
    public static final int cmic03name = 2131427330;
    public static final int come_from = 2131427560;
    public static final int config_edit_dev_area = 2131427980;
    public static final int config_edit_dev_area_type_other_default = 2131427979;
    public static final int config_same_wifi = 2131427912;
    public static final int config_wifi_network = 2131427886;
    public static final int delete_all_alarm_msg = 2131427369;
    public static final int delete_all_oauth_msg = 2131427370;
    public static final int delete_all_success = 2131427373;
    public static final int delete_auth = 2131427663;
    public static final int delete_failed = 2131427372;
    public static final int delete_success = 2131427371;
    public static final int device_auth_before = 2131427556;
    public static final int device_edit_meta_success = 2131427457;
    public static final int device_link_longtime = 2131427570;
    public static final int device_name = 2131427698;
    public static final int device_need_wifi = 2131427544;
    public static final int device_offline = 2131427583;
    public static final int device_setting_process = 2131427661;
    public static final int device_unbind_success = 2131427458;
    public static final int empty_album_string = 2131427565;
    public static final int empty_string = 2131427564;
    public static final int exit_config = 2131427908;
    public static final int file_error = 2131427664;
    public static final int filtering = 2131427709;
    public static final int function_setting = 2131427360;
    public static final int get_remoteip_success_setting_wifi = 2131427555;
    public static final int getip_success_get_linkinfo = 2131427540;
    public static final int getready_ok = 2131427898;
    public static final int have_not_read_infos = 2131427368;
    public static final int i_know = 2131427875;
    public static final int input_device_id = 2131427492;
    public static final int input_oauth_accoount = 2131427611;
    public static final int input_wifi_name_pwd = 2131427571;
    public static final int input_wifi_pwd = 2131427490;
    public static final int is_exit_current_config = 2131427907;
    public static final int is_update = 2131427628;
    public static final int lan_device = 2131427349;
    public static final int lan_request = 2131427662;
    public static final int link_camera_success_get_remoteip = 2131427557;
    public static final int linking_to_camera = 2131427549;
    public static final int msg_camera_framework_bug = 2131427450;
    public static final int msg_invalid_value = 2131427627;
    public static final int network_protect_info = 2131427466;
    public static final int next_step = 2131427504;
    public static final int no_oauth_request = 2131427614;
    public static final int not_support_device = 2131427901;
    public static final int notice_fireware_fail = 2131427645;
    public static final int oauth = 2131427585;
    public static final int oauth_msg = 2131427367;
    public static final int oauth_request_fail = 2131427615;
    public static final int oauth_send_fail = 2131427617;
    public static final int oauth_send_success = 2131427586;
    public static final int oauth_username_no_exist = 2131427609;
    public static final int oauth_username_unknown = 2131427610;
    public static final int official_website = 2131427618;
    public static final int official_website_url = 2131427620;
    public static final int official_website_url_simple = 2131427619;
    public static final int open_wifi = 2131427820;
    public static final int opening_wifi_waiting = 2131427642;
    public static final int optional_network = 2131427652;
    /**
     * The 39 preferences fields are declared in alphabetical order, and their values rise by one
     * from 2131427915 to 2131427953 in that same order. For example, preferences_decode_QR_title
     * is 2131427928, the fourteenth entry. cancel_authorization holds 914, just below, and
     * sina_url holds 954, just above.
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
    /**
     * The four pull_to_refresh labels take 2131427572 to 2131427575 in the order pull, release,
     * refreshing, tap. Their declaration order is different: release is declared after refreshing.
     * month_ago follows by value at 576.
     */
    public static final int pull_to_refresh_pull_label = 2131427572;
    public static final int pull_to_refresh_refreshing_label = 2131427574;
    public static final int pull_to_refresh_release_label = 2131427573;
    public static final int pull_to_refresh_tap_label = 2131427575;
    public static final int query_device_now = 2131427877;
    public static final int query_fireware_fail = 2131427644;
    /**
     * The three regex_pwd fields are declared in falling order, but by value regex_pwd_range is
     * 528, regex_pwd_conti is 529 and regex_pwd_all_equal is 530.
     */
    public static final int regex_pwd_all_equal = 2131427530;
    public static final int regex_pwd_conti = 2131427529;
    public static final int regex_pwd_range = 2131427528;
    public static final int register_server = 2131427887;
    public static final int request_auth = 2131427765;
    public static final int request_view = 2131427873;
    public static final int reset_device_set_tips = 2131427896;
    public static final int reset_device_sys_tips = 2131427897;
    public static final int restart_device = 2131427654;
    public static final int retry_add = 2131427895;
    public static final int retry_config_wifi_tips = 2131427889;
    public static final int scan_result = 2131427906;
    public static final int scan_success_processing = 2131427629;
    public static final int search_wifi = 2131427910;
    public static final int share_already = 2131427797;
    public static final int share_device = 2131427913;
    public static final int sina = 2131427621;
    public static final int sina_url = 2131427954;
    public static final int sip_processing_waiting = 2131427630;
    public static final int sip_service_unavailable = 2131427638;
    public static final int sip_unauthorized = 2131427631;
    public static final int socket_invalid_appsecret = 2131427775;
    public static final int socket_low_version = 2131427776;
    public static final int socket_unknown_exception = 2131427774;
    public static final int timezone_setting = 2131427657;
    public static final int unbind_auth_device = 2131427665;
    public static final int unbind_device = 2131427472;
    public static final int use_third_account = 2131427651;
    public static final int user_account_register_fail = 2131427558;
    public static final int username = 2131427469;
    public static final int video_invert = 2131427712;
    public static final int weixin = 2131427622;

    /**
     * The constructor is public with an empty body, so the final class can still be instantiated.
     * An instance carries nothing, since every member of the class is static, and callers get the
     * same values through the class name without an instance.
     */
    public StringResourceIds() {

    }
}
