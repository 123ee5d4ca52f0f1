package app.util.log

import android.util.Log

/**
 * The app's log calls, written to android.util.Log with the tag given; the other log names point
 * here.
 */
object Logger {
    @JvmStatic
    fun v(tag: String, msg: String) {
        Log.v(tag, msg)
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    /**
     * log writes at info level, the same as i.
     */
    @JvmStatic
    fun log(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun w(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    @JvmStatic
    @JvmOverloads
    fun e(tag: String, msg: String, throwable: Throwable? = null) {
        Log.e(tag, msg, throwable)
    }

    /**
     * Unlike e, error cannot pass a throwable.
     */
    @JvmStatic
    fun error(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}

/**
 * Another name for the same Logger object.
 */
typealias AppLog = Logger
