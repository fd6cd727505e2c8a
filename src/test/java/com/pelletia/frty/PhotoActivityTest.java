/*
 * Robolectric tests for the photo background screen. They cover startup defaults read from the
 * "frty" preferences, the colour dialog, the darkness seek bar, the default-theme toggle and back.
 * The main case is the chain of access request, image picker and crop screen. The helpers follow
 * that chain: requestPicker answers the permission request, pick feeds back a test PNG, and
 * startCrop waits for the crop screen's loader. Results go back through receiveResult with the
 * exact intent that was started, as the system would. The static fields PhotoActivity.selectedUri
 * and resultUri carry the picked and cropped Uris between the two activities, so tests read them
 * directly.
 */
package com.pelletia.frty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.themes.ActivityUtils;

import com.pelletia.myphotokeyboardapp.ImeHarness;
import com.pelletia.neoledkeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {
    private static final String[] IMAGES = {Manifest.permission.READ_MEDIA_IMAGES};

    private static PhotoActivity start() {
        PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        // Setup happens 20 ms after create, so the looper clock is advanced that far before any
        // view is inspected.
        idle(20);
        return activity;
    }

    private static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static float alpha(PhotoActivity activity) {
        // The darkness shows as the alpha of the dark overlay image, progress divided by 100: 80
        // gives 0.8.
        return activity.findViewById(R.id.iv_dark_image).getAlpha();
    }

    /** Taps the photo row and answers the access request (code 1) as the system does; returns the picker intent. */
    private static Intent requestPicker(PhotoActivity activity, int result) {
        activity.findViewById(R.id.iv_change_image).performClick();
        // The access request is launched as an activity started for result, and its intent is kept
        // so the reply can be matched to it.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(IMAGES[0], shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // A result of 0 is PERMISSION_GRANTED; the grant is also recorded on the application so
        // later permission checks agree with the reply.
        if (result == 0) {
            shadowOf(activity.getApplication()).grantPermissions(IMAGES);
        }
        // The reply uses the system permission screen's extras: the names asked for and one result
        // per name.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", IMAGES)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
        // Only a grant leads to the picker being started; for any other result, null is returned.
        return result == 0 ? shadowOf(activity).getNextStartedActivityForResult().intent : null;
    }

    /** Picks an 800x400 PNG the test writes; returns the intent PhotoActivity starts the crop screen with. */
    private static Intent pick(PhotoActivity activity) throws Exception {
        Intent picker = requestPicker(activity, 0);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        File file = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 800x400 image gives a known size for the crop ratio check later.
            Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The picked Uri is published through the static field before the crop screen starts.
        assertEquals(Uri.fromFile(file), PhotoActivity.selectedUri);
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        return crop;
    }

    /** Starts the crop screen and waits for its background image load. */
    private static CropActivity startCrop(Intent crop) throws Exception {
        // Threads present before the crop screen is built are noted, so every thread started
        // during setup can be joined as the image loader.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        CropActivity activity = Robolectric.buildActivity(CropActivity.class, crop).setup().get();
        for (Thread loader : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(loader)) {
                // Each new thread gets up to 60 s; the idle that follows runs whatever the loader
                // posted back to the main thread.
                loader.join(60000);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void setsUpTheScreen20msAfterCreate() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("frty", 0);
        // Clearing the preferences makes the startup values the defaults.
        prefs.edit().clear().commit();
        ActivityUtils.adCounter = 0;
        PhotoActivity activity = start();
        assertEquals(R.id.adView, activity.adView.getId());
        // Opening the screen counts as one ad step, taking the counter from 0 to 1.
        assertEquals(1, ActivityUtils.adCounter);
        // With no stored value, transparency starts at 80.
        assertEquals(80, activity.transparencySeekBar.getProgress());
        prefs.edit().putInt("dark_bg_transparancy", 35).commit();
        // A new activity reads a stored 35 into its seek bar at startup.
        assertEquals(35, ((SeekBar) start().findViewById(R.id.sb_dark_bg)).getProgress());
    }

    @Test
    public void colourRowStoresThePickedColourAndCancelDismisses() {
        PhotoActivity activity = start();
        // A photo background and theme are seeded so the checks can see whether the dialog clears
        // them.
        activity.prefs.edit().putString("bg_uri", "file:///old.png").putInt("theme_bg", 7).commit();
        activity.findViewById(R.id.iv_bg_color).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Choose Background color", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Cancel dismisses the dialog and leaves the photo Uri untouched.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        assertEquals("file:///old.png", activity.prefs.getString("bg_uri", null));

        activity.findViewById(R.id.iv_bg_color).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(ContextCompat.getColor(activity, R.color.white), activity.prefs.getInt("bg_color", 0));
        // A colour background clears the photo Uri to an empty string, resets theme_bg to 0 and
        // puts the darkness back to 0.8.
        assertEquals("", activity.prefs.getString("bg_uri", null));
        assertEquals(0, activity.prefs.getInt("theme_bg", -1));
        assertEquals(0.8f, alpha(activity), 0.001f);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // ImageDecoder reads a file: Uri only with the native graphics
    public void photoRowCropsThePickedImageAt7To6() throws Exception {
        PhotoActivity activity = start();
        // These values are all set away from their defaults so the crop result can be seen to
        // reset each one.
        activity.prefs.edit().putInt("bg_color", 5).putInt("theme_bg", 7).putInt("pose_blur_bg", 3).commit();
        activity.transparencySeekBar.setProgress(20);
        activity.darkImageView.setAlpha(0.2f);
        Intent crop = pick(activity);
        CropActivity cropActivity = startCrop(crop);
        // Next writes the crop and finishes with RESULT_OK within 100 ms.
        cropActivity.nextButton.performClick();
        idle(100);
        assertTrue(cropActivity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cropActivity).getResultCode());
        File png = new File(PhotoActivity.resultUri.getPath());
        // The PNG is written into the app's Downloads folder under its external files directory.
        assertEquals(cropActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), png.getParentFile());
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(png)) {
            in.read(head);
        }
        // A PNG file starts with byte 0x89 followed by the letters PNG; ISO-8859-1 maps each byte
        // to one char, so the header compares as a string.
        assertEquals("\u0089PNG", new String(head, "ISO-8859-1"));
        Bitmap cropped = BitmapFactory.decodeFile(png.getPath());
        assertEquals(400, cropped.getHeight());
        // The full 400 px height is kept and the width is cut to 7/6 of it, about 466 px: 466 /
        // 400 = 1.165, within 0.01 of 1.1667.
        assertEquals(7 / 6.0, cropped.getWidth() / (double) cropped.getHeight(), 0.01);

        // The data intent is null because PhotoActivity reads the cropped Uri from the static
        // field.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
        // A crop result stores the PNG's Uri, zeroes theme_bg, bg_color and pose_blur_bg, and
        // resets darkness to 80 in both preferences and views.
        assertEquals(Uri.fromFile(png).toString(), activity.prefs.getString("bg_uri", null));
        assertEquals(0, activity.prefs.getInt("theme_bg", -1));
        assertEquals(0, activity.prefs.getInt("bg_color", -1));
        assertEquals(0, activity.prefs.getInt("pose_blur_bg", -1));
        assertEquals(80, activity.prefs.getInt("dark_bg_transparancy", -1));
        assertEquals(80, activity.transparencySeekBar.getProgress());
        assertEquals(0.8f, alpha(activity), 0.001f);
        assertEquals("Crop Successfully", ShadowToast.getTextOfLatestToast());
        // A freshly started keyboard shows the cropped bitmap at the cropped width as its
        // background.
        Bitmap shown = ((BitmapDrawable) ImeHarness.start().ime.gradBackground.getDrawable()).getBitmap();
        assertEquals(cropped.getWidth(), shown.getWidth());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCropThatCannotBeWrittenKeepsThePickedPhoto() throws Exception {
        PhotoActivity activity = start();
        Intent crop = pick(activity);
        CropActivity cropActivity = startCrop(crop);
        File downloads = cropActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Replacing the Downloads folder with a plain file stops the PNG from being created.
        assertTrue(downloads.delete() && downloads.createNewFile()); // a file where the folder was: the PNG can't be opened
        cropActivity.nextButton.performClick();
        idle(100);
        // The failed write still ends with RESULT_OK, but resultUri falls back to the picked Uri,
        // so the original photo becomes the background.
        assertEquals(Activity.RESULT_OK, shadowOf(cropActivity).getResultCode());
        Uri picked = PhotoActivity.selectedUri;
        assertEquals(picked, PhotoActivity.resultUri);
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
        assertEquals(picked.toString(), activity.prefs.getString("bg_uri", null));
    }

    @Test
    public void draggingTheSeekBarSetsTheDarkness() {
        PhotoActivity activity = start();
        SeekBar bar = activity.findViewById(R.id.sb_dark_bg);
        long now = SystemClock.uptimeMillis();
        // The touch lands 30% of the way along the track between the paddings, which on this bar
        // gives progress 30.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * 0.3f;
        float y = bar.getHeight() / 2f;
        // A full down, move and up gesture is sent so the bar runs its drag callbacks as a user
        // drag would.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(30, bar.getProgress());
        assertEquals(30, activity.prefs.getInt("dark_bg_transparancy", -1));
        assertEquals(0.3f, alpha(activity), 0.001f);
    }

    @Test
    public void defaultThemeRowToggles() {
        PhotoActivity activity = start();
        // Removing the key starts from the default, which the first tap turns to false, so the
        // default reads as on.
        activity.prefs.edit().remove("defalt_theme").commit();
        ImageView icon = activity.findViewById(R.id.iv_default_theme);
        activity.findViewById(R.id.rl_default_theme).performClick();
        assertFalse(activity.prefs.getBoolean("defalt_theme", true));
        // getCreatedFromResId tells which mipmap the icon was loaded from.
        assertEquals(R.mipmap.iv_t_off, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Turning the default theme off hides the disabled-photo overlay; turning it back on shows
        // it again.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_disable_photo).getVisibility());
        activity.findViewById(R.id.rl_default_theme).performClick();
        assertTrue(activity.prefs.getBoolean("defalt_theme", false));
        assertEquals(R.mipmap.iv_t_on, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_disable_photo).getVisibility());
    }

    @Test
    public void backOpensHome() {
        PhotoActivity activity = start();
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
        // Back both finishes the screen and starts home.
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelledPickAndCropChangeNothing() throws Exception {
        PhotoActivity activity = start();
        activity.prefs.edit().putString("bg_uri", "file:///old.png").putInt("theme_bg", 7).commit();
        activity.transparencySeekBar.setProgress(30);
        activity.darkImageView.setAlpha(0.3f);
        // A cancelled picker result starts no crop screen.
        shadowOf(activity).receiveResult(requestPicker(activity, 0), Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        Intent crop = pick(activity);
        CropActivity cropActivity = startCrop(crop);
        // Back on the crop screen finishes it with RESULT_CANCELED.
        cropActivity.backButton.performClick();
        assertTrue(cropActivity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cropActivity).getResultCode());
        shadowOf(activity).receiveResult(crop, Activity.RESULT_CANCELED, null);
        // A cancelled crop leaves the seeded Uri, theme and darkness as they were.
        assertEquals("file:///old.png", activity.prefs.getString("bg_uri", null));
        assertEquals(7, activity.prefs.getInt("theme_bg", -1));
        assertEquals(30, activity.prefs.getInt("dark_bg_transparancy", -1));
        assertEquals(0.3f, alpha(activity), 0.001f);
    }

    @Test
    public void deniedAccessAsksAgain() {
        PhotoActivity activity = start();
        // A result of -1 is PERMISSION_DENIED: no picker starts and a toast asks for access again.
        requestPicker(activity, -1);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals("Try Again...Please Allow Permission to Set photo in Keyboard", ShadowToast.getTextOfLatestToast());
    }
}
