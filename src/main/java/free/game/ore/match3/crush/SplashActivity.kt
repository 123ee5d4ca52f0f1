/*
 * Splash screen that gives its base class the expected package name. When it moves on, it opens
 * the main page in CommonMainActivity under the name main and then closes itself.
 */
package free.game.ore.match3.crush

import android.net.Uri
import app.web.WebPageActivity
import verygood.lib.h5.common.activity.CommonMainActivity
import verygood.lib.h5.common.activity.CommonSplashActivity

class SplashActivity : CommonSplashActivity() {

    override fun expectedPackageName(): String = "free.game.ore.match3.crush"

    override fun goToNextScreen() {
        WebPageActivity.start(this, Uri.parse(MAIN_PAGE_URI), CommonMainActivity::class.java, "main", null)
        // Finishing removes the splash from the back stack, so back from the main page does not
        // return to it.
        finish()
    }

    companion object {
        /** The main page; its host is served from assets/h5 by WebPageController. */
        const val MAIN_PAGE_URI = "https://www.examplegames.com/index.html"
    }
}
