/*
 * Photo background screen. openImagePicker asks for any image with request code 1.
 * onActivityResult sends the picked URI to CropActivity with code 2, and when the crop returns it
 * commits resultUri as the keyboard background with 80 dark transparency. Code 2000 creates the
 * app folder once all-files access is granted. The static instance, selectedUri and resultUri tie
 * the picker, the crop screen and this screen together, and onCreate posts an i_2 with code 27
 * after 20 ms.
 */
package com.pelletia.frty;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.activity.i_2;

import app.handlers.PhotoClickListener;
import app.themes.ActivityUtils;

import com.google.android.gms.ads.AdView;
import com.pelletia.neoledkeyboard.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

public class PhotoActivity extends AppCompatActivity {

    /**
     * selectedUri is set on pick and read by CropActivity. resultUri is read on the crop result,
     * and both are cleared after a successful save.
     */
    static public Uri selectedUri;
    static public Uri resultUri;
    /**
     * Set in onCreate. The static createAppFolder and openImagePicker both dereference it, so
     * calling them before onCreate throws NullPointerException.
     */
    public static PhotoActivity instance;
    public AdView adView;
    public ImageView darkImageView;
    public SeekBar transparencySeekBar;
    public RelativeLayout rootLayout;
    public ProgressDialog progressDialog;
    public LinearLayout topLayout;
    public LinearLayout bottomLayout;
    public ImageView previewView;
    public ImageView sampleView;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    /**
     * Builds the path as the external storage root plus "/" plus the app_name string. mkdirs also
     * creates missing parents, and its result is ignored.
     */
    static public void createAppFolder() {
        String path = Environment.getExternalStorageDirectory().toString();
        ActivityUtils.appFolderName = instance.getResources().getString(R.string.app_name);
        File appFolder = new File(path + "/" + ActivityUtils.appFolderName);
        if (!appFolder.exists()) {
            appFolder.mkdirs();
        }
    }

    /**
     * Request code 1 routes the picked image to the first branch of onActivityResult.
     */
    public static void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        instance.startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1: image picked, hand it to the crop screen; 2: crop done, store it as keyboard background.
        try {
            if (requestCode == 1 && resultCode == RESULT_OK) {
                // A cancelled or empty pick returns early, so the crop screen is never opened.
                if (data == null) {
                    return;
                }

                selectedUri = data.getData();
                Context context = this.getApplicationContext();
                Class nextClass = CropActivity.class;
                Intent intent = new Intent(context, nextClass);
                // Request code 2 routes the crop result to the branch below.
                this.startActivityForResult(intent, 2);
            }
        } catch (NullPointerException e) {
            return;
        }

        // resultUri must be set by other code before the crop screen returns. If it is null,
        // toString() throws, the catch returns early, and no preference or UI is changed.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            try {
                prefsEditor.putString("bg_uri", resultUri.toString());
                prefsEditor.putInt("theme_bg", 0);
                prefsEditor.putInt("bg_color", 0);
                prefsEditor.putInt("pose_blur_bg", 0);
                // 80 is used in three places that must agree: this saved value, the overlay alpha
                // below, and the default when the seek bar reads the value back.
                prefsEditor.putInt("dark_bg_transparancy", 80);
                prefsEditor.commit();
            } catch (NullPointerException e) {
                return;
            }

            try {
                darkImageView.setVisibility(View.VISIBLE);
                // The float cast makes the division floating point: 80 / 100 gives 0.8f, whereas
                // integer division would give 0 and make the overlay invisible.
                darkImageView.setAlpha((float) 80 / 100);
            } catch (Exception e) {
            }

            try {
                // Reads back the value just committed, so the seek bar shows 80. The same default
                // 80 applies if the key is missing.
                int transparancy = prefs.getInt("dark_bg_transparancy", 80);
                transparencySeekBar.setProgress(transparancy);
                // Both URIs are cleared only after a successful save, so a failed crop keeps the
                // last pick.
                resultUri = null;
                selectedUri = null;
                Toast.makeText(instance, "Crop Successfully", Toast.LENGTH_SHORT).show();
            } catch (NullPointerException e) {
                return;
            }
        }

        try {
            // isExternalStorageManager only exists from Android 11 (API 30,
            // Build.VERSION_CODES.R). The version check must come first, or older devices would
            // fail on the call.
            if (requestCode == 2000 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                    Environment.isExternalStorageManager()) {
                createAppFolder();
            }
        } catch (NullPointerException e) {
            return;
        }
    }

    /**
     * getCurrentFocus() returns null when no view has focus; the resulting exception is swallowed,
     * so nothing happens.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE
            );
            View focusedView = getCurrentFocus();
            IBinder windowToken = focusedView.getWindowToken();
            int flags = 0;
            inputManager.hideSoftInputFromWindow(windowToken, flags);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes this screen, and HomeActivity is then opened with the
        // application context.
        super.onBackPressed();

        Class activityClass = HomeActivity.class;
        Context activityContext = this.getApplicationContext();
        ActivityUtils.openActivity(activityContext, activityClass);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photo);

        darkImageView = findViewById(R.id.iv_dark_image);

        // The dialog is built here but not shown; other classes can reach it through the public
        // field.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading Ads");
        progressDialog.setProgress(1);
        progressDialog.setMax(100);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        LayoutInflater.from(this);
        prefs = this.getSharedPreferences("frty", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // Assigned after the preferences are ready, so static helpers that use instance find its
        // editor already set.
        instance = this;

        ImageView backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new PhotoClickListener(this, 0));
        hideKeyboard();

        // Posted for 20 ms later, so it runs on the main thread after onCreate has returned.
        Handler handler = new Handler();
        i_2 runnable = new i_2(27, this);
        Runnable runnableObject = runnable;
        long delayMillis = 20;
        handler.postDelayed(runnableObject, delayMillis);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // Only the first grant result is checked. An empty result array, such as from a
            // cancelled request, shows the retry toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openImagePicker();
            } else {
                Toast.makeText(getApplicationContext(), "Try Again...Please Allow Permission to Set photo in Keyboard", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
