package com.pelletia.myphotokeyboardapp;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.gms.internal.ads.wf0;

import app.keyboard.DictionaryLoadTask;

/**
 * Loads the bundled word lists into the dictionary table; DictionaryLoadTask stops the service
 * when it is done.
 */
public class DictService extends Service {

    public wf0 dictionaryDb;

    @Override
    public void onCreate() {
        super.onCreate();
        dictionaryDb = new wf0(getApplicationContext(), 1);
        new DictionaryLoadTask(this).execute();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
