// Stand-in for Firebase Remote Config's FirebaseRemoteConfig: the same class as e.c.d.w.j_2.
package com.google.firebase.remoteconfig

typealias FirebaseRemoteConfig = e.c.d.w.j_2
