/*
 * Holds a status row's title and delete button for StatusListAdapter.
 */
package app.ui;

import android.widget.ImageView;
import android.widget.TextView;

public final class StatusItemHolder {

    public TextView title;
    public ImageView deleteButton;
}
