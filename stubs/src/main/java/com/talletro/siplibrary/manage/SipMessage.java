/*
 * Stand-in for the SIP library's received message (outside code that no registry serves), as the
 * library hands it on in its MESSAGE_RECEIVED broadcast under the extra "SipMessage".
 */
package com.talletro.siplibrary.manage;

import android.os.Parcel;
import android.os.Parcelable;

public class SipMessage implements Parcelable {
    /** 1: an incoming request; 2: the response to a message that the app sent. */
    private final int type;
    private final String statusCode;
    private final String from;
    private final String to;
    private final String contentType;
    private final String body;

    public SipMessage(int type, String statusCode, String from, String to, String contentType, String body) {
        this.type = type;
        this.statusCode = statusCode;
        this.from = from;
        this.to = to;
        this.contentType = contentType;
        this.body = body;
    }

    public int getType() {
        return type;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getContentType() {
        return contentType;
    }

    public String getBody() {
        return body;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(type);
        out.writeString(statusCode);
        out.writeString(from);
        out.writeString(to);
        out.writeString(contentType);
        out.writeString(body);
    }

    public static final Creator<SipMessage> CREATOR = new Creator<SipMessage>() {
        public SipMessage createFromParcel(Parcel in) {
            return new SipMessage(in.readInt(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString());
        }

        public SipMessage[] newArray(int size) {
            return new SipMessage[size];
        }
    };
}
