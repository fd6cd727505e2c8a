/*
 * Edits the ten stored hot-key phrases. onCreate loads each phrase from the "frty" preferences
 * into its text field. Three listeners, indices 0, 1 and 2, serve the notice text, the save row
 * and the back button, and reach the edited texts and the editor through the public fields. The
 * field names do not tie a phrase to a key: only the matching digit in edt_hot_keyN and "edN"
 * pairs them.
 */
package com.pelletia.frty;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.HotKeysClickListener;

import com.pelletia.neoledkeyboard.R;

/**
 * Ten phrases, ed0 to ed9, that the keyboard types when digit 0 to 9 is held.
 */
public class TrsxHotKeysActivity extends AppCompatActivity {

    /**
     * Made once from the same store the fields were loaded from; puts stay pending until commit.
     */
    public SharedPreferences.Editor prefsEditor;
    public EditText hiPhrase;
    public EditText helloPhrase;
    public EditText howAreYouPhrase;
    public EditText awesomePhrase;
    public EditText goodMorningPhrase;
    public EditText goodAfternoonPhrase;
    public EditText goodNightPhrase;
    public EditText whatsUpPhrase;
    public EditText loveYouPhrase;
    public EditText busyPhrase;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trsx_hot_keys);
        // MODE_PRIVATE limits the store to this app; the name matches the one the keyboard view
        // reads.
        SharedPreferences prefs = getSharedPreferences("frty", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // Field n shows the saved phrase of key "edn", empty when none is saved, as the keyboard
        // reads it.
        hiPhrase = findViewById(R.id.edt_hot_key0);
        helloPhrase = findViewById(R.id.edt_hot_key1);
        howAreYouPhrase = findViewById(R.id.edt_hot_key2);
        awesomePhrase = findViewById(R.id.edt_hot_key3);
        goodMorningPhrase = findViewById(R.id.edt_hot_key4);
        goodAfternoonPhrase = findViewById(R.id.edt_hot_key5);
        goodNightPhrase = findViewById(R.id.edt_hot_key6);
        whatsUpPhrase = findViewById(R.id.edt_hot_key7);
        loveYouPhrase = findViewById(R.id.edt_hot_key8);
        busyPhrase = findViewById(R.id.edt_hot_key9);
        hiPhrase.setText(prefs.getString("ed0", ""));
        helloPhrase.setText(prefs.getString("ed1", ""));
        howAreYouPhrase.setText(prefs.getString("ed2", ""));
        awesomePhrase.setText(prefs.getString("ed3", ""));
        goodMorningPhrase.setText(prefs.getString("ed4", ""));
        goodAfternoonPhrase.setText(prefs.getString("ed5", ""));
        goodNightPhrase.setText(prefs.getString("ed6", ""));
        whatsUpPhrase.setText(prefs.getString("ed7", ""));
        loveYouPhrase.setText(prefs.getString("ed8", ""));
        busyPhrase.setText(prefs.getString("ed9", ""));

        TextView noticeView = findViewById(R.id.tv_notice_error);
        LinearLayout saveLayout = findViewById(R.id.ll_save_hot_keys);
        ImageView backButton = findViewById(R.id.iv_back);
        // Each view gets its own instance, and the index alone decides which action that instance
        // takes.
        noticeView.setOnClickListener(new HotKeysClickListener(this, 0));
        saveLayout.setOnClickListener(new HotKeysClickListener(this, 1));
        backButton.setOnClickListener(new HotKeysClickListener(this, 2));
    }
}
