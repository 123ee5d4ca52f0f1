/*
 * Robolectric tests of several library pieces: the file scanner's unique and duplicate results, a
 * remote guide's actions, the custom-tabs service proxy's parcel protocol, and the nested
 * WebView's requests to its parent about intercepting touches.
 */
package com.lib.file

import android.app.Activity
import android.content.*
import android.os.*
import android.view.*
import android.widget.*
import app.analytics.FirebaseHolder
import com.lib.framework.bean.RemoteGuideBean
import customtabs.ipc.*
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import verygood.lib.web.*
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LibraryPartsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Scan item keyed by file name, so two files with the same name share one key.
     */
    class It(val f: File) : FileScanner.ScanItem { override fun getKey() = f.name }

    @Test
    fun scanFindsUniqueAndDuplicate() = runBlocking {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val root = Environment.getExternalStorageDirectory()
        // Two files both named k, in different folders, produce one key that is found twice.
        for (p in listOf("a/k", "b/c/k")) File(root, p).apply { parentFile!!.mkdirs(); writeText("") }
        var r: List<Any>? = null
        FileScanner<It>().startScanByBlock(object : FileScanner.ScanCallback<It> {
            override suspend fun isItemValid(i: It, c: Int) = i.f.exists()
            override suspend fun onItemFound(i: It) {}
            override suspend fun onItemCounted(i: It, u: Int, c: Int) {}
            override suspend fun onScanFinished(c: Boolean, u: Map<String, It>, d: Map<String, It>, n: Int, t: Long) { r = listOf(c, u.keys, d.keys, n) }
            override suspend fun onCheckFile(f: File) {}
            override suspend fun createItem(f: File) = It(f)
            // The stored item points at a missing file, so isItemValid rejects it.
            override suspend fun loadItems() = listOf(It(File(root, "gone")))
        })
        assertEquals(listOf(false, setOf("k"), setOf("k"), 1), r)
    }

    @Test
    fun guideActions() {
        val act = Robolectric.buildActivity(Activity::class.java).get()
        val cn = ComponentName("x.g", "x.g.M")
        // Registers a launcher activity for package x.g, so a guide naming that package can be
        // opened through its launch intent.
        shadowOf(app.packageManager).run {
            addActivityIfNotPresent(cn)
            addIntentFilterForActivity(cn, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val events = FirebaseHolder.analytics.events.apply { clear() }
        // Each call builds a guide named g, runs its action and returns the activity it started,
        // or null when none was started.
        fun go(t: String?, p: String?, u: String?) =
            RemoteGuideBean(t, "g", p, actionUrl = u).onAction(act).let { shadowOf(app).nextStartedActivity }
        // With no type and an installed package, the guide launches that app. h5-game opens the
        // URL in GameWebActivity, and h5 with no package opens a view intent. The three actions
        // log GUIDE_URI_ACTION_g once between them, and h5 without a URL starts nothing.
        assertEquals(cn, go(null, "x.g", "u:1").component)
        assertEquals(GameWebActivity::class.java.name to "u:2", go("h5-game", "y", "u:2").run { component!!.className to dataString })
        assertEquals(Intent.ACTION_VIEW to "u:3", go("h5", null, "u:3").run { action to dataString })
        assertEquals(listOf("GUIDE_URI_ACTION_g"), events.map { it.first })
        assertNull(go("h5", null, null))
    }

    @Test
    fun customTabsProxy() {
        val codes = mutableListOf<Int>()
        // The fake binder checks the interface token, records each transaction code and replies
        // with 3 minus the code. warmup sends code 2 and reads 1 as true; newSession sends code 3
        // and reads 0 as false.
        val p = ICustomTabsService.Stub.Proxy(object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, f: Int) = true.also {
                data.enforceInterface("android.support.customtabs.ICustomTabsService")
                codes += code
                reply!!.writeNoException()
                reply.writeInt(3 - code)
            }
        })
        assertEquals(listOf(true, false, 2, 3), listOf(p.warmup(7), p.newSession(object : ICustomTabsCallback.Stub() {})) + codes)
    }

    @Test
    fun nestedWebViewParentIntercept() {
        val calls = mutableListOf<Boolean>()
        val w = NestedWebView(app, null)
        object : FrameLayout(app) {
            override fun requestDisallowInterceptTouchEvent(d: Boolean) { calls += d }
        }.addView(w)
        val b = Boolean::class.java
        // onOverScrolled is a protected View method, so the test reaches it by reflection.
        val over = w.javaClass.getDeclaredMethod("onOverScrolled", Int::class.java, Int::class.java, b, b).apply { isAccessible = true }
        // Action values 0, 2 and 1 are down, move and up touch events, while 5 and 6 stand for an
        // over-scroll with clampedY false and then true.
        for (a in listOf(0, 5, 6, 0, 2, 1)) when (a) {
            5, 6 -> over.invoke(w, 0, 0, false, a == 6)
            else -> w.onTouchEvent(MotionEvent.obtain(0, 0, a, 0f, 0f, 0))
        }
        // Only four of the six events produce a request to the parent, and those requests
        // alternate between disallow and allow.
        assertEquals(listOf(true, false, true, false), calls)
    }
}
