/*
 * Two Robolectric tests of the update prompt. The first checks the remote-config defaults, then
 * sends update offers from a FakeAppUpdateManager through an UpdateInfoListener that wraps the
 * main activity's listener and an InAppUpdateHelper. It expects the confirmation dialog once for
 * each new version code, with the version and time saved in SharedPreferences. The second reads
 * the strategy of AppUpdateManager for several checkedNewVersionCode values and saved guide times.
 * Both tests set the static checkedNewVersionCode first because its value carries over from one
 * test to the next.
 */
package com.lib.update

import android.app.Activity
import android.content.Intent
import android.os.*
import app.update.*
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.lib.firebase.config.BaseRemoteConfigHelper
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import verygood.lib.h5.common.activity.CommonMainActivity

@RunWith(RobolectricTestRunner::class)
class ConfigAndUpdateTest {
    @Test
    fun defaultsThenGuideOncePerVersion() {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        BaseRemoteConfigHelper().run {
            // The five values are compared as one string in the order of the listOf, so changing a
            // default means editing this expected text.
            assertEquals("[false, 0, [], https://play.google.com/store/apps/details?id=free.game.ore.match3.crush, 50]",
                listOf(adsChangeSetting, appUpdateStrategy, guideList, shopUrl, vibrationStrong).toString())
        }
        BaseAppUpdateStrategy.checkedNewVersionCode = 0
        val main = Robolectric.buildActivity(CommonMainActivity::class.java,
            Intent.parseUri("https://www.examplegames.com/index.html", 0)).setup().get()
        val fake = FakeAppUpdateManager(main)
        val chain = UpdateInfoListener(main.appUpdateManager.listener, InAppUpdateHelper(main, fake))
        val sp = SpHelper(main).preferences
        val t0 = System.currentTimeMillis()
        // Trace: 7 is new, so the dialog shows; 7 again is already saved, so no dialog shows; 8 is
        // new and shows.
        for ((v, guided) in listOf(7 to true, 7 to false, 8 to true)) {
            fake.setUpdateAvailable(v)
            fake.appUpdateInfo.addOnSuccessListener(chain)
            looper.idle()
            assertEquals(guided, fake.isConfirmationDialogVisible)
            // Closing the fake's dialog stops it from still counting as visible on the next pass.
            if (guided) fake.userRejectsUpdate()
            assertEquals(v, sp.getInt("version_guide_update_app", 0))
        }
        assertTrue(sp.getLong("time_guide_update_app", 0) >= t0)
    }

    @Test
    fun strategyRules() {
        // DateUtils reads Robolectric's clock (1970)
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        val act = Robolectric.buildActivity(Activity::class.java).get()
        // Each call builds a new manager, so the pair reflects n, the static code and the saved
        // time at that moment.
        fun rule(n: Long) = AppUpdateManager(act, n).strategy.run { shouldCheck() to shouldGuide() }
        BaseAppUpdateStrategy.checkedNewVersionCode = 0
        assertEquals(listOf(true to false, true to false), listOf(rule(0), rule(1)))
        BaseAppUpdateStrategy.checkedNewVersionCode = 5
        assertEquals(true to true, rule(1))
        // commit() writes at once, so the managers built next read this time.
        SpHelper(act).preferences.edit().putLong("time_guide_update_app", System.currentTimeMillis()).commit()
        assertEquals(listOf(false to false, true to true, false to false), listOf(rule(1), rule(2), rule(3)))
    }
}
