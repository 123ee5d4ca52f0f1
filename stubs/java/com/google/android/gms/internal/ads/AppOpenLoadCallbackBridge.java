// Stand-in for the Mobile Ads SDK's app-open load callback bridge: hands the loader's answer to the
// app's AppOpenAd load callback.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallbackBridge {
    private final AppOpenAd.AppOpenAdLoadCallback callback;

    public AppOpenLoadCallbackBridge(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.callback = callback;
    }

    public void onLoaded(AppOpenAd ad) {
        callback.onAdLoaded(ad);
    }

    public void onFailed(LoadAdError error) {
        callback.onAdFailedToLoad(error);
    }
}
