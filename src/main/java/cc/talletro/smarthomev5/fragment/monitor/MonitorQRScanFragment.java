/*
 * Hosts a QR scanner screen and returns the scanned value to the calling activity. The view embeds
 * a QRScanFragmentV5 tagged with its simple class name. On resume the fragment posts ScanEvent
 * code 0, and the event handler looks the child up by that tag and starts scanning. Codes 1 and 2
 * stop scanning, put any non-empty result into the RESULT_UID extra with RESULT_OK, and finish the
 * activity.
 */
package cc.talletro.smarthomev5.fragment.monitor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cc.boleni.smarthomev5.R;
import cc.talletro.smarthomev5.event.ScanEvent;
import cc.talletro.smarthomev5.fragment.internal.TalletroFragment;
import cc.talletro.smarthomev5.fragment.singin.QRScanFragmentV5;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import de.greenrobot.event.EventBus;

public class MonitorQRScanFragment extends TalletroFragment
{
    @ViewInject(R.id.monitor_scan_back)
    private LinearLayout backButton;

    private void initBackButton()
    {
        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Finishing without setResult leaves the caller with the default canceled result.
                mActivity.finish();
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_san_common, container, false);
        ViewUtils.inject(this, view);
        // This tag must match the one findFragmentByTag uses in onEventMainThread.
        getFragmentManager().beginTransaction().replace(R.id.monitor_scan_get_data, new QRScanFragmentV5(), QRScanFragmentV5.class.getSimpleName())
                .commit();
        return view;
    }

    /**
     * EventBus delivers ScanEvents here on the main thread, as the method name convention selects.
     */
    public void onEventMainThread(ScanEvent event)
    {
        LogUtils.d(event.toString());
        switch (event.getCode())
        {
            case 0:
                ((QRScanFragmentV5) getFragmentManager().findFragmentByTag(QRScanFragmentV5.class.getSimpleName())).startScan();

                break;
            case 1:
            case 2:
                ((QRScanFragmentV5) getFragmentManager().findFragmentByTag(QRScanFragmentV5.class.getSimpleName())).stopScan();

                // An empty or null result still finishes the activity with no result set, so the
                // caller sees a canceled result.
                if (!TextUtils.isEmpty(event.getResult()))
                {
                    String uid = event.getResult();
                    Intent intent = new Intent();
                    intent.putExtra("RESULT_UID", uid);
                    mActivity.setResult(Activity.RESULT_OK, intent);
                }
                mActivity.finish();
                break;
        }
    }
    @Override
    public void onResume()
    {
        super.onResume();
        // Posting code 0 on every resume restarts scanning whenever the screen returns to the
        // foreground.
        EventBus.getDefault().post(new ScanEvent(0));
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        initBackButton();
    }
}
