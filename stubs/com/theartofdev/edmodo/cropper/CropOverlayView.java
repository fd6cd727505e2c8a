// Stand-in for the Android Image Cropper library's CropOverlayView: draws the crop frame, the largest
// centred region of the shown image at aspectRatioX:aspectRatioY, and shades the rest.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/**
 * Shades everything outside the crop frame; unlike the library's overlay, it handles no touches,
 * so the frame is never dragged or resized.
 */
public class CropOverlayView extends View {
    int aspectRatioX = 1;
    int aspectRatioY = 1;
    boolean fixed;
    Bitmap image;
    private final Paint shade = new Paint();
    private final Paint border = new Paint();

    public CropOverlayView(Context context) {
        super(context);
        shade.setColor(0x99000000);
        border.setColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /**
     * Zero or negative ratios are accepted here, unlike the library, which throws
     * IllegalArgumentException; with a fixed ratio, a zero can make frame divide by zero.
     */
    public void setAspectRatioX(int x) {
        aspectRatioX = x;
        invalidate();
    }

    public void setAspectRatioY(int y) {
        aspectRatioY = y;
        invalidate();
    }

    /** The crop frame inside a width x height image. */
    Rect frame(int width, int height) {
        if (!fixed) {
            return new Rect(0, 0, width, height);
        }
        int frameWidth = width;
        int frameHeight = (int) ((long) width * aspectRatioY / aspectRatioX);
        if (frameHeight > height) {
            frameHeight = height;
            frameWidth = (int) ((long) height * aspectRatioX / aspectRatioY);
        }
        int left = (width - frameWidth) / 2;
        int top = (height - frameHeight) / 2;
        return new Rect(left, top, left + frameWidth, top + frameHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image == null) {
            return;
        }
        // The image is shown centred and scaled to fit, as the ImageView beneath draws it.
        float scale = Math.min(getWidth() / (float) image.getWidth(), getHeight() / (float) image.getHeight());
        float offsetX = (getWidth() - image.getWidth() * scale) / 2;
        float offsetY = (getHeight() - image.getHeight() * scale) / 2;
        Rect frame = frame(image.getWidth(), image.getHeight());
        float left = offsetX + frame.left * scale;
        float top = offsetY + frame.top * scale;
        float right = offsetX + frame.right * scale;
        float bottom = offsetY + frame.bottom * scale;
        canvas.drawRect(0, 0, getWidth(), top, shade);
        canvas.drawRect(0, bottom, getWidth(), getHeight(), shade);
        canvas.drawRect(0, top, left, bottom, shade);
        canvas.drawRect(right, top, getWidth(), bottom, shade);
        canvas.drawRect(left, top, right, bottom, border);
    }
}
