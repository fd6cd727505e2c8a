/*
 * Builds and updates a button's layered background: a tinted shape that carries the stroke, a
 * transparent shape under it whose stroke can take the surface color, a ripple, and insets.
 * updateBackground creates these drawables from the stored fields and hands them to the button.
 * The getters then find the shapes again by layer index, and setShapeAppearance and
 * updateStrokeColors change them in place. The layer order depends on the API level, so every
 * getter relies on the exact structure updateBackground builds.
 */
package com.google.android.material.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.pelletia.neoledkeyboard.R;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.ripple.RippleDrawableCompat;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

public final class ButtonBackgroundHelper {
    /**
     * Set once when the class loads. API 21 and up use a RippleDrawable background, and only 21–22
     * rebuild the whole background when the shape changes.
     */
    public static final boolean isLollipopOrLater;
    public static final boolean isLollipopOnly;

    public int insetTop;
    public int insetRight;
    public int insetLeft;
    public int insetBottom;
    /**
     * When true, updateInsets and setShapeAppearance skip rebuilding the background.
     */
    public boolean updatesSuspended;

    public int strokeWidth;
    public ShapeAppearanceModel shapeAppearance;
    public ColorStateList strokeColor;
    public int borderWidth;
    public PorterDuff.Mode backgroundTintMode;
    public ColorStateList backgroundTint;
    public int elevation;
    public Drawable rippleMask;
    public boolean hasRippleMask;
    public boolean isToggled;
    /**
     * When true, the lower shape's stroke uses the theme's colorSurface instead of being
     * transparent.
     */
    public boolean useSurfaceColor;
    public boolean isEnabledState;

    public final MaterialButton button;
    public ColorStateList rippleColor;
    /**
     * Top layer of the last background built: a RippleDrawable on API 21 and up, a plain
     * LayerDrawable below. It stays null until updateBackground runs, and until then every getter
     * returns null.
     */
    public LayerDrawable backgroundLayer;

    static {
        int version = Build.VERSION.SDK_INT;
        isLollipopOrLater = version >= 21;
        isLollipopOnly = (version >= 21) && (version <= 22);
    }

    public ButtonBackgroundHelper(MaterialButton button, ShapeAppearanceModel shapeAppearance) {
        this.useSurfaceColor = false;
        this.updatesSuspended = false;
        this.isToggled = false;
        this.isEnabledState = true;
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    /**
     * Returns the ripple mask shape. Below API 21 it is index 2 of the three-layer stack; on 21
     * and up it is index 1 of the RippleDrawable, which holds the content layer first and the mask
     * second.
     */
    public final Shapeable getInnerShapeDrawable() {
        LayerDrawable layerDrawable = this.backgroundLayer;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            return (Shapeable) (this.backgroundLayer.getNumberOfLayers() > 2
                ? this.backgroundLayer.getDrawable(2)
                : this.backgroundLayer.getDrawable(1));
        }
        return null;
    }

    /**
     * false selects layer 1, the tinted shape with the stroke; true selects layer 0, the
     * transparent shape. On API 21 and up the lookup goes through the ripple's content layer and
     * its InsetDrawable to reach the two-shape LayerDrawable.
     */
    public final MaterialShapeDrawable getShapeDrawable(boolean outer) {
        LayerDrawable layerDrawable = this.backgroundLayer;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            Drawable drawable = isLollipopOrLater
                ? ((LayerDrawable)((InsetDrawable)this.backgroundLayer.getDrawable(0)).getDrawable()).getDrawable(outer ^ true ? 1 : 0)
                : this.backgroundLayer.getDrawable(outer ^ true ? 1 : 0);
            return (MaterialShapeDrawable) drawable;
        }
        return null;
    }

    public final void setShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeAppearance = shapeAppearanceModel;
        // On API 21–22 the background is rebuilt instead of edited. Padding is saved first because
        // replacing the background can reset it to the new drawable's padding.
        if (isLollipopOnly && !this.updatesSuspended) {
            View button = this.button;
            int paddingStart = ViewCompat.getPaddingStart(button);
            int paddingTop = button.getPaddingTop();
            int paddingEnd = ViewCompat.getPaddingEnd(button);
            int paddingBottom = button.getPaddingBottom();
            updateBackground();
            ViewCompat.setPaddingRelative(button, paddingStart, paddingTop, paddingEnd, paddingBottom);
            return;
        }
        // Otherwise each shape already built takes the new model, and missing layers are skipped.
        if (getShapeDrawable(false) != null) {
            getShapeDrawable(false).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getShapeDrawable(true) != null) {
            getShapeDrawable(true).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getInnerShapeDrawable() != null) {
            getInnerShapeDrawable().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    public final void updateInsets(int top, int bottom) {
        View button = this.button;
        int paddingStart = ViewCompat.getPaddingStart(button);
        int paddingTop = button.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(button);
        int paddingBottom = button.getPaddingBottom();
        // The old insets must be read before the fields change, or the padding deltas below would
        // be zero.
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;
        if (!this.updatesSuspended) {
            updateBackground();
        }
        // Padding moves by each inset's change, so the content keeps its place inside the shape.
        // Example: top padding 10, old insetTop 4, new top 6 gives 10 + 6 − 4 = 12.
        ViewCompat.setPaddingRelative(button, paddingStart, paddingTop + top - oldInsetTop, paddingEnd, paddingBottom + bottom - oldInsetBottom);
    }

    public final void updateBackground() {
        Drawable finalDrawable;
        MaterialShapeDrawable strokeDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        strokeDrawable.initializeElevationOverlay(this.button.getContext());
        DrawableCompat.setTintList(strokeDrawable, this.backgroundTint);
        PorterDuff.Mode mode = this.backgroundTintMode;
        if (mode != null) {
            DrawableCompat.setTintMode(strokeDrawable, mode);
        }
        strokeDrawable.setStrokeWidth(this.strokeWidth);
        strokeDrawable.invalidateSelf();
        strokeDrawable.setStrokeColor(this.strokeColor);
        MaterialShapeDrawable fillDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        // Tint 0 makes this lower shape's fill transparent, so only its stroke can show.
        fillDrawable.setTint(0);
        int color = this.useSurfaceColor ? MaterialColors.getColor(this.button, R.attr.colorSurface) : 0;
        fillDrawable.setStrokeWidth(this.strokeWidth);
        fillDrawable.invalidateSelf();
        fillDrawable.setStrokeColor(ColorStateList.valueOf(color));
        if (isLollipopOrLater) {
            this.rippleMask = new MaterialShapeDrawable(this.shapeAppearance);
            // Tint -1 is opaque white. A ripple mask uses only its drawable's alpha, so the
            // shape's outline bounds the ripple.
            DrawableCompat.setTint(this.rippleMask, -1);
            ColorStateList rippleColors = RippleUtils.sanitizeRippleDrawableColor(this.rippleColor);
            // This order fixes the indices the getters use: transparent shape at 0, tinted stroke
            // shape at 1.
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{fillDrawable, strokeDrawable});
            InsetDrawable insetDrawable = new InsetDrawable(layerDrawable,
                    this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
            this.backgroundLayer = new RippleDrawable(rippleColors, insetDrawable, this.rippleMask);
            finalDrawable = this.backgroundLayer;
        } else {
            // Below API 21 the ripple is drawn as a third layer, and the insets wrap the whole
            // stack instead of only the shapes.
            this.rippleMask = new RippleDrawableCompat(this.shapeAppearance);
            DrawableCompat.setTintList(this.rippleMask, RippleUtils.sanitizeRippleDrawableColor(this.rippleColor));
            this.backgroundLayer = new LayerDrawable(new Drawable[]{fillDrawable, strokeDrawable, this.rippleMask});
            finalDrawable = new InsetDrawable(this.backgroundLayer,
                    this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        }
        this.button.setInternalBackground(finalDrawable);
        MaterialShapeDrawable shapeDrawable = getShapeDrawable(false);
        if (shapeDrawable != null) {
            // Elevation and the current drawable state go only to the tinted layer-1 shape.
            shapeDrawable.setElevation(this.elevation);
            shapeDrawable.setState(this.button.getDrawableState());
        }
    }

    /**
     * Reapplies stroke width and colors without rebuilding. The layer-0 stroke changes only when
     * layer 1 exists, and nothing happens before updateBackground has run.
     */
    public final void updateStrokeColors() {
        MaterialShapeDrawable strokeDrawable = getShapeDrawable(false);
        MaterialShapeDrawable fillDrawable = getShapeDrawable(true);
        if (strokeDrawable != null) {
            strokeDrawable.setStrokeWidth(this.strokeWidth);
            strokeDrawable.invalidateSelf();
            strokeDrawable.setStrokeColor(this.strokeColor);
            if (fillDrawable != null) {
                int color = this.useSurfaceColor ? MaterialColors.getColor(this.button, R.attr.colorSurface) : 0;
                fillDrawable.setStrokeWidth(this.strokeWidth);
                fillDrawable.invalidateSelf();
                fillDrawable.setStrokeColor(ColorStateList.valueOf(color));
            }
        }
    }
}
