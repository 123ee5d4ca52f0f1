// Stand-in for the Mobile Ads SDK's logger (obfuscated name e.c.b.c.g.a.jb0).
package e.c.b.c.g.a;

import android.util.Log;

public final class jb0 {
    private static final String TAG = "Ads";

    public static void b(String message) {
        Log.d(TAG, message);
    }

    public static void h(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void i(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
