/*
 * Handles two buttons on the theme-apply screen, chosen by action. Action 0 first tries to hide
 * the soft keyboard. On API 23 and above it then asks for image or storage permission with request
 * code 1, using the legacy read/write pair below 33 and the media-images permission from 33. On
 * older devices it applies the theme at once. Any other action acts as a back press.
 */
package app.handlers;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.pelletia.frty.ApplyThemeActivity;

import androidx.core.app.ActivityCompat;

public final class ApplyThemeClickListener implements View.OnClickListener {
    public final int action;
    public final ApplyThemeActivity activity;
    public ApplyThemeClickListener(final ApplyThemeActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0:
            {
                try {
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                    // nothing focused or no keyboard to hide
                }
                if (Build.VERSION.SDK_INT >= 23) {
                    if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 33) {
                        // The request goes through the static ApplyThemeActivity.instance rather
                        // than the held activity, so the platform delivers the result, tagged with
                        // request code 1, to that instance.
                        ActivityCompat.requestPermissions(ApplyThemeActivity.instance,
                                new String[]{
                                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                                }, 1);
                    }
                    else if (Build.VERSION.SDK_INT >= 33) {
                        ActivityCompat.requestPermissions(ApplyThemeActivity.instance,
                                new String[]{
                                        android.Manifest.permission.READ_MEDIA_IMAGES
                                }, 1);
                    }
                    else {
                        activity.applyTheme();
                    }
                } else {
                    // Below API 23, permissions are granted at install time, so the theme can be
                    // applied directly without a runtime request.
                    activity.applyTheme();
                }
                break;
            }
            default:
            {
                activity.onBackPressed();
                break;
            }
        }
    }
}
