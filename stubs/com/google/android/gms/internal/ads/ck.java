// Stand-in for the Google Mobile Ads SDK's loaded interstitial: show() reports shown, then dismissed,
// to the callback registered on its binder c.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import adinterstitial.InterstitialHandle;

import adremote.ContentCallbackAdapter;
import adremote.ContentCallbackBinder;

public final class ck extends InterstitialHandle {
    public final ContentCallbackBinder c = new ContentCallbackBinder();

    @Override
    public void show(Activity activity) {
        ContentCallbackAdapter callback = c.callback;
        if (callback != null) {
            callback.listener.onAdShowedFullScreenContent();
            callback.listener.onAdDismissedFullScreenContent();
        }
    }
}
