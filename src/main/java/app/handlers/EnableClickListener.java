/*
 * Routes taps on the keyboard-enable screen by action. Action 0 acts as a back press. Action 1
 * opens the system input-method settings screen. Any other value shows the system picker for
 * choosing the active input method.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.pelletia.frty.EnableActivity;

public final class EnableClickListener implements View.OnClickListener {
    public final int action;
    public final EnableActivity activity;
    public EnableClickListener(final EnableActivity activity, final int action) {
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
            {
                activity.startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
                break;
            }
            default:
            {
                ((InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
                break;
            }
        }
    }
}
