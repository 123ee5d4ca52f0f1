package app.config

import android.annotation.SuppressLint
import e.c.d.w.j_2

/**
 * Built once on first access of this object.
 */
object RemoteConfigHolder {

    @SuppressLint("StaticFieldLeak")
    val remoteConfig: j_2 = e.c.b.d.a.u(e.c.d.u.a)

}
