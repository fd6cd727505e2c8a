/*
 * Click handler for the tabs of ThemeActivity: index 0 goes back, and every other index selects a
 * page of themePager.
 */
package app.handlers;

import android.view.View;

import com.pelletia.frty.ThemeActivity;

public final class ThemeTabListener implements View.OnClickListener {
    public final ThemeActivity activity;
    public final int index;

    public ThemeTabListener(ThemeActivity versionActivity, int index) {
        this.index = index;
        this.activity = versionActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                // Tab index n shows page n minus 1, so index 3 selects page 2.
                activity.themePager.setCurrentItem(0);
                return;
            case 2:
                activity.themePager.setCurrentItem(1);
                return;
            case 3:
                activity.themePager.setCurrentItem(2);
                return;
            case 4:
                activity.themePager.setCurrentItem(3);
                return;
            case 5:
                activity.themePager.setCurrentItem(4);
                return;
            default:
                // Index 6, or any index not listed above, selects page 5, the highest page
                // selected here.
                activity.themePager.setCurrentItem(5);
        }
    }
}
