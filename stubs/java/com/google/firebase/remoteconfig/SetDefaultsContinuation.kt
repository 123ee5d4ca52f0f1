// Stand-in for Remote Config's defaults step: ends the defaults put with a Task<Void>.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.ConfigContainer

object SetDefaultsContinuation : SuccessContinuation<ConfigContainer, Void?> {
    override fun then(result: ConfigContainer?) = Tasks.forResult<Void?>(null)
}
