/*
 * Lists scenes with at most one of them highlighted. setSelectedSceneId stores one ID, and each
 * bind compares it with the row's scene ID. A match gets the bright icon and the selected state;
 * any other row gets the black icon and a cleared state. The adapter does not redraw by itself, so
 * the caller refreshes the list after changing the ID.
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
import cc.talletro.ihome.wan.util.StringUtil;
import cc.talletro.smarthomev5.adapter.BaseDataAdapter;
import cc.talletro.smarthomev5.tools.SceneManager;

import java.util.List;

public class SceneSingleSelectAdapter extends BaseDataAdapter {
    /**
     * Null until setSelectedSceneId is called; it holds a single ID, so picking a new scene
     * replaces the previous one.
     */
    private String selectedSceneId;

    public SceneSingleSelectAdapter(Context context, List list) {
        super(context, list);
    }

    protected void bindSceneView(Context context, View view, int position, SceneInfo sceneInfo) {
        super.bindView(context, view, position, sceneInfo);
        ImageView iv_icon = (ImageView) view.findViewById(R.id.icon);
        TextView tv_name = (TextView) view.findViewById(R.id.name);
        Drawable drawableBlack = SceneManager.getSceneIconDrawable_Black(this.mContext, sceneInfo.getIcon());
        Drawable drawableBright = SceneManager.getSceneIconDrawable_Bright(this.mContext, sceneInfo.getIcon());
        iv_icon.setImageDrawable(drawableBlack);
        tv_name.setText(sceneInfo.getName());
        View linearLayout_state = view.findViewById(R.id.linearLayout_state);
        // With no selection set, the row keeps the black icon set above, and its selected state is
        // not touched.
        if (this.selectedSceneId != null) {
            if (StringUtil.equals(this.selectedSceneId, sceneInfo.getSceneID())) {
                iv_icon.setImageDrawable(drawableBright);
                linearLayout_state.setSelected(true);
            } else {
                iv_icon.setImageDrawable(drawableBlack);
                linearLayout_state.setSelected(false);
            }
        }

    }

    /**
     * Passing null sends rows back to the no-selection path in bindSceneView.
     */
    public void setSelectedSceneId(String sceneId) {
        this.selectedSceneId = sceneId;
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
