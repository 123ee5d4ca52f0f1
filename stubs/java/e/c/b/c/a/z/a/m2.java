// Stand-in for the Mobile Ads SDK's initialisation task (obfuscated name e.c.b.c.a.z.a.m2): runs
// o2.c(context, null, null).
package e.c.b.c.a.z.a;

import android.content.Context;

public class m2 implements Runnable {
    private final o2 manager;
    private final Context context;

    public m2(o2 manager, Context context, Object listener) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.c(context, null, null);
    }
}
