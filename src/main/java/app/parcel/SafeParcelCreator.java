/*
 * Rebuilds a two-field safe parcel. It reads the object header to find where the object ends, then
 * walks each field header up to that point. Field 1 is kept as a string, and field 2 as an int for
 * kind 12 or a string otherwise. It then checks that reading stopped exactly at the end.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

// Creator of the safe parcels, chosen by kind: 11 reads a StringPairParcel, 12 a StringIntParcel.
public final class SafeParcelCreator implements Parcelable.Creator {
    public final int kind;

    public SafeParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is an absolute data position, not a length, which is why the loop compares it with
        // dataPosition.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        // A field missing from the parcel leaves its null or 0 default in the built object.
        int count = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int field = SafeParcelReader.getFieldId(header);
            if (field == 1) {
                first = SafeParcelReader.createString(parcel, header);
            } else if (field == 2 && this.kind == 12) {
                count = SafeParcelReader.readInt(parcel, header);
            } else if (field == 2) {
                second = SafeParcelReader.createString(parcel, header);
            } else {
                // Unknown field ids are skipped rather than rejected.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Any kind other than 12, including 11, builds a StringPairParcel.
        if (this.kind == 12) {
            return new StringIntParcel(first, count);
        }
        return new StringPairParcel(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        if (this.kind == 12) {
            return new StringIntParcel[size];
        }
        return new StringPairParcel[size];
    }
}
