// Stand-in for the Mobile Ads SDK's RewardedAdLoadCallback (obfuscated name e.c.b.c.a.f0.b):
// a(LoadAdError) failed, b(ad) loaded with the RewardedAd.
package e.c.b.c.a.f0;

import e.c.b.c.a.l_2;

public abstract class b {
    public void a(l_2 error) {
    }

    public void b(Object ad) {
    }
}
