/*
 * Gives page JavaScript access to the hosting activity. Getters report versions, package name,
 * stored review count, requested orientation and the uid from GlobalSPUtil. Other methods start
 * activities, close the page, ask for a review, or change orientation and back-button visibility.
 * Orientation and back-button calls reach the activity only when it implements OrientationHost.
 * The back-button outcome goes asynchronously to the JS callback named by callbackId through
 * sendResult.
 */
package verygood.lib.web.js

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.lib.util.GlobalSPUtil
import app.core.review.AskForReview
import app.ads.sendResult
import com.blankj.utilcode.util.AppUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lib.util.log.NLog
import app.web.OrientationHost
import java.io.Serializable

class MainBridge(val activity: ComponentActivity, val webView: WebView) : Serializable {

    companion object {
        private const val TG = "MainBridge"
    }

    /**
     * This is null when the activity does not implement OrientationHost. In that case the
     * orientation request does nothing and the back button reports -1.
     */
    private val orientationHost = activity as? OrientationHost

    @JavascriptInterface
    fun getJsVersion(): Int {
        return 1
    }

    @JavascriptInterface
    fun getReviewedCount(): Int {
        // Reads 0 when the count was never stored.
        return GlobalSPUtil.getSp().getInt("count_guided_review", 0)
    }

    @JavascriptInterface
    fun getAppVersion(): Int {
        return AppUtils.getAppVersionCode()
    }

    @JavascriptInterface
    fun getPageOrientation(): Int {
        return activity.requestedOrientation
    }

    @JavascriptInterface
    fun getPkgName(): String {
        return activity.packageName
    }

    @JavascriptInterface
    fun getUid(): String {
        val uid = GlobalSPUtil.getAndroidId()
        NLog.i(TG, "getUid $uid")
        return uid
    }

    @JavascriptInterface
    fun requestPageOrientation(orientation: Int, save: Boolean) {
        orientationHost?.setPageOrientation(orientation, save)
    }

    @JavascriptInterface
    fun showBackButton(visible: Boolean, callbackId: String?) {
        NLog.w(TG, "showBackButton1 $visible")
        // JavascriptInterface calls arrive on a WebView background thread, so the view change is
        // moved to the main thread. The JS call returns before that change runs.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            val applied = orientationHost?.setBackButtonVisibility(if (visible) View.VISIBLE else View.GONE)
            if (callbackId != null) {
                // 1 when the page applied the change, -1 otherwise
                val result = JsCallbackResult(arrayOf(visible.toString()))
                // A missing host gives null here, which also yields -1.
                result.result = if (applied == true) 1 else -1
                sendResult(webView, callbackId, result)
            }
        }
    }

    @JavascriptInterface
    fun startPage(pkg: String?, cls: String?, action: String?, uri: String?): Boolean {
        // Only non-null arguments shape the intent: pkg with cls names one component, while pkg
        // alone limits matching to that package.
        val intent = Intent()
        if (pkg != null) {
            if (cls != null) {
                intent.setClassName(pkg, cls)
            } else {
                intent.setPackage(pkg)
            }
        }
        if (action != null) {
            intent.action = action
        }
        if (uri != null) {
            intent.data = Uri.parse(uri)
        }
        NLog.i("ActivityUtil", "startActivity pkg=$pkg, cls=$cls, uri=$uri")
        try {
            activity.startActivity(intent)
            return true
        } catch (t: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(t)
            t.printStackTrace()
        }
        return false
    }

    @JavascriptInterface
    fun finishPage() {
        NLog.i(TG, "finishPage")
        activity.finish()
    }

    @JavascriptInterface
    fun tryReview() {
        NLog.i(TG, "tryReview")
        AskForReview.reviewByGooglePlay(activity)
    }
}
