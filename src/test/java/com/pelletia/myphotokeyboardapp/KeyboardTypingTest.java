/*
 * Robolectric tests of which XML layout the keyboard shows and how typing behaves: field type,
 * language and size preferences, layout-switch keys, delete, enter and space, held bottom-bar
 * buttons, saved phrases on held digits, font style, feedback settings, the more-settings toggles,
 * background sources and toolbar shortcuts. Preferences are written to the "frty" file and
 * committed before a harness start or onStartInputView call, so the service reads them as it sets
 * up. Layouts are compared through keys(), the first code of each key plus the keyboard height.
 * tap() and the layout-wide test send touch events at key centres, mapped into view coordinates,
 * while other tests send key codes straight through the harness.
 */
package com.pelletia.myphotokeyboardapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.Keyboard;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.os.Vibrator;
import android.text.InputType;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.ImageView;

import app.keyboard.KeyboardLanguages;
import com.pelletia.frty.LanguageActivity;
import com.pelletia.frty.PhotoActivity;
import com.pelletia.frty.SplashActivity;
import com.pelletia.frty.StatusActivity;
import com.pelletia.frty.TrsxDictionaryActivity;
import com.pelletia.neoledkeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class KeyboardTypingTest {

    /**
     * The Robolectric application, used for preferences, resources and reading which activity was
     * started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Callers must commit the returned editor before the service is started or restarted, or it
     * reads the old values.
     */
    private SharedPreferences.Editor prefs() {
        return app.getSharedPreferences("frty", Context.MODE_PRIVATE).edit();
    }

    private boolean pref(String key, boolean def) {
        return app.getSharedPreferences("frty", Context.MODE_PRIVATE).getBoolean(key, def);
    }

    /**
     * Appends each key's first code and then the keyboard height, so layouts that differ only in
     * height still fail to match; keys 'q' and 'w' on a 200-high keyboard give "113,119,200".
     */
    private static String keys(Keyboard keyboard) {
        StringBuilder codes = new StringBuilder();
        for (Keyboard.Key key : keyboard.getKeys()) {
            codes.append(key.codes[0]).append(',');
        }
        return codes.append(keyboard.getHeight()).toString();
    }

    /**
     * Inflates the expected layout fresh and uses its resource entry name as the failure message.
     */
    private void assertShows(int layout) {
        assertEquals(app.getResources().getResourceEntryName(layout),
                keys(new Keyboard(app, layout)), keys(SimpleIME.keyboardView.getKeyboard()));
    }

    /**
     * Returns the first key code from 6011 to 6044 on the shown keyboard, the range these tests
     * use for a language's page key, or 0 if there is none.
     */
    private static int pageKey() {
        for (Keyboard.Key key : SimpleIME.keyboardView.getKeyboard().getKeys()) {
            if (key.codes[0] >= 6011 && key.codes[0] <= 6044) return key.codes[0];
        }
        return 0;
    }

    /**
     * Reads, through Robolectric, the resource id the view's drawable was loaded from.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Counts the Enter key-ups that reach the field, as an editor acting on release sees them. */
    private static int[] enterUps(ImeHarness h) {
        // A one-element array lets the lambda update a count that the caller reads after sending
        // keys.
        int[] ups = {0};
        h.field.setOnKeyListener((v, code, e) -> {
            if (code == KeyEvent.KEYCODE_ENTER && e.getAction() == KeyEvent.ACTION_UP) ups[0]++;
            // Returning false leaves the event unconsumed, so the field still handles Enter as
            // usual.
            return false;
        });
        return ups;
    }

    /**
     * Both times and the position are zero; the held-button tests depend only on the action.
     */
    private static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    /** A real touch on the input view at the centre of the key with this code. */
    private static void tap(ImeHarness h, int code) {
        for (Keyboard.Key key : SimpleIME.keyboardView.getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                // Key bounds are relative to the keyboard, so the rect is shifted by the view's
                // padding and then mapped into root view coordinates, letting the touch go in
                // through the root view.
                Rect at = new Rect(key.x, key.y, key.x + key.width, key.y + key.height);
                at.offset(SimpleIME.keyboardView.getPaddingLeft(), SimpleIME.keyboardView.getPaddingTop());
                ((ViewGroup) h.ime.rootView).offsetDescendantRectToMyCoords(SimpleIME.keyboardView, at);
                long t = SystemClock.uptimeMillis();
                h.ime.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.centerX(), at.centerY(), 0));
                // The release comes 50 ms after the press, a short tap rather than a hold.
                h.ime.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at.centerX(), at.centerY(), 0));
                // Idling lets any work the key posted run before the caller checks.
                ImeHarness.idle();
                return;
            }
        }
        throw new AssertionError("no key " + code);
    }

    /** Every row of the shown layout lies inside the height the keyboard is given. */
    private static void assertInsideItsHeight(ImeHarness h) {
        // Spans from the keyboard view's top to its padding plus the keyboard height; width 1 is
        // enough because only the bottom edge is checked after mapping into the main layout.
        Rect keyboard = new Rect(0, 0, 1, SimpleIME.keyboardView.getPaddingTop() + SimpleIME.keyboardView.getKeyboard().getHeight());
        h.ime.mainLayout.offsetDescendantRectToMyCoords(SimpleIME.keyboardView, keyboard);
        assertTrue(keyboard.bottom <= h.ime.mainLayout.getHeight());
    }

    @Test
    public void firstStartShowsTheSmallLayoutInsideItsHeight() {
        ImeHarness h = ImeHarness.start();
        h.show();
        assertShows(R.xml.small_qwerty);
        assertInsideItsHeight(h);
        // Codes 32 and -4 are space and enter, so the three taps type "h \n".
        tap(h, 'h');
        tap(h, 32);
        tap(h, -4);
        assertEquals("h \n", h.text());
    }

    @Test
    public void firstStartOnANumberFieldStoresTheHeightOfTheLargeLayout() {
        ImeHarness h = ImeHarness.start(InputType.TYPE_CLASS_PHONE, 0);
        h.show();
        assertShows(R.xml.small_qwerty_123);
        assertInsideItsHeight(h);
        // Switches the same field to text and restarts the input view: the letter layout must also
        // fit the height fixed when the service first started on the phone field.
        h.editorInfo.inputType = InputType.TYPE_CLASS_TEXT;
        h.ime.onStartInputView(h.editorInfo, true);
        h.layout();
        assertShows(R.xml.small_qwerty);
        assertInsideItsHeight(h);
    }

    @Test
    public void everyLayoutFitsTheHeightOfItsSize() throws Exception {
        // Every layout is measured against the full-size qwerty height.
        int large = new Keyboard(app, R.xml.qwerty).getHeight();
        for (Field layout : R.xml.class.getFields()) {
            // The entry named "method" is skipped.
            if (!layout.getName().equals("method")) {
                int height = new Keyboard(app, layout.getInt(null)).getHeight();
                // A small_ layout must be at least 90 shorter: if qwerty were 400 high, a small_
                // layout could be at most 310.
                assertTrue(layout.getName(), height <= large - (layout.getName().startsWith("small_") ? 90 : 0));
            }
        }
    }

    @Test
    public void everyLayoutSwitchKeyTouchedOnTheViewCommitsNothing() throws Exception {
        ImeHarness h = ImeHarness.start();
        h.show();
        CustomKeyboardview view = SimpleIME.keyboardView;
        for (Field layout : R.xml.class.getFields()) {
            boolean small = layout.getName().startsWith("small_");
            for (Keyboard.Key key : new Keyboard(app, layout.getInt(null)).getKeys()) {
                int code = key.codes[0];
                // ABC opens the chosen language's first page: every language is tried.
                for (int language : (code >= 5001 && code <= 5020) || (code >= 6001 && code <= 6060)
                        ? (code == 5004 ? (small ? KeyboardLanguages.smallLayouts : KeyboardLanguages.layouts) : new int[]{R.xml.qwerty}) : new int[0]) {
                    // The size preference follows the layout's small_ prefix, so the key switches
                    // within the matching set.
                    prefs().putBoolean("keyboard_small", small).putInt("selected_lang_id", language).commit();
                    // A switch key replaces the keyboard, so the layout is set again before each
                    // touch.
                    view.setKeyboard(new Keyboard(app, layout.getInt(null)));
                    // The key centre plus the view padding gives the touch point in the keyboard
                    // view's coordinates.
                    float x = view.getPaddingLeft() + key.x + key.width / 2f, y = view.getPaddingTop() + key.y + key.height / 2f;
                    long t = SystemClock.uptimeMillis();
                    try {
                        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                    } catch (RuntimeException e) {
                        // Rethrows with the layout name and key code so a failing key can be
                        // found.
                        throw new AssertionError(layout.getName() + " key " + code, e);
                    }
                }
            }
        }
        ImeHarness.idle();
        assertEquals("", h.text());
    }

    @Test
    public void layoutFollowsLanguageFieldAndAutoCapital() {
        // Each start reads the field type and preferences afresh: a text field gets small_qwerty
        // and number or phone fields small_qwerty_123.
        ImeHarness.start();
        assertShows(R.xml.small_qwerty);
        ImeHarness.start(InputType.TYPE_CLASS_NUMBER, 0);
        assertShows(R.xml.small_qwerty_123);
        ImeHarness.start(InputType.TYPE_CLASS_PHONE, 0);
        assertShows(R.xml.small_qwerty_123);
        prefs().putInt("selected_lang_id", R.xml.small_greek1).commit();
        ImeHarness.start();
        assertShows(R.xml.small_greek1);
        // Full-size English with auto_capital on starts on the capital layout.
        prefs().putInt("selected_lang_id", R.xml.qwerty).putBoolean("auto_capital", true).commit();
        ImeHarness.start();
        assertShows(R.xml.eng_qwerty_captial);
    }

    /**
     * Takes pairs of key code and expected layout; each key is sent and checked before the next
     * one.
     */
    private void walk(ImeHarness h, int... codeThenLayout) {
        for (int i = 0; i < codeThenLayout.length; i += 2) {
            h.key(codeThenLayout[i]);
            assertShows(codeThenLayout[i + 1]);
        }
    }

    /**
     * Commits size and language, then restarts the input view on the same field as the editor
     * would.
     */
    private void restart(ImeHarness h, boolean small, int layout) {
        prefs().putBoolean("keyboard_small", small).putInt("selected_lang_id", layout).commit();
        h.ime.onStartInputView(h.editorInfo, true);
    }

    @Test
    public void capsLockAndSymbolPagesCommitNoCharacter() {
        ImeHarness h = ImeHarness.start();
        h.type("hi");
        // 5001 is a one-shot shift and 5011 caps lock, so "AB" after it is typed in capitals.
        walk(h, 5001, R.xml.small_eng_qwerty_captial, 5011, R.xml.small_eng_qwert_cap_lock);
        h.type("AB");
        walk(h, 5002, R.xml.small_qwerty, 5003, R.xml.small_sym_qwerty_guj2, 6046, R.xml.small_sym_qwerty_guj1,
                6047, R.xml.small_sym_qwerty_guj2, 5004, R.xml.small_qwerty);
        // The tracker holds only "hiAB", so none of the page keys adds a character.
        assertEquals("hiAB", SimpleIME.wordTracker.getText().toString());
        restart(h, true, R.xml.small_greek1);
        // Each language has its own symbol page keys: Greek cycles three pages and 5004 returns to
        // its letter page.
        walk(h, 6045, R.xml.small_sym_qwerty1, 5005, R.xml.small_sym_qwerty2, 5006, R.xml.small_sym_qwerty3,
                6048, R.xml.small_sym_qwerty1, 5004, R.xml.small_greek1);
        restart(h, true, R.xml.small_bulgarian1);
        walk(h, 6049, R.xml.small_bulgarian_sym_quwery1, 6050, R.xml.small_bulgarian_sym_quwery2,
                6051, R.xml.small_bulgarian_sym_quwery3, 6052, R.xml.small_bulgarian_sym_quwery1, 5004, R.xml.small_bulgarian1);
        // The full-size Bulgarian set has two symbol pages, and 6046 leads to the second rather
        // than the first as it does on the small English set.
        restart(h, false, R.xml.bulgarian1);
        walk(h, 6045, R.xml.bulgarian_sym_qwerty1, 6046, R.xml.bulgarian_sym_qwerty2, 6047, R.xml.bulgarian_sym_qwerty1,
                5004, R.xml.bulgarian1);
        restart(h, false, R.xml.qwerty);
        walk(h, 5003, R.xml.sym_qwerty1, 5005, R.xml.sym_qwerty2, 5006, R.xml.sym_qwerty1, 5004, R.xml.qwerty);
        assertEquals("hiAB", h.text());
    }

    @Test
    public void languagePageKeysSwitchPagesInBothSets() {
        ImeHarness h = ImeHarness.start();
        // Goes through both the full-size and the small language sets and skips index 0 of each.
        for (int[] set : new int[][]{KeyboardLanguages.layouts, KeyboardLanguages.smallLayouts}) {
            for (int i = 1; i < set.length; i++) {
                restart(h, set == KeyboardLanguages.smallLayouts, set[i]);
                // The second page's name replaces each '1' in the first page's name with '2', so
                // small_greek1 gives small_greek2.
                String second = app.getResources().getResourceEntryName(set[i]).replace('1', '2');
                walk(h, pageKey(), app.getResources().getIdentifier(second, "xml", app.getPackageName()));
                // The same page key leads back to the first page.
                walk(h, pageKey(), set[i]);
            }
        }
        assertEquals("", h.text());
    }

    @Test
    public void oneShotShiftGivesOneCapitalThenLowerCase() {
        ImeHarness h = ImeHarness.start();
        h.key(5001);
        assertShows(R.xml.small_eng_qwerty_captial);
        // Typing one letter after the shift returns to the lower-case layout, so the next letter
        // is small.
        h.type("H");
        assertShows(R.xml.small_qwerty);
        h.type("i");
        assertEquals("Hi", h.text());
        assertEquals("Hi", SimpleIME.wordTracker.getText().toString());
    }

    @Test
    public void deleteEnterSpaceAndSwipes() {
        ImeHarness h = ImeHarness.start();
        h.type("abc");
        h.key(-5);
        // An emoji committed outside the keyboard is two chars, and one delete removes both,
        // leaving "ab".
        SimpleIME.inputConnection.commitText(new String(Character.toChars(0x1F600)), 1);
        h.key(-5);
        assertEquals("ab", h.text());
        h.key(32);
        // Space ends the word, so the tracker is empty again.
        assertEquals("", SimpleIME.wordTracker.getText().toString());
        // Starting from "ab ", the final "ab  \n" shows the right swipe added a space and the left
        // swipe removed the typed x.
        h.ime.swipeRight();
        h.type("x");
        h.ime.swipeLeft();
        int[] ups = enterUps(h);
        h.key(-4);
        assertEquals("ab  \n", h.text());
        assertEquals(1, ups[0]);
        // Delete with a selection removes all of it.
        h.field.selectAll();
        h.key(-5);
        assertEquals("", h.text());
        // A search field's enter key runs the search action and types no newline.
        ImeHarness search = ImeHarness.start(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_SEARCH);
        int[] action = {0};
        search.field.setOnEditorActionListener((v, id, e) -> {
            action[0] = id;
            return true;
        });
        search.key(-4);
        assertEquals(EditorInfo.IME_ACTION_SEARCH, action[0]);
        assertEquals("", search.text());
    }

    @Test
    public void bottomBarSpaceDeleteAndEnterRepeatWhileHeld() {
        ImeHarness h = ImeHarness.start();
        View space = h.ime.rootView.findViewById(R.id.iv_space);
        // Holding space 250 ms gives three spaces; idling 500 ms after release shows no more
        // follow.
        touch(space, MotionEvent.ACTION_DOWN);
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        touch(space, MotionEvent.ACTION_UP);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals("   ", h.text());
        View delete = h.ime.rootView.findViewById(R.id.iv_delete);
        touch(delete, MotionEvent.ACTION_DOWN);
        // Holding delete 200 ms removes two of the three spaces.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        touch(delete, MotionEvent.ACTION_UP);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(" ", h.text());
        View enter = h.ime.rootView.findViewById(R.id.iv_enter);
        int[] ups = enterUps(h);
        touch(enter, MotionEvent.ACTION_DOWN);
        // Holding enter 150 ms types two newlines, each with its own key-up.
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        touch(enter, MotionEvent.ACTION_UP);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(" \n\n", h.text());
        assertEquals(2, ups[0]);
        // A cancelled gesture ends the repetition as a release does.
        touch(space, MotionEvent.ACTION_DOWN);
        touch(space, MotionEvent.ACTION_CANCEL);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(" \n\n ", h.text());
        // An editor that hands back styled text: held delete and the delete key still delete.
        SimpleIME.inputConnection = new InputConnectionWrapper(SimpleIME.inputConnection, false) {
            @Override
            public CharSequence getTextBeforeCursor(int n, int flags) {
                // Wraps the text before the cursor in a SpannableString so delete gets styled text
                // instead of a plain string.
                return new SpannableString(super.getTextBeforeCursor(n, flags));
            }
        };
        touch(delete, MotionEvent.ACTION_DOWN);
        touch(delete, MotionEvent.ACTION_UP);
        h.key(-5);
        // A short held delete and the delete key each remove one char from " \n\n ".
        assertEquals(" \n", h.text());
    }

    @Test
    public void digitTypesItselfAndHeldDigitTypesSavedPhrase() {
        // Stores a phrase under ed3 for the digit 3.
        prefs().putString("ed3", "See you").commit();
        ImeHarness h = ImeHarness.start(InputType.TYPE_CLASS_NUMBER, 0);
        h.type("12");
        // A 3000 ms hold on 3 types the saved phrase in place of the digit.
        h.hold('3', 3000);
        assertEquals("12See you", h.text());
    }

    @Test
    public void heldDigitWithNoSavedPhraseTypesNothing() {
        ImeHarness h = ImeHarness.start(InputType.TYPE_CLASS_NUMBER, 0);
        // With no phrase saved, a held digit types nothing, not even the digit.
        h.hold('4', 3000);
        assertEquals("", h.text());
    }

    @Test
    public void passwordFieldDoesNotTrackTheWord() {
        ImeHarness h = ImeHarness.start(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, 0);
        h.type("ab");
        assertEquals("ab", h.text());
        // In a password field the text is typed but the word tracker stays empty.
        assertEquals("", SimpleIME.wordTracker.getText().toString());
    }

    @Test
    public void chosenFontStyleStylesLetters() {
        prefs().putInt("key_font_style", 1).commit();
        ImeHarness h = ImeHarness.start();
        h.type("aB");
        // Style 1 maps both the lower and the upper case letter, each to two chars.
        assertEquals("\uD835\uDC1A\uD835\uDC01", h.text());
    }

    @Test
    public void vibrationSoundAndPreviewFollowTheirPrefs() {
        // Lets ShadowMediaPlayer accept any data source so the click sound can be set up.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        prefs().putBoolean("viberation", false).putBoolean("preview", false).commit();
        ImeHarness h = ImeHarness.start();
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        h.type("a");
        assertEquals(0, shadowOf(vibrator).getMilliseconds());
        // With preview off the key preview is disabled; with vibration and sound off a keystroke
        // neither vibrates nor plays.
        assertFalse(SimpleIME.keyboardView.isPreviewEnabled());
        assertFalse(h.ime.clickSound.isPlaying());
        prefs().putBoolean("viberation", true).putBoolean("preview", true).putBoolean("sound", true).commit();
        // The new preferences apply without a restart: onPress turns the preview on and onKey
        // vibrates for 20 ms and plays the click.
        h.ime.onPress('b');
        assertTrue(SimpleIME.keyboardView.isPreviewEnabled());
        h.ime.onKey('b', new int[]{'b'});
        assertEquals(20, shadowOf(vibrator).getMilliseconds());
        assertTrue(h.ime.clickSound.isPlaying());
    }

    @Test
    public void moreSettingsTogglesFlipPrefIconAndKeyboardSize() {
        ImeHarness h = ImeHarness.start();
        h.ime.rootView.findViewById(R.id.iv_more_setting).performClick();
        assertEquals(View.VISIBLE, h.ime.moreSettingLayout.getVisibility());
        String[] keys = {"viberation", "sound", "preview", "word_suggestion", "auto_capital"};
        int[] buttons = {R.id.ll_kb_viberation, R.id.ll_kbd_sound, R.id.ll_kbd_preview, R.id.ll_kbd_word_suggestion, R.id.ll_kbd_auto_capital};
        ImageView[] icons = {h.ime.viberationIcon, h.ime.soundIcon, h.ime.previewIcon, h.ime.wordSuggestionIcon, h.ime.autoCapitalIcon};
        int[] shown = {R.mipmap.iv_s_viberation_off, R.mipmap.iv_s_sound_on, R.mipmap.iv_s_preview_off, R.mipmap.iv_s_suggestion_off, R.mipmap.iv_s_autp_cap_on};
        for (int i = 0; i < keys.length; i++) {
            // The test takes true as the default for vibration, preview and word suggestion and
            // false for sound and auto capital.
            boolean before = pref(keys[i], i == 0 || i == 2 || i == 3);
            h.ime.rootView.findViewById(buttons[i]).performClick();
            assertEquals(keys[i], !before, pref(keys[i], before));
            // Each icon shows the state after the flip.
            assertEquals(keys[i], shown[i], icon(icons[i]));
        }
        int height = h.ime.mainLayout.getLayoutParams().height;
        // The size toggle turns keyboard_small off, closes the settings, loads full-size qwerty
        // and adds 90 to the main layout height; a second toggle returns both.
        h.ime.rootView.findViewById(R.id.ll_kbd_123).performClick();
        assertFalse(pref("keyboard_small", true));
        assertEquals(R.mipmap.iv_s_number_on, icon(h.ime.kbd123Icon));
        assertEquals(View.GONE, h.ime.moreSettingLayout.getVisibility());
        assertShows(R.xml.qwerty);
        assertEquals(height + 90, h.ime.mainLayout.getLayoutParams().height);
        h.ime.rootView.findViewById(R.id.iv_more_setting).performClick();
        h.ime.rootView.findViewById(R.id.ll_kbd_123).performClick();
        assertShows(R.xml.small_qwerty);
        assertEquals(height, h.ime.mainLayout.getLayoutParams().height);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // ImageDecoder reads a file: Uri only with the native graphics
    public void backgroundSourcesOverlayAnimationsAndKeyComposite() throws Exception {
        ImeHarness h = ImeHarness.start();
        // With no background preferences set, the theme image and a dark overlay at 0.8 alpha are
        // shown.
        assertEquals(R.mipmap.neon_theme_09, icon(h.ime.gradBackground));
        assertEquals(0.8f, h.ime.darkImage.getAlpha(), 0.001f);
        Bitmap composite = ((BitmapDrawable) h.ime.animBackground.getDrawable()).getBitmap();
        // The key composite is the cached keyboard bitmap itself, as high as the keyboard view.
        assertSame(h.ime.keyboardCache, composite);
        assertEquals(SimpleIME.keyboardView.getHeight(), composite.getHeight());
        // A crop as the photo flow writes it: a PNG in the app's Downloads folder, stored as a file: Uri.
        File photo = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "2026-01-01 10:00:00.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a 30 by 12 PNG so the loaded width can be checked.
            Bitmap.createBitmap(30, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A transparency of 50 becomes 0.5 alpha on the dark overlay.
        prefs().putString("bg_uri", Uri.fromFile(photo).toString()).putInt("bg_color", 0xFF112233).putInt("dark_bg_transparancy", 50).commit();
        h.ime.onStartInputView(h.editorInfo, true);
        assertEquals(30, ((BitmapDrawable) h.ime.gradBackground.getDrawable()).getBitmap().getWidth());
        assertEquals(0.5f, h.ime.darkImage.getAlpha(), 0.001f);
        // With an empty image Uri the stored colour is used as the background.
        prefs().putString("bg_uri", "").commit();
        h.ime.onStartInputView(h.editorInfo, true);
        assertEquals(0xFF112233, ((ColorDrawable) h.ime.gradBackground.getBackground()).getColor());
        // theme_bg names a drawable resource that is then shown as the background image.
        prefs().putInt("theme_bg", R.mipmap.iv_rotate_anim).commit();
        h.ime.onStartInputView(h.editorInfo, true);
        assertEquals(R.mipmap.iv_rotate_anim, icon(h.ime.gradBackground));
        // For animation positions 1 to 12, position 9 shows the rotate image and the others a
        // running frame animation; only 9 and 12 also set a view animation.
        for (int pos = 1; pos <= 12; pos++) {
            prefs().putInt("noen_anim_pos", pos).commit();
            h.ime.onStartInputView(h.editorInfo, true);
            if (pos == 9) {
                assertEquals(R.mipmap.iv_rotate_anim, shadowOf(h.ime.gradAnimation.getBackground()).getCreatedFromResId());
            } else {
                assertTrue("anim " + pos, ((AnimationDrawable) h.ime.gradAnimation.getBackground()).isRunning());
            }
            assertEquals("anim " + pos, pos == 9 || pos == 12, h.ime.gradAnimation.getAnimation() != null);
        }
    }

    @Test
    public void toolbarShortcutsOpenTheAppScreens() {
        ImeHarness h = ImeHarness.start();
        int[] ids = {R.id.iv_km_image, R.id.iv_home_setting, R.id.iv_s_setting, R.id.ll_themes, R.id.ll_set_image,
                R.id.iv_add_msg, R.id.ll_s_status, R.id.iv_s_add_languages};
        Class<?>[] screens = {PhotoActivity.class, SplashActivity.class, SplashActivity.class, SplashActivity.class,
                SplashActivity.class, StatusActivity.class, TrsxDictionaryActivity.class, LanguageActivity.class};
        // getNextStartedActivity hands out started intents in order, so each click is checked
        // against its own screen.
        for (int i = 0; i < ids.length; i++) {
            h.ime.rootView.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
