// Stand-in for the Mobile Ads SDK's FullScreenContentCallback (obfuscated name e.c.b.c.a.k):
// a() dismissed, b(AdError) failed to show, c() shown.
package e.c.b.c.a;

public class k_2 {
    public void a() {
    }

    public void b(a adError) {
    }

    public void c() {
    }
}
