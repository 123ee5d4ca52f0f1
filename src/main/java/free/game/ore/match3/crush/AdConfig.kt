package free.game.ore.match3.crush

import android.content.res.Configuration
import app.ads.AdBase

/**
 * The app's ad settings; getStatus is the orientation that app-open ads are requested with.
 */
class AdConfig : AdBase() {

    override fun getStatus(): Int {
        return Configuration.ORIENTATION_PORTRAIT
    }

}
