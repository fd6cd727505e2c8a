/*
 * Checks that BehaviorSavedState keeps its super state and all five fields through writeToParcel
 * and CREATOR. The state is first built from a parcel and then given non-default values, so a
 * field dropped on either side changes the result.
 */
package behavior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BehaviorSavedStateTest {
    @Test
    public void roundTripThroughCreatorKeepsEveryField() {
        Bundle superState = new Bundle();
        superState.putString("view", "header");
        Parcel in = Parcel.obtain();
        // This hand-built parcel gives the creator a super state followed by zeroed values. Its
        // only use is to get an instance that the test can change.
        in.writeParcelable(superState, 0);
        in.writeByte((byte) 0);
        in.writeByte((byte) 0);
        in.writeInt(0);
        in.writeFloat(0f);
        in.writeByte((byte) 0);
        in.setDataPosition(0);
        BehaviorSavedState state = BehaviorSavedState.CREATOR.createFromParcel(in);
        state.expanded = true;
        state.draggable = true;
        state.state = 4;
        state.offset = 0.25f;
        state.fitToContents = true;

        Parcel out = Parcel.obtain();
        state.writeToParcel(out, 0);
        out.setDataPosition(0);
        BehaviorSavedState back = BehaviorSavedState.CREATOR.createFromParcel(out);

        assertEquals("header", ((Bundle) back.getSuperState()).getString("view"));
        assertTrue(back.expanded);
        assertTrue(back.draggable);
        assertEquals(4, back.state);
        assertEquals(0.25f, back.offset, 0f);
        assertTrue(back.fitToContents);
    }
}
