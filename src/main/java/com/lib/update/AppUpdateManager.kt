/*
 * Decides whether to start a flexible in-app update when a checker reports a new version. The
 * listener stores that version in the shared checkedNewVersionCode and then asks the strategy
 * chosen by strategyType. If the update flow starts, it saves the guide time and version that the
 * daily and per-version strategies read next time. The activity is held by a soft reference and is
 * checked for destruction before use.
 */
package com.lib.update

import android.app.Activity
import android.util.Log
import com.google.android.play.core.install.model.AppUpdateType
import java.lang.ref.SoftReference

/**
 * 应用内更新管理，根据策略决定是否引导更新
 */
class AppUpdateManager(
    activity: Activity, private val strategyType: Long
) {
    /**
     * A soft reference keeps the manager from holding the activity alive, so get may later return
     * null.
     */
    private val activityRef = SoftReference(activity)

    /** The strategies keep only the application context, not the activity. */
    private val appContext = activity.applicationContext

    val strategy: BaseAppUpdateStrategy by lazy {
        // Unknown values fall back to per-version guiding, so for example 5 behaves like 0.
        when (strategyType) {
            0L -> BaseAppUpdateStrategy.VersionGuideStrategy(appContext)
            1L -> BaseAppUpdateStrategy.DailyGuideStrategy(appContext)
            2L -> BaseAppUpdateStrategy.AlwaysGuideStrategy(appContext)
            3L -> BaseAppUpdateStrategy.DisabledStrategy(appContext)
            else -> {
                BaseAppUpdateStrategy.VersionGuideStrategy(appContext)
            }
        }
    }

    val listener = object : AvailableVersionListener {
        override fun onGetAvailableVersion(newVersionCode: Int, checker: AppUpdateChecker) {
            // This must be set before shouldGuide, which reads it.
            BaseAppUpdateStrategy.checkedNewVersionCode = newVersionCode

            val currentActivity = activityRef.get()
            val shouldGuide = if (currentActivity != null && !currentActivity.isDestroyed && !currentActivity.isFinishing) {
                strategy.shouldGuide()
            } else {
                Log.e(TAG, "shouldCheckAndGuide0.1 activity destroyed activity=$currentActivity")
                false
            }

            if (shouldGuide) {
                // The reference is read again because it can be cleared between the check above
                // and here.
                val activity = activityRef.get() ?: run {
                    Log.e(TAG, "onGetAvailableVersion error activity recycled")
                    return
                }
                val flowStarted = (checker as DefaultAppUpdateChecker).startUpdateFlow(activity, AppUpdateType.FLEXIBLE)
                //true代表触发了更新流程
                if (flowStarted) {
                    //记录提示的时间和版本
                    strategy.sp.preferences.edit().putLong("time_guide_update_app", System.currentTimeMillis()).apply()
                    // Time and version are saved only when the flow starts, so a guide that did
                    // not start is tried again on the next report.
                    strategy.sp.preferences.edit().putInt("version_guide_update_app", newVersionCode).apply()

                }
            }
            Log.i(TAG, "onGetAvailableVersion shouldGuide=$shouldGuide newVersion=$newVersionCode")
        }
    }

    companion object {
        private const val TAG = "AppUpdateManager"
    }
}
