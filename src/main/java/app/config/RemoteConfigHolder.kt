/*
 * Holds the FirebaseRemoteConfig instance, obtained once when this object is first accessed.
 */
package app.config

import android.annotation.SuppressLint
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig

object RemoteConfigHolder {

    @SuppressLint("StaticFieldLeak")
    val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig

}
