// Stand-in for a colour-picker library's wheel view: the renderer draws the wheel, a touch selects a colour.
package app.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import app.support.ColorRenderer;

import colorwheel.ColorPickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Square wheel view that draws through its renderer and takes the colour of the dot under each
 * touch; unlike the library's view, a touch here never calls the listeners held in
 * colorChangedListeners.
 */
public class ColorPickerView extends View {
    public final List<ColorPickListener> colorChangedListeners = new ArrayList<>();
    public ColorRenderer renderer;
    public int density;
    public int selectedColor;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setRenderer(ColorRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square, as wide as allowed.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? width : Math.min(width, MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        renderer.draw(canvas, getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f,
                density, selectedColor);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        selectedColor = renderer.colorAt(event.getX() - getWidth() / 2f, event.getY() - getHeight() / 2f,
                Math.min(getWidth(), getHeight()) / 2f, density);
        invalidate();
        return true;
    }
}
