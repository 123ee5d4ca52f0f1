package app.ads.interstitial

import android.app.Activity
import android.content.Context
import app.ads.callback.AdCallback
import app.ads.callback.CallbackList
import e.c.b.c.a.e_2
import e.c.b.c.a.k_2
import e.c.b.c.a.l_2
import app.util.log.Logger

/**
 * Holds at most one loaded interstitial; concurrent load requests share one network request
 * through the callback list.
 */
class InterstitialADWidget(private val adUnitId: String) {

    private val callbacks = CallbackList()

    private var loading = false

    private var interstitialAd: e.c.b.c.a.a0.a? = null

    private var lastLoadTime: Long = 0

    /**
     * An ad counts as fresh for one hour (1000 * 3600 ms) after loading and only while not yet
     * shown.
     */
    fun isAdFresh(): Boolean {
        return System.currentTimeMillis() - lastLoadTime < 1000 * 3600L
                && interstitialAd != null
    }

    fun load(context: Context, callback: AdCallback?) {
        // A fresh ad answers the caller at once without registering it in the callback list.
        if (isAdFresh()) {
            Logger.d("InterstitialADWidget", "load1 ad has cached")
            callback?.onSuccess()
            return
        }
        // Callers are queued before the loading check so a second caller during a load is still
        // notified.
        callback?.let { callbacks.add(it) }
        if (loading) {
            Logger.d("InterstitialADWidget", "load2 ad is loading")
            return
        }
        loading = true
        val adRequest: e_2 = e_2(e_2.a())
        val adLoadCallback: e.c.b.c.a.a0.b = object : e.c.b.c.a.a0.b() {
            override fun a(adError: l_2) {
                loading = false
                callbacks.notifyError(adError.b)
                Logger.w("InterstitialADWidget", "onAdFailedToLoad $adUnitId errorCode=${adError.a} ${adError.b}")
            }

            // Timestamp and ad are stored before callbacks fire, so callbacks that call show find
            // the ad.
            override fun b(ad: Any) {
                val ad2: e.c.b.c.a.a0.a = ad as e.c.b.c.a.a0.a
                Logger.d("InterstitialADWidget", "onAdLoaded1 delay")
                lastLoadTime = System.currentTimeMillis()
                interstitialAd = ad2
                loading = false
                callbacks.notifySuccess()
                Logger.d("InterstitialADWidget", "onAdLoaded $adUnitId delay")
            }
        }
        e.c.b.c.a.a0.a.a(context, adUnitId, adRequest, adLoadCallback)
    }

    fun show(activity: Activity, callback: AdCallback?): Boolean {
        val ad = interstitialAd
        if (ad == null) {
            Logger.w("InterstitialADWidget", "show error ad=null")
            callback?.onError("no loaded ads to show")
            return false
        }
        val adCallback: k_2 = object : k_2() {
            override fun b(adError: e.c.b.c.a.a) {
                Logger.d("InterstitialADWidget", "onAdFailedToShowFullScreenContent $adUnitId ${adError.b}")
                callback?.onError(adError.b)
            }

            override fun c() {
                Logger.w("InterstitialADWidget", "onAdShowedFullScreenContent $adUnitId")
                callback?.onSuccess()
            }
        }
        ad.b(adCallback)
        ad.d(activity)
        Logger.d("InterstitialADWidget", "show $adUnitId")
        // An interstitial shows only once, so the reference is dropped straight after showing; the
        // next show fails until load runs again.
        interstitialAd = null
        return true
    }

}
