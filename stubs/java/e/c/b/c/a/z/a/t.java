// Stand-in for the Mobile Ads SDK's client registry (obfuscated name e.c.b.c.a.z.a.t): t.f.b is the client API.
package e.c.b.c.a.z.a;

public final class t {
    public static final t f = new t();
    public final r b = new r();
}
