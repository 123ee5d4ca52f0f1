// Stand-in for the Mobile Ads SDK's other initialisation task (obfuscated name e.c.b.c.a.z.a.n2):
// the same work as m2.
package e.c.b.c.a.z.a;

import android.content.Context;

public final class n2 extends m2 {
    public n2(o2 manager, Context context, Object listener) {
        super(manager, context, listener);
    }
}
