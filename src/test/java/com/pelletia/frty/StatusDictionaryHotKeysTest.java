/*
 * Robolectric tests that drive the status, dictionary, hot-key and voice-search screens through
 * their views and then check the outcome in three places: toasts, the SQLite tables read back
 * through DatabaseHelper, and the "frty" SharedPreferences file. Each test opens its activity with
 * start and seeds data before that call, so the activity's first load sees the data. It then sets
 * field text with type or clicks views, including row views built by clickInRow. Robolectric gives
 * each test a fresh application and storage, so tables and preferences start empty in every test.
 */
package com.pelletia.frty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.util.DatabaseHelper;
import com.pelletia.neoledkeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StatusDictionaryHotKeysTest {

    private static <T extends Activity> T start(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls).setup().get();
        // Runs main-looper work that falls due within 200 ms of the paused clock, so anything the
        // activity posts during setup has finished before the test reads its views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return activity;
    }

    private static List<String> column(String sql) {
        List<String> out = new ArrayList<>();
        // Opens a new DatabaseHelper at version 1 for every query, and the assertions rely on it
        // reading the same tables the activities write. Try-with-resources closes the cursor even
        // when an assertion later fails.
        try (Cursor c = new DatabaseHelper(RuntimeEnvironment.getApplication(), 1).getReadableDatabase().rawQuery(sql, null)) {
            while (c.moveToNext()) {
                // Only the first column is read, so each query passed in selects a single column.
                out.add(c.getString(0));
            }
        }
        return out;
    }

    private static List<Object> rows(ListView list) {
        List<Object> out = new ArrayList<>();
        // The adapter's items are compared rather than views, so no layout pass is needed. The
        // items must be Strings for the assertEquals calls against string lists to pass.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(list.getAdapter().getItem(i));
        }
        return out;
    }

    private static void clickInRow(ListView list, int position, int id) {
        // Passing null as convertView makes the adapter build a new row. The click reaches
        // whatever listener getView attached to the child with this id, even though the row is
        // never on screen.
        list.getAdapter().getView(position, null, list).findViewById(id).performClick();
    }

    /**
     * setText fires the field's TextWatchers, and the dictionary filter depends on that: no other
     * event follows this call.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String appStarted() {
        // Takes and consumes the next intent recorded on the application's shadow and returns only
        // its target class. If nothing was started, or the intent has no component, this throws
        // NullPointerException.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void statusTextsAreAddedListedNewestFirstAndDeleted() {
        StatusActivity activity = start(StatusActivity.class);
        ListView list = activity.findViewById(R.id.lv_status);
        activity.findViewById(R.id.ll_add_status).performClick();
        assertEquals("Please Enter Text into Edit box.", ShadowToast.getTextOfLatestToast());
        // An empty field adds nothing, so the category table (where the status texts live, in
        // cat_name) is still empty.
        assertEquals(0, column("select cat_name from category").size());

        type(activity, R.id.edt_status, "On my way");
        activity.findViewById(R.id.ll_add_status).performClick();
        assertEquals("Text Add Successfull", ShadowToast.getTextOfLatestToast());
        assertEquals("", activity.statusInput.getText().toString());
        type(activity, R.id.edt_status, "Busy");
        activity.findViewById(R.id.ll_add_status).performClick();
        // The list shows the newest text first, so "Busy" added second appears at position 0.
        assertEquals(Arrays.asList("Busy", "On my way"), rows(list));

        // Position 0 is "Busy", so deleting it removes that row from both the table and the list.
        clickInRow(list, 0, R.id.iv_delete);
        assertEquals(Arrays.asList("On my way"), column("select cat_name from category"));
        assertEquals(Arrays.asList("On my way"), rows(list));

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dictionaryListsByLetterAndSearchAddsDeletesAndSearchesTheWeb() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication(), 1);
        // The words are seeded before start so that the activity's first query already contains
        // them.
        for (String w : new String[]{"apple", "bee", "ant"}) {
            db.addWord(w);
        }
        TrsxDictionaryActivity activity = start(TrsxDictionaryActivity.class);
        ListView list = activity.findViewById(R.id.lv_dict_word);
        LinearLayout letters = activity.findViewById(R.id.ll_dict_alphabets);
        // One child per letter, so child 1 below is the second letter, which selects "bee".
        assertEquals(26, letters.getChildCount());
        // The view stays hidden under Robolectric's default active network. The offline test below
        // shows it.
        assertEquals(View.GONE, activity.noResultView.getVisibility());
        // The screen opens on the first letter and lists those words in insertion order, leaving
        // out "bee".
        assertEquals(Arrays.asList("apple", "ant"), rows(list));

        letters.getChildAt(1).performClick();
        assertEquals(Arrays.asList("bee"), rows(list));
        // The search covers every word, not only the chosen letter: with B selected, "an" still
        // finds "ant".
        type(activity, R.id.edt_search_word, "an");
        assertEquals(Arrays.asList("ant"), rows(list));

        clickInRow(list, 0, R.id.iv_search);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The web search appends the row's word to a Google search URL and sends it as an
        // ACTION_VIEW intent.
        assertEquals("https://www.google.com/search?q=ant", web.getDataString());
        clickInRow(list, 0, R.id.iv_delete);
        assertEquals(0, rows(list).size());
        // Only "ant" was deleted, and the filter "an" matches nothing else, so the list is empty
        // while the table keeps the other two words.
        assertEquals(Arrays.asList("apple", "bee"), column("select dict_word from dictionary"));

        activity.findViewById(R.id.tv_notice_error).performClick();
        assertEquals(EnableActivity.class.getName(), appStarted());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dictionaryAddsANewWordRefusesAStoredOneMarksAnEmptyFieldAndShowsTheNoticeOffline() {
        new DatabaseHelper(RuntimeEnvironment.getApplication(), 1).addWord("bee");
        // A null active network makes the activity treat the device as offline, which shows
        // noResultView.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        TrsxDictionaryActivity activity = start(TrsxDictionaryActivity.class);
        assertEquals(View.VISIBLE, activity.noResultView.getVisibility());
        activity.searchButton.performClick();
        // An empty search sets an error on the field instead of showing a toast.
        assertEquals("Please Type Something", activity.searchInput.getError().toString());

        type(activity, R.id.edt_search_word, "bee");
        activity.searchButton.performClick();
        assertEquals("bee Already Exist...Please try another word...", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.edt_search_word, "o'clock");
        activity.searchButton.performClick();
        assertEquals("o'clock Word Add Successfully", ShadowToast.getTextOfLatestToast());
        // The word containing an apostrophe is stored and read back unchanged, after "bee" in
        // insertion order.
        assertEquals(Arrays.asList("bee", "o'clock"), column("select dict_word from dictionary"));
        assertEquals("", activity.searchInput.getText().toString());
        type(activity, R.id.edt_search_word, "o'");
        // Typing "o'" filters to the stored word, so the apostrophe also works in the search
        // query.
        assertEquals(Arrays.asList("o'clock"), rows((ListView) activity.findViewById(R.id.lv_dict_word)));
    }

    @Test
    public void hotKeysShowSavedPhrasesAndSaveAllTen() {
        // Mode 0 is MODE_PRIVATE; "frty" is the file the hot-key screen reads and writes.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("frty", 0);
        // The value is seeded before start, so it only reaches awesomePhrase if the activity loads
        // it during creation.
        prefs.edit().putString("ed3", "Awesome!").commit();
        TrsxHotKeysActivity activity = start(TrsxHotKeysActivity.class);
        assertEquals("Awesome!", activity.awesomePhrase.getText().toString());
        type(activity, R.id.edt_hot_key0, "Hi there");
        type(activity, R.id.edt_hot_key9, "In a meeting");
        activity.findViewById(R.id.ll_save_hot_keys).performClick();
        assertEquals("Hot Keys are save successfully..", ShadowToast.getTextOfLatestToast());
        assertEquals("Hi there", prefs.getString("ed0", null));
        assertEquals("Awesome!", prefs.getString("ed3", null));
        assertEquals("In a meeting", prefs.getString("ed9", null));
        // Saving writes all ten keys, ed0 to ed9. Untouched fields are stored as "", and ed3 keeps
        // the value its field displayed.
        assertEquals("", prefs.getString("ed5", null));

        activity.findViewById(R.id.tv_notice_error).performClick();
        assertEquals(EnableActivity.class.getName(), appStarted());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void voiceSearchGoesHomeOrBack() {
        TrsxVSearchActivity activity = start(TrsxVSearchActivity.class);
        activity.findViewById(R.id.ll_go_home).performClick();
        assertEquals(HomeActivity.class.getName(), appStarted());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
