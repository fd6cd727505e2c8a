package tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.pelletia.frty.ApplyThemeActivity;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads the online theme image for ApplyThemeActivity. The image is fetched and decoded off the
 * UI thread; back on the UI thread the dialog is closed and, when an image arrived, it is saved.
 */
public final class KeyboardInitTask extends AsyncTask<URL, Void, Bitmap> {

    public final ApplyThemeActivity activity;

    public KeyboardInitTask(ApplyThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
        activity.progressDialog.show();
    }

    @Override
    public final Bitmap doInBackground(URL... urls) {
        // A missing URL or a failed download or decode gives null, and nothing is saved.
        try {
            InputStream stream = urls[0].openStream();
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            stream.close();
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final void onPostExecute(Bitmap bitmap) {
        activity.progressDialog.dismiss();
        if (bitmap != null) {
            activity.saveBitmap(bitmap);
        }
    }
}
