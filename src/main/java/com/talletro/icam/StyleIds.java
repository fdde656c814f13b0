/*
 * Maps style names to int identifiers sharing the high half 0x7f0c. The entries are not in numeric
 * order, yet the 57 values cover every number from 0x7f0c0000 to 0x7f0c0038 exactly once. A new
 * distinct value would therefore be 0x7f0c0039 or above. These are compile-time constants inlined
 * into callers, so a caller sees a changed value only after it is recompiled.
 */
package com.talletro.icam;

public final class StyleIds {
    
	/**
	 * These first ten are grouped by name, not by value: add_device is 0x7f0c0024, while dialog,
	 * further down, is 0x7f0c001f.
	 */
	public static final int add_device = 0x7f0c0024;
	public static final int add_device_edittext = 0x7f0c0025;
	public static final int progerssbar_horizontal_rect = 0x7f0c0027;
	public static final int tv_msg_click = 0x7f0c0028;
	public static final int alertDialog=0x7f0c0021;
	public static final int alertDialogFullScreen=0x7f0c0022;
	public static final int alertDialogIosAlert=0x7f0c0023;
	public static final int dialog = 0x7f0c001f;
	public static final int dialog_loading = 0x7f0c0020;
	public static final int checkbox_normal=0x7f0c0016;
	
	/**
	 * The setting_ shapes here take 0x7f0c000a to 0x7f0c000c, while setting_middle_shape
	 * (0x7f0c0009) and setting_top_shape (0x7f0c0008) are listed at the end of the class.
	 */
	public  static final int setting_arrow = 0x7f0c000e;
	public static final int setting_bottom_shape = 0x7f0c000a;
	public static final int setting_all_shape = 0x7f0c000b;
	public static final int setting_all_shape_logout= 0x7f0c000c;
	public static final int setting_item_single_textview = 0x7f0c0017;
	
	/**
	 * The six img_divider variants hold the unbroken run 0x7f0c000f to 0x7f0c0014, though they are
	 * not listed in that order.
	 */
	public static final int img_divider_full=0x7f0c0013;
	public static final int img_divider=0x7f0c000f;
	public static final int img_divider_vertical=0x7f0c0010;
	public static final int img_divider_vertical_v2=0x7f0c0011;
	public static final int img_divider_vertical_checkbox=0x7f0c0012;
	public static final int img_divider_video=0x7f0c0014;
	
	public static final int cb_weekday=0x7f0c002f;
	
	public static final int ll_divider=0x7f0c002e;
	
	public static final int btn_blue_normal=0x7f0c0019;
	public static final int v2_normal_text_style=0x7f0c0033;
	
	public static final int v2_normal_little_text_style=0x7f0c0034;
	public static final int v2_btn_normal_style=0x7f0c0035;
	
	public static final int v2_normal_shape=0x7f0c0036;

	/**
	 * From here the names run roughly alphabetically, uppercase first, while the values interleave
	 * with those above; for example, Anamation (0x7f0c001b) falls between btn_delete (0x7f0c001a)
	 * and Anamation_Dialog (0x7f0c001c).
	 */
	public static final int Anamation = 0x7f0c001b;
	public static final int Anamation_Activity = 0x7f0c001e;
	public static final int Anamation_Dialog = 0x7f0c001c;
	public static final int Anamation_DialogIOSAlert = 0x7f0c001d;
	public static final int AppBaseTheme = 0x7f0c0000;
	public static final int AppStartTheme = 0x7f0c0002;
	public static final int AppTheme = 0x7f0c0001;
	public static final int SeekBar = 0x7f0c002c;
	public static final int SeekBar_mini = 0x7f0c002d;
	public static final int Theme = 0x7f0c0037;
	public static final int Theme_Activity = 0x7f0c0038;
	public static final int UpdateDialog = 0x7f0c0003;
	public static final int bottom_menu_fade = 0x7f0c002a;
	public static final int bottom_menu_pop = 0x7f0c0029;
	public static final int bottom_menu_scale = 0x7f0c002b;
	public static final int btn_cyanine_style = 0x7f0c0032;
	public static final int btn_delete = 0x7f0c001a;
	public static final int drawableleft_edittext = 0x7f0c0018;
	/**
	 * This drawer_menu differs from LayoutIds.drawer_menu, so the class prefix decides which value
	 * a caller gets.
	 */
	public static final int drawer_menu = 0x7f0c0031;
	public static final int loginEdit = 0x7f0c0004;
	public static final int main_tab_bottom = 0x7f0c0006;
	public static final int message_tab_bottom = 0x7f0c0030;
	public static final int progerssbar_horizontal = 0x7f0c0026;
	public static final int setting_icon = 0x7f0c0015;
	public static final int setting_item = 0x7f0c000d;
	public static final int setting_middle_shape = 0x7f0c0009;
	public static final int setting_title = 0x7f0c0007;
	public static final int setting_top_shape = 0x7f0c0008;
	public static final int title_font = 0x7f0c0005;
}
