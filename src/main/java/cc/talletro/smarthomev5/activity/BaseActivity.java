/*
 * Base activity for the app's screens. onCreate creates an ActionBarCompat, and every content view
 * is then wrapped in a vertical layout with that bar's custom view on top. Subclasses must call
 * super.onCreate before setContentView, because the wrapper reads the bar.
 */
package cc.talletro.smarthomev5.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;

import cc.talletro.smarthomev5.tools.ActionBarCompat;

/**
 * Every screen of the app: its content sits below the title bar.
 */
public class BaseActivity extends FragmentActivity {
    private ActionBarCompat actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar = new ActionBarCompat(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no parent, so the layout root's own layout params are dropped and the
        // weighted params below are used instead.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(actionBar.getCustomView());
        // Height 0 with weight 1 makes the content fill all the space the bar leaves.
        root.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
    }

    public ActionBarCompat getCompatActionBar() {
        return actionBar;
    }

    public void resetActionMenu() {
        actionBar.reset();
    }

    public void JumpTo(Class<?> activityClass, Bundle bundle) {
        startActivity(new Intent(this, activityClass).putExtras(bundle));
    }
}
