package app.ads.reward

import com.lib.ads.reward.RewardADWidget
import com.lib.ads.reward.RewardADWidget.CompletedReason
import e.c.b.c.a.k_2
import j.a.a.b

/**
 * Dismissal is reported as EARNED without checking whether a reward callback fired.
 */
class RewardShowCallback(private val callback: RewardADWidget.RewardCallback?) : k_2() {
    override fun a() {
        b.b("RewardADWidget", "show onAdDismissedFullScreenContent")
        callback?.onCompleted(CompletedReason.EARNED)
    }

    override fun b(adError: e.c.b.c.a.a) {
        b.b("RewardADWidget", "show onAdFailedToShowFullScreenContent $adError")
        callback?.onCompleted(CompletedReason.SHOW_ERROR)
    }
}
