// Stand-in for the Google Mobile Ads SDK's wrapper of a FullScreenContentCallback.
package adremote;

import adcallback.FullScreenListener;

public final class ContentCallbackAdapter {
    public final FullScreenListener listener;

    public ContentCallbackAdapter(FullScreenListener listener) {
        this.listener = listener;
    }
}
