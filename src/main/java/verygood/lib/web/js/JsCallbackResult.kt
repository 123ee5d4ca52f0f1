/*
 * Carries a callback's outcome to JavaScript: toJsParam serializes all four fields to JSON, then
 * quotes that text as a JS string literal.
 */
package verygood.lib.web.js

import com.blankj.utilcode.util.GsonUtils
import org.json.JSONObject
import java.io.Serializable

class JsCallbackResult(
    var params: Array<String?>,
    var result: Int = 0,
    var msg: String = "",
    var dataJson: String = ""
) : Serializable {

    fun toJsParam(): String {
        val json = GsonUtils.toJson(this)
        return JSONObject.quote(json)
    }
}
