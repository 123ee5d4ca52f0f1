package verygood.lib.web.js

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.google.android.gms.ads.AdsTestHook
import com.google.firebase.analytics.FirebaseAnalytics
import com.lib.ads.luckwind.LuckyWindAct
import org.json.JSONObject
import org.json.JSONTokener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import verygood.lib.web.GameWebActivity

/** The three bridges the page activity hands to its page, called as the page's script calls them. */
@RunWith(RobolectricTestRunner::class)
class BridgesTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity and bridges.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val page = Robolectric.buildActivity(GameWebActivity::class.java,
        Intent(app, GameWebActivity::class.java).setData(Uri.parse("https://www.examplegames.com/index.html"))).setup().get()
    private val web = shadowOf(page.webView)

    /**
     * AdsTestHook keeps pending failures in static fields, so clearing them on both sides stops a
     * failure left over from one test from reaching the next.
     */
    @Before @After fun reset() = AdsTestHook.reset()

    private fun <T> bridge(name: String) = web.getJavascriptInterface(name) as T

    /** Runs posted work, then reads the last `javascript:cb("<json>")` the page received. */
    private fun result(cb: String): JSONObject {
        // Runs the posted ad answers and bridge callbacks before the reply is read.
        shadowOf(Looper.getMainLooper()).idle()
        val js = web.lastEvaluatedJavascript
        assertTrue(js, js.startsWith("javascript:$cb(") && js.endsWith(")"))
        // The 12 skips javascript: and the opening parenthesis, which leaves a quoted JSON string.
        // Example: for cb load, the call load("{\"result\":1}") gives the string {"result":1},
        // which is then parsed as an object.
        return JSONObject(JSONTokener(js.substring(12 + cb.length, js.length - 1)).nextValue() as String)
    }

    @Test
    fun adsBridgeReportsEachOutcomeToItsCallback() {
        val ads = bridge<AdsBridge>("GGBridge")
        assertTrue(ads.loadInterstitial(" ", "blank"))
        assertEquals(-2, result("blank").getInt("result"))

        ads.loadInterstitial("bt-int", "load")
        assertEquals(1, result("load").getInt("result"))
        ads.showInterstitial("bt-int", "show")
        val shown = result("show")
        assertEquals(1, shown.getInt("result"))
        assertEquals("bt-int", shown.getJSONArray("params").getString(0))

        ads.loadReward("bt-rew", "rload")
        assertEquals(1, result("rload").getInt("result"))
        ads.showReward("bt-rew", "rshow")
        assertEquals(1, result("rshow").getInt("result"))
        // Loads again before the next show; result() here only lets that load finish.
        ads.loadReward("bt-rew", "rload"); result("rload")
        // The stub then closes the ad without the reward, and the bridge reports this as -1.
        AdsTestHook.closeNextShowEarly()
        ads.showReward("bt-rew", "rclose")
        assertEquals(-1, result("rclose").getInt("result"))

        // The next load of any kind fails, and the bridge passes its message on as msg.
        AdsTestHook.failNextLoad(3, "no fill")
        ads.loadReward("bt-rew-fail", "fail")
        val failed = result("fail")
        assertEquals(-1, failed.getInt("result"))
        assertEquals("no fill", failed.getString("msg"))
    }

    @Test
    fun mainBridgeAnswersThePage() {
        val main = bridge<MainBridge>("MainBridge")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "uid-42")
        assertEquals(1, main.getJsVersion())
        assertEquals(10002, main.getAppVersion())
        assertEquals(app.packageName, main.getPkgName())
        assertEquals("uid-42", main.getUid())

        main.showBackButton(true, "back")
        assertEquals(1, result("back").getInt("result"))
        assertEquals(View.VISIBLE, page.ivBack.visibility)

        shadowOf(app).checkActivities(true) // unresolved intents throw, as on a device
        assertFalse(main.startPage(app.packageName, "no.such.Activity", null, null))
        assertTrue(main.startPage(app.packageName, LuckyWindAct::class.java.name, null, null))
        assertEquals(LuckyWindAct::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)

        // The check compares against the count before the call, so it holds for any starting
        // count.
        val before = main.getReviewedCount()
        main.tryReview()
        assertEquals(before + 1, main.getReviewedCount())
    }

    @Test
    fun analyticsBridgeLogsEventsWithTheirParams() {
        val a = bridge<AnalyticsBridge>("AnalyticsBridge")
        // The stub's getInstance returns one shared instance, so earlier events are cleared first.
        val events = FirebaseAnalytics.getInstance(app).events
        events.clear()
        a.event("e0")
        a.event("e1", "v")
        a.event("e2", "k1", "v1")
        a.event("e3", "k1", "v1", "k2", "v2")
        a.eventJson("e4", """{"a":"x","b":"y"}""")
        a.event(" ")
        a.event("", "v")
        a.eventJson("e5", "{bad")
        // Each event becomes its name followed by its sorted key=value pairs. A blank or empty
        // name and bad JSON log nothing, so the list ends at e4. A single value is stored under
        // the key main.
        val got = events.map { (n, b) -> n + b!!.keySet().sorted().map { "$it=${b.getString(it)}" } }
        assertEquals(listOf("e0[main=]", "e1[main=v]", "e2[k1=v1]", "e3[k1=v1, k2=v2]", "e4[a=x, b=y]"), got)
    }
}
