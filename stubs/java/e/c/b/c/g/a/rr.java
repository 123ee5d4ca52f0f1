// Stand-in for the Mobile Ads SDK's flag registry (obfuscated name e.c.b.c.g.a.rr): D7 / E7 (load
// ads in the background) are off; c(context) has nothing to set up.
package e.c.b.c.g.a;

import android.content.Context;

public final class rr {
    public static final jr D7 = new jr(Boolean.FALSE);
    public static final jr E7 = new jr(Boolean.FALSE);

    public static void c(Context context) {
    }
}
