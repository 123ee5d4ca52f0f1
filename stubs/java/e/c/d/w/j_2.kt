// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (obfuscated name e.c.d.w.j): one instance
// with a = context, c = executor (direct), d / e_4 / f = fetched / activated / default containers,
// g = fetch handler. A value comes from the activated container, else the defaults.
package e.c.d.w

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import e.c.d.h_2
import e.c.d.w.m.ConfigCache
import e.c.d.w.m.FetchHandler
import java.util.concurrent.Executor

class j_2 private constructor() {
    /** The application context given to FirebaseApp (h_2.e). */
    val a: Context
        get() = h_2.context()

    @JvmField val c: Executor = Executor { it.run() }
    @JvmField val d = ConfigCache()
    @JvmField val e_4 = ConfigCache()
    @JvmField val f = ConfigCache()
    @JvmField val g = FetchHandler(c, d)

    /** The stand-in fetch has no server, so the settings change nothing. */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    fun getString(key: String): String = read(key) { it } ?: ""

    fun getLong(key: String): Long = read(key) { it.trim().toLongOrNull() } ?: 0L

    fun b(key: String): Long = getLong(key)

    fun getBoolean(key: String): Boolean = read(key) {
        when (it.trim().lowercase()) {
            "1", "true", "t", "yes", "y", "on" -> true
            "0", "false", "f", "no", "n", "off", "" -> false
            else -> null
        }
    } ?: false

    /** The activated value if it parses, else the default if it parses. */
    private fun <T> read(key: String, parse: (String) -> T?): T? =
        e_4.value(key)?.let(parse) ?: f.value(key)?.let(parse)

    companion object {
        private val instance = j_2()

        @JvmStatic
        fun getInstance(): j_2 = instance
    }
}
