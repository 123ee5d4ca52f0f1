// Stand-in for Firebase's FirebaseApp (obfuscated name e.c.d.h): e(context) initialises it by keeping
// the application context (a later call replaces it), which the remote config uses.
package e.c.d

import android.content.Context

object h_2 {
    @Volatile
    private var context: Context? = null

    @JvmStatic
    fun e(context: Context) {
        this.context = context.applicationContext ?: context
    }

    /** The kept application context; throws if e(context) was never called. */
    fun context(): Context = checkNotNull(context) { "FirebaseApp is not initialized: call h_2.e(context) first" }
}
