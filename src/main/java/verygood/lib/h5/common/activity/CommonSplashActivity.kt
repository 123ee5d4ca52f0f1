/*
 * Shows the splash layout and exits the process when the app's package name differs from the one
 * the subclass expects. Otherwise it calls goToNextScreen after a half-second delay.
 */
package verygood.lib.h5.common.activity

import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import app.log.vv

import com.lib.activity.BaseActivity

import free.game.ore.match3.crush.R

import kotlin.system.exitProcess

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Splash模板
 *
 */
abstract class CommonSplashActivity: BaseActivity() {
    abstract fun goToNextScreen()
    /**
     * 游戏专有包名
     */
    abstract fun expectedPackageName(): String?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        val packageName = this.packageName
        vv("vzCommonSplashActivity", "checkApp $packageName")
        // If expectedPackageName returns null, any non-blank package name exits; a blank package
        // name skips the check.
        if (!packageName.isNullOrBlank() && packageName != expectedPackageName()) {
            //强转直接退出
            exitProcess(0)
        }

        // Runs in lifecycleScope, so the call is cancelled if the activity is destroyed within the
        // 500 ms.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(500)
            goToNextScreen()
        }
    }
}
