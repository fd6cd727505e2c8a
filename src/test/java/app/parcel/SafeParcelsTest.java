/*
 * Round-trips two small parcelables. Each is written, the parcel is rewound and the class's
 * CREATOR rebuilds it. The tests pass only if every field returns unchanged, which needs the write
 * and read sides to use the same field order.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SafeParcelsTest {
    @Test
    public void stringIntParcelRoundTripsThroughItsCreator() {
        Parcel parcel = Parcel.obtain();
        new StringIntParcel("clicks", 7).writeToParcel(parcel, 0);
        // Without rewinding, reading would start after the written data.
        parcel.setDataPosition(0);
        StringIntParcel back = StringIntParcel.CREATOR.createFromParcel(parcel);
        assertEquals("clicks", back.name);
        assertEquals(7, back.count);
    }

    @Test
    public void stringPairParcelRoundTripsThroughItsCreator() {
        Parcel parcel = Parcel.obtain();
        new StringPairParcel("key", "value").writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        StringPairParcel back = StringPairParcel.CREATOR.createFromParcel(parcel);
        assertEquals("key", back.first);
        assertEquals("value", back.second);
    }
}
