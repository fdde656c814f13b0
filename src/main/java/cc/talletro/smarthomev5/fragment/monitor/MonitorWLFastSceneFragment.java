/*
 * Shows quick scenes in a single horizontally scrolling row. The grid's size and column count are
 * fixed when the view is created. The scene list is loaded through SceneLoadTask on TaskExecutor
 * on every resume and on each SceneEvent.
 */
package cc.talletro.smarthomev5.fragment.monitor;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import cc.boleni.smarthomev5.R;
import cc.talletro.ihome.wan.util.TaskExecutor;
import cc.talletro.smarthomev5.activity.MainApplication;
import cc.talletro.smarthomev5.adapter.MonitorSceneQuickInfoAdapter;
import cc.talletro.smarthomev5.manager.SceneInfoManager;
import cc.talletro.smarthomev5.event.SceneEvent;
import cc.talletro.smarthomev5.fragment.internal.TalletroFragment;

public class MonitorWLFastSceneFragment extends TalletroFragment {
	
	MonitorSceneQuickInfoAdapter quickInfoAdapter;
	
	private GridView sceneGridView;
	private HorizontalScrollView sceneScrollView;
	private int columnWidth = 150;
	private int horizontalSpacing = 10;
	Handler handler = new Handler();
	SceneInfoManager sceneInfoManager = SceneInfoManager.getInstance();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_monitor_fast_scene, container, false);
		return view;
	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The scene count is read only once, here, and it sets both the column count and the grid
        // width. Later loads do not resize the row.
        int size = MainApplication.getApplication().sceneInfoMap.size();
        sceneScrollView = (HorizontalScrollView) view.findViewById(R.id.mScrollView);
        sceneScrollView.setHorizontalScrollBarEnabled(false);
        quickInfoAdapter = new MonitorSceneQuickInfoAdapter(mActivity, null);
        sceneGridView = (GridView) view.findViewById(R.id.mGridView);
		sceneGridView.setAdapter(quickInfoAdapter);
        // Each column gets 170 pixels of width, the 150-pixel column plus 10-pixel spacing and 10
        // more. For 4 scenes the grid is 680 pixels wide with 4 columns, and the enclosing scroll
        // view pans across it.
        LinearLayout.LayoutParams paramsGridView = new LinearLayout.LayoutParams(170 * size, LinearLayout.LayoutParams.WRAP_CONTENT);
		sceneGridView.setLayoutParams(paramsGridView);
		sceneGridView.setColumnWidth(columnWidth); 
		sceneGridView.setHorizontalSpacing(horizontalSpacing); 
		// NO_STRETCH keeps columns at the set width instead of spreading them to fill the grid.
		sceneGridView.setStretchMode(GridView.NO_STRETCH);
		sceneGridView.setNumColumns(size);
	}

	
	@Override
	public void onResume() {
		super.onResume();
		loadSceneList();
	}

	/**
	 * EventBus calls this on a background thread for each SceneEvent; it only submits a new load
	 * task.
	 */
	public void onEventBackgroundThread(SceneEvent event) {
		loadSceneList();
	}
	
	public void loadSceneList() {
		TaskExecutor.getInstance().execute(new SceneLoadTask(this));
	}

}
