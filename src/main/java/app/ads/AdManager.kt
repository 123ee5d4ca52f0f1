/*
 * Hands out one interstitial widget and one reward widget per ad unit id, creating each on first
 * request and returning that same instance afterwards, so a unit's load state and queued callbacks
 * are shared by every caller. It also holds the single app-open ad manager, which application
 * startup assigns.
 */
package app.ads

import app.ads.interstitial.InterstitialADWidget
import com.lib.ads.AppOpenAdManager
import com.lib.ads.reward.RewardADWidget
import app.util.log.Logger
import java.util.concurrent.ConcurrentHashMap

object AdManager {

    private val interstitialWidgets = ConcurrentHashMap<String, InterstitialADWidget>()

    private val rewardWidgets = ConcurrentHashMap<String, RewardADWidget>()

    /**
     * Stays null until application startup creates the manager.
     */
    var appOpenAdManager: AppOpenAdManager? = null

    fun getInterstitialWidget(adUnitId: String): InterstitialADWidget {
        val cached = interstitialWidgets[adUnitId]
        if (cached != null) {
            Logger.d("ADManager", "getInterstitialWidget1 cached $adUnitId")
            return cached
        }
        Logger.d("ADManager", "getInterstitialWidget2 new $adUnitId")
        val widget = InterstitialADWidget(adUnitId)
        interstitialWidgets[adUnitId] = widget
        return widget
    }

    fun getRewardWidget(adUnitId: String): RewardADWidget {
        val cached = rewardWidgets[adUnitId]
        if (cached != null) {
            Logger.d("ADManager", "getRewardWidget1 cached $adUnitId")
            return cached
        }
        Logger.d("ADManager", "getRewardWidget2 new $adUnitId")
        val widget = RewardADWidget(adUnitId)
        rewardWidgets[adUnitId] = widget
        return widget
    }

}
