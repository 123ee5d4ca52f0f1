/*
 * Listens for banner load results: a successful load clears the container and shows the banner
 * view in it, while a failure only logs, leaving whatever the container already shows.
 */
package app.ads.banner

import app.util.log.Logger
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.lib.ads.banner.AutoLoadBannerAdContainer

class BannerAdListener(
    private val container: AutoLoadBannerAdContainer,
    private val bannerView: AdView,
) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        Logger.w("AutoLoadBannerAdContainer", "bannerAdView onAdFailedToLoad code=${error.code} ${error.message}")
    }

    override fun onAdLoaded() {
        container.removeAllViews()
        container.addView(bannerView)
    }

}
