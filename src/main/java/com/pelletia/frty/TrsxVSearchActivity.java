/*
 * Shows the voice-search screen with two buttons. They share one listener class and are told apart
 * by index: 0 for the back icon, 1 for the row that leads on.
 */
package com.pelletia.frty;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.SearchClickListener;

import com.pelletia.neoledkeyboard.R;

/**
 * The voice-search screen: back, or on to HomeActivity.
 */
public class TrsxVSearchActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trsx_vsearch);

        ImageView backButton = findViewById(R.id.iv_back);
        LinearLayout homeLayout = findViewById(R.id.ll_go_home);
        backButton.setOnClickListener(new SearchClickListener(this, 0));
        homeLayout.setOnClickListener(new SearchClickListener(this, 1));
    }
}
