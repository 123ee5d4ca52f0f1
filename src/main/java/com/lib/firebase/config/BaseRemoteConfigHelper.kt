/*
 * Exposes remote config values as lazy properties that each read their key from
 * RemoteConfigMgr.remoteConfig on first access and keep that value for the instance's life.
 * RemoteConfigMgr.init must run before any of them except adsBannerGaming, and later fetches are
 * not seen.
 */
package com.lib.firebase.config

open class BaseRemoteConfigHelper {

    val adsBannerGaming by lazy {
        true
    }

    val adsChangeSetting by lazy {
        RemoteConfigMgr.remoteConfig.getBoolean("adsChangeSetting")
    }

    val adsGameMenuClick by lazy {
        RemoteConfigMgr.remoteConfig.getBoolean("adsGameMenuClick")
    }

    val adsNativeGameMenu by lazy {
        RemoteConfigMgr.remoteConfig.getBoolean("adsNativeGameMenu")
    }

    /**
     * 应用更新策略
     */
    val appUpdateStrategy by lazy {
        RemoteConfigMgr.remoteConfig.getLong("appUpdateStrategy")
    }

    /**
     * 游戏发现列表
     */
    val discoverList by lazy {
        RemoteConfigMgr.remoteConfig.getString("discoverList")
    }

    /**
     * 引导推荐应用或游戏列表
     */
    val guideList by lazy {
        RemoteConfigMgr.remoteConfig.getString("guideList")
    }

    /**
     * 商店页链接
     */
    val shopUrl: String by lazy {
        RemoteConfigMgr.remoteConfig.getString("shopUrl")
    }

    /**
     * 震动强度数值
     */
    val vibrationStrong by lazy {
        // The stored Long is narrowed with toInt, so values outside Int range wrap.
        RemoteConfigMgr.remoteConfig.getLong("vibrationStrong").toInt()
    }
}
