// Stand-in for the Google Mobile Ads SDK's InterstitialAd.load: delivers a stand-in ad on the main thread.
package adinterstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adcore.AdLoadRequest;

import com.google.android.gms.internal.ads.ck;
import com.google.android.gms.internal.ads.u21;

import t3.a_2;

public abstract class InterstitialHandle extends a_2 {
    public static void load(Context context, String adUnit, AdLoadRequest request, final u21 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.y(new ck());
            }
        });
    }
}
