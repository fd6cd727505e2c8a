// Stand-in for the Google Mobile Ads SDK's AdRequest.Builder.
package compatui;

public final class RequestConfig {
    public RequestConfig(int i) {
    }
}
