package com.pelletia.myphotokeyboardapp;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputBinding;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

/** Starts SimpleIME on a real EditText the way the system does, and presses keys the way KeyboardView does. */
public final class ImeHarness {
    public final SimpleIME ime;
    public final EditText field;
    public final EditorInfo editorInfo;

    private ImeHarness(int inputType, int imeOptions) {
        // The field sits in a focused activity window, so key events the keyboard sends reach it.
        ActivityController<Activity> window = Robolectric.buildActivity(Activity.class).setup();
        window.windowFocusChanged(true);
        field = new EditText(window.get());
        window.get().setContentView(field);
        field.requestFocus();
        editorInfo = new EditorInfo();
        editorInfo.inputType = inputType;
        editorInfo.imeOptions = imeOptions;
        InputConnection connection = field.onCreateInputConnection(editorInfo);
        editorInfo.inputType = inputType;
        editorInfo.imeOptions = imeOptions;
        // A fresh process: no panel open, and the service's AsyncTask runs at once, its result on the next idle.
        SimpleIME.isEmojiPanelOpen = SimpleIME.isFontPanelOpen = false;
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ime = Robolectric.buildService(SimpleIME.class).create().get();
        InputMethod method = (InputMethod) ime.onCreateInputMethodInterface();
        method.bindInput(new InputBinding(connection, null, 0, 0));
        ime.setInputView(ime.onCreateInputView());
        method.startInput(connection, editorInfo);
        ime.onStartInputView(editorInfo, false);
        layout();
        idle();
    }

    /** Lays the input view out at the screen's width, as the input window does once it is shown. */
    public void layout() {
        int width = ime.getResources().getDisplayMetrics().widthPixels;
        ime.rootView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        ime.rootView.layout(0, 0, ime.rootView.getMeasuredWidth(), ime.rootView.getMeasuredHeight());
    }

    public static ImeHarness start() {
        return new ImeHarness(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
    }

    public static ImeHarness start(int inputType, int imeOptions) {
        return new ImeHarness(inputType, imeOptions);
    }

    /** Presses the key with this code as KeyboardView does: a key with output text goes to onText and onRelease(-1), others to onKey and onRelease(code). */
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
            ime.onRelease(-1);
        } else {
            ime.onKey(code, new int[]{code});
            ime.onRelease(code);
        }
        idle();
    }

    /** Holds the key down for the given time before letting it go. */
    public void hold(int code, long millis) {
        ime.onPress(code);
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        ime.onKey(code, new int[]{code});
        ime.onRelease(code);
    }

    public void type(String text) {
        for (char c : text.toCharArray()) {
            key(c);
        }
    }

    /** Shows the keyboard's window as the system does when the field asks for the keyboard, so its views are laid out. */
    public void show() {
        ReflectionHelpers.callInstanceMethod(ime.getWindow(), "setToken",
                ReflectionHelpers.ClassParameter.from(android.os.IBinder.class, new android.os.Binder()));
        ime.showWindow(true);
        idle();
    }

    public String text() {
        return field.getText().toString();
    }

    public static void idle() {
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }
}
