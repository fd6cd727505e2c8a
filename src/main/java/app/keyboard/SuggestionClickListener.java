package app.keyboard;

import android.view.View;
import android.widget.TextView;

import com.pelletia.myphotokeyboardapp.SimpleIME;

/**
 * Click on a suggestion chip (kind 2): the typed letters are replaced with the suggested word.
 */
public final class SuggestionClickListener implements View.OnClickListener {
    public final Object view;
    public final int kind;

    public SuggestionClickListener(Object target, Object view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 2:
                try {
                    // The tracker holds the letters typed for this word. Clearing it hides the
                    // suggestion bar through the tracker's watcher (TextChangeWatcher kind 5).
                    SimpleIME.inputConnection.deleteSurroundingText(SimpleIME.wordTracker.getText().length(), 0);
                    SimpleIME.inputConnection.commitText(((TextView) view).getText() + " ", 1);
                    SimpleIME.wordTracker.setText("");
                } catch (Exception ignored) {}
                return;
        }
    }
}
