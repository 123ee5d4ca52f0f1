// Stand-in for the Mobile Ads SDK's RewardedAd: load(...) answers on the main looper (see
// AdsTestHook), show(activity, listener) shows and rewards 1 before the dismissal (unless
// AdsTestHook closes it early).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdsTestHook;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        RewardedAd ad = new RewardedAd();
        AdsTestHook.answerLoad(() -> loadCallback.onAdLoaded(ad), loadCallback::onAdFailedToLoad);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        AdsTestHook.answerShow(callback, () -> {
            // Always 1; the SDK gives the unit's configured amount.
            if (listener != null) listener.onUserEarnedReward(1);
        });
    }
}
