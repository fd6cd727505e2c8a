/*
 * Full-screen callback for an interstitial that was loaded through an InterstitialLoadCallback.
 * Once the ad is shown, the home activity's interstitialAd is cleared, so the shown ad is not kept
 * for reuse. Both a failure to show and a dismissal open the activity's targetClass, so navigation
 * goes ahead however the ad ends.
 */
package app.handlers;

import android.util.Log;

import adcallback.FullScreenListener;

import app.themes.ActivityUtils;

public final class InterstitialAdCallback extends FullScreenListener {
    public final InterstitialLoadCallback owner;
    public InterstitialAdCallback(final InterstitialLoadCallback owner) {
        super(1);
        this.owner = owner;
    }
    @Override
    public final void onAdShowedFullScreenContent() {
        owner.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
    @Override
    public final void onAdFailedToShowFullScreenContent() {
        Log.d("TAG", "The ad failed to show.");
        ActivityUtils.openActivity(owner.activity.getApplicationContext(),
                owner.activity.targetClass);
    }
    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        ActivityUtils.openActivity(owner.activity.getApplicationContext(),
                owner.activity.targetClass);
    }
}
