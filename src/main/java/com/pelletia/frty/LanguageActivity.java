/*
 * Lists the languages stored in the "language" table. onCreate empties the shared ActivityUtils
 * id, name and flag lists, refills them from the query, and binds them to a static
 * MultiModeListAdapter. Taps on the back and save views go to LanguageClickListener with codes 0
 * and 1, and back press opens HomeActivity.
 */
package com.pelletia.frty;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import app.handlers.LanguageClickListener;
import app.themes.ActivityUtils;
import app.ui.MultiModeListAdapter;

import app.util.DatabaseHelper;
import com.pelletia.neoledkeyboard.R;

import androidx.appcompat.app.AppCompatActivity;

public class LanguageActivity extends AppCompatActivity {
    /**
     * Static, so other classes can reach the adapter and the shared lists behind it after the
     * screen is built.
     */
    public static MultiModeListAdapter languageAdapter;
    public DatabaseHelper dbHelper;
    public Button saveButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        dbHelper = new DatabaseHelper(getApplicationContext(), 1);
        // The lists are shared statics, so they are cleared first. Without this, every visit would
        // append the table's rows again.
        ActivityUtils.languageNames.clear();
        ActivityUtils.languageIds.clear();
        ActivityUtils.languageFlags.clear();

        Cursor cursor = null;
        try {
            // Only a locked database is caught, which leaves cursor null. Any other SQLite error
            // is thrown out of onCreate.
            cursor = dbHelper.getReadableDatabase().rawQuery("select * from language", null);
        } catch (SQLiteDatabaseLockedException e) {
        }
        saveButton = (Button) findViewById(R.id.ll_save);

        // Columns are read by position: 0 is the id, 1 the name and 2 the order. This depends on
        // the column layout of the language table.
        // A locked database leaves the list empty.
        while (cursor != null && cursor.moveToNext()) {
            cursor.getString(0);
            ActivityUtils.languageIds.add(cursor.getInt(0));
            ActivityUtils.languageNames.add(cursor.getString(1));
            ActivityUtils.languageFlags.add(cursor.getInt(2));
        }
        // Closed once all rows have been copied; the adapter uses the lists, not the cursor.
        if (cursor != null) {
            cursor.close();
        }

        ImageView backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new LanguageClickListener(this, 0));
        saveButton.setOnClickListener(new LanguageClickListener(this, 1));

        // The three lists are parallel: index i in each one belongs to the same row. For example,
        // the second row's id, name and order all sit at index 1.
        languageAdapter = new MultiModeListAdapter(getApplicationContext(), ActivityUtils.languageIds, ActivityUtils.languageNames, ActivityUtils.languageFlags);
        ListView listView = (ListView) findViewById(R.id.lv_languages);
        listView.setAdapter(languageAdapter);
    }

    @Override
    public void onBackPressed() {
        // Back does not call super; it opens HomeActivity through ActivityUtils.openActivity.
        Context context = getApplicationContext();
        Class aclass = HomeActivity.class;
        ActivityUtils.openActivity(context, aclass);
    }
}
