/*
 * Stand-in for the camera cloud library's reply callback (outside code that no registry serves):
 * OnSuccess with the reply's JSON body, OnFail when no reply came.
 */
package com.talletro.routelibrary.controller;

import com.talletro.routelibrary.common.RouteCommand;
import com.talletro.routelibrary.common.RouteError;

public interface RouteCallback {
    void OnSuccess(RouteCommand command, String body);

    void OnFail(RouteCommand command, RouteError error);
}
