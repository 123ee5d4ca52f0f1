// Stand-in for the Mobile Ads SDK's background app-open load task (obfuscated name e.c.b.c.a.u.b):
// loads an AppOpenAd, answering the callback on the main looper (see AdsTestHook).
package e.c.b.c.a.u;

import android.content.Context;

import com.google.android.gms.ads.AdsTestHook;

import e.c.b.c.a.e_2;

public final class b implements Runnable {
    private final a.a_2 callback;

    public b(Context context, String adUnitId, e_2 request, int orientation, a.a_2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        AdsTestHook.answerLoad(() -> callback.b(new a()), callback::a);
    }
}
