package com.lib.ads.reward

import app.ads.callback.CallbackList

class RewardADWidget(
    private val adUnitId: String,
) {

    enum class CompletedReason {
        LOAD_ERROR, SHOW_ERROR, EARNED
    }

    interface RewardCallback {
        fun isAvailable(): Boolean
        fun onDismissed()
        fun onCompleted(reason: CompletedReason)
    }

    private val loader = CallbackList<RewardCallback>()

    private data class RewardedAdWrapper(
        val cachedRewardedAd: e.c.b.c.a.f0.a,
        val timeLoaded: Long
    ) {
        // Ads loaded 3,600,000 ms or more ago are treated as expired and yield null. The stale
        // reference still stays in the wrapper.
        fun getRewardedAd(): e.c.b.c.a.f0.a? {
            return if (System.currentTimeMillis() - timeLoaded < 60 * 60 * 1000) { // one hour
                cachedRewardedAd
            } else {
                null
            }
        }
    }

    private var loadedAd: RewardedAdWrapper? = null
}
