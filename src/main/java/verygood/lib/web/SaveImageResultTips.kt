/*
 * Closes the loading dialog and shows the save outcome as a short toast; call this on the main
 * thread.
 */
package verygood.lib.web

import android.widget.Toast
import app.ui.dialog.LoadingDialog
import app.web.WebWidgetImgSave

internal suspend fun WebWidgetImgSave.saveImageResultTips(loading: LoadingDialog, resultTips: String) {
    loading.dismiss()
    Toast.makeText(this, resultTips, Toast.LENGTH_SHORT).show()
}
