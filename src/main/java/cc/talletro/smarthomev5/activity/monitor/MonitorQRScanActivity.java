/*
 * Full-screen host for MonitorQRScanFragment. The title bar is hidden and the fragment fills a
 * frame built in code, whose id the transaction targets.
 */
package cc.talletro.smarthomev5.activity.monitor;

import android.os.Bundle;
import android.widget.FrameLayout;

import cc.boleni.smarthomev5.R;
import cc.talletro.smarthomev5.activity.BaseActivity;
import cc.talletro.smarthomev5.fragment.monitor.MonitorQRScanFragment;

/**
 * The camera QR scan screen: it holds MonitorQRScanFragment, which gives the scanned UID back
 * under RESULT_UID.
 */
public class MonitorQRScanActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCompatActionBar().hide();
        FrameLayout content = new FrameLayout(this);
        content.setId(R.id.monitor_scan_content);
        setContentView(content);
        // Added only on a fresh start, because a recreated activity gets back the fragment the
        // manager restored.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.monitor_scan_content, new MonitorQRScanFragment()).commit();
        }
    }
}
