/*
 * Opens frty.db at the version the caller passes. When the database is first created it makes
 * three tables and seeds one language row per entry of KeyboardLanguages.names. updateLanguage and
 * addWord write through getWritableDatabase, which opens or creates the database on first use.
 */
package app.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.keyboard.KeyboardLanguages;

/**
 * The app's database: the dictionary words, the status texts (category) and the keyboard
 * languages with their selected flag.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context, int version) {
        super(context, "frty.db", null, version);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("create table dictionary(dict_id integer primary key autoincrement, dict_word text)");
        db.execSQL("create table category(cat_id integer primary key autoincrement, cat_name text)");
        // lang_id has no autoincrement because the seed loop sets each id to index plus one:
        // English at index 0 gets 1, Urdu at index 17 gets 18.
        db.execSQL("create table language(lang_id integer primary key, lang_name text, lang_selected integer)");
        // One row per keyboard language; id 1 is English, the only one selected at first.
        for (int i = 0; i < KeyboardLanguages.names.length; i++) {
            // The name and flag are passed as bind arguments, not spliced into the SQL text.
            db.execSQL("insert into language(lang_id, lang_name, lang_selected) values(?, ?, ?)",
                    new Object[]{i + 1, KeyboardLanguages.names[i], i == 0 ? 1 : 0});
        }
    }

    /**
     * Raising the version reaches this empty method, so existing tables and language rows stay as
     * they are. A name added to KeyboardLanguages later only appears in newly created databases.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * langId is the seeded id, the names index plus one; an id with no row updates nothing.
     */
    public final void updateLanguage(int langId, int selected) {
        getWritableDatabase().execSQL("update language set lang_selected = ? where lang_id = ?",
                new Object[]{selected, langId});
    }

    public final void addWord(String word) {
        ContentValues values = new ContentValues();
        values.put("dict_word", word);
        // dict_id comes from autoincrement, and the row id or -1 that insert returns is not used.
        getWritableDatabase().insert("dictionary", null, values);
    }
}
