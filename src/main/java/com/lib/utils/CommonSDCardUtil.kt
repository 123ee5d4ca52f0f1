/*
 * Builds the list of mounted storage roots from two sources: the primary external storage state,
 * and the volumes of the StorageManager obtained from Utils.getApp.
 */
package com.lib.utils

import android.os.Environment
import android.os.storage.StorageManager
import com.blankj.utilcode.util.Utils

object CommonSDCardUtil {

    /** The root paths of the mounted storage volumes, primary external storage first. */
    fun getAllMountedPath(): List<String> {
        // The insertion-ordered set drops a second copy of the primary root when the volume list
        // reports it again, so it stays first and appears once.
        val paths = LinkedHashSet<String>()
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            paths.add(Environment.getExternalStorageDirectory().absolutePath)
        }
        val storageManager = Utils.getApp().getSystemService(StorageManager::class.java)
        storageManager?.storageVolumes?.forEach { volume ->
            val dir = volume.directory
            // Volumes that are not mounted, or that have no directory, are skipped.
            if (volume.state == Environment.MEDIA_MOUNTED && dir != null) {
                paths.add(dir.absolutePath)
            }
        }
        return paths.toList()
    }
}
