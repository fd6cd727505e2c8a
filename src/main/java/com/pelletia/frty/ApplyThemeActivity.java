/*
 * Shows a theme preview and saves a bitmap as the keyboard background. onCreate loads the preview
 * from ActivityUtils.backgroundUri with Glide, opens an editor on the "frty" preferences, and
 * sends taps on the apply and back views to ApplyThemeClickListener with codes 0 and 1. applyTheme
 * either shows an offline dialog or starts KeyboardInitTask on ActivityUtils.themeUrl. saveBitmap
 * writes a PNG, asks the media scanner to index it, and commits the file URI together with reset
 * background settings. The static instance and savedImageUri let other classes reach the live
 * screen and the last target file.
 */
package com.pelletia.frty;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.handlers.ApplyThemeClickListener;
import app.handlers.MediaScanListener;
import app.themes.ActivityUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelletia.neoledkeyboard.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import tasks.KeyboardInitTask;

import app.dialogs.CancelClickListener;

public class ApplyThemeActivity extends AppCompatActivity {
    /**
     * Set to the newest screen in onCreate and never cleared, so it still points at a finished
     * screen until another one is created.
     */
    public static ApplyThemeActivity instance;
    /**
     * Cleared at the start of saveBitmap, then set to the target file's URI before the PNG is
     * written.
     */
    public static Uri savedImageUri;
    public ImageView backButton;
    public ImageView animationView;
    public ShapeableImageView thumbView;
    public LinearLayout applyLayout;
    public ProgressDialog progressDialog;
    /**
     * Created in onCreate, so saveBitmap must not run before onCreate has finished.
     */
    public SharedPreferences.Editor prefsEditor;

    /**
     * Any exception in the steps below, including a null download directory or a failed write,
     * ends in the outer catch. That catch shows the failure toast, and no preference is changed.
     */
    public void saveBitmap(Bitmap bitmap) {
        try {
            savedImageUri = null;
            // getExternalFilesDir returns an app-specific folder that needs no storage permission.
            // It can return null when shared storage is unavailable, and directory.getPath() then
            // throws.
            File directory = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            String directoryPath = directory.getPath();
            Calendar calendar = Calendar.getInstance();
            System.out.println("Current time => " + calendar.getTime());
            // The name has second resolution and contains a space and colons. Two saves within the
            // same second produce the same name, so FileOutputStream truncates and overwrites the
            // first file.
            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String formattedDate = dateFormatter.format(calendar.getTime());
            File imageFile = new File(directoryPath, formattedDate + ".png");
            savedImageUri = Uri.fromFile(imageFile);
            // A failed open or write is logged and handed to the catch below, so the preferences
            // keep the earlier background.
            try {
                FileOutputStream outputStream = new FileOutputStream(imageFile);
                // PNG is lossless, so the quality value 100 has no effect. compress reports
                // failure by returning false, not by throwing, which is why the result is checked
                // after close.
                boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.close();
                if (!written) {
                    throw new IOException("The theme was not written to " + imageFile);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                throw exception;
            }
            // Indexing is best effort: if it fails, the exception is swallowed and the preferences
            // below are still saved.
            try {
                String[] filesToScan = new String[]{imageFile.getAbsolutePath()};
                MediaScannerConnection.scanFile(getApplicationContext(), filesToScan, null, new MediaScanListener(0));
                // The broadcast is a second request for the scanner to pick up the same file, sent
                // after the MediaScannerConnection call.
                Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                Uri fileUri = Uri.parse(imageFile.toString());
                scanIntent.setData(fileUri);
                sendBroadcast(scanIntent);
            } catch (Exception ignored) {
            }
            // Storing bg_uri zeroes the theme, colour, blur and dark transparency settings, so
            // this image is the only active background. commit() writes synchronously, so the
            // values are stored before the success toast appears.
            prefsEditor.putString("bg_uri", savedImageUri.toString());
            prefsEditor.putInt("theme_bg", 0);
            prefsEditor.putInt("bg_color", 0);
            prefsEditor.putInt("pose_blur_bg", 0);
            prefsEditor.putInt("dark_bg_transparancy", 0);
            prefsEditor.putInt("noen_anim_pos", ActivityUtils.neonAnimPos);
            prefsEditor.commit();
            Toast.makeText(getApplicationContext(), "Apply Theme Successfully...", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Theme not saved...Please try again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Online state is checked before any work starts. If the device is offline, only a dismissable
     * alert is shown, and its OK button is handled by CancelClickListener with code 3.
     */
    public void applyTheme() {
        boolean isOnline = ActivityUtils.isOnline(getApplicationContext());
        if (!isOnline) {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Please try to connect Internet");
                builder.setCancelable(true);
                builder.setPositiveButton("Ok", new CancelClickListener(3, this));
                builder.create().show();
            } catch (Exception e) {
            }
        } else {
            // The dialog is only configured and stored in the field here; show() is not called in
            // this method.
            progressDialog = new ProgressDialog(this);
            progressDialog.setIndeterminate(true);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setTitle("Applying Theme");
            progressDialog.setMessage("Please wait");
            progressDialog.setCanceledOnTouchOutside(false);
            KeyboardInitTask downloadImageFileTask = new KeyboardInitTask(ApplyThemeActivity.this);
            URL[] urls = new URL[1];
            URL themeUrl = null;
            // If ActivityUtils.themeUrl is malformed, the exception is printed, themeUrl stays
            // null, and the task still runs with a one-element array holding null.
            try {
                themeUrl = new URL(ActivityUtils.themeUrl);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            urls[0] = themeUrl;
            downloadImageFileTask.execute(urls);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_theme);
        // instance and prefsEditor are assigned before any click listener is attached, so both
        // already exist when a tap is handled.
        instance = this;
        SharedPreferences prefs = getSharedPreferences("frty", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        backButton = findViewById(R.id.iv_back);
        animationView = findViewById(R.id.iv_animation);
        thumbView = findViewById(R.id.iv_kbd_thumb);
        applyLayout = findViewById(R.id.ll_apply_theme);

        // If loading or starting the rotate animation fails, the error is ignored and the screen
        // still opens.
        try {
            Animation rotateAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
            animationView.startAnimation(rotateAnimation);
        } catch (Exception ignored) {
        }

        applyLayout.setOnClickListener(new ApplyThemeClickListener(this, 0));
        backButton.setOnClickListener(new ApplyThemeClickListener(this, 1));

        // Resource id 0 clears any earlier drawable before Glide starts its asynchronous load.
        thumbView.setImageResource(0);
        Uri uri = Uri.parse(ActivityUtils.backgroundUri);
        RequestManager glideManager = Glide.with(this);
        // DiskCacheStrategy.ALL caches both the source and the resized result. override(800, 500)
        // decodes to that pixel size no matter how large the view is.
        RequestBuilder imageRequest = (RequestBuilder) glideManager.asDrawable().load(uri).diskCacheStrategy(DiskCacheStrategy.ALL);
        imageRequest = (RequestBuilder) imageRequest.override(800, 500);
        imageRequest.into(thumbView);
    }

    /**
     * Request code 1 retries applyTheme only if the first grant result is 0, which is
     * PERMISSION_GRANTED. An empty result array, such as from a cancelled request, shows the
     * toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                applyTheme();
            } else {
                Toast.makeText(getApplicationContext(), "Try Again...Please Allow Permission to Set theme in Keyboard", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
