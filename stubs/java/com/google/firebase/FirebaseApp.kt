// Stand-in for Firebase's FirebaseApp: initializeApp(context) keeps the application context (a
// later call replaces it), which the remote config uses.
package com.google.firebase

import android.content.Context

object FirebaseApp {
    @Volatile
    private var context: Context? = null

    @JvmStatic
    fun initializeApp(context: Context) {
        this.context = context.applicationContext ?: context
    }

    /** The kept application context; throws if initializeApp(context) was never called. */
    fun context(): Context = checkNotNull(context) { "FirebaseApp is not initialized: call FirebaseApp.initializeApp(context) first" }
}
