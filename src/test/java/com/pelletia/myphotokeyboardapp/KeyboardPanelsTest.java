/*
 * Robolectric tests that drive the keyboard's side panels through an ImeHarness: the suggestion
 * bar and its dictionary, the emoji and text-art pagers, saved messages, fonts, languages, voice
 * input and the number layout. Every test starts from a freshly started and shown input method,
 * reaches its views through the service's root view and checks results through the field text, the
 * dictionary database, preferences, toasts and the key codes of the shown keyboard. Tests that
 * need data from an app screen, such as a saved message or a marked language, first run that
 * activity so it stores the data, then open the panel.
 */
package com.pelletia.myphotokeyboardapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.Keyboard;
import android.os.Bundle;
import android.os.SystemClock;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.fonts.FontCharMap;

import com.pelletia.frty.LanguageActivity;
import com.pelletia.frty.StatusActivity;
import com.pelletia.neoledkeyboard.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class KeyboardPanelsTest {
    private ImeHarness h;
    private SimpleIME ime;

    /**
     * Runs before each test, so each one begins with a newly started and shown service; ime is a
     * shortcut to the harness's service.
     */
    @Before
    public void start() {
        h = ImeHarness.start();
        h.show();
        ime = h.ime;
    }

    /**
     * Searches only the service's root view hierarchy, so an id that is not in it gives null.
     */
    private View v(int id) {
        return ime.rootView.findViewById(id);
    }

    private boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * Returns the integer in the first column of the first row, which suits a count(*) query
     * because that always yields one row; args bind to the ? placeholders in order, and the cursor
     * is closed before returning.
     */
    private int rows(String sql, String... args) {
        Cursor c = ime.dictionaryDb.getReadableDatabase().rawQuery(sql, args);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    /**
     * Joins Arrays.toString of every key's codes in key order, so two keyboards match only with
     * the same codes in the same order; keys 'a' then 'b' give "[97][98]".
     */
    private static String codes(Keyboard kb) {
        StringBuilder s = new StringBuilder();
        for (Keyboard.Key k : kb.getKeys()) s.append(Arrays.toString(k.codes));
        return s.toString();
    }

    /**
     * Inflates the XML layout into a new Keyboard and gives its code string, the expected value to
     * compare with the keyboard view's current keyboard.
     */
    private static String layout(int xml) {
        return codes(new Keyboard(RuntimeEnvironment.getApplication(), xml));
    }

    /**
     * Idles the main looper for a second so a pending page change and layout can settle before
     * looking for the page.
     */
    private static GridView shownPage(ViewPager pager) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // ViewPager lays pages side by side and scrolls sideways, so the page on screen is the
        // child whose left edge equals the pager's scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i).findViewById(R.id.grid);
        }
        throw new AssertionError("no page shown");
    }

    /**
     * Chips are the suggestion container's children in order, so index 0 is the first suggestion
     * shown.
     */
    private TextView chip(int i) {
        return (TextView) ime.suggestionContainer.getChildAt(i);
    }

    @Test
    public void suggestionsShowTapReplaceLongPressDeleteAndAddUnknownWord() {
        // Six seeded words start with "hel", but the assertion below expects five chips, so the
        // bar shows at most five.
        for (String w : new String[]{"hello", "help", "helmet", "helix", "helm", "helper", "cat"}) ime.dictionaryDb.addWord(w);
        // Typing "cat " first checks that a tapped chip completes only the current word and keeps
        // the earlier text.
        h.type("cat ");
        h.type("hel");
        assertTrue(shown(ime.suggestionUpDown) && !shown(ime.ntsvgLayout));
        assertEquals(5, ime.suggestionContainer.getChildCount());
        chip(0).performClick();
        assertEquals("cat hello ", h.text());
        assertTrue(!shown(ime.suggestionUpDown) && shown(ime.ntsvgLayout));

        h.type("hel");
        String word = chip(1).getText().toString();
        // A long press removes the word from the dictionary table and its chip from the bar,
        // dropping the count from five to four, and toasts "Delete " plus the word.
        chip(1).performLongClick();
        assertEquals(0, rows("select count(*) from dictionary where dict_word=?", word));
        assertEquals(4, ime.suggestionContainer.getChildCount());
        assertEquals("Delete " + word, ShadowToast.getTextOfLatestToast());

        // With no stored match the chip strip is hidden and the add-word prompt is shown; its add
        // button stores "zq" and hides the bar again.
        h.type("zq");
        assertTrue(shown(ime.addWordDialogLayout) && !shown(ime.suggestionScroll));
        v(R.id.iv_add_word_dict).performClick();
        assertEquals(1, rows("select count(*) from dictionary where dict_word='zq'"));
        assertTrue(!shown(ime.suggestionUpDown) && shown(ime.ntsvgLayout));
    }

    @Test
    public void suggestionBarStaysHiddenWithSuggestionsOff() {
        ime.dictionaryDb.addWord("hello");
        // The first click opens more settings, the row click turns word suggestion off and the
        // second click on the same button closes the settings again.
        v(R.id.iv_more_setting).performClick();
        v(R.id.ll_kbd_word_suggestion).performClick();
        v(R.id.iv_more_setting).performClick();
        h.type("hel");
        assertEquals("hel", h.text());
        assertTrue(!shown(ime.suggestionUpDown) && shown(ime.ntsvgLayout));
    }

    @Test
    public void addWordOnEmptyTrackerOnlyAsksForText() {
        // With nothing typed, the add button only toasts a prompt and writes no row.
        v(R.id.iv_add_word_dict).performClick();
        assertEquals("Please type something...", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows("select count(*) from dictionary"));
    }

    @Test
    public void dictServiceLoadsBothWordListsAndStops() {
        // Creating the service starts the load; idling the main looper lets its posted work run to
        // the end.
        DictService service = Robolectric.buildService(DictService.class).create().get();
        ShadowLooper.idleMainLooper();
        // The two word lists hold 7179 and 2944 words, so the table ends with 10123 rows.
        assertEquals(7179 + 2944, rows("select count(*) from dictionary"));
        // The first extra word is stored exactly once.
        assertEquals(1, rows("select count(*) from dictionary where dict_word=?", app.keyboard.ExtraDictionaryWords.words[0]));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void emojiPanelTabsSelectPagesAndTapTypesEmoji() {
        // Key code 7001 is the emoji key; it swaps the letter keyboard for the emoji panel.
        h.key(7001);
        assertTrue(shown(ime.emojiLayout) && !shown(ime.customKbdLayout));
        assertEquals(7, ime.artPager.getAdapter().getCount());
        assertEquals(2, ime.themePager.getAdapter().getCount());
        // The fifth tab selects page index 3, so tab order and page order do not line up one to
        // one.
        v(R.id.ll_e5).performClick();
        assertEquals(3, ime.artPager.getCurrentItem());
        int on = ime.getResources().getColor(R.color.emoji_selected);
        // Only the selected tab takes the emoji_selected colour; the first tab keeps another.
        assertEquals(on, ((ColorDrawable) v(R.id.ll_e5).getBackground()).getColor());
        assertNotEquals(on, ((ColorDrawable) v(R.id.ll_e1).getBackground()).getColor());
        GridView grid = shownPage(ime.artPager);
        grid.getChildAt(2).performClick();
        // Grid items are code points, and Character.toChars gives two chars for one outside the
        // basic plane, so the field holds one whole emoji.
        assertEquals(new String(Character.toChars((Integer) grid.getAdapter().getItem(2))), h.text());

        // The keyboard button toggles: the first click goes back to the letter keyboard and the
        // second reopens the emoji panel.
        v(R.id.iv_kbd).performClick();
        assertTrue(!shown(ime.emojiLayout) && shown(ime.customKbdLayout));
        v(R.id.iv_kbd).performClick();
        assertTrue(shown(ime.emojiLayout));
    }

    @Test
    public void textArtPanelHasTwoPagesOfCellsThatType() {
        h.type("ab");
        v(R.id.iv_theme).performClick();
        assertTrue(shown(ime.artPagerLayout) && !shown(ime.customKbdLayout));
        v(R.id.ll_art2).performClick();
        assertEquals(1, ime.themePager.getCurrentItem());
        GridView grid = shownPage(ime.themePager);
        assertTrue(grid.getChildCount() > 0);
        View cell = grid.getChildAt(0);
        // Selecting "ab" before the tap checks that the cell's text replaces the selection, so the
        // field holds the cell title alone.
        h.field.selectAll();
        cell.performClick();
        assertEquals(((TextView) cell.findViewById(R.id.tv_title)).getText().toString(), h.text());
    }

    @Test
    public void messagesPanelListsCategoryAndSavedTextsAndTapTypes() {
        // Saving a message through the app screen gives the panel's first category a stored entry
        // to list.
        StatusActivity status = Robolectric.buildActivity(StatusActivity.class).setup().get();
        ((EditText) status.findViewById(R.id.edt_status)).setText("See you at six");
        status.findViewById(R.id.ll_add_status).performClick();

        v(R.id.iv_status).performClick();
        assertTrue(shown(ime.defaultMsgLayout) && !shown(ime.customKbdLayout));
        LinearLayout chips = (LinearLayout) v(R.id.ll_status_hv);
        // The panel shows 13 category chips; chip 5 is a built-in category with 30 messages.
        assertEquals(13, chips.getChildCount());
        chips.getChildAt(5).performClick();
        ListView list = ime.defaultMsgList;
        // Idling lets the list adapter pick up the new category before it is counted.
        h.idle();
        assertEquals(30, list.getAdapter().getCount());
        list.getChildAt(0).performClick();
        assertEquals(list.getAdapter().getItem(0), h.text());

        // Chip 0 lists the saved texts: only the one stored above, and the add button shows with
        // it.
        chips.getChildAt(0).performClick();
        h.idle();
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(shown(ime.addMsgButton));
        list.getChildAt(0).performClick();
        // The text only ends with the saved message because the earlier tap already typed a
        // built-in one.
        assertTrue(h.text().endsWith("See you at six"));
    }

    @Test
    public void fontPanelSetsStyleAndReturnsToKeyboard() {
        // This button opens the font panel and hides the letter keyboard.
        v(R.id.iv_voice_search).performClick();
        assertTrue(shown(ime.selectedFontsLayout) && !shown(ime.customKbdLayout));
        assertEquals(76, ime.fontsGrid.getAdapter().getCount());
        // Picking position 3 stores 3 as key_font_style, toasts and returns to the keyboard.
        ime.fontsGrid.performItemClick(ime.fontsGrid.getChildAt(3), 3, 3);
        assertEquals(3, ime.prefs.getInt("key_font_style", 0));
        assertEquals("Key Style set Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(!shown(ime.selectedFontsLayout) && shown(ime.customKbdLayout));
        h.type("ab");
        // Later letters are typed through FontCharMap's lower-case map for the chosen style, so
        // plain "ab" no longer appears.
        assertEquals(FontCharMap.styledLower('a', FontCharMap.lowerMap) + FontCharMap.styledLower('b', FontCharMap.lowerMap), h.text());
        assertNotEquals("ab", h.text());
    }

    @Test
    public void languagePanelListsMarkedLanguagesAndSwitchesLayout() {
        // Clicking row 1 and saving in the language screen marks a language that the keyboard's
        // language grid then lists.
        LanguageActivity languages = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        ListView rows = languages.findViewById(R.id.lv_languages);
        rows.getChildAt(1).performClick();
        languages.findViewById(R.id.ll_save).performClick();

        v(R.id.iv_more_setting).performClick();
        v(R.id.iv_s_language).performClick();
        assertTrue(shown(ime.selectedLanguageLayout) && !shown(ime.moreSettingLayout));
        GridView grid = ime.languageGrid;
        h.idle();
        assertEquals(2, grid.getAdapter().getCount());
        // Picking grid item 1 stores the language name and its layout resource id and loads that
        // layout on the keyboard view.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals("Bulgarian", ime.prefs.getString("selected_language", ""));
        assertEquals(R.xml.small_bulgarian1, ime.prefs.getInt("selected_lang_id", 0));
        assertEquals(layout(R.xml.small_bulgarian1), codes(SimpleIME.keyboardView.getKeyboard()));
        assertTrue(shown(ime.customKbdLayout) && !shown(ime.selectedLanguageLayout));

        // Reopening the language panel and pressing its more-settings button returns to the
        // settings panel.
        v(R.id.iv_more_setting).performClick();
        v(R.id.iv_s_language).performClick();
        v(R.id.iv_show_more_setting).performClick();
        assertTrue(shown(ime.moreSettingLayout) && !shown(ime.selectedLanguageLayout));
    }

    /**
     * Sends one touch with the given action at (1,1) on the voice row, with down and event time
     * both set to now.
     */
    private void touchMic(int action) {
        long t = SystemClock.uptimeMillis();
        v(R.id.ll_s_voice_search).dispatchTouchEvent(MotionEvent.obtain(t, t, action, 1, 1, 0));
    }

    @Test
    public void holdingMicTypesFirstResultOnlyWithVoiceTypingOn() {
        // With voice_typing unset, a press only toasts and the listening screen stays hidden.
        touchMic(MotionEvent.ACTION_DOWN);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please Enable Voice typing"));
        assertTrue(!shown(ime.vsScreenLayout));

        // commit writes the flag at once, so the next press already reads it.
        ime.prefs.edit().putBoolean("voice_typing", true).commit();
        touchMic(MotionEvent.ACTION_DOWN);
        assertTrue(shown(ime.vsScreenLayout) && !shown(ime.customKbdLayout));
        touchMic(MotionEvent.ACTION_UP);
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("hello world", "yellow")));
        // Of the recognizer's results only the first is typed, followed by a space, and the
        // listening screen closes.
        shadowOf(ime.speechRecognizer).triggerOnResults(results);
        assertEquals("hello world ", h.text());
        assertTrue(!shown(ime.vsScreenLayout) && shown(ime.customKbdLayout));
    }

    @Test
    public void digitButtonTogglesNumberLayout() {
        // Records the letter layout first so the second toggle can be checked against it.
        String letters = codes(SimpleIME.keyboardView.getKeyboard());
        v(R.id.iv_digit).performClick();
        assertEquals(layout(R.xml.small_qwerty_123), codes(SimpleIME.keyboardView.getKeyboard()));
        // The number layout types the digit as is.
        h.key('5');
        assertEquals("5", h.text());
        v(R.id.iv_digit).performClick();
        assertEquals(letters, codes(SimpleIME.keyboardView.getKeyboard()));
    }
}
