// Stand-in for Remote Config's ConfigContainer: config values and their fetch time;
// DEFAULTS_FETCH_TIME is the defaults' fetch time.
package com.google.firebase.remoteconfig.internal

import org.json.JSONArray
import org.json.JSONObject
import java.util.Date

class ConfigContainer(val configs: JSONObject, val fetchTime: Date, experiments: JSONArray, personalization: JSONObject) {
    fun value(key: String): String? = if (configs.has(key)) configs.get(key).toString() else null

    companion object {
        @JvmField val DEFAULTS_FETCH_TIME = Date(0L)
    }
}
