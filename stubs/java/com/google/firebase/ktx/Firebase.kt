// Stand-in for Firebase's Kotlin entry object Firebase.
package com.google.firebase.ktx

object Firebase
