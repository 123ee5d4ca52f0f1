// Stand-in for the Mobile Ads SDK's AppOpenAd (obfuscated name e.c.b.c.a.u.a): a(callback) sets the
// FullScreenContentCallback, b(activity) shows; a_2 is the load callback. Loads go through
// e.c.b.c.a.u.b or the loader e.c.b.c.a.z.a.o0.
package e.c.b.c.a.u;

import android.app.Activity;

import com.google.android.gms.ads.AdsTestHook;

import e.c.b.c.a.k_2;
import e.c.b.c.a.l_2;

public class a {
    private k_2 callback;

    public void a(k_2 callback) {
        this.callback = callback;
    }

    public void b(Activity activity) {
        AdsTestHook.answerShow(callback, null);
    }

    /** AppOpenAdLoadCallback: a(LoadAdError) failed, b(ad) loaded with the AppOpenAd. */
    public abstract static class a_2 {
        public void a(l_2 error) {
        }

        public void b(Object ad) {
        }
    }
}
