/*
 * Checks that a MaterialButton's background helper builds its stroke layer from the width and
 * colour fields it holds. It also checks that a later stroke update changes that same drawable in
 * place. The stroke drawable is fetched once, after the first update, and read again after the
 * second update.
 */
package com.google.android.material.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.ContextThemeWrapper;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ButtonBackgroundHelperTest {
    @Test
    public void backgroundStrokeFollowsWhatWasSet() {
        // MaterialButton reads its styled attributes from a MaterialComponents theme, so the
        // application context is wrapped in one before the button is built.
        MaterialButton button = new MaterialButton(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar));
        // An empty ShapeAppearanceModel is enough here, because only the stroke is inspected.
        ButtonBackgroundHelper helper = new ButtonBackgroundHelper(button, ShapeAppearanceModel.builder().build());
        helper.strokeWidth = 3;
        helper.strokeColor = ColorStateList.valueOf(Color.RED);
        // The fields are set before the update, which turns them into the background drawables.
        helper.updateBackground();
        MaterialShapeDrawable stroke = helper.getShapeDrawable(false);
        // The helper's layer must be the drawable installed on the view, not a copy.
        assertSame(helper.backgroundLayer, button.getBackground());
        assertEquals(3f, stroke.getStrokeWidth(), 0f);
        assertEquals(Color.RED, stroke.getStrokeColor().getDefaultColor());

        // The second round changes only the fields and calls updateStrokeColors, never
        // updateBackground, so `stroke` must still be the live layer for these checks to see 5 and
        // blue.
        helper.strokeWidth = 5;
        helper.strokeColor = ColorStateList.valueOf(Color.BLUE);
        helper.updateStrokeColors();
        assertEquals(5f, stroke.getStrokeWidth(), 0f);
        assertEquals(Color.BLUE, stroke.getStrokeColor().getDefaultColor());
    }
}
