/*
 * Receives rewarded-ad load results for a RewardADWidget and writes them into its fields. A
 * success stores the ad with its load time, either outcome clears loading, and only then are the
 * widget's queued callbacks notified.
 */
package app.ads.reward

import app.util.log.Logger
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.lib.ads.reward.RewardADWidget

class RewardLoadListener(private val widget: RewardADWidget) : RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        widget.loading = false
        widget.callbacks.notifyError(adError.message)
        Logger.w("RewardADWidget", "load2 onAdFailedToLoad $adError")
    }

    override fun onAdLoaded(rewardedAd: RewardedAd) {
        Logger.d("RewardADWidget", "load3 onAdLoaded1 $rewardedAd")
        widget.loadedAd = RewardADWidget.LoadedAd(rewardedAd, System.currentTimeMillis())
        widget.loading = false
        widget.callbacks.notifySuccess()
    }
}
