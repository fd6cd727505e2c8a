/*
 * Click handler for TrsxHotKeysActivity, chosen by index: 0 opens EnableActivity, 1 saves the ten
 * phrase fields to preferences, and any other index goes back.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import com.pelletia.frty.EnableActivity;
import com.pelletia.frty.TrsxHotKeysActivity;

import app.themes.ActivityUtils;

public final class HotKeysClickListener implements View.OnClickListener {

    public final TrsxHotKeysActivity activity;
    public final int index;

    public HotKeysClickListener(TrsxHotKeysActivity versionActivity, int index) {
        this.index = index;
        this.activity = versionActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                ActivityUtils.openActivity(activity.getApplicationContext(), EnableActivity.class);
                return;
            case 1:
                // Each field is stored under a fixed key, ed0 for hiPhrase through ed9 for
                // busyPhrase, so whatever reads the phrases back must use the same key for the
                // same slot. Text is stored as typed, so an empty field stores an empty string.
                activity.prefsEditor.putString("ed0", activity.hiPhrase.getText().toString());
                activity.prefsEditor.putString("ed1", activity.helloPhrase.getText().toString());
                activity.prefsEditor.putString("ed2", activity.howAreYouPhrase.getText().toString());
                activity.prefsEditor.putString("ed3", activity.awesomePhrase.getText().toString());
                activity.prefsEditor.putString("ed4", activity.goodMorningPhrase.getText().toString());
                activity.prefsEditor.putString("ed5", activity.goodAfternoonPhrase.getText().toString());
                activity.prefsEditor.putString("ed6", activity.goodNightPhrase.getText().toString());
                activity.prefsEditor.putString("ed7", activity.whatsUpPhrase.getText().toString());
                activity.prefsEditor.putString("ed8", activity.loveYouPhrase.getText().toString());
                activity.prefsEditor.putString("ed9", activity.busyPhrase.getText().toString());
                // commit writes all ten values together before the success toast is shown.
                activity.prefsEditor.commit();
                Toast.makeText(activity.getApplicationContext(), "Hot Keys are save successfully..", Toast.LENGTH_SHORT).show();
                return;
            default:
                activity.onBackPressed();
                return;
        }
    }
}
