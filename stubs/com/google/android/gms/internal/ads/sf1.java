// Stand-in for the ad SDK's internal provider interface that o00 implements.
package com.google.android.gms.internal.ads;

public interface sf1 {
    Object h();
}
