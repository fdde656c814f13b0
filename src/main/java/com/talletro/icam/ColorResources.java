/*
 * Holds named int constants for colors as public static final fields, with no methods or instance
 * state; callers read a field by name. Fields are laid out by name, capitalised names first, so
 * their values are not in numeric order. Five of them are assigned in the static block at the end
 * rather than inline.
 */
package com.talletro.icam;

public final class ColorResources {
    
    /**
     * Position in this list says nothing about value: Azure, declared after AliceBlue, holds
     * 2131230827, one below AliceBlue's 2131230828. Code must therefore look colors up by name,
     * never by position or by arithmetic on a neighbour's value.
     */
    public static final int AliceBlue = 2131230828;
    public static final int AntiqueWhite = 2131230829;
    public static final int Aquamarine = 2131230830;
    public static final int Azure = 2131230827;
    public static final int Beige = 2131230831;
    public static final int Bisque = 2131230836;
    public static final int BlanchedAlmond = 2131230837;
    public static final int BlueViolet = 2131230834;
    public static final int Brown = 2131230833;
    public static final int BurlyWood = 2131230832;
    public static final int CadetBlue = 2131230843;
    public static final int Chartreuse = 2131230844;
    public static final int Chocolate = 2131230840;
    public static final int Coral = 2131230839;
    public static final int CornflowerBlue = 2131230842;
    public static final int Cornsilk = 2131230838;
    public static final int Crimson = 2131230841;
    /**
     * The Dark, Light and Medium names hold three contiguous runs of values: 2131230788 to
     * 2131230804, 2131230805 to 2131230817, and 2131230818 to 2131230826. Within each run the
     * alphabetical order shown here differs from the numeric one.
     */
    public static final int DarkBlue = 2131230792;
    public static final int DarkCyan = 2131230789;
    public static final int DarkGoldenrod = 2131230803;
    public static final int DarkGray = 2131230802;
    public static final int DarkGreen = 2131230790;
    public static final int DarkKhaki = 2131230804;
    public static final int DarkMagenta = 2131230796;
    public static final int DarkOliveGreen = 2131230798;
    public static final int DarkOrange = 2131230793;
    public static final int DarkOrchid = 2131230794;
    public static final int DarkRed = 2131230797;
    public static final int DarkSalmon = 2131230791;
    public static final int DarkSeaGreen = 2131230801;
    public static final int DarkSlateBlue = 2131230800;
    public static final int DarkSlateGray = 2131230799;
    public static final int DarkTurquoise = 2131230788;
    public static final int DarkViolet = 2131230795;
    public static final int DeepPink = 2131230845;
    public static final int DeepSkyBlue = 2131230846;
    public static final int DimGray = 2131230847;
    public static final int DodgerBlue = 2131230848;
    public static final int FireBrick = 2131230852;
    public static final int FloralWhite = 2131230851;
    public static final int ForestGreen = 2131230850;
    /**
     * Fuchsia (2131230853) and the lowercase fuchsia further down (2131230849) are separate
     * fields, because Java names are case-sensitive. Picking the wrong case still compiles but
     * yields a different value.
     */
    public static final int Fuchsia = 2131230853;
    public static final int Gainsboro = 2131230858;
    public static final int GhostWhite = 2131230859;
    public static final int Gold = 2131230854;
    public static final int Goldenrod = 2131230857;
    public static final int GreenYellow = 2131230855;
    public static final int Honeydew = 2131230860;
    public static final int HotPink = 2131230861;
    public static final int IndianRed = 2131230864;
    public static final int Indigo = 2131230862;
    public static final int Ivory = 2131230863;
    public static final int Khaki = 2131230865;
    public static final int Lavender = 2131230871;
    public static final int LavenderBlush = 2131230868;
    public static final int LawnGreen = 2131230867;
    public static final int LemonChiffon = 2131230870;
    public static final int LightBlue = 2131230807;
    public static final int LightCoral = 2131230811;
    public static final int LightCyan = 2131230810;
    public static final int LightGoldenrodYellow = 2131230817;
    public static final int LightGreen = 2131230815;
    public static final int LightGrey = 2131230805;
    public static final int LightPink = 2131230808;
    public static final int LightSalmon = 2131230809;
    public static final int LightSeaGreen = 2131230813;
    public static final int LightSkyBlue = 2131230812;
    public static final int LightSlateGray = 2131230814;
    public static final int LightSteelBlue = 2131230806;
    public static final int LightYellow = 2131230816;
    public static final int LimeGreen = 2131230872;
    public static final int Linen = 2131230869;
    public static final int Magenta = 2131230877;
    /**
     * Maroon holds 2131230875 while lowercase maroon holds 2131230873, another pair that differs
     * only by case.
     */
    public static final int Maroon = 2131230875;
    public static final int MediumAquamarine = 2131230819;
    public static final int MediumBlue = 2131230823;
    public static final int MediumOrchid = 2131230821;
    public static final int MediumPurple = 2131230822;
    public static final int MediumSeaGreen = 2131230825;
    public static final int MediumSlateBlue = 2131230818;
    public static final int MediumSpringGreen = 2131230826;
    public static final int MediumTurquoise = 2131230824;
    public static final int MediumVioletRed = 2131230820;
    public static final int MidnightBlue = 2131230878;
    public static final int MintCream = 2131230876;
    public static final int MistyRose = 2131230879;
    public static final int Moccasin = 2131230874;
    public static final int NavajoWhite = 2131230881;
    public static final int OldLace = 2131230885;
    public static final int OliveDrab = 2131230883;
    /**
     * Orange, at 2131230787, is the lowest value among the capitalised names and directly follows
     * the lowercase teal at 2131230786.
     */
    public static final int Orange = 2131230787;
    public static final int OrangeRed = 2131230884;
    public static final int Orchid = 2131230886;
    public static final int PaleGoldenrod = 2131230890;
    public static final int PaleGreen = 2131230893;
    public static final int PaleTurquoise = 2131230895;
    public static final int PaleVioletRed = 2131230891;
    public static final int PapayaWhip = 2131230896;
    public static final int PeachPuff = 2131230887;
    public static final int Peru = 2131230889;
    public static final int Pink = 2131230888;
    public static final int Plum = 2131230892;
    public static final int PowderBlue = 2131230894;
    public static final int RosyBrown = 2131230898;
    public static final int RoyalBlue = 2131230897;
    public static final int SaddleBrown = 2131230909;
    public static final int Salmon = 2131230910;
    public static final int SandyBrown = 2131230911;
    public static final int SeaGreen = 2131230905;
    public static final int Seashell = 2131230900;
    public static final int Sienna = 2131230902;
    public static final int SkyBlue = 2131230904;
    public static final int SlateBlue = 2131230908;
    public static final int SlateGray = 2131230907;
    public static final int Snow = 2131230901;
    public static final int SpringGreen = 2131230903;
    public static final int SteelBlue = 2131230906;
    public static final int Tan = 2131230914;
    public static final int Thistle = 2131230912;
    public static final int Tomato = 2131230915;
    public static final int Turquoise = 2131230913;
    public static final int Violet = 2131230917;
    public static final int Wheat = 2131230919;
    public static final int WhiteSmoke = 2131230918;
    public static final int YellowGreen = 2131230920;
    /**
     * Lowercase names start here, mixing single color words with longer compound names; like the
     * block above, they are sorted by name only.
     */
    public static final int android_green = 2131230769;
    /**
     * aqua (2131230835) is not next to Aquamarine (2131230830) in value, so a shared prefix does
     * not imply neighbouring values.
     */
    public static final int aqua = 2131230835;
    public static final int background = 2131230732;
    public static final int background01 = 2131230739;
    /**
     * black is left blank here and assigned in the static block, so it is not a compile-time
     * constant. It is not inlined into other classes, cannot be a switch case label or annotation
     * value, and reading it forces this class to initialise. The same holds for transparent, white
     * and the two wifi_setting fields.
     */
    public static final int black;
    public static final int blue = 2131230784;
    /**
     * The six btn_rect fields occupy 2131230749 to 2131230754: the solids in the order normal,
     * pressed, focused, then the strokes in the order focused, normal, pressed. The v2_btn_rect
     * group repeats that order 197 higher, so normal_solid 2131230749 corresponds to v2
     * normal_solid 2131230946.
     */
    public static final int btn_rect_color_focused_solid = 2131230751;
    public static final int btn_rect_color_focused_stroke = 2131230752;
    public static final int btn_rect_color_normal_solid = 2131230749;
    public static final int btn_rect_color_normal_stroke = 2131230753;
    public static final int btn_rect_color_pressed_solid = 2131230750;
    public static final int btn_rect_color_pressed_stroke = 2131230754;
    public static final int comfort_blue = 2131230738;
    public static final int contents_text = 2131230759;
    public static final int control_color = 2131230731;
    public static final int cyanine_color = 2131230938;
    public static final int cyanine_press_color = 2131230939;
    public static final int dark_huise = 2131230727;
    public static final int delete_color = 2131230923;
    public static final int delete_press_color = 2131230924;
    public static final int divider_color = 2131230746;
    public static final int encode_view = 2131230760;
    public static final int fuchsia = 2131230849;
    /**
     * gray (2131230856) is distinct from the capitalised DimGray (2131230847); no capitalised
     * field named plainly Gray exists in this class.
     */
    public static final int gray = 2131230856;
    public static final int green = 2131230783;
    public static final int grey_1 = 2131230735;
    public static final int grey_2 = 2131230736;
    public static final int grey_pulllisthead_bg = 2131230730;
    public static final int head_color = 2131230922;
    public static final int huise = 2131230726;
    public static final int img_divider = 2131230755;
    public static final int img_divider_full = 2131230756;
    /**
     * lime holds 2131230866 and LimeGreen 2131230872, while win8_lime further down is a third,
     * separate field at 2131230773.
     */
    public static final int lime = 2131230866;
    public static final int link_color = 2131230745;
    public static final int login_color = 2131230733;
    public static final int login_color_new = 2131230734;
    public static final int login_color_pressed = 2131230728;
    public static final int maroon = 2131230873;
    public static final int navy = 2131230880;
    public static final int olive = 2131230882;
    public static final int pic_back_color = 2131230747;
    public static final int pic_title_color = 2131230748;
    public static final int possible_result_points = 2131230761;
    public static final int purple = 2131230916;
    public static final int red = 2131230782;
    public static final int red_delete = 2131230737;
    public static final int result_minor_text = 2131230762;
    public static final int result_points = 2131230763;
    public static final int result_text = 2131230764;
    public static final int result_view = 2131230765;
    /**
     * The selector_ fields run consecutively from 2131231054 to 2131231064, in the same order as
     * their names, and hold the highest values in this class.
     */
    public static final int selector_btn_color_v2 = 2131231054;
    public static final int selector_color_cb_weekday = 2131231055;
    public static final int selector_common_color = 2131231056;
    public static final int selector_cyanine_color = 2131231057;
    public static final int selector_drawer_menu = 2131231058;
    public static final int selector_login_color = 2131231059;
    public static final int selector_main_bottom = 2131231060;
    public static final int selector_msg_choose_color = 2131231061;
    public static final int selector_textview_color = 2131231062;
    public static final int selector_v2_play_video_btn_text_color = 2131231063;
    public static final int selector_v2_wifi_config_color = 2131231064;
    public static final int silver = 2131230899;
    public static final int status_text = 2131230766;
    public static final int teal = 2131230786;
    public static final int theme_bgcolor = 2131230743;
    public static final int theme_btn_color = 2131230740;
    public static final int theme_btn_color_disable = 2131230742;
    public static final int theme_btn_color_pressed = 2131230741;
    public static final int time_axis = 2131230921;
    public static final int title_bar_background = 2131230744;
    public static final int title_bar_textcolor = 2131230729;
    /**
     * transparent, assigned 2131230720 in the static block, is the smallest value here. The
     * transparent variants follow it one apart: low 2131230721, deep 2131230722, deeper
     * 2131230723, black 2131230724, white 2131230725.
     */
    public static final int transparent;
    public static final int transparent_black = 2131230724;
    public static final int transparent_deep = 2131230722;
    public static final int transparent_deeper = 2131230723;
    public static final int transparent_low = 2131230721;
    public static final int transparent_white = 2131230725;
    /**
     * The v2_ fields hold values from 2131230925 to 2131230954, interleaved with the wifi_setting
     * pair at 2131230936 and 2131230937 and with cyanine_color at 2131230938. Their listing order
     * differs from their values; for example, v2_background_color (2131230942) is listed before
     * v2_btn_bg (2131230930).
     */
    public static final int v2_background_color = 2131230942;
    public static final int v2_btn_bg = 2131230930;
    public static final int v2_btn_green_color = 2131230945;
    public static final int v2_btn_noraml_color = 2131230943;
    public static final int v2_btn_press_color = 2131230944;
    public static final int v2_btn_rect_color_focused_solid = 2131230948;
    public static final int v2_btn_rect_color_focused_stroke = 2131230949;
    public static final int v2_btn_rect_color_normal_solid = 2131230946;
    public static final int v2_btn_rect_color_normal_stroke = 2131230950;
    public static final int v2_btn_rect_color_pressed_solid = 2131230947;
    public static final int v2_btn_rect_color_pressed_stroke = 2131230951;
    public static final int v2_btn_text_color = 2131230931;
    public static final int v2_button_click_color = 2131230941;
    public static final int v2_delete_oauth_bg = 2131230934;
    public static final int v2_delete_oauth_pressed = 2131230935;
    public static final int v2_login_color = 2131230928;
    public static final int v2_login_color_pressed = 2131230929;
    public static final int v2_normal_color = 2131230940;
    public static final int v2_offline_bg = 2131230933;
    public static final int v2_offline_color = 2131230932;
    public static final int v2_text_gray_1_color = 2131230953;
    public static final int v2_text_orange_1_color = 2131230954;
    public static final int v2_text_special_show_color = 2131230952;
    public static final int v2_theme_color = 2131230925;
    public static final int v2_theme_color_dark = 2131230927;
    public static final int v2_theme_color_tran = 2131230926;
    public static final int viewfinder_laser = 2131230767;
    public static final int viewfinder_mask = 2131230768;
    /**
     * white is another field assigned at run time, given 2131230780 in the static block, which
     * places it between win8_green (2131230779) and black (2131230781).
     */
    public static final int white;
    public static final int white_normal = 2131230757;
    public static final int white_pressed = 2131230758;
    /**
     * Both wifi_setting fields are assigned in the static block, to 2131230936 and 2131230937,
     * which falls between v2_delete_oauth_pressed and cyanine_color.
     */
    public static final int wifi_setting_gray;
    public static final int wifi_setting_theme;
    /**
     * The ten win8_ fields fill 2131230770 to 2131230779 with no gaps, though not in the
     * alphabetical order shown; win8_magenta holds the lowest value.
     */
    public static final int win8_blue = 2131230777;
    public static final int win8_brown = 2131230774;
    public static final int win8_green = 2131230779;
    public static final int win8_lime = 2131230773;
    public static final int win8_magenta = 2131230770;
    public static final int win8_orange = 2131230776;
    public static final int win8_pink = 2131230775;
    public static final int win8_purple = 2131230771;
    public static final int win8_red = 2131230778;
    public static final int win8_teal = 2131230772;
    public static final int yellow = 2131230785;

    static {
        // The JVM runs this block once, during class initialisation, which completes before any
        // other class can read these five fields. After that, their values never change.
        black = 2131230781;
        transparent = 2131230720;
        white = 2131230780;
        wifi_setting_gray = 2131230936;
        wifi_setting_theme = 2131230937;
    }
}
