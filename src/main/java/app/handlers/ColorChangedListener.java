package app.handlers;

import colorwheel.ColorPickListener;

import compatui.ActivityContainer;

/**
 * Holds the host and action. No listener method is defined here.
 */
public final class ColorChangedListener implements ColorPickListener {
    public final int action;
    public final ActivityContainer host;
    public ColorChangedListener(final ActivityContainer host, final int action) {
        this.action = action;
        this.host = host;
    }
}
