// Stand-in for the Mobile Ads SDK's app-open loader builder (obfuscated name e.c.b.c.a.z.a.h):
// d(context, false) gives a loader o0.
package e.c.b.c.a.z.a;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzq;

import e.c.b.c.g.a.y10;

public final class h_2 {
    public h_2(r clientApi, Context context, zzq adSize, String adUnitId, y10 adapterCreator) {
    }

    public o0 d(Context context, boolean remote) {
        return new o0();
    }
}
