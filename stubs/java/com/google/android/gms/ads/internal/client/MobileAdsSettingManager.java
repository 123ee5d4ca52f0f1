// Stand-in for the Mobile Ads SDK's MobileAdsSettingManager: one instance; the two flags under lock
// say initialising and initialised; ensureSettingsClient(context) makes the settings client;
// initialize(context, null, null) initialises (only a log here).
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdsLog;

public final class MobileAdsSettingManager {
    private static final MobileAdsSettingManager INSTANCE = new MobileAdsSettingManager();

    public final Object lock = new Object();
    public boolean isInitializing;
    public boolean isInitialized;
    public SettingsClient settingsClient;

    public static MobileAdsSettingManager getInstance() {
        return INSTANCE;
    }

    public void ensureSettingsClient(Context context) {
        if (settingsClient == null) settingsClient = new SettingsClient();
    }

    public void initialize(Context context, String unused, Object listener) {
        synchronized (lock) {
            isInitializing = false;
            isInitialized = true;
        }
        AdsLog.d("Mobile ads initialized");
    }

    /** The settings client; it takes the mediation adapter creator. */
    public static final class SettingsClient {
        public void setAdapterCreator(AdapterCreator adapterCreator) {
        }
    }
}
