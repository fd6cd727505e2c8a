package com.pelletia.myphotokeyboardapp;

import android.inputmethodservice.Keyboard;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputBinding;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Starts SimpleIME on a real EditText the way the system does, and presses keys the way KeyboardView does. */
public final class ImeHarness {
    public final SimpleIME ime;
    public final EditText field;
    public final EditorInfo editorInfo;

    private ImeHarness(int inputType, int imeOptions) {
        field = new EditText(RuntimeEnvironment.getApplication());
        editorInfo = new EditorInfo();
        editorInfo.inputType = inputType;
        editorInfo.imeOptions = imeOptions;
        InputConnection connection = field.onCreateInputConnection(editorInfo);
        editorInfo.inputType = inputType;
        editorInfo.imeOptions = imeOptions;
        ime = Robolectric.buildService(SimpleIME.class).create().get();
        InputMethod method = (InputMethod) ime.onCreateInputMethodInterface();
        method.bindInput(new InputBinding(connection, null, 0, 0));
        ime.setInputView(ime.onCreateInputView());
        method.startInput(connection, editorInfo);
        ime.onStartInputView(editorInfo, false);
        idle();
    }

    public static ImeHarness start() {
        return new ImeHarness(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
    }

    public static ImeHarness start(int inputType, int imeOptions) {
        return new ImeHarness(inputType, imeOptions);
    }

    /** Presses the key with this code as KeyboardView does: a key with output text goes to onText, others to onKey. */
    public void key(int code) {
        Keyboard.Key found = null;
        for (Keyboard.Key k : SimpleIME.keyboardView.getKeyboard().getKeys()) {
            if (k.codes[0] == code) {
                found = k;
            }
        }
        ime.onPress(code);
        if (found != null && found.text != null) {
            ime.onText(found.text);
        } else {
            ime.onKey(code, new int[]{code});
        }
        ime.onRelease(code);
        idle();
    }

    public void type(String text) {
        for (char c : text.toCharArray()) {
            key(c);
        }
    }

    public String text() {
        return field.getText().toString();
    }

    public static void idle() {
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }
}
