/*
 * Sends a tap on a theme grid item to the screen that applies that theme. For the built-in grid it
 * stores the tapped position and opens ThemeOffAppllyActivity. For the online grids it takes the
 * tapped fragment's three parallel lists and copies the entries at the tapped position into
 * ActivityUtils' shared static fields. It then opens ApplyThemeActivity from that fragment. The
 * Intents carry no extras, so those static fields are the only way the chosen item reaches the
 * next screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import app.themes.ActivityUtils;
import app.themes.ButterflyThemeFragment;
import app.themes.GradientThemeFragment;
import app.themes.HeartbeatThemeFragment;
import app.themes.NeonHeartThemeFragment;
import app.themes.NeonThemeFragment;

import com.pelletia.frty.ApplyThemeActivity;
import com.pelletia.frty.ThemeOffActivity;
import com.pelletia.frty.ThemeOffAppllyActivity;

import java.util.ArrayList;

/**
 * Theme grid taps. Kind 1 is the built-in grid of ThemeOffActivity; kinds 2 to 6 are the online
 * grids (butterfly, gradient, heartbeat, neon, neon heart), whose fragment lists give the full
 * image, the thumbnail and the animation index of the tapped item.
 */
public final class ThemeGridClickListener implements AdapterView.OnItemClickListener {

    /**
     * Decides how target is cast: 1 is a ThemeOffActivity, 2 to 5 are the named fragments, and any
     * other value falls to the default and is cast to NeonHeartThemeFragment.
     */
    public final int kind;
    public final Object target;

    public ThemeGridClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Filled only by the online cases; case 1 returns before these are read.
        ArrayList<String> full;
        ArrayList<String> thumbs;
        ArrayList<Integer> ids;
        Fragment fragment;
        switch (this.kind) {
            case 1:
                ThemeOffActivity activity = (ThemeOffActivity) this.target;
                // The grid position is stored unchanged, so the built-in grid's item order must
                // match the index order of the lists it points into.
                ActivityUtils.currentTheme = position;
                activity.startActivity(new Intent(activity, ThemeOffAppllyActivity.class));
                return;
            case 2:
                ButterflyThemeFragment butterfly = (ButterflyThemeFragment) this.target;
                fragment = butterfly;
                full = butterfly.imageUrls;
                thumbs = butterfly.thumbUrls;
                ids = butterfly.numbers;
                break;
            case 3:
                GradientThemeFragment gradient = (GradientThemeFragment) this.target;
                fragment = gradient;
                full = gradient.imageUrls;
                thumbs = gradient.thumbUrls;
                ids = gradient.itemIds;
                break;
            case 4:
                HeartbeatThemeFragment heartbeat = (HeartbeatThemeFragment) this.target;
                fragment = heartbeat;
                full = heartbeat.imageUrls;
                thumbs = heartbeat.thumbUrls;
                ids = heartbeat.itemIds;
                break;
            case 5:
                NeonThemeFragment neon = (NeonThemeFragment) this.target;
                fragment = neon;
                full = neon.wallpaperUrls;
                thumbs = neon.thumbnailUrls;
                ids = neon.itemIds;
                break;
            // Handles kind 6 and also any unlisted kind, which throws ClassCastException if target
            // is not a NeonHeartThemeFragment.
            default:
                NeonHeartThemeFragment neonHeart = (NeonHeartThemeFragment) this.target;
                fragment = neonHeart;
                full = neonHeart.wallpaperUrls;
                thumbs = neonHeart.thumbnailUrls;
                ids = neonHeart.itemIds;
                break;
        }
        // ApplyThemeActivity previews backgroundUri, downloads themeUrl and saves neonAnimPos.
        ActivityUtils.themeUrl = full.get(position);
        // All three lists are indexed with the same position, so each fragment must keep them
        // aligned and equally long. For example, position 5 with only 5 thumbnails throws
        // IndexOutOfBoundsException here, after themeUrl has already been changed.
        ActivityUtils.backgroundUri = thumbs.get(position);
        ActivityUtils.neonAnimPos = ids.get(position);
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the tap arrives.
        fragment.startActivity(new Intent(fragment.requireActivity(), ApplyThemeActivity.class));
    }
}
