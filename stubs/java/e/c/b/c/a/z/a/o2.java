// Stand-in for the Mobile Ads SDK's MobileAdsSettingManager (obfuscated name e.c.b.c.a.z.a.o2):
// one instance; b = lock, d = initialising, e_4 = initialised, c = settings client made by d(context);
// c(context, null, null) initialises (only a log here).
package e.c.b.c.a.z.a;

import android.content.Context;

import e.c.b.c.g.a.jb0;
import e.c.b.c.g.a.y10;

public final class o2 {
    private static final o2 INSTANCE = new o2();

    public final Object b = new Object();
    public boolean d;
    public boolean e_4;
    public Settings c;

    public static o2 a() {
        return INSTANCE;
    }

    public void d(Context context) {
        if (c == null) c = new Settings();
    }

    public void c(Context context, String unused, Object listener) {
        synchronized (b) {
            d = false;
            e_4 = true;
        }
        jb0.b("Mobile ads initialized");
    }

    /** The settings client; e1 takes the mediation adapter creator. */
    public static final class Settings {
        public void e1(y10 adapterCreator) {
        }
    }
}
