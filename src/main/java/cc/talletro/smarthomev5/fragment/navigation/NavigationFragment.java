/*
 * Wires the four tab views to one click handler, which reads a fragment class name from the tapped
 * view's tag and swaps the main content to it. Fragments are kept in the fragment manager with
 * their class name as the tag. A tab shown before is therefore found again, shown and told through
 * onShow, while the current one is hidden and not removed.
 */
package cc.talletro.smarthomev5.fragment.navigation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.boleni.smarthomev5.R;
import cc.talletro.smarthomev5.fragment.internal.TalletroFragment;

/**
 * The tab bar of the main screen. Each tab's tag names the fragment it shows in the main content.
 */
public class NavigationFragment extends TalletroFragment implements View.OnClickListener {
    private static final int[] TABS = {R.id.navigation_device, R.id.navigation_house, R.id.navigation_monitor,
            R.id.navigation_setting};
    private TalletroFragment currentFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.navigation, container, false);
        for (int tab : TABS) {
            view.findViewById(tab).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View tab) {
        // A tab view without a tag is ignored.
        String className = (String) tab.getTag();
        if (className != null) {
            showFragment(className);
        }
    }

    /** Shows the fragment of that class in the main content, made on its first showing. */
    public void showFragment(String className) {
        FragmentManager manager = mActivity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Tapping the current tab hides it and then shows it again in the same transaction, so
        // onShow still runs.
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        // The class name is also the fragment's tag, so a later tap on the same tab finds this
        // instance.
        TalletroFragment fragment = (TalletroFragment) manager.findFragmentByTag(className);
        if (fragment == null) {
            fragment = (TalletroFragment) Fragment.instantiate(mActivity, className);
            transaction.add(R.id.main_content, fragment, className);
        } else {
            transaction.show(fragment);
            // onShow runs only for a reused fragment. A new one goes through its normal lifecycle
            // instead, which in MonitorFragment means onResume loads the list.
            fragment.onShow();
        }
        currentFragment = fragment;
        // Lets a tab switch go through even after the activity has saved its state, at the cost of
        // that switch not being restored.
        transaction.commitAllowingStateLoss();
    }
}
