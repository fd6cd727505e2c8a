package app.listeners;

import android.view.View;

import com.pelletia.frty.StatusActivity;
import com.pelletia.frty.TrsxDictionaryActivity;

import app.ui.StatusListAdapter;

import java.util.ArrayList;

/**
 * Kind 1: a letter of the dictionary's A-Z strip, target the TrsxDictionaryActivity, lists the
 * words starting with that letter. Kind 2: a status row's delete button, target the
 * StatusListAdapter, deletes that row's text and reloads the list.
 */
public final class PositionClickListener implements View.OnClickListener {

    public final Object target;
    public final int position;
    public final int kind;

    public PositionClickListener(Object target, int position, int kind) {
        this.target = target;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                TrsxDictionaryActivity activity = (TrsxDictionaryActivity) target;
                activity.searchWords(activity.wordIds.get(position).toLowerCase());
                return;
            default:
                // The mode-0 adapter keeps the cat_id list in holder, in the order of its rows.
                StatusListAdapter adapter = (StatusListAdapter) target;
                String[] whereArgs = {String.valueOf(((ArrayList) adapter.holder).get(position))};
                StatusListAdapter.helper.getWritableDatabase().delete("category", "cat_id=?", whereArgs);
                StatusActivity.loadStatuses();
        }
    }
}
