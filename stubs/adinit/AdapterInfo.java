// Stand-in for the Google Mobile Ads SDK's AdapterStatus: description and latency of one adapter.
package adinit;

public final class AdapterInfo {
    private final String description;
    private final int latency;

    public AdapterInfo(String description, int latency) {
        this.description = description;
        this.latency = latency;
    }

    public String getDescription() {
        return description;
    }

    public int getLatency() {
        return latency;
    }
}
