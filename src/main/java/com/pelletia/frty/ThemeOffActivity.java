package com.pelletia.frty;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.m3_2;

import app.themes.ThemeCatalog;
import app.ui.ItemTypeAdapter;

import com.pelletia.neoledkeyboard.R;

/**
 * The built-in themes: a grid of the ThemeCatalog thumbnails. A tap opens that theme in
 * ThemeOffAppllyActivity.
 */
public class ThemeOffActivity extends AppCompatActivity {

    public GridView themeGrid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_off);

        // Fills the three parallel catalog lists, so an index picks one theme in all of them.
        ThemeCatalog.loadThemes();
        themeGrid = findViewById(R.id.grid_theme);
        // Type 3 is the adapter's theme-row branch, which shows each thumbnail mipmap.
        themeGrid.setAdapter(new ItemTypeAdapter(this, ThemeCatalog.thumbIds, 3));
        themeGrid.setOnItemClickListener(new m3_2(1, this));

        ImageView backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
