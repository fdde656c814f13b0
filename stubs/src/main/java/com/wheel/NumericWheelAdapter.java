/*
 * Stand-in for the wheel widget library's numeric adapter (outside code that no registry serves):
 * the whole numbers from min to max, each shown through a format such as "%02d".
 */
package com.wheel;

import java.util.Locale;

public class NumericWheelAdapter {
    private final int min;
    private final int max;
    private final String format;

    public NumericWheelAdapter(int min, int max, String format) {
        this.min = min;
        this.max = max;
        this.format = format;
    }

    public int getItemsCount() {
        return max - min + 1;
    }

    /** The text of the item at the index, or null past either end. */
    public String getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        return format == null ? Integer.toString(min + index)
                : String.format(Locale.US, format, min + index);
    }
}
