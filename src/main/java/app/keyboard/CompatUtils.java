/*
 * Static one-line wrappers over platform fields and calls added in later API levels: bitmap
 * color-space and config options, receiver registration with a flags argument, vibration effects,
 * and configuration color mode.
 */
package app.keyboard;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.os.VibrationEffect;

import android.content.BroadcastReceiver;

public abstract class CompatUtils {
    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static Intent getStickyIntent(Context context, IntentFilter intentFilter) {
        // Passing a null receiver registers nothing. It only returns the current sticky broadcast
        // that matches the filter, or null when none exists.
        return context.registerReceiver(null, intentFilter, 4);
    }

    public static VibrationEffect createShortVibration() {
        // One-shot pulse of 20 milliseconds; -1 is the platform's default-amplitude value.
        return VibrationEffect.createOneShot(20, -1);
    }

    public static void registerBroadcastReceiver(Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
        context.registerReceiver(receiver, intentFilter, 4);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }
}
