/*
 * Click handler for TrsxDictionaryActivity, chosen by index: 0 opens EnableActivity, 1 adds the
 * typed word to the dictionary table, and any other index goes back. A word is added only when an
 * exact-match query finds no row; the list is then searched for that word and the field cleared.
 */
package app.handlers;

import android.database.Cursor;
import android.database.SQLException;
import android.view.View;
import android.widget.Toast;

import com.pelletia.frty.EnableActivity;
import com.pelletia.frty.TrsxDictionaryActivity;

import app.themes.ActivityUtils;

public final class DictionaryClickListener implements View.OnClickListener {
    public final TrsxDictionaryActivity activity;
    public final int index;

    public DictionaryClickListener(TrsxDictionaryActivity trsxDictionaryActivity, int index) {
        this.index = index;
        this.activity = trsxDictionaryActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                ActivityUtils.openActivity(activity.getApplicationContext(), EnableActivity.class);
                return;
            case 1:
                String word = activity.searchInput.getText().toString();
                if (!word.isEmpty()) {
                    Cursor mCursor = null;
                    try {
                        // The word is passed as a query argument, so quotes inside it are matched
                        // as text.
                        mCursor = activity.dbHelper.getReadableDatabase().rawQuery("select dict_word from dictionary where dict_word = ?", new String[]{word});
                    } catch (SQLException sQLException) {
                    }
                    // A count above 0 means the word is already stored, and nothing is written.
                    if (mCursor.getCount() == 0) {
                        activity.dbHelper.addWord(word);
                        Toast.makeText(activity.getApplicationContext(), word + " Word Add Successfully", Toast.LENGTH_SHORT).show();
                        // Searching for the new word refreshes the list so it shows the word just
                        // added.
                        activity.searchWords(word);
                        activity.searchInput.setText("");
                    } else {
                        Toast.makeText(activity.getApplicationContext(), word + " Already Exist...Please try another word...", Toast.LENGTH_SHORT).show();
                    }
                    mCursor.close();
                } else {
                    // Empty input puts an error on the field itself rather than showing a toast.
                    activity.searchInput.setError("Please Type Something");
                }
                return;
            default:
                activity.onBackPressed();
        }
    }

}
