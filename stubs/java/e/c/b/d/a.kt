// Stand-in for Remote Config's Kotlin extensions (obfuscated name e.c.b.d.a): u(Firebase) is
// Firebase.remoteConfig, the one config object.
package e.c.b.d

import e.c.d.w.j_2

object a {
    @JvmStatic
    fun u(firebase: e.c.d.u.a): j_2 = j_2.getInstance()
}
