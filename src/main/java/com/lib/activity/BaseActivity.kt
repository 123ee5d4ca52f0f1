package com.lib.activity

import android.content.Context
import android.content.SharedPreferences
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.permission.PermissionResultCallback

/**最简单的 我的BaseActivity*/
open class BaseActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Registered as a property initializer so it runs before the activity reaches STARTED, which
     * registerForActivityResult requires.
     */
    private val registerPermissionResultCall =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            PermissionResultCallback(this)
        )

    /**
     * The preferences file is named after the runtime subclass, so each subclass gets its own
     * store; created on first access.
     */
    val privateSP: SharedPreferences by lazy<SharedPreferences> {
        getSharedPreferences(javaClass.simpleName, Context.MODE_PRIVATE)
    }


    override fun onDestroy() {
        super.onDestroy()
    }


}
