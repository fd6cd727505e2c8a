package com.pelletia.myphotokeyboardapp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import com.pelletia.neoledkeyboard.R;

/**
 * The keyboard view of the layout "keyboard". Every key gets the drawable saved in the "key_bg"
 * pref as its background; the labels and icons are drawn over it by KeyboardView.
 */
public class CustomKeyboardview extends KeyboardView {

    public CustomKeyboardview(Context context, AttributeSet attrs) {
        super(context, attrs);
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
        // the labels and the icons on top.
        super.onDraw(canvas);
    }
}
