/*
 * Writes a CheckableSavedState, holding a bundle super state and a set checked flag, to a parcel
 * and reads it back through CREATOR. It expects both the bundle's content and the flag to survive.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckableSavedStateTest {
    @Test
    public void roundTripThroughCreatorKeepsEveryField() {
        Bundle superState = new Bundle();
        superState.putString("view", "button");
        CheckableSavedState state = new CheckableSavedState(superState);
        // true differs from Java's boolean default, so a flag that is not carried through makes
        // the check fail.
        state.checked = true;

        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        CheckableSavedState back = CheckableSavedState.CREATOR.createFromParcel(parcel);

        assertEquals("button", ((Bundle) back.getSuperState()).getString("view"));
        assertTrue(back.checked);
    }
}
