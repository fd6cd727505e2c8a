// Stand-in for a colour-picker library's dialog builder: an AlertDialog showing a ColorPickerView.
package app.colorpicker.builder;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.colorpicker.ColorPickerView;

public class ColorPickerDialogBuilder {
    public final AlertDialog.Builder dialogBuilder;
    public final int[] initialColors = new int[1];
    public final ColorPickerView colorPickerView;

    public ColorPickerDialogBuilder(Context context) {
        dialogBuilder = new AlertDialog.Builder(context);
        colorPickerView = new ColorPickerView(context);
    }

    /** The dialog with the wheel, initialColors[0] selected. */
    public AlertDialog build() {
        colorPickerView.selectedColor = initialColors[0];
        dialogBuilder.setView(colorPickerView);
        return dialogBuilder.create();
    }
}
