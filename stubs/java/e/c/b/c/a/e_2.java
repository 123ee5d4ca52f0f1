// Stand-in for the Mobile Ads SDK's AdRequest (obfuscated name e.c.b.c.a.e): the same request,
// built with new e_2(new e_2.a()).
package e.c.b.c.a;

import com.google.android.gms.ads.AdRequest;

public class e_2 extends AdRequest {
    public e_2(a builder) {
    }

    /** The request builder. */
    public static class a {
    }
}
