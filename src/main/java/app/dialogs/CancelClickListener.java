package app.dialogs;

import android.content.DialogInterface;

/**
 * Negative or "Ok" button of the app's dialogs. Every kind (3 apply theme, 4 photo colour,
 * 5 settings colour) only closes the dialog.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {

    public CancelClickListener(int kind, Object target) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
