/*
 * Holds a host activity and an action code for registration as a color-wheel pick listener. The
 * class declares no methods of its own.
 */
package app.handlers;

import colorwheel.ColorPickListener;

import androidx.appcompat.app.AppCompatActivity;

public final class ColorChangedListener implements ColorPickListener {
    public final int action;
    public final AppCompatActivity host;
    public ColorChangedListener(final AppCompatActivity host, final int action) {
        this.action = action;
        this.host = host;
    }
}
