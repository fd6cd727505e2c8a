/*
 * Click handler for SettingsActivity, with one index per control. Most indexes toggle a boolean
 * preference: they hide the soft keyboard, read the current value, commit its opposite and set the
 * matching icon to iv_t_on or iv_t_off. Index 2 asks for the microphone permission before voice
 * typing can turn on, index 5 opens a color picker dialog, 3 goes back, and 4 and 6 do nothing.
 * Index 10 or any other index without its own case toggles dark_bg.
 */
package app.handlers;

import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import com.pelletia.frty.SettingsActivity;
import com.pelletia.neoledkeyboard.R;

import app.listeners.ColorCallback;
import app.colorpicker.ColorPickerView;
import app.colorpicker.builder.ColorPickerDialogBuilder;
import app.colorpicker.builder.ColorPickerOkListener;
import app.dialogs.CancelClickListener;
import androidx.core.app.ActivityCompat;
import app.support.ColorRenderer;

public final class SettingsClickListener implements View.OnClickListener {

    public final SettingsActivity activity;
    public final int index;

    public SettingsClickListener(SettingsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                activity.hideKeyboard();
                // The default passed to getBoolean is the value assumed when nothing is stored, so
                // it decides the first tap: auto_capital defaults to false, so the first tap turns
                // it on. Its icon is autoCorrectIcon.
                if (activity.prefs.getBoolean("auto_capital", false)) {
                    activity.prefsEditor.putBoolean("auto_capital", false);
                    activity.prefsEditor.commit();
                    // The icon is set after commit, so it shows the value just stored.
                    activity.autoCorrectIcon.setImageResource(R.mipmap.iv_t_off);
                } else {
                    activity.prefsEditor.putBoolean("auto_capital", true);
                    activity.prefsEditor.commit();
                    activity.autoCorrectIcon.setImageResource(R.mipmap.iv_t_on);
                }
                break;
            case 1:
                activity.hideKeyboard();
                // word_suggestion defaults to true, so with no stored value the first tap turns
                // suggestions off.
                if (activity.prefs.getBoolean("word_suggestion", true)) {
                    activity.prefsEditor.putBoolean("word_suggestion", false);
                    activity.prefsEditor.commit();
                    activity.suggestionIcon.setImageResource(R.mipmap.iv_t_off);
                } else {
                    activity.prefsEditor.putBoolean("word_suggestion", true);
                    activity.prefsEditor.commit();
                    activity.suggestionIcon.setImageResource(R.mipmap.iv_t_on);
                }
                break;
            case 2:
                // Below API 23 the microphone is granted at install, so a tap while this is off
                // switches it on. Above, the permission result comes back tagged with request code 101.
                if (!activity.prefs.getBoolean("voice_typing", false)) {
                    // Voice typing is switched on once the permission result arrives
                    if (Build.VERSION.SDK_INT >= 23) {
                        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.RECORD_AUDIO"}, 101);
                    } else {
                        activity.prefsEditor.putBoolean("voice_typing", true);
                        activity.prefsEditor.commit();
                        activity.voiceTypingIcon.setImageResource(R.mipmap.iv_t_on);
                    }
                } else {
                    // Turning voice typing off needs no permission, so it is written at once.
                    activity.prefsEditor.putBoolean("voice_typing", false);
                    activity.prefsEditor.commit();
                    activity.voiceTypingIcon.setImageResource(R.mipmap.iv_t_off);
                }
                break;
            case 3:
                activity.onBackPressed();
                break;
            case 4:
                // Index 4 does nothing, not even hiding the keyboard.
                break;
            case 5:
                // The picker starts with initialColors[0] set to white and density 12;
                // ColorChangedListener index 1 is told of color changes, ok hands over to
                // ColorCallback(28, activity), and cancel goes to CancelClickListener(5,
                // activity).
                ColorPickerDialogBuilder builder = new ColorPickerDialogBuilder(activity);
                AlertDialog.Builder dialogBuilder = builder.dialogBuilder;
                dialogBuilder.setTitle("Choose color");
                builder.initialColors[0] = ActivityCompat.getColor(activity.getApplicationContext(), R.color.white);
                ColorRenderer renderer = new ColorRenderer();
                ColorPickerView pickerView = builder.colorPickerView;
                pickerView.setRenderer(renderer);
                pickerView.setDensity(12);
                pickerView.colorChangedListeners.add(new ColorChangedListener(activity, 1));
                ColorPickerOkListener okListener = new ColorPickerOkListener(builder, new ColorCallback(28, activity));
                dialogBuilder.setPositiveButton("ok", okListener);
                dialogBuilder.setNegativeButton("cancel", new CancelClickListener(5, activity));
                builder.build().show();
                break;
            case 7:
                activity.hideKeyboard();
                // The key viberation defaults to true, so the first tap switches vibration off.
                if (activity.prefs.getBoolean("viberation", true)) {
                    activity.prefsEditor.putBoolean("viberation", false);
                    activity.prefsEditor.commit();
                    activity.vibrationIcon.setImageResource(R.mipmap.iv_t_off);
                } else {
                    activity.prefsEditor.putBoolean("viberation", true);
                    activity.prefsEditor.commit();
                    activity.vibrationIcon.setImageResource(R.mipmap.iv_t_on);
                }
                break;
            case 6:
                // Index 6 returns without any change.
                return;
            case 8:
                activity.hideKeyboard();
                // sound defaults to false, so the first tap turns it on.
                if (activity.prefs.getBoolean("sound", false)) {
                    activity.prefsEditor.putBoolean("sound", false);
                    activity.prefsEditor.commit();
                    activity.soundIcon.setImageResource(R.mipmap.iv_t_off);
                } else {
                    activity.prefsEditor.putBoolean("sound", true);
                    activity.prefsEditor.commit();
                    activity.soundIcon.setImageResource(R.mipmap.iv_t_on);
                }
                break;
            case 9:
                activity.hideKeyboard();
                // preview defaults to true, so the first tap turns it off.
                if (activity.prefs.getBoolean("preview", true)) {
                    activity.prefsEditor.putBoolean("preview", false);
                    activity.prefsEditor.commit();
                    activity.previewIcon.setImageResource(R.mipmap.iv_t_off);
                } else {
                    activity.prefsEditor.putBoolean("preview", true);
                    activity.prefsEditor.commit();
                    activity.previewIcon.setImageResource(R.mipmap.iv_t_on);
                }
                break;
            default:
                activity.hideKeyboard();
                // Reached by index 10 and by any index not listed above; dark_bg defaults to true,
                // so the first tap turns it off.
                if (activity.prefs.getBoolean("dark_bg", true)) {
                    activity.prefsEditor.putBoolean("dark_bg", false);
                    activity.prefsEditor.commit();
                    activity.darkBgIcon.setImageResource(R.mipmap.iv_t_off);
                } else {
                    activity.prefsEditor.putBoolean("dark_bg", true);
                    activity.prefsEditor.commit();
                    activity.darkBgIcon.setImageResource(R.mipmap.iv_t_on);
                }
                break;
        }
    }
}
