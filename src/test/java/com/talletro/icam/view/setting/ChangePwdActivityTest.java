/*
 * Drives the change-password screen the way a user reaches it, from the camera list's menu. setUp
 * starts the host, gives the account a phone number, logs in, opens MainActivity1, waits for SIP,
 * picks the change-password entry and builds ChangePwdActivity from the intent the list started.
 * Each test then fills the three fields and presses the button through assertRefused, which judges
 * the outcome by the toast shown. tearDown closes the list and stops the SIP stack so the next
 * test starts from a new login.
 */
package com.talletro.icam.view.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.talletro.icam.CameraHost;
import com.talletro.icam.R;
import com.talletro.icam.SipAccountManager;
import com.talletro.icam.utils.CommonUtils;
import com.talletro.icam.view.main.MainActivity1;
import com.talletro.routelibrary.server.CameraCloud;
import com.talletro.siplibrary.server.SipServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Changing the camera account's password, opened from the camera list's menu. */
@RunWith(RobolectricTestRunner.class)
public class ChangePwdActivityTest {
    /**
     * Kept so tearDown can pause, stop and destroy the list that setUp built.
     */
    private ActivityController<MainActivity1> list;
    private ChangePwdActivity activity;

    @Before
    public void setUp() throws Exception {
        CameraHost.setUpStart(RuntimeEnvironment.getApplication());
        CameraCloud.setPhone(CameraHost.USER, "13800000000");
        CameraHost.login(RuntimeEnvironment.getApplication(), CameraHost.USER, CameraHost.PASSWORD);
        list = Robolectric.buildActivity(MainActivity1.class).setup();
        MainActivity1 main = list.get();
        CameraHost.waitForSip();
        CameraHost.pickFromMenu(main, main.getString(R.string.change_pwd));
        // Building from the intent the menu pick started gives the activity the extras the list
        // put into it.
        activity = Robolectric.buildActivity(ChangePwdActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
    }

    @After
    public void tearDown() throws Exception {
        list.pause().stop().destroy();
        SipAccountManager.getInstance().stopSipStack();
        CameraHost.waitForSip();
    }

    @Test
    public void eachRuleRefusesItsPassword() {
        // Each case breaks one rule only; here the new passwords are valid, so only the empty old
        // password can be refused.
        assertRefused("", "abc135", "abc135", R.string.input_old_pwd);
        assertRefused(CameraHost.PASSWORD, "13800000000", "13800000000", R.string.pwd_equal_phonenum);
        assertRefused(CameraHost.PASSWORD, "", "", R.string.input_pwd);
        assertRefused(CameraHost.PASSWORD, "abc135", "", R.string.input_pwd_again);
        // The new password equals the old one, which is the logged-in password, so both new fields
        // match and pass the earlier checks.
        assertRefused(CameraHost.PASSWORD, CameraHost.PASSWORD, CameraHost.PASSWORD, R.string.pwd_equal_old);
        assertRefused(CameraHost.PASSWORD, "abc135", "abc136", R.string.pwd_not_equal);
        assertRefused(CameraHost.PASSWORD, "ab1", "ab1", R.string.regex_pwd_range);
        assertRefused(CameraHost.PASSWORD, "aaaaaa", "aaaaaa", R.string.regex_pwd_all_equal);
        assertRefused(CameraHost.PASSWORD, "654321", "654321", R.string.regex_pwd_conti);
        // A wrong old password passes every local rule, so the request reaches the cloud; 0
        // expects no rule's toast.
        assertRefused("wrong-old", "abc135", "abc135", 0);
        // No refusal closes the screen.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theCloudTakesTheNewPasswordForTheNextLoginAndTheSipAccount() {
        // assertRefused is reused here only to check the success toast.
        assertRefused(CameraHost.PASSWORD, "abc135", "abc135", R.string.change_pwd_success);
        // Moves the main looper's clock on by 500 ms so that delayed work posted after success,
        // such as the finish, runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(activity.isFinishing());
        String stored = RuntimeEnvironment.getApplication().getSharedPreferences("spConfig", Context.MODE_PRIVATE)
                .getString("password", "");
        // The new password is kept in the "spConfig" preferences, encrypted with this key, so
        // decrypting it gives "abc135".
        assertEquals("abc135", CommonUtils.decrypt(stored, "PASSWORD_ENCRYPTION_KEY"));
        String user = SipAccountManager.getInstance().getUserInfo().getSuid();
        // The SIP account of the logged-in user now registers with the new password.
        assertTrue(SipServer.register(user, SipServer.DOMAIN, "abc135"));
        CameraHost.login(RuntimeEnvironment.getApplication(), CameraHost.USER, "abc135");
    }

    /** Types the three fields, presses the button and checks the toast (0: the cloud's failure, no toast of a rule). */
    private void assertRefused(String old, String first, String again, int message) {
        // Clears the toasts of earlier calls, so the checks below see only this press.
        ShadowToast.reset();
        ((EditText) activity.findViewById(R.id.et_old_pwd)).setText(old);
        ((EditText) activity.findViewById(R.id.et_new_pwd)).setText(first);
        ((EditText) activity.findViewById(R.id.et_new_pwd_again)).setText(again);
        activity.findViewById(R.id.btn_sure).performClick();
        // Runs what the click posted on the main looper, so the toast is shown before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        if (message == 0) {
            assertEquals(0, ShadowToast.shownToastCount());
        } else {
            assertEquals(activity.getString(message), ShadowToast.getTextOfLatestToast());
        }
    }
}
