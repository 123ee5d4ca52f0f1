package com.lib.update

import android.content.Context
import android.content.SharedPreferences

/** The preferences where the update guide records its time and version. */
class SpHelper(context: Context) {
    /**
     * A private file kept separate from the global preferences.
     */
    val preferences: SharedPreferences = context.getSharedPreferences("app_update", Context.MODE_PRIVATE)
}
