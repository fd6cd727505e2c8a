/*
 * Holds the theme image and the animated overlay image of one online theme row.
 */
package app.ui;

import android.widget.ImageView;

public final class ThemeViewHolder {
	public ImageView animationImage;
	public ImageView gridImage;
}
