package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import n4.e_2;

import q3.w2_2;

public final class StringPairParcel extends h4.a_2 {
    public static final Parcelable.Creator<StringPairParcel> CREATOR = new w2_2(11);
    public final String first;
    public final String second;

    public StringPairParcel(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here is passed to the closing call; both field writes must stay
        // between the two calls.
        int header = e_2.Q0(parcel, 20293);
        e_2.K0(parcel, 1, this.first);
        e_2.K0(parcel, 2, this.second);
        e_2.X0(parcel, header);
    }
}
