package com.pelletia.frty;

import android.os.Bundle;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import app.listeners.ThemeGridClickListener;

import app.themes.ThemeCatalog;
import app.ui.ItemTypeAdapter;

import com.pelletia.neoledkeyboard.R;

/**
 * The built-in themes: a grid of the ThemeCatalog thumbnails. A tap opens that theme in
 * ThemeOffAppllyActivity.
 */
public class ThemeOffActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_off);

        // Fills the three parallel catalog lists, so an index picks one theme in all of them.
        ThemeCatalog.loadThemes();
        GridView themeGrid = findViewById(R.id.grid_theme);
        // Type 3 is the adapter's theme-row branch, which shows each thumbnail mipmap.
        themeGrid.setAdapter(new ItemTypeAdapter(this, ThemeCatalog.thumbIds, 3));
        themeGrid.setOnItemClickListener(new ThemeGridClickListener(1, this));
    }
}
