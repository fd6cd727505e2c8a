// Stand-in for the Google Mobile Ads SDK's InitializationStatus: the adapters' status map.
package adinit;

import java.util.Map;

public final class InitResult {
    private final Map<String, AdapterInfo> statusMap;

    public InitResult(Map<String, AdapterInfo> statusMap) {
        this.statusMap = statusMap;
    }

    public Map<String, AdapterInfo> getStatusMap() {
        return statusMap;
    }
}
