/*
 * Lets page JavaScript log Firebase Analytics events. Each overload checks its strings, packs them
 * into a Bundle, logs one event under the given name and writes an info log line. The overloads
 * take nothing, one value under "main", one or two key/value pairs, or a JSON object. A null or
 * blank name is always rejected with a warning first, and no state is kept between calls.
 */
package verygood.lib.web.js

import android.os.Bundle
import android.text.TextUtils
import android.webkit.JavascriptInterface
import app.analytics.FirebaseHolder
import com.blankj.utilcode.util.GsonUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import lib.util.log.NLog
import java.io.Serializable

class AnalyticsBridge : Serializable {

    companion object {
        private const val TG = "AnalyticsBridge"
    }

    @JavascriptInterface
    fun event(name: String?) {
        if (name.isNullOrBlank()) {
            NLog.w(TG, "event1 name=null")
        } else {
            val params = Bundle()
            // Sends the "main" key even without a value, so this event carries the same parameter
            // key as the two-argument overload.
            params.putString("main", "")
            FirebaseHolder.analytics.logEvent(name, params)
            NLog.i("AnalyticsMgr", "event $name:")
        }
    }

    @JavascriptInterface
    fun event(name: String?, value: String?) {
        if (name.isNullOrBlank()) {
            NLog.w(TG, "event1 name=$name")
        } else if (value == null) {
            NLog.w(TG, "event2 value=null")
        } else {
            val params = Bundle()
            params.putString("main", value)
            FirebaseHolder.analytics.logEvent(name, params)
            NLog.i("AnalyticsMgr", "event $name:$value")
        }
    }

    @JavascriptInterface
    fun event(name: String?, k1: String?, v1: String?, k2: String?, v2: String?) {
        if (name.isNullOrBlank()) {
            NLog.w(TG, "event1 name=$name")
        } else if (k1 == null || v1 == null || k2 == null || v2 == null) {
            // Any null key or value drops the event silently, with no warning logged.
            return
        } else {
            // Equal keys collapse in the map and the later pair wins: k1="a", v1="1", k2="a",
            // v2="2" logs only a="2".
            val params = mapOf(k1 to v1, k2 to v2)
            val bundle = Bundle()
            for ((k, v) in params) {
                // Pairs with an empty key are skipped, but the event is still logged.
                if (!TextUtils.isEmpty(k)) {
                    bundle.putString(k, v)
                }
            }
            FirebaseHolder.analytics.logEvent(name, bundle)
            NLog.i("AnalyticsMgr", "event $name:$params")
        }
    }

    @JavascriptInterface
    fun event(name: String?, k1: String?, v1: String?) {
        if (name.isNullOrBlank()) {
            NLog.w(TG, "event1 name=$name")
        } else if (k1 == null || v1 == null) {
            return
        } else {
            val params = mapOf(k1 to v1)
            val bundle = Bundle()
            for ((k, v) in params) {
                if (!TextUtils.isEmpty(k)) {
                    bundle.putString(k, v)
                }
            }
            FirebaseHolder.analytics.logEvent(name, bundle)
            NLog.i("AnalyticsMgr", "event $name:$params")
        }
    }

    @JavascriptInterface
    fun eventJson(name: String?, json: String?) {
        if (name.isNullOrBlank()) {
            NLog.w(TG, "eventJson1 name=null")
        } else if (json == null) {
            NLog.w(TG, "eventJson2 json=null")
        } else {
            try {
                var map: Map<*, *>? = null
                try {
                    map = GsonUtils.fromJson(json, Map::class.java)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                }
                if (map == null) {
                    NLog.w(TG, "eventJson3 map=null json=$json")
                } else {
                    val params = Bundle()
                    // Gson reads JSON numbers as Double, so {"level":3} is sent as level="3.0".
                    // Nested objects and arrays are sent as their toString() text.
                    for ((k, v) in map) {
                        k as String
                        if (!TextUtils.isEmpty(k)) {
                            // A JSON null value makes this throw, which the outer catch logs, so
                            // no event is sent for that call.
                            params.putString(k, v!!.toString())
                        }
                    }
                    FirebaseHolder.analytics.logEvent(name, params)
                    NLog.i("AnalyticsMgr", "event $name:$map")
                }
            } catch (t: Throwable) {
                NLog.e(TG, "eventJson", t)
            }
        }
    }
}
