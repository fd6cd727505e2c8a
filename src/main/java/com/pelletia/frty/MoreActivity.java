/*
 * Shows four option rows and sends each tap to MoreClickListener with its own code from 0 to 3.
 * Back press runs the default behaviour and then finish().
 */
package com.pelletia.frty;

import android.os.Bundle;
import android.widget.RelativeLayout;

import handlers.MoreClickListener;

import com.pelletia.neoledkeyboard.R;

import androidx.appcompat.app.AppCompatActivity;

public class MoreActivity extends AppCompatActivity {

  public RelativeLayout moreAppsLayout;
  public RelativeLayout rateLayout;
  public RelativeLayout shareLayout;
  public RelativeLayout privacyLayout;

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_more);

    moreAppsLayout = findViewById(R.id.rl_more_apps);
    rateLayout = findViewById(R.id.rl_rate_us);
    shareLayout = findViewById(R.id.rl_share_app);
    privacyLayout = findViewById(R.id.rl_pp);

    moreAppsLayout.setOnClickListener(new MoreClickListener(this, 0));
    rateLayout.setOnClickListener(new MoreClickListener(this, 1));
    shareLayout.setOnClickListener(new MoreClickListener(this, 2));
    privacyLayout.setOnClickListener(new MoreClickListener(this, 3));
  }
}
