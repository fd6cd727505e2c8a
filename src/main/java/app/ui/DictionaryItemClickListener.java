/*
 * Click handler for a dictionary row. Mode 0 deletes the row's word from the "dictionary" table
 * through the adapter's DatabaseHelper. It then drops the same index from the two shared
 * ActivityUtils lists and refreshes the activity's word adapter. Any other mode opens a Google web
 * search for the word. Position and mode are fixed at construction, so the handler acts on the
 * index the row had when it was bound.
 */
package app.ui;

import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.view.View;

import app.util.DatabaseHelper;
import com.pelletia.frty.TrsxDictionaryActivity;
import app.themes.ActivityUtils;

public final class DictionaryItemClickListener implements View.OnClickListener {

	public final MultiModeListAdapter adapter;
	public final int position;
	public final int mode;

	public DictionaryItemClickListener(MultiModeListAdapter adp, int pos, int md) {
		mode = md;
		adapter = adp;
		position = pos;
	}

	@Override
	public final void onClick(View v) {
		switch (mode) {
		case 0:
			MultiModeListAdapter adp1 = adapter;
			int pos = position;
			// Only valid for adapters built with the mode-0 constructor, the one that stores a DatabaseHelper
			// in preferences.
			SQLiteOpenHelper dictionaryHelper = (DatabaseHelper) adp1.preferences;
			String[] whereArgs = {(String) adp1.words.get(pos)};
			dictionaryHelper.getWritableDatabase().delete("dictionary", "dict_word=?", whereArgs);
			// The two shared lists are trimmed at the same position as the adapter's word, which
			// assumes they stay index-aligned with adapter.words.
			ActivityUtils.dictionaryWords.remove(pos);
			ActivityUtils.dictionaryEntries.remove(pos);
			TrsxDictionaryActivity.wordAdapter.notifyDataSetChanged();
			break;

		default:
			try {
				String s = (String) adapter.words.get(position);
				// Uri.encode escapes the word so that spaces and symbols form a valid query, e.g.
				// "ice cream" becomes "ice%20cream".
				Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/search?q=" + Uri.encode(s)));
				TrsxDictionaryActivity.currentActivity.startActivity(webIntent);
			} catch (final Exception exception) {
			}
			break;
		}
	}
}
