// Stand-in for the Mobile Ads SDK's AdRequest: carries only the request data g2 (field a).
package com.google.android.gms.ads;

import e.c.b.c.a.z.a.g2;

public class AdRequest {
    public final g2 a = new g2();

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
