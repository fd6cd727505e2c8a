package app.listeners;

import android.widget.TextView;

import com.pelletia.frty.PhotoActivity;
import com.pelletia.frty.SettingsActivity;

/**
 * Kind 28: the colour picker's OK callback; target PhotoActivity stores the keyboard background
 * colour, target SettingsActivity the key text colour. Kind 29: a row holder for one TextView.
 */
public final class ColorCallback {

    public final Object target;
    public TextView text;

    public ColorCallback(int kind, Object target) {
        this.target = target;
    }

    public final void onColorSelected(int color) {
        if (target instanceof PhotoActivity) {
            PhotoActivity activity = (PhotoActivity) target;
            // The keyboard shows bg_color only while no photo and no built-in theme is set.
            activity.prefsEditor.putInt("bg_color", color);
            activity.prefsEditor.putString("bg_uri", "");
            activity.prefsEditor.putInt("theme_bg", 0);
            activity.prefsEditor.putInt("pose_blur_bg", 0);
            activity.prefsEditor.commit();
        } else {
            SettingsActivity activity = (SettingsActivity) target;
            activity.prefsEditor.putInt("text_color", color);
            activity.prefsEditor.commit();
            activity.animationIcon.setBackgroundColor(color);
        }
    }
}
