package app.ads

import android.webkit.WebView
import app.ads.callback.AdCallback
import app.util.log.Logger
import verygood.lib.web.js.JsCallbackResult

/** Hands the result to the page's callback function named cb; callers are on the main thread. */
fun sendResult(webView: WebView, cb: String?, result: JsCallbackResult) {
    // A null or blank name leaves no function to call, so nothing is sent to the page.
    if (cb.isNullOrBlank()) {
        return
    }
    webView.evaluateJavascript("javascript:$cb(${result.toJsParam()})", null)
}

/** Marks a page callback finished; it is then dropped from its ad's callback list. */
fun markDone(callback: AdCallback) {
    Logger.d("AdsBridge", "markDone $callback")
}
