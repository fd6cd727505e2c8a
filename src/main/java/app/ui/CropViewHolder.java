/*
 * Wraps one view as a CropTarget; the no-argument constructor leaves the view null for callers to
 * set.
 */
package app.ui;

import android.view.View;

import com.theartofdev.edmodo.cropper.CropImageView;

import crop.CropTarget;

public final class CropViewHolder implements CropTarget {
    public View view;


    public CropViewHolder(CropImageView view) {
        this.view = view;
    }

    public CropViewHolder() {
    }
}
