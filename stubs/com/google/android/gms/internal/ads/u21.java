// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback: x = failed to load, y = loaded.
package com.google.android.gms.internal.ads;

import adcore.AdLoadError;

public abstract class u21 {
    public abstract void x(AdLoadError error);

    public abstract void y(Object ad);
}
