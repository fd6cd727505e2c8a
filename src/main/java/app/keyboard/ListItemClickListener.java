/*
 * Handles a tap in one of two lists. Mode 0 stores the tapped position as the key font style and
 * applies it. Any other mode stores the tapped language and its first keyboard layout id. Each
 * path then refreshes an adapter and toggles the matching panel.
 */
package app.keyboard;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.pelletia.myphotokeyboardapp.SimpleIME;

import app.themes.ActivityUtils;

import app.fonts.FontCharMap;

public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;
    public final SimpleIME ime;

    public ListItemClickListener(SimpleIME simpleIME, int mode) {
        this.mode = mode;
        this.ime = simpleIME;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (this.mode) {
            case 0:
                this.ime.prefsEditor.putBoolean("default_fonts", true);
                this.ime.prefsEditor.putInt("key_font_style", position);
                // commit writes synchronously, so the getInt just below reads back the position
                // stored here.
                this.ime.prefsEditor.commit();
                SimpleIME.fontAdapter.notifyDataSetChanged();
                FontCharMap.setFontStyle(this.ime.prefs.getInt("key_font_style", 0));
                Toast.makeText(this.ime.getApplicationContext(), "Key Style set Successfully", Toast.LENGTH_SHORT).show();
                this.ime.toggleFontPanel();
                return;
            default:
                this.ime.prefsEditor.putInt("selected_language_position", position);
                // The row position indexes ActivityUtils.languageNames, so that list must have the
                // same order as the adapter's rows.
                this.ime.prefsEditor.putString("selected_language", (String) ActivityUtils.languageNames.get(position));
                this.ime.prefsEditor.commit();
                boolean isSmall = this.ime.prefs.getBoolean("keyboard_small", true);
                // Reads back the language committed just above, so the English default applies
                // only when no value is stored.
                int langId = KeyboardLanguages.firstLayout(this.ime.prefs.getString("selected_language", "English"), isSmall);
                this.ime.prefsEditor.putInt("selected_lang_id", langId);
                // The layout id depends on the language read after the first commit, so it needs
                // this second write.
                this.ime.prefsEditor.commit();
                try {
                    BaseAdapter adapter = SimpleIME.spareAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e2) {
                }
                this.ime.toggleKeyboardMode();
                return;
        }
    }
}
