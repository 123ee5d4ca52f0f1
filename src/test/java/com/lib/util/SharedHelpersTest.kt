/*
 * Checks that a new app counts as a first start and that GlobalSPUtil saved version code 10002.
 */
package com.lib.util

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class SharedHelpersTest {
    @Test
    fun firstStartFlag() {
        assertTrue(GlobalSPUtil.isFirstStart)
        assertEquals(10002, GlobalSPUtil.getSp().getInt("app_current_version", 0))
    }
}
