/*
 * A parcelable holding a name and a count, written in the SafeParcel field format and read back
 * through a shared creator.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.parcel.SafeParcelCreator;

public final class StringIntParcel extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<StringIntParcel> CREATOR = new SafeParcelCreator(12);
    public final String name;
    public final int count;

    public StringIntParcel(String name, int count) {
        this.name = name;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned header position lets finishObjectHeader fill in the object's total size
        // once the fields are written.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids 1 and 2 must match the ids the creator reads. With writeNull false, a null
        // name is left out of the parcel instead of written as null.
        SafeParcelWriter.writeString(parcel, 1, this.name, false);
        SafeParcelWriter.writeInt(parcel, 2, this.count);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
