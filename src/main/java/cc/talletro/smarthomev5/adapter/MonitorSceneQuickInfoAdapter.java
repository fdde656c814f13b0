/*
 * Shows quick scenes as rows whose whole view is the scene's name label. Tapping a row sends a
 * set-scene message for that scene to the gateway currently signed in.
 */
package cc.talletro.smarthomev5.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.boleni.smarthomev5.R;
import cc.talletro.ihome.wan.entity.SceneInfo;
import cc.talletro.smarthomev5.tools.AccountManager;
import cc.talletro.smarthomev5.tools.SendMessage;

import java.util.List;

/**
 * The quick scenes beside a camera's video: each shows its name, and a tap runs it on the gateway.
 */
public class MonitorSceneQuickInfoAdapter extends BaseDataAdapter<SceneInfo> {

    public MonitorSceneQuickInfoAdapter(Context context, List<SceneInfo> scenes) {
        super(context, scenes);
    }

    @Override
    protected View newView(Context context, LayoutInflater inflater, ViewGroup parent, int position) {
        // The cast in bindView needs the root of monitor_scene_item to be a TextView.
        return inflater.inflate(R.layout.monitor_scene_item, parent, false);
    }

    @Override
    protected void bindView(Context context, View view, int position, final SceneInfo scene) {
        ((TextView) view).setText(scene.getName());
        // A new listener is set on every bind, so a recycled row runs the scene it now shows. The
        // gateway id is read from the current account info when the row is tapped, not when it is
        // bound.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendMessage.sendSetSceneMsg(AccountManager.getAccountManger().mCurrentInfo.getGwID(), scene.getSceneID());
            }
        });
    }
}
