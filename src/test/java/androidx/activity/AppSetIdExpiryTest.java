/*
 * Checks that running i_2 built around a p4.f_2 for the app context removes a stored app set id
 * and its timestamp once its last use is old enough, and leaves a recent one alone. The two cases
 * place the cut between 389 and 391 days.
 */
package androidx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppSetIdExpiryTest {
    /**
     * One day in milliseconds is 24 × 60 × 60 × 1000 = 86400000. Because DAY is long, 391 * DAY
     * (about 3.4e10) is computed in long and does not overflow int.
     */
    private static final long DAY = 86400000L;

    private SharedPreferences storeLastUsed(Context context, long lastUsed) {
        SharedPreferences prefs = context.getSharedPreferences("app_set_id_storage", 0);
        // commit writes before it returns, so the run that follows sees both values.
        prefs.edit().putString("app_set_id", "id-1").putLong("app_set_id_last_used_time", lastUsed).commit();
        return prefs;
    }

    @Test
    public void clearsAnIdLastUsedMoreThan390DaysAgo() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = storeLastUsed(context, System.currentTimeMillis() - 391 * DAY);
        new i_2(new p4.f_2(context)).run();
        assertFalse(prefs.contains("app_set_id"));
        assertFalse(prefs.contains("app_set_id_last_used_time"));
    }

    @Test
    public void keepsAnIdUsedWithin390Days() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = storeLastUsed(context, System.currentTimeMillis() - 389 * DAY);
        new i_2(new p4.f_2(context)).run();
        assertEquals("id-1", prefs.getString("app_set_id", null));
    }
}
