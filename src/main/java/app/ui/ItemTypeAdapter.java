/*
 * Adapts one list to rows of a kind fixed by type: text art and default messages as plain text,
 * stickers as code points drawn in a bundled font, and themes as drawable images. getView inflates
 * the row layout for the type only when no recycled view is given, then binds the item at that
 * position into it. The holder field keeps only the views of the row bound last, because each call
 * replaces it. Rows of the first three kinds store their position as the view id and get an
 * ItemClickListener built from a kind code and this adapter.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.ColorCallback;

import com.pelletia.neoledkeyboard.R;

import app.listeners.ItemClickListener;

import java.util.ArrayList;

public final class ItemTypeAdapter extends BaseAdapter {
    // 0: text art, 1: default messages, 2: stickers, otherwise: themes
    public final int type;
    /**
     * Element types differ by type: CharSequence for 0 and 1, Integer code points for 2, and
     * Integer drawable resource ids otherwise. getView casts them without checking.
     */
    public final ArrayList items;
    public final Context context;
    /**
     * Replaced on each getView call, so it refers to the row bound most recently, not to any given
     * position.
     */
    public Object holder;

    public ItemTypeAdapter(Context context, ArrayList arr, int type) {
        this.type = type;
        this.context = context;
        this.items = arr;
    }

    @Override
    public final int getCount() {
        // Every branch returns the list size, so the type has no effect on the count.
        switch (this.type) {
            default: {
                return this.items.size();
            }
            case 1: {
                return this.items.size();
            }
            case 2: {
                return this.items.size();
            }
        }
    }

    @Override
    public final Object getItem(int position) {
        switch (this.type) {
            default: {
                return this.items.get(position);
            }
            case 1: {
                return this.items.get(position);
            }
            case 2: {
                return this.items.get(position);
            }
        }
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position for every type, so an item's id changes when items before it are
        // added or removed.
        switch (this.type) {


            default:
                return (long) position;
            case 1:
                return (long) position;
            case 2:
                return (long) position;
        }
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        switch (this.type) {
            case 0: {
                String message = "here--------------------------- In view1";
                // A new row is inflated only when no recycled view is given; the logged message
                // records which case ran.
                if (view == null) {
                    LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Inflating with a null parent drops the layout params set on the root element
                    // of the XML layout.
                    view = inflater.inflate(R.layout.raw_item_text_art, null);
                } else {
                    message = "here--------------------------- In view2";
                }

                Log.e("Inside", message);
                Typeface typeface;
                if (view != null) {
                    this.holder = new CropViewHolder();
                    ((CropViewHolder) this.holder).view = (TextView) view.findViewById(R.id.tv_title);
                    // A new Typeface is loaded from the assets for each row that is bound.
                    typeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/TAU_BHON.TTF");
                    ((TextView) ((CropViewHolder) this.holder).view).setTypeface(typeface);
                    ((TextView) ((CropViewHolder) this.holder).view).setText((CharSequence) this.items.get(position));
                    // The position is kept as the view id because the listener is built only from
                    // a kind code and this adapter.
                    view.setId(position);
                    view.setOnClickListener(new ItemClickListener(7, this));
                }
                return view;
            }
            case 1: {
                String message = "here--------------------------- In view1";
                if (view == null) {
                    LayoutInflater layoutinflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = layoutinflater.inflate(R.layout.raw_item_default_msg, null);
                } else {
                    message = "here--------------------------- In view2";
                }

                Log.e("Inside", message);

                // The ColorCallback built here serves only as a holder for the title TextView.
                this.holder = new ColorCallback(29, 0);
                ((ColorCallback) this.holder).text = (TextView) view.findViewById(R.id.tv_title);
                ((ColorCallback) this.holder).text.setText((CharSequence) this.items.get(position));
                view.setId(position);
                view.setOnClickListener(new ItemClickListener(8, this));
                return view;
            }
            case 2: {
                String s = "here--------------------------- In view1";
                if (view == null) {
                    LayoutInflater layoutinflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = layoutinflater.inflate(R.layout.frty_row_item_sticker, null);
                } else {
                    s = "here--------------------------- In view2";
                }


                Log.e("Inside", s);

                Typeface typeface;
                String text;
                this.holder = new ColorCallback(29, 0);
                ((ColorCallback) this.holder).text = ((TextView) view.findViewById(R.id.tv_title));
                typeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/TAU_BHON.TTF");
                ((ColorCallback) this.holder).text.setTypeface(typeface);

                // Each sticker item must be an Integer code point; any other element type throws
                // ClassCastException.
                int codePoint = ((Integer) this.items.get(position)).intValue();

                // Character.toChars gives one char for code points up to 0xFFFF and a surrogate
                // pair above that, so 0x1F600 becomes two chars; an invalid code point throws
                // IllegalArgumentException.
                text = new String(Character.toChars(codePoint));
                ((ColorCallback) this.holder).text.setText(text);
                view.setId(position);
                view.setOnClickListener(new ItemClickListener(9, this));
                return view;
            }
            // Theme rows only show images; unlike the other kinds, no id or click listener is set
            // on the view.
            default: {
                String s = "here--------------------------- In view1";
                if (view == null) {
                    LayoutInflater layoutinflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = layoutinflater.inflate(R.layout.raw_item_themes, null);
                } else {
                    s = "here--------------------------- In view2";
                }

                Log.e("Inside", s);
                if (view != null) {
                    this.holder = new ThemeViewHolder();
                    ((ThemeViewHolder) this.holder).gridImage = (ImageView) view.findViewById(R.id.grid_image);
                    ((ThemeViewHolder) this.holder).animationImage = (ImageView) view.findViewById(R.id.iv_animation);
                    TextView applyThemes = (TextView) view.findViewById(R.id.tv_apply_themes);
                    ((ThemeViewHolder) this.holder).gridImage.setImageResource(0);
                    ((ThemeViewHolder) this.holder).gridImage.setImageResource((Integer) this.items.get(position));
                }
                return view;
            }
        }
    }
}
