/*
 * Starts the package's launcher activity after running the androidx.startup initializers, then
 * lets the main looper advance. It builds CommonMainActivity from the intent the splash started.
 * It expects the splash to be finishing, the WebView to have loaded SplashActivity.MAIN_PAGE_URI
 * and the back button to be gone. Along the way it prints the activity name, the URL and the views
 * that visibleViews finds.
 */
package free.game.ore.match3.crush

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.startup.InitializationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import verygood.lib.h5.common.activity.CommonMainActivity
import java.time.Duration

/** Starts the app as Android would and prints what the main screen shows (the README's start command). */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherHandsOverToTheMainPage() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<SplashActivity>, launch).setup().get()
        // Only delayed splash work that falls due within these 600 ms runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(splash.isFinishing)

        // Takes the intent the splash started, so the main activity gets the data and extras the
        // splash gave it.
        val next = shadowOf(app).nextStartedActivity
        val main = Robolectric.buildActivity(CommonMainActivity::class.java, next).setup().get()
        val webView = main.findViewById<WebView>(R.id.web)
        val url = shadowOf(webView).lastLoadedUrl
        println("screen: ${main.javaClass.name}")
        println("webview url: $url")
        println("visible views: " + visibleViews(main.window.decorView).joinToString())
        assertEquals(SplashActivity.MAIN_PAGE_URI, url)
        assertEquals(View.GONE, main.ivBack.visibility)
    }

    /**
     * Collects visible views depth first. A view that is not VISIBLE is dropped together with its
     * whole subtree, and a view without an id adds only its children. Example: a visible
     * FrameLayout with no id that holds a visible TextView with the id entry title gives only
     * title(TextView).
     */
    private fun visibleViews(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val name = if (view.id != View.NO_ID) view.resources.getResourceEntryName(view.id) else null
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { visibleViews(group.getChildAt(it)) } }
        return listOfNotNull(name?.let { "$it(${view.javaClass.simpleName})" }) + children.orEmpty()
    }
}
