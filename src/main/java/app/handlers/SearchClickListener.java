/*
 * Click handler for TrsxVSearchActivity: index 0 goes back, and any other index opens HomeActivity
 * through ActivityUtils.openActivity with the application context.
 */
package app.handlers;

import android.view.View;

import com.pelletia.frty.HomeActivity;
import com.pelletia.frty.TrsxVSearchActivity;

import app.themes.ActivityUtils;

public final class SearchClickListener implements View.OnClickListener {

    public final TrsxVSearchActivity activity;
    public final int index;

    public SearchClickListener(TrsxVSearchActivity versionActivity, int index) {
        this.index = index;
        this.activity = versionActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
               // Only 0 is special; every other index, whatever its value, takes the default.
               activity.onBackPressed();
               return;
            default:
                ActivityUtils.openActivity(activity.getApplicationContext(), HomeActivity.class);
        }
    }
}
