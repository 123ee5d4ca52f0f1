// Stand-in for the Mobile Ads SDK's client singletons (obfuscated name e.c.b.c.a.z.a.u):
// u.d.c.a(flag) reads a flag, which here is always its default.
package e.c.b.c.a.z.a;

import e.c.b.c.g.a.jr;

public final class u {
    public static final u d = new u();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(jr flag) {
            return flag.a;
        }
    }
}
