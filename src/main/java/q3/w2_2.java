package q3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.StringIntParcel;
import app.parcel.StringPairParcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

// Creator of the safe parcels, chosen by kind: 11 reads a StringPairParcel, 12 a StringIntParcel.
public final class w2_2 implements Parcelable.Creator {
    public final int j;

    public w2_2(int kind) {
        j = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        int count = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int field = SafeParcelReader.getFieldId(header);
            if (field == 1) {
                first = SafeParcelReader.createString(parcel, header);
            } else if (field == 2 && this.j == 12) {
                count = SafeParcelReader.readInt(parcel, header);
            } else if (field == 2) {
                second = SafeParcelReader.createString(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        if (this.j == 12) {
            return new StringIntParcel(first, count);
        }
        return new StringPairParcel(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        if (this.j == 12) {
            return new StringIntParcel[size];
        }
        return new StringPairParcel[size];
    }
}
