// Stand-in for the Google Mobile Ads SDK's internal logger.
package support;

import android.util.Log;

public final class AdLog {
    public static void log(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
