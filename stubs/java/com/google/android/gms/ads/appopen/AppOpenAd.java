// Stand-in for the Mobile Ads SDK's AppOpenAd: show(activity) shows; AppOpenAdLoadCallback is the
// load callback. Loads go through AppOpenAdLoadTask or the loader internal.client.AppOpenAdLoader.
package com.google.android.gms.ads.appopen;

import android.app.Activity;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdsTestHook;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenAd {
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        AdsTestHook.answerShow(callback, null);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
