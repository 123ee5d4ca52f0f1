/*
 * Holds the shared Firebase Remote Config instance. Call init before any read, since remoteConfig
 * is lateinit and throws until it is set.
 */
package com.lib.firebase.config

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

object RemoteConfigMgr {
    lateinit var remoteConfig: FirebaseRemoteConfig

    fun init() {
        remoteConfig = Firebase.remoteConfig
        /**
         * 获取Remote Config参数的最小时间间隔
         */
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
            // Fetches made less than an hour apart reuse the cached values.
            minimumFetchIntervalInSeconds = 3600L
        })
    }
}
