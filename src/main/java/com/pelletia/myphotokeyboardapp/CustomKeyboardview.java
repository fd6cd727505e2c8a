package com.pelletia.myphotokeyboardapp;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import com.pelletia.neoledkeyboard.R;

/**
 * The keyboard view of the layout "keyboard". Every key gets the drawable saved in the "key_bg"
 * pref as its background; KeyboardView draws the icons over it, and this view the labels, in the
 * "text_color" pref (0, unset, is white).
 */
public class CustomKeyboardview extends KeyboardView {

    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float keyTextSize;
    private final float labelTextSize;

    public CustomKeyboardview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout gives KeyboardView a transparent keyTextColor; the labels are drawn again at
        // its text sizes (the attrs are in ascending id order, as obtainStyledAttributes needs).
        TypedArray sizes = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.keyTextSize, android.R.attr.labelTextSize}, 0, android.R.style.Widget_KeyboardView);
        keyTextSize = sizes.getDimension(0, 18);
        labelTextSize = sizes.getDimension(1, 14);
        sizes.recycle();
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Keyboard keyboard = getKeyboard();
        if (keyboard != null) {
            // The pref is read on every draw: captureKeyboardCache and hideSpecialKeyIcons switch
            // it between trsx_up_k01 and trsx_up_k03 around the snapshot.
            int keyBg = getContext().getSharedPreferences("frty", Context.MODE_PRIVATE)
                    .getInt("key_bg", R.drawable.trsx_up_k01);
            Drawable background = getContext().getResources().getDrawable(keyBg);
            for (Keyboard.Key key : keyboard.getKeys()) {
                int left = getPaddingLeft() + key.x;
                int top = getPaddingTop() + key.y;
                background.setState(key.getCurrentDrawableState());
                background.setBounds(left, top, left + key.width, top + key.height);
                background.draw(canvas);
            }
        }
        // KeyboardView draws its own key background (the layout's transparent keyBackground),
        // the icons and the labels in the transparent keyTextColor on top.
        super.onDraw(canvas);
        if (keyboard != null) {
            int textColor = getContext().getSharedPreferences("frty", Context.MODE_PRIVATE).getInt("text_color", 0);
            labelPaint.setColor(textColor == 0 ? Color.WHITE : textColor);
            for (Keyboard.Key key : keyboard.getKeys()) {
                if (key.label == null) {
                    continue;
                }
                // As KeyboardView: a word label is bold at labelTextSize, a character at keyTextSize.
                boolean word = key.label.length() > 1 && key.codes.length < 2;
                labelPaint.setTextSize(word ? labelTextSize : keyTextSize);
                labelPaint.setTypeface(word ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                canvas.drawText(key.label.toString(), getPaddingLeft() + key.x + key.width / 2f,
                        getPaddingTop() + key.y + (key.height + labelPaint.getTextSize() - labelPaint.descent()) / 2, labelPaint);
            }
        }
    }
}
