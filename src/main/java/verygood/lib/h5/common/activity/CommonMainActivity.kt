/*
 * Extends the game web activity to start an in-app update check when created and to log the update
 * flow's result. onCreate reads the update strategy from remote config and builds the update
 * manager from it. Only when that strategy says to check does it request update info, passing the
 * result to a listener that wraps the manager's own listener.
 */
package verygood.lib.h5.common.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import app.update.InAppUpdateHelper
import app.update.UpdateInfoListener

import com.lib.update.AppUpdateManager
import com.lib.update.DefaultAppUpdateChecker
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

import verygood.lib.web.GameWebActivity

open class CommonMainActivity: GameWebActivity() {
    /**
     * Assigned in onCreate; reading it before then throws, because it is lateinit.
     */
    lateinit var appUpdateManager: AppUpdateManager

    /**
     * 检查更新完成
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the update flow's result is handled here; other codes are only passed to the
        // superclass.
        when (requestCode) {
            // Any result other than RESULT_OK, including a cancelled flow, is logged as a failure.
            DefaultAppUpdateChecker.REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    Log.i("AppUpdateManager", "onActivityResult success")
                } else {
                    Log.w("AppUpdateManager", "onActivityResult failed")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 检查更新强弱
        val strategyType = Firebase.remoteConfig.getLong("appUpdateStrategy")
        appUpdateManager = AppUpdateManager(this, strategyType)
        val shouldCheck = appUpdateManager.strategy.shouldCheck()
        if (shouldCheck) {
            val updateHelper = InAppUpdateHelper(applicationContext)
            updateHelper.updateManager.appUpdateInfo.addOnSuccessListener(UpdateInfoListener(appUpdateManager.listener, updateHelper))
        }
        Log.i("AppUpdateManager", "checkAndGuideVersionUpdate3 ${appUpdateManager.strategy} shouldCheck=$shouldCheck ")
        // The inherited back button is hidden on this screen.
        ivBack.visibility = View.GONE
    }
}
