/*
 * Robolectric tests of the ad layer. Interstitial and rewarded widgets are loaded and shown with
 * callbacks that append to a shared log. The app-open manager is checked across a fresh App start,
 * and the banner container is built from attribute sets. The test hook is reset after each test so
 * queued failures do not leak into the next one.
 */
package app.ads

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.ads.callback.AdCallback
import app.lifecycle.CurrentActivityHolder
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.AdsTestHook
import com.lib.ads.banner.AutoLoadBannerAdContainer
import com.lib.ads.reward.RewardADWidget
import com.lib.ads.reward.RewardADWidget.CompletedReason
import free.game.ore.match3.crush.R
import org.junit.Assert.*
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import verygood.lib.h5.common.activity.CommonMainActivity

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val looper = shadowOf(Looper.getMainLooper())
    private val log = mutableListOf<String>()
    /**
     * Each callback reports itself done and appends its name plus ok or err, so the log list
     * records the order of outcomes.
     */
    private fun cb(name: String) = object : AdCallback {
        override fun isDone() = true
        override fun onSuccess() { log += "$name ok" }
        override fun onError(msg: String) { log += "$name err" }
    }
    /**
     * Builds the main activity at the game page URL through its full lifecycle; tests use it as
     * the activity ads show over.
     */
    private fun main() = Robolectric.buildActivity(CommonMainActivity::class.java,
        Intent(app, CommonMainActivity::class.java).setData(Uri.parse("https://www.examplegames.com/index.html"))).setup().get()

    @After
    fun reset() = AdsTestHook.reset()

    @Test
    fun interstitialLoadsOnceForTwoCallersAndShowsOnce() {
        val act = main(); looper.idle()
        val w = AdManager.getInterstitialWidget("t-inter")
        // Both loads start before either completes, and a single runOneTask then answers both
        // callers. This shows that one load serves both.
        w.load(app, cb("a")); w.load(app, cb("b"))
        looper.runOneTask()
        assertEquals(listOf("a ok", "b ok"), log)
        assertTrue(looper.isIdle)
        // The first show takes the loaded ad. The second finds none and returns false, and its err
        // is logged at once, while s1's ok arrives only after idle.
        assertTrue(w.show(act, cb("s1")))
        assertFalse(w.show(act, cb("s2")))
        looper.idle()
        // After the queued failure, load f ends in err. The later load without a callback still
        // fills the widget, since the final show returns true and adds nothing to the log.
        AdsTestHook.failNextLoad(3, "no fill")
        w.load(app, cb("f")); looper.idle()
        w.load(app, null); looper.idle()
        assertTrue(w.show(act, null))
        assertEquals(listOf("a ok", "b ok", "s2 err", "s1 ok", "f err"), log)
    }

    @Test
    fun rewardedShowEarnsAfterLoadElseLoadError() {
        val act = main()
        val w = AdManager.getRewardWidget("t-reward")
        val done = mutableListOf<CompletedReason>()
        val rc = object : RewardADWidget.RewardCallback {
            override fun isAvailable() = true
            override fun onDismissed() {}
            override fun onCompleted(reason: CompletedReason) { done += reason }
        }
        // f's load fails, and l's load fills the widget. The first show consumes that ad with
        // EARNED, and the second show, made without idling, finds no ad and completes with
        // LOAD_ERROR.
        AdsTestHook.failNextLoad(3, "no fill")
        w.load(app, cb("f")); looper.idle()
        w.load(app, cb("l")); looper.idle()
        w.show(act, rc); looper.idle()
        w.show(act, rc)
        assertEquals(listOf("f err", "l ok"), log)
        assertEquals(listOf(CompletedReason.EARNED, CompletedReason.LOAD_ERROR), done)
    }

    @Test
    fun firstAppOpenAdShowsOverMainScreenThenNextIsFetched() {
        // A fresh process start: drop the app-open state earlier tests left and start the App again.
        AdManager.appOpenAdManager = null
        // Clearing the holder's registration flag and activity lets app.onCreate register its
        // lifecycle callbacks again, as on a fresh start.
        CurrentActivityHolder.INSTANCE.run { callbacksRegistered = false; activity = null }
        app.onCreate()
        val m = AdManager.appOpenAdManager!!
        // Opening the main screen gives the first app-open ad an activity to show over.
        main()
        val logs = ShadowLog.getLogsForTag("AppOpenAdManager").map { it.msg }
        // One show log and two completed fetches mean the first ad was shown and a replacement was
        // loaded. The manager is left with an ad and every state flag cleared.
        assertEquals(1, logs.count { it.endsWith("will show") })
        assertEquals(2, logs.count { it.startsWith("fetchAd onAdLoaded") })
        assertTrue(m.appOpenAd != null && !m.isShowingAd && !m.isLoadingAd && !m.isFirstShow)
    }

    private fun banner(vararg attrs: Pair<Int, String>): AutoLoadBannerAdContainer {
        // Each pair becomes one attribute, so a test controls which of adUnitId and adSize the
        // container sees.
        val set = Robolectric.buildAttributeSet().apply { attrs.forEach { addAttribute(it.first, it.second) } }.build()
        val c = AutoLoadBannerAdContainer(app, set)
        // The container is attached to a new main activity and the looper is idled, so any banner
        // load runs before the checks.
        main().setContentView(c); looper.idle()
        return c
    }

    @Test
    @Config(qualifiers = "port")
    fun bannerContainerLoadsItsBannerOnlyWithIdAndSize() {
        // With only an id, the container adds one AdView carrying that unit id. With no id, or
        // with the landscape half size under the portrait qualifier, it adds no child.
        assertEquals("t-banner", (banner(R.attr.adUnitId to "t-banner").getChildAt(0) as AdView).adUnitId)
        assertEquals(0, banner().childCount)
        assertEquals(0, banner(R.attr.adUnitId to "t-banner", R.attr.adSize to "AD_SIZE_LAND_HALF_1").childCount)
    }
}
