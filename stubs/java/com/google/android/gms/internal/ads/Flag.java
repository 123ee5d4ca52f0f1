// Stand-in for the Mobile Ads SDK's feature flag with its default value.
package com.google.android.gms.internal.ads;

public final class Flag {
    public final Object defaultValue;

    public Flag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
