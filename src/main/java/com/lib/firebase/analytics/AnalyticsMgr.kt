package com.lib.firebase.analytics

import android.os.Bundle
import app.analytics.FirebaseHolder
import app.util.log.Logger

object AnalyticsMgr {

    /** Logs the event with its value under "main", as the page's AnalyticsBridge.event does. */
    fun logEvent(name: String, value: String = "") {
        val params = Bundle()
        // Without a value, "main" is still sent with an empty string.
        params.putString("main", value)
        FirebaseHolder.analytics.logEvent(name, params)
        Logger.i("AnalyticsMgr", "event $name:$value")
    }
}
