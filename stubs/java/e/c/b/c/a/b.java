// Stand-in for the Mobile Ads SDK's AdListener (obfuscated name e.c.b.c.a.b): c(LoadAdError)
// failed to load, e() loaded.
package e.c.b.c.a;

public abstract class b {
    public void c(l_2 error) {
    }

    public void e() {
    }
}
