// Stand-in for Remote Config's ConfigCacheClient: one container kept in memory; b() reads it (null
// if none), c(container) stores it.
package e.c.d.w.m

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class ConfigCache {
    @Volatile
    private var container: k_2? = null

    fun b(): Task<k_2?> = Tasks.forResult(container)

    fun c(container: k_2): Task<k_2> {
        this.container = container
        return Tasks.forResult(container)
    }

    fun value(key: String): String? = container?.value(key)
}
