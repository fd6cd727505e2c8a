/*
 * Counts down three seconds in one-second ticks and stores the whole seconds remaining in the
 * IME's pressCount on each tick.
 */
package app.keyboard;

import android.os.CountDownTimer;

import com.pelletia.myphotokeyboardapp.SimpleIME;

public final class SecondsCountdownTimer extends CountDownTimer {
    public final SimpleIME ime;

    public SecondsCountdownTimer(SimpleIME simplIME) {
        super(3000, 1000);
        this.ime = simplIME;
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // For example, 2000 ms left gives 2. The value stays under 60 for this timer, so the
        // modulo below leaves it unchanged.
        int seconds = (int) (millisUntilFinished / 1000);
        int minutes = seconds / 60;
        ime.pressCount = seconds % 60;
    }
}
