// Stand-in for Remote Config's fetch ending (obfuscated name e.c.d.w.a.a): turns the fetched
// container into an empty result (typed Any? so the raw FetchSuccessListener can follow it).
package e.c.d.w.a

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import e.c.d.w.m.k_2

object a_4 : SuccessContinuation<k_2, Any?> {
    override fun then(result: k_2?): Task<Any?> = Tasks.forResult(null)
}
