/*
 * Stand-in for the HTML5+ runtime's web view (outside code that no registry serves): the activity
 * it is shown in, and the JavaScript callbacks that JSUtil.execCallback hands it.
 */
package io.dcloud.common.DHInterface;

import android.app.Activity;

public interface IWebview {

    Activity getActivity();

    /** Runs the page's callback callbackId with the message; keepCallback keeps it for more calls. */
    void onCallback(String callbackId, String message, int status, boolean keepCallback);
}
