// Stand-in for the Google Mobile Ads SDK's InterstitialAd type: an ad that can be shown.
package t3;

import android.app.Activity;

public abstract class a_2 {
    public abstract void show(Activity activity);
}
