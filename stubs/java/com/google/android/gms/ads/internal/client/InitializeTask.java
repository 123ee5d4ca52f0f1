// Stand-in for the Mobile Ads SDK's initialisation task: runs MobileAdsSettingManager.initialize.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

public class InitializeTask implements Runnable {
    private final MobileAdsSettingManager manager;
    private final Context context;

    public InitializeTask(MobileAdsSettingManager manager, Context context, Object listener) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initialize(context, null, null);
    }
}
