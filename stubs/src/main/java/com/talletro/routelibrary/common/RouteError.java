/*
 * Stand-in for the camera cloud library's request error (outside code that no registry serves).
 */
package com.talletro.routelibrary.common;

public class RouteError {
    private final String message;

    public RouteError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
