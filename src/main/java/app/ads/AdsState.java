/*
 * Process-wide mutable flags and a timer, shared through static fields; adsAllowed starts true.
 */
package app.ads;

import android.os.CountDownTimer;

public final class AdsState {
    public static boolean adsAllowed = true;
    public static CountDownTimer countdownTimer;
    public static boolean appClosed;
}
