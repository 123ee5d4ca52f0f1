/*
 * Shows a web page in a WebView. onCreate reads the intent's data URI and optional "name" extra,
 * and builds a bundled asset path to check whether a valid offline copy exists. It then sets up
 * the WebView with three JavaScript bridges, hands everything to a WebPageController and loads the
 * URI last. Back, pause and resume are passed to the page as JavaScript calls, and any exception
 * is sent to Crashlytics rather than thrown. The helper and webView fields are set only after a
 * successful onCreate and are cleared in onDestroy, so each later callback checks them for null.
 */
package app.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import app.analytics.FirebaseHolder
import app.core.widget.OrientationWidget
import app.util.log.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lib.activity.BaseActivity
import com.lib.ads.AppOpenAdManager
import free.game.ore.match3.crush.R
import verygood.lib.web.WebViewHelper
import verygood.lib.web.js.AdsBridge
import verygood.lib.web.js.AnalyticsBridge
import verygood.lib.web.js.MainBridge

abstract class WebPageActivity : BaseActivity(), AppOpenAdManager.AppOpenAdHost, OrientationHost {
    abstract val logTag: String

    open fun getLayoutId(): Int {
        return R.layout.activity_base_web
    }

    /**
     * Feeds the analytics screen name in onResume; it stays null when the "name" extra is absent,
     * which gives "h5-null".
     */
    var pageName:String? = null

    var webView: WebView? = null
    var helper: WebViewHelper? = null

    var orientationWidget: OrientationWidget? = null
    /**
     * Does nothing before onCreate creates the widget, after onDestroy, or when onCreate exited
     * early because the URI was missing.
     */
    override fun setPageOrientation(orientation: Int, save: Boolean) {
        orientationWidget?.requestPageOrientation(orientation, save)
    }

    /**
     * Steps back through the WebView's own history while it has any, so the activity closes only
     * from the first page that was loaded.
     */
    fun goBackOrFinish() {
        if (webView?.canGoBack() == true) {
            AppLog.d(logTag, "onBackPressed2")
            webView?.goBack()
        } else {
            AppLog.d(logTag, "onBackPressed3")
            finish()
        }
    }

    override fun onBackPressed() {
        // The value is null when helper is null, true when the script call was dispatched without
        // throwing, and false when it threw.
        val canUseJsBridge = helper?.let {
            val cb = JsResultConsumer(this)
            runCatching {
                it.webView.evaluateJavascript("javascript:onBackPressed()", JsResultCallback(cb))
                true
            }.onFailure {
                FirebaseCrashlytics.getInstance().recordException(it)
                it.printStackTrace()
            }.getOrDefault(false)
        }
        AppLog.d(logTag, "onBackPressed1 $canUseJsBridge")
        // When the script was dispatched, this returns without navigating and leaves the result to
        // the callback; goBackOrFinish runs only when helper is null or the call threw.
        if (canUseJsBridge == true) return
        goBackOrFinish()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        pageName = intent?.getStringExtra("name")
        val uri = intent?.data?.toString()

        AppLog.d(logTag, "onCreate $uri")
        // The method returns before the orientation widget, helper or webView are assigned, so the
        // other callbacks see null and skip their work.
        if (uri == null) {
            Toast.makeText(this, R.string.open_failed, Toast.LENGTH_LONG).show()
            finish()
            return
        }
        orientationWidget = OrientationWidget(this)
        orientationWidget?.onActCreate()

        setContentView(getLayoutId())

        val webView: WebView = findViewById(R.id.web)
        val parseUri = Uri.parse(uri)
        // A non-blank "ver" query value v3 gives h5/v3 under the asset root; a missing or blank
        // "ver" with path /game/index.html gives h5/game/index.html.
        val jsUrl = parseUri.getQueryParameter("ver")?.takeIf { it.isNotBlank() }?.let {
            "file:///android_asset/h5/${it}"
        } ?: "file:///android_asset/h5${parseUri.path}"
        // The result is only logged here and passed to WebPageController below.
        val canH5Offline = WebViewHelper.checkLocalH5VersionIsValid(assets, jsUrl)
        AppLog.d("WebWidget", "checkLocalH5VersionIsValid ret=$canH5Offline, path=$jsUrl")
        AppLog.d(logTag, "onCreate canH5Offline=$canH5Offline")

        val helper = WebViewHelper(this, webView)
        helper.webView.settings.javaScriptEnabled = true
        helper.webView.settings.allowFileAccess = true
        helper.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        // 开启 DOM storage API 功能
        helper.webView.settings.domStorageEnabled = true
        // 开启 database storage API 功能
        webView.settings.databaseEnabled = true
        helper.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        helper.webView.settings.setSupportMultipleWindows(true)
        helper.webView.addJavascriptInterface(MainBridge(helper.activity, helper.webView), "MainBridge")
        helper.webView.addJavascriptInterface(AdsBridge(helper.activity, helper.webView), "GGBridge")
        helper.webView.addJavascriptInterface(AnalyticsBridge(), "AnalyticsBridge")
        helper.webView.setInitialScale(1)
        helper.webView.settings.useWideViewPort = true
        helper.webView.settings.loadWithOverviewMode = true
        // Unlike jsUrl above, this stores the raw "ver" value, which may be blank or null.
        helper.rootUriVer = parseUri.getQueryParameter("ver")
        WebWidgetImgSave(this, webView)
        this.helper = helper
        this.webView = webView

        val rootView: View = findViewById(R.id.root_web_page)
        val controller = WebPageController(
            this, helper,
            rootView, canH5Offline
        )
        controller.attach()

        // Loading comes last because interfaces added with addJavascriptInterface become visible
        // to the page only on the next load.
        webView.loadUrl(uri)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing helper before the WebView is destroyed makes onPause, onResume and
        // onBackPressed skip their script calls from now on.
        helper = null
        webView?.destroy()
        webView = null
        orientationWidget = null
    }

    /**
     * Always reports false, whatever visibility value is passed.
     */
    override fun setBackButtonVisibility(visibility: Int) = false

    override fun onPause() {
        super.onPause()
        helper?.let {
            runCatching {
                it.webView.evaluateJavascript("javascript:onPagePause()", PagePauseCallback)
            }.onFailure {
                FirebaseCrashlytics.getInstance().recordException(it)
                it.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        helper?.let {
            runCatching {
                it.webView.evaluateJavascript("javascript:onPageResume()", PageResumeCallback)
            }.onFailure {
                FirebaseCrashlytics.getInstance().recordException(it)
                it.printStackTrace()
            }
        }
        val screenName = "h5-$pageName"
        val bundle = Bundle().apply {
            putString("screen_name", screenName)
        }
        FirebaseHolder.analytics.logEvent("screen_view", bundle)
        AppLog.d("AnalyticsMgr", "eventScreenView $screenName null")
    }

    companion object {
        const val ORIENTATION_UNSET = 0

        @JvmStatic
        fun start(activity: Activity, uri: Uri, activityClass: Class<out WebPageActivity>, name: String?, orientation: Int?) {
            activity.startActivity(Intent(activity, activityClass).apply {
                data = uri
                putExtra("name", name)
                // The extra is written only when a value is given, so the receiving side can tell
                // a missing orientation apart from any number.
                if (orientation != null) {
                    putExtra("orientation", orientation)
                }
            })
        }
    }
}
