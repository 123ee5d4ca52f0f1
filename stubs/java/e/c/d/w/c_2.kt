// Stand-in for Remote Config's defaults step (obfuscated name e.c.d.w.c): a_4 ends the defaults put
// with a Task<Void>.
package e.c.d.w

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Tasks
import e.c.d.w.m.k_2

object c_2 {
    @JvmField
    val a_4 = SuccessContinuation<k_2, Void?> { Tasks.forResult(null) }
}
