package behavior;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

// Hands the coordinator's touch events on to f (intercept) and q (touch).
public abstract class BaseBehavior extends CoordinatorLayout.Behavior<View> {
    public BaseBehavior() {
    }

    public BaseBehavior(int i) {
    }

    public abstract boolean f(CoordinatorLayout coordinatorLayout, View view, MotionEvent event);

    public abstract boolean q(View view, MotionEvent event);

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        return f(parent, child, ev);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        return q(child, ev);
    }
}
