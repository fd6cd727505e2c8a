/*
 * Click handler for ThemeOffAppllyActivity: index 0 goes back, and any other index applies the
 * theme at ActivityUtils.currentTheme by writing its preferences and opening HomeActivity.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import com.pelletia.frty.HomeActivity;
import com.pelletia.frty.ThemeOffAppllyActivity;

import app.themes.ActivityUtils;
import app.themes.ThemeCatalog;

public final class ThemeApplyListener implements View.OnClickListener {
    public final ThemeOffAppllyActivity activity;
    public final int index;

    public ThemeApplyListener(ThemeOffAppllyActivity versionActivity, int index) {
        this.index = index;
        this.activity = versionActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                // If a lookup below throws, for example with currentTheme past the end of a list,
                // nothing is committed, no toast shows and the screen stays.
                try {
                    // Applying a catalog theme clears any custom background: bg_uri is emptied and
                    // color, blur and transparency are zeroed, while theme_bg and noen_anim_pos
                    // take the entries at currentTheme from ThemeCatalog.themeIds and
                    // ThemeCatalog.indexes.
                    activity.prefsEditor.putString("bg_uri", "");
                    activity.prefsEditor.putInt("theme_bg", ((Integer) ThemeCatalog.themeIds.get(ActivityUtils.currentTheme)).intValue());
                    activity.prefsEditor.putInt("bg_color", 0);
                    activity.prefsEditor.putInt("pose_blur_bg", 0);
                    activity.prefsEditor.putInt("dark_bg_transparancy", 0);
                    activity.prefsEditor.putInt("noen_anim_pos", ((Integer) ThemeCatalog.indexes.get(ActivityUtils.currentTheme)).intValue());
                    activity.prefsEditor.commit();
                    Toast.makeText(activity.getApplicationContext(), "Theme Apply Successfully.", Toast.LENGTH_SHORT).show();
                    ActivityUtils.openActivity(activity.getApplicationContext(), HomeActivity.class);
                    return;
                } catch (Exception e) {
                  return;
                }
        }
    }
}
