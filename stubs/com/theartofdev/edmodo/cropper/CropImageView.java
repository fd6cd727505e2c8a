// Stand-in for the Android Image Cropper library's CropImageView: shows the picked image and crops the
// largest centred region at the overlay's aspect ratio (the whole image when the ratio is not fixed).
package com.theartofdev.edmodo.cropper;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * Shows a picked image under a crop overlay and crops the frame that the overlay computes; unlike
 * the library's view, the user cannot move or resize the crop window, so only the aspect-ratio
 * settings decide the crop.
 */
public class CropImageView extends FrameLayout {
    public final CropOverlayView k;
    private final ImageView imageView;
    private Bitmap bitmap;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        k = new CropOverlayView(context);
        addView(k, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setFixedAspectRatio(boolean fixed) {
        k.fixed = fixed;
        k.invalidate();
    }

    /** Decodes the image off the UI thread, down-sampled to at most 2048 px a side, then shows it. */
    public void setImageUriAsync(final Uri uri) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ContentResolver resolver = getContext().getContentResolver();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    InputStream in = resolver.openInputStream(uri);
                    BitmapFactory.decodeStream(in, null, options);
                    in.close();
                    options.inJustDecodeBounds = false;
                    options.inSampleSize = 1;
                    while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2048) {
                        options.inSampleSize *= 2;
                    }
                    in = resolver.openInputStream(uri);
                    final Bitmap loaded = BitmapFactory.decodeStream(in, null, options);
                    in.close();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            bitmap = loaded;
                            imageView.setImageBitmap(loaded);
                            k.image = loaded;
                            k.invalidate();
                        }
                    });
                } catch (Exception e) {
                    // A failed load is only printed here, unlike the library, which reports the
                    // error to its set-image-URI listener.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        Rect frame = k.frame(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, frame.left, frame.top, frame.width(), frame.height());
    }
}
