/*
 * Saves the image named by a WebView hit-test result and logs how long saveImage took. It then
 * switches to the main thread to close the loading dialog and show the result.
 */
package verygood.lib.web

import android.webkit.WebView
import app.log.util.Logger
import app.ui.dialog.LoadingDialog
import app.web.WebWidgetImgSave
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WebWidgetImgSave.saveImageToGalleryJob(
    result: WebView.HitTestResult,
    loading: LoadingDialog
) {
    val imgData = result.extra
    val startTime = System.currentTimeMillis()
    val resultTips = saveImage(imgData)
    val duration = System.currentTimeMillis() - startTime
    Logger.e("vzWidgetImgSaveForWeb", "saveImageToGallery2 resultTips=$resultTips; extra=$imgData duration=$duration")
    // The dialog and the toast need the UI thread.
    withContext(Dispatchers.Main) {
        saveImageResultTips(loading, resultTips)
    }
}
