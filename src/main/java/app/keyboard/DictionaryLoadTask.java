/*
 * Fills the service's dictionary database from two bundled word arrays on a background thread,
 * then stops the service when the task finishes.
 */
package app.keyboard;

import android.os.AsyncTask;

import com.pelletia.myphotokeyboardapp.DictService;

public final class DictionaryLoadTask extends AsyncTask {
    public final DictService service;
    public String statusMessage;

    public DictionaryLoadTask(DictService service) {
        this.service = service;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        publishProgress(new String[]{"Sleeping..."});
        try {
            statusMessage = "Slept for 1 seconds";
            // Both bundled word lists are written into the dictionary database
            for (int i = 0; i < 7179; i++) {
                // Reads the first 7179 entries, so the array must hold at least that many.
                // Otherwise the catch below ends the load early.
                this.service.dictionaryDb.addWord(DictionaryWords.words[i]);
            }
            for (int i = 0; i < 2944; i++) {
                this.service.dictionaryDb.addWord(ExtraDictionaryWords.words[i]);
            }
            this.service.dictionaryDb.close();
        } catch (Exception e) {
            e.printStackTrace();
            statusMessage = e.getMessage();
        }
        // Returns the fixed status text, or the exception message if loading failed; onPostExecute
        // does not use it.
        return statusMessage;
    }

    @Override
    public final void onPostExecute(Object result) {
        try {
            // Runs on the main thread after doInBackground, whether or not the load succeeded.
            this.service.stopSelf();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onPreExecute() {}

    @Override
    public final void onProgressUpdate(Object[] values) {}
}
