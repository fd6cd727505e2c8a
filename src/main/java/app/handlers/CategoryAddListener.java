/*
 * Handles two buttons of StatusActivity, chosen by index: index 0 goes back, and any other index
 * stores the text of statusInput as a new row in the category table. A successful insert clears
 * the field and calls StatusActivity.loadStatuses so the list is read again from the database.
 */
package app.handlers;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import com.pelletia.frty.StatusActivity;

public final class CategoryAddListener implements View.OnClickListener {

    public final StatusActivity activity;
    public final int index;

    public CategoryAddListener(StatusActivity versionActivity, int index) {
        this.index = index;
        this.activity = versionActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                // Only text of length 0 is rejected; text of only spaces is inserted as it is.
                String getstatus = activity.statusInput.getText().toString();
                if (!getstatus.isEmpty()) {
                    try {
                        SQLiteDatabase db = StatusActivity.dbHelper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("cat_name", getstatus);
                        // insertOrThrow turns a failed insert, such as a constraint violation,
                        // into an exception, so the catch below handles it instead of the success
                        // path.
                        db.insertOrThrow("category", null, values);
                        db.close();
                    } catch (Exception e) {
                        // The text stays in the field, so it can be added again.
                        Toast.makeText(activity.getApplicationContext(), "Text not Added...Please try again", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(activity.getApplicationContext(), "Text Add Successfull", Toast.LENGTH_SHORT).show();
                    activity.statusInput.setText("");
                    // Reloading after the insert lets the new category show in the list.
                    StatusActivity.loadStatuses();
                    return;
                }
                Toast.makeText(activity.getApplicationContext(), "Please Enter Text into Edit box.", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
