package app.themes;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;

/**
 * State shared between the screens and the keyboard, the emoji page lists, and small helpers
 * for starting screens and checking the network and the keyboard.
 */
public final class ActivityUtils {

    public static int adCounter = 0;
    public static String appFolderName;
    // Set by the online theme grids before ApplyThemeActivity opens.
    public static String backgroundUri;
    public static String themeUrl;
    public static int neonAnimPos;
    // Index into ThemeCatalog's lists, set by the built-in theme grid.
    public static int currentTheme;

    // The language table as LanguageActivity reads it: id, name and selected flag per row.
    public static final ArrayList<Integer> languageIds = new ArrayList<>();
    public static final ArrayList<String> languageNames = new ArrayList<>();
    public static final ArrayList<Integer> languageFlags = new ArrayList<>();

    public static ArrayList dictionaryWords = new ArrayList();
    public static ArrayList dictionaryEntries = new ArrayList();
    public static ArrayList itemNames = new ArrayList();
    public static ArrayList tempNames = new ArrayList();
    public static int index;

    // Emoji pages as code points: the first two are filled by EmojiPagerAdapter, the others by
    // the fill methods below.
    public static ArrayList<Integer> smileysAndPeople = new ArrayList<>();
    public static ArrayList<Integer> heartsAndPlants = new ArrayList<>();
    public static ArrayList<Integer> thirdPageEmojis = new ArrayList<>();
    public static ArrayList<Integer> fourthPageEmojis = new ArrayList<>();
    public static ArrayList<Integer> fifthPageEmojis = new ArrayList<>();
    public static ArrayList<Integer> sixthPageEmojis = new ArrayList<>();
    public static ArrayList<Integer> seventhPageEmojis = new ArrayList<>();

    /**
     * Starts a screen from any context (the keyboard service and application contexts too),
     * hence the new-task flag.
     */
    public static void openActivity(Context context, Class cls) {
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * True when the active network is connected.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True when this app's keyboard is among the enabled input methods and is the selected one.
     */
    public static boolean isKeyboardEnabled(Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (InputMethodInfo info : manager.getEnabledInputMethodList()) {
            if (info.getPackageName().equals(context.getPackageName())) {
                return info.getId().equals(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD));
            }
        }
        return false;
    }

    // Animals and nature.
    public static void fillThirdPage() {
        thirdPageEmojis.clear();
        addRange(thirdPageEmojis, 0x1F400, 0x1F43E);
        addRange(thirdPageEmojis, 0x1F980, 0x1F997);
        addRange(thirdPageEmojis, 0x1F330, 0x1F335);
    }

    // Food and drink.
    public static void fillFourthPage() {
        fourthPageEmojis.clear();
        addRange(fourthPageEmojis, 0x1F345, 0x1F37C);
        addRange(fourthPageEmojis, 0x1F37E, 0x1F37F);
        addRange(fourthPageEmojis, 0x1F950, 0x1F96B);
    }

    // Celebration and activities.
    public static void fillFifthPage() {
        fifthPageEmojis.clear();
        addRange(fifthPageEmojis, 0x1F380, 0x1F393);
        addRange(fifthPageEmojis, 0x1F3A0, 0x1F3CA);
    }

    // Clothing and objects.
    public static void fillSixthPage() {
        sixthPageEmojis.clear();
        addRange(sixthPageEmojis, 0x1F451, 0x1F462);
        addRange(sixthPageEmojis, 0x1F4BB, 0x1F4DA);
    }

    // Travel and places.
    public static void fillSeventhPage() {
        seventhPageEmojis.clear();
        addRange(seventhPageEmojis, 0x1F680, 0x1F6C5);
        addRange(seventhPageEmojis, 0x1F3E0, 0x1F3F0);
    }

    private static void addRange(ArrayList<Integer> list, int first, int last) {
        for (int codePoint = first; codePoint <= last; codePoint++) {
            list.add(codePoint);
        }
    }
}
