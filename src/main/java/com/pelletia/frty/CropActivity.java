/*
 * Shows PhotoActivity.selectedUri in a crop view whose frame is locked to a 7:6 shape. Taps on the
 * back and next views go to CropClickListener with codes 0 and 1. cropView and a prepared but
 * unshown progressDialog are public fields, so other classes can reach them.
 */
package com.pelletia.frty;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import app.handlers.CropClickListener;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.theartofdev.edmodo.cropper.CropOverlayView;
import com.pelletia.neoledkeyboard.R;

import androidx.appcompat.app.AppCompatActivity;

public class CropActivity extends AppCompatActivity {
    public ImageView backButton;
    public CropImageView cropView;
    public Button nextButton;
    public ProgressDialog progressDialog;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        backButton = findViewById(R.id.iv_back);
        nextButton = findViewById(R.id.iv_next);

        // The dialog is built here with a 0 to 100 range and starting progress 1. Back press can
        // cancel it, but a touch outside cannot.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Applying Crop Image");
        progressDialog.setProgress(1);
        progressDialog.setMax(100);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);

        CropImageView imageView = findViewById(R.id.cropImageView);
        cropView = imageView;
        CropOverlayView overlayView = imageView.k;
        // 7 by 6 combined with setFixedAspectRatio(true) lets the user move and resize the frame
        // but not change its 7:6 shape.
        overlayView.setAspectRatioX(7);
        overlayView.setAspectRatioY(6);
        imageView.setFixedAspectRatio(true);

        // PhotoActivity.selectedUri must be set before this screen starts; it is decoded
        // asynchronously.
        cropView.setImageUriAsync(PhotoActivity.selectedUri);

        backButton.setOnClickListener(new CropClickListener(this, 0));
        nextButton.setOnClickListener(new CropClickListener(this, 1));
    }
}
