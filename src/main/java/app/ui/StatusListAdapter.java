/*
 * Adapts a list in one of two modes, fixed by the constructor used: status rows with a title and
 * delete button, or font preview rows. In preview mode getView selects the font at the row's
 * position, then rewrites FrtyFontsActivity.fontName letter by letter through FontCharMap's
 * tables. It shows the result and writes it back into the list. The holder and current fields are
 * shared across calls and overwritten as each row is bound. Click listeners receive this adapter,
 * the position and a code.
 */
package app.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.util.DatabaseHelper;
import app.listeners.PositionClickListener;
import com.pelletia.frty.FrtyFontsActivity;
import com.pelletia.frty.StatusActivity;
import com.pelletia.neoledkeyboard.R;

import app.fonts.FontCharMap;

import java.util.ArrayList;

public final class StatusListAdapter extends BaseAdapter {
    // 0: status list, 1: font preview list
    public final int mode;
    public final ArrayList items;
    public final Context context;
    public Object holder;
    /**
     * Static, so each status-mode adapter that is built replaces the helper for all instances.
     */
    public static DatabaseHelper helper;
    public Object current;

    /**
     * Status mode: posList supplies the rows and arr is kept in holder.
     */
    public StatusListAdapter(StatusActivity context, ArrayList arr, ArrayList posList) {
        this.mode = 0;
        this.context = context;
        this.items = posList;
        this.holder = arr;
        helper = new DatabaseHelper(context, 1);
    }

    public StatusListAdapter(Context context, ArrayList posList) {
        this.mode = 1;
        this.current = "";
        this.context = context;
        this.items = posList;
    }

    @Override
    public final int getCount() {
        // Both modes return the list size.
        switch (this.mode) {
            default: {
                return items.size();
            }
            case 1: {
                int size = items.size();
                return size;
            }
        }
    }

    @Override
    public final Object getItem(int position) {
        switch (this.mode) {

            default:
                return this.items.get(position);
            case 1:
                return this.items.get(position);
        }
    }

    @Override
    public final long getItemId(int position) {
        switch (this.mode) {
            default: {
                return (long) position;
            }
            case 1: {
                return (long) position;
            }
        }
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        switch (this.mode) {
            default: {
                String piece;
                String s = "here--------------------------- In view1";
                if (view == null) {
                    LayoutInflater layoutinflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // A recycled view is reused as it is; only a null view causes the font editor
                    // row to be inflated.
                    view = layoutinflater.inflate(R.layout.trnin_raw_font_editor, null);
                } else {
                    s = "here--------------------------- In view2";
                }
                Log.e("Inside", s);
                // Replaces whatever holder held before, which is still null in preview mode on the
                // first call.
                this.holder = new DictionaryViewHolder();
                // current is reset for each row so that text from the previous row is not carried
                // over.
                this.current = "";

                // loads the letter tables of the font at this position
                FontCharMap.selectFont(position);
                // The tables selected above must be loaded before this loop reads lowerChars and
                // upperChars, which are static fields of FontCharMap.
                int font_select = 0;
                while (font_select < FrtyFontsActivity.fontName.length()) {
                    int indexOf;
                    char c = FrtyFontsActivity.fontName.charAt(font_select);
                    String alphabet = "abcdefghijklmnopqrstuvwxyz";
                    indexOf = alphabet.indexOf(c);
                    // Only ASCII letters are mapped: a lowercase letter picks lowerChars at its
                    // alphabet index, an uppercase one picks upperChars, and any other char is
                    // copied unchanged. For example, "Hi!" becomes upperChars[7] + lowerChars[8] +
                    // "!".
                    if (indexOf == -1) {
                        alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
                        indexOf = alphabet.indexOf(c);
                        if (indexOf == -1) {
                            piece = c + "";
                            this.current = (String) this.current + piece;
                        } else {
                            piece = FontCharMap.upperChars[indexOf];
                            this.current = (String) this.current + piece;

                        }
                    } else {
                        piece = FontCharMap.lowerChars[indexOf];
                        this.current = (String) this.current + piece;
                    }

                    ++font_select;
                }

                ((DictionaryViewHolder) this.holder).title = (TextView) view.findViewById(R.id.tv_title);
                ((DictionaryViewHolder) this.holder).title.setText((CharSequence) this.current);
                // Writing the rendered text back means getItem returns it once this row has been
                // bound.
                this.items.set(position, this.current);
                ((DictionaryViewHolder) this.holder).deleteButton = view.findViewById(R.id.iv_delete);
                ((DictionaryViewHolder) this.holder).searchButton = view.findViewById(R.id.iv_search);
                ((DictionaryViewHolder) this.holder).deleteButton.setOnClickListener(new FontItemClickListener(this, position, 0));
                ((DictionaryViewHolder) this.holder).searchButton.setOnClickListener(new FontItemClickListener(this, position, 1));
                return view;
            }
            case 0: {
                String s = "here--------------------------- In view1";
                if (view == null) {
                    LayoutInflater layoutinflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = layoutinflater.inflate(R.layout.raw_item_add_status, null);
                } else {
                    s = "here--------------------------- In view2";
                }

                Log.e("Inside", s);
                // Row views go into current rather than holder, so the list the status constructor
                // kept in holder stays in place.
                this.current = new StatusItemHolder();
                ((StatusItemHolder) this.current).title = (TextView) view.findViewById(R.id.tv_title);
                ((StatusItemHolder) this.current).deleteButton = view.findViewById(R.id.iv_delete);

                ((StatusItemHolder) this.current).title.setText((CharSequence) this.items.get(position));
                view.setId(position);

                ((StatusItemHolder) this.current).deleteButton.setOnClickListener(new PositionClickListener(this, position, 2));
                return view;
            }
        }
    }

}
