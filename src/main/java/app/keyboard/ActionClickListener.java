/*
 * Handles taps on three keyboard controls, chosen by mode. Mode 0 opens the language screen. Mode
 * 1 reloads the keyboard in letter mode and shows the settings row. Any other mode saves the word
 * held in the IME's shared word tracker into the dictionary table. The listener keeps no state of
 * its own and works only through the SimpleIME instance and its static fields.
 */
package app.keyboard;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelletia.frty.LanguageActivity;
import com.pelletia.myphotokeyboardapp.SimpleIME;

import app.themes.ActivityUtils;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final SimpleIME ime;

    public ActionClickListener(SimpleIME simpleIME, int mode) {
        this.mode = mode;
        this.ime = simpleIME;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ActivityUtils.openActivity(this.ime.getApplicationContext(), LanguageActivity.class);
                return;
            case 1:
                this.ime.reloadKeyboard();
                SimpleIME.isQwertyMode = true;
                this.ime.selectedLanguageLayout.setVisibility(View.GONE);
                this.ime.moreSettingLayout.setVisibility(View.VISIBLE);
                // Clearing the tracker drops any partly typed word, so an immediate save in the
                // default branch shows the empty-input toast instead.
                SimpleIME.wordTracker.setText("");
                return;
            default:
                if (!SimpleIME.wordTracker.getText().toString().isEmpty()) {
                    Toast.makeText(this.ime.getApplicationContext(), "Add " + SimpleIME.wordTracker.getText().toString(), Toast.LENGTH_SHORT).show();
                    TextView textView = SimpleIME.wordTracker;
                    textView.setText(textView.getText().toString());
                    SQLiteOpenHelper dictionaryDb = this.ime.dictionaryDb;
                    String word = SimpleIME.wordTracker.getText().toString();
                    try {
                        // Each save opens the writable database, inserts one row with the word in
                        // dict_word, then closes it. The tracker is cleared below whether or not
                        // the insert threw.
                        SQLiteDatabase writableDatabase = dictionaryDb.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("dict_word", word);
                        writableDatabase.insert("dictionary", null, values);
                        writableDatabase.close();
                    } catch (Exception e) {
                    }
                    SimpleIME.wordTracker.setText("");
                } else {
                    Toast.makeText(this.ime.getApplicationContext(), "Please type something...", Toast.LENGTH_SHORT).show();
                }
        }
    }
}
