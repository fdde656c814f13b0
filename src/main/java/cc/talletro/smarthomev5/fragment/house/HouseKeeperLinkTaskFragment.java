/*
 * Shows and edits the ordered action list of the static taskInfo program in a drag list, with an
 * action bar that has three modes: empty, edit and select for deletion. onCreate builds the
 * adapter over taskInfo's list, so taskInfo must be set before then, and onViewCreated binds the
 * adapter. The add row opens a chooser fragment whose picks come back through a listener
 * registered on each resume. Leaving renumbers the actions by position, passes taskInfo to the
 * static addLinkTaskListener and finishes the activity.
 */
package cc.talletro.smarthomev5.fragment.house;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import cc.boleni.smarthomev5.R;
import cc.talletro.app.model.device.utils.DeviceCache;
import cc.talletro.ihome.wan.entity.AutoProgramTaskInfo;
import cc.talletro.ihome.wan.util.StringUtil;
import cc.talletro.smarthomev5.fragment.internal.TalletroFragment;
import cc.talletro.smarthomev5.tools.ActionBarCompat.OnLeftIconClickListener;
import cc.talletro.smarthomev5.tools.ActionBarCompat.OnRightMenuClickListener;
import cc.talletro.smarthomev5.tools.JsonTool;
import cc.talletro.smarthomev5.tools.Preference;
import cc.talletro.smarthomev5.utils.DisplayUtil;
import cc.talletro.smarthomev5.view.DragListView;

import com.yuantuo.customview.ui.WLToast;

/**
 * 编辑田联程序步骤添加的主界面
 */
public class HouseKeeperLinkTaskFragment extends TalletroFragment{
	
	private LinearLayout addExecuteLinkLayout;
	LinearLayout showAddExecuteLinkLayout;
	
	DragListView linkList;
	
	/** 田联列表 */
	AutoTaskLinkAdapter adapter;
	
	private String programType;
	
	private AutoProgramTaskCache taskManager;
	
	private String gwId;
	private String programId;
	
	private Preference preferences;
	
	private boolean queried = false;
	
	DeviceCache deviceCache;
	
	/**
	 * Shared with ChooseDeviceResultListener and ActionEditListener, and replaced by the cached
	 * copy when a query reply arrives, so keep no old reference to its list.
	 */
	public static AutoProgramTaskInfo taskInfo;
	
	/**
	 * Static, so one listener serves every instance; when it is null, leaving still finishes the
	 * activity but reports nothing.
	 */
	static AddLinkTaskListener addLinkTaskListener;
	
	public static interface AddLinkTaskListener{
		public void onAddLinkTaskListenerChanged(AutoProgramTaskInfo info);
	}
	
	public HouseKeeperLinkTaskFragment() {
		super();
		preferences = Preference.getPreferences();
		taskManager = AutoProgramTaskCache.getInstance();
	}

	public static void setAddLinkTaskListener(AddLinkTaskListener listener) {
		HouseKeeperLinkTaskFragment.addLinkTaskListener = listener;
	}
	
	private OnClickListener addLinkClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			// The chooser is added over this fragment rather than replacing it, and it is pushed
			// on the back stack so Back returns here.
			Fragment fragment = new HouseKeeperLinkChooseDeviceFragment();
			Bundle bundle = new Bundle();
			fragment.setArguments(bundle);
			mActivity.getSupportFragmentManager().beginTransaction()
					.setCustomAnimations(R.anim.slide_right_in, R.anim.silde_no_anim, R.anim.silde_no_anim, R.anim.slide_right_out)
					.add(R.id.activity_content, fragment, "choose_house_keeper_Link_task")
					.addToBackStack(null).commit();
		}
	};
	
	final void setupEditActionBar() {
		mActivity.resetActionMenu();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setIconText(R.string.house_rule_add_new_Link_task_remind);
		getSupportActionBar().setTitle(R.string.scene_task_list_hint);
		getSupportActionBar().setDisplayShowMenuTextEnabled(true);
		getSupportActionBar().setRightIconText(R.string.house_rule_add_new_Link_task_edit);
		getSupportActionBar().setRightMenuClickListener(new OnRightMenuClickListener() {
			
			@Override
			public void onClick(View v) {
				// Entering delete mode makes the add row invisible, though it still takes space.
				// It also unlocks dragging and drops the bottom margin to zero so the list can use
				// that area.
				setupSelectActionBar();
				showAddExecuteLinkLayout.setVisibility(View.INVISIBLE);
				linkList.setLock(false);
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linkList.getLayoutParams();
				params.bottomMargin = 0;
				linkList.setLayoutParams(params);
				adapter.setDeleteMode(true);
				adapter.swapData(taskInfo.getActionList());
			}
		});
		getSupportActionBar().setLeftIconClickListener(new OnLeftIconClickListener() {
			
			@Override
			public void onClick(View v) {
				if (addLinkTaskListener != null) {
					// Sort numbers are rewritten from list position, so a list dragged into the
					// order C, A, B gets "0", "1", "2" in that order before the listener receives
					// taskInfo.
					for (int i = 0; i < taskInfo.getActionList().size(); i++) {
						taskInfo.getActionList().get(i).setSortNum("" + i);
					}
					addLinkTaskListener.onAddLinkTaskListenerChanged(taskInfo);
				}
				mActivity.finish();
			}
		});
	}
	
	final void setupEmptyActionBar() {
		mActivity.resetActionMenu();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setIconText(R.string.house_rule_add_new_Link_task_remind);
		getSupportActionBar().setTitle(R.string.scene_task_list_hint);
		getSupportActionBar().setLeftIconClickListener(new OnLeftIconClickListener() {
			
			@Override
			public void onClick(View v) {
				if (addLinkTaskListener != null) {
					for (int i = 0; i < taskInfo.getActionList().size(); i++) {
						taskInfo.getActionList().get(i).setSortNum("" + i);
					}
					addLinkTaskListener.onAddLinkTaskListenerChanged(taskInfo);
				}
				mActivity.finish();
			}
		});
	}
	
	final void setupSelectActionBar() {
		mActivity.resetActionMenu();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setIconText(R.string.house_rule_add_new_Link_task_remind);
		getSupportActionBar().setTitle(R.string.scene_task_list_hint);
		getSupportActionBar().setDisplayShowMenuTextEnabled(true);
		getSupportActionBar().setRightIconText(R.string.set_sound_notification_bell_prompt_choose_complete);
		getSupportActionBar().setRightMenuClickListener(new OnRightMenuClickListener() {
			
			@Override
			public void onClick(View v) {
				// Pressing done leaves delete mode, and the bar is chosen by the remaining count:
				// deleting all three of three actions lands on the empty bar.
				if (taskInfo.getActionList().size() == 0) {
					setupEmptyActionBar();
				} else {
					setupEditActionBar();
				}
				showAddExecuteLinkLayout.setVisibility(View.VISIBLE);
				linkList.setLock(true);
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linkList.getLayoutParams();
				// Restores the 60 dp bottom margin, converted to pixels, that delete mode removed
				// while the add row was hidden.
				params.bottomMargin = DisplayUtil.dip2px(mActivity, 60);
				linkList.setLayoutParams(params);
				adapter.setDeleteMode(false);
				adapter.swapData(taskInfo.getActionList());
			}
		});
		getSupportActionBar().setLeftIconClickListener(new OnLeftIconClickListener() {
			
			@Override
			public void onClick(View v) {
				// In delete mode the back icon only shows a toast, so the user must press done
				// before leaving.
				WLToast.showToast(mActivity, mActivity.getResources().getString(R.string.house_rule_add_new_action_no_edit), Toast.LENGTH_SHORT);
			}
		});
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reads the program type from the hosting activity's intent extras, not from fragment
		// arguments. Without extras, programType stays null and onResume skips the server query.
		Bundle bundle = getActivity().getIntent().getExtras();
		if(bundle != null){
			programType = bundle.getString("LINK_LIST_PROGRAMTYPE_KEY");
		}
		
		adapter = new AutoTaskLinkAdapter(mActivity, taskInfo.getActionList());
		deviceCache = DeviceCache.getInstance(mActivity);
		setupEditActionBar();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.task_manager_add_link_list, null);
	}
	
	public void onEventMainThread(ProgramStatusEvent event) {

		// A reply is accepted only if it is a query reply with data and the flag set in onResume
		// for this gateway and program is still on. The flag is cleared first, so later replies
		// fall through.
		if ("query".equals(event.message) 
				&& event.taskInfo != null 
				&& preferences.getBoolean(gwId + programId + "P_KEY_HOUSE_SCENE_TASK_SEND_QUERY", false)) {
			preferences.putBoolean(gwId+programId+"P_KEY_HOUSE_SCENE_TASK_SEND_QUERY", false);
			mDialogManager.dimissDialog("scene_task_key", 0);
			// The cached program replaces the shared taskInfo, so the adapter is switched to the
			// new list.
			taskInfo = taskManager.getProgram(gwId, programId);
			adapter.swapData(taskInfo.getActionList());
		}
		// The bar is refreshed on every event, whether it matched or not.
		if (taskInfo.getActionList().size() == 0) {
			setupEmptyActionBar();
		} else {
			setupEditActionBar();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The queried flag limits the server refresh to the first resume of this instance, and it
		// runs only when the program type is "0".
		if (!queried && StringUtil.equals(programType,"0")) {
			programId = taskInfo.getProgramID();
			gwId = mAccountManger.mCurrentInfo.getGwID();
			if (!StringUtil.isNullOrEmpty(programId)) { // 刚添加/编辑玩步骤回到页面，获得编辑完成的所有步骤，从服务器查询到最新的步骤
				JsonTool.deleteAndQueryAutoTaskList("R", taskInfo);
				// The flag is stored under gwId + programId so that onEventMainThread can
				// recognise its own reply; the dialog stays up until that reply dismisses it.
				preferences.putBoolean(gwId+programId+"P_KEY_HOUSE_SCENE_TASK_SEND_QUERY", true);
				mDialogManager.showDialog("scene_task_key", mActivity,null,null);
			}
			queried = true;
		}
		// Registered again on every resume so that results from the chooser reach this instance.
		HouseKeeperLinkChooseDeviceFragment.setAddLinkDeviceListener(new ChooseDeviceResultListener(this));
		if (taskInfo.getActionList().size() == 0) {
			setupEmptyActionBar();
		} else {
			setupEditActionBar();
		}
	}
	
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		showAddExecuteLinkLayout = (LinearLayout) view.findViewById(R.id.house_keeper_task_show_add_execute_link_layout);
		addExecuteLinkLayout = (LinearLayout) view.findViewById(R.id.house_keeper_task_add_execute_link_layout);
		linkList = (DragListView) view.findViewById(R.id.house_keeper_task_add_link_list);
		addExecuteLinkLayout.setOnClickListener(addLinkClickListener);
		// The adapter made in onCreate starts out of delete mode, matching the edit or empty bar.
		adapter.setDeleteMode(false);
		linkList.setAdapter(adapter);
		linkList.setOnItemClickListener(new LinkTaskItemClickListener(this));
	}
	
	
}
