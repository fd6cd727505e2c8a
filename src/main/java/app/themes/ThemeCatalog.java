/*
 * Holds a catalog of theme images in three parallel static lists, where the same position in each
 * list describes one entry: its full image resource id, its thumbnail resource id and an integer
 * index. loadThemes clears and refills all three lists, so it must run before they are read; until
 * then they are empty.
 */
package app.themes;

import com.pelletia.neoledkeyboard.R;

import java.util.ArrayList;

public abstract class ThemeCatalog {
    /**
     * Raw lists of boxed Integer values; being public and mutable, any caller can change one list
     * and break its alignment with the others.
     */
    public static final ArrayList themeIds = new ArrayList();
    public static final ArrayList thumbIds = new ArrayList();
    public static final ArrayList indexes = new ArrayList();

    public static void loadThemes() {
        // Clearing first means repeated calls leave exactly fourteen entries per list rather than
        // 28, 42 and so on.
        themeIds.clear();
        thumbIds.clear();
        indexes.clear();
        
        // Each block appends to all three lists, so position 0 pairs neon_theme_01, neon_thumb_01
        // and 1.
        themeIds.add(R.mipmap.neon_theme_01);
        thumbIds.add(R.mipmap.neon_thumb_01);
        indexes.add(1);
        
        themeIds.add(R.mipmap.neon_theme_02);
        thumbIds.add(R.mipmap.neon_thumb_02);
        indexes.add(2);
        
        themeIds.add(R.mipmap.neon_theme_03);
        thumbIds.add(R.mipmap.neon_thumb_03);
        indexes.add(3);

        themeIds.add(R.mipmap.neon_theme_04);
        thumbIds.add(R.mipmap.neon_thumb_04);
        indexes.add(4);
        
        themeIds.add(R.mipmap.neon_theme_05);
        thumbIds.add(R.mipmap.neon_thumb_05);
        indexes.add(5);
        
        themeIds.add(R.mipmap.neon_theme_06);
        thumbIds.add(R.mipmap.neon_thumb_06);
        indexes.add(6);
        
        themeIds.add(R.mipmap.neon_theme_07);
        thumbIds.add(R.mipmap.neon_thumb_07);
        indexes.add(7);
        
        themeIds.add(R.mipmap.neon_theme_08);
        thumbIds.add(R.mipmap.neon_thumb_08);
        indexes.add(8);
        
        themeIds.add(R.mipmap.neon_theme_09);
        thumbIds.add(R.mipmap.neon_thumb_09);
        indexes.add(9);
        
        themeIds.add(R.mipmap.neon_theme_10);
        thumbIds.add(R.mipmap.neon_thumb_10);
        indexes.add(10);
        
        themeIds.add(R.mipmap.neon_theme_11);
        thumbIds.add(R.mipmap.neon_thumb_11);
        indexes.add(11);
        
        themeIds.add(R.mipmap.neon_theme_12);
        thumbIds.add(R.mipmap.neon_thumb_12);
        indexes.add(12);
        
        themeIds.add(R.mipmap.neon_theme_13);
        thumbIds.add(R.mipmap.neon_thumb_13);
        indexes.add(1);
        
        themeIds.add(R.mipmap.neon_theme_14);
        thumbIds.add(R.mipmap.neon_thumb_14);
        indexes.add(2);
     
        
    }
}
