package com.bumptech.glide;

import com.pelletia.neoledkeyboard.R;

import java.util.Arrays;

/**
 * The keyboard languages: a holds their names (the language table is seeded from it, English
 * first), b and c the first page of each language's large and small layout at the same index.
 */
public final class d_2 {

    public static final String[] a = {"English", "Bulgarian", "French", "Georgian", "German", "Greek",
            "Gujarati", "Hindi", "Japanese", "Korean", "Norwegian", "Russian", "Serbian", "Swedish",
            "Thai", "Turkish", "Ukrainian", "Urdu"};

    public static final int[] b = {R.xml.qwerty, R.xml.bulgarian1, R.xml.azerty1, R.xml.georgian1,
            R.xml.qwertzy1, R.xml.greek1, R.xml.gujarati1, R.xml.hindi1, R.xml.japanese1, R.xml.korean1,
            R.xml.norwegian1, R.xml.russian1, R.xml.serbian1, R.xml.swedish1, R.xml.thai1, R.xml.turkish1,
            R.xml.ukrainian1, R.xml.urdu1};

    public static final int[] c = {R.xml.small_qwerty, R.xml.small_bulgarian1, R.xml.small_azerty1,
            R.xml.small_georgian1, R.xml.small_qwertzy1, R.xml.small_greek1, R.xml.small_gujarati1,
            R.xml.small_hindi1, R.xml.small_japanese1, R.xml.small_korean1, R.xml.small_norwegian1,
            R.xml.small_russian1, R.xml.small_serbian1, R.xml.small_swedish1, R.xml.small_thai1,
            R.xml.small_turkish1, R.xml.small_ukrainian1, R.xml.small_urdu1};

    /**
     * Returns the layout a language's keyboard opens on; an unknown name gets the English one.
     */
    public static int Y(String language, boolean small) {
        int i = Math.max(0, Arrays.asList(a).indexOf(language));
        return small ? c[i] : b[i];
    }
}
