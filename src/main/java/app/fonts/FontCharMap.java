package app.fonts;

/**
 * The 76 letter styles of the font list and the keyboard. Style 0 is plain; 1-20 take each letter
 * from a Unicode block of styled letters (upper and lower first code points below); 21-75 follow
 * each plain letter with a combining mark. selectFont fills upperChars/lowerChars for the font
 * preview list, setFontStyle fills upperMap/lowerMap for the keyboard.
 */
public final class FontCharMap {

    // First code point of A and of a for styles 0-20: plain, the 13 mathematical alphanumeric
    // alphabets (bold, italic, bold italic, script, bold script, fraktur, double-struck, bold
    // fraktur, sans-serif, sans bold, sans italic, sans bold italic, monospace), fullwidth,
    // circled, parenthesized, squared, negative circled, negative squared, regional indicators.
    private static final int[] UPPER = {'A', 0x1D400, 0x1D434, 0x1D468, 0x1D49C, 0x1D4D0, 0x1D504,
            0x1D538, 0x1D56C, 0x1D5A0, 0x1D5D4, 0x1D608, 0x1D63C, 0x1D670, 0xFF21, 0x24B6, 0x1F110,
            0x1F130, 0x1F150, 0x1F170, 0x1F1E6};
    private static final int[] LOWER = {'a', 0x1D41A, 0x1D44E, 0x1D482, 0x1D4B6, 0x1D4EA, 0x1D51E,
            0x1D552, 0x1D586, 0x1D5BA, 0x1D5EE, 0x1D622, 0x1D656, 0x1D68A, 0xFF41, 0x24D0, 0x249C,
            0x1F130, 0x1F150, 0x1F170, 0x1F1E6};

    // Letters the mathematical alphabets leave unassigned because the Letterlike Symbols block
    // has them already: unassigned code point, then the one used in its place.
    private static final int[] HOLES = {0x1D455, 0x210E,
            0x1D49D, 0x212C, 0x1D4A0, 0x2130, 0x1D4A1, 0x2131, 0x1D4A3, 0x210B, 0x1D4A4, 0x2110,
            0x1D4A7, 0x2112, 0x1D4A8, 0x2133, 0x1D4AD, 0x211B, 0x1D4BA, 0x212F, 0x1D4BC, 0x210A,
            0x1D4C4, 0x2134,
            0x1D506, 0x212D, 0x1D50B, 0x210C, 0x1D50C, 0x2111, 0x1D515, 0x211C, 0x1D51D, 0x2128,
            0x1D53A, 0x2102, 0x1D53F, 0x210D, 0x1D545, 0x2115, 0x1D547, 0x2119, 0x1D548, 0x211A,
            0x1D549, 0x211D, 0x1D551, 0x2124};

    // Combining marks of styles 21-75: strike-through, short stroke, underline, double underline,
    // overline, double overline, slash, short slash, tilde overlay, enclosing circle, square,
    // diamond, circle backslash, keycap, triangle, then accents above and below.
    private static final int[] MARKS = {0x0336, 0x0335, 0x0332, 0x0333, 0x0305, 0x033F, 0x0338,
            0x0337, 0x0334, 0x20DD, 0x20DE, 0x20DF, 0x20E0, 0x20E3, 0x20E4, 0x0359, 0x0353, 0x033D,
            0x0308, 0x0324, 0x0307, 0x0323, 0x030A, 0x0325, 0x0303, 0x0330, 0x0306, 0x032E, 0x0302,
            0x032D, 0x030C, 0x032C, 0x0301, 0x0300, 0x030B, 0x030F, 0x0311, 0x032F, 0x0327, 0x0328,
            0x0329, 0x030D, 0x033C, 0x033E, 0x031A, 0x0346, 0x032A, 0x033A, 0x033B, 0x034C, 0x035B,
            0x20D7, 0x20D6, 0x20E1, 0x0318};

    // Font preview list (selectFont) and keyboard (setFontStyle) tables, A-Z and a-z.
    public static String[] upperChars = letters(0, 'A');
    public static String[] lowerChars = letters(0, 'a');
    public static String[] upperMap = letters(0, 'A');
    public static String[] lowerMap = letters(0, 'a');

    public static void selectFont(int style) {
        upperChars = letters(style, 'A');
        lowerChars = letters(style, 'a');
    }

    public static void setFontStyle(int style) {
        upperMap = letters(style, 'A');
        lowerMap = letters(style, 'a');
    }

    public static String styledUpper(int code, String[] map) {
        return code >= 'A' && code <= 'Z' ? map[code - 'A'] : String.valueOf((char) code);
    }

    public static String styledLower(int code, String[] map) {
        return code >= 'a' && code <= 'z' ? map[code - 'a'] : String.valueOf((char) code);
    }

    /**
     * The alphabet in one style, at least 20 chars, padded so that the first 20 chars end
     * between two letters.
     */
    public static String getSampleText(int style) {
        StringBuilder sb = new StringBuilder();
        String sample = "Abcdefghijklmnopqrstuvwxyz";
        for (int i = 0; i < sample.length(); i++) {
            String letter = style(style, sample.charAt(i));
            while (sb.length() < 20 && sb.length() + letter.length() > 20) {
                sb.append(' ');
            }
            sb.append(letter);
        }
        return sb.toString();
    }

    private static String[] letters(int style, char first) {
        String[] out = new String[26];
        for (int i = 0; i < 26; i++) {
            out[i] = style(style, (char) (first + i));
        }
        return out;
    }

    /**
     * One plain letter (A-Z or a-z) in the given style.
     */
    private static String style(int style, char letter) {
        boolean upper = letter <= 'Z';
        int offset = letter - (upper ? 'A' : 'a');
        if (style >= UPPER.length) {
            return letter + new String(Character.toChars(MARKS[style - UPPER.length]));
        }
        int codePoint = (upper ? UPPER[style] : LOWER[style]) + offset;
        for (int i = 0; i < HOLES.length; i += 2) {
            if (HOLES[i] == codePoint) {
                codePoint = HOLES[i + 1];
            }
        }
        String s = new String(Character.toChars(codePoint));
        // Regional indicators pair into flags; a zero-width space keeps each one a letter.
        return style == UPPER.length - 1 ? s + "\u200B" : s;
    }
}
