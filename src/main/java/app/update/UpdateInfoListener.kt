/*
 * Success listener for a Play update-info query. When the result reports an available update, it
 * wraps the info and the helper's manager in a DefaultAppUpdateChecker and passes it, with the new
 * version code, to the listener.
 */
package app.update

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability
import com.lib.update.AvailableVersionListener
import com.lib.update.DefaultAppUpdateChecker

/** Hands an available update's version code and its checker to the listener. */
class UpdateInfoListener(
    private val listener: AvailableVersionListener,
    private val helper: InAppUpdateHelper
) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(info: AppUpdateInfo) {
        // Any other availability state never reaches the listener.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            listener.onGetAvailableVersion(info.availableVersionCode(), DefaultAppUpdateChecker(helper.updateManager, info))
        }
    }
}
