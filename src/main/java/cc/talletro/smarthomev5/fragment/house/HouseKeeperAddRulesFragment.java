/*
 * Edits the static autoTaskInfo in place; the caller must set it before this screen opens. The
 * link-task and condition screens write into the same object, and bindRule redraws everything from
 * it on each onResume. saveRule checks the name, triggers and actions, then sends a create or
 * update to the gateway. A ProgramStatusEvent carrying "save" then closes the screen. ruleChanged
 * is set whenever the rule is edited or a sub-screen is opened, and cleared once a save is
 * confirmed.
 */
package cc.talletro.smarthomev5.fragment.house;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cc.boleni.smarthomev5.R;
import cc.talletro.app.model.device.TalletroDevice;
import cc.talletro.app.model.device.utils.DeviceCache;
import cc.talletro.ihome.wan.NetSDK;
import cc.talletro.ihome.wan.entity.AutoConditionInfo;
import cc.talletro.ihome.wan.entity.AutoProgramTaskInfo;
import cc.talletro.ihome.wan.entity.SceneInfo;
import cc.talletro.ihome.wan.util.StringUtil;
import cc.talletro.smarthomev5.activity.MainApplication;
import cc.talletro.smarthomev5.activity.SettingActivity;
import cc.talletro.smarthomev5.fragment.internal.TalletroFragment;
import cc.talletro.smarthomev5.tools.ActionBarCompat;
import cc.talletro.smarthomev5.tools.DeviceTool;
import cc.talletro.smarthomev5.tools.Preference;

import com.yuantuo.customview.ui.WLDialog;
import com.yuantuo.customview.ui.WLToast;

/**
 * Adds or edits a rule (autoTaskInfo): its name and description, the triggers that start it, the
 * conditions that limit it joined by "and" or "or", and its actions; saved to the gateway.
 */
public class HouseKeeperAddRulesFragment extends TalletroFragment
        implements View.OnClickListener, HouseKeeperLinkTaskFragment.AddLinkTaskListener {
    /**
     * Index 0 is Sunday. conditionText maps day d to WEEKDAYS[d - 1], so "1" is Sunday and "7" is
     * Saturday.
     */
    private static final int[] WEEKDAYS = {R.string.Sunday, R.string.Monday, R.string.Tuesday, R.string.Wednesday,
            R.string.Thursday, R.string.Friday, R.string.Saturday};
    /**
     * Shared through a static field with the other rule screens. It must be set before
     * onCreateView, which reads it immediately.
     */
    public static AutoProgramTaskInfo autoTaskInfo;
    /**
     * Set on any edit or any trip to a sub-screen, and cleared only in onEventMainThread after the
     * gateway confirms a save.
     */
    public static boolean ruleChanged;
    public static boolean inputFocused;
    View relationButton;
    String relation = "and";
    Preference preference = Preference.getPreferences();
    private EditText nameEdit;
    private EditText descEdit;
    private LinearLayout triggerLayout;
    private LinearLayout conditionLayout;
    private TextView linkTaskView;
    /**
     * True only while this fragment awaits its own save. A "save" status event that arrives at any
     * other time does not close the screen.
     */
    private boolean saving;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.house_keeper_add_rules, container, false);
        nameEdit = (EditText) view.findViewById(R.id.house_rule_name_et);
        descEdit = (EditText) view.findViewById(R.id.house_rule_desc_et);
        nameEdit.setText(autoTaskInfo.getProgramName());
        descEdit.setText(autoTaskInfo.getProgramDesc());
        nameEdit.setOnFocusChangeListener(new RulesFocusListener(this));
        descEdit.setOnFocusChangeListener(new RulesFocusListener(this));
        triggerLayout = (LinearLayout) view.findViewById(R.id.house_rule_trigger_layout);
        conditionLayout = (LinearLayout) view.findViewById(R.id.house_rule_condition_layout);
        linkTaskView = (TextView) view.findViewById(R.id.house_rule_link_task);
        relationButton = view.findViewById(R.id.house_rule_relation);
        // The button starts selected ("or") only when the stored condition tree contains " or ".
        relationButton.setSelected(!StringUtil.isNullOrEmpty(autoTaskInfo.getConditionTree())
                && autoTaskInfo.getConditionTree().contains(" or "));
        relationButton.setOnClickListener(this);
        linkTaskView.setOnClickListener(this);
        // A single listener serves both add buttons; it tells them apart by view ID.
        AddConditionClickListener addListener = new AddConditionClickListener(this);
        view.findViewById(R.id.house_rule_add_trigger).setOnClickListener(addListener);
        view.findViewById(R.id.house_rule_add_condition).setOnClickListener(addListener);
        setupActionBar();
        // The guide dialog opens on every visit until the preference flag is true.
        if (!preference.getBoolean("P_KEY_HOUSE_ADD_RULE_GUIDE", false)) {
            showGuide();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawn in onResume so that triggers, conditions and actions added on the sub-screens
        // show when the user comes back.
        bindRule();
    }

    final void showGuide() {
        WLDialog.Builder builder = new WLDialog.Builder(mActivity);
        builder.setTitle(R.string.house_rule_what_is_housekeeping_rules);
        builder.setMessage(getString(R.string.house_rule_guide_trigger) + "\n" + getString(R.string.house_rule_guide_condition)
                + "\n" + getString(R.string.house_rule_guide_executeLink));
        builder.setPositiveButton(getString(R.string.house_rule_upgrade_know_remind));
        WLDialog dialog = builder.create();
        final GuideDismissListener dismissListener = new GuideDismissListener(this);
        // The dialog's dismiss is passed on to GuideDismissListener, whichever way the dialog is
        // closed.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                dismissListener.onDismiss();
            }
        });
        dialog.show();
    }

    final void setupActionBar() {
        mActivity.resetActionMenu();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setIconText(R.string.nav_house_title);
        getSupportActionBar().setTitle(R.string.house_rule_add_rule);
        getSupportActionBar().setDisplayShowMenuTextEnabled(true);
        getSupportActionBar().setRightIconText(R.string.set_sound_notification_bell_prompt_choose_complete);
        getSupportActionBar().setRightMenuClickListener(new ActionBarCompat.OnRightMenuClickListener() {
            @Override
            public void onClick(View v) {
                // The right menu text acts as the save button.
                saveRule();
            }
        });
    }

    /** Shows the rule's triggers, conditions and number of actions. */
    final void bindRule() {
        // Both lists are cleared before refilling, so redrawing on every resume does not duplicate
        // rows.
        triggerLayout.removeAllViews();
        for (final AutoConditionInfo trigger : autoTaskInfo.getTriggerList()) {
            TriggerConditionItem item = new TriggerConditionItem(mActivity, trigger);
            // The trigger object is stored as the tag so that onClick's last branch knows which
            // trigger to remove.
            item.getDeleteButton().setTag(trigger);
            item.getDeleteButton().setOnClickListener(this);
            triggerLayout.addView(item.getView());
        }
        conditionLayout.removeAllViews();
        String tree = autoTaskInfo.getConditionTree();
        if (!StringUtil.isNullOrEmpty(tree)) {
            // Example: "0.CURSCENE in (3,7) and 1.08:00-09:00 2,3" splits into two rows. The
            // joining words themselves are dropped.
            for (String condition : tree.split(" and | or ")) {
                TextView text = (TextView) inflater.inflate(R.layout.house_keeper_condition_item, conditionLayout, false);
                text.setText(conditionText(condition));
                conditionLayout.addView(text);
            }
        }
        // The relation button works only when at least one condition exists.
        relationButton.setEnabled(!StringUtil.isNullOrEmpty(tree));
        ((TextView) relationButton).setText(relationButton.isSelected() ? R.string.house_rule_add_new_condition_or
                : R.string.house_rule_add_new_condition_and);
        // Example: a rule with three actions shows the link-task label followed by " (3)".
        linkTaskView.setText(getString(R.string.house_rule_add_new_link_task) + " ("
                + autoTaskInfo.getActionList().size() + ")");
    }

    /** "0.CURSCENE in (ids)", "1.HH:MM-HH:MM days" or "2.object op value", in words. */
    final String conditionText(String condition) {
        // Drops the two-character kind prefix ("0.", "1." or "2."). The prefix itself is still
        // tested on condition.
        String body = condition.substring(2);
        StringBuilder text = new StringBuilder();
        if (condition.startsWith("0.")) {
            // The IDs are the text between the first '(' and the following ')', split on commas.
            // Each ID is looked up under the gateway ID followed by the scene ID, and a missing
            // scene shows the no-setting text.
            for (String id : body.substring(body.indexOf('(') + 1, body.indexOf(')')).split(",")) {
                SceneInfo scene = MainApplication.getApplication().sceneInfoMap.get(autoTaskInfo.getGwID() + id);
                text.append(scene == null ? getString(R.string.house_rule_add_new_condition_no_setting_scene) : scene.getName()).append(' ');
            }
        } else if (condition.startsWith("1.")) {
            String[] fields = body.split(" ");
            text.append(fields[0]);
            // Example: "1.08:00-09:00 1,7" gives fields[0] "08:00-09:00" and days "1" and "7", so
            // the text reads as 08:00-09:00 followed by the Sunday and Saturday strings.
            for (String day : fields[1].split(",")) {
                text.append(' ').append(getString(WEEKDAYS[Integer.parseInt(day) - 1]));
            }
        } else {
            // Any prefix other than "0." or "1." lands here. Example: "2.A1>50>0 > 30" looks up
            // device "A1" and shows its name, then ">", then "30".
            String[] fields = body.split(" ");
            TalletroDevice device = DeviceCache.getInstance(mActivity).getDeviceByID(mActivity, autoTaskInfo.getGwID(),
                    fields[0].split(">")[0]);
            text.append(device == null ? getString(R.string.house_rule_add_new_no_find_device) : DeviceTool.getDeviceShowName(device))
                    .append(' ').append(fields[1]).append(' ').append(fields[2]);
        }
        // The trim removes the trailing space that the scene loop leaves.
        return text.toString().trim();
    }

    @Override
    public void onClick(View v) {
        if (v == relationButton) {
            // Only the button's selected state flips here, and bindRule redraws the label from it.
            relationButton.setSelected(!relationButton.isSelected());
            bindRule();
        } else if (v == linkTaskView) {
            // The link-task screen is handed this same rule object and this fragment as its
            // listener, both through static setters, before it is started.
            HouseKeeperLinkTaskFragment.taskInfo = autoTaskInfo;
            HouseKeeperLinkTaskFragment.setAddLinkTaskListener(this);
            ruleChanged = true;
            startActivity(SettingActivity.intent(mActivity, HouseKeeperLinkTaskFragment.class)
                    .putExtra("LINK_LIST_PROGRAMTYPE_KEY", autoTaskInfo.getProgramType()));
        } else {
            // Any other click comes from a trigger's delete button, whose tag is the trigger to
            // remove.
            autoTaskInfo.getTriggerList().remove(v.getTag());
            ruleChanged = true;
            bindRule();
        }
    }

    /** The actions come back numbered in their order. */
    @Override
    public void onAddLinkTaskListenerChanged(AutoProgramTaskInfo info) {
        // Only the action list is taken from the returned info; every other field of the rule
        // stays as it is.
        autoTaskInfo.setActionList(info.getActionList());
    }

    /** A rule needs a name of its own, a trigger and an action. */
    final void saveRule() {
        String name = nameEdit.getText().toString().trim();
        // The name is checked after trimming, so a name of only spaces counts as empty.
        if (name.length() == 0 || autoTaskInfo.getTriggerList().isEmpty() || autoTaskInfo.getActionList().isEmpty()) {
            WLToast.showToast(mActivity, getString(R.string.house_rule_add_new_rule_no_complete), Toast.LENGTH_SHORT);
            return;
        }
        // The name must not match any other program in the cache. The rule being edited may keep
        // its own name because its program ID matches. A new rule's program ID never equals
        // another's here, so any match is rejected.
        for (Object program : AutoProgramTaskCache.getInstance().listTwoTypePrograms()) {
            AutoProgramTaskInfo other = (AutoProgramTaskInfo) program;
            if (name.equals(other.getProgramName()) && !other.getProgramID().equals(autoTaskInfo.getProgramID())) {
                WLToast.showToast(mActivity, getString(R.string.house_rule_add_new_rule_name_exist), Toast.LENGTH_SHORT);
                return;
            }
        }
        saving = true;
        // A progress dialog keyed "rule_key" stays up until onEventMainThread dismisses it with
        // the same key.
        mDialogManager.showDialog("rule_key", mActivity, null, null);
        // "C" is sent when the rule has no program ID yet, "U" otherwise. The name goes out
        // trimmed, but the description is sent exactly as typed.
        NetSDK.sendSetProgramTask(autoTaskInfo.getGwID(), StringUtil.isNullOrEmpty(autoTaskInfo.getProgramID()) ? "C" : "U",
                autoTaskInfo.getProgramID(), name, descEdit.getText().toString(), autoTaskInfo.getProgramType(),
                autoTaskInfo.getStatus(), autoTaskInfo.getTriggerList(), autoTaskInfo.getConditionTree(),
                autoTaskInfo.getActionList());
    }

    /** The gateway has the rule: back to the list. */
    public void onEventMainThread(ProgramStatusEvent event) {
        // Only the "save" message counts, and only while this fragment's own save is pending.
        if (saving && "save".equals(event.message)) {
            saving = false;
            mDialogManager.dimissDialog("rule_key", 0);
            ruleChanged = false;
            mActivity.finish();
        }
    }

    /**
     * Adds a trigger or a condition: opens the picker, whose choice is added to the rule as a trigger
     * or joined to its condition tree.
     */
    static class AddConditionClickListener implements View.OnClickListener {
        final HouseKeeperAddRulesFragment fragment;

        AddConditionClickListener(HouseKeeperAddRulesFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            boolean trigger = v.getId() == R.id.house_rule_add_trigger;
            // The listener is stored in HouseKeeperConditionFragment's static field before that
            // screen starts. A trigger choice goes to TriggerAddListener, and a condition goes to
            // ConditionTreeListener.
            HouseKeeperConditionFragment.conditionListener = trigger ? new TriggerAddListener(this) : new ConditionTreeListener(this);
            HouseKeeperAddRulesFragment.ruleChanged = true;
            // The extra tells the picker screen which of its two modes to use.
            fragment.startActivity(SettingActivity.intent(fragment.mActivity, HouseKeeperConditionFragment.class)
                    .putExtra("trigger_or_condition", trigger ? "trigger" : "condition"));
        }
    }
}
