/*
 * Main menu screen. onCreate shows either the keyboard preview or the enable prompt, depending on
 * whether the keyboard is enabled, and sends taps on eight views to HomeMenuClickListener with
 * codes 4 to 11. It starts MobileAds setup when the device is online and the shared
 * ActivityUtils.adCounter is 0. showAdThenNavigate goes to targetClass at once when interstitialAd
 * is null. Otherwise it shows loadingDialog and posts an i_2 with code 26 after one second.
 */
package com.pelletia.frty;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.activity.i_2;

import app.handlers.AdsInitListener;
import app.handlers.HomeMenuClickListener;
import app.themes.ActivityUtils;

import com.google.android.gms.ads.MobileAds;
import com.pelletia.neoledkeyboard.R;

import androidx.appcompat.app.AppCompatActivity;

import t3.a_2;

public class HomeActivity extends AppCompatActivity {

    public final String logTag = "HomeActivity";
    /**
     * Stays null unless another class sets it; showAdThenNavigate uses it to choose between
     * waiting for an ad and going straight to the next screen.
     */
    public a_2 interstitialAd;
    public ProgressDialog loadingDialog;
    public LinearLayout themeLayout;
    public LinearLayout photoLayout;
    public LinearLayout languageLayout;
    public LinearLayout statusLayout;
    public LinearLayout settingsLayout;
    public LinearLayout moreAppsLayout;
    public LinearLayout enableLayout;
    public LinearLayout moreSettingLayout;
    public RelativeLayout previewLayout;
    public PopupWindow popupWindow;
    /**
     * Must be set before showAdThenNavigate runs; it is the destination when no ad is available.
     */
    public Class targetClass;

    /**
     * Back sends the whole task to the background and keeps the menu alive. finish() is used only
     * if that call throws.
     */
    @Override
    public void onBackPressed() {
        try {
            this.moveTaskToBack(true);
        } catch (Exception e) {
            super.onBackPressed();
            this.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setTitle("Loading Ads");
        loadingDialog.setProgress(1);
        loadingDialog.setMax(100);
        loadingDialog.setMessage("Please Wait...");
        loadingDialog.setCanceledOnTouchOutside(false);

        themeLayout = findViewById(R.id.ll_theme);
        photoLayout = findViewById(R.id.ll_photo);
        languageLayout = findViewById(R.id.ll_language);
        statusLayout = findViewById(R.id.ll_status);
        settingsLayout = findViewById(R.id.ll_settings);
        moreAppsLayout = findViewById(R.id.ll_more_apps);
        moreSettingLayout = findViewById(R.id.iv_more_setting);
        enableLayout = findViewById(R.id.ll_enable_keyboard);
        previewLayout = findViewById(R.id.rel_preview);

        // Checked once at creation; this screen does not check again on resume.
        if (ActivityUtils.isKeyboardEnabled(getApplicationContext())) {
            previewLayout.setVisibility(View.VISIBLE);
            enableLayout.setVisibility(View.GONE);
        } else {
            previewLayout.setVisibility(View.GONE);
            enableLayout.setVisibility(View.VISIBLE);
        }

        enableLayout.setOnClickListener(new HomeMenuClickListener(this, 4));
        themeLayout.setOnClickListener(new HomeMenuClickListener(this, 5));
        photoLayout.setOnClickListener(new HomeMenuClickListener(this, 6));
        languageLayout.setOnClickListener(new HomeMenuClickListener(this, 7));
        statusLayout.setOnClickListener(new HomeMenuClickListener(this, 8));
        settingsLayout.setOnClickListener(new HomeMenuClickListener(this, 9));
        moreAppsLayout.setOnClickListener(new HomeMenuClickListener(this, 10));
        moreSettingLayout.setOnClickListener(new HomeMenuClickListener(this, 11));

        // Ads are initialised only on every fourth visit.
        boolean isOnline = ActivityUtils.isOnline(this.getApplicationContext());
        // Both conditions are required. An offline visit when the counter is 0 starts no setup and
        // still advances the counter.
        if (isOnline && ActivityUtils.adCounter == 0) {
            MobileAds.a(this, new AdsInitListener(this, 0));
        }

        // The counter cycles 0, 1, 2, 3, then back to 0 after the fourth increment. So visits 1,
        // 5, 9 and so on are the only visits that can start setup. ActivityUtils is static, so the
        // count lasts as long as the process does.
        ActivityUtils.adCounter++;
        if (ActivityUtils.adCounter == 4) {
            ActivityUtils.adCounter = 0;
        }
    }

    /**
     * When an ad exists, the dialog stays on screen while the i_2 runnable waits 1000 ms. Any
     * exception while posting it is swallowed, which leaves the dialog showing.
     */
    public void showAdThenNavigate() {
        if (interstitialAd != null) {
            loadingDialog.show();
            try {
                Handler handler = new Handler();
                i_2 runnable = new i_2(26, this);
                long delay = 1000;
                handler.postDelayed(runnable, delay);

            } catch (Exception ignored) {
            }
        } else {
            Context context = this.getApplicationContext();
            ActivityUtils.openActivity(context, targetClass);
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }
}
