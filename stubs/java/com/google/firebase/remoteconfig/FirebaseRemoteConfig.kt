// Stand-in for Firebase Remote Config's FirebaseRemoteConfig: one instance with its context, a
// direct executor, the fetched, activated and default config caches and the fetch handler. A value
// comes from the activated configs, else the defaults.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import java.util.concurrent.Executor

class FirebaseRemoteConfig private constructor() {
    /** The application context given to FirebaseApp.initializeApp. */
    val context: Context
        get() = FirebaseApp.context()

    /**
     * Runs each task on the calling thread, where Remote Config uses background executors.
     */
    @JvmField val executor: Executor = Executor { it.run() }
    @JvmField val fetchedConfigsCache = ConfigCacheClient()
    @JvmField val activatedConfigsCache = ConfigCacheClient()
    @JvmField val defaultConfigsCache = ConfigCacheClient()
    @JvmField val fetchHandler = ConfigFetchHandler(executor, fetchedConfigsCache)

    /** The stand-in fetch has no server, so the settings change nothing. */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    fun getString(key: String): String = read(key) { it } ?: ""

    fun getLong(key: String): Long = read(key) { it.trim().toLongOrNull() } ?: 0L

    fun getBoolean(key: String): Boolean = read(key) {
        when (it.trim().lowercase()) {
            "1", "true", "t", "yes", "y", "on" -> true
            "0", "false", "f", "no", "n", "off", "" -> false
            else -> null
        }
    } ?: false

    /** The activated value if it parses, else the default if it parses. */
    private fun <T> read(key: String, parse: (String) -> T?): T? =
        activatedConfigsCache.value(key)?.let(parse) ?: defaultConfigsCache.value(key)?.let(parse)

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
