// Stand-in for the Mobile Ads SDK's request converter: INSTANCE.convert(context, data) gives the
// request that AppOpenAdLoader.load takes (here the data itself).
package com.google.android.gms.ads.internal.client;

import android.content.Context;

public final class AdRequestConverter {
    public static final AdRequestConverter INSTANCE = new AdRequestConverter();

    public AdRequestData convert(Context context, AdRequestData request) {
        return request;
    }
}
