// Stand-in for the Mobile Ads SDK's app-open loader builder: build(context, false) gives a loader.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.internal.ads.AdapterCreator;

public final class AppOpenAdLoaderBuilder {
    public AppOpenAdLoaderBuilder(ClientApi clientApi, Context context, zzq adSize, String adUnitId, AdapterCreator adapterCreator) {
    }

    public AppOpenAdLoader build(Context context, boolean remote) {
        return new AppOpenAdLoader();
    }
}
