/*
 * Robolectric tests for choosing and applying keyboard themes. Built-in themes are tapped in
 * ThemeOffActivity's grid, and ThemeOffAppllyActivity writes the choice into the "frty"
 * preferences. Online themes come from ThemeActivity's pager: a tap on a fragment grid sets static
 * fields in ActivityUtils and opens ApplyThemeActivity. That screen asks for image access, checks
 * the network, downloads the image into the app's downloads folder and stores its uri under
 * "bg_uri". The ActivityUtils statics, the preferences and the Glide singleton are shared state:
 * the Glide registry is replaced before each test and the singleton is dropped after it.
 */
package com.pelletia.frty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.themes.ActivityUtils;
import app.themes.ButterflyThemeFragment;
import app.themes.GradientThemeFragment;
import app.themes.HeartbeatThemeFragment;
import app.themes.NeonHeartThemeFragment;
import app.themes.NeonThemeFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.pelletia.myphotokeyboardapp.ImeHarness;
import com.pelletia.neoledkeyboard.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ThemesTest {
    /**
     * The same array is passed as the permissions argument to onRequestPermissionsResult and
     * compared with the permission the activity requested.
     */
    private static final String[] IMAGES = {Manifest.permission.READ_MEDIA_IMAGES};
    /**
     * Tab ids in pager order, so the tab at index i selects page i.
     */
    private static final int[] TABS = {R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3, R.id.ll_tab4, R.id.ll_tab5, R.id.ll_tab6};
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("frty", 0);

    /** Glide gets no loader for http(s) URLs: the remote thumbnails fail at once, nothing is fetched. */
    @Before
    public void noRemoteImages() {
        Glide.get(app).getRegistry().replace(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
                return new ModelLoader<GlideUrl, InputStream>() {
                    public LoadData<InputStream> buildLoadData(GlideUrl url, int w, int h, Options o) { return null; }
                    public boolean handles(GlideUrl url) { return false; }
                };
            }
            public void teardown() { }
        });
    }

    @After
    public void tearDown() {
        // Dropping the singleton discards the replaced registry, so the next test's Glide.get
        // builds a new one and the @Before replaces its loader again.
        Glide.tearDown();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Consumes the next started intent, checks its target, and builds that activity with the same
     * intent so any extras reach it.
     */
    private <T extends Activity> T next(Class<T> cls) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static GridView tapCell(GridView grid, int position) {
        // GridView only holds children for visible cells, so the grid is first scrolled to the
        // position and then laid out during idle.
        grid.setSelection(position);
        idle(100);
        // The child index is the position minus the first visible position. For example, position
        // 12 with first visible 9 uses child 3. The position also serves as the item id.
        grid.performItemClick(grid.getChildAt(position - grid.getFirstVisiblePosition()), position, position);
        return grid;
    }

    @Test
    public void appliesABuiltInTheme() {
        GridView grid = Robolectric.buildActivity(ThemeOffActivity.class).setup().get().findViewById(R.id.grid_theme);
        assertEquals(14, grid.getAdapter().getCount());
        // Cell 8 shows neon_thumb_09, because the resource names count from 1 while positions
        // count from 0.
        View cell = tapCell(grid, 8).getChildAt(8 - grid.getFirstVisiblePosition());
        assertEquals(R.mipmap.neon_thumb_09, shadowOf(((ImageView) cell.findViewById(R.id.grid_image)).getDrawable()).getCreatedFromResId());
        ThemeOffAppllyActivity apply = next(ThemeOffAppllyActivity.class);
        assertEquals(8, ActivityUtils.currentTheme);
        assertEquals(R.mipmap.neon_theme_09, shadowOf(apply.thumbView.getDrawable()).getCreatedFromResId());
        // Non-default values are seeded so that the apply click can be seen to reset them.
        prefs.edit().putString("bg_uri", "file:///old.png").putInt("bg_color", 3).putInt("pose_blur_bg", 4).putInt("dark_bg_transparancy", 80).commit();
        apply.findViewById(R.id.ll_apply_theme).performClick();
        assertEquals("", prefs.getString("bg_uri", null));
        assertEquals(R.mipmap.neon_theme_09, prefs.getInt("theme_bg", 0));
        // The test checks the three values' sum, which is 0 when each was reset to 0.
        assertEquals(0, prefs.getInt("bg_color", -1) + prefs.getInt("pose_blur_bg", -1) + prefs.getInt("dark_bg_transparancy", -1));
        // Position 8 gives 9 here.
        assertEquals(9, prefs.getInt("noen_anim_pos", 0));
        assertEquals("Theme Apply Successfully.", ShadowToast.getTextOfLatestToast());
        next(HomeActivity.class);
        apply.findViewById(R.id.iv_back).performClick();
        assertTrue(apply.isFinishing());
    }

    private static Fragment page(ThemeActivity activity, int page) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>". The lookup
        // returns null for a page that has not been created yet.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_theme + ":" + page);
    }

    @Test
    public void tabsSwitchTheOnlinePages() {
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        Class<?>[] fragments = {ButterflyThemeFragment.class, GradientThemeFragment.class, HeartbeatThemeFragment.class,
                NeonThemeFragment.class, NeonHeartThemeFragment.class, NeonHeartThemeFragment.class};
        int[] thumbs = {14, 15, 16, 12, 12, 12};
        // Clicking from the last tab down moves the pager on every step, and the 500 ms idle lets
        // the scroll finish and the page's view be created. Tabs 5 and 6 both hold a
        // NeonHeartThemeFragment.
        for (int i = TABS.length - 1; i >= 0; i--) {
            activity.findViewById(TABS[i]).performClick();
            idle(500);
            assertEquals(i, activity.themePager.getCurrentItem());
            assertEquals(fragments[i], page(activity, i).getClass());
            assertEquals(thumbs[i], ((GridView) page(activity, i).getView().findViewById(R.id.grid_theme)).getAdapter().getCount());
        }
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingAnOnlineThumbnailOpensApplyTheme() {
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        for (int i = 0; i < 5; i++) {
            activity.findViewById(TABS[i]).performClick();
            idle(500);
            GridView grid = tapCell((GridView) page(activity, i).getView().findViewById(R.id.grid_theme), 1);
            // The tap stores the cell's thumbnail in backgroundUri and a different full-image URL
            // in themeUrl.
            assertEquals(grid.getAdapter().getItem(1), ActivityUtils.backgroundUri);
            assertFalse(ActivityUtils.themeUrl.equals(ActivityUtils.backgroundUri));
            // Taking the intent here leaves the queue empty for the next tab's check.
            next(ApplyThemeActivity.class);
        }
        ButterflyThemeFragment butterfly = (ButterflyThemeFragment) page(activity, 0);
        // Cell 12 is off the first screen, so tapCell must scroll to it before the click.
        tapCell(butterfly.themeGrid, 12);
        assertEquals(butterfly.imageUrls.get(12), ActivityUtils.themeUrl);
        assertEquals(butterfly.thumbUrls.get(12), ActivityUtils.backgroundUri);
        assertEquals(9, ActivityUtils.neonAnimPos);
    }

    /** Opens ApplyThemeActivity on imageUrl with the network up or down and taps apply. */
    private ApplyThemeActivity applyScreen(String imageUrl, boolean online) {
        // The statics are set directly, as a grid tap would set them, so the activity can be built
        // without an intent. The 7 comes back later as noen_anim_pos.
        ActivityUtils.themeUrl = imageUrl;
        ActivityUtils.backgroundUri = imageUrl;
        ActivityUtils.neonAnimPos = 7;
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The last argument is the connected flag, so online decides what the activity's network
        // check sees.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(online ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, online));
        ApplyThemeActivity activity = Robolectric.buildActivity(ApplyThemeActivity.class).setup().get();
        activity.findViewById(R.id.ll_apply_theme).performClick();
        // The apply click only requests the permission; nothing is downloaded until the result
        // arrives.
        assertEquals(IMAGES[0], shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        return activity;
    }

    /** Grants the image access; the download runs at once on the test thread, its result on the next idle. */
    private static void grantAndDownload(ApplyThemeActivity activity) {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Request code 1 with result 0, which is PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(1, IMAGES, new int[]{0});
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The progress dialog closes only after the posted result runs on the main looper.
        idle(0);
        assertFalse(progress.isShowing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // ImageDecoder reads a file: Uri only with the native graphics
    public void appliesAnOnlineThemeFromAFileUrl() throws Exception {
        File png = new File(app.getCacheDir(), "theme.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 20-pixel width that can be recognised later in the saved copy and in the keyboard.
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Seeded so that the apply can be seen to zero both values.
        prefs.edit().putInt("theme_bg", 5).putInt("dark_bg_transparancy", 80).commit();
        grantAndDownload(applyScreen(Uri.fromFile(png).toString(), true));
        File saved = new File(Uri.parse(prefs.getString("bg_uri", "")).getPath());
        assertEquals(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), saved.getParentFile());
        // A decoded width of 20 shows that the downloaded file holds the source image.
        assertEquals(20, BitmapFactory.decodeFile(saved.getPath()).getWidth());
        assertEquals(0, prefs.getInt("theme_bg", -1) + prefs.getInt("dark_bg_transparancy", -1));
        assertEquals(7, prefs.getInt("noen_anim_pos", 0));
        assertEquals("Apply Theme Successfully...", ShadowToast.getTextOfLatestToast());
        // A keyboard started afterwards shows the saved image as its gradBackground.
        assertEquals(20, ((BitmapDrawable) ImeHarness.start().ime.gradBackground.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void offlineShowsTheConnectDialog() {
        // The URL is irrelevant here, because nothing is fetched without a network.
        ApplyThemeActivity activity = applyScreen("file:///none.png", false);
        activity.onRequestPermissionsResult(1, IMAGES, new int[]{0});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please try to connect Internet", shadowOf(dialog).getMessage());
        // The positive button closes the dialog once the main looper idles.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedPermissionOrFailedDownloadSavesNothing() throws Exception {
        ApplyThemeActivity activity = applyScreen(new File(app.getCacheDir(), "missing.png").toURI().toString(), true);
        // -1 is PERMISSION_DENIED: the activity shows a toast and opens no dialog.
        activity.onRequestPermissionsResult(1, IMAGES, new int[]{-1});
        assertEquals("Try Again...Please Allow Permission to Set theme in Keyboard", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // Granting afterwards runs the download on a file that does not exist. The progress dialog
        // still opens and closes.
        grantAndDownload(activity);
        assertNull(prefs.getString("bg_uri", null));
        // The count of 1 is the denial toast, so the failed download adds no toast of its own.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
