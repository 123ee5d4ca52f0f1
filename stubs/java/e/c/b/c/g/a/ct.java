// Stand-in for the Mobile Ads SDK's client-side flags (obfuscated name e.c.b.c.g.a.ct): a, b and d
// (background initialisation / loading) are off; e() is the value.
package e.c.b.c.g.a;

public final class ct {
    public static final ct a = new ct();
    public static final ct b = new ct();
    public static final ct d = new ct();

    public Object e() {
        return Boolean.FALSE;
    }
}
