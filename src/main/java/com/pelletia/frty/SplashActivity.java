package com.pelletia.frty;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.os.Handler;

import androidx.activity.i_2;
import androidx.appcompat.app.AppCompatActivity;

import app.util.DatabaseHelper;
import com.pelletia.myphotokeyboardapp.DictService;
import com.pelletia.neoledkeyboard.R;

public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The bundled word lists are loaded into the dictionary table once, while it is empty.
        DatabaseHelper dbHelper = new DatabaseHelper(getApplicationContext(), 1);
        if (DatabaseUtils.queryNumEntries(dbHelper.getReadableDatabase(), "dictionary") == 0) {
            startService(new Intent(getApplicationContext(), DictService.class));
        }
        dbHelper.close();

        // Kind 29 has no case of its own in i_2, so its default branch runs and opens HomeActivity.
        Handler handler = new Handler();
        i_2 runnable = new i_2(29, this);
        long delayMillis = 2000;
        handler.postDelayed(runnable, delayMillis);
    }
}
