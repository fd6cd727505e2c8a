/*
 * Turns one row of the More screen into an intent. The index fixed at construction picks the
 * action when the row is tapped, so one instance serves one row. Every branch starts an activity
 * from the held MoreActivity.
 */
package handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelletia.frty.MoreActivity;

/**
 * Index 0 opens the store search, 1 this app's store page, 2 the share chooser and any other index
 * the privacy page.
 */
public final class MoreClickListener implements View.OnClickListener {

    public final MoreActivity activity;
    public final int index;

    public MoreClickListener(MoreActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                Intent browse = new Intent(Intent.ACTION_VIEW);
                browse.setData(Uri.parse("https://play.google.com/store/search?q=pub%3ASample%20Apps&c=apps&hl=en"));
                activity.startActivity(browse);
                return;
            case 1:
                // The store address is built from getPackageName, so it follows the package the
                // app is installed as.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                return;
            case 2:
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // The share text embeds the app name from resources and the same store address, so
                // both stay current without edits here.
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Try this awesome application for " + activity.getResources().getString(com.pelletia.neoledkeyboard.R.string.app_name) + " Click here to download now http://play.google.com/store/apps/details?id=" + activity.getPackageName());
                // createChooser makes the system ask for a target every time, not use a default
                // app.
                activity.startActivity(Intent.createChooser(sharingIntent, "Share using"));
                return;
            default:
                // browse reuses the declaration from case 0; all switch cases share one scope, so
                // it is assigned here, not declared again.
                browse = new Intent(Intent.ACTION_VIEW);
                browse.setData(Uri.parse("https://sample-apps.example/p/privacy-policy.html"));
                activity.startActivity(browse);
        }
    }
}
