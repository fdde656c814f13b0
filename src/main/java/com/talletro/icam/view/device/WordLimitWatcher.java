/*
 * Keeps the request view's word-limit label in step with the message box by re-formatting it after
 * each edit.
 */
package com.talletro.icam.view.device;

import android.text.Editable;
import android.text.TextWatcher;

import com.talletro.icam.StringResourceIds;

/** Shows how much of the request message's 60 characters is used. */
class WordLimitWatcher implements TextWatcher {
    final V2DeviceRequestView activity;

    WordLimitWatcher(V2DeviceRequestView activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        // The label shows the character count only and does not shorten the text.
        activity.wordLimitView.setText(activity.getString(StringResourceIds.word_limit_60, s.length()));
    }
}
