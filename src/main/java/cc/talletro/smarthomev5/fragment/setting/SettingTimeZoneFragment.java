/*
 * Shows the gateway's time zone and lets the user change it. When the view is created, the label
 * first shows the phone's own whole-hour offset and a get-time-zone message goes to the current
 * gateway. The answer arrives as a FlowerEvent, and its zoneID replaces the label. Tapping the
 * zone row opens SelectTimeZomeFragment for a result, and on return the gateway is asked again so
 * the label shows any change. The auto-sync switch is read from P_KEY_TIME_ZONE_AUTO_SYNCHRONOUS
 * and starts off when that key is absent.
 */
package cc.talletro.smarthomev5.fragment.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import cc.boleni.smarthomev5.R;
import cc.talletro.smarthomev5.activity.SettingActivity;
import cc.talletro.smarthomev5.event.FlowerEvent;
import cc.talletro.smarthomev5.fragment.internal.TalletroFragment;
import cc.talletro.smarthomev5.tools.AccountManager;
import cc.talletro.smarthomev5.tools.Preference;
import cc.talletro.smarthomev5.tools.SendMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class SettingTimeZoneFragment extends TalletroFragment {
    private ToggleButton autoSyncSwitch;
    private TextView currentZoneText;
    private LinearLayout zoneListLayout;

    private void initViews(View view) {
        autoSyncSwitch = (ToggleButton) view.findViewById(R.id.setting_autoset_switch);
        // The switch starts off unless the key is stored as true. Later changes go to
        // AutoSyncSwitchListener.
        autoSyncSwitch.setChecked(Preference.getPreferences().getBoolean("P_KEY_TIME_ZONE_AUTO_SYNCHRONOUS", false));
        currentZoneText = (TextView) view.findViewById(R.id.setting_curr_zone_tv);
        zoneListLayout = (LinearLayout) view.findViewById(R.id.go_zone_list);

        autoSyncSwitch.setOnCheckedChangeListener(new AutoSyncSwitchListener(this));
        // With a null id the label falls back to the device's own offset until the gateway
        // answers.
        currentZoneText.setText(getZoneDisplayName(null));
        zoneListLayout.setOnClickListener(new ZoneListClickListener(this));
    }

    // Offset of the device's default time zone in whole hours, with a leading "+" when positive
    final String getGmtOffsetString() {
        TimeZone timeZone = TimeZone.getDefault();
        // getOffset includes daylight saving at the current moment, so the result can differ
        // through the year.
        int rawOffset = timeZone.getOffset(System.currentTimeMillis());
        // Integer division drops minutes and rounds toward zero. For example, +5:30 (19800000 ms)
        // gives 5, and -3:30 gives -3.
        int hour = rawOffset / 60 / 60 / 1000;
        // Zero gets no sign and becomes "0", which matches the map key for "GMT 0:00".
        if (hour > 0) {
            return "+" + hour;
        }
        return String.valueOf(hour);
    }

    /**
     * Maps a zone id such as "+8" to a label such as "GMT+8:00". A null, empty or unknown id falls
     * back to the device offset, so a +5:30 device gives "+5" and then "GMT+5:00". The result is
     * null when the fallback key is also missing from the table, which only covers -11 to +12.
     */
    private String getZoneDisplayName(String zoneId) {
        String displayName = null;
        if (zoneId != null && zoneId.length() > 0) {
            // A new map is built for every lookup, including the fallback.
            displayName = (String) buildZoneMap().get(zoneId);
        }
        return displayName == null ? (String) buildZoneMap().get(getGmtOffsetString()) : displayName;
    }

    private void requestTimeZone() {
        String gwID = AccountManager.getAccountManger().mCurrentInfo.getGwID();
        SendMessage.sendGetTimeZoneConfigMsg(gwID);
    }

    private void setupActionBar() {
        mActivity.resetActionMenu();
        getSupportActionBar().setTitle(getResources().getString(R.string.gateway_timezone_setting));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayIconEnabled(true);
        getSupportActionBar().setDisplayIconTextEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowMenuEnabled(false);
        getSupportActionBar().setIconText(getResources().getString(R.string.gateway_control_center));
    }

    /**
     * Keys use getGmtOffsetString's format: a sign for positive values and none for zero. So "+1"
     * and "0" match, but "1" would not.
     */
    private Map buildZoneMap() {
        Map zoneMap = new HashMap();
        zoneMap.put("-11", "GMT-11:00");
        zoneMap.put("-10", "GMT-10:00");
        zoneMap.put("-9", "GMT-9:00");
        zoneMap.put("-8", "GMT-8:00");
        zoneMap.put("-7", "GMT-7:00");
        zoneMap.put("-6", "GMT-6:00");
        zoneMap.put("-5", "GMT-5:00");
        zoneMap.put("-4", "GMT-4:00");
        zoneMap.put("-3", "GMT-3:00");
        zoneMap.put("-2", "GMT-2:00");
        zoneMap.put("-1", "GMT-1:00");
        zoneMap.put("0", "GMT 0:00");
        zoneMap.put("+1", "GMT+1:00");
        zoneMap.put("+2", "GMT+2:00");
        zoneMap.put("+3", "GMT+3:00");
        zoneMap.put("+4", "GMT+4:00");
        zoneMap.put("+5", "GMT+5:00");
        zoneMap.put("+6", "GMT+6:00");
        zoneMap.put("+7", "GMT+7:00");
        zoneMap.put("+8", "GMT+8:00");
        zoneMap.put("+9", "GMT+9:00");
        zoneMap.put("+10", "GMT+10:00");
        zoneMap.put("+11", "GMT+11:00");
        zoneMap.put("+12", "GMT+12:00");
        return zoneMap;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the started activity, whatever its codes, triggers a fresh query so the
        // label reflects the gateway's current zone.
        requestTimeZone();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.setting_timezone_set, container, false);
    }

    /**
     * Called on the main thread for each FlowerEvent. The "set_time_key" dialog is dismissed for
     * every event, but the label changes only for the get and set time-zone actions that carry
     * data.
     */
    public void onEventMainThread(FlowerEvent event) {
        mDialogManager.dimissDialog("set_time_key", 0);
        if ("SETTING_TIMEZONE_GET".equals(event.getAction()) || "SETTING_TIMEZONE_SET".equals(event.getAction())) {
            if (event.getData() != null) {
                // Any exception while reading zoneID is swallowed, and the label keeps its
                // previous text.
                try {
                    String zoneID = event.getData().getString("zoneID");
                    currentZoneText.setText(getZoneDisplayName(zoneID));
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // Sent after initViews so currentZoneText exists before the reply's handler writes to it.
        requestTimeZone();
    }

    /**
     * The zone row: opens the zone list; on its return the fragment asks the gateway again.
     */
    private static class ZoneListClickListener implements View.OnClickListener {
        final SettingTimeZoneFragment fragment;

        ZoneListClickListener(SettingTimeZoneFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // Request code 0 is used, and onActivityResult does not check it.
            fragment.startActivityForResult(SettingActivity.intent(fragment.mActivity, SelectTimeZomeFragment.class), 0);
        }
    }
}
