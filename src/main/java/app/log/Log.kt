/*
 * Short log helpers that pass straight to android.util.Log, plus a Logger alias to the app logger.
 */
package app.log

import android.util.Log

typealias Logger = app.util.log.Logger

fun vv(tag: String, msg: String) {
    Log.v(tag, msg)
}

fun ve(tag: String, msg: String, throwable: Throwable? = null) {
    Log.e(tag, msg, throwable)
}
