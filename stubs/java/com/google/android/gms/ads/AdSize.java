// Stand-in for the Mobile Ads SDK's AdSize: getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, widthDp) is
// the anchored adaptive banner size of that width (height fixed at 50dp here).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // The SDK's height varies by device.
        return new AdSize(widthDp, 50);
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
