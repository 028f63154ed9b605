// Stand-in for an obfuscated logging class that StringHelpers names (no registry serves it).
package d.d.b.a.c;

import android.util.Log;

public final class i {
    public static void L2(String message, Throwable throwable) {
        Log.e("RemoteException", message, throwable);
    }
}
