/*
 * Fills two lists from caches: the rules from AutoProgramTaskCache.listTwoTypePrograms and the
 * current gateway's scenes from SceneInfoManager. Both lists are refilled when the view is made,
 * when navigation shows the tab again, and when a status event carries a task. Editing happens on
 * other screens. Before starting each one, this class writes the program into a static field of
 * the target fragment, so those fields must be set before startActivity. For a scene's task list
 * it also registers itself as the listener and sends the finished program to the gateway as a
 * create or an update.
 */
package cc.talletro.smarthomev5.fragment.house;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cc.boleni.smarthomev5.R;
import cc.talletro.ihome.wan.NetSDK;
import cc.talletro.ihome.wan.entity.AutoProgramTaskInfo;
import cc.talletro.ihome.wan.entity.SceneInfo;
import cc.talletro.ihome.wan.util.StringUtil;
import cc.talletro.smarthomev5.activity.SettingActivity;
import cc.talletro.smarthomev5.adapter.BaseDataAdapter;
import cc.talletro.smarthomev5.fragment.house.scene.HouseSceneTimingTaskFragment;
import cc.talletro.smarthomev5.fragment.internal.TalletroFragment;
import cc.talletro.smarthomev5.manager.SceneInfoManager;
import cc.talletro.smarthomev5.tools.ActionBarCompat;

import java.util.List;

/**
 * The house-keeper tab: the gateway's rules, each with its on/off switch; a rule opens to be
 * edited, and the right menu adds one. Below them the gateway's scenes, each opening its task list
 * or its times.
 */
public class HouseKeeperFragment extends TalletroFragment implements HouseKeeperLinkTaskFragment.AddLinkTaskListener {
    /**
     * Rule rows. This stays null until onViewCreated, which is what loadPrograms tests before it
     * touches either adapter.
     */
    private BaseDataAdapter<AutoProgramTaskInfo> adapter;
    private SceneSingleSelectAdapter sceneAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.house_keeper_content, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts with no data, and loadPrograms fills it. Each row is a new TaskManagerListItem;
        // convertView is not reused.
        adapter = new BaseDataAdapter<AutoProgramTaskInfo>(mActivity, null) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                AutoProgramTaskInfo info = getItem(position);
                return new TaskManagerListItem(mActivity, info).renderProgram(info);
            }
        };
        ListView list = (ListView) view.findViewById(R.id.house_keeper_list);
        list.setEmptyView(view.findViewById(R.id.house_keeper_empty));
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                // The add-rule screen gets a new AutoProgramTaskInfo built from the listed one,
                // not the cached object that the row shows.
                openRule(new AutoProgramTaskInfo(adapter.getItem(position)));
            }
        });
        sceneAdapter = new SceneSingleSelectAdapter(mActivity, null);
        ListView scenes = (ListView) view.findViewById(R.id.house_keeper_scene_list);
        scenes.setAdapter(sceneAdapter);
        scenes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                openScene((SceneInfo) sceneAdapter.getItem(position));
            }
        });
        // The action bar belongs to the activity and other screens reset it, so it is set up here
        // and again in onShow.
        setupActionBar();
        loadPrograms();
    }

    @Override
    public void onShow() {
        super.onShow();
        // On return to the tab, another screen may have reset the action bar or changed the cache,
        // so both are redone.
        setupActionBar();
        loadPrograms();
    }

    final void setupActionBar() {
        mActivity.resetActionMenu();
        getSupportActionBar().setTitle(R.string.nav_house_title);
        getSupportActionBar().setDisplayShowMenuTextEnabled(true);
        getSupportActionBar().setRightIconText(R.string.house_rule_add_rule);
        getSupportActionBar().setRightMenuClickListener(new ActionBarCompat.OnRightMenuClickListener() {
            @Override
            public void onClick(View v) {
                openRule(newProgram(null, "2"));
            }
        });
    }

    /**
     * A blank program for the current account's gateway with status "2". The rule menu passes no
     * name and type "2"; openScene passes the scene's name and type "0" or "1".
     */
    final AutoProgramTaskInfo newProgram(String name, String programType) {
        AutoProgramTaskInfo info = new AutoProgramTaskInfo();
        info.setGwID(mAccountManger.mCurrentInfo.getGwID());
        info.setProgramName(name);
        info.setProgramType(programType);
        info.setStatus("2");
        return info;
    }

    /**
     * A scene's task list is its type "0" program and its times its type "1" program, each found by
     * the scene's name (a new one of that name while the gateway has none).
     */
    final void openScene(final SceneInfo scene) {
        // Item 0 edits the scene's task list and item 1 its timing. The index doubles as the
        // program type that is looked up and given to a new program.
        String[] items = {getString(R.string.scene_info_edit_scene), getString(R.string.scene_info_timing_scene)};
        new AlertDialog.Builder(mActivity).setTitle(scene.getName()).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AutoProgramTaskCache cache = AutoProgramTaskCache.getInstance();
                AutoProgramTaskInfo program = which == 0 ? cache.findZeroTypeProgram(scene.getName())
                        : cache.findOneTypeProgram(scene.getName());
                // A found program is copied so that edits stay off the cache; otherwise a new one
                // is made. For example, which 1 for scene "Night" gives name "Night" and type "1".
                program = program != null ? new AutoProgramTaskInfo(program) : newProgram(scene.getName(), "" + which);
                if (which == 0) {
                    // Static hand-off: the task-list screen reads taskInfo and reports back to
                    // this fragment, so both are set before the activity starts.
                    HouseKeeperLinkTaskFragment.taskInfo = program;
                    HouseKeeperLinkTaskFragment.setAddLinkTaskListener(HouseKeeperFragment.this);
                    startActivity(SettingActivity.intent(mActivity, HouseKeeperLinkTaskFragment.class)
                            .putExtra("LINK_LIST_PROGRAMTYPE_KEY", "0"));
                } else {
                    // The timing screen reads this static field in onResume, so it must hold the
                    // program before the activity starts.
                    HouseSceneTimingTaskFragment.timingProgram = program;
                    startActivity(SettingActivity.intent(mActivity, HouseSceneTimingTaskFragment.class));
                }
            }
        }).show();
    }

    /** The scene's task list is done: its actions go to the gateway. */
    @Override
    public void onAddLinkTaskListenerChanged(AutoProgramTaskInfo info) {
        // A program with no ID, null or empty, has not been stored yet, so "C" creates it.
        // Otherwise "U" updates the program with that ID.
        NetSDK.sendSetProgramTask(info.getGwID(), StringUtil.isNullOrEmpty(info.getProgramID()) ? "C" : "U",
                info.getProgramID(), info.getProgramName(), info.getProgramDesc(), info.getProgramType(),
                info.getStatus(), info.getTriggerList(), info.getConditionTree(), info.getActionList());
    }

    /** The add-rule screen works on the rule through HouseKeeperAddRulesFragment.autoTaskInfo. */
    final void openRule(AutoProgramTaskInfo info) {
        HouseKeeperAddRulesFragment.autoTaskInfo = info;
        // Reset so that the add-rule screen starts with the rule counted as unchanged.
        HouseKeeperAddRulesFragment.ruleChanged = false;
        startActivity(SettingActivity.intent(mActivity, HouseKeeperAddRulesFragment.class));
    }

    final void loadPrograms() {
        // onShow can come before onViewCreated, and until the adapters exist there is nothing to
        // fill.
        if (adapter != null) {
            adapter.swapData((List<AutoProgramTaskInfo>) AutoProgramTaskCache.getInstance().listTwoTypePrograms());
            // Only the scenes of the account's current gateway are listed.
            sceneAdapter.swapData(SceneInfoManager.getInstance().getScenes(mAccountManger.mCurrentInfo.getGwID()));
        }
    }

    /** A reply of the gateway ends the wait for a status change; every reply may change the list. */
    public void onEventMainThread(ProgramStatusEvent event) {
        // Events without a task leave the wait dialog and the lists alone.
        if (event.taskInfo != null) {
            mDialogManager.dimissDialog("task_key", 0);
            loadPrograms();
        }
    }
}
