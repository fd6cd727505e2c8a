/*
 * Runs one of several screen or storage tasks for the object passed in, picking the task by an int
 * kind that is fixed when the instance is built. Kind 21 clears a stale app set ID from shared
 * preferences. Kind 23 saves a cropped bitmap as a PNG and closes the crop screen. Kind 24 polls
 * until the keyboard is enabled, and kinds 25 to 28 fill or wire up other screens. Any other kind
 * opens the home screen from the splash screen. The branches share static state,
 * PhotoActivity.resultUri and ActivityUtils.adCounter, which outlives any one instance.
 */
package androidx.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.pelletia.frty.CropActivity;
import com.pelletia.frty.EnableActivity;
import com.pelletia.frty.FrtyFontsActivity;
import com.pelletia.frty.HomeActivity;
import com.pelletia.frty.PhotoActivity;
import com.pelletia.frty.SettingsActivity;
import com.pelletia.frty.SplashActivity;
import com.pelletia.neoledkeyboard.R;

import app.handlers.AdsInitListener;
import app.handlers.CropClickListener;
import app.handlers.MediaScanListener;
import app.handlers.PhotoClickListener;
import app.handlers.SettingsClickListener;
import app.handlers.SettingsSeekBarListener;
import app.ui.StatusListAdapter;
import app.themes.ActivityUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

// Runnable that performs one of several tasks, chosen by the kind passed at construction.
public final class i_2 implements Runnable {
   /**
    * Picks the task in run: 21 and 23 to 28 each have a branch, and any other value falls to the
    * default branch.
    */
   public final int j;
   /**
    * The object the task acts on. run casts it to the type its branch needs, so if it does not
    * match j, run throws ClassCastException.
    */
   public final Object k;

   /**
    * Accepts any kind without checking it; a mismatch only shows up when run casts k.
    */
   public i_2(int kind, Object target) {
      j = kind;
      k = target;
   }

   @Override
   public final void run() {
      switch (this.j) {
         case 21: {
            p4.f_2 store = (p4.f_2) this.k;
            // -1 marks a missing timestamp, so an ID with no recorded last use is never cleared
            // here.
            long lastUsed = store.a.getSharedPreferences("app_set_id_storage", 0).getLong("app_set_id_last_used_time", -1L);
            // The stored ID expires 390 days after it was last used.
            long expiry;
            if (lastUsed != -1L) {
               // 33696000000 ms is 390 × 86,400,000. For example, a last use at 1,000,000,000,000
               // ms expires at 1,033,696,000,000 ms.
               expiry = lastUsed + 33696000000L;
            } else {
               expiry = -1L;
            }

            // The test is strict greater-than, so nothing is cleared at exactly the expiry
            // instant.
            if (expiry != -1L && System.currentTimeMillis() > expiry) {
               Context context = store.a;
               // Each key is removed in its own synchronous commit, so failing to remove the ID
               // still lets the timestamp be removed. A failed commit is only logged and is not
               // retried.
               if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id").commit()) {
                  String packageName = String.valueOf(context.getPackageName());
                  Log.e("AppSet", packageName.length() != 0 ? "Failed to clear app set ID generated for App ".concat(packageName) : new String("Failed to clear app set ID generated for App "));
               }
               if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                  String packageName = String.valueOf(context.getPackageName());
                  Log.e("AppSet", packageName.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(packageName) : new String("Failed to clear app set ID last used time for App "));
               }
            }
            return;
         }
         case 23: {
            CropActivity activity = ((CropClickListener) this.k).activity;
            Bitmap croppedImage = activity.cropView.getCroppedImage();
            try {
               // resultUri is cleared first and then pointed at the new file before anything is
               // written. If any later step throws, the outer catch replaces it with selectedUri.
               PhotoActivity.resultUri = null;
               String path = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();
               Calendar calendar = Calendar.getInstance();
               System.out.println("Current time => " + calendar.getTime());
               // The name has one-second precision. A second crop saved in the same second gets
               // the same name, and FileOutputStream overwrites the first file.
               String fileName = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calendar.getTime()) + ".png";
               File file = new File(path, fileName);
               PhotoActivity.resultUri = Uri.fromFile(file);
               // A failed open or write is printed and handed to the catch below.
               try {
                  FileOutputStream stream = new FileOutputStream(file);
                  // PNG is lossless, so the quality value of 100 does not change the output.
                  boolean written = croppedImage.compress(Bitmap.CompressFormat.PNG, 100, stream);
                  stream.close();
                  // A false return from compress is turned into an IOException so it takes the
                  // same failure path as a thrown error.
                  if (!written) {
                     throw new IOException("The crop was not written to " + file);
                  }
               } catch (Exception e) {
                  e.printStackTrace();
                  throw e;
               }

               // Passing null MIME types lets the scanner infer the type from the file extension.
               // The broadcast below asks for the same scan through the older intent action.
               MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{file.getAbsolutePath()}, null, new MediaScanListener(1));
               activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse(file.toString())));
               activity.progressDialog.dismiss();
               // Both the success path and the failure path report RESULT_OK and close the
               // activity. On failure the picked image is kept.
               activity.setResult(-1);
               activity.finish();
            } catch (Exception e) {
               // On any failure the caller still gets a URI, namely the image that was picked
               // rather than the crop.
               PhotoActivity.resultUri = PhotoActivity.selectedUri;
               activity.setResult(-1);
               activity.finish();
            }
            return;
         }
         case 24: {
            EnableActivity activity = (EnableActivity) this.k;
            // checkKeyboardEnabled runs first, and then the state is read again through
            // ActivityUtils. While the keyboard stays disabled, activity.checkRunnable is posted
            // again after delayMillis, so the check repeats at that interval.
            activity.checkKeyboardEnabled();
            if (ActivityUtils.isKeyboardEnabled(activity.getApplicationContext())) {
               ActivityUtils.openActivity(activity.getApplicationContext(), HomeActivity.class);
            } else {
               activity.handler.postDelayed(activity.checkRunnable, activity.delayMillis);
            }
            return;
         }
         case 25: {
            FrtyFontsActivity activity = (FrtyFontsActivity) this.k;
            // Appends 76 empty placeholders without clearing the list first. Running this kind
            // twice on the same activity leaves 152 entries.
            for (int index = 0; index < 76; index++) {
               activity.fontItems.add("");
            }

            activity.getClass();
            // The new adapter is stored on the activity and also set on the list.
            StatusListAdapter adapter = activity.adapter = new StatusListAdapter(activity.getApplicationContext(), activity.fontItems);
            activity.fontList.setAdapter(adapter);
            return;
         }
         case 26: {
            HomeActivity activity = (HomeActivity) this.k;
            // The loading dialog is dismissed before the interstitial is shown over the same
            // activity.
            activity.loadingDialog.dismiss();
            activity.interstitialAd.show(activity);
            return;
         }
         case 27: {
            PhotoActivity activity = (PhotoActivity) this.k;
            activity.adView = (AdView) activity.findViewById(R.id.adView);
            // Ads are initialized only when the counter is 0 and the network is online.
            if (ActivityUtils.adCounter == 0 && ActivityUtils.isOnline(activity.getApplicationContext())) {
               MobileAds.a(activity, new AdsInitListener(activity, 1));
            }

            // The counter advances whether or not the call above ran, and it wraps at 8, so it
            // cycles 0 to 7. A run at 0 may make the call and leaves 1. A run at 7 leaves 0, so
            // the next run may make the call again. The counter is static, so the cycle spans all
            // activity instances.
            if (++ActivityUtils.adCounter == 8) {
               ActivityUtils.adCounter = 0;
            }

            activity.topLayout = (LinearLayout) activity.findViewById(R.id.iv_bg_color);
            activity.bottomLayout = (LinearLayout) activity.findViewById(R.id.iv_change_image);
            ImageView bgImageView = (ImageView) activity.findViewById(R.id.iv_bg_image);
            activity.rootLayout = (RelativeLayout) activity.findViewById(R.id.rl_default_theme);
            activity.sampleView = (ImageView) activity.findViewById(R.id.iv_default_theme);
            activity.previewView = (ImageView) activity.findViewById(R.id.iv_disable_photo);
            activity.transparencySeekBar = (SeekBar) activity.findViewById(R.id.sb_dark_bg);
            activity.prefs.getInt("dark_bg_transparancy", 0);
            // The transparency bar shows 80 when no value is stored.
            activity.transparencySeekBar.setProgress(activity.prefs.getInt("dark_bg_transparancy", 80));
            activity.topLayout.setOnClickListener(new PhotoClickListener(activity, 1));
            activity.bottomLayout.setOnClickListener(new PhotoClickListener(activity, 2));
            // SettingsSeekBarListener gets a PhotoActivity here with kind 3, while the settings
            // branch uses kinds 0 to 2 for its own bars.
            activity.transparencySeekBar.setOnSeekBarChangeListener(new SettingsSeekBarListener(activity, 3));
            activity.rootLayout.setOnClickListener(new PhotoClickListener(activity, 3));
            activity.previewView.setOnClickListener(new PhotoClickListener(activity, 4));
            return;
         }
         case 28: {
            SettingsActivity activity = (SettingsActivity) this.k;
            ((ImageView) activity.findViewById(R.id.iv_back)).setOnClickListener(new SettingsClickListener(activity, 3));
            // All views are looked up before any icon or listener is set, so the fields are
            // assigned by the time the toggles below use them.
            activity.themeItemLayout = (RelativeLayout) activity.findViewById(R.id.rl_key_color);
            activity.languageItemLayout = (RelativeLayout) activity.findViewById(R.id.rl_key_icon);
            activity.vibrationItemLayout = (RelativeLayout) activity.findViewById(R.id.rl_key_viberation);
            activity.soundItemLayout = (RelativeLayout) activity.findViewById(R.id.rl_key_sound);
            activity.previewItemLayout = (RelativeLayout) activity.findViewById(R.id.rl_key_preview);
            activity.smallKeyboardItemLayout = (RelativeLayout) activity.findViewById(R.id.rl_dark_bg);
            activity.animationItemLayout = (RelativeLayout) activity.findViewById(R.id.rl_key_font_style);
            activity.autoCorrectItemLayout = (RelativeLayout) activity.findViewById(R.id.rl_key_auto_capital);
            activity.suggestionItemLayout = (RelativeLayout) activity.findViewById(R.id.rl_word_suggestion);
            activity.resetItemLayout = (RelativeLayout) activity.findViewById(R.id.rl_voice_typing);
            activity.soundIcon = (ImageView) activity.findViewById(R.id.iv_t_key_sound);
            activity.vibrationIcon = (ImageView) activity.findViewById(R.id.iv_t_key_viberation);
            activity.previewIcon = (ImageView) activity.findViewById(R.id.iv_t_key_preview);
            activity.darkBgIcon = (ImageView) activity.findViewById(R.id.iv_t_dark_bg);
            activity.autoCorrectIcon = (ImageView) activity.findViewById(R.id.iv_t_auto_capital);
            activity.suggestionIcon = (ImageView) activity.findViewById(R.id.iv_word_suggestion);
            activity.animationIcon = (ImageView) activity.findViewById(R.id.iv_key_color);
            activity.voiceTypingIcon = (ImageView) activity.findViewById(R.id.iv_voice_typing);
            activity.animationItemLayout.setOnClickListener(new SettingsClickListener(activity, 4));
            // -1 as an ARGB int is 0xFFFFFFFF, opaque white, and it is used when text_color is 0
            // or unset. Any other stored color is applied unchanged.
            int color = -1;
            View colorView;
            if (activity.prefs.getInt("text_color", 0) == 0) {
               colorView = activity.animationIcon;
            } else {
               colorView = activity.animationIcon;
               color = activity.prefs.getInt("text_color", 0);
            }

            colorView.setBackgroundColor(color);
            activity.themeItemLayout.setOnClickListener(new SettingsClickListener(activity, 5));
            activity.languageItemLayout.setOnClickListener(new SettingsClickListener(activity, 6));
            // Each toggle icon mirrors its stored boolean, but the defaults differ. sound,
            // auto_capital and voice_typing default to off, while viberation, preview, dark_bg and
            // word_suggestion default to on.
            if (activity.prefs.getBoolean("sound", false)) {
               activity.soundIcon.setImageResource(R.mipmap.iv_t_on);
            } else {
               activity.soundIcon.setImageResource(R.mipmap.iv_t_off);
            }

            activity.vibrationItemLayout.setOnClickListener(new SettingsClickListener(activity, 7));
            if (activity.prefs.getBoolean("viberation", true)) {
               activity.vibrationIcon.setImageResource(R.mipmap.iv_t_on);
            } else {
               activity.vibrationIcon.setImageResource(R.mipmap.iv_t_off);
            }

            activity.soundItemLayout.setOnClickListener(new SettingsClickListener(activity, 8));
            if (activity.prefs.getBoolean("preview", true)) {
               activity.previewIcon.setImageResource(R.mipmap.iv_t_on);
            } else {
               activity.previewIcon.setImageResource(R.mipmap.iv_t_off);
            }

            activity.previewItemLayout.setOnClickListener(new SettingsClickListener(activity, 9));
            if (activity.prefs.getBoolean("dark_bg", true)) {
               activity.darkBgIcon.setImageResource(R.mipmap.iv_t_on);
            } else {
               activity.darkBgIcon.setImageResource(R.mipmap.iv_t_off);
            }

            activity.smallKeyboardItemLayout.setOnClickListener(new SettingsClickListener(activity, 10));
            if (activity.prefs.getBoolean("auto_capital", false)) {
               activity.autoCorrectIcon.setImageResource(R.mipmap.iv_t_on);
            } else {
               activity.autoCorrectIcon.setImageResource(R.mipmap.iv_t_off);
            }

            activity.autoCorrectItemLayout.setOnClickListener(new SettingsClickListener(activity, 0));
            if (activity.prefs.getBoolean("word_suggestion", true)) {
               activity.suggestionIcon.setImageResource(R.mipmap.iv_t_on);
            } else {
               activity.suggestionIcon.setImageResource(R.mipmap.iv_t_off);
            }

            activity.suggestionItemLayout.setOnClickListener(new SettingsClickListener(activity, 1));
            (activity.soundSeekBar = (SeekBar) activity.findViewById(R.id.sb_key_height)).setProgress(activity.prefs.getInt("key_height", 0));
            // Each bar's progress is restored before its listener is attached, so restoring a
            // stored value does not reach the listener.
            activity.soundSeekBar.setOnSeekBarChangeListener(new SettingsSeekBarListener(activity, 0));
            (activity.sizeSeekBar = (SeekBar) activity.findViewById(R.id.sb_key_width)).setProgress(activity.prefs.getInt("key_width", 0));
            activity.sizeSeekBar.setOnSeekBarChangeListener(new SettingsSeekBarListener(activity, 1));
            (activity.opacitySeekBar = (SeekBar) activity.findViewById(R.id.sb_key_font_size)).setProgress(activity.prefs.getInt("key_size", 60) - 50);
            // The font size bar shows key_size minus 50. The default of 60 appears as progress 10,
            // and a stored 75 appears as 25.
            activity.opacitySeekBar.setOnSeekBarChangeListener(new SettingsSeekBarListener(activity, 2));
            if (!activity.prefs.getBoolean("voice_typing", false)) {
               activity.voiceTypingIcon.setImageResource(R.mipmap.iv_t_off);
            } else {
               activity.voiceTypingIcon.setImageResource(R.mipmap.iv_t_on);
            }

            activity.resetItemLayout.setOnClickListener(new SettingsClickListener(activity, 2));
            return;
         }
         default:
            // Any kind without its own case lands here, so k must be a SplashActivity or the cast
            // throws.
            ActivityUtils.openActivity(((SplashActivity) this.k).getApplicationContext(), HomeActivity.class);
            return;
      }
   }

   /**
    * Same as i_2(21, store): it fixes the kind to the app set ID expiry task.
    */
   public i_2(p4.f_2 store) {
      j = 21;
      k = store;
   }
}
