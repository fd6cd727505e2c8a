/*
 * Receives speech-recognition callbacks for the IME. End of speech, an error and a final result
 * each switch the mic icon to its off image and bring back the settings panel. A final result is
 * also typed into the focused field, and the other callbacks do nothing.
 */
package app.keyboard;

import android.os.Bundle;
import android.speech.RecognitionListener;

import com.pelletia.myphotokeyboardapp.SimpleIME;
import com.pelletia.neoledkeyboard.R;

public final class VoiceRecognitionListener implements RecognitionListener {
    public final SimpleIME ime;

    public VoiceRecognitionListener(SimpleIME simpleIME) {
        this.ime = simpleIME;
    }

    @Override
    public final void onBeginningOfSpeech() {
    }

    @Override
    public final void onBufferReceived(byte[] buffer) {
    }

    @Override
    public final void onEndOfSpeech() {
        SimpleIME simpleIME = this.ime;
        simpleIME.micIcon.setImageResource(R.drawable.ic_mic_black_off);
        simpleIME.showSettingsPanel();
    }

    @Override
    public final void onError(int error) {
        SimpleIME simpleIME = this.ime;
        simpleIME.micIcon.setImageResource(R.drawable.ic_mic_black_off);
        simpleIME.showSettingsPanel();
    }

    @Override
    public final void onEvent(int eventType, Bundle bundle) {
    }

    @Override
    public final void onPartialResults(Bundle bundle) {
    }

    @Override
    public final void onReadyForSpeech(Bundle bundle) {
    }

    @Override
    public final void onResults(Bundle bundle) {
        SimpleIME simpleIME = this.ime;
        simpleIME.micIcon.setImageResource(R.drawable.ic_mic_black_off);
        simpleIME.showSettingsPanel();
        // Commits the first entry of the results list followed by a space. A cursor position of 1
        // leaves the cursor after the inserted text. The list must be present and non-empty.
        SimpleIME.inputConnection.commitText(((String) bundle.getStringArrayList("results_recognition").get(0)) + " ", 1);
    }

    @Override
    public final void onRmsChanged(float rmsdB) {
    }
}
