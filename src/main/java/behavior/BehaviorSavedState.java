/*
 * Stores a behavior's expanded, draggable, state, offset and fitToContents values so they can be
 * saved and restored. The constructor reads them in the same order that writeToParcel writes them,
 * after the super state.
 */
package behavior;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.SavedStateCreator;

import androidx.customview.view.AbsSavedState;

public final class BehaviorSavedState extends AbsSavedState {
    /**
     * Parcelable needs this static CREATOR to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<BehaviorSavedState> CREATOR = new SavedStateCreator(6);
    public boolean expanded;
    public boolean draggable;
    public int state;
    public float offset;
    public boolean fitToContents;

    public BehaviorSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // The super constructor has already read the super state; booleans come back as bytes, and
        // any nonzero byte counts as true.
        this.expanded = parcel.readByte() != 0;
        this.draggable = parcel.readByte() != 0;
        this.state = parcel.readInt();
        this.offset = parcel.readFloat();
        this.fitToContents = parcel.readByte() != 0;
    }

    @Override // AbsSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The super state must be written first, matching the order the super constructor reads it
        // back.
        parcel.writeParcelable(getSuperState(), flags);
        parcel.writeByte(expanded ? (byte) 1 : (byte) 0);
        parcel.writeByte(draggable ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.state);
        parcel.writeFloat(this.offset);
        parcel.writeByte(fitToContents ? (byte) 1 : (byte) 0);
    }
}
