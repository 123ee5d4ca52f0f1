package app.ads.reward

import com.lib.ads.reward.RewardADWidget
import com.lib.ads.reward.RewardADWidget.CompletedReason
import e.c.b.c.a.k_2
import app.util.log.Logger

/**
 * Dismissal is reported as EARNED once the ad granted its reward; closed before that, as dismissed.
 */
class RewardShowCallback(private val callback: RewardADWidget.RewardCallback?) : k_2() {
    var earned = false

    override fun a() {
        Logger.w("RewardADWidget", "show onAdDismissedFullScreenContent")
        if (earned) callback?.onCompleted(CompletedReason.EARNED) else callback?.onDismissed()
    }

    override fun b(adError: e.c.b.c.a.a) {
        Logger.w("RewardADWidget", "show onAdFailedToShowFullScreenContent $adError")
        callback?.onCompleted(CompletedReason.SHOW_ERROR)
    }
}
