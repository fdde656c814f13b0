/*
 * Lists scenes and lets several be checked at once. The checked state is kept per scene ID in a
 * map separate from the list data, so it does not depend on row position or on view reuse.
 * setCheckedScenes seeds the map, toggleScene flips one entry and redraws, bindSceneView reads the
 * map for each row, and getCheckedSceneIds reads it back. A scene with no entry counts as
 * unchecked.
 */
package cc.talletro.smarthomev5.fragment.house;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.boleni.smarthomev5.R;
import cc.talletro.ihome.wan.entity.SceneInfo;
import cc.talletro.smarthomev5.adapter.BaseDataAdapter;
import cc.talletro.smarthomev5.tools.SceneManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SceneCheckAdapter extends BaseDataAdapter {
    /**
     * Maps scene ID to Boolean; an entry can be true or false, and a missing key means unchecked.
     */
    private Map checkedStates = new HashMap();

    public SceneCheckAdapter(Context context, List list) {
        super(context, list);
    }

    /**
     * Collects only the IDs mapped to true, in the map's iteration order rather than the list's
     * order. The list is empty when nothing is checked.
     */
    public List getCheckedSceneIds() {
        List list = new ArrayList();
        Set keys = this.checkedStates.keySet();
        Iterator iterator = keys.iterator();

        while (iterator.hasNext()) {
            String sceneId = (String) iterator.next();
            if ((Boolean) this.checkedStates.get(sceneId)) {
                list.add(sceneId);
            }
        }

        return list;
    }

    protected void bindSceneView(Context context, View view, int index, SceneInfo sceneInfo) {
        super.bindView(context, view, index, sceneInfo);
        ImageView iv_icon = (ImageView) view.findViewById(R.id.icon);
        TextView tv_name = (TextView) view.findViewById(R.id.name);
        // Both icon variants are loaded first; the black one stays unless the checked test below
        // switches to the bright one.
        Drawable drawableBlack = SceneManager.getSceneIconDrawable_Black(this.mContext, sceneInfo.getIcon());
        Drawable drawableBright = SceneManager.getSceneIconDrawable_Bright(this.mContext, sceneInfo.getIcon());
        iv_icon.setImageDrawable(drawableBlack);
        tv_name.setText(sceneInfo.getName());
        View linearLayout_state = view.findViewById(R.id.linearLayout_state);
        // Rows without an entry are drawn unchecked, like rows whose entry is false, so a reused
        // row of a checked scene does not stay selected.
        if (this.checkedStates.get(sceneInfo.getSceneID()) != null && (Boolean) this.checkedStates.get(sceneInfo.getSceneID())) {
            iv_icon.setImageDrawable(drawableBright);
            linearLayout_state.setSelected(true);
        } else {
            iv_icon.setImageDrawable(drawableBlack);
            linearLayout_state.setSelected(false);
        }

    }

    public void toggleScene(String sceneId) {
        // In every case a true entry becomes false, and a missing or false entry becomes true.
        if (this.checkedStates.get(sceneId) != null && (Boolean) this.checkedStates.get(sceneId)) {
            this.checkedStates.put(sceneId, false);
        } else if (this.checkedStates.get(sceneId) == null || (Boolean) this.checkedStates.get(sceneId)) {
            this.checkedStates.put(sceneId, true);
        } else {
            this.checkedStates.put(sceneId, true);
        }

        // Redraws the rows so that bindSceneView shows the new state.
        this.notifyDataSetChanged();
    }

    /**
     * Adds to the existing state without clearing it and without redrawing, so IDs checked earlier
     * stay checked and the caller must refresh the list. Each element becomes a key and must be a
     * String, because getCheckedSceneIds casts keys to String.
     */
    public void setCheckedScenes(List scenes) {
        for (int i = 0; i < scenes.size(); ++i) {
            this.checkedStates.put(scenes.get(i), true);
        }

    }

    @Override
    protected void bindView(Context context, View view, int position, Object item) {
        SceneInfo sceneInfo = (SceneInfo) item;
        this.bindSceneView(context, view, position, sceneInfo);
    }

    @Override
    protected View newView(Context context, LayoutInflater inflater, ViewGroup parent, int position) {
        return inflater.inflate(R.layout.item_scene_home, parent, false);
    }
}
