package androidx.appcompat.widget;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import app.themes.ActivityUtils;
import app.themes2.ButterflyThemeFragment;
import app.themes2.GradientThemeFragment;
import app.themes2.HeartbeatThemeFragment;
import app.themes2.NeonHeartThemeFragment;
import app.themes2.NeonThemeFragment;

import com.pelletia.frty.ApplyThemeActivity;
import com.pelletia.frty.ThemeOffActivity;
import com.pelletia.frty.ThemeOffAppllyActivity;

import java.util.ArrayList;

/**
 * Theme grid taps. Kind 1 is the built-in grid of ThemeOffActivity; kinds 2 to 6 are the online
 * grids (butterfly, gradient, heartbeat, neon, neon heart), whose fragment lists give the full
 * image, the thumbnail and the animation index of the tapped item.
 */
public final class m3_2 implements AdapterView.OnItemClickListener {

    public final int j;
    public final Object k;

    public m3_2(int kind, Object target) {
        this.j = kind;
        this.k = target;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ArrayList<String> full;
        ArrayList<String> thumbs;
        ArrayList<Integer> ids;
        Fragment fragment;
        switch (this.j) {
            case 1:
                ThemeOffActivity activity = (ThemeOffActivity) this.k;
                ActivityUtils.currentTheme = position;
                activity.startActivity(new Intent(activity, ThemeOffAppllyActivity.class));
                return;
            case 2:
                ButterflyThemeFragment butterfly = (ButterflyThemeFragment) this.k;
                fragment = butterfly;
                full = butterfly.imageUrls;
                thumbs = butterfly.thumbUrls;
                ids = butterfly.numbers;
                break;
            case 3:
                GradientThemeFragment gradient = (GradientThemeFragment) this.k;
                fragment = gradient;
                full = gradient.imageUrls;
                thumbs = gradient.thumbUrls;
                ids = gradient.itemIds;
                break;
            case 4:
                HeartbeatThemeFragment heartbeat = (HeartbeatThemeFragment) this.k;
                fragment = heartbeat;
                full = heartbeat.imageUrls;
                thumbs = heartbeat.thumbUrls;
                ids = heartbeat.itemIds;
                break;
            case 5:
                NeonThemeFragment neon = (NeonThemeFragment) this.k;
                fragment = neon;
                full = neon.wallpaperUrls;
                thumbs = neon.thumbnailUrls;
                ids = neon.itemIds;
                break;
            default:
                NeonHeartThemeFragment neonHeart = (NeonHeartThemeFragment) this.k;
                fragment = neonHeart;
                full = neonHeart.wallpaperUrls;
                thumbs = neonHeart.thumbnailUrls;
                ids = neonHeart.itemIds;
                break;
        }
        // ApplyThemeActivity previews backgroundUri, downloads themeUrl and saves neonAnimPos.
        ActivityUtils.themeUrl = full.get(position);
        ActivityUtils.backgroundUri = thumbs.get(position);
        ActivityUtils.neonAnimPos = ids.get(position);
        fragment.startActivity(new Intent(fragment.requireActivity(), ApplyThemeActivity.class));
    }
}
