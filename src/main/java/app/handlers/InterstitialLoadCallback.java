/*
 * Receives the outcome of the interstitial load that AdsInitListener starts. On failure, x logs
 * the message and clears the home activity's interstitialAd. On success, y stores the ad there and
 * attaches an InterstitialAdCallback, so later show, failure and dismiss events reach it.
 */
package app.handlers;

import android.os.RemoteException;
import android.util.Log;

import adcore.AdLoadError;

import adinterstitial.InterstitialHandle;

import adremote.ContentCallbackAdapter;
import adremote.ContentCallbackBinder;

import com.google.android.gms.internal.ads.ck;
import com.google.android.gms.internal.ads.u21;
import com.pelletia.frty.HomeActivity;

import support.AdLog;

public final class InterstitialLoadCallback extends u21 {
    public final HomeActivity activity;
    public InterstitialLoadCallback(final HomeActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public final void x(final AdLoadError error) {
        Log.i(activity.logTag, error.message);
        activity.interstitialAd = null;
    }
    @Override
    public final void y(final Object adObj) {
        final InterstitialHandle ad = (InterstitialHandle) adObj;
        activity.interstitialAd = ad;
        Log.i(activity.logTag, "onAdLoaded");
        final InterstitialAdCallback contentCallback = new InterstitialAdCallback(this);
        // The stored ad is recast so that its field c can be read as a ContentCallbackBinder. That
        // binder may be null, in which case no callback is attached.
        final ck loadedAd = (ck) activity.interstitialAd;
        // Hands the full-screen callback to the remote ad when it is connected
        try {
            final ContentCallbackBinder binder = loadedAd.c;
            if (binder != null) {
                binder.setContentCallback(new ContentCallbackAdapter(contentCallback));
            }
        } catch (RemoteException e) {
            // A RemoteException is logged and swallowed. The ad stays stored, but without the
            // full-screen callback.
            AdLog.log("#007 Could not call remote method.", e);
        }
    }
}
