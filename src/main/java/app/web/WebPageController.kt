/*
 * Routes a WebView's link clicks, new-window requests and resource loads, and shows page load
 * state on a progress bar, an error tip and a back button. The controller builds one
 * WebChromeClient and one WebViewClient over views found in rootView, and attach installs both on
 * the helper's WebView. Links split three ways: links tagged for an in-app jump reopen a page
 * activity, site URIs open inside the app, and the rest go to an external ACTION_VIEW intent. In
 * offline mode, requests to matching hosts are answered from bundled assets. The error flag set by
 * onReceivedError is read in onPageFinished and cleared by the next onPageStarted.
 */
package app.web

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import app.log.ve
import app.log.vv
import app.util.getMimeType

import androidx.fragment.app.FragmentActivity

import com.google.firebase.crashlytics.FirebaseCrashlytics

import free.game.ore.match3.crush.R

import java.util.Locale

import verygood.lib.web.GameWebActivity
import verygood.lib.web.WebViewHelper

/**
 * Holds the WebChromeClient/WebViewClient of a page's WebView.
 *
 * @property rootView provides the inner views (progress_bar/ic_back/root_tips_error)
 * @property canH5Offline Whether local offline HTML (assets/h5) mode is enabled
 */
class WebPageController(
    val activity: FragmentActivity,
    val webHelper: WebViewHelper,
    val rootView: View,
    val canH5Offline: Boolean,
) {
    /**
     * The layout must contain progress_bar, because the lookup is assigned to a non-null type and
     * a missing view fails construction; the error tip and back button may be absent and are
     * null-checked at each use.
     */
    val progressBar: ProgressBar = rootView.findViewById(R.id.progress_bar)
    val rootTipsError: View? = rootView.findViewById(R.id.root_tips_error)

    val btnBack: View? = rootView.findViewById(R.id.ic_back)

    val chromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onCreateWindow(
            view: WebView,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message?,
        ): Boolean {
            //some linkUrl need be handled
            val linkUri = view.hitTestResult.extra?.let { Uri.parse(it) }
            vv("WebViewHelper", "onCreateWindow1 ${linkUri?.toString()} , ${linkUri?.path}")
            // The URL comes from the hit-test of the element last touched, not from resultMsg;
            // when there is none, false is returned and no window is created.
            if (null != linkUri) {
                val isSiteUri = webHelper.isSiteUri(linkUri)
                // Only the path is tested, after trimming trailing whitespace and lowercasing, so
                // a query string does not stop a match: /img/Photo.PNG?x=1 gives the path
                // /img/photo.png, which ends in .png and matches.
                val isImgUri = true == linkUri.path?.trimEnd()?.toLowerCase(Locale.ROOT)?.let {
                    Regex(".*\\.(bmp|jpg|jpeg|png|gif|webp)\$").matches(it)
                }
                vv("WebViewHelper", "onCreateWindow2 isSiteUri=$isSiteUri isImgUri=$isImgUri")
                if (isSiteUri || isImgUri) {
                    webHelper.openInnerUri(linkUri)
                    return true
                }
                // any other link goes to an external viewer
                vv("ActivityUtil", linkUri.toString())
                val intent = Intent(Intent.ACTION_VIEW, linkUri)
                // If starting the viewer throws, the exception is reported and control falls
                // through to return false, so the window request is refused.
                try {
                    webHelper.activity.startActivity(intent)
                    return true
                } catch (throwable: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                    throwable.printStackTrace()
                }
            }
            return false
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            progressBar.progress = newProgress
        }
    }

    val webClient: WebViewClient = object : WebViewClient() {
        // Set by onReceivedError for main-frame failures and read by onPageFinished; reset at each
        // page start so one failed load does not mark the next.
        var isError = false
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            isError = false
            progressBar.visibility = View.VISIBLE
            rootTipsError?.visibility = View.GONE
            vv("WebWidget", "onPageStarted $url")
        }

        override fun onPageFinished(view: WebView, url: String) {
            // On a failed main-frame load the page is made INVISIBLE, and the error tip and back
            // button are shown; a successful load hides both again.
            if (isError) {
                view.visibility = View.INVISIBLE
                rootTipsError?.visibility = View.VISIBLE
                //show back button
                btnBack?.visibility = View.VISIBLE
                ve("WebWidget", "onPageFinished1 rootTipsError=" + rootTipsError)
            } else {
                view.visibility = View.VISIBLE
                rootTipsError?.visibility = View.GONE
                btnBack?.visibility = View.GONE
            }
            vv("WebWidget", "onPageFinished2 $url isError=$isError btnBack=$btnBack")

            progressBar.visibility = View.GONE
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            val url: Uri? = request.url
            if (url != null) {
                vv("WebViewHelper", "shouldOverrideUrlLoading \$$url")
                // Links with jump_type=local_app open in a new activity instead of loading here;
                // for example .../game?jump_type=local_app with rootUriVer 12 becomes
                // .../game?jump_type=local_app&ver=12, while a null or empty rootUriVer leaves the
                // URL unchanged.
                if ("local_app" == url.getQueryParameter("jump_type")) {
                    vv("WebViewHelper", "shouldOverrideUrlLoading2 inner jump $url")
                    val rootUriVer = webHelper.rootUriVer
                    val uri = if (!rootUriVer.isNullOrEmpty()) {
                        url.buildUpon()
                            .appendQueryParameter("ver", rootUriVer)
                            .build()
                    } else {
                        url
                    }
                    val hostActivity: Activity = webHelper.activity
                    // A WebPageActivity host starts an explicit intent to its own class with the
                    // new URI as data; any other host opens the URI in GameWebActivity titled with
                    // the mini_games string.
                    if (hostActivity is WebPageActivity) {
                        // reopen the current page activity with the new uri
                        val intent = Intent()
                        intent.component = ComponentName(webHelper.activity, webHelper.activity.javaClass)
                        intent.data = uri
                        hostActivity.startActivity(intent)
                        return true
                    }
                    GameWebActivity.start(hostActivity, uri, hostActivity.getString(R.string.mini_games))
                    return true
                }
                // Checked after the in-app jump, so a site URI tagged local_app still takes the
                // jump path.
                if (webHelper.isSiteUri(url)) {
                    webHelper.openInnerUri(url)
                    return true
                }
                // With canOpenBrowser off, or if starting the viewer throws, false is returned and
                // the WebView loads the URL itself.
                if (webHelper.canOpenBrowser) {
                    vv("ActivityUtil", url.toString())
                    val intent = Intent(Intent.ACTION_VIEW, url)
                    try {
                        webHelper.activity.startActivity(intent)
                        return true
                    } catch (throwable: Throwable) {
                        FirebaseCrashlytics.getInstance().recordException(throwable)
                        throwable.printStackTrace()
                    }
                }
            }
            return false
        }

        override fun shouldInterceptRequest(
            view: WebView,
            request: WebResourceRequest
        ): WebResourceResponse? {
            // Each null return lets the WebView fetch the resource normally, so offline mode can
            // only supply a local answer, never block a request.
            if (!canH5Offline) {
                ve("WebWidget", "shouldInterceptRequest2 failed canH5Offline=false")
                return null
            }

            // only the site's own hosts are served from the bundled assets
            val uri: Uri? = request.url
            // containsMatchIn accepts any host containing either alternative anywhere in its name;
            // a URI with no host fails the true != check.
            if (uri == null || true != uri.host?.let { Regex("(examplegames|exampleportal)").containsMatchIn(it) }) {
                ve("WebWidget", "shouldInterceptRequest3 failed uri=$uri")
                return null
            }
            val path = uri.path
            if (path.isNullOrBlank()) {
                ve("WebWidget", "shouldInterceptRequest4 failed path=" + path)
                return null
            }

            try {
                // The URL path is appended directly to the asset folder, so /js/app.js opens
                // h5/js/app.js; a missing asset throws, is logged and reported, and the request
                // falls back to the network.
                val inputStream = activity.assets.open("h5" + path)
                val mimeType = uri.getMimeType()
                return WebResourceResponse(mimeType, "UTF-8", inputStream)
            } catch (throwable: Throwable) {
                ve("WebWidget", "shouldInterceptRequest5", throwable)
                FirebaseCrashlytics.getInstance().recordException(throwable)
            }

            ve("WebWidget", "shouldInterceptRequest6")
            return null
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // OR-ing keeps the flag set once a main-frame error occurs, even if later errors for
            // other requests arrive before the page finishes.
            isError = isError || request.isForMainFrame // 只有主框架加载错误才是真正加载错误
            ve("WebWidget", "onReceivedError ${request.url} isForMainFrame=${request.isForMainFrame} $error")
        }
    }

    /** Hands the clients to the helper's WebView. */
    fun attach() {
        // Replaces whatever clients the WebView had; until this runs, none of the routing,
        // progress or offline handling above takes effect.
        webHelper.webView.webChromeClient = chromeClient
        webHelper.webView.webViewClient = webClient
    }

}
