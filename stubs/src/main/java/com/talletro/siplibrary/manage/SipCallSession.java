/*
 * Stand-in for the SIP library's call state (outside code that no registry serves), as the
 * library hands it on in its CALL_CHANGED broadcast under the extra "call_info".
 */
package com.talletro.siplibrary.manage;

import android.os.Parcel;
import android.os.Parcelable;

public class SipCallSession implements Parcelable {
    /** Call states: the call is up, or it has ended. */
    public static final int CONFIRMED = 5;
    public static final int DISCONNECTED = 6;
    /** Media states: none, active. */
    public static final int MEDIA_NONE = 0;
    public static final int MEDIA_ACTIVE = 1;

    private final int callId;
    private final int callState;
    private final int mediaStatus;
    private final int lastStatusCode;
    private final boolean hasVideo;
    private final String remoteContact;

    public SipCallSession(int callId, int callState, int mediaStatus, int lastStatusCode,
            boolean hasVideo, String remoteContact) {
        this.callId = callId;
        this.callState = callState;
        this.mediaStatus = mediaStatus;
        this.lastStatusCode = lastStatusCode;
        this.hasVideo = hasVideo;
        this.remoteContact = remoteContact;
    }

    public int getCallId() {
        return callId;
    }

    public int getCallState() {
        return callState;
    }

    public int getMediaStatus() {
        return mediaStatus;
    }

    public int getLastStatusCode() {
        return lastStatusCode;
    }

    /** Whether the call is up (not ended). */
    public boolean isActive() {
        return callState != DISCONNECTED;
    }

    public boolean mediaHasVideo() {
        return hasVideo;
    }

    public String getRemoteContact() {
        return remoteContact;
    }

    @Override
    public String toString() {
        return "call " + callId + " state " + callState + " media " + mediaStatus + " code " + lastStatusCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(callId);
        out.writeInt(callState);
        out.writeInt(mediaStatus);
        out.writeInt(lastStatusCode);
        out.writeInt(hasVideo ? 1 : 0);
        out.writeString(remoteContact);
    }

    public static final Creator<SipCallSession> CREATOR = new Creator<SipCallSession>() {
        public SipCallSession createFromParcel(Parcel in) {
            return new SipCallSession(in.readInt(), in.readInt(), in.readInt(), in.readInt(),
                    in.readInt() == 1, in.readString());
        }

        public SipCallSession[] newArray(int size) {
            return new SipCallSession[size];
        }
    };
}
