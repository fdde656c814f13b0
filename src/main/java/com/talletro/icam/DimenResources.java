/*
 * Holds named int constants for dimensions as public static final fields, with no methods or
 * instance state. Fields are listed mostly in ascending value order, and six blank finals receive
 * their values in the static block at the end.
 */
package com.talletro.icam;

public final class DimenResources {
    
    public static final int activity_horizontal_margin = 2131296262;
    public static final int activity_vertical_margin = 2131296263;
    /**
     * The margin_ fields take 2131296256 through 2131296260 in declaration order, with
     * margin_normal's 2131296258 supplied by the static block. The activity_horizontal_margin and
     * activity_vertical_margin fields listed above them hold later values, 2131296262 and
     * 2131296263.
     */
    public static final int margin_heigh_big = 2131296256;
    public static final int margin_big = 2131296257;
    public static final int margin_normal;
    public static final int margin_little = 2131296259;
    public static final int margin_xlarge = 2131296260;
    /**
     * Because this field is blank here, title_bar_height (set to 2131296264 below) is read at run
     * time rather than inlined. It also cannot appear where Java demands a constant expression,
     * such as a case label.
     */
    public static final int title_bar_height;
    public static final int red_circle_width = 2131296261;
    /**
     * pagerview_margin, assigned 2131296299 in the static block, falls numerically between
     * video_control_height (2131296298) and image_thumbnail_size (2131296300), far from its place
     * in this list.
     */
    public static final int pagerview_margin;
    public static final int title_bar_textsize = 2131296265;
    public static final int textsize_menu = 2131296266;
    public static final int textsize_small = 2131296267;
    public static final int textsize_middle = 2131296268;
    public static final int textsize_large = 2131296269;
    public static final int textsize_super_large = 2131296270;
    public static final int btn_height_min = 2131296271;
    public static final int btn_height = 2131296272;
    public static final int default_margin_top = 2131296273;
    public static final int edittext_height = 2131296274;
    public static final int btn_padding_left = 2131296275;
    public static final int btn_padding_top = 2131296276;
    public static final int btn_padding_right = 2131296277;
    public static final int btn_padding_bottom = 2131296278;
    public static final int btn_radius = 2131296279;
    public static final int btn_radius_min = 2131296280;
    public static final int dp_300 = 2131296281;
    public static final int item_album_height = 2131296282;
    public static final int swip_btn_width = 2131296283;
    public static final int msg_line_height = 2131296284;
    public static final int device_item_height = 2131296285;
    public static final int device_item_width = 2131296286;
    public static final int pic_height = 2131296287;
    public static final int device_item_title_height = 2131296288;
    public static final int device_item_size_dia = 2131296289;
    public static final int device_item_size_dia_margin = 2131296290;
    public static final int about_us_height = 2131296291;
    public static final int dialog_width = 2131296292;
    public static final int dialog_content_height = 2131296293;
    public static final int flash_margin_top = 2131296294;
    public static final int menu_height = 2131296295;
    public static final int definition_width = 2131296296;
    /**
     * definition_height and video_control_height take 2131296297 and 2131296298 from the static
     * block, directly after definition_width at 2131296296.
     */
    public static final int definition_height;
    public static final int video_control_height;
    public static final int image_thumbnail_size = 2131296300;
    public static final int image_thumbnail_spacing = 2131296301;
    public static final int device_list_padding = 2131296302;
    public static final int wifi_flow_height = 2131296303;
    public static final int barcode_magin_large = 2131296304;
    public static final int barcode_magin_small = 2131296305;
    public static final int common_normal_left_right_margin = 2131296306;
    public static final int common_normal_top_end_margin = 2131296307;
    public static final int v2_biggest_size = 2131296308;
    public static final int v2_big_size = 2131296309;
    public static final int v2_normal_size = 2131296310;
    public static final int v2_small_size = 2131296311;
    public static final int v2_body_margin_top = 2131296312;
    /**
     * This field is also assigned in the static block, to 2131296313, one above v2_body_margin_top
     * and one below v2_config_wifi_prog_height.
     */
    public static final int v2_config_wifi_prog_left_right_margin;
    public static final int v2_config_wifi_prog_height = 2131296314;
    public static final int v2_config_wifi_left_draw_width = 2131296315;
    public static final int v2_config_wifi_right_draw_width = 2131296316;
    public static final int v2_config_wifi_step_height = 2131296317;
    public static final int v2_request_view_height = 2131296318;
    /**
     * item_album_heght is a separate field from item_album_height (2131296282) and holds its own
     * value, 2131296319, so the two names are not interchangeable.
     */
    public static final int item_album_heght = 2131296319;

    static {
        // Runs once at class initialisation and fills in the six blank finals declared above, in
        // an order unrelated to their declarations; none of these six is a compile-time constant.
        definition_height = 2131296297;
        margin_normal = 2131296258;
        pagerview_margin = 2131296299;
        title_bar_height = 2131296264;
        v2_config_wifi_prog_left_right_margin = 2131296313;
        video_control_height = 2131296298;
    }
}
