// Stand-in for the Mobile Ads SDK's client singletons: INSTANCE.flags.get(flag) reads a flag, which
// here is always its default.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.Flag;

public final class ClientSingletons {
    public static final ClientSingletons INSTANCE = new ClientSingletons();
    public final Flags flags = new Flags();

    public static final class Flags {
        public Object get(Flag flag) {
            return flag.defaultValue;
        }
    }
}
