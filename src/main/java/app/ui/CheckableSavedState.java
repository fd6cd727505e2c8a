/*
 * Saved view state that adds one checked flag to the superclass state, stored in the parcel as an
 * int.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

public final class CheckableSavedState extends androidx.customview.view.AbsSavedState {
    public static final Parcelable.Creator<CheckableSavedState> CREATOR = new SavedStateCreator(8);
    public boolean checked;

    public CheckableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // The super constructor has already read the parent state, so this int is the next value;
        // only 1 means checked.
        this.checked = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Writes the parent state before the flag, matching the order the parcel constructor reads
        // them in.
        out.writeParcelable(getSuperState(), flags);
        out.writeInt(this.checked ? 1 : 0);
    }

    public CheckableSavedState(Parcelable superState) {
        super(superState);
    }
}
