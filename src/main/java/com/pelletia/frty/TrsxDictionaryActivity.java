package com.pelletia.frty;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.DelayedTask;
import app.themes.ActivityUtils;
import app.ui.MultiModeListAdapter;

import app.util.DatabaseHelper;
import com.pelletia.neoledkeyboard.R;

import java.util.ArrayList;

/**
 * The user dictionary. Views, the A-Z strip and the first word list are set up by DelayedTask
 * kind 0, 100 ms after create.
 */
public class TrsxDictionaryActivity extends AppCompatActivity {

    /**
     * The list adapter and the screen, kept for the row buttons of the list.
     */
    public static MultiModeListAdapter wordAdapter;
    public static Activity currentActivity;
    public DatabaseHelper dbHelper;
    public TextView noResultView;
    public ListView wordList;
    public ImageView backButton;
    public EditText searchInput;
    public Button searchButton;
    public ArrayList<String> wordIds;
    public LayoutInflater inflater;

    /**
     * Lists the stored words that start with prefix. The shared lists keep the words and their
     * dict_id in the same order, so a row's position indexes both.
     */
    public void searchWords(String prefix) {
        ActivityUtils.dictionaryWords.clear();
        ActivityUtils.dictionaryEntries.clear();
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery("select dict_id, dict_word from dictionary where dict_word like ?", new String[]{prefix + "%"});
        while (cursor.moveToNext()) {
            ActivityUtils.dictionaryEntries.add(cursor.getInt(0));
            ActivityUtils.dictionaryWords.add(cursor.getString(1));
        }
        cursor.close();
        wordAdapter = new MultiModeListAdapter(getApplicationContext(), ActivityUtils.dictionaryEntries, ActivityUtils.dictionaryWords);
        wordList.setAdapter(wordAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trsx_dictionary);
        currentActivity = this;
        inflater = getLayoutInflater();

        Handler handler = new Handler();
        DelayedTask runnable = new DelayedTask(0, this);
        long delayMillis = 100;
        handler.postDelayed(runnable, delayMillis);
    }
}
