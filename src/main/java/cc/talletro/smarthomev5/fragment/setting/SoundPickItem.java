/*
 * Shows and edits the sound stored for one kind of reminder. bindView reads the title saved under
 * prefKey + "_TITLE" and falls back to defaultTitle when none is saved. pickSound builds a
 * single-choice list from the default sound followed by every ringtone the given manager's cursor
 * yields. A choice writes both the uri and the title to preferences and updates the row's info
 * text. Callers start pickSound themselves.
 */
package cc.talletro.smarthomev5.fragment.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.media.RingtoneManager;

import cc.boleni.smarthomev5.R;
import cc.talletro.smarthomev5.tools.Preference;

import java.util.ArrayList;
import java.util.List;

/**
 * A sound row of the voice reminder: it shows the sound chosen for its kind of reminder and lets
 * the user pick another from the ringtone manager's sounds (the default sound first). The choice
 * is kept as prefKey (the sound's uri) and prefKey + "_TITLE".
 */
class SoundPickItem extends SettingItem {
    private final String prefKey;
    private final RingtoneManager ringtoneManager;
    private final String defaultTitle;
    private final String defaultUri;
    private final Preference preference = Preference.getPreferences();

    SoundPickItem(Context context, int titleRes, String prefKey, RingtoneManager ringtoneManager,
            String defaultTitle, String defaultUri) {
        super(context, R.drawable.setting_voice_item, context.getString(titleRes));
        this.prefKey = prefKey;
        this.ringtoneManager = ringtoneManager;
        this.defaultTitle = defaultTitle;
        this.defaultUri = defaultUri;
    }

    @Override
    public void bindView() {
        super.bindView();
        infoTextView.setText(preference.getString(prefKey + "_TITLE", defaultTitle));
    }

    final void pickSound() {
        final List<String> titles = new ArrayList<String>();
        // Parallel lists: index i of titles names the sound at index i of uris, and the dialog's
        // which indexes both lists.
        final List<String> uris = new ArrayList<String>();
        titles.add(defaultTitle);
        uris.add(defaultUri);
        Cursor cursor = ringtoneManager.getCursor();
        while (cursor.moveToNext()) {
            titles.add(cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX));
            // The uri is taken from the manager by cursor position; only the title column is read
            // from the cursor row itself.
            uris.add(ringtoneManager.getRingtoneUri(cursor.getPosition()).toString());
        }
        // indexOf gives -1 when the saved uri is not among the listed sounds, and max turns that
        // into 0. Example: a saved sound that has since been removed gives -1, which becomes 0, so
        // the default sound shows as checked.
        int checked = Math.max(0, uris.indexOf(preference.getString(prefKey, defaultUri)));
        new AlertDialog.Builder(context)
                .setTitle(R.string.set_sound_notification_bell_prompt_choose_titel)
                .setSingleChoiceItems(titles.toArray(new String[titles.size()]), checked,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Both keys are written together so that the title bindView shows
                                // always belongs to the stored uri.
                                preference.putString(prefKey, uris.get(which));
                                preference.putString(prefKey + "_TITLE", titles.get(which));
                                infoTextView.setText(titles.get(which));
                                dialog.dismiss();
                            }
                        })
                .show();
    }
}
