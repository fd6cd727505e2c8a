package app.keyboard;

import com.pelletia.neoledkeyboard.R;

import java.util.Arrays;

/**
 * The keyboard languages: names (the language table is seeded from it, English first), and in
 * layouts and smallLayouts the first page of each one's large and small layout at the same index.
 */
public final class KeyboardLanguages {

    public static final String[] names = {"English", "Bulgarian", "French", "Georgian", "German", "Greek",
            "Gujarati", "Hindi", "Japanese", "Korean", "Norwegian", "Russian", "Serbian", "Swedish",
            "Thai", "Turkish", "Ukrainian", "Urdu"};

    public static final int[] layouts = {R.xml.qwerty, R.xml.bulgarian1, R.xml.azerty1, R.xml.georgian1,
            R.xml.qwertzy1, R.xml.greek1, R.xml.gujarati1, R.xml.hindi1, R.xml.japanese1, R.xml.korean1,
            R.xml.norwegian1, R.xml.russian1, R.xml.serbian1, R.xml.swedish1, R.xml.thai1, R.xml.turkish1,
            R.xml.ukrainian1, R.xml.urdu1};

    public static final int[] smallLayouts = {R.xml.small_qwerty, R.xml.small_bulgarian1, R.xml.small_azerty1,
            R.xml.small_georgian1, R.xml.small_qwertzy1, R.xml.small_greek1, R.xml.small_gujarati1,
            R.xml.small_hindi1, R.xml.small_japanese1, R.xml.small_korean1, R.xml.small_norwegian1,
            R.xml.small_russian1, R.xml.small_serbian1, R.xml.small_swedish1, R.xml.small_thai1,
            R.xml.small_turkish1, R.xml.small_ukrainian1, R.xml.small_urdu1};

    /**
     * Returns the layout a language's keyboard opens on; an unknown name gets the English one.
     */
    public static int firstLayout(String language, boolean small) {
        int i = Math.max(0, Arrays.asList(names).indexOf(language));
        return small ? smallLayouts[i] : layouts[i];
    }
}
