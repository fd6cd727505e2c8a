// Stand-in for the ad SDK's app-set-ID store: holds the Context whose preferences androidx.activity.i_2 (kind 21) clears.
package p4;

import android.content.Context;

public final class f_2 {
    public final Context a;

    public f_2(Context a) {
        this.a = a;
    }
}
