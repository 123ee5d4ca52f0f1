// Stand-in for the Mobile Ads SDK's AdError (obfuscated name e.c.b.c.a.a): a = code, b = message.
package e.c.b.c.a;

public class a {
    public final int a;
    public final String b;

    public a(int code, String message) {
        a = code;
        b = message;
    }

    @Override
    public String toString() {
        return "AdError(code=" + a + ", message=" + b + ")";
    }
}
