package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import n4.e_2;

import q3.w2_2;

public final class StringIntParcel extends h4.a_2 {
    public static final Parcelable.Creator<StringIntParcel> CREATOR = new w2_2(12);
    public final String name;
    public final int count;

    public StringIntParcel(String name, int count) {
        this.name = name;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = e_2.Q0(parcel, 20293);
        // Name is written under field number 1 and count under 2; the reading side must use the
        // same numbers.
        e_2.K0(parcel, 1, this.name);
        e_2.H0(parcel, 2, this.count);
        e_2.X0(parcel, header);
    }
}
