package verygood.lib.web

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import d.m.b.o
import app.log.util.Logger

class WebViewHelper(
    private val activity: o,
    private val webView: WebView,
    val enabled: Boolean = true
) {
    enum class State {
        IDLE,
        PAGE_STATED,
        PAGE_FINISHED
    }

    private var state = State.IDLE

    var url: String? = null

    fun isSupermariaUri(uri: Uri): Boolean {
        // host can be null; comparing with true turns a null result into false.
        return true == uri.host?.contains("supermaria")
    }

    fun startCommonWebActivity(uri: Uri) {
        Logger.d("WebViewHelper", "startCommonWebActivity \$$uri")
        activity.startActivity(
            Intent().also {
                // Target is named by string, so it is resolved only at runtime; if no such
                // activity is declared, startActivity throws ActivityNotFoundException.
                it.component = ComponentName(activity, "com.verygood.activity.CommonWebActivity")
                it.data = uri
            }
        )
    }

}
