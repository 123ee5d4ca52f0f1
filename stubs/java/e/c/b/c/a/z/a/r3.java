// Stand-in for the Mobile Ads SDK's request converter (obfuscated name e.c.b.c.a.z.a.r3):
// r3.a.a(context, data) gives the request that o0.g3 loads (here the data itself).
package e.c.b.c.a.z.a;

import android.content.Context;

public final class r3 {
    public static final r3 a = new r3();

    public g2 a(Context context, g2 request) {
        return request;
    }
}
