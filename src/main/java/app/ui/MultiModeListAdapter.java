/*
 * Backs several list screens with one adapter whose mode, set by the constructor, picks the row
 * layout and the meaning of preferences, editor and secondaryItems. Every mode counts and returns
 * items from words, so getCount, getItem and getItemId behave the same everywhere. getView rebinds
 * each row from words[position], storing its holder in editor for modes 0 and 1 or in
 * secondaryItems otherwise. Dictionary rows get DictionaryItemClickListener instances for delete
 * and search, which read words and preferences back from this adapter.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DatabaseHelper;
import com.pelletia.neoledkeyboard.R;
import app.listeners.ItemClickListener;
import app.fonts.FontCharMap;

import java.util.ArrayList;

/**
 * What a row looks like depends on mode: 0 gives dictionary rows, 1 language rows with check
 * flags, 2 font samples, and any other value the selected-language rows. The type held in
 * preferences also depends on mode: DatabaseHelper, a flag list, or the "frty" SharedPreferences.
 */
public final class MultiModeListAdapter extends BaseAdapter {

	/**
	 * In modes 0 and 1, getView overwrites this with the latest row holder. The int-mode
	 * constructor sets it to the SharedPreferences editor instead, which the other getView
	 * branches leave in place.
	 */
	public Object editor;
	/**
	 * Holds the items list for the first two constructors. For mode 2 and above, getView uses it
	 * to hold the latest row holder.
	 */
	public Object secondaryItems;
	public final int mode;

	/**
	 * Source of row count, items and row text in every mode. Mode 2 expects Integer font ids here;
	 * the other modes expect CharSequence text.
	 */
	public final ArrayList<?> words;
	public final Context context;

	public MultiModeListAdapter(Context ctx, ArrayList<?> items, ArrayList<?> wrds)
	{
		mode = 0;
		context = ctx;
		words = wrds;
		secondaryItems = items;
		// Mode 0 keeps a DatabaseHelper here, which DictionaryItemClickListener casts back to
		// delete words.
		preferences = new DatabaseHelper(ctx, 1);
	}

	public MultiModeListAdapter(Context ctx, ArrayList<?> items, ArrayList<?> wrds, ArrayList<?> selectionFlags)
	{
		mode = 1;
		context = ctx;
		words = wrds;
		secondaryItems = items;
		// Flags are read by position in getView, so this list must be at least as long as wrds.
		preferences = selectionFlags;
	}

	/**
	 * Do not pass mode 0 or 1 here, because getView then casts preferences to a DatabaseHelper or a flag
	 * list, not SharedPreferences.
	 */
	public MultiModeListAdapter(Context ctx, ArrayList<?> data, int mode) {
		this.mode = mode;
		context = ctx;
		words = data;
		SharedPreferences pref1 = ctx.getSharedPreferences("frty", Context.MODE_PRIVATE);
		preferences = pref1;
		editor = pref1.edit();
	}

	public final Object preferences;

	@Override
	public final int getCount() {
		switch (mode) {
		case 0:
			return words.size();

		case 1:
			return words.size();

		case 2:
			return words.size();

		default:
			return words.size();
		}
	}

	@Override
	public final Object getItem(int pos) {
		switch (mode) {
		case 0:
			return words.get(pos);

		case 1:
			return words.get(pos);

		case 2:
			return words.get(pos);

		default:
			return words.get(pos);
		}
	}

	@Override
	public final long getItemId(int pos) {
		switch (mode) {
		case 0:
			return pos;

		case 1:
			return pos;

		case 2:
			return pos;

		default:
			return pos;
		}
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		switch (mode) {
		case 0:
			View vi = convertView;
			String text = "here--------------------------- In view1";
			if (convertView == null) {
				LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				vi = layoutInflater.inflate(R.layout.raw_item_dictionary, null);
			} else {
				text = "here--------------------------- In view2";
			}
			Log.e("Inside", text);
			// A fresh holder is created on every call and never attached to the view as a tag, so
			// it lives only until the next call.
			editor = new DictionaryViewHolder();
			if (vi != null) {
				((DictionaryViewHolder) editor).title = (TextView) vi.findViewById(R.id.tv_title);
				((DictionaryViewHolder) editor).deleteButton = (LinearLayout) vi.findViewById(R.id.iv_delete);
				((DictionaryViewHolder) editor).searchButton = (LinearLayout) vi.findViewById(R.id.iv_search);
				((DictionaryViewHolder) editor).title.setText((CharSequence) words.get(position));
				((DictionaryViewHolder) editor).deleteButton.setOnClickListener(new DictionaryItemClickListener(this, position, 0));
				((DictionaryViewHolder) editor).searchButton.setOnClickListener(new DictionaryItemClickListener(this, position, 1));
			}
			return vi;

		case 1:
			View view6 = convertView;
			String text6 = "here--------------------------- In view1";
			if (convertView == null) {
				LayoutInflater layoutInflater1 = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view6 = layoutInflater1.inflate(R.layout.raw_item_languages, null);
			} else {
				text6 = "here--------------------------- In view2";
			}
			Log.e("Inside", text6);
			editor = new StatusItemHolder();
			((StatusItemHolder) editor).title = (TextView) view6.findViewById(R.id.tv_title);
			((StatusItemHolder) editor).deleteButton = (ImageView) view6.findViewById(R.id.iv_lang_selected);
			((StatusItemHolder) editor).title.setText((CharSequence) words.get(position));
			// The row id is set to its position, so code that reads view.getId() gets the row
			// index.
			view6.setId(position);
			// Flag entries must be Integers; 1 shows the checked icon, and any other value shows
			// the unchecked one.
			if (((Integer) ((ArrayList<?>) preferences).get(position)).intValue() == 1) {
				((StatusItemHolder) editor).deleteButton.setImageResource(R.mipmap.iv_c_check);
			} else {
				((StatusItemHolder) editor).deleteButton.setImageResource(R.mipmap.iv_c_uncheck);
			}
			view6.setOnClickListener(new ItemClickListener(10, this));
			return view6;

		case 2:
			View view5 = convertView;
			String text5 = "here--------------------------- In view1";
			if (convertView == null) {
				LayoutInflater layoutInflater5 = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view5 = layoutInflater5.inflate(R.layout.raw_item_selected_fonts, null);
			} else {
				text5 = "here--------------------------- In view2";
			}
			Log.e("Inside", text5);
			secondaryItems = new StatusItemHolder();
			((StatusItemHolder) secondaryItems).title = (TextView) view5.findViewById(R.id.tv_key_size);
			try {
				// The typeface is loaded from assets on every bind, and then the first 20
				// characters of this position's sample are shown.
				Typeface tau_bhon = Typeface.createFromAsset(context.getAssets(), "fonts/TAU_BHON.TTF");
				((StatusItemHolder) secondaryItems).title.setTypeface(tau_bhon);
				// A sample shorter than 20 characters makes substring throw, and the catch leaves
				// the title unchanged. An 8-character sample therefore keeps whatever text the
				// recycled view last showed.
				String str = FontCharMap.getSampleText(position);
				((StatusItemHolder) secondaryItems).title.setText(str.substring(0, 20));
			} catch (StringIndexOutOfBoundsException exception) {

			}
			((StatusItemHolder) secondaryItems).deleteButton = (ImageView) view5.findViewById(R.id.iv_font_selected);

			// The saved key_font_style, default 0, is compared with the Integer id at this
			// position. A stored 3 marks the row whose id is 3, and with nothing saved the row
			// with id 0 is marked.
			if (((SharedPreferences) preferences).getInt("key_font_style", 0) == ((Integer) words.get(position)).intValue()) {
				((StatusItemHolder) secondaryItems).deleteButton.setImageResource(R.mipmap.iv_r_select);
			} else {
				((StatusItemHolder) secondaryItems).deleteButton.setImageResource(R.mipmap.iv_r_unselect);
			}
			return view5;

		default:
			View view = convertView;
			String text3 = "here--------------------------- In view1";
			if (convertView == null) {
				LayoutInflater l2 = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = l2.inflate(R.layout.raw_item_languages_selected, null);
			} else {
				text3 = "here--------------------------- In view2";
			}
			Log.e("Inside", text3);
			secondaryItems = new StatusItemHolder();
			((StatusItemHolder) secondaryItems).title = (TextView) view.findViewById(R.id.tv_title);
			((StatusItemHolder) secondaryItems).deleteButton = (ImageView) view.findViewById(R.id.iv_lang_selected);
			((StatusItemHolder) secondaryItems).title.setText((CharSequence) words.get(position));

			// With nothing saved, "English" counts as selected; equals compares that String with
			// the list element, so items must be Strings to match.
			if (((SharedPreferences) preferences).getString("selected_language", "English").equals(words.get(position))) {
				((StatusItemHolder) secondaryItems).deleteButton.setImageResource(R.mipmap.iv_r_select);
			} else {
				((StatusItemHolder) secondaryItems).deleteButton.setImageResource(R.mipmap.iv_r_unselect);
			}
			return view;
		}
	}
}
