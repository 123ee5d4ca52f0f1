/*
 * Describes one guided app or game entry and opens it. onAction launches the package if it is
 * installed. Otherwise it parses actionUrl and either opens it in GameWebActivity for h5-game
 * entries, or logs an analytics event and hands it to the system as a view intent.
 */
package com.lib.framework.bean

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.log.util.LogUtil
import com.blankj.utilcode.util.AppUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lib.firebase.analytics.AnalyticsMgr
import verygood.lib.web.GameWebActivity
import java.io.Serializable

class RemoteGuideBean(
    val type: String? = null,
    val name: String,
    val pkgName: String?,
    val imgId: Int = 0,
    val imgUrl: String? = null,
    val imgLocalUrl: String? = null,
    var actionUrl: String? = null,
) : Serializable {

    fun isAppType(): Boolean = type == TYPE_APP

    fun isInstalled(): Boolean {
        return AppUtils.isAppInstalled(pkgName)
    }

    fun onAction(context: Activity) {
        // The isEmpty guard keeps a null or empty pkgName from reaching the installed check.
        if (!TextUtils.isEmpty(pkgName) && isInstalled()) {
            AppUtils.launchApp(pkgName)
            return
        }
        // Only a null actionUrl gives a null uri, because Uri.parse never returns null for a
        // non-null string.
        val uri: Uri? = actionUrl?.let { Uri.parse(it) }
        if(uri == null) {
            FirebaseCrashlytics.getInstance().recordException(Exception("empty url, actionUrl=$actionUrl"))
            LogUtil.e(TG, "onAction error url=null actionUrl=$actionUrl")
            return
        }
        if (TYPE_H5_GAME == type) {
            GameWebActivity.start(context, uri, name)
        } else {
            // The event name embeds the entry name, for example name Chess gives
            // GUIDE_URI_ACTION_Chess.
            val eventName: String = "GUIDE_URI_ACTION_${this.name}"
            AnalyticsMgr.logEvent(eventName)
            // 交给系统打开链接
            LogUtil.d("ActivityUtil", uri.toString())
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Failures such as no activity able to handle the uri are recorded to Crashlytics
            // instead of crashing.
            try {
                context.startActivity(intent)
            } catch (e: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(e)
                e.printStackTrace()
            }
        }
    }

    companion object {
        const val TG = "RemoteGuideBean"
        const val TYPE_APP = "app"
        const val TYPE_H5_GAME = "h5-game"
        const val TYPE_H5 = "h5"
    }
}
