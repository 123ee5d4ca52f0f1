/*
 * Caches one rewarded ad for a single ad unit and shows it once. load answers at once when a
 * cached ad is still fresh. Otherwise it queues the caller in callbacks, and the loading flag lets
 * only one RewardedAd.load run, with the widget handed to RewardLoadListener. show takes the
 * cached ad and clears loadedAd. It then attaches a RewardShowCallback, whose earned flag the
 * reward listener sets.
 */
package com.lib.ads.reward

import android.app.Activity
import android.content.Context
import app.ads.callback.AdCallback
import app.ads.callback.CallbackList
import app.ads.reward.RewardLoadListener
import app.ads.reward.RewardShowCallback
import app.util.log.Logger
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd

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

    val callbacks = CallbackList()

    data class LoadedAd(
        val cachedRewardedAd: RewardedAd,
        val timeLoaded: Long
    ) {
        // Returns the ad only while it is under an hour old: timeLoaded 0 with now 3,599,999
        // returns it, now 3,600,000 returns null, so load fetches again and show reports
        // LOAD_ERROR.
        fun getRewardedAd(): RewardedAd? {
            return if (System.currentTimeMillis() - timeLoaded < 60 * 60 * 1000) { // one hour
                cachedRewardedAd
            } else {
                null
            }
        }
    }

    var loadedAd: LoadedAd? = null

    var loading = false

    /**
     * Same rule as interstitials: a fresh ad answers at once; callers during a load share it
     * through the callback list.
     */
    fun load(context: Context, callback: AdCallback?) {
        if (loadedAd?.getRewardedAd() != null) {
            Logger.d("RewardADWidget", "load1 ad has cached")
            callback?.onSuccess()
            return
        }
        callback?.let { callbacks.add(it) }
        if (loading) {
            Logger.d("RewardADWidget", "load2 ad is loading")
            return
        }
        // Set before the asynchronous request so a second load call stops at the loading check
        // instead of issuing another request.
        loading = true
        RewardedAd.load(context, adUnitId, AdRequest.Builder().build(), RewardLoadListener(this))
    }

    fun show(activity: Activity, callback: RewardCallback?) {
        val ad = loadedAd?.getRewardedAd()
        if (ad == null) {
            Logger.w("RewardADWidget", "show error ad=null")
            // LOAD_ERROR covers both no ad ever loaded and an ad that aged past an hour.
            callback?.onCompleted(CompletedReason.LOAD_ERROR)
            return
        }
        // A rewarded ad shows only once; the next show needs a new load.
        loadedAd = null
        val showCallback = RewardShowCallback(callback)
        ad.setFullScreenContentCallback(showCallback)
        ad.show(activity) { amount ->
            showCallback.earned = true
            Logger.d("RewardADWidget", "show onUserEarnedReward $amount $adUnitId")
        }
    }
}
