// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback.
package adcallback;

public abstract class FullScreenListener {
    public FullScreenListener(int i) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
