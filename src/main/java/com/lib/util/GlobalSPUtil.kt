/*
 * Process-wide holder for the app context, the preferences and a first-start flag. The context and
 * preferences must be assigned before any getter here is called.
 */
package com.lib.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings

/**
 * The app-wide "global_shared_pref" preferences, opened by BaseApplication at start.
 */
@SuppressLint("StaticFieldLeak")
object GlobalSPUtil {

    lateinit var appContext: Context

    var prefs: SharedPreferences? = null

    var isFirstStart = false

    /**
     * Throws NullPointerException if prefs is still unassigned; getSp goes through here.
     */
    fun requirePrefs(): SharedPreferences = prefs!!

    fun getSp(): SharedPreferences = requirePrefs()

    @SuppressLint("HardwareIds")
    fun getAndroidId(): String =
        Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
