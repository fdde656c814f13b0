/*
 * Lists the areas from AreaDataHolder for editing and hosts the add, rename and delete dialogs.
 * The adapter is filled in onCreate and refilled on every RoomEvent, so after a change the list
 * follows the holder. Each dialog is a WLDialog with an inflated layout and a listener that
 * receives this fragment: AddAreaListener and RenameAreaListener send room messages, and
 * DeleteAreaListener receives the row position. Row listeners such as EditAreaListener reach
 * showRenameDialog through the adapter's fragment field.
 */
package cc.talletro.smarthomev5.fragment.device;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cc.boleni.smarthomev5.R;
import cc.talletro.smarthomev5.event.RoomEvent;
import cc.talletro.smarthomev5.fragment.internal.TalletroFragment;

import com.yuantuo.customview.ui.WLDialog;

public class AreaEditFragment extends TalletroFragment {
	private RelativeLayout addButtonLayout;
	private ListView areaListView;
	/**
	 * Package-visible so that the dialog listeners can read rows by position.
	 */
	AreaAdapter areaAdapter;

	private void initActionBar() {
		mActivity.resetActionMenu();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setIconText(getResources().getString(R.string.nav_device_title));
		getSupportActionBar().setTitle(getResources().getString(R.string.device_edit_area_edit));
	}
	/**
	 * position indexes areaAdapter. The field is prefilled with that row's current name, and the
	 * same EditText goes to the listener, which reads the edited text from it.
	 */
	final void showRenameDialog(int position){
		WLDialog.Builder builder = new WLDialog.Builder(mActivity);
		builder.setTitle(getResources().getString(R.string.device_config_edit_dev_area_create_item_rename_titel));
		// This inflater is the inherited field, not the parameter of onCreateView.
		View dialogView = inflater.inflate(R.layout.device_area_add_dialog_edit_text, null);
		EditText nameEditText = (EditText) dialogView.findViewById(R.id.fragement_device_area_add_dialog_edit_text);
		nameEditText.setText(areaAdapter.getItem(position).getName());
		builder.setContentView(dialogView)
				.setNegativeButton(getResources().getString(R.string.cancel))
				.setPositiveButton(getResources().getString(R.string.home_monitor_cloud_1_ok))
				.setCancelOnTouchOutSide(true).setListener(new RenameAreaListener(this,nameEditText,position));
		builder.create().show();
	}
	final void showAddDialog(){
		WLDialog.Builder builder = new WLDialog.Builder(mActivity);
		builder.setTitle(getResources().getString(R.string.device_edit_area_add));
		// Unlike rename, the EditText is not passed along; AddAreaListener looks it up again by
		// id.
		View dialogView = inflater.inflate(R.layout.device_area_add_dialog_edit_text, null);
		builder.setContentView(dialogView)
				.setNegativeButton(getResources().getString(R.string.cancel))
				.setPositiveButton(getResources().getString(R.string.home_monitor_cloud_1_ok))
				.setCancelOnTouchOutSide(true).setListener(new AddAreaListener(this));
		builder.create().show();
	}
	final void showDeleteDialog(int position){
		WLDialog.Builder builder = new WLDialog.Builder(mActivity);
		View textView = inflater.inflate(R.layout.device_area_add_dialog_delete_text_view, null);
		builder.setTitle(getResources().getString(R.string.device_config_edit_dev_area_create_item_delete))
				.setContentView(textView);
		builder.setNegativeButton(getResources().getString(R.string.cancel))
				.setPositiveButton(getResources().getString(R.string.device_config_edit_dev_area_create_item_delete))
				.setCancelOnTouchOutSide(true).setListener(new DeleteAreaListener(this,position));
		builder.create().show();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The data is loaded before any view exists, so the list shows the holder's areas as soon
		// as the adapter is attached.
		areaAdapter = new AreaAdapter(this,mActivity);
		areaAdapter.swapData(AreaDataHolder.getInstance().getAreas());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.device_area__dialog_content, null);
		// The action bar is set up each time the view is created, not once in onCreate.
		initActionBar();
		return contentView;
	}

	public void onEventMainThread(RoomEvent event) {
		// Any RoomEvent reloads the whole area list; the event's own content is not read.
		areaAdapter.swapData(AreaDataHolder.getInstance().getAreas());
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		addButtonLayout = (RelativeLayout) view.findViewById(R.id.fragemnt_device_btn_add);
		addButtonLayout.setOnClickListener(new AddButtonListener(this));
		areaListView = (ListView) view.findViewById(R.id.fragement_device_area_name_listview);
		// The adapter created in onCreate is reused for each new view, keeping its current data.
		areaListView.setAdapter(areaAdapter);
	}
}
