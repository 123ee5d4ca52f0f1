/*
 * Helps an activity handle URIs from a WebView. It tests whether a URI's host matches the site,
 * opens such URIs in a separate activity chosen by class name, and checks whether a local asset
 * URL points at bundled content.
 */
package verygood.lib.web

import android.content.ComponentName
import android.content.Intent
import android.content.res.AssetManager
import android.net.Uri
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.log.util.Logger

class WebViewHelper(
    val activity: FragmentActivity,
    val webView: WebView,
    val canOpenBrowser: Boolean = true
) {
    enum class State {
        IDLE,
        PAGE_STARTED,
        PAGE_FINISHED
    }

    private var state = State.IDLE

    var rootUriVer: String? = null

    fun isSiteUri(uri: Uri): Boolean {
        // A URI with no host yields false.
        return true == uri.host?.contains("supermaria")
    }

    fun openInnerUri(uri: Uri) {
        Logger.d("WebViewHelper", "startCommonWebActivity \$$uri")
        activity.startActivity(
            Intent().also {
                it.component = ComponentName(activity, "com.verygood.activity.CommonWebActivity")
                it.data = uri
            }
        )
    }

    companion object {
        private const val ASSET_PREFIX = "file:///android_asset/"

        /** Whether jsUrl names a bundled asset file, or a non-empty asset folder for a ver. */
        fun checkLocalH5VersionIsValid(assets: AssetManager, jsUrl: String): Boolean {
            if (!jsUrl.startsWith(ASSET_PREFIX)) {
                return false
            }
            val path = jsUrl.removePrefix(ASSET_PREFIX).trimEnd('/')
            return runCatching { assets.open(path).close() }.isSuccess || !assets.list(path).isNullOrEmpty()
        }
    }

}
