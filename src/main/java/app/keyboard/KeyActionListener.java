/*
 * Turns a click on a keyboard toolbar or settings view into one of many actions, chosen by an
 * integer code fixed when the listener is built. Mode state is shared through static SimpleIME
 * flags and through layout fields on the ime instance. The mode cases clear the other flags and
 * set visibilities so that one panel shows in the keyboard area. Other cases open activities, move
 * pagers, flip preferences committed through ime.prefsEditor, or fill BlankStrings.history with
 * canned messages for the message list. Any code without its own case falls to the default branch,
 * which toggles auto_capital.
 */
package app.keyboard;

import android.database.Cursor;
import android.inputmethodservice.Keyboard;
import android.os.Handler;
import android.view.View;

import com.pelletia.frty.PhotoActivity;
import com.pelletia.frty.SplashActivity;
import com.pelletia.frty.StatusActivity;
import com.pelletia.frty.TrsxDictionaryActivity;
import com.pelletia.myphotokeyboardapp.SimpleIME;
import com.pelletia.neoledkeyboard.R;

import java.util.ArrayList;

import app.handlers.DelayedTask;
import app.themes.ActivityUtils;
import app.themes.BlankStrings;
import app.ui.ItemTypeAdapter;
import app.ui.MultiModeListAdapter;

/**
 * Each instance ties one integer code to one clickable view, and several instances with different
 * codes can share one SimpleIME. The mode flags are static on SimpleIME rather than held here, so
 * every listener reads the same current state. A click on one listener sees the flags that an
 * earlier click on another listener left behind.
 */
public final class KeyActionListener implements View.OnClickListener {
    /**
     * The input method whose views, preferences, database helper and lists the branches read and
     * change. Every branch of onClick dereferences it, so it must be non-null before the first
     * click. keyboardView, wordTracker, spareAdapter and the mode flags are reached through the
     * class instead and are shared by all instances.
     */
    public final SimpleIME ime;
    /**
     * Chooses the branch in onClick. Codes 0 to 28 have their own cases, and any other int,
     * negatives included, runs the default branch that toggles auto_capital. Codes 8, 9, 11 and 12
     * all open SplashActivity. Codes 13 and 14 move themePager, and codes 15 to 17 and 19 to 22
     * move artPager.
     */
    public final int action;

    /**
     * Stores both values as given with no range check on action. An out-of-range code is not
     * rejected here; it reaches the default branch when the view is clicked.
     */
    public KeyActionListener(SimpleIME ime, int action) {
        this.action = action;
        this.ime = ime;
    }

    /**
     * Handles one click. Only code 18 reads the View argument, using its id as an index. Every
     * other branch ignores which view was pressed and acts on ime alone. The Handler in code 24 is
     * created with no looper argument, so it binds to the thread that runs this method.
     */
    @Override
    public final void onClick(View v) {
        // Every case ends in return or break, so control never falls into the next case apart from
        // the stacked labels 8 and 9. Code 0 uses break, which has the same effect as return
        // because nothing follows the switch.
        switch (action) {
            // Opens StatusActivity through ActivityUtils.openActivity with the application
            // context. No mode flag or layout visibility changes, so the keyboard keeps the panel
            // it was showing.
            case 0:
                ActivityUtils.openActivity(ime.getApplicationContext(), StatusActivity.class);
                break;
            // Toggles the numeric keyboard. The assignments before the test clear the other mode
            // flags and the shift state on both paths. On entry only isNumericInput and
            // isQwertyMode end up true, and on exit all six mode flags are false.
            case 1: {
                SimpleIME.isQwertyMode = false;
                SimpleIME.isSymbolMode = false;
                SimpleIME.isArtPanelOpen = false;
                SimpleIME.isFontPanelOpen = false;
                SimpleIME.isEmojiPanelOpen = false;
                // Shift is reset on both paths, so the numeric layout never opens shifted and a
                // return to letters also starts unshifted.
                this.ime.shiftState = 0;
                // isNumericInput is the only mode flag not cleared above, which is what lets it
                // pick the direction. Trace: from letters it is false, so the numeric layout is
                // built and the flag is set. The next press finds it true and takes the else
                // branch back to letters.
                if (!SimpleIME.isNumericInput) {
                    SimpleIME.isNumericInput = true;
                    // isQwertyMode is set true when a non-letter panel is entered (here and in
                    // codes 2 and 4) and false when one is left. The settings icon switches to the
                    // keyboard glyph at the same points, so the icon and the flag change together.
                    SimpleIME.isQwertyMode = true;
                    this.ime.numberKeyIcon.setImageResource(R.mipmap.iv_km_123_2);
                    this.ime.moreSettingIcon.setImageResource(R.mipmap.iv_qwerty_kbd);
                    Keyboard keyboard;
                    // The keyboard_small preference, read as true when it was never written, picks
                    // the compact or full-size numeric XML. Code 24 flips this same key, so a size
                    // change made there applies the next time this branch builds a keyboard.
                    if (this.ime.prefs.getBoolean("keyboard_small", true)) {
                        keyboard = new Keyboard(this.ime.getApplicationContext(), R.xml.small_qwerty_123);
                    } else {
                        keyboard = new Keyboard(this.ime.getApplicationContext(), R.xml.qwerty_123);
                    }
                    // The layout is put on the shared static keyboardView and redrawn with
                    // invalidate. captureKeyboardCache runs only after both steps, so it is called
                    // with the numeric keyboard already in place.
                    SimpleIME.keyboardView.setKeyboard(keyboard);
                    SimpleIME.keyboardView.invalidate();
                    this.ime.captureKeyboardCache();
                } else {
                    this.ime.moreSettingIcon.setImageResource(R.mipmap.iv_km_setting);
                    this.ime.numberKeyIcon.setImageResource(R.mipmap.iv_km_123);
                    SimpleIME.isNumericInput = false;
                    SimpleIME.isSymbolMode = false;
                    SimpleIME.isArtPanelOpen = false;
                    SimpleIME.isQwertyMode = false;
                    ime.reloadKeyboard();
                }
                // Both directions end with the same visibilities: keyboardLayout and
                // customKbdLayout shown, and the message, art, settings, emoji and font panels
                // hidden. The numeric keys are set on keyboardView, so no separate panel is shown
                // for them. selectedLanguageLayout is not touched by this code.
                this.ime.defaultMsgLayout.setVisibility(View.GONE);
                this.ime.artPagerLayout.setVisibility(View.GONE);
                this.ime.moreSettingLayout.setVisibility(View.GONE);
                this.ime.customKbdLayout.setVisibility(View.VISIBLE);
                this.ime.keyboardLayout.setVisibility(View.VISIBLE);
                this.ime.emojiLayout.setVisibility(View.GONE);
                this.ime.selectedFontsLayout.setVisibility(View.GONE);
                return;
            }
            // Toggles the default-message panel, which is tracked by isSymbolMode. The 123 icon is
            // restored and the numeric, qwerty, art, font and emoji flags are cleared first.
            // isSymbolMode is left alone so the test below can read the current state.
            case 2: {
                this.ime.numberKeyIcon.setImageResource(R.mipmap.iv_km_123);
                SimpleIME.isQwertyMode = false;
                SimpleIME.isNumericInput = false;
                SimpleIME.isArtPanelOpen = false;
                SimpleIME.isFontPanelOpen = false;
                SimpleIME.isEmojiPanelOpen = false;
                // On entry defaultMsgLayout replaces customKbdLayout and keyboardLayout stays
                // visible, so the message panel takes the place of the custom keyboard. The art,
                // settings, emoji and font panels are hidden.
                if (!SimpleIME.isSymbolMode) {
                    SimpleIME.isSymbolMode = true;
                    SimpleIME.isQwertyMode = true;
                    // The keyboard glyph replaces the settings icon here, as in codes 1 and 4, and
                    // the exit path below puts iv_km_setting back.
                    this.ime.moreSettingIcon.setImageResource(R.mipmap.iv_qwerty_kbd);
                    this.ime.defaultMsgLayout.setVisibility(View.VISIBLE);
                    this.ime.artPagerLayout.setVisibility(View.GONE);
                    this.ime.moreSettingLayout.setVisibility(View.GONE);
                    this.ime.customKbdLayout.setVisibility(View.GONE);
                    this.ime.keyboardLayout.setVisibility(View.VISIBLE);
                    this.ime.emojiLayout.setVisibility(View.GONE);
                    this.ime.selectedFontsLayout.setVisibility(View.GONE);
                    // suggestionWords is rebuilt as a new list on each entry, holding thirteen
                    // category labels in a fixed order. Code 18 looks labels up by the clicked
                    // view's id, so position matters: index 0 is Customize, 1 is Birthday and 12
                    // is Self Motivation. Reordering or inserting entries changes which label a
                    // given id resolves to.
                    try {
                        this.ime.suggestionWords = new ArrayList<String>();
                        this.ime.suggestionWords.clear();
                        this.ime.suggestionWords.add("Customize");
                        this.ime.suggestionWords.add("Birthday");
                        this.ime.suggestionWords.add("Funny");
                        this.ime.suggestionWords.add("Good Morning");
                        this.ime.suggestionWords.add("Good Afternoon");
                        this.ime.suggestionWords.add("Good Night");
                        this.ime.suggestionWords.add("Friendship");
                        this.ime.suggestionWords.add("Attitude");
                        this.ime.suggestionWords.add("Awesome");
                        this.ime.suggestionWords.add("Love");
                        this.ime.suggestionWords.add("Sad");
                        this.ime.suggestionWords.add("Girlfriend");
                        this.ime.suggestionWords.add("Self Motivation");
                        // loadCategories and populateStatusList run only after the list is filled,
                        // so they see all thirteen labels. Any exception in this block is caught
                        // and dropped. The panel visibilities above are already applied, so the
                        // message panel still opens even if filling it fails.
                        this.ime.loadCategories();
                        this.ime.populateStatusList();
                    } catch (Exception e) {
                    }
                } else {
                    // Leaving message mode clears the flags set on entry, restores the settings
                    // icon and shows customKbdLayout again in place of defaultMsgLayout.
                    // suggestionWords is left as last built, so a later code 18 click still
                    // resolves ids against it.
                    SimpleIME.isSymbolMode = false;
                    SimpleIME.isArtPanelOpen = false;
                    SimpleIME.isQwertyMode = false;
                    SimpleIME.isNumericInput = false;
                    this.ime.moreSettingIcon.setImageResource(R.mipmap.iv_km_setting);
                    this.ime.defaultMsgLayout.setVisibility(View.GONE);
                    this.ime.artPagerLayout.setVisibility(View.GONE);
                    this.ime.moreSettingLayout.setVisibility(View.GONE);
                    this.ime.customKbdLayout.setVisibility(View.VISIBLE);
                    this.ime.keyboardLayout.setVisibility(View.VISIBLE);
                    this.ime.emojiLayout.setVisibility(View.GONE);
                    this.ime.selectedFontsLayout.setVisibility(View.GONE);
                }
                return;
            }
            // Hands off to toggleKeyboardMode and changes no flags or visibilities itself. Code 24
            // calls the same method as its last step, after it changes the size preference.
            case 3:
                this.ime.toggleKeyboardMode();
                return;
            case 4: {
                // The 123 icon is reset on both paths, because entering or leaving the art panel
                // always ends outside numeric mode.
                this.ime.numberKeyIcon.setImageResource(R.mipmap.iv_km_123);
                // isArtPanelOpen is left out of this reset so the test below can toggle it.
                SimpleIME.isQwertyMode = false;
                SimpleIME.isNumericInput = false;
                SimpleIME.isSymbolMode = false;
                SimpleIME.isFontPanelOpen = false;
                SimpleIME.isEmojiPanelOpen = false;
                // Entering this mode shows artPagerLayout in place of customKbdLayout. The shared
                // tail keeps keyboardLayout visible and hides the language panel in both
                // directions.
                if (!SimpleIME.isArtPanelOpen) {
                    // isQwertyMode is set back to true after the reset above cleared it, matching
                    // what codes 1 and 2 do on entry. The settings icon changes to the keyboard
                    // glyph with it.
                    SimpleIME.isArtPanelOpen = true;
                    SimpleIME.isQwertyMode = true;
                    this.ime.moreSettingIcon.setImageResource(R.mipmap.iv_qwerty_kbd);
                    this.ime.defaultMsgLayout.setVisibility(View.GONE);
                    this.ime.artPagerLayout.setVisibility(View.VISIBLE);
                    this.ime.moreSettingLayout.setVisibility(View.GONE);
                    this.ime.customKbdLayout.setVisibility(View.GONE);
                } else {
                    // On exit every mode flag this case touches ends false. isFontPanelOpen and
                    // isEmojiPanelOpen were already cleared before the test, so both paths leave
                    // them false.
                    SimpleIME.isArtPanelOpen = false;
                    SimpleIME.isQwertyMode = false;
                    SimpleIME.isNumericInput = false;
                    SimpleIME.isSymbolMode = false;
                    this.ime.moreSettingIcon.setImageResource(R.mipmap.iv_km_setting);
                    this.ime.defaultMsgLayout.setVisibility(View.GONE);
                    this.ime.artPagerLayout.setVisibility(View.GONE);
                    this.ime.moreSettingLayout.setVisibility(View.GONE);
                    this.ime.customKbdLayout.setVisibility(View.VISIBLE);
                }
                this.ime.keyboardLayout.setVisibility(View.VISIBLE);
                this.ime.emojiLayout.setVisibility(View.GONE);
                this.ime.selectedFontsLayout.setVisibility(View.GONE);
                this.ime.selectedLanguageLayout.setVisibility(View.GONE);
                return;
            }
            // Puts the keyboard area back to the letter layout and then opens PhotoActivity. The
            // numeric, symbol, art and qwerty flags are cleared, customKbdLayout and
            // keyboardLayout are shown, and the message, art, settings and emoji panels are
            // hidden. isFontPanelOpen, isEmojiPanelOpen and selectedFontsLayout are left as they
            // were.
            case 5: {
                this.ime.numberKeyIcon.setImageResource(R.mipmap.iv_km_123);
                SimpleIME.isSymbolMode = false;
                SimpleIME.isArtPanelOpen = false;
                SimpleIME.isNumericInput = false;
                SimpleIME.isQwertyMode = false;
                this.ime.moreSettingLayout.setVisibility(View.GONE);
                this.ime.keyboardLayout.setVisibility(View.VISIBLE);
                this.ime.customKbdLayout.setVisibility(View.VISIBLE);
                this.ime.defaultMsgLayout.setVisibility(View.GONE);
                this.ime.artPagerLayout.setVisibility(View.GONE);
                this.ime.emojiLayout.setVisibility(View.GONE);
                // The activity is opened last, after the visibility changes, so the input view has
                // already switched back to letters when the activity starts.
                ActivityUtils.openActivity(ime.getApplicationContext(), PhotoActivity.class);
                return;
            }
            // Font panel state is handled entirely by toggleFontPanel. No other mode flag is reset
            // here first.
            case 6:
                this.ime.toggleFontPanel();
                return;
            // Opens TrsxDictionaryActivity, and no keyboard state changes.
            case 7:
                ActivityUtils.openActivity(ime.getApplicationContext(), TrsxDictionaryActivity.class);
                return;
            // Codes 8 and 9 are stacked labels that share one body. Codes 11 and 12 below open the
            // same activity, each with its own body.
            case 8:
            case 9:
                ActivityUtils.openActivity(ime.getApplicationContext(), SplashActivity.class);
                return;
            // Opens the language chooser. It clears the numeric, art, font and symbol flags, hides
            // the settings panel and shows selectedLanguageLayout, then fills languageGrid from
            // the database. isQwertyMode, isEmojiPanelOpen and keyboardLayout are left as they
            // were.
            case 10: {
                SimpleIME.isNumericInput = false;
                SimpleIME.isArtPanelOpen = false;
                SimpleIME.isFontPanelOpen = false;
                SimpleIME.isSymbolMode = false;
                this.ime.moreSettingLayout.setVisibility(View.GONE);
                this.ime.selectedLanguageLayout.setVisibility(View.VISIBLE);
                try {
                    // The three shared ActivityUtils lists are emptied before the query, and only
                    // languageNames is refilled below, so itemNames and tempNames leave this
                    // branch empty. Clearing first stops repeated clicks from piling up duplicate
                    // language names.
                    ActivityUtils.languageNames.clear();
                    ActivityUtils.itemNames.clear();
                    ActivityUtils.tempNames.clear();
                    // Reads lang_name for every language row whose lang_selected is 1 and appends
                    // each one in the order the cursor returns them, since the query has no ORDER
                    // BY. If no row is selected the loop body never runs and the grid gets an
                    // empty list. Example: two selected rows give languageNames a size of 2.
                    Cursor cursor = this.ime.dictionaryDb.getReadableDatabase().rawQuery("select lang_name from language where lang_selected=1", null);
                    while (cursor.moveToNext()) {
                        String language = cursor.getString(0);
                        ActivityUtils.languageNames.add(language);
                    }
                    // The cursor is closed once all rows are read and before the adapter is built,
                    // so the adapter only sees the finished list.
                    cursor.close();
                    // A new MultiModeListAdapter over languageNames, built with mode argument 3,
                    // is kept in the static spareAdapter and bound to languageGrid. It replaces
                    // any adapter left from an earlier click.
                    SimpleIME.spareAdapter = new MultiModeListAdapter(this.ime.getApplicationContext(), ActivityUtils.languageNames, 3);
                    this.ime.languageGrid.setAdapter(SimpleIME.spareAdapter);
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            // Same destination as codes 8 and 9, with no state change.
            case 11:
                ActivityUtils.openActivity(ime.getApplicationContext(), SplashActivity.class);
                return;
            // Same destination again; the body repeats rather than sharing a label with code 11.
            case 12:
                ActivityUtils.openActivity(ime.getApplicationContext(), SplashActivity.class);
                return;
            // Codes 13 and 14 select pages 0 and 1 of themePager directly, without changing any
            // mode flag or visibility.
            case 13:
                this.ime.themePager.setCurrentItem(0);
                return;
            case 14:
                this.ime.themePager.setCurrentItem(1);
                return;
            // Codes 15 to 17 select artPager pages 0 to 2, so the page is the code minus 15, and
            // code 17 gives page 2. None of these codes changes isArtPanelOpen or the visibility
            // of artPagerLayout. Code 4 sets those.
            case 15:
                this.ime.artPager.setCurrentItem(0);
                return;
            case 16:
                this.ime.artPager.setCurrentItem(1);
                return;
            case 17:
                this.ime.artPager.setCurrentItem(2);
                return;
            // Fills the message list for one category. The clicked view's id is used as an index
            // into suggestionWords as last built, for example by code 2. The id must be a valid
            // index into that list, which is 0 to 12 after code 2 has run.
            case 18: {
                // The clicked view's id is the index of the chosen category
                if (this.ime.suggestionWords.get(v.getId()).equals("Customize")) {
                    ArrayList<String> arrayList = BlankStrings.history;
                    this.ime.loadCategories();
                    this.ime.addMsgButton.setVisibility(View.VISIBLE);
                } else {
                    // For every other label addMsgButton is hidden and the label is compared
                    // against each category in turn. The tests are separate ifs rather than an
                    // else chain, but the labels are distinct, so at most one matches and history
                    // ends up holding that category alone. A label that matches none leaves
                    // history with its earlier contents, which are shown again.
                    this.ime.addMsgButton.setVisibility(View.GONE);
                    if (this.ime.suggestionWords.get(v.getId()).equals("Attitude")) {
                        ArrayList<String> arrayList2 = BlankStrings.history;
                        // Every category writes into the one shared BlankStrings.history list in
                        // place rather than into a new list. The clear() before the adds stops the
                        // previous category's messages from staying ahead of the new ones. Entries
                        // are kept exactly as written, including leading spaces and trailing
                        // newlines, and the order they are added is the order they are shown.
                        arrayList2.clear();
                        arrayList2.add("My Attitude Based On How You Treat Me.");
                        arrayList2.add("I’M Sorry If I Change But You Changed Too.");
                        arrayList2.add("Everything That Kills Me Makes Me Feel Alive.");
                        arrayList2.add("Before You Judge Me, Make Sure You Are Perfect.");
                        arrayList2.add("You Say I Dream Too Big. I Say You Think To Small.");
                        arrayList2.add("My Attitude Will Always Be Based On How You Treat Me.");
                        arrayList2.add("Attitude Is A Little Thing That Makes A Big Difference.");
                        arrayList2.add("I may win and I may lose, but I will never be defeated.");
                        arrayList2.add("If You Think I Am Bad Than You’Re Wrong, I’M The Worst.");
                        arrayList2.add("I Don’T Need To Explain Myself Because I Know I’M Right.");
                        arrayList2.add("People May Hear Your Words, But They Feel Your Attitude.");
                        arrayList2.add(" My “Last Seen At” Was Just To Check Your “Last Seen At”.");
                        arrayList2.add("I Forgive But Never Forgot.");
                        arrayList2.add("I May Be Wrong. But I Doubt It.");
                        arrayList2.add("I Know I Am Awesome, So I Don’T Care About Your Opinion.");
                        arrayList2.add("Nobody Move. I Just Lost My Mind.");
                        arrayList2.add("I Am Hot Dude With A Cool Attitude.");
                        arrayList2.add("Me And My Wife Live Happily For 25 Years And Then We Met…");
                        arrayList2.add("Follow Your Heart But Don;T Be Stupid.");
                        arrayList2.add("The Best Way To Destroy An Enemy Is To Make Him A Friend.");
                        arrayList2.add("I Wish I Had Google In My Mind And Antivirus In My Heart.");
                        arrayList2.add("I’M Not Changed It’S Just I Grew Up And You Should Try Too.");
                        arrayList2.add("Fake People Have Image To Main. Real People Just Don’T Care.");
                        arrayList2.add("Stop Checking My Status ! Go Get A Life!");
                        arrayList2.add("Of Course, I Talk To Myself, Sometimes I Need Expert Advice.");
                        arrayList2.add("Life Will Give You Exactly What You Need, Not What You Want.");
                        arrayList2.add("Your Silence Is The Best Response To A Fool.");
                        arrayList2.add("Life Is Too Short. Don’T Waste It Removing Pen Drive Safely.");
                        arrayList2.add("I Am Me And I Won’T Change Myself For Anyone.");
                        arrayList2.add("Don’T Take My Kindness As A Sign Of Weakness.");
                    }
                    // This test still runs when the Attitude test above matched, because the tests
                    // are not linked by else. The comparison simply fails and history stays as
                    // filled.
                    if (this.ime.suggestionWords.get(v.getId()).equals("Awesome")) {
                        ArrayList<String> arrayList3 = BlankStrings.history;
                        arrayList3.clear();
                        arrayList3.add("Whatever you decide to do, make sure it makes you happy.");
                        arrayList3.add("Never get rid of the person who understands you more than anyone else.");
                        arrayList3.add("Go for someone who is not only proud to have you but will also take every risk just to be with you.");
                        arrayList3.add("Remember that time when you felt hopeless, got lost, and didn't know where to go? But here you are today. You survived.");
                        arrayList3.add("Instead of moving toward your goal, live from it, and you will achieve extraordinary results");
                        arrayList3.add("Trust before you love. Know before you judge. Commit before you promise. Forgive before you forget. Appreciate before you regret.");
                        arrayList3.add("Knowing you will be with me in all my tomorrows, makes my today so wonderful.");
                        arrayList3.add("Knowing you will be with me in all my tomorrows, makes my today so wonderful.\n");
                        arrayList3.add("Instead of moving toward your goal, live from it, and you will achieve extraordinary results");
                        arrayList3.add("Don't stress yourself with useless people who don't even deserve to be an issue your life");
                        arrayList3.add("At childhood we cry loudly to get what we like... when we grow up we cry silently to Forget what we like.That`s life...\n");
                        arrayList3.add("What you get by achieving your goals is not as important as what you become by achieving your goals");
                        arrayList3.add("Trouble in a relationship starts when a man gets so busy earning his that he forgets his sugar.");
                        arrayList3.add("A man’s biggest mistake is giving another man the opportunity to make his woman smile.");
                        arrayList3.add("Loving someone is giving a person more than you think they deserve, because you know they deserve it.");
                        arrayList3.add("The most difficult phase of life is not when no one understands you. It is when you don't understand yourself.");
                        arrayList3.add("Says be who you are, and say what you feel, because those that matter won't mind, and those that mind, won't matter.\n");
                        arrayList3.add("Our prime purpose in life is to help others. If we can't help them, at least, let's not hurt them.");
                        arrayList3.add("It's time I start thanking God for all the blessings I have, and stop worrying about the materials I don't.");
                        arrayList3.add("Surround yourself with those who see greatness in you, even when you don't see it in yourself.\n");
                        arrayList3.add("Something that was so obvious in the end was just something overlooked in the beginning.\n");
                        arrayList3.add("A person who never made a mistake never tried anything new.");
                        arrayList3.add("Everyday is a new beginning. Begin your day with a positive mindset to get positive results.\n");
                        arrayList3.add("Goodbyes are not forever, goodbyes are not the end. They simply mean, I'll miss you until we meet again...");
                        arrayList3.add("Trust your own instinct. Your mistakes might as well be your own, instead of someone else's.");
                        arrayList3.add("Situations cannot make you happy because happiness doesn't depend on situations.");
                        arrayList3.add("When your thought like flavor than you like each other but your thought like spicy then you neglect each other.");
                        arrayList3.add("Adjustment with right people is always better than argument with wrong people :)");
                        arrayList3.add("Time, you can't keep it, but you can spend it.\n");
                        arrayList3.add("Taking a leave of absence and ignoring the world. So, nobody take it personally... its not you its everyone.");
                    }
                    // Funny uses the same clear-then-fill pattern with thirty entries. equals
                    // compares the whole label, so case and spacing must match the entry that code
                    // 2 adds exactly.
                    if (this.ime.suggestionWords.get(v.getId()).equals("Funny")) {
                        ArrayList<String> arrayList4 = BlankStrings.history;
                        arrayList4.clear();
                        arrayList4.add("Dear problems… Please give me some discount… I am your regular customer.");
                        arrayList4.add("I don’t go looking for trouble. Trouble usually finds me.");
                        arrayList4.add("Never laugh at your wife’s choices. You’re one of them.");
                        arrayList4.add("If I won the award for laziness, I would send somebody to pick it up for me.");
                        arrayList4.add("follow the quote, “Always be true to yourself” because I only lie to others!");
                        arrayList4.add("Never give up on your dreams keep sleeping.");
                        arrayList4.add("You can never buy love, but still you have to pay for it.");
                        arrayList4.add("Laziness is the mother of all bad habits, but ultimately she is a mother and we should respect her!");
                        arrayList4.add("3 words more beautiful for a married woman than I LOVE YOU: No Cooking Today");
                        arrayList4.add("Just saw the most smartest person when i was in front of the mirror ");
                        arrayList4.add("I really want to work so hard. But being lazy is so much fun.");
                        arrayList4.add("Behind every great man is a woman rolling her eyes.");
                        arrayList4.add("Behind every successful man is a surprised woman.");
                        arrayList4.add("The man is the head, but the woman is the neck. And she can turn the head any way she wants.");
                        arrayList4.add("You can either be right, or you can be the husband.");
                        arrayList4.add("In my house I’m the boss, my wife is just the decision maker.");
                        arrayList4.add("Today morning when I was driving my Ferrari, the alarm woke me up");
                        arrayList4.add("I always dream of being a millionaire like my uncle! He’s dreaming too.");
                        arrayList4.add("Did anyone ever notice that “STUDYING” is a mixture of STUDY and DYING?");
                        arrayList4.add("I’m physically, emotionally and mentally exhausted.");
                        arrayList4.add("Physically Mentally Emotionally TIRED.");
                        arrayList4.add("Every time I have my picture taken I get hungry because I hear ‘cheese’ so I start to think of a nice cheese sandwich.");
                        arrayList4.add("I’m a sweet lil Girl, but if you make me mad, remember I always have a pocketful of crazy waiting to come out!!");
                        arrayList4.add("Every weekend I do what I love most, absolutely nothing!");
                        arrayList4.add("Life: Besides gravity, nothing keeps me down.");
                        arrayList4.add("When life gives you lemons, make lemonade.");
                        arrayList4.add("I love finding money in my clothes. It’s like a gift to me from me.");
                        arrayList4.add("If life is not smiling at you, give it a good tickling.");
                        arrayList4.add("Don’t worry about what to wear today, your smile goes with any clothes.");
                        arrayList4.add("When I die, I want my grave to offer free WiFi so people will visit more often.");
                    }
                    // Birthday adds twenty-nine entries, while each of the other categories adds
                    // thirty, so its list shows twenty-nine rows.
                    if (this.ime.suggestionWords.get(v.getId()).equals("Birthday")) {
                        ArrayList<String> arrayList5 = BlankStrings.history;
                        arrayList5.clear();
                        arrayList5.add("Happy birthday my dear friend, may the bright colours paint your life and you be happy forever. Stay blessed.");
                        arrayList5.add("Happiness begins with your smile and let your smile change the world dear. Happy birthday to you. Have fun.");
                        arrayList5.add("When nothing goes right, i go to you. You're my go to person at every hour. Happy birthday.");
                        arrayList5.add("Nothing can be as joyous as spending time with you, let today be the best of all so far. Happy birthday friend, you are loved.");
                        arrayList5.add("Finding someone perfect isnt friendship, embracing their imperfections and still being their friend is one. Happy birthday dear.");
                        arrayList5.add("Happy birthday friend, lets continue doing all the stupid things we do together for life.");
                        arrayList5.add("A friend is someone who always has your back, no matter what. Happy birthday friend, i have yours.");
                        arrayList5.add("Happy birthday, may tjis day brings much joy, happiness and health to you. Enjoy.");
                        arrayList5.add("Happy birthday dear, may this day comes back in your life for a thousand more years.");
                        arrayList5.add("Happy birthday to my idiot friend who is still a kid at heart. Lots of happy returns of the day.");
                        arrayList5.add("Having you as my friend is a privilage to me. Happy birthday. You are precious.");
                        arrayList5.add("If i could gift you anything, i would gift you the ability to see yourself through the eyes of others. Happy birthday champ.");
                        arrayList5.add("Never think you are alone, i am always there for all your fixes. Happy birthday.");
                        arrayList5.add("Happy birthday to someone who still waits for his birthday like a child every year. The day is finally here. Have fun.");
                        arrayList5.add("Happy birthday dear. Your parents must be proud of you. We all love you. Keep working hard.");
                        arrayList5.add("Happy birthday, we grew up together doing crazy things and now its time to do bigger ones.");
                        arrayList5.add("Happy birthday to you, to the one who never lets a day pass gloomy. You are our party animal. Party hard today.");
                        arrayList5.add("People come and go but true friends always stay. Happy birthday lad.");
                        arrayList5.add("Your birthday is also mine to celebrate. Happy birthday dear. Lets have fun together today.");
                        arrayList5.add("Happy birthday dear. You have been there in my life as a guiding light. Stay blessed.");
                        arrayList5.add("I learnt the meaning of true friendship from you. Happy birthday my friend. Always going to be there for you.");
                        arrayList5.add("Your friendship is like oxygen. Cannot live without it. Happy birthday friend.");
                        arrayList5.add("Happy birthday idiot, may your day be full of surprises and you cut innummerable cakes.");
                        arrayList5.add("I cannot imagine how cute you would look with all those cake on your face. Happy birthday to you.");
                        arrayList5.add("Keep Smiling, Be happy, and make all your dream comes true in coming years. Wish you a very Happy Birthday!");
                        arrayList5.add("This is a very special milestone in the journey called life. Wish God will make this milestone full of joy and happiness.");
                        arrayList5.add("It comes once in 365 days, yes I am talking about your birthday. Let’s make it BIG for you with good wishes from us.");
                        arrayList5.add("Birthday is the day when you reborn, let’s celebrate it big, Happy birthday.");
                        arrayList5.add("It’s your day! Go, Fly, swim, life beyond the expectations, make unconventional happen, wish you a very happy birthday.");
                    }
                    // Friendship adds thirty entries. Several end with a trailing space or
                    // newline, and these are kept as part of the text handed to the adapter.
                    if (this.ime.suggestionWords.get(v.getId()).equals("Friendship")) {
                        ArrayList<String> arrayList6 = BlankStrings.history;
                        arrayList6.clear();
                        arrayList6.add("A friend is someone who can see the truth and pain in you even when you are fooling everyone else. \n");
                        arrayList6.add("I don't have an attitude, I have standards for the people who are supposed to be my friends.");
                        arrayList6.add("Fake friends are like shadows. They follow you in the sun and leave you in the dark.");
                        arrayList6.add("True friends will pick you up when you fall. The bad friends will have been the one who made you fall in the first place. ");
                        arrayList6.add("A true friend is someone who never gets tried of listening to your pointless dramas over and over again. ");
                        arrayList6.add("A good friend helps you up when yo fall a best friend laughs in your face and trips you again. ");
                        arrayList6.add("Don't make friends before understand and don't break friendship after misunderstanding. ");
                        arrayList6.add("Friends are notes to life's great songs. A melody that carries you along. ");
                        arrayList6.add("A good friend would bail you out of jail but your best friend would be the one sitting next to you saying, damn that was cool.");
                        arrayList6.add("True friendship comes when silence between two people is comfortable. ");
                        arrayList6.add("Fake friends are around when they think you're cool. True friends are around even when they think you're fool. \n");
                        arrayList6.add("Every friendship doesn't change into love but every love begins with friendship. ");
                        arrayList6.add("That awkward moment when people act like they know your best friend better than you do. ");
                        arrayList6.add("A friend is a person who goes around saying nice things about you beside your back.");
                        arrayList6.add("True friendship is sitting together in silence and feeling like it was the best conversation you've ever had. ");
                        arrayList6.add("Good friends are like starts. You don't always see them but you know they're always there.");
                        arrayList6.add("Nice friendship is like the breathing air, you will never see it but you will always feel its presence. ");
                        arrayList6.add("If friendship is your weakest point then your the strongest person in the world. ");
                        arrayList6.add("Friendship is born at that moment when one person says to another: ‘What! You too? I thought I was the only one. ");
                        arrayList6.add("My friends are the weirdest, most craziest people I know but I love them. ");
                        arrayList6.add("A friend is someone who understand your past, believes in your future, and accepts you today just the way you are. ");
                        arrayList6.add("My best friend is the only person in the world who could stop me from crying. \n");
                        arrayList6.add("To be a best friend doesn’t take much, a shoulder, an ear, some understanding, and not even have to say a word to make you laugh or smile. \n");
                        arrayList6.add("That awesome moment when you're telling a lie and your best friend notices and joins you.");
                        arrayList6.add("A friend is someone who can see the truth and pain in you even when you are fooling everyone else. ");
                        arrayList6.add("Friendship is blessed on trust, without it there is nothing. ");
                        arrayList6.add("Good friends will share the umbrella. Best friends Will steal it and yell: RUN LOSER RUN! \n");
                        arrayList6.add("A true friend sees the first tear, catches the second an stops the third. ");
                        arrayList6.add("Only a true best friend can protect you from your immortal enemies. \n");
                        arrayList6.add("It is better to live alone. There is no friendship with a fool. ");
                    }
                    // Self Motivation is matched with its inner space, exactly as code 2 adds it.
                    // Its thirty entries hold quotation marks escaped inside the Java literals,
                    // and those quotes are part of the stored text.
                    if (this.ime.suggestionWords.get(v.getId()).equals("Self Motivation")) {
                        ArrayList<String> arrayList7 = BlankStrings.history;
                        arrayList7.clear();
                        arrayList7.add("\"Hard work beats talent when talent doesn't work hard.\" — Unknown");
                        arrayList7.add("\"Limitations live only in our minds. But if we use our imaginations, our possibilities become limitless.\" — Jamie Paolinetti");
                        arrayList7.add("\"Challenges are what make life interesting and overcoming them is what makes life meaningful.\" — Joshua J. Marine");
                        arrayList7.add("\"Life is about making an impact, not making an income.\" — Kevin Kruse");
                        arrayList7.add("\"Too many of us are not living our dreams because we are living our fears.\" — Les Brown");
                        arrayList7.add("\"Happiness is not something readymade. It comes from your own actions.\" — Dalai Lama");
                        arrayList7.add("\"A journey of a thousand miles begins with a single step.\" — Lao-tzu");
                        arrayList7.add("Dreams is not what you see in sleep is the thing which doesn't let you sleep\"  — A P J Abdul Kalam");
                        arrayList7.add("\"I failed in some subjects in exam, but my friend passed in all. Now he is an engineer in Microsoft and I am the owner of Microsoft.\" — Bill Gates");
                        arrayList7.add("\"Do not give up the beginning is always the hardest.\"");
                        arrayList7.add("\"You have to learn the rules of the game and then you have to play better than anyone else.\" — Albert Einstein");
                        arrayList7.add("\"A person who never made a mistake never tried anything new.\" — Albert Einstein");
                        arrayList7.add("\"Whatever the mind of man can conceive and believe, it can achieve.\" — Napoleon Hill");
                        arrayList7.add("\"The only person you should try to be better than is the person you were yesterday.");
                        arrayList7.add("“Success is the sum of small efforts, repeated day in and day out.\" — Robert Collier");
                        arrayList7.add("\"You're already a successful person the things we take for granted someone else is praying for...\"");
                        arrayList7.add("\"I attribute my success to this: I never gave or took any excuse.\" — Florence Nightingale");
                        arrayList7.add("\"I will always choose a lazy person to do a difficult job because, he will find an easy way to do it.\" — Bill Gates");
                        arrayList7.add("\"Success is going from failure to failure without losing your enthusiasm.\" — Winston Churchill\n");
                        arrayList7.add("\"Don't waste your time with explanations. People only hear what they want to hear.\" — Paulo Coelho");
                        arrayList7.add("\"The only way to do great work is to love what you do.\" — Steve Jobs");
                        arrayList7.add("\"Do not pray for an easy life. pray for the strength to endure a difficult one.\" — Bruce Lee");
                        arrayList7.add("\"If you are not willing to risk the usual, you will have to settle for the ordinary.\" — Jim Rohn");
                        arrayList7.add("\"First they ignore you, then they laugh at you, then they fight you, then you win.\" — Mahatma Gandhi\n");
                        arrayList7.add("\"You miss 100% of the shots you don’t take.\" — Wayne Gretzky");
                        arrayList7.add("\"I haven't failed. I've just found 10,000 ways that won't work.\" — Thomas Edison");
                        arrayList7.add("\"Life isn’t about getting and having, it’s about giving and being.\" — Kevin Kruse");
                        arrayList7.add("\"If you genuinely want something, don’t wait for it. Teach yourself to be impatient.\" — Gurbaksh Chahal");
                        arrayList7.add("\"The most common way people give up their power is by thinking they don’t have any.\" — Alice Walker");
                        arrayList7.add("\"Build your own dreams, or someone else will hire you to build theirs.\" — Farrah Gray");
                    }
                    // Love adds thirty entries after the same clear step, replacing whatever an
                    // earlier click left in history.
                    if (this.ime.suggestionWords.get(v.getId()).equals("Love")) {
                        ArrayList<String> arrayList8 = BlankStrings.history;
                        arrayList8.clear();
                        arrayList8.add("Without you, I am nothing. With you, I am something. Together we are Everything");
                        arrayList8.add("Kiss me, and you may see stars, love me and I will give them to you.");
                        arrayList8.add("A person who loves you truly will never let you go whatever the situation is.");
                        arrayList8.add("I love you yesterday I love you still, I always have… I always will.");
                        arrayList8.add("Love is when you look into someones eyes and see everything you need.");
                        arrayList8.add("My night has become a sunny dawn because of you.");
                        arrayList8.add("Love is cute when it’s new, but love is most beautiful when it last.");
                        arrayList8.add("If I could be with you in my dreams. I would never wake up.");
                        arrayList8.add("I will be yours, you will be mine and together we will be one love");
                        arrayList8.add("I want to be in your arms, where you hold me tight and never let me go.");
                        arrayList8.add("Falling in love is only half of I want, staying in love with you for till forever is the other.");
                        arrayList8.add("Love is sweet, When its New. But it is sweeter when its true.");
                        arrayList8.add("You know you’re in love when you see the world in her eyes and her eyes everywhere in the world.");
                        arrayList8.add("I am lover, Not a fighter. But I can fight for what I love.");
                        arrayList8.add("Love is the strongest force the world possesses, yet it is the humblest imaginable – Gandhi.");
                        arrayList8.add("Never give up on someone you love. Great things take time.");
                        arrayList8.add("I was looking for someone that can improve my life, but then I met you and found my life in you which were already perfect.");
                        arrayList8.add("I want everyone to meet you. You’re my favorite person of all time.\n");
                        arrayList8.add("No matter how 'Busy' a person is... if they really love, they will always find the time for you!");
                        arrayList8.add("Sometimes I can’t see myself when I’m with you. I can only just see you.");
                        arrayList8.add("My love for you is a journey that starts at forever and ends at never in Life...");
                        arrayList8.add("When I first saw you, I fell in love with you and you smiled because you knew.");
                        arrayList8.add("A man in love is incomplete until he is married with her love. Then he's finished.");
                        arrayList8.add("Let me love you if not for the rest of your life then for the rest of mine.");
                        arrayList8.add("I love you no matter what you do, but do you have to do so much of it?");
                        arrayList8.add("You have no idea how fast my heart beats when I see you.");
                        arrayList8.add("Love is knowing that some one is there for you always.");
                        arrayList8.add("Every morning would be perfect if I woke up next to you.");
                        arrayList8.add("Every love story is beautiful but ours is my favorite.");
                        arrayList8.add("Someone asked me, how’s life? I just smiled & replied, she’s fine.");
                    }
                    // Sad adds thirty entries. Several end with emoticon text, which stays part of
                    // each stored string.
                    if (this.ime.suggestionWords.get(v.getId()).equals("Sad")) {
                        ArrayList<String> arrayList9 = BlankStrings.history;
                        arrayList9.clear();
                        arrayList9.add("Never let the pain from your past punish your present and paralyze your future.");
                        arrayList9.add("Sometimes what you don’t say is more powerful than what you do say :(");
                        arrayList9.add("Oh I’m sorry, I forgot I only exist when you want something from me. ");
                        arrayList9.add("When I smile and say “Yeah, I’m fine” it’s really code for “No I’m not okay and I feel like my world is crashing down around me :-(");
                        arrayList9.add("My silence spoke a thousand words, but you never heard them...");
                        arrayList9.add("The only thing more shocking than the truth are the lies people tell to cover it up.");
                        arrayList9.add("Once you lose someone, it’s never exactly the same person who comes back :(");
                        arrayList9.add("There is just some days when it all seems to be wrong and nothing feels right :(");
                        arrayList9.add("I just wanna run away… Run away from all of my problems and pain and never come back… Because i don’t think anyone would miss me :(");
                        arrayList9.add("I was your cure and you were my disease. I was saving you; and you were killing me.");
                        arrayList9.add("Everything takes me longer than I expect. It’s the sad truth about life.");
                        arrayList9.add("Poor man walks miles to earn the food & rich man walks miles to digest the food. ");
                        arrayList9.add("The greater your capacity to love, the greater your capacity to feel the pain.");
                        arrayList9.add("Remember, you're beautiful. But keep in mind that not everyone's gonna be able to see that.");
                        arrayList9.add("Sad feeling is mute reminder of what is really important in our life.");
                        arrayList9.add("Smile and no one will see how broken you are inside. ");
                        arrayList9.add("The silence isn’t so bad, till I look at my hands and feel sad. Because the spaces between my fingers are right where yours fit perfectly.");
                        arrayList9.add("As I’m trying to make everyone else happy I’m making myself miserable in the process.");
                        arrayList9.add("The hardest thing is to hurt yourself for the sake of others’ happiness.");
                        arrayList9.add("The truth hurts for a little while, but lies hurt for a lifetime.\n");
                        arrayList9.add("Don’t trust too much, don’t love too much, don’t care too much because that ‘too much’ will hurt you so much!\n");
                        arrayList9.add("It’s weird how the happiest memories drive you to tears...");
                        arrayList9.add("One of the worst things that can happen to a person is to be forgotten by someone they will never forget :(");
                        arrayList9.add("Seeing people change isn’t what hurts. What hurts is remembering who they used to be.");
                        arrayList9.add("I never felt true love until i was with you. And i never felt true sadness until you left me :(");
                        arrayList9.add("Never cry for anyone in your life, because those you cry for don’t deserve your tears and those who are deserving will never let you cry.\n");
                        arrayList9.add("Sometimes its better to be alone because then no one can hurt you.");
                        arrayList9.add("One day, you will wake up realizing how much I mean to you. When that day comes, I might have woken up with someone else. ");
                        arrayList9.add("If you’re going to make me cry, at least be there to wipe away the tears :(");
                        arrayList9.add("It’s not always the tears that measure the pain. Sometimes it`s the smile we fake :(");
                    }
                    // Girlfriend adds thirty entries in the order they are written here, and that
                    // order is the display order.
                    if (this.ime.suggestionWords.get(v.getId()).equals("Girlfriend")) {
                        ArrayList<String> arrayList10 = BlankStrings.history;
                        arrayList10.clear();
                        arrayList10.add("Love is a feeling that is felt _deep in the heart and I feel it for you");
                        arrayList10.add("Making me Happy does not Require a lot of Effort, Actually your Presence is Just Enough.");
                        arrayList10.add("When 2 people really care abut each other, they ’ll always look for a way to make it work, no matter how hard it is.");
                        arrayList10.add("Every Love story is beautiful, But ours is my favorite…");
                        arrayList10.add("Some love 1, some love 2. I love one .. that is You.");
                        arrayList10.add("Sometimes I wish I could read yur mind. But then, I wonder if I could handle the truth.");
                        arrayList10.add("Your presence in my life brings smiles and  happiness,loving thought within my heart!");
                        arrayList10.add("The person who makes u happiest is the person who can hurt u the most.");
                        arrayList10.add("One day I caught myself smiling for no reason then I realized I was thinking of u.");
                        arrayList10.add("Maybe I am too late to be your 1st. But right now, I’m preparing myself to be your last.");
                        arrayList10.add("I promise you this, no matter Any one enters your life, I will love more than any of them.");
                        arrayList10.add("A person who loves u truly will never let u go whatever the situation is.");
                        arrayList10.add("You can replace me, but u can’t replace the memories you had with me.");
                        arrayList10.add("Falling in love with you is the 2nd best thing in the world. Finding you is the 1st…!!");
                        arrayList10.add("All I really want is for u to hug me really tight and tell me everything’s going to be alright.");
                        arrayList10.add("The most magical moments r those when u forget yourself in the job of someone’s presence.");
                        arrayList10.add("When u really care about someone, their happiness matters more than yours.");
                        arrayList10.add("I fall in love with u, I don’t know why or how. I just did…");
                        arrayList10.add("I have tested Many sweet dishes but All they are not as sweet as my lover’s lips…");
                        arrayList10.add("True love comes once in a lifetime…do’nt miss it ,open your eyes and your heart");
                        arrayList10.add("If u love someone more than anything, Then distance only matters to the mind not to the heart.");
                        arrayList10.add("Someone asked me, How is your life?  I just smiled and replied, her She is fine..??");
                        arrayList10.add("Close your eyes and I will kiss you,then Tomorrow I will miss you.");
                        arrayList10.add("Loving you is like_ breathing. How can I stop it…?");
                        arrayList10.add("I’m 99% sure that she doesn’t like me, But its the 1% that keeps me going.");
                        arrayList10.add("Winter must be cold for those People with no warm memories.");
                        arrayList10.add("Love is heat… You are sweet… When two Lips are meet each other. then Love is complete….");
                        arrayList10.add("Log kehte hai k mohabbat ek bar hoti hain,,,Lekin me jb jb use dekhu mujhe hr baar hoti hai..");
                        arrayList10.add("My real smile comes when I’m with U..");
                        arrayList10.add("Cold weather is the perfect situation for hugging…??");
                    }
                    // Good Morning, Good Afternoon and Good Night all have labels with an inner
                    // space, and equals needs that space to match the label in suggestionWords.
                    if (this.ime.suggestionWords.get(v.getId()).equals("Good Morning")) {
                        ArrayList<String> arrayList11 = BlankStrings.history;
                        arrayList11.clear();
                        arrayList11.add("Success comes to those who have the will power to win over their snooze buttons. Wishing you an awesome morning.");
                        arrayList11.add("May rays of the morning sun light the fire in you to achieve big things in life. Good morning.");
                        arrayList11.add("Each morning we are born again, what we do today is what matters most. Good Morning.");
                        arrayList11.add("You are the first thing to enter my mind in the morning and the last thing to leave my heart at night. Good Morning.");
                        arrayList11.add("If you feel down, always remember that for as long as your heart is still beating, you still have a purpose in this life. Have a nice Day.");
                        arrayList11.add("Life is never about the people who act true to your face it is always about the people who remain true at your back.");
                        arrayList11.add("Above the dark horizon soon new light rays will appear. They signify to all the world a fresh new day is here.");
                        arrayList11.add("Opportunities will knock on your door every morning. But if you keep sleeping they will simply pass you by. Good morning.");
                        arrayList11.add("Dreaming or Doing is a choice that will mean the difference between failure and success. Good morning.");
                        arrayList11.add("You worry about a trouble it becomes double but when you smile at it disappear like bubble so always smile at your problem keep smiling.");
                        arrayList11.add("A morning greeting doesn't only mean good morning, it has a silent message saying I have remembered you when I wake up. Take care and have a great day.");
                        arrayList11.add("I wish that this morning helps you get one step closer to all the dreams that you have been dreaming last night. Good morning.");
                        arrayList11.add("Dreaming or doing is a choice that will mean the difference between failure and success. Good morning.");
                        arrayList11.add("There is no hope for a civilization which starts each day to the sound of an alarm clock.\n");
                        arrayList11.add("Our eyes are placed in the front because it is more important to look ahead than to look back. Good Morning.\n");
                        arrayList11.add("One of the best gifts you can give someone is thanking them for being part of your life. Good Morning.");
                        arrayList11.add("I went to sleep last night with a smile because I knew I'd be dreaming of you, but I woke up this morning with a smile because you weren't a dream.");
                        arrayList11.add("It doesn't matter what day of the week it is. As long as we are together, it will always be a beautiful day. Good Morning.\n");
                        arrayList11.add("A night hug warms the heart, a night kiss brightens the day, and a good morning to start your day.\n");
                        arrayList11.add("Wake up every morning with the thought that something wonderful is about to happen.");
                        arrayList11.add("The journey of life starts with a bag full of luck and an empty bag of experience, the goal is to fill the bag with experience before the bag of luck gets empty. Good Morning.");
                        arrayList11.add("If you haven’t been able to achieve something, today is the best time to start working towards it again. Good morning.\n");
                        arrayList11.add("Nothing is impossible when God is on your side. Good morning.");
                        arrayList11.add("Happy moments praise God difficult moments seek God quiet moments worship God painful moments trust God every moment thank God, Good Morning.");
                        arrayList11.add("If you haven’t been able to achieve something, today is the best time to start working towards it again. Good morning.");
                        arrayList11.add("Success is not just a measure of how big you can dream, it is also a measure of how much you can do. Good morning.");
                        arrayList11.add("Good thoughts precede great deeds. Great deeds precede success. Have a great day.");
                        arrayList11.add("God sprinkles tiny but wonderful seeds of blessings on earth and I just caught one so nice and true it’s you.");
                        arrayList11.add("No one can stop you from doing anything that is on your mind. Good Morning.");
                        arrayList11.add("Every day is a new day. Don’t live in the past. Enjoy the now and make it count. Good Morning.");
                    }
                    // Several Good Afternoon entries contain \n breaks inside one string, so a
                    // single list entry holds a message of several lines.
                    if (this.ime.suggestionWords.get(v.getId()).equals("Good Afternoon")) {
                        ArrayList<String> arrayList12 = BlankStrings.history;
                        arrayList12.clear();
                        arrayList12.add("Good better best,\nNever let it rest,\nTill the good is better,\nBetter is best.\nGood Afternoon!");
                        arrayList12.add("Busy life makes prayers harder,\nBut prayers make a hard and busy life easier.\nSo keep praying...\nGood Afternoon!");
                        arrayList12.add("Be bright like the afternoon sun and let everyone who sees you feel inspired by all the great things you do. You have one life here on earth. Make it count in whatever way you can. Good Afternoon!");
                        arrayList12.add("There are no mistakes,\nNo coincidences,\nAll events are blessings given to us to learn,\nA journey of a thousand miles started with only one step.\nGood Afternoon!\n");
                        arrayList12.add("The times we distributed is like shooting star,\nThe time is short but really beautiful moments,\nForever engraved in our hearts,\nFriends forever & Good after Noon!");
                        arrayList12.add("When we see our adored one after a long gap, we want to distribute many things but smile and silent are the first one we distribute. That’s real affection... Good Afternoon!\n");
                        arrayList12.add("My wishes will always be with you,\nMorning wish to make you feel fresh,\nAfternoon wish to accompany you,\nEvening wish to refresh you,\nNight wish to comfort you with sleep,\nGood Afternoon Dear!\n");
                        arrayList12.add("Meaning of noon is not just only middle of the day but it is the harder time to do anything in our life. So, across this noon happily Good Afternoon!");
                        arrayList12.add("If your eyes are sweet you would like all people in the world.\nBut if your tongue is sweet all people in the world will like you.\nGood Afternoon!");
                        arrayList12.add("Loneliness is not the absence of people around you.\nIn fact,\nIt is the absence of your interest in people around you…\nGood Afternoon!");
                        arrayList12.add("My beautiful SMS traveled over My Room, Roads, Buildings, Towers, Rivers, Lakes, Plants...\nCloud and finally reached your mobile just to wish you.\nGood Afternoon!");
                        arrayList12.add("Pleasant and caring people like you are difficult to find. And I understand that it must have been favor, finding someone like you. Good Afternoon!\n");
                        arrayList12.add("Life is a magic,\nThe beauty of life is next second,\nWhich hides thousands of secrets.\nI wish every second will be wonderful in your life.\nGood Afternoon!");
                        arrayList12.add("As you climb the ladder of success,\nCheck occasionally to make sure\nIt is leaning against the right wall.\nGood Afternoon and Good Day!");
                        arrayList12.add("On the path of success always lies big O’s,\nMany read them as Obstacles,\nOnly few read them as Opportunities.\nAttitude matters a lot.\nSo always be positive.\nGood Afternoon!");
                        arrayList12.add("Success is century make it, problem is your face it, failure is bouncer leave it, luck is full toss use it, but opportunity is free hit never miss it, good afternoon my friends!");
                        arrayList12.add("My wishes will make possible the following - The person reading this smshad a good morning,\nJust enjoying a good afternoon,\nWill have the best evening,\nMust have a sweet night!\nHave a charming & graceful noon!\nGood Afternoon!");
                        arrayList12.add("Life is a magic… The beauty of life is next second... which hides thousands of secrets. I wish every second will be wonderful in your life.\nGood Afternoon!");
                        arrayList12.add("When we see our adored one after a long gap, we want to distribute many things but smile & silent are the first one we distribute. That’s real affection. Good Afternoon!");
                        arrayList12.add("Pleasant friendship is like the breathing air,\nYou will never see it…\nBut you will always feel its presence.\nGood Afternoon!");
                        arrayList12.add("Good better best,\nNever let it rest,\nTill the good is better and\nThe better is best.\nGood Afternoon!");
                        arrayList12.add("Anybody can love a rose but no one loves a leaf that adds beauty two rose!\nMORAL: Don't love someone who is beautiful, but love to one who can make your life beautiful...\nGood Afternoon My Love!");
                        arrayList12.add("When we see our adored one after a long gap, we want to distribute many things but smile & silents are the first one we distribute. That’s real affection…\nGood Afternoon!");
                        arrayList12.add("The person reading this SMS / Text Messages had a good morning,\nJust enjoying a good afternoon,\nWill have a good evening,\nMust have a good night,\nAll these made possible only with my wishes,\nHave a great afternoon!");
                        arrayList12.add("Take a glass of sugar and put it in your eyes,\nSo, you will have sweet dreams,\nIf you want masala dreams,\nThen try chili powder.\nHave a great afternoon!");
                        arrayList12.add("The rising of sun is the morning time and the setting of sun is the evening time. When it is above your head it is the noon time. Have a hot and warm Noon...");
                        arrayList12.add("As you climb the ladder of success, check occasionally to make sure it is leaning against the right wall. Good Afternoon and Good Day!");
                        arrayList12.add("When friendship is your greatest weakness, you will be the strongest person in the world. Good Afternoon!");
                        arrayList12.add("Its 12 noon and the sun coming to show its fullest power. As the season is summer take precautions before going out. Good Afternoon!\n");
                        arrayList12.add("Often we stand at life’s crossroads and view, what we think is the END. But a true friends tells 'Relax dude, its just a bend & not the end'.\nGood Afternoon!");
                    }
                    // Good Night is the last test. After it, whichever list history now holds is
                    // given to a new adapter below.
                    if (this.ime.suggestionWords.get(v.getId()).equals("Good Night")) {
                        ArrayList<String> arrayList13 = BlankStrings.history;
                        arrayList13.clear();
                        arrayList13.add("Always end the day with a positive thought and grateful heart. Good Night.");
                        arrayList13.add("ood Night my sweetheart, stay in my heart.");
                        arrayList13.add("Good night. Sweet dreams. Take care. See you.");
                        arrayList13.add("Please don't let a bad day convince you that you have a bad life. Good Night.");
                        arrayList13.add("If someone wishes you good night every day, you're happier than so many people.");
                        arrayList13.add("Good night to all my friends and family may God’s angels watch over you and your families.");
                        arrayList13.add("A day is going to end again. It is nice to have a friend like you. Making my everyday seems so great. Thank you, my friend, lastly. Good night and sweet dreams.");
                        arrayList13.add("Remember to put me in your dreams and make that dream intense. Love you good night.\n");
                        arrayList13.add("I’m not for the princess, but I am waiting for the girl who thinks that I am her prince.");
                        arrayList13.add("Loving you is like breathing. How can I stop it? Good night. See you in dreams world.");
                        arrayList13.add("When an angel came to me, he asked: What is your wish for tonight? I said, Please take care of the person reading this message. Good Night.\n");
                        arrayList13.add("You are the reason why I have sleepless nights. You are the reason why I tend to hold my pillow tight. And you are the reason I can’t sleep without saying goodnight.");
                        arrayList13.add("Touch your heart, close your eyes, make a wish, and say good night.");
                        arrayList13.add("Anything seems possible at night when the rest of the world has gone to sleep.");
                        arrayList13.add("Every night, it’s an endless battle between sleep and the internet.  Good night.");
                        arrayList13.add("As butterflies close their eyes and fireflies light the night, may God send his angels to keep you safe and warm and watch over you as you sleep tonight.");
                        arrayList13.add("Good night everyone. I will be back tomorrow you have been warned.");
                        arrayList13.add("That was the only decision there was once upon a time: what to do with the night.");
                        arrayList13.add("Now I lay me down to sleep, I pray the Lord my soul to keep, and if I die before I wake, I pray the Lord, my soul, to take Goodnight world, sweet dreams, and blessings.");
                        arrayList13.add("I always desired to stretch the night and fill it fuller and fuller with dreams.");
                        arrayList13.add("Morning to those who are up. Good night to those who just got in and afternoon to who read it later.");
                        arrayList13.add("Very long stressful day, glad it’s over, hopefully, tomorrow will be better, ready to go to bed and be done with this whole day. Goodnight everyone.\n");
                        arrayList13.add("Shut down your eyes, log on some memories, download some dreams, save some joy, delete all your sorrows, and have a sweet sleep. Good night.");
                        arrayList13.add("The day is ending, our love has not, and I just want to say forget me not. Close your eyes and think of me, because in your thoughts I hope I will be.");
                        arrayList13.add("Off to bed with the man, I love the most. Cuddle time and the end of another beautiful day together. Goodnight.");
                        arrayList13.add("Hope all my wonderful friends have a good night. Sweet dreams, hugs, and kisses.");
                        arrayList13.add("I see the moon and the moon sees me and the moon see my friends wherever they are. So goodnight sun and goodnight moon Goodnight my friends talk to you soon.");
                        arrayList13.add("They say that when you dream of someone, it means they are thinking of you. Time for me to go find out who is thinking of me. Sweet dreams all.");
                        arrayList13.add("I’m off to recharge for another day of whatever life decides to throw at me next. Sleep well, everyone. Goodnight.");
                        arrayList13.add("Good Night all. Sweet dreams. May the angels of God dance around your head and wake you at sunrise.");
                    }
                    // A new ItemTypeAdapter, built with mode argument 1 over the shared history
                    // list, is created on every non-Customize click. It replaces the previous
                    // adapter on defaultMsgList, so the list shows the category just loaded.
                    ItemTypeAdapter itemTypeAdapter = new ItemTypeAdapter(this.ime.getApplicationContext(), BlankStrings.history, 1);
                    int value = ActivityUtils.index;
                    this.ime.defaultMsgList.setAdapter(itemTypeAdapter);
                }
                return;
            }
            // Continues the artPager mapping past code 18: the page is the code minus 16, so code
            // 19 gives page 3 and code 22 gives page 6.
            case 19:
                this.ime.artPager.setCurrentItem(3);
                return;
            case 20:
                this.ime.artPager.setCurrentItem(4);
                return;
            case 21:
                this.ime.artPager.setCurrentItem(5);
                return;
            case 22:
                this.ime.artPager.setCurrentItem(6);
                return;
            // Emoji panel state is handled entirely by toggleEmojiPanel, and no other flag is
            // reset here.
            case 23:
                this.ime.toggleEmojiPanel();
                return;
            // Toggles keyboard size and then rebuilds around it. The preference is read as true
            // when never written, so on a fresh install the first press stores false and shows the
            // iv_s_number_on icon. The next press stores true and shows the off icon.
            case 24: {
                if (this.ime.prefs.getBoolean("keyboard_small", true)) {
                    this.ime.prefsEditor.putBoolean("keyboard_small", false);
                    // commit runs before the re-read below, so that read returns the value just
                    // stored and not the old one.
                    this.ime.prefsEditor.commit();
                    this.ime.kbd123Icon.setImageResource(R.mipmap.iv_s_number_on);
                } else {
                    this.ime.prefsEditor.putBoolean("keyboard_small", true);
                    this.ime.prefsEditor.commit();
                    this.ime.kbd123Icon.setImageResource(R.mipmap.iv_s_number_off);
                }
                // Re-reads the size just stored and selected_language (English when unset), then
                // stores KeyboardLanguages.firstLayout for that pair as selected_lang_id, so the
                // saved layout id follows the new size. Example: with no language stored and the
                // size just turned off, firstLayout receives English and false.
                boolean small = this.ime.prefs.getBoolean("keyboard_small", true);
                String lang = this.ime.prefs.getString("selected_language", "English");
                int lid = KeyboardLanguages.firstLayout(lang, small);
                this.ime.prefsEditor.putInt("selected_lang_id", lid);
                this.ime.prefsEditor.commit();
                // adjustKeyboardHeight runs after the new layout id is committed and before the
                // background work below.
                this.ime.adjustKeyboardHeight();
                try {
                    Handler handler = new Handler();
                    // keyboardBackground is cleared and a DelayedTask with code 4 is posted to run
                    // 50 ms later on this thread's Handler. startBackgroundAnimation starts at
                    // once, so the posted task runs only after this click handler has returned.
                    this.ime.keyboardBackground = null;
                    handler.postDelayed(new DelayedTask(4, this.ime), 50L);
                    this.ime.startBackgroundAnimation();
                } catch (Exception ignore) {
                }
                // toggleKeyboardMode runs last whether or not the background block threw, because
                // exceptions there are caught and dropped.
                this.ime.toggleKeyboardMode();
                return;
            }
            // Toggles vibration under the viberation key, which is read as true when never
            // written. On a fresh install the first press turns it off and shows the off icon. The
            // key string must match exactly wherever it is read.
            case 25: {
                if (this.ime.prefs.getBoolean("viberation", true)) {
                    this.ime.prefsEditor.putBoolean("viberation", false);
                    this.ime.prefsEditor.commit();
                    this.ime.viberationIcon.setImageResource(R.mipmap.iv_s_viberation_off);
                } else {
                    this.ime.prefsEditor.putBoolean("viberation", true);
                    this.ime.prefsEditor.commit();
                    this.ime.viberationIcon.setImageResource(R.mipmap.iv_s_viberation_on);
                }
                return;
            }
            // sound is read as false when never written, the reverse of vibration, so the first
            // press on a fresh install turns sound on and shows the on icon.
            case 26: {
                if (this.ime.prefs.getBoolean("sound", false)) {
                    this.ime.prefsEditor.putBoolean("sound", false);
                    this.ime.prefsEditor.commit();
                    this.ime.soundIcon.setImageResource(R.mipmap.iv_s_sound_off);
                } else {
                    this.ime.prefsEditor.putBoolean("sound", true);
                    this.ime.prefsEditor.commit();
                    this.ime.soundIcon.setImageResource(R.mipmap.iv_s_sound_on);
                }
                return;
            }
            // preview is read as true when unset. The toggle reads the value, writes its opposite,
            // commits, then sets the matching icon, the same order as the toggles above.
            case 27: {
                if (this.ime.prefs.getBoolean("preview", true)) {
                    this.ime.prefsEditor.putBoolean("preview", false);
                    this.ime.prefsEditor.commit();
                    this.ime.previewIcon.setImageResource(R.mipmap.iv_s_preview_off);
                } else {
                    this.ime.prefsEditor.putBoolean("preview", true);
                    this.ime.prefsEditor.commit();
                    this.ime.previewIcon.setImageResource(R.mipmap.iv_s_preview_on);
                }
                return;
            }
            // Turning suggestions off empties wordTracker first, so no earlier word stays on
            // screen. Turning them back on only changes the preference and icon and puts no text
            // back.
            case 28: {
                if (this.ime.prefs.getBoolean("word_suggestion", true)) {
                    SimpleIME.wordTracker.setText("");
                    this.ime.prefsEditor.putBoolean("word_suggestion", false);
                    this.ime.prefsEditor.commit();
                    this.ime.wordSuggestionIcon.setImageResource(R.mipmap.iv_s_suggestion_off);
                } else {
                    this.ime.prefsEditor.putBoolean("word_suggestion", true);
                    this.ime.prefsEditor.commit();
                    this.ime.wordSuggestionIcon.setImageResource(R.mipmap.iv_s_suggestion_on);
                }
                return;
            }
            // Every code without its own case, including 29 and above and any negative value,
            // toggles auto_capital here. It is read as false when never written, so the first
            // press turns it on. An action code outside the handled range therefore becomes an
            // auto-capital toggle rather than an error.
            default: {
                if (this.ime.prefs.getBoolean("auto_capital", false)) {
                    this.ime.prefsEditor.putBoolean("auto_capital", false);
                    this.ime.prefsEditor.commit();
                    this.ime.autoCapitalIcon.setImageResource(R.mipmap.iv_s_autp_cap_off);
                } else {
                    this.ime.prefsEditor.putBoolean("auto_capital", true);
                    this.ime.prefsEditor.commit();
                    this.ime.autoCapitalIcon.setImageResource(R.mipmap.iv_s_autp_cap_on);
                }
            }
        }
    }
}
