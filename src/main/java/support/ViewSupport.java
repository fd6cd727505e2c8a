/*
 * Two static hooks take a view; both return without acting.
 */
package support;

import android.view.View;

public final class ViewSupport {
    public static void onDown(View view) {
    }

    public static void onDrag(View view) {
    }
}
