// Stand-in for the Mobile Ads SDK's flag registry: D7 / E7 (load ads in the background) are off;
// initialize(context) has nothing to set up.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class FlagRegistry {
    public static final Flag D7 = new Flag(Boolean.FALSE);
    public static final Flag E7 = new Flag(Boolean.FALSE);

    public static void initialize(Context context) {
    }
}
