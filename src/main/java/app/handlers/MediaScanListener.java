/*
 * Completion listener for media scanner requests that does nothing. The action argument is
 * accepted but not stored.
 */
package app.handlers;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public MediaScanListener(final int action) {
    }
    // The scan result is not used.
    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
