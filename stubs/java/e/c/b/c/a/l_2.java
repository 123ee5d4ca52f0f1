// Stand-in for the Mobile Ads SDK's LoadAdError (obfuscated name e.c.b.c.a.l): a = code, b = message.
package e.c.b.c.a;

public class l_2 extends a {
    public l_2(int code, String message) {
        super(code, message);
    }

    @Override
    public String toString() {
        return "LoadAdError(code=" + a + ", message=" + b + ")";
    }
}
