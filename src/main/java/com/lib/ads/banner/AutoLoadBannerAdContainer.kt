/*
 * Banner ad container that reads a unit id and a size mode from its XML attributes. On each attach
 * to a window it picks an AdSizeProvider, computes an anchored adaptive size from the app screen
 * width minus its horizontal margins, and starts loading a new AdView. The AdView is destroyed on
 * detach, and a missing unit id or a null size stops the load after logging.
 */
package com.lib.ads.banner

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.banner.BannerAdListener
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.R
import org.common.util.NLog

/**
 * 自动计算宽度的 Banner 广告容器，移除时自动销毁
 *
 * Banner ad container that calculates its width automatically,
 * and it is destroyed when removed.
 */
class AutoLoadBannerAdContainer(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Holds the AdView created on the latest attach; null before attach and after detach.
     */
    private var adView: AdView? = null

    /**广告单元id*/
    private var adId: String? = null

    /**广告尺寸模式，影响计算广告尺寸的方法*/
    private var adSizeMode: String? = null

    init {
        // Reads the AdsAttrs styleable from the Google Mobile Ads library, so layouts set adUnitId
        // and adSize as they would on an AdView; the array is recycled once both strings are
        // copied.
        val typedArray: TypedArray =
            resources.obtainAttributes(attrs, R.styleable.AdsAttrs)

        adId = typedArray.getString(R.styleable.AdsAttrs_adUnitId)
        adSizeMode = typedArray.getString(R.styleable.AdsAttrs_adSize)
        NLog.d("AutoLoadBannerAdContainer", "init adId=$adId $adSizeMode")
        typedArray.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val unitId = adId
        if (unitId.isNullOrEmpty()) {
            NLog.e("AutoLoadBannerAdContainer", "loadAndShow failed adId=$unitId")
            return
        }

        val adSizeProvider = if ("AD_SIZE_LAND_HALF_1" == adSizeMode) {
            //宽度取 (屏幕宽 - 屏幕高) 的一半
            HalfWidthAdSize()
        } else {
            //自适应宽度，其他值均使用全屏宽度计算
            FullWidthAdSize()
        }


        //计算可用宽度及最大高度
        val marginWidthSum = ((layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) +
                ((layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
        // Margins are subtracted only from the width; heightPx is the full app screen height and
        // is used only by HalfWidthAdSize.
        val widthPx = ScreenUtils.getAppScreenWidth() - marginWidthSum
        val heightPx = ScreenUtils.getAppScreenHeight()

        val adSize = adSizeProvider.createAdSize(context, widthPx, heightPx)
        NLog.d(
            "AutoLoadBannerAdContainer",
            "widthPx=$widthPx, heightPx=$heightPx, marginWidthSum=$marginWidthSum" +
                    " adSize=$adSize ${adSizeProvider.javaClass}"
        )
        if (adSize == null) {
            NLog.e("AutoLoadBannerAdContainer", "loadAndShow failed adSize=null adSizeMode=$adSizeMode")
            return
        }


        // A new AdView is built on every attach, so a detach followed by a re-attach loads a new
        // ad; this method hands the view to BannerAdListener but does not add it as a child.
        AdView(context).let {
            it.adUnitId = unitId
            it.setAdSize(adSize)
            it.adListener = BannerAdListener(this, it)
            val adRequest = AdRequest.Builder().build()
            it.loadAd(adRequest)
            adView = it
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        adView?.destroy()
        adView = null
    }

    interface AdSizeProvider {

        fun createAdSize(context: Context, widthPx: Int, heightPx: Int): AdSize?
    }

    /**自适应宽度算法*/
    class FullWidthAdSize : AdSizeProvider {
        override fun createAdSize(context: Context, widthPx: Int, heightPx: Int): AdSize? {
            val widthDp = ConvertUtils.px2dp(widthPx.toFloat())
            // px2dp scales by screen density; a zero or negative width returns null, so no ad is
            // loaded.
            return if (widthDp > 0) {
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, widthDp)
            } else {
                null
            }
        }
    }


    /**宽度取 (宽 - 高) 的一半，不足 120dp 时不展示*/
    class HalfWidthAdSize : AdSizeProvider {
        override fun createAdSize(context: Context, widthPx: Int, heightPx: Int): AdSize? {
            // Example: a landscape screen of 2400x1080 px gives (2400-1080)/2 = 660 px; in
            // portrait the width is less than the height, so the result is negative and null is
            // returned.
            val widthPxHalf = (widthPx - heightPx) / 2
            if (widthPxHalf <= 0) {
                NLog.e("AutoLoadBannerAdContainer", "computeWidth failed widthPx=$widthPxHalf")
                return null
            }
            val widthDp = ConvertUtils.px2dp(widthPxHalf.toFloat())
            // At density 3.0 the 660 px above is 220 dp, which passes the 120 dp floor.
            return if (widthDp >= 120) {
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, widthDp)
            } else {
                null
            }
        }
    }
}
