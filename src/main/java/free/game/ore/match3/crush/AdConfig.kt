package free.game.ore.match3.crush

import android.content.res.Configuration
import app.ads.AdBase

/**
 * The app's ad settings; getAppOpenOrientation is the orientation that app-open ads are requested with.
 */
class AdConfig : AdBase() {

    override fun getAppOpenOrientation(): Int {
        // App-open ads are always requested in portrait, whatever the device is doing.
        return Configuration.ORIENTATION_PORTRAIT
    }

}
