/*
 * Receives an available update's version code together with a checker that can start its flow.
 */
package com.lib.update

interface AvailableVersionListener {
    fun onGetAvailableVersion(newVersionCode: Int, checker: AppUpdateChecker)
}
