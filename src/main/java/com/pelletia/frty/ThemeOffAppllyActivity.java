/*
 * Shows one built-in theme at full size with back and apply buttons. The theme is chosen by the
 * shared index ActivityUtils.currentTheme, which must already be set and be a valid position in
 * ThemeCatalog.themeIds. The listeners, indices 0 and 1, reach the editor through the public
 * field.
 */
package com.pelletia.frty;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.ThemeApplyListener;
import app.themes.ActivityUtils;
import app.themes.ThemeCatalog;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelletia.neoledkeyboard.R;

/**
 * Preview of the built-in theme at ActivityUtils.currentTheme, with the button that applies it.
 */
public class ThemeOffAppllyActivity extends AppCompatActivity {

    public ShapeableImageView thumbView;
    public SharedPreferences.Editor prefsEditor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_off_apply);
        prefsEditor = getSharedPreferences("frty", Context.MODE_PRIVATE).edit();

        thumbView = findViewById(R.id.iv_kbd_thumb);
        // get returns an Object, so it is cast to Integer and unboxed to a resource id; an index
        // out of range throws here.
        thumbView.setImageResource((Integer) ThemeCatalog.themeIds.get(ActivityUtils.currentTheme));

        ImageView backButton = findViewById(R.id.iv_back);
        LinearLayout applyLayout = findViewById(R.id.ll_apply_theme);
        backButton.setOnClickListener(new ThemeApplyListener(this, 0));
        applyLayout.setOnClickListener(new ThemeApplyListener(this, 1));
    }
}
