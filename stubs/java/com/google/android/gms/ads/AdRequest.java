// Stand-in for the Mobile Ads SDK's AdRequest: carries only the request data.
package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.client.AdRequestData;

public class AdRequest {
    public final AdRequestData requestData = new AdRequestData();

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
