// Stand-in for an obfuscated binder interface that StringHelpers names (no registry serves it):
// a_2.h0 turns a binder into the interface, the local object where there is one.
package d.d.b.a.d;

import android.os.IBinder;
import android.os.IInterface;

public interface a extends IInterface {
    String DESCRIPTOR = "d.d.b.a.d.a";

    final class a_2 {
        public static a h0(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof a ? (a) local : () -> binder;
        }
    }
}
