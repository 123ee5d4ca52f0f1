// Stand-in for Remote Config's ConfigContainer (obfuscated name e.c.d.w.m.k): config values and their
// fetch time; f is the defaults' fetch time.
package e.c.d.w.m

import org.json.JSONArray
import org.json.JSONObject
import java.util.Date

class k_2(val configs: JSONObject, val fetchTime: Date, experiments: JSONArray, personalization: JSONObject) {
    fun value(key: String): String? = if (configs.has(key)) configs.get(key).toString() else null

    companion object {
        @JvmField val f = Date(0L)
    }
}
