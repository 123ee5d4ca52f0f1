package com.lib.util

import app.analytics.FirebaseHolder
import com.lib.firebase.analytics.AnalyticsMgr
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class SharedHelpersTest {
    @Test
    fun firstStartFlagAndAnalyticsEvent() {
        assertTrue(GlobalSPUtil.isFirstStart)
        assertEquals(10002, GlobalSPUtil.getSp().getInt("app_current_version", 0))
        val events = FirebaseHolder.analytics.events.apply { clear() }
        AnalyticsMgr.logEvent("lvl", "3")
        assertEquals("lvl" to "3", events.single().let { it.first to it.second!!.getString("main") })
    }
}
