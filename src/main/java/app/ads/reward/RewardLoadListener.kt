package app.ads.reward

import com.lib.ads.reward.RewardADWidget
import e.c.b.c.a.l_2
import app.util.log.Logger

/**
 * Failure leaves any previously loaded ad in place; success replaces it with a new timestamped
 * one.
 */
class RewardLoadListener(private val widget: RewardADWidget) : e.c.b.c.a.f0.b() {
    override fun a(adError: l_2) {
        widget.loading = false
        widget.callbacks.notifyError(adError.b)
        Logger.w("RewardADWidget", "load2 onAdFailedToLoad $adError")
    }

    override fun b(rewardedAd: Any) {
        val rewardedAd = rewardedAd as e.c.b.c.a.f0.a
        Logger.d("RewardADWidget", "load3 onAdLoaded1 $rewardedAd")
        widget.loadedAd = RewardADWidget.LoadedAd(rewardedAd, System.currentTimeMillis())
        widget.loading = false
        widget.callbacks.notifySuccess()
    }
}
