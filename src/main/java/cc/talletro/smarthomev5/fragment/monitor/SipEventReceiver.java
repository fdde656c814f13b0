/*
 * Receives broadcasts from the SIP service and drives the camera fragment's call state. A NAT_TYPE
 * broadcast stores the NAT type string on the fragment and passes an adjusted number to
 * SipAccountManager. A CALL_CHANGED broadcast first rebinds the video view on the UI thread and
 * shows a toast for the call state. It then acts on the media state: the first timeout triggers
 * onCallTimeout and a hang-up, and an active session stores the call id and reads the ICE
 * negotiation result. Success marks the call connected, cancels any pending redial and schedules
 * the call toggle. Failure redials at once, and a negotiation still in progress queues a redial
 * after 15 seconds. This state lives on the fragment, where CameraStatusHandler and
 * CallControlHandler read it.
 */
package cc.talletro.smarthomev5.fragment.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import cc.boleni.smarthomev5.R;

import com.talletro.icam.SipAccountManager;
import com.talletro.siplibrary.manage.SipManager;
import com.talletro.siplibrary.manage.SipCallSession;
import com.talletro.siplibrary.utils.SipLog;
import com.yuantuo.customview.ui.WLToast;

import org.json.JSONException;
import org.json.JSONObject;

class SipEventReceiver extends BroadcastReceiver {
    final DeviceGetWLCameraViewFragment fragment;

    SipEventReceiver(DeviceGetWLCameraViewFragment owner) {
        this.fragment = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // The NatNum extra defaults to 0 when absent.
        if (action.equals("com.talletro.siplibrary.service.NAT_TYPE")) {
            fragment.natType = intent.getStringExtra("NatType");
            if (fragment.natType != null && !fragment.natType.equals("")) {
            }
            int natNum = intent.getIntExtra("NatNum", 0);
            // Nonzero values are lowered by 4 before being passed on, so 6 becomes 2; 0 is passed
            // unchanged.
            if (natNum != 0) {
                natNum = natNum - 4;
            }
            SipAccountManager.getInstance().setStatus(natNum);
        }
        // CALL_CHANGED rebinds the video view, then handles call_info, or key_found when call_info
        // is absent.
        if (action.equals("com.talletro.siplibrary.service.CALL_CHANGED")) {
            // This is posted on every call change, before call_info is checked. CallStatusRunnable
            // reads callId when it runs, so it may use the id stored by an earlier broadcast.
            fragment.mActivity.runOnUiThread(new CallStatusRunnable(
                    fragment));
            SipCallSession callInfo = intent
                    .getParcelableExtra("call_info");
            // Defaults to -1 when the extra is absent; it is consulted only when call_info is
            // null.
            int keyFound = intent.getIntExtra("key_found", -1);
            if (callInfo != null) {
                int statusCode = callInfo.getLastStatusCode();
                // Call states -1, 1 to 4 and CONFIRMED only show a toast, with 1 to 4 and
                // CONFIRMED sharing the calling text. Other states show nothing.
                switch (callInfo.getCallState()) {
                    case -1:
                        WLToast.showToast(
                                fragment.mActivity,
                                fragment.getResources().getString(
                                        R.string.home_monitor_server_exception_error),
                                Toast.LENGTH_SHORT);
                        break;
                    case 1:
                        WLToast.showToast(
                                fragment.mActivity,
                                fragment.getResources().getString(
                                        R.string.monitor_wl_for_call_title_calling),
                                Toast.LENGTH_SHORT);
                        break;
                    case 2:
                    case 3:
                    case 4:
                        WLToast.showToast(
                                fragment.mActivity,
                                fragment.getResources().getString(
                                        R.string.monitor_wl_for_call_title_calling),
                                Toast.LENGTH_SHORT);
                        break;
                    case SipCallSession.CONFIRMED:
                        WLToast.showToast(
                                fragment.mActivity,
                                fragment.getResources().getString(
                                        R.string.monitor_wl_for_call_title_calling),
                                Toast.LENGTH_SHORT);
                        break;
                    case SipCallSession.DISCONNECTED:
                        // Hangs up before telling the user; the media switch below still runs for
                        // the same broadcast.
                        fragment.hangUp();
                        WLToast.showToast(
                                fragment.mActivity,
                                fragment.getResources().getString(
                                        R.string.home_monitor_call_disconnected_hint),
                                Toast.LENGTH_SHORT);
                        break;
                }
                // Media status is handled after the call state of the same broadcast.
                switch (callInfo.getMediaStatus()) {
                    case SipCallSession.MEDIA_NONE:
                        // Statuses 408 and 480 with no media count as timeouts. Only the count
                        // reaching exactly 1 acts, so later timeouts just increment it. A stopped
                        // fragment uses up that first timeout without acting.
                        if (statusCode == 408 || statusCode == 480) {
                            fragment.callTimeoutCount++;
                            if (fragment.callTimeoutCount == 1) {
                                if (!fragment.isStopped) {
                                    fragment.onCallTimeout();
                                    fragment.hangUp();
                                }
                            }
                        }

                        break;
                    case SipCallSession.MEDIA_ACTIVE:
                        // The session is stored on the fragment, and its id becomes callId only
                        // while the session is active. CameraStatusHandler and CallControlHandler
                        // use that id.
                        fragment.callSession = intent
                                .getParcelableExtra("call_info");
                        if (fragment.callSession.isActive()) {
                            fragment.callId = fragment.callSession.getCallId();
                            // The NAT info is a JSON string; empty info or a missing
                            // video_ICEstate leaves everything unchanged.
                            String natInfo = SipManager.getInstance().getNatInfo(
                                    fragment.callId);
                            if (!TextUtils.isEmpty(natInfo)) {
                                try {
                                    JSONObject info = new JSONObject(natInfo);
                                    SipLog.log("PlayVideo", "TextUtils.isEmpty no ");
                                    if (!info.isNull("video_ICEstate")) {
                                        SipLog.log("PlayVideo", "video_ICEstate no ");
                                        if (info.getString("video_ICEstate")
                                                .equals("Negotiation Success")) {
                                            // On negotiation success the call is marked connected
                                            // and the video view is rebound to the now-known call
                                            // id.
                                            fragment.isConnected = true;
                                            fragment.mActivity
                                                    .runOnUiThread(new CallStatusRunnable(
                                                            fragment));
                                            // Cancels any redial queued by the in-progress branch
                                            // or by a zero-traffic poll.
                                            if (fragment.statusHandler.hasMessages(5)) {
                                                fragment.statusHandler.removeMessages(5);
                                            }
                                            // Message 11 makes CallControlHandler disable the call
                                            // after 2 seconds and re-enable it 2 seconds after
                                            // that.
                                            fragment.callControlHandler
                                                    .sendEmptyMessageDelayed(
                                                            11, 2000);
                                            SipLog.log("PlayVideo",
                                                    "video_ICEstate Negotiation Success ");
                                            // Missing peers and addresses become empty strings, so
                                            // the split calls below never see null.
                                            String video_peer = info
                                                    .isNull("video_peer") ? ""
                                                    : info.getString("video_peer");
                                            String audio_peer = info
                                                    .isNull("audio_peer") ? ""
                                                    : info.getString("audio_peer");
                                            String video_addr_0_L = info
                                                    .isNull("video_addr_0_L") ? ""
                                                    : info.getString("video_addr_0_L");
                                            String video_addr_0_R = info
                                                    .isNull("video_addr_0_R") ? ""
                                                    : info.getString("video_addr_0_R");
                                            // The address checks run only when both peers are
                                            // present.
                                            if (!TextUtils.isEmpty(video_peer)
                                                    && !TextUtils
                                                    .isEmpty(audio_peer)) {
                                                // split(":")[0] keeps the part before the first
                                                // colon, so "host:5000" gives "host", and a string
                                                // without a colon is kept whole.
                                                String audio_peer_s = audio_peer
                                                        .split(":")[0];
                                                String video_peer_s = video_peer
                                                        .split(":")[0];
                                                String video_addr_0_L_s = video_addr_0_L
                                                        .split(":")[0];
                                                String video_addr_0_R_s = video_addr_0_R
                                                        .split(":")[0];
                                                SipLog.log("PlayVideo",
                                                        "video_addr_0_L:"
                                                                + video_addr_0_L_s
                                                                + ";"
                                                                + "video_addr_0_R:"
                                                                + video_addr_0_R_s
                                                                + ";"
                                                                + "audio_peer:"
                                                                + audio_peer_s
                                                                + ";"
                                                                + "video_peer:"
                                                                + video_peer_s);
                                                if (!video_addr_0_L_s
                                                        .equals(video_peer_s)) {
                                                    String firstOctet = video_addr_0_L_s
                                                            .split("\\.")[0];
                                                    if (!firstOctet.equals("10")
                                                            && !firstOctet.equals("172")) {
                                                        if (firstOctet.contains("192")) {
                                                            return;
                                                        }
                                                    } else {
                                                        return;
                                                    }
                                                } else {
                                                    return;
                                                }
                                            } else {
                                                return;
                                            }
                                        } else if (info.getString(
                                                "video_ICEstate").equals(
                                                "Negotiation Failed")) {
                                            // On negotiation failure, message 5 makes
                                            // CameraStatusHandler hang up and call again at once.
                                            fragment.statusHandler
                                                    .sendEmptyMessage(5);
                                        } else if (info.getString(
                                                "video_ICEstate").equals(
                                                "Negotiation In Progress")) {
                                            // While negotiation is still in progress, a redial is
                                            // queued for 15 seconds unless one is already pending;
                                            // a later success cancels it.
                                            if (!fragment.statusHandler
                                                    .hasMessages(5)) {
                                                fragment.statusHandler
                                                        .sendEmptyMessageDelayed(
                                                                5,
                                                                15000);
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    // Parse errors are only printed, and the connection state is
                                    // left as it was.
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        break;
                }
            } else {
                // Without call_info, a key_found extra marks the fragment connected once and
                // rebinds the video view.
                if (keyFound != -1) {
                    if (!fragment.isConnected) {
                        fragment.isConnected = true;
                        fragment.mActivity.runOnUiThread(new CallStatusRunnable(
                                fragment));
                    }
                }
            }
        }
    }
}
