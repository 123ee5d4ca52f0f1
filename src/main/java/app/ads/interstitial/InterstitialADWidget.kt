/*
 * Loads and shows one interstitial ad for a single ad unit. load either reports a still-fresh ad
 * at once, or queues the caller in a shared CallbackList and starts at most one request, whose
 * outcome notifies every queued caller. show hands the loaded ad to the SDK and drops it, so the
 * next load fetches a new one. The loading flag and the ad field are the state shared between the
 * two.
 */
package app.ads.interstitial

import android.app.Activity
import android.content.Context
import app.ads.callback.AdCallback
import app.ads.callback.CallbackList
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import app.util.log.Logger

class InterstitialADWidget(private val adUnitId: String) {

    private val callbacks = CallbackList()

    private var loading = false

    private var interstitialAd: InterstitialAd? = null

    private var lastLoadTime: Long = 0

    /**
     * Fresh means loaded less than one hour ago (1000 * 3600 = 3,600,000 ms) and not yet shown;
     * once show clears the ad, this is false whatever the time.
     */
    fun isAdFresh(): Boolean {
        return System.currentTimeMillis() - lastLoadTime < 1000 * 3600L
                && interstitialAd != null
    }

    fun load(context: Context, callback: AdCallback?) {
        if (isAdFresh()) {
            Logger.d("InterstitialADWidget", "load1 ad has cached")
            callback?.onSuccess()
            return
        }
        // The callback is queued before the loading check, so a caller arriving mid-request still
        // gets that request's result.
        callback?.let { callbacks.add(it) }
        if (loading) {
            Logger.d("InterstitialADWidget", "load2 ad is loading")
            return
        }
        loading = true
        val adRequest: AdRequest = AdRequest.Builder().build()
        val adLoadCallback: InterstitialAdLoadCallback = object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                loading = false
                callbacks.notifyError(adError.message)
                Logger.w("InterstitialADWidget", "onAdFailedToLoad $adUnitId errorCode=${adError.code} ${adError.message}")
            }

            override fun onAdLoaded(ad: InterstitialAd) {
                Logger.d("InterstitialADWidget", "onAdLoaded1 delay")
                // State is updated before notifying, so a callback that calls show at once finds
                // the ad.
                lastLoadTime = System.currentTimeMillis()
                interstitialAd = ad
                loading = false
                callbacks.notifySuccess()
                Logger.d("InterstitialADWidget", "onAdLoaded $adUnitId delay")
            }
        }
        InterstitialAd.load(context, adUnitId, adRequest, adLoadCallback)
    }

    fun show(activity: Activity, callback: AdCallback?): Boolean {
        val ad = interstitialAd
        if (ad == null) {
            Logger.w("InterstitialADWidget", "show error ad=null")
            // Fails at once, without the SDK, when nothing is loaded or the ad was already shown.
            callback?.onError("no loaded ads to show")
            return false
        }
        val adCallback: FullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Logger.d("InterstitialADWidget", "onAdFailedToShowFullScreenContent $adUnitId ${adError.message}")
                callback?.onError(adError.message)
            }

            override fun onAdShowedFullScreenContent() {
                Logger.w("InterstitialADWidget", "onAdShowedFullScreenContent $adUnitId")
                callback?.onSuccess()
            }
        }
        ad.setFullScreenContentCallback(adCallback)
        ad.show(activity)
        Logger.d("InterstitialADWidget", "show $adUnitId")
        // Cleared right after show so one loaded ad is shown at most once; the show's outcome
        // arrives later through adCallback.
        interstitialAd = null
        return true
    }

}
