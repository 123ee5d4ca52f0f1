package com.lib.update

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager

class DefaultAppUpdateChecker(
    private val updateManager: AppUpdateManager,
    private val info: AppUpdateInfo
) : AppUpdateChecker {

    /** Starts the store's update flow; its result reaches the activity under REQUEST_CODE. */
    fun startUpdateFlow(activity: Activity, updateType: Int): Boolean {
        // Returns whether the store's update flow started.
        return updateManager.startUpdateFlowForResult(info, updateType, activity, REQUEST_CODE)
    }

    companion object {
        /**
         * Activity results with this code come from the update flow, so other request codes must
         * differ from it.
         */
        const val REQUEST_CODE = 1000
    }
}
