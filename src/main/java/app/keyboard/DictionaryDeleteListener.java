/*
 * A long press on a suggestion deletes that word from the dictionary table. On success it also
 * erases the tracked word from the text field, removes the suggestion view and clears the tracker.
 */
package app.keyboard;

import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelletia.myphotokeyboardapp.SimpleIME;

public final class DictionaryDeleteListener implements View.OnLongClickListener {
    public final TextView wordView;
    public final SimpleIME ime;

    public DictionaryDeleteListener(SimpleIME simpleIME, TextView textView) {
        this.ime = simpleIME;
        this.wordView = textView;
    }

    @Override
    public final boolean onLongClick(View view) {
        String[] whereArgs = new String[1];
        try {
            SQLiteOpenHelper dictionaryDb = this.ime.dictionaryDb;
            whereArgs[0] = this.wordView.getText().toString();
            // The suggestion text is bound as a query parameter. Delete returns the number of rows
            // removed, so duplicates go in one call and any count above zero takes the success
            // branch.
            if (dictionaryDb.getWritableDatabase().delete("dictionary", "dict_word=?", whereArgs) > 0) {
                // Deletes as many characters before the cursor as the tracked word has, so the
                // tracker must still match the text just typed.
                SimpleIME.inputConnection.deleteSurroundingText(SimpleIME.wordTracker.getText().toString().length(), 0);
                Toast.makeText(this.ime.getApplicationContext(), "Delete " + this.wordView.getText().toString(), Toast.LENGTH_SHORT).show();
                this.ime.suggestionContainer.removeView(this.wordView);
                this.ime.suggestionContainer.invalidate();
                SimpleIME.wordTracker.setText("");
            } else {
                Toast.makeText(this.ime.getApplicationContext(), "not delete", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
        // Returning true consumes the long press even when nothing was deleted.
        return true;
    }
}
