// Stand-in for the Mobile Ads SDK's app-open orientation parcel (zzw).
package com.google.android.gms.ads.internal.client;

public final class zzw {
    public zzw(int orientation) {
    }
}
