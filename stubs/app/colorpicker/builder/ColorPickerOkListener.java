// Stand-in for a colour-picker library's OK-button listener: hands the selected colour to the callback.
package app.colorpicker.builder;

import android.content.DialogInterface;

import app.listeners.ColorCallback;

public class ColorPickerOkListener implements DialogInterface.OnClickListener {
    public final ColorPickerDialogBuilder builder;
    public final ColorCallback callback;

    public ColorPickerOkListener(ColorPickerDialogBuilder builder, ColorCallback callback) {
        this.builder = builder;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onColorSelected(builder.colorPickerView.getSelectedColor());
    }
}
