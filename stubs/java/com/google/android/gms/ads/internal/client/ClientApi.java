// Stand-in for the Mobile Ads SDK's client API; holds nothing.
package com.google.android.gms.ads.internal.client;

public final class ClientApi {
}
