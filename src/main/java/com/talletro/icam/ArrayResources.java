/*
 * Holds four named int constants for arrays; timezone gets its value in the static block, the
 * other three inline.
 */
package com.talletro.icam;

public final class ArrayResources {
    
    public static final int country_codes = 2131165184;
    public static final int preferences_front_light_options = 2131165186;
    public static final int preferences_front_light_values = 2131165185;
    public static final int timezone;

    static {
        timezone = 2131165187;
    }
    
}
