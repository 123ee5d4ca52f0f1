/*
 * Robolectric test of the lucky-wind screen, run once with a forced start and once without. Each
 * round checks the raining emoji, then after the timed delay the tip text, background colour and
 * shared typeface. It also checks whether exactly one lucky interstitial was shown.
 */
package com.lib.ads.luckwind

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import app.ads.luckywind.LuckyTipsConfig
import free.game.ore.match3.crush.R
import org.common.util.FontCache
import org.json.JSONArray
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LuckyWindActTest {
    private val cfg = LuckyTipsConfig.INSTANCE
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Reads the asset's JSON string array into a list, so a round can pick the tip at cfg.index.
     */
    private val tips = JSONArray(app.assets.open("lucky_tips.json").reader().readText())
        .let { a -> List(a.length()) { a.getString(it) } }

    /**
     * Counts lucky interstitial show logs, so a round can tell whether exactly one ad was shown
     * during it.
     */
    private fun shows() = ShadowLog.getLogsForTag("InterstitialADWidget").count { it.msg.startsWith("show lucky") }

    /** One round: the chosen emoji rains, after 5 s the tip shows on the chosen colour and font. */
    private fun round(act: LuckyWindAct, withAd: Boolean) {
        val first = cfg.showDefaultTip
        val before = shows()
        assertEquals(listOf(cfg.defaultIconRes), act.rainLayout.emojis)
        // Idling six seconds passes the five-second delay before the tip appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // The default tip is expected when showDefaultTip was set at the start of the round;
        // otherwise the expected tip is the asset entry at the config's index.
        assertEquals(if (first) cfg.defaultTip else tips[cfg.index], act.tvTips.text.toString())
        assertEquals(cfg.defaultColor, (act.bgTips.background as ColorDrawable).color)
        assertNotNull(FontCache.typeface)
        assertSame(FontCache.typeface, act.tvTips.typeface)
        assertEquals(withAd, shows() == before + 1)
    }

    @Test
    fun tipRoundsWithRainColourFontAndInterstitialOnlyWhenPickedAndNotForced() {
        for (force in listOf(true, false)) {
            val act = Robolectric.buildActivity(LuckyWindAct::class.java,
                Intent(app, LuckyWindAct::class.java).putExtra("is_force_show_tips", force)).setup().get()
            // In the first round, an ad is shown only when the config allows it and the start was
            // not forced. After a tap on the tips area clears the text, the second round depends
            // on the config alone.
            round(act, cfg.showInterstitial && !force)
            act.findViewById<View>(R.id.fl_tips).performClick()
            assertEquals("", act.tvTips.text.toString())
            round(act, cfg.showInterstitial)
        }
    }
}
