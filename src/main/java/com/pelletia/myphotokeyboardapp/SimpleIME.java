/*
 * Runs a soft keyboard as an Android InputMethodService. It builds one view tree in
 * onCreateInputView, resets panels, layout and background in onStartInputView, and turns
 * KeyboardView callbacks into text committed through a static InputConnection. For each key,
 * onPress switches layouts and arms the digit hold timer, onKey commits letters and handles Enter
 * and Backspace, and onRelease commits digits and feeds the word tracker, a TextView watched by a
 * TextChangeWatcher. Static flags, the static keyboardView, inputConnection and wordTracker, and
 * the "frty" SharedPreferences file hold state shared with the listener and helper classes, so
 * views must be bound before any key or panel method runs. switchKeyboardLayout and reloadKeyboard
 * also rebuild a composed background bitmap and hide the icons of special keys.
 */
package com.pelletia.myphotokeyboardapp;

import app.util.QuoteUtil;

import app.ui.ArtPagerAdapter;
import app.ui.EmojiPagerAdapter;
import app.ui.ItemTypeAdapter;
import app.ui.MultiModeListAdapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.TextChangeWatcher;
import androidx.viewpager.widget.ViewPager;

import app.handlers.DelayedTask;
import app.keyboard.ActionClickListener;
import app.keyboard.CompatUtils;
import app.keyboard.DictionaryDeleteListener;
import app.keyboard.KeyActionListener;
import app.keyboard.KeyTouchListener;
import app.keyboard.KeyboardLanguages;
import app.keyboard.ListItemClickListener;
import app.keyboard.SecondsCountdownTimer;
import app.keyboard.SuggestionClickListener;
import app.keyboard.VoiceRecognitionListener;
import app.themes.ActivityUtils;
import app.themes.BlankStrings;

import app.util.DatabaseHelper;
import com.pelletia.neoledkeyboard.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.fonts.FontCharMap;

import app.tasks.KeyboardInitTask;

/**
 * Serves as both the input method and the KeyboardView listener, registered on keyboardView in
 * onCreateInputView. Most methods wrap their body in try/catch and drop any exception silently, so
 * a failing step leaves the UI as it was at that point.
 */
public class SimpleIME extends InputMethodService
        implements KeyboardView.OnKeyboardActionListener {

    // ─── Key / keyboard state flags ──────────────────────────────────────────
    public  static boolean isNumericInput  = false;
    public  static boolean isSymbolMode    = false;
    /**
     * True while the toolbar icon shows iv_qwerty_kbd. Opening the emoji, font or more-settings
     * panel sets it, and so does a numeric field; the toggles clear it when they return to the
     * keys, and each input start clears it. toggleKeyboardMode reads it to choose its direction.
     */
    public  static boolean isQwertyMode    = false;
    public  static boolean isArtPanelOpen  = false;
    /**
     * Flipped by toggleFontPanel and cleared by toggleEmojiPanel and toggleKeyboardMode.
     */
    public  static boolean isFontPanelOpen = false;
    /**
     * Flipped by toggleEmojiPanel. The font and keyboard toggles and a numeric-field start clear
     * it, so the next emoji press opens the panel again.
     */
    public  static boolean isEmojiPanelOpen = false;
    /**
     * handleDigitKey sets this when saved text replaced a digit, and onRelease clears it on that
     * same release, so the digit never reaches the tracker; a plain digit resets it to false.
     */
    public  static boolean skipNextDigit   = false;
    /** 0 = lower, 1 = shift, 2 = caps-lock */
    public int shiftState = 0;
    /** inputType of the current editor */
    public int inputType  = 0;

    // ─── Views / keyboard ────────────────────────────────────────────────────
    public View             rootView;
    /**
     * Static so the static helpers such as hidePreview reach the view created in
     * onCreateInputView.
     */
    public static CustomKeyboardview keyboardView;
    /**
     * Static and replaced on every onStartInputView, because each editor has its own connection;
     * backspace and the key handlers all write through it.
     */
    public static InputConnection inputConnection;
    public static LinearLayout addWordLayout;
    /**
     * showSuggestions shows this when the dictionary has no word for the prefix and hides it when
     * it has some; each input start also hides it.
     */
    public RelativeLayout      addWordDialogLayout;
    /**
     * Built from the application context and used for suggestion chips and status items, while the
     * root view is inflated with the service's own inflater.
     */
    public LayoutInflater      inflater;

    // ─── Text tracker (what the user has typed this word) ────────────────────
    public static TextView wordTracker;

    // ─── Preferences ─────────────────────────────────────────────────────────
    public SharedPreferences      prefs;
    /**
     * One editor from the "frty" prefs, reused by every writer in this class; each write path ends
     * with commit(), which saves synchronously.
     */
    public SharedPreferences.Editor prefsEditor;

    // ─── Sound ───────────────────────────────────────────────────────────────
    public MediaPlayer clickSound;

    // ─── Voice recognition ───────────────────────────────────────────────────
    public SpeechRecognizer speechRecognizer;
    /**
     * initSpeechRecognizer rebuilds this on each input start with the free-form language model and
     * the default locale.
     */
    public Intent speechIntent;

    // ─── Digit hold timer ────────────────────────────────────────────────────
    public SecondsCountdownTimer longPressTimer = null;
    /**
     * Hold counter for digit keys. handleDigitKey treats 1 or less as a long hold and resets the
     * counter to 4 after every digit; nothing in this class counts it down.
     */
    public int pressCount = 4;
    /**
     * Created with the looper of the thread that constructs the service.
     */
    public final Handler uiHandler = new Handler();

    // ─── Backgrounds ─────────────────────────────────────────────────────────
    public Bitmap keyboardBackground = null;   // The painted background shown behind keys
    /**
     * captureKeyboardCache writes this only while shiftState is 0. When a one-shot capital ends,
     * onKey puts it back on animBackground instead of taking a new snapshot.
     */
    public Bitmap keyboardCache = null;        // Cached normal-state key layer
    /**
     * Displays the bitmap that captureKeyboardCache builds from the background and a key snapshot.
     */
    public ImageView animBackground;
    /**
     * Runs whichever animation startBackgroundAnimation picks from the noen_anim_pos pref.
     */
    public ImageView gradAnimation;
    /**
     * Holds the theme image, picked URI or plain color that applyBackground sets.
     */
    public ImageView gradBackground;
    /**
     * Overlay whose alpha onStartInputView sets from the dark_bg_transparancy percent.
     */
    public ImageView darkImage;

    public ArtPagerAdapter artPagerAdapter;
    public EmojiPagerAdapter emojiPagerAdapter;
    public ViewPager          artPager;
    public ViewPager          themePager;

    // ─── Emoji panel tab buttons ─────────────────────────────────────────────
    public LinearLayout emojiTab1, emojiTab2, emojiTab3, emojiTab4,
            emojiTab5, emojiTab6, emojiTab7;
    /**
     * Bound by initArtPanel from the view it is given, not from rootView; highlightArtTab needs
     * that call first.
     */
    public LinearLayout artTab1, artTab2;     // art tab headers

    // ─── Emoji label TextViews (for Tau-Bhon rendering) ──────────────────────
    public TextView emojiLabel1, emojiLabel2, emojiLabel3, emojiLabel4,
            emojiLabel5, emojiLabel6, emojiLabel7;

    // ─── Visibility containers ───────────────────────────────────────────────
    public RelativeLayout  mainLayout;
    public RelativeLayout  artPagerLayout;
    public RelativeLayout  customKbdLayout;
    public RelativeLayout  darkBlurLayout;
    public LinearLayout      keyboardLayout;
    public LinearLayout     themesLayout;
    public LinearLayout     setImageLayout;
    public LinearLayout     kbd123Button;
    public LinearLayout         viberationButton;
    public LinearLayout               soundButton;
    public LinearLayout     previewButton;
    public LinearLayout      wordSuggestionButton;
    public LinearLayout                      autoCapitalButton;
    public LinearLayout defaultMsgLayout;
    public LinearLayout     languageButton;
    public RelativeLayout  emojiLayout;
    public RelativeLayout  addMsgButton;

    // ─── Lists / grids ───────────────────────────────────────────────────────
    public ListView defaultMsgList;
    public GridView languageGrid;
    public GridView fontsGrid;
    /**
     * Rebuilt as 0 through 75 on every populateFontGrid call.
     */
    public ArrayList<Integer> fontIndexes;
    public static MultiModeListAdapter spareAdapter;
    /**
     * Static; each populateFontGrid call replaces it with a fresh adapter in mode 2.
     */
    public static MultiModeListAdapter fontAdapter;

    // ─── Suggestion / hint bar ───────────────────────────────────────────────
    public ArrayList<String> suggestionWords;
    /**
     * showSuggestions clears this and refills it with up to five chips.
     */
    public LinearLayout suggestionContainer;
    public HorizontalScrollView suggestionScroll;
    /**
     * Hidden at each input start, while ntsvgLayout is shown.
     */
    public RelativeLayout suggestionUpDown;
    public LinearLayout ntsvgLayout;

    // ─── Database ────────────────────────────────────────────────────────────
    public DatabaseHelper dictionaryDb;

    // ─── Voice-search overlay ────────────────────────────────────────────────
    public LinearLayout   voiceSearchLayout; // "ll_s_voice_search"
    public LinearLayout          statusLayout;      // "ll_s_status"
    public LinearLayout             vsScreenLayout;    // "ll_vs_screen"
    public LinearLayout                    vsLayout;          // "ll_vs"
    /**
     * Reset to the off image whenever the recognizer is rebuilt.
     */
    public ImageView                                micIcon;

    // ─── "More Settings" sub-screen ──────────────────────────────────────────
    public LinearLayout     moreSettingLayout;
    public LinearLayout     selectedLanguageLayout;
    public LinearLayout     selectedFontsLayout;
    public LinearLayout        settingsButton;

    // ─── Setting / toolbar icon views ────────────────────────────────────────
    public ImageView kbd123Icon;
    public ImageView viberationIcon;
    public ImageView soundIcon;
    public ImageView previewIcon;
    public ImageView wordSuggestionIcon;
    public ImageView autoCapitalIcon;
    /**
     * Set to iv_km_123_2 for numeric fields, and back to iv_km_123 by the font and keyboard
     * toggles.
     */
    public ImageView numberKeyIcon;
    /**
     * Shows iv_qwerty_kbd while a panel covers the keys and iv_km_setting while the keys show;
     * every panel toggle sets it.
     */
    public ImageView moreSettingIcon;
    public ImageView showMoreSettingButton;

    public DelayedTask repeatTask;

    // ─── Static helpers ──────────────────────────────────────────────────────
    public static void backspace() {
        // Deletes before the cursor through the static inputConnection and keeps wordTracker in
        // step. It needs onStartInputView and bindMainViews to have run first, and any failure is
        // swallowed.
        try {
            // With a selection, the outer else branch replaces it with nothing instead of deleting
            // a character.
            if (TextUtils.isEmpty(inputConnection.getSelectedText(0))) {
                CharSequence before = inputConnection.getTextBeforeCursor(1, 0);
                // No text before the cursor means no word is in progress, so the tracker is only
                // cleared.
                if (!TextUtils.isEmpty(before)) {
                    char ch = before.charAt(0);
                    // Surrogate halves (emoji) end up in the else branch and are deleted as a pair
                    if (Character.isUnicodeIdentifierStart(ch)
                            || Character.getDirectionality(ch) != Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                        // One char is removed from the field and from the tracker together; for
                        // example, a tracker holding "cat" becomes "ca".
                        inputConnection.deleteSurroundingText(1, 0);
                        removeLastChar();
                    } else {
                        // This branch leaves wordTracker unchanged.
                        inputConnection.deleteSurroundingText(2, 0);
                    }
                } else {
                    wordTracker.setText("");
                }
            } else {
                // Committing an empty string in place of the selection removes the selected text.
                inputConnection.commitText("", 1);
            }
        } catch (Exception ignored) {}
    }

    public static void appendWord(String letter) {
        // Each tracked key release adds one char here. The tracker's text watcher fires on every
        // setText, so it sees every append.
        try {
            String current = wordTracker.getText().toString();
            wordTracker.setText(current + letter);
        } catch (Exception ignored) {}
    }

    public static void removeLastChar() {
        // On an empty tracker, deleteCharAt(-1) throws a StringIndexOutOfBoundsException, which is
        // an IndexOutOfBoundsException, so the catch leaves the tracker empty. Example: "cat"
        // becomes "ca".
        try {
            String current = wordTracker.getText().toString();
            StringBuffer sb = new StringBuffer(current);
            sb.deleteCharAt(sb.length() - 1);
            wordTracker.setText(sb.toString());
        } catch (IndexOutOfBoundsException ignored) {}
    }

    /**
     * Convert a Unicode code-point to a String that may span a surrogate pair.
     */
    public static String codePointToString(int codePoint) {
        // A code point above 0xFFFF yields two chars (a surrogate pair), and one at or below it
        // yields one char. An invalid value makes toChars throw, and the empty default is
        // returned.
        String result = "";
        try {
            result = new String(Character.toChars(codePoint));
        } catch (Exception ignored) {}
        return result;
    }

    /** Disables the key-preview popup. */
    public static void hidePreview() {
        // Uses the static keyboardView, so it must not run before onCreateInputView. onPress turns
        // the preview back on for ordinary keys when the preview pref is set.
        keyboardView.setPreviewEnabled(false);
    }

    // ─── Small helper methods ─────────────────────────────────────────────────

    /**
     * Update the icons for all settings buttons (kbd123, vibration, sound, preview,
     * word-suggestion, auto-capital) based on current pref values.
     */
    public final void updateSettingIcons() {
        // Needs bindSettingButtons first. The defaults match those read elsewhere (vibration and
        // preview on, sound and auto-capital off), so the icons agree with behavior when a pref
        // was never written. The number icon is the off image when keyboard_small is true, the
        // reverse of the other five.
        kbd123Icon.setImageResource(
                prefs.getBoolean("keyboard_small", true)
                        ? R.mipmap.iv_s_number_off : R.mipmap.iv_s_number_on);

        viberationIcon.setImageResource(
                prefs.getBoolean("viberation", true)
                        ? R.mipmap.iv_s_viberation_on : R.mipmap.iv_s_viberation_off);

        soundIcon.setImageResource(
                prefs.getBoolean("sound", false)
                        ? R.mipmap.iv_s_sound_on : R.mipmap.iv_s_sound_off);

        previewIcon.setImageResource(
                prefs.getBoolean("preview", true)
                        ? R.mipmap.iv_s_preview_on : R.mipmap.iv_s_preview_off);

        wordSuggestionIcon.setImageResource(
                prefs.getBoolean("word_suggestion", true)
                        ? R.mipmap.iv_s_suggestion_on : R.mipmap.iv_s_suggestion_off);

        autoCapitalIcon.setImageResource(
                prefs.getBoolean("auto_capital", false)
                        ? R.mipmap.iv_s_autp_cap_on : R.mipmap.iv_s_autp_cap_off);
    }

    /** Reloads the keyboard layout chosen in language prefs. */
    public final void reloadKeyboard() {
        try {
            // Falls back to R.xml.qwerty when no layout was chosen. A bad stored id makes the
            // Keyboard constructor throw, and the old layout stays. captureKeyboardCache then
            // rebuilds the background bitmap for the new keys.
            int layoutId = prefs.getInt("selected_lang_id", R.xml.qwerty);
            Keyboard kb = new Keyboard(getApplicationContext(), layoutId);
            keyboardView.setKeyboard(kb);
            keyboardView.invalidate();
            captureKeyboardCache();
        } catch (Exception ignored) {}
    }

    /** Performs haptic feedback if viberation pref is enabled. */
    public final void vibrate() {
        // The pref is checked before any system call, so with it off nothing happens.
        if (!prefs.getBoolean("viberation", true)) return;
        try {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // From API 26 vibrate takes an effect object; older releases take a duration, here 20
            // ms.
            if (Build.VERSION.SDK_INT >= 26) {
                v.vibrate(CompatUtils.createShortVibration());
            } else {
                v.vibrate(20L);
            }
        } catch (Exception ignored) {}
    }

    /** Toggle the emoji picker panel. */
    public final void toggleEmojiPanel() {
        // Every other panel flag is cleared first, so only the emoji flag decides the branch; both
        // branches then set isQwertyMode again.
        isQwertyMode      = true;
        isNumericInput = false;
        isSymbolMode   = false;
        isArtPanelOpen  = false;
        isFontPanelOpen = false;
        if (!isEmojiPanelOpen) {
            // Open
            isEmojiPanelOpen = true;
            isQwertyMode = true;
            moreSettingIcon.setImageResource(R.mipmap.iv_qwerty_kbd);
            selectedLanguageLayout.setVisibility(View.GONE);
            selectedFontsLayout.setVisibility(View.GONE);
            emojiLayout.setVisibility(View.VISIBLE);
            defaultMsgLayout.setVisibility(View.GONE);
            artPagerLayout.setVisibility(View.GONE);
            moreSettingLayout.setVisibility(View.GONE);
            customKbdLayout.setVisibility(View.GONE);
        } else {
            // Close emoji, back to the keyboard
            isEmojiPanelOpen = false;
            // Closing brings back customKbdLayout but does not reload the layout, so the keys stay
            // as they were before the panel opened.
            isQwertyMode = false;
            moreSettingIcon.setImageResource(R.mipmap.iv_km_setting);
            selectedLanguageLayout.setVisibility(View.GONE);
            selectedFontsLayout.setVisibility(View.GONE);
            emojiLayout.setVisibility(View.GONE);
            defaultMsgLayout.setVisibility(View.GONE);
            artPagerLayout.setVisibility(View.GONE);
            moreSettingLayout.setVisibility(View.GONE);
            customKbdLayout.setVisibility(View.VISIBLE);
        }
    }

    /** Toggle the font-style picker panel. */
    public final void toggleFontPanel() {
        // Resets the number icon and every flag except the font flag before branching on it.
        numberKeyIcon.setImageResource(R.mipmap.iv_km_123);
        isQwertyMode = false;
        isNumericInput = false;
        isSymbolMode = false;
        isArtPanelOpen = false;
        isEmojiPanelOpen = false;
        if (!isFontPanelOpen) {
            isFontPanelOpen = true;
            isQwertyMode = true;
            moreSettingIcon.setImageResource(R.mipmap.iv_qwerty_kbd);
            defaultMsgLayout.setVisibility(View.GONE);
            artPagerLayout.setVisibility(View.GONE);
            moreSettingLayout.setVisibility(View.GONE);
            customKbdLayout.setVisibility(View.GONE);
            keyboardLayout.setVisibility(View.VISIBLE);
            emojiLayout.setVisibility(View.GONE);
            selectedLanguageLayout.setVisibility(View.GONE);
            selectedFontsLayout.setVisibility(View.VISIBLE);
            // The grid adapter is rebuilt each time the picker opens.
            populateFontGrid();
        } else {
            isFontPanelOpen = false;
            moreSettingIcon.setImageResource(R.mipmap.iv_km_setting);
            defaultMsgLayout.setVisibility(View.GONE);
            artPagerLayout.setVisibility(View.GONE);
            moreSettingLayout.setVisibility(View.GONE);
            customKbdLayout.setVisibility(View.VISIBLE);
            keyboardLayout.setVisibility(View.VISIBLE);
            emojiLayout.setVisibility(View.GONE);
            selectedLanguageLayout.setVisibility(View.GONE);
            selectedFontsLayout.setVisibility(View.GONE);
            // Closing reloads the layout stored in selected_lang_id and, through reloadKeyboard,
            // rebuilds the background bitmap.
            reloadKeyboard();
        }
    }

    /** Show the keyboard and hide the other panels. */
    public final void showSettingsPanel() {
        // Only visibility changes here; no flag or icon is touched, so callers that leave a panel
        // this way must reset the flags themselves. Unlike the toggles, it also hides
        // vsScreenLayout.
        defaultMsgLayout.setVisibility(View.GONE);
        artPagerLayout.setVisibility(View.GONE);
        vsScreenLayout.setVisibility(View.GONE);
        moreSettingLayout.setVisibility(View.GONE);
        customKbdLayout.setVisibility(View.VISIBLE);
        keyboardLayout.setVisibility(View.VISIBLE);
        emojiLayout.setVisibility(View.GONE);
        selectedFontsLayout.setVisibility(View.GONE);
        selectedLanguageLayout.setVisibility(View.GONE);
    }

    /** Toggle between the keyboard and the more-settings panel. */
    public final void toggleKeyboardMode() {
        // Clears every flag except isQwertyMode, which alone picks the direction.
        numberKeyIcon.setImageResource(R.mipmap.iv_km_123);
        isSymbolMode   = false;
        isArtPanelOpen  = false;
        isNumericInput = false;
        isFontPanelOpen  = false;
        isEmojiPanelOpen = false;
        if (!isQwertyMode) {
            isQwertyMode = true;
            moreSettingIcon.setImageResource(R.mipmap.iv_qwerty_kbd);
            moreSettingLayout.setVisibility(View.VISIBLE);
            keyboardLayout.setVisibility(View.VISIBLE);
            customKbdLayout.setVisibility(View.GONE);
            defaultMsgLayout.setVisibility(View.GONE);
            artPagerLayout.setVisibility(View.GONE);
            emojiLayout.setVisibility(View.GONE);
            selectedFontsLayout.setVisibility(View.GONE);
            selectedLanguageLayout.setVisibility(View.GONE);
            // A failure while refreshing the icons is printed, not rethrown, so the panel still
            // opens.
            try { updateSettingIcons(); } catch (Exception e) { e.printStackTrace(); }
        } else {
            isQwertyMode = false;
            isSymbolMode  = false;
            isArtPanelOpen = false;
            isNumericInput = false;
            moreSettingIcon.setImageResource(R.mipmap.iv_km_setting);
            moreSettingLayout.setVisibility(View.GONE);
            keyboardLayout.setVisibility(View.VISIBLE);
            customKbdLayout.setVisibility(View.VISIBLE);
            defaultMsgLayout.setVisibility(View.GONE);
            artPagerLayout.setVisibility(View.GONE);
            moreSettingLayout.setVisibility(View.GONE);
            emojiLayout.setVisibility(View.GONE);
            selectedFontsLayout.setVisibility(View.GONE);
            selectedLanguageLayout.setVisibility(View.GONE);
            // Returning to the keys reloads the stored layout and clears the tracker, so a word
            // typed before the panel opened is not carried on.
            reloadKeyboard();
            wordTracker.setText("");
        }
    }

    /** Set up the Tau-Bhon font in the emoji tab labels. */
    public final void initEmojiPanel(View view) {
        // Binds the tabs from the given view, which is not rootView, and labels them in the
        // bundled TAU_BHON font. The tab ids skip e3 and e6, so emojiTab3 is ll_e4, and so on.
        // Each label code point is above 0xFFFF, so codePointToString returns a two-char surrogate
        // pair.
        try {
            emojiTab1 = (LinearLayout) view.findViewById(R.id.ll_e1);
            emojiTab2 = (LinearLayout) view.findViewById(R.id.ll_e2);
            emojiTab3 = (LinearLayout) view.findViewById(R.id.ll_e4);
            emojiTab4 = (LinearLayout) view.findViewById(R.id.ll_e5);
            emojiTab5 = (LinearLayout) view.findViewById(R.id.ll_e7);
            emojiTab6 = (LinearLayout) view.findViewById(R.id.ll_e8);
            emojiTab7 = (LinearLayout) view.findViewById(R.id.ll_e9);

            // createFromAsset throws when the asset is missing, which skips every label below.
            Typeface tau = Typeface.createFromAsset(getAssets(), "fonts/TAU_BHON.TTF");

            emojiLabel1 = (TextView) view.findViewById(R.id.tv_e1);
            emojiLabel1.setTypeface(tau);
            emojiLabel1.setText(codePointToString(0x1F600));

            emojiLabel2 = (TextView) view.findViewById(R.id.tv_e2);
            emojiLabel2.setTypeface(tau);
            emojiLabel2.setText(codePointToString(0x1F49F));

            emojiLabel3 = (TextView) view.findViewById(R.id.tv_e4);
            emojiLabel3.setTypeface(tau);
            emojiLabel3.setText(codePointToString(0x1F42F));

            emojiLabel4 = (TextView) view.findViewById(R.id.tv_e5);
            emojiLabel4.setTypeface(tau);
            emojiLabel4.setText(codePointToString(0x1F95E));

            emojiLabel5 = (TextView) view.findViewById(R.id.tv_e7);
            emojiLabel5.setTypeface(tau);
            emojiLabel5.setText(codePointToString(0x1F386));

            emojiLabel6 = (TextView) view.findViewById(R.id.tv_e8);
            emojiLabel6.setTypeface(tau);
            emojiLabel6.setText(codePointToString(0x1F457));

            emojiLabel7 = (TextView) view.findViewById(R.id.tv_e9);
            emojiLabel7.setTypeface(tau);
            emojiLabel7.setText(codePointToString(0x1F3DB));

        } catch (Exception ignored) {}

        // Wire tab-click listeners
        QuoteUtil.setup(this, 15, emojiTab1);
        // These calls sit outside the try, so they run even if binding or the font failed.
        // highlightEmojiTab's indexes 0 to 6 follow the same order as emojiTab1 to emojiTab7 wired
        // here.
        QuoteUtil.setup(this, 16, emojiTab2);
        QuoteUtil.setup(this, 17, emojiTab3);
        QuoteUtil.setup(this, 19, emojiTab4);
        QuoteUtil.setup(this, 20, emojiTab5);
        QuoteUtil.setup(this, 21, emojiTab6);
        QuoteUtil.setup(this, 22, emojiTab7);
    }

    /** Load the saved categories from the database into the defaultMsgList. */
    public final void loadCategories() {
        // Rows come newest first by cat_id. Column 1 of each row goes into the shared static
        // BlankStrings.history, which is cleared first so repeated loads do not duplicate entries.
        try {
            Cursor cur = null;
            try {
                cur = dictionaryDb.getReadableDatabase()
                        .rawQuery("select * from category order by cat_id desc", null);
            } catch (SQLiteDatabaseLockedException ignored) {}
            BlankStrings.history.clear();
            while (cur.moveToNext()) {
                cur.getString(0);
                BlankStrings.history.add(cur.getString(1));
                ItemTypeAdapter adapter = new ItemTypeAdapter(
                        getApplicationContext(), BlankStrings.history, 1);
                int index = ActivityUtils.index;
                defaultMsgList.setAdapter(adapter);
            }
            cur.close();
            // With no saved rows the list still gets the (now empty) history.
            defaultMsgList.setAdapter(new ItemTypeAdapter(getApplicationContext(), BlankStrings.history, 1));
        } catch (Exception ignored) {}
    }

    /** Populate ll_status_hv with the status words. */
    public final void populateStatusList() {
        // Rebuilds ll_status_hv from suggestionWords. Old children are removed first so repeated
        // calls do not stack, and a null list throws and is swallowed.
        try {
            LinearLayout statusContainer =
                    (LinearLayout) rootView.findViewById(R.id.ll_status_hv);
            statusContainer.removeAllViews();
            statusContainer.invalidate();
            for (int i = 0; i < suggestionWords.size(); i++) {
                View item = inflater.inflate(R.layout.raw_status_hv, null);
                TextView txtStatus  = (TextView)      item.findViewById(R.id.txt_status_hv);
                RelativeLayout border = (RelativeLayout) item.findViewById(R.id.ll_hv_border);
                // The text, the border and the item all take the position i as their id, which
                // ties each view to its index in suggestionWords.
                txtStatus.setId(i);
                border.setId(i);
                item.setId(i);
                txtStatus.setText(suggestionWords.get(i));
                txtStatus.setVisibility(View.VISIBLE);
                item.setOnClickListener(new KeyActionListener(this, 18));
                statusContainer.addView(item);
            }
        } catch (Exception ignored) {}
    }

    /**
     * Called from onRelease for codes 48 to 57, the chars '0' to '9'; without a timer from
     * onPress, nothing is committed. Example: releasing '7' (55) with pressCount still at 4
     * commits "7". If pressCount has fallen to 1, it commits the prefs text "ed7" instead, or an
     * empty string when none was saved.
     */
    public final void handleDigitKey(int primaryCode) {
        try {
            if (longPressTimer == null) return;

            if (pressCount <= 1) {
                // Counter has run down: commit the text saved for this digit
                switch (primaryCode) {
                    case 48: inputConnection.commitText(prefs.getString("ed0", ""), 1); break;
                    case 49: inputConnection.commitText(prefs.getString("ed1", ""), 1); break;
                    case 50: inputConnection.commitText(prefs.getString("ed2", ""), 1); break;
                    case 51: inputConnection.commitText(prefs.getString("ed3", ""), 1); break;
                    case 52: inputConnection.commitText(prefs.getString("ed4", ""), 1); break;
                    case 53: inputConnection.commitText(prefs.getString("ed5", ""), 1); break;
                    case 54: inputConnection.commitText(prefs.getString("ed6", ""), 1); break;
                    case 55: inputConnection.commitText(prefs.getString("ed7", ""), 1); break;
                    case 56: inputConnection.commitText(prefs.getString("ed8", ""), 1); break;
                    case 57: inputConnection.commitText(prefs.getString("ed9", ""), 1); break;
                }
                wordTracker.setText("");
                // Tells onRelease, which runs right after this call, not to add the digit to the
                // tracker.
                skipNextDigit = true;
            } else {
                // Otherwise commit the digit itself
                skipNextDigit = false;
                inputConnection.commitText(String.valueOf((char) primaryCode), 1);
            }

            // Both paths reset the counter and cancel the timer, so the next press starts again
            // from 4.
            pressCount = 4;
            longPressTimer.cancel();
        } catch (Exception ignored) {}
    }

    /** Highlight the selected Art tab. */
    public final void highlightArtTab(int index) {
        // Index 0 selects artTab1 and 1 selects artTab2; any other value leaves both colors as
        // they are. Needs initArtPanel first.
        try {
            int colorOn  = getApplicationContext().getResources()
                    .getColor(R.color.emoji_selected);
            int colorOff = getApplicationContext().getResources()
                    .getColor(R.color.emoji_unselected);
            switch (index) {
                case 0:
                    artTab1.setBackgroundColor(colorOn);
                    artTab2.setBackgroundColor(colorOff);
                    break;
                case 1:
                    artTab1.setBackgroundColor(colorOff);
                    artTab2.setBackgroundColor(colorOn);
                    break;
            }
        } catch (Exception ignored) {}
    }

    /**
     * Highlight the selected emoji pager tab.
     */
    public final void highlightEmojiTab(int tabIndex) {
        // Index n from 0 to 6 colors emojiTab(n+1) as selected and the other six as unselected;
        // other indexes change nothing. Needs initEmojiPanel first.
        try {

            int colorOn  = getApplicationContext().getResources()
                    .getColor(R.color.emoji_selected);
            int colorOff = getApplicationContext().getResources()
                    .getColor(R.color.emoji_unselected);

            switch (tabIndex) {
                case 0:
                    emojiTab1.setBackgroundColor(colorOn);

                    emojiTab2.setBackgroundColor(colorOff);
                    emojiTab3.setBackgroundColor(colorOff);
                    emojiTab4.setBackgroundColor(colorOff);
                    emojiTab5.setBackgroundColor(colorOff);
                    emojiTab6.setBackgroundColor(colorOff);
                    emojiTab7.setBackgroundColor(colorOff);
                    break;
                case 1:
                    emojiTab1.setBackgroundColor(colorOff);

                    emojiTab2.setBackgroundColor(colorOn);
                    emojiTab3.setBackgroundColor(colorOff);
                    emojiTab4.setBackgroundColor(colorOff);
                    emojiTab5.setBackgroundColor(colorOff);
                    emojiTab6.setBackgroundColor(colorOff);
                    emojiTab7.setBackgroundColor(colorOff);
                    break;
                case 2:
                    emojiTab1.setBackgroundColor(colorOff);

                    emojiTab2.setBackgroundColor(colorOff);
                    emojiTab3.setBackgroundColor(colorOn);
                    emojiTab4.setBackgroundColor(colorOff);
                    emojiTab5.setBackgroundColor(colorOff);
                    emojiTab6.setBackgroundColor(colorOff);
                    emojiTab7.setBackgroundColor(colorOff);
                    break;
                case 3:
                    emojiTab1.setBackgroundColor(colorOff);

                    emojiTab2.setBackgroundColor(colorOff);
                    emojiTab3.setBackgroundColor(colorOff);
                    emojiTab4.setBackgroundColor(colorOn);
                    emojiTab5.setBackgroundColor(colorOff);
                    emojiTab6.setBackgroundColor(colorOff);
                    emojiTab7.setBackgroundColor(colorOff);
                    break;
                case 4:
                    emojiTab1.setBackgroundColor(colorOff);

                    emojiTab2.setBackgroundColor(colorOff);
                    emojiTab3.setBackgroundColor(colorOff);
                    emojiTab4.setBackgroundColor(colorOff);
                    emojiTab5.setBackgroundColor(colorOn);
                    emojiTab6.setBackgroundColor(colorOff);
                    emojiTab7.setBackgroundColor(colorOff);
                    break;
                case 5:
                    emojiTab1.setBackgroundColor(colorOff);

                    emojiTab2.setBackgroundColor(colorOff);
                    emojiTab3.setBackgroundColor(colorOff);
                    emojiTab4.setBackgroundColor(colorOff);
                    emojiTab5.setBackgroundColor(colorOff);
                    emojiTab6.setBackgroundColor(colorOn);
                    emojiTab7.setBackgroundColor(colorOff);
                    break;
                case 6:
                    emojiTab1.setBackgroundColor(colorOff);

                    emojiTab2.setBackgroundColor(colorOff);
                    emojiTab3.setBackgroundColor(colorOff);
                    emojiTab4.setBackgroundColor(colorOff);
                    emojiTab5.setBackgroundColor(colorOff);
                    emojiTab6.setBackgroundColor(colorOff);
                    emojiTab7.setBackgroundColor(colorOn);
                    break;
            }
        } catch (Exception ignored) {}
    }

    /**
     * Replace the icons of special keys with a transparent drawable.
     */
    public final void hideSpecialKeyIcons() {
        // Matches on the first code of each key: space, Enter (-4), Backspace (-5) and the listed
        // switch codes. Keys with any other first code keep their icons.
        try {
            List<Keyboard.Key> keys =
                    keyboardView.getKeyboard().getKeys();
            for (int i = 0; i < keys.size(); i++) {
                Keyboard.Key key = keys.get(i);
                int primaryCode = key.codes[0];
                if (primaryCode == 32    ||
                        primaryCode == -4    ||
                        primaryCode == -5    ||
                        primaryCode == 5001  ||
                        primaryCode == 5002  ||
                        primaryCode == 5011  ||
                        primaryCode == 6041  ||   // Azerty 2
                        primaryCode == 6042  ||   // Azerty 1
                        primaryCode == 6043  ||   // Qwertzy 2
                        primaryCode == 6044  ||   // Qwertzy 1
                        primaryCode == 7001  ||
                        primaryCode == 6017  ||
                        primaryCode == 6018) {
                    // The transparent_color resource is loaded as a drawable, so the key keeps its
                    // place but shows no icon.
                    key.icon = getResources().getDrawable(R.color.transparent_color);
                }
            }

            // captureKeyboardCache sets key_bg to k01 before its snapshot, and this call then
            // moves it to k03. The snapshot is therefore taken with k01, and the pref holds k03
            // afterwards.
            prefsEditor.putInt("key_bg", R.drawable.trsx_up_k03);
            prefsEditor.commit();
            // The redraw picks up the replaced icons.
            if (keyboardView != null) {
                keyboardView.invalidate();
                keyboardView.invalidateAllKeys();
            }
        } catch (Exception ignored) {}
    }

    /**
     * Start the animation selected in the "noen_anim_pos" pref on gradAnimation.
     */
    public final void startBackgroundAnimation() {
        // The image, the background and any running view animation are cleared first, so the
        // previous choice does not linger. A pref value outside 1 to 12 leaves the view blank.
        try {
            gradAnimation.setImageResource(0);
            gradAnimation.setBackgroundResource(0);
            gradAnimation.clearAnimation();
            switch (prefs.getInt("noen_anim_pos", 1)) {
                case 1:
                    // For the frame animations the background must be an AnimationDrawable, or the
                    // cast throws and nothing starts. Frames fade in over 10 ms and out over 1000
                    // ms.
                    gradAnimation.setBackgroundResource(R.drawable.anim_01_45);
                    ((AnimationDrawable) gradAnimation.getBackground()).setEnterFadeDuration(10);
                    ((AnimationDrawable) gradAnimation.getBackground()).setExitFadeDuration(1000);
                    ((AnimationDrawable) gradAnimation.getBackground()).start();
                    break;
                case 2:
                    gradAnimation.setBackgroundResource(R.drawable.anim_02_90);
                    ((AnimationDrawable) gradAnimation.getBackground()).setEnterFadeDuration(10);
                    ((AnimationDrawable) gradAnimation.getBackground()).setExitFadeDuration(1000);
                    ((AnimationDrawable) gradAnimation.getBackground()).start();
                    break;
                case 3:
                    gradAnimation.setBackgroundResource(R.drawable.anim_03_135);
                    ((AnimationDrawable) gradAnimation.getBackground()).setEnterFadeDuration(10);
                    ((AnimationDrawable) gradAnimation.getBackground()).setExitFadeDuration(1000);
                    ((AnimationDrawable) gradAnimation.getBackground()).start();
                    break;
                case 4:
                    gradAnimation.setBackgroundResource(R.drawable.anim_04_180);
                    ((AnimationDrawable) gradAnimation.getBackground()).setEnterFadeDuration(10);
                    ((AnimationDrawable) gradAnimation.getBackground()).setExitFadeDuration(1000);
                    ((AnimationDrawable) gradAnimation.getBackground()).start();
                    break;
                case 5:
                    gradAnimation.setBackgroundResource(R.drawable.anim_05_225);
                    ((AnimationDrawable) gradAnimation.getBackground()).setEnterFadeDuration(10);
                    ((AnimationDrawable) gradAnimation.getBackground()).setExitFadeDuration(1000);
                    ((AnimationDrawable) gradAnimation.getBackground()).start();
                    break;
                case 6:
                    gradAnimation.setBackgroundResource(R.drawable.anim_06_270);
                    ((AnimationDrawable) gradAnimation.getBackground()).setEnterFadeDuration(10);
                    ((AnimationDrawable) gradAnimation.getBackground()).setExitFadeDuration(1000);
                    ((AnimationDrawable) gradAnimation.getBackground()).start();
                    break;
                case 7:
                    gradAnimation.setBackgroundResource(R.drawable.anim_07_315);
                    ((AnimationDrawable) gradAnimation.getBackground()).setEnterFadeDuration(10);
                    ((AnimationDrawable) gradAnimation.getBackground()).setExitFadeDuration(1000);
                    ((AnimationDrawable) gradAnimation.getBackground()).start();
                    break;
                case 8:
                    gradAnimation.setBackgroundResource(R.drawable.anim_08_360);
                    ((AnimationDrawable) gradAnimation.getBackground()).setEnterFadeDuration(10);
                    ((AnimationDrawable) gradAnimation.getBackground()).setExitFadeDuration(1000);
                    ((AnimationDrawable) gradAnimation.getBackground()).start();
                    break;
                case 9:
                    // Case 9 uses a view animation instead. The rotation set repeats forever (-1
                    // is INFINITE, 1 is RESTART) over a still mipmap image.
                    Animation rt = AnimationUtils.loadAnimation(
                            getApplicationContext(), R.anim.anim_together);
                    rt.setRepeatCount(-1);
                    rt.setRepeatMode(1);
                    gradAnimation.startAnimation(rt);
                    gradAnimation.setBackgroundResource(R.mipmap.iv_rotate_anim);
                    break;
                case 10:
                    gradAnimation.setBackgroundResource(R.drawable.anim_09_blink);
                    ((AnimationDrawable) gradAnimation.getBackground()).setEnterFadeDuration(10);
                    ((AnimationDrawable) gradAnimation.getBackground()).setExitFadeDuration(1000);
                    ((AnimationDrawable) gradAnimation.getBackground()).start();
                    break;
                case 11:
                    gradAnimation.setBackgroundResource(R.drawable.anim_10_sweap);
                    ((AnimationDrawable) gradAnimation.getBackground()).setEnterFadeDuration(10);
                    ((AnimationDrawable) gradAnimation.getBackground()).setExitFadeDuration(1000);
                    ((AnimationDrawable) gradAnimation.getBackground()).start();
                    break;
                case 12:
                    // Case 12 combines the 180 frame animation with an endlessly repeating zoom on
                    // the same view.
                    gradAnimation.setBackgroundResource(R.drawable.anim_04_180);
                    ((AnimationDrawable) gradAnimation.getBackground()).setEnterFadeDuration(10);
                    ((AnimationDrawable) gradAnimation.getBackground()).setExitFadeDuration(1000);
                    ((AnimationDrawable) gradAnimation.getBackground()).start();
                    Animation za = AnimationUtils.loadAnimation(
                            getApplicationContext(), R.anim.anim_zoom_in);
                    za.setRepeatCount(-1);
                    za.setRepeatMode(1);
                    gradAnimation.startAnimation(za);
                    break;
            }
        } catch (Exception ignored) {}
    }

    /**
     * Look up words starting with the given prefix and display them as
     * suggestion chips in the horizontal scroll view.
     */
    public final void showSuggestions(String prefix) {
        // The prefix is bound as a parameter with a trailing %, so "ca" becomes the pattern "ca%"
        // and matches words that start with it. SQLite LIKE ignores ASCII case, and limit 5 caps
        // the number of chips.
        try {
            suggestionContainer.removeAllViews();
            suggestionScroll.setVisibility(View.VISIBLE);

            Cursor cur = dictionaryDb.getReadableDatabase().rawQuery(
                    "select dict_word from dictionary where dict_word like ? limit 5",
                    new String[]{prefix + "%"});

            // With no match, the bar is hidden and the add-word dialog is shown instead.
            if (cur.getCount() == 0) {
                suggestionScroll.setVisibility(View.GONE);
                addWordDialogLayout.setVisibility(View.VISIBLE);
            } else {
                while (cur.moveToNext()) {
                    addWordDialogLayout.setVisibility(View.GONE);
                    suggestionScroll.setVisibility(View.VISIBLE);
                    View chip = inflater.inflate(R.layout.raw_key_suggestion, null);
                    TextView word = (TextView) chip.findViewById(R.id.tv_search_word);
                    word.setVisibility(View.VISIBLE);
                    word.setText(cur.getString(0));

                    cur.getString(0);
                    // A long press on a chip goes to DictionaryDeleteListener and a tap goes to
                    // SuggestionClickListener in mode 2; both hold the chip's TextView.
                    word.setOnLongClickListener(
                            new DictionaryDeleteListener(this, word));

                    word.setOnClickListener(new SuggestionClickListener(this, word, 2));

                    suggestionContainer.addView(chip);
                }
            }
            cur.close();
        } catch (Exception ignored) {}
    }

    /** Initialize or re-initialize the SpeechRecognizer. */
    public final void initSpeechRecognizer() {
        try {
            // Resets the mic icon, then builds a new recognizer bound to this service. The intent
            // asks for free-form speech in the default locale's BCP 47 tag, such as en-US. Nothing
            // here starts listening.
            micIcon.setImageResource(R.drawable.ic_mic_black_off);

            // A restart without onFinishInputView still holds the last recognizer.
            if (speechRecognizer != null) speechRecognizer.destroy();
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);

            speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,
                    Locale.getDefault().toLanguageTag());

            speechRecognizer.setRecognitionListener(new VoiceRecognitionListener(this));
        } catch (Exception ignored) {}
    }

    // ─── InputService lifecycle ───────────────────────────────────────────────

    @Override
    public final View onCreateInputView() {
        try {
            // Prefs, database and inflater must be set before anything below, because the binding
            // methods and later callbacks read them. Everything runs in one try, so a failure part
            // way leaves later fields null and still returns the root view.
            prefs       = getSharedPreferences("frty", Context.MODE_PRIVATE);
            prefsEditor = prefs.edit();
            dictionaryDb = new DatabaseHelper(getApplicationContext(), 1);
            inflater    = LayoutInflater.from(getApplicationContext());

            // Inflate the root keyboard layout
            rootView     = getLayoutInflater().inflate(R.layout.keyboard, null);
            // keyboardView is static, so the static helpers reach the view created here.
            keyboardView = (CustomKeyboardview) rootView.findViewById(R.id.keyboard);
            Keyboard kb  = new Keyboard(this,
                    prefs.getInt("selected_lang_id", R.xml.qwerty));
            keyboardView.setKeyboard(kb);
            // Registering this service routes onPress, onKey and onRelease here.
            keyboardView.setOnKeyboardActionListener(this);
            keyboardView.invalidate();

            // ── Bind named sub-views ──────────────────────────────────────────
            mainLayout           = (RelativeLayout) rootView.findViewById(R.id.rel_main_layout);
            keyboardLayout       = (LinearLayout)   rootView.findViewById(R.id.ll_keyboard);
            defaultMsgLayout     = (LinearLayout)    rootView.findViewById(R.id.ll_default_msg);
            artPagerLayout       = (RelativeLayout)    rootView.findViewById(R.id.rel_art_pager);
            customKbdLayout      = (RelativeLayout)      rootView.findViewById(R.id.ll_custom_kbd);
            moreSettingLayout    = (LinearLayout)   rootView.findViewById(R.id.ll_more_setting);
            selectedLanguageLayout = (LinearLayout) rootView.findViewById(R.id.ll_selected_language);
            selectedFontsLayout  = (LinearLayout)    rootView.findViewById(R.id.ll_selected_fonts);
            // vsLayout must be bound here, before bindMainViews, which attaches a touch listener
            // to it.
            vsLayout             = (LinearLayout)               rootView.findViewById(R.id.ll_vs);
            micIcon              = (ImageView)                 rootView.findViewById(R.id.iv_vs);
            vsScreenLayout       = (LinearLayout) rootView.findViewById(R.id.ll_vs_screen);
            emojiLayout          = (RelativeLayout)     rootView.findViewById(R.id.rel_emoji);
            ImageView bgImage    = (ImageView)  rootView.findViewById(R.id.iv_bg_image);
            animBackground       = (ImageView)        rootView.findViewById(R.id.iv_w_animation_bg);
            darkImage            = (ImageView)        rootView.findViewById(R.id.iv_dark_image);
            gradAnimation        = (ImageView)         rootView.findViewById(R.id.iv_grad_animation);
            gradBackground       = (ImageView)        rootView.findViewById(R.id.iv_grad_bg);
            darkBlurLayout       = (RelativeLayout)     rootView.findViewById(R.id.rel_dark_blur);
            suggestionUpDown     = (RelativeLayout)  rootView.findViewById(R.id.ll_suggestion_updown);
            ntsvgLayout         = (LinearLayout)       rootView.findViewById(R.id.ll_ntsvg_updown);

            // ── Bind views ──
            bindBottomButtons();
            bindMainViews();
            bindSettingButtons();
            bindLanguageViews();

            /* Font picker */{
                // fontsGrid is assigned before populateFontGrid, which sets its adapter; taps on
                // the grid go to ListItemClickListener in mode 0.
                try {
                    fontsGrid = (GridView) rootView.findViewById(R.id.lv_selected_fonts);
                    populateFontGrid();
                    fontsGrid.setOnItemClickListener(new ListItemClickListener(this, 0));
                } catch (Exception ignored) {}
            }

            // Sound click
            clickSound = MediaPlayer.create(getApplicationContext(), R.raw.kbd);

            new KeyboardInitTask(this).execute(new String[]{"My Photo Keyboard"});

        } catch (Exception ignored) {}

        return rootView;
    }

    @Override
    public final void onKey(int primaryCode, int[] keyCodes) {
        // Runs between onPress and onRelease for each key. -5 and -4 are KeyboardView's Backspace
        // and Enter codes, and -1 is its shift code, for which nothing is committed.
        try {
            // Hide preview on special keys (6001, ENTER, DEL, SPACE)
            if (primaryCode == 6001 || primaryCode == -4
                    || primaryCode == -5 || primaryCode == 32) {
                hidePreview();
            }

            if (primaryCode == -5) {
                // ── Backspace ──────────────────────────────────────────────
                try {
                    hidePreview();
                    backspace();
                } catch (Exception ignored) {}
            } else if (primaryCode == -4) {
                // ── Enter ──────────────────────────────────────────────────
                try {
                    // Enter ends the current word, so the tracker is emptied before the action is
                    // sent.
                    wordTracker.setText("");
                    hidePreview();
                    // Masking imeOptions with 255 isolates the action (IME_MASK_ACTION). Actions
                    // 2, 3 and 4 (GO, SEARCH, SEND) are performed by the editor. Every other
                    // action, including NEXT and DONE, gets a raw Enter key-down and key-up instead.
                    int imeAction = getCurrentInputEditorInfo().imeOptions & 255;
                    if (imeAction == 2 || imeAction == 3 || imeAction == 4) {
                        sendDefaultEditorAction(true);
                    } else {
                        inputConnection.sendKeyEvent(
                                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                        inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
                    }
                } catch (Exception ignored) {}
            } else if (primaryCode != -1) {
                char ch = (char) primaryCode;
                // Digits are committed in onRelease via handleDigitKey(), and the switch keys (5001
                // to 7001) act in onPress.
                if ((primaryCode < 48 || primaryCode > 57) && (primaryCode < 5001 || primaryCode > 7001)) {
                    // Upper case A to Z (65 to 90) goes through FontCharMap when a font style is
                    // set. Example: 'A' (65) with style 0 is committed as "A".
                    if (primaryCode >= 65 && primaryCode <= 90) {
                        if (prefs.getInt("key_font_style", 0) != 0) {
                            inputConnection.commitText(FontCharMap.styledUpper(primaryCode, FontCharMap.upperMap), 1);
                        } else {
                            inputConnection.commitText(String.valueOf(ch), 1);
                        }
                        // After one capital on a one-shot shift, the layout drops back to lower
                        // case; caps lock (shiftState 2) and shiftState 0 keep the current layout.
                        if (shiftState == 1) {
                            // One-shot shift: back to lower case
                            boolean small = prefs.getBoolean("keyboard_small", true);
                            try {
                                // The lower-case layout is the plain English one for the current
                                // size, not the one stored in selected_lang_id.
                                Keyboard kbLower = small
                                        ? new Keyboard(getApplicationContext(), R.xml.small_qwerty)
                                        : new Keyboard(getApplicationContext(), R.xml.qwerty);
                                keyboardView.setKeyboard(kbLower);
                                keyboardView.invalidate();
                            } catch (Exception ignored) {}

                            prefsEditor.putInt("key_bg", R.drawable.trsx_up_k01);
                            prefsEditor.commit();

                            try {
                                if (keyboardView != null) {
                                    keyboardView.invalidate();
                                    keyboardView.invalidateAllKeys();
                                }
                            } catch (Exception ignored) {}

                            animBackground.setBackgroundResource(0);
                            animBackground.setImageResource(0);
                            // The cached unshifted bitmap is restored rather than captured again,
                            // so it must already hold a snapshot taken with shiftState 0.
                            animBackground.setImageBitmap(keyboardCache);
                            animBackground.invalidate();
                            // shiftState is reset after the cache is shown, and
                            // hideSpecialKeyIcons then clears the special-key icons on the new
                            // layout.
                            shiftState = 0;
                            hideSpecialKeyIcons();
                        }
                    } else if (primaryCode >= 97 && primaryCode <= 122
                            && prefs.getInt("key_font_style", 0) != 0) {
                        // Lower case a to z (97 to 122) is styled only when key_font_style is
                        // non-zero; every other code falls through to the plain commit below.
                        inputConnection.commitText(FontCharMap.styledLower(primaryCode, FontCharMap.lowerMap), 1);
                    } else {
                        // The cast keeps the low 16 bits of the code as one char; for example, 46
                        // is committed as ".".
                        inputConnection.commitText(String.valueOf(ch), 1);
                    }
                }
                // A space finishes the word, so the tracker restarts empty; the space from
                // swipeRight does not do this.
                if (primaryCode == 32) {
                    wordTracker.setText("");
                }
                // Every key except Backspace, Enter and shift vibrates here, including digits and
                // switch keys, which commit nothing in this method.
                vibrate();
            }

            // When the sound pref is on, the click plays for every key, shift and Enter included,
            // using the player created once in onCreateInputView.
            if (prefs.getBoolean("sound", false)) {
                if (clickSound.isLooping()) {
                    clickSound.pause();
                }
                if (clickSound != null) {
                    clickSound.start();
                }
            }
        } catch (Exception ignored) {}
    }

    /**
     * Apply a keyboard layout by ID and refresh UI + cache.
     */
    public final void switchKeyboardLayout(int layoutResId) {
        // Unlike reloadKeyboard, it takes the layout id from the caller. captureKeyboardCache
        // stores the new bitmap only when shiftState is 0, so callers set shiftState first, as
        // onPress does, to keep shifted layouts out of the cache.
        try {
            Keyboard kb = new Keyboard(getApplicationContext(), layoutResId);
            keyboardView.setKeyboard(kb);
            keyboardView.invalidate();
            captureKeyboardCache();
        } catch (Exception ignored) {}
    }

    @Override
    public final void onText(CharSequence charSequence) {
        // Not used
    }

    @Override
    public final void swipeLeft() {
        try {
            // A left swipe acts like the Backspace key, including the tracker update.
            backspace();
        } catch (Exception ignored) {}
    }

    @Override
    public final void swipeRight() {
        try {
            // Adds a space without clearing the tracker, unlike the space key in onKey.
            inputConnection.commitText(" ", 1);
        } catch (Exception ignored) {}
    }

    @Override
    public final void swipeDown() {
        // Not used
    }

    @Override
    public final void swipeUp() {
        // Not used
    }

    @Override
    public final void onPress(int primaryCode) {
        // First callback for each key. It picks the layout for switch keys, sets the preview for
        // the rest and arms the digit hold timer; Enter, Backspace and space only hide the
        // preview.
        try {
            if (primaryCode != -4 && primaryCode != -5 && primaryCode != 32) {
                if (primaryCode == 7001) {
                    // Code 7001 opens or closes the emoji panel and changes no layout.
                    toggleEmojiPanel();

                } else if ((primaryCode >= 5001 && primaryCode <= 5020)
                        || (primaryCode >= 6001 && primaryCode <= 6060)) {
                    // ── Mode / language keys switch the layout ──
                    if (prefs.getBoolean("keyboard_small", true)) {
                        // The keyboard_small pref picks between the small_ and full-size XML
                        // families. A code in 5001 to 5020 or 6001 to 6060 with no case here does
                        // nothing.
                        switch (primaryCode) {
                            // Shift keys set shiftState before switching, so captureKeyboardCache
                            // does not cache the capital layouts: 5001 gives 1 (one-shot), 5011
                            // gives 2 (caps lock) and 5002 gives 0.
                            case 5001: shiftState = 1; hidePreview(); switchKeyboardLayout(R.xml.small_eng_qwerty_captial); break;
                            case 5002: shiftState = 0; hidePreview(); switchKeyboardLayout(R.xml.small_qwerty); break;
                            case 5011: shiftState = 2; hidePreview(); switchKeyboardLayout(R.xml.small_eng_qwert_cap_lock); break;
                            case 5003: hidePreview(); switchKeyboardLayout(R.xml.small_sym_qwerty_guj2); break;
                            // 5004 goes back to the stored language layout; its default is the
                            // small QWERTY here and the full QWERTY in the other branch.
                            case 5004: hidePreview(); switchKeyboardLayout(prefs.getInt("selected_lang_id", R.xml.small_qwerty)); break;
                            case 5005: hidePreview(); switchKeyboardLayout(R.xml.small_sym_qwerty2); break;
                            case 5006: hidePreview(); switchKeyboardLayout(R.xml.small_sym_qwerty3); break;
                            case 6045: hidePreview(); switchKeyboardLayout(R.xml.small_sym_qwerty1); break;
                            case 6011: hidePreview(); switchKeyboardLayout(R.xml.small_hindi2);      break;
                            case 6012: hidePreview(); switchKeyboardLayout(R.xml.small_hindi1);      break;
                            case 6013: hidePreview(); switchKeyboardLayout(R.xml.small_gujarati2);   break;
                            case 6014: hidePreview(); switchKeyboardLayout(R.xml.small_gujarati1);   break;
                            case 6015: hidePreview(); switchKeyboardLayout(R.xml.small_urdu2);       break;
                            case 6016: hidePreview(); switchKeyboardLayout(R.xml.small_urdu1);       break;
                            case 6017: hidePreview(); switchKeyboardLayout(R.xml.small_bulgarian2);  break;
                            case 6018: hidePreview(); switchKeyboardLayout(R.xml.small_bulgarian1);  break;
                            case 6019: hidePreview(); switchKeyboardLayout(R.xml.small_georgian2);   break;
                            case 6020: hidePreview(); switchKeyboardLayout(R.xml.small_georgian1);   break;
                            case 6021: hidePreview(); switchKeyboardLayout(R.xml.small_greek2);      break;
                            case 6022: hidePreview(); switchKeyboardLayout(R.xml.small_greek1);      break;
                            case 6023: hidePreview(); switchKeyboardLayout(R.xml.small_japanese2);   break;
                            case 6024: hidePreview(); switchKeyboardLayout(R.xml.small_japanese1);   break;
                            case 6025: hidePreview(); switchKeyboardLayout(R.xml.small_korean2);     break;
                            case 6026: hidePreview(); switchKeyboardLayout(R.xml.small_korean1);     break;
                            case 6027: hidePreview(); switchKeyboardLayout(R.xml.small_norwegian2);  break;
                            case 6028: hidePreview(); switchKeyboardLayout(R.xml.small_norwegian1);  break;
                            case 6029: hidePreview(); switchKeyboardLayout(R.xml.small_russian2);    break;
                            case 6030: hidePreview(); switchKeyboardLayout(R.xml.small_russian1);    break;
                            case 6031: hidePreview(); switchKeyboardLayout(R.xml.small_serbian1);    break;
                            case 6032: hidePreview(); switchKeyboardLayout(R.xml.small_serbian2);    break;
                            case 6033: hidePreview(); switchKeyboardLayout(R.xml.small_swedish2);    break;
                            case 6034: hidePreview(); switchKeyboardLayout(R.xml.small_swedish1);    break;
                            case 6035: hidePreview(); switchKeyboardLayout(R.xml.small_thai2);       break;
                            case 6036: hidePreview(); switchKeyboardLayout(R.xml.small_thai1);       break;
                            case 6037: hidePreview(); switchKeyboardLayout(R.xml.small_turkish2);    break;
                            case 6038: hidePreview(); switchKeyboardLayout(R.xml.small_turkish1);    break;
                            case 6039: hidePreview(); switchKeyboardLayout(R.xml.small_ukrainian2);  break;
                            case 6040: hidePreview(); switchKeyboardLayout(R.xml.small_ukrainian1);  break;
                            case 6041: hidePreview(); switchKeyboardLayout(R.xml.small_azerty2);     break;
                            case 6042: hidePreview(); switchKeyboardLayout(R.xml.small_azerty1);     break;
                            case 6043: hidePreview(); switchKeyboardLayout(R.xml.small_qwertzy2);    break;
                            case 6044: hidePreview(); switchKeyboardLayout(R.xml.small_qwertzy1);    break;
                            case 6046: hidePreview(); switchKeyboardLayout(R.xml.small_sym_qwerty_guj1); break;
                            case 6047: hidePreview(); switchKeyboardLayout(R.xml.small_sym_qwerty_guj2); break;
                            case 6048: hidePreview(); switchKeyboardLayout(R.xml.small_sym_qwerty1); break;
                            case 6049: hidePreview(); switchKeyboardLayout(R.xml.small_bulgarian_sym_quwery1); break;
                            case 6050: hidePreview(); switchKeyboardLayout(R.xml.small_bulgarian_sym_quwery2); break;
                            case 6051: hidePreview(); switchKeyboardLayout(R.xml.small_bulgarian_sym_quwery3); break;
                            case 6052: hidePreview(); switchKeyboardLayout(R.xml.small_bulgarian_sym_quwery1); break;
                        }
                    } else { // big layout
                        // The full-size family maps the same codes, but some, such as 5003 and
                        // 6045, lead to different layouts than in the small family.
                        switch (primaryCode) {
                            case 5001: shiftState = 1; hidePreview(); switchKeyboardLayout(R.xml.eng_qwerty_captial); break;
                            case 5002: shiftState = 0; hidePreview(); switchKeyboardLayout(R.xml.qwerty); break;
                            case 5011: shiftState = 2; hidePreview(); switchKeyboardLayout(R.xml.eng_qwert_cap_lock); break;
                            case 5003: hidePreview(); switchKeyboardLayout(R.xml.sym_qwerty1); break;
                            case 5004: hidePreview(); switchKeyboardLayout(prefs.getInt("selected_lang_id", R.xml.qwerty)); break;
                            case 5005: hidePreview(); switchKeyboardLayout(R.xml.sym_qwerty2); break;
                            case 5006: hidePreview(); switchKeyboardLayout(R.xml.sym_qwerty1); break;
                            case 6011: hidePreview(); switchKeyboardLayout(R.xml.hindi2);      break;
                            case 6012: hidePreview(); switchKeyboardLayout(R.xml.hindi1);      break;
                            case 6013: hidePreview(); switchKeyboardLayout(R.xml.gujarati2);   break;
                            case 6014: hidePreview(); switchKeyboardLayout(R.xml.gujarati1);   break;
                            case 6015: hidePreview(); switchKeyboardLayout(R.xml.urdu2);       break;
                            case 6016: hidePreview(); switchKeyboardLayout(R.xml.urdu1);       break;
                            case 6017: hidePreview(); switchKeyboardLayout(R.xml.bulgarian2);  break;
                            case 6018: hidePreview(); switchKeyboardLayout(R.xml.bulgarian1);  break;
                            case 6019: hidePreview(); switchKeyboardLayout(R.xml.georgian2);   break;
                            case 6020: hidePreview(); switchKeyboardLayout(R.xml.georgian1);   break;
                            case 6021: hidePreview(); switchKeyboardLayout(R.xml.greek2);      break;
                            case 6022: hidePreview(); switchKeyboardLayout(R.xml.greek1);      break;
                            case 6023: hidePreview(); switchKeyboardLayout(R.xml.japanese2);   break;
                            case 6024: hidePreview(); switchKeyboardLayout(R.xml.japanese1);   break;
                            case 6025: hidePreview(); switchKeyboardLayout(R.xml.korean2);     break;
                            case 6026: hidePreview(); switchKeyboardLayout(R.xml.korean1);     break;
                            case 6027: hidePreview(); switchKeyboardLayout(R.xml.norwegian2);  break;
                            case 6028: hidePreview(); switchKeyboardLayout(R.xml.norwegian1);  break;
                            case 6029: hidePreview(); switchKeyboardLayout(R.xml.russian2);    break;
                            case 6030: hidePreview(); switchKeyboardLayout(R.xml.russian1);    break;
                            case 6031: hidePreview(); switchKeyboardLayout(R.xml.serbian2);    break;
                            case 6032: hidePreview(); switchKeyboardLayout(R.xml.serbian1);    break;
                            case 6033: hidePreview(); switchKeyboardLayout(R.xml.swedish2);    break;
                            case 6034: hidePreview(); switchKeyboardLayout(R.xml.swedish1);    break;
                            case 6035: hidePreview(); switchKeyboardLayout(R.xml.thai2);       break;
                            case 6036: hidePreview(); switchKeyboardLayout(R.xml.thai1);       break;
                            case 6037: hidePreview(); switchKeyboardLayout(R.xml.turkish2);    break;
                            case 6038: hidePreview(); switchKeyboardLayout(R.xml.turkish1);    break;
                            case 6039: hidePreview(); switchKeyboardLayout(R.xml.ukrainian2);  break;
                            case 6040: hidePreview(); switchKeyboardLayout(R.xml.ukrainian1);  break;
                            case 6041: hidePreview(); switchKeyboardLayout(R.xml.azerty2);     break;
                            case 6042: hidePreview(); switchKeyboardLayout(R.xml.azerty1);     break;
                            case 6043: hidePreview(); switchKeyboardLayout(R.xml.qwertzy2);    break;
                            case 6044: hidePreview(); switchKeyboardLayout(R.xml.qwertzy1);    break;
                            case 6045: hidePreview(); switchKeyboardLayout(R.xml.bulgarian_sym_qwerty1); break;
                            case 6046: hidePreview(); switchKeyboardLayout(R.xml.bulgarian_sym_qwerty2); break;
                            case 6047: hidePreview(); switchKeyboardLayout(R.xml.bulgarian_sym_qwerty1); break;
                        }
                    }

                } else if (prefs.getBoolean("preview", true)) {
                    // toggle preview
                    keyboardView.setPreviewEnabled(true);
                } else {
                    hidePreview();
                }
            } else {
                hidePreview();
            }

            // Start the hold timer for digit keys
            if (primaryCode >= 48 && primaryCode <= 57) {
                // Each digit press gets a fresh timer; handleDigitKey in onRelease reads
                // pressCount and cancels this timer.
                longPressTimer = new SecondsCountdownTimer(this);
                longPressTimer.start();
            }
        } catch (Exception ignored) {}
    }

    /** Consumes every hardware key long-press. */
    @Override
    public final boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return true;
    }

    /**
     * Called when the soft keyboard's input view is shown.
     * Applies backgrounds, resets state, sets icons, etc.
     */
    @Override
    public final void onStartInputView(EditorInfo editorInfo, boolean restarting) {
        // Runs each time the keyboard is shown for an editor, after onCreateInputView has built
        // the views. It refreshes the static inputConnection, resets every panel to the key view,
        // picks the 123 or text layout from the field's inputType, and schedules the background
        // work.
        super.onStartInputView(editorInfo, restarting);
        try {
            keyboardBackground = null;

            // The background follows applyBackground's priority: theme, then picked image, then
            // color.
            applyBackground(
                    prefs.getString("bg_uri", ""),
                    prefs.getInt("theme_bg", 0),
                    prefs.getInt("bg_color", 0));
            // The font style is set before any typing, because onKey commits styled letters
            // through FontCharMap.
            FontCharMap.setFontStyle(prefs.getInt("key_font_style", 0));

            // Each editor has its own connection, so the static field is refreshed before any key
            // or helper can use it.
            inputConnection   = getCurrentInputConnection();
            wordTracker.setText("");
            isSymbolMode   = false;
            isArtPanelOpen  = false;
            isNumericInput = false;
            isQwertyMode   = false;

            moreSettingLayout.setVisibility(View.GONE);
            keyboardLayout.setVisibility(View.VISIBLE);
            customKbdLayout.setVisibility(View.VISIBLE);
            defaultMsgLayout.setVisibility(View.GONE);
            artPagerLayout.setVisibility(View.GONE);
            emojiLayout.setVisibility(View.GONE);
            suggestionUpDown.setVisibility(View.GONE);
            ntsvgLayout.setVisibility(View.VISIBLE);
            addWordDialogLayout.setVisibility(View.GONE);

            inputType = EditorInfo.TYPE_NULL;
            inputType = editorInfo.inputType;

            // 2 is TYPE_CLASS_NUMBER and 3 is TYPE_CLASS_PHONE. 4098, 8194 and 12290 are the
            // number class with the signed flag, the decimal flag, or both, and 18 is a numeric
            // password. Only these exact values open the 123 layout.
            if (inputType == 12290 || inputType == 3 || inputType == 2
                    || inputType == 8194 || inputType == 18 || inputType == 4098) {

                // The numeric path sets isQwertyMode so the toolbar shows the keyboard icon, and
                // it skips auto-capital.
                isNumericInput = true;
                isQwertyMode      = true;
                isArtPanelOpen = false;
                isEmojiPanelOpen = false;
                isSymbolMode   = false;

                numberKeyIcon.setImageResource(R.mipmap.iv_km_123_2);
                moreSettingIcon.setImageResource(R.mipmap.iv_qwerty_kbd);
                // Unlike the other layout switches, this one sets the view directly, with no
                // captureKeyboardCache.
                Keyboard kb2 = prefs.getBoolean("keyboard_small", true)
                        ? new Keyboard(getApplicationContext(), R.xml.small_qwerty_123)
                        : new Keyboard(getApplicationContext(), R.xml.qwerty_123);
                keyboardView.setKeyboard(kb2);
                keyboardView.invalidate();

            } else {
                moreSettingIcon.setImageResource(R.mipmap.iv_km_setting);
                // Text fields get the stored layout, shifted first when auto-capital applies.
                applyAutoCapital();
            }

            // The pref is a percent; the default 80 gives alpha 0.8.
            int alpha = prefs.getInt("dark_bg_transparancy", 80);
            try {
                darkImage.setVisibility(View.VISIBLE);
                darkImage.setAlpha(alpha / 100f);
            } catch (Exception ignored) {}

            // A recognizer is created on every start and destroyed in onFinishInputView or by the
            // next start.
            initSpeechRecognizer();

            // Height is set after the layout is chosen, because the first-time measurement uses
            // the current keyboard's height.
            adjustKeyboardHeight();
            Handler handler = new Handler();
            keyboardBackground = null;
            // DelayedTask in mode 4 is posted to run 50 ms later on this thread's looper instead
            // of running now.
            handler.postDelayed(new DelayedTask(4, this), 50L);
            // The animation restarts on each start and replaces any left from the last editor.
            startBackgroundAnimation();

        } catch (Exception ignored) {}
    }

    // ─── Helper methods ───────────────────────────────────────────────────────

    /** Wire the bottom row buttons (keyboard, space, delete, enter). */
    public final void bindBottomButtons() {
        // The kbd button takes clicks, while space, delete and enter take touch listeners
        // (KeyTouchListener modes 2 to 4) and so receive every down, move and up event.
        View kbdButton    = (LinearLayout) rootView.findViewById(R.id.iv_kbd);
        View spaceButton  = (LinearLayout) rootView.findViewById(R.id.iv_space);
        View deleteButton = (LinearLayout) rootView.findViewById(R.id.iv_delete);
        View enterButton  = (LinearLayout) rootView.findViewById(R.id.iv_enter);
        kbdButton.setOnClickListener(new KeyActionListener(this, 23));
        spaceButton.setOnTouchListener(new KeyTouchListener(this, 2));
        deleteButton.setOnTouchListener(new KeyTouchListener(this, 3));
        enterButton.setOnTouchListener(new KeyTouchListener(this, 4));
    }

    /** Bind the toggles of the more-settings panel. */
    public final void bindSettingButtons() {
        // Each toggle button is paired with the icon that updateSettingIcons later sets, so this
        // must run before that method. QuoteUtil modes 24 to 29 follow the order of the six
        // toggles.
        kbd123Button         = (LinearLayout) rootView.findViewById(R.id.ll_kbd_123);
        viberationButton     = (LinearLayout) rootView.findViewById(R.id.ll_kb_viberation);
        soundButton          = (LinearLayout) rootView.findViewById(R.id.ll_kbd_sound);
        previewButton        = (LinearLayout) rootView.findViewById(R.id.ll_kbd_preview);
        wordSuggestionButton = (LinearLayout) rootView.findViewById(R.id.ll_kbd_word_suggestion);
        autoCapitalButton    = (LinearLayout) rootView.findViewById(R.id.ll_kbd_auto_capital);
        kbd123Icon           = (ImageView) rootView.findViewById(R.id.iv_kbd_123);
        viberationIcon       = (ImageView) rootView.findViewById(R.id.iv_kb_viberation);
        soundIcon            = (ImageView) rootView.findViewById(R.id.iv_kbd_sound);
        previewIcon          = (ImageView) rootView.findViewById(R.id.iv_kbd_preview);
        wordSuggestionIcon   = (ImageView) rootView.findViewById(R.id.iv_kbd_word_suggestion);
        autoCapitalIcon      = (ImageView) rootView.findViewById(R.id.iv_kbd_auto_capital);
        QuoteUtil.setup(this, 24, kbd123Button);
        QuoteUtil.setup(this, 25, viberationButton);
        QuoteUtil.setup(this, 26, soundButton);
        QuoteUtil.setup(this, 27, previewButton);
        QuoteUtil.setup(this, 28, wordSuggestionButton);
        QuoteUtil.setup(this, 29, autoCapitalButton);
    }

    /** Bind the language picker views. */
    public final void bindLanguageViews() {
        // ActionClickListener modes 0 and 1 go to the add-languages and more-settings images.
        // ListItemClickListener mode 1 goes to the language grid; mode 0 is the font grid's.
        languageGrid = (GridView) rootView.findViewById(R.id.lv_selected_language);
        showMoreSettingButton = (ImageView) rootView.findViewById(R.id.iv_show_more_setting);
        ((ImageView) rootView.findViewById(R.id.iv_s_add_languages))
                .setOnClickListener(new ActionClickListener(this, 0));
        showMoreSettingButton.setOnClickListener(new ActionClickListener(this, 1));
        languageGrid.setOnItemClickListener(new ListItemClickListener(this, 1));
    }

    /** Bind the word tracker, suggestion bar and toolbar buttons. */
    public final void bindMainViews() {
        // wordTracker is static, so backspace and the other static helpers use the view bound
        // here.
        wordTracker         = (TextView) rootView.findViewById(R.id.tv_dic_tracker);
        addWordLayout       = (LinearLayout) rootView.findViewById(R.id.iv_add_word_dict);
        addWordDialogLayout = (RelativeLayout) rootView.findViewById(R.id.rel_add_dic_word);
        suggestionContainer = (LinearLayout) rootView.findViewById(R.id.ll_horizontal_view);
        suggestionScroll    = (HorizontalScrollView) rootView.findViewById(R.id.hv_key_suggestion);
        try {
            // The watcher sees every change to the tracker, including the setText calls from
            // appendWord, removeLastChar and each clear.
            wordTracker.addTextChangedListener(new TextChangeWatcher(this, 5));
        } catch (Exception ignored) {}
        addWordLayout.setOnClickListener(new ActionClickListener(this, 2));
        View digitButton       = (LinearLayout) rootView.findViewById(R.id.iv_digit);
        View statusButton      = (LinearLayout) rootView.findViewById(R.id.iv_status);
        View moreSettingButton = (LinearLayout) rootView.findViewById(R.id.iv_more_setting);
        moreSettingIcon        = (ImageView) rootView.findViewById(R.id.iv_more_setting_image);
        View themeButton       = (LinearLayout) rootView.findViewById(R.id.iv_theme);
        View kmImageButton     = (LinearLayout) rootView.findViewById(R.id.iv_km_image);
        LinearLayout voiceSearchButton = (LinearLayout) rootView.findViewById(R.id.iv_voice_search);
        View homeSettingButton = (LinearLayout) rootView.findViewById(R.id.iv_home_setting);
        numberKeyIcon     = (ImageView) rootView.findViewById(R.id.iv_123);
        defaultMsgList    = (ListView) rootView.findViewById(R.id.lv_default_msg);
        addMsgButton      = (RelativeLayout) rootView.findViewById(R.id.iv_add_msg);
        settingsButton    = (LinearLayout) rootView.findViewById(R.id.iv_s_setting);
        languageButton    = (LinearLayout) rootView.findViewById(R.id.iv_s_language);
        themesLayout      = (LinearLayout) rootView.findViewById(R.id.ll_themes);
        setImageLayout    = (LinearLayout) rootView.findViewById(R.id.ll_set_image);
        voiceSearchLayout = (LinearLayout) rootView.findViewById(R.id.ll_s_voice_search);
        statusLayout      = (LinearLayout) rootView.findViewById(R.id.ll_s_status);
        // The toolbar controls take KeyActionListener modes 0 to 8 in order, except 6, which
        // QuoteUtil gets for the voice button.
        addMsgButton.setOnClickListener(new KeyActionListener(this, 0));
        digitButton.setOnClickListener(new KeyActionListener(this, 1));
        statusButton.setOnClickListener(new KeyActionListener(this, 2));
        moreSettingButton.setOnClickListener(new KeyActionListener(this, 3));
        themeButton.setOnClickListener(new KeyActionListener(this, 4));
        kmImageButton.setOnClickListener(new KeyActionListener(this, 5));
        QuoteUtil.setup(this, 6, voiceSearchButton);
        statusLayout.setOnClickListener(new KeyActionListener(this, 7));
        homeSettingButton.setOnClickListener(new KeyActionListener(this, 8));
        QuoteUtil.setup(this, 9, settingsButton);
        QuoteUtil.setup(this, 10, languageButton);
        QuoteUtil.setup(this, 11, themesLayout);
        QuoteUtil.setup(this, 12, setImageLayout);
        // voiceSearchLayout and vsLayout use touch listeners in modes 0 and 1; vsLayout comes from
        // onCreateInputView.
        voiceSearchLayout.setOnTouchListener(new KeyTouchListener(this, 0));
        vsLayout.setOnTouchListener(new KeyTouchListener(this, 1));
    }

    /** Bind the art tab headers. */
    public final void initArtPanel(View view) {
        // Takes its views from the given view rather than rootView; highlightArtTab colors the
        // tabs bound here.
        artTab1 = (LinearLayout) view.findViewById(R.id.ll_art1);
        artTab2 = (LinearLayout) view.findViewById(R.id.ll_art2);
        QuoteUtil.setup(this, 13, artTab1);
        QuoteUtil.setup(this, 14, artTab2);
    }

    /** Fill the font grid with the 76 font style indexes. */
    public final void populateFontGrid() {
        try {
            // Each call gives a fresh list of 0 to 75 to a new adapter in mode 2, so reopening the
            // picker starts from a clean adapter. Before fontsGrid is bound, the setAdapter call
            // throws and is swallowed.
            fontIndexes = new ArrayList<>();
            fontIndexes.clear();
            for (int i = 0; i < 76; i++) {
                fontIndexes.add(Integer.valueOf(i));
            }
            fontAdapter = new MultiModeListAdapter(getApplicationContext(), fontIndexes, 2);
            fontsGrid.setAdapter(fontAdapter);
        } catch (Exception ignored) {}
    }

    /**
     * Adjust the root layout height based on the keyboard-small pref.
     */
    public final void adjustKeyboardHeight() {
        // Sets mainLayout's height from the stored Keyboard_height, which is measured once on the
        // first run.
        try {
            // First-time height measurement
            if (!prefs.getBoolean("first_time_height1", false)) {
                // measure(0, 0) passes UNSPECIFIED specs, so the stored value is the layout's
                // natural height. The flag makes this a one-time measurement, taken before any
                // resize below is applied. The stored height is that of the large layout, whichever
                // layout this field opened (a number field opens the 123 one).
                mainLayout.measure(0, 0);
                // Swaps the current keyboard's height for the full QWERTY's. Example: a measured
                // 900 px with a 600 px number layout and a 640 px QWERTY gives 900 - 600 + 640 =
                // 940.
                int h = mainLayout.getMeasuredHeight() - keyboardView.getKeyboard().getHeight() + new Keyboard(getApplicationContext(), R.xml.qwerty).getHeight();
                prefsEditor.putInt("Keyboard_height", h);
                prefsEditor.putBoolean("first_time_height1", true);
                // From here on the layout follows the size pref, as the size toggle stores it.
                prefsEditor.putInt("selected_lang_id", KeyboardLanguages.firstLayout(prefs.getString("selected_language", "English"), prefs.getBoolean("keyboard_small", true)));
                prefsEditor.commit();
                // Text fields get the new layout id right away; numeric fields keep the 123
                // layout.
                if (!isNumericInput) applyAutoCapital();
            }

            RelativeLayout.LayoutParams lp;
            // The small size takes 90 px off the stored height, so 940 becomes 850; -1 is
            // MATCH_PARENT for the width.
            if (prefs.getBoolean("keyboard_small", true)) {
                lp = new RelativeLayout.LayoutParams(-1,
                        prefs.getInt("Keyboard_height", 0) - 90);
            } else {
                lp = new RelativeLayout.LayoutParams(-1,
                        prefs.getInt("Keyboard_height", 0));
            }
            mainLayout.setLayoutParams(lp);
            mainLayout.invalidate();
        } catch (Exception ignored) {}
    }

    /**
     * Apply auto-capital logic when the keyboard becomes visible.
     */
    public final void applyAutoCapital() {
        // Shifts only when auto_capital is on and selected_lang_id is exactly R.xml.qwerty or
        // R.xml.small_qwerty; it then sets shiftState to 1 and switches to the capital layout of
        // that size. Every other case, auto-capital off included, reloads the stored layout and
        // leaves shiftState as it is.
        try {
            int langId;
            if (prefs.getBoolean("auto_capital", false)) {
                langId = prefs.getInt("selected_lang_id", R.xml.qwerty);
                // Example: with auto_capital on and selected_lang_id equal to R.xml.qwerty, the
                // layout switches to eng_qwerty_captial and the method returns.
                if (langId == R.xml.qwerty) {
                    if (prefs.getBoolean("auto_capital", false)) {
                        shiftState = 1;
                        switchKeyboardLayout(R.xml.eng_qwerty_captial);
                    } else {
                        shiftState = 0;
                        switchKeyboardLayout(
                                prefs.getInt("selected_lang_id", R.xml.qwerty));
                    }
                    return;
                }
                langId = prefs.getInt("selected_lang_id", R.xml.qwerty);
                if (langId == R.xml.small_qwerty) {
                    if (prefs.getBoolean("auto_capital", false)) {
                        shiftState = 1;
                        switchKeyboardLayout(R.xml.small_eng_qwerty_captial);
                    } else {
                        shiftState = 0;
                        switchKeyboardLayout(
                                prefs.getInt("selected_lang_id", R.xml.small_qwerty));
                    }
                    return;
                }
            }
            reloadKeyboard();
        } catch (Exception ignored) {}
    }

    /**
     * Apply the background image/color to gradBackground.
     */
    public final void applyBackground(String uriString, int themeBg, int bgColor) {
        try {
            // Clears the old image and background of both views first, so a previous theme does
            // not show through.
            animBackground.setBackgroundResource(0);
            animBackground.setBackgroundResource(0);
            animBackground.setVisibility(View.VISIBLE);

            gradBackground.setImageResource(0);
            gradBackground.setBackgroundResource(0);

            // Priority is the theme resource, then the image URI, then the color, then the bundled
            // neon_theme_09. For example, themeBg 0, an empty URI and color 0 give the default
            // image; a color of 0 counts as unset.
            if (themeBg > 0) {
                gradBackground.setImageResource(themeBg);
            } else if (!uriString.isEmpty()) {
                Uri imgUri = Uri.parse(uriString);
                gradBackground.setImageURI(imgUri);
            } else if (bgColor != 0) {
                gradBackground.setBackgroundColor(bgColor);
            } else {
                gradBackground.setImageResource(R.mipmap.neon_theme_09);
            }

            gradBackground.setVisibility(View.VISIBLE);
            gradBackground.invalidate();
        } catch (Exception ignored) {}
    }

    /**
     * Draw the keyboard over the background into a Bitmap shown in animBackground,
     * store it in {@code keyboardCache} when unshifted, then hide the special key icons.
     */
    public final void captureKeyboardCache() {
        // The view is drawn with key_bg set to k01, and its drawing cache gives a snapshot. The
        // snapshot is drawn over keyboardBackground into a new bitmap of the snapshot's size.
        try {
            // Reset the key background first
            prefsEditor.putInt("key_bg", R.drawable.trsx_up_k01);
            prefsEditor.commit();
            try {
                if (keyboardView != null) {
                    keyboardView.invalidate();
                    keyboardView.invalidateAllKeys();
                }
            } catch (Exception ignored) {}

            // The drawing cache renders the keyboard view into the bitmap that becomes the top
            // layer.
            keyboardView.setDrawingCacheEnabled(true);
            keyboardView.buildDrawingCache();
            Bitmap snapshot = keyboardView.getDrawingCache();
            if (keyboardView.isDrawingCacheEnabled()) {
                keyboardView.buildDrawingCache(false);
            }

            Bitmap result = Bitmap.createBitmap(
                    snapshot.getWidth(), snapshot.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(result);
            Paint p  = new Paint(128);
            // XOR keeps pixels covered by only one layer and clears those where both are opaque,
            // so the opaque parts of the keys cut through the background.
            p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));

            // The background is drawn first as the destination, and the snapshot is then the XOR
            // source.
            c.drawBitmap(keyboardBackground, 0, 0, null);
            c.drawBitmap(snapshot,           0, 0, p);
            p.setXfermode(null);

            animBackground.setImageBitmap(result);
            animBackground.invalidate();

            if (shiftState == 0) {
                // Only the unshifted layer is cached
                keyboardCache = result;
            }

            // Icons are hidden only after the snapshot, so the bitmap keeps them while the keys on
            // the view lose them.
            hideSpecialKeyIcons();
        } catch (Exception ignored) {}
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onFinishInputView(boolean finishingInput) {
        super.onFinishInputView(finishingInput);
        try {
            // Pairs with initSpeechRecognizer on each start; a null recognizer throws here, and
            // the exception is ignored.
            speechRecognizer.destroy();
        } catch (Exception ignored) {}
    }

    @Override
    public final void onRelease(int code) {
        // Last callback for each key: it commits digits and keeps the word tracker in step with
        // ordinary keys. Example: releasing 'b' (98) in a plain text field (inputType 1) appends
        // "b". Releasing '5' after a long hold commits the saved text and appends nothing.
        try {
            // ── Digit keys are committed here ────────────────────────────────
            if (code >= 48 && code <= 57) {
                // This runs before the checks below so that skipNextDigit, which it may set, is
                // seen on the same release.
                handleDigitKey(code);
            }

            // ── Special and switch keys — never reach the word tracker ───────
            if (code == -4 || code == -5 || code == 32 || (code >= 5001 && code <= 7001)) return;

            // ── Password fields (129, 18, 145, 225) are not tracked ──────────
            int it = inputType;
            if (it != 129 && it != 18 && it != 145 && it != 225
                    && code != -5 && code != -4 && code != -1) {

                // The cast turns the key code into the tracked char; for example, 97 becomes 'a'.
                char ch = (char) code;

                if (code >= 48 && code <= 57) {
                    // Digit replaced by its saved text: do not track it
                    if (skipNextDigit) {
                        skipNextDigit = false;
                        return;
                    }
                } else if (it == 12290 || it == 3 || it == 2 || it == 8194
                        || it == 18 || it == 4098) {
                    // Numeric fields: non-digit keys are not tracked
                    return;
                }

                // Append to tracker
                appendWord(String.valueOf(ch));
            }

        } catch (Exception ignored) {}
    }

}
