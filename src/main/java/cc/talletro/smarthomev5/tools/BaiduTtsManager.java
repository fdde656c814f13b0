/*
 * Wraps a single application-wide TextToSpeech engine, created on first getInstance call.
 */
package cc.talletro.smarthomev5.tools;

import android.speech.tts.TextToSpeech;

import cc.talletro.smarthomev5.activity.MainApplication;

/**
 * Speaks text aloud with Android's TextToSpeech. Speeds go from 0 to 9, 5 being the normal speed.
 */
public class BaiduTtsManager {
    private static BaiduTtsManager instance;
    private final TextToSpeech tts;

    private BaiduTtsManager() {
        tts = new TextToSpeech(MainApplication.getApplication(), null);
    }

    public static synchronized BaiduTtsManager getInstance() {
        if (instance == null) {
            instance = new BaiduTtsManager();
        }
        return instance;
    }

    public void speak(int speed, String text) {
        // Maps speed to a rate: 0 gives 0.5, 5 gives 0.5 + 0.5 = 1.0 (normal), 9 gives 1.4.
        tts.setSpeechRate(0.5f + speed / 10f);
        // QUEUE_FLUSH cuts off anything still being spoken in favour of this text.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
    }
}
