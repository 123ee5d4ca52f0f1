// Stand-in for Firebase's Kotlin entry object Firebase: the same object as e.c.d.u.a.
package com.google.firebase.ktx

typealias Firebase = e.c.d.u.a
