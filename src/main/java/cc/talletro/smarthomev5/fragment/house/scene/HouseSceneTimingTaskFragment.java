/*
 * Edits the triggers of the static timingProgram, which the opening screen sets before starting
 * this one. onResume rebuilds one row per trigger, so times added on the time screen show on
 * return and deletes show at once. Complete sends the whole program to the gateway as type "1" and
 * waits. A ProgramStatusEvent whose message is "save" closes the wait and the screen.
 */
package cc.talletro.smarthomev5.fragment.house.scene;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cc.boleni.smarthomev5.R;
import cc.talletro.ihome.wan.NetSDK;
import cc.talletro.ihome.wan.entity.AutoConditionInfo;
import cc.talletro.ihome.wan.entity.AutoProgramTaskInfo;
import cc.talletro.ihome.wan.util.StringUtil;
import cc.talletro.smarthomev5.activity.house.HouseKeeperTriggerTimeActivity;
import cc.talletro.smarthomev5.fragment.house.HouseKeeperTriggerTimeFragment;
import cc.talletro.smarthomev5.fragment.house.ProgramStatusEvent;
import cc.talletro.smarthomev5.fragment.internal.TalletroFragment;
import cc.talletro.smarthomev5.tools.ActionBarCompat;

/**
 * The times a scene runs at (its timingProgram, set by the screen that opens
 * this one): added, changed, swiped away, then saved to the gateway.
 */
public class HouseSceneTimingTaskFragment extends TalletroFragment implements View.OnClickListener {
    public static AutoProgramTaskInfo timingProgram;
    private LinearLayout timingList;
    /**
     * True only between Complete and the "save" reply, so other status events are ignored.
     */
    private boolean saving;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.house_scene_timing, container, false);
        timingList = (LinearLayout) view.findViewById(R.id.house_scene_timing_list);
        view.findViewById(R.id.house_scene_timing_add).setOnClickListener(new AddTimeClickListener(this));
        mActivity.resetActionMenu();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.scene_info_timing_scene);
        getSupportActionBar().setDisplayShowMenuTextEnabled(true);
        getSupportActionBar().setRightIconText(R.string.set_sound_notification_bell_prompt_choose_complete);
        getSupportActionBar().setRightMenuClickListener(new ActionBarCompat.OnRightMenuClickListener() {
            @Override
            public void onClick(View v) {
                saving = true;
                mDialogManager.showDialog("scene_timing_key", mActivity, null, null);
                // The program is created when it has no ID yet and updated otherwise. The type is
                // always sent as "1", whatever the program holds.
                NetSDK.sendSetProgramTask(timingProgram.getGwID(),
                        StringUtil.isNullOrEmpty(timingProgram.getProgramID()) ? "C" : "U", timingProgram.getProgramID(),
                        timingProgram.getProgramName(), timingProgram.getProgramDesc(), "1", timingProgram.getStatus(),
                        timingProgram.getTriggerList(), timingProgram.getConditionTree(), timingProgram.getActionList());
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rows are rebuilt from scratch so that the list mirrors the trigger list.
        timingList.removeAllViews();
        for (AutoConditionInfo trigger : timingProgram.getTriggerList()) {
            HouseSceneTimingItem item = new HouseSceneTimingItem(mActivity, trigger);
            // The tag lets onClick remove this row's own trigger.
            item.getDeleteButton().setTag(trigger);
            item.getDeleteButton().setOnClickListener(this);
            timingList.addView(item.getRootView());
        }
    }

    /** A swiped row's delete button takes its time away. */
    @Override
    public void onClick(View deleteButton) {
        // remove(Object) drops the first trigger equal to the tag, and onResume then redraws the
        // rows.
        timingProgram.getTriggerList().remove(deleteButton.getTag());
        onResume();
    }

    public void onEventMainThread(ProgramStatusEvent event) {
        // Other events, or a "save" arriving when nothing was sent from here, change nothing.
        if (saving && "save".equals(event.message)) {
            saving = false;
            mDialogManager.dimissDialog("scene_timing_key", 0);
            mActivity.finish();
        }
    }

    /**
     * Adds a time to the scene's timing: the time screen's choice comes back through TaskTriggerCallback.
     */
    static class AddTimeClickListener implements View.OnClickListener {
        final HouseSceneTimingTaskFragment fragment;

        AddTimeClickListener(HouseSceneTimingTaskFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // Setting this listener clears any condition callback, so the time screen reports a
            // trigger.
            HouseKeeperTriggerTimeFragment.setTimeTriggerListener(new TaskTriggerCallback(this));
            Bundle bundle = new Bundle();
            // "scene" is not "condition", so the time screen shows the zone and a single time.
            bundle.putString("trigger_or_condition", "scene");
            fragment.mActivity.JumpTo(HouseKeeperTriggerTimeActivity.class, bundle);
        }
    }
}
