// Stand-in for the Google Mobile Ads SDK's AdRequest: carries nothing, nothing is requested.
package adcore;

import compatui.RequestConfig;

public final class AdLoadRequest {
    public AdLoadRequest(RequestConfig config) {
    }
}
