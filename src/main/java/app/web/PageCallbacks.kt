/*
 * Value callbacks for the page's JavaScript. JsResultCallback forwards the page's back-press
 * answer to JsResultConsumer, which decides whether the activity goes back. The pause and resume
 * callbacks only log what the page returned.
 */
package app.web

import android.webkit.ValueCallback
import app.util.log.Logger

/**
 * The page's answer to javascript:onBackPressed(): unless the page handled back ("true"), the
 * activity goes back or finishes.
 */
class JsResultConsumer(private val activity: WebPageActivity) {
    fun accept(result: String?) {
        Logger.d(activity.logTag, "onBackPressed page answered $result")
        // Only the exact string true keeps the page in charge. Null, false or any other value,
        // including a quoted string, leads to goBackOrFinish.
        if (result != "true") {
            activity.goBackOrFinish()
        }
    }
}

class JsResultCallback(private val consumer: JsResultConsumer) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        consumer.accept(value)
    }
}

object PagePauseCallback : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        Logger.d("WebWidget", "onPagePause $value")
    }
}

object PageResumeCallback : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        Logger.d("WebWidget", "onPageResume $value")
    }
}
