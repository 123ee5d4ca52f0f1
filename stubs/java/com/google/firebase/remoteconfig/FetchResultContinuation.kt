// Stand-in for Remote Config's fetch ending: turns the fetched container into an empty result
// (typed Any? so the raw FetchSuccessListener can follow it).
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.ConfigContainer

object FetchResultContinuation : SuccessContinuation<ConfigContainer, Any?> {
    override fun then(result: ConfigContainer?): Task<Any?> = Tasks.forResult(null)
}
