/*
 * Supplies theme fragments to a view pager. Each getItem call builds a new fragment for the
 * requested position.
 */
package app.handlers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.themes.ButterflyThemeFragment;
import app.themes.GradientThemeFragment;
import app.themes.HeartbeatThemeFragment;
import app.themes.NeonHeartThemeFragment;
import app.themes.NeonThemeFragment;

public final class ThemePagerAdapter extends FragmentPagerAdapter {
    public ThemePagerAdapter(final FragmentManager fm) {
        super(fm);
    }
    // Number of pages
    @Override
    public final int getCount() {
        return 6;
    }
    // Pages 0 to 4 are the five theme fragments; page 5 shows the neon heart fragment again.
    @Override
    public final Fragment getItem(final int position) {
        // Every position from 4 upward falls to the default branch, so pages 4 and 5 each receive
        // a separate NeonHeartThemeFragment instance.
        switch (position) {
            case 0:
                return new ButterflyThemeFragment();
            case 1:
                return new GradientThemeFragment();
            case 2:
                return new HeartbeatThemeFragment();
            case 3:
                return new NeonThemeFragment();
            default:
                return new NeonHeartThemeFragment();
        }
    }
}
