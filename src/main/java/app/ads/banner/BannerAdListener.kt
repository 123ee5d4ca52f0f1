package app.ads.banner

import com.lib.ads.banner.AutoLoadBannerAdContainer
import e.c.b.c.a.b
import e.c.b.c.a.h_2
import e.c.b.c.a.l_2
import app.util.log.Logger

/**
 * Swaps the loaded banner into the container only once it has loaded, so a failed load leaves the
 * old content.
 */
class BannerAdListener(
    private val container: AutoLoadBannerAdContainer,
    private val bannerView: h_2,
) : b() {
    override fun c(errorCode: l_2) {
        Logger.w("AutoLoadBannerAdContainer", "bannerAdView onAdFailedToLoad code=${errorCode.a} ${errorCode.b}")
    }

    override fun e() {
        container.removeAllViews()
        container.addView(bannerView)
    }

}
