/*
 * Click handler for a font-sample row. Mode 0 shares the row's text through a system chooser
 * started from FrtyFontsActivity.instance. Any other mode copies the text to the clipboard and
 * shows a short toast. The text comes from the adapter's items list at the position fixed at
 * construction. An exception in either path is swallowed, and the click then has no further
 * effect.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pelletia.frty.FrtyFontsActivity;

import java.util.ArrayList;

public final class FontItemClickListener implements View.OnClickListener {

	public final StatusListAdapter adapter;
	public final int position;
	public final int mode;

	public FontItemClickListener(StatusListAdapter adp, int pos, int md) {
		mode = md;
		adapter = adp;
		position = pos;
	}

	@Override
	public final void onClick(View view) {
		switch (mode) {
		case 0:
			StatusListAdapter adp1 = adapter;
			int pos = position;
			try {
				view.getId();
				Intent shareIntent = new Intent();
	            shareIntent.setAction(Intent.ACTION_SEND);
	            // The items list must be an ArrayList of Strings, or the cast throws and the catch
	            // ends the click silently.
	            shareIntent.putExtra(Intent.EXTRA_TEXT, (String) ((ArrayList<?>) adp1.items).get(pos));
	            shareIntent.setType("text/plain");
	            // Wrapping the send intent in a chooser makes the system ask which app receives
	            // the text; the null title leaves the chooser's default heading.
	            shareIntent = Intent.createChooser(shareIntent, null);
	            FrtyFontsActivity.instance.startActivity(shareIntent);
			} catch (final Exception exception) {
				return;
			}
			break;

		default:
			StatusListAdapter adp = adapter;
			int pos1 = position;
			try {
				ClipboardManager ClipboardManager = (ClipboardManager) adp.context.getSystemService(Context.CLIPBOARD_SERVICE);
	            // "Fonts Keyboard" is only the clip's label; the copied content is the item text
	            // at this position.
	            ClipboardManager.setPrimaryClip(ClipData.newPlainText("Fonts Keyboard", (CharSequence) ((ArrayList<?>) adp.items).get(pos1)));
	            Toast.makeText(adp.context, "Copied...", Toast.LENGTH_SHORT).show();
			} catch (final Exception exception1) {
				return;
			}
			break;
		}
	}
}
