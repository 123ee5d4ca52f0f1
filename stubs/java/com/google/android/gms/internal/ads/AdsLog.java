// Stand-in for the Mobile Ads SDK's logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class AdsLog {
    private static final String TAG = "Ads";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void w(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void e(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
