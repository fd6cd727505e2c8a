// Stand-in for the ad SDK's internal supplier interface that ll1 implements.
package com.google.android.gms.internal.ads;

public interface zw0 {
    Object a_4();
}
