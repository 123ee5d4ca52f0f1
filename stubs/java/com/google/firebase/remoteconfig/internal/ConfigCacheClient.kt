// Stand-in for Remote Config's ConfigCacheClient: one container kept in memory; get() reads it
// (null if none), put(container) stores it.
package com.google.firebase.remoteconfig.internal

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class ConfigCacheClient {
    @Volatile
    private var container: ConfigContainer? = null

    fun get(): Task<ConfigContainer?> = Tasks.forResult(container)

    fun put(container: ConfigContainer): Task<ConfigContainer> {
        this.container = container
        return Tasks.forResult(container)
    }

    fun value(key: String): String? = container?.value(key)
}
