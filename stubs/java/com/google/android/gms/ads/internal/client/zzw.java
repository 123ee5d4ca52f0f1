// Stand-in for the Mobile Ads SDK's app-open orientation parcel (zzw).
package com.google.android.gms.ads.internal.client;

public final class zzw {
    public final int orientation;

    public zzw(int orientation) {
        this.orientation = orientation;
    }
}
