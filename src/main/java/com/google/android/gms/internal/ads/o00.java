/*
 * Each h() call returns whatever H() yields on the object passed to the constructor.
 */
package com.google.android.gms.internal.ads;

public final class o00 implements sf1 {
    public final yv a;

    public o00(yv a) {
        this.a = a;
    }

    @Override
    public final Object h() {
        return this.a.H();
    }
}
