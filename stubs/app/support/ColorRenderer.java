// Stand-in for a colour-picker library's wheel renderer: draws a hue/saturation wheel of dots in
// density rings (hue round the wheel, saturation outwards, full brightness) and finds the dot under a point.
package app.support;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class ColorRenderer {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint marker = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorRenderer() {
        marker.setStyle(Paint.Style.STROKE);
        marker.setColor(Color.BLACK);
    }

    /** Ring 0 is one white dot in the centre; ring r has 6 * r dots. */
    private static int dotColor(int ring, int index, int density) {
        int count = ring == 0 ? 1 : ring * 6;
        return Color.HSVToColor(new float[]{360f * index / count, ring / (float) density, 1f});
    }

    /** Draws the wheel centred at (cx, cy) within radius, ringing the dot of the selected colour. */
    public void draw(Canvas canvas, float cx, float cy, float radius, int density, int selectedColor) {
        float step = radius / (density + 0.5f);
        marker.setStrokeWidth(step * 0.12f);
        for (int ring = 0; ring <= density; ring++) {
            int count = ring == 0 ? 1 : ring * 6;
            for (int index = 0; index < count; index++) {
                double angle = 2 * Math.PI * index / count;
                float x = cx + (float) (ring * step * Math.cos(angle));
                float y = cy + (float) (ring * step * Math.sin(angle));
                int color = dotColor(ring, index, density);
                fill.setColor(color);
                canvas.drawCircle(x, y, step * 0.45f, fill);
                if (color == selectedColor) {
                    canvas.drawCircle(x, y, step * 0.45f, marker);
                }
            }
        }
    }

    /** The colour of the dot nearest to the point (dx, dy) from the centre. */
    public int colorAt(float dx, float dy, float radius, int density) {
        float step = radius / (density + 0.5f);
        int ring = Math.min(density, Math.round((float) Math.hypot(dx, dy) / step));
        int count = ring == 0 ? 1 : ring * 6;
        double angle = Math.atan2(dy, dx);
        if (angle < 0) {
            angle += 2 * Math.PI;
        }
        int index = (int) Math.round(angle * count / (2 * Math.PI)) % count;
        return dotColor(ring, index, density);
    }
}
