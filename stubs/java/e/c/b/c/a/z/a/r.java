// Stand-in for the Mobile Ads SDK's client API (obfuscated name e.c.b.c.a.z.a.r); holds nothing.
package e.c.b.c.a.z.a;

public final class r {
}
