/*
 * Robolectric tests of the page activity's WebView wiring. Pages are opened through openPage, and
 * the shadowed WebViewClient is then driven by hand with stub requests and a stub error. The
 * checks cover loaded URLs, served content, view visibility, started activities and the back-press
 * round trip to the page's JavaScript.
 */
package app.web

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import com.verygood.activity.CommonWebActivity
import free.game.ore.match3.crush.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import verygood.lib.web.GameWebActivity

const val PAGE = "https://www.examplegames.com/index.html"

/**
 * Builds a GameWebActivity for the URI through its full lifecycle; ImageSaveTest shares this
 * helper and PAGE.
 */
fun openPage(uri: String): GameWebActivity = Robolectric.buildActivity(GameWebActivity::class.java,
    Intent(RuntimeEnvironment.getApplication(), GameWebActivity::class.java).setData(Uri.parse(uri))).setup().get()

@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    private val app = RuntimeEnvironment.getApplication()
    // Stub error fed to onReceivedError; between uses, only the request's main-frame flag changes.
    private val err = object : WebResourceError() {
        override fun getErrorCode() = -2
        override fun getDescription() = "offline"
    }

    // Minimal GET request for the client callbacks; main decides whether it counts as the main
    // frame.
    private fun req(u: String, main: Boolean = true) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(u)
        override fun isForMainFrame() = main
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    private fun vis(a: GameWebActivity, id: Int) = a.findViewById<View>(id).visibility

    @Test
    fun pageJob() {
        val a = openPage(PAGE)
        val w = a.findViewById<WebView>(R.id.web)
        assertEquals(PAGE, shadowOf(w).lastLoadedUrl)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, w.settings.mixedContentMode)
        val c = shadowOf(w).webViewClient
        // The page URL is answered locally with an HTML response, and after a clean finish the
        // back icon stays hidden.
        assertEquals("text/html", c.shouldInterceptRequest(w, req(PAGE))!!.mimeType)
        c.onPageFinished(w, PAGE)
        assertEquals(View.GONE, vis(a, R.id.ic_back))
        c.onPageStarted(w, PAGE, null)
        // A main-frame error between start and finish shows the error tips and the back icon.
        c.onReceivedError(w, req(PAGE), err)
        c.onPageFinished(w, PAGE)
        assertEquals(View.VISIBLE, vis(a, R.id.root_tips_error))
        assertEquals(View.VISIBLE, vis(a, R.id.ic_back))

        val b = openPage("$PAGE?ver=3")
        val bw = b.findViewById<WebView>(R.id.web)
        val bc = shadowOf(bw).webViewClient
        // A jump_type=local_app link is taken over and opened in a new GameWebActivity, with the
        // current page's ver appended. For example, x?jump_type=local_app becomes
        // x?jump_type=local_app&ver=3.
        assertTrue(bc.shouldOverrideUrlLoading(bw, req("https://www.examplegames.com/x?jump_type=local_app")))
        var next = shadowOf(app).nextStartedActivity
        assertEquals(GameWebActivity::class.java.name, next.component!!.className)
        assertEquals("https://www.examplegames.com/x?jump_type=local_app&ver=3", next.dataString)
        // A link on another host is also taken over, but it goes to CommonWebActivity.
        assertTrue(bc.shouldOverrideUrlLoading(bw, req("https://m.supermaria.com/p")))
        next = shadowOf(app).nextStartedActivity
        assertEquals("com.verygood.activity.CommonWebActivity", next.component!!.className)

        // Back is first offered to the page by evaluating onBackPressed, and the activity keeps
        // running until the page answers. The answer false then makes it finish.
        b.onBackPressed()
        assertEquals("javascript:onBackPressed()", shadowOf(bw).lastEvaluatedJavascript)
        assertFalse(b.isFinishing)
        shadowOf(bw).lastEvaluatedJavascriptCallback.onReceiveValue("false")
        assertTrue(b.isFinishing)
    }

    @Test
    fun noUriOtherHostAndErrorRules() {
        // Without a data URI, the activity finishes at once and shows the open-failed toast.
        assertTrue(Robolectric.buildActivity(CommonWebActivity::class.java).setup().get().isFinishing)
        assertEquals(app.getString(R.string.open_failed), ShadowToast.getTextOfLatestToast())

        val a = openPage(PAGE)
        val w = a.findViewById<WebView>(R.id.web)
        val c = shadowOf(w).webViewClient
        // Requests to other hosts are not intercepted.
        assertNull(c.shouldInterceptRequest(w, req("https://cdn.other.com/index.html")))
        // A failed sub-resource request leaves the error tips hidden.
        c.onReceivedError(w, req("$PAGE.png", false), err)
        c.onPageFinished(w, PAGE)
        assertEquals(View.GONE, vis(a, R.id.root_tips_error))
        c.onReceivedError(w, req(PAGE), err)
        c.onPageFinished(w, PAGE)
        // After a main-frame error, a new start followed by a clean finish ends with the WebView
        // visible.
        c.onPageStarted(w, PAGE, null)
        c.onPageFinished(w, PAGE)
        assertEquals(View.VISIBLE, w.visibility)
    }
}
