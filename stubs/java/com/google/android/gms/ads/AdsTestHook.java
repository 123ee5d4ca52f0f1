// Test hook of the Mobile Ads stand-ins (no SDK counterpart): every stand-in ad answers its load and
// show through here, on the main looper; a test makes the next load or show fail.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

import e.c.b.c.a.a;
import e.c.b.c.a.k_2;
import e.c.b.c.a.l_2;

public final class AdsTestHook {
    private static l_2 loadError;
    private static a showError;
    private static boolean closeEarly;

    private AdsTestHook() {
    }

    /** Makes the next ad load (any kind) fail with this LoadAdError. */
    public static synchronized void failNextLoad(int code, String message) {
        loadError = new l_2(code, message);
    }

    /** Makes the next full-screen show (any kind) fail with this AdError. */
    public static synchronized void failNextShow(int code, String message) {
        showError = new a(code, message);
    }

    /** Makes the next full-screen show close before its reward. */
    public static synchronized void closeNextShowEarly() {
        closeEarly = true;
    }

    /** Drops pending failures. */
    public static synchronized void reset() {
        loadError = null;
        showError = null;
        closeEarly = false;
    }

    /** Answers a load on the main looper: onLoaded, or onFailed with the pending failure. */
    public static void answerLoad(Runnable onLoaded, Consumer<l_2> onFailed) {
        l_2 error;
        synchronized (AdsTestHook.class) {
            error = loadError;
            loadError = null;
        }
        post(() -> {
            if (error == null) onLoaded.run();
            else onFailed.accept(error);
        });
    }

    /** Answers a show on the main looper: shown, then (next task) reward and dismissed; or failed. */
    public static void answerShow(k_2 callback, Runnable onReward) {
        a error;
        boolean noReward;
        synchronized (AdsTestHook.class) {
            error = showError;
            showError = null;
            noReward = closeEarly;
            closeEarly = false;
        }
        k_2 cb = callback != null ? callback : new k_2();
        post(() -> {
            if (error != null) {
                cb.b(error);
                return;
            }
            cb.c();
            post(() -> {
                if (onReward != null && !noReward) onReward.run();
                cb.a();
            });
        });
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
