package app.util

import android.net.Uri
import android.webkit.MimeTypeMap

/** The mime type of the path's file extension, or null when it has none or it is unknown. */
fun Uri.getMimeType(): String? {
    // A null path returns null before any extension lookup.
    val extension = MimeTypeMap.getFileExtensionFromUrl(path ?: return null)
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
}
