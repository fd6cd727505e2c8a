// Stand-in for the ad SDK's thread-name helper: the prefix followed by the track type's name.
package com.google.android.gms.internal.ads;

public final class nl1 {
    public static String f(int trackType, String prefix) {
        StringBuilder name = new StringBuilder(prefix);
        if (trackType == 1) {
            name.append("Audio");
        } else if (trackType == 2) {
            name.append("Video");
        } else {
            name.append("Unknown(").append(trackType).append(")");
        }
        return name.toString();
    }
}
