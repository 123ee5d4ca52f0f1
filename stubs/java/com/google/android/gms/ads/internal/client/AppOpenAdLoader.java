// Stand-in for the Mobile Ads SDK's app-open ad loader: setOrientation, setCallback, then load(request)
// loads an AppOpenAd, answering on the main looper.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.AdsTestHook;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.AppOpenLoadCallbackBridge;

public final class AppOpenAdLoader {
    private AppOpenLoadCallbackBridge callback;

    public void setOrientation(zzw orientation) {
    }

    public void setCallback(AppOpenLoadCallbackBridge callback) {
        this.callback = callback;
    }

    public void load(AdRequestData request) {
        AppOpenLoadCallbackBridge target = callback;
        AdsTestHook.answerLoad(() -> target.onLoaded(new AppOpenAd()), target::onFailed);
    }
}
