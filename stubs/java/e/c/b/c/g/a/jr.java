// Stand-in for the Mobile Ads SDK's feature flag (obfuscated name e.c.b.c.g.a.jr): a = its value.
package e.c.b.c.g.a;

public final class jr {
    public final Object a;

    public jr(Object value) {
        a = value;
    }
}
