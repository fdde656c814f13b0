/*
 * Builds the settings tab as a column of rows. showItems clears the column and the timer-scene
 * map, adds the fixed rows, and then asks the gateway for its timer scenes. addItem binds each
 * row's view and routes a tap on it to that row's onItemClick. Each gateway reply arrives as a
 * SETTING_TIMER_SCENE FlowerEvent, and onEventMainThread adds a TimingSceneItem for a new group ID
 * or updates the row it already has. The column is rebuilt when the view is created and again each
 * time the tab is shown, so the map and the views are always reset together.
 */
package cc.talletro.smarthomev5.fragment.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cc.boleni.smarthomev5.R;
import cc.talletro.ihome.wan.NetSDK;
import cc.talletro.smarthomev5.activity.SettingActivity;
import cc.talletro.smarthomev5.event.FlowerEvent;
import cc.talletro.smarthomev5.fragment.internal.TalletroFragment;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The settings tab: a row for each setting, each opening its screen or switching its state, and a
 * switch for each of the gateway's timer-scene groups.
 */
public class SettingFragment extends TalletroFragment {
    private LinearLayout itemsLayout;
    /**
     * Timer-scene rows keyed by group ID, so a repeated reply for the same group updates its row
     * instead of adding a second one.
     */
    private final Map<String, TimingSceneItem> timingItems = new HashMap<String, TimingSceneItem>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setting_content, container, false);
        itemsLayout = (LinearLayout) view.findViewById(R.id.setting_content_ll);
        setupActionBar();
        showItems();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the tab is shown: the rows are rebuilt and the timer scenes requested
        // again, while hiding the tab leaves everything as it is.
        if (!hidden) {
            setupActionBar();
            showItems();
        }
    }

    private void setupActionBar() {
        mActivity.resetActionMenu();
        getSupportActionBar().setTitle(getResources().getString(R.string.setting));
    }

    private void showItems() {
        itemsLayout.removeAllViews();
        // Cleared along with the views: a kept entry would point at a row no longer in the layout,
        // so a later reply for that group would update a detached view and add no visible row.
        timingItems.clear();
        addItem(new VoiceItem(mActivity));
        addItem(new SwitchGateWayItem(mActivity));
        addItem(new SettingItem(mActivity, R.drawable.setting_timezone_item, getString(R.string.gateway_timezone_setting)) {
            @Override
            public void onItemClick() {
                context.startActivity(SettingActivity.intent(context, SettingTimeZoneFragment.class));
            }
        });
        addItem(new PermissionManagerItem(mActivity));
        addItem(new RouterSettingItem(mActivity));
        // Added directly instead of through addItem, so no listener routes a tap on this row to
        // onItemClick.
        itemsLayout.addView(new AlarmRemindItem(mActivity, null,
                getString(R.string.home_device_alarm_default_voice_notification), "P_KEY_ALARM_REMIND").getView());
        // Sent after the fixed rows are in place, so the timer-scene rows that the replies add
        // appear below them.
        NetSDK.sendGetTimerSceneMsg(mAccountManger.mCurrentInfo.getGwID());
    }

    private void addItem(final SettingItem item) {
        // bindView must run first because it creates the view that the listener and addView use;
        // getView returns null before it.
        item.bindView();
        item.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.onItemClick();
            }
        });
        itemsLayout.addView(item.getView());
    }

    public void onEventMainThread(FlowerEvent event) {
        // Other FlowerEvent actions, such as the timezone ones posted by the message handler, are
        // ignored here.
        if (!"SETTING_TIMER_SCENE".equals(event.getAction())) {
            return;
        }
        JSONObject data = event.getData();
        TimingSceneItem item = timingItems.get(data.getString("groupID"));
        // First reply for this group ID. The group is set before addItem so that bindView shows
        // its name and toggle state; rightIcon is still null at that point, so setGroup skips
        // drawing the icon.
        if (item == null) {
            item = new TimingSceneItem(mActivity);
            item.setGroup(data.getString("groupID"), data.getString("groupName"), data.getString("status"));
            timingItems.put(data.getString("groupID"), item);
            addItem(item);
        } else {
            item.setGroup(data.getString("groupID"), data.getString("groupName"), data.getString("status"));
        }
    }
}
