/*
 * Lists the four swipe directions plus none, for no slide.
 */
package com.talletro.icam.view.device;

public enum SlideDirection {
    up, down, left, right, none;
}
