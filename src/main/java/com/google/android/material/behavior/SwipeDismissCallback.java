/*
 * Drag callback for SwipeDismissBehavior, driven by that behavior's ViewDragHelper. onViewCaptured
 * records the pointer id and the child's starting left edge in originalLeft. The clamp, fade and
 * release logic all measure against that edge. activePointerId returns to -1 on release, so
 * tryCaptureView will accept any pointer for the next drag. When settling starts after release, a
 * SettleRunnable carrying the chosen outcome is posted on the next animation frame.
 */
package com.google.android.material.behavior;

import android.view.View;
import android.view.ViewParent;

import behavior.SettleRunnable;

import com.google.android.material.behavior.SwipeDismissBehavior;

import androidx.customview.widget.ViewDragHelper;

import androidx.core.view.ViewCompat;

/*
 * Drag callback of the swipe-dismiss behavior:
 * 1) remembers where the view was captured
 * 2) fades the view out with the swipe distance
 * 3) on release settles the view dismissed or back in place
 */
public final class SwipeDismissCallback extends ViewDragHelper.Callback {

    public final SwipeDismissBehavior swipeBehavior;

    /**
     * -1 means that no pointer owns the view.
     */
    public int activePointerId = -1;
    public int originalLeft;

    public SwipeDismissCallback(final SwipeDismissBehavior swipeBehavior) {
        super();
        this.swipeBehavior = swipeBehavior;
    }

    @Override
    public final void onViewCaptured(final View child, final int activePointerId) {
        this.activePointerId = activePointerId;
        originalLeft = child.getLeft();

        final ViewParent parent = child.getParent();
        if (parent != null) {
            // Stops ancestors such as scrolling containers from intercepting the gesture while the
            // view is being dragged.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public final void onViewDragStateChanged(final int state) {
        swipeBehavior.getClass();
    }

    @Override
    public final void onViewPositionChanged(final View child, final int left, final int top, final int dx, final int dy) {
        final float startAlphaSwipeDistance;
        final float alphaStartSwipeDistance
                = (startAlphaSwipeDistance = child.getWidth() * swipeBehavior.alphaStartSwipeDistance);
        final float alphaEndSwipeDistance = child.getWidth() * swipeBehavior.alphaEndSwipeDistance;
        // Distance from originalLeft counts in either direction. For example, width 400 with start
        // 0.1 and end 0.6 gives 40 and 240 px, so a 140 px swipe sets alpha to 1 - (100 / 200) =
        // 0.5.
        final float swipeDistance = Math.abs(left - originalLeft);
        if (swipeDistance <= startAlphaSwipeDistance)
            child.setAlpha(1.0F);
        else {
            if (swipeDistance >= alphaEndSwipeDistance) {
                child.setAlpha(0.0F);
                return;
            }
            // Between the start and end distances, alpha falls linearly from 1 to 0.
            child.setAlpha(
                    Math.min(
                            Math.max(0.0F,
                                    1.0F- ((swipeDistance - alphaStartSwipeDistance)
                                    / (alphaEndSwipeDistance - alphaStartSwipeDistance))),
                            1.0F));
        }
    }

    @Override
    public final void onViewReleased(final View child, final float xvel, final float vel) {
        activePointerId = -1;
        final int childWidth = child.getWidth();
        final boolean shouldDismiss;
        // A nonzero horizontal velocity is judged by direction alone in svtDetector. Only a
        // release at zero velocity falls back to the distance test.
        if (xvel != 0.0F) {
            shouldDismiss = svtDetector(
                    child, xvel);
        }
        else {
            final int oBound = child.getLeft() - originalLeft;
            final int bDist = Math.round(child.getWidth() * swipeBehavior.dragDismissThreshold);
            // For example, width 400 with a threshold of 0.5 rounds to 200, so a release 200 px or
            // more from originalLeft dismisses the view.
            shouldDismiss = Math.abs(oBound) >= bDist;
        }

        final int targetLeft;
        final boolean isDismissed;
        if (shouldDismiss) {
            // A leftward fling, or a view that sits left of its start, is sent one full width to
            // the left. Otherwise it is sent one width to the right.
            targetLeft = xvel < 0 || child.getLeft() < originalLeft ? originalLeft - childWidth : originalLeft + childWidth;
            isDismissed = true;
        }
        else {
            targetLeft = originalLeft;
            isDismissed = false;
        }

        // settleCapturedViewAt returns true while movement remains. Only in that case is the
        // SettleRunnable posted, carrying isDismissed.
        if (swipeBehavior.viewDragHelper.settleCapturedViewAt(
                targetLeft,
                child.getTop())) {
            final SettleRunnable settleRunnable = new SettleRunnable(swipeBehavior, child, isDismissed);
            ViewCompat.postOnAnimation(child, settleRunnable);
        }
    }

    @Override
    public final boolean tryCaptureView(final View child, final int action) {
        // Capture is allowed when no pointer is recorded or the same pointer is back, and only if
        // the behavior accepts this child.
        return (activePointerId == -1
                || activePointerId == action)
                && swipeBehavior.canSwipeDismissView(child);
    }

    @Override
    public final int clampViewPositionHorizontal(final View child, final int left, final int dx) {
        final int nMinX;
        final int nMaxX;
        // Layout direction 1 is right-to-left, which swaps which side modes 0 and 1 may move
        // toward.
        final boolean isRTL = ViewCompat.getLayoutDirection(child) == 1;
        // Mode 0 allows movement toward the end side and mode 1 toward the start side. Any other
        // mode allows both, each up to one full width from originalLeft.
        switch (swipeBehavior.swipeDirection) {
            case 0 :
                if (isRTL) {
                    nMinX = originalLeft - child.getWidth();
                    nMaxX = originalLeft;
                }
                else
                {
                    nMinX = originalLeft;
                    nMaxX = originalLeft + child.getWidth();
                }
                break;
            case 1 :
                if (isRTL)
                {
                    nMinX = originalLeft;
                    nMaxX = originalLeft + child.getWidth();
                }
                else
                {
                    nMinX = originalLeft - child.getWidth();
                    nMaxX = originalLeft;
                }
                break;
            default :
                nMinX = originalLeft - child.getWidth();
                nMaxX = originalLeft + child.getWidth();
                break;
        }

        // For example, with originalLeft 0, width 300 and mode 0 in left-to-right layout, a
        // requested left of -50 clamps to 0 and one of 350 clamps to 300.
        return Math.min(Math.max(nMinX, left),
                nMaxX);
    }

    @Override
    public final int clampViewPositionVertical(final View child, final int top, final int dy) {
        // Returning the current top locks the view against vertical movement.
        return child.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(final View child) {
        // A positive range tells the helper that this view can be dragged horizontally.
        return child.getWidth();
    }


    /* Returns true when the horizontal fling velocity points in a direction
     * that the behavior's swipe direction setting allows dismissing to.
     */
    private final boolean svtDetector(final View child, final float xVelocity) {
        final boolean dismiss;
        final boolean isRtl = ViewCompat.getLayoutDirection(child) == 1;
        // Mode 2 dismisses on a fling in either direction. Modes 0 and 1 dismiss only for the
        // velocity sign that matches their clamp side, flipped under right-to-left layout. Any
        // other mode never dismisses on a fling.
        if (swipeBehavior.swipeDirection == 2) {
            dismiss = true;
        }
        else {
            if (swipeBehavior.swipeDirection != 0) {
                if (swipeBehavior.swipeDirection != 1) {
                    return false;
                }
                dismiss = isRtl ? xVelocity > 0F : xVelocity < 0F;
            }
            else {
                dismiss = isRtl ? xVelocity < 0F : xVelocity > 0F;
            }
        }
        return dismiss;
    }

    /**
     * The behavior's drag helper, for the settle runnable SettleRunnable, which lives outside this package.
     */
    public static ViewDragHelper dragHelper(final SwipeDismissBehavior behavior) {
        return behavior.viewDragHelper;
    }
}
