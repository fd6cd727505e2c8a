package app.ui2;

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

import j0.g0_2;
import j0.w0_2;

import java.util.WeakHashMap;

import p5.f_2;
import p5.g_2;
import p5.j_2;
import p5.u_2;

/**
 * Builds and updates a MaterialButton's background. Layer order is fixed: index 0 is the
 * surface-coloured drawable, index 1 the tinted one with the stroke colour.
 */
public final class ButtonBackgroundHelper {
    public static final boolean isLollipopOrLater;
    public static final boolean isLollipopOnly;

    public int insetTop;
    public int insetRight;
    public int insetLeft;
    public int insetBottom;
    public boolean updatesSuspended;

    public int cornerRadius;
    public j_2 shapeAppearance;
    public ColorStateList strokeColor;
    public int borderWidth;
    public PorterDuff.Mode backgroundTintMode;
    public ColorStateList backgroundTint;
    public int elevation;
    public Drawable rippleMask;
    public boolean hasRippleMask;
    public boolean isToggled;
    public boolean useSurfaceColor;
    public boolean isEnabledState;

    public final MaterialButton button;
    public ColorStateList rippleColor;
    public LayerDrawable backgroundLayer;

    static {
        // isLollipopOnly covers API 21 and 22, where setShapeAppearance rebuilds the whole
        // background.
        int version = Build.VERSION.SDK_INT;
        isLollipopOrLater = version >= 21;
        isLollipopOnly = (version >= 21) && (version <= 22);
    }

    public ButtonBackgroundHelper(MaterialButton button, j_2 shapeAppearance) {
        this.useSurfaceColor = false;
        this.updatesSuspended = false;
        this.isToggled = false;
        this.isEnabledState = true;
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    /**
     * Returns the ripple mask in both layouts: layer 1 of the RippleDrawable on API 21+, or layer
     * 2 of the three-layer list before that. Null before updateBackground has run.
     */
    public final u_2 getInnerShapeDrawable() {
        LayerDrawable layerDrawable = this.backgroundLayer;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            return (u_2) (this.backgroundLayer.getNumberOfLayers() > 2
                ? this.backgroundLayer.getDrawable(2)
                : this.backgroundLayer.getDrawable(1));
        }
        return null;
    }

    /**
     * outer=true gives layer 0 (surface colour); false gives layer 1 (tinted, stroked). On API 21+
     * layer 0 of the ripple is the InsetDrawable, so the inner list is unwrapped first.
     */
    public final g_2 getShapeDrawable(boolean outer) {
        LayerDrawable layerDrawable = this.backgroundLayer;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            Drawable drawable = isLollipopOrLater
                ? ((LayerDrawable)((InsetDrawable)this.backgroundLayer.getDrawable(0)).getDrawable()).getDrawable(outer ^ true ? 1 : 0)
                : this.backgroundLayer.getDrawable(outer ^ true ? 1 : 0);
            return (g_2) drawable;
        }
        return null;
    }

    public final void setShapeAppearance(j_2 shapeAppearanceModel) {
        this.shapeAppearance = shapeAppearanceModel;
        // On API 21–22 the background is rebuilt rather than edited in place. Padding is saved and
        // restored because replacing a view's background can overwrite its padding. Suspended
        // updates fall through to the in-place path.
        if (isLollipopOnly && !this.updatesSuspended) {
            View button = this.button;
            WeakHashMap weakHashMap = w0_2.a;
            int paddingStart = g0_2.f(button);
            int paddingTop = button.getPaddingTop();
            int paddingEnd = g0_2.e(button);
            int paddingBottom = button.getPaddingBottom();
            updateBackground();
            g0_2.k(button, paddingStart, paddingTop, paddingEnd, paddingBottom);
            return;
        }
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

    /**
     * Padding changes by exactly the inset change: paddingTop 12, old insetTop 6, new top 10 gives
     * 16.
     */
    public final void updateInsets(int top, int bottom) {
        View button = this.button;
        WeakHashMap weakHashMap = w0_2.a;
        int paddingStart = g0_2.f(button);
        int paddingTop = button.getPaddingTop();
        int paddingEnd = g0_2.e(button);
        int paddingBottom = button.getPaddingBottom();
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;
        // While updates are suspended the insets are only stored; the padding shift below still
        // applies.
        if (!this.updatesSuspended) {
            updateBackground();
        }
        g0_2.k(button, paddingStart, paddingTop + top - oldInsetTop, paddingEnd, paddingBottom + bottom - oldInsetBottom);
    }

    /**
     * Creates new drawables on every call and replaces the button's background, so state set
     * directly on the old drawables is lost.
     */
    public final void updateBackground() {
        Drawable finalDrawable;
        g_2 strokeDrawable = new g_2(this.shapeAppearance);
        strokeDrawable.h(this.button.getContext());
        com.bumptech.glide.c_2.u(strokeDrawable, this.backgroundTint);
        PorterDuff.Mode mode = this.backgroundTintMode;
        if (mode != null) {
            com.bumptech.glide.c_2.v(strokeDrawable, mode);
        }
        float f = this.cornerRadius;
        ColorStateList colorStateList = this.strokeColor;
        strokeDrawable.j.k = f;
        strokeDrawable.invalidateSelf();
        f_2 materialShapeState = strokeDrawable.j;
        // The state refresh runs only when a different ColorStateList object is set; the
        // comparison is by reference.
        if (materialShapeState.d != colorStateList) {
            materialShapeState.d = colorStateList;
            strokeDrawable.onStateChange(strokeDrawable.getState());
        }
        g_2 materialShapeDrawable2 = new g_2(this.shapeAppearance);
        materialShapeDrawable2.setTint(0);
        float f2 = this.cornerRadius;
        int color = this.useSurfaceColor ? l4.a_2.r(this.button, R.attr.colorSurface) : 0;
        materialShapeDrawable2.j.k = f2;
        materialShapeDrawable2.invalidateSelf();
        ColorStateList valueOf = ColorStateList.valueOf(color);
        f_2 materialShapeState2 = materialShapeDrawable2.j;
        if (materialShapeState2.d != valueOf) {
            materialShapeState2.d = valueOf;
            materialShapeDrawable2.onStateChange(materialShapeDrawable2.getState());
        }
        // On API 21+ backgroundLayer is the RippleDrawable around the inset list; before that it
        // is the inner three-layer list with the InsetDrawable outside it. getShapeDrawable and
        // getInnerShapeDrawable rely on both shapes.
        if (isLollipopOrLater) {
            this.rippleMask = new g_2(this.shapeAppearance);
            com.bumptech.glide.c_2.t(this.rippleMask, -1);
            ColorStateList rippleColors = n5.d_2.a(this.rippleColor);
            Drawable[] drawableArr = {materialShapeDrawable2, strokeDrawable};
            LayerDrawable layerDrawable = new LayerDrawable(drawableArr);
            int i = this.insetLeft;
            int i2 = this.insetTop;
            int i3 = this.insetRight;
            int i4 = this.insetBottom;
            InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, i, i2, i3, i4);
            Drawable drawable2 = this.rippleMask;
            RippleDrawable rippleDrawable = new RippleDrawable(rippleColors, insetDrawable, drawable2);
            this.backgroundLayer = rippleDrawable;
            finalDrawable = rippleDrawable;
        } else {
            g_2 materialShapeDrawable3 = new g_2(this.shapeAppearance);
            n5.a_2 rippleState = new n5.a_2(materialShapeDrawable3);
            this.rippleMask = new n5.b_2(rippleState);
            com.bumptech.glide.c_2.u(this.rippleMask, n5.d_2.a(this.rippleColor));
            Drawable[] drawableArr2 = {materialShapeDrawable2, strokeDrawable, this.rippleMask};
            this.backgroundLayer = new LayerDrawable(drawableArr2);
            int i5 = this.insetLeft;
            int i6 = this.insetTop;
            int i7 = this.insetRight;
            int i8 = this.insetBottom;
            finalDrawable = new InsetDrawable(this.backgroundLayer, i5, i6, i7, i8);
        }
        MaterialButton view = this.button;
        view.setInternalBackground(finalDrawable);
        // Must come after backgroundLayer is assigned, since getShapeDrawable reads it. Elevation
        // and drawable state go to layer 1.
        g_2 materialShapeDrawable4 = getShapeDrawable(false);
        if (materialShapeDrawable4 != null) {
            materialShapeDrawable4.i((float)this.elevation);
            materialShapeDrawable4.setState(view.getDrawableState());
        }
    }

    /**
     * Edits the existing drawables in place and does nothing before updateBackground has created
     * them. Layer 0 is only updated when layer 1 exists.
     */
    public final void updateStrokeColors() {
        g_2 strokeDrawable = getShapeDrawable(false);
        g_2 fillDrawable = getShapeDrawable(true);
        if (strokeDrawable != null) {
            float f = this.cornerRadius;
            ColorStateList colorStateList = this.strokeColor;
            strokeDrawable.j.k = f;
            strokeDrawable.invalidateSelf();
            f_2 materialShapeState = strokeDrawable.j;
            if (materialShapeState.d != colorStateList) {
                materialShapeState.d = colorStateList;
                strokeDrawable.onStateChange(strokeDrawable.getState());
            }
            if (fillDrawable != null) {
                float f2 = this.cornerRadius;
                int color = this.useSurfaceColor ? l4.a_2.r(this.button, R.attr.colorSurface) : 0;
                fillDrawable.j.k = f2;
                fillDrawable.invalidateSelf();
                ColorStateList valueOf = ColorStateList.valueOf(color);
                f_2 materialShapeState2 = fillDrawable.j;
                if (materialShapeState2.d != valueOf) {
                    materialShapeState2.d = valueOf;
                    fillDrawable.onStateChange(fillDrawable.getState());
                }
            }
        }
    }
}
