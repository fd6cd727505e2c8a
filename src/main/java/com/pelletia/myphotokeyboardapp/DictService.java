package com.pelletia.myphotokeyboardapp;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.util.DatabaseHelper;

import app.keyboard.DictionaryLoadTask;

/**
 * Loads the bundled word lists into the dictionary table; DictionaryLoadTask stops the service
 * when it is done.
 */
public class DictService extends Service {

    public DatabaseHelper dictionaryDb;

    @Override
    public void onCreate() {
        super.onCreate();
        dictionaryDb = new DatabaseHelper(getApplicationContext(), 1);
        new DictionaryLoadTask(this).execute();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
