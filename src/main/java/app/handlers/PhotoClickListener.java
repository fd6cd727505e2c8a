/*
 * Dispatches taps on the photo theme screen by action. Action 0 acts as a back press. Action 1
 * opens a color-picker dialog whose OK button reports to a ColorCallback. Action 2 requests
 * image-read permission on API 23 and up; below that, it creates the app folder and opens the
 * image picker. Action 3 toggles the defalt_theme preference and swaps the preview images to
 * match.
 */
package app.handlers;

import android.os.Build;
import android.view.View;

import app.listeners.ColorCallback;

import app.colorpicker.builder.ColorPickerDialogBuilder;
import app.colorpicker.builder.ColorPickerOkListener;
import app.support.ColorRenderer;

import com.pelletia.frty.PhotoActivity;
import com.pelletia.neoledkeyboard.R;

import androidx.core.app.ActivityCompat;

import app.dialogs.CancelClickListener;

public final class PhotoClickListener implements View.OnClickListener {
    public final int action;
    public final PhotoActivity activity;
    public PhotoClickListener(final PhotoActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0:
            {
                activity.onBackPressed();
                break;
            }
            case 1:
            {
                activity.hideKeyboard();
                final ColorPickerDialogBuilder colorPickerBuilder = new ColorPickerDialogBuilder(activity);
                colorPickerBuilder.dialogBuilder.setTitle("Choose Background color");
                // White, resolved from resources through the activity context, is placed as the
                // first initial color of the picker.
                colorPickerBuilder.initialColors[0] = ActivityCompat.getColor(activity, R.color.white);
                colorPickerBuilder.colorPickerView.setRenderer(new ColorRenderer());
                colorPickerBuilder.colorPickerView.setDensity(12);
                colorPickerBuilder.colorPickerView.colorChangedListeners.add(new ColorChangedListener(activity,0));
                // The OK listener receives both the builder and a ColorCallback tied to this
                // activity. The cancel listener is tied to the same activity.
                colorPickerBuilder.dialogBuilder.setPositiveButton("ok", new ColorPickerOkListener(colorPickerBuilder, new ColorCallback(28, activity)));
                colorPickerBuilder.dialogBuilder.setNegativeButton("cancel", new CancelClickListener(4, activity));
                colorPickerBuilder.build().show();
                break;
            }
            case 2:
            {
                // From API 23, reading images is a runtime permission, so the picker is not opened
                // here. The answer is delivered to PhotoActivity.instance with request code 1.
                if (Build.VERSION.SDK_INT >= 23)
                {
                    if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 33) {
                        ActivityCompat.requestPermissions(PhotoActivity.instance, new String[]{
                                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                                }, 1);
                    }
                    else if (Build.VERSION.SDK_INT >= 33) {
                        ActivityCompat.requestPermissions(PhotoActivity.instance,
                                new String[]{
                                        android.Manifest.permission.READ_MEDIA_IMAGES
                                }, 1);
                    }
                    else {
                        PhotoActivity.openImagePicker();
                    }
                } else {
                    // Below API 23, permissions are granted at install, so the folder is created
                    // and the picker opened right away, both through static PhotoActivity methods.
                    PhotoActivity.createAppFolder();
                    PhotoActivity.openImagePicker();
                }
                break;
            }
            case 3:
            {
                activity.hideKeyboard();
                // defalt_theme reads as true when unset, so the first tap on a fresh install
                // switches it to false.
                if (activity.prefs.getBoolean("defalt_theme", true)) {
                    activity.prefsEditor.putBoolean("defalt_theme", false);
                    // commit writes synchronously, so the new value is stored before the images
                    // change.
                    activity.prefsEditor.commit();
                    activity.sampleView.setImageResource(R.mipmap.iv_t_off);
                    // The off state hides previewView and the on state shows it again, so the
                    // view's visibility stays in step with the stored flag.
                    activity.previewView.setVisibility(View.GONE);
                } else {
                    activity.previewView.setVisibility(View.VISIBLE);
                    activity.prefsEditor.putBoolean("defalt_theme", true);
                    activity.prefsEditor.commit();
                    activity.sampleView.setImageResource(R.mipmap.iv_t_on);
                }
                break;
            }
        }
    }
}
