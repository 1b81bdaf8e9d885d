// Stands in for the Cast framework's main-thread check.
package guards;

import android.os.Looper;

public final class Guard {
    public static void check() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }
}
