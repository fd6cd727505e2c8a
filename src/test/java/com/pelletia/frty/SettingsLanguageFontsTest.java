/*
 * Robolectric tests for the settings toggles and seek bars, the voice-typing permission and the
 * key colour dialog. They also cover saving the language list into SQLite and the styled-font list
 * with its share and copy actions. The tests share the "frty" preferences, the language table
 * opened through DatabaseHelper version 1, and the static SimpleIME.keyboardView that ImeHarness
 * brings up. Helpers open an activity and drain 200 ms of the main looper, then read icons by the
 * resource they were created from.
 */
package com.pelletia.frty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.colorpicker.ColorPickerView;
import app.fonts.FontCharMap;

import app.util.DatabaseHelper;
import com.pelletia.myphotokeyboardapp.ImeHarness;
import com.pelletia.myphotokeyboardapp.SimpleIME;
import com.pelletia.neoledkeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SettingsLanguageFontsTest {

    private static <T extends Activity> T open(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls).setup().get();
        // 200 ms of looper time lets each screen finish any delayed setup before it is inspected.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        return activity;
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("frty", Context.MODE_PRIVATE);
    }

    private static int icon(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static Intent nextFromApp() {
        // Reads the application's queue of started intents rather than one activity's.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void settingsRowTogglesItsPrefAndOwnIcon() {
        // Sound is stored as on; vibration has no stored value yet still shows on, so its default
        // is on.
        prefs().edit().putBoolean("sound", true).commit();
        SettingsActivity activity = open(SettingsActivity.class);
        assertEquals(R.mipmap.iv_t_on, icon(activity, R.id.iv_t_key_sound));
        assertEquals(R.mipmap.iv_t_on, icon(activity, R.id.iv_t_key_viberation));

        // A row toggles only its own preference and icon; vibration stays on.
        activity.findViewById(R.id.rl_key_sound).performClick();
        assertFalse(prefs().getBoolean("sound", true));
        assertEquals(R.mipmap.iv_t_off, icon(activity, R.id.iv_t_key_sound));
        assertEquals(R.mipmap.iv_t_on, icon(activity, R.id.iv_t_key_viberation));

        activity.findViewById(R.id.rl_key_viberation).performClick();
        assertFalse(prefs().getBoolean("viberation", true));
        assertEquals(R.mipmap.iv_t_off, icon(activity, R.id.iv_t_key_viberation));

        // Rows, keys and expected values are parallel arrays, and each row is tapped once.
        int[][] rows = {{R.id.rl_key_auto_capital, R.id.iv_t_auto_capital}, {R.id.rl_word_suggestion, R.id.iv_word_suggestion},
                {R.id.rl_key_preview, R.id.iv_t_key_preview}, {R.id.rl_dark_bg, R.id.iv_t_dark_bg}};
        String[] keys = {"auto_capital", "word_suggestion", "preview", "dark_bg"};
        // After one tap, auto_capital is on and the other three are off, so only auto_capital
        // starts off.
        boolean[] after = {true, false, false, false};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i][0]).performClick();
            // The fallback passed to getBoolean is the opposite of the expected value, so a key
            // that was never written fails the check.
            assertEquals(keys[i], after[i], prefs().getBoolean(keys[i], !after[i]));
            assertEquals(keys[i], after[i] ? R.mipmap.iv_t_on : R.mipmap.iv_t_off, icon(activity, rows[i][1]));
        }
    }

    @Test
    public void voiceTypingAsksForMicrophoneAndTurnsOnWhenGranted() {
        SettingsActivity activity = open(SettingsActivity.class);
        activity.findViewById(R.id.rl_voice_typing).performClick();
        // Tapping asks for RECORD_AUDIO with request code 101 and leaves the preference off until
        // the answer comes.
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(prefs().getBoolean("voice_typing", false));

        // The grant is delivered by calling the callback directly, as the system would.
        activity.onRequestPermissionsResult(101, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(prefs().getBoolean("voice_typing", false));
        assertEquals(R.mipmap.iv_t_on, icon(activity, R.id.iv_voice_typing));

        // A second tap turns voice typing off again.
        activity.findViewById(R.id.rl_voice_typing).performClick();
        assertFalse(prefs().getBoolean("voice_typing", true));
        assertEquals(R.mipmap.iv_t_off, icon(activity, R.id.iv_voice_typing));
    }

    /** Pixels of this colour in the keyboard that is shown next: the labels, over cyan key backgrounds. */
    private static int keyboardPixels(int colour) {
        // Starting the IME sets the static keyboardView, which is then drawn into an ARGB bitmap
        // of its own size.
        ImeHarness.start();
        View view = SimpleIME.keyboardView;
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        int[] pixels = new int[drawn.getWidth() * drawn.getHeight()];
        drawn.getPixels(pixels, 0, drawn.getWidth(), 0, 0, drawn.getWidth(), drawn.getHeight());
        int count = 0;
        // Only pixels exactly equal to the colour are counted, so blended edge pixels of a label
        // add nothing.
        for (int pixel : pixels) {
            count += pixel == colour ? 1 : 0;
        }
        return count;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the key labels are looked at as drawn
    public void keyColourOkStoresColourAndPaintsSwatchAndKeyLabels() {
        // Before any change, labels are drawn white and no pure red appears.
        assertTrue(keyboardPixels(0xFFFFFFFF) > 0);
        assertEquals(0, keyboardPixels(0xFFFF0000));
        SettingsActivity activity = open(SettingsActivity.class);
        activity.findViewById(R.id.rl_key_color).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Idling lays out the dialog so the colour wheel has a size to touch.
        ShadowLooper.idleMainLooper();
        View wheel = find(dialog.getWindow().getDecorView());
        // The test expects a touch at the wheel's right edge, halfway down, to pick 0xFFFF0000.
        float x = wheel.getWidth() - 1, y = wheel.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // OK stores the colour, paints the swatch and redraws every label in red, leaving no white
        // pixels.
        assertEquals(0xFFFF0000, prefs().getInt("text_color", 0));
        assertEquals(0xFFFF0000, ((ColorDrawable) activity.findViewById(R.id.iv_key_color).getBackground()).getColor());
        assertTrue(keyboardPixels(0xFFFF0000) > 0);
        assertEquals(0, keyboardPixels(0xFFFFFFFF));
    }

    /**
     * Depth-first search returning the first ColorPickerView under the view, or null; the loop's
     * instanceof test stops descent at leaf views.
     */
    private static View find(View view) {
        if (view instanceof ColorPickerView) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void seekBarsStoreKeySizes() {
        SettingsActivity activity = open(SettingsActivity.class);
        ((SeekBar) activity.findViewById(R.id.sb_key_height)).setProgress(30);
        ((SeekBar) activity.findViewById(R.id.sb_key_width)).setProgress(40);
        ((SeekBar) activity.findViewById(R.id.sb_key_font_size)).setProgress(20);
        // Height and width store the raw progress, but the font bar does not: 20 on the bar is
        // saved as 70.
        assertEquals(30, prefs().getInt("key_height", 0));
        assertEquals(40, prefs().getInt("key_width", 0));
        assertEquals(70, prefs().getInt("key_size", 0));
    }

    private static int dbInt(String sql, String... args) {
        // Returns the first column of the first row; an empty result makes getInt throw, since
        // moveToFirst leaves no current row.
        Cursor c = new DatabaseHelper(RuntimeEnvironment.getApplication(), 1).getReadableDatabase().rawQuery(sql, args);
        c.moveToFirst();
        int v = c.getInt(0);
        c.close();
        return v;
    }

    private static int selected(int langId) {
        return dbInt("select lang_selected from language where lang_id = ?", "" + langId);
    }

    @Test
    public void languageRowToggleIsSaved() {
        LanguageActivity activity = open(LanguageActivity.class);
        ListView list = activity.findViewById(R.id.lv_languages);
        // On first open, only row 0 is checked.
        assertEquals(R.mipmap.iv_c_check, rowIcon(list, 0));
        assertEquals(R.mipmap.iv_c_uncheck, rowIcon(list, 1));
        list.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.mipmap.iv_c_check, rowIcon(list, 1));

        // Save writes both checked rows, ids 1 and 2, as selected, shows a toast and starts home.
        activity.findViewById(R.id.ll_save).performClick();
        assertEquals(1, selected(1));
        assertEquals(1, selected(2));
        assertEquals("Save Language Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), nextFromApp().getComponent().getClassName());
    }

    @Test
    public void languageSaveWithNoneMarkedFallsBackToEnglish() {
        LanguageActivity activity = open(LanguageActivity.class);
        ListView list = activity.findViewById(R.id.lv_languages);
        // Unchecking the only checked row and saving falls back to id 1, so exactly one language
        // row ends up selected.
        list.getChildAt(0).performClick();
        activity.findViewById(R.id.ll_save).performClick();
        assertEquals(1, selected(1));
        assertEquals(1, dbInt("select count(*) from language where lang_selected = ?", "1"));
    }

    private static int rowIcon(ListView list, int row) {
        return shadowOf(((ImageView) list.getChildAt(row).findViewById(R.id.iv_lang_selected)).getDrawable()).getCreatedFromResId();
    }

    private static String rowText(ListView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void fontsListShowsTypedTextInEachStyle() {
        FrtyFontsActivity activity = open(FrtyFontsActivity.class);
        ListView list = activity.findViewById(R.id.list_font_editor);
        // The list holds 76 styles, and before any typing row 0 shows "Neon".
        assertEquals(76, list.getAdapter().getCount());
        assertEquals("Neon", rowText(list, 0));
        ((EditText) activity.findViewById(R.id.edt_font)).setText("Hi 1");
        ShadowLooper.idleMainLooper();
        // Row 0 repeats the typed text as is; row 1 turns each letter into a two-char surrogate
        // pair while the space and digit stay.
        assertEquals("Hi 1", rowText(list, 0));
        assertEquals("\uD835\uDC07\uD835\uDC22 1", rowText(list, 1));
    }

    @Test
    public void fontRowSharesAndCopiesItsText() {
        FrtyFontsActivity activity = open(FrtyFontsActivity.class);
        ListView list = activity.findViewById(R.id.list_font_editor);
        String text = rowText(list, 1);
        // In this row, iv_delete starts a chooser around an ACTION_SEND carrying the row's text.
        list.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(text, share.getStringExtra(Intent.EXTRA_TEXT));

        // iv_search puts the row's text on the clipboard and shows a toast.
        list.getChildAt(1).findViewById(R.id.iv_search).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied...", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.iv_back).performClick();
        assertEquals(HomeActivity.class.getName(), nextFromApp().getComponent().getClassName());
    }

    @Test
    public void fontMapLeavesNonLettersUnchanged() {
        // selectFont sets a static style, so the map calls that follow use style 1.
        FontCharMap.selectFont(1);
        // A digit and an accented letter come back unchanged, as one-char strings.
        assertEquals("7", FontCharMap.styledUpper('7', FontCharMap.upperChars));
        assertEquals("\u00e9", FontCharMap.styledLower('\u00e9', FontCharMap.lowerChars));
    }
}
