/*
 * Turns the full-screen events of a shown rewarded ad into the outcome reported to an optional
 * RewardCallback.
 */
package app.ads.reward

import com.lib.ads.reward.RewardADWidget
import com.lib.ads.reward.RewardADWidget.CompletedReason
import app.util.log.Logger
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Dismissal is reported as EARNED once the ad granted its reward; closed before that, as dismissed.
 */
class RewardShowCallback(private val callback: RewardADWidget.RewardCallback?) : FullScreenContentCallback() {
    /**
     * Starts false and nothing in this class sets it; it must be set to true before dismissal for
     * EARNED to be reported.
     */
    var earned = false

    override fun onAdDismissedFullScreenContent() {
        Logger.w("RewardADWidget", "show onAdDismissedFullScreenContent")
        if (earned) callback?.onCompleted(CompletedReason.EARNED) else callback?.onDismissed()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Logger.w("RewardADWidget", "show onAdFailedToShowFullScreenContent $adError")
        // A show failure reports SHOW_ERROR regardless of earned.
        callback?.onCompleted(CompletedReason.SHOW_ERROR)
    }
}
