/*
 * Checks that ll1 built with 2 returns from a_4 a HandlerThread whose name ends in "Video", and
 * that the thread has not been started.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;

import android.os.HandlerThread;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ll1Test {
    @Test
    public void givesAnUnstartedQueueingThreadNamedForTheTrackType() {
        HandlerThread thread = (HandlerThread) new ll1(2).a_4();
        assertEquals("ExoPlayer:MediaCodecQueueingThread:Video", thread.getName());
        assertEquals(Thread.State.NEW, thread.getState());
    }
}
