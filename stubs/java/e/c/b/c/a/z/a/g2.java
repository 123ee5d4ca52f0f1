// Stand-in for the Mobile Ads SDK's ad request data (obfuscated name e.c.b.c.a.z.a.g2); holds nothing.
package e.c.b.c.a.z.a;

public final class g2 {
}
