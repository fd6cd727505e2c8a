/*
 * Dispatches taps on the crop screen by action. Action 0 acts as a back press. Action 1, and any
 * other value, shows the activity's progress dialog and then posts follow-up work to run 100 ms
 * later.
 */
package app.handlers;

import android.os.Handler;
import android.view.View;

import androidx.activity.i_2;

import com.pelletia.frty.CropActivity;

public final class CropClickListener implements View.OnClickListener {
    public final int action;
    public final CropActivity activity;
    public CropClickListener(final CropActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0:
            {
                activity.onBackPressed();
                break;
            }
            case 1:
            default:
            {
                activity.progressDialog.show();
                // Handler() with no argument binds to the calling thread's looper. Clicks arrive
                // on the main thread, so the posted task runs there after the 100 ms delay, once
                // the dialog has been shown.
                new Handler().postDelayed(new i_2(23, this), 100);
                break;
            }
        }
    }
}
