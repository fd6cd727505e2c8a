/*
 * Handles key touches by press and release instead of clicks. Modes 0 and 1 start speech
 * recognition on press and stop it on release, but only when voice typing is enabled in the IME's
 * preferences; on press they also switch the panels so the voice screen and keys show. Modes 2, 3
 * and any other value start a DelayedTask with codes 1, 2 or 3 on press. They remove its pending
 * posts on release or cancel. The task handle lives in the IME's shared repeatTask field, so a
 * press on one key replaces the handle stored by another.
 */
package app.keyboard;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.pelletia.myphotokeyboardapp.SimpleIME;
import com.pelletia.neoledkeyboard.R;

import app.handlers.DelayedTask;

public final class KeyTouchListener implements View.OnTouchListener {
    // 0 and 1: voice typing keys; other modes repeat their action while the key is held
    public final int mode;
    public final SimpleIME ime;

    public KeyTouchListener(SimpleIME simpleIME, int mode) {
        this.mode = mode;
        this.ime = simpleIME;
    }

    /**
     * Actions are compared as raw values: 0 is ACTION_DOWN, 1 is ACTION_UP, 3 is ACTION_CANCEL. A
     * cancel ends a repeating key as an UP does; other actions, such as move, take no step.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                try {
                    // The preference defaults to false, so voice typing stays off until it is
                    // enabled.
                    if (!this.ime.prefs.getBoolean("voice_typing", false)) {
                        Toast.makeText(this.ime.getApplicationContext(), "Please Enable Voice typing\nHome >> Key Setting >> Voice Typing >> Enable", Toast.LENGTH_SHORT).show();
                    } else {
                        // One event carries one action, so at most one of the stop and start
                        // branches runs.
                        int action2 = motionEvent.getAction();
                        if (action2 == 1) {
                            this.ime.speechRecognizer.stopListening();
                        }
                        if (action2 == 0) {
                            // Only mode 0 clears these mode flags and resets the settings icon;
                            // mode 1 only switches the panels.
                            SimpleIME.isQwertyMode = false;
                            SimpleIME.isSymbolMode = false;
                            SimpleIME.isArtPanelOpen = false;
                            SimpleIME.isNumericInput = false;
                            SimpleIME.isFontPanelOpen = false;
                            this.ime.moreSettingIcon.setImageResource(R.mipmap.iv_km_setting);
                            this.ime.defaultMsgLayout.setVisibility(View.GONE);
                            this.ime.artPagerLayout.setVisibility(View.GONE);
                            this.ime.vsScreenLayout.setVisibility(View.VISIBLE);
                            this.ime.moreSettingLayout.setVisibility(View.GONE);
                            this.ime.customKbdLayout.setVisibility(View.GONE);
                            this.ime.keyboardLayout.setVisibility(View.VISIBLE);
                            this.ime.emojiLayout.setVisibility(View.GONE);
                            this.ime.selectedFontsLayout.setVisibility(View.GONE);
                            this.ime.selectedLanguageLayout.setVisibility(View.GONE);
                            this.ime.speechRecognizer.startListening(this.ime.speechIntent);
                            this.ime.micIcon.setImageResource(R.drawable.ic_mic_black_24dp);
                        }
                    }
                    // Returns false even after acting, so the event is not consumed and the view's
                    // own touch and click handling still runs.
                    return false;
                } catch (Exception e) {
                    // Any exception is swallowed and the touch is reported as unhandled.
                    return false;
                }
            case 1:
                try {
                    if (this.ime.prefs.getBoolean("voice_typing", false)) {
                        // These named constants equal the raw 1 and 0 that mode 0 compares
                        // against.
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            this.ime.speechRecognizer.stopListening();
                        }
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            this.ime.defaultMsgLayout.setVisibility(View.GONE);
                            this.ime.artPagerLayout.setVisibility(View.GONE);
                            this.ime.vsScreenLayout.setVisibility(View.VISIBLE);
                            this.ime.moreSettingLayout.setVisibility(View.GONE);
                            this.ime.customKbdLayout.setVisibility(View.GONE);
                            this.ime.keyboardLayout.setVisibility(View.VISIBLE);
                            this.ime.emojiLayout.setVisibility(View.GONE);
                            this.ime.selectedFontsLayout.setVisibility(View.GONE);
                            this.ime.selectedLanguageLayout.setVisibility(View.GONE);
                            this.ime.speechRecognizer.startListening(this.ime.speechIntent);
                            this.ime.micIcon.setImageResource(R.drawable.ic_mic_black_24dp);
                        }
                    } else {
                        Toast.makeText(this.ime.getApplicationContext(), "Please Enable Voice typing\nHome >> Key Setting >> Voice Typing >> Enable", Toast.LENGTH_SHORT).show();
                    }
                    return false;
                } catch (Exception e2) {
                    return false;
                }
            case 2:
                int action3 = motionEvent.getAction();
                // Only a press starts the task. Release and cancel remove it and return true. Any
                // other action returns false without changing anything.
                if (action3 != 0) {
                    if (action3 != 1 && action3 != 3) {
                        return false;
                    }
                    // removeCallbacks drops only the posts of this exact Runnable, so the handle
                    // stored at press time must still be in repeatTask.
                    this.ime.uiHandler.removeCallbacks(this.ime.repeatTask);
                    return true;
                }
                // repeatTask is stored before run() so the UP branch removes exactly this task's
                // pending posts from uiHandler.
                this.ime.repeatTask = new DelayedTask(1, this);
                // run() is called directly, so the first step happens on the press itself.
                this.ime.repeatTask.run();
                return true;
            case 3:
                int action4 = motionEvent.getAction();
                if (action4 != 0) {
                    if (action4 != 1 && action4 != 3) {
                        return false;
                    }
                    this.ime.uiHandler.removeCallbacks(this.ime.repeatTask);
                    return true;
                }
                // Same pattern as mode 2, with task code 2.
                this.ime.repeatTask = new DelayedTask(2, this);
                this.ime.repeatTask.run();
                return true;
            default:
                int action5 = motionEvent.getAction();
                boolean handled;
                // Uses a result flag instead of early returns but takes the same paths. For
                // example, a press (0) creates and runs the task with code 3. A move (2) returns
                // false, and a release (1) or cancel (3) removes the task and returns true.
                if (action5 == 0) {
                    this.ime.repeatTask = new DelayedTask(3, this);
                    this.ime.repeatTask.run();
                    handled = true;
                } else if (action5 != 1 && action5 != 3) {
                    handled = false;
                } else {
                    this.ime.uiHandler.removeCallbacks(this.ime.repeatTask);
                    handled = true;
                }
                return handled;
        }
    }
}
