// Stand-in for the Mobile Ads SDK's client-side flags: initialising in the background, initialising
// on the lightweight executor and loading app-open ads in the background are all off; get() is the value.
package com.google.android.gms.internal.ads;

public final class ClientFlags {
    public static final ClientFlags initializeInBackground = new ClientFlags();
    public static final ClientFlags initializeOnLightweightExecutor = new ClientFlags();
    public static final ClientFlags loadAppOpenInBackground = new ClientFlags();

    public Object get() {
        return Boolean.FALSE;
    }
}
