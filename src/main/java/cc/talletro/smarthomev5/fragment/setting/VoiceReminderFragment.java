/*
 * Shows the sound and voice reminder settings as a list of six rows. onCreate prepares a
 * RingtoneManager for all ringtone types, the default-sound title, the system default notification
 * sound URI and the adapter. onCreateView injects the list view and sets the action bar, and
 * onViewCreated attaches the adapter. The rows are rebuilt and swapped into the adapter on every
 * onResume.
 */
package cc.talletro.smarthomev5.fragment.setting;

import android.media.RingtoneManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import cc.boleni.smarthomev5.R;
import cc.talletro.smarthomev5.adapter.SoundItemAdapter;
import cc.talletro.smarthomev5.fragment.internal.TalletroFragment;
import cc.talletro.smarthomev5.tools.Preference;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class VoiceReminderFragment extends TalletroFragment {
    /**
     * ringtoneManager, defaultSoundTitle and defaultSoundUri are set in onCreate and stay null
     * until it runs.
     */
    protected RingtoneManager ringtoneManager;
    protected String defaultSoundTitle;
    protected String defaultSoundUri;

    private SoundItemAdapter soundAdapter;
    private Preference preference = Preference.getPreferences();

    @ViewInject(R.id.setting_voice_lv)
    private ListView soundListView;

    private void setupActionBar() {
        mActivity.resetActionMenu();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setIconText(getResources().getString(R.string.set_titel));
        getSupportActionBar().setTitle(getResources().getString(R.string.device_sound_notification));
    }

    /**
     * Each item binds its own view before it is added. The add order is speech, default
     * notification sound, alarm, offline, destroy and low-power.
     */
    private void loadSoundItems() {

        List soundItems = new ArrayList();
        // Every item here except NotificationSoundItem also receives this fragment.
        SpeakItem speakItem = new SpeakItem(this, mActivity);
        speakItem.bindView();

        NotificationSoundItem defaultSoundItem = new NotificationSoundItem(mActivity);
        defaultSoundItem.bindView();
        AlarmAudioItem alarmItem = new AlarmAudioItem(this, mActivity);
        alarmItem.bindView();
        OfflineAlarmAudioItem offlineItem = new OfflineAlarmAudioItem(this, mActivity);
        offlineItem.bindView();
        DestoryAlarmAudioItem destoryItem = new DestoryAlarmAudioItem(this, mActivity);
        destoryItem.bindView();
        LowPowerAlarmAudioItem lowPowerItem = new LowPowerAlarmAudioItem(this, mActivity);
        lowPowerItem.bindView();
        soundItems.add(speakItem);
        soundItems.add(defaultSoundItem);
        soundItems.add(alarmItem);
        soundItems.add(offlineItem);
        soundItems.add(destoryItem);
        soundItems.add(lowPowerItem);
        soundAdapter.swapData(soundItems);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.ringtoneManager = new RingtoneManager(mActivity);
        ringtoneManager.setType(RingtoneManager.TYPE_ALL);
        defaultSoundTitle = mActivity.getResources().getString(R.string.set_sound_notification_default);
        // getDefaultUri returns the settings URI for the default notification sound, not the URI
        // of a specific sound file.
        defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString();

        soundAdapter = new SoundItemAdapter(mActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.setting_voice_reminder, container, false);
        ViewUtils.inject(this, layout);
        setupActionBar();
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on each resume, so the rows are bound again with current settings whenever the
        // screen comes back.
        loadSoundItems();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // soundListView is set by this point because ViewUtils.inject ran in onCreateView.
        soundListView.setAdapter(soundAdapter);
    }


}
