// Stand-in for Firebase Crashlytics' FirebaseCrashlytics: one instance (an e.c.d.m.i_2);
// recordException only logs.
package com.google.firebase.crashlytics

import android.util.Log
import e.c.d.m.i_2

open class FirebaseCrashlytics {
    fun recordException(throwable: Throwable) {
        Log.w("FirebaseCrashlytics", "recordException", throwable)
    }

    companion object {
        private val instance: FirebaseCrashlytics = i_2()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
