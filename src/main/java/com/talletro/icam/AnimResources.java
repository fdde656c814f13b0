/*
 * Holds named int constants for animations as public static final fields, with no methods or
 * instance state, so callers read each field directly by name. Most fields get their values
 * inline, while five are assigned in the static block below.
 */
package com.talletro.icam;

public final class AnimResources {
    
    public static final int bottom_in = 2130968578;
    public static final int bottom_menu_in = 2130968579;
    public static final int bottom_menu_out = 2130968580;
    public static final int bottom_out = 2130968581;
    public static final int bottom_scale_in = 2130968582;
    public static final int bottom_scale_out = 2130968583;
    public static final int cycle_5 = 2130968584;
    public static final int dir_down = 2130968589;
    public static final int dir_left = 2130968590;
    public static final int dir_right = 2130968591;
    public static final int dir_up = 2130968592;
    public static final int fade_in = 2130968593;
    public static final int fade_out = 2130968594;
    public static final int link_phone = 2130968599;
    public static final int pb_video_loading = 2130968602;
    public static final int prog_loading = 2130968603;
    /**
     * This field is declared blank and assigned in the static initializer, so unlike its
     * neighbours it is not a compile-time constant. It cannot serve as a switch case label, and
     * reading it triggers class initialization.
     */
    public static final int push_left_in;
    public static final int push_left_out;
    public static final int push_right_in;
    public static final int push_right_out;
    public static final int rotate = 2130968616;
    public static final int shake;
    public static final int video_loading = 2130968623;
    public static final int video_loading_v2 = 2130968624;
    public static final int wifi_config_anim = 2130968625;
    public static final int zoomin = 2130968626;
    public static final int zoomout = 2130968627;

    static {
        push_left_in = 2130968609;
        push_left_out = 2130968610;
        push_right_in = 2130968611;
        push_right_out = 2130968612;
        shake = 2130968618;
    }
    
}
