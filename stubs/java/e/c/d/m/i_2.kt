// Stand-in for Crashlytics' FirebaseCrashlytics (obfuscated name e.c.d.m.i): a() is getInstance(),
// b(t) is recordException(t).
package e.c.d.m

import com.google.firebase.crashlytics.FirebaseCrashlytics

class i_2 : FirebaseCrashlytics() {
    fun b(throwable: Throwable) = recordException(throwable)

    companion object {
        @JvmStatic
        fun a(): i_2 = FirebaseCrashlytics.getInstance() as i_2
    }
}
