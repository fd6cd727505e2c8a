// Stand-in for the ad SDK's internal type that o00 forwards to.
package com.google.android.gms.internal.ads;

public interface yv {
    Object H();
}
