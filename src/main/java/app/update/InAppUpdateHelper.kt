/*
 * Holds the Play AppUpdateManager that update checkers share; by default it is created from the
 * given context.
 */
package app.update

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

class InAppUpdateHelper(
    context: Context,
    val updateManager: AppUpdateManager = AppUpdateManagerFactory.create(context)
)
