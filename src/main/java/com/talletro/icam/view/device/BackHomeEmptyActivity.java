package com.talletro.icam.view.device;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talletro.icam.view.main.MainActivity1;

/**
 * Shows nothing: goes back to the camera list, closing the screens above it, and hands the list
 * the caller's extras ("deviceId" with "addDevice", "configInfo" with "isFirstAdd" and "backHome",
 * or "finishActivity" for a plain return).
 */
public class BackHomeEmptyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent home = new Intent(this, MainActivity1.class);
        if (getIntent().getExtras() != null) {
            home.putExtras(getIntent().getExtras());
        }
        home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(home);
        finish();
    }
}
