/*
 * Seek bar listener shared by SettingsActivity and PhotoActivity, chosen by index. Indexes 0 to 2
 * store key height, key width and key size for SettingsActivity; any other index stores the dark
 * background transparency for PhotoActivity and applies it to darkImageView when the drag ends.
 * Each case casts target, so it must be the matching activity.
 */
package app.handlers;

import android.view.View;
import android.widget.SeekBar;

import com.pelletia.frty.PhotoActivity;
import com.pelletia.frty.SettingsActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class SettingsSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final AppCompatActivity target;
    public final int index;

    public SettingsSeekBarListener(AppCompatActivity versionActivity, int index) {
        this.index = index;
        this.target = versionActivity;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (index) {
            // Touching any of these bars hides the soft keyboard of the owning activity.
            case 0:
            case 1:
            case 2:
                ((SettingsActivity) target).hideKeyboard();
                return;
            default:
                ((PhotoActivity) target).hideKeyboard();
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (index) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                PhotoActivity subject = (PhotoActivity) target;
                // When nothing is stored, 80 is used; the value divided by 100 is the alpha, so 80
                // gives 0.8.
                int color = subject.prefs.getInt("dark_bg_transparancy", 80);
                try {
                    subject.darkImageView.setVisibility(View.VISIBLE);
                    subject.darkImageView.setAlpha(((float) color) / 100.0f);
                } catch (Exception e) {
                }
        }
    }

    /**
     * fromUser is not read, so progress set by code is stored as well, and each change is
     * committed at once.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (index) {
            case 0:
                SettingsActivity subject = (SettingsActivity) target;
                subject.prefsEditor.putInt("key_height", progress);
                subject.prefsEditor.commit();
                return;
            case 1:
                subject = (SettingsActivity) target;
                subject.prefsEditor.putInt("key_width", progress);
                subject.prefsEditor.commit();
                return;
            case 2:
                subject = (SettingsActivity) target;
                // The stored size is progress plus 50: progress 0 stores 50 and progress 30 stores
                // 80.
                subject.prefsEditor.putInt("key_size", progress + 50);
                subject.prefsEditor.commit();
                return;
            default:
                PhotoActivity subject1 = (PhotoActivity) target;
                subject1.prefsEditor.putInt("dark_bg_transparancy", progress);
                subject1.prefsEditor.commit();
        }
    }
}
