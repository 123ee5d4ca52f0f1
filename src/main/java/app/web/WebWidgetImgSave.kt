/*
 * Adds long-press image saving to a WebView. The listener set at construction reacts only to image
 * hits: it shows a loading dialog and runs the save job off the main thread. saveImage does the
 * storage work and returns a success or failure text. Every error inside saveImage, including a
 * null input, ends in the failure text rather than an exception.
 */
package app.web

import android.content.ContentValues
import android.content.ContextWrapper
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ui.dialog.LoadingDialog
import app.util.log.Logger
import free.game.ore.match3.crush.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import verygood.lib.web.saveImageToGalleryJob
import java.net.URL

/**
 * Saves the image that a long press on the page's WebView points at to the device's pictures.
 */
class WebWidgetImgSave(activity: FragmentActivity, webView: WebView) : ContextWrapper(activity) {

    init {
        webView.setOnLongClickListener {
            val result = webView.hitTestResult
            // Returning false for non-image hits leaves the long press to the WebView's own
            // handling.
            if (result.type != WebView.HitTestResult.IMAGE_TYPE && result.type != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                return@setOnLongClickListener false
            }
            val loading = LoadingDialog()
            loading.show(activity.supportFragmentManager, "loading")
            // Runs on the IO dispatcher inside the activity's lifecycle scope, so the job is
            // cancelled with the activity; the dialog goes along with the hit result.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                saveImageToGalleryJob(result, loading)
            }
            true
        }
    }

    /** Stores an http(s) or base64 data: image in the pictures collection; answers the tip to show. */
    fun saveImage(imgData: String?): String {
        return try {
            // A null input throws here and is caught below, giving the failure text.
            val data = imgData!!
            val bytes: ByteArray
            val mimeType: String
            if (data.startsWith("data:")) {
                // For data:image/png;base64,... this takes image/png, the text between data: and
                // the first semicolon.
                mimeType = data.substringAfter("data:").substringBefore(';')
                // Decodes everything after base64,. Malformed base64 throws
                // IllegalArgumentException and ends in the failure text.
                bytes = Base64.decode(data.substringAfter("base64,"), Base64.DEFAULT)
            } else {
                val connection = URL(data).openConnection()
                mimeType = connection.contentType ?: "image/*"
                bytes = connection.getInputStream().use { it.readBytes() }
            }
            // Rejects an empty payload before any MediaStore row is inserted.
            require(bytes.isNotEmpty()) { "no image data" }
            val values = ContentValues().apply {
                // The millisecond timestamp gives each saved file its own display name.
                put(MediaStore.Images.Media.DISPLAY_NAME, "img_${System.currentTimeMillis()}")
                put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            // A null insert result or a null output stream becomes an exception, so the catch
            // reports failure.
            val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
            contentResolver.openOutputStream(uri)!!.use { it.write(bytes) }
            getString(R.string.save_image_success)
        } catch (t: Throwable) {
            Logger.e("vzWidgetImgSaveForWeb", "saveImage failed", t)
            getString(R.string.save_image_failed)
        }
    }
}
