// Stand-in for the Google Mobile Ads SDK's LoadAdError: the failure message.
package adcore;

public final class AdLoadError {
    public String message;
}
