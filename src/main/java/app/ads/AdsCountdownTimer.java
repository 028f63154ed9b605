/*
 * A countdown that ticks once a second and logs the seconds left; when it finishes it sets the
 * shared AdsState.adsAllowed flag back to true.
 */
package app.ads;

import android.os.CountDownTimer;
import android.util.Log;

public final class AdsCountdownTimer extends CountDownTimer {
    @Override
    public void onFinish() {
        AdsState.adsAllowed = true;
        Log.i("Can Show Ads ?", "== Yes");
    }

    public AdsCountdownTimer(long millisInFuture) {
        super(millisInFuture, 1000);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds up, so 2500 ms left logs 3.
        Log.i("Can Show Ads ?", " == No ... ! seconds remaining: " + (millisUntilFinished / 1000 + 1));
    }
}
