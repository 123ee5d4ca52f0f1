// Stand-in for the Mobile Ads SDK's mediation adapter creator (obfuscated name e.c.b.c.g.a.y10); holds nothing.
package e.c.b.c.g.a;

public final class y10 {
}
