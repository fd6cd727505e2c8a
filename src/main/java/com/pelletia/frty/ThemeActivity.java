/*
 * Shows a pager of theme pages with a back button and six tab rows. Every listener gets this
 * activity, from which it can reach themePager, and an index telling which control it serves.
 */
package com.pelletia.frty;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.handlers.ThemePagerAdapter;
import app.handlers.ThemeTabListener;

import com.pelletia.neoledkeyboard.R;

/**
 * Online themes: six tabs over a pager of theme grids.
 */
public class ThemeActivity extends AppCompatActivity {

    public ViewPager themePager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);

        themePager = findViewById(R.id.vp_theme);
        // The adapter gets the support fragment manager that holds this activity's fragments. It
        // must be in place before any tab click can change the page.
        themePager.setAdapter(new ThemePagerAdapter(getSupportFragmentManager()));

        ImageView backButton = findViewById(R.id.iv_back);
        // Index 0 marks the back button; the tabs use 1 to 6.
        backButton.setOnClickListener(new ThemeTabListener(this, 0));
        // Tab n selects page n-1.
        ((LinearLayout) findViewById(R.id.ll_tab1)).setOnClickListener(new ThemeTabListener(this, 1));
        ((LinearLayout) findViewById(R.id.ll_tab2)).setOnClickListener(new ThemeTabListener(this, 2));
        ((LinearLayout) findViewById(R.id.ll_tab3)).setOnClickListener(new ThemeTabListener(this, 3));
        ((LinearLayout) findViewById(R.id.ll_tab4)).setOnClickListener(new ThemeTabListener(this, 4));
        ((LinearLayout) findViewById(R.id.ll_tab5)).setOnClickListener(new ThemeTabListener(this, 5));
        ((LinearLayout) findViewById(R.id.ll_tab6)).setOnClickListener(new ThemeTabListener(this, 6));
    }
}
