// Stand-in for the Mobile Ads SDK's ad size parcel (zzq); zzb() is the app-open size.
package com.google.android.gms.ads.internal.client;

public final class zzq {
    public static zzq zzb() {
        return new zzq();
    }
}
