package app.handlers;

import androidx.fragment.app.l0_2;
import androidx.fragment.app.p0_2;

public final class ThemePagerAdapter extends p0_2 {
    public ThemePagerAdapter(final l0_2 fm) {
        super(fm);
    }
    // Number of pages
    @Override
    public final int c() {
        // The page count is fixed at 6.
        return 6;
    }
}
