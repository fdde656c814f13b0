package cc.talletro.smarthomev5.fragment.house;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cc.boleni.smarthomev5.R;
import cc.talletro.ihome.wan.entity.AutoProgramTaskInfo;
import cc.talletro.smarthomev5.activity.SettingActivity;
import cc.talletro.smarthomev5.adapter.BaseDataAdapter;
import cc.talletro.smarthomev5.fragment.internal.TalletroFragment;
import cc.talletro.smarthomev5.tools.ActionBarCompat;

import java.util.List;

/**
 * The house-keeper tab: the gateway's rules, each with its on/off switch; a rule opens to be
 * edited, and the right menu adds one.
 */
public class HouseKeeperFragment extends TalletroFragment {
    private BaseDataAdapter<AutoProgramTaskInfo> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.house_keeper_content, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
                openRule(new AutoProgramTaskInfo(adapter.getItem(position)));
            }
        });
        setupActionBar();
        loadPrograms();
    }

    @Override
    public void onShow() {
        super.onShow();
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
                AutoProgramTaskInfo info = new AutoProgramTaskInfo();
                info.setGwID(mAccountManger.mCurrentInfo.getGwID());
                info.setProgramType("2");
                info.setStatus("2");
                openRule(info);
            }
        });
    }

    /** The add-rule screen works on the rule through HouseKeeperAddRulesFragment.autoTaskInfo. */
    final void openRule(AutoProgramTaskInfo info) {
        HouseKeeperAddRulesFragment.autoTaskInfo = info;
        HouseKeeperAddRulesFragment.ruleChanged = false;
        startActivity(SettingActivity.intent(mActivity, HouseKeeperAddRulesFragment.class));
    }

    final void loadPrograms() {
        if (adapter != null) {
            adapter.swapData((List<AutoProgramTaskInfo>) AutoProgramTaskCache.getInstance().listTwoTypePrograms());
        }
    }

    /** A reply of the gateway ends the wait for a status change; every reply may change the list. */
    public void onEventMainThread(ProgramStatusEvent event) {
        if (event.taskInfo != null) {
            mDialogManager.dimissDialog("task_key", 0);
            loadPrograms();
        }
    }
}
