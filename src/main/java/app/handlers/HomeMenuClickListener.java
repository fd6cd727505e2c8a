/*
 * Drives the home screen's overflow menu and navigation taps, picking the behavior by action. The
 * default action builds a popup and wires its four rows to new instances of this class with
 * actions 0 to 3. Those actions dismiss the popup and then open the store page, a text share
 * chooser, the privacy page or the publisher search. Actions 4 to 10 store a destination class in
 * targetClass and call showAdThenNavigate. InterstitialAdCallback opens that class when the ad is
 * dismissed or fails to show.
 */
package app.handlers;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.pelletia.frty.EnableActivity;
import com.pelletia.frty.FrtyFontsActivity;
import com.pelletia.frty.HomeActivity;
import com.pelletia.frty.LanguageActivity;
import com.pelletia.frty.PhotoActivity;
import com.pelletia.frty.SettingsActivity;
import com.pelletia.frty.StatusActivity;
import com.pelletia.frty.ThemeOffActivity;
import com.pelletia.neoledkeyboard.R;

public final class HomeMenuClickListener implements View.OnClickListener {
    public final int action;
    public final HomeActivity activity;
    public HomeMenuClickListener(final HomeActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0:
            {
                // These rows are wired by the default branch, which assigns popupWindow first. Any
                // other caller of actions 0 to 3 must make sure popupWindow is non-null.
                activity.popupWindow.dismiss();
                activity.startActivity(
                        new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id="+activity.getPackageName())));
                break;
            }
            case 1:
            {
                activity.popupWindow.dismiss();
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // The share text embeds the app_name string and the same store URI. The chooser
                // titled "Share using" lets the user pick the receiving app.
                sharingIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        "Try this awesome application for "+activity.getResources().getString(com.pelletia.neoledkeyboard.R.string.app_name)+" Click here to download now http://play.google.com/store/apps/details?id="+activity.getPackageName());
                activity.startActivity(Intent.createChooser(sharingIntent, "Share using"));
                break;
            }
            case 2:
            {
                activity.popupWindow.dismiss();
                Intent browse = new Intent( Intent.ACTION_VIEW );
                browse.setData( Uri.parse("https://sample-apps.example/p/privacy-policy.html"));
                activity.startActivity( browse );
                break;
            }
            case 3:
            {
                activity.popupWindow.dismiss();
                Intent browse = new Intent( Intent.ACTION_VIEW );
                browse.setData( Uri.parse("https://play.google.com/store/search?q=pub%3ASample%20Apps&c=apps&hl=en") );
                activity.startActivity( browse );
                break;
            }
            case 4:
            {
                // targetClass must be set before showAdThenNavigate runs, because
                // InterstitialAdCallback reads it when the ad closes or fails. The same pattern
                // holds for actions 5 to 10.
                activity.targetClass = EnableActivity.class;
                activity.showAdThenNavigate();
                break;
            }
            case 5:
            {
                activity.targetClass = ThemeOffActivity.class;
                activity.showAdThenNavigate();
                break;
            }
            case 6:
            {
                activity.targetClass = PhotoActivity.class;
                activity.showAdThenNavigate();
                break;
            }
            case 7:
            {
                activity.targetClass = LanguageActivity.class;
                activity.showAdThenNavigate();
                break;
            }
            case 8:
            {
                activity.targetClass = StatusActivity.class;
                activity.showAdThenNavigate();
                break;
            }
            case 9:
            {
                activity.targetClass = SettingsActivity.class;
                activity.showAdThenNavigate();
                break;
            }
            case 10:
            {
                activity.targetClass = FrtyFontsActivity.class;
                activity.showAdThenNavigate();
                break;
            }
            default:
            {
                // Each tap creates a fresh PopupWindow and overwrites the field, so later dismiss
                // calls act on the newest popup only.
                activity.popupWindow = new PopupWindow(activity);
                // A non-null background, together with setFocusable and setOutsideTouchable below,
                // lets a touch outside the popup or the back key dismiss it.
                activity.popupWindow.setBackgroundDrawable(new BitmapDrawable());
                View floatView = activity.getLayoutInflater().inflate(R.layout.tregt_dialog_more_setting, null);
                activity.popupWindow.setContentView(floatView);
                LinearLayout llRate = floatView.findViewById(R.id.llRate);
                LinearLayout llShare = floatView.findViewById(R.id.llShare);
                LinearLayout llP = floatView.findViewById(R.id.llP);
                LinearLayout llMore = floatView.findViewById(R.id.llMore);
                // Each row gets its own listener instance. Actions 0 to 3 map to rate, share,
                // privacy and more-apps.
                llRate.setOnClickListener(new HomeMenuClickListener(activity,0));
                llShare.setOnClickListener(new HomeMenuClickListener(activity,1));
                llP.setOnClickListener(new HomeMenuClickListener(activity,2));
                llMore.setOnClickListener(new HomeMenuClickListener(activity,3));
                activity.popupWindow.setFocusable(true);
                // -2 is WRAP_CONTENT for both width and height, so the popup takes the size of its
                // inflated layout.
                activity.popupWindow.setWindowLayoutMode(-2, -2);
                activity.popupWindow.setOutsideTouchable(true);
                // The popup is anchored below moreSettingLayout, offset 0 px horizontally and 20
                // px down.
                activity.popupWindow.showAsDropDown(activity.moreSettingLayout, 0, 20);
                break;
            }
        }
    }
}
