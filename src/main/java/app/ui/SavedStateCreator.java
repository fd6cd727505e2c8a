/*
 * Serves as the Parcelable creator for two saved-state classes, choosing constructor and array
 * type by kind. The one-argument createFromParcel delegates with a null class loader, so both
 * entry points build the same class.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import behavior.BehaviorSavedState;

// Creator of the saved states, chosen by kind: 6 reads a BehaviorSavedState, 8 a CheckableSavedState.
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        // Only 6 is tested; 8 and any other kind produce CheckableSavedState.
        switch (this.kind) {
            case 6:
                return new BehaviorSavedState(parcel, classLoader);
            default:
                return new CheckableSavedState(parcel, classLoader);
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 6:
                return new BehaviorSavedState[size];
            default:
                return new CheckableSavedState[size];
        }
    }
}
