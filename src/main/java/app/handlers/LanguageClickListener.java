/*
 * Handles the language screen's back and save taps. Save first writes every language's current
 * flag to the database by id. If no flag equals 1, it selects the first language in both the
 * database and the shared list and refreshes the adapter. It ends with a toast and a back press.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import app.themes.ActivityUtils;

import com.pelletia.frty.LanguageActivity;

public final class LanguageClickListener implements View.OnClickListener {
    public final int action;
    public final LanguageActivity activity;
    public LanguageClickListener(final LanguageActivity activity, final int action) {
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
            default:
            {
                // languageNames, languageIds and languageFlags are parallel lists indexed
                // together. The loop bound comes from languageNames, so the other two lists must
                // be at least as long.
                for (int i = 0; i < ActivityUtils.languageNames.size(); i++) {
                    activity.dbHelper.updateLanguage(
                            (Integer) ActivityUtils.languageIds.get(i),
                            (Integer) ActivityUtils.languageFlags.get(i)
                    );
                }
                boolean f = false;
                for (int i = 0; i < ActivityUtils.languageNames.size(); i++) {
                    // Any single flag of 1 counts as a selection. The loop does not stop early, so
                    // it always scans the whole list.
                    if ((Integer) ActivityUtils.languageFlags.get(i) == 1) {
                        f = true;
                    }
                }
                // Nothing selected: fall back to the first language
                if (!f) {
                    // The database receives id 1 while the list sets index 0, so the first list
                    // entry must be the language with id 1 for the two to agree.
                    activity.dbHelper.updateLanguage(1, 1);
                    ActivityUtils.languageFlags.set(0, 1);
                    LanguageActivity.languageAdapter.notifyDataSetChanged();
                }
                Toast.makeText(
                        activity.getApplicationContext(),
                        "Save Language Successfully",
                        Toast.LENGTH_SHORT
                ).show();
                activity.onBackPressed();
                break;
            }
        }
    }
}
