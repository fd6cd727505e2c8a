/*
 * Adapter that shows one online theme image for each URL string in themes. Each bind inflates a
 * new row or reuses one, then starts a rotate animation on the row's overlay image. It then asks
 * Glide to load the URL into the grid image, sized to 400 by 200 and cached on disk with Glide's
 * automatic strategy. The holder field is replaced on every bind, and only the URL list and
 * context persist between calls.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.pelletia.neoledkeyboard.R;

import java.util.ArrayList;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class OnlineThemeAdapter extends BaseAdapter {

	public ThemeViewHolder holder;
	public final Context context;

	public final ArrayList<String> themes;

	public OnlineThemeAdapter(FragmentActivity activity, ArrayList<String> arr) {
		context = activity;
		activity.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE).edit();
		themes = arr;
	}

	@Override
	public final int getCount() {
		return themes.size();
	}

	@Override
	public final Object getItem(int pos) {
		return themes.get(pos);
	}

	@Override
	public final long getItemId(int pos) {
		return pos;
	}

	@Override
	public final View getView(int pos, View convertView, ViewGroup parent) {
		View rowView = convertView;
		String text = "here--------------------------- In view1";
		if (convertView == null) {
			LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = layoutInflater.inflate(R.layout.raw_item_theme_online, null);
		} else {
			text = "here--------------------------- In view2";
		}
		Log.e("Inside", text);
		// A new holder is made each call and kept only in this field, replacing the previous
		// row's; it is not set as the view's tag.
		holder = new ThemeViewHolder();
		holder.gridImage = (ImageView) rowView.findViewById(R.id.grid_image);
		holder.animationImage = (ImageView) rowView.findViewById(R.id.iv_animation);
		@SuppressWarnings("unused")
		TextView applyThemes = (TextView) rowView.findViewById(R.id.tv_apply_themes);
		// An animation failure, such as a missing iv_animation view throwing on a null reference,
		// is swallowed so the image still loads.
		try {
			Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate);
			holder.animationImage.startAnimation(hyperspaceJumpAnimation);
		} catch (Exception exception) {
		}
		RequestManager requestManager = Glide.with(context);
		String url = themes.get(pos);
		// Loading into a reused row's ImageView replaces Glide's earlier request for that view, so
		// a recycled row does not end up showing the previous theme.
		requestManager.asDrawable().load(url).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).override(400, 200).into(holder.gridImage);
		return rowView;
	}
}
