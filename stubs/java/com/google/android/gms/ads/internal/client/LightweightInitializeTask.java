// Stand-in for the Mobile Ads SDK's initialisation task of the lightweight executor: the same work
// as InitializeTask.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

public final class LightweightInitializeTask extends InitializeTask {
    public LightweightInitializeTask(MobileAdsSettingManager manager, Context context, Object listener) {
        super(manager, context, listener);
    }
}
