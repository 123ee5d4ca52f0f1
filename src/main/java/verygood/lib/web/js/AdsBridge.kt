/*
 * Lets a web page load and show interstitial and reward ads by id through a JavaScript bridge.
 * Each of the four methods returns at once, then runs its work as a coroutine on the main thread
 * in the activity's lifecycle scope. There it checks the id, gets the widget from AdManager and
 * reports back through sendResult, using the page's callback name cb. Every reply carries the id
 * and one code: 1 on success, -1 on failure or dismissal, and -2 when the id is null or blank.
 */
package verygood.lib.web.js

import android.webkit.JavascriptInterface
import android.webkit.WebView

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope

import app.ads.AdManager
import app.ads.markDone
import app.ads.sendResult
import app.ads.callback.AdCallback
import app.log.Logger

import com.lib.ads.reward.RewardADWidget

import java.io.Serializable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Keeps the activity, which hosts the coroutines and is handed to every widget, and the web view
 * that receives every reply.
 */
class AdsBridge(val activity: ComponentActivity, val webView: WebView) :
    Serializable {
    companion object {
        private const val TG = "AdsBridge"
    }

    /**
     * The WebView calls bridge methods on a background thread, so all widget work is moved onto
     * Dispatchers.Main.
     */
    @JavascriptInterface
    fun loadInterstitial(id: String?, cb: String?): Boolean {
        Logger.d(TG, "loadInterstitial.begin")
        // One result object is made per call and shared by the callbacks below, which set its
        // fields before each send; for example, a null id gives a payload holding arrayOf(null).
        val rst = JsCallbackResult(arrayOf(id))
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // A blank id such as "  " is treated like null: the reply is -2 and AdManager is never
            // asked for a widget.
            if (id.isNullOrBlank()) {
                Logger.error(TG, "loadAds1 error params id=$id")
                rst.result = -2
                sendResult(webView, cb, rst)
            } else {
                val widget = AdManager.getInterstitialWidget(id)
                widget.load(activity, object : AdCallback {
                    override fun isDone(): Boolean {
                        // Passes the callback to markDone before reporting it as done; this method
                        // always returns true.
                        markDone(this)
                        return true
                    }

                    override fun onSuccess() {
                        Logger.d(TG, "loadInterstitial.onSuccess")
                        rst.result = 1
                        sendResult(webView, cb, rst)
                    }

                    override fun onError(msg: String) {
                        Logger.d(TG, "loadInterstitial.onFailed")
                        rst.result = -1
                        // Only the error path fills msg, so a success reply carries no message.
                        rst.msg = msg
                        sendResult(webView, cb, rst)
                    }
                })
            }
        }
        // The result is true whatever the id, because the real outcome reaches the page later
        // through cb.
        return true
    }
    @JavascriptInterface
    fun loadReward(id: String?, cb: String?): Boolean {
        Logger.d(TG, "loadReward.begin")
        // Works like loadInterstitial, but gets the widget from getRewardWidget; the codes and
        // payload are the same.
        val rst = JsCallbackResult(arrayOf(id))
        activity.lifecycleScope.launch(Dispatchers.Main) {
            if (id.isNullOrBlank()) {
                Logger.error(TG, "loadReward1 error params id=$id")
                rst.result = -2
                sendResult(webView, cb, rst)
            } else {
                AdManager.getRewardWidget(id).load(activity, object : AdCallback {
                    override fun isDone(): Boolean {
                        markDone(this)
                        return true
                    }

                    override fun onSuccess() {
                        Logger.d(TG, "loadReward2 onSuccess $id")
                        rst.result = 1
                        sendResult(webView, cb, rst)
                    }

                    override fun onError(msg: String) {
                        Logger.d(TG, "loadReward3 onFailed $msg")
                        rst.result = -1
                        rst.msg = msg
                        sendResult(webView, cb, rst)
                    }
                })
            }
        }
        return true
    }

    @JavascriptInterface
    fun showInterstitial(id: String?, cb: String?): Boolean {
        Logger.d(TG, "showInterstitial.begin")
        val rst = JsCallbackResult(arrayOf(id))
        // Uses the same steps as loadInterstitial but calls show instead of load, with the same
        // AdCallback contract.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            if (id.isNullOrBlank()) {
                Logger.error(TG, "showInterstitial error id=$id")
                rst.result = -2
                sendResult(webView, cb, rst)
            } else {
                AdManager.getInterstitialWidget(id).show(activity, object : AdCallback {
                    override fun isDone(): Boolean {
                        markDone(this)
                        return true
                    }

                    override fun onSuccess() {
                        Logger.error(TG, "showInterstitial onSuccess")
                        rst.result = 1
                        sendResult(webView, cb, rst)
                    }

                    override fun onError(msg: String) {
                        Logger.error(TG, "showInterstitial onFailed $msg")
                        rst.result = -1
                        rst.msg = msg
                        sendResult(webView, cb, rst)
                    }
                })
            }
        }
        return true
    }
 @JavascriptInterface
    fun showReward(id: String?, cb: String?): Boolean {
     Logger.d(TG, "showReward.begin")
     val rst = JsCallbackResult(arrayOf(id))
     activity.lifecycleScope.launch(Dispatchers.Main) {
         if (id.isNullOrBlank()) {
             Logger.error(TG, "showInterstitial error id=$id")
             rst.result = -2
             sendResult(webView, cb, rst)
         } else {
             // Showing a reward ad uses RewardCallback instead of AdCallback, so no path here sets
             // msg and the page receives only the code.
             AdManager.getRewardWidget(id).show(activity, object :RewardADWidget.RewardCallback{
                 // Always answers true, so the callback never reports itself as unavailable to the
                 // widget.
                 override fun isAvailable(): Boolean {
                     return true
                 }

                 // Closed before the reward: the page hears -1, as for the errors.
                 override fun onDismissed() {
                     rst.result = -1
                     sendResult(webView, cb, rst)
                 }

                 // Load and show errors both map to -1, so the page cannot tell them apart; only
                 // EARNED gives 1.
                 override fun onCompleted(reason: RewardADWidget.CompletedReason) {
                     when (reason) {
                         RewardADWidget.CompletedReason.LOAD_ERROR -> {
                             rst.result = -1
                             sendResult(webView, cb, rst)
                         }
                         RewardADWidget.CompletedReason.SHOW_ERROR -> {
                             rst.result = -1
                             sendResult(webView, cb, rst)
                         }
                         RewardADWidget.CompletedReason.EARNED -> {
                             rst.result = 1
                             sendResult(webView, cb, rst)
                         }
                     }
                 }
             })
         }
     }
        // Returns true at once, as the other three methods do; the reward outcome arrives through
        // cb.
        return true
    }
}
