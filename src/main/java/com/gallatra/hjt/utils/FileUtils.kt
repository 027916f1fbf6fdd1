/*
 * Publishes an image file to the device media store and broadcasts a media scan for it, logging
 * any failure instead of throwing.
 */
package com.gallatra.hjt.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import v3.Logger2

object FileUtils {

    private const val TAG = "FileUtils"

    /**
     * Any throwable, such as a missing storage permission, is only logged. saveBitmap2Dir deletes
     * its file right after calling this.
     */
    fun saveImage2Media(context: Context, file: File, name: String = "saveImage" + System.currentTimeMillis(), description: String = "") {
        try {
            MediaStore.Images.Media.insertImage(context.contentResolver, file.absolutePath, name, description)
            val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                data = Uri.fromFile(file)
            }
            context.sendBroadcast(scanIntent)
            Logger2.debug("[saveImage2Media] sendBroadcast success ")
        } catch (e: Throwable) {
            Logger2.error("[saveImage2Media] sendBroadcast failure with Exception: ${e.message}")
        }
    }

}
