/*
 * Robolectric tests for the keyboard app's entry screens: the splash launch, the home rows, ad
 * gating, two four-item menus and the enable-keyboard screen. The tests share several pieces of
 * device and static state: ActivityUtils.adCounter, the active network, the enabled input method
 * list and the secure default-IME setting. `reset` puts all four back to an offline, not-enabled
 * baseline before each test. Helpers build activities and drain the paused main looper, and `next`
 * pops the intent an activity last started. Timing checks advance the looper clock in steps to pin
 * each delay between two bounds.
 */
package com.pelletia.frty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import app.themes.ActivityUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import app.util.DatabaseHelper;
import com.pelletia.myphotokeyboardapp.DictService;
import com.pelletia.myphotokeyboardapp.SimpleIME;
import com.pelletia.neoledkeyboard.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * ROWS and TARGETS are parallel: the row at index i must open the activity at index i, so both
     * arrays need the same length and order.
     */
    private static final int[] ROWS = {R.id.ll_enable_keyboard, R.id.ll_theme, R.id.ll_photo, R.id.ll_language, R.id.ll_status, R.id.ll_settings, R.id.ll_more_apps};
    private static final Class<?>[] TARGETS = {EnableActivity.class, ThemeOffActivity.class, PhotoActivity.class, LanguageActivity.class, StatusActivity.class, SettingsActivity.class, FrtyFontsActivity.class};

    @After
    public void tearDown() {
        // Glide keeps a process-wide singleton, and tearing it down gives each test's activities a
        // fresh instance.
        Glide.tearDown();
    }

    @Before
    public void reset() {
        // adCounter is static and survives between tests; zeroing it makes the first home visit of
        // each test visit 0.
        ActivityUtils.adCounter = 0;
        online(false);
        keyboardEnabled(false);
        selected(false);
    }

    private void online(boolean on) {
        // A null active network is how the offline state is shown to the code under test.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(on
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    private void keyboardEnabled(boolean on) {
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(on
                ? Collections.singletonList(new InputMethodInfo(app.getPackageName(), SimpleIME.class.getName(), "Keyboard", null)) : Collections.emptyList());
    }

    private void selected(boolean on) {
        // The default-IME value has the form package/class; the off case names another IME rather
        // than clearing the setting.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                on ? app.getPackageName() + "/" + SimpleIME.class.getName() : "com.example.other/.OtherIme");
    }

    private static void idle(long ms) {
        // idleFor moves the paused looper's clock forward and runs every task that becomes due,
        // which is what fires postDelayed work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static <T extends Activity> T start(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls).setup().get();
        // setup runs create, start and resume; the extra idle then runs anything those steps
        // posted at zero delay.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent next(Activity activity) {
        // getNextStartedActivity removes the intent it returns and gives null when none is queued,
        // so consecutive calls walk through the starts in order.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Intent intent, Class<?> cls) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void launcherSplashSeedsDictionaryThenOpensHome() {
        // The package's launcher entry must resolve to the splash screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // With an empty dictionary table, the splash starts DictService at once.
        assertEquals(DictService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // No start at 1900 ms but a start by 2000 ms pins the splash delay inside that 100 ms
        // window.
        idle(1900);
        assertNull(next(splash));
        idle(100);
        assertOpens(next(splash), HomeActivity.class);

        // Version 1 of the helper opens the same database; one dictionary row is enough for the
        // table to count as seeded, and try-with-resources closes the helper.
        try (DatabaseHelper db = new DatabaseHelper(app, 1)) {
            db.getWritableDatabase().execSQL("insert into dictionary(dict_word) values('hello')");
        }
        start(SplashActivity.class);
        // With a word present, a second splash starts no service.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void homeShowsEnableRowOrPreview() {
        assertFalse(ActivityUtils.isKeyboardEnabled(app));
        HomeActivity home = start(HomeActivity.class);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_enable_keyboard).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rel_preview).getVisibility());

        // Being in the enabled list alone still leaves isKeyboardEnabled false, so the enable row
        // stays.
        keyboardEnabled(true);
        assertFalse(ActivityUtils.isKeyboardEnabled(app));
        home = start(HomeActivity.class);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_enable_keyboard).getVisibility());

        // Only once this app's IME is also the default does isKeyboardEnabled turn true, and home
        // swaps the enable row for the preview.
        selected(true);
        assertTrue(ActivityUtils.isKeyboardEnabled(app));
        home = start(HomeActivity.class);
        assertEquals(View.GONE, home.findViewById(R.id.ll_enable_keyboard).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rel_preview).getVisibility());
    }

    @Test
    public void rowsOpenTheirScreensAtOnceWithoutAd() {
        HomeActivity home = start(HomeActivity.class);
        // Offline at start, home loads no interstitial, so every row skips the ad path.
        assertNull(home.interstitialAd);
        for (int i = 0; i < ROWS.length; i++) {
            home.findViewById(ROWS[i]).performClick();
            assertOpens(next(home), TARGETS[i]);
        }
        // Without an ad, no loading dialog is ever shown.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void rowWithAdShowsLoadingDialogThenAdThenScreen() {
        online(true);
        HomeActivity home = start(HomeActivity.class);
        assertNotNull(home.interstitialAd);
        home.findViewById(R.id.ll_theme).performClick();
        // With an ad ready, the tap first shows the loading dialog instead of opening the screen.
        assertTrue(home.loadingDialog.isShowing());
        // Nothing at 900 ms but done by 1100 ms: by then the dialog is gone, the ad is shown and
        // cleared, and the theme screen opens.
        idle(900);
        assertNull(next(home));
        idle(200);
        assertFalse(home.loadingDialog.isShowing());
        assertNull(home.interstitialAd);
        assertOpens(next(home), ThemeOffActivity.class);
    }

    @Test
    public void adsLoadOnEveryFourthHomeVisit() {
        online(true);
        for (int visit = 0; visit < 5; visit++) {
            // Visits 0 and 4 load an ad and visits 1 to 3 do not; five visits leave the counter at
            // 1, which fits a count of visits modulo 4.
            assertEquals(visit % 4 == 0, start(HomeActivity.class).interstitialAd != null);
        }
        assertEquals(1, ActivityUtils.adCounter);
    }

    /**
     * Shared checks for the four actions, in this order: more apps, rate, share, privacy policy;
     * each Runnable in clicks must start exactly one intent.
     */
    private static void assertFourIntents(Activity activity, Runnable[] clicks) {
        // The rate link and the end of the share text both use this http details URL with the
        // app's package name.
        String details = "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
        clicks[0].run();
        assertEquals("https://play.google.com/store/search?q=pub%3ASample%20Apps&c=apps&hl=en", next(activity).getDataString());
        clicks[1].run();
        Intent rate = next(activity);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(details, rate.getDataString());
        clicks[2].run();
        Intent share = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share intent is wrapped in a chooser, so the text is read from the inner intent
        // under EXTRA_INTENT.
        String text = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(activity.getString(R.string.app_name)) && text.endsWith(details));
        clicks[3].run();
        assertEquals("https://sample-apps.example/p/privacy-policy.html", next(activity).getDataString());
    }

    @Test
    public void moreSettingPopupSendsFourIntents() {
        HomeActivity home = start(HomeActivity.class);
        int[] items = {R.id.llMore, R.id.llRate, R.id.llShare, R.id.llP};
        Runnable[] clicks = new Runnable[4];
        for (int i = 0; i < 4; i++) {
            // Copying the id into a local gives each lambda its own effectively final value.
            int id = items[i];
            clicks[i] = () -> {
                // Each click reopens the popup, because choosing an item dismisses it.
                home.findViewById(R.id.iv_more_setting).performClick();
                assertTrue(home.popupWindow.isShowing());
                home.popupWindow.getContentView().findViewById(id).performClick();
                assertFalse(home.popupWindow.isShowing());
            };
        }
        assertFourIntents(home, clicks);
    }

    @Test
    public void moreActivityRowsSendFourIntents() {
        MoreActivity more = start(MoreActivity.class);
        int[] rows = {R.id.rl_more_apps, R.id.rl_rate_us, R.id.rl_share_app, R.id.rl_pp};
        Runnable[] clicks = new Runnable[4];
        for (int i = 0; i < 4; i++) {
            View row = more.findViewById(rows[i]);
            // The method reference binds to the row view found now, so each Runnable taps its own
            // row.
            clicks[i] = row::performClick;
        }
        assertFourIntents(more, clicks);
    }

    @Test
    public void enableScreenOpensSettingsShowsGifsPollsAndGoesBack() throws Exception {
        // The controller is kept so the test can pause and resume the activity later.
        ActivityController<EnableActivity> controller = Robolectric.buildActivity(EnableActivity.class).setup();
        EnableActivity enable = controller.get();
        // After both taps, the first started intent must be the input method settings screen.
        enable.findViewById(R.id.ll_select_keyboard).performClick();
        enable.findViewById(R.id.ll_enable_keyboard).performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, next(enable).getAction());
        ImageView neon = enable.findViewById(R.id.iv_neon), keyboard = enable.findViewById(R.id.iv_keyboard);
        // The GIFs are decoded off the main thread, so the loop sleeps on the real clock and
        // drains the looper until both views have drawables, giving up after 60 s (60_000_000_000
        // ns).
        for (long end = System.nanoTime() + 60_000_000_000L; (neon.getDrawable() == null || keyboard.getDrawable() == null) && System.nanoTime() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(neon.getDrawable() instanceof GifDrawable);
        assertTrue(keyboard.getDrawable() instanceof GifDrawable);
        assertNull(next(enable));
        // While paused, enabling the keyboard triggers nothing, even after 100 ms.
        controller.pause();
        keyboardEnabled(true);
        idle(100);
        assertNull(next(enable));
        // Within 20 ms of resuming, the screen swaps the enable row for the select row.
        controller.resume();
        idle(20);
        assertEquals(View.GONE, enable.findViewById(R.id.ll_enable_keyboard).getVisibility());
        assertEquals(View.VISIBLE, enable.findViewById(R.id.ll_select_keyboard).getVisibility());
        // While this IME is not the default, the polling opens nothing; within 500 ms of it being
        // selected, home opens, and only once.
        idle(500);
        assertNull(next(enable));
        selected(true);
        idle(500);
        assertOpens(next(enable), HomeActivity.class);
        idle(500);
        assertNull(next(enable));
        enable.findViewById(R.id.iv_back).performClick();
        // Back moves the task to the back instead of finishing the activity.
        assertTrue(shadowOf(enable).isTaskMovedToBack());
    }
}
