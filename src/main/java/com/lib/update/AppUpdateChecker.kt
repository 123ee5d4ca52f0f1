package com.lib.update

/** What an update check found; DefaultAppUpdateChecker can start the store's update flow for it. */
interface AppUpdateChecker
