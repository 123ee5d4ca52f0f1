/*
 * Walks every mounted storage root breadth-first and turns each regular file into an item through
 * the callback. Items are then split by key into unique and duplicate maps. startScanByBlock first
 * loads known items and counts how many fail isItemValid. It then scans each root against the same
 * two maps, so duplicates are found across roots, and finally reports both maps, that count and
 * the elapsed time. The callback decides everything file-specific: onCheckFile sees every entry,
 * and createItem may return null to skip a file.
 */
package com.lib.file

import com.lib.firebase.analytics.AnalyticsMgr
import com.lib.utils.CommonSDCardUtil
import app.util.log.Logger
import java.io.File
import java.util.LinkedList

open class FileScanner<T : FileScanner.ScanItem> {

    interface ScanCallback<D : ScanItem> {
        suspend fun isItemValid(item: D, count: Int): Boolean
        suspend fun onItemFound(item: D)
        suspend fun onItemCounted(item: D, uniqueItemCount: Int, count: Int)
        suspend fun onScanFinished(
            isCanceled: Boolean,
            uniqueItems: Map<String, D>,
            duplicateItems: Map<String, D>,
            count: Int,
            duration: Long,
        )

        suspend fun onCheckFile(file: File)
        suspend fun createItem(file: File): D?
        suspend fun loadItems(): List<D>
    }

    interface ScanItem {
        fun getKey(): String
    }

    /**
     * The maps may already hold items from earlier roots. A folder whose listFiles returns null is
     * skipped and the walk moves on.
     */
    private suspend fun onScanFromPath(
        rootFile: File,
        uniqueItems: HashMap<String, T>,
        duplicateItems: HashMap<String, T>,
        resultCallback: ScanCallback<T>,
        countItem: Int
    ) {

        if (!rootFile.exists()) {
            Logger.w(TAG, "onScanFromPath1 $rootFile isCanceled=false")
            return
        }
        // Breadth-first walk: sub-folders are queued and scanned after the current one
        val pendingScanFolders = LinkedList<File>()
        var currentFile: File? = rootFile
        do {
            if (currentFile == null) {
                return
            }

            val listFile = currentFile.listFiles()
            if (listFile == null) {
                Logger.e(TAG, "onScanFromPath6 listFile=null,currentFile=$currentFile")
                // In a do-while, continue jumps to the loop condition, so an empty queue ends the
                // walk here.
                currentFile = pendingScanFolders.poll()
                continue
            }
            listFile.forEach { file ->
                resultCallback.onCheckFile(file)
                if (file.isDirectory) {
                    pendingScanFolders.add(file)
                } else {
                    val item = resultCallback.createItem(file)

                    if (item != null) {

                        val key = item.getKey()
                        // Only the first item with a key stays unique. Later ones overwrite each
                        // other, so three files with one key leave one entry in each map, the
                        // duplicate being the third file.
                        if (uniqueItems.containsKey(key)) {
                            duplicateItems[key] = item
                            resultCallback.onItemFound(item)
                        } else {
                            uniqueItems[key] = item
                            // The size is taken after insertion, for example 1 for the first new
                            // key. countItem stays the fixed invalid count from startScanByBlock.
                            resultCallback.onItemCounted(item, uniqueItems.size, countItem)
                        }
                        Logger.v(TAG, "onScanFromPath4 new file $file")
                    } else {

                        Logger.w(TAG, "onScanFromPath5 onCheckFile null, $file")
                    }
                }
            }
            currentFile = pendingScanFolders.poll()
        } while (currentFile != null)
    }


    suspend fun startScanByBlock(
        resultCallback: ScanCallback<T>,
    ) {
        val startTime = System.currentTimeMillis()

        val items = resultCallback.loadItems()

        // Number of loaded items that failed validation; the running count is passed to each check
        var countItem: Int = 0
        // For loaded items A, B, C where A and C fail, the checks receive 0, 1, 1 and countItem
        // ends at 2.
        items.forEach { if (!resultCallback.isItemValid(it, countItem)) countItem++ }

        val uniqueItems = hashMapOf<String, T>()
        val duplicateItems = hashMapOf<String, T>()
        val roots = CommonSDCardUtil.getAllMountedPath()
        AnalyticsMgr.logEvent("GET_ALL_MOUNTED_PATH", roots.toString())
        Logger.d(TAG, "startScan0 roots=$roots")
        roots.forEach { root ->
            val rootFile = File(root)
            // Roots run one after another over shared maps, so a key seen on the first root lands
            // in duplicateItems when met on the second.
            onScanFromPath(rootFile, uniqueItems, duplicateItems, resultCallback, countItem)
        }
        Logger.d(TAG, "startScan.end ${uniqueItems.size} ${duplicateItems.size}")
        val duration = System.currentTimeMillis() - startTime
        // This path always reports isCanceled false, and the duration spans loading, validation
        // and every root.
        resultCallback.onScanFinished(
            isCanceled = false,
            uniqueItems = uniqueItems,
            duplicateItems = duplicateItems,
            count = countItem,
            duration = duration
        )


    }

    companion object {
        private const val TAG = "FileScanner"
    }
}
