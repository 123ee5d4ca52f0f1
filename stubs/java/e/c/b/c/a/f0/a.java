// Stand-in for the Mobile Ads SDK's RewardedAd (obfuscated name e.c.b.c.a.f0.a): a(...) loads
// (answer on the main looper, see AdsTestHook), b(callback) sets the FullScreenContentCallback,
// d(activity, listener) shows and rewards 1 before the dismissal (unless AdsTestHook closes it early).
package e.c.b.c.a.f0;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdsTestHook;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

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

    public void d(Activity activity, OnUserEarnedRewardListener listener) {
        AdsTestHook.answerShow(callback, () -> {
            if (listener != null) listener.onUserEarnedReward(1);
        });
    }
}
