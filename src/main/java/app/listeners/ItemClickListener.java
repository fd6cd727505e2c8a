package app.listeners;

import android.view.View;

import com.pelletia.frty.FrtyFontsActivity;
import com.pelletia.myphotokeyboardapp.SimpleIME;

import java.util.ArrayList;

import app.ui.ItemTypeAdapter;
import app.ui.MultiModeListAdapter;

/**
 * Kind 4: back on the fonts screen. Kinds 7 and 8: a text-art or ready-message row commits its
 * text, kind 9 an emoji cell its character, to the editor. Kind 10: a language row toggles its
 * selected flag. Rows carry their position as view id.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4:
                ((FrtyFontsActivity) target).onBackPressed();
                return;
            case 7:
            case 8:
                SimpleIME.inputConnection.commitText((String) ((ItemTypeAdapter) target).items.get(view.getId()), 1);
                return;
            case 9:
                int codePoint = (Integer) ((ItemTypeAdapter) target).items.get(view.getId());
                SimpleIME.inputConnection.commitText(SimpleIME.codePointToString(codePoint), 1);
                return;
            case 10:
                MultiModeListAdapter adapter = (MultiModeListAdapter) target;
                ArrayList<Integer> flags = (ArrayList<Integer>) adapter.preferences;
                int pos = view.getId();
                flags.set(pos, flags.get(pos) == 1 ? 0 : 1);
                adapter.notifyDataSetChanged();
                return;
        }
    }
}
