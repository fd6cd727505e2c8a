/*
 * Keeps the settings screen's preference store, its editor and the views of its rows, which start
 * null until they are set. onCreate opens the "frty" preferences and posts the setup runnable.
 * hideKeyboard closes the soft keyboard of whatever view has focus. The permission callback needs
 * both prefsEditor and voiceTypingIcon set before a result arrives: it stores voice typing as on
 * and switches the icon.
 */
package com.pelletia.frty;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.activity.i_2;
import androidx.appcompat.app.AppCompatActivity;

import com.pelletia.neoledkeyboard.R;

/**
 * The key settings screen. Its views are looked up and wired by i_2 kind 28, 20 ms after create.
 */
public class SettingsActivity extends AppCompatActivity {

    public SharedPreferences prefs;
    /**
     * One editor serves the whole screen; its puts are buffered and stored only when commit or
     * apply is called.
     */
    public SharedPreferences.Editor prefsEditor;
    public RelativeLayout themeItemLayout;
    public RelativeLayout languageItemLayout;
    public RelativeLayout vibrationItemLayout;
    public RelativeLayout soundItemLayout;
    public RelativeLayout previewItemLayout;
    public RelativeLayout smallKeyboardItemLayout;
    public RelativeLayout animationItemLayout;
    public RelativeLayout autoCorrectItemLayout;
    public RelativeLayout suggestionItemLayout;
    public RelativeLayout resetItemLayout;
    public ImageView soundIcon;
    public ImageView vibrationIcon;
    public ImageView previewIcon;
    public ImageView darkBgIcon;
    public ImageView autoCorrectIcon;
    public ImageView suggestionIcon;
    public ImageView animationIcon;
    public ImageView voiceTypingIcon;
    public SeekBar soundSeekBar;
    public SeekBar sizeSeekBar;
    public SeekBar opacitySeekBar;

    public void hideKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE
            );
            // With no focused view the call throws, and the exception is ignored.
            View focusedView = getCurrentFocus();
            IBinder windowToken = focusedView.getWindowToken();
            // Flag 0 asks for the keyboard to be hidden with no extra conditions.
            inputManager.hideSoftInputFromWindow(windowToken, 0);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // The same store name is read by the other screens and by the keyboard view, so a change
        // saved here reaches them.
        prefs = getSharedPreferences("frty", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // A Handler made with no arguments uses this thread's looper, the main one. The runnable
        // therefore runs on the UI thread, after setContentView has inflated the views it looks
        // up.
        Handler handler = new Handler();
        i_2 runnable = new i_2(28, this);
        long delayMillis = 20;
        handler.postDelayed(runnable, delayMillis);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 101 is the microphone request of the voice typing row. Voice typing is switched on
        // only when it is granted.
        if (requestCode == 101) {
            // A cancelled request can deliver empty arrays, so the length check keeps index 0 in
            // range.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                prefsEditor.putBoolean("voice_typing", true);
                // commit writes synchronously, so the value is stored before the icon changes.
                prefsEditor.commit();
                voiceTypingIcon.setImageResource(R.mipmap.iv_t_on);
            }
        }
    }
}
