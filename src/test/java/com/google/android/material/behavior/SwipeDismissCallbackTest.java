/*
 * Drives SwipeDismissCallback with raw touch events on a laid-out 200 × 100 child and checks both
 * outcomes of a horizontal drag. Dragged far enough, the child slides off and is reported to the
 * listener; dragged short of that, it returns. The listener records the dismissed view so the
 * tests can check it.
 */
package com.google.android.material.behavior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SwipeDismissCallbackTest {
    private FrameLayout parent;
    private View child;
    private SwipeDismissBehavior<View> behavior;
    private View dismissed;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(activity);
        child = new View(activity);
        behavior = new SwipeDismissBehavior<>();
        behavior.setListener(new SwipeDismissBehavior.OnDismissListener() {
            @Override
            public void onDismiss(View view) {
                dismissed = view;
            }

            @Override
            public void onDragStateChanged(int state) {
            }
        });
        parent.addView(child, new FrameLayout.LayoutParams(200, 100));
        activity.setContentView(parent);
        // Running the main looper lets layout finish, so the child has its bounds before any
        // touch.
        shadowOf(Looper.getMainLooper()).idle();
        // Swaps in a drag helper on the parent that uses the callback under test.
        behavior.viewDragHelper = ViewDragHelper.create(parent, new SwipeDismissCallback(behavior));
    }

    // Touches go straight to the drag helper (a CoordinatorLayout would cancel the gesture on capture).
    // Drags from x 50 to toX slowly (no fling), lets the settle run out; returns where the child was released.
    private int drag(int toX) {
        long start = SystemClock.uptimeMillis();
        touch(start, MotionEvent.ACTION_DOWN, 50);
        touch(start + 1000, MotionEvent.ACTION_MOVE, toX);
        // Read before the up event, because the release starts a settle that moves the child.
        int releasedAt = child.getLeft();
        touch(start + 2000, MotionEvent.ACTION_UP, toX);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return releasedAt;
    }

    private void touch(long time, int action, int x) {
        // y 50 keeps each touch inside the 100-pixel-tall child; the down time and meta state are
        // 0.
        MotionEvent event = MotionEvent.obtain(0, time, action, x, 50, 0);
        behavior.viewDragHelper.processTouchEvent(event);
        event.recycle();
    }

    @Test
    public void viewDraggedPastThresholdIsDismissed() {
        // Dragging from 50 to 170 moves the child 120 pixels. It then settles at its own width,
        // 200, fully off and transparent.
        assertEquals(120, drag(170));
        assertSame(child, dismissed);
        assertEquals(200, child.getLeft());
        assertEquals(0f, child.getAlpha(), 0f);
    }

    @Test
    public void viewDraggedShortOfThresholdSettlesBack() {
        // Dragging from 50 to 90 moves the child only 40 pixels, so it settles back to 0 at full
        // alpha.
        assertEquals(40, drag(90));
        assertNull(dismissed);
        assertEquals(0, child.getLeft());
        assertEquals(1f, child.getAlpha(), 0f);
    }
}
