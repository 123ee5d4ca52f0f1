/*
 * Defines when update checks and update guides happen. Each strategy decides from the companion's
 * checkedNewVersionCode, which all instances share, and from the guide time and version kept in
 * SpHelper preferences under keys that AppUpdateManager writes. The default shouldCheck allows a
 * check while no version has been found yet, then defers to shouldGuide.
 */
package com.lib.update

import android.content.Context
import android.text.format.DateUtils
import android.util.Log

/**
 * 应用更新策略父类
 */
abstract class BaseAppUpdateStrategy(context: Context) {
    abstract fun shouldGuide(): Boolean

    open fun shouldCheck(): Boolean {
        // Zero or negative means no new version is known, so a check is allowed.
        if (checkedNewVersionCode <= 0) {
            Log.i(TAG, "shouldCheck1 checkedNewVersionCode=$checkedNewVersionCode")
            return true
        }
        return shouldGuide()
    }

    val sp: SpHelper by lazy {
        SpHelper(context)
    }

    override fun toString(): String {
        return this::class.java.simpleName
    }

    /**
     * 每天最多引导一次的策略
     */
    class DailyGuideStrategy(context: Context) : BaseAppUpdateStrategy(context) {
        /**
         * This ignores the known version and gates only on the date, so a guide saved this morning
         * blocks both checking and guiding until tomorrow.
         */
        override fun shouldCheck(): Boolean {
            return isTodayHasGuide().not()
        }

        /**
         * 今天是否已经提示过
         */
        private fun isTodayHasGuide(): Boolean = sp.preferences.getLong("time_guide_update_app", 0).let {
            Log.i(toString(), "isTodayHasGuide lastTime=$it")
            // A missing time reads as 0, the epoch, which is never today, so the first run can
            // guide.
            DateUtils.isToday(it)
        }

        override fun shouldGuide(): Boolean {
            if (checkedNewVersionCode <= 0) {
                Log.i(toString(), "shouldGuide1 checkedNewVersionCode=$checkedNewVersionCode")
                return false
            }

            return isTodayHasGuide().not()
        }
    }

    /**
     * 每个新版本只引导一次的策略
     */
    class VersionGuideStrategy(context: Context) : BaseAppUpdateStrategy(context) {
        override fun shouldGuide(): Boolean {
            if (checkedNewVersionCode <= 0) {
                Log.i(toString(), "shouldGuide1 checkedNewVersionCode=$checkedNewVersionCode")
                return false
            }

            val lastVersion = sp.preferences.getInt("version_guide_update_app", 0)
            Log.i(toString(), "shouldGuide2 lastVersion=$lastVersion")
            //同一版本只提示一次
            return checkedNewVersionCode != lastVersion
        }
    }

    /**
     * 始终引导更新策略
     */
    class AlwaysGuideStrategy(context: Context) : BaseAppUpdateStrategy(context) {

        /**
         * This guides even when no new version is known.
         */
        override fun shouldGuide(): Boolean = true
    }

    /**
     * 不检测也不引导更新
     */
    class DisabledStrategy(context: Context) : BaseAppUpdateStrategy(context) {

        override fun shouldCheck(): Boolean = false
        override fun shouldGuide(): Boolean = false
    }

    companion object {
        private const val TAG = "BaseAppUpdateStrategy"

        /**
         * Because it is static, every strategy sees the last value written by AppUpdateManager's
         * listener.
         */
        var checkedNewVersionCode = 0 //最近一次检测到的新版本号
    }
}
