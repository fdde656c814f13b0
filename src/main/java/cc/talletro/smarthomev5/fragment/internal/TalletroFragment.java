package cc.talletro.smarthomev5.fragment.internal;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;

import cc.talletro.smarthomev5.activity.BaseActivity;
import cc.talletro.smarthomev5.tools.AccountManager;
import cc.talletro.smarthomev5.tools.ActionBarCompat;
import cc.talletro.smarthomev5.tools.ProgressDialogManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

/**
 * Every screen fragment of the app. It receives the events of its onEvent... methods while it
 * exists.
 */
public class TalletroFragment extends Fragment {
    public BaseActivity mActivity;
    public ProgressDialogManager mDialogManager = ProgressDialogManager.getDialogManager();
    public AccountManager mAccountManger = AccountManager.getAccountManger();
    protected Resources resources;
    protected LayoutInflater inflater;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (BaseActivity) activity;
        resources = activity.getResources();
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException noEventMethods) {
            // a fragment with no onEvent... method has nothing to receive
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public ActionBarCompat getSupportActionBar() {
        return mActivity.getCompatActionBar();
    }

    /** Called when the navigation shows this fragment again. */
    public void onShow() {
    }
}
