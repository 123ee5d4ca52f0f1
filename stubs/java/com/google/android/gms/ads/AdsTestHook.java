// Test hook of the Mobile Ads stand-ins (no SDK counterpart): every stand-in ad answers its load and
// show through here, on the main looper; a test makes the next load or show fail.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class AdsTestHook {
    private static LoadAdError loadError;
    private static AdError showError;
    private static boolean closeEarly;

    private AdsTestHook() {
    }

    /** Makes the next ad load (any kind) fail with this LoadAdError. */
    public static synchronized void failNextLoad(int code, String message) {
        loadError = new LoadAdError(code, message);
    }

    /** Makes the next full-screen show (any kind) fail with this AdError. */
    public static synchronized void failNextShow(int code, String message) {
        showError = new AdError(code, message);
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
    public static void answerLoad(Runnable onLoaded, Consumer<LoadAdError> onFailed) {
        LoadAdError error;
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
    public static void answerShow(FullScreenContentCallback callback, Runnable onReward) {
        AdError error;
        boolean noReward;
        synchronized (AdsTestHook.class) {
            error = showError;
            showError = null;
            noReward = closeEarly;
            closeEarly = false;
        }
        FullScreenContentCallback cb = callback != null ? callback : new FullScreenContentCallback();
        post(() -> {
            if (error != null) {
                cb.onAdFailedToShowFullScreenContent(error);
                return;
            }
            cb.onAdShowedFullScreenContent();
            post(() -> {
                if (onReward != null && !noReward) onReward.run();
                cb.onAdDismissedFullScreenContent();
            });
        });
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
