package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui2.CheckableSavedState;

import behavior.BehaviorSavedState;

// Creator of the saved states, chosen by kind: 6 reads a BehaviorSavedState, 8 a CheckableSavedState.
public final class s3_2 implements Parcelable.ClassLoaderCreator {
    public final int j;

    public s3_2(int kind) {
        j = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.j) {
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
        switch (this.j) {
            case 6:
                return new BehaviorSavedState[size];
            default:
                return new CheckableSavedState[size];
        }
    }
}
