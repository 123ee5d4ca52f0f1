/*
 * Base activity that registers a multiple-permission launcher whose results go to
 * PermissionResultCallback, and gives each subclass a private SharedPreferences file named after
 * its own class.
 */
package com.lib.activity

import android.content.Context
import android.content.SharedPreferences
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.permission.PermissionResultCallback

/**最简单的 我的BaseActivity*/
open class BaseActivity : AppCompatActivity() {

    /**
     * Registered during construction, before the activity starts.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            PermissionResultCallback(this)
        )

    val privateSP: SharedPreferences by lazy {
        getSharedPreferences(javaClass.simpleName, Context.MODE_PRIVATE)
    }


}
