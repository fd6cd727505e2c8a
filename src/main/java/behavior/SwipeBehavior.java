/*
 * Tracks a vertical drag by one active pointer inside a CoordinatorLayout. onInterceptTouchEvent
 * and onTouchEvent share the pointer id, the dragging flag, the last y, the touch slop and an
 * optional velocity tracker. The value -1 marks "no pointer" and "slop not yet read".
 */
package behavior;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import support.ViewSupport;

public abstract class SwipeBehavior extends CoordinatorLayout.Behavior<View> {
    public int activePointerId;
    public boolean dragging;
    public int lastY;
    public int touchSlop;
    public VelocityTracker velocityTracker;

    public SwipeBehavior() {
        // -1 means no pointer is tracked and the touch slop has not been read.
        this.activePointerId = -1;
        this.touchSlop = -1;
    }

    /**
     * Starts with the same -1 defaults as the no-argument constructor.
     */
    public SwipeBehavior(int i) {
        this.activePointerId = -1;
        this.touchSlop = -1;
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, View view, MotionEvent event) {
        // The slop is read once, here, because it needs a Context from the layout.
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(coordinatorLayout.getContext()).getScaledTouchSlop();
        }
        // While dragging, intercept a move once it passes the touch slop
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && this.dragging) {
            int activePointerId = this.activePointerId;
            if (activePointerId == -1) {
                return false;
            }
            int pointerIndex = event.findPointerIndex(activePointerId);
            if (pointerIndex == -1) {
                return false;
            }
            int y = (int) event.getY(pointerIndex);
            // With a slop of 8 and lastY of 100, a y of 109 moves 9, so the move is intercepted
            // and lastY becomes 109. A y of 108 moves only 8 and falls through.
            if (Math.abs(y - this.lastY) > this.touchSlop) {
                this.lastY = y;
                return true;
            }
        }
        // Events other than down are added to the tracker if one exists and are never intercepted.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            VelocityTracker velocityTracker = this.velocityTracker;
            if (velocityTracker != null) {
                velocityTracker.addMovement(event);
            }
            return false;
        }
        // A new gesture starts with no active pointer.
        this.activePointerId = -1;
        event.getX();
        event.getY();
        // does not return normally
        ViewSupport.onDown(view);
        throw null;
    }

    @Override
    public final boolean onTouchEvent(CoordinatorLayout coordinatorLayout, View view, MotionEvent event) {
        int actionMasked = event.getActionMasked();
        // Defaults to index 1, the pointer that remains when the pointer at index 0 lifts.
        int pointerIndex = 1;
        finish: {
            if (actionMasked != MotionEvent.ACTION_UP) {
                if (actionMasked == MotionEvent.ACTION_MOVE) {
                    int movePointerIndex = event.findPointerIndex(this.activePointerId);
                    if (movePointerIndex != -1) {
                        this.lastY = (int) event.getY(movePointerIndex);
                        ViewSupport.onDrag(view);
                        throw null;
                    }
                    return false;
                }
                // Actions other than up, move, cancel and pointer-up, such as down, go straight to
                // the shared tail.
                if (actionMasked != MotionEvent.ACTION_CANCEL) {
                    if (actionMasked != MotionEvent.ACTION_POINTER_UP) {
                        break finish;
                    }
                    // A pointer went up: continue with the other one
                    if (event.getActionIndex() != 0) {
                        // If a pointer other than index 0 lifted, tracking moves to index 0.
                        pointerIndex = 0;
                    }
                    this.activePointerId = event.getPointerId(pointerIndex);
                    // Adding 0.5 before the cast rounds a non-negative y to the nearest pixel; for
                    // example, 12.6 becomes 13.
                    this.lastY = (int) (event.getY(pointerIndex) + 0.5F);
                    break finish;
                }
            } else {
                VelocityTracker velocityTracker = this.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                    // Units of 1000 give the velocity in pixels per second.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    this.velocityTracker.getYVelocity(this.activePointerId);
                    ViewSupport.onDrag(view);
                    throw null;
                }
            }

            // Cancel, and up when there is no tracker, end the drag. The tracker is
            // recycled and then nulled so it is not used after recycling.
            this.dragging = false;
            this.activePointerId = -1;
            VelocityTracker velocityTracker = this.velocityTracker;
            if (velocityTracker != null) {
                velocityTracker.recycle();
                this.velocityTracker = null;
            }
        }

        // Events that reach this point are added to the tracker if one still exists. After cancel
        // the tracker is null and dragging is false, so false is returned.
        VelocityTracker velocityTracker = this.velocityTracker;
        if (velocityTracker != null) {
            velocityTracker.addMovement(event);
        }
        return this.dragging;
    }
}
