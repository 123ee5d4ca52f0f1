// Stand-in for the Mobile Ads SDK's ad request data; holds nothing.
package com.google.android.gms.ads.internal.client;

public final class AdRequestData {
}
