// Stand-in for the Mobile Ads SDK's InterstitialAd (obfuscated name e.c.b.c.a.a0.a): a(...) loads
// (answer on the main looper, see AdsTestHook), b(callback) sets the FullScreenContentCallback,
// d(activity) shows.
package e.c.b.c.a.a0;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdsTestHook;

import e.c.b.c.a.e_2;
import e.c.b.c.a.k_2;

public class a {
    private k_2 callback;

    public static void a(Context context, String adUnitId, e_2 request, b loadCallback) {
        a ad = new a();
        AdsTestHook.answerLoad(() -> loadCallback.b(ad), loadCallback::a);
    }

    public void b(k_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        AdsTestHook.answerShow(callback, null);
    }
}
