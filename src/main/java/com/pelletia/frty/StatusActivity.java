package com.pelletia.frty;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.CategoryAddListener;
import app.ui.StatusListAdapter;

import app.util.DatabaseHelper;
import com.pelletia.neoledkeyboard.R;

import java.util.ArrayList;

/**
 * The saved status texts (the "category" table) that the keyboard offers as messages.
 */
public class StatusActivity extends AppCompatActivity {

    /**
     * Set in onCreate. loadStatuses is static and fills the list of this instance.
     */
    public static StatusActivity instance;
    public static DatabaseHelper dbHelper;
    public EditText statusInput;
    public ListView statusList;

    /**
     * Reads the table newest first, the order the keyboard shows, and rebuilds the list.
     */
    public static void loadStatuses() {
        ArrayList statusIds = new ArrayList();
        ArrayList statusNames = new ArrayList();
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery("select * from category order by cat_id desc", null);
        while (cursor.moveToNext()) {
            statusIds.add(cursor.getInt(0));
            statusNames.add(cursor.getString(1));
        }
        cursor.close();
        instance.statusList.setAdapter(new StatusListAdapter(instance, statusIds, statusNames));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status);
        instance = this;
        dbHelper = new DatabaseHelper(getApplicationContext(), 1);

        statusInput = findViewById(R.id.edt_status);
        statusList = findViewById(R.id.lv_status);
        ImageView backButton = findViewById(R.id.iv_back);
        LinearLayout addButton = findViewById(R.id.ll_add_status);
        backButton.setOnClickListener(new CategoryAddListener(this, 0));
        addButton.setOnClickListener(new CategoryAddListener(this, 1));

        loadStatuses();
    }
}
