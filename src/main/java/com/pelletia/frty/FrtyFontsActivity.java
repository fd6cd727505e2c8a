/*
 * Sets up the font editor screen. Its EditText starts with "Neon" and reports edits to
 * TextChangeWatcher with code 3, and taps on the back view go to ItemClickListener with code 4.
 * The list view and an empty item list are prepared, and further work is posted as an i_2 with
 * code 25 to run 100 ms after onCreate. The static instance and fontName let other classes read
 * the live screen and the current font text.
 */
package com.pelletia.frty;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.activity.i_2;
import app.listeners.TextChangeWatcher;

import app.themes.ActivityUtils;
import app.ui.StatusListAdapter;

import com.pelletia.neoledkeyboard.R;

import androidx.appcompat.app.AppCompatActivity;
import app.listeners.ItemClickListener;

import java.util.ArrayList;

public class FrtyFontsActivity extends AppCompatActivity {

  public static FrtyFontsActivity instance;
  public EditText fontEdit;
  public ListView fontList;
  public StatusListAdapter adapter;
  public ArrayList fontItems;
  /**
   * Reset to "Neon" on every onCreate, before the edit field is filled, so an earlier value never
   * survives into a new screen.
   */
  public static String fontName = "";

  @Override
  public void onBackPressed() {
    // Back does not call super; it opens HomeActivity through ActivityUtils.openActivity with the
    // application context.
    Context context = getApplicationContext();
    Class toClass = HomeActivity.class;
    ActivityUtils.openActivity(context, toClass);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_frty_fonts);

    instance = this;
    ImageView backButton;
    fontName = "Neon";

    backButton = findViewById(R.id.iv_back);
    backButton.setOnClickListener(new ItemClickListener(4, this));

    fontEdit = findViewById(R.id.edt_font);
    fontEdit.setText(fontName);
    fontEdit.addTextChangedListener(new TextChangeWatcher(this, 3));

    fontList = findViewById(R.id.list_font_editor);
    fontItems = new ArrayList();
    fontItems.clear();
    Handler handler = new Handler();
    // Posted rather than run at once, so it runs on the main thread after onCreate returns.
    i_2 runnable = new i_2(25, this);
    Runnable runnableObject = runnable;
    long delayMillis = 100;
    handler.postDelayed(runnableObject, delayMillis);
  }
}
