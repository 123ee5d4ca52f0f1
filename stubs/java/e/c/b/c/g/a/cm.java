// Stand-in for the Mobile Ads SDK's app-open load callback bridge (obfuscated name e.c.b.c.g.a.cm):
// hands the loader's answer to the app's AppOpenAd load callback.
package e.c.b.c.g.a;

import e.c.b.c.a.l_2;
import e.c.b.c.a.u.a;

public final class cm {
    private final a.a_2 callback;

    public cm(a.a_2 callback, String adUnitId) {
        this.callback = callback;
    }

    public void onLoaded(a ad) {
        callback.b(ad);
    }

    public void onFailed(l_2 error) {
        callback.a(error);
    }
}
