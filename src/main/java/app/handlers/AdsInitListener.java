/*
 * Reacts to the ad SDK finishing initialization by logging each adapter's status and then starting
 * an ad load for the activity that created the listener. The action picks the branch. Action 0
 * expects a HomeActivity and requests an interstitial, whose result goes to an
 * InterstitialLoadCallback. Any other value expects a PhotoActivity and loads a banner into its
 * adView. Both branches build the request with a RequestConfig of 20.
 */
package app.handlers;

import android.util.Log;

import adcore.AdLoadRequest;

import adinit.AdapterInfo;
import adinit.InitListener;
import adinit.InitResult;

import adinterstitial.InterstitialHandle;

import com.pelletia.frty.HomeActivity;
import com.pelletia.frty.PhotoActivity;

import androidx.appcompat.app.AppCompatActivity;
import compatui.RequestConfig;

import java.util.Map;

/**
 * target must be the activity type that matches action, because each branch casts it and a
 * mismatch throws ClassCastException.
 */
public final class AdsInitListener implements InitListener {
    public final int action;
    public final AppCompatActivity target;
    public AdsInitListener(final AppCompatActivity target, final int action) {
        this.action = action;
        this.target = target;
    }
    @Override
    public final void onInitializationComplete(final InitResult initStatus) {
        switch (action) {
            case 0:
            {
                // Each adapter is looked up by its name from the key set, and its description and
                // latency are logged under the tag MyApp.
                final Map<String, AdapterInfo> statusMap = initStatus.getStatusMap();
                for (final String adapterClass : statusMap.keySet()) {
                    final AdapterInfo status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // The cast succeeds only when the listener was built with a HomeActivity and
                // action 0.
                final HomeActivity activity = (HomeActivity) target;
                final AdLoadRequest adRequest = new AdLoadRequest(new RequestConfig(20));
                // The ad unit id comes from a string resource. The load outcome arrives later on
                // InterstitialLoadCallback, which stores the ad on this activity.
                InterstitialHandle.load(
                        activity,
                        activity.getResources().getString(com.pelletia.neoledkeyboard.R.string.interestial_ad1),
                        adRequest,
                        new InterstitialLoadCallback(activity)
                );
                break;
            }
            default:
            {
                final Map<String, AdapterInfo> statusMap = initStatus.getStatusMap();
                for (final String adapterClass : statusMap.keySet()) {
                    final AdapterInfo status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Every action other than 0 ends up here, so the target must be a PhotoActivity
                // whose adView is already assigned.
                final PhotoActivity activity = (PhotoActivity) target;
                final AdLoadRequest adRequest1 = new AdLoadRequest(new RequestConfig(20));
                activity.adView.loadAd(adRequest1);
                break;
            }
        }
    }
}
