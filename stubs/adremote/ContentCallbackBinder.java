// Stand-in for the Google Mobile Ads SDK's remote ad binder: holds the full-screen callback.
package adremote;

import android.os.RemoteException;

public final class ContentCallbackBinder {
    public ContentCallbackAdapter callback;

    public void setContentCallback(ContentCallbackAdapter callback) throws RemoteException {
        this.callback = callback;
    }
}
