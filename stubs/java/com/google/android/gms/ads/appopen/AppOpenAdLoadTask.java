// Stand-in for the Mobile Ads SDK's background app-open load task: loads an AppOpenAd, answering
// the callback on the main looper (see AdsTestHook).
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdsTestHook;

public final class AppOpenAdLoadTask implements Runnable {
    private final AppOpenAd.AppOpenAdLoadCallback callback;

    public AppOpenAdLoadTask(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAd.AppOpenAdLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        AdsTestHook.answerLoad(() -> callback.onAdLoaded(new AppOpenAd()), callback::onAdFailedToLoad);
    }
}
