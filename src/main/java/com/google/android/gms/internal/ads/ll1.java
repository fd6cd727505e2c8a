/*
 * Supplies a new HandlerThread whose name nl1.f builds from the stored int j and a MediaCodec
 * queueing-thread prefix.
 */
package com.google.android.gms.internal.ads;

import android.os.HandlerThread;

public final class ll1 implements zw0 {
    public final int j;

    @Override
    public final Object a_4() {
        return new HandlerThread(nl1.f(this.j, "ExoPlayer:MediaCodecQueueingThread:"));
    }

    public ll1(int j) {
        this.j = j;
    }
}
