package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.pelletia.frty.FrtyFontsActivity;
import com.pelletia.frty.TrsxDictionaryActivity;
import com.pelletia.myphotokeyboardapp.SimpleIME;

/**
 * Kind 3: the fonts screen's name field; every font row shows the new text. Kind 4: the
 * dictionary's search field lists the words starting with the text. Kind 5: the keyboard's
 * tracked word; while it holds letters (and suggestions are on) the suggestion bar replaces the
 * tool bar and shows matching words.
 */
public final class TextChangeWatcher implements TextWatcher {

    public final Object target;
    public final int kind;

    public TextChangeWatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (kind) {
            case 3:
                FrtyFontsActivity activity = (FrtyFontsActivity) target;
                FrtyFontsActivity.fontName = s.toString();
                // The font list is built 100 ms after the screen opens.
                if (activity.adapter != null) {
                    activity.adapter.notifyDataSetChanged();
                }
                return;
            case 4:
                ((TrsxDictionaryActivity) target).searchWords(s.toString());
                return;
            case 5:
                SimpleIME ime = (SimpleIME) target;
                try {
                    if (s.length() > 0 && ime.prefs.getBoolean("word_suggestion", true)) {
                        ime.suggestionUpDown.setVisibility(View.VISIBLE);
                        ime.ntsvgLayout.setVisibility(View.GONE);
                        ime.showSuggestions(s.toString());
                    } else {
                        ime.suggestionUpDown.setVisibility(View.GONE);
                        ime.ntsvgLayout.setVisibility(View.VISIBLE);
                        ime.addWordDialogLayout.setVisibility(View.GONE);
                    }
                } catch (Exception ignored) {}
                return;
        }
    }
}
