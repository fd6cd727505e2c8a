package app.util;

import android.view.View;

import com.pelletia.myphotokeyboardapp.SimpleIME;

import app.keyboard.KeyActionListener;

public final class QuoteUtil {

    /**
     * Gives the view a KeyActionListener for the code. A view that was not found (null) is skipped.
     */
    public static void setup(SimpleIME ime, int code, View view) {
        if (view != null) {
            view.setOnClickListener(new KeyActionListener(ime, code));
        }
    }
}
