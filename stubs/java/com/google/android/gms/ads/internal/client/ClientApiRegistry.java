// Stand-in for the Mobile Ads SDK's client registry: INSTANCE.clientApi is the client API.
package com.google.android.gms.ads.internal.client;

public final class ClientApiRegistry {
    public static final ClientApiRegistry INSTANCE = new ClientApiRegistry();
    public final ClientApi clientApi = new ClientApi();
}
