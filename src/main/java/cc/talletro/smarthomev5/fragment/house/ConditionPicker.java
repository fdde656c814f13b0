/*
 * Static helpers that each build a WLDialog, show it and return it. showScenes lists the current
 * gateway's scenes, either as a single choice or as checkboxes, and on OK reports to whichever
 * listener was given. showDevice puts the device's own house-keeper condition view in the dialog
 * and on OK reports the device together with the exp held in info. Cancel reports nothing in
 * either dialog.
 */
package cc.talletro.smarthomev5.fragment.house;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cc.boleni.smarthomev5.R;
import cc.talletro.app.model.device.TalletroDevice;
import cc.talletro.app.model.device.interfaces.DialogOrActivityHolder;
import cc.talletro.ihome.wan.entity.AutoConditionInfo;
import cc.talletro.ihome.wan.entity.SceneInfo;
import cc.talletro.smarthomev5.activity.BaseActivity;
import cc.talletro.smarthomev5.manager.SceneInfoManager;
import cc.talletro.smarthomev5.tools.AccountManager;
import cc.talletro.smarthomev5.tools.DeviceTool;

import com.yuantuo.customview.ui.WLDialog;

import java.util.List;

/**
 * The dialogs that a trigger or condition is picked in: the gateway's scenes, or the value of one
 * device in the view its model gives.
 */
final class ConditionPicker {

    /**
     * Only static helpers; the class is never instantiated.
     */
    private ConditionPicker() {
    }

    /**
     * One scene (single set, reported with exp "on") or several (reported as "id,id" with exp "in");
     * OK with none chosen reports nulls.
     */
    static WLDialog showScenes(BaseActivity activity, final ConditionSelectListener single,
            final ConditionChoiceListener several) {
        // The scenes are those of the gateway of the current account's info.
        final List<SceneInfo> scenes = SceneInfoManager.getInstance()
                .getScenes(AccountManager.getAccountManger().mCurrentInfo.getGwID());
        final SceneSingleSelectAdapter singleAdapter = new SceneSingleSelectAdapter(activity, scenes);
        final SceneCheckAdapter checkAdapter = new SceneCheckAdapter(activity, scenes);
        // chosen[0] holds the scene ID of the last tap and chosen[1] its name. An array is used so
        // the anonymous listeners can write to it.
        final String[] chosen = new String[2];
        ListView list = new ListView(activity);
        // A non-null single gives a single-select list; otherwise the check list is shown and
        // several is called on OK. Callers pass exactly one of the two.
        list.setAdapter(single != null ? singleAdapter : checkAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                chosen[0] = scenes.get(position).getSceneID();
                chosen[1] = scenes.get(position).getName();
                // Both adapters are updated on every tap, whichever one is shown, so chosen and
                // the checked set stay in step with the taps.
                singleAdapter.setSelectedSceneId(chosen[0]);
                singleAdapter.notifyDataSetChanged();
                checkAdapter.toggleScene(chosen[0]);
            }
        });
        WLDialog.Builder builder = new WLDialog.Builder(activity);
        builder.setTitle(R.string.house_rule_trigger_sence_select_title);
        builder.setContentView(list);
        builder.setNegativeButton(activity.getString(R.string.cancel));
        builder.setPositiveButton(activity.getString(R.string.home_monitor_cloud_1_ok));
        builder.setListener(new WLDialog.MessageListener() {
            @Override
            public void onClickPositive(View contentView) {
                if (single != null) {
                    // Example: the last tap was scene ID "12" named "Home", so the report is
                    // ("12", "on", "Home"). With no tap at all the report is (null, null, null).
                    single.onSelected(chosen[0], chosen[0] == null ? null : "on", chosen[1]);
                } else {
                    // The check adapter's own set decides the result here, not chosen, so tapping
                    // a scene twice can leave it unchecked.
                    List<String> ids = checkAdapter.getCheckedSceneIds();
                    // Example: checked IDs "3" and "7" give ("3,7", "in", null). An empty set
                    // gives (null, null, null).
                    several.onSelected(ids.isEmpty() ? null : android.text.TextUtils.join(",", ids),
                            ids.isEmpty() ? null : "in", null);
                }
            }

            @Override
            public void onClickNegative(View contentView) {
            }
        });
        WLDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /**
     * The device's own view of a condition on it (a page's view shown in the dialog too), started
     * from info; OK reports the device as
     * "devId>devType>0" with the exp the view set.
     */
    static WLDialog showDevice(BaseActivity activity, final TalletroDevice device, final AutoConditionInfo info,
            final ConditionRangeCallback callback) {
        // The device builds its condition view from info. info.getExp() is read only when OK is
        // pressed, so whatever the view has stored in info by then is what gets reported.
        DialogOrActivityHolder holder = device.onCreateHouseKeeperSelectSensorDeviceDataView(activity.getLayoutInflater(), info);
        WLDialog.Builder builder = new WLDialog.Builder(activity);
        // The holder's dialog title is used when it has one; otherwise its fragment title is used.
        builder.setTitle(holder.getDialogTitle() != null ? holder.getDialogTitle() : holder.getFragementTitle());
        builder.setContentView(holder.getContentView());
        builder.setNegativeButton(activity.getString(R.string.cancel));
        builder.setPositiveButton(activity.getString(R.string.home_monitor_cloud_1_ok));
        builder.setListener(new WLDialog.MessageListener() {
            @Override
            public void onClickPositive(View contentView) {
                // Example: device ID "A1" of type "50" is reported as "A1>50>0", with the device's
                // shown name as des.
                callback.onSelected(device.getDeviceID() + ">" + device.getDeviceType() + ">0", info.getExp(),
                        DeviceTool.getDeviceShowName(device));
            }

            @Override
            public void onClickNegative(View contentView) {
            }
        });
        WLDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }
}
