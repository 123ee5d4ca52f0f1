// Stand-in for the Mobile Ads SDK's app-open ad loader (obfuscated name e.c.b.c.a.z.a.o0):
// n1(orientation), b3(callback), g3(request) loads an AppOpenAd, answering on the main looper.
package e.c.b.c.a.z.a;

import com.google.android.gms.ads.AdsTestHook;
import com.google.android.gms.ads.internal.client.zzw;

import e.c.b.c.g.a.cm;

public final class o0 {
    private cm callback;

    public void n1(zzw orientation) {
    }

    public void b3(cm callback) {
        this.callback = callback;
    }

    public void g3(g2 request) {
        cm target = callback;
        AdsTestHook.answerLoad(() -> target.onLoaded(new e.c.b.c.a.u.a()), target::onFailed);
    }
}
