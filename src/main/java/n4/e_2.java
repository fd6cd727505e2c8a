package n4;

import app.fonts.FontCharMap;

public final class e_2 {

    /**
     * Loads the keyboard's letter tables for a font style.
     */
    public static void k0(int style) {
        FontCharMap.setFontStyle(style);
    }
}
