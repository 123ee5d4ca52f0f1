/*
 * Drives the page activity's long-press image save through Robolectric's WebView shadow. Each case
 * sets a hit-test result, calls the long-click listener directly and waits for a toast. The checks
 * cover the toast text, the MediaStore insert and the bytes written.
 */
package app.web

import android.net.Uri
import android.os.Looper
import android.provider.MediaStore.Images.Media
import android.webkit.WebView
import android.webkit.WebView.HitTestResult.IMAGE_TYPE
import free.game.ore.match3.crush.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class ImageSaveTest {
    private val app = RuntimeEnvironment.getApplication()
    private val cr = shadowOf(app.contentResolver)
    /**
     * The data URL that the successful case saves; its written bytes must read PNG at offsets 1 to
     * 3.
     */
    private val png = "data:image/png;base64,iVBORw0KGgo="

    /**
     * The listener must return true only for IMAGE_TYPE, since other hit types are left to the
     * WebView.
     */
    private fun longPress(extra: String?, type: Int = IMAGE_TYPE): String? {
        val a = openPage(PAGE)
        val w = a.findViewById<WebView>(R.id.web)
        ShadowToast.reset()
        shadowOf(w).setHitTestResult(ShadowWebView.createHitTestResult(type, extra))
        // performLongClick goes to a stub provider here
        assertEquals(type == IMAGE_TYPE, shadowOf(w).onLongClickListener.onLongClick(w))
        // The save finishes off the main thread, so the loop idles the main looper and yields
        // until a toast appears, giving up after five seconds. Non-image presses skip the wait.
        val end = System.nanoTime() + 5_000_000_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.yield()
        } while (type == IMAGE_TYPE && ShadowToast.getLatestToast() == null && System.nanoTime() < end)
        // Whatever the outcome, the loading dialog must already be gone when the toast is read.
        assertNull(a.supportFragmentManager.findFragmentByTag("loading"))
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun longPressSavesImage() {
        val out = ByteArrayOutputStream()
        // Registers a stream at the URI the first insert is expected to return, so the written
        // bytes can be read back.
        cr.registerOutputStream(Uri.parse("${Media.EXTERNAL_CONTENT_URI}/1"), out)
        assertEquals(app.getString(R.string.save_image_success), longPress(png))
        val insert = cr.insertStatements.single()
        assertEquals(Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("image/png", insert.contentValues.getAsString(Media.MIME_TYPE))
        assertEquals("PNG", String(out.toByteArray(), 1, 3))
    }

    @Test
    fun brokenOrNoImageNotSaved() {
        val failed = app.getString(R.string.save_image_failed)
        // A one-character base64 body and a null hit extra both give the failure text, and an
        // unknown hit type shows no toast. None of the three inserts a row.
        assertEquals(failed, longPress("data:image/png;base64,A"))
        assertEquals(failed, longPress(null))
        assertNull(longPress(png, WebView.HitTestResult.UNKNOWN_TYPE))
        assertTrue(cr.insertStatements.isEmpty())
    }
}
