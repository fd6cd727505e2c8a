/*
 * Runnable whose work is chosen by index, with target cast to a different type in each case. Index
 * 0 builds the TrsxDictionaryActivity screen: it looks up views, fills an A to Z letter row, shows
 * the words for "a" and attaches the click and text listeners. Indexes 1 to 3 repeat a held
 * keyboard key: each run sends one space, deletion or Enter through SimpleIME.inputConnection and
 * posts itself again on the ime's uiHandler, so the repetition lasts until this runnable is taken
 * off that handler. Any other index captures the SimpleIME dark background into a cached bitmap.
 */
package app.handlers;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.TextChangeWatcher;

import app.util.DatabaseHelper;
import app.listeners.PositionClickListener;
import com.pelletia.frty.TrsxDictionaryActivity;
import com.pelletia.myphotokeyboardapp.SimpleIME;
import com.pelletia.neoledkeyboard.R;

import java.util.ArrayList;

import app.keyboard.KeyTouchListener;
import app.themes.ActivityUtils;

public final class DelayedTask implements Runnable {

    /**
     * Selects the case in run and so decides what target must be: TrsxDictionaryActivity for 0,
     * KeyTouchListener for 1 to 3, SimpleIME otherwise, or the cast throws.
     */
    public final int index;
    public final Object target;

    public DelayedTask(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                TrsxDictionaryActivity subject = (TrsxDictionaryActivity) target;
                // subject.inflater is read below but not set here, so it must already be assigned
                // before this task runs.
                subject.dbHelper = new DatabaseHelper(subject.getApplicationContext(), 1);
                subject.noResultView = (TextView) subject.findViewById(R.id.tv_notice_error);
                // Flag 8 is Paint.UNDERLINE_TEXT_FLAG, so the notice is underlined while its other
                // paint flags are kept.
                subject.noResultView.setPaintFlags(subject.noResultView.getPaintFlags() | 8);
                // The notice shows only while offline, and tapping it opens EnableActivity through
                // DictionaryClickListener index 0.
                if (ActivityUtils.isOnline(subject.getApplicationContext())) {
                    subject.noResultView.setVisibility(View.GONE);
                } else {
                    subject.noResultView.setVisibility(View.VISIBLE);
                }
                subject.noResultView.setOnClickListener(new DictionaryClickListener(subject, 0));
                subject.wordList = (ListView) subject.findViewById(R.id.lv_dict_word);
                subject.backButton = (ImageView) subject.findViewById(R.id.iv_back);
                subject.searchInput = (EditText) subject.findViewById(R.id.edt_search_word);
                subject.searchButton = (Button) subject.findViewById(R.id.iv_add_search_word_dict);
                subject.wordIds = new ArrayList<>();
                subject.wordIds.clear();
                subject.wordIds.add("A");
                subject.wordIds.add("B");
                subject.wordIds.add("C");
                subject.wordIds.add("D");
                subject.wordIds.add("E");
                subject.wordIds.add("F");
                subject.wordIds.add("G");
                subject.wordIds.add("H");
                subject.wordIds.add("I");
                subject.wordIds.add("J");
                subject.wordIds.add("K");
                subject.wordIds.add("L");
                subject.wordIds.add("M");
                subject.wordIds.add("N");
                subject.wordIds.add("O");
                subject.wordIds.add("P");
                subject.wordIds.add("Q");
                subject.wordIds.add("R");
                subject.wordIds.add("S");
                subject.wordIds.add("T");
                subject.wordIds.add("U");
                subject.wordIds.add("V");
                subject.wordIds.add("W");
                subject.wordIds.add("X");
                subject.wordIds.add("Y");
                subject.wordIds.add("Z");
                LinearLayout ll_dict_atoz = (LinearLayout) subject.findViewById(R.id.ll_dict_alphabets);
                // Old letter views are removed first, so running this case again does not add a
                // second row of letters.
                ll_dict_atoz.removeAllViews();
                ll_dict_atoz.invalidate();
                for (int i = 0; i < subject.wordIds.size(); i++) {
                    View view = subject.inflater.inflate(R.layout.raw_item_dict_atoz, null);
                    TextView lv_status = (TextView) view.findViewById(R.id.txt_status_hv);
                    RelativeLayout ll_hv_border = (RelativeLayout) view.findViewById(R.id.ll_hv_border);
                    // Each letter view and its two children get the letter's position as id, 0 for
                    // A up to 25 for Z, and its PositionClickListener gets the same position.
                    lv_status.setId(i);
                    ll_hv_border.setId(i);
                    view.setId(i);
                    lv_status.setText((CharSequence) subject.wordIds.get(i));
                    lv_status.setVisibility(View.VISIBLE);
                    view.setOnClickListener(new PositionClickListener(subject, i, 1));
                    ll_dict_atoz.addView(view);
                }
                // Shows the words for "a" as the first list, before the search field is watched
                // for typing.
                subject.searchWords("a");
                subject.searchInput.addTextChangedListener(new TextChangeWatcher(subject, 4));
                subject.searchButton.setOnClickListener(new DictionaryClickListener(subject, 1));
                subject.backButton.setOnClickListener(new DictionaryClickListener(subject, 2));
                return;
            case 1:
                // Repeats a space while the key is held
                SimpleIME.inputConnection.commitText(" ", 1);
                ((KeyTouchListener) target).ime.uiHandler.postDelayed(this, 100);
                return;
            // Deletions repeat every 150 ms, slower than the 100 ms of the space and Enter cases.
            case 2:
                // Repeats a delete while the key is held
                CharSequence getTextRow = SimpleIME.inputConnection.getTextBeforeCursor(1, 0);
                // With nothing before the cursor the tracked word is cleared instead of deleting,
                // and the repeat still goes on.
                if (TextUtils.isEmpty(getTextRow)) {
                    SimpleIME.wordTracker.setText("");
                } else {
                    char ch = getTextRow.charAt(0);
                    // A character that can start an identifier, or whose directionality is not
                    // left-to-right (value 0), removes one char and also the last char of the
                    // tracked word; any other character removes two chars and leaves the tracked
                    // word as it is.
                    if (Character.isUnicodeIdentifierStart(ch) || Character.getDirectionality(ch) != 0) {
                        SimpleIME.inputConnection.deleteSurroundingText(1, 0);
                        SimpleIME.removeLastChar();
                    } else {
                        SimpleIME.inputConnection.deleteSurroundingText(2, 0);
                    }
                }
                ((KeyTouchListener) target).ime.uiHandler.postDelayed(this, 150);
                return;
            case 3:
                // Masking imeOptions with 255 keeps only the editor action number.
                int action = ((KeyTouchListener) target).ime.getCurrentInputEditorInfo().imeOptions & 255;
                // The tracked word is cleared and removeLastChar is called on every repeat, before
                // the action or key is sent.
                SimpleIME.wordTracker.setText("");
                SimpleIME.removeLastChar();
                // Go, search and send use the editor action; anything else gets an Enter key
                if (2 == action || 3 == action || 4 == action) {
                    ((KeyTouchListener) target).ime.sendDefaultEditorAction(true);
                } else {
                    // KeyEvent(0, 66) is ACTION_DOWN with KEYCODE_ENTER, and KeyEvent(1, 66) its
                    // ACTION_UP.
                    SimpleIME.inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                    SimpleIME.inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
                }
                ((KeyTouchListener) target).ime.uiHandler.postDelayed(this, 100);
                return;
            default:
                // Makes darkImage visible, builds darkBlurLayout's drawing cache and keeps that
                // bitmap as keyboardBackground; the empty catch lets control go on to
                // captureKeyboardCache even when this capture threw.
                try {
                    ((SimpleIME) target).keyboardBackground = null;
                    ((SimpleIME) target).gradBackground.invalidate();
                    ((SimpleIME) target).darkImage.setVisibility(View.VISIBLE);
                    ((SimpleIME) target).darkBlurLayout.setDrawingCacheEnabled(true);
                    ((SimpleIME) target).darkBlurLayout.buildDrawingCache();
                    ((SimpleIME) target).keyboardBackground = ((SimpleIME) target).darkBlurLayout.getDrawingCache();
                    if (((SimpleIME) target).darkBlurLayout.isDrawingCacheEnabled()) {
                        ((SimpleIME) target).darkBlurLayout.buildDrawingCache(false);
                    }
                } catch (Exception e) {
                }
                ((SimpleIME) target).captureKeyboardCache();
        }
    }
}
