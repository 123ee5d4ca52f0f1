/*
 * Shows a web page in a full-screen, immersive activity built on WebPageActivity, with its own
 * layout and a back icon that closes the screen. onCreate runs the base setup first so the layout
 * exists before the back view is looked up. setBackButtonVisibility uses that lateinit view, so it
 * must not be called before onCreate has assigned it. Callers open the screen through the
 * companion start, which hands this class to the base launcher.
 */
package verygood.lib.web

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.web.WebPageActivity
import free.game.ore.match3.crush.R

open class GameWebActivity : WebPageActivity() {

    lateinit var ivBack: View

    override val logTag = "vzGameWebActivity"

    override fun getLayoutId(): Int {
        return R.layout.activity_game_web
    }

    override fun setBackButtonVisibility(visibility: Int): Boolean {
        ivBack.visibility = visibility
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ivBack = findViewById<ImageView>(R.id.ic_back)
        ivBack.setOnClickListener {
            finish()
        }
        webView?.settings?.setSupportZoom(false)
    }

    override fun onResume() {
        super.onResume()
        // The flags are set again on each resume because the system can clear immersive mode while
        // the screen is away.
        window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    companion object {
        fun start(
            activity: Activity,
            uri: Uri,
            name: String,
            orientation: Int? = null
        ) {
            WebPageActivity.start(
                activity,
                uri,
                GameWebActivity::class.java,
                name = name,
                orientation = orientation
            )
        }
    }
}
